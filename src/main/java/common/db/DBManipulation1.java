/*
 * Wraps one JDBC connection per instance. The constructor opens it and disConnect closes it, and
 * every caller here calls disConnect in a finally block. Parameterised calls bind their arguments
 * in order to the ? placeholders. Row queries return lists of strings, so callers cast them and
 * read each value by column index.
 */
package common.db;

import enterbean.EntSys;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * 数据库操作：连接参数 dburl 中的 %s 换为库名加租户号
 */
public class DBManipulation1 {
  private Connection conn = null;

  public DBManipulation1(String dbname, String tenantID) throws Exception {
    // The database name and tenant number are joined and put in place of %s. Example: "usr" with
    // tenant "7" targets usr7, and with an empty tenant it targets usr.
    conn = DriverManager.getConnection(String.format(EntSys.getDburl(), dbname + tenantID), EntSys.getDbuser(), EntSys.getDbpassword());
  }

  public DBManipulation1(String dbname) throws Exception {
    this(dbname, "");
  }

  private PreparedStatement prepare(String sql, Object... params) throws Exception {
    PreparedStatement ps = conn.prepareStatement(sql);
    for (int i = 0; i < params.length; i++) {
      // JDBC parameter indexes start at 1, so params[0] binds the first placeholder.
      ps.setObject(i + 1, params[i]);
    }
    return ps;
  }

  /**
   * 查询，每行为 columns 个字符串（null 取 ""）组成的 ArrayList
   */
  public ArrayList execSQL(String sql, int columns, Object... params) throws Exception {
    ArrayList al = new ArrayList();
    try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
      while (rs.next()) {
        ArrayList row = new ArrayList();
        // Only the first columns columns are read, so columns must not exceed the number the query
        // selects.
        for (int i = 1; i <= columns; i++) {
          String value = rs.getString(i);
          row.add(value == null ? "" : value);
        }
        al.add(row);
      }
    }
    return al;
  }

  /**
   * 查询，结果集随 disConnect() 关闭
   */
  public ResultSet execSQL(String sql) throws Exception {
    return conn.createStatement().executeQuery(sql);
  }

  /**
   * 更新，返回影响的行数
   */
  public int execUpdate(String sql, Object... params) throws Exception {
    try (PreparedStatement ps = prepare(sql, params)) {
      return ps.executeUpdate();
    }
  }

  public void disConnect() throws Exception {
    conn.close();
  }
}
