/*
 * Sets up client connection pools, either from the ClientLibraries.xml resource, from a given XML
 * file, or from explicit server, library and login values. Every entry point first makes sure
 * CmsConnectionPoolMgr has registered its connection info, once per instance. Parsed XML commands
 * are passed to a listener that simply executes them. The explicit form adds a remote DSN to the
 * pool manager and refuses a library that is already known as remote. The availability checks ask
 * the pool manager about a library within a cluster.
 */
package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.exceptions.base.CmsException;
import com.torrono.cms.exceptions.cmsconnection.CmsConnectionPoolNotFoundException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.ResourceHandler;
import com.torrono.cms.fc.xml.cmdparser.XmlCommandEvent;
import com.torrono.cms.fc.xml.cmdparser.XmlCommandListener;
import com.torrono.cms.fc.xml.cmdparser.XmlCommandParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 *	Initializes the client connection pools.
 */

//===========================================================================================================================
public class CmsClientPoolInitializer implements XmlCommandListener
//===========================================================================================================================
{
	/**
	 * Guards the one-time registerConnectionInfo call; per instance, so the singleton and listener
	 * instances each have their own.
	 */
	private boolean						m_poolMgrInitialized = false;
	/**
	 * Set once the resource XML has been attempted, whether or not reading it succeeded.
	 */
	private boolean						m_poolXMLFileRead = false;
	
	/**
	 * The singleton is held by CmsApplicationSingleton, keyed by this class.
	 */
	private static CmsApplicationSingleton			ms_singleton = new CmsApplicationSingleton( CmsClientPoolInitializer.class );
	
	//---------------------------------------------------------------------------------------------------------------
	public static CmsClientPoolInitializer getInstance()
	//---------------------------------------------------------------------------------------------------------------
	{
		return (CmsClientPoolInitializer)ms_singleton.getInstance();
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public void xmlCommandReady( XmlCommandEvent event_ )
	//---------------------------------------------------------------------------------------------------------------
	{
		// The listener keeps no state of its own; each parsed command executes itself.
		event_.getXmlCommandSource().execute();
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public static void main(String[] args)
	//---------------------------------------------------------------------------------------------------------------
	{
		
		getInstance().initialize();	//	<- only this call would normally be used
		getInstance().initialize();	//	<- test for only one read of the XML file
	}

	//---------------------------------------------------------------------------------------------------------------
	public synchronized void initialize()
	//---------------------------------------------------------------------------------------------------------------
	{
		// Every initialize variant starts here so the pool manager is ready before any library is
		// added.
		initializeConnectionPoolMgr();

		// The resource file is read at most once per instance; a second call returns here.
		if ( isPoolXMLFileRead() )
			return;
			
		InputStream					is = null;
		try
		{
			is = ResourceHandler.getResourceAsInputStream( "ClientLibraries.xml" );
			// The parser is configured with this package and with the "Cms" and "Command" names
			// used to map XML commands.
			XmlCommandParser			parser = new XmlCommandParser( "com.torrono.cms.fc.cmsconnection", "Cms", "Command" );
			
			// A new instance is used as the listener; it only executes commands, so this
			// instance's flags are untouched.
			parser.addListener( new CmsClientPoolInitializer() );
			parser.parseXmlCommandStream( is );
		}
		catch ( Exception e )
		{
			// Any failure, including a parse error partway through, is logged as a missing file
			// and swallowed.
			CmsLog.info.println( "ClientLibraries.xml not found" );
		}
		finally
		{
			if ( is != null )
			{
				try
				{
					is.close();
				}
				catch ( IOException ioe )
				{
				}
			}
		}
		
		// Set even after a failure, so a missing resource is not looked for again on later calls.
		setPoolXMLFileRead( true );
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public synchronized void initialize( File xmlinfile )
	//---------------------------------------------------------------------------------------------------------------
	{
			
		// Unlike the no-argument form, this neither checks nor sets the read flag, so each call
		// parses the file again, and failures propagate as RuntimeException with the cause kept.
		initializeConnectionPoolMgr();
		
		try
		{
			XmlCommandParser			parser = new XmlCommandParser( "com.torrono.cms.fc.cmsconnection", "Cms", "Command" );
			
			parser.addListener( new CmsClientPoolInitializer() );
			// Parse failures are logged and rethrown as unchecked exceptions.
			parser.parseXmlCmdFile( xmlinfile );
		}
		catch ( Exception e )
		{
			CmsLog.info.println( "Reading " + xmlinfile + " failed: " + e );
			throw new RuntimeException( "Reading " + xmlinfile + " failed", e );
		}
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public synchronized void initialize( CiString ciStrServerName_,
		CiString strLibraryName_, String strLoginId, String strPassword)
		throws CmsException
	//---------------------------------------------------------------------------------------------------------------
	{
		// Defaults to 5 connections, e.g. initialize(server, lib, id, pw) becomes
		// initialize(server, lib, 5, id, pw, false).
		initialize( ciStrServerName_, strLibraryName_, 5, strLoginId, strPassword );
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public synchronized void initialize( CiString ciStrServerName_,
		CiString strLibraryName_, int numConnections, String strLoginId, String strPassword )
		throws CmsException
	//---------------------------------------------------------------------------------------------------------------
	{
		// SSL is off unless the six-argument form is used.
		initialize( ciStrServerName_, strLibraryName_, numConnections, strLoginId, strPassword, false );
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public synchronized void initialize( CiString ciStrServerName_,
		CiString strLibraryName_, int numConnections, String strLoginId, String strPassword, boolean useSslConnection )
		throws CmsException
	//---------------------------------------------------------------------------------------------------------------
	{
		initializeConnectionPoolMgr();
		
		// A library the pool manager already reports as remote gets an IllegalArgumentException,
		// so calling this twice with the same name fails.
		if ( isInitialized(strLibraryName_) )
			throw new IllegalArgumentException( "library " + strLibraryName_ + " was already initialized" );
		
		CmsRemoteDsn		dsn = new CmsRemoteDsn( strLibraryName_, ciStrServerName_, numConnections, strLoginId, strPassword, useSslConnection );

		// The DSN carries all values; the pool manager builds the pool from it.
		CmsConnectionPoolMgr.getInstance().addLibrary( dsn );
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public synchronized boolean isInitialized( CiString strLibraryName_ )
	//---------------------------------------------------------------------------------------------------------------
	{
		initializeConnectionPoolMgr();
		// Here initialized means the pool manager reports the library as remote.
		return CmsConnectionPoolMgr.getInstance().isLibraryRemote( strLibraryName_ );
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public synchronized boolean isInitialized( CiString strLibraryName_, CiString clusterName_ )
	//---------------------------------------------------------------------------------------------------------------
	{
		initializeConnectionPoolMgr();
		try
		{
			// A missing pool, whether returned as null or signalled by the not-found exception,
			// means not initialized; otherwise the library must also be remote.
			if ( CmsConnectionPoolMgr.getInstance().getConnectionPoolInCluster( strLibraryName_, clusterName_ ) == null )
				return false;
		}
		catch ( CmsConnectionPoolNotFoundException e )
		{
			return false;
		}
		
		return CmsConnectionPoolMgr.getInstance().isLibraryRemote( strLibraryName_ );
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public boolean isAvailable( CiString strLibraryName_, CiString clusterName_ ) throws CmsConnectionPoolNotFoundException
	//---------------------------------------------------------------------------------------------------------------
	{
		initializeConnectionPoolMgr();
		// Not synchronized; an unknown library or cluster propagates
		// CmsConnectionPoolNotFoundException instead of returning false.
		CmsConnectionPool connectionPool = CmsConnectionPoolMgr.getInstance().getConnectionPoolInCluster( strLibraryName_, clusterName_ );
		return connectionPool.isAvailable();
	}
	
	//---------------------------------------------------------------------------------------------------------------
	public synchronized void initializeConnectionPoolMgr()
	//---------------------------------------------------------------------------------------------------------------
	{
		if ( isPoolMgrInitialized() )
			return;
		
		// Called with false only once per instance; the synchronized methods keep concurrent
		// callers from registering twice.
		CmsConnectionPoolMgr.registerConnectionInfo( false );
		
		setPoolMgrInitialized( true );
	}

	//---------------------------------------------------------------------------------------------------------------
	private boolean isPoolMgrInitialized()
	//---------------------------------------------------------------------------------------------------------------
	{
		return m_poolMgrInitialized;
	}
	
	//---------------------------------------------------------------------------------------------------------------
	private void setPoolMgrInitialized( boolean flag_ )
	//---------------------------------------------------------------------------------------------------------------
	{
		m_poolMgrInitialized = flag_;
	}

	//---------------------------------------------------------------------------------------------------------------
	private boolean isPoolXMLFileRead()
	//---------------------------------------------------------------------------------------------------------------
	{
		return m_poolXMLFileRead;
	}
	
	//---------------------------------------------------------------------------------------------------------------
	private void setPoolXMLFileRead( boolean flag_ )
	//---------------------------------------------------------------------------------------------------------------
	{
		m_poolXMLFileRead = flag_;
	}
}
