package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SessionManager;
import com.torrono.cms.api.workteam.SimpleSession;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.security.Principal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;

public class SimpleSessionImpl extends SessionImpl implements SimpleSession {

  /**
   * Constructor
   * @param sessionManager the session manager for this session
   * @param session the underlying JOM simple session
   */
  public SimpleSessionImpl(SessionManager sessionManager, com.torrono.cms.t2.jom.ifc.SimpleSession session) {
      super(sessionManager, session);
      // This keeps the JOM session under its SimpleSession type, which is needed for
      // getPOELibraryName and getTrustedLibrary.
      this.mySessionManager = sessionManager;
      this.mySession = session;
  }


  /**
   * Connects to the simple session using the login id and password passed,
   * without a domain name.
   * In the case of the session this does a logon to the JOM system.
   * <br>
   * @param logID login id
   * @param password password
   * @return User - a single user
   * @throws WorkteamException
   */
  public User logon(String logID,String password)throws WorkteamException {
	return (logon(null,logID,password));
  }


  /**
   * Connects to the simple session by opening the POE library, unless it is already open.
   * @param domainID domain name
   * @param logID login id
   * @param password password
   * @return  a single user
   * @throws WorkteamException
   */
  public User logon(String domainID,String logID,String password)throws WorkteamException {
      // Logon only happens once. A second call, even with other credentials, returns the first
      // user and keeps the first credentials until logoff.
      if (myPoeLib == null) {
          String poeLibName = mySession.getPOELibraryName();
          // The library lookup takes a Boolean object rather than a primitive
          com.torrono.cms.t2.jom.ifc.Library jomLib = mySession.getLibrary(poeLibName, domainID, logID, password, new Boolean(false));
          myPoeLib = new LibraryImpl(this,jomLib);
          // The credentials are stored only after getLibrary returns. If the lookup throws, the
          // session stays logged off.
          myLoginID = logID;
          myPassword = password;
          myDomainID = domainID;
          // The cache key is the name the library reports, which is what later lookups by name
          // must match.
          myLibs.put(myPoeLib.getName(), myPoeLib);
      }

      return myPoeLib.getLoggedOnUser();
  }


  /**
   * Same as logon(String, String).
   * @param logID
   * @param password
   * @return User - a single user
   * @throws WorkteamException
   */
  public User logon1(String logID,String password)throws WorkteamException{
    return(logon(logID,password));
  }


  /**
   * Same as logon(String, String, String).
   * @param domainID
   * @param logID
   * @param password
   * @return User - a single user
   * @throws WorkteamException
   */
  public User logon2(String domainID,String logID,String password)throws WorkteamException{
    return(logon(domainID,logID,password));
  }


  /**
   * Looks up the library by name in the cache; if it is not cached yet it is
   * opened with the session's credentials and cached.
   * @param libraryName name of the library
   * @return  the library
   * @throws WorkteamException if the session is not logged on
   */
  public Library getLibraryByName(String libraryName)throws WorkteamException {
      if (myPoeLib == null)
          throw new WorkteamException("Session is not connected, please logon to the session first");

      // The cache is filled under lib.getName(), so there is a hit only when that equals the name
      // asked for. Otherwise the library is opened again on each call.
      if (myLibs.containsKey(libraryName)) {
          Library lib = (Library)myLibs.get(libraryName);
          return(lib);
      } else {
          com.torrono.cms.t2.jom.ifc.Library jomLib = null;
          // After a trusted logon no password is kept, so other libraries are opened through
          // getTrustedLibrary with just the domain and login id.
          if (isTrustedAuthentication)
              // False has to be explicitly converted to boolean object called false
              jomLib = mySession.getTrustedLibrary(libraryName, myDomainID, myLoginID, new Boolean(false));
          else
              // False has to be explicitly converted to boolean object called false
              jomLib = mySession.getLibrary(libraryName, myDomainID, myLoginID, myPassword, new Boolean(false));

          Library lib = new LibraryImpl(this,jomLib);
          myLibs.put(lib.getName(), lib);
          return(lib);
      }
  }

  protected Library getPOELibrary()throws WorkteamException {
      if (myPoeLib == null)
          throw new WorkteamException("Session is not connected, please logon to the session first");
      else
          return (myPoeLib);
  }


  /**
   * Simple session logoff.
   * @throws WorkteamException
   */
  public void logoff()throws WorkteamException{
      // Local state is cleared before the JOM logoff. If that call throws, this session still
      // reads as logged off.
      myPoeLib = null;
      myPassword = null;
      myLoginID = null;
      myDomainID = null;
      isTrustedAuthentication = false;
      myLibs.clear();
      mySession.logoff();
  }

  /**
   * Logs on with the desktop user's credentials; valid authentication types are 1 to 4.
   */
  public User desktopAuthentication(int iAuthType)throws WorkteamException{
      if (myPoeLib == null)  {
          // The type is checked before any authentication is attempted.
          if (iAuthType < 1 || iAuthType > 4)
              throw new WorkteamException("Invalid Authentication Type Specified");
          DesktopTrustedAuthentication ta = new DesktopTrustedAuthentication();
          ta.doAuthentication(iAuthType);
          // An empty user name is treated as a failed authentication.
          if (ta.getUserName().length() == 0)
              throw new WorkteamException("Authentication Failed, user name not found");
          String poeLibName = mySession.getPOELibraryName();
          // False has to be explicitely converted to Boolean Object called false
          com.torrono.cms.t2.jom.ifc.Library jomLib = mySession.getTrustedLibrary(poeLibName, ta.getDomainName(), ta.getUserName(), new Boolean(false));
          myPoeLib = new LibraryImpl(this,jomLib);
          myLoginID = ta.getUserName();
          myDomainID = ta.getDomainName();
          // This makes getLibraryByName open later libraries the trusted way, without a password.
          isTrustedAuthentication = true;
          myLibs.put(myPoeLib.getName(), myPoeLib);
      }
      return myPoeLib.getLoggedOnUser();
  }

    /**
     * Logs on through the login modules; the first principal is taken as the
     * user id and the second, if any, as the domain.
     */
  public User trustedLogon(String configName,CallbackHandler callbackHandler,String keyStoreName,String keyStoreFileName,String certificateName)throws WorkteamException{

    TrustedAuthenticateImpl ta = new TrustedAuthenticateImpl(configName,callbackHandler,keyStoreName,keyStoreFileName,certificateName);

    // The login modules run on every call, even when the session is already logged on.
    Subject mySubject = ta.login();



    Collection allNames = mySubject.getPrincipals();

    Iterator myIter = allNames.iterator();

    String adsUID = null;
    String adsDomain = null;

    // The meaning of each principal rests on the iteration order of the subject's principals. With
    // only one principal the domain stays null.
    if (myIter.hasNext()){
      Principal p = (Principal)myIter.next();
      adsUID = p.getName();
    }
    if (myIter.hasNext()){
      Principal p = (Principal)myIter.next();
      adsDomain = p.getName();
    }

    // A subject with no principals cannot log on.
    if (adsUID != null) {
        if (myPoeLib == null) {
            String poeLibName = mySession.getPOELibraryName();
            // False has to be explicitely converted to Boolean Object called false
            com.torrono.cms.t2.jom.ifc.Library jomLib = mySession.getTrustedLibrary(poeLibName, adsDomain, adsUID, new Boolean(false));
            myPoeLib = new LibraryImpl(this,jomLib);
            myLoginID = adsUID;
            myDomainID = adsDomain;
            isTrustedAuthentication = true;
            myLibs.put(myPoeLib.getName(), myPoeLib);
        }
        return myPoeLib.getLoggedOnUser();
    }
    else {
      throw new WorkteamException("No userid provided by the LoginModules, trusted authentication cannot be completed");
    }
  }

   // Credentials of the POE library logon; they are reused to open the other
   // libraries of this session, which are cached in myLibs by name.
   private String myDomainID = null;
   private String myLoginID = null;
   private String myPassword = null;
   private Library myPoeLib = null;
   private HashMap myLibs = new HashMap();
   private boolean isTrustedAuthentication = false;

   private com.torrono.cms.t2.jom.ifc.SimpleSession mySession;
   private SessionManager mySessionManager;

}
