/*
 * Fetches exchange rates from the configured URL and writes each line's rate into the currency
 * table, all over one connection.
 */
package foreignbean;

import common.db.DBManipulation1;

import enterbean.EntSys;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * 币种汇率
 */
public class Cursys {
  /**
   * 从 cursysUrl 读取汇率（每行 币种=汇率），更新币种表
   */
  public void updateCursys() throws Exception {
    DBManipulation1 dbManipulation = new DBManipulation1("usr");
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(EntSys.getCursysUrl()).openStream(), "UTF-8"))) {
      String line;
      while ((line = reader.readLine()) != null) {
        int intPos = line.indexOf("=");
        // The check intPos > 0 skips lines without "=" and lines that start with it, so every
        // update has a non-empty code. Example: "USD = 7.12" sets USD to "7.12", and a code
        // missing from the table matches no row.
        if (intPos > 0) {
          dbManipulation.execUpdate("UPDATE tba_cursys SET c_rate = ? WHERE c_curcod = ?", line.substring(intPos + 1).trim(), line.substring(0, intPos).trim());
        }
      }
    } finally {
      dbManipulation.disConnect();
    }
  }
}
