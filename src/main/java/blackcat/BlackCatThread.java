/*
 * Starts the configured number of receiving threads for each of three groups, then runs one
 * background loop that wakes every minute. Each pass asks BlckcatCycle whether the watchdog task
 * (ten-minute cycle) or the daily task (one-hour cycle) is due. It runs each due task and records
 * its run time only after the task returns, so a task that throws is tried again on the next pass.
 * Errors are printed and never end the loop; only an interrupt ends it.
 */
package blackcat;

import enterbean.EntSys;

/**
 * 后台守护线程：启动各收信线程后，按周期检测收信线程（每10分钟）并执行每天一次的任务（每小时检查一次）
 */
public class BlackCatThread extends Thread {
  /**
   * Tenant number handed to the daily task; it is empty when no argument is given.
   */
  private String tenantID = "";

  public BlackCatThread(String tenantID) {
    this.tenantID = tenantID;
  }

  /**
   * 启动：java -jar blackcat.jar [租户号]
   */
  public static void main(String[] args) {
    startThreads("GeneralThread", EntSys.getMailreceivePassageGeneral());
    startThreads("OfflineThread", EntSys.getMailreceivePassageOffline());
    startThreads("OnlineThread", EntSys.getMailreceivePassage());
    new BlackCatThread(args.length > 0 ? args[0] : "").start();
  }

  private static void startThreads(String prefix, String passage) {
    // The count arrives as text from EntSys, so an empty or non-numeric setting makes parseInt
    // throw in main. Example: "3" starts prefix0, prefix1 and prefix2.
    for (int i = 0; i < Integer.parseInt(passage); i++) {
      ThreadStateDeal.startThread(prefix + i);
    }
  }

  public void run() {
    BlckcatCycle blckcatCycle = new BlckcatCycle();
    while (true) {
      try {
        if (blckcatCycle.getBlckcatCyclebyId("ThreadStateDeal", 600000).equals("1")) {
          new ThreadStateDeal();
          blckcatCycle.setBlckcatCycleToLastdotime("ThreadStateDeal");
        }
        if (blckcatCycle.getBlckcatCyclebyId("OnedayOnce", 3600000).equals("1")) {
          new OnedayOnce().doOnedayOnce(tenantID);
          blckcatCycle.setBlckcatCycleToLastdotime("OnedayOnce");
        }
      } catch (Exception e) {
        System.out.println("Error!!!!!! BlackCatThread run() occur error:" + e.getMessage());
      }
      try {
        sleep(60000);
      } catch (InterruptedException e) {
        return;
      }
    }
  }
}
