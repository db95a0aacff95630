/*
 * Holds one mailbox's receive state and its time; volatile fields let writes from a receiving
 * thread become visible to the watchdog.
 */
package staticobject;

/**
 * 一个邮箱的接收状态："1" 忙碌，"0" 空闲，及其时间
 */
public class MailboxStateOne {
  private volatile String receiveState = "0";
  /**
   * Stays 0 until the first report, then holds milliseconds since the epoch.
   */
  private volatile long receiveTimeActivity = 0;

  public String getOneMailboxReceiveState() {
    return receiveState;
  }

  public long getOneMailboxReceiveTimeActivity() {
    return receiveTimeActivity;
  }

  /**
   * 记录接收状态及其时间（毫秒）
   */
  public void setOneMailboxReceiveState(String state, long time) {
    receiveState = state;
    receiveTimeActivity = time;
  }
}
