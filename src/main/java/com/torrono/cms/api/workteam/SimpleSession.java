package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import javax.security.auth.callback.CallbackHandler;

/**
 * Interface definition for the simple core session. All user credentials
 * would have to be supplied directly to this object.
 * 
 */
public interface SimpleSession extends Session {

    // Login methods

    /**
     * Logs on to the data repository.
     * 
     * @param userName
     *            user name
     * @param password
     *            password
     * @throws WorkteamException
     *             if an error occurs
     * @return the User object if login was successful
     */
    public User logon(String userName, String password)
            throws WorkteamException;

    /**
     * Logs on to the data repository.
     * 
     * @param userName
     *            user name
     * @param password
     *            password
     * @param domain
     *            domain for the user (used only for NT)
     * @return the User object if login was successful
     * @throws WorkteamException
     *             if an error occurs
     */
    public User logon(String userName, String password, String domain)
            throws WorkteamException;

    /**
     * Logs on to the data repository.
     * 
     * @param userName
     *            user name
     * @param password
     *            password
     * @return the User object if login was successful
     * @throws WorkteamException
     *             if an error occurs
     */
    public User logon1(String userName, String password)
            throws WorkteamException;

    /**
     * Logs on to the data repository.
     * 
     * @param userName
     *            user name
     * @param password
     *            password
     * @param domain
     *            domain for the user (used only for NT)
     * @return the User object if login was successful
     * @throws WorkteamException
     *             if an error occurs
     */
    public User logon2(String userName, String password, String domain)
            throws WorkteamException;

    /**
     * Trusted logon using the given callback handler.
     * 
     * @param userName
     *            the user login id to be used
     * @param callbackHandler
     *            the callback handler instance
     * @param domain
     *            the user domain name to use
     * @param password
     *            the password
     * @param clusterName
     *            the cluster name
     * @return the User object if login was successful
     * @throws WorkteamException
     *             if an error occurs
     */
    public User trustedLogon(String userName, CallbackHandler callbackHandler,
            String domain, String password, String clusterName)
            throws WorkteamException;
}
