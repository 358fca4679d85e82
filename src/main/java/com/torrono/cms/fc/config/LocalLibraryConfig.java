/*
 * Describes a library held in a local database: instance name, driver, owner, host, port, account
 * and password, plus a reindex flag and a creation key. Both constructors set the database owner
 * to "WORKSITEMP", and only the name-taking one also sets the library name. getLocalLibraryConfig
 * finds a library by name in the local cluster configuration and returns null when there is no
 * local cluster config.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CiString;

import java.io.Serializable;

public class LocalLibraryConfig extends LibraryConfig implements Serializable
{
    static final long serialVersionUID = 6343499049792487178L;

    private String  m_strDBInstanceName;
    private String  m_strDatabaseDriver;
    private String  m_strDatabaseOwner;
    private String  m_strConnectionHost;
    /**
     * Starts at 0, and the getter returns it as stored, with no substitution for null.
     */
    private Integer m_intConnectionPort = new Integer(0);
    private String  m_strConnectionAccount;
    private String  m_strConnectionPassword;
    private Boolean m_bReIndexFlag = new Boolean(false);

    /**
     * DEFAULT_KEY is a compile-time constant, so this initializer already sees it even though it
     * is declared below.
     */
    private String  m_strCreationKey = DEFAULT_KEY;

    public final static String DEFAULT_KEY = "00000000000000";

/**
 * The owner is set in the constructor rather than by a field initializer, so callers who need
 * another owner must call setDatabaseOwner after construction.
 */
public LocalLibraryConfig (CiString cistrLibraryName)
{
    super();

    setLibraryName ( cistrLibraryName );

    setDatabaseOwner("WORKSITEMP");
}

public LocalLibraryConfig ()
{
    super();

    setDatabaseOwner("WORKSITEMP");
}

/**
 * Wraps the plain name in a CiString before the lookup. It returns null when there is no local
 * cluster config, and otherwise whatever getLocalLibrary gives for that name.
 */
public static final LocalLibraryConfig getLocalLibraryConfig(String strLibraryName)
{
    ClusterConfig clusterConfig =
        ClusterConfig.getLocalClusterConfig();

    if (clusterConfig == null)
    {
        return null;
    }
    else
    {
        LocalLibraryConfig libCfg =
            clusterConfig.getLocalLibrary(
                new CiString(strLibraryName));
        return libCfg;
    }
}

public String getDBInstanceName()
{
    return m_strDBInstanceName;
}

public void setDBInstanceName(String strDBInstanceName)
{
    m_strDBInstanceName = strDBInstanceName;
}

public String getDatabaseDriver()
{
    return m_strDatabaseDriver;
}

public void setDatabaseDriver(String strDatabaseDriver)
{
    m_strDatabaseDriver = strDatabaseDriver;
}

public String getDatabaseOwner()
{
    return m_strDatabaseOwner;
}

public void setDatabaseOwner(String strDatabaseOwner)
{
    m_strDatabaseOwner = strDatabaseOwner;
}

public String getConnectionHost()
{
    return m_strConnectionHost;
}

public void setConnectionHost(String strConnectionHost)
{
    m_strConnectionHost = strConnectionHost;
}

public Integer getConnectionPort()
{
    return m_intConnectionPort;
}

public void setConnectionPort(Integer intConnectionPort)
{
    m_intConnectionPort = intConnectionPort;
}

public String getConnectionAccount()
{
    return m_strConnectionAccount;
}

public void setConnectionAccount(String strConnectionAccount)
{
    m_strConnectionAccount = strConnectionAccount;
}

public String getConnectionPassword()
{
    return m_strConnectionPassword;
}

public void setConnectionPassword(String strConnectionPassword)
{
    m_strConnectionPassword = strConnectionPassword;
}

public Boolean getReIndexFlag()
{
    Boolean bReturnValue = m_bReIndexFlag;

    // Null reads back as false. This is the only getter in the class that substitutes a value for
    // null.
    if (bReturnValue == null)
    {
        bReturnValue = new Boolean(false);
    }

    return bReturnValue;
}

public void setReIndexFlag(Boolean bReIndex)
{
    m_bReIndexFlag = bReIndex;
}

public String getCreationKey()
{
    return m_strCreationKey;
}

public void setCreationKey(String strCreationKey)
{
    m_strCreationKey = strCreationKey;
}

} // end class LocalLibraryConfig
