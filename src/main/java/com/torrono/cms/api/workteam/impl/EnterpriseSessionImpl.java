/*
 * Wraps a jom enterprise session and turns each of its logons into a workteam User. Every logon
 * variant forwards the application, POE and credentials to mySession.logon, then wraps the
 * returned Trustee through TrusteeImpl.getItTrustee with a new Context over getPOELibrary().
 * Authenticated logon first asks PoolManager whether the POE's library permits it and throws if
 * not, while isAuthenticatedLogonAllowed queries the POE itself through a CMS client interface.
 * Trusted logon runs a login module, reads up to two principal names from the resulting Subject
 * and logs on without a password.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.EnterpriseSession;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.TrustedLogonException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.CMSClientInterfaceImpl;
import com.torrono.cms.fc.cmsifc.messages.CmsGetAllowAuthenticatedLogonIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetLibraryListIF;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.impl.PoolManager;

import java.security.Principal;
import java.util.Collection;
import java.util.Iterator;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;

/**
 * Implementation of EnterpriseSession
 * 
 * @see com.torrono.cms.api.workteam.EnterpriseSession
 *
 */
public class EnterpriseSessionImpl extends SessionImpl 
                                   implements EnterpriseSession
{

    /*
     * EnterpriseSession instance obtained from jom API
     */
    private com.torrono.cms.t2.jom.ifc.EnterpriseSession mySession;

    /*
     * SessionManager instance invoking this EnterpriseSession
     */
    @SuppressWarnings("unused")
    private SessionManager mySessionManager;

    
    /**
     * EnterpriseSessionImpl constructor
     *
     * @param sessionManager the invoking SessionManager
     * @param jomEnterpriseSession the jom EnterpriseSession instance backing
     *        this one
     */
    public EnterpriseSessionImpl( 
        SessionManager sessionManager,  
        com.torrono.cms.t2.jom.ifc.EnterpriseSession jomEnterpriseSession )
    {
        super( sessionManager, jomEnterpriseSession );

        mySessionManager = sessionManager;
        // Kept here as well as in SessionImpl because every logon method below calls mySession
        // directly.
        mySession        = jomEnterpriseSession;
    }
    
    /**
     * See {@link EnterpriseSession.logon}
     */
    public User logon( String app, String logonPoe, String id, 
                       String password ) throws WorkteamException
    {
        // Null fills the library slot, so this four-argument form is the five-argument jom logon
        // with no library given.
        Trustee jomTrustee = ( Trustee )mySession.logon( app, logonPoe, 
                                                         null, id, password );
        
        // Every logon path ends with this same step: the jom Trustee is wrapped in a fresh Context
        // over the POE library and cast to User.
        return (User) TrusteeImpl.getItTrustee( 
            new Context( getPOELibrary()), jomTrustee );
    }

    /**
     * See {@link EnterpriseSession.logon}
     */
    public User logon( String app, String logonPoe, String senLib, String id, 
                       String password ) throws WorkteamException
    {
        Trustee jomTrustee = ( Trustee )mySession.logon( app, logonPoe, 
                                                         senLib, id, password );
        
        return (User) TrusteeImpl.getItTrustee( 
            new Context( getPOELibrary()), jomTrustee );
    }
    
    /**
     * See {@link EnterpriseSession.logonAuthenticated}
     */
    public User logonAuthenticated( String app, String logonPoe, String senLib, String id )  throws WorkteamException
    {
        // Check if Authenticated logon is allowed
        
        PoolManager poolMgr = PoolManager.getInstance();
        // The POE name is mapped to its library name first, because the permission check is keyed
        // by library, not by POE.
        String poelib = poolMgr.getPOELibraryName(logonPoe);
        // The library name is wrapped in CiString before the check, so the lookup uses that type
        // rather than a plain String.
        if ( poolMgr.isAuthenticatedLogonAllowed(new CiString(poelib)) ) {
            // Do the logon
            Trustee jomTrustee = ( Trustee )mySession.logon( app, logonPoe, senLib, id );        
            // This jom logon takes no password, so the permission check above is the only thing
            // standing in front of it in this method.
            return (User) TrusteeImpl.getItTrustee( new Context( getPOELibrary()), jomTrustee );
        }
        // Authenticated logon not allowed
        throw new WorkteamException("Authenticated logon not enabled for this cluster configuration");
    }
    
    /**
     * See {@link EnterpriseSession.isAuthenticatedLogonAllowed}
     */
    public boolean isAuthenticatedLogonAllowed( String logonPoe )  throws WorkteamException
    {
        // verify with the POE if trusted authentication is allowed.
        CMSClientInterface cmsifc = new CMSClientInterfaceImpl();
        // A new client interface is built on each call and bound to the given POE, so the answer
        // comes from that POE and not from PoolManager.
        cmsifc.initializeInterface( new CiString( "" ), new CiString( logonPoe ), 1 );
        
        // The library list is fetched only to learn the POE library name, which the permission
        // query on the next line needs.
        CmsGetLibraryListIF llMessage = cmsifc.getLibraryList();
        CiString poelibName = llMessage.getResPoeLibrary();  
        CmsGetAllowAuthenticatedLogonIF message = cmsifc.getAllowAuthenticatedLogon(poelibName); 
        message.getResLogonAllowed();
        
        return message.getResLogonAllowed();
    }
    
    /**
     * See {@link EnterpriseSession.logon}
     */
    public User logon( String app, String logonPoe, String id ) 
                                       throws WorkteamException
    {
        // Three-argument jom logon: no library and no password are passed.
        Trustee jomTrustee = ( Trustee )mySession.logon( app, logonPoe, id );

        return (User) TrusteeImpl.getItTrustee( 
            new Context( getPOELibrary()), jomTrustee );
    }

    /**
     * See {@link EnterpriseSession.logon1}
     */
    public User logon1( String app, String logonPoe, String id, 
                        String password ) throws WorkteamException
    {
        // logon1 is the four-argument password logon under another name.
        return logon( app, logonPoe, id, password );
    }


    /**
     * See {@link EnterpriseSession.logon2}
     */
    public User logon2( String app, String logonPoe, String senLib, String id, 
                        String password ) throws WorkteamException
    {
        // logon2 is the five-argument password logon that names a library.
        return logon( app, logonPoe, senLib, id, password );
    }

   /**
    * See {@link EnterpriseSession#trustedLogon}
    */
    public User trustedLogon( String app, String logonPoe, String loginModuleConfigName, 
    						CallbackHandler cbHandler, 
    						String keyStoreName, String keyStoreFileName, 
    						String certificateName )	throws WorkteamException 
    {
    	// trigger the login module
    	TrustedAuthenticateImpl ta = new TrustedAuthenticateImpl( loginModuleConfigName, cbHandler, keyStoreName, keyStoreFileName, certificateName );
    	// Any failure inside the login module surfaces from this call, before any jom logon is
    	// attempted.
    	Subject mySubject  = ta.login();
    	Collection allNames = mySubject.getPrincipals(); // get the principal
    	Iterator myIter = allNames.iterator();
    	String adsUID = null, adsDomain = null;

    	// The first principal read becomes the user id and a second, if present, the domain, so
    	// the iteration order of the Subject's principal set decides which name lands where.
    	if ( myIter.hasNext() ) {
    		// read the name
    		Principal p = (Principal) myIter.next();
    		adsUID = p.getName();
    	}
    	if ( myIter.hasNext() ) {
    		// it does have a domain
    		Principal p = (Principal) myIter.next();
    		adsDomain = p.getName();    		
    	}

    	if ( adsUID != null ) 
    	{
	        // The domain, null when only one principal came back, goes in the third position, the
	        // same slot logonAuthenticated fills with senLib.
	        Trustee jomTrustee = ( Trustee )mySession.logon( app, logonPoe, adsDomain, adsUID );
	        return (User) TrusteeImpl.getItTrustee( new Context( getPOELibrary()), jomTrustee );    		
    	} else {
    		// Reached only when the Subject held no principals at all.
    		throw new TrustedLogonException("No userid provided by the LoginModules, trusted authentication cannot be completed");
    	}
    }
	
}
