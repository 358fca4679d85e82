package com.torrono.cms.fc.config;

import java.io.Serializable;

/**
 * This class encapsulates the configuration for a work route installation
 */

public class WorkRouteConfig extends ServiceConfig implements Serializable
{
	/**
	 * Keeps this version consistent with previous versions
	 */
	static final long serialVersionUID = 3758562852151160450L;
	
	private LibraryConfig m_libraryConfig;	
	/**
	 * getWRPort returns this value whenever the stored port is null.
	 */
	private static final int DEFAULT_WORKROUTE_PORT = 2112;
	private static final Integer DEFAULT_WORKROUTE_PORT_INTEGER = new Integer( DEFAULT_WORKROUTE_PORT );
	private String m_strAdminUID;
	private String m_strAdminDomain;
	/**
	 * Held as a plain String field, so it is serialized along with the rest of this config.
	 */
	private String m_strAdminPassword;
	private Integer m_intWRPort = DEFAULT_WORKROUTE_PORT_INTEGER;  // WRPort default
	private String m_strSMTPServer;
	private Integer m_intSMTPPort = new Integer( 25 );  // SMTPPort default 25
	/**
	 * A wrapper type, so it can become null through setIsLoggingOn; getIsLoggingOn reports null as
	 * false.
	 */
	private Boolean m_bLogging = new Boolean( false );	
	private String m_strDriverName;
	private String m_strDatabaseDriver;
	private String m_strDBInstanceName;	
	private String m_strHost;
	/**
	 * There is no fallback for this port: 0 is returned until a value is set, and null stays null.
	 */
	private Integer m_intPort = new Integer(0);
	private String m_strDatabaseURL;

	
	/**
	 * Get the name used to identify this service
	 *  
	 *  @return The name of the program
	 */

	final public String getProgramName()
	{
		return "workflow";
	}

	/**
	 * @return the admin Domain
	 */
	public String getAdminDomain()
	{
		return m_strAdminDomain;
	}

	/**
	 * @return the admin password
	 */
	public String getAdminPassword()
	{
		return m_strAdminPassword;
	}

	/**
	 * @return the admin UID
	 */
	public String getAdminUID()
	{
		return m_strAdminUID;
	}
	
	/**
	 * @return the WR Port, or the default port if none is set
	 */
	public Integer getWRPort()
	{
		// The field is null only after setWRPort(null); the default is returned instead but not
		// stored.
		if( m_intWRPort == null )
			return DEFAULT_WORKROUTE_PORT_INTEGER;
		return m_intWRPort;
	}

	/**
	 * @return the SMTP Port
	 */
	public Integer getSMTPPort()
	{
		return m_intSMTPPort;
	}

	/**
	 * @return the SMTP Server
	 */
	public String getSMTPServer()
	{
		return m_strSMTPServer;
	}

	/**
	 * sets the admin Domain
	 * @param strAdminDomain
	 */
	public void setAdminDomain( String strAdminDomain )
	{
		m_strAdminDomain = strAdminDomain;
	}

	/**
	 * sets the admin Password
	 */
	public void setAdminPassword( String strAdminPassword )
	{
		m_strAdminPassword = strAdminPassword;
	}
    
	/**
	 * sets the admin UID
	 */
	public void setAdminUID( String strAdminUID )
	{
		m_strAdminUID = strAdminUID;
	}
	
    /**
     * sets the admin WRPort
     */
    public void setWRPort( Integer intWRPort )
    {
        // Null is accepted here; getWRPort substitutes the default on read.
        m_intWRPort = intWRPort;
    }    

	/**
	 * sets the SMTP Port
	 * @param intSMTPPort
	 */
	public void setSMTPPort( Integer intSMTPPort )
	{
		// There is no default on read: a null set here is returned as null.
		m_intSMTPPort = intSMTPPort;
	}

	/**
	 * sets the SMTP Server
	 */
	public void setSMTPServer( String strSMTPServer )
	{
		m_strSMTPServer = strSMTPServer;
	}

	/**
	 * returns the name of the Db instance
	 * @return the Db instance name
	 */
	public String getDBInstanceName()
	{
		return m_strDBInstanceName;
	}

	/**
	 * returns the name of the Db Driver
	 * @return the Db driver name
	 */
	public String getDriverName()
	{
		return m_strDriverName;
	}

	/**
	 * sets the name of the Db Driver
	 * @param string
	 */
	public void setDriverName( String string )
	{
		m_strDriverName = string;
	}

	/**
	 * sets the name of the Db instance
	 * @param string
	 */
	public void setDBInstanceName( String string )
	{
		m_strDBInstanceName = string;
	}

	/**
	 * return the DB Host name
	 * @return the DB Host name
	 */
	public String getHost()
	{
		// getHost and getDBHost read the same field, and setHost and setDBHost write it.
		return getDBHost();
	}
	
	/**
	 * return the DB Host name
	 * @return the DB Host name
	 */
	public String getDBHost()
	{
		return  m_strHost;
	}

	/**
	 * sets the DB Host
	 * @param string
	 */
	public void setHost( String string )
	{
		setDBHost( string );
	}
	
	/**
	 * sets the DB Host
	 * @param string
	 */
	public void setDBHost( String string )
	{
		m_strHost = string;
	}

	/**
	 * returns the port to be used
	 * @return the DB port
	 */
	public Integer getPort()
	{
		// getPort and getDBPort read the same field, and setPort and setDBPort write it.
		return getDBPort();
	}
	
	/**
	 * returns the port to be used
	 * @return the DB port
	 */
	public Integer getDBPort()
	{
		return  m_intPort;
	}
	
	/**
	 *  sets the port to be used
	 * @param i
	 */
	public void setPort( Integer i )
	{
		setDBPort( i );
	}

	/**
	 *  sets the port to be used
	 * @param i
	 */
	public void setDBPort( Integer i )
	{
		m_intPort = i;
	}

	/**
	 * returns the driver to use
	 * @return the database driver
	 */
	public String getDatabaseDriver()
	{
		return m_strDatabaseDriver;
	}

	/**
	 * sets the driver to use
	 * @param jdbcDriver
	 */
	public void setDatabaseDriver( String jdbcDriver )
	{
		m_strDatabaseDriver = jdbcDriver;
	}

	/**
	 * gets the URL to be used for the DB connection
	 * @return the database URL
	 */
	public String getDatabaseURL()
	{
		return m_strDatabaseURL;
	}

	/**
	 * sets the URL to be used for the DB connection
	 * @param dbUrl
	 */
	public void setDatabaseURL( String dbUrl )
	{
		m_strDatabaseURL = dbUrl;
	}
	
	/**
	 * @return whether logging is on, false if not set
	 */
	public Boolean getIsLoggingOn()
	{
		if( m_bLogging == null )
			return new Boolean(false);
		return m_bLogging;
	}

	/**
	 * @param on whether logging is on
	 */
	public void setIsLoggingOn( Boolean on )
	{
		m_bLogging = on;
	}

	/**
	 * @param config the library used by the work route service
	 */
	public void setLibrary( LibraryConfig config )
	{
		// Stored by reference, so later changes to the config are seen here.
		m_libraryConfig =  config;
	}

	/**
	 * @return the library used by the work route service
	 */
	public LibraryConfig getLibrary()
	{
		return m_libraryConfig;
	}
}
