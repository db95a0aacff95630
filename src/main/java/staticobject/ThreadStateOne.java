/*
 * Mutable record of one receiving thread: its Thread object, its last activity in milliseconds and
 * the mailbox it is receiving.
 */
package staticobject;

/**
 * 一个收信线程的状态：线程对象、最近活动时间及其正在接收的邮箱
 */
public class ThreadStateOne {
  private Thread thread = null;
  /**
   * Volatile because receiving threads write it and the watchdog thread reads it.
   */
  private volatile long latestActivity = 0;
  private volatile String mailboxId = "";

  public ThreadStateOne(Thread thread) {
    this.thread = thread;
    // Starting at the creation time means a newly registered thread does not count as idle.
    this.latestActivity = System.currentTimeMillis();
  }

  public Thread getThreadObject() {
    return thread;
  }

  public long getThreadLatestActivityForlong() {
    return latestActivity;
  }

  /**
   * 记录线程的活动时间（毫秒）
   */
  public void setThreadLatestActivity(long time) {
    latestActivity = time;
  }

  public String getMailboxId() {
    return mailboxId;
  }

  public void setMailboxId(String mailboxId) {
    this.mailboxId = mailboxId;
  }
}
