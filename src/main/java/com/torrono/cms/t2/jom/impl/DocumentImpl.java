/*
 * Represents one document record of a library workspace on the client and drives the server calls
 * that change it. The constructor applies a fetched or new property record, settles the workspace,
 * builds three container helpers for child documents, contents and attachments, and derives the
 * security usage from the record. Insert, update, delete, refresh, version, trash and
 * record-management calls each turn their audit and notification Content arrays into record lists
 * and send one CMSClientInterface request. Security state is shared by mySecurityUsage,
 * mySecurityPolicyImpl and mySecurityUsageChanged. Only one switch of usage kind is allowed before
 * a successful insert, update, refresh or delta reset clears the flag.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.DocumentException;
import com.torrono.cms.exceptions.library.NoValueForPropertyException;
import com.torrono.cms.exceptions.recordnotfound.DocumentNotFoundException;
import com.torrono.cms.exceptions.security.CannotChangeSecurityUsageException;
import com.torrono.cms.exceptions.security.InvalidSecurityUsageStateException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCResult;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines31;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40;
import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsDeclareDocumentRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsDocumentRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDocumentVersionsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertDocumentRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildDocumentIF;
import com.torrono.cms.fc.cmsifc.messages.CmsSetLegalHoldOnDocumentRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertChildDocumentIF;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertDocumentRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsTrashObjectIF;
import com.torrono.cms.fc.cmsifc.messages.CmsTrashRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateDocumentRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsVersionRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsVersionRecordSearchStringOrderIF;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.AttachmentContainer;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentContainer;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.DocumentContainer;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustees;
import com.torrono.cms.t2.jom.ifc.TrashRecord;
import com.torrono.cms.t2.jom.ifc.TrashRecordResults;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.ifc.VersionResults;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

/**
 * Security usage state is kept as one of three codes: 0 when mySecurityUsage is null, 1 for
 * NativeUsage with a SecurityPolicyImpl behind it, and 2 for PolicyUsage, where a policy SID is
 * stored as a plain document property.
 */
public final class DocumentImpl extends PersistableItemImpl implements Document, SecurableObjectImplIF
{

    /**
     * The workspace already in the record wins. argWorkspaceSID is used, and asserted non-null,
     * only when the record has no workspace property or holds a null one; it is then also written
     * into the record. The three containers are built with that same workspace, and
     * setInitialSecurityUsage runs last because it reads the record after argRecord has been
     * applied.
     */
    DocumentImpl(
            DocumentType argType,
            MapProperty argRecord,
            Integer argWorkspaceSID)
    {
        // The base class is given an empty DOCDocument, so the many later casts of the underlying
        // map to DOCDocument hold; argRecord's values are then applied through myProperties.copy.
        super(argType, new DOCDocument());
        myProperties.copy(argRecord);

        DOCDocument doc = (DOCDocument) getProperties().getUnderlyingMap();
        
        IntProperty workspace = doc.getWorkspaceRSIDProperty();
        Integer iWorkspace;
        // The test passes only when the property exists and is not null; a new document whose
        // record has no workspace falls to the else branch and takes the argument.
        if(workspace != null && (workspace == null || !workspace.isNull()))
        {
            iWorkspace = workspace.getInteger();
        }
        else
        {
            Assert.checkObject(argWorkspaceSID);
            setWorkspaceSID(argWorkspaceSID);
            iWorkspace = argWorkspaceSID;
        }

        myDocumentContainer = new DocumentContainerImpl(argType, this, iWorkspace);
        myContentContainer = new ContentContainerImpl(argType, this, iWorkspace);
        myAttachmentContainer = new AttachmentContainerImpl(argType, this, iWorkspace);

        setInitialSecurityUsage();
    }

    /**
     * Runs one exact-match search through fetchProperties, which throws when zero or several
     * documents match, and wraps the single record. Deleted documents are included only when
     * argReturnDeletedDocument asks for them.
     */
    static Document fetchDocument(
            CMSClientInterface cmsifc_,
            CiString libName_,
            DocumentType argType,
            Integer argWorkspaceSID,
            Integer argDocumentNumber,
            Boolean argReturnDeletedDocument)
            throws GeneralException
    {

        DOCDocument doc = fetchProperties(
                cmsifc_,
                libName_,
                argType,
                argWorkspaceSID,
                argDocumentNumber,
                argReturnDeletedDocument);

        Document result = new DocumentImpl(argType, doc, argWorkspaceSID);
        return result;
    }

    /**
     * Sends the current record with its type SID, usage state and ACL policy for checking, and
     * changes no local state. The abstract base type is rejected before any server call is made.
     */
    protected void verifyOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException
    {
        checkForAbstractDocument("verify");

        DOCDocument doc = (DOCDocument) getProperties().getUnderlyingMap();

        ACLSecurityPolicy securityPolicy = getACLSecurityPolicy();

        cmsifc_.verifyDocumentRecord(
                libName_,
                getWorkspaceSID(),
                doc,
                getTypeDescription().getSID(),
                getSecurityUsageState(),
                securityPolicy);
    }    
    /**
     * Inserts this document with an explicitly supplied creation time.
     *
     * @param createdTime the creation time to record for this document
     * @param modifiedTime the modification time to record; when null, createdTime is used
     * @param nOwnerSid the owner of the document
     */
    public void supervisedInsert(Date createdTime, Date modifiedTime, int nOwnerSid) throws GeneralException
    {
        // The caller's creation time is sent as given; only the modification time falls back to
        // it.
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        MapProperty result = getProperties().getUnderlyingMap();
        TimeProperty tpCreatedTime = new TimeProperty(createdTime);
        TimeProperty tpModifiedTime = null;
        if(modifiedTime != null)
        {
            tpModifiedTime = new TimeProperty(modifiedTime);
        }
        else
        {
            tpModifiedTime = new TimeProperty(createdTime);
        }
        
        // No audit entries or notification events are sent for this form of insert.
        Integer sid = supervisedInsertOnServer(
                cmsifc, 
                libName, 
                result, 
                null,
                null,
                tpCreatedTime, 
                tpModifiedTime,
                nOwnerSid);

        // supervisedInsertOnServer returns a newly built Integer, so insertProperties is reached
        // whenever the server call returns without throwing.
        if(sid != null)
        {
            insertProperties(sid);
        }
    }
    /**
     * Sends a full insert carrying caller-chosen timestamps and owner, and returns the new
     * document number. mp_ must be a DOCDocument, or the cast throws ClassCastException. For
     * native usage the policy SID assigned by the server is recorded on mySecurityPolicyImpl. The
     * change-usage flag is then cleared, so a later usage switch is treated as a new change.
     */
    protected Integer supervisedInsertOnServer(
            CMSClientInterface cmsifc_,
            CiString libName_,
            MapProperty mp_,
            Content[] auditEntries,
            Content[] notificationEvents,
            TimeProperty tpCreatedTime_,
            TimeProperty tpModifiedTime_,
            int nOwnerSid_)
            throws GeneralException
    {
        // Checked first, so a document still in usage state 0 fails with
        // InvalidSecurityUsageStateException before the abstract-type check or any server traffic.
        ensureSecurityUsage();
        checkForAbstractDocument("insert");

        ACLSecurityPolicy securityPolicy = getACLSecurityPolicy();
        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

        DOCDocument doc = (DOCDocument) mp_;

        // The origin id travels as its own argument, read from the same record that is sent.
        String originId = doc.getOriginId();
        CmsSupervisedInsertDocumentRecordIF message = 
                cmsifc_.supervisedInsertDocumentRecord(
                libName_, 
                getWorkspaceSID(),
                doc,
                getTypeDescription().getSID(),
                getSecurityUsageState(),
                securityPolicy,
                originId,
                auditRecords,
                notificationRecords,
                tpCreatedTime_, 
                tpModifiedTime_,
                nOwnerSid_);

        // The server reply's document number becomes the new item SID and is returned to the
        // caller.
        Integer itemSID = new Integer(message.getResDocumentNumber());

        // Process the resulting SECURITY_POLICY_RSID (1 = native security).
        if (getSecurityUsageState() == 1)
        {
            // Set the internal security policy with the returned SECURITY_POLICY_RSID SID 
            Integer securityPolicySID = new Integer(message.getResSecurityPolicySID());
            mySecurityPolicyImpl.insertProperties(securityPolicySID);
        }

        // clear the change security usage flags. If we attach a security policy 
        // later, we need to communicate that to the server.

        resetChangeSecurityUsage();

        // Returned to supervisedInsert, which hands it to insertProperties.
        return itemSID;
    }
    /**
     * Plain insert with no audit entries and no notification events.
     */
    protected Integer insertOnServer(CMSClientInterface cmsifc_, CiString libName_, MapProperty mp_)
            throws GeneralException
    {
        return insertOnServer(
                cmsifc_, 
                libName_, 
                mp_,
                null,
                null);
    }

    /**
     * Same order of steps as supervisedInsertOnServer, without timestamps or owner: check usage,
     * reject the abstract type, send the record, record the native policy SID when state is 1,
     * then clear the change flag.
     */
    protected Integer insertOnServer(
            CMSClientInterface cmsifc_, 
            CiString libName_, 
            MapProperty mp_,
            Content[] auditEntries,
            Content[] notificationEvents)
            throws GeneralException
    {
        // As in the supervised insert, a document must have native or policy security before it
        // can be inserted.
        ensureSecurityUsage();
        checkForAbstractDocument("insert");

        ACLSecurityPolicy securityPolicy = getACLSecurityPolicy();
        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);


        DOCDocument doc = (DOCDocument) mp_;

        String originId = doc.getOriginId();
        CmsInsertDocumentRecordIF message = cmsifc_.insertDocumentRecord(
                libName_,
                getWorkspaceSID(),
                doc,
                getTypeDescription().getSID(),
                getSecurityUsageState(),
                securityPolicy,
                originId,
                auditRecords,
                notificationRecords);

        // Taken from the reply before the security branch, so the document number is kept even
        // when no native policy is recorded.
        Integer itemSID = new Integer(message.getResDocumentNumber());

        // Process the resulting SECURITY_POLICY_RSID (1 = native security).
        if (getSecurityUsageState() == 1)
        {
            // Set the internal security policy with the returned SECURITY_POLICY_RSID SID 
            Integer securityPolicySID = new Integer(message.getResSecurityPolicySID());
            mySecurityPolicyImpl.insertProperties(securityPolicySID);
        }

        // clear the change security usage flags. If we attach a security policy 
        // later, we need to communicate that to the server.

        resetChangeSecurityUsage();

        return itemSID;
    }

    /**
     * Only properties changed since the last save are sent, as gathered by getDeltaProperties.
     */
    public void update(CMSClientInterface cmsifc, CiString libName) throws GeneralException
    {
        MapProperty deltaProperties = getDeltaProperties();
        updateOnServer(cmsifc, libName, deltaProperties);
    }
    
    /**
     * Audit, notification, rmLocation and rmApplication are passed as null; the seven-argument
     * form turns both null strings into empty strings before sending.
     */
    protected void updateOnServer(CMSClientInterface cmsifc_, CiString libName_, MapProperty deltaProperties_)
            throws GeneralException
    {
        updateOnServer(
                cmsifc_, 
                libName_, 
                deltaProperties_,
                null,
                null,
                null,
                null);
    }
 

    /**
     * Builds the security part of an update. Policy usage (2) yields an empty map, since the
     * policy SID already travels as an ordinary document property. Native usage (1) yields the
     * whole policy map when the policy still has NULL_SID, as after setNativeSecurity, and
     * otherwise only its changed properties. With no usage (0) the result is null.
     */
    public MapProperty getSecurityPolicyDelta()
    {
        // The security policy has changed or a new security policy has been attached.
        // Usage state 2 is policy security, 1 is native security.
        MapProperty result = null;
        if (getSecurityUsageState() == 2)
        {
            result = new MapProperty();
        }
        else if (getSecurityUsageState() == 1)
        {
            // A native policy with NULL_SID has not been stored yet, so all of its properties must
            // be sent rather than a delta.
            if (mySecurityPolicyImpl.getSID().equals(Item.NULL_SID))
            {
                result = mySecurityPolicyImpl.getProperties().getUnderlyingMap();
            }
            else
            {
                result = mySecurityPolicyImpl.getDeltaProperties();
            }
        }
        return result;
    }

    /**
     * Fetches the properties of this document from the server.
     *
     * @exception com.torrono.cms.exceptions.base.GeneralException
     */
    protected MapProperty refreshFromServer(CMSClientInterface cmsifc_, CiString libName_)
            throws GeneralException
    {
        // Refetches the record, with deleted documents excluded, and returns it. The change-usage
        // flag is cleared because server state is now the reference. Rebuilding the security
        // objects from a record happens in refreshProperties.
        checkForAbstractDocument("refresh");

        DOCDocument doc = fetchProperties(
                cmsifc_,
                libName_,
                (DocumentType) getTypeDescription(),
                getWorkspaceSID(),
                getSID(),
                Boolean.FALSE);
        // Cleared only after the fetch succeeds; if fetchProperties throws, a pending usage switch
        // stays marked.
        resetChangeSecurityUsage();
        return doc;
    }
    
    /**
     * Delete with no audit entries and no notification events.
     */
    protected void deleteOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException
    {
        deleteOnServer(cmsifc_, libName_, null, null);
    }
    
    /**
     * Builds a new, unsaved VersionImpl that points at this document. Its own SID is NULL_SID and
     * its document reference is this document's SID. Nothing is sent to the server here, and
     * getSID must be non-null or intValue throws.
     */
    public Version createVersion() throws GeneralException
    {
        checkForAbstractDocument("createVersion");

        // Set the SID of the document to which this Version refers.
        // This is done in preparation for the insert call on the Version.

        Integer docNumber = new Integer(getSID().intValue());
        // The document number is wrapped as an IntProperty because the version record stores the
        // reference as a property.
        IntProperty docNumberProperty = new IntProperty(docNumber);

        DOCVersion version = new DOCVersion();
        version.setSID(Item.NULL_SID.intValue());
        version.setDocumentRSID(docNumberProperty);
        
        return new VersionImpl(
                getContext(),
                version,
                getWorkspaceSID());
    }
    
    /**
     * Looks up one version of this document by number using the current context and library.
     */
    public Version getVersion(Integer versionNumber) throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        
        Version vReturn = getVersionOnServer(cmsifc, libName, versionNumber);
        return vReturn;
    }

    /**
     * A null versionNumber is rejected by throwIfNull before any server call.
     */
    protected Version getVersionOnServer(CMSClientInterface cmsifc_, CiString libName_, Integer versionNumber) throws GeneralException
    {
        throwIfNull(versionNumber);

        Version ver = VersionImpl.fetchVersion(
                cmsifc_,
                libName_,
                getContext(),
                getWorkspaceSID(),
                getSID(),
                versionNumber);
        return ver;
    }
    
    /**
     * Fetches the newest version of this document through VersionImpl, scoped to this document's
     * workspace and SID.
     */
    protected Version getLatestVersionOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException
    {
        Version ver = VersionImpl.fetchLatestVersion(
                cmsifc_, 
                libName_, 
                getContext(),
                getWorkspaceSID(),
                getSID());
        return ver;
    }

    /**
     * Resolves client and library from the current context, then delegates to
     * getLatestVersionOnServer.
     */
    public Version getLatestVersion() throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        
        Version vReturn = getLatestVersionOnServer(cmsifc, libName);
        return vReturn;
    }

    /**
     * Resolves client and library from the current context, then delegates to
     * getAllVersionsOnServer.
     */
    public VersionResults getAllVersions() throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        
        VersionResults vResult = getAllVersionsOnServer(cmsifc, libName);
        return vResult;
    }

    /**
     * Asks the server for every version of this document in one call. The overflow flag is passed
     * as false because the server hands back the whole list.
     */
    protected VersionResults getAllVersionsOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException
    {
        CmsGetDocumentVersionsIF message =  cmsifc_.getDocumentVersions(
                libName_,
                getWorkspaceSID(),
                getSID());
        ListProperty versions = message.getResVersionList();
        VersionResults results =  new VersionResultsImpl(
                getContext(),
                versions,
                false,
                getWorkspaceSID(),
                getSID());
        return results;
    }
    /**
     * Version search whose sort order names properties rather than giving their SIDs.
     */
    public VersionResults searchVersions(SearchArgumentOrderByPropertyName sa) 
    throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        
        VersionResults vResult = searchVersionsOnServer(cmsifc, libName, sa);
        return vResult;
    } 
    
    /**
     * Sends a version search whose sort order is given by property names. Return property SIDs go
     * through PropertyFactory. The order becomes two parallel lists of equal length where index i
     * pairs a name with its ascending flag. For example, orders (A ascending, B descending) give
     * names [A, B] and flags [true, false]. With no orders both lists are empty.
     */
    protected VersionResults searchVersionsOnServer(
            CMSClientInterface cmsifc_,
            CiString libName_,
            SearchArgumentOrderByPropertyName sa_) 
    throws GeneralException
    {
        // Convert the return property SIDs to a ListProperty of LongProperties.

         ListProperty lpReturnFields = null;
         Long[] fieldSids = sa_.getAllReturnProperties();
         lpReturnFields = PropertyFactory.longArrayToListProperty(fieldSids);

         // The search order is passed as two parallel lists: the property names
         // and, for each, a flag telling whether the order is ascending.
         ListProperty lpSearchOrderNames = new ListProperty();
         ListProperty lpSearchOrderFlags = new ListProperty();
         SearchOrderByPropertyName[] searchOrders = sa_.getSearchOrder();
         // A null order array leaves both lists empty rather than failing.
         if (searchOrders != null)
         {
             for (int i = 0; i < searchOrders.length; i++)
             {
                 // Get the property name and direction from each.
                 SearchOrderByPropertyName so = searchOrders[i];
                 String propertyName = so.getPropertyName();
                 lpSearchOrderNames.addProperty(new StringProperty(propertyName));
 
                 boolean isAscending = so.isAscending();
                 lpSearchOrderFlags.addProperty(new BooleanProperty(isAscending));
             }
         }
         
         // Get the conditions, and set on the Message.
         Integer docRsid = getSID();
         // A null or zero SID means the document was never saved, so the search is refused before
         // contacting the server.
         if(docRsid==null || docRsid.intValue() == 0)
         {
             throw new GeneralException("Document is not in a valid state to search for Versions.  The document sid is not set.");
         }
         
         
         CmsVersionRecordSearchStringOrderIF message = cmsifc_.versionRecordSearchStringOrder(
                 libName_, 
                 getWorkspaceSID(),
                 sa_.getCondition(),
                 lpReturnFields,
                 docRsid,
                 lpSearchOrderNames,
                 lpSearchOrderFlags,
                 sa_.getItemsToSkip(),
                 sa_.getItemsToReturn());
         
         // Skip, count and overflow come from the search argument and the reply, so paging is left
         // to the caller.
         ListProperty versions = message.getResResultList();

         VersionResults results =  new VersionResultsImpl(
                 getContext(),
                 versions,
                 message.getResOverflow(),
                 getWorkspaceSID(),
                 getSID());         
         return results;
    } 

    //
    // Generic search for Version.
    // All SearchOrders, and properties regard the actual version record.
    // There aren't 2 sets of properties to differentiate the Docuemnt properties
    // from the Version properties.
    //
    public VersionResults searchVersions(SearchArgument sa) throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        
        VersionResults vResult = searchVersionsOnServer(cmsifc, libName, sa);
        return vResult;
    }
    
    /**
     * Version search whose sort order is given by property SIDs. Each order becomes a one-entry
     * map from property SID to ascending flag. For example, SID 12 descending gives the map {12:
     * false}. Return fields stay null when the argument has no return properties; otherwise each
     * SID is wrapped as a LongProperty.
     */
    protected VersionResults searchVersionsOnServer(
            CMSClientInterface cmsifc_,
            CiString libName_,
            SearchArgument sa_) 
    throws GeneralException
    {
        // Convert the return property SIDs to a ListProperty of LongProperties.

        ListProperty lpReturnFields = null;
        Long[] fieldSids = sa_.getAllReturnProperties();
        // Unlike the name-ordered search, a null array here leaves lpReturnFields null instead of
        // converting it.
        if (fieldSids != null)
        {
            lpReturnFields = new ListProperty();
            for (int i = 0; i < fieldSids.length; i++)
            {
                Long fieldSid = fieldSids[i];
                LongProperty lpFieldSid = new LongProperty(fieldSid);
                lpReturnFields.addProperty(lpFieldSid);
            }
        }

        // The search order is a list of MapProperty objects.
        // Each MapProperty  has a single entry <long, Boolean> where the long is the
        // sid of the PropertyDescription, and Boolean indicates ascending or descending.
        // 
        ListProperty lpSearchOrder = new ListProperty();
        SearchOrder[] searchOrders = sa_.getSearchOrder();
        if (searchOrders != null)
        {
            for (int i = 0; i < searchOrders.length; i++)
            {
                // Get the propertySID and direction from each.
                SearchOrder so = searchOrders[i];
                Long propertySid = so.getPropertySID();
                boolean isAscending = so.isAscending();

                MapProperty mpOrder = new MapProperty();
                // The property SID is the map key and the ascending flag is the value, one entry
                // per map.
                mpOrder.put(propertySid, new BooleanProperty(isAscending));

                lpSearchOrder.addProperty(mpOrder);
            }
        }
        // Same guard as in the name-ordered search: a null or zero SID means the document has not
        // been saved.
        Integer docRsid = getSID();
        if(docRsid==null || docRsid.intValue() == 0)
        {
            throw new GeneralException("Document is not in a valid state to search for Versions.  The document sid is not set.");
        }
        CmsVersionRecordSearchIF message = cmsifc_.versionRecordSearch(
                 libName_,
                 getWorkspaceSID(), 
                 sa_.getCondition(),
                 lpReturnFields,
                 lpSearchOrder,
                 docRsid,
                 sa_.getItemsToSkip(),
                 sa_.getItemsToReturn());

        ListProperty versions = message.getResResultList();
        VersionResults results =  new VersionResultsImpl(
                getContext(),
                versions,
                message.getResOverflow(),
                getWorkspaceSID(),
                getSID());         
        return results;
    }
    
    /**
     * Loads exactly one document record. The condition is the type's SID property name, "=", and
     * the number; for name N and number 42 it reads "N=42", and a null number is appended as the
     * text null. All of the type's property descriptions are requested. The type list holds only
     * this type's SID, so the server filters on it.
     */
    private static DOCDocument fetchProperties(
            CMSClientInterface cmsifc_,
            CiString libName_,
            DocumentType argType,
            Integer argWorkspaceSID,
            Integer argDocumentNumber,
            Boolean argReturnDeletedDocuments)
            throws GeneralException
    {


        // build a search condition with DocumentNumber = $$$

        PropertyDescription sidProperty = argType.getItemSIDPropertyDescription();
        String condition =
                new StringBuffer().append(sidProperty.getName()).
                        append("=").
                        append(argDocumentNumber).
                        toString();
        
        // build a return fields list containing all of the property descriptions.
        // At this point they are returned as a ListProperty.
        
        PropertyDescription[] array = argType.getAllPropertyDescriptions();
        // The property descriptions are converted to a ListProperty because the search call takes
        // its return fields in that form.
        ListProperty retProps = PropertyDescriptionImpl.convertArrayToListProperty(array);

        // we're still going to build a list with the derived type's sid in it,
        // so that the stored procedure can filter.

        ListProperty typeList = new ListProperty();
        typeList.addProperty(new LongProperty(argType.getSID()));

        // do a document record search

        ListProperty retOrder = null;

        boolean allVersions = true;
        CmsDocumentRecordSearchIF message = null;

        // Only the condition, return properties, type list and deleted-document flag vary between
        // callers; the remaining arguments are fixed.
        message = cmsifc_.documentRecordSearch(
                libName_,
                argWorkspaceSID,
                condition,
                "",
                retProps,
                retOrder,
                allVersions,
                typeList,
                0,
                0,
                argReturnDeletedDocuments);


        //now, use the out parameter to extract the serialized result.

        ListProperty list = message.getResResultList();
        // Exactly one match is accepted: zero matches throws DocumentNotFoundException, and more
        // than one throws DocumentException.
        if (list.size() == 0)
        {
            throw new DocumentNotFoundException("Document with type=" + argType.getSID() + " and " + condition + " Not found");
        }

        // More than one match is reported as a DocumentException rather than picking one.
        if (list.size() > 1)
        {
            throw new DocumentException("Search returned " + list.size() + " documents.  Should be one.");
        }

        // Each element of the result list is a DOCResult; only its document record is returned.
        DOCResult res = (DOCResult) list.elementAt(0);
        DOCDocument document = res.getDocument();

        return document;
    }

    /**
     * Reads the workspace from the record. It throws NoValueForPropertyException when the property
     * is missing, and again when it is null. Several callers unbox the result into an int, which
     * is sound only because null never comes back from here.
     */
    Integer getWorkspaceSID() throws GeneralException
    {
        DOCDocument doc = (DOCDocument) getProperties().getUnderlyingMap();
        IntProperty prop = doc.getWorkspaceRSIDProperty();
        // Missing property and null value are reported with different messages.
        if (prop == null)
        {
            throw new NoValueForPropertyException("No workspace sid property for document object " + getSID());
        }
        Integer value = prop.getInteger();
        if (prop.isNull() || value == null)
        {
            throw new NoValueForPropertyException("Workspace sid property value is null for document object " + getSID());
        }
        return value;
    }

    /**
     * argSID must be non-null, or intValue throws NullPointerException.
     */
    void setWorkspaceSID(Integer argSID)
    {
        DOCDocument doc = (DOCDocument) getProperties().getUnderlyingMap();
        doc.setWorkspaceRSID(argSID.intValue());
    }

    /**
     * Inserts this document and links it as a child of a parent in one server call. The parameter
     * object and its library, workspace, parent and relationship type are asserted non-null. The
     * new SID comes from the reply, and for native usage the returned policy SID is recorded. The
     * current usage state is sent as it stands, including 0.
     */
    public void createAndLink(CMSClientInterface cmsifc_, CreateChildParam argCreateChildParam) throws GeneralException
    {
        Assert.checkObject(argCreateChildParam, "Null arg in createAndLink in DocumentImpl");

        TypeDescription td = getTypeDescription();
        long nDocTypeSID = td.getSID();
        DOCDocument docRecord = (DOCDocument) getProperties().getUnderlyingMap();

        // If this fails, it means that a bad DocumentImpl object was passed in by the application.
        // We assert here so that the server won't receive a null docRecord.

        Assert.checkObject(docRecord, "docRecord null in DocumentImpl.createAndLink");
        // These fields are asserted before anything is built, so no request is sent with a missing
        // parent or relationship type.
        Assert.checkObject(argCreateChildParam.getLibName());
        Assert.checkObject(argCreateChildParam.getWorkspaceSID());
        Assert.checkObject(argCreateChildParam.getParentSID());
        Assert.checkObject(argCreateChildParam.getRelationshipTypeSID());

        ACLSecurityPolicy securityPolicy = getACLSecurityPolicy();
        // The origin id is read from the same record that is sent.
        String originId = docRecord.getOriginId();

        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(argCreateChildParam.getAuditEntries());
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(argCreateChildParam.getNotificationEvents());

        CmsRopInsertChildDocumentIF msg  = cmsifc_.ropInsertChildDocument(
                argCreateChildParam.getLibName(),
                argCreateChildParam.getWorkspaceSID(),
                argCreateChildParam.getParentSID(),
                argCreateChildParam.getRelationshipTypeSID(),
                docRecord,
                originId,
                nDocTypeSID,
                getSecurityUsageState(),
                securityPolicy,
                argCreateChildParam.getInheritSecurity(),
                auditRecords,
                notificationRecords);

        // Set the sid.

        setItemSID(new Integer(msg.getResDocumentNumber()));

        if (getSecurityUsageState() == 1)
        {
            Integer securityPolicySID = new Integer(msg.getResSecurityPolicySID());
            mySecurityPolicyImpl.insertProperties(securityPolicySID);
        }
        // Cleared only after the server call and the SID update have succeeded.
        resetChangeSecurityUsage();
       
    }
    
    /**
     * Creates this document and links it as a child of a container, like
     * createAndLink, but calls into supervisedInsertChildDocument so that the
     * creation and modification times can be supplied.
     * 
     * @param cmsifc_
     * @param argCreateChildParam
     * @param createdTime The creation time to record for this document.
     * @param modifiedTime The modification time to record; when null, createdTime is used.
     * @param nOwnerSid The owner of the document.
     * @throws GeneralException
     */    
    public void supervisedCreateAndLink(
            CMSClientInterface cmsifc_, 
            CreateChildParam argCreateChildParam,
            Date createdTime,
            Date modifiedTime,
            int nOwnerSid) 
    throws GeneralException
    {
        // Same steps as createAndLink, plus caller-chosen creation and modification times and
        // owner.
        Assert.checkObject(argCreateChildParam, "Null arg in createAndLink in DocumentImpl");

        TypeDescription td = getTypeDescription();
        long nDocTypeSID = td.getSID();
        DOCDocument docRecord = (DOCDocument) getProperties().getUnderlyingMap();

        // If this fails, it means that a bad DocumentImpl object was passed in by the application.
        // We assert here so that the server won't receive a null docRecord.

        Assert.checkObject(docRecord, "docRecord null in DocumentImpl.createAndLink");
        Assert.checkObject(argCreateChildParam.getLibName());
        Assert.checkObject(argCreateChildParam.getWorkspaceSID());
        Assert.checkObject(argCreateChildParam.getParentSID());
        Assert.checkObject(argCreateChildParam.getRelationshipTypeSID());

        ACLSecurityPolicy securityPolicy = getACLSecurityPolicy();
        String originId = docRecord.getOriginId();

        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(argCreateChildParam.getAuditEntries());
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(argCreateChildParam.getNotificationEvents());
        TimeProperty tpCreatedTime = new TimeProperty(createdTime);        
        TimeProperty tpModifiedTime = null;
        // When modifiedTime is null, both timestamps carry the creation time.
        if(modifiedTime != null)
        {
            tpModifiedTime = new TimeProperty(modifiedTime);
        }
        else
        {
            tpModifiedTime = new TimeProperty(createdTime);
        }

        
        // Creates this document and adds it to a container as child

        CmsSupervisedInsertChildDocumentIF msg  = 
                cmsifc_.supervisedInsertChildDocument(
                        argCreateChildParam.getLibName(),
                        argCreateChildParam.getWorkspaceSID(),
                        argCreateChildParam.getParentSID(),
                        argCreateChildParam.getRelationshipTypeSID(),
                        docRecord,
                        originId,
                        nDocTypeSID,
                        getSecurityUsageState(),
                        securityPolicy,
                        argCreateChildParam.getInheritSecurity(),
                        auditRecords,
                        notificationRecords,
                        tpCreatedTime,
                        tpModifiedTime,
                        nOwnerSid);

        // Set the sid.

        setItemSID(new Integer(msg.getResDocumentNumber()));

        // For native usage the server assigns the policy SID, which is recorded on the local
        // policy object.
        if (getSecurityUsageState() == 1)
        {
            Integer securityPolicySID = new Integer(msg.getResSecurityPolicySID());
            mySecurityPolicyImpl.insertProperties(securityPolicySID);
        }
        resetChangeSecurityUsage();
       
    }


    /**
     * Returns the inherited property descriptions with every one named "APP::SID" left out,
     * keeping their order. For example, [A, APP::SID, B] becomes [A, B].
     */
    public PropertyDescription[] getAllPropertyDescriptions() throws GeneralException
    {
        PropertyDescription[] baseArray = super.getAllPropertyDescriptions();
        Vector v = removeAppSID(baseArray);
        PropertyDescription[] newArray = new PropertyDescription[v.size()];
        copyVectorToArray(v, newArray);
        return newArray;
    }

    private Vector removeAppSID(PropertyDescription[] pda)
    {
        Vector vReturn = new Vector(pda.length);
        // The match is exact and case-sensitive through String.equals, and every matching entry is
        // dropped, not only the first.
        String strAppSID = "APP::SID";
        for (int i = 0; i < pda.length; i++)
        {
            PropertyDescription pd = pda[i];
            if (!pd.getName().equals(strAppSID))
            {
                vReturn.add(pd);
            }
        }
        return vReturn;
    }

    /**
     * pda_ must be at least as long as v_; getAllPropertyDescriptions sizes it to exactly
     * v_.size().
     */
    private void copyVectorToArray(Vector v_, PropertyDescription[] pda_)
    {
        PropertyDescription pd = null;
        for (int i = 0; i < v_.size(); i++)
        {
            pd = (PropertyDescription) v_.elementAt(i);
            pda_[i] = pd;
        }
    }


    /**
     * argDoc must be a DocumentImpl, or a ClassCastException follows. The map returned is the
     * document's own underlying map, so changes to it change the document.
     */
    protected static DOCDocument convertToDOCDocument(Document argDoc)
    {
        // cast down only...
        DocumentImpl di = (DocumentImpl) argDoc;
        MapProperty map = di.getProperties().getUnderlyingMap();
        DOCDocument ddReturn = (DOCDocument) map;
        return ddReturn;
    }

    /**
     * A type SID equal to DOC_DOCUMENT_KEY marks the abstract base type. The operation is then
     * refused with an unchecked UnsupportedOperationException that names it. Called by verify,
     * insert, update, delete, refresh and createVersion.
     */
    private void checkForAbstractDocument(String strOpName_)
    {
        if (getTypeDescription().getSID() == SchemaDefines202.DOC_DOCUMENT_KEY)
        {
            throw new UnsupportedOperationException("Operation " + strOpName_ + " not supported on the abstract document type");
        }
    }

    /**
     * Uploads the files for this document through VersionImpl and returns a transfer handle that
     * replaceCurrentVersion accepts. A null array is rejected first.
     */
    public FxHandle uploadFiles(File[] fromFiles) throws GeneralException, IOException
    {
        throwIfNull(fromFiles);

        // getWorkspaceSID throws when the workspace is missing, so a non-null value is always
        // passed on.
        Integer workspaceSIDInt = new Integer(getWorkspaceSID().intValue());

        FxHandle handle = VersionImpl.uploadFiles(
                getContext(),
                workspaceSIDInt,
                getSID(),
                fromFiles);
        return handle;
    }

    /**
     * Stream form: fromStreams and fromLengths must both be non-null; each stream is paired with
     * the length at the same index.
     */
    public FxHandle uploadFiles(InputStream[] fromStreams, long[] fromLengths) throws GeneralException
    {
        throwIfNull(fromStreams);
        throwIfNull(fromLengths);

        Integer workspaceSIDInt = new Integer(getWorkspaceSID().intValue());

        FxHandle handle = VersionImpl.uploadFiles(
                getContext(),
                workspaceSIDInt,
                getSID(),
                fromStreams,
                fromLengths);
        return handle;
    }

    /**
     * Replaces the current version with uploaded content without forcing replacement. handle must
     * be an FxHandleImpl, or the cast throws.
     */
    public void replaceCurrentVersion(
            FxHandle handle,
            Content[] auditEntries,
            Content[] notificationEvents) 
            throws GeneralException 
    {

        CMSClientInterface cmsifc = getCmsifc();

        FxHandleImpl handleImpl = (FxHandleImpl) handle;
        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

        // Passing false leaves replacement unforced; the four-argument overload lets the caller
        // choose.
        cmsifc.replaceCurrentVersion(
                getLibraryName(),
                getWorkspaceSID(),
                getSID(),
                handleImpl.getFxHandle(),
                false,
                auditRecords,
                notificationRecords);
    }
    /**
     * Public insert with audit entries and notification events; the new SID returned by
     * insertOnServer is then handed to insertProperties.
     */
    public void insert(Content[] auditEntries, Content[] notificationEvents) throws GeneralException
    {
        Integer sid = insertOnServer(
                getCmsifc(), 
                getLibraryName(), 
                myProperties.getUnderlyingMap(),
                auditEntries,
                notificationEvents);

        if (sid != null)
        {
            insertProperties(sid);
        }
    }    

    /**
     * Same as the three-argument overload, except the caller decides whether replacement is
     * forced.
     */
    public void replaceCurrentVersion(
            FxHandle handle,
            boolean bForceReplacement,
            Content[] auditEntries,
            Content[] notificationEvents) 
            throws GeneralException 
    {

        CMSClientInterface cmsifc = getCmsifc();

        FxHandleImpl handleImpl = (FxHandleImpl) handle;
        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

        cmsifc.replaceCurrentVersion(
                getLibraryName(),
                getWorkspaceSID(),
                getSID(),
                handleImpl.getFxHandle(),
                bForceReplacement,
                auditRecords,
                notificationRecords);
    }

    /**
     * Set native security on this document. If the usage state is none or
     * policy, a new native security policy is created first. The default
     * level is then set to the indicated defaultLevel.
     */
    public void setNativeSecurity(int defaultLevel) throws GeneralException
    {
        // From state 0 or 2 this is a usage switch and takes the one allowed change. In state 1
        // only the default level is changed, and the flag is not touched.
        int nUsageState = getSecurityUsageState();
        if (nUsageState == 0 ||
            nUsageState == 2)
        {
            // Throws CannotChangeSecurityUsageException if a switch is already pending, before any
            // local state is replaced.
            checkChangeSecurityUsage();
            LibraryContext libContext = getContext();
            // The new policy starts from an empty map, so getSecurityPolicyDelta later sends it
            // whole on update.
            MapProperty aclSecurityPolicy = new MapProperty();
            Integer workspaceSID = getWorkspaceSID();
            mySecurityPolicyImpl =
                    new SecurityPolicyImpl(
                    libContext,
                    aclSecurityPolicy,
                    workspaceSID,
                    this);
            // Usage and policy are replaced together, keeping state 1 tied to a non-null
            // mySecurityPolicyImpl.
            mySecurityUsage = mySecurityPolicyImpl.getSecurityUsage();

        }
        // Runs after the switch, so the level is applied to the new native usage.
        setDefaultLevel(defaultLevel);
    }

    /**
     * Requires a usage to be set; a document in state 0 throws InvalidSecurityUsageStateException.
     */
    public void setDefaultLevel(int defaultLevel) throws GeneralException
    {
        ensureSecurityUsage();
        mySecurityUsage.objectSetDefaultLevel(defaultLevel);
    }

    /**
     * Reads the level through the current usage object, so a document in state 0 throws instead of
     * returning a value.
     */
    public int getDefaultLevel() throws GeneralException
    {
        ensureSecurityUsage();
        return mySecurityUsage.objectGetDefaultLevel();
    }

    /**
     * Set security to use a policy from the library. A null SID sets the
     * security policy property to null.
     */
    public void setPolicySecurity(Integer securityPolicySID) throws GeneralException
    {
        // Simple attachment of an existing policy, with no sophisticated checks.
        // This will leave the security in a policy usage state.


        int nUsageState = getSecurityUsageState();
        // From state 0 or 1 the native policy object is dropped and PolicyUsage takes over, which
        // counts as the one allowed usage change. Already in state 2, only the SID property
        // changes.
        if (nUsageState == 0 ||
            nUsageState == 1)
        {
            checkChangeSecurityUsage();
            mySecurityPolicyImpl = null;
            mySecurityUsage = new PolicyUsage();
        }

        // Both branches call super, because this class's own setPropertyValue and
        // setPropertyValueNull send this property SID back to setPolicySecurity and would recurse.
        if (securityPolicySID == null)
        {
            super.setPropertyValueNull(getSecurityPolicyRSIDPropertySID());
        }
        else
        {
            super.setPropertyValue(getSecurityPolicyRSIDPropertySID(), securityPolicySID);
        }

    }

    /**
     * Each trustee method below first requires a usage and then delegates to the current
     * SecurityUsageIF, so the result depends on whether usage is native or policy.
     */
    public void setTrusteeAccess(Integer trusteeSID, int accessLevel) throws GeneralException
    {
        ensureSecurityUsage();
        mySecurityUsage.objectSetTrusteeAccess(trusteeSID, accessLevel);
    }

    public void removeTrusteeAccess(Integer trusteeSID) throws GeneralException
    {
        ensureSecurityUsage();
        mySecurityUsage.objectRemoveTrusteeAccess(trusteeSID);
    }

    public void setTrusteeDenial(Integer trusteeSID, int accessLevel) throws GeneralException
    {
        ensureSecurityUsage();
        mySecurityUsage.objectSetTrusteeDenial(trusteeSID, accessLevel);
    }

    public void removeTrusteeDenial(Integer trusteeSID) throws GeneralException
    {
        ensureSecurityUsage();
        mySecurityUsage.objectRemoveTrusteeDenial(trusteeSID);
    }

    /**
     * Returns the trustees that the current usage reports for the given access level.
     */
    public Collection getAccessTrusteeSIDs(int accessLevel) throws GeneralException
    {
        ensureSecurityUsage();
        Collection trustees = mySecurityUsage.objectGetAccessTrusteeSIDs(accessLevel);
        return trustees;
    }

    public Collection getDenialTrusteeSIDs(int accessLevel) throws GeneralException
    {
        ensureSecurityUsage();
        return mySecurityUsage.objectGetDenialTrusteeSIDs(accessLevel);
    }

    public boolean resolveTrusteeAccess(int accessLevel, Integer trusteeSID) throws GeneralException
    {
        ensureSecurityUsage();
        return mySecurityUsage.objectResolveTrusteeAccess(accessLevel, trusteeSID);
    }

    public SecurityPolicyTrustees getAttachedTrustees() throws GeneralException
    {
        ensureSecurityUsage();
        return mySecurityUsage.objectGetAttachedTrustees();
    }

    /**
     * Writes to the security policy property are redirected so that the usage state changes along
     * with the value. arg must then be an Integer, or the cast throws. Every other property goes
     * straight to the base class.
     */
    public void setPropertyValue(Long argPropertySID, Object arg)
            throws GeneralException, IllegalArgumentException
    {
        if (getSecurityPolicyRSIDPropertySID().equals(argPropertySID))
        {
            setPolicySecurity((Integer) arg);
        }
        else
        {
            super.setPropertyValue(argPropertySID, arg);
        }


    }

    /**
     * Clearing the security policy property also switches to policy usage, through
     * setPolicySecurity(null).
     */
    public void setPropertyValueNull(Long argPropertySID) throws GeneralException
    {
        if (getSecurityPolicyRSIDPropertySID().equals(argPropertySID))
        {
            setPolicySecurity(null);
        }
        else
        {
            super.setPropertyValueNull(argPropertySID);
        }
    }


    // ------------------------------------------------------------------------
    //   Private security support
    // ------------------------------------------------------------------------
    /**
     * Looks up and caches the SID of the security policy property, so that
     * property SIDs passed to setPropertyValue can be compared with it.
     */
    private Long getSecurityPolicyRSIDPropertySID() throws GeneralException
    {
        // The SID is looked up once by the name "BASE::SECURITY_POLICY_RSID" in the type's
        // metadata and then reused on each later call.
        if (mySecurityPolicyRSIDPropertySID == null)
        {
            PropertyDescription pd = myType.getPropertyDescription("BASE::SECURITY_POLICY_RSID");
            mySecurityPolicyRSIDPropertySID = pd.getSID();
        }
        return mySecurityPolicyRSIDPropertySID;
    }

    private void ensureSecurityUsage() throws InvalidSecurityUsageStateException
    {
        // Security operations need native or policy usage; state 0 is reported as
        // InvalidSecurityUsageStateException.
        if (mySecurityUsage == null)
        {
            throw new InvalidSecurityUsageStateException();
        }
    }

    /**
     * Returns 0 when no security usage is set, 1 for native security and
     * 2 for policy security.
     */
    public int getSecurityUsageState()
    {
        int nResult = 0;

        // Any SecurityUsageIF other than the two known classes fails an assertion rather than
        // getting a code.
        if (mySecurityUsage != null)
        {
            if (mySecurityUsage instanceof NativeUsage)
            {
                nResult = 1;
            }
            else if (mySecurityUsage instanceof PolicyUsage)
            {
                nResult = 2;
            }
            else
            {
                Assert.check(false, "Invalid state");
            }
        }
        return nResult;
    }

    /**
     * The SecurityUsage is set on creation/retreival from the underlying ACL
     * properties.
     */
    private void setInitialSecurityUsage()
    {
        // When the record's usage state is null, nothing is changed; a new document then stays in
        // state 0, and a refresh keeps the earlier usage.
        DOCDocument document = (DOCDocument) getProperties().getUnderlyingMap();
        if (!document.isSecurityUsageStateNull())
        {
            // Policy usage needs no local policy object, because the policy SID is a document
            // property.
            if (document.getSecurityUsageState() == 2)
            {
                mySecurityUsage = new PolicyUsage();
                mySecurityPolicyImpl = null;
            }
            else if (document.getSecurityUsageState() == 1)
            {
                LibraryContext libContext = getContext();
                Integer workspaceSID = document.getWorkspaceRSIDProperty().getInteger();
                MapProperty aclSecurityPolicy = new MapProperty();
                // The native policy object starts from a map holding only the record's policy SID,
                // keyed as the ACL policy's SID.
                aclSecurityPolicy.put(SchemaDefines202.ACL_SECURITY_POLICY$SID_KEY,
                                      document.getSecurityPolicyRSIDProperty());
                mySecurityPolicyImpl =
                        new SecurityPolicyImpl(
                        libContext,
                        aclSecurityPolicy,
                        workspaceSID,
                        this);
                // Usage is taken from the new policy object, so the two stay linked in state 1.
                mySecurityUsage = mySecurityPolicyImpl.getSecurityUsage();

            }
            else
            {
                // Any code other than 1 or 2 fails the assertion.
                Assert.check(false, "Invalid security usage state");
            }
        }
    }

    private void refreshSecurityPolicy() throws GeneralException
    {
        ensureSecurityUsage();

        // Only native usage has a local policy to reload; policy usage keeps its SID in the
        // document record.
        if (getSecurityUsageState() == 1)
        {
            CMSClientInterface cmsifc = getCmsifc();
            CiString libName = getLibraryName();
            mySecurityUsage.objectRefreshSecurityPolicyFromServer(cmsifc, libName);
        }
    }

    private void checkChangeSecurityUsage() throws GeneralException
    {
        // A pending switch also makes hasDelta true and, in updateOnServer, makes a native update
        // record the policy SID returned by the server.
        if (mySecurityUsageChanged)
        {
            throw new CannotChangeSecurityUsageException();
        }
        else
        {
            // allow a single change. After the change, we want to return to a stable dervivation/policy 
            // state.
            mySecurityUsageChanged = true;
        }
    }

    /**
     * Called after successful server writes and refreshes, and from resetDeltaProperties.
     */
    void resetChangeSecurityUsage()
    {
        mySecurityUsageChanged = false;
    }

    /**
     * Native usage returns the policy object's own map. Any other state returns a new empty
     * ACLSecurityPolicy, so server calls are never given null.
     */
    public ACLSecurityPolicy getACLSecurityPolicy()
    {
        ACLSecurityPolicy result = null;
        if (getSecurityUsageState() == 1)
        {
            result = (ACLSecurityPolicy) mySecurityPolicyImpl.getProperties().getUnderlyingMap();
        }
        else
        {
            result = new ACLSecurityPolicy();
        }
        return result;
    }

    void refreshProperties(MapProperty argRecord) throws GeneralException
    {
        // Must run first: the base call replaces the property map that setInitialSecurityUsage
        // reads.
        super.refreshProperties(argRecord);
        // At this point, the base class has reset the MapProperty. We need to 
        // rebuild the SecurityUsage from the refreshed properties.
        setInitialSecurityUsage();
        // Throws InvalidSecurityUsageStateException if the refreshed record carries no usage state
        // and none had been set before.
        refreshSecurityPolicy();
    }

    /** DocumentContainer interface */
    public void insertChild(Long relationshipTypeSID, Document child, Content[] auditEntries, Content[] notificationEvents) throws GeneralException
    {
        // The container methods below forward to the helpers built in the constructor, which share
        // this document's type and workspace.
        myDocumentContainer.insertChild(relationshipTypeSID, child, auditEntries, notificationEvents);
    }

    public void insertChild(Long relationshipTypeSID, Boolean inheritSecurity, Document child, Content[] auditEntries, Content[] notificationEvents) throws GeneralException
    {
        myDocumentContainer.insertChild(relationshipTypeSID, inheritSecurity, child, auditEntries, notificationEvents);
    }

    public void supervisedInsertChild(Long relationshipTypeSID, Boolean inheritSecurity, Document child, Content[] auditEntries, Content[] notificationEvents, Date createdTime, Date modifiedTime, int nOwnerSid) throws GeneralException
    {
        myDocumentContainer.supervisedInsertChild(relationshipTypeSID, inheritSecurity, child, auditEntries, notificationEvents, createdTime, modifiedTime, nOwnerSid);
    }

    public void insertChildEmailWithVersion(Document document, Version version, FxHandle handle, Content[] auditEntries, Content[] notificationEvents) throws GeneralException
    {
        // The cast is sound because the constructor always assigns a DocumentContainerImpl.
        DocumentContainerImpl containerImpl = (DocumentContainerImpl) myDocumentContainer;
        containerImpl.insertChildEmailWithVersion(document, version, handle, auditEntries, notificationEvents);
    }

    public void insertChildDocumentVersion(Long relationshipTypeSID, Document document, Version version, FxHandle handle, Content[] auditEntries, Content[] notificationEvents) throws GeneralException
    {
        myDocumentContainer.insertChildDocumentVersion(relationshipTypeSID, document, version, handle, auditEntries, notificationEvents);
    }

    public void supervisedInsertChildDocumentVersion(Long relationshipTypeSID, Document document, Version version, FxHandle handle, Content[] auditEntries,
            Content[] notificationEvents, Date createdTime, Date modifiedTime, int nOwnerSid) throws GeneralException
    {
        myDocumentContainer.supervisedInsertChildDocumentVersion(relationshipTypeSID, document, version, handle, auditEntries, notificationEvents, createdTime, modifiedTime, nOwnerSid);
    }
    
    
    public void insertChildDocumentVersion(Long relationshipTypeSID, Boolean inheritSecurity, Document document, Version version, FxHandle handle, Content[] auditEntries, Content[] notificationEvents) throws GeneralException
    {
        myDocumentContainer.insertChildDocumentVersion(relationshipTypeSID, inheritSecurity, document, version, handle, auditEntries, notificationEvents);
    }
    
    public void supervisedInsertChildDocumentVersion(Long relationshipTypeSID, Boolean inheritSecurity, Document document, Version version, FxHandle handle, Content[] auditEntries,
            Content[] notificationEvents, Date createdTime, Date modifiedTime, int nOwnerSid) throws GeneralException
    {
        myDocumentContainer.supervisedInsertChildDocumentVersion(relationshipTypeSID, inheritSecurity, document, version, handle, auditEntries, notificationEvents, createdTime, modifiedTime, nOwnerSid);
    }    

    public void deleteChild(Long relationshipTypeSID, Integer childSID, Content[] auditEntries, Content[] notificationEvents) throws GeneralException
    {
        // Deleting, moving and listing children goes through the same container built for this
        // document.
        myDocumentContainer.deleteChild(relationshipTypeSID, childSID, auditEntries, notificationEvents);
    }

    public void moveChild(Long RelationshipTypeSID, Integer childSID, Content[] auditEntries, Content[] notificationEvents) throws GeneralException
    {
        myDocumentContainer.moveChild(RelationshipTypeSID, childSID, auditEntries, notificationEvents);
    }

    public RelationshipResults getChildren(Long relationshipTypeSID, Long documentTypeSID, SearchArgument search) throws GeneralException
    {
        return myDocumentContainer.getChildren(relationshipTypeSID, documentTypeSID, search);
    }

    public RelationshipResults getChildren(Long relationshipTypeSID, Long documentTypeSID, SearchArgumentOrderByPropertyName search) throws GeneralException
    {
        return myDocumentContainer.getChildren(relationshipTypeSID, documentTypeSID, search);
    }

    public void setChildInheritSecurity(Long relationshipTypeSID, Integer childSID) throws GeneralException
    {
        myDocumentContainer.setChildInheritSecurity(relationshipTypeSID, childSID);
    }

    /** ContentContainer interface */
    public void insertChild(Long relationshipTypeSID, Content child) throws GeneralException
    {
        // Content children go to the content container, which was built with the same type and
        // workspace.
        myContentContainer.insertChild(relationshipTypeSID, child);
    }

    public void insertChild(Long relationshipTypeSID, Boolean inheritSecurity, Content child) throws GeneralException
    {
        myContentContainer.insertChild(relationshipTypeSID, inheritSecurity,
                                       child);
    }

    /** AttachmentContainer interface */
    public void insertChildAttachment(
            Long relationshipTypeSID,
            Attachment attachment,
            FxHandle handle) throws GeneralException
    {
        // The FxHandle is forwarded unchanged with the attachment.
        myAttachmentContainer.insertChildAttachment(relationshipTypeSID,
                                                    attachment, handle);
    }

    /**
     * Searches trash records of this document's versions. A null argument is rejected before
     * anything is built. The caller's order and return properties are converted, and the caller's
     * condition is ANDed with a fixed one for this document.
     */
    public TrashRecordResults searchVersionTrashRecords(SearchArgument searchArgument) throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();

        // ------ Fill in the input arguments ------

        throwIfNull(searchArgument);

        // Search order

        ListProperty retOrder = PropertyFactory.orderArrayToListProperty(searchArgument.getSearchOrder());

        // Return fields

        ListProperty retProps = PropertyFactory.longArrayToListProperty(searchArgument.getAllReturnProperties());

        // Search condition

        String condition = searchArgument.getCondition();
        // The fixed part limits results to trash records from the version table that belong to
        // this document.
        String documentCondition = VERSION_TRASH_CONDITION + " AND DOCUMENT_RSID = " + getSID();

        // For SID 42 and caller condition "X = 1" the result is "(OBJECT_TABLE_RSID = <version
        // key> AND DOCUMENT_RSID = 42) AND (X = 1)"; a null or empty caller condition leaves the
        // fixed part alone.
        if (condition != null && condition.length() != 0)
        {
            condition = "(" + documentCondition + ") AND (" + condition + ")";
        }
        else
        {
            condition = documentCondition;
        }

        // ------ Perform the call ------

        CmsTrashRecordSearchIF message =
                cmsifc.trashRecordSearch(
                libName,
                getWorkspaceSID(),
                condition,
                retProps,
                retOrder,
                searchArgument.getItemsToSkip(),
                searchArgument.getItemsToReturn());

        // ------ Return results ------
        TrashRecordType type =
                TrashRecordType.getTypeDescription(getContext(), SchemaDefines31.TMG_TRASH_RECORD_KEY);

        // Results are typed with the trash record type looked up by its schema key.
        TrashRecordResults result =
                new TrashRecordResultsImpl(type, message.getResRecordList(), message.getResOverflow());

        return result;
    }

    /**
     * Moves this document to the trash, described by a TrashRecord that must be a TrashRecordImpl.
     * The record's workspace must equal this document's, which is asserted before the call. On
     * success the trash record takes the SID the server returns.
     */
    public void trash(TrashRecord trashRecord, Content[] auditEntries, Content[] notificationEvents) throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libraryName = getLibraryName();
        // Unboxing is sound because getWorkspaceSID throws rather than return null.
        int workspaceSID = getWorkspaceSID();
        TrashRecordImpl trashRecordImpl = (TrashRecordImpl) trashRecord;

        // We really operate on the property map
        TMGTrashRecord tmgTrashRecord = (TMGTrashRecord) trashRecordImpl.getProperties().getUnderlyingMap();

        // The trash record must be in the same workspace
        Assert.check(tmgTrashRecord.getWorkspaceRSID() == workspaceSID, "TrashRecord is not in same workspace as this Document");

        // Convert audit entries and notification events
        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

        // getSID is unboxed here, so the document must already have a SID.
        int documentSID = getSID();

        // ------ Perform the call ------
        CmsTrashObjectIF message =
                cmsifc.trashObject(
                libraryName,
                workspaceSID,
                documentSID,
                SchemaDefines202.DOC_DOCUMENT_KEY,
                tmgTrashRecord,
                auditRecords,
                notificationRecords);
        // Remember the resulting SID, insert the properties and simulate
        // insert into database 
        int trashRecordSID = message.getResTrashRecordSID();
        // The trash record takes the server's SID, so it is marked as stored.
        trashRecordImpl.insertProperties(new Integer(trashRecordSID));
        // Now make complete delta the basis for further delta changes, not complete properties,
        // to simulate insert in the database.
        insertProperties(Item.NULL_SID);
    }

    /**
     * Declares this document a record under a retention rule, with the server checking the
     * caller's access.
     */
    public void declareRecord(
            Integer retentionRuleSID,
            Long[] containmentRelationshipSIDs,
            Long[] contentContainmentRelationshipSIDs,
            Content[] auditEntries,
            Content[] notificationEvents) throws GeneralException
    {
        boolean checkAccess = true;

        declareOnServer(retentionRuleSID, containmentRelationshipSIDs,
                        contentContainmentRelationshipSIDs, auditEntries,
                        notificationEvents, checkAccess);

    }

    /**
     * Same request as declareRecord, but the server is told not to check access.
     */
    public void toolDeclareRecord(
            Integer retentionRuleSID,
            Long[] containmentRelationshipSIDs,
            Long[] contentContainmentRelationshipSIDs,
            Content[] auditEntries,
            Content[] notificationEvents) throws GeneralException
    {
        boolean checkAccess = false;

        declareOnServer(retentionRuleSID, containmentRelationshipSIDs,
                        contentContainmentRelationshipSIDs, auditEntries,
                        notificationEvents, checkAccess);
    }

    /**
     * Shared body of both declare calls. A null rule is sent as a null IntProperty. A null
     * content-relationship array becomes an empty list, while containment SIDs go through
     * PropertyFactory as given. The declare flag is true.
     */
    private void declareOnServer(
            Integer retentionRuleSID,
            Long[] containmentRelationshipSIDs,
            Long[] contentContainmentRelationshipSIDs,
            Content[] auditEntries,
            Content[] notificationEvents,
            boolean checkAccess) throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();

        CiString libraryName = getLibraryName();
        int workspaceSID = getWorkspaceSID();
        int documentSID = getSID();
        IntProperty ruleSIDProperty = new IntProperty();

        // The rule is wrapped as an IntProperty so that "no rule" can be sent as a null value.
        if (retentionRuleSID == null)
        {
            ruleSIDProperty.setNull();
        }
        else
        {
            ruleSIDProperty.setData(retentionRuleSID.intValue());
        }

        // The same server call is used for undeclaring, with this flag false.
        boolean declare = true;
        ListProperty lstContainmentRelationshipSIDs = PropertyFactory.longArrayToListProperty(containmentRelationshipSIDs);

        ListProperty lstContentRelationshipSIDs;
        // A null content-relationship array becomes an empty list, so the server always gets a
        // list.
        if (contentContainmentRelationshipSIDs == null)
        {
            lstContentRelationshipSIDs = new ListProperty();
        }
        else
        {
            lstContentRelationshipSIDs = PropertyFactory.longArrayToListProperty(contentContainmentRelationshipSIDs);
        }

        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

        cmsifc.declareDocumentRecord(libraryName, workspaceSID, documentSID,
                                     ruleSIDProperty, declare, checkAccess,
                                     lstContainmentRelationshipSIDs,
                                     lstContentRelationshipSIDs, auditRecords,
                                     notificationRecords);

    }

    public void declareRecord(
            Integer retentionRuleSID,
            Content[] auditEntries,
            Content[] notificationEvents) throws GeneralException
    {
        // An empty containment array and a null content array, which declareOnServer turns into an
        // empty list.
        Long[] containmentRelationshipSIDs = new Long[0];

        declareRecord(retentionRuleSID,
                      containmentRelationshipSIDs, 
                      null,
                      auditEntries,
                      notificationEvents);
    }

    /**
     * Undeclares with no content-containment relationships; the result is the server's
     * executed-action flag.
     */
    public boolean undeclareRecord(
            Long[] containmentRelationshipSIDs,
            Content[] auditEntries,
            Content[] notificationEvents,
            Integer parentRule) throws GeneralException
    {
        Long[] contentContainmentRelationshipSIDs = new Long[0];

        boolean result = undeclareRecord(
                containmentRelationshipSIDs, 
                contentContainmentRelationshipSIDs, 
                auditEntries, 
                notificationEvents, 
                parentRule);

        return result;
    }


    /**
     * Undeclares through the declare call with the flag set to false and access checking on. A
     * null parentRule becomes a null IntProperty. Returns whether the server reports the action as
     * executed.
     */
    public boolean undeclareRecord(
            Long[] containmentRelationshipSIDs, 
            Long[] contentContainmentRelationshipSIDs,
            Content[] auditEntries,
            Content[] notificationEvents, 
            Integer parentRule) throws GeneralException
    {

        CMSClientInterface cmsifc = getCmsifc();

        CiString libraryName = getLibraryName();
        int workspaceSID = getWorkspaceSID();
        int documentSID = getSID();
        IntProperty ruleSIDProperty;

        if (parentRule == null)
        {
            ruleSIDProperty = new IntProperty();
            ruleSIDProperty.setNull();
        }
        else
        {
            ruleSIDProperty = new IntProperty(parentRule);
        }

        // False selects undeclare on the shared declare call.
        boolean declare = false;
        ListProperty lstContainmentRelationshipSIDs = PropertyFactory.longArrayToListProperty(containmentRelationshipSIDs);

        ListProperty lstContentRelationshipSIDs;
        if (contentContainmentRelationshipSIDs == null)
        {
            lstContentRelationshipSIDs = new ListProperty();
        }
        else
        {
            lstContentRelationshipSIDs =
                    PropertyFactory.longArrayToListProperty(
                            contentContainmentRelationshipSIDs);
        }
        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

        // The sixth argument, true, keeps access checking on for every undeclare.
        CmsDeclareDocumentRecordIF msg = cmsifc.declareDocumentRecord(
                libraryName, 
                workspaceSID, 
                documentSID,
                ruleSIDProperty,
                declare, 
                true,  
                lstContainmentRelationshipSIDs,
                lstContentRelationshipSIDs,
                auditRecords,
                notificationRecords);

        // The server's executed-action flag is returned as the result.
        return msg.getResExecutedAction();
    }

    /**
     * Removes a legal hold through the set-hold call with set false. A null parentHold is sent as
     * NULL_SID. Returns the server's executed-action flag.
     */
    public boolean withdrawLegalHold(
            Long[] containmentRelationshipSIDs, 
            Integer parentHold,            
            Content[] auditEntries,
            Content[] notificationEvents) 
    throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libraryName = getLibraryName();
        int workspaceSID = getWorkspaceSID();
        int documentSID = getSID();
        boolean set = false;
        ListProperty lstContainmentRelationshipSIDs = PropertyFactory.longArrayToListProperty(containmentRelationshipSIDs);
        int parentHoldSID;
        // Item.NULL_SID is unboxed into the int sent to the server.
        if(parentHold==null)
        {
            parentHoldSID = Item.NULL_SID;
        }
        else
        {
            parentHoldSID = parentHold;
        }
        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);
        
        CmsSetLegalHoldOnDocumentRecordIF msg = cmsifc.setLegalHoldOnDocumentRecord(
                libraryName, 
                workspaceSID, 
                documentSID,
                parentHoldSID,
                set,
                lstContainmentRelationshipSIDs,
                auditRecords,
                notificationRecords);
        return msg.getResExecutedAction();        
    }
    
    /*
     * Returns false if the RECORD_TIME property of this document is NULL,
     * which means that this document has not been declared as a record.
     */
    public boolean isDeclaredAsRecord() throws GeneralException
    {
        boolean result = false;    
        // The document counts as declared exactly when its record-time property holds a value.
        if(isPropertyValueNull(SchemaDefines40.DOC_DOCUMENT$RECORD_TIME_KEY) == false)
        {
            result = true;
        }
        return result;        
    }
    
    /**
     * Returns false if the LEGAL_HOLD_TIME property of this document is NULL.
     * 
     * @return True if document is on (any) legal hold state.
     * @throws GeneralException
     */
    public boolean isOnLegalHold() throws GeneralException
    {
        boolean result = false;
        // Any non-null legal-hold time counts as being on hold, whatever hold set it.
        if(isPropertyValueNull(SchemaDefines40.DOC_DOCUMENT$LEGAL_HOLD_TIME_KEY) == false)
        {
            result = true;
        }
        return result;   
    }
    
    /**
     * Puts this document on legal hold, with no containment relationships.
     * 
     * @param legalHoldSID SID of legal hold object in repository to which this document is about to be assigned.
     * @param auditEntries Audit entries for this operation
     * @param notificationEvents Notification events to fire for this operation
     * @throws GeneralException
     */
    public void putLegalHold(
            Integer legalHoldSID, 
            Content[] auditEntries,
            Content[] notificationEvents) 
    throws GeneralException
    {
        // An empty array, not null, is passed as the containment relationship list.
        Long[] containmentRelationshipSIDs = new Long[0];
        
        putLegalHold(
                legalHoldSID, 
                containmentRelationshipSIDs, 
                auditEntries, 
                notificationEvents);
    }

    /**
     * Puts this document on legal hold.
     * 
     * @param legalHoldSID SID of legal hold object in repository to which this document is about to be assigned.
     * @param containmentRelationshipSIDs
     * @param auditEntries
     * @param notificationEvents
     * @throws GeneralException
     */
    public void putLegalHold(
            Integer legalHoldSID, 
            Long[] containmentRelationshipSIDs, 
            Content[] auditEntries,
            Content[] notificationEvents) 
    throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();

        CiString libraryName = getLibraryName();
        int workspaceSID = getWorkspaceSID();
        int documentSID = getSID();
        // True selects placing the hold on the shared legal-hold call; withdrawLegalHold sends
        // false.
        boolean set = true;
        ListProperty lstContainmentRelationshipSIDs = PropertyFactory.longArrayToListProperty(containmentRelationshipSIDs);

        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);

        // The reply is not read, so nothing is returned to the caller.
        cmsifc.setLegalHoldOnDocumentRecord(
                libraryName, 
                workspaceSID, 
                documentSID, 
                legalHoldSID, 
                set,
                lstContainmentRelationshipSIDs,
                auditRecords,
                notificationRecords);
    }
    
    
    /**
     * Destroys this record, scheduling the destruction if it is not empty.
     * 
     * @param containmentRelationshipSIDs
     * @throws GeneralException
     */
    public void destroyRecord(Long[] containmentRelationshipSIDs)throws GeneralException
    {
        // Defaults to scheduling destruction when the record is not empty.
        boolean scheduleIfNotEmpty = true;
        destroyRecord(
                containmentRelationshipSIDs, 
                scheduleIfNotEmpty);
    }

    /**
     * Sends the destroy request for this document with the given containment relationships and
     * scheduling flag; no local state is changed.
     */
    public void destroyRecord(
            Long[] containmentRelationshipSIDs, 
            boolean scheduleIfNotEmpty) throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libraryName = getLibraryName();
        int workspaceSID = getWorkspaceSID();
        int documentSID = getSID();
        ListProperty lstContainmentRelationshipSIDs = PropertyFactory.longArrayToListProperty(containmentRelationshipSIDs);
        
        // No notification or audit events are passed.
        
        cmsifc.destroyDocumentRecord(libraryName, workspaceSID, documentSID, lstContainmentRelationshipSIDs, scheduleIfNotEmpty);
    }    

    /**
     * Sets the time when this record is up for destruction.
     * 
     * @param destructionTime When the record is up for destruction
     * @param auditEntries
     * @param notificationEvents
     * @throws GeneralException
     */
    public void setDestructionTime(
            Date destructionTime, 
            Content[] auditEntries,
            Content[] notificationEvents) throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        int workspaceSID = getWorkspaceSID();
        // The destruction time is wrapped as a TimeProperty for the request.
        TimeProperty destructionTimeProp = new TimeProperty(destructionTime);
        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents);
        
        cmsifc.setDocumentDestructionTime( libName, workspaceSID, getSID(), destructionTimeProp, auditRecords, notificationRecords );
    }
    
    
    /**
     * Delete with audit entries and notification events; local properties are not changed.
     */
    public void delete(Content[] auditEntries, Content[] notificationEvents) throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libraryName = getLibraryName();
        deleteOnServer(cmsifc, libraryName, auditEntries, notificationEvents);
    }
        
    /**
     * Update with audit entries, notification events and two strings passed to the server as
     * rmLocation and rmApplication.
     */
    public void update(Content[] auditEntries, Content[] notificationEvents, String rmLocation, String rmApplication) throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libraryName = getLibraryName();
        MapProperty delta = getDeltaProperties();
        updateOnServer(cmsifc, libraryName, delta, auditEntries, notificationEvents, rmLocation, rmApplication);
    }

    
    
    /**
     * Sends the changed properties and security delta, then brings local state up to date. A
     * document with no usage throws before anything else, and the abstract type is refused.
     * Nothing is sent, and no flag is cleared, when neither the property delta nor the security
     * delta has entries. For example, with policy usage and no changed properties both sizes are 0
     * and no call is made.
     */
    protected void updateOnServer(
            CMSClientInterface cmsifc_, 
            CiString libName_, 
            MapProperty deltaProperties_,
            Content[] auditEntries_,
            Content[] notificationEvents_,
            String rmLocation,
            String rmApplication) 
    throws GeneralException
    {
        ensureSecurityUsage();
        checkForAbstractDocument("update");
        
        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries_);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents_);

        MapProperty securityPolicyDelta = getSecurityPolicyDelta();
        // securityPolicyDelta is non-null here, because ensureSecurityUsage rules out state 0, the
        // only state in which it is null.
        if (deltaProperties_.size() > 0 || securityPolicyDelta.size() > 0)
        {                   
            // Null strings are replaced by empty strings before they are sent.
            if(rmLocation == null)
            {
                rmLocation = "";
            }
            if(rmApplication == null)
            {
                rmApplication = "";
            }
            
            CmsUpdateDocumentRecordIF message =  cmsifc_.updateDocumentRecord(
                    libName_, 
                    getWorkspaceSID(), 
                    getSID(),
                    deltaProperties_,
                    getSecurityUsageState(),
                    securityPolicyDelta,
                    auditRecords,
                    notificationRecords,
                    rmLocation,
                    rmApplication);

            // Now take the delta and put it into the properties,
            // and take the in-parameters for the update and 
            // set them into the properties too.
            updateProperties();
            // Only a native usage newly set by setNativeSecurity takes the policy SID from the
            // reply; an existing native policy keeps its SID.
            if (getSecurityUsageState() == 1  && mySecurityUsageChanged)
            {
                Integer securityPolicySID = new Integer(message.getResSecurityPolicySID());
                mySecurityPolicyImpl.insertProperties(securityPolicySID);
            }
            // In policy usage the policy object is null, so only the document properties are
            // updated.
            if (mySecurityPolicyImpl != null)
            {
                mySecurityPolicyImpl.updateProperties();
            }
            // clear the change security usage flags.
            resetChangeSecurityUsage();            
        }
    }
    
    protected void deleteOnServer(
            CMSClientInterface cmsifc_, 
            CiString libName_, 
            Content[] auditEntries_,
            Content[] notificationEvents_) 
    throws GeneralException
    {
        // Unlike insert and update, delete does not require a security usage.
        checkForAbstractDocument("delete");    

        ListProperty auditRecords = PropertyFactory.makeRecordListFrom(auditEntries_);
        ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(notificationEvents_);
        
        cmsifc_.deleteDocumentRecord(
                libName_, 
                getWorkspaceSID(), 
                getSID(),
                auditRecords,
                notificationRecords);
    }

    public void resetDeltaProperties()
    {
        // Also drops a pending usage switch, so hasDelta no longer reports it.
        super.resetDeltaProperties();
        resetChangeSecurityUsage();
    }
        
    public boolean hasDelta()
    {
        // A pending usage switch counts as a change even when no property has changed.
        return mySecurityUsageChanged || myDeltaProperties.size() > 0;
    }    
    
    // These are used for storing security state
    private SecurityUsageIF mySecurityUsage;
    /**
     * Non-null only while usage is native; set by setNativeSecurity or setInitialSecurityUsage and
     * cleared when policy usage takes over. mySecurityUsageChanged marks the one allowed usage
     * switch since the last save.
     */
    SecurityPolicyImpl mySecurityPolicyImpl;
    boolean mySecurityUsageChanged;
    /**
     * Property SID for security policy. This needs to be initialized late, since
     * the property needs to be fetched from metadata.
     */
    private Long mySecurityPolicyRSIDPropertySID;
    /** The document container which can handle containment of documents. */
    private DocumentContainer myDocumentContainer;
    /** The content container which can handle containment of contents. */
    private ContentContainer myContentContainer;
    /** The attachment container which can insert attachments. */
    private AttachmentContainer myAttachmentContainer;
    /**
     * Restricts trash searches to entries whose object table is the version table.
     */
    private static String VERSION_TRASH_CONDITION =
            "OBJECT_TABLE_RSID = " + SchemaDefines202.DOC_VERSION_KEY;
    public void setRenditionType(int renditionType) throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        Integer workspaceSID = getWorkspaceSID();
        // getWorkspaceSID already throws when the workspace is missing, so this assertion only
        // restates that.
        Assert.check(workspaceSID != null, "Workspace is null.");
        int nWorkspaceSid = workspaceSID.intValue();
        Integer docSid = getSID();
        Assert.check(docSid!=null, "Sid is null");        
        int nDocSid = docSid.intValue();
        cmsifc.setRenditionType(
                getLibraryName(), 
                nWorkspaceSid,
                nDocSid, 
                renditionType);
    }
}
