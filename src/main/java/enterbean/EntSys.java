/*
 * Keeps system settings in one static Properties, loaded when the class is first used. Each getter
 * trims its value and returns "" when the key is missing. updateEntSys swaps in a new set only
 * after the whole file has loaded, so a failed read never replaces the current settings.
 */
package enterbean;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * 系统参数，读自工作目录下的 entsys.properties（或系统属性 entsys 指定的文件）
 */
public class EntSys {
  private static Properties prop = new Properties();

  static {
    updateEntSys();
  }

  /**
   * 重新读取系统参数；读取失败时保留原有参数
   */
  public static void updateEntSys() {
    Properties newProp = new Properties();
    // The file is read through a UTF-8 Reader, so non-ASCII values load as written rather than
    // through the ISO-8859-1 decoding of the stream form of load.
    try (Reader reader = new InputStreamReader(new FileInputStream(System.getProperty("entsys", "entsys.properties")), "UTF-8")) {
      newProp.load(reader);
      prop = newProp;
    } catch (Exception e) {
      System.out.println("Error!!!!!! EntSys updateEntSys() occur error:" + e.getMessage());
    }
  }

  private static String get(String key) {
    // Trimming matters for the thread counts, which go to Integer.parseInt, and parseInt rejects
    // surrounding spaces.
    return prop.getProperty(key, "").trim();
  }

  public static String getMailreceivePassageGeneral() {
    return get("mailreceivePassageGeneral");
  }

  public static String getMailreceivePassageOffline() {
    return get("mailreceivePassageOffline");
  }

  public static String getMailreceivePassage() {
    return get("mailreceivePassage");
  }

  public static boolean getSysOnline() {
    // Any value other than "true" (case ignored) means false, and so does a missing key.
    return Boolean.parseBoolean(get("sysOnline"));
  }

  public static String getSysRegistertime() {
    return get("sysRegistertime");
  }

  public static String getJbossPath() {
    return get("jbossPath");
  }

  public static String getJbossdeletelogdate() {
    return get("jbossdeletelogdate");
  }

  public static String getEntsoftPath() {
    return get("entsoftPath");
  }

  public static String getDbpath() {
    return get("dbpath");
  }

  public static String getDburl() {
    return get("dburl");
  }

  public static String getDbuser() {
    return get("dbuser");
  }

  public static String getDbpassword() {
    return get("dbpassword");
  }

  public static String getCursysUrl() {
    return get("cursysUrl");
  }
}
