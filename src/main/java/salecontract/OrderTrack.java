/*
 * Sends a reminder to the handler of every unfinished flow step that is flagged for daily
 * reminders.
 */
package salecontract;

import common.db.DBManipulation1;

import enterepknl.MsgSesEJBBean;

import java.util.ArrayList;

/**
 * 流程跟踪（c_state "0" 未完成；c_remind "1" 每天提醒）
 */
public class OrderTrack {
  /**
   * 设为每天提醒的未完成流程环节，提醒其处理人
   */
  public void customLinkReminder(String tenantID) throws Exception {
    DBManipulation1 dbManipulation = new DBManipulation1("usr", tenantID);
    try {
      // All rows are read before any message is sent; each message then opens its own connection
      // through MsgSesEJBBean.
      ArrayList al = dbManipulation.execSQL("SELECT c_stepnam, c_handler FROM tba_flowstep WHERE c_state = '0' AND c_remind = '1'", 2);
      for (Object row : al) {
        // The handler becomes the receiver and the step name goes into the text. One message goes
        // out per step, so a handler with two steps gets two messages.
        new MsgSesEJBBean().msgSnd(tenantID, "L", "S", "System", ((ArrayList) row).get(1).toString(),
            "流程环节[ " + ((ArrayList) row).get(0) + " ]尚未处理，请及时处理！", "", "", "", "流程提醒");
      }
    } finally {
      dbManipulation.disConnect();
    }
  }
}
