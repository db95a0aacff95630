/*
 * Remembers, for each task name, its last state and the day that state was set, in static tables
 * shared by all instances.
 */
package staticobject;

import common.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

/**
 * 按任务名记录每天执行一次的任务的状态及其最后更新日期（yyyy-MM-dd），所有实例共用
 */
public class OnedayOnceThreadState {
  private static Hashtable htState = new Hashtable();
  private static Hashtable htDate = new Hashtable();

  public String getonedayOnceThreadStateForString(String name) {
    // An unknown name gives "" rather than null.
    return Utils.nullToSpace((String) htState.get(name));
  }

  public String getonedayOnceThreadLatestActivityForDate(String name) {
    return Utils.nullToSpace((String) htDate.get(name));
  }

  public void updonedayOnceThreadLatestActivity(String name, String state) {
    htState.put(name, state);
    // Only the local day is kept, so two updates on the same day store the same date text.
    htDate.put(name, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
  }
}
