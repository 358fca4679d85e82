/*
 * Wraps one CMS content record and sends it and its security setup to the server through the
 * client interface. The constructor copies the record, builds document, content and attachment
 * containers scoped to the record's workspace, and derives the security usage from the record's
 * usage-state field. Security state is shared by three fields: the current usage object (none,
 * native or policy), the native policy object (only for native usage), and a flag that allows one
 * change of usage kind until an insert, update, child creation, refresh or delta reset clears it.
 * The persistence overrides pass the workspace SID, the table SID taken from the content type, and
 * the usage state with its ACL policy; after a native insert the policy object receives the policy
 * SID returned by the server. The relationship methods forward to the containers, and the
 * supervised variants always throw.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.InvalidContentTypeSecurityTypeException;
import com.torrono.cms.exceptions.library.NoValueForPropertyException;
import com.torrono.cms.exceptions.library.SupervisedOperationException;
import com.torrono.cms.exceptions.security.CannotChangeSecurityUsageException;
import com.torrono.cms.exceptions.security.InvalidSecurityUsageStateException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetContentRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertContentRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsRopInsertChildContentIF;
import com.torrono.cms.fc.cmsifc.messages.CmsUpdateContentRecordIF;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.AttachmentContainer;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentContainer;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.DocumentContainer;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustees;
import com.torrono.cms.t2.jom.ifc.Version;

import java.util.Collection;
import java.util.Date;

/**
 * The trustee and default-level methods need a content type whose security type is 2 and a usage
 * object already set; otherwise ensureSecurityUsage throws before the usage object is touched.
 */
final public class ContentImpl
    extends PersistableItemImpl
    implements Content, SecurableObjectImplIF
{
    
    ///////////////////////////////////////////////////////////////////////////
    // Content Instance Fields
    ///////////////////////////////////////////////////////////////////////////
    
    private SecurityUsageIF mySecurityUsage;
    
    /**
     * Set only while native usage is in force, either from a record whose usage state is 1 or from
     * setNativeSecurity; set to null on a switch to policy usage, so code that dereferences it
     * first checks getSecurityUsageState() == 1.
     */
    SecurityPolicyImpl mySecurityPolicyImpl;
    
    /**
     * Set by checkChangeSecurityUsage when the usage kind is switched, so a second switch before
     * it is cleared throws CannotChangeSecurityUsageException; it also makes hasDelta report a
     * change even when no property changed.
     */
    boolean mySecurityUsageChanged;
    
    /**
     * All three containers receive this object and the workspace SID at construction and are never
     * replaced, so the relationship methods below always reach the workspace read when the object
     * was built.
     */
    private DocumentContainer myDocumentContainer;
    
    private ContentContainer myContentContainer;
    
    private AttachmentContainer myAttachmentContainer;
    
    
    ///////////////////////////////////////////////////////////////////////////
    // Content Constructors
    ///////////////////////////////////////////////////////////////////////////
    
    
/**
 * Public constructor -- creates a Content object from the given record.
 */
public
ContentImpl
    (ContentType argType
    ,MapProperty argRecord
    )
    throws GeneralException
{
    // the record is copied into a fresh map instead of being used directly
    super(argType, new MapProperty());
    
    // The copy must come before getWorkspaceSID, which reads the workspace field from these
    // properties; a record without a workspace value makes the constructor throw
    // NoValueForPropertyException.
    myProperties.copy(argRecord);
    
    Integer workspace = getWorkspaceSID();
    
    myDocumentContainer = new DocumentContainerImpl(argType, this, workspace);
    myContentContainer = new ContentContainerImpl(argType, this, workspace);
    myAttachmentContainer = new AttachmentContainerImpl(argType, this, workspace);
    
    // Runs last because it reads the usage-state, workspace and policy fields from the copied
    // record.
    setInitialSecurityUsage();
    
}

//
// Fetches a content record from the server and wraps it in a Content object
///////////////////////////////////////////////////////////////////////////////////
static Content
    fetchContent
    (CMSClientInterface cmsifc_
    ,CiString libName_
    ,ContentType argContentType
    ,Integer argContentSID
    ,Integer argWorkspaceSID
    )
    throws GeneralException
{
    // Any server failure propagates as GeneralException before an object is built, so callers
    // never receive a half-filled Content.
    MapProperty map = fetchProperties(cmsifc_, libName_, argContentType, argContentSID, argWorkspaceSID);
   //invoke the constructor
    Content result = new ContentImpl(argContentType, map);

    return result;
}

////////////////////////////////////////////////////////////////////////////////////
// overrides for PersistableItemImpl
///////////////////////////////////////////////////////////////////////////////////

/**
 * Verifies the current content record on the server.
 */
protected void
    verifyOnServer
    (CMSClientInterface cmsifc_
    ,CiString libName_
    )
    throws GeneralException
{
    // Unless usage is native this is a fresh empty ACLSecurityPolicy, so the server call always
    // receives a policy object.
    ACLSecurityPolicy securityPolicy = getACLSecurityPolicy();
    
    // Verification sends the full property map rather than a delta, together with the current
    // usage state.
    cmsifc_.verifyContentRecord(
            libName_,
            getWorkspaceSID(),
            getTableSID(),
            getProperties().getUnderlyingMap(),
            getSecurityUsageState(),
            securityPolicy);
}

/**
 * Inserts the given properties with the current usage state and policy, and returns the new record
 * SID to the caller, which owns storing it.
 */
protected Integer
    insertOnServer
    (CMSClientInterface cmsifc_
    ,CiString libName_
    ,MapProperty mp_
    )
    throws GeneralException
{
    ACLSecurityPolicy securityPolicy = getACLSecurityPolicy();
    
    CmsInsertContentRecordIF message = 
        cmsifc_.insertContentRecord(
            libName_,
            getWorkspaceSID(),
            getTableSID(),
            mp_,
            getSecurityUsageState(),
            securityPolicy
            );
    
    Integer sid = new Integer(message.getResContentRecordSID());
    
    // 1 = native security usage
    if(getSecurityUsageState() == 1)
    {
        Integer securityPolicySID = new Integer(message.getResSecurityPolicySID()); 
        mySecurityPolicyImpl.insertProperties(securityPolicySID);
    }
    else
    {
        // no properties are to be inserted for a security policy
    }
    
    // The usage switch, if any, has now been persisted, so a new switch is allowed again.
    resetChangeSecurityUsage();
    
    return sid;
    
}

public void
    update
    (CMSClientInterface cmsifc
    ,CiString libName
    )
    throws GeneralException
{
    // The server is called only if this delta or the policy delta has entries.
    MapProperty deltaProperties = getDeltaProperties();
    updateOnServer(cmsifc, libName, deltaProperties);
    
}

protected void
    updateOnServer
    (CMSClientInterface cmsifc_
    ,CiString libName_
    ,MapProperty deltaProperties_
    )
    throws GeneralException
{
    
    MapProperty securityPolicyDelta = getSecurityPolicyDelta();
    // When neither the content delta nor the policy delta has entries no call is made, and in that
    // case the usage-changed flag is also left as it is.
    if(deltaProperties_.size() > 0 || securityPolicyDelta.size() > 0)
    {
        CmsUpdateContentRecordIF message = 
            cmsifc_.updateContentRecord(
                libName_,
                getWorkspaceSID(),
                getTableSID(),
                getSID(),
                deltaProperties_,
                getSecurityUsageState(),
                securityPolicyDelta
                );
        
        // Runs only after the server call has returned without an exception.
        updateProperties();
        
        // Native usage chosen during this edit cycle means the server created a new policy and
        // returned its SID; if native usage was already in place, the existing policy is only
        // brought up to date by the call below.
        if(getSecurityUsageState() == 1 && mySecurityUsageChanged == true)
        {
            Integer securityPolicySID = new Integer(message.getResSecurityPolicySID());
            mySecurityPolicyImpl.insertProperties(securityPolicySID);
        }

        // The policy object is null under policy usage or when no usage is set.
        if(mySecurityPolicyImpl != null)
            mySecurityPolicyImpl.updateProperties();
        
        resetChangeSecurityUsage();
    }
}

protected MapProperty
    refreshFromServer
    (CMSClientInterface cmsifc_
    ,CiString libName_
    )
    throws GeneralException
{
    // The content type is re-read from the type description set at construction, and the record is
    // fetched again by this object's SID and workspace.
    MapProperty conRecord = fetchProperties(cmsifc_, libName_, (ContentType)getTypeDescription(), getSID(), getWorkspaceSID());
    resetChangeSecurityUsage();
    return conRecord;
}

/**
 * Reloads the native policy from the server using this object's own client interface and library
 * name; it does nothing for non-securable types, for a missing usage or for policy usage.
 */
private void
    refreshSecurityPolicy
    ()
    throws GeneralException
{
    if(hasSecurityPolicyProperty() && mySecurityUsage != null)
    {
        ensureSecurityUsage();
        if(getSecurityUsageState() == 1)
        {
            CMSClientInterface cmsifc = getCmsifc();
            CiString libName = getLibraryName();
            mySecurityUsage.objectRefreshSecurityPolicyFromServer(cmsifc, libName);
        }
    }
    
}

/**
 * Deletes the content object from CMS server
 */
protected void
    deleteOnServer
    (CMSClientInterface cmsifc_
    ,CiString libName_
    )
    throws GeneralException
{
    // Deletion addresses the record by workspace, table and SID; no security arguments are sent.
    cmsifc_.deleteContentRecord(
            libName_,
            getWorkspaceSID(),
            getTableSID(),
            getSID());
}

////////////////////////////////////////////////////////////////////////////////////////
// helper methods
////////////////////////////////////////////////////////////////////////////////////////
private Long
    getTableSID
    ()
{
    
    // The table RSID of the content type, boxed as a Long, identifies the table in every server
    // call of this class.
    CMSContentType cmsType = getCMSContentType();
    Long tableSID = new Long(cmsType.getTableRSID());
    return tableSID;
}

private static MapProperty
    fetchProperties 
    (CMSClientInterface cmsifc_
    ,CiString libName_
    ,ContentType argContentType
    ,Integer argContentSID
    ,Integer argWorkspaceSID
    )
    throws GeneralException
{
    ListProperty columns = null;
    
    CmsGetContentRecordIF message =
        cmsifc_.getContentRecord(
            libName_,
            argWorkspaceSID,
            argContentType.myCMSContentType.getTableRSID(),
            argContentSID,
            columns
            );
    
    // The returned record is handed to the constructor, which copies it into its own map.
    MapProperty result = message.getResCONRecord();
    return result;
}

/**
 * Reads the property stored under the content type's workspace field RSID and casts it to Integer;
 * the exception message carries that key and this object's SID.
 */
Integer getWorkspaceSID()
    throws GeneralException
{
    Integer value = null;
    Long key = null;
    
    CMSContentType cmsType = getCMSContentType();
    key = new Long(cmsType.getWorkspaceFieldRSID());
    value = (Integer)getPropertyValue(key);
    
        
    if(null == value)
        
        throw new NoValueForPropertyException
            (new StringBuffer()
            .append("No workspace sid for content object (key=")
            .append(key)
            .append(")")
            .append("Content SID= ")
            .append(getSID())
            .toString()
            );
        
    
    
    return value;
}

/**
 * Writes under the same key getWorkspaceSID reads, going through this class's setPropertyValue
 * override.
 */
void setWorkspaceSID(Integer value)
    throws GeneralException
{
    Long key = null;
    CMSContentType cmsType = getCMSContentType();
    key = new Long(cmsType.getWorkspaceFieldRSID());
    setPropertyValue(key, value);
}

/**
 * Creates this object on the server as a child of the given parent in one call, sending the full
 * properties, usage state, policy and the inherit-security choice taken from the parameter object.
 */
public void
    createAndLink
    (CMSClientInterface cmsifc_
    ,CreateChildParam argCreateChildParam
    )
    throws GeneralException
{
    ACLSecurityPolicy securityPolicy = getACLSecurityPolicy();
    
    CmsRopInsertChildContentIF msg = 
        cmsifc_.ropInsertChildContent(
            argCreateChildParam.getLibName(),
            argCreateChildParam.getWorkspaceSID(),
            argCreateChildParam.getParentSID(),
            argCreateChildParam.getRelationshipTypeSID(),
            getTableSID(),
            getProperties().getUnderlyingMap(),
            getSecurityUsageState(),
            securityPolicy,
            argCreateChildParam.getInheritSecurity()
            );
    
    // The server-assigned record SID becomes this item's SID, so later updates, locks and deletes
    // address the new record.
    setItemSID(new Integer(msg.getResContentRecordSID()));
    
    // As in insertOnServer, native usage means the server created a policy whose SID must be given
    // to the local policy object.
    if(getSecurityUsageState() == 1)
    {
        Integer securityPolicySID = new Integer(msg.getResSecurityPolicySID());
        mySecurityPolicyImpl.insertProperties(securityPolicySID);
    }
    else
    {
        //no security properties to insert
    }
    
    // the security usage change has been sent to the server
    resetChangeSecurityUsage();
}


//////////////////////////////////////////////////////////////////////////////////////////////
// Security methods
//////////////////////////////////////////////////////////////////////////////////////////////

public Collection
    getAccessTrusteeSIDs
    (int accessLevel
    )
    throws GeneralException
{
    // Each trustee method calls ensureSecurityUsage first and then forwards to the current usage
    // object, which is a NativeUsage or a PolicyUsage depending on the usage state.
    ensureSecurityUsage();
    Collection trustees = mySecurityUsage.objectGetAccessTrusteeSIDs(accessLevel);
    return trustees;
    
}

public SecurityPolicyTrustees
    getAttachedTrustees
    ()
    throws GeneralException
{
    ensureSecurityUsage();
    // The result comes straight from the usage object; this class keeps no trustee data of its
    // own.
    return mySecurityUsage.objectGetAttachedTrustees();
}

public Collection
    getDenialTrusteeSIDs
    (int accessLevel
    )
    throws GeneralException
{
    ensureSecurityUsage();
    return mySecurityUsage.objectGetDenialTrusteeSIDs(accessLevel);
    
}

public void
    removeTrusteeAccess
    (Integer trusteeSID
    )
    throws GeneralException
{
    
    ensureSecurityUsage();
    // Trustee changes are held by the usage object and reach the server through
    // getSecurityPolicyDelta on the next update.
    mySecurityUsage.objectRemoveTrusteeAccess(trusteeSID);
    
}

public void
    removeTrusteeDenial
    (Integer trusteeSID
    )
    throws GeneralException
{
    ensureSecurityUsage();
    mySecurityUsage.objectRemoveTrusteeDenial(trusteeSID);
    
}

public boolean
    resolveTrusteeAccess
    (int accessLevel
    ,Integer trusteeSID
    )
    throws GeneralException
{
    ensureSecurityUsage();
    return mySecurityUsage.objectResolveTrusteeAccess(accessLevel, trusteeSID);
    
}

public void
    setDefaultLevel
    (int defaultLevel
    )
    throws GeneralException
{
    ensureSecurityUsage();
    // setNativeSecurity relies on this method to apply its level after switching to native usage.
    mySecurityUsage.objectSetDefaultLevel(defaultLevel);
}

public int
    getDefaultLevel
    ()
    throws GeneralException
{
    ensureSecurityUsage();
    return mySecurityUsage.objectGetDefaultLevel();
}


/**
 * From state 0 or 2 this switches to native usage by building a policy object from an empty map
 * with the current workspace; from state 1 the existing policy is kept and only the default level
 * changes. Example: a record under policy usage calls this, so the flag is set and usage becomes
 * native; a later setPolicySecurity before an insert, update or reset then throws, because the
 * flag is still set.
 */
public void
    setNativeSecurity
    (int defaultLevel
    )
    throws GeneralException
{
    int nUsageState = getSecurityUsageState();
    
    // 0 = no security usage, 2 = policy usage
    if(nUsageState == 0 || nUsageState == 2)
    {
        // The guard runs before any field is replaced, so a refused switch leaves the usage
        // objects as they were.
        checkChangeSecurityUsage();
        
        LibraryContext libContext = getContext();
        MapProperty aclSecurityPolicy = new MapProperty();
        Integer workspaceSID = getWorkspaceSID();
        
        mySecurityPolicyImpl = new SecurityPolicyImpl(libContext, aclSecurityPolicy, workspaceSID, this);
        
        mySecurityUsage = mySecurityPolicyImpl.getSecurityUsage();
        
    }
    
    setDefaultLevel(defaultLevel);
    
}


public void
    setPolicySecurity
    (Integer securityPolicySID
    )
    throws GeneralException
{
    // From state 0 or 1 this switches to policy usage and drops the native policy object; in every
    // state it then writes the given SID into the security policy field.
    int nUsageState = getSecurityUsageState();
    
    // 0 = no security usage, 1 = native usage
    if(nUsageState == 0 || nUsageState == 1)
    {
        checkChangeSecurityUsage();
        mySecurityPolicyImpl = null;
        mySecurityUsage = new PolicyUsage();
    }
    
    CMSContentType cmsType = getCMSContentType();
    Long propertySID = new Long(cmsType.getSecurityPolicyFieldRSID());
    
    // A null SID clears the field instead of storing a null value.
    if(securityPolicySID == null)
    {
        // The super calls skip this class's own overrides, which route writes to the policy field
        // back into this method.
        super.setPropertyValueNull(propertySID);
    }
    else
    {
        super.setPropertyValue(propertySID, securityPolicySID);
    }
}

public void
    setTrusteeAccess
    (Integer trusteeSID
    ,int accessLevel
    )
    throws GeneralException
{
    ensureSecurityUsage();
    mySecurityUsage.objectSetTrusteeAccess(trusteeSID, accessLevel);
    
}

public void
    setTrusteeDenial 
    (Integer trusteeSID
    ,int accessLevel
    )
    throws GeneralException
{
    ensureSecurityUsage();
    mySecurityUsage.objectSetTrusteeDenial(trusteeSID, accessLevel);
}


////////////////////////////////////////////////////////////////////////////////////////////////////
// security usage helpers
/////////////////////////////////////////////////////////////////////////////////////////////////

private void
    setInitialSecurityUsage
    ()
{
    // Rebuilds the usage from the record's usage-state field: 2 gives policy usage with no policy
    // object, 1 builds a native policy object keyed by the record's policy SID, and any other
    // value fails the assertion. When the field is absent or null the current usage is left
    // unchanged, which matters when this runs again from refreshProperties.
    if(hasSecurityPolicyProperty())
    {
        MapProperty content = getProperties().getUnderlyingMap(); 
        
        CMSContentType cmsType = getCMSContentType();
        
        IntProperty securityUsageProperty = (IntProperty)content.find(cmsType.getSecurityUsageStateFieldRSID());
        
        if( securityUsageProperty != null && !securityUsageProperty.isNull())
        {
            int usageState = securityUsageProperty.getInt();
            
            if(usageState == 2)
            {
                mySecurityUsage = new PolicyUsage();
                mySecurityPolicyImpl = null;
            }
            else if(usageState == 1)
            {
                LibraryContext libContext = getContext();
                
                IntProperty workspaceSIDProp = (IntProperty)content.find(cmsType.getWorkspaceFieldRSID());
                
                Assert.check(workspaceSIDProp != null, "Workspace property not set");
                Integer workspaceSID = workspaceSIDProp.getInteger();
                
                IntProperty securityPolicySIDProp = (IntProperty)content.find(cmsType.getSecurityPolicyFieldRSID());
                
                Assert.check(securityPolicySIDProp != null, "Security Policy property not set");
                
                MapProperty aclSecurityPolicy = new MapProperty();
                // Only the policy SID is placed in the map; when this runs from refreshProperties,
                // refreshSecurityPolicy follows and loads the rest of the policy from the server.
                aclSecurityPolicy.put(SchemaDefines202.ACL_SECURITY_POLICY$SID_KEY, securityPolicySIDProp);
                
                mySecurityPolicyImpl = new SecurityPolicyImpl(libContext, aclSecurityPolicy, workspaceSID, this);
                
                mySecurityUsage = mySecurityPolicyImpl.getSecurityUsage();
            }
            else
            {
                Assert.check(false, "Invalid security usage state");
            }
                
        }  
        else
        {
            // security usage state is not set
        }
    }
        
    else
    {
        // this content type does not have a security policy
        
    }
};

private boolean
    hasSecurityPolicyProperty
    ()
{
    CMSContentType cmsType = getCMSContentType();
    // Only security type 2 counts as securable; every other value is treated as having no security
    // policy.
    int securityType = cmsType.getSecurityType();
    boolean result = false;
    
    // 2 = securable content type
    if(securityType == 2)
    {
          result = true;
    }
    return result;
    
}

private CMSContentType
    getCMSContentType
    ()
{
    // The cast holds because the constructor receives its type description as a ContentType.
    ContentType type = (ContentType) getTypeDescription();
    CMSContentType result = type.myCMSContentType;
    return result;
}

private void
    ensureSecurityUsage
    ()
    throws InvalidSecurityUsageStateException, InvalidContentTypeSecurityTypeException
{
    // The type check comes first, so a non-securable type reports
    // InvalidContentTypeSecurityTypeException even when no usage is set.
    if(!hasSecurityPolicyProperty())
    {
        throw new InvalidContentTypeSecurityTypeException();
    }
    
    if(mySecurityUsage == null)
    {
        throw new InvalidSecurityUsageStateException();
    }
}

public void
    setPropertyValue
    (Long argPropertySID
    ,Object arg
    )
    throws GeneralException, IllegalArgumentException
{
    // On securable types a write to the security policy field is routed through setPolicySecurity,
    // so assigning a policy SID also switches to policy usage. Example: under native usage,
    // setPropertyValue(policyFieldKey, 42) sets the change flag, installs a PolicyUsage and stores
    // 42; an argument that is not an Integer fails the cast.
    CMSContentType cmsType = getCMSContentType();
    Long securityPolicyRSIDPropertySID = cmsType.getSecurityPolicyFieldRSIDProperty().getLongObject();
    
    if(hasSecurityPolicyProperty() && securityPolicyRSIDPropertySID.equals(argPropertySID))
    {
        setPolicySecurity((Integer)arg);
    }
    else
    {
        super.setPropertyValue(argPropertySID, arg);
    }
    
}

public void
    setPropertyValueNull
    (Long argPropertySID
    )
    throws GeneralException
{
    // Clearing the policy field on a securable type also switches to policy usage, with the field
    // then left null.
    CMSContentType cmsType = getCMSContentType();
    Long securityPolicyRSIDPropertySID = cmsType.getSecurityPolicyFieldRSIDProperty().getLongObject();
    
    if(hasSecurityPolicyProperty() && securityPolicyRSIDPropertySID.equals(argPropertySID))
    {
        setPolicySecurity(null);
    }
    else
    {
        super.setPropertyValueNull(argPropertySID);
    }
    
}

////////////////////////////////////////////////////////////////////////////////////////////
// methods used internally to track state
////////////////////////////////////////////////////////////////////////////////////////////
private void
    checkChangeSecurityUsage()
    throws GeneralException
{
    // Only one change of usage kind is allowed until the flag is cleared by a persisting or
    // refreshing step.
    if(mySecurityUsageChanged) throw new CannotChangeSecurityUsageException();
    
    mySecurityUsageChanged = true;
}

/**
 * @return 0 for no security usage, 1 for native usage, 2 for policy usage
 */
public int
    getSecurityUsageState
    ()
{
    // The state comes from the class of the current usage object, not from the record field, so a
    // switch shows here at once; non-securable types always give 0.
    int nResult = 0;
    
    if(hasSecurityPolicyProperty() && mySecurityUsage != null)
    {
        
        if(mySecurityUsage instanceof NativeUsage)
            nResult = 1;
        else
        if(mySecurityUsage instanceof PolicyUsage)
            nResult = 2;
        else
        Assert.check(false, "Invalid state");
    }
    else
        nResult = 0;
    
    return nResult;
}

public ACLSecurityPolicy
    getACLSecurityPolicy
    ()
{
    ACLSecurityPolicy result = null;
    if(getSecurityUsageState() == 1)
    {
        // Under native usage the policy object's own map is returned, so edits to the result act
        // on the policy that will be sent.
        result = (ACLSecurityPolicy)mySecurityPolicyImpl.getProperties().getUnderlyingMap();
    }
    else
    {
        result = new ACLSecurityPolicy();
    }
    return result;
}

void
    resetChangeSecurityUsage
    ()
{
    // Called after insert, update, child creation, refresh and delta reset.
    mySecurityUsageChanged = false;
}

// returns the whole security policy if it has not been inserted yet,
// otherwise only its changed properties
public MapProperty
    getSecurityPolicyDelta
    ()
{
    MapProperty result = null;
    // Under policy usage or with no usage an empty map is returned, so updateOnServer's size check
    // ignores it.
    if(getSecurityUsageState() == 1)
    {
        if(mySecurityPolicyImpl.getSID().equals(Item.NULL_SID))
        {
            result = mySecurityPolicyImpl.getProperties().getUnderlyingMap();
        }
        else
        {
            result = mySecurityPolicyImpl.getDeltaProperties();
        }
    }
    else
    {
        result = new MapProperty();
    }
    
    return result;
}

void
refreshProperties
(MapProperty argRecord
)
throws GeneralException
{
    // The base refresh runs first so the usage fields are read from the new record, and the policy
    // reload runs last because it needs the native policy object rebuilt just before it.
    super.refreshProperties(argRecord);
    
    setInitialSecurityUsage();
    refreshSecurityPolicy();
}


///////////////////////////////////////////////////////////////////////////////
// Content APIs
///////////////////////////////////////////////////////////////////////////////
/**
* Insert a document as a child of this content object.
* 
* @param relationshipTypeSID The SID of the relationship type to create.
* 
* @param child The child document to insert.
* 
* @param auditEntries An optional list of audit entries to insert as a part of 
*                     this operation.
* 
* @param notificationEvents Notification events for this operation.
* @throws GeneralException
*/
 @Override
public void insertChild
   (java.lang.Long relationshipTypeSID
   ,com.torrono.cms.t2.jom.ifc.Document child
   ,com.torrono.cms.t2.jom.ifc.Content[] auditEntries
   ,com.torrono.cms.t2.jom.ifc.Content[] notificationEvents
   )
    throws GeneralException
{
    // The document insert variants forward to the document container built in the constructor.
    myDocumentContainer.insertChild(relationshipTypeSID, child, auditEntries, notificationEvents);
}

/**
 * Insert a document as a child of this content object.
 * 
 * @param relationshipTypeSID The SID of the relationship type to create.
 * @param inheritSecurity Whether the child document inherits the security
 *                        settings from the parent.
 * 
 * @param child The new child document.
 * 
 * @param auditEntries An optional list of audit entries which can be inserted along with the child.
 * 
 * @param notificationEvents Notification events for this operation.
 * @throws GeneralException
 */
 @Override
public void insertChild
   (java.lang.Long 	relationshipTypeSID
   ,java.lang.Boolean 	inheritSecurity
   ,com.torrono.cms.t2.jom.ifc.Document 	child
   ,com.torrono.cms.t2.jom.ifc.Content[] 	auditEntries
   ,com.torrono.cms.t2.jom.ifc.Content[] 	notificationEvents
   )
    throws GeneralException
{
    myDocumentContainer.insertChild(relationshipTypeSID, inheritSecurity, child, auditEntries, notificationEvents);
}

/**
 * Supervised inserts are not supported on content objects.
 *
 * @throws GeneralException always a SupervisedOperationException
 */
public void
    supervisedInsertChild
    (Long relationshipTypeSID
    , Boolean inheritSecurity
    , Document childDocument
    ,Content auditEntries[]
    ,Content[] notificationEvents
    , Date createdTime
    , Date modifiedTime
    , int  ownerSID)
    throws GeneralException
{
    throw new SupervisedOperationException();
}

public void
    insertChildDocumentVersion
    (Long relationshipTypeSID
    , Document document
    , Version version
    , FxHandle handle
    ,Content[] auditEntries
    ,Content[] notificationEvents)
    throws GeneralException
{
    // This overload has no inherit-security argument and forwards the rest unchanged.
    myDocumentContainer.insertChildDocumentVersion(relationshipTypeSID, document, version, handle, auditEntries,
            notificationEvents);
}

public void
    insertChildDocumentVersion
    (Long relationshipTypeSID
    , Boolean inheritSecurity
    , Document document
    , Version version
    , FxHandle handle
    ,Content[] auditEntries
    ,Content[] notificationEvents)
    throws GeneralException
{
    myDocumentContainer.insertChildDocumentVersion(relationshipTypeSID, inheritSecurity, document, version, handle,
            auditEntries, notificationEvents);
}

/**
 * Supervised inserts are not supported on content objects.
 *
 * @throws GeneralException always a SupervisedOperationException
 */
public void
    supervisedInsertChildDocumentVersion
    (Long relationshipTypeSID
    , Document doc
    , Version version
    , FxHandle fxHandle
    ,Content attachEntry[]
    ,Content[] eventEntry
    , Date createdTime
    , Date modifiedTime
    , int ownerSID)
    throws GeneralException
{
    throw new SupervisedOperationException();
}

/**
 * Supervised inserts are not supported on content objects.
 *
 * @throws GeneralException always a SupervisedOperationException
 */
public void
    supervisedInsertChildDocumentVersion
    (Long relationshipTypeSID
    , Boolean inheritSecurity
    , Document doc
    , Version version
    , FxHandle fxHandle
    ,Content attachEntry[]
    ,Content[] eventEntry
    , Date createdTime
    , Date modifiedTime
    , int ownerSID)
    throws GeneralException
{
    throw new SupervisedOperationException();
}

public void
deleteChild
(java.lang.Long relationshipTypeSID
,java.lang.Integer childSID
,com.torrono.cms.t2.jom.ifc.Content[] auditEntries
,com.torrono.cms.t2.jom.ifc.Content[] notificationEvents
)
throws GeneralException
{
    // Deleting, moving, listing and inheriting children, and inserting content children, forward
    // to the content container.
    myContentContainer.deleteChild(relationshipTypeSID, childSID, auditEntries, notificationEvents);
}
 @Override
public void
moveChild
(java.lang.Long RelationshipTypeSID
,java.lang.Integer childSID
,com.torrono.cms.t2.jom.ifc.Content[] auditEntries
,com.torrono.cms.t2.jom.ifc.Content[] notificationEvents
)
throws GeneralException
{
    myContentContainer.moveChild(RelationshipTypeSID, childSID, auditEntries, notificationEvents);
}
 @Override
public com.torrono.cms.t2.jom.ifc.RelationshipResults
getChildren
(java.lang.Long relationshipTypeSID
,java.lang.Long CMSResultType
,com.torrono.cms.t2.jom.ifc.SearchArgument search
)
throws GeneralException
{
    return myContentContainer.getChildren(relationshipTypeSID, CMSResultType, search);
}
 @Override
public com.torrono.cms.t2.jom.ifc.RelationshipResults
getChildren
(java.lang.Long relationshipTypeSID
,java.lang.Long CMSResultType
,com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName search
)
throws GeneralException
{
    return myContentContainer.getChildren(relationshipTypeSID, CMSResultType, search);
}
 @Override
public void
setChildInheritSecurity
(java.lang.Long relationshipTypeSID
,java.lang.Integer childSID
)
throws GeneralException
{
    myContentContainer.setChildInheritSecurity(relationshipTypeSID, childSID);
}
 @Override
public void
insertChild
(java.lang.Long relationshipTypeSID
,Content 	child
)
throws GeneralException
{
    myContentContainer.insertChild(relationshipTypeSID, child);
    
}
 @Override
public void
insertChild
(java.lang.Long 	relationshipTypeSID
,java.lang.Boolean 	inheritSecurity
,com.torrono.cms.t2.jom.ifc.Content 	child
)
throws GeneralException
{
    myContentContainer.insertChild(relationshipTypeSID, inheritSecurity, child);
}
 @Override
public void
    insertChildAttachment
    (Long relationshipTypeSID
    ,Attachment attchment
    ,FxHandle fxHandle
    )
    throws GeneralException
{
    // Attachments forward to the attachment container, together with the file handle.
    myAttachmentContainer.insertChildAttachment(relationshipTypeSID, attchment, fxHandle);
}

///////////////////////////////////////////////////////////////////////////////
// Override Item 
///////////////////////////////////////////////////////////////////////////////
 @Override
public void
    lock
    ()
    throws GeneralException
{
    // The lock uses this object's own client interface and library name, and addresses the record
    // by workspace, table and SID.
    CMSClientInterface clientInterface = getCmsifc();
    CiString libraryName = getLibraryName();
    
    clientInterface.lockContentRecord(libraryName, getWorkspaceSID(), getTableSID(), getSID());
}

public void resetDeltaProperties()
{
    // The usage-change flag is cleared together with the property delta, so hasDelta returns false
    // afterwards.
    super.resetDeltaProperties();
    resetChangeSecurityUsage();
}

public boolean
    hasDelta
    ()
{
    // Counts only the usage-switch flag and this record's own property delta; a usage switch alone
    // is reported as a change.
    return (mySecurityUsageChanged || myDeltaProperties.size() > 0);
}

}
