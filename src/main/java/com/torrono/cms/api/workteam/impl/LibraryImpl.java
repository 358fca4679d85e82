package com.torrono.cms.api.workteam.impl;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.HomePage;
import com.torrono.cms.api.workteam.Item;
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
import com.torrono.cms.api.workteam.Catalog;
import com.torrono.cms.api.workteam.CommonSearch;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.LibrarySearchArgument;
import com.torrono.cms.api.workteam.Report;
import com.torrono.cms.api.workteam.SearchExecuter;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.LegalHold;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.MetadataRelationship;
import com.torrono.cms.api.workteam.MetadataSearchArgument;
import com.torrono.cms.api.workteam.Realm;
import com.torrono.cms.api.workteam.RetentionRule;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.t2.jom.ifc.MetadataRelationshipResults;
import com.torrono.cms.t2.jom.ifc.MetadataResults;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;
import java.util.LinkedList;
import java.util.List;
import com.torrono.cms.api.workteam.LibrarySession;
import com.torrono.cms.api.workteam.LocaleString;
import com.torrono.cms.api.workteam.SearchResultList;
import com.torrono.cms.api.workteam.notification.DeliveryMode;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.t2.jom.ifc.CategoryRelationshipTypeDescription;
import com.torrono.cms.t2.jom.ifc.MetadataRelationshipTypeDescription;
import com.torrono.cms.t2.jom.ifc.Privilege;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;
import java.util.ArrayList;
import java.util.Locale;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.ReviewList;
import com.torrono.cms.exceptions.workteam.ObjectNotFoundException;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.SYSAuditLog;
import com.torrono.cms.t2.jom.ifc.SYSAuditLogResults;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import com.torrono.cms.api.workteam.Association;
import com.torrono.cms.api.workteam.Attachment;
import com.torrono.cms.api.workteam.Bookmark;
import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.CatalogFolder;
import com.torrono.cms.api.workteam.CheckoutSummary;
import com.torrono.cms.api.workteam.Choice;
import com.torrono.cms.api.workteam.ChoiceQuestion;
import com.torrono.cms.api.workteam.ChoiceResponse;
import com.torrono.cms.api.workteam.CommandRegistration;
import com.torrono.cms.api.workteam.ConfigDocument;
import com.torrono.cms.api.workteam.Contact;
import com.torrono.cms.api.workteam.DatasourceRegistration;
import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Email;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.Issue;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Message;
import com.torrono.cms.api.workteam.Milestone;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.News;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.ReviewLog;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SearchResultReference;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.api.workteam.SystemAction;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.TextQuestion;
import com.torrono.cms.api.workteam.TextResponse;
import com.torrono.cms.api.workteam.TrashItem;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.VersionLabel;
import com.torrono.cms.api.workteam.WorkletRegistration;

/**
 * All the work shown here happens in the static initializer. The JVM runs it once per class loader
 * when LibraryImpl is first initialized, and it serializes concurrent first use, so every
 * registration is in place before any constructor or static method of this class completes. An
 * exception escaping the block leaves the class unusable, and any later attempt to use it throws
 * NoClassDefFoundError.
 */
public class LibraryImpl implements Library {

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
		// home pages live in the library's global workspace
		if ( this.globalContext.getItWorkspace() == null )
			this.globalContext.setItWorkspace( new WorkspaceImpl( this.globalContext, (Item) null,
					myJomLibrary.getWorkspace( GLOBAL_WORKSPACE_SID ) ) );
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


	public Facility createFacility() throws WorkteamException 
	{
		Facility retFacility = null;
		com.torrono.cms.t2.jom.ifc.Workspace ws = null;

		ws = myJomLibrary.createWorkspace();
		retFacility = new FacilityImpl(new Context(this), ws);

		// The type is set here so that getAllFacilities and searchFacilities, which filter on
		// BASE::WORKSPACE_TYPE, can find the new facility.
		retFacility.setPropertyValue("BASE::WORKSPACE_TYPE", WorkspaceImpl.FACILITY_WORKSPACE);

		return retFacility;
	}
	/**
	 * The facility must be a FacilityImpl, or the cast throws ClassCastException.
	 */
	public void deleteFacility(Facility facility) throws WorkteamException
	{
		((FacilityImpl)facility).delete();
	}
	public Collection getAllFacilities() throws WorkteamException
	{
		Vector resultV = new Vector();

		SearchArgument sArg = new SearchArgument();
		sArg.setCondition("BASE::WORKSPACE_TYPE = " + WorkspaceImpl.FACILITY_WORKSPACE);
		sArg.setItemsToReturn(0);

		WorkspaceResults wkResults = myJomLibrary.searchWorkspaces(sArg);

		Context context = new Context(this);

		for (int i = 0; i < wkResults.size(); i++)
		{
			com.torrono.cms.t2.jom.ifc.Workspace ws = wkResults.workspaceAt(i);
			
			resultV.addElement(new FacilityImpl(context, ws));
		}
		
		return resultV;
	}

	public Workspace getWorkspace(Integer facilitySID, Integer workspaceSID) throws WorkteamException
	{
	    Workspace retWS = null;
	    
	    WorkspaceResults wsResults = getJOMLibrary().getWorkspace(facilitySID, workspaceSID);
	    
	    Context context = new Context(this);
	    
	    // The result is read by position: index 0 must be the facility and index 1 the requested
	    // workspace.
	    Facility facility = new FacilityImpl(context, wsResults.workspaceAt(0));
	    
	    com.torrono.cms.t2.jom.ifc.Workspace ws = wsResults.workspaceAt(1);
	    
	    
	    Integer type = (Integer)ws.getPropertyValue("BASE::WORKSPACE_TYPE");
	    
	    if (type.equals(WorkspaceImpl.DEFAULT_WORKSPACE))
	    {
	        retWS = new WorkspaceImpl(context, facility, ws);
	    }
	    else if (type.equals(WorkspaceImpl.CATALOG_WORKSPACE))
	    {
	        retWS = new CatalogImpl(context, facility, ws);
	    }
	    
	    
	    // This returns null when the workspace is neither a default nor a catalog workspace, for
	    // example a facility SID passed as workspaceSID.
	    return retWS;
	}

	public Workspace getWorkspace(Integer workspaceSID) throws WorkteamException
	{
	    // The JOM result is wrapped as a plain workspace without a parent item and without
	    // checking its type.
	    return new WorkspaceImpl(new Context(this), (Item) null, getJOMLibrary().getWorkspace(workspaceSID));
	}
	
	public Facility getFacility(Integer facilitySID) throws WorkteamException
	{
	    return new FacilityImpl(new Context(this), getJOMLibrary().getWorkspace(facilitySID));
	}
	
	public Collection searchFacilities(com.torrono.cms.api.workteam.SearchArgument sArg) throws WorkteamException 	
	{
		Vector retV = new Vector();

		// Paging and the overflow flag apply to the workspace search before filtering. A page can
		// hold fewer facilities than getItemsToReturn, even when more exist.
		Collection wColl = searchWorkspaces(sArg);

		Context context = new Context(this);

		Iterator iter = wColl.iterator();

		while (iter.hasNext())
		{
			WorkspaceImpl wsImpl = (WorkspaceImpl)iter.next();
			com.torrono.cms.t2.jom.ifc.Workspace jomWS = wsImpl.getJOMWorkspace();
			
			Integer wsType = (Integer)jomWS.getPropertyValue("BASE::WORKSPACE_TYPE");
			
			if (wsType.equals(WorkspaceImpl.FACILITY_WORKSPACE))
			{
			    retV.add(new FacilityImpl(context,jomWS));
			}
		}
		
		return retV;
	}

	public Collection searchWorkspaces(com.torrono.cms.api.workteam.SearchArgument sArg) throws WorkteamException 	
	{
		Vector retV = new Vector();

		//build the jom search from our search
		com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
		jomSearchArg.setCondition(sArg.getProfileCondition());
		jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
		jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());
		
        // An empty order name means no ordering. Otherwise the search sorts ascending on that one
        // property. The property is resolved against the BASE::WORKSPACE type description.
        if (!sArg.getOrderBy().equals(""))            
        {
            Long propSid = getJOMLibrary().getWorkspaceTypeDescription("BASE::WORKSPACE").getPropertyDescription(sArg.getOrderBy()).getSID();
            SearchOrder sOrder = new SearchOrder(propSid, true);
            jomSearchArg.setSearchOrder(new Object[] {sOrder});
        }
		
		//process returned properties
		if (sArg.getReturnedItems() != null)
		{
			// Only the first returned item's property types are used. Any further items are
			// ignored.
			String propertyNames[] = sArg.getReturnedItems()[0].getPropertyTypes();

			if (propertyNames != null && propertyNames.length > 0)
			{
				Long propertySids[] = new Long[propertyNames.length];

				for (int i = 0; i <propertyNames.length; i++)
				{
				    String propertyName = propertyNames[i];
				    Long propSid =getJOMLibrary().getWorkspaceTypeDescription("BASE::WORKSPACE").getPropertyDescription(propertyName).getSID();

					propertySids[i] = propSid;
				}

				jomSearchArg.setReturnProperties(propertySids);
			}
		}

		WorkspaceResults wkResults = myJomLibrary.searchWorkspaces(jomSearchArg);

		Context context = new Context(this);

		for (int i = 0; i < wkResults.size(); i++)
		{
			com.torrono.cms.t2.jom.ifc.Workspace ws = wkResults.workspaceAt(i);
			retV.add(new WorkspaceImpl(context, (Item) null, ws));
		}
		
		// The overflow flag is written back into the caller's argument object.
		sArg.setOverflow(wkResults.didOverflow());
		
		return retV;
	}
	
    public Collection searchWorkspacesRegardlessOfParent(com.torrono.cms.api.workteam.SearchArgument sArg, Collection sortOrder) throws WorkteamException 
    {
        Vector retV = new Vector();

        //build the jom search from our search
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
        
        String profileCondition = sArg.getProfileCondition();
        
        //search across all requested workspace types
        com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem[] requestedItems = sArg.getReturnedItems();  
        SearchHelper searchHelper = new SearchHelper();
        profileCondition = searchHelper.addWorkspaceTypeToCondition(requestedItems, profileCondition);  
        
        
        jomSearchArg.setCondition(profileCondition);
        jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
        jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());
        
        if ((sortOrder != null) && (sortOrder.size() > 0) )
        {
            // The array keeps the collection's iteration order. That order becomes the sort
            // priority. Each element must be an OrderCriteriaItem.
            SearchOrder[] searchOrder = new SearchOrder[sortOrder.size()];
            Iterator itOrder = sortOrder.iterator();
            int i = 0;
            while (itOrder.hasNext()) 
            {
                com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem oci = (com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem)itOrder.next();
                Long propSid = getJOMLibrary().getWorkspaceTypeDescription("BASE::WORKSPACE").getPropertyDescription(oci.getPropertyName()).getSID();
                SearchOrder so = new SearchOrder(propSid, oci.getIsAscending());
                searchOrder[i] = so;                
                i++;
            }            
            jomSearchArg.setSearchOrder(searchOrder);
        }
        
        //process returned properties
        if (sArg.getReturnedItems() != null)
        {
            //create a unique set of properties
            Set setOfPropertyNames = new HashSet();
            for (int i = 0; i < sArg.getReturnedItems().length; i++)
            {
                String propertyNames[] = sArg.getReturnedItems()[i].getPropertyTypes();
                if (propertyNames != null) 
                {
                    for (int j = 0; j < propertyNames.length; j++) 
                    {
                        setOfPropertyNames.add( propertyNames[j]);
                    }//for
                }//if
            }//for

            String propertyNames[] = new String[setOfPropertyNames.size()];
            Iterator itPropertynames = setOfPropertyNames.iterator();
            int i = 0;
            while (itPropertynames.hasNext()) 
            {
                propertyNames[i] = (String)itPropertynames.next();
                i++;
            }//while
            
            // propertyNames is never null here. If the set is empty, no return properties are set
            // at all.
            if (propertyNames != null && propertyNames.length > 0)
            {
                Long propertySids[] = new Long[propertyNames.length];

                for (int i1 = 0; i1 <propertyNames.length; i1++)
                {
                    String propertyName = propertyNames[i1];
                    Long propSid =getJOMLibrary().getWorkspaceTypeDescription("BASE::WORKSPACE").getPropertyDescription(propertyName).getSID();

                    propertySids[i1] = propSid;
                }

                jomSearchArg.setReturnProperties(propertySids);
            }
        }

        // The cast ties this method to the JOM implementation class. Any other implementation of
        // the JOM Library interface makes this throw ClassCastException.
        com.torrono.cms.t2.jom.impl.LibraryImpl jomLibImpl = (com.torrono.cms.t2.jom.impl.LibraryImpl)myJomLibrary;
        WorkspaceResults wkResults = jomLibImpl.searchWorkspacesRegardlessOfParent(jomSearchArg);

        Context context = new Context(this);

        for (int i = 0; i < wkResults.size(); i++)
        {
            com.torrono.cms.t2.jom.ifc.Workspace ws = wkResults.workspaceAt(i);
            Integer wsType = (Integer)ws.getPropertyValue("BASE::WORKSPACE_TYPE");
            
            //BASE::WORKSPACE_TYPE may not have been requested
            if (wsType == null)
            {
                throw new WorkteamException("BASE::WORKSPACE_TYPE must be requested");
            }
            
            // Results of any type other than the three workspace types are dropped without an
            // error.
            if (wsType != null && wsType.equals(WorkspaceImpl.DEFAULT_WORKSPACE))
            {
                WorkspaceImpl workSpace = new WorkspaceImpl(context, (Item) null, ws);
                retV.addElement(workSpace);
            }
            else if (wsType != null && wsType.equals(WorkspaceImpl.CATALOG_WORKSPACE))
            {
                CatalogImpl cat = new CatalogImpl(context, (Item) null, ws);
                retV.addElement(cat);
            }
            else if (wsType != null && wsType.equals(WorkspaceImpl.FACILITY_WORKSPACE))
            {
                retV.addElement(new FacilityImpl(context,ws));
            }
                
        }

        sArg.setOverflow(wkResults.didOverflow());

        return retV;
    }//searchWorkspacesRegardlessOfParent
	
    
    
    public CommonSearch createCommonSearch() throws WorkteamException
    {
        return new CommonSearchImpl(this);
        
    }
    
    
    public SearchExecuter getSearchExecuter(CommonSearch searchObject_) throws WorkteamException
    {
        SearchExecuter executer = null;
        
        //if only Workspace, Facility or Catalog types are returned, this is a workspace search
        if (searchObject_ != null
            && searchObject_.getReturnedItems().size()<4)
        {
            boolean bFoundOnlyWorkspaceTypes = true;
            boolean bFoundAtleastOneWsType = false;
            Collection returnedItems = searchObject_.getReturnedItems();     
            Iterator returnedItemsIterator = returnedItems.iterator();          
            while (returnedItemsIterator.hasNext()) 
            {            
                com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem sri = (com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem)returnedItemsIterator.next();   
                if (sri.getItemType().equals(Workspace.class)
                    ||  sri.getItemType().equals(Facility.class) 
                    ||  sri.getItemType().equals(Catalog.class))  
                {
                    bFoundAtleastOneWsType = true;
                }
                else
                {
                    bFoundOnlyWorkspaceTypes = false;
                }
            }//while
            // Both flags are needed. An empty returned-items collection leaves
            // bFoundAtleastOneWsType false and falls through to the common executer. One
            // non-workspace class, for example {Workspace, X}, also disqualifies the search.
            if (bFoundOnlyWorkspaceTypes && bFoundAtleastOneWsType)
            {
                executer = new WorkspaceSearchExecuter(searchObject_, this);
                return executer;
            }
        }
        
        // This check runs after the workspace test. A Report that returns only workspace classes
        // therefore gets a WorkspaceSearchExecuter, not a ReportExecuter. A null search object
        // returns null.
        if (searchObject_!=null && searchObject_ instanceof Report) 
        {
            Report report = (Report)searchObject_;
            executer = new ReportExecuter(report, this);
        }
        else if (searchObject_!=null)
        {
            executer = new CommonSearchExecuter(searchObject_, this);
        }
        return executer;
    }//getSearchExecuter
    
    
	
	// search methods

	public Collection search(LibrarySearchArgument arg) throws WorkteamException 
	{
		return this.search((com.torrono.cms.api.workteam.SearchArgument)arg);
	}

	public Collection search(com.torrono.cms.api.workteam.SearchArgument arg) throws WorkteamException 
	{
		// With no workspace SID set, an empty SID array is sent.
		return this.search(arg, null);

	}
	
	
	public Collection search(com.torrono.cms.api.workteam.SearchArgument arg, Set setOfWorkspaceSids_) throws WorkteamException 
	{
		Vector retV = new Vector();

		CustomCallParameters ccp = getJOMLibrary().createCustomCallParameters();

		//set a userspecified list of WSs to search
		Integer[] sidArray = null;
		if (setOfWorkspaceSids_ != null && setOfWorkspaceSids_.size()>0) 
		{
			sidArray = new Integer[setOfWorkspaceSids_.size()];
			Iterator itSids = setOfWorkspaceSids_.iterator();
			int i=0;
			while (itSids.hasNext()) 
			{
				sidArray[i] = (Integer)itSids.next();
				i++;
			}
		}
		else 
		{
			// An empty array is sent rather than null when no SID set is given.
			sidArray = new Integer[0];

		}

		ccp.setParameter("PotentialMatchWorkspaceSidList",sidArray);
			
		com.torrono.cms.api.workteam.SearchArgument.SearchReturnedItem[] items = arg.getReturnedItems();

		Vector sids = new Vector();	

		if (items!=null) 
		{
			ccp.setParameter("allObjectTypes", new Boolean(false));

			CustomCallParameters[] objectTypes = new CustomCallParameters[items.length];

			for (int i = 0; i < items.length; i++) 
			{
				objectTypes[i] = getJOMLibrary().createCustomCallParameters();
				String code = findTypeCodeBasedOnItemClass(items[i].getItemType());
				int codeInt;
				String contentSpecificCondition = null;
							    
				// Only the codes D, C and V are accepted, mapped to 1, 2 and 4. Only C items pass
				// their own profile condition as TypeSpecificCondition. Any other code aborts the
				// search.
				if (code.equals("D")) 
					codeInt = 1;
				else if (code.equals("C")) 
				{
					codeInt = 2;
					contentSpecificCondition = items[i].getProfileCondition();
				}					
				else if (code.equals("V")) 
					codeInt = 4;
				else
					throw new WorkteamException("Invalid class type: " + items[i].getItemType());
					
				TypeDescription td = findTypeBasedOnItemClass(items[i].getItemType());

				if (contentSpecificCondition!=null) 
				{
					objectTypes[i].setParameter("TypeSpecificCondition", contentSpecificCondition );
				}
					
				objectTypes[i].setParameter("type", new Integer(codeInt));
				objectTypes[i].setParameter("typeSID", td.getSID());	
					
				String properties[] = items[i].getPropertyTypes();
					
				if (properties!=null) 
				{
					// Property SIDs from all items go into one shared list, and duplicates are
					// kept.
					for (int j = 0; j < properties.length; j++)
						sids.addElement(td.getPropertyDescription(properties[j]).getSID());			
				}					
			}
				
			ccp.setParameter("objectTypes", objectTypes);
		}
		else 
		{
			// One big object type...
			ccp.setParameter("allObjectTypes", new Boolean(true));
		}

		// If no item names any property, or items is null, only common properties are requested.
		if (sids.size() == 0)
			ccp.setParameter("returnCommonPropertiesOnly", new Boolean(true));
		else 
		{
			ccp.setParameter("returnCommonPropertiesOnly", new Boolean(false));
			ccp.setParameter("returnPropertySIDs", (Long[])sids.toArray(new Long[sids.size()]));
		}

		if (arg.getProfileCondition() != null) 
			ccp.setParameter("profileCondition", arg.getProfileCondition());

		if (arg.getFullTextCondition() != null) 
			ccp.setParameter("fullTextCondition", arg.getFullTextCondition());

		if (arg.getItemsToSkip() != null) 
			ccp.setParameter("rowsToSkip", arg.getItemsToSkip());

		if (arg.getItemsToReturn() != null) 
			ccp.setParameter("rowsToReturn", arg.getItemsToReturn());

		ccp.setParameter("oneLevelOnly", Boolean.FALSE);

		// getFullTextMatching must not return null.
		ccp.setParameter("FTS_APPLICANTS", new Integer(arg.getFullTextMatching().getType()));

		Container argParent  = arg.getSearchParent();
		// A missing parent and a Workspace parent both send 0. Any other container must be a
		// ContainerImpl so that its SID can be read.
		if (argParent==null || (  argParent instanceof Workspace ))
		{
		    ccp.setParameter("parentSID",new Integer(0));
		}
		else
		{
		    ccp.setParameter("parentSID",((ContainerImpl)argParent).getSID());
		}
			
		Long mdaSidList[] = null;

		// getMdaTypesToSearch must not return null. Each name is tried as a metadata type first
		// and then as a category type. Its table SID is sent.
		if (arg.getMdaTypesToSearch().size() > 0) 
		{
			Collection types = arg.getMdaTypesToSearch();
				
			mdaSidList = new Long[types.size()];

			Iterator stringIterator = types.iterator();
				
			int i = 0;
    			while (stringIterator.hasNext()) 
    			{
    				String type = (String)stringIterator.next();
    				    				
				TypeDescription td = null;
				try
				{
					td = getJOMLibrary().getMetadataTypeDescription(type);
				} 
				catch (NoSuchTypeException e)
				{
					td = getContext().getJOMLibrary().getCategoryTypeDescription(type);
					
					if (td == null)
					{
						throw new WorkteamException("MDA Type to search for could not be found.  -- " + type);
					}
				}
				
				if (td == null)
					throw new WorkteamException("MDA Type to search for could not be found.  -- " + type);
					
    				mdaSidList[i] = td.getTableSID();
    				i++;
        		}
		} 
		else 
			mdaSidList = new Long[0];

		ccp.setParameter("MdaTypesForReverseLookup", mdaSidList);
		ccp.setParameter("workspaceCondition", arg.getWorkspaceCondition());
		
		// hard code to 1
		Integer clientVersion = new Integer(1);
		ccp.setParameter("ClientVersionNumber", clientVersion);
			
		CustomCallResults ccr = getJOMLibrary().customCall(new Integer(-1), "com.torrono.cms.t1.service.compositebeans.workteam.allworkspacefiltersearch", "CmsAllWorkspaceFilterSearchBean", ccp);
			
		// resultSet holds the matched workspaces. parentSet holds the facilities that the parent
		// lookup below searches first.
		CustomCallResults[] ccrResults = ccr.getCustomCallResultsArray("resultSet");
		
		CustomCallResults[] ccrParents = ccr.getCustomCallResultsArray("parentSet");
				
		Vector resultsV = new Vector();
		Vector facilityV = new Vector();
		Context context = new Context(this);
		
		for (int i = 0; i < ccrParents.length; i ++)
		{
			com.torrono.cms.t2.jom.ifc.Workspace jomWS = ccrParents[i].getWorkspaceResult(getJOMLibrary(), "workspaceResults");

			facilityV.add(new FacilityImpl(context, jomWS));
		}
				
		// All results are collected before the parent lookup. A result can then find its parent
		// among the results in either order, not only among earlier entries.
		for (int j = 0; j < ccrResults.length; j++) 
		{
			com.torrono.cms.t2.jom.ifc.Workspace jomResultWS = ccrResults[j].getWorkspaceResult(getJOMLibrary(), "workspaceResults");
			
			resultsV.add(jomResultWS);
		}
		
		for (int i = 0; i < ccrResults.length; i++) 
		{
			com.torrono.cms.t2.jom.ifc.Workspace jomWS = ccrResults[i].getWorkspaceResult(getJOMLibrary(), "workspaceResults");
	
			Integer wsType = (Integer)jomWS.getPropertyValue("BASE::WORKSPACE_TYPE");

			//retrieve the parent ID
			
			Integer parentSID = (Integer)jomWS.getPropertyValue("BASE::PARENT_WORKSPACE_RSID");
			
			// A result with no parent SID, or a parent SID of 0, is wrapped as a facility and
			// skips the type check below.
			if (parentSID == null || parentSID.intValue() == 0)
			{
				//if parent is null, this has to be a facility
				retV.add(new FacilityImpl(context, jomWS));
				continue;
			}		
			
			//find parent facility
			
			Facility facility = null;
			
			// The parent is looked up in parentSet first and then among the results. A linear scan
			// each time makes this quadratic in the result count.
			Iterator iter = facilityV.iterator();
			
			while (iter.hasNext())
			{
				FacilityImpl facilityImpl = (FacilityImpl)iter.next();
				
				if (facilityImpl.getSID().equals(parentSID))
				{
					facility = facilityImpl;
					break;
				}
			}
			
			if (facility == null)
			{
				//parent could have been the results of our search.
				//look for it.
				
				for (iter = resultsV.iterator(); iter.hasNext(); )
				{
					com.torrono.cms.t2.jom.ifc.Workspace wsImpl = (com.torrono.cms.t2.jom.ifc.Workspace)iter.next();
					
					Integer sid = (Integer)wsImpl.getPropertyValue("BASE::SID");
					
					if (sid.equals(parentSID))
					{
						facility = new FacilityImpl(context, wsImpl);

						break;
					}
				}

			}
			
			if (facility == null)
			{
				// parentSID is non-null here because null parents were handled by the continue
				// above.
				throw new WorkteamException("Internal error (library search) - no facility found for returned workspace -- " + parentSID.intValue());
			}
			
			// Parented results that are neither default nor catalog workspaces are left out of the
			// returned collection.
			if (wsType.equals(WorkspaceImpl.DEFAULT_WORKSPACE))
			{
				Workspace womWs = new WorkspaceImpl(context, facility, jomWS);
				retV.add(womWs);
			}
			else if (wsType.equals(WorkspaceImpl.CATALOG_WORKSPACE))
				retV.add(new CatalogImpl(context, facility, jomWS));
		}

		return retV;
	}
	
	
	/*
	 * types
	 */
	
	public com.torrono.cms.api.workteam.TypeDescription getItemTypeDescription(Class itemClass) throws WorkteamException
	{
        return new TypeDescriptionImpl(this, findTypeBasedOnItemClass(itemClass)); 
	}
	
    public com.torrono.cms.api.workteam.TypeDescription getItemTypeDescriptionByObjectId(ObjectId objId) throws WorkteamException
    {
        // The type is resolved by going from the dictionary's full name, to the item class, and
        // then to the type description.
        String typeName = objId.getDictionaryName().getFullName();
        return getItemTypeDescription(findClassBasedOnItemType(typeName));
    }

    /**
     * Fetch the workspaces and catalogs with the given object ids. Ids of
     * other object types are ignored.
     */
    public Collection getWorkspacesById(Collection ids) throws WorkteamException {
        Vector retV = new Vector();
        if (ids.size() > 0) {
            StringBuffer fStrBuf = new StringBuffer("BASE::SID IN (");
            StringBuffer wStrBuf = new StringBuffer("BASE::SID IN (");
            boolean first = true;
            Iterator iter = ids.iterator();
            while (iter.hasNext()) {
                String id = (String) iter.next();
                String typeStr = ObjectIdImpl.getObjectType(id);
                if (!typeStr.equals("BASE::WORKSPACE") && !typeStr.equals("APP::CATALOG")) {
                    continue;
                }
                if (!first) {
                    fStrBuf.append(',');
                    wStrBuf.append(',');
                }
                first = false;
                fStrBuf.append(ObjectIdImpl.getSID(ObjectIdImpl.getParentObjectId(id)));
                wStrBuf.append(ObjectIdImpl.getSID(id));
            }
            fStrBuf.append(')');
            wStrBuf.append(')');
            // find the parent facilities first, then search each of them for the workspaces
            com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
            sArg.setProfileCondition(fStrBuf.toString());
            Collection fColl = searchFacilities(sArg);
            sArg = new com.torrono.cms.api.workteam.SearchArgument();
            sArg.setProfileCondition(wStrBuf.toString());
            iter = fColl.iterator();
            while (iter.hasNext()) {
                Facility facility = (Facility) iter.next();
                Collection wColl = facility.searchWorkspaces(sArg);
                retV.addAll(wColl);
            }
            return retV;
        }
        return retV;
    }

    /**
     * Fetch the facilities with the given object ids. Ids of other object
     * types are ignored.
     */
    public Collection getFacilitiesById(Collection ids) throws WorkteamException {
        Collection fColl = new Vector();
        if (ids.size() > 0) {
            StringBuffer fStrBuf = new StringBuffer("BASE::SID IN (");
            boolean first = true;
            Iterator iter = ids.iterator();
            while (iter.hasNext()) {
                String id = (String) iter.next();
                String typeStr = ObjectIdImpl.getObjectType(id);
                if (typeStr.equals("APP::FACILITY")) {
                    if (!first) {
                        fStrBuf.append(',');
                    }
                    first = false;
                    fStrBuf.append(ObjectIdImpl.getSID(id));
                }
            }
            fStrBuf.append(')');
            com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
            sArg.setProfileCondition(fStrBuf.toString());
            fColl = searchFacilities(sArg);
            return fColl;
        }
        return fColl;
    }

    public User getUserByLoginId(String loginID) throws WorkteamException {
        User user = null;
        SearchArgument sArg = new SearchArgument();
        sArg.setCondition(
            new StringBuffer()
                    .append("BASE::DOMAIN = null AND BASE::UID = \"")
                    .append(loginID.toUpperCase())
                    .append("\"")
                    .toString());
        TrusteeResults tResults = myJomLibrary.searchTrustees(sArg);
        if (tResults.size() > 0) {
            user = (User)TrusteeImpl.getItTrustee(new Context(this),tResults.trusteeAt(0));
        }
        return user;
    }

    public User getUserByLoginId(String domainID, String loginID)
            throws WorkteamException {
        User user = null;
        SearchArgument sArg = new SearchArgument();
        sArg.setCondition(
            new StringBuffer()
                    .append("BASE::DOMAIN = \"")
                    .append(domainID.toUpperCase())
                    .append("\"")
                    .append(" AND ")
                    .append("BASE::UID = \"")
                    .append(loginID.toUpperCase())
                    .append("\"")
                    .toString());
        TrusteeResults tResults = myJomLibrary.searchTrustees(sArg);
        if (tResults.size() > 0) {
            user = (User)TrusteeImpl.getItTrustee(new Context(this),tResults.trusteeAt(0));
        }
        return user;
    }

    public User getLoggedOnUser() throws WorkteamException {
        User retUser = null;
        Trustee jomTrustee = myJomLibrary.getLoggedOnTrustee();
        if (jomTrustee != null) {
            retUser = (User)TrusteeImpl.getItTrustee(new Context(this),jomTrustee);
        }
        return retUser;
    }
    
    public Class getObjectTypeById(String objID) throws WorkteamException {
        return ObjectIdImpl.getObjectTypeById(objID);
    }
        
    /* do not call this method */
    public String getParentObjectId(String objID) throws WorkteamException {
        // This is no longer supported
        throw new WorkteamException("Method no longer supported");
    }

    public String getWorkspaceId(String objID) throws WorkteamException {
        ObjectId oid;
        for (oid = new ObjectId(objID);oid != null;oid = oid.getParent())
        {
            if(oid.isWorkspaceId() || oid.isCatalogId() || oid.isFacilityId())
                  break;
        }
        return oid == null ? null : oid.toString();
    }

    public TrusteeContainer getRootTrustee() throws WorkteamException {
        TrusteeContainer root = null;
        root = (TrusteeContainer)TrusteeImpl.getItTrustee(new Context(this), myJomLibrary.getDirectoryRoot());
        return root;
    }

    public Realm createRealm() throws WorkteamException {
        Trustee newTrustee = myJomLibrary.createTrustee();
                newTrustee.setPropertyValue(
            "BASE::PARENT_TRUSTEE_RSID",
            myJomLibrary.getDirectoryRoot().getSID());
        newTrustee.setPropertyValue(
            "BASE::DIT_CLASS",
            new Integer(com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.REALMCLASS.getType()));
        return (Realm) TrusteeImpl.getItTrustee(new Context(this), newTrustee);
    }

    /**
     * Perform a search on the trustee table.
     *
     * @param searchArgument contains the profile condition
     * @return a collection of Trustee objects(Com.imanage.cms.api.workteam.Trustee)
     * @exception WorkteamException when the member collection can't be
     * constructed
     * @see
     * com.torrono.cms.api.workteam.impl.TrusteeImpl
     * @see com.torrono.cms.api.workteam.impl.Context
     */
    public Collection searchTrustees(
        com.torrono.cms.api.workteam.SearchArgument searchArgument)
        throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg =
            new com.torrono.cms.t2.jom.ifc.SearchArgument();
        jomSearchArg.setCondition(searchArgument.getProfileCondition());
        jomSearchArg.setFullTextCondition(searchArgument.getFullTextCondition());
        jomSearchArg.setItemsToReturn(searchArgument.getItemsToReturn());
        jomSearchArg.setItemsToSkip(searchArgument.getItemsToSkip());

        if (searchArgument instanceof MetadataSearchArgument) {
            MetadataSearchArgument mdSearchArgument =
                (MetadataSearchArgument) searchArgument;
            jomSearchArg.setSearchOnlyEnabledMetadata(
                mdSearchArgument.getSearchOnlyEnabledMetadata());
        }

        if (!searchArgument.getOrderBy().equals("")) {
            Long propSid =
                this
                    .getJOMLibrary()
                    .getTrusteeTypeDescription("BASE::TRUSTEE")
                    .getPropertyDescription(
                    searchArgument.getOrderBy())
                    .getSID();
            SearchOrder sOrder = new SearchOrder(propSid, true);
            jomSearchArg.setSearchOrder(new Object[] { sOrder });
        }
        TrusteeResults tr = myJomLibrary.searchTrustees(jomSearchArg);
        TrusteeResultListImpl finalResults =
            new TrusteeResultListImpl(new Context(this), tr);
        return finalResults;

    }

    public List getTrusteeSidsFromReplicationIds(List lstOfRepIDs_)
        throws WorkteamException {
        List lstResults = new LinkedList();
        if (lstOfRepIDs_ == null || lstOfRepIDs_.size() == 0)
            return lstResults;
        Integer workspaceSid =
            com.torrono.cms.t2.jom.ifc.Item.NULL_SID;

        CustomCallParameters ccp = myJomLibrary.createCustomCallParameters();

        String[] replicationIds = new String[lstOfRepIDs_.size()];

        for (int i = 0; i < lstOfRepIDs_.size(); i++)
        {
            String repId = (String)lstOfRepIDs_.get(i);
            replicationIds[i] = repId;
        }

        ccp.setParameter("trusteeReplicationIds", replicationIds);

        CustomCallResults ccr =
            myJomLibrary.customCall(
                workspaceSid,
                "com.torrono.cms.t1.service.compositebeans.workteam.rootedsearch",
                "CmsGetTrusteeSidsFromReplicationIdsBean",
                ccp);

        Integer[] sids = ccr.getIntegerArrayResults("trusteeSids");

        for (int i = 0; i < sids.length; i++) {
            lstResults.add(sids[i]);
        }

        return lstResults;
    }

    /**
     * Perform a full text search on the trustee table.
     *
     * @param   searchArgument_ contains the full text condition
     * @param   trusteeTypes_ contains a set of Trustee types
     * @return a collection of Trustee objects(Com.imanage.cms.api.workteam.Trustee)
     * @exception WorkteamException when the member collection can't be
     * constructed
     * @see
     * com.torrono.cms.api.workteam.impl.TrusteeImpl
     * @see com.torrono.cms.api.workteam.impl.Context
     */

    public Collection searchTrusteesByFullText(
        com.torrono.cms.api.workteam.SearchArgument searchArgument_,
        Collection trusteeTypes_)
        throws WorkteamException {

        CustomCallParameters ccp = myJomLibrary.createCustomCallParameters();

        if (searchArgument_.getFullTextCondition() != null) {
            ccp.setParameter(
                "FULL_TEXT_CONDITION",
                searchArgument_.getFullTextCondition());
        }


        ccp.setParameter("FILTER_MEMBERS",
                         new Boolean(false));

        ccp.setParameter(
            "FTS_RESULT_SIZE",
            searchArgument_.getItemsToReturn());
            
        

        Integer[] types = new Integer[trusteeTypes_.size()];
        Iterator itTrusteeTypes = trusteeTypes_.iterator();
        int i = 0;
        while (itTrusteeTypes.hasNext())
        {
            com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass type =
                (com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass) itTrusteeTypes.next();
            types[i] = new Integer(type.getType());
            i++;
        }

        ccp.setParameter("TRUSTEE_TYPES", types);

        Integer workspaceSid =
            com.torrono.cms.t2.jom.ifc.Item.NULL_SID;
        CustomCallResults ccr =
            myJomLibrary.customCall(
                workspaceSid,
                "com.torrono.cms.t1.service.compositebeans.workteam.searchworkspacemembers",
                "CmsFullTextTrusteeSearchBean",
                ccp);

        Boolean didFTSMatchesOverflow =
            ccr.getBooleanResult("FTS_OVERFLOW");

        Trustee[] jomTrustees =
            ccr.getTrusteeResults(myJomLibrary, workspaceSid, "RESULT_TRUSTEES");

        TrusteeResultListImpl finalResults =
            new TrusteeResultListImpl(
                new Context(this),
                jomTrustees,
                didFTSMatchesOverflow.booleanValue());
        return finalResults;

    }

    /**
     * Fetch a specified Trustee by replication ID
     *
     * @param replicationID_  The replication ID
     * @return com.torrono.cms.api.workteam.Trustee
     * @exception WorkteamException
     */
    public com.torrono.cms.api.workteam.Trustee
      getTrusteeByReplicationID(String replicationID_) throws WorkteamException
    {
      Trustee trustee =
        myJomLibrary.getTrusteeByReplicationId(replicationID_);
      return TrusteeImpl.getItTrustee(new Context(this), trustee) ;
    }

    /**
     * Fetch a specified Trustee by Trustee SID
     *
     * @param trusteeSID  The Trustee SID
     * @return com.torrono.cms.api.workteam.Trustee
     * @exception WorkteamException
     */
    public com.torrono.cms.api.workteam.Trustee
      getTrustee(Integer trusteeSID) throws WorkteamException
    {
      Trustee trustee = myJomLibrary.getTrustee(trusteeSID);
      return TrusteeImpl.getItTrustee(new Context(this), trustee) ;
    }

    public String getName() throws WorkteamException {
        return myJomLibrary.getLibraryName();
    }

    private void initContext() throws WorkteamException
    {
        if (globalContext==null)
            globalContext = new Context(this);
    }

    public com.torrono.cms.api.workteam.TypeDescription getMetadataTypeDescription(String typeName)
        throws WorkteamException {
        return new TypeDescriptionImpl(
            this,
            myJomLibrary.getMetadataTypeDescription(typeName));
    }

    public Metadata createMetadata(String typeName)
        throws WorkteamException {
        return MetadataImpl.create(this, typeName);
    }

    public Collection searchMetadata(
        String typeName,
        com.torrono.cms.api.workteam.SearchArgument search)
        throws WorkteamException {
        MetadataResults mdResults = searchMetaTable(typeName, search);

        Vector realResults = new
            Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++)
        {
            realResults.add(
                new MetadataImpl(this, mdResults.metadataAt(i)));
        }

        search.setOverflow(mdResults.didOverflow());
        return realResults;
    }

    public void deleteMetadata(
        Metadata item)
        throws WorkteamException {

        MetadataImpl myMetaImpl = (MetadataImpl) item;
        myMetaImpl.delete();
    }
    
    public Metadata getMetadata(String typeName, Integer metadataSID)
        throws WorkteamException{
        Metadata retMD = null;
        Vector sidV = new Vector();
        sidV.add(metadataSID);
        Collection mdColl = MetadataImpl.fetchMetadata(this.getContext(), typeName,sidV);
        if(mdColl.size() > 0){
            retMD = (Metadata)mdColl.iterator().next();
        }
        return retMD;
    }

    public com.torrono.cms.api.workteam.TypeDescription getMetadataRelationshipTypeDescription(String typeName)
        throws WorkteamException {
        return new TypeDescriptionImpl(this, myJomLibrary.getMetadataRelationshipTypeDescription(typeName));
    }

    public MetadataRelationship createMetadataRelationship(String typeName)
        throws WorkteamException {
        return MetadataRelationshipImpl.create(this, typeName);
    }

    public Collection searchMetadataRelationships(
        String typeName,
        com.torrono.cms.api.workteam.SearchArgument search)
        throws WorkteamException {
        MetadataRelationshipResults mdResults =
            searchMetaRelationshipTable(typeName, search);

        Vector realResults = new Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++)
        {
            realResults.add(
                new MetadataRelationshipImpl(this, mdResults.metadataRelationshipAt(i)));
        }

        search.setOverflow(mdResults.didOverflow());
        return realResults;
    }

    public void deleteMetadataRelationship(
        MetadataRelationship item)
        throws WorkteamException {
        MetadataRelationshipImpl myMetaRelationshipImpl =
            (MetadataRelationshipImpl) item;
        myMetaRelationshipImpl.delete();
    }

    public MetadataRelationship getMetadataRelationship(
        String typeName,
        Integer metadataRelationshipSID)
        throws WorkteamException {
        TypeDescriptionImpl metadataRelationshipType =
            (TypeDescriptionImpl) getMetadataRelationshipTypeDescription(typeName);
        return new MetadataRelationshipImpl(
            this,
            myJomLibrary.getMetadataRelationship(
                metadataRelationshipType.getSID(),
                metadataRelationshipSID));
    }

    public void deleteSecurityPolicy(SecurityPolicy securityPolicy)
        throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.SecurityPolicy sp =
            ((SecurityPolicyImpl) securityPolicy).getJOMSecurityPolicy();
        sp.delete();
    }

    public void resetCache() throws WorkteamException {
    }


    public Session getSession() {
        return mySession;
    }

    public ApplicationFormat createApplicationFormat()
        throws WorkteamException {
        initContext();
        return ApplicationFormatImpl.create(globalContext);
    }

    public void deleteApplicationFormat(ApplicationFormat applicationFormat)
        throws WorkteamException {
        ((ApplicationFormatImpl) applicationFormat).delete();
    }

    public Collection getApplicationFormat(String name)
        throws WorkteamException {
        com.torrono.cms.api.workteam.SearchArgument searchArgument =
            new com.torrono.cms.api.workteam.SearchArgument();
        searchArgument.setProfileCondition(
            new StringBuffer("BASE::NAME = \"")
                .append(name)
                .append("\"")
                .toString());
        MetadataResults mdResults =
            searchMetaTable("BASE::APP_FORMAT", searchArgument);

        Vector realResults = new Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++)
        {
            realResults.add(new ApplicationFormatImpl(this, mdResults.metadataAt(i)));
        }

        return realResults;
    }

    public ApplicationFormat getApplicationFormat(Integer sid)
        throws WorkteamException {
        TypeDescriptionImpl metadataType =
            (TypeDescriptionImpl) getMetadataTypeDescription("BASE::APP_FORMAT");

        return new ApplicationFormatImpl(this,  myJomLibrary.getMetadata(metadataType.getSID(), sid));
    }

    public Collection getAllApplicationFormats() throws WorkteamException
    {
        MetadataResults mdResults =
            searchMetaTable("BASE::APP_FORMAT", new com.torrono.cms.api.workteam.SearchArgument());

        Vector realResults = new Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++)
        {
            realResults.add(new ApplicationFormatImpl(this, mdResults.metadataAt(i)));
        }

        return realResults;
    }

    public RetentionRule createRetentionRule()
        throws WorkteamException {
        initContext();
        return RetentionRuleImpl.create(globalContext);
    }

    public Collection searchRetentionRules(com.torrono.cms.api.workteam.SearchArgument searchArg) throws WorkteamException {
        MetadataResults mdResults =
            searchMetaTable("BASE::RETENTION_RULE", searchArg);

        Vector realResults = new Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++) {
            realResults.add(new RetentionRuleImpl(this, mdResults.metadataAt(i)));
        }
        searchArg.setOverflow(mdResults.didOverflow());
        return realResults;
    }

    public Collection getAllRetentionRules() throws WorkteamException
    {
        return searchRetentionRules(new com.torrono.cms.api.workteam.SearchArgument());
    }

    public LegalHold createLegalHold() throws WorkteamException {
        initContext();
        return LegalHoldImpl.create(globalContext);
    }

    public Collection searchLegalHolds(com.torrono.cms.api.workteam.SearchArgument searchArg) throws WorkteamException {
        MetadataResults mdResults = searchMetaTable("BASE::LEGAL_HOLD", searchArg);

        Vector realResults = new Vector(mdResults.size());

        for (int i=0; i < mdResults.size(); i++) {
            realResults.add(new LegalHoldImpl(this, mdResults.metadataAt(i)));
        }
        searchArg.setOverflow(mdResults.didOverflow());
        return realResults;
    }

    public Collection getAllLegalHolds() throws WorkteamException {
        return searchLegalHolds(new com.torrono.cms.api.workteam.SearchArgument());
    }

    public ActivityType getActivityType(String id) throws WorkteamException {
        return this.getActivityType(new Integer(id));
    }

    public ActivityType createActivityType(String description) throws WorkteamException{
        ActivityType retType = ActivityTypeImpl.create(new Context(this));
        retType.setDescription(description);
        return retType;
    }

    public ActivityType createActivityType() throws WorkteamException{
        return ActivityTypeImpl.create(new Context(this));
    }

    private MetadataResults searchMetaTable(String typeName, com.torrono.cms.api.workteam.SearchArgument search)
        throws WorkteamException {
        TypeDescriptionImpl metadataType = (TypeDescriptionImpl)getMetadataTypeDescription(typeName);
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
        jomSearchArg.setCondition(search.getProfileCondition());
        jomSearchArg.setFullTextCondition(search.getFullTextCondition());
        jomSearchArg.setItemsToReturn(search.getItemsToReturn());
        jomSearchArg.setItemsToSkip(search.getItemsToSkip());

        // only the first order criteria item is used
        Collection orderColl = search.getOrderCriteria();
        if (orderColl.size() > 0) {
            com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem orderBy =
                (com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem)orderColl.iterator().next();
            Long propSid =
                metadataType.getJomTypeDescription().getPropertyDescription(orderBy.getPropertyName())
                    .getSID();
                com.torrono.cms.t2.jom.ifc.SearchOrder sOrder = new com.torrono.cms.t2.jom.ifc.SearchOrder(propSid, orderBy.getIsAscending());
            jomSearchArg.setSearchOrder(new Object[] {sOrder});
        }

        // order by propertyName, ascending
        if (!search.getOrderBy().equals("")) {
            Long propSid =
                metadataType.getJomTypeDescription().getPropertyDescription(search.getOrderBy())
                    .getSID();
            com.torrono.cms.t2.jom.ifc.SearchOrder sOrder = new com.torrono.cms.t2.jom.ifc.SearchOrder(propSid, true);
            jomSearchArg.setSearchOrder(new Object[] { sOrder });
        }

        return myJomLibrary.searchMetadata(metadataType.getSID(), jomSearchArg);
    }

    private MetadataRelationshipResults searchMetaRelationshipTable(String typeName, com.torrono.cms.api.workteam.SearchArgument search)
        throws WorkteamException {
        TypeDescriptionImpl metadataRelationshipType =
            (TypeDescriptionImpl) getMetadataRelationshipTypeDescription(typeName);
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
        jomSearchArg.setCondition(search.getProfileCondition());
        jomSearchArg.setFullTextCondition(search.getFullTextCondition());
        jomSearchArg.setItemsToReturn(search.getItemsToReturn());
        jomSearchArg.setItemsToSkip(search.getItemsToSkip());
        // order by propertyName, ascending
        if (!search.getOrderBy().equals("")) {
            Long propSid =
                metadataRelationshipType.getJomTypeDescription().getPropertyDescription(search.getOrderBy())
                    .getSID();
            com.torrono.cms.t2.jom.ifc.SearchOrder sOrder = new com.torrono.cms.t2.jom.ifc.SearchOrder(propSid, true);
            jomSearchArg.setSearchOrder(new Object[] { sOrder });
        }

        return myJomLibrary.searchMetadataRelationship(metadataRelationshipType.getSID(), jomSearchArg);
    }
   private LibraryObjectCache _objectCache = new LibraryObjectCache(this);
   /** Items-to-return value that asks for all records. */
   private static final Integer ALL_RECORDS = new Integer(0);




   public ActivityType getActivityType(Integer sid)
         throws WorkteamException
      {
      TypeDescriptionImpl td = (TypeDescriptionImpl)getMetadataTypeDescription("APP::ACTIVITY_TYPE");

      return new ActivityTypeImpl(this, myJomLibrary.getMetadata(td.getSID(), sid));
      }

   public java.util.Collection getAllActivityTypes()
         throws WorkteamException
      {
      com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
      sArg.setItemsToReturn(new Integer(0));

      MetadataResults results = searchMetaTable("APP::ACTIVITY_TYPE", sArg);
      Vector ActivityTypes = new Vector(results.size());

      for (int i = 0; i < results.size(); i++)
         ActivityTypes.add(new ActivityTypeImpl(this,results.metadataAt(i)));

      return ActivityTypes;
      }

   public LocaleString getLocaleString(Integer sid)
         throws WorkteamException
      {
      TypeDescriptionImpl td = (TypeDescriptionImpl)getMetadataTypeDescription("BASE::LOCALE_STRING");

      return new LocaleStringImpl(this, myJomLibrary.getMetadata(td.getSID(), sid));
      }

    /** Creates a NotificationEventType in the library. */
    public NotificationEventType createNotificationEventType(String name) throws WorkteamException
        {
        NotificationEventType retEventType = NotificationEventTypeImpl.create(new Context(this));

        retEventType.setName(name);

        return retEventType;
        }

    /** Returns a NotificationEventType with the specified name.
     * @param name the name of the <code>NotificationEventType</code> to fetch
     * @return the <code>NotificationEventType</code> with the specified name, null if there is no
     * <code>NotificationEventType</code> with the specified name.
     * @exception WorkteamException
     */
    public NotificationEventType getNotificationEventType(String name) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args = new com.torrono.cms.api.workteam.SearchArgument();
        NotificationEventType type = null;

        args.setProfileCondition("BASE::EVENT_NAME = \"" + name + "\"");
        MetadataResults results = searchMetaTable("BASE::NOTIFICATION_EVENT_TYPE", args);
        if (results.size() > 0)
            type = new NotificationEventTypeImpl(this, results.metadataAt(0));

        return type;
        }


    /** Returns a NotificationEventType based on its sid.
     * @param sid the sid of the <code>NotificationEventType</code> to fetch
     * @return the <code>NotificationEventType</code> with the specified sid
     * @exception WorkteamException
     */
    public NotificationEventType getNotificationEventType(Integer sid) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args = new com.torrono.cms.api.workteam.SearchArgument();
        args.setProfileCondition("BASE::SID = " + sid);
        MetadataResults results = searchMetaTable("BASE::NOTIFICATION_EVENT_TYPE", args);

        if (results.size() == 1)
            return new NotificationEventTypeImpl(this, results.metadataAt(0));
        else
            throw new WorkteamException("Invalid sid.");
        }


    /** Returns all the notification event types.
     * @return the <code>NotificationEventType</code>s of current library
     * @exception WorkteamException
     */
    public java.util.Collection getAllNotificationEventTypes() throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
        sArg.setItemsToReturn(new Integer(0));

        MetadataResults results = searchMetaTable("BASE::NOTIFICATION_EVENT_TYPE", sArg);
        Vector events = new Vector(results.size());

        for (int i = 0; i < results.size(); i = i + 1)
            {
            events.add(new NotificationEventTypeImpl(this, results.metadataAt(i)));
            }

        return events;
        }

    /** Creates a LocaleString object in the library.
     * @param locale the locale(language and region combination) that this LocaleString object is to be created for.
     * @param provider the provider that owns the LocaleString object
     * @param subsystem the subsystem within this provider
     * @param tag the tag that identifies a specific string for this locale, provider, and subsystem
     * @return the <code>LocaleString</code> with created.
     * @exception WorkteamException
     */
    public LocaleString createLocaleString(Locale locale, String provider,
            String subsystem, String tag) throws WorkteamException
        {
        LocaleString retLocaleStr = LocaleStringImpl.create(new Context(this));

        retLocaleStr.setLocale(locale);
        retLocaleStr.setProvider(provider);
        retLocaleStr.setSubsystem(subsystem);
        retLocaleStr.setTag(tag);

        return retLocaleStr;
        }

    /**
     * Searches for the LocaleStrings resource strings that are defined in the library by using the specified
     * SearchArgument.  The search is limited to the audit log strings of the "imanage" provider.
     * @param sArgs contains the search filter
     * @return a <code>Collection</code> that contains the resultant LocaleStrings record.
     * @throws WorkteamException
     */
    public Collection searchLocaleStrings(com.torrono.cms.api.workteam.SearchArgument sArgs) throws WorkteamException
        {
        Vector retV = new Vector();

        // Restrict the query to the audit log strings of the "imanage" provider.

        String newCondition = "BASE::SUB_SYSTEM = \"auditlog\" AND BASE::PROVIDER = \"imanage\"";
        String condition = sArgs.getProfileCondition();
        if (condition.length() > 0)
            newCondition = newCondition + " AND " + condition;

        sArgs.setProfileCondition(newCondition);

        MetadataResults results = searchMetaTable("BASE::LOCALE_STRING", sArgs);

        for (int i = 0; i < results.size(); i = i + 1)
            retV.add(new LocaleStringImpl(this, results.metadataAt(i)));

        return retV;
        }

    /**
     * Returns all the Privileges defined in the library. The Privilege object contains the
     * information on the name, description, and privilege type.
     * @return the Privileges defined in the library
     * @throws WorkteamException
     */
    public Collection getAllPrivileges() throws WorkteamException
        {
        Collection allPrivs = myJomLibrary.getAllPrivileges();
        Vector womPrivs = new Vector(allPrivs.size());

        for (Iterator myIter = allPrivs.iterator(); myIter.hasNext();)
            {
            womPrivs.add(new PrivilegeImpl(new Context(this),(Privilege)myIter.next()));
            }

        return womPrivs;
        }

    /**
     * Returns the Privilege object that represents a specific privilege in the system.
     * @param privilegeType the type of the privilege to fetch
     * @return a Privilege object for the specified privilege type
     * @throws WorkteamException
     */
    public com.torrono.cms.api.workteam.Privilege getPrivilegeByType(
            com.torrono.cms.api.workteam.Privilege.PrivilegeTypes privilegeType)
            throws WorkteamException
        {
        return new PrivilegeImpl(new Context(this), myJomLibrary.getPrivilege(new Long(privilegeType.getCode())));
        }

    public com.torrono.cms.api.workteam.Privilege getPrivilegeByType(long privilegeType)
            throws WorkteamException
        {
        return new PrivilegeImpl(new Context(this), myJomLibrary.getPrivilege(new Long(privilegeType)));
        }

    /**
     * Checks the given password with the library. A library session is checked as the system user.
     * @param password the password to check
     * @return the result of the check
     * @throws WorkteamException
     */
    public Boolean checkPassword(String password) throws WorkteamException
        {
        boolean isSystemUser = getSession() instanceof LibrarySession;

        return new Boolean(myJomLibrary.checkPassword(password, isSystemUser));
        }

    public boolean checkPassword_b(String password) throws WorkteamException
        {
        boolean isSystemUser = getSession() instanceof LibrarySession;

        return myJomLibrary.checkPassword(password, isSystemUser);
        }

    /**
     * This method creates a full object given a object ID. For example, an object id of a document passed to the
     * library should return an instance of Document.
     * @param objID
     * @return the object with the given id
     * @throws WorkteamException
     */
    public Object getObjectById(String objID) throws WorkteamException
        {
        Object retObject = null;
        String objType = ObjectIdImpl.getObjectType(objID);
        Integer objSid = ObjectIdImpl.getSID(objID);

        // Version label 1 and trustees are fetched with the cache disabled.
        if(objType.equals("BASE::VERSION_LABEL") && objSid.equals(Integer.valueOf(1)))
            {
                LibraryObjectCache.setEnabled(false);
                try {
                    retObject = _objectCache.getObjectById(objID);
                } finally {
                    LibraryObjectCache.setEnabled(true);
                }
           }
        else if(objType.equals("BASE::TRUSTEE"))
            {
                LibraryObjectCache.setEnabled(false);
                try {
                    retObject = _objectCache.getObjectById(objID);
                } finally {
                    LibraryObjectCache.setEnabled(true);
                }
            }
        else 
            {
            retObject = _objectCache.getObjectById(objID);
            }
        return retObject;
        }

    public TypeDescription findTypeBasedOnItemClass(Class objectClass)
            throws WorkteamException
        {
        TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());

        if (tcm == null)
            throw new WorkteamException("Invalid class: " + objectClass);

        String code = tcm.getTypeCode();
        String typeName = tcm.getTypeName();
        TypeDescription td = null;

        if (code.equals("D"))
           {
           td = myJomLibrary.getDocumentTypeDescription(typeName);
           }
        else if (code.equals("C"))
           {
           td = myJomLibrary.getContentTypeDescription(typeName);
           }
        else if (code.equals("V"))
           {
           td = myJomLibrary.getVersionTypeDescription("BASE::VERSION");
           }
        else if (code.equals("W") || code.equals("F"))
           {
           td = myJomLibrary.getWorkspaceTypeDescription("BASE::WORKSPACE");
           }
        else if (code.equals("A"))
           {
           td = myJomLibrary.getAttachmentTypeDescription("BASE::ATTACHMENT");
           }
        else if (code.equals("T"))
           {
           td = myJomLibrary.getTrashRecordTypeDescription("BASE::TRASHRECORD");
           }
        else
           throw new WorkteamException("Internal error -- bad item code found");

        return td;
        }


    public String findTypeCodeBasedOnItemClass(Class objectClass)
            throws WorkteamException
        {
        TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());

        if (tcm == null)
            throw new WorkteamException("Invalid class: " + objectClass);

        return tcm.getTypeCode();
        }

    public String findTypeNameBasedOnItemClass(Class objectClass)
            throws WorkteamException
        {
        TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());

        if (tcm == null)
            throw new WorkteamException("Invalid class: " + objectClass);

        return tcm.getTypeName();
        }
    

    public static Class findInterfaceBasedOnItemType(String objectType)
         throws WorkteamException
      {
      TypeClassMap tcm = (TypeClassMap)typeToClassMap.get(objectType);

      if (tcm == null)
          throw new WorkteamException("Invalid class type: " + objectType);

      return tcm.getInterface();
      }

    public Class findClassBasedOnItemType(String objectType)
         throws WorkteamException
      {
      TypeClassMap tcm = (TypeClassMap)typeToClassMap.get(objectType);

      if (tcm == null)
          throw new WorkteamException("Invalid class type: " + objectType);

      return tcm.getDefaultConstructor().getDeclaringClass();
      }

    public Constructor findDefaultConstructor(Class objectClass)
           throws WorkteamException
       {
       TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());
       if (tcm == null)
           throw new WorkteamException("Invalid class: " + objectClass);
       return tcm.getDefaultConstructor();
       }

   public Constructor findIdConstructor(Class objectClass)
          throws WorkteamException
      {
      TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());
      if (tcm == null)
          throw new WorkteamException("Invalid class: " + objectClass);
      return tcm.getIdConstructor();
      } 
   
    public Method findCreateMethod(Class objectClass)
           throws WorkteamException
       {
       TypeClassMap tcm = (TypeClassMap)classToTypeMap.get(objectClass.getName());
       if (tcm == null)
           throw new WorkteamException("Invalid class: " + objectClass);
       return tcm.getCreateMethod();
       }

    /** Returns a <code>Collection</code> of the <code>DeliveryPriority</code>s which are defined in the
     * library.
     */
    public Collection getAllDeliveryPriorities() throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
        sArg.setItemsToReturn(ALL_RECORDS);

        MetadataResults results = searchMetaTable("BASE::DELIVERY_PRIORITY", sArg);
        Vector priorityList = new Vector(results.size());

        for (int i = 0; i < results.size(); i = i + 1)
            {
            priorityList.add(new DeliveryPriorityImpl(this,results.metadataAt(i)));
            }

        return priorityList;
        }

    /**
     * Returns a DeliveryPriority matched to a given name.
     * @param name is used to find the <code>DeliveryPriority</code> from the library
     * @return the <code>DeliveryPriority</code> that matches the name
     * @throws WorkteamException
     */
    public DeliveryPriority getDeliveryPriority(String name) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args;
        DeliveryPriority priority = null;
        String condition;
        MetadataResults results;

        args = new com.torrono.cms.api.workteam.SearchArgument();

        condition = new String("BASE::DELIVERY_PRIORITY_NAME = \"" + name + "\"");

        args.setProfileCondition(condition);

        results = searchMetaTable("BASE::DELIVERY_PRIORITY",args);

        if (results.size() > 0)
            {
            priority = new DeliveryPriorityImpl(this,results.metadataAt(0));
            }
        else
            {
            throw new WorkteamException("Could not find the record by name " + name);
            }
        return priority;
        }

    public DeliveryPriority getDeliveryPriority(Integer sid) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args;

        args = new com.torrono.cms.api.workteam.SearchArgument();
        args.setProfileCondition("BASE::SID = " + sid);

        MetadataResults results = searchMetaTable("BASE::DELIVERY_PRIORITY", args);

        if (results.size() == 1)
            return new DeliveryPriorityImpl(this, results.metadataAt(0));
        else
            throw new WorkteamException("Invalid sid.");
        }

    public Collection getAllDeliveryModes() throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument sArg = new com.torrono.cms.api.workteam.SearchArgument();
        sArg.setItemsToReturn(ALL_RECORDS);

        MetadataResults results = searchMetaTable("BASE::DELIVERY_MODE", sArg);
        Vector deliveryModeList = new Vector(results.size());

        for (int i = 0; i < results.size(); i = i + 1)
            {
            deliveryModeList.add(new DeliveryModeImpl(this,results.metadataAt(i)));
            }

        return deliveryModeList;
        }

    public DeliveryMode getDeliveryMode(String name) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args;
        DeliveryMode mode = null;
        String condition;
        MetadataResults results;

        args = new com.torrono.cms.api.workteam.SearchArgument();

        condition = new String("BASE::DELIVERY_NAME = \"" + name + "\"");

        args.setProfileCondition(condition);

        results = searchMetaTable("BASE::DELIVERY_MODE",args);

        if (results.size() > 0)
            {
            mode = new DeliveryModeImpl(this,results.metadataAt(0));
            }
        return mode;
        }

    public DeliveryMode getDeliveryMode(Integer sid) throws WorkteamException
        {
        com.torrono.cms.api.workteam.SearchArgument args;

        args = new com.torrono.cms.api.workteam.SearchArgument();
        args.setProfileCondition("BASE::SID = " + sid);

        MetadataResults results = searchMetaTable("BASE::DELIVERY_MODE", args);

        if (results.size() == 1)
            return new DeliveryModeImpl(this, results.metadataAt(0));
        else
            throw new WorkteamException("Invalid sid.");
        }   

    public void removeObjectFromCache(String objectId)
       {
       _objectCache.removeObjectFromCache(objectId);
       }
   
   public LibraryObjectCache getObjectCache()
      {
      return _objectCache;
      }
    
    /** Returns an Collection of TypeDescriptionImpl objects that describe the metadata types present
     *  in this library.
     * @return <code>Collection<TypeDescription></code>
     */
    public Collection getAllMetadataTypeDescriptions() throws WorkteamException
        {
        TypeDescriptionResults results = myJomLibrary.getAllMetadataTypes();

        ArrayList retCollection = new ArrayList(results.size());

        for (int i = 0; i < results.size(); i++)
            retCollection.add(new TypeDescriptionImpl(this, results.typeAt(i)));

        return retCollection;
        }
    
    /** Returns an Collection of TypeDescription objects that describe the metadata relationship types
     * present in this library.
     * @return <code>Collection<TypeDescription></code>
     */
    public Collection getAllMetadataRelationshipTypeDescriptions() throws WorkteamException
        {
        TypeDescriptionResults results = myJomLibrary.getAllMetadataRelationshipTypes();
        ArrayList retCollection = new ArrayList(results.size());

        for (int i = 0; i < results.size(); i++)
            retCollection.add(new MetadataRelationshipTypeDescriptionImpl(this,
                    (MetadataRelationshipTypeDescription)results.typeAt(i)));

        return retCollection;
        }

    /** Returns the metadata relationship type descriptions that have a "&lt;metadataTypeName&gt;_RSID"
     * property, i.e. the ones which refer to the given metadata type.
     * @param metadataTypeName name of the metadata type to look for
     * @return <code>Collection<TypeDescription></code>
     */
    public Collection findMetadataRelationshipTypeDescriptionsFor(String metadataTypeName)
            throws WorkteamException
        {
        Vector retV = new Vector();
        String propName = metadataTypeName + "_RSID";

        Collection tdColl = getAllMetadataRelationshipTypeDescriptions();

        for (Iterator iter = tdColl.iterator(); iter.hasNext();)
            {
            TypeDescriptionImpl tdImpl = (TypeDescriptionImpl)iter.next();
            if (tdImpl.getJomTypeDescription().hasProperty(propName))
                retV.add(tdImpl);
            }

        return retV;
        }
    
        public SearchResultList getLoggedOnUserInitiatedReviews(int reviewsToSkip, int reviewsToReturn)
            throws WorkteamException
                {
                String bean = "CmsGetLoggedOnUserInitiatedReviewsBean";
                SearchResultList result = getLoggedOnUserReviews(reviewsToSkip, reviewsToReturn, bean);
                return result;
                }

        public SearchResultList getLoggedOnUserPendingReviews(int reviewsToSkip, int reviewsToReturn)
            throws WorkteamException
                {
                String bean = "CmsGetLoggedOnUserPendingReviewsBean";
                SearchResultList result = getLoggedOnUserReviews(reviewsToSkip, reviewsToReturn, bean);
                return result;
                }

    public Collection getAllCategoryTypeDescriptions() throws WorkteamException
        {
        TypeDescriptionResults results = myJomLibrary.getAllCategoryTypes();
        ArrayList retCollection = new ArrayList(results.size());

        for (int i = 0; i < results.size(); i++)
            retCollection.add(new TypeDescriptionImpl(this, results.typeAt(i)));

        return retCollection;
        }

    public Collection getAllCategoryRelationshipTypeDescriptions() throws WorkteamException
        {
        TypeDescriptionResults results = myJomLibrary.getAllCategoryRelationshipTypes();
        ArrayList retCollection = new ArrayList(results.size());

        for (int i = 0; i < results.size(); i++)
            retCollection.add(new CategoryRelationshipTypeDescriptionImpl(this,
                    (CategoryRelationshipTypeDescription)results.typeAt(i)));

        return retCollection;
        }

    public com.torrono.cms.api.workteam.TypeDescription getCategoryTypeDescription(String typeName)
            throws WorkteamException
        {
        return new TypeDescriptionImpl(this, myJomLibrary.getCategoryTypeDescription(typeName));
        }

    public com.torrono.cms.api.workteam.TypeDescription getCategoryRelationshipTypeDescription(String typeName)
            throws WorkteamException
        {
        return new CategoryRelationshipTypeDescriptionImpl(this,
                myJomLibrary.getCategoryRelationshipTypeDescription(typeName));
        }


	/**
	 * This is compared with the logged-on trustee's parent trustee SID.
	 */
	private static final Integer RM_ADMIN_SID = new Integer(7);
	/**
	
	/**
	 * Loads one page of the logged-on user's reviews through the named docreview bean. It builds
	 * facilities, then workspaces, then review lists, then reviews, because each level looks up
	 * its parent in the map built by the level before.
	 */
	private SearchResultList getLoggedOnUserReviews(int reviewsToSkip, int reviewsToReturn, String bean) throws WorkteamException
	{
		//Set needed parameters for customCall
		initContext();
		CustomCallParameters ccp = myJomLibrary.createCustomCallParameters();
		ccp.setParameter("ReviewsToSkip", new Integer(reviewsToSkip));
		ccp.setParameter("ReviewsToReturn", new Integer(reviewsToReturn)); 
		
		//get the results of the custom call
		CustomCallResults ccr = myJomLibrary.customCall(com.torrono.cms.t2.jom.ifc.Item.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.docreview", bean, ccp);
		
		//Handle Workspaces
		
		//create an array of all the workspaces in the result set and a map of the workspace rsid and the jom workspace
		CustomCallResults[] workspaceResults = ccr.getCustomCallResultsArray("Workspaces");		
		Map womFacilities = new HashMap();
		Map jomWorkspaces = new HashMap();
		for(int i=0; i<workspaceResults.length; i++){
			CustomCallResults workspaceResult = workspaceResults[i];
			com.torrono.cms.t2.jom.ifc.Workspace workspace = workspaceResult.getWorkspaceResult(myJomLibrary, "Workspace");
			Integer key = workspace.getSID();
			jomWorkspaces.put(key, workspace);
			// A workspace with no parent workspace is a facility. Children are attached to it in
			// the next loop by looking up its SID.
			if(workspace.isPropertyValueNull("BASE::PARENT_WORKSPACE_RSID")){
				Context context =  new Context(this);
				Facility facility = new FacilityImpl(context, workspace);
				womFacilities.put(key, facility);
			}
		}
		
		//now add the Jom Workspaces to the womFacility
		Map womWorkspaces = new HashMap();
		// This second pass depends on the first having registered every parentless workspace as a
		// facility. A child whose parent was not in the result gets a null facility.
		for (Iterator iterator = jomWorkspaces.values().iterator(); iterator.hasNext();) {
			com.torrono.cms.t2.jom.ifc.Workspace jomWorkspace = (com.torrono.cms.t2.jom.ifc.Workspace)iterator.next();
			if(!jomWorkspace.isPropertyValueNull("BASE::PARENT_WORKSPACE_RSID")){
				Integer facilitySID = (Integer)jomWorkspace.getPropertyValue("BASE::PARENT_WORKSPACE_RSID");
				Facility facility = (Facility)womFacilities.get(facilitySID);
				Context context = new Context(this); 
				Workspace workspace = new WorkspaceImpl(context, facility, jomWorkspace);
				womWorkspaces.put(jomWorkspace.getSID(), workspace);
			}
		}
		
		//Now handle Review Lists
		
		//create an array of all the Review List in the result set and a map of the Review List rsid and the jom Review List
		CustomCallResults[] reviewListResults = ccr.getCustomCallResultsArray("ReviewLists");		
		Map womReviewLists = new HashMap();
		for (int i=0; i<reviewListResults.length; i++)
		{
			CustomCallResults reviewListResult = reviewListResults[i];
			Document jomReviewList = (Document)reviewListResult.getDocumentResults(myJomLibrary, "ReviewList", "ReviewListTypeSID", "ReviewListType");					
	
			//We need to get the parent(womWorkspace) of the Review List (jomReviewList)
			//The Workspace rsid is needed to find the womWorkspace.
			Object key = jomReviewList.getPropertyValue("BASE::WORKSPACE_RSID");
			// The list's workspace must have come back under "Workspaces" with a parent.
			// Facilities are not in womWorkspaces.
			Workspace parent = (Workspace)womWorkspaces.get(key);
			//Use the parent womWorkspace to make the context for the reviewList
			Context context = new Context(this, parent);		
			ReviewList reviewList = new ReviewListImpl(context, parent.getId(), jomReviewList);
			// Lists are keyed by workspace rsid, and reviews find their list through that same
			// rsid. So each workspace holds one list, and a later list with the same rsid replaces
			// an earlier one.
			womReviewLists.put(key, reviewList);
		}
		
		//Now handle Reviews
		
		//create an array of all the Reviews contained in the result set
		CustomCallResults[] reviewResults = ccr.getCustomCallResultsArray("Reviews");
				
		//Add each review to this list
		List results = new Vector(reviewResults.length);
				
		//get the document result 
		for (int i=0; i<reviewResults.length; i++)
		{
			//Populate one Review within the List
			CustomCallResults reviewResult = reviewResults[i];
			Document jomReview = (Document)reviewResult.getDocumentResults(myJomLibrary, "Review", "ReviewTypeSID", "ReviewType");
					
			//We need to get the parent Review List of the Review (jomReview)
			//The Workspace rsid is needed to find the Review List.
			Object key = jomReview.getPropertyValue("BASE::WORKSPACE_RSID");
			ReviewList parent = (ReviewList)womReviewLists.get(key);
			//Use the workspace of the parent Review List to make the context for the review
			Context context = new Context(this, parent.getWorkspace());
			Review review = new ReviewImpl(context, parent.getId(), jomReview);			
			
			//add this review to the review list
			results.add(review);
		}		
			
		//add an overflow to the list
		Boolean didOverflow = ccr.getBooleanResult("ReviewOverflow");
			
		//Return a list of all reviews (search result list)
		SearchResultList result = new SimpleSearchResultListImpl(results, didOverflow);
		return result;	
	}

	public Date getServerTime() throws WorkteamException
	{
		return getJOMLibrary().getServerTime();
	}
	
	
	/**
	 * Search Audit logs
	 * @param search is the argument to the search
	 * @return is a list of SystemAuditLog objects
	 * @throws WorkteamException
	 */
	public Collection searchSystemAuditLogs(com.torrono.cms.api.workteam.SearchArgument search) throws WorkteamException
	{
		Vector retV = new Vector();
		com.torrono.cms.t2.jom.ifc.TypeDescription td = getJOMLibrary().getSYSAuditLogTypeDescription();
		com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName();
		jomSearchArg.setCondition(search.getProfileCondition());
		jomSearchArg.setFullTextCondition(search.getFullTextCondition());
		jomSearchArg.setItemsToReturn(search.getItemsToReturn());
		jomSearchArg.setItemsToSkip(search.getItemsToSkip());
		
		//Get the order by values from the order criteria, then from the plain order by
		Collection orderColl = search.getOrderCriteria();
		// Only the first order criterion is used; any further ones are ignored.
		if (orderColl.size() > 0)
		{
			com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem orderBy = (com.torrono.cms.api.workteam.SearchArgument.OrderCriteriaItem)orderColl.iterator().next();
			com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName sOrder = new com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName(orderBy.getPropertyName(),orderBy.getIsAscending());
			com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName []order = new com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName[1];
			order[0] = sOrder;
			jomSearchArg.setSearchOrder(order);
		}
		// This runs after the order-criteria block and calls setSearchOrder again, so a non-empty
		// getOrderBy replaces the criteria order. It always sorts ascending.
		if (!search.getOrderBy().equals(""))
		{
			com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName sOrder = new com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName(search.getOrderBy(),true);
			com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName []order = new com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName[1];
			order[0] = sOrder;
			jomSearchArg.setSearchOrder(order);
		}
		// Every property of the audit log type is requested.
		PropertyDescription descriptions[] = td.getAllPropertyDescriptions();
		Long sids[] = new Long[descriptions.length];
		for (int i=0; i<descriptions.length; i++)
		{
			sids[i] = descriptions[i].getSID();
		}
		jomSearchArg.setReturnProperties(sids);
		// The search fills wMap with the workspaces its logs refer to, keyed by SID. The facility
		// and workspace of each log are built from it.
		Map wMap = new HashMap();
		SYSAuditLogResults rmResults = getJOMLibrary().searchSYSAuditLogs(jomSearchArg, wMap);
		Context context = new Context(this);
		for (int i=0; i<rmResults.size(); i++)
		{
			SYSAuditLog rmAuditLog = rmResults.sysAuditLogAt(i);
			Integer jomWSSid = (Integer)rmAuditLog.getPropertyValue("BASE::WORKSPACE_RSID");
			com.torrono.cms.t2.jom.ifc.Workspace jomWS = null;
			com.torrono.cms.t2.jom.ifc.Workspace jomParentWS = null;
			Facility facility = null;
			Workspace workspace = null;
			// Logs with no workspace rsid keep a null facility and workspace.
			if (jomWSSid != null)
			{
			jomWS = (com.torrono.cms.t2.jom.ifc.Workspace)wMap.get(jomWSSid);
			Integer jomParentWSSid = (Integer)jomWS.getPropertyValue("BASE::PARENT_WORKSPACE_RSID");
			jomParentWS = (com.torrono.cms.t2.jom.ifc.Workspace)wMap.get(jomParentWSSid);
			
			facility = new FacilityImpl(context, jomParentWS);
			workspace = new WorkspaceImpl(context, facility, jomWS);
			}
			
			retV.add(new SystemAuditLogImpl(new Context(this), rmAuditLog, facility, workspace));
		}
		
		//Update the search args with overflow
		search.setOverflow(rmResults.didOverflow());
		return retV;
	}

	/**
	 * RecordManagementWorkspaceSearch - validates the logged on trustee is RMADMIN
	 * and searches the facilities, catalogs, workspaces
	 * @param search is the argument to the search
	 * @return a collection of Workspace objects
	 * @throws WorkteamException
	 */
	public Collection recordManagementWorkspaceSearch(com.torrono.cms.api.workteam.SearchArgument search) throws WorkteamException
	{
		User me = getLoggedOnUser();
		
		//Make sure we are dealing with an implementation class
		UserImpl userImpl = (UserImpl)me;
		Integer parentSid = (Integer)userImpl.getJOMTrustee().getPropertyValue("BASE::PARENT_TRUSTEE_RSID");
		// Only a caller whose trustee has RM_ADMIN_SID as its parent trustee SID may run this
		// search. Everyone else gets a WorkteamException before any search is made.
		if (!parentSid.equals(RM_ADMIN_SID))
		{
			throw new WorkteamException("CAN ONLY BE CALLED BY RMADMIN.");	
		}
		
		//do search
		return searchWorkspacesRegardlessOfParent(search, search.getOrderCriteria());
	}
	
	private Context getContext(){
		return myContext;
	}

	public Object getObjectBySID(String objectType, Integer objectSID) throws WorkteamException {
		//check if object type is a valid objectType 
		TypeClassMap classMap = (TypeClassMap)typeToClassMap.get(objectType);
		if(classMap == null){
			//error
			throw new WorkteamException("Invalid class type: " + objectType);
		}
		
		//convert object type to JOM values
		Integer itemType = null;
		Long itemTypeSID = new Long(0);
		Class objectClass = findClassBasedOnItemType(objectType);
		TypeDescriptionImpl typeDescription = (TypeDescriptionImpl)getItemTypeDescription(objectClass);
		Integer workspaceSID = com.torrono.cms.t2.jom.ifc.Item.NULL_SID;
		// Type codes map to item types as D→1, C→2, W→3, F→5, V→4. Only D and C send a type SID; W
		// and F send objectSID as the call's workspace SID. V sends neither, so the type SID stays
		// 0 and the workspace stays NULL_SID.
		if (classMap.getTypeCode().equals("D")){
			itemType = new Integer(1);
			itemTypeSID = typeDescription.getSID();
		} else if (classMap.getTypeCode().equals("C")){
			itemType = new Integer(2);
			itemTypeSID = typeDescription.getSID();
		} else if (classMap.getTypeCode().equals("W")){
			itemType = new Integer(3);
			workspaceSID = objectSID;
		} else if (classMap.getTypeCode().equals("F")){
			itemType = new Integer(5);
			workspaceSID = objectSID;
		} else if (classMap.getTypeCode().equals("V")){
			itemType = new Integer(4);
		} else {
			throw new WorkteamException("Invalid class type: " + objectType);
		}
				
		//set needed parameters for customCall
		com.torrono.cms.t2.jom.ifc.Library jomLib = getJOMLibrary();
		CustomCallParameters ccp = jomLib.createCustomCallParameters();
		ccp.setParameter("objectSID", objectSID);
		ccp.setParameter("objectType", itemType);
		ccp.setParameter("objectTypeSID", itemTypeSID);
		ccp.setParameter("VersionForId", Boolean.FALSE);
		
		//perform customCall
		CustomCallResults ccr = jomLib.customCall(workspaceSID, "com.torrono.cms.t1.service.compositebeans.workteam.getobjectandpath", "CmsGetObjectBySIDBean", ccp);
		
		//get results
		Boolean found = ccr.getBooleanResult("found");
		
		if(!found.booleanValue()){
			//throw error
			throw new ObjectNotFoundException();
		}
		
		Item newItem = null;
		
		com.torrono.cms.t2.jom.ifc.Item jomItem = ccr.getItemResults(jomLib, "object", "objectTypeSID", "objectType", workspaceSID);
		
		CustomCallResults[] pathResult = ccr.getCustomCallResultsArray("path");

		//instantiate the Context object
		Context context = new Context(this);

		//replace the workspace with the one returned from customcall
		Workspace ws = ObjectIdImpl.getObjectWorkspace(ccr, jomLib, context);
		// The workspace from the call must be set before getIDFromPath, which resolves the parent
		// ID with this context. Only the reflective branch below reuses this context.
		context.setItWorkspace(ws);
		String parentId = null;

		if(pathResult.length > 0){
			// The last path entry is treated as the direct parent. An empty path leaves parentId
			// null.
			PathNode parentNode = new PathNode(pathResult[pathResult.length-1].getIntegerResult("pathSID"), pathResult[pathResult.length-1].getIntegerResult("pathType"), pathResult[pathResult.length-1].getLongResult("pathTypeSID"), null);
			parentId = ObjectIdImpl.getIDFromPath(context, parentNode);
		}

		if(classMap.getTypeName().equals("APP::FACILITY")){
			//this is a facility
			newItem = new FacilityImpl(new Context(this), (com.torrono.cms.t2.jom.ifc.Workspace)jomItem);
		} else if(classMap.getTypeName().equals("BASE::WORKSPACE")){
			// Workspaces and catalogs resolve their facility by loading parentId. This cast fails
			// if the parent is not a Facility.
			Facility facility = (Facility)getObjectById(parentId);
			newItem = new WorkspaceImpl(new Context(this), facility, (com.torrono.cms.t2.jom.ifc.Workspace)jomItem);
		} else if(classMap.getTypeName().equals("APP::CATALOG")){
			Facility facility = (Facility)getObjectById(parentId);
			newItem = new CatalogImpl(new Context(this), facility, (com.torrono.cms.t2.jom.ifc.Workspace)jomItem);
		} else {
			//get the constructor for this class
			Constructor ct = classMap.getIdConstructor();
			try{
				Object arglist[] = new Object[3];
				arglist[0] = context;
				arglist[1] = parentId;
				arglist[2] = jomItem;
				newItem = (Item)ct.newInstance(arglist);
			} catch (InstantiationException e){
				throw new WorkteamException(e);
			} catch (IllegalAccessException e){
				throw new WorkteamException(e);
			} catch (InvocationTargetException e){
				throw new WorkteamException(e);
			}
		}
		return newItem;
	}

	public Map getObjectsWorkspaceIDs(Collection objectIDs) throws WorkteamException {
		Map results = new HashMap();

		// break up object id's by type
		Map objectSIDs = new HashMap();		
		Map typeMap = new HashMap();
		for (Iterator iterator=objectIDs.iterator(); iterator.hasNext(); ) {
			String stringID = (String)iterator.next();
			ObjectId objectId = new ObjectId(stringID);
			ObjectId parentId = objectId.getParent();
			// Only top-level collaboration items other than facilities, workspaces and catalogs
			// need the server call. They are grouped by table SID. Other IDs with no parent get no
			// entry in the result.
			if (parentId == null && objectId.isCollaborationType() && !objectId.getDictionaryName().getFullName().equals("APP::FACILITY")  && !objectId.getDictionaryName().getFullName().equals("BASE::WORKSPACE")  && !objectId.getDictionaryName().getFullName().equals("APP::CATALOG") )
			{
				//collaboration type
					TypeDescriptionImpl typeDescription = (TypeDescriptionImpl)getItemTypeDescriptionByObjectId(objectId);
					Long typeSID = typeDescription.getJomTypeDescription().getTableSID();
					List list = (List)objectSIDs.get(typeSID);
					if (list == null) {
						list = new Vector();
						objectSIDs.put(typeSID, list);
					}
					String sidString = objectId.getSid();
					// Integer.decode also accepts hex and octal forms, and throws
					// NumberFormatException on a non-numeric SID.
					list.add(Integer.decode(sidString));
		
					Map objectMap = (Map)typeMap.get(typeSID);
					if (objectMap == null) {
						objectMap = new HashMap();
						typeMap.put(typeSID,objectMap);
					}
					// Maps the SID string back to the caller's ID string, so server results can be
					// keyed by the ID as given.
					objectMap.put(objectId.getSid(),stringID);			
			} else if(parentId != null){
				//need to check if this is a workspace or a catalog and set the appropriate results map depending upon the checks.
				if(objectId.getDictionaryName().getFullName().equals("BASE::WORKSPACE") || objectId.getDictionaryName().getFullName().equals("APP::CATALOG")){
					results.put(stringID, objectId);
				} else {
					results.put(stringID, parentId);
				}
			}
		}
		
		if(objectSIDs.size() > 0){
			//at least one collaboration type was passed in
			//set needed parameters for customCall
			com.torrono.cms.t2.jom.ifc.Library jomLib = getJOMLibrary();
			CustomCallParameters ccp = jomLib.createCustomCallParameters();
			ccp.setParameter("objectSIDs", objectSIDs);
			
			//perform customCall
			CustomCallResults ccr = jomLib.customCall(com.torrono.cms.t2.jom.ifc.Item.NULL_SID, "com.torrono.cms.t1.service.compositebeans.workteam.getobjectsworkspaces", "CmsGetObjectsWorkspacesBean", ccp);
			
			//extract needed information from custom call results
			Long[] facilitySIDs = ccr.getLongArrayResults("facilitySIDs");
			Map mapWorkspaceToFacilityIDs = new HashMap();
			// The array holds pairs of workspace SID and facility SID. For example [12, 5, 5, 5]
			// maps workspace 12 to facility 5's ID and skips 5, because it pairs with itself.
			for (int i=0; i<facilitySIDs.length; i+=2) {
				Long workspaceSID = facilitySIDs[i];
				Long facilitySID = facilitySIDs[i+1];
				if (!workspaceSID.equals(facilitySID)) {
					String facilityID = ObjectId.getObjectId(getName(), "COLLABORATION_TYPE", "APP::FACILITY", facilitySID.toString());
					mapWorkspaceToFacilityIDs.put(workspaceSID, facilityID);
				}
			}
			Long[] workspaceSIDs = ccr.getLongArrayResults("workspaceSIDs");
			addWorkspacesToResults(workspaceSIDs, mapWorkspaceToFacilityIDs, typeMap, results, "BASE::WORKSPACE");
			Long[] catalogSIDs = ccr.getLongArrayResults("catalogSIDs");
			addWorkspacesToResults(catalogSIDs, mapWorkspaceToFacilityIDs, typeMap, results, "APP::CATALOG");
			
			return results;		
		} else {
			//no collaboration types were passed in
			return results;
		}
	}

	public String getFacilityID(String objectID) throws WorkteamException {
		String retId = null;
		ObjectId objId = new ObjectId(objectID);
		ObjectId parentId = objId.getParent();
		//reject top level collaboration types (items or versions) that are not
		//a facility, a workspace or a catalog
		if (parentId == null && objId.isCollaborationType() 
							&& !objId.getDictionaryName().getFullName().equals("APP::FACILITY")  
							&& !objId.getDictionaryName().getFullName().equals("BASE::WORKSPACE")  
							&& !objId.getDictionaryName().getFullName().equals("APP::CATALOG"))
		{
			throw new WorkteamException("Method not valid for objects derived from Item");
		}
		if (parentId != null) {
			//the object itself is the facility
			if (objId.getDictionaryName().getFullName().equals("APP::FACILITY")) {
				retId = objectID;
			} else {
				//a workspace or catalog parent is not the facility; its own parent is
				if (parentId.getDictionaryName().getFullName().equals("BASE::WORKSPACE") || parentId.getDictionaryName().getFullName().equals("APP::CATALOG")) {
					// The parent is a workspace or catalog, so the facility is one level higher.
					retId = parentId.getParent().toString();
				} else {
					//parentID is not a top level workspace
					retId = parentId.toString();
				}
			}
		}//otherwise return null since it's an item (null facility)
		// A top-level ID, including a facility that has no parent, returns null.
		return retId;
	}

	public boolean compareObjectIds(String objId1, String objId2)
			throws WorkteamException {
		ObjectId id1 = new ObjectId(objId1);
		ObjectId id2 = new ObjectId(objId2);
		// Compares parsed ObjectIds rather than the raw strings.
		return(id1.equals(id2));
	}
	
	private void addWorkspacesToResults(Long[] workspaceSIDs, Map mapWorkspaceToFacilityIDs, Map typeMap, Map results, String workspaceTypeDictionaryName) throws WorkteamException {
		// entries come in triples: type SID, object SID, workspace SID
		for (int i=0; i<workspaceSIDs.length; i+=3) {
			Long typeSID = workspaceSIDs[i];
			Long objectSID = workspaceSIDs[i+1];
			Long workspaceSID = workspaceSIDs[i+2];
			String facilityID = (String)mapWorkspaceToFacilityIDs.get(workspaceSID);
			ObjectId workspaceID;
			// A workspace with no facility mapping is top level, so its ID is built as a facility
			// ID carrying the workspace SID.
			if (facilityID == null) {
				// new "top-level" workspace
				// return workspace from facilityID field in objectID
				workspaceID = new ObjectId(ObjectId.getObjectId(getName(), 
																"COLLABORATION_TYPE", 
																"APP::FACILITY", 
																workspaceSID.toString()));
			} else {
				workspaceID = new ObjectId(facilityID, workspaceTypeDictionaryName, workspaceSID.toString());
			}
			Map objectMap = (Map)typeMap.get(typeSID);
			String objectID = (String)objectMap.get(objectSID.toString());
			results.put(objectID,workspaceID);
		}		
	}
	
	/**
	 * This call will return true if the system is configured for workflow
	 */
	public Boolean isWorkflowEnabled() throws WorkteamException{
		// Without a jom library there is nothing to ask, so this fails instead of returning a
		// default.
		if (myJomLibrary == null){
			throw new WorkteamException("com.torrono.cms.t2.jom.ifc.Library was not set.");
		}
		return new Boolean(myJomLibrary.isWorkflowEnabled());
		
	}
	
	public String convertToV3ObjectId(String objID) throws WorkteamException{
		ObjectId oid = new ObjectId(objID);
		// Parsing and printing again rewrites the ID in ObjectId's string form.
		return oid.toString();
	}

	

    // Registers each implementation class with its interface, object type and type code.
    static {
        initMaps(WorkspaceImpl.class,
                Workspace.class, "BASE::WORKSPACE", "W");
        // Facility is the only entry that passes the code "F".
        initMaps(FacilityImpl.class,
                Facility.class, "APP::FACILITY", "F");
        // CommandRegistration, WorkletRegistration and DatasourceRegistration all pass the type
        // code "C", and so do several later entries. Type codes repeat across registrations, but
        // no object type string is passed twice, so only the object type tells two registrations
        // apart.
        initMaps(CommandRegistrationImpl.class,
                CommandRegistration.class, "APP::COMMAND_REGISTRATION", "C");
        initMaps(WorkletRegistrationImpl.class,
                WorkletRegistration.class, "APP::WORKLET_REGISTRATION", "C");
        initMaps(DatasourceRegistrationImpl.class,
                DatasourceRegistration.class, "APP::DATASOURCE_REGISTRATION", "C");
        // Catalog shares the code "W" with Workspace, but its object type carries the APP:: prefix
        // where Workspace uses BASE::.
        initMaps(CatalogImpl.class,
                Catalog.class, "APP::CATALOG", "W");
        initMaps(FrameImpl.class,
                Frame.class, "APP::FRAME", "C");
        // The object type here is BOOKMARK_ITDOCUMENT, not a plain form of the interface name.
        // Keep the string as written when renaming the interface. Email and Document follow the
        // same ITDOCUMENT pattern below.
        initMaps(BookmarkImpl.class,
                Bookmark.class, "APP::BOOKMARK_ITDOCUMENT", "D");
        initMaps(ContactImpl.class,
                Contact.class, "APP::CONTACT", "C");
        initMaps(NoteImpl.class,
                Note.class, "APP::NOTE", "C");
        initMaps(EmailImpl.class,
                Email.class, "APP::EMAIL_ITDOCUMENT", "D");
        // ConfigDocument shares the code "D" with the APP:: documents, although its object type
        // uses the BASE:: prefix.
        initMaps(ConfigDocumentImpl.class,
                ConfigDocument.class, "BASE::CONFIG_DOCUMENT", "D");
        initMaps(CatalogFolderImpl.class,
                CatalogFolder.class, "APP::CATALOG_FOLDER", "D");
        initMaps(TextQuestionImpl.class,
                TextQuestion.class, "APP::TEXT_QUESTION", "D");
        initMaps(ChoiceQuestionImpl.class,
                ChoiceQuestion.class, "APP::CHOICE_QUESTION", "D");
        initMaps(TextResponseImpl.class,
                TextResponse.class, "APP::TEXT_RESPONSE", "C");
        initMaps(ChoiceResponseImpl.class,
                ChoiceResponse.class, "APP::CHOICE_RESPONSE", "C");
        initMaps(ChoiceImpl.class,
                Choice.class, "APP::CHOICE", "C");
        // The code "V" is used only by Version.
        initMaps(VersionImpl.class,
                Version.class, "BASE::VERSION", "V");
        initMaps(HomePageImpl.class,
                HomePage.class, "APP::HOME_PAGE", "D");
        initMaps(SurveyImpl.class,
                Survey.class, "APP::SURVEY", "D");
        initMaps(DocumentImpl.class,
                com.torrono.cms.api.workteam.Document.class, "APP::ITDOCUMENT", "D");
        initMaps(ProjectImpl.class,
                Project.class, "APP::PROJECT", "D");
        initMaps(FolderImpl.class,
                Folder.class, "APP::FOLDER", "D");
        initMaps(NewsImpl.class,
                News.class, "APP::NEWS", "D");
        initMaps(CalendarImpl.class,
                Calendar.class, "APP::CALENDAR", "D");
        initMaps(EventImpl.class,
                Event.class, "APP::EVENT", "D");
        // Some object types run words together (DISCUSSIONTHREAD, MILESTONELIST, ISSUELIST,
        // TASKLIST, REVIEWLIST), while others separate words with underscores. The strings are
        // passed exactly as written, so do not normalize them.
        initMaps(DiscussionThreadImpl.class,
                DiscussionThread.class, "APP::DISCUSSIONTHREAD", "D");
        initMaps(MessageImpl.class,
                Message.class, "APP::MESSAGE", "D");
        initMaps(InboxImpl.class,
                Inbox.class, "APP::INBOX", "D");
        initMaps(MilestoneListImpl.class,
                MilestoneList.class, "APP::MILESTONELIST", "D");
        initMaps(IssueListImpl.class,
                IssueList.class, "APP::ISSUELIST", "D");
        initMaps(TaskListImpl.class,
                TaskList.class, "APP::TASKLIST", "D");
        initMaps(ReviewListImpl.class,
                ReviewList.class, "APP::REVIEWLIST", "D");
        initMaps(MilestoneImpl.class,
                Milestone.class, "APP::MILESTONE", "D");
        initMaps(IssueImpl.class,
                Issue.class, "APP::ISSUE", "D");
        initMaps(TaskImpl.class,
                Task.class, "APP::TASK", "D");
        initMaps(ReviewImpl.class,
                Review.class, "APP::REVIEW", "D");
        // ReviewLog passes "C", unlike the "D" entries on either side of it, so neighbouring
        // registrations do not imply a shared code.
        initMaps(ReviewLogImpl.class,
                ReviewLog.class, "APP::REVIEW_LOG", "C");
        // The code "A" is used only by Attachment. Its object type uses the BASE:: prefix, unlike
        // most "C" and "D" entries around it.
        initMaps(AttachmentImpl.class,
                Attachment.class, "BASE::ATTACHMENT", "A");
        initMaps(AssociationImpl.class,
                Association.class, "APP::ASSOCIATION", "C");
        initMaps(CheckoutSummaryImpl.class,
                CheckoutSummary.class, "APP::CHECKOUT_SUMMARY", "C");
        // TrashItem registers as BASE::TRASHRECORD with the code "T", which no other entry uses.
        initMaps(TrashItemImpl.class,
                TrashItem.class, "BASE::TRASHRECORD", "T");
        // SearchResultReference registers under APP::REPORT_RESULT rather than a string derived
        // from its own name. Searching for the interface name will not find this object type.
        initMaps(SearchResultReferenceImpl.class,
                SearchResultReference.class, "APP::REPORT_RESULT", "C");
        initMaps(SavedSearchImpl.class,
                SavedSearch.class, "APP::SAVED_SEARCH", "D");
        initMaps(ReportImpl.class,
                Report.class, "APP::REPORT", "D");
        // From this entry on, most registrations pass the code "M". ActivityType is the only "M"
        // entry whose object type uses the APP:: prefix.
        initMaps(ApplicationFormatImpl.class,
                ApplicationFormat.class, "BASE::APP_FORMAT", "M");
        // VersionLabel is the only entry with a multi-letter code, "CAT", so code strings are not
        // limited to a single character.
        initMaps(VersionLabelImpl.class,
                VersionLabel.class, "BASE::VERSION_LABEL", "CAT");
        initMaps(SystemActionImpl.class,
                SystemAction.class, "BASE::SYS_ACTION", "M");
        initMaps(LocaleStringImpl.class,
                LocaleString.class, "BASE::LOCALE_STRING", "M");
        // The ActivityType interface lives in the auditlogging subpackage, while its
        // implementation stays in impl.
        initMaps(ActivityTypeImpl.class,
                ActivityType.class, "APP::ACTIVITY_TYPE", "M");

        // The DeliveryMode, DeliveryPriority and NotificationEventType interfaces come from the
        // notification subpackage. Their implementation names still use the impl package.
        initMaps(DeliveryModeImpl.class,
                DeliveryMode.class, "BASE::DELIVERY_MODE", "M");

        initMaps(DeliveryPriorityImpl.class,
                DeliveryPriority.class, "BASE::DELIVERY_PRIORITY", "M");

        initMaps(NotificationEventTypeImpl.class,
                NotificationEventType.class, "BASE::NOTIFICATION_EVENT_TYPE", "M");

        initMaps(RetentionRuleImpl.class,
                RetentionRule.class, "BASE::RETENTION_RULE", "M");

        initMaps(LegalHoldImpl.class,
                LegalHold.class, "BASE::LEGAL_HOLD", "M");

    }
}
