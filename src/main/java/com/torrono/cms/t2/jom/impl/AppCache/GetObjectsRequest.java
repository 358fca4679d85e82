package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.JomRecordResults;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.LibrarySession;
import com.torrono.cms.t2.jom.ifc.PersistableItem;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.Session;
import com.torrono.cms.t2.jom.ifc.SimpleSession;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.LogonParameters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * GetObjectsRequest
 */
class GetObjectsRequest {

	/**
	 * Constructor
	 */
	public GetObjectsRequest( String libraryName, long typeSID ) {
		// The name is compared case-sensitively against the key's upper-cased library name in
		// checkCompatability.
		myLibraryName = libraryName;
		myTypeSID = typeSID;
	}

	/**
	 * get the items we got back from the JOM
	 * @return
	 */
	protected Collection getItems() {
		return myItems;
	}

	/**
	 * Add a key to the list of things wanted
	 * @param acki
	 */
	protected void add( ApplicationCacheKeyImpl acki ) {
		// first check if we are consistent
		checkCompatability( acki );
		// Duplicates are not removed. A SID added twice appears twice in the IN list.
		myObjectSIDs.add( new Long( acki.getObjectSID() ) );
	}
	
	/**
	 * get the library name
	 * @return
	 */
	protected String getLibraryName() {
		return myLibraryName;
	}

	/**
	 * Execute this thing by getting the objects out of the JOM
	 *
	 */
	protected void execute( LogonParameters params, ApplicationCacheImpl cache ) throws GeneralException {
		// With no SIDs, nothing is done and no logon happens. This also keeps addSIDsToBuffer from
		// calling next() on an empty iterator.
		if ( myObjectSIDs.size() > 0 ) {

			logonToLibrary( params );
			// A failed logon leaves myLibrary null, so nothing is fetched and there is no session
			// to close.
			if ( myLibrary != null ) {
				try {
					String strPrefix = getSIDName( myLibrary, myTypeSID );
					SearchArgument sa = new SearchArgument();
					// The condition has the form "<SID property> IN ( 1, 2, 3 )".
					StringBuffer sb = new StringBuffer( new StringBuffer( strPrefix ).append( " IN ( " ).toString() );
					// add in all the SIDs that we wish to collect
					addSIDsToBuffer( sb );
					sb.append( " )" );
					sa.setCondition( sb.toString() );
					Long tableSID = typeSIDToTableSID( myLibrary, myTypeSID );
					JomRecordResults jrr = myLibrary.searchJomRecord( tableSID, sa );
					for ( int i=0; i < jrr.size(); i++ ) {
						PersistableItem aPersistableItem = createSubtypeItem( myLibrary, (PersistableItem)jrr.itemAt( i ), new Long( myTypeSID ) );
						myItems.add( aPersistableItem );
						addItemsToCache( cache );
					}
				}
				catch ( GeneralException e ) {
					CmsLog.warn.println( "Exception while trying to execute GetObjectsRequest" );
					CmsLog.warn.printException( e );
				} finally {
					// The session is logged off and destroyed even when the search or conversion
					// throws.
					mySession.logoff();
					SessionManager.getInstance().destroySession( mySession );
				}
			}
		}
	}

	/**
	 * Add the objects that got back from the JOM to the cache
	 * @param cache
	 * @throws GeneralException
	 */
	private void addItemsToCache( ApplicationCacheImpl cache ) throws GeneralException {
		Iterator it = myItems.iterator();
		while ( it.hasNext() ) {
			CacheablePersistableItem aCacheablePersistableItem = (CacheablePersistableItem)it.next();
			// Each key is rebuilt from the item itself through the cache, not taken from the
			// requested SIDs.
			ApplicationCacheKey ack = cache.makeKey( myLibrary, aCacheablePersistableItem );
			cache.addItemToCache( ack, aCacheablePersistableItem );
		}
	}

	/**
	 * logon to a library using the logon parameters
	 * @param params
	 */
	private void logonToLibrary( LogonParameters params ) {
		// Both are reset so a failed logon leaves no session from an earlier call.
		myLibrary = null;
		mySession = null;
		if ( params != null ) {
			String libName = params.getLibraryName();
			SessionManager sessionManager = SessionManager.getInstance();
			try {
				// A pooled library session is used when the library's pool is up. Otherwise a
				// standalone simple session is opened.
				if ( sessionManager.isLibraryPoolInitialized( libName ) ) {
					LibrarySession libSession = SessionManager.getInstance().createLibrarySession();
					mySession = libSession;
					// The domain is passed as null.
					libSession.logon( APP_CACHE_NAME, params.getClusterName(), libName, null, params.getUID(), params.getPassword() );
					myLibrary = libSession.getLibrary();
					mySession = libSession;
				}
				else {
					SimpleSession simpleSession = sessionManager.createSimpleSession( APP_CACHE_NAME, params.getClusterName() );
					mySession = simpleSession;
					myLibrary = simpleSession.getLibrary( libName, params.getUID(), params.getPassword() );
					mySession = simpleSession;
				}
			}
			catch ( GeneralException e ) {
				CmsLog.warn.println( "Exception while loging on to a library to get objects for prep cache" );
				CmsLog.warn.printException( e );
				if ( mySession != null ) {
					try {
						mySession.logoff();
					}
					catch ( Exception ex ) {
						CmsLog.warn.printException( ex );
					}
					try {
						SessionManager.getInstance().destroySession( mySession );
					}
					catch ( Exception ex ) {
						CmsLog.warn.printException( ex );
					}
					mySession = null;
				}
				myLibrary = null;
			}
		}
	}

	/**
	 * create the specific sub type from the base item
	 * @param aPersistableItem
	 * @param typeSID
	 * @return
	 */
	private PersistableItem createSubtypeItem( Library l, PersistableItem aPersistableItem, Long typeSID ) throws GeneralException {
		PersistableItem piReturn = null;

		// Category is tested before metadata, so a SID matching both is treated as a category.
		if ( l.isCategoryTypeSID( typeSID ) ) {
			piReturn = aPersistableItem.makeCacheCategoryCopy( l );
		}
		else if ( l.isMetadataTypeSID( typeSID ) ) {
			piReturn = aPersistableItem.makeCacheMetadataCopy( l );
		}
		else {
			// otherwise only the first trustee type is accepted
			TypeDescriptionResults tdr = l.getAllTrusteeTypes();
			// Only the first trustee type is compared. Any other type fails with
			// UnsupportedOperationException.
			TypeDescription td = tdr.typeAt( 0 );
			if ( td.getSID().equals( typeSID ) ) {
				piReturn = aPersistableItem.makeCacheTrusteeCopy();
			}
			else {
				throw new UnsupportedOperationException( new StringBuffer( "Can only createSubtypeItem for metadata, category or trustee, tried type with SID = " ).append( typeSID ).toString() );		
			}
		}

		return piReturn;
	}

	/**
	 * Find the SID name (or class name) for a type
	 * @param l
	 * @param typeSID
	 */
	private String getSIDName( Library l, long typeSID ) throws GeneralException {
		Long type = new Long( typeSID );
		LibraryInternal li = (LibraryInternal)l;
		TypeDescription td = null;
		String strReturn = null;
		if ( li.isCategoryTypeSID( type ) ) {
			td = l.getCategoryTypeDescription( type );
			PropertyDescription pd = td.getItemSIDPropertyDescription();
			strReturn = pd.getName();
		}
		else if ( li.isMetadataTypeSID( type ) ) {
			td = l.getMetadataTypeDescription( type );
			PropertyDescription pd = td.getItemSIDPropertyDescription();
			strReturn = pd.getName();
		}
		else {
			td = l.getTrusteeTypeDescription( type );
			PropertyDescription pd = td.getItemSIDPropertyDescription();
			strReturn = pd.getName();
		}

		return strReturn;
	}

	/**
	 * get the table SID for the type SID
	 * @param l
	 */
	private Long typeSIDToTableSID( Library l, long typeSID ) throws GeneralException {
		LibraryInternal li = (LibraryInternal)l;
		Long type = new Long( typeSID );
		TypeDescription td = null;
		Long lReturn = null;
		if ( li.isCategoryTypeSID( type ) ) {
			td = l.getCategoryTypeDescription( type );
			lReturn = td.getTableSID();
		}
		else if ( li.isMetadataTypeSID( type ) ) {
			td = l.getMetadataTypeDescription( type );
			lReturn = td.getTableSID();
		}
		else {
			td = l.getTrusteeTypeDescription( type );
			lReturn = td.getTableSID();
		}

		return lReturn;
	}

	/**
	 * put all the sids into the buffer for the search argument
	 * @param sb
	 */
	private void addSIDsToBuffer( StringBuffer sb ) {
		Iterator it = myObjectSIDs.iterator();
		// Precondition: the list holds at least one SID. execute checks this first.
		sb.append( it.next() );
		while ( it.hasNext() ) {
			sb.append( ", " );
			sb.append( it.next() );
		}
	}

	/**
	 * check if the library and the type are the same
	 * @param acki
	 */
	private void checkCompatability( ApplicationCacheKeyImpl acki ) {
		// next check if it has the same library name
		if ( !acki.getLibraryName().equals( myLibraryName ) ) {
			throw new UnsupportedOperationException( new StringBuffer( "All libraries in a GetObjectsRequest must be the same, expecting " ).append( myLibraryName ).append( " but got " ).append( acki.getLibraryName() ).toString() );
		}

		// next check if the type name is the same
		if ( !( acki.getTypeSID() == myTypeSID ) ) {
			throw new UnsupportedOperationException( new StringBuffer( "All types in a GetObjectsRequest must be the same, expected " ).append( myTypeSID ).append( " but found " ).append( acki.getTypeSID() ).toString() );
		}
	}

	// private data
	private String myLibraryName = null;
	private long myTypeSID = -3L;
	private ArrayList myObjectSIDs = new ArrayList();
	private ArrayList myItems = new ArrayList();
	private Library myLibrary = null;
	private Session mySession = null;

	private static final String APP_CACHE_NAME	 = "ApplicationCacheManagement";
}
