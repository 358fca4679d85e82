package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.Property;

/**
  * Enables a connection pool.
 */
public class CmsEnableConnectionPool extends CmsMessage implements CmsEnableConnectionPoolIF
{
	/**
	  * Default constructor. 
	 */
	public CmsEnableConnectionPool()
	{
		// This overload passes no library name or workspace. The library whose pool is enabled is
		// carried only as an argument.
		super(cidCmsEnableConnectionPool,true,0,intMessageVersion);
		setName("CmsEnableConnectionPool");

		// Argument 
	    m_Argument.insert(ArgConnectionPoolLibraryName,new CiStringProperty());
	}
	
	/**
	  * Constructor with library name.
	 */
	public CmsEnableConnectionPool(
	    CiString ArgConnectionPoolLibraryName_)
	{
		// The base message gets a null library name and workspace. The target library travels only
		// as ArgConnectionPoolLibraryName.
		super(cidCmsEnableConnectionPool,null , null ,true,0,intMessageVersion);
		setName("CmsEnableConnectionPool");

		// Argument 
		m_Argument.insert(ArgConnectionPoolLibraryName,new CiStringProperty(ArgConnectionPoolLibraryName_));
	}
	
	//-----------------------------------------
    // ArgConnectionPoolLibraryName accessors 
    //-----------------------------------------
    /**
     * Returns the database to enable a connection pool for.
	 */
	public CiString getArgConnectionPoolLibraryName()
	{
		return ((CiStringProperty) m_Argument.get(ArgConnectionPoolLibraryName)).getData();
	}

    
	/**
	  * SID of the arguments
	 */
	protected static final Long ArgConnectionPoolLibraryName = Property.CLong[0]; 
  
	/**
	  *  Message Version
	 */
	protected static final int intMessageVersion = 1;
}
