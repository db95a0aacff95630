/*
 * Publishes every notice whose publish date has arrived by changing its state flag in the usr
 * database with a single update.
 */
package entcgi.CRM;

import common.db.DBManipulation1;

import java.sql.Date;
import java.time.LocalDate;

/**
 * 公告
 */
public class NoticeBean {
  /**
   * 发布日期已到的公告予以发布（c_state "0" 未发布，"1" 已发布）
   */
  public void addNotice() throws Exception {
    DBManipulation1 dbManipulation = new DBManipulation1("usr");
    try {
      // Because the test is <= today, a notice missed on its own day is still published by a later
      // run, while a notice dated in the future stays unpublished.
      dbManipulation.execUpdate("UPDATE tba_notice SET c_state = '1' WHERE c_state = '0' AND c_pubdat <= ?", Date.valueOf(LocalDate.now()));
    } finally {
      dbManipulation.disConnect();
    }
  }
}
