/*
 * Records a system message by inserting one row into the message table of the tenant's usr
 * database.
 */
package enterepknl;

import common.db.DBManipulation1;

import java.sql.Timestamp;

/**
 * 站内消息
 */
public class MsgSesEJBBean {
  /**
   * 发送一条消息：记入租户的消息表（发送人、接收人id、标题、内容、时间）
   */
  public void msgSnd(String tenantID, String strMsgtyp, String strMsgcls, String strSndusr, String strRcvid,
      String strMsg, String strPrm1, String strPrm2, String strPrm3, String strTitle) throws Exception {
    DBManipulation1 dbManipulation = new DBManipulation1("usr", tenantID);
    try {
      // The send time is taken at insert time. With an empty tenant the row goes to the usr
      // database itself.
      dbManipulation.execUpdate("INSERT INTO tba_msg (c_sndusr, c_rcvid, c_title, c_msg, c_sndtim) VALUES (?, ?, ?, ?, ?)",
          strSndusr, strRcvid, strTitle, strMsg, new Timestamp(System.currentTimeMillis()));
    } finally {
      dbManipulation.disConnect();
    }
  }
}
