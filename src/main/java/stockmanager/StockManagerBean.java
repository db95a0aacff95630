/*
 * Sends due-date reminders for stored-value accounts. Both public methods share one query that
 * finds accounts of a given type due tomorrow and sends a message to each owner.
 */
package stockmanager;

import common.db.DBManipulation1;

import enterepknl.MsgSesEJBBean;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;

/**
 * 积存账户（c_acctyp "1" 积存金，"2" 积存卡）
 */
public class StockManagerBean {
  /**
   * 积存金到期提醒
   */
  public void SendMsgForUpTrade() throws Exception {
    sendMsgForDue("1", "积存金");
  }

  /**
   * 积存卡到期提醒
   */
  public void SendMsgForDownTrade() throws Exception {
    sendMsgForDue("2", "积存卡");
  }

  /**
   * 明天到期的账户提醒其所属用户
   */
  private void sendMsgForDue(String acctyp, String accname) throws Exception {
    DBManipulation1 dbManipulation = new DBManipulation1("usr");
    try {
      ArrayList al = dbManipulation.execSQL("SELECT c_accnum, c_usrid FROM tba_stockacc WHERE c_acctyp = ? AND c_duedat = ?", 2,
          acctyp, Date.valueOf(LocalDate.now().plusDays(1)));
      for (Object row : al) {
        // The empty tenant makes the messages land in the same usr database that was queried here.
        new MsgSesEJBBean().msgSnd("", "L", "S", "System", ((ArrayList) row).get(1).toString(),
            accname + "[ " + ((ArrayList) row).get(0) + " ]明天到期，请关注！", "", "", "", accname + "到期提醒");
      }
    } finally {
      dbManipulation.disConnect();
    }
  }
}
