package com.torrono.cms.t2.workflow.engine;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.workflow.ProcessInstance;
import com.fujitsu.iflow.model.workflow.WFAdminSession;
import com.fujitsu.iflow.model.workflow.WFSession;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.fma.FmaException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.cacheddata.CachedInteger;
import com.torrono.cms.fc.cacheddata.CachedString;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.pm.PmClient;
import com.torrono.cms.fc.workflow.iflow.IFlowObjectFactory;
import com.torrono.cms.t1.workflow.iflow.audit.IFlowAuditMgr;
import com.torrono.cms.t2.workflow.exceptions.WorkflowEngineConnectionException;
import com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigs;

import java.io.IOException;
import java.net.UnknownHostException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Properties;

/**
 * This class is used to manage sessions with the Fujitsu workflow engine.
 * 
 * Obtain the singleton instance of this class to open a session.
 * 
 * Typical use:
 * 
 *      // This gets the singleton instance of this class.
 *      EngineSessionManager wfSessionManager = EngineSessionManager.getInstance();
 *      WFSession session = null;
 *      
 *      try
 *      {
 *          // Login and create a session.
 *          session = wfSessionManager.createWfSession(userName, domain);
 *          
 *          // access the process
 *          ProcessInstance process = IFlowObjectFactory.getProcessInstance(processId, session);
 *      }
 *      catch (ModelException e)
 *      {
 *          // handle exception
 *      }
 *      finally
 *      {
 *          wfSessionManager.closeSession(session);
 *      }
 * 
 */
public class EngineSessionManager
{

    private static CachedInteger workflowRmiPort = new CachedInteger();
    
    private static CachedString workflowUrl   = new CachedString();

    public static final String WORKFLOW_PROGRAM_NAME = "workflow";
    
    public static final String DOMAIN_SEPARATOR      = "__";
    
    public static final int DOMAIN_SEPARATOR_LENGTH  = 
        DOMAIN_SEPARATOR.length();
    
    private static CmsSingleton singleton = 
        new CmsSingleton(EngineSessionManager.class);
    
    /**
     * Retrieve the <code>EngineSessionManager</code> singleton.
     */
    public static EngineSessionManager getInstance()
    {
        return (EngineSessionManager)singleton.getInstance();
    }

    private static final CmsLogger LOGGER = 
      CmsLogger.getLogger(EngineSessionManager.class);
    
    private static final String WORKROUTE_SERVER_REGISTRY_NAME = "workRouteServerFlow";
    
    // prefix marking a cms cooked password
    private static final String CMS_COOKED_PASSWORD_PREFIX = "CMS:";
    
    private String wfAdminUser;
    private String wfAdminDomain;
    private String wfAdminPassword;


    private static CmsLogger logger = CmsLogger.getLogger(EngineSessionManager.class);

    /**
     * This class manages sessions. To obtain an instance of this class, use
     * getInstance().
     */
    public EngineSessionManager()
    {        
        System.setProperty("TWFTransportType", "RMI");
        System.setProperty("java.naming.factory.initial", "com.sun.jndi.rmi.registry.RegistryContextFactory");
        this.wfAdminUser = lookupWfAdminUser();
        this.wfAdminDomain = lookupWfAdminDomain();
        this.wfAdminPassword = lookupWfAdminPassword();
    }
 
    public String getEnterpriseWfServer()
    {
        final String workflowServerName = WorkflowConfigs.getInstance().getWorkflowServerName();
        
        return workflowServerName;
    }
    
    public String getWfAdminUser()
    {
        return wfAdminUser;
    }

    private String lookupWfAdminUser()
    {
        final String wfAdminUserName =
            WorkflowConfigs.getInstance().getWfAdminUserName();

        // the wf admin user name is kept in lowercase.
        final String lowerCaseWfAdminUserName =
            wfAdminUserName.toLowerCase();
            
        return lowerCaseWfAdminUserName;
    }

    public String getWfAdminDomain()
    {
        return wfAdminDomain;
    }

    private String lookupWfAdminDomain()
    {
        return WorkflowConfigs.getInstance().getWfAdminDomain();
    }

    public String getWfAdminPassword()
    {
        return wfAdminPassword;
    }

    private String lookupWfAdminPassword()
    {
        return WorkflowConfigs.getInstance().getWfAdminPassword();
    }
    
    /**
     * Close the given session
     * 
     * @param session WFSession to close
     */
    public void closeSession(WFSession session)
    {
        if (session != null)
        {
            try
            {
                session.logOut();                
            }
            catch(ModelException e)
            {
                LOGGER.warn(e.getMessage(), e);
            }
        }
    }

    /**
     * This method checks for connectivity to the Fujitsu workflow engine.
     * 
     * @return A WFAdminSession which can be closed by closeSession().
     * @throws WorkflowEngineConnectionException
     *            The connection failed.
     */
    public WFAdminSession testIFlowConnection()
        throws WorkflowEngineConnectionException
    {
        final String adminUserName = getWfAdminUser();
        final String adminUserPassword = getWfAdminPassword();
        final String adminDomain = getWfAdminDomain();
        
        return pingUsingWfAdminSession(getEnterpriseWfServer(), adminDomain,
            adminUserName, adminUserPassword);
    }
    
    private WFAdminSession pingUsingWfAdminSession(final String host,
        final String domain, final String user, final String password)
        throws WorkflowEngineConnectionException
    {
        final String fujitsuCookedUserName = createDomainPlusUser(user, domain);

        return (WFAdminSession) createWfSession(host, fujitsuCookedUserName,
            password, false);
    }   
    
    // Create a session for the WF admin user
    public WFAdminSession createWfAdminSession()
        throws WorkflowEngineConnectionException
    {
        final String adminUserName = getWfAdminUser();
        final String adminUserPassword = getWfAdminPassword();
        final String adminDomain = getWfAdminDomain();
        
        return createWfAdminSession(getEnterpriseWfServer(), adminDomain,
            adminUserName, adminUserPassword);
    }

    private WFAdminSession createWfAdminSession(final String host,
        final String domain, final String user, final String password)
        throws WorkflowEngineConnectionException
    {
        final String fujitsuCookedUserName = createDomainPlusUser(user, domain);

        return (WFAdminSession) createWfSession(host, fujitsuCookedUserName,
            password);
    }
    
    /**
     * Create a session for the user and domain on the worknode server.
     * 
     * @param user
     *            The user name
     * @param domain
     *            The domain
     * @throws WorkflowEngineConnectionException
     *            This exception is thrown on errors.
     */
    public WFSession createWfSession(final String user,
                                     final String domain)
        throws WorkflowEngineConnectionException
    {
        final String fujitsuCookedUserName = createDomainPlusUser(user, domain);
               
        return createWfSession(fujitsuCookedUserName);
    }
    
    private WFSession createWfSession(final String fujitsuCookedUserName)
      throws WorkflowEngineConnectionException
    {
      WFSession wfSession;
      
      if (fujitsuCookedUserName.equalsIgnoreCase(
          createFujitsuWfAdminName()))
      {
          wfSession = createWfAdminSession();
      }
      else
      {
          final String cmsCookedPassword = getCmsCookedPassword();
          wfSession = createWfSession(getEnterpriseWfServer(), fujitsuCookedUserName,
              cmsCookedPassword);
      }
      return wfSession;
    }
    
    /*
     * The cms cooked password is built from the proxy user of the workflow
     * enterprise library.  It carries the CMS: prefix so it can be told
     * apart from other passwords.
     */
    private String getCmsCookedPassword()
    {
        final String libraryName = WorkflowConfigs.getInstance().getWorkflowEnterpriseLibrary();
        final String proxyUserName = WorkflowConfigs.getInstance().getProxyUserName(libraryName);
        final String proxyPassword = WorkflowConfigs.getInstance().getProxyUserPassword(libraryName);
        return  CMS_COOKED_PASSWORD_PREFIX + proxyUserName + ":" + proxyPassword;   
    }
    
    public boolean isCmsCookedPassword(final String cmsCookedPassword)
    {
        return cmsCookedPassword.startsWith(CMS_COOKED_PASSWORD_PREFIX);
    }
    
    public boolean isValidCmsCookedPassword(final String cmsCookedPassword)
    { 
     
      final String actualCmsCookedPassword = getCmsCookedPassword();
      
      return actualCmsCookedPassword.equalsIgnoreCase(cmsCookedPassword);
    }
    
    private WFSession createWfSession(String host,
                                      String fujitsuCookedUserName,
                                      String password)
        throws WorkflowEngineConnectionException
    {
      return createWfSession(host, fujitsuCookedUserName, password, false);
    }
    
    private WFSession createWfSession(String host,
                                      String fujitsuCookedUserName,
                                      String password,
                                      boolean checkIflowStatus)
        throws WorkflowEngineConnectionException
    {
        if (checkIflowStatus && ! IFlowAuditMgr.getInstance().
                                                isWorkflowRunning())
        {
            throw new WorkflowEngineConnectionException(
                "Workflow is not running, according to the IFlowAuditMgr");
        }
        
        try
        {
            WFSession session = null;
            checkForNonNullNotEmptyArg(host);

            setWorkflowRmiUrlSystemProperty(host);
            
            fujitsuCookedUserName = fujitsuCookedUserName.toLowerCase();
            
            if(fujitsuCookedUserName.equalsIgnoreCase(
                createFujitsuWfAdminName()))
            {
                session = IFlowObjectFactory.getWFAdminSession();
            }
            else
            {
                session = IFlowObjectFactory.getWFSession();
            }
            
            Properties properties = new Properties();
            properties.setProperty("TWFTransportType",
                System.getProperty("TWFTransportType"));
            properties.setProperty("java.naming.provider.url",
                System.getProperty("java.naming.provider.url"));
            
            logger.debug("EngineSessionManager: calling initForApplication, " +
                "TWFTransportType=" +
                properties.getProperty("TWFTransportType") +
                ", java.naming.provider.url=" +
                properties.getProperty("java.naming.provider.url")
            );
            
            session.initForApplication(null, properties);
            
            session.logIn(WORKROUTE_SERVER_REGISTRY_NAME, fujitsuCookedUserName, password);     
            return session;
        }
        catch(ModelException e)
        {
            LOGGER.error(e);
            throw new WorkflowEngineConnectionException(e);
        }
        catch(RemoteException e)
        {
            LOGGER.error(e);
            throw new WorkflowEngineConnectionException(e);
        }
        catch(UnknownHostException e)
        {
            LOGGER.error(e);
            throw new WorkflowEngineConnectionException(e);
        }
        catch(IOException e)
        {
            LOGGER.error(e);
            throw new WorkflowEngineConnectionException(e);
        }
        catch(FmaException e)
        {
            LOGGER.error(e);
            throw new WorkflowEngineConnectionException(e);        
        }
    }

    /**
     * Open the process instance with a session for the given user if that
     * user is one of its owners, otherwise with a session for its first
     * owner.
     */
    private ProcessInstanceSession getProcessInstanceByOwnerSession(long processId, 
                                                                    String  fujitsuCookedUserNameDefault)
      throws WorkflowEngineConnectionException
    {
        ProcessInstanceSession result = null;
    
        try
        {          
            WFSession wfSession = EngineSessionManager.getInstance().createWfSession(fujitsuCookedUserNameDefault);;
            ProcessInstance process = IFlowObjectFactory.getProcessInstance(processId, wfSession);
            
            for (int  i = 0; i < process.getOwners().length; i++)
            {
                String owner = process.getOwners()[i];
                
                if (owner.equals(wfSession.getUserName()))
                {
                    result = new ProcessInstanceSession(process, wfSession);
                    break;
                }
            }
            
            if (result == null)
            {
                final String firstOwner = process.getOwners()[0];
                closeSession(wfSession);
                wfSession = EngineSessionManager.getInstance().createWfSession(firstOwner);
                process = IFlowObjectFactory.getProcessInstance(processId, wfSession);
                result = new ProcessInstanceSession(process, wfSession);
            }
            
            return result;
        }
        catch (ModelException e)
        {
            LOGGER.error(e);
            throw new WorkflowEngineConnectionException(e);
        }
        catch (WorkflowEngineConnectionException e)
        {
            LOGGER.error(e);
            throw new WorkflowEngineConnectionException(e);
        }
    }
  
    public ProcessInstanceSession getProcessInstanceByOwnerSession(long processId,
                                                                   String userName,
                                                                   String domain)
      throws WorkflowEngineConnectionException
    {
      
      final String fujitsuCookedUserName = createDomainPlusUser(userName, domain);
      
      return getProcessInstanceByOwnerSession(processId, 
                                              fujitsuCookedUserName);
    }
    
    /**
     * Creates the fujitsu cooked user name for the wf admin user.
     * 
     * @return domain__wfAdminUser, or just wfAdminUser if there is no domain.
     */
    public String createFujitsuWfAdminName()
    {
        return createDomainPlusUser(getWfAdminUser(), getWfAdminDomain());
    }
    
    /**
     * Sets the java system property for the url of the fujitsu rmi server.
     * 
     * @param eseServerAddress - Address of the ESE server machine, which is running the Fujitsu Workflow server.
     * @throws IOException 
     * @throws FmaException 
     */
    public synchronized void setWorkflowRmiUrlSystemProperty(final String eseServerAddress) 
        throws IOException, FmaException
    {
        if (workflowUrl.isSet())
            return;
        
        final String rmiUrl = getRmiUrl(eseServerAddress);

        System.setProperty("java.naming.provider.url", rmiUrl);
        workflowUrl.setString(rmiUrl);
    }
    /**
     * Calculates the RMI url 
     * @param eseServerAddress - Network address of the workflow rmi server
     * @throws IOException
     */
    public String getRmiUrl(final String eseServerAddress) throws IOException
    {
        final int port = getRmiPort(eseServerAddress);
        final String rmiUrl = "rmi://" +  eseServerAddress + ":" + port;
        
        return rmiUrl;        
    }
    
    /**
     * Returns the RMI port number for the iflow server on the specified server machine
     * @param eseServerAddress - Network address of the machine running the Fujitsu Workflow server
     * @return - Returns the RMI port number for the iflow server
     * @throws IOException
     */
    public int getRmiPort(final String eseServerAddress)
        throws IOException
    {
        if (workflowRmiPort.isSet())
        {
            return workflowRmiPort.getInt();
        }  
        
        final ServerAddress serverAddress = getServerAddress(eseServerAddress);
        final PmClient pmClient = new PmClient(serverAddress);
        
        try
        {
            final int port = pmClient.getRmiRegistryPort(WORKFLOW_PROGRAM_NAME);
            workflowRmiPort.setInt(port);
            
            return workflowRmiPort.getInt();
            
        }
        catch (RemoteException e)
        {
            LOGGER.error(e);
            throw new IOException(e.getMessage());
        }
        catch (NotBoundException e)
        {
            LOGGER.error(e);
            throw new IOException(e.getMessage());
        }
    }
    
    private ServerAddress getServerAddress(String host)
        throws UnknownHostException
    {
        ServerAddress serverAddress;
        if (host == null)
        {
            serverAddress = new ServerAddress();
        }
        else
        {
            serverAddress = new ServerAddress(host);
        }
        return serverAddress;
    }
    
    public static String createDomainPlusUser(User user)
      throws WorkteamException
    {
      final String userName = user.getLogonName();
      final String domain = user.getDomain();
      
      return createDomainPlusUser(userName, domain);
      
    }
    
    public static String createDomainPlusUser(String userName,
                                              String domain)

    {
      checkForNonNullNotEmptyArg(userName);
      //fujitsu cooked user name has the format: domain__username
      // if not domain, append just the username.
      if(domain == null || domain.length() <= 0)
      {
        return userName;
      }
      
      return (domain + DOMAIN_SEPARATOR + userName);    
    }

    /**
     * Get the user name without domain from the given argument, which is
     * assumed to be of the form domain__userName.
     */
    public static String getUserName(final String userNameWithDomain)
    {
        return DomainParser.getUserName(userNameWithDomain);
    }

   /**
    * Get the domain from the given argument, which is assumed to be of
    * the form domain__userName; null if there is no domain.
    */
   public static String getDomain(final String userNameWithDomain)
   {
        return DomainParser.getDomain(userNameWithDomain);
   }
    
    private static void checkForNonNullNotEmptyArg(String arg)
    {
        if(arg == null || arg.trim().equals(""))
        {
            throw new IllegalArgumentException("Expected non-null," +
                " non-empty argument.");
        }
    }
    
    public class ProcessInstanceSession 
    {
      private final ProcessInstance myProcessInstance;
      private final WFSession mySession;
      
      public ProcessInstanceSession(ProcessInstance processInstance,
                                    WFSession session)
      {
        myProcessInstance = processInstance;
        mySession = session;        
      }
      
      public ProcessInstance getProcessInstance()
      {
        return myProcessInstance;
      }
      
      public WFSession getSession()
      {
        return mySession;
      }
            
    }
}
