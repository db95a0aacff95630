/*
 * Looks up a product's current version in the system-information table of the tenant's usr
 * database.
 */
package enterepknl;

import common.db.DBManipulation1;

import java.util.ArrayList;

/**
 * 系统信息
 */
public class SysInfSesBean {
  /**
   * 取产品的当前版本，未安装时为 null
   */
  public String getOneCurVer(String tenantID, String product) throws Exception {
    DBManipulation1 dbManipulation = new DBManipulation1("usr", tenantID);
    try {
      ArrayList al = dbManipulation.execSQL("SELECT c_curver FROM tba_sysinf WHERE c_product = ?", 1, product);
      // Only the first matching row counts. execSQL turns a NULL column into "", so a null result
      // here always means no row was found.
      return al.size() > 0 ? (String) ((ArrayList) al.get(0)).get(0) : null;
    } finally {
      dbManipulation.disConnect();
    }
  }
}
