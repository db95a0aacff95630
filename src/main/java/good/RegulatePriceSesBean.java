/*
 * Applies today's price adjustments: it reads the rows that take effect today, then updates each
 * goods price in turn on the same connection.
 */
package good;

import common.db.DBManipulation1;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;

/**
 * 现货价格调整
 */
public class RegulatePriceSesBean {
  /**
   * 今天生效的调价写入商品价格
   */
  public void updGoocodPrice() throws Exception {
    DBManipulation1 dbManipulation = new DBManipulation1("usr");
    try {
      ArrayList al = dbManipulation.execSQL("SELECT c_goocod, c_price FROM tba_regprice WHERE c_effdat = ?", 2, Date.valueOf(LocalDate.now()));
      for (Object row : al) {
        // Element 1 of a row is the new price and element 0 is the goods code. An adjustment dated
        // tomorrow is not read, so that price keeps its old value until then.
        dbManipulation.execUpdate("UPDATE tba_goocod SET c_price = ? WHERE c_goocod = ?", ((ArrayList) row).get(1), ((ArrayList) row).get(0));
      }
    } finally {
      dbManipulation.disConnect();
    }
  }
}
