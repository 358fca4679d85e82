/*
 * Base settings shared by the local and remote library configurations: a CiString library name, a
 * connection count that starts at 10, and account configs for the proxy, cache and tool users. The
 * accessors read and write the fields directly, with no null substitution. getDecryptedPassword
 * combines the tool-user account with EncryptedString to produce a password the caller can use.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.crypt.EncryptedString;

import java.io.Serializable;

//
//=============================================================================
//
// Abstract base class for Library Configuration.
//
//=============================================================================
//
public abstract class LibraryConfig implements Serializable
{
    static final long serialVersionUID = -1886156366982165206L;

    // Library Name
    protected CiString       m_cistrLibraryName;
    // Number of connections
    protected Integer        m_intConnectionNumber = new Integer(10);
    // Proxy user account
    protected AccountConfig  m_proxyUserConfig = new AccountConfig();
    // Cache user account
    protected AccountConfig  m_cacheUserConfig = new AccountConfig();
    // Tool user account
    protected AccountConfig  m_toolUserConfig = new AccountConfig();

public CiString getLibraryName()
{
    return m_cistrLibraryName;
}

public void setLibraryName(CiString cistrLibraryName)
{
    m_cistrLibraryName = cistrLibraryName;
}

public Integer getConnectionNumber()
{
    return m_intConnectionNumber;
}

public void setConnectionNumber(Integer intConnectionNumber)
{
    m_intConnectionNumber = intConnectionNumber;
}

/**
 * Reads the account through getToolUserConfig rather than the field, so a subclass that overrides
 * that getter changes which account is used. The stored password is passed to
 * EncryptedString.decrypt. If the tool-user config has been set to null, this throws
 * NullPointerException.
 */
public String getDecryptedPassword()
{
    AccountConfig acfgToolUser = getToolUserConfig();

    EncryptedString encryptedString = new EncryptedString();
    return encryptedString.decrypt( acfgToolUser.getPassword() );
}

public AccountConfig getProxyUserConfig ()
{
    return m_proxyUserConfig;
}

public void setProxyUserConfig(AccountConfig accountConfig)
{
    m_proxyUserConfig = accountConfig;
}

public AccountConfig getCacheUserConfig ()
{
    return m_cacheUserConfig;
}

public void setCacheUserConfig(AccountConfig accountConfig)
{
    m_cacheUserConfig = accountConfig;
}

public AccountConfig getToolUserConfig ()
{
    return m_toolUserConfig;
}

public void setToolUserConfig (AccountConfig accountConfig)
{
    m_toolUserConfig = accountConfig;
}

/**
 * Returns the text of the library name, so calling it on a config with no name set throws
 * NullPointerException.
 */
public String toString()
{
    return m_cistrLibraryName.toString();
}

} // end class LibraryConfig
