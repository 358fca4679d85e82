package com.torrono.cms.fc.config;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Base class representing the configuration for services where applications
 *  invoke individual operations to perform work.
 */

public abstract class ToolConfig extends ServiceConfig implements Serializable
{
	/**
	 * Keeps this version consistent with previous versions
	 */
	static final long serialVersionUID = 1848708400985242942L;
	
	/**
	 * Protected and created lazily, so a subclass reading the field directly may find null before
	 * getLibraries has run.
	 */
	protected Hashtable m_libraries;    // library name -> LibraryConfig
	/**
	 * Defaults to false until set.
	 */
	protected boolean m_bSSLEnabled;

	
	/**
	 * Add a library to the tool configuration
	 * 
	 * @param libraryConfig The LibraryConfig to add
	 */
	
	public void addLibrary( LibraryConfig libraryConfig )
	{
		// Keyed by library name: the same name replaces the entry, and Hashtable rejects a null
		// name with NullPointerException.
		getLibraries().put( libraryConfig.getLibraryName(), libraryConfig );
	}
	
	
	/**
	 * Update a library object for the tool configuration
	 * 
	 * @param libraryConfig The LibraryConfig to update
	 */
	
	public void updateLibrary( LibraryConfig libraryConfig )
	{
		addLibrary( libraryConfig );
	}
	
	
	/**
	 * Remove a library from the tool configuration
	 * 
	 * @param libraryConfig The LibraryConfig to remove
	 */
	
	public void removeLibrary( LibraryConfig libraryConfig )
	{
		// Removal is by name, so any config carrying that name removes the entry.
		getLibraries().remove( libraryConfig.getLibraryName() );
	}
	
	
	public void removeAllLibraries()
	{
		getLibraries().clear();
	}
	
	
	/**
	 * Get a copy of the libraries hashed by library name
	 * 
	 * @return the Map of LibraryConfigs
	 */
	
	public Map getLibraryList()
	{
		// Shallow copy: the LibraryConfig values are shared with this configuration.
		return (Map) getLibraries().clone();
	}
	
	
	/**
	 * Get the list of libraries names in a Vector
	 * 
	 * @return the Vector of library names
	 */
	
	public Vector getLibraryNames()
	{
		Vector vectorNames = new Vector();
		Enumeration e = getLibraries().keys();
		while( e.hasMoreElements() )
		{
			vectorNames.add( e.nextElement() );
		}
		return vectorNames;
	}
	
		
	/**
	 * Get the SSL enabled flag
	 * 
	 * @return The m_bSSLEnabled to use
	 */
	
	public boolean getSSLEnabled()
	{
		return m_bSSLEnabled;
	}

	
	/**
	 * Set the SSL enabled flag
	 * 
	 * @param bSSLEnabled The m_bSSLEnabled to set
	 */
	
	public void setSSLEnabled( boolean bSSLEnabled )
	{
		m_bSSLEnabled = bSSLEnabled;
	}
    
    
    /**
     * Gets the library list, intializing if necessary
     */
    
    private synchronized Hashtable getLibraries()
    {
        if( m_libraries == null )
            m_libraries = new Hashtable();
        
        return m_libraries;
    }


}
