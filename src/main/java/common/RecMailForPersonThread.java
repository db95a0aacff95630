/*
 * Adds nothing to MailRecThread: an instance stamps its id as active every minute until
 * interrupted.
 */
package common;

/**
 * Stand-in for the offline edition's mail-receiving thread (OfflineThread): it only records its
 * activity, as MailRecThread does.
 */
public class RecMailForPersonThread extends MailRecThread {
  public RecMailForPersonThread(String strThreadid) {
    super(strThreadid);
  }
}
