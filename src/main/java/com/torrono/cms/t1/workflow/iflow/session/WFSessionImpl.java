/*
 * Wraps a workflow session so that login state is tracked locally and each live login is
 * registered with the WFSessionMgr singleton. A wrapper starts logged out: logIn requires that
 * state, forwards the credentials, then marks itself logged in, records a stack trace and
 * registers. logOut requires the logged-in state, marks itself logged out and unregisters before
 * forwarding. Most other methods forward straight to the wrapped session without checking state.
 * finalize logs the recorded trace and logs out any wrapper still logged in when it is collected.
 */
package com.torrono.cms.t1.workflow.iflow.session;

import com.fujitsu.iflow.common.wfapp.WFAppManifest;
import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.workflow.Dashboard;
import com.fujitsu.iflow.model.workflow.PlanVersionHistoryElement;
import com.fujitsu.iflow.model.workflow.WFSession;
import com.torrono.cms.fc.base.CmsLogger;

import java.util.Properties;

public class WFSessionImpl implements WFSession {


    /**
     * Delegate for every forwarded call; it is set once in the constructor and never reassigned in
     * this class.
     */
    private   WFSession    m_session;
    /**
     * Starts true, so a fresh wrapper must call logIn before logOut is allowed; only logIn sets it
     * false.
     */
    private   boolean      m_isLoggedOut = true;
    /**
     * Null until the first successful logIn; holds the call stack of that login so a session left
     * logged in can be traced from finalize.
     */
    private   Throwable    m_creationTrace;

    private static  CmsLogger   ms_logger = CmsLogger.getLogger( WFSessionImpl.class );

    public WFSessionImpl( final WFSession pSession ) {
	    super();
        m_session = pSession;
    }

    public void finalize() {

        // Only a wrapper still marked logged in is reported, so after a normal logOut or a failed
        // logIn no warning is logged.
        if ( !isLoggedOut() )  {
            ms_logger.warn( "WFSessionImpl.finalize(): did not logoff of session", m_creationTrace );
            try {
                // Exceptions are caught so that a failing logout cannot escape the finalizer; they
                // are only logged.
                logOut();
            } catch ( final Exception pOE ) {
                ms_logger.warn( "Failed to logOut", pOE );
            }
        }
    }

	/**
	 * Returns the wrapped session.
	 * 
	 * @return the wrapped session
	 */
    public WFSession getRealWFSession() {
    	return m_session;
    }

        
    public void logIn( final String pUserName, final String pPassword, final String pNamingService )
    throws com.fujitsu.iflow.model.util.WFServerException, com.fujitsu.iflow.model.util.WFInternalException {

        // Throws IllegalStateException on a second logIn without an intervening logOut, before the
        // server is contacted.
        loginCheck();     
        m_session.logIn( pUserName, pPassword, pNamingService  );
        // Set only after the delegate login returns; if that call throws, the wrapper stays logged
        // out and is never registered.
        m_isLoggedOut = false;

        // The exception is never thrown; it only records where this login happened, for the
        // finalize warning.
        m_creationTrace = new RuntimeException( "WFSession creation stack trace" );
        m_creationTrace.fillInStackTrace();

        // Registration comes last, so the manager counts only wrappers whose login succeeded.
        WFSessionMgr.getInstance().addWFSession( this );
    }
        
    public void logOut() throws com.fujitsu.iflow.model.util.WFInternalException, com.fujitsu.iflow.model.util.WFServerException {
        // Throws IllegalStateException if already logged out, so a double logOut fails locally
        // without reaching the server.
        logOutCheck();
        
        // The local flag and unregistration change before the delegate call, so if the server
        // logout throws, the wrapper still counts as logged out and a retry fails in logOutCheck.
        m_isLoggedOut = true;
        WFSessionMgr.getInstance().removeSession( this );
        m_session.logOut();
        
    }

    public void setNamingContext( final String pNamingContext ) throws com.fujitsu.iflow.model.util.ModelInternalException {
        m_session.setNamingContext( pNamingContext );
    }

    public void setNamingContext2( final String pNamingContext ) throws com.fujitsu.iflow.model.util.ModelException {
        m_session.setNamingContext2( pNamingContext );
    }

    public void setServerIOR( final String pIOR ) throws com.fujitsu.iflow.model.util.ModelInternalException {
        m_session.setServerIOR( pIOR );
    }
    
    public String[] getServerList() throws com.fujitsu.iflow.model.util.WFServerException, com.fujitsu.iflow.model.util.WFInternalException, com.fujitsu.iflow.model.util.ModelInternalException {
        return m_session.getServerList();
    }

    public String getUserName() throws com.fujitsu.iflow.model.util.ModelInternalException {
        return m_session.getUserName();
    }

    public void initForApplet( final java.applet.Applet pApplet )  throws com.fujitsu.iflow.model.util.WFInternalException {
        m_session.initForApplet( pApplet );
    }

    public void initForApplet( final java.applet.Applet pApplet, final Properties pProperties ) throws com.fujitsu.iflow.model.util.WFInternalException {
        m_session.initForApplet( pApplet,  pProperties );
    }
    
    public void initForApplication( ) throws com.fujitsu.iflow.model.util.WFInternalException {
        m_session.initForApplication( );
    }

    public void initForApplication( final String[] pArgs, final java.util.Properties pProperties ) throws com.fujitsu.iflow.model.util.WFInternalException {
        m_session.initForApplication( pArgs,  pProperties );
    }

    public void shutdown( final boolean pShutdownOtherServers ) throws com.fujitsu.iflow.model.util.ModelException {
        m_session.shutdown( pShutdownOtherServers );
    }

    public void deletePlan( final long pPlanID ) throws com.fujitsu.iflow.model.util.ModelException {
        m_session.deletePlan( pPlanID );
    }

    public String getServerOption(final String pServerOptionName) throws com.fujitsu.iflow.model.util.ModelException {
        return m_session.getServerOption(pServerOptionName);
    }

    public boolean validateSession()  throws com.fujitsu.iflow.model.util.ModelException  {
        return m_session.validateSession();
    }

    public void reconnect() throws com.fujitsu.iflow.model.util.ModelException {
        m_session.reconnect();    
    }

    public PlanVersionHistoryElement[] getPlanVersionHistory(java.lang.String planName) throws com.fujitsu.iflow.model.util.ModelException{
        return m_session.getPlanVersionHistory(planName);
    }
   /**
    * Returns a string representing server statistics
    */
    public String dumpServerStatistics() throws ModelException{
        return m_session.dumpServerStatistics();
    }

    public WFAppManifest getWFAppManifest(long[] planIDs) throws com.fujitsu.iflow.model.util.ModelException{
        return m_session.getWFAppManifest(planIDs);
    }

    public WFAppManifest checkWFAppManifest(WFAppManifest manifest) throws com.fujitsu.iflow.model.util.ModelException{
        return m_session.checkWFAppManifest(manifest);
    }

    public String packageWFApp(WFAppManifest manifest) throws com.fujitsu.iflow.model.util.ModelException{
        return m_session.packageWFApp(manifest);
    }

    public String installWFApp(String wfzName) throws com.fujitsu.iflow.model.util.ModelException{
        return m_session.installWFApp(wfzName);
    }
    
    /**
     * Not supported; always returns null.
     */
    public Dashboard getDashboard() throws ModelException{
        return null;
    }

    /**
     * Reflects only this wrapper's flag, not whether the delegate's server session is still valid.
     */
    public boolean isLoggedOut() {
        return m_isLoggedOut;
    }

    private void loginCheck() {
        if ( !isLoggedOut() ) {
            throw new IllegalStateException( "Already logged in" );
        }

    }

    private void logOutCheck() {
        if ( isLoggedOut() ) {
            throw new IllegalStateException( "Logged out of session" );
        }
    }

}
