package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import javax.security.auth.callback.CallbackHandler;

/**
 * Every logon form here documents a null return for a failed login, so callers must check the
 * result as well as catch WorkteamException. logon1 has exactly the parameters of the
 * four-argument logon, and logon2 adds a domain to them. trustedLogon takes no password. It takes
 * a CallbackHandler with authMethodId, authMethodType and authMethodDetails, and it names the
 * database and library separately.
 */
public interface EnterpriseSession
    extends Session
{
    /**
     * Logs on to the system using the specified User name and password.
     * @param userName <code>String</code> containing the User's name
     * @param password <code>String</code> containing the password
     * @param database <code>String</code> containing the name of the Database
     * @param authenticationType <code>String</code> containing the type of the authorization: "Integrated", "Repository",
     * or "3rd Party"
     * @return a <code>User</code> object or null if login is unsuccessful
     */
    public User logon(String userName, String password, String database, String authenticationType) throws WorkteamException;

    /**
     * Logs on to the system using the specified User name and password.
     * 
     * @param userName <code>String</code> containing the User's name
     * @param password <code>String</code> containing the password
     * @param database <code>String</code> containing the name of the Database
     * @param authenticationType <code>String</code> containing the type of the authorization: "Integrated", "Repository",
     * or "3rd Party"
     * @param authMethodId <code>String</code> containing the application name
     * @return a <code>User</code> object or null if login is unsuccessful
     */
    public User logon(String userName, String password, String database, String authenticationType, String authMethodId) throws WorkteamException;

    /**
	 * Logs on to the Library using authenticated logon in which LDAP (user) 
	 * passwords will be validated on the server. This method is used for 
	 * client implementations that require validation by the server rather
	 * than the client. This type of session would be used primarily for 
	 * browser based clients, etc.
     * @param userName <code>String</code> containing the User's name
     * @param password <code>String</code> containing the password
     * @param database <code>String</code> containing the name of the Database
     * @param authenticationType <code>String</code> containing the type of the authorization: "Integrated", "Repository",
     * or "3rd Party"
     * @return a <code>User</code> object or null if login is unsuccessful
     */
    public User logonAuthenticated(String userName, String password, String database, String authenticationType) throws WorkteamException;


	 /**
	  * Checks whether the user is allowed to use authenticated logon.
	  * @param userName <code>String</code> containing the Username of the specified user
	  * @return <code>boolean</code> True if authenticated logon allowed.
	  */
	public boolean isAuthenticatedLogonAllowed(String userName) throws WorkteamException;


    /**
     * Logs on to the system using the specified User name and password.
     * @param userName <code>String</code> containing the User's name
     * @param password <code>String</code> containing the password
     * @param database <code>String</code> containing the name of the Database
     * @return a <code>User</code> object or null if login is unsuccessful
     */
    public User logon(String userName, String password, String database) throws WorkteamException;

    /**
     * LOGON
     * Logs on to the system using the specified User name and password.
     * @param userName <code>String</code> containing the User's name
     * @param password <code>String</code> containing the password
     * @param database <code>String</code> containing the name of the Database
     * @param authenticationType <code>String</code> containing the type of the authorization: "Integrated", "Repository",
     * or "3rd Party"
     * @return a <code>User</code> object or null if login is unsuccessful
     */
    public User logon1(String userName, String password, String database, String authenticationType) throws WorkteamException;

    /**
     * LOGON with Domain
     * Logs on to the system using the specified User name and password along with domain name.
     * @param userName <code>String</code> containing the User's name
     * @param password <code>String</code> containing the password
     * @param database <code>String</code> containing the name of the Database
     * @param authenticationType <code>String</code> containing the type of the authorization: "Integrated", "Repository",
     * or "3rd Party"
     * @param domain <code>String</code> containing the domain name
     * @return a <code>User</code> object or null if login is unsuccessful
     */
    public User logon2(String userName, String password, String database, String authenticationType, String domain) throws WorkteamException;
    
    
    /**
     * Logs on to the system using a trusted application model - trusted application provides 
     * trusted credentials such as 'authMethodDetails' as password.
     *   
     * @param userName <code>String</code> containing the User's name
     * @param dbId <code>String</code> containing the name of the Database
     * @param library <code>String</code> containing the library name of the Database
     * @param callbackHandler <code>CallbackHandler</code> used during authentication
     * @param authMethodId <code>String</code> containing the application name which the client is logging in
     * @param authMethodType <code>String</code> containing the type of authentication method that will be used for authentication 
     * @param authMethodDetails <code>String</code> containing authentication details
     * @return a <code>User</code> object or null if login is unsuccessful
     */
    public User trustedLogon(String userName, String dbId, String library, CallbackHandler callbackHandler, String authMethodId, String authMethodType, String authMethodDetails) throws WorkteamException;
}
