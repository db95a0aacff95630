-- Stand-in for the SQL Anywhere server: run by H2 as the INIT script of each connection. It adds
-- the DBA owner and DATEFORMAT(date, format) (yyyy year, mm month, dd day) that the given SQL
-- uses, then the project's schema.
CREATE SCHEMA IF NOT EXISTS DBA;
CREATE ALIAS IF NOT EXISTS DATEFORMAT AS $$
String dateformat(java.sql.Date date, String format) {
  return date == null ? null : new java.text.SimpleDateFormat(format.replace("mm", "MM")).format(date);
}
$$;
RUNSCRIPT FROM 'src/main/resources/schema.sql';
