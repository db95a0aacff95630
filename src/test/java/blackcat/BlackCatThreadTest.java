/*
 * Runs the daemon as a child JVM with the test run's entsys file and polls its output every 100
 * ms, for up to 60 s, until the daily task reports its end. It then checks that receiving threads
 * were started up to each configured count and that the watchdog pass ended without a lost-object
 * message. It also checks that the process is still alive after the daily pass; the finally block
 * kills it.
 */
package blackcat;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class BlackCatThreadTest {
  @Test
  public void startStartsReceiveThreadsThenWatchdogAndDailyRun() throws Exception {
    File out = new File("target/blackcat-start.log");
    Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
        "-Dentsys=" + System.getProperty("entsys"), "-cp", System.getProperty("java.class.path"), "blackcat.BlackCatThread")
        .redirectErrorStream(true).redirectOutput(out).start();
    try {
      String log = "";
      for (int i = 0; i < 600 && !log.contains("BlackCat每天执行一次线程结束!"); i++) {
        Thread.sleep(100);
        log = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
      }
      assertTrue(log, log.contains("系统重新启动GeneralThread2...") && log.contains("系统重新启动OfflineThread0...")
          && log.contains("系统重新启动OnlineThread2..."));
      assertTrue(log, log.contains("BlackCat结束OnlineThread2检测!") && !log.contains("对象丢失"));
      assertTrue(log, log.contains("BlackCat每天执行一次线程结束!") && process.isAlive());
    } finally {
      process.destroy();
    }
  }
}
