/*
 * Watchdog for the mail-receiving worker threads. Constructing it checks every GeneralThread,
 * OfflineThread and OnlineThread id, in that order, and restarts stale ones. For each id,
 * DealForThread reads the thread record from ThreadState and, if the thread is bound to a mailbox,
 * that mailbox's record from MailboxState. It then stops the old Thread object, and startThread
 * builds a fresh runnable and Thread under the same id and registers them in ThreadState.
 */
package blackcat;

import common.MailRecThread;
import common.RecMailForOnlPersonThread;
import common.RecMailForPersonThread;
import common.utils.Utils;

import enterbean.EntSys;

import java.sql.Timestamp;

import staticobject.MailboxState;
import staticobject.MailboxStateOne;
import staticobject.ThreadState;
import staticobject.ThreadStateOne;

/**
 * <p>Title: BlackCat</p>
 * <p>Description: 检测GeneralThread、OfflineThread 和 OnlineThread实例是否还活着
 * 以及 这些实例对应的邮箱对象状态是否异常
 * 方法很简单 超过30分钟没有活动则重新启动该线程对象即可
 * </p>
 */

public class ThreadStateDeal {
  public ThreadStateDeal() {
    /* 取出回收通道数目等参数设置*/
    // 通用
    String mailreceivePassageGeneral = EntSys.getMailreceivePassageGeneral();
    // Each count comes from EntSys as a string. Integer.valueOf throws NumberFormatException on a
    // non-numeric value, which ends the whole check. Ids are the prefix plus 0 to count-1, so a
    // count of 3 checks GeneralThread0 to GeneralThread2.
    int iPassage = Integer.valueOf( mailreceivePassageGeneral ).intValue();
    for(int i = 0 ; i < iPassage ; i ++ ){
      System.out.println("BlackCat开始检测GeneralThread"+i+"...");
      DealForThread("GeneralThread" + String.valueOf(i));
      System.out.println("BlackCat结束GeneralThread检测!");
    }

    // 离线
    String mailreceivePassageOffline = EntSys.getMailreceivePassageOffline();
    int iPassageOffline = Integer.valueOf( mailreceivePassageOffline ).intValue();
    for(int i = 0 ; i < iPassageOffline ; i ++ ){
      System.out.println("BlackCat开始检测OfflineThread"+i+"...");
      DealForThread("OfflineThread" + String.valueOf(i));
      System.out.println("BlackCat结束OfflineThread检测!");
    }

    // 在线
    String mailreceivePassage = EntSys.getMailreceivePassage();
    int iPassageOnl = Integer.valueOf( mailreceivePassage ).intValue();
    for(int i = 0 ; i < iPassageOnl ; i ++ ){
      System.out.println("BlackCat开始检测OnlineThread"+i+"...");
      DealForThread("OnlineThread" + String.valueOf(i));
      System.out.println("BlackCat结束OnlineThread" + i + "检测!");
    }
  }

  private void DealForThread(String strThreadid) {
    strThreadid = Utils.nullToSpace(strThreadid);

    ThreadState threadState = null;               // 线程状态
    ThreadStateOne  threadStateOne = null ;       // 线程状态对象
    MailboxState  mailboxState  = null ;          // 邮箱状态
    MailboxStateOne mailboxStateOne = null ;      // 邮箱对象

    String mailboxId = "";

    threadState = new ThreadState();
    threadStateOne = threadState.getOneThreadStateObject( strThreadid );

    // Any exception is caught and logged below, so one failing id does not stop the constructor's
    // loop over the remaining ids.
    try{
      if(threadStateOne != null){
        // 1800000 ms is 30 × 60 × 1000. A thread last active 31 minutes ago gives 1860000 and
        // takes the restart path. An id that has no ThreadState record is only logged.
        if( System.currentTimeMillis() - threadStateOne.getThreadLatestActivityForlong() > 1800000){
          System.out.println("BlackCat 发现 "+strThreadid+" 超过30分钟没有活动 "+(new Timestamp( threadStateOne.getThreadLatestActivityForlong() ).toString()));

          mailboxId = threadStateOne.getMailboxId();

          // An empty mailbox id means the thread holds no mailbox, so it is restarted without any
          // mailbox check.
          if(!mailboxId.equals("")){
            mailboxState = new MailboxState();
            mailboxStateOne = mailboxState.getOneMailbox(mailboxId);
            // If the mailbox record is missing, nothing is stopped or restarted; only a message is
            // logged.
            if( mailboxStateOne != null ){
              //忙碌中 其他线程正在接收此邮箱邮件
              if( mailboxStateOne.getOneMailboxReceiveState().equals("1") ){
                // 该线程占用的邮箱，超过三十分钟没有活动
                if(System.currentTimeMillis() - mailboxStateOne.getOneMailboxReceiveTimeActivity() > 1800000 ){
                  // This is the only branch that releases the mailbox. Its receive state is set
                  // back to "0" for this thread id, because both the thread and the mailbox have
                  // been quiet for over 30 minutes.
                  System.out.println("BlackCat "+strThreadid+" 发现邮箱"+mailboxId+"超过30分钟没有活动 重新启动线程 "+new Timestamp(mailboxStateOne.getOneMailboxReceiveTimeActivity()).toString());

                  mailboxState.setOneMailboxReceiveState(mailboxId,"0",strThreadid);

                  //  停止线程
                  Thread thread = threadStateOne.getThreadObject();
                  // The old Thread is stopped first, so the replacement started under the same id
                  // does not run beside it.
                  if(thread != null)
                     thread.stop();

                  startThread(strThreadid);
                }
                else{
                  // The mailbox is still active here, so its busy state is left as it is and only
                  // the stalled thread is replaced.
                  System.out.println("BlackCat "+strThreadid+" 发现邮箱"+mailboxId+"活动正常，可能是其他线程在收当前邮箱 重新启动线程 "+new Timestamp(mailboxStateOne.getOneMailboxReceiveTimeActivity()).toString());
                  //  停止线程
                  Thread thread = threadStateOne.getThreadObject();
                  if(thread != null)
                     thread.stop();

                  startThread(strThreadid);
                }
              }
              //空闲中
              else{
                //对于此类型的线程来说，其邮箱正常空闲，线程却没动静，则很可能是其他线程接收过当前邮箱
                System.out.println("BlackCat "+strThreadid+" 发现邮箱"+mailboxId+"空闲中，可能是其他线程接收过当前邮箱 重新启动线程 "+new Timestamp(mailboxStateOne.getOneMailboxReceiveTimeActivity()).toString());

                Thread thread = threadStateOne.getThreadObject();
                if(thread != null)
                   thread.stop();
        
                startThread(strThreadid);
              }
            }
            else{
              // 线程绑定的邮箱对象丢失
              System.out.println(strThreadid + " 线程找不到邮箱"+mailboxId+"对象异常...");
            }
          }
          else{
             System.out.println("BlackCat "+strThreadid+" 空闲时间超过30分钟 重新启动线程...... ");
             //  停止线程
             Thread thread = threadStateOne.getThreadObject();
             if(thread != null)
               thread.stop();
             startThread(strThreadid);
          }
        }
      }
      else{
        System.out.println("Error!!!!!! BlackCat 检测到 "+strThreadid+" 对象丢失! ");
      }

    }catch(Exception e){
      System.out.println(strThreadid+" Error!!!!!! ThreadStateDeal-->DealForOnlineThreadi() catch Exception!");
      e.printStackTrace();
    }
  }


  /**
   * Picks the worker type by checking the id for GeneralThread, then OnlineThread, then
   * OfflineThread; an id matching none is only logged. Each new Thread is added to ThreadState
   * with its runnable before start() is called.
   */
  static void startThread(String strThreadid){
    ThreadState threadState = new ThreadState();
    System.out.println("系统重新启动"+strThreadid+"...");
    if(strThreadid.contains("GeneralThread")){
      MailRecThread mailRecThread = new MailRecThread(strThreadid);
      Thread threadGeneral = new Thread( mailRecThread );
      threadState.addOneThread(strThreadid,threadGeneral,mailRecThread);
      threadGeneral.start();
    }
    else if(strThreadid.contains("OnlineThread")){
      RecMailForOnlPersonThread recMailForOnlPersonThread = new RecMailForOnlPersonThread(strThreadid);
      Thread threadOnline = new Thread(recMailForOnlPersonThread);                // 在线线程
      threadState.addOneThread(strThreadid,threadOnline,recMailForOnlPersonThread);
      threadOnline.start();
    }
    else if(strThreadid.contains("OfflineThread")){
      RecMailForPersonThread recMailForPersonThread = new RecMailForPersonThread(strThreadid);
      Thread threadOffline = new Thread(recMailForPersonThread);               // 离线线程
      threadState.addOneThread(strThreadid,threadOffline,recMailForPersonThread);
      threadOffline.start();
    }
    else{
      System.out.println("线程重新启动异常 "+strThreadid+" 为无效线程id...");
    }
  }

}
