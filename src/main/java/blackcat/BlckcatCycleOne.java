/*
 * Holds one task's last stamp time in epoch milliseconds; 0 means it was never stamped.
 */
package blackcat;

public class BlckcatCycleOne {
  //实例最后一次被调用的时间
  private long lastdotime = 0;

 public BlckcatCycleOne() {
   lastdotime = 0;
 }

  /**
    * 设置实例最后一次被调用的时间
    */
  public void setLastdotime(){
    lastdotime = System.currentTimeMillis();
  }

  /**
    * 获得实例最后一次被调用的时间
    * @return 最后一次被调用的时间（毫秒）
    */
 public long getLastdotime(){
   return lastdotime;
 }
}
