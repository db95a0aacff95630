/*
 * Maps null to an empty string and returns any other string unchanged.
 */
package common.utils;

public class Utils {
  /**
   * null 转为空串
   */
  public static String nullToSpace(String str) {
    return str == null ? "" : str;
  }
}
