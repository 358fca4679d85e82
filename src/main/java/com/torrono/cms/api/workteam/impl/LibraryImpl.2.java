package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.HomePage;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.recordnotfound.ConfigEntryNotFoundException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.ConfigurationEntry;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.WorkspaceResults;
import com.torrono.cms.t2.jom.impl.CustomCallResultsImpl;
import com.torrono.workteam.extensions.wom.impl.BundleLibraryImpl_B;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class LibraryImpl implements Library
{
	private Session			mySession;
	/**
	 * This is a per-instance override set by enableTrash and is combined with the configured
	 * setting in isTrashEnabled.
	 */
	private boolean			useTrash				= false;
	private com.torrono.cms.t2.jom.ifc.Library	myJomLibrary;
	private Context			globalContext;
	private Context			myContext;
	/**
	 * SID of the global workspace, which getAllWorkspaces leaves out.
	 */
	static public final Integer	GLOBAL_WORKSPACE_SID	= new Integer( 99 );

	/**
	 * These static maps are shared by all libraries, and the HashMaps are unsynchronized.
	 * Registering the same key again replaces the earlier entry.
	 */
	protected static final HashMap typeToClassMap = new HashMap();
	protected static final HashMap classToTypeMap = new HashMap();

	/**
	 * Reflective handles for one object type. Any of them may be null when the lookup found
	 * nothing.
	 */
	public static class TypeClassMap
	{
		private String	typeName;
		private String	typeCode;

		private Constructor			defConstructor;
		private Constructor			idConstructor;
		private Method				createMethod;

		private Class			interfaceClass;

		TypeClassMap( String typeName, String typeCode, Class interfaceClass,
				Constructor defConstructor, Constructor idConstructor,
				Method createMethod )
		{
			this.typeName = typeName;
			this.typeCode = typeCode;
			this.interfaceClass = interfaceClass;
			this.defConstructor = defConstructor;
			this.idConstructor = idConstructor;
			this.createMethod = createMethod;
		}

		public String getTypeName()
		{
			return ( this.typeName );
		}

		public String getTypeCode()
		{
			return ( this.typeCode );
		}

		public Constructor getDefaultConstructor()
		{
			return ( this.defConstructor );
		}

		public Constructor getIdConstructor()
		{
			return ( this.idConstructor );
		}

		public Method getCreateMethod()
		{
			return ( this.createMethod );
		}

		public Class getInterface()
		{
			return ( this.interfaceClass );
		}

	}

	/**
	 * creates a library for the session
	 * 
	 * @param session                       - the session
	 * @param lib                           - the jom library
	 * @throws WorkteamException
	 */
	public LibraryImpl( Session session, com.torrono.cms.t2.jom.ifc.Library lib )
			throws WorkteamException
	{
		// Only myContext is built here; globalContext stays unset until initContext() runs.
		this.mySession = session;
		this.myJomLibrary = lib;
		this.myContext = new Context( this );
	}

	/*
	 * registers the type class map by type name and by class names
	 */
	public static void initMaps( Class implObjClass, Class ifcObjClass,
			String typeName, String typeCode )
	{
		TypeClassMap tcm = new TypeClassMap( typeName, typeCode, ifcObjClass,
				getDefConstructor( implObjClass, typeCode ),
				getIdConstructor( implObjClass ),
				getCreateMethod( implObjClass ) );
		// The entry is stored under the type name and under both class names, so it can be found
		// from either the implementation or the interface.
		LibraryImpl.typeToClassMap.put( typeName, tcm );
		LibraryImpl.classToTypeMap.put( implObjClass.getName(), tcm );
		LibraryImpl.classToTypeMap.put( ifcObjClass.getName(), tcm );
	}

	/*
	 * registers the type class map by class names only
	 */
	public static void initClassMap( Class implObjClass, Class ifcObjClass,
			String typeName, String typeCode )
	{
		TypeClassMap tcm = new TypeClassMap( typeName, typeCode, ifcObjClass,
				getDefConstructor( implObjClass, typeCode ),
				getIdConstructor( implObjClass ),
				getCreateMethod( implObjClass ) );
		// There is no type-name entry here, so lookups by type name will not find this type.
		LibraryImpl.classToTypeMap.put( implObjClass.getName(), tcm );
		LibraryImpl.classToTypeMap.put( ifcObjClass.getName(), tcm );
	}

	/*
	 * finds the default constructor for the given type code
	 */
	static Constructor getDefConstructor( Class objClass, String typeCode )
	{
		Constructor retConstructor = null;
		try
		{
			Class[] partypes = null;
			int i = 0;

			// Codes are compared exactly, so "CAT" does not collide with "C".
			if ( typeCode.equals( "C" ) == true )
			{
				partypes = new Class[ 4 ];
				// The order and types must match the declared constructor parameter for parameter.
				partypes[ i++ ] = Context.class; // context
				partypes[ i++ ] = Item.class; // parent
				partypes[ i++ ] = com.torrono.cms.t2.jom.ifc.Content.class; // jom class
				partypes[ i++ ] = Long.class; // object id
			}

			else if ( typeCode.equals( "D" ) == true )
			{
				partypes = new Class[ 4 ];
				partypes[ i++ ] = Context.class; // context
				partypes[ i++ ] = Item.class; // parent
				partypes[ i++ ] = Document.class; // jom class
				partypes[ i++ ] = Long.class; // object id
			}

			else if ( typeCode.equals( "W" ) == true )
			{
				partypes = new Class[ 3 ];
				partypes[ i++ ] = Context.class; // context
				partypes[ i++ ] = Item.class; // parent
				partypes[ i++ ] = com.torrono.cms.t2.jom.ifc.Workspace.class; // jom class
			}

			else if ( typeCode.equals( "F" ) == true )
			{
				partypes = new Class[ 2 ];
				partypes[ i++ ] = Context.class; // context
				partypes[ i++ ] = com.torrono.cms.t2.jom.ifc.Workspace.class; // jom class
			}

			else if ( typeCode.equals( "V" ) == true )
			{
				partypes = new Class[ 3 ];
				partypes[ i++ ] = Context.class; // context
				partypes[ i++ ] = Item.class; // parent
				partypes[ i++ ] = com.torrono.cms.t2.jom.ifc.Version.class; // jom class
			}

			else if ( typeCode.equals( "A" ) == true )
			{
				partypes = new Class[ 4 ];
				partypes[ i++ ] = Context.class; // context
				partypes[ i++ ] = Item.class; // parent

				partypes[ i++ ] = com.torrono.cms.t2.jom.ifc.Attachment.class; // jom class

				partypes[ i++ ] = Long.class; // object id
			}

			else if ( typeCode.equals( "T" ) == true )
			{
				partypes = new Class[ 2 ];
				partypes[ i++ ] = Context.class; // context
				partypes[ i++ ] = com.torrono.cms.t2.jom.ifc.TrashRecord.class; // jom class
			}

			else if ( typeCode.equals( "M" ) == true )
			{
				partypes = new Class[ 2 ];
				// Unlike the other codes, this constructor takes the library rather than a
				// context.
				partypes[ i++ ] = Library.class; // library
				partypes[ i++ ] = com.torrono.cms.t2.jom.ifc.Metadata.class; // jom class
			}

			else if ( typeCode.equals( "CAT" ) == true )
			{
				partypes = new Class[ 2 ];
				partypes[ i++ ] = Context.class; // context
				partypes[ i++ ] = com.torrono.cms.t2.jom.ifc.Category.class; // jom class
			}

			// Failures are swallowed and the result is null. This happens for a null typeCode, for
			// an unknown code (partypes stays null, which reflection treats as a no-argument
			// lookup) or when no constructor matches. getDeclaredConstructor matches exact
			// parameter types, so a constructor declared with primitive long or with a subtype
			// will not be found.
			retConstructor = objClass.getDeclaredConstructor( partypes );
		}

		catch ( Exception ex )
		{

		}

		return ( retConstructor );
	}

	/*
	 * finds the constructor taking a context, an id and a jom item
	 */
	static Constructor getIdConstructor( Class objClass )
	{
		Constructor retConstructor = null;
		try
		{
			// Here the object id is a String, while the default constructors take a Long.
			Class[] partypes = new Class[ 3 ];
			int i = 0;
			partypes[ i++ ] = Context.class; // context
			partypes[ i++ ] = String.class; // object id
			partypes[ i++ ] = com.torrono.cms.t2.jom.ifc.Item.class;

			retConstructor = objClass.getDeclaredConstructor( partypes );
		}

		catch ( Exception ex )
		{

		}

		return ( retConstructor );
	}

	/*
	 * create a way to make new objects.
	 */
	static Method getCreateMethod( Class objClass )
	{

		Method retMethod = null;
		try
		{
			Class[] partypes = null;
			int i = 0;

			// metadata and categories are created from a context only
			if ( MetadataImpl.class.isAssignableFrom( objClass )
					|| CategoryImpl.class.isAssignableFrom( objClass ) )
			{ // context

				partypes = new Class[ 1 ];
				partypes[ i++ ] = Context.class; // context

			}

			else
			{
				partypes = new Class[ 3 ];
				partypes[ i++ ] = Context.class; // context
				partypes[ i++ ] = Item.class; // parent
				partypes[ i++ ] = Long.class;
			}

			// getDeclaredMethod only sees methods declared on objClass itself, so a create
			// inherited from a superclass yields null. Any lookup failure also yields null.
			retMethod = objClass.getDeclaredMethod( "create", partypes );
		}

		catch ( Exception ex )
		{

		}

		return ( retMethod );
	}

	/*******************************************************
	 * 
	 *  Accessors
	 * 
	 *******************************************************/
	/**
	 * 
	 * get library
	 * 
	 * @return jom library
	 */
	public com.torrono.cms.t2.jom.ifc.Library getJOMLibrary()
	{
		return ( myJomLibrary );
	}

	/**
	 * 
	 * create a bundle library from this
	 * 
	 * @return Library
	 */
	public Library makeBundleLibrary() throws WorkteamException
	{
		Library retLib = null;
		Constructor constr = null;
		try
		{
			// The bundle library shares this session and JOM library. Any failure is wrapped in
			// WorkteamException.
			retLib = new BundleLibraryImpl_B( getSession(), getJOMLibrary() );
		}

		catch ( Exception ex )
		{
			throw ( new WorkteamException( ex ) );
		}

		return ( retLib );
	}

	// *****************************************
	// Configuration
	// *****************************************
	/**
	 * Get a configuration value
	 * 
	 * @return Object
	 * @param configSid configuration SID
	 */
	public Object getConfigValue( long configSid ) throws WorkteamException
	{
		Object retObj = null;
		Long sid = new Long( configSid );

		// get the configuration entry
		ConfigurationEntry configEntry = getJOMLibrary()
				.getConfigurationEntry( sid );

		// Reflection is not involved here. A non-String value throws ClassCastException, and a
		// missing value stops the call before the type is read.
		String value = (String) configEntry
				.getPropertyValue( "BASE::VALUE" );
		if ( value == null )
		{
			throw ( new WorkteamException( "Configuration value is null" ) );
		}

		Integer type = (Integer) configEntry
				.getPropertyValue( "BASE::VALUE_TYPE" );
		if ( type == null )
		{
			throw ( new WorkteamException( "Configuration type is null" ) );
		}

		// convert Object type
		switch ( type.intValue() )
		{
		case 0: // string
			retObj = value;
			break;

		case 1: // integer
			retObj = Integer.valueOf( value );
			break;

		case 4: // time
			// The text is milliseconds since the epoch; for example "0" gives midnight 1 January
			// 1970 UTC.
			long timeLong = Long.valueOf( value ).longValue();
			retObj = new Date( timeLong );
			break;

		case 2: // boolean
			retObj = Boolean.valueOf( value );
			break;

		case 3: // float
			retObj = Float.valueOf( value );
			break;

		case 5: // long
			retObj = Long.valueOf( value );
			break;

		default:
			break;
		}

		return ( retObj );
	}

	/**
	 * ok to replace document versions
	 * 
	 * @return boolean
	 */
	public boolean isDocumentVersionReplaceEnabled() throws WorkteamException
	{
		// The entry must be stored with type 2. Another type throws ClassCastException, and an
		// unknown type returns null and fails on booleanValue.
		Boolean val = (Boolean) getConfigValue( 4L );
		return ( val.booleanValue() );
	}

	/**
	 * ok for users to nominate themselves to workspaces
	 * 
	 * @return boolean
	 */
	public boolean isWorkspaceSelfNominationEnabled()
			throws WorkteamException
	{
		Boolean val = (Boolean) this.getConfigValue( 6L );
		return ( val.booleanValue() );
	}

	public boolean isRecordsContainer( Workspace workspace )
			throws WorkteamException
	{
		// The workspace must be a WorkspaceImpl; any other implementation throws
		// ClassCastException.
		return ( getJOMLibrary()
				.isWorkspaceRMContainer(
						( (WorkspaceImpl) workspace ).getJOMWorkspace() ) );
	}

	/**
	 * get the prefix used in URLs for this library
	 * 
	 * @return prefix
	 */
	public String getUrlPrefix() throws WorkteamException
	{
		return ( (String) getConfigValue( 5L ) );
	}

	/**
	 * get the domain used in email for this library
	 * 
	 * @return email domain
	 */
	public String getEmailDomain() throws WorkteamException
	{
		return ( (String) getConfigValue( 13L ) );
	}

	/**
	 * get email import formatting
	 * 
	 * @return import format
	 */
	public String getEmailImportFormat() throws WorkteamException
	{
		return ( (String) getConfigValue( 15L ) );
	}

	/**
	 * get email mime extension
	 * 
	 * @return mimeextension
	 */
	public String getEmailMIMEExtension() throws WorkteamException
	{
		return ( (String) getConfigValue( 16L ) );
	}

	/**
	 * is a PDF server enabled
	 * 
	 * @return pdf enabled
	 */
	public boolean isPDFServerEnabled() throws WorkteamException
	{
		Boolean val = (Boolean) this.getConfigValue( 17L );
		return ( val.booleanValue() );
	}

	/**
	 * disable safe string
	 * 
	 * @return boolean
	 */
	public boolean isSafeStringDisabled() throws WorkteamException
	{
		Boolean val = (Boolean) this.getConfigValue( 3L );
		return ( val.booleanValue() );
	}

	/**
	 * is trash enabled
	 * 
	 * @return trash enabled
	 */
	public boolean isTrashEnabled() throws WorkteamException
	{
		// The entry is read before useTrash is consulted, so a missing or mistyped entry still
		// fails even when trash is forced on.
		Boolean val = (Boolean) this.getConfigValue( 9L );

		// useTrash can only turn trash on; it cannot override an enabled configuration to off.
		return ( useTrash || val.booleanValue() );
	}

	/**
	 * are all workspaces records containers
	 * 
	 * @return record containers
	 */
	public boolean allWorkspacesAreRecordContainers()
			throws WorkteamException
	{
		Boolean val = (Boolean) this.getConfigValue( 18L );
		return ( val.booleanValue() );
	}

	/**
	 * reads the OEM settings from the configuration
	 * 
	 * @return the OEM Header contents.
	 * @throws WorkteamException if failed to get OEM settings
	 */
	public String getOEMSettings() throws WorkteamException
	{
		String result = null;
		try
		{
			// Only a missing entry maps to null; every other configuration error still propagates.
			result = (String) this.getConfigValue( 14L );
		} catch ( ConfigEntryNotFoundException ex )
		{
			// the entry may be missing; return a null value then
		}
		return ( result );
	}

	public void enableTrash( boolean doEnable )
	{
		useTrash = doEnable;
	}

	/*******************************************************
	 * 
	 *  PUBLIC
	 * 
	 *******************************************************/
	/**
	 * closes an active library
	 * 
	 */
	public void close() throws WorkteamException
	{
		// uncacheLibrary runs only if close returns normally; if close throws, the library stays
		// cached.
		myJomLibrary.close();
		( (SessionImpl) mySession ).uncacheLibrary( this );
	}

	/**
	 * closes an active library and removes the user from the connection pool
	 * 
	 */
	public void closeAndRemoveUserFromConnectionPool()
			throws WorkteamException
	{
		// As with close, the session cache is cleared only after the JOM call succeeds.
		myJomLibrary.closeAndRemoveTrusteeFromConnectionPool();
		( (SessionImpl) mySession ).uncacheLibrary( this );
	}

	/**
	 * deletes a specified workgroup
	 * 
	 * @param workgroup the workgroup to delete
	 */
	public void deleteWorkgroup( Workgroup workgroup )
			throws WorkteamException
	{
		( (WorkgroupImpl) workgroup ).delete();
	}

	/**
	 * get the runnable Report documents
	 * 
	 * @param nNumberRequested the maximum number requested
	 * @return ReportImpl(s)
	 */
	public Collection getRunnableReports( int nNumberRequested )
			throws WorkteamException
	{
		Context cont = new Context( this );
		String bogusParentId = "";

		Integer numberOfReports = new Integer( nNumberRequested );
		// Reports whose next run time is at or before this instant are requested.
		Long lTimeNow = new Long( System.currentTimeMillis() );

		CustomCallParameters ccp = getJOMLibrary()
				.createCustomCallParameters();
		ccp.setParameter( "NumberOfRequestedReports", numberOfReports );
		ccp.setParameter( "MaximumNextRunTime", lTimeNow );

		CustomCallResults ccr = getJOMLibrary().customCall(
				new Integer( -1 ),
				"com.torrono.cms.t1.service.compositebeans.workteam.reportexecution", // package id
				"CmsGetRunnableReportsBean", // activity name
				ccp ); // CCP

		CustomCallResults[] ccrResults = ccr
				.getCustomCallResultsArray( "RunnableReportList" );
		Vector results = new Vector();
		// An empty result array yields an empty collection.
		for ( int i = 0; i < ccrResults.length; i++ )
		{
			// The JOM results must be CustomCallResultsImpl instances, since getReport is only
			// reached through that class.
			CustomCallResultsImpl impl = (CustomCallResultsImpl) ccrResults[ i ];

			Document jomDoc = impl
					.getReport( getJOMLibrary(), "RunnableReport" );
			// Reports are built with an empty parent id and share one context.
			ReportImpl report = new ReportImpl( cont, bogusParentId, jomDoc );
			results.add( report );
		}
		return ( results );
	}

	/**
	 * create a home page for the user
	 * 
	 * @return HomePage to use
	 */
	public HomePage createHomePage() throws WorkteamException
	{
		HomePage retHome;
		// globalContext is not assigned anywhere else in this class, so initContext() must run
		// before it is read.
		initContext();
		// setup the home page
		retHome = HomePageImpl.create( this.globalContext,
				this.globalContext.getItWorkspace(), null );
		return ( retHome );
	}

	/**
	 * delete a home page
	 * 
	 * @param homePage the home page to delete
	 */
	public void deleteHomePage( HomePage homePage )
			throws WorkteamException
	{
		( (HomePageImpl) homePage ).delete();
	}

	/**
	 * Create a new workspace
	 * 
	 * @return Workspace The new workspace.
	 * @see com.torrono.cms.api.workteam.Workspace
	 */
	public Workspace createWorkspace() throws WorkteamException
	{
		Workspace tr = null;
		com.torrono.cms.t2.jom.ifc.Workspace ws = myJomLibrary.createWorkspace();
		tr = new WorkspaceImpl( new Context( this ), (Item) null, ws );

		// set the workspace type
		tr.setPropertyValue( "BASE::WORKSPACE_TYPE",
				WorkspaceImpl.DEFAULT_WORKSPACE );
		return ( tr );
	}

	/**
	 * delete a workspace
	 * 
	 * @param workspace the workspace to delete
	 * 
	 */
	public void deleteWorkspace( Workspace workspace )
			throws WorkteamException
	{
		( (WorkspaceImpl) workspace ).delete();
	}

	/**
	 * gets all default workspaces in the library except the global one
	 * 
	 * @return the workspaces
	 */
	public Collection getAllWorkspaces() throws WorkteamException
	{
		Vector resultV = new Vector();
		initContext();

		// search criteria ; return all workspaces
		SearchArgument sArg = new SearchArgument();
		sArg.setItemsToReturn( 0 );

		// search the workspaces
		WorkspaceResults wkResults = myJomLibrary
				.searchWorkspaces( sArg );

		// put them into a vector
		Context context = new Context( this );

		for ( int i = 0; i < wkResults.size(); i++ )
		{
			com.torrono.cms.t2.jom.ifc.Workspace ws =
					wkResults.workspaceAt( i );
			Integer wsType = (Integer) ws
					.getPropertyValue( "BASE::WORKSPACE_TYPE" );
			// don't return the global workspace
			if ( wsType != null
					&& wsType.equals( WorkspaceImpl.DEFAULT_WORKSPACE )
					&& ws.getSID().equals(
							GLOBAL_WORKSPACE_SID ) == false )
			{

				resultV.addElement( new WorkspaceImpl( context, (Item) null, ws ) );

			}
		}

		return ( resultV );
	}

}
