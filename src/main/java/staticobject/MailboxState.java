/*
 * Tracks the receive state of each mailbox in a static table shared by all instances. It also
 * links the reporting thread's ThreadStateOne to the mailbox that thread is receiving.
 */
package staticobject;

import java.util.Hashtable;

/**
 * 按邮箱id记录各邮箱的接收状态，所有实例共用
 */
public class MailboxState {
  private static Hashtable htMailboxState = new Hashtable();

  public MailboxStateOne getOneMailbox(String mailboxId) {
    return (MailboxStateOne) htMailboxState.get(mailboxId);
  }

  /**
   * 记录邮箱的接收状态及当前时间，并记下该线程正在接收此邮箱
   */
  public void setOneMailboxReceiveState(String mailboxId, String state, String strThreadid) {
    MailboxStateOne mailboxStateOne = getOneMailbox(mailboxId);
    // The first report for a mailbox creates its entry and later reports update that same object,
    // so references taken through getOneMailbox stay current.
    if (mailboxStateOne == null) {
      mailboxStateOne = new MailboxStateOne();
      htMailboxState.put(mailboxId, mailboxStateOne);
    }
    mailboxStateOne.setOneMailboxReceiveState(state, System.currentTimeMillis());
    ThreadStateOne threadStateOne = new ThreadState().getOneThreadStateObject(strThreadid);
    // An unregistered thread id is skipped, but the mailbox state above is still recorded.
    if (threadStateOne != null) {
      threadStateOne.setMailboxId(mailboxId);
    }
  }
}
