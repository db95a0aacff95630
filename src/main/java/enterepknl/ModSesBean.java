/*
 * Reads a module's settings from the tenant's usr database as a Vector of one-column rows.
 */
package enterepknl;

import common.db.DBManipulation1;

import java.util.Vector;

/**
 * 模块设置
 */
public class ModSesBean {
  /**
   * 取模块的设置行（每行为 c_prmval），模块未设置时为空
   */
  public Vector getOneModCst(String tenantID, String modnum) throws Exception {
    DBManipulation1 dbManipulation = new DBManipulation1("usr", tenantID);
    try {
      // Each element is an ArrayList holding one string, so callers read get(0) of a row, as
      // GesManSesBean does.
      return new Vector(dbManipulation.execSQL("SELECT c_prmval FROM tba_modcst WHERE c_modnum = ?", 1, modnum));
    } finally {
      dbManipulation.disConnect();
    }
  }
}
