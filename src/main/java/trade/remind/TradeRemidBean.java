/*
 * Sends one message for each of a user's trades that falls due today.
 */
package trade.remind;

import common.db.DBManipulation1;

import enterepknl.MsgSesEJBBean;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;

/**
 * 交易提醒
 */
public class TradeRemidBean {
  /**
   * 用户今天到期的每笔交易各提醒一次
   */
  public void addTradeRemindinfo(String usrid) throws Exception {
    DBManipulation1 dbManipulation = new DBManipulation1("usr");
    try {
      // An empty tenant is used both for this query and for the messages, so both use the usr
      // database itself; a user with no trade due today gets no message.
      ArrayList al = dbManipulation.execSQL("SELECT c_trdnum FROM tba_trade WHERE c_usrid = ? AND c_duedat = ?", 1, usrid, Date.valueOf(LocalDate.now()));
      for (Object row : al) {
        new MsgSesEJBBean().msgSnd("", "L", "S", "System", usrid, "交易[ " + ((ArrayList) row).get(0) + " ]今天到期，请关注！", "", "", "", "交易提醒");
      }
    } finally {
      dbManipulation.disConnect();
    }
  }
}
