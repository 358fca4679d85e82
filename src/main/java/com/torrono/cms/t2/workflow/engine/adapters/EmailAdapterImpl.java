/*
 * Receives email notifications as a remote RMI object and hands them to a background thread for
 * delivery. `sendEmail` logs the message fields at debug level, appends the message to `msgQueue`
 * and returns at once. `startEmailDispatcher` starts an `EmailDispatcher` thread that removes
 * messages from that same queue and delivers them. `isReady` reports the shared static flag.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.common.Queue;
import com.fujitsu.iflow.common.exceptions.EmailOperationFailed;
import com.fujitsu.iflow.notificationadapters.emailadapter.intf.EmailAdapter;
import com.fujitsu.iflow.server.impl.globalnotification.EmailMessage;
import com.torrono.cms.fc.base.CmsLogger;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class EmailAdapterImpl extends UnicastRemoteObject implements EmailAdapter {
   
   /**
    * Static, so one value is shared by all instances; it starts false and `isReady` returns
    * whatever it currently holds.
    */
   public static boolean SMTPAdapterReady = false;
   
   /**
    * This queue is the handoff between remote callers and the dispatcher thread. It is public
    * because `EmailDispatcher` reads it through the impl reference it was given.
    */
   public Queue msgQueue = new Queue();

   public EmailAdapterImpl() throws IOException {
      // `UnicastRemoteObject`'s no-argument constructor exports this object on an anonymous port,
      // so it can accept remote calls as soon as construction returns.
      super();
   }

   public void startEmailDispatcher() throws IOException, EmailOperationFailed {
      // Each call creates another dispatcher bound to this instance, and all of them drain the
      // same `msgQueue`.
      Thread emailProcessThread = new Thread(new EmailDispatcher(this));
      emailProcessThread.start();
   }

   public void sendEmail(EmailMessage messageStruct) throws java.rmi.RemoteException, EmailOperationFailed {
      LOGGER.debug("EmailAdapterImpl.sendMail()");
      logMessageStruct(messageStruct);
      // This only queues the message. Delivery happens later on the dispatcher thread, which logs
      // its own failures, so a delivery error never reaches this remote caller.
      msgQueue.append(messageStruct);
      return;
   }


   private void logMessageStruct(EmailMessage messageStruct) {

      LOGGER.debug("Email information:  ");

      logList("messageStruct.bcclist = ", messageStruct.bcclist);
      logList("messageStruct.bcclist = ", messageStruct.bcclist);
      logList("messageStruct.cclist  = ", messageStruct.cclist);

      LOGGER.debug("messageStruct.from = " + messageStruct.from);
      LOGGER.debug("messageStruct.message = " + messageStruct.message);
      LOGGER.debug("messageStruct.mimeType = " + messageStruct.mimeType);
      LOGGER.debug("messageStruct.subject = " + messageStruct.subject);

      logList("messageStruct.tolist = ", messageStruct.tolist);

   }
   
   
   /**
    * Writes a blank line, then one line per entry prefixed with the caption, then another blank
    * line.
    */
   private void logList( String caption, String[] theList) {
      LOGGER.debug("");
      for(int i = 0; i < theList.length; i++) {
         String listEntry = theList[i];
         LOGGER.debug(caption + listEntry);
      }
      LOGGER.debug("");
   }
    
   
   public boolean isReady() throws java.rmi.RemoteException, EmailOperationFailed {
      LOGGER.info("Email Adapter is ready");
      return SMTPAdapterReady;
   }

   public void setDebugLevel(int level, java.lang.String name, java.lang.String adapter) throws java.rmi.RemoteException {
   }

   
   private static final CmsLogger LOGGER = CmsLogger.getLogger(EmailAdapterImpl.class);

}
