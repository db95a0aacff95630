/*
 * Seeds two currencies, runs the update against the configured rate URL, and expects USD to take
 * the fetched rate while XYZ keeps its seeded 2.
 */
package foreignbean;

import static org.junit.Assert.assertEquals;

import common.db.DBManipulation1;

import org.junit.Test;

public class CursysTest {
  @Test
  public void ratesFromTheServiceUpdateTheCurrencyTable() throws Exception {
    DBManipulation1 usr = new DBManipulation1("usr");
    usr.execUpdate("INSERT INTO tba_cursys VALUES ('USD', 1), ('XYZ', 2)");
    new Cursys().updateCursys();
    assertEquals("[[USD, 7.120000], [XYZ, 2.000000]]", usr.execSQL("SELECT c_curcod, c_rate FROM tba_cursys ORDER BY c_curcod", 2).toString());
    usr.disConnect();
  }
}
