/*
 * A static registry that maps thread ids to ThreadStateOne records and is shared by all instances.
 */
package staticobject;

import java.util.Hashtable;

/**
 * 按线程id记录各收信线程的状态，所有实例共用
 */
public class ThreadState {
  private static Hashtable htThreadState = new Hashtable();

  /**
   * 登记线程，活动时间为当前，尚无邮箱
   */
  public void addOneThread(String strThreadid, Thread thread, Runnable runnable) {
    // Adding an id again replaces its record, which resets its activity time and clears its
    // mailbox.
    htThreadState.put(strThreadid, new ThreadStateOne(thread));
  }

  public ThreadStateOne getOneThreadStateObject(String strThreadid) {
    return (ThreadStateOne) htThreadState.get(strThreadid);
  }
}
