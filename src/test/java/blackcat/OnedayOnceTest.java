/*
 * Seeds the usr and enter databases and a log directory, then runs the daily task once for the
 * default tenant and checks each effect. A second run on the same day must send no message. The
 * other test captures standard output while main runs.
 */
package blackcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.db.DBManipulation1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.Date;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;

public class OnedayOnceTest {
  private String column(DBManipulation1 db, String sql) throws Exception {
    // Rows print through ArrayList.toString, so one-column results are compared as text such as
    // "[[1], [0]]".
    return db.execSQL(sql, 1).toString();
  }

  @Test
  public void dailyRunDoesEachTaskAndSkipsASecondRunTheSameDay() throws Exception {
    LocalDate today = LocalDate.now();
    DBManipulation1 usr = new DBManipulation1("usr");
    DBManipulation1 enter = new DBManipulation1("enter");
    // Both contacts have a birthday tomorrow in some past year, yet only one birthday reminder, to
    // u1, is expected.
    usr.execUpdate("INSERT INTO tba_gesconman VALUES ('g1', '联系人甲', ?), ('g2', '联系人乙', ?)",
        Date.valueOf(today.plusDays(1).withYear(1980)), Date.valueOf(today.plusDays(1).withYear(1900)));
    usr.execUpdate("INSERT INTO tba_usrges VALUES ('s1', 'g1', '客户甲', ?), ('s2', 'g2', '客户乙', ?)",
        Date.valueOf(today), Date.valueOf(today.minusDays(31)));
    usr.execUpdate("INSERT INTO tba_usr VALUES ('u1', 's1', '1'), ('u2', 's2', '1')");
    usr.execUpdate("INSERT INTO tba_modcst VALUES ('2060', '30')");
    usr.execUpdate("INSERT INTO tba_mail VALUES ('u1', 'inbox', '0'), ('u1', 'inbox', '0'), ('u1', 'inbox', '1')");
    usr.execUpdate("INSERT INTO tba_mailfolder VALUES ('u1', 'inbox', 0)");
    // Only accounts due tomorrow count: A1 (type 1) reminds u1, B1 (type 2) reminds u2, and A2,
    // due today, sends nothing.
    usr.execUpdate("INSERT INTO tba_stockacc VALUES ('1', 'A1', 'u1', ?), ('2', 'B1', 'u2', ?), ('1', 'A2', 'u2', ?)",
        Date.valueOf(today.plusDays(1)), Date.valueOf(today.plusDays(1)), Date.valueOf(today));
    // Only the first step is both unfinished and flagged, so only its handler u1 is reminded.
    usr.execUpdate("INSERT INTO tba_flowstep VALUES ('审批', 'u1', '0', '1'), ('发货', 'u2', '1', '1')");
    // The notice dated today is expected to be published, and the one dated tomorrow to stay
    // unpublished.
    usr.execUpdate("INSERT INTO tba_notice VALUES ('0', ?), ('0', ?)", Date.valueOf(today), Date.valueOf(today.plusDays(1)));
    usr.execUpdate("INSERT INTO tba_goocod VALUES ('G1', 10), ('G2', 20)");
    // G1 takes 12 today, while G2's change to 25 is dated tomorrow, so G2 stays at 20.
    usr.execUpdate("INSERT INTO tba_regprice VALUES ('G1', 12, ?), ('G2', 25, ?)", Date.valueOf(today), Date.valueOf(today.plusDays(1)));
    // The expected receivers a1 and a2 show the blank entry skipped and the text from the colon on
    // ignored.
    enter.execUpdate("INSERT INTO DBA.ts_subprm VALUES ('systemadmin', 'a1, ,a2:x')");
    File logDir = new File("target/jboss/EnterCRM/server/default/log");
    logDir.mkdirs();
    // Log files carry their date in the name; the one 8 days old is expected to be deleted and the
    // one 7 days old kept.
    File oldLog = new File(logDir, "server.log." + today.minusDays(8));
    File keptLog = new File(logDir, "server.log." + today.minusDays(7));
    oldLog.createNewFile();
    keptLog.createNewFile();

    new OnedayOnce().doOnedayOnce("");

    // Rows are sorted by title and receiver; nothing is expected for the finished step or for A2.
    assertEquals("[[客户生日提醒, u1], [流程提醒, u1], [积存卡到期提醒, u2], [积存金到期提醒, u1], [系统空间预警, a1], [系统空间预警, a2]]",
        usr.execSQL("SELECT c_title, c_rcvid FROM tba_msg ORDER BY c_title, c_rcvid", 2).toString());
    assertEquals("[[1], [0]]", column(usr, "SELECT c_state FROM tba_notice ORDER BY c_pubdat"));
    assertEquals("[[12.0000], [20.0000]]", column(usr, "SELECT c_price FROM tba_goocod ORDER BY c_goocod"));
    assertEquals("[[s1], []]", column(usr, "SELECT c_stfnum FROM tba_usrges ORDER BY c_gesnum"));
    assertFalse(oldLog.exists());
    assertTrue(keptLog.exists());
    // Two of u1's three inbox mails are unread, so the recount gives 2.
    assertEquals("[[2]]", column(usr, "SELECT c_unread FROM tba_mailfolder"));

    // Clearing the message table lets the count below show that a second run on the same day sends
    // nothing.
    usr.execUpdate("DELETE FROM tba_msg");
    new OnedayOnce().doOnedayOnce("");
    assertEquals("[[0]]", column(usr, "SELECT COUNT(*) FROM tba_msg"));
    usr.disConnect();
    enter.disConnect();
  }

  @Test
  public void mainPrintsDiskSpace() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      // main runs with no arguments, and only its two printed space lines are checked.
      OnedayOnce.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString(), printed.toString().contains("Usable space = ") && printed.toString().contains("Total space = "));
  }
}
