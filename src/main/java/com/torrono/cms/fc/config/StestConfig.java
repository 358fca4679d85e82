package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CiString;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class StestConfig extends ServiceConfig implements Serializable
{
	
	/**
	 * Keeps this version consistent with previous versions
	 */
	static final long serialVersionUID = 6445195161600212814L;

	/**
	 * Maps a library config object to its connection number. Lookups therefore depend on the
	 * LibraryConfig key's equals and hashCode, not on a library name.
	 */
	private Hashtable m_localLibraries = new Hashtable();
	private Hashtable m_remoteLibraries = new Hashtable();

    private CiString m_cistrAuthenticationLibrary;
	
	/**
	 * Get the name used to identify this service
	 *  
	 *  @return The name of the program
	 */
	
	final public String getProgramName()
	{
		return "stest";
	}
    
	/**
	 * Gets the name of the Authentication library
	 * 
	 * @return CiString containing the name, or null if none is configured
	 */
    
    public CiString getAuthenticationLibrary()
    {
        return m_cistrAuthenticationLibrary;
    }
    
    /**
     * Sets the name of the Authentication library
     * 
     * @param cistrAuthenticationLibrary The CiString to use as the name or null to not have one
     */
    
    public void setAuthenticationLibrary( CiString cistrAuthenticationLibrary )
    {
        this.m_cistrAuthenticationLibrary = cistrAuthenticationLibrary;
    }


	/**
	 * Add a library to the stest configuration
	 * 
	 * @param libraryConfig The LocalLibraryConfig to add
	 */
	
	public void addLibrary( LocalLibraryConfig libraryConfig )
	{
		// Adding a config equal to one already present replaces its connection number.
		m_localLibraries.put( libraryConfig, 
		                      libraryConfig.getConnectionNumber() );
	}
	
	
	/**
	 * Add a library to the stest configuration
	 * 
	 * @param libraryConfig The RemoteLibraryConfig to add
	 */
	
	public void addLibrary( RemoteLibraryConfig libraryConfig )
	{
		m_remoteLibraries.put( libraryConfig, 
		                       libraryConfig.getConnectionNumber() );
	}
	
	/**
	 * Update a library definition for the stest configuration
	 * 
	 * @param libraryConfig The LocalLibraryConfig to update
	 */
	
	public void updateLibrary( LocalLibraryConfig libraryConfig )
	{
	    Integer connectetionNumber = (Integer) m_localLibraries.get( libraryConfig );
		// An entry already present keeps its stored connection number. A new one takes its number
		// from the config through addLibrary.
		if( connectetionNumber != null )
			m_localLibraries.put( libraryConfig, connectetionNumber );
		else
			addLibrary( libraryConfig );
	}

	/**
	 * Update a library definition for the stest configuration
	 * 
	 * @param libraryConfig The RemoteLibraryConfig to update
	 */
	
	public void updateLibrary( RemoteLibraryConfig libraryConfig )
	{
        Integer connectetionNumber = (Integer) m_remoteLibraries.get( libraryConfig );
		if( connectetionNumber != null )
			m_remoteLibraries.put( libraryConfig, connectetionNumber );
		else
			addLibrary( libraryConfig );
	}
	
	
	/**
	 * Remove a library from the stest configuration
	 * 
	 * @param libraryConfig The LocalLibraryConfig to remove
	 */
	
	public void removeLibrary( LocalLibraryConfig libraryConfig )
	{
		m_localLibraries.remove( libraryConfig );
	}
	
	
	/**
	 * Remove a library from the stest configuration
	 * 
	 * @param libraryConfig The RemoteLibraryConfig to remove
	 */
	
	public void removeLibrary( RemoteLibraryConfig libraryConfig )
	{
		m_remoteLibraries.remove( libraryConfig );
	}
	
	
	public void removeAllLibraries()
	{
		// Fresh tables are assigned instead of clearing the existing ones.
		m_localLibraries = new Hashtable();
		m_remoteLibraries = new Hashtable();
	}
	
	
	/**
	 * Get the local and remote libraries in one Map
	 * 
	 * @return Map of library configs to their connection numbers
	 */
	
	public Map getLibraryList()
	{
		Map hashLibraries = new HashMap();
		hashLibraries.putAll( m_localLibraries );
		// Locals go in first, so if the same key is in both tables, the remote connection number
		// wins in the result.
		hashLibraries.putAll( m_remoteLibraries );
		return hashLibraries;
	}


	public LibraryConfig[] getAllLibraryConfigs()
	{
		int v = 0;
		// The array is sized to hold both tables: locals fill the first slots, then remotes. Order
		// within each group follows Hashtable enumeration, not insertion order.
		LibraryConfig[] libraries = new LibraryConfig[ m_localLibraries.size() +
			                                           m_remoteLibraries.size() ];
		
		Enumeration e = m_localLibraries.keys();
		while( e.hasMoreElements() )
		{
			libraries[ v++ ] = (LibraryConfig) e.nextElement();
		}
		e = m_remoteLibraries.keys();
		while( e.hasMoreElements() )
		{
			libraries[ v++ ] = (LibraryConfig) e.nextElement();
		}
		return libraries;
	}
	
	public RemoteLibraryConfig[] getAllRemoteLibraryConfigs()
	{
		int v = 0;
		RemoteLibraryConfig[] libraries = new RemoteLibraryConfig[ m_remoteLibraries.size() ];
		
		Enumeration e = m_remoteLibraries.keys();
		while( e.hasMoreElements() )
		{
			libraries[ v++ ] = (RemoteLibraryConfig) e.nextElement();
		}
		return libraries;
	}

	public LocalLibraryConfig[] getAllLocalLibraryConfigs()
	{
		int v = 0;
		LocalLibraryConfig[] libraries = new LocalLibraryConfig[ m_localLibraries.size() ];
		
		Enumeration e = m_localLibraries.keys();
		while( e.hasMoreElements() )
		{
			libraries[ v++ ] = (LocalLibraryConfig) e.nextElement();
		}
		return libraries;
	}

}
