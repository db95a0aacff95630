/*
 * Marks a receiving thread as alive: once a minute it stamps the current time on the
 * ThreadStateOne registered under its id, and an interrupt ends it.
 */
package common;

import staticobject.ThreadState;

/**
 * Stand-in: the real mail-receiving thread (GeneralThread) is not part of this daemon. This one
 * only records its activity in ThreadState every minute until it is stopped, so that
 * ThreadStateDeal has a live thread to watch.
 */
public class MailRecThread implements Runnable {
  private String strThreadid = "";

  public MailRecThread(String strThreadid) {
    this.strThreadid = strThreadid;
  }

  public void run() {
    ThreadState threadState = new ThreadState();
    while (true) {
      // The id must be registered in ThreadState before this runs, or the lookup returns null and
      // this line throws.
      threadState.getOneThreadStateObject(strThreadid).setThreadLatestActivity(System.currentTimeMillis());
      try {
        Thread.sleep(60000);
      } catch (InterruptedException e) {
        return;
      }
    }
  }
}
