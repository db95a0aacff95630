/*
 * Tracks, per task id, when the task was last stamped, and tells callers whether more than a given
 * number of milliseconds has passed since then. All instances share one static map from id to
 * BlckcatCycleOne, so a stamp made through one instance is seen by a check made through another.
 */
package blackcat;

import common.utils.Utils;

import java.util.HashMap;

/**
 * 按标识记录各项任务最后一次被调度的时间，用以判断是否已到达下一个调度周期
 */
public class BlckcatCycle {

  private static HashMap hmBlckcatCycle = null;

/**
 * 初始化容器
 */
  public BlckcatCycle() {
    if(hmBlckcatCycle == null){
      hmBlckcatCycle = new HashMap();
    }
  }

    /**
     * 判断某一个BlckcatCycle距上次被调度的时间是否大于给定的周期 大于则为可以使用
     * 首次查询时登记该实例并返回可以使用
     * @param strBlckcatCycleId  实例的名字
     * @param lCycle    周期
     * @return  "1" 可以使用，"0" 尚未到达周期
     */
    public String getBlckcatCyclebyId(String strBlckcatCycleId, long lCycle) {
      strBlckcatCycleId = Utils.nullToSpace(strBlckcatCycleId);

      BlckcatCycleOne blckcatCycleOne = (BlckcatCycleOne)hmBlckcatCycle.get(strBlckcatCycleId);
      if(blckcatCycleOne == null){
        blckcatCycleOne = new BlckcatCycleOne();
        hmBlckcatCycle.put(strBlckcatCycleId,blckcatCycleOne);

        return "1";
      }
      else{
        //判断可利用条件lCycle
        long llastdotime = blckcatCycleOne.getLastdotime();
        // The test is strictly greater: with lCycle 60000 and a stamp at T, a query at T+60000
        // returns "0" and one at T+60001 returns "1". An entry that was never stamped holds 0, so
        // it always passes.
        if(System.currentTimeMillis() - llastdotime > lCycle){
          return "1";
        }
        else{
          return "0";
        }

      }
    }

    public String setBlckcatCycleToLastdotime(String strBlckcatCycleId) {
      strBlckcatCycleId = Utils.nullToSpace(strBlckcatCycleId);
      BlckcatCycleOne blckcatCycleOne = (BlckcatCycleOne)hmBlckcatCycle.get(strBlckcatCycleId);
      // An unseen id is only registered here, with time 0, so the next check still passes. The
      // current time is recorded only when the entry already exists.
      if(blckcatCycleOne == null){
        blckcatCycleOne = new BlckcatCycleOne();
        hmBlckcatCycle.put(strBlckcatCycleId,blckcatCycleOne);
      }else{
        blckcatCycleOne.setLastdotime();
      }
      return "1";
    }

}
