/*
 * Adds nothing to MailRecThread: an instance stamps its id as active every minute until
 * interrupted.
 */
package common;

/**
 * Stand-in for the online edition's mail-receiving thread (OnlineThread): it only records its
 * activity, as MailRecThread does.
 */
public class RecMailForOnlPersonThread extends MailRecThread {
  public RecMailForOnlPersonThread(String strThreadid) {
    super(strThreadid);
  }
}
