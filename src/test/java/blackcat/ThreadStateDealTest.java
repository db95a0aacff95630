/*
 * Registers live threads in the shared static registries with chosen idle times and mailbox links,
 * runs one watchdog pass, and checks which threads were replaced. A thread idle for over 30
 * minutes is expected to be restarted when it has no mailbox, a busy mailbox or an idle mailbox. A
 * busy mailbox idle that long is also expected to go back to idle. A thread linked to an unknown
 * mailbox, or idle for under 30 minutes, must keep its Thread.
 */
package blackcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import staticobject.MailboxState;
import staticobject.ThreadState;

public class ThreadStateDealTest {
  private final ThreadState threadState = new ThreadState();
  private final MailboxState mailboxState = new MailboxState();

  /** Registers a running thread under the id whose last activity was idleMillis ago. */
  private Thread register(String strThreadid, long idleMillis) {
    // Each thread only sleeps for ten minutes, so it is alive during the pass and ends when
    // interrupted.
    Thread thread = new Thread(() -> {
      try {
        Thread.sleep(600000);
      } catch (InterruptedException e) {
      }
    });
    thread.start();
    threadState.addOneThread(strThreadid, thread, null);
    // Backdates the activity time, which registration set to now, to fake idleness.
    threadState.getOneThreadStateObject(strThreadid).setThreadLatestActivity(System.currentTimeMillis() - idleMillis);
    return thread;
  }

  private void mailbox(String mailboxId, String state, long idleMillis, String strThreadid) {
    // This call links the mailbox to the thread and stamps the current time; the next call then
    // backdates that time.
    mailboxState.setOneMailboxReceiveState(mailboxId, state, strThreadid);
    mailboxState.getOneMailbox(mailboxId).setOneMailboxReceiveState(state, System.currentTimeMillis() - idleMillis);
  }

  private void assertRestarted(String strThreadid, Thread old) throws Exception {
    // Waits up to 5 s for the old thread to end, then requires a different, live Thread registered
    // under the same id.
    old.join(5000);
    assertFalse(strThreadid, old.isAlive());
    Thread thread = threadState.getOneThreadStateObject(strThreadid).getThreadObject();
    assertNotSame(strThreadid, old, thread);
    assertTrue(strThreadid, thread.isAlive());
  }

  @Test
  public void threadsIdleOver30MinutesAreRestartedByMailboxState() throws Exception {
    // 31 minutes is just over the 30-minute limit, while the active thread below uses 29.
    long stale = 31 * 60 * 1000;
    Thread noMailbox = register("GeneralThread0", stale);
    Thread staleBusyMailbox = register("GeneralThread1", stale);
    mailbox("mb1", "1", stale, "GeneralThread1");
    Thread activeBusyMailbox = register("GeneralThread2", stale);
    mailbox("mb2", "1", 0, "GeneralThread2");
    Thread idleMailbox = register("OfflineThread0", stale);
    mailbox("mb3", "0", stale, "OfflineThread0");
    Thread lostMailbox = register("OnlineThread0", stale);
    threadState.getOneThreadStateObject("OnlineThread0").setMailboxId("lost");
    Thread active = register("OnlineThread1", 29 * 60 * 1000);

    new ThreadStateDeal();

    assertRestarted("GeneralThread0", noMailbox);
    assertRestarted("GeneralThread1", staleBusyMailbox);
    // The stale busy mailbox is expected to be set back to idle, while the recently active mb2
    // stays busy even though its thread was restarted.
    assertEquals("0", mailboxState.getOneMailbox("mb1").getOneMailboxReceiveState());
    assertRestarted("GeneralThread2", activeBusyMailbox);
    assertEquals("1", mailboxState.getOneMailbox("mb2").getOneMailboxReceiveState());
    assertRestarted("OfflineThread0", idleMailbox);
    // A thread whose mailbox id has no entry keeps its original Thread object.
    assertSame(lostMailbox, threadState.getOneThreadStateObject("OnlineThread0").getThreadObject());
    assertSame(active, threadState.getOneThreadStateObject("OnlineThread1").getThreadObject());
    // The pass must not create entries for ids that were never registered.
    assertNull(threadState.getOneThreadStateObject("OnlineThread2"));
  }
}
