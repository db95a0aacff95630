/*
 * Releases customers not contacted since a cutoff date by clearing their assigned staff number.
 */
package gesman;

import common.db.DBManipulation1;

import enterepknl.ModSesBean;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;

/**
 * 客户管理
 */
public class GesManSesBean {
  /**
   * 自 strdate（为空时取今天减去模块2060设置的天数）起未联系的客户置为公共客户
   */
  public void clientToPublic(String tenantID, String strdate) throws Exception {
    if (strdate.equals("")) {
      // Module 2060 must have a setting row, or get(0) throws. Example: a value of "30" moves the
      // cutoff to the date 30 days before today.
      ArrayList row = (ArrayList) new ModSesBean().getOneModCst(tenantID, "2060").get(0);
      strdate = LocalDate.now().minusDays(Integer.parseInt(row.get(0).toString().trim())).toString();
    }
    DBManipulation1 dbManipulation = new DBManipulation1("usr", tenantID);
    try {
      // strdate must be in yyyy-MM-dd form for Date.valueOf. Because the comparison is strict, a
      // customer last contacted on the cutoff day keeps its staff number.
      dbManipulation.execUpdate("UPDATE tba_usrges SET c_stfnum = '' WHERE c_lnkdat < ?", Date.valueOf(strdate));
    } finally {
      dbManipulation.disConnect();
    }
  }
}
