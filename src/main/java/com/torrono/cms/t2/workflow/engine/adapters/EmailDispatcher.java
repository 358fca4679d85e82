package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.server.impl.globalnotification.EmailMessage;
import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;
import com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigs;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * EmailDispatcher extracts work item URLs from the email notifications
 * and alters them so that zoom requests are directed to the Workflow 
 * Application Server, rather than back to the Workflow Engine that generated the
 * notification.
 * <p>
 * The dispatcher runs as a thread that continuously takes messages from
 * the queue of the EmailAdapterImpl instance and sends them as workspace
 * notifications to the target users.
 */

   public class EmailDispatcher implements Runnable {
   
   private EmailAdapterImpl emailImpl;
   /**
    * Parameterless constructor.
    */
   public EmailDispatcher(){
      super();
   }
   
   /**
    * Attaches the dispatcher to the EmailAdapterImpl instance.
    * @param impl the EmailAdapterImpl instance for this dispatcher instance
    */
   public EmailDispatcher(EmailAdapterImpl impl){
      super();
      this.emailImpl = impl;
   }
   

   public void run() {

      LOGGER.info("Email Dispatcher is running...");
      
      while (true) {
         EmailMessage emailMessage = null;
         try {
            emailMessage = (EmailMessage)emailImpl.msgQueue.remove();
            sendEmail(emailMessage);
         } catch (Exception e) {
            LOGGER.error("Failed to send email message.", e);
         }
      }
   }
   
   /**
    * Sends email for Work Item available/now waiting event.
    * @param emailMesg the iFlow email message
    */
   private void 
   sendEmail(EmailMessage emailMesg) 
      throws WorkflowException,WorkteamException {
                                          
      Library library = null;
      
      try {
      
         // Parse iFlow notification emailMesg
         NotificationUrlConverter converter = 
            new NotificationUrlConverter(emailMesg.message);
                                           
         // Replace emailMesg with converted URL
         emailMesg.message = converter.createWorkItemZoomUrl();
         
         String libraryName = converter.getLibraryName();
         String userId      = converter.getUserId();
         String password    = converter.getPassword();
         String domain      = converter.getDomain();
         String workspaceId = converter.getWorkspaceMoniker();

         library = getLibrary(libraryName, userId, password, domain);
         
         Workspace workspace = 
            (Workspace) library.getObjectById(workspaceId);
         
         Collection trusteeInColl = converter.getTrustees(workspace);
         
         sendEmail(trusteeInColl, workspace, emailMesg);
         
      } 
      finally { 
         closeLibrary(library);
      }

   }
   
   /**
    * Sends email notification to all trustees in provided collection
    * @param trusteeInColl collection of {@link User}s
    * @param workspace container of work item
    * @param emailMesg an outbound message object
    * @throws WorkteamException 
    */
   private void 
   sendEmail(Collection trusteeInColl, Workspace workspace, EmailMessage emailMesg) 
      throws WorkteamException {

      Collection trusteeOutColl = new Vector();
      Iterator trusteeIter = trusteeInColl.iterator();

      while( trusteeIter.hasNext() ){
         User trustee = (User) trusteeIter.next();
         String trusteeId = trustee.getLogonName();
         String trusteeEmail = trustee.getEmail1();
         
         LOGGER.info("Sent email to User " + trusteeId + " (" + trusteeEmail + ") at workspace: " + workspace.getName());
         
         // skip sending e-mail if trustee's e-mail address is null
         if( trusteeEmail == null )
            continue;
         
         trusteeOutColl.add(trustee);
      }
      sendNotification(trusteeOutColl, workspace, emailMesg);
         
   }


   /**
    * Utility for sending email notification to trustees
    * @param trusteeColl collection of {@link User}s
    * @param workspace container of work item
    * @param emailMesg an outbound message object
    * @throws WorkteamException 
    */
   private void sendNotification(Collection trusteeColl, Workspace workspace, EmailMessage emailMesg) 
      throws WorkteamException {
        
      if( !trusteeColl.isEmpty() ){
         String eventType = "WorkflowWorkItemWaitingEvent";
         workspace.sendNotification(trusteeColl,filter(emailMesg.subject),
                                    emailMesg.message,eventType);
      }
   }

   
   /**
    * Logs on to a Library with the given credentials
    * @param libraryName
    * @param username
    * @param password
    * @param userdomain 
    * @return the {@link Library}, or null if the logon failed
    */
   private Library getLibrary(String libraryName, String username, String password, String userdomain) {
      
      Library library = null;
      EnterpriseSession adminSession = null;
      try {
         
         SessionManager sessionManager = SessionManager.getInstance();
         
         String clusterName = 
            WorkflowConfigs.getInstance().getClusterName();
         
         sessionManager.waitUntilPoolAvailable(libraryName);
         
         adminSession = 
            sessionManager.createEnterpriseSession();
         
         adminSession.logon(EmailDispatcher.APP_NAME,
                            clusterName,
                            userdomain,
                            username, 
                            password);
         
         library = adminSession.getLibraryByName(libraryName);
         
         LOGGER.debug("User " + userdomain + "/" + username + 
                              " logged on to Library " + libraryName);
      } catch (WorkteamException e) {
         LOGGER.error("Failed to log on to Library " + libraryName + 
                              " for User " + userdomain + "/" + username, e);
      } finally {
         if( library == null && adminSession != null ){
            try {
               adminSession.logoff();
               SessionManager.getInstance().destroySession(adminSession);
            } catch (WorkteamException e) {
               LOGGER.error("Failed to close session for Library " + libraryName, e);
            }
         }
      }
      
      return library;
      
   }
   
   
   /**
    * Logs off and destroys the Library session
    */
   private void closeLibrary(Library library) {
      
      String libraryName = "";
      if( library != null ){
         try {
            Session adminSession = library.getSession();
            adminSession.logoff();
            SessionManager.getInstance().destroySession(adminSession);
            libraryName = library.getName();
            LOGGER.debug("Library " + libraryName + " closed");
         } catch (WorkteamException e) {
            LOGGER.error("Failed to close Library " + libraryName, e);
         }
      }
   }
   
   /**
    * Utility to replace the iFlow prefix of the message subject with "Workflow"
    * @param subject the message subject
    * @return the filtered subject
    */
   private String filter(String subject) {
      String filter = subject;
      if( subject.startsWith("iFlow") ){
         StringBuffer buff = new StringBuffer(subject);
         buff.delete(0,5);
         buff.insert(0, "Workflow");
         filter = buff.toString();
      }
      return filter;
   }
   
   private static String APP_NAME = "Workflow Email Dispatcher";
   private static CmsLogger LOGGER  = CmsLogger.getLogger("emailadapter.com.imanage.cms");
}
