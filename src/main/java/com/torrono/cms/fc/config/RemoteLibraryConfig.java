/*
 * Describes a library reached through another cluster. It adds that cluster's name and an SSL flag
 * to the shared library settings. Both constructors start the SSL flag at false, but setSSLEnabled
 * accepts null and the getter returns it unchanged.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CiString;

import java.io.Serializable;

public class RemoteLibraryConfig extends LibraryConfig implements Serializable
{
    static final long serialVersionUID = -2644121182496470808L;
    private CiString m_cistrClusterName;
    private Boolean  m_bSSLEnabled;

public RemoteLibraryConfig ()
{
    super();

    m_bSSLEnabled = new Boolean(false);
}

public RemoteLibraryConfig (CiString cistrLibraryName)
{
    super();

    m_bSSLEnabled = new Boolean(false);

    setLibraryName(cistrLibraryName);
}

public CiString getClusterName()
{
    return m_cistrClusterName;
}

public void setClusterName(CiString cistrClusterName)
{
    m_cistrClusterName = cistrClusterName;
}

public Boolean getSSLEnabled()
{
    return m_bSSLEnabled;
}

public void setSSLEnabled(Boolean bSSLEnabled)
{
    m_bSSLEnabled = bSSLEnabled;
}

} // end class RemoteLibraryConfig
