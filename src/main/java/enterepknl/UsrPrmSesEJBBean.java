/*
 * Runs user queries and user upkeep against the tenant's usr database; each method opens and
 * closes its own connection.
 */
package enterepknl;

import common.db.DBManipulation1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户信息
 */
public class UsrPrmSesEJBBean {
  /**
   * 取职员对应的用户信息，无此用户时为空
   */
  public HashMap getUsrinfBystfnum(String tenantID, String stfnum) throws Exception {
    // The map is returned even when no user matches, so callers must test for the c_id key rather
    // than for null.
    HashMap map = new HashMap();
    DBManipulation1 dbManipulation = new DBManipulation1("usr", tenantID);
    try {
      ArrayList al = dbManipulation.execSQL("SELECT c_id FROM tba_usr WHERE c_stfnum = ?", 1, stfnum);
      if (al.size() > 0) {
        // If several users share the staff number, only the first row returned is used.
        map.put("c_id", ((ArrayList) al.get(0)).get(0));
      }
    } finally {
      dbManipulation.disConnect();
    }
    return map;
  }

  /**
   * 取在职用户的id
   */
  public List<String> selectWorkUsrid(String tenantID) throws Exception {
    List<String> usridList = new ArrayList<String>();
    DBManipulation1 dbManipulation = new DBManipulation1("usr", tenantID);
    try {
      for (Object row : dbManipulation.execSQL("SELECT c_id FROM tba_usr WHERE c_work = '1'", 1)) {
        // Each row holds only the id column, so element 0 is the id.
        usridList.add((String) ((ArrayList) row).get(0));
      }
    } finally {
      dbManipulation.disConnect();
    }
    return usridList;
  }

  /**
   * 重新统计用户各邮件夹的未读邮件数
   */
  public void folderMsgCtr(String tenantID, String usrid) throws Exception {
    DBManipulation1 dbManipulation = new DBManipulation1("usr", tenantID);
    try {
      // The correlated subquery recounts every folder of the user from scratch. Example: a folder
      // whose mails have c_read values 0, 0 and 1 gets 2, and a folder with no unread mail gets 0.
      dbManipulation.execUpdate("UPDATE tba_mailfolder SET c_unread = (SELECT COUNT(*) FROM tba_mail"
          + " WHERE tba_mail.c_usrid = tba_mailfolder.c_usrid AND tba_mail.c_folder = tba_mailfolder.c_folder"
          + " AND tba_mail.c_read = '0') WHERE c_usrid = ?", usrid);
    } finally {
      dbManipulation.disConnect();
    }
  }
}
