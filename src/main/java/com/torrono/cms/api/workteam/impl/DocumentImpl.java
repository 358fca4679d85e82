/*
 * Wraps a stored document item from the underlying object model and adds versions, audit logging,
 * notification rules and records-management actions on top of the container behaviour it inherits.
 * A new document is built by create or supervisedCreate and must get an initial version through
 * setInitialVersion before update() stores it; update() inserts while the item's SID is still
 * NULL_SID and modifies afterwards. Import methods create a new version and check content into it,
 * and replace methods upload content and swap it into an existing version. Most writes build audit
 * entries through implicitLog or explicitLog, both of which pass through setDefaultLog, and some
 * also fire system events through the shared NotifiableUtility. The audit entries and events are
 * converted to arrays and handed to the object-model call in the same step as the change.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.LegalHold;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.RetentionRule;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.TrashItem;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.api.workteam.notification.EventRule;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.workteam.CannotDeleteVersionUnderReviewException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.TrashRecordResults;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.VersionResults;
import com.torrono.cms.t2.jom.ifc.WKSAuditLog;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class DocumentImpl extends ContainerImpl implements Document
{
    /**
     * Bound to this document by every constructor; it fires the system events and reads the
     * prescription and subscription rules.
     */
    private NotifiableUtility myNotifiableUtility;

    /**
     * Looks up the document type description for OBJECT_TYPE, asks the workspace for a new
     * document of that type and turns annotation viewing off. The result is only wrapped here; it
     * is written when update() runs insert, which first needs setInitialVersion.
     */
    public static Document create(Context context, Item parent, Long relTypeSID)
            throws WorkteamException
    {
        Workspace workspace = context.getJOMWorkspace();
        Library library = context.getJOMLibrary();
        TypeDescription td = library.getDocumentTypeDescription(DocumentImpl.OBJECT_TYPE);
        com.torrono.cms.t2.jom.ifc.Document document = workspace
                .createDocument(td.getSID());
        document.setPropertyValue(VIEW_ANNOTATIONS, Boolean.FALSE);

        return new DocumentImpl(context, parent, document, relTypeSID);
    }

    /**
     * Same steps as create, but the given times and users are stored on the new instance through
     * the second constructor.
     */
    public static Document supervisedCreate(Context context, Item parent, 
    		Long relTypeSID, Date createdTime, Date modifiedTime,
        User owner, User modifiedBy) throws WorkteamException
    {
        Workspace workspace = context.getJOMWorkspace();
        Library library = context.getJOMLibrary();
        TypeDescription td = library.getDocumentTypeDescription(DocumentImpl.OBJECT_TYPE);
        com.torrono.cms.t2.jom.ifc.Document document = workspace
                .createDocument(td.getSID());
        document.setPropertyValue(VIEW_ANNOTATIONS, Boolean.FALSE);

        return new DocumentImpl(context, parent, document, relTypeSID, createdTime, modifiedTime, owner, modifiedBy);
    }


    public DocumentImpl(Context context, Item parent, com.torrono.cms.t2.jom.ifc.Document document,
    		Long relTypeSID)
            throws WorkteamException
    {
        super(context, parent, document, relTypeSID);

        myNotifiableUtility = new NotifiableUtility(context, this);
    }
    
    /**
     * The four supervised values go into inherited fields; the notifiable helper is built last, as
     * in the other constructors.
     */
    public DocumentImpl(Context context, Item parent, com.torrono.cms.t2.jom.ifc.Document document,
    		Long relTypeSID, Date createdTime, Date modifiedTime,
    		User owner, User modifiedBy )
    throws WorkteamException
    {
    		super(context, parent, document, relTypeSID);
    		
    		mySupervisedCreatedTime = createdTime;
    		mySupervisedModifiedTime = modifiedTime;
    		mySupervisedOwner = owner;
    		mySupervisedModifiedBy = modifiedBy;

    		myNotifiableUtility = new NotifiableUtility( context, this );
    }

    /**
     * Wraps an item that already exists, located by its parent ID, under the fixed relationship
     * name "APP::REL_DOCUMENT_DOCUMENT".
     */
    public DocumentImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
            throws WorkteamException
    {
        super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
        myNotifiableUtility = new NotifiableUtility(context, this);
    }

	public Date getEffectiveModifiedDate() throws WorkteamException {
        return (Date)getPropertyValue(EFFECTIVE_MODIFIED_TIME);
	}
	
	/**
	 * Grants audit viewing when the logged-on user is the workspace's effective owner or
	 * effectively holds the VIEW_AUDIT_LOG privilege. The casts require the workspace and user to
	 * be WorkspaceImpl and UserImpl.
	 */
	private boolean canViewAuditEntries() throws WorkteamException
	{
		com.torrono.cms.api.workteam.Library lib = getContext().getItLibrary();
		Privilege priv = lib.getPrivilegeByType( Privilege.PrivilegeTypes.VIEW_AUDIT_LOG );
		WorkspaceImpl wsImpl = (WorkspaceImpl) getContext().getItWorkspace();
		UserImpl userImpl = (UserImpl) lib.getLoggedOnUser();
		return (wsImpl.isEffectiveOwner(userImpl) || 
				wsImpl.isPrivilegeEffectivelyGranted(userImpl, priv));
	}
	

	public AuditEntry createAuditEntry() throws WorkteamException {
		return getContext().getItWorkspace().createDocumentAuditEntry();
	}

    /**
     * Uses a default SearchArgument, so the permission check and the overflow flag behave the same
     * as in an explicit search.
     */
    public Collection getAllAuditEntries() throws WorkteamException
    {
    	return searchAuditEntries(new SearchArgument());
    }

    public Collection searchAuditEntries(SearchArgument search) 
    	throws WorkteamException 
	{
    	// The permission check runs before any query, so a user without rights gets an exception
    	// and not an empty result.
    	if ( ! canViewAuditEntries() )
    		throw new WorkteamException("User is not permissioned to view audit log entries");

    	Vector resultV = new Vector();
    	// Audit entries are stored as content of type APP::DOCUMENT_ACTIVITY_LOG, so they are
    	// searched as content and not as versions.
    	TypeDescription td = getContext().getJOMLibrary().getContentTypeDescription("APP::DOCUMENT_ACTIVITY_LOG"); 
    	SearchArgumentOrderByPropertyName jomSearchArg = new SearchArgumentOrderByPropertyName();
    	
    	String objectType = null;
    	try {
			// Reads OBJECT_TYPE reflectively from the runtime class. getDeclaredField finds only
			// fields declared on that exact class, so a subclass without its own OBJECT_TYPE gets
			// NoSuchFieldException, which is wrapped in a WorkteamException.
			objectType = (String) this.getClass().getDeclaredField("OBJECT_TYPE").get(this);
		} catch(Exception e) {
			throw new WorkteamException(e);
		}

		// Limits the search to this item and its type. With SID 42 and type SID 7 the condition is
		// "APP::ITEM_RSID = 42 AND APP::ITEM_TYPE_RSID = 7".
		String argCondition = new StringBuffer().append("APP::ITEM_RSID = ").append(this.getSID())
				.append(" AND ").append("APP::ITEM_TYPE_RSID").append(" = ").append(getTypeSID(objectType))
				.toString();
        String condition = search.getProfileCondition();
        // The caller's condition is put in parentheses so that an OR inside it cannot widen the
        // fixed restriction. For example, "A = 1 OR B = 2" becomes "... AND (A = 1 OR B = 2)".
        if(condition != null && !condition.equals("")) {
        	argCondition = new StringBuffer().append(argCondition).append(" AND (").append(condition).append(")").toString(); 
        }	
        
		jomSearchArg.setCondition(argCondition);
		jomSearchArg.setFullTextCondition(search.getFullTextCondition());
		jomSearchArg.setItemsToReturn(search.getItemsToReturn());
		jomSearchArg.setItemsToSkip(search.getItemsToSkip());
		
		// A plain orderBy always sorts ascending. When order criteria are also present, the next
		// block calls setSearchOrder again and its order wins.
		if ( ! search.getOrderBy().equals("") )
		{
			SearchOrderByPropertyName sOrder = new SearchOrderByPropertyName( search.getOrderBy(), true );
			jomSearchArg.setSearchOrder( new SearchOrderByPropertyName [] {sOrder} );
		}
		if(!search.getOrderCriteria().isEmpty()){
			Collection coll = SearchArgumentHelper.convertOrderCriteriaToSearchOrder(search.getOrderCriteria());
			SearchOrderByPropertyName [] sOrderArr = 
				(SearchOrderByPropertyName [] ) coll.toArray(new SearchOrderByPropertyName[coll.size()]);
			
			jomSearchArg.setSearchOrder(sOrderArr);
				
		}
	
		// Each hit is wrapped as a DocumentAuditEntryImpl. The overflow flag is copied back onto
		// the caller's argument so the caller can tell whether more matches exist.
		ContentResults results = getContext().getJOMWorkspace().searchContent( td.getSID(), jomSearchArg );
		for ( int i = 0; i < results.size(); i++ )
		{
			Content item = results.contentAt(i);
			resultV.addElement( new DocumentAuditEntryImpl(getContext(), item) );
		}
		
		search.setOverflow( results.didOverflow() );
		return resultV;
	}

    

    /**
     * Accepts only a DocumentAuditEntry, fills in the document defaults through setDefaultLog and
     * stores the entry at once with update(), separately from any update of the document.
     */
    public void generateAuditEntry( AuditEntry auditEntry )
        throws WorkteamException
    {
        if ( !(auditEntry instanceof DocumentAuditEntry) )
            throw new WorkteamException (
                    "The object supplied must be an instance of DocumentAuditEntry");
        
        DocumentAuditEntryImpl auditEntryImpl = (DocumentAuditEntryImpl) auditEntry;
        setDefaultLog(auditEntryImpl);
        auditEntryImpl.update();
    }
    
    /**
     * Numbered alias for the File overload.
     */
    public Version setInitialVersion1(File file) throws WorkteamException
    {
        return setInitialVersion(file);
    }
    
    /**
     * Numbered alias for the stream overload.
     */
    public Version setInitialVersion2(InputStream stream, long length) throws WorkteamException
    {
        return setInitialVersion(stream, length);
    }
    
    /**
     * Sets the single version from the handle and its file size, then marks isVersionSet so that
     * insert will accept the document. The returned Version wraps that singleton version item.
     */
    public Version setInitialVersion(FxHandle handle) throws WorkteamException
    {
    	setSingletonVersion(handle, handle.getFileSize(), null);
        isVersionSet = true;
      return new VersionImpl(getContext(), this, getSingletonVersionItem());
    }

    public Version setInitialVersion(File file)
            throws WorkteamException
    {
    	// The size comes from file.length(), which reads the file's size at the moment of the
    	// call.
    	setSingletonVersion(file, file.length(), null);
        isVersionSet = true;
        return new VersionImpl(getContext(), this, getSingletonVersionItem());
    }
    
    public Version setInitialVersion(InputStream stream, long length)
        throws WorkteamException
    {
    	setSingletonVersion(stream, length, null);
        isVersionSet = true;
        return new VersionImpl(getContext(), this, getSingletonVersionItem());
    }
    
    public void setRenditionType(Rendition rendition)
    	throws WorkteamException
    {
    	// The rendition is kept as its integer format code in a document property.
    	setPropertyValue(RENDITION_TYPE, new Integer(rendition.getFormat()));
	}
    
    public Rendition getRenditionType()
		throws WorkteamException
	{
    	Rendition retRendition = null;
    	Integer type = (Integer)getPropertyValue(RENDITION_TYPE);
    	
    	// An unset property maps to Rendition.NONE; any stored code is wrapped in RenditionImpl.
    	if ( type == null )
    		retRendition = Rendition.NONE;
    	else
    		retRendition = new RenditionImpl(type);
    	
		return retRendition;
	}
    
    public void forceSetRenditionType(Rendition rendition)
    	throws WorkteamException
    {
    	// Unlike setRenditionType, this writes through the object-model document's own setter and
    	// does not go through the property map.
    	getJomDocument().setRenditionType(rendition.getFormat());
	}
    
    /**
     * Lets getRenditionType build a Rendition from a stored integer code through the Rendition
     * constructor.
     */
    public class RenditionImpl extends Rendition
    {
    	public RenditionImpl(int type)
    	{
    		super(type);
    	}
    }

    public Version createVersion() throws WorkteamException
    {
        // A document whose item still has NULL_SID has not been inserted, so its first version has
        // to come from setInitialVersion.
        if (getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
            throw new WorkteamException(
                    "Parent document does not exist. Use setInitialVersion().");
        }

        return new VersionImpl(getContext(), this, getJomDocument().createVersion());
    }

    public void deleteVersion(Version version) throws WorkteamException
    {
    	deleteVersion(version, null);
    }
    
    public void deleteVersion(Version version, DocumentAuditEntry auditEntry) 
    	throws WorkteamException
    {
        // Counts all versions first, so a document is never left with zero versions through this
        // path. With exactly one version the call throws; with two or more the deletion goes to
        // deleteChild.
        VersionResults results = getJomDocument().getAllVersions();

        if (results.size() == 1)
            throw (new WorkteamException("Cannot delete lone version"));
        
        deleteChild(version, true, new Vector(), auditEntry);
    }

    /**
     * Numbered alias that passes the audit entry through.
     */
    public void deleteVersion0(Version version, DocumentAuditEntry auditEntry) 
    	throws WorkteamException
    {
    	deleteVersion(version, auditEntry);
    }

    /**
     * Each import creates a new version, sets its format and checks in the content as an IMPORT.
     * The File overloads differ only in the audit entry and the checkout flag they pass to
     * checkIn; this one passes no entry and checkout false.
     */
    public Version importVersion(File file, ApplicationFormat format)
            throws WorkteamException
    {
        Version retVersion = createVersion();
        retVersion.setApplicationFormat(format);
        retVersion.checkIn(file, VersionImpl.TypeImpl.IMPORT, false);

        return retVersion;
    }
    
    public Version importVersion(File file, ApplicationFormat format,  
    		DocumentAuditEntry auditEntry)
    	throws WorkteamException
	{
        Version retVersion = createVersion();
        retVersion.setApplicationFormat(format);
        retVersion.checkIn(file, VersionImpl.TypeImpl.IMPORT, false, auditEntry);

        return retVersion;
	}
    
    public Version importVersion(File file, ApplicationFormat format,
    		DocumentAuditEntry auditEntry, boolean checkout)
    	throws WorkteamException
	{
        Version retVersion = createVersion();
        retVersion.setApplicationFormat(format);
        retVersion.checkIn(file, VersionImpl.TypeImpl.IMPORT, checkout, auditEntry );

        return retVersion;
	}
    
    /**
     * Same as the File import, but the rendition file is checked in alongside through
     * checkInWithRendition.
     */
    public Version importVersionWithRendition(File file, ApplicationFormat format,  
    		DocumentAuditEntry auditEntry, boolean checkout, File renditionFile)
    	throws WorkteamException
	{
        Version retVersion = createVersion();
        retVersion.setApplicationFormat(format);
        retVersion.checkInWithRendition(file, VersionImpl.TypeImpl.IMPORT, checkout, auditEntry, renditionFile);

        return retVersion;
	}

    /**
     * Stream imports take the length as an int and otherwise follow the same create, format and
     * check-in steps as the File imports.
     */
    public Version importVersion(InputStream stream, int streamLength, ApplicationFormat format)
            throws WorkteamException
    {
        Version retVersion = createVersion();
        retVersion.setApplicationFormat(format);
        retVersion.checkIn(stream, streamLength, VersionImpl.TypeImpl.IMPORT, false);

        return retVersion;
    }
    
    public Version importVersion(InputStream stream, int streamLength, ApplicationFormat format,
            DocumentAuditEntry auditEntry)
        throws WorkteamException
    {
        Version retVersion = createVersion();
        retVersion.setApplicationFormat(format);
        retVersion.checkIn(stream, streamLength, VersionImpl.TypeImpl.IMPORT, false, auditEntry);

        return retVersion;
    }

    public Version importVersion(InputStream stream, int streamLength, ApplicationFormat format,
            DocumentAuditEntry auditEntry, boolean checkout)
        throws WorkteamException
    {
        Version retVersion = createVersion();
        retVersion.setApplicationFormat(format);
        retVersion.checkIn(stream, streamLength, VersionImpl.TypeImpl.IMPORT, checkout, auditEntry);

        return retVersion;
    }
    
    public Version importVersionWithRendition(InputStream stream, int streamLength, ApplicationFormat format,
            DocumentAuditEntry auditEntry, boolean checkout, InputStream renditionStream, long renditionStreamLength)
        throws WorkteamException
    {
        Version retVersion = createVersion();
        retVersion.setApplicationFormat(format);
        retVersion.checkInWithRendition(stream, streamLength, VersionImpl.TypeImpl.IMPORT, checkout, 
        		auditEntry, renditionStream, renditionStreamLength);

        return retVersion;
    }

    /**
     * Handle imports pass the FxHandle to checkIn directly, with no length argument.
     */
    public Version importVersion(FxHandle handle, ApplicationFormat format)
            throws WorkteamException
    {
        Version retVersion = createVersion();
        retVersion.setApplicationFormat(format);
        retVersion.checkIn(handle, VersionImpl.TypeImpl.IMPORT, false);

        return retVersion;
    }
    
    public Version importVersion(FxHandle handle, ApplicationFormat format,  
    		DocumentAuditEntry auditEntry)
    	throws WorkteamException
	{
        Version retVersion = createVersion();
        retVersion.setApplicationFormat(format);
        retVersion.checkIn(handle, VersionImpl.TypeImpl.IMPORT, false, auditEntry);

        return retVersion;
	}
    

    public Version importVersionWithRendition(FxHandle handle, ApplicationFormat format,  
    		DocumentAuditEntry auditEntry, boolean checkout, FxHandle renditionHandle)
    	throws WorkteamException
	{
        Version retVersion = createVersion();
        retVersion.setApplicationFormat(format);
        retVersion.checkInWithRendition(handle, VersionImpl.TypeImpl.IMPORT, checkout, auditEntry, 
        		renditionHandle);

        return retVersion;
	}

    /**
     * Numbered aliases: importVersion1, 2 and 5 take a File, and importVersion3, 4 and 6 take a
     * stream, each mapping to the overload with the same parameters.
     */
    public Version importVersion1(File file, ApplicationFormat format)
            throws WorkteamException
    {
        return importVersion(file, format);
    }

    public Version importVersion2(File file, ApplicationFormat format,
            DocumentAuditEntry auditEntry)
        throws WorkteamException
    {
        return importVersion(file, format, auditEntry);
    }

    public Version importVersion5(File file, ApplicationFormat format,
            DocumentAuditEntry auditEntry, boolean checkout)
        throws WorkteamException
    {
        return importVersion(file, format, auditEntry, checkout);
    }

    public Version importVersion3(InputStream stream, int streamLength, ApplicationFormat format)
            throws WorkteamException
    {
        return importVersion(stream, streamLength, format);
    }

    public Version importVersion4(InputStream stream, int streamLength, ApplicationFormat format,
            DocumentAuditEntry auditEntry)
        throws WorkteamException
    {
        return importVersion(stream, streamLength, format, auditEntry);
    }

    public Version importVersion6(InputStream stream, int streamLength, ApplicationFormat format,
            DocumentAuditEntry auditEntry, boolean checkout)
        throws WorkteamException
    {
        return importVersion(stream, streamLength, format, auditEntry, checkout);
    }

    public Collection getAllVersions() throws WorkteamException
    {
        Vector v = new Vector();
        // Wraps every version in the order the object model returns them; no sorting is applied
        // here.
        VersionResults results = getJomDocument().getAllVersions();

        for (int i = 0; i < results.size(); i++) {
            v.add(new VersionImpl(getContext(), this, results.versionAt(i)));
        }

        return v;
    }

    public Collection searchVersions(SearchArgument searchArgument)
            throws WorkteamException
    {
        Vector v = new Vector();
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg =
            new com.torrono.cms.t2.jom.ifc.SearchArgument();
        // The profile condition is passed on as given; this search adds no restriction of its own.
        jomSearchArg.setCondition(searchArgument.getProfileCondition());
        jomSearchArg.setItemsToReturn(searchArgument.getItemsToReturn());
        jomSearchArg.setItemsToSkip(searchArgument.getItemsToSkip());        
        TypeDescription td = getContext().getJOMLibrary()
            .getVersionTypeDescription("BASE::VERSION");

        Collection orderColl = searchArgument.getOrderCriteria();

        // Only the first order criterion is used; its property name is resolved to a SID through
        // the BASE::VERSION type description. With criteria [NAME asc, DATE desc], only NAME asc
        // is applied.
        if (orderColl.size() > 0) {
            SearchArgument.OrderCriteriaItem orderBy =
                (SearchArgument.OrderCriteriaItem) orderColl.iterator().next();
            Long propSid = td.getPropertyDescription(orderBy.getPropertyName())
                .getSID();
            SearchOrder sOrder = new SearchOrder(propSid,
                    orderBy.getIsAscending());
            jomSearchArg.setSearchOrder(new Object[] {sOrder});
        }
        
        // A non-empty orderBy replaces the criterion set above and always sorts ascending.
        if ( ! searchArgument.getOrderBy().equals("") )
		{
        	Long propSid = td.getPropertyDescription( searchArgument.getOrderBy() ).getSID();
			SearchOrder sOrder = new SearchOrder( propSid, true );
			jomSearchArg.setSearchOrder( new Object [] {sOrder} );
		}

        VersionResults results =
            getJomDocument().searchVersions(jomSearchArg);

        // The overflow flag is recorded before the results are wrapped.
        searchArgument.setOverflow(results.didOverflow());

        for (int i = 0; i < results.size(); i++) {
            v.add(new VersionImpl(getContext(), this, results.versionAt(i)));
        }

        return v;
    }
    
    /*
     * Variant of searchVersions that orders by property name, so that all
     * order criteria are passed on rather than only the first one.
     */
    
    public Collection searchVersions2(SearchArgument searchArgument)
	            throws WorkteamException
	{
	    Vector v = new Vector();
	    SearchArgumentOrderByPropertyName jomSearchArg = new SearchArgumentOrderByPropertyName(); 
	    
	    jomSearchArg.setCondition(searchArgument.getProfileCondition());
	    jomSearchArg.setItemsToReturn(searchArgument.getItemsToReturn());
	    jomSearchArg.setItemsToSkip(searchArgument.getItemsToSkip());        
	    TypeDescription td = getContext().getJOMLibrary()
	        .getVersionTypeDescription("BASE::VERSION");

	    Collection orderColl = searchArgument.getOrderCriteria();

	    if (orderColl.size() > 0) {
	    	
	    	// The array has one slot per criterion. The loop stops when either the iterator runs
	    	// out or the index reaches that size, so it cannot write past the end.
	    	SearchOrderByPropertyName[] orderArray = new SearchOrderByPropertyName[orderColl.size()];
	    	Iterator itOrder = orderColl.iterator();
	    	
	    	for(int i = 0; itOrder.hasNext() && i < orderColl.size(); i++ )
	    	{
	    		SearchArgument.OrderCriteriaItem orderBy = (SearchArgument.OrderCriteriaItem)
                itOrder.next();
	    		SearchOrderByPropertyName sOrder = new SearchOrderByPropertyName(orderBy.getPropertyName(),
                    orderBy.getIsAscending());
	    		orderArray[i] = sOrder;
	    	}

	    	jomSearchArg.setSearchOrder( orderArray );
	    }
	    
	    // As in searchVersions, a non-empty orderBy replaces every criterion with one ascending
	    // sort.
	    if ( ! searchArgument.getOrderBy().equals("") )
		{
			String  propertyName = searchArgument.getOrderBy() ;
			SearchOrderByPropertyName sOrder = new SearchOrderByPropertyName( propertyName, true );
			jomSearchArg.setSearchOrder( new SearchOrderByPropertyName[] {sOrder} );
		}

	    VersionResults results =
	        getJomDocument().searchVersions(jomSearchArg);

	    searchArgument.setOverflow(results.didOverflow());

	    for (int i = 0; i < results.size(); i++) {
	        v.add(new VersionImpl(getContext(), this, results.versionAt(i)));
	    }

	    return v;
	}

    public Version getLatestVersion() throws WorkteamException
    {
        return new VersionImpl(getContext(), this, getJomDocument().getLatestVersion());
    }

    public Integer getLatestVersionNumber() throws WorkteamException
    {
        // Reads the CURRENT_VERSION property and does not load a version object.
        return (Integer)getPropertyValue(CURRENT_VERSION);
    }
    
	public Version getLatestPublishedVersion() throws WorkteamException
	{
		Version latestVersion = null;
		// Starting at -1 means a version numbered 0 can still be chosen.
		int latestVersionNumber = -1;
	    int ithVersionNumber;

		// Keeps the highest-numbered version whose review status is PUBLISHED. With versions 1 and
		// 2 published and version 3 under review, version 2 is returned; with none published, the
		// result is null.
		VersionResults results = getJomDocument().getAllVersions();
	    for (int i = 0; i < results.size(); i++)
	    {
			Version ithVersion = new VersionImpl( getContext(), this, 
					results.versionAt(i) );
			ithVersionNumber = ithVersion.getVersionNumber().intValue();
			Version.ReviewStatus rs = ithVersion.getReviewStatus();
			if (ithVersionNumber > latestVersionNumber && 
					rs.equals(Version.ReviewStatus.PUBLISHED)) 
			{
				latestVersion = ithVersion;
				latestVersionNumber = ithVersionNumber;
			}
	    }
	    
	    return latestVersion;
	}

    public Integer getNumber() throws WorkteamException
    {
        // The document number is its SID property.
        return (Integer)getPropertyValue(NUMBER);
    }

    public Version getVersion(Integer versionNumber) throws WorkteamException
    {
        return new VersionImpl(getContext(), this, getJomDocument().getVersion(versionNumber));
    }
    
    protected com.torrono.cms.t2.jom.ifc.Document getJomDocument()
    {
        // Casts the wrapped item to the object-model Document type for the version and records
        // calls.
        return (com.torrono.cms.t2.jom.ifc.Document) getItem();
    }

    public void update() throws WorkteamException
    {
        ArrayList auditColl = new ArrayList();

        // A NULL_SID item is not yet stored, so it is inserted with a "New Document" entry under
        // activity type "10". A stored one is modified with activity type "14". For a document
        // named Plan, the message is "New Document: Plan".
        if (getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
            auditColl.add(implicitLog("New Document: " + getName(), "10"));

            insert(auditColl);
        } else {
            auditColl.add(implicitLog("Update Document Profile: " + getName(), "14"));

            modify(auditColl);
        }
    }
    
    public void update1(DocumentAuditEntry auditEntry) throws WorkteamException
    {
    	// With no entry, this behaves exactly like update(). With an entry, that entry replaces
    	// the implicit one, and the choice between insert and modify follows exists() rather than
    	// the SID check.
    	if ( auditEntry == null )
    	{
    		update();
    		return;
    	}
    	
        ArrayList auditColl = new ArrayList();
        auditColl.add(explicitLog( auditEntry ));
        if ( exists() )
        	modify(auditColl);
        else
        	insert(auditColl);
    }
    
    /**
     * Builds a "Replace version" entry with activity type "17". After the defaults are applied,
     * its version number and APP::PARAMETERS are overwritten with the WKSAuditLog values.
     */
    private AuditEntry implicitLogForReplace() throws WorkteamException
    {
    	DocumentAuditEntryImpl auditEntryImpl = (DocumentAuditEntryImpl) 
    	implicitLog("Replace version", "17");
    	auditEntryImpl.setVersionNumber( WKSAuditLog.IntServerValue );
    	auditEntryImpl.setPropertyValue("APP::PARAMETERS", WKSAuditLog.StringServerValue);
    	return auditEntryImpl;
    }
    
    public AuditEntry logReplace(AuditEntry auditEntry)
    	throws WorkteamException
	{
    	DocumentAuditEntryImpl retEntry = null;
    	
    	// Either the implicit "17" entry or the caller's entry is used. setDefaultLog runs first
    	// inside both paths, so the two setters below replace the parameters it had set to the
    	// document name.
    	if ( auditEntry == null )
    		retEntry = (DocumentAuditEntryImpl) implicitLog("Replace version", "17");
    	else
    		retEntry = (DocumentAuditEntryImpl) explicitLog( (DocumentAuditEntry) auditEntry );
    	
    	retEntry.setVersionNumber( WKSAuditLog.IntServerValue );
    	retEntry.setPropertyValue("APP::PARAMETERS", WKSAuditLog.StringServerValue);
		return retEntry;
	}
    
    public AuditEntry logDelete(AuditEntry auditEntry)
    	throws WorkteamException
	{
    	DocumentAuditEntryImpl retEntry = null;
    	
    	// Uses the caller's entry when given; otherwise "Delete Document: <name>" under activity
    	// type "12".
    	if ( auditEntry == null )
    		retEntry = (DocumentAuditEntryImpl) implicitLog("Delete Document: " + getName(), "12");
    	else
    		retEntry = (DocumentAuditEntryImpl) explicitLog( (DocumentAuditEntry) auditEntry );
    	
		return retEntry;
	}

    /**
     * The stream argument can be an FxHandle, a File or an InputStream. The audit entry and a
     * VersionModificationEvent are built before the upload and passed with the replace call.
     */
    private void replaceVersion(int versionNumber, Object stream, long streamLength,
    		AuditEntry auditEntry)
    	throws WorkteamException
    {
    	ArrayList auditColl = new ArrayList();
    	auditColl.add(logReplace(auditEntry));
    	
    	ArrayList notifyColl = new ArrayList();
        // Fire a Version Modification Event
        notifyColl.add(myNotifiableUtility.fireSystemEvent("VersionModificationEvent",
        		WKSAuditLog.StringServerValue ));

        // Converts the audit and notification lists into the arrays that the object-model calls
        // take.
        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);
    	com.torrono.cms.t2.jom.ifc.FxHandle handle = null;

    	FxHandleImpl womHandle = null;
    	// A handle is used without another upload; it must be an FxHandleImpl.
    	if ( stream instanceof FxHandle )
    	{
    		womHandle = (FxHandleImpl) stream;    		 
    		handle = womHandle.getJomHandle();
    	}
    	else
    	{
    		try
        	{
    			// A File is opened and uploaded with its own length, and streamLength is ignored
    			// for it. Any other object is treated as an InputStream of streamLength bytes.
    			womHandle = (FxHandleImpl) ((stream instanceof File) ? getWorkspace().upload(
	        		new FileInputStream((File)stream), ((File)stream).length()) :
		        	getWorkspace().upload((InputStream)stream, streamLength) );
        	}
        	catch (FileNotFoundException e)
        	{
        		// A missing file surfaces as a WorkteamException before any version is changed.
        		throw new WorkteamException(e);
        	}
    	}
        
        // -1 replaces the current version, any other number the version with that number. The
        // audit entry and the version-modification event are passed with it, taken from index 0
        // and index 1 of the converted arrays.
        if ( versionNumber == -1 )
        	getJomDocument().replaceCurrentVersion( womHandle.getJomHandle(), (Content []) arrayColl.get(0),
        		(Content[]) arrayColl.get(1) );
        else
        	getJomDocument().getVersion( new Integer(versionNumber) ).replace( womHandle.getJomHandle(),
        		(Content []) arrayColl.get(0), (Content[]) arrayColl.get(1), null, null );
    }

    public void replaceLatestVersion(FxHandle fxHandle) throws WorkteamException {
    	// -1 selects the current version in replaceVersion; the size comes from the handle.
    	replaceVersion( -1, fxHandle, fxHandle.getFileSize(), null );
	}

    public void replaceLatestVersion(File file)
            throws WorkteamException
    {
    	replaceVersion( -1, file, file.length(), null );
    }
    
    public void replaceLatestVersion(InputStream stream, long streamLength)
        throws WorkteamException
    {
    	replaceVersion( -1, stream, streamLength, null );
    }
    
    /**
     * Replaces the numbered version; the size comes from the handle's file size.
     */
    public void replaceVersion(int versionNumber, FxHandle fxHandle) throws WorkteamException {
        replaceVersion(versionNumber, fxHandle, fxHandle.getFileSize(), null);
    }
    
    public void replaceVersion(int versionNumber, File file)
		throws WorkteamException
	{
    	replaceVersion( versionNumber, file, file.length(), null );
	}
    
    public void replaceVersion(int versionNumber, InputStream stream, long streamLength)
        throws WorkteamException
    {
    	replaceVersion( versionNumber, stream, streamLength, null );
    }

    protected void insert(Collection auditColl) throws WorkteamException
    {
        // New documents must have content; setInitialVersion is the only place in this class that
        // sets the flag.
        if (!isVersionSet) {
            throw new WorkteamException("No initial version set.");
        }
        
        // Both rule flags are written as false so they are stored with the new document.
        setHasPrescriptionRule( false );
        setHasSubscriptionRule( false );

        ArrayList notifyColl = new ArrayList();
        com.torrono.cms.t2.jom.ifc.Version singletonVersionItem = getSingletonVersionItem();
        
        // DocumentCreationEvent is fired only when a singleton version item exists.
        if (singletonVersionItem != null )
            notifyColl.add(myNotifiableUtility.fireSystemEvent("DocumentCreationEvent", "1"));

        super.insert(auditColl, notifyColl);
    }

    protected void modify(Collection auditColl) throws WorkteamException
    {
        // Profile updates pass no notification list.
        super.modify(auditColl, null);
    }
    
    public void delete() throws WorkteamException
	{
    	// A null entry makes logDelete build the implicit "Delete Document" entry.
    	delete( (AuditEntry) null);
	}

    public void delete(AuditEntry auditEntry) throws WorkteamException
    {
        // Every version is checked in turn, and any version that is not deletable stops the delete
        // with CannotDeleteVersionUnderReviewException. Review logs of versions visited before
        // that one have already been deleted by then.
        Collection coll = getAllVersions();
        Iterator iter = coll.iterator();
        //Throw exception if any version is in Under Review Status
        
        Version ver = null;
        
        while(iter.hasNext())
        {
	        	ver = (Version)(iter.next());
	        	if (ver.getIsVersionDeletable() == false){
	        		throw new CannotDeleteVersionUnderReviewException("This Document has one " +
	        				"or more versions in the Under Review state !");
	        				
	        	}
	        	else
	        	{
	        		// For a deletable version, its review log records are removed one by one
	        		// before the document itself is deleted.
	        		Collection rls = ver.getReviewLogs();
		        	Iterator rlsI = rls.iterator();
		        	//delete ReviewLog records associated with this version		        	
		        	while(rlsI.hasNext())
		        	{ 
		        			ReviewLogImpl rlsImpl = (ReviewLogImpl)rlsI.next();
		        			rlsImpl.delete();
		        	}
	        	} 
	        	
        }

        // The name is read before the delete so that the deletion event and the audit entry can
        // still carry it.
        String docName = getName();
        ArrayList auditColl = new ArrayList();
        auditColl.add(logDelete(auditEntry));

        ArrayList notifyColl = new ArrayList();
        notifyColl.add(myNotifiableUtility.fireSystemEvent("DocumentDeletionEvent", docName));

        super.delete(auditColl, notifyColl);
    }
    
    /**
     * Deletes each rule whose flag is set; the flags themselves are left as they are.
     */
    private void deleteRule() throws WorkteamException {
    	if ( hasPrescriptionEventRule() ) {
 	    	RuleImpl rule = (RuleImpl)getPrescriptionEventRule();
 	    	rule.delete();
    	}
    	
    	if ( hasSubscriptionEventRule() ) {
	    	RuleImpl rule = (RuleImpl)getSubscriptionEventRule();
	    	rule.delete();
    	}
    }
    
    protected void setDefaultLog(DocumentAuditEntryImpl auditEntryImpl)
        throws WorkteamException
    {
    	// The superclass defaults go on first. Then the target becomes this document, the actor
    	// falls back to the logged-on user only when none is set, and the parameters become a
    	// one-element list holding the document name.
    	super.setDefaultLog( auditEntryImpl );
    	auditEntryImpl.setTargetItem( this );
    	if ( auditEntryImpl.getActor() == null )
    		auditEntryImpl.setActor( getContext().getItLibrary().getLoggedOnUser() );
    	Vector vec = new Vector();
    	vec.add(getName());
    	auditEntryImpl.setParameters(vec);    	
    }
    
    /**
     * Looks up the activity type by its code, creates a document audit entry in the workspace and
     * fills in the message, the type and the defaults. Nothing is stored here; callers put the
     * entry in the audit collection for their own write.
     */
    public AuditEntry implicitLog(String message, String activityTypeDesc)
    	throws WorkteamException
    {
    	com.torrono.cms.api.workteam.Library lib = getContext().getItLibrary();
    	ActivityType activityType = lib.getActivityType( activityTypeDesc );
    	DocumentAuditEntryImpl auditEntryImpl = (DocumentAuditEntryImpl) createAuditEntry();
    	auditEntryImpl.setMessage( message );
    	auditEntryImpl.setActivityType( activityType );
    	setDefaultLog(auditEntryImpl);
    	return auditEntryImpl;
    }
    
    public AuditEntry logTrash(AuditEntry auditEntry)
    	throws WorkteamException
	{
    	AuditEntry retEntry = null;
    	
    	if ( auditEntry == null )
    		retEntry = implicitLog("Trash Document: " + getName(), "40");
    	else
    		retEntry = explicitLog( (DocumentAuditEntry) auditEntry );
    	
		return retEntry;
	}
    
    protected AuditEntry explicitLog(DocumentAuditEntry auditEntry) 
	throws WorkteamException
	{
	    // The caller's entry must be a DocumentAuditEntryImpl; its target and parameters are
	    // overwritten by setDefaultLog, and an actor it already has is kept.
	    DocumentAuditEntryImpl auditEntryImpl = (DocumentAuditEntryImpl) auditEntry;
	    setDefaultLog(auditEntryImpl);
	    return auditEntryImpl;
	}
    
    public EventRule getPrescriptionEventRule() throws WorkteamException {
    	return myNotifiableUtility.getPrescriptionEventRule();
    }
    
    public EventRule getSubscriptionEventRule() throws WorkteamException {
    	return myNotifiableUtility.getSubscriptionEventRule();
    }

    public NotificationEventItem fireNotificationEvent( NotificationEventType event ) 
      throws WorkteamException {
        return myNotifiableUtility.fireEvent(event);
    }
    
    public NotificationEventItem fireMoveEvent( Container parent ) 
      throws WorkteamException {
        // A move is reported as a DocumentCreationEvent aimed at the new parent container.
        return myNotifiableUtility.fireSystemEvent("DocumentCreationEvent", null, parent);
    }
    
     public Boolean hasPrescriptionEventRule() throws WorkteamException {
    	// An unset flag counts as false, so callers always get a non-null Boolean.
    	Boolean hasRule = (Boolean)getPropertyValue(HAS_PRESCRIPTION_RULE);
        if(hasRule == null)
        	return new Boolean(false);
    	else
    		return hasRule;
    }
    
    public Boolean hasSubscriptionEventRule() throws WorkteamException {
    	Boolean hasRule = (Boolean)getPropertyValue(HAS_SUBSCRIPTION_RULE);
        if(hasRule == null)
        	return new Boolean(false);
    	else
    		return hasRule;
    }
 
    public void disableSubscriptionRule() throws WorkteamException {
    	RuleImpl rule = null;
    	Boolean hasRule = hasSubscriptionEventRule();
    	
    	// Only when the flag is true is the rule deleted and the flag cleared; update() then
    	// stores the flag, and for a stored document it also writes an "Update Document Profile"
    	// audit entry.
    	if ( ( hasRule != null ) && ( hasRule.booleanValue() ) ) {
    		rule = (RuleImpl) getSubscriptionEventRule();
	   		rule.delete();
    		setHasSubscriptionRule( false );
    		update();
    	}		
    }
    
    public void disablePrescriptionRule() throws WorkteamException {
    	RuleImpl rule = null;
    	Boolean hasRule = hasPrescriptionEventRule();
    	
    	// Same steps as disableSubscriptionRule, applied to the prescription rule.
    	if ( ( hasRule != null ) && ( hasRule.booleanValue() ) ) {
    		rule = (RuleImpl) getPrescriptionEventRule();
	   		rule.delete();
    		setHasPrescriptionRule( false );
    		update();
    	}

    }
    
    protected void setHasPrescriptionRule( boolean hasPrescriptionRule ) 
    throws WorkteamException 
	{	
    	setPropertyValue( HAS_PRESCRIPTION_RULE, new Boolean(hasPrescriptionRule));
	}
    
    protected void setHasSubscriptionRule( boolean hasSubscriptionRule ) 
    throws WorkteamException 
	{	
    	setPropertyValue( HAS_SUBSCRIPTION_RULE, new Boolean(hasSubscriptionRule) );
	}
    
    public void setViewAnnotations( Boolean viewAnnotations ) 
    	throws WorkteamException
    {
    	setPropertyValue( VIEW_ANNOTATIONS, viewAnnotations );
    }
    
    public Boolean getViewAnnotations()
    	throws WorkteamException
    {
    	return (Boolean) getPropertyValue( VIEW_ANNOTATIONS );
    }
    

	public Collection searchDeletedVersions(SearchArgument sArg) throws WorkteamException 
	{
		Vector resultsV = new Vector();
		// Trash records of this document's deleted versions are searched. A plain orderBy is
		// resolved to a property SID of BASE::TRASHRECORD and sorts ascending; order criteria are
		// not used here.
		TypeDescription td = getContext().getJOMLibrary().getTrashRecordTypeDescription("BASE::TRASHRECORD");
		com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = 
			new com.torrono.cms.t2.jom.ifc.SearchArgument();
	    jomSearchArg.setCondition(sArg.getProfileCondition());
	    jomSearchArg.setFullTextCondition(sArg.getFullTextCondition());
	    jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
	    jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());        
	    if ( ! sArg.getOrderBy().equals("") )
		{
			Long propSid = td.getPropertyDescription( sArg.getOrderBy() ).getSID();
			SearchOrder sOrder = new SearchOrder( propSid, true );
			jomSearchArg.setSearchOrder( new Object [] {sOrder} );
		}
	
		// Each trash record is wrapped as a TrashItemImpl, and the overflow flag is copied back
		// onto the caller's argument.
		TrashRecordResults trResults = ((com.torrono.cms.t2.jom.ifc.Document)getItem()).searchVersionTrashRecords( jomSearchArg );
		for ( int i = 0; i < trResults.size(); i++ )
			resultsV.add(new TrashItemImpl( getContext(), trResults.trashRecordAt(i) ));
		
		sArg.setOverflow( trResults.didOverflow() );
		return resultsV;
	}
	
	public void recoverDeletedVersion(TrashItem item) throws WorkteamException 
	{
		// Recovery is done by the workspace, with this document as the place the version is
		// restored to.
		getWorkspace().recoverDeletedItem( item, this );
	}
	
	public void recoverDeletedVersion(TrashItem item, DocumentAuditEntry auditEntry) throws WorkteamException 
	{
		getWorkspace().recoverDeletedItem( item, this, auditEntry);
	}

	public void recoverDeletedVersion0(TrashItem item, DocumentAuditEntry auditEntry) throws WorkteamException 
	{
		recoverDeletedVersion( item, auditEntry );
	}


	/*    
	* 
	*                 A L L  R M   R E L A T E D    L O G I C    IS    
	*                                   B E L O W . . . . .
	* 
	*                R E T E N T I O N    M A N A G E M E N T    R E L A T E D    
	*/

	// Declare As Record
	public void declareAsRecord( RetentionRule recordRetentionRule, AuditEntry auditEntry ) 
		throws WorkteamException
	{		
		// The rule must be a MetadataImpl. A null rule passes a null SID to declareRecord, and no
		// rule name is set as the message.
		MetadataImpl mdImpl = (MetadataImpl) recordRetentionRule;
		Integer sid = null;
		if ( mdImpl != null ) sid = mdImpl.getSID();
		ArrayList auditColl = new ArrayList();
		
		// With no entry given, a fresh document audit entry is created so that the records action
		// is always logged.
		if ( auditEntry == null )
			auditEntry = DocumentAuditEntryImpl.create( getContext() );
			
		// This calls the superclass setDefaultLog overload, so the document-specific target, actor
		// and name parameter added by this class's own setDefaultLog are not applied here.
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		// The audit message is the retention rule's name when a rule was given.
		if ( recordRetentionRule != null ) auditEntry.setMessage(recordRetentionRule.getName());
		auditColl.add(auditEntry);

		ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);

		com.torrono.cms.t2.jom.ifc.Document document = 
			(com.torrono.cms.t2.jom.ifc.Document) getItem();

		// Passes the document and content relationship SID arrays along with the audit entries; no
		// notifications are sent.
		document.declareRecord(sid,
				RM_DOCUMENT_RELATIONSHIP_SIDS,
				RM_CONTENT_RELATIONSHIP_SIDS,
				(Content[])arrayColl.get(0),
				null);		
	}

	
	// UnDeclare As Record
	public void undeclareAsRecord( AuditEntry auditEntry )
		throws WorkteamException
	{		
		ArrayList auditColl = new ArrayList();
		
		if ( auditEntry == null )
			auditEntry = DocumentAuditEntryImpl.create( getContext() );
			
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		auditColl.add(auditEntry);

		ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);

		com.torrono.cms.t2.jom.ifc.Document document = 
			(com.torrono.cms.t2.jom.ifc.Document) getItem();

		// Undeclaring passes the same relationship SID arrays as declaring, with no notifications.
		document.undeclareRecord( RM_DOCUMENT_RELATIONSHIP_SIDS, 
				RM_CONTENT_RELATIONSHIP_SIDS,
				(Content[])arrayColl.get(0),
				null, null);	
	}

	
	// Is On Legal Hold
	public boolean isOnLegalHold() throws WorkteamException
	{
		return getJomDocument().isOnLegalHold();
	}
	
	
	// Is Declared as Record
	public boolean isDeclaredAsRecord() throws WorkteamException
	{
		return getJomDocument().isDeclaredAsRecord();
	}
	

	// Put Legal Hold On Document
	public void putLegalHold( LegalHold legalHold, AuditEntry auditEntry) 
		throws WorkteamException
	{		
		// The hold must be a LegalHoldImpl. A null hold passes a null SID to the object model, and
		// no message is set.
		LegalHoldImpl lhImpl = (LegalHoldImpl) legalHold; 
		Integer sid = null;
		if ( lhImpl != null) sid = lhImpl.getSID();
		ArrayList auditColl = new ArrayList();
		
		if ( auditEntry == null )
			auditEntry = DocumentAuditEntryImpl.create( getContext() );
			
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		// The audit message is the legal hold's name when a hold was given.
		if ( lhImpl != null ) auditEntry.setMessage(lhImpl.getName());
		auditColl.add(auditEntry);

		ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);

		com.torrono.cms.t2.jom.ifc.Document document = 
			(com.torrono.cms.t2.jom.ifc.Document) getItem();

		document.putLegalHold(sid, (Content[])arrayColl.get(0), null);
	}

	
	// WithDraw Legal Hold
	public void withdrawLegalHold( AuditEntry auditEntry ) 
		throws WorkteamException
	{		
		ArrayList auditColl = new ArrayList();
		
		if ( auditEntry == null )
			auditEntry = DocumentAuditEntryImpl.create( getContext() );
			
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		auditColl.add(auditEntry);

		ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);

		// Only the document relationships are passed here; the content relationship argument is
		// null.
		getJomDocument().withdrawLegalHold(RM_DOCUMENT_RELATIONSHIP_SIDS, 
				null, 
				(Content[])arrayColl.get(0),
				null);		
	}

	
	// Set Destruction Time
	public void setDestructionDate( Date destructionDate, AuditEntry auditEntry ) 
		throws WorkteamException
	{		
		ArrayList auditColl = new ArrayList();
		
		if ( auditEntry == null )
			auditEntry = DocumentAuditEntryImpl.create( getContext() );
			
		super.setDefaultLog((AuditEntryImpl)auditEntry);
		auditColl.add(auditEntry);

		ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);

		// The new destruction time is written together with the audit entry in a single call.
		getJomDocument().setDestructionTime( destructionDate, 
				(Content[] ) arrayColl.get(0),
			    null);
	}
	
	
	/**
	 * Set by setInitialVersion and checked by insert. The constructors do not set it, so a wrapped
	 * existing document starts with false.
	 */
	protected boolean isVersionSet = false;
    /**
     * Property names read and written through getPropertyValue and setPropertyValue.
     */
    protected static final String NUMBER = "BASE::SID";
    protected static final String CURRENT_VERSION = "BASE::CURRENT_VERSION";
    protected static final String RENDITION_TYPE = "BASE::RENDITION_TYPE";
    protected static final String VIEW_ANNOTATIONS = "APP::VIEW_ANNOTATIONS";
    protected static final String EFFECTIVE_MODIFIED_TIME = "BASE::EFFECTIVE_MODIFIED_TIME";
    private static final String HAS_PRESCRIPTION_RULE = "BASE::HAS_PRESCRIPTION_RULE";
    private static final String HAS_SUBSCRIPTION_RULE = "BASE::HAS_SUBSCRIPTION_RULE";  
    /**
     * Used by create to look up the type and read reflectively by searchAuditEntries to build the
     * item-type condition.
     */
    public static final String OBJECT_TYPE = "APP::ITDOCUMENT";

	/**
	 * 
	 * 
	 *         R M    R e l a t e d
	 *   
     * 
	 */

	static final Long[] RM_DOCUMENT_RELATIONSHIP_SIDS =
		   new Long[] { SchemaConstants.REL_DOCUMENT_DOCUMENT_RELATIONSHIP_SID };
	
	/**
	 * Contact and note relationships passed to the declare and undeclare record calls.
	 */
	static final Long[] RM_CONTENT_RELATIONSHIP_SIDS =
		new Long[] { SchemaConstants.REL_DOCUMENT_CONTACT_SID,
		             SchemaConstants.REL_DOCUMENT_NOTE_SID };
	
}
