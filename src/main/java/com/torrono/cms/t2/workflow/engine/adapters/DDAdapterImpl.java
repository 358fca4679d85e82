/*
 * Serves as the remote framework object that clients log into over RMI. login checks credentials
 * in a fixed order. A cooked CMS password is validated by EngineSessionManager; otherwise the
 * workflow admin name and then the configured server user are compared against their configured
 * passwords. Any other user is checked by opening and logging off a real CMS library session.
 * Success returns a fresh id from a class-wide counter, and failure raises DdfOperationFailed. The
 * session getters hand out a new DmsSessionImpl or DirSessionImpl per call, and no method here
 * checks the session id; it is at most logged.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.common.SystemEnvironment;
import com.fujitsu.iflow.common.exceptions.DdfOperationFailed;
import com.fujitsu.iflow.ddframework.intf.DdFramework;
import com.fujitsu.iflow.diradapter.intf.DirSession;
import com.fujitsu.iflow.dmsadapter.intf.DmsSession;
import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.t2.workflow.cms.ConnectionPoolMaker;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigs;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class DDAdapterImpl extends UnicastRemoteObject implements DdFramework
    {
        
        /**
         * Pool size handed to ensureConnectionPool for the POE library before each CMS logon
         * check.
         */
        private final static int NUMBER_OF_CONNECTIONS = 10; 
        private final static String APP_NAME = "DDAdapterImpl";
        
        private static final CmsLogger LOGGER = 
            CmsLogger.getLogger(DDAdapterImpl.class);
        /**
         * Shared by all instances. login returns it and then increments it under the class lock,
         * so the first login gets 100 and the next gets 101.
         */
        private static long myClientID = 100;
    
        public DDAdapterImpl() throws RemoteException
            {
                super();
            }
        
        /**
         * Dummy method. 
         */    
        public void resetUsersList(long sessionId) throws RemoteException, DdfOperationFailed
            {
            }
        
        /**
         * Dummy method. 
         */    
        public void setDebugLevel(int level, String parms, String parms2) throws RemoteException
            {
            }
         /**
         * Logins an user by Login name and password for later usage.
         */    
        public long login(
            String userName, 
            String password) throws RemoteException, DdfOperationFailed
            {
                EngineSessionManager sessionManager = EngineSessionManager.getInstance();
                String fujitsuCookedAdminUserName = sessionManager.createFujitsuWfAdminName();
                String twfServerUserName = SystemEnvironment.vTWFServerUserName;
                String twfServerPassword = SystemEnvironment.vTWFServerPassword;
                
                // if the password is a cooked CMS password use it to authenticate
                if (sessionManager.isCmsCookedPassword(password))
                {
                    // A cooked password decides the outcome on its own; the user name is not
                    // compared in this branch.
                    if (!sessionManager.isValidCmsCookedPassword(password))
                        throwAuthenticationFailureException(userName);
                }
                else 
                {
                    // The admin name is compared ignoring case, but the password must match
                    // exactly.
                    if (fujitsuCookedAdminUserName.equalsIgnoreCase(userName))
                    {
                        if (!password.equals(WorkflowConfigs.getInstance().getWfAdminPassword()))
                            throwAuthenticationFailureException(userName);
                    }
                    else if (userName.equalsIgnoreCase(twfServerUserName)) 
                    {
                        if (!password.equals(twfServerPassword))
                            throwAuthenticationFailureException(userName);
                    }
                    else if (!isAbleToOpenCmsSession(userName, password))
                        throwAuthenticationFailureException(userName);
                }
                
                if (LOGGER.isDebugEnabled())
                    LOGGER.debug("DDAdapterImpl.Login(): " + userName);
                
                // Locking on the class object matches the static counter, so concurrent RMI calls
                // on any instance never receive the same id.
                synchronized (DDAdapterImpl.class)
                {
                    return myClientID++;
                }
            }
        
        /**
         * Always throws. It logs the message with a RuntimeException built only to carry a stack
         * trace, then raises DdfOperationFailed with code 10 and the same text, so login never
         * falls through after calling it.
         */
        private void throwAuthenticationFailureException(String userName)
            throws DdfOperationFailed
        {
            final String ERROR_MESSAGE = "Login failed: " + userName ; //$NON-NLS-1$
            {
                Throwable trace = new RuntimeException(ERROR_MESSAGE);
                LOGGER.error(ERROR_MESSAGE, trace);
                throw new DdfOperationFailed(10, ERROR_MESSAGE);
            }
        }
        
        /**
         * Splits the login name into user id and domain with EngineSessionManager and makes sure
         * the POE library has a pool of NUMBER_OF_CONNECTIONS. A successful logon counts as valid
         * credentials. Only WorkteamException yields false; other runtime exceptions propagate to
         * login.
         */
        private boolean isAbleToOpenCmsSession(String userName, String password)
        {
            boolean result = true;
            String libraryName = 
                WorkflowConfigs.getInstance().getPOELibraryName();
            
            String userId = EngineSessionManager.getUserName(userName);
            String domain = EngineSessionManager.getDomain(userName);
            
            ConnectionPoolMaker.getInstance().ensureConnectionPool(
                libraryName, NUMBER_OF_CONNECTIONS);
            try
            {
                Library library = getLibrary(
                    libraryName, userId, domain, password);
                // The library is only needed to prove the logon worked; its session is logged off
                library.getSession().logoff();
            }
            catch (WorkteamException e)
            {
                result = false;
            }
            return result;
        }
    
        
        /**
         * Logs on a new enterprise session under APP_NAME and the configured cluster, then looks
         * up the library by name. Any WorkteamException from the logon or the lookup reaches the
         * caller.
         */
        private Library getLibrary(
            final String libraryName,
            final String userId,
            final String domain,
            final String password)
            throws WorkteamException
        {
            SessionManager sm = SessionManager.getInstance();
            EnterpriseSession enterpriseSession = sm.createEnterpriseSession();
            enterpriseSession.logon(APP_NAME,
                    WorkflowConfigs.getInstance().getClusterName(),
                    domain,
                    userId,
                    password);
            
            return  enterpriseSession.getLibraryByName(libraryName);
        }
        
        /**
         * Logouts an user for later usage.
         */    
        public void logout(
            long sessionId) throws RemoteException, DdfOperationFailed
            {
                // Only logs; login keeps no per-session state, so there is nothing to release.
                LOGGER.debug("Session " + sessionId + " logout");
            }
        
        /**
         * Returns a reference to a dms session for later usage.
         */    
        public DmsSession getDmsSession(
            long sessionId) throws RemoteException, DdfOperationFailed
            {
                // Each call builds a new DmsSessionImpl; the id is used only for the log line.
                DmsSession result = new DmsSessionImpl();
                LOGGER.debug("Call to getDmsSession for Session " + sessionId);
                return result;
            }
     
        /**
         * Returns a reference to a dir session for later usage.
         */    
        public DirSession getDirSession(
            long sessionId) throws RemoteException, DdfOperationFailed
            {
                // Likewise builds a new DirSessionImpl per call, independent of the session id.
                DirSessionImpl dirSession = new DirSessionImpl();
                DirSession result = (DirSession)dirSession;
                
                LOGGER.debug("Call to getDirSession for Session " + sessionId);
                return result;
            }
            
        /**
         * Reports that the DDAdapter is ready for work.
         */
        public boolean isReady() throws RemoteException, DdfOperationFailed
            {
                // Always reports ready and only logs the call.
                LOGGER.info("WorkRoute DDAdapter isReady");
                return true;
            }
    }
