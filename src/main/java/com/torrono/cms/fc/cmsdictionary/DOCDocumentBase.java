/*
 * Holds one document record as a map of typed property objects, and offers six matching accessors
 * for each of its thirty values. Each value lives in a private property field that is created by
 * its field initializer. The constructor then passes every one of those same objects to the
 * inherited insert under a schema key, so the map entries and the typed accessors refer to the
 * same objects. Setters either assign a plain value or copy from another property of the same
 * type, and each value has a null state that can be set and tested apart from its data. A
 * tab-separated text dump of all fields and a reflective helper that formats any property field as
 * a string complete the class.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

/**
 * Subclasses MapProperty and fills it with its own fields; initialize is the only place in this
 * class that adds entries, so the set of keys is fixed once construction ends.
 */
public class DOCDocumentBase
    extends MapProperty
{
    public DOCDocumentBase()
    {
        // Instance field initializers run before this constructor body, so every property object
        // that initialize passes to insert already exists.
        initialize();
    }

    /**
     * Returns the inherited DOCDocumentPropertyType constant rather than a value stored per
     * instance, so every instance of this class reports the same type, as does any subclass that
     * does not override this method.
     */
    @Override
	public int getPropertyType()
    {
        return DOCDocumentPropertyType;
    }

    /**
     * Because this is called from the constructor, a subclass override runs before that subclass's
     * own field initializers; such an override sees its own fields still null, and it loses these
     * thirty entries unless it calls super.initialize().
     */
    protected void initialize()
    {
        // Each insert receives the field object itself, not its current value; later setData or
        // copy calls on that field change the object that this entry refers to.
        insert(SchemaDefines202.DOC_DOCUMENT$SID_KEY, m_SID);
        insert(SchemaDefines202.DOC_DOCUMENT$DESCRIPTION_KEY, m_description);
        insert(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY, m_documentTypeRSID);
        insert(SchemaDefines202.DOC_DOCUMENT$CREATED_TIME_KEY, m_createdTime);
        insert(SchemaDefines202.DOC_DOCUMENT$MODIFIED_TIME_KEY, m_modifiedTime);
        insert(SchemaDefines202.DOC_DOCUMENT$SECURITY_POLICY_RSID_KEY, m_securityPolicyRSID);
        insert(SchemaDefines202.DOC_DOCUMENT$OWNER_TRUSTEE_RSID_KEY, m_ownerTrusteeRSID);
        insert(SchemaDefines202.DOC_DOCUMENT$FILE_SERVER_RSID_KEY, m_fileServerRSID);
        insert(SchemaDefines202.DOC_DOCUMENT$CURRENT_VERSION_KEY, m_currentVersion);
        insert(SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY, m_workspaceRSID);
        insert(SchemaDefines202.DOC_DOCUMENT$NUMBER_OF_CHILDREN_KEY, m_numberOfChildren);
        insert(SchemaDefines202.DOC_DOCUMENT$SECURITY_USAGE_STATE_KEY, m_securityUsageState);
        insert(SchemaDefines202.DOC_DOCUMENT$INHERITED_OWNER_TRUSTEE_RSID_KEY, m_inheritedOwnerTrusteeRSID);
        insert(SchemaDefines202.DOC_DOCUMENT$INHERITED_SECURITY_KEY, m_inheritedSecurity);
        insert(SchemaDefines202.DOC_DOCUMENT$DOCUMENT_ID_KEY, m_documentId);
        insert(SchemaDefines202.DOC_DOCUMENT$ORIGIN_ID_KEY, m_originId);
        // Keys for the remaining fields come from four other defines classes; each field is paired
        // with exactly one key, and a field left out of this list would still work through its
        // accessors but would have no map entry.
        insert(SchemaDefines30.DOC_DOCUMENT$RENDITION_TYPE_KEY, m_renditionType);
        insert(SchemaDefines31.DOC_DOCUMENT$RM_ID_KEY, m_rmID);
        insert(SchemaDefines31.DOC_DOCUMENT$IS_DELETED_KEY, m_isDeleted);
        insert(SchemaDefines31.DOC_DOCUMENT$IS_HIDDEN_KEY, m_isHidden);
        insert(SchemaDefines31.DOC_DOCUMENT$IS_LOCKED_KEY, m_isLocked);
        insert(SchemaDefines31.DOC_DOCUMENT$EFFECTIVE_MODIFIED_TIME_KEY, m_effectiveModifiedTime);
        insert(SchemaDefines31.DOC_DOCUMENT$DEFAULT_SECURITY_LEVEL_KEY, m_defaultSecurityLevel);
        insert(SchemaDefines31.DOC_DOCUMENT$IS_ENCRYPTED_KEY, m_isEncrypted);
        insert(SchemaDefines40.DOC_DOCUMENT$NEXT_VERSION_NUMBER_KEY, m_nextVersionNumber);
        insert(SchemaDefines40.DOC_DOCUMENT$DISPOSITION_TIME_KEY, m_dispositionTime);
        insert(SchemaDefines40.DOC_DOCUMENT$LEGAL_HOLD_TIME_KEY, m_legalHoldTime);
        insert(SchemaDefines40.DOC_DOCUMENT$RECORD_TIME_KEY, m_recordTime);
        insert(SchemaDefines40BaseExtensions.DOC_DOCUMENT$RETENTION_RULE_RSID_KEY, m_retentionRuleRSID);
        insert(SchemaDefines40BaseExtensions.DOC_DOCUMENT$LEGAL_HOLD_RSID_KEY, m_legalHoldRSID);
    }

    /**
     * Returns the raw int held by the SID property; an int result has no separate null value, so
     * call isSIDNull to tell a cleared or never-set SID apart from a stored number.
     */
    public int getSID()
    {
        return m_SID.getData();
    }

    /**
     * Hands out the live property object, not a copy, so writes made through it change this
     * document and the map entry that shares the object.
     */
    public IntProperty getSIDProperty()
    {
        return m_SID;
    }

    /**
     * Writes through setData on the existing object instead of replacing the field, which keeps
     * the object that initialize registered in place.
     */
    public void setSID(int SID_)
    {
        m_SID.setData(SID_);
    }

    /**
     * Copies from the argument into the held property rather than adopting it, so the caller's
     * object stays separate and the field, and the map entry, still refer to m_SID.
     */
    public void setSID(IntProperty SID_)
    {
        m_SID.copy(SID_);
    }

    /**
     * Marks the SID as null but keeps the field object, so the map entry stays present and only
     * its null state changes.
     */
    public void setSIDNull()
    {
        m_SID.setNull();
    }

    /**
     * Reads the null state directly from the property; this is the only way to learn it for an int
     * value, since getSID cannot signal it.
     */
    public boolean isSIDNull()
    {
        return m_SID.isNull();
    }

    /**
     * Returns the String held by the description property; test isDescriptionNull for the
     * property's own null state rather than inferring it from the result.
     */
    public String getDescription()
    {
        return m_description.getData();
    }

    public StringProperty getDescriptionProperty()
    {
        return m_description;
    }

    /**
     * Passes the String straight to setData; setDescriptionNull is the explicit way to clear the
     * value, and what a null argument does here is decided by StringProperty.
     */
    public void setDescription(String description_)
    {
        m_description.setData(description_);
    }

    public void setDescription(StringProperty description_)
    {
        m_description.copy(description_);
    }

    public void setDescriptionNull()
    {
        m_description.setNull();
    }

    public boolean isDescriptionNull()
    {
        return m_description.isNull();
    }

    /**
     * Unlike every other RSID in this class, which is an int, the document type RSID is held as a
     * long in a LongProperty, so narrowing it to int when moving it into another field can lose
     * high bits.
     */
    public long getDocumentTypeRSID()
    {
        return m_documentTypeRSID.getData();
    }

    public LongProperty getDocumentTypeRSIDProperty()
    {
        return m_documentTypeRSID;
    }

    public void setDocumentTypeRSID(long documentTypeRSID_)
    {
        m_documentTypeRSID.setData(documentTypeRSID_);
    }

    /**
     * Takes a LongProperty to match the field's type, so an IntProperty from one of the other RSID
     * fields cannot be passed here.
     */
    public void setDocumentTypeRSID(LongProperty documentTypeRSID_)
    {
        m_documentTypeRSID.copy(documentTypeRSID_);
    }

    public void setDocumentTypeRSIDNull()
    {
        m_documentTypeRSID.setNull();
    }

    public boolean isDocumentTypeRSIDNull()
    {
        return m_documentTypeRSID.isNull();
    }

    /**
     * Returns the Date held by the time property; whether that Date is shared with the property or
     * is a copy is decided by TimeProperty.
     */
    public Date getCreatedTime()
    {
        return m_createdTime.getData();
    }

    public TimeProperty getCreatedTimeProperty()
    {
        return m_createdTime;
    }

    /**
     * Stores the Date through setData; created and modified times are independent fields, and
     * nothing here keeps the modified time at or after the created time.
     */
    public void setCreatedTime(Date createdTime_)
    {
        m_createdTime.setData(createdTime_);
    }

    public void setCreatedTime(TimeProperty createdTime_)
    {
        m_createdTime.copy(createdTime_);
    }

    public void setCreatedTimeNull()
    {
        m_createdTime.setNull();
    }

    public boolean isCreatedTimeNull()
    {
        return m_createdTime.isNull();
    }

    /**
     * Returns the stored modified time; it is a separate field from the effective modified time
     * further down, and setting either one never updates the other.
     */
    public Date getModifiedTime()
    {
        return m_modifiedTime.getData();
    }

    public TimeProperty getModifiedTimeProperty()
    {
        return m_modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime_)
    {
        m_modifiedTime.setData(modifiedTime_);
    }

    public void setModifiedTime(TimeProperty modifiedTime_)
    {
        m_modifiedTime.copy(modifiedTime_);
    }

    public void setModifiedTimeNull()
    {
        m_modifiedTime.setNull();
    }

    public boolean isModifiedTimeNull()
    {
        return m_modifiedTime.isNull();
    }

    /**
     * Reads the security policy RSID as a plain int; the other security values (owner trustee,
     * inherited owner trustee, inherited security, security usage state and default security
     * level) are each stored separately, and this class derives none of them from another.
     */
    public int getSecurityPolicyRSID()
    {
        return m_securityPolicyRSID.getData();
    }

    public IntProperty getSecurityPolicyRSIDProperty()
    {
        return m_securityPolicyRSID;
    }

    public void setSecurityPolicyRSID(int securityPolicyRSID_)
    {
        m_securityPolicyRSID.setData(securityPolicyRSID_);
    }

    public void setSecurityPolicyRSID(IntProperty securityPolicyRSID_)
    {
        m_securityPolicyRSID.copy(securityPolicyRSID_);
    }

    public void setSecurityPolicyRSIDNull()
    {
        m_securityPolicyRSID.setNull();
    }

    public boolean isSecurityPolicyRSIDNull()
    {
        return m_securityPolicyRSID.isNull();
    }

    /**
     * Returns only the direct owner trustee RSID; when this property is null, the getter does not
     * fall back to the inherited owner trustee value kept in its own field.
     */
    public int getOwnerTrusteeRSID()
    {
        return m_ownerTrusteeRSID.getData();
    }

    public IntProperty getOwnerTrusteeRSIDProperty()
    {
        return m_ownerTrusteeRSID;
    }

    public void setOwnerTrusteeRSID(int ownerTrusteeRSID_)
    {
        m_ownerTrusteeRSID.setData(ownerTrusteeRSID_);
    }

    public void setOwnerTrusteeRSID(IntProperty ownerTrusteeRSID_)
    {
        m_ownerTrusteeRSID.copy(ownerTrusteeRSID_);
    }

    public void setOwnerTrusteeRSIDNull()
    {
        m_ownerTrusteeRSID.setNull();
    }

    public boolean isOwnerTrusteeRSIDNull()
    {
        return m_ownerTrusteeRSID.isNull();
    }

    /**
     * Returns the file server RSID held as an int; like the other int fields, it has no range
     * checks here, so zero and negative values are stored unchanged.
     */
    public int getFileServerRSID()
    {
        return m_fileServerRSID.getData();
    }

    public IntProperty getFileServerRSIDProperty()
    {
        return m_fileServerRSID;
    }

    public void setFileServerRSID(int fileServerRSID_)
    {
        m_fileServerRSID.setData(fileServerRSID_);
    }

    public void setFileServerRSID(IntProperty fileServerRSID_)
    {
        m_fileServerRSID.copy(fileServerRSID_);
    }

    public void setFileServerRSIDNull()
    {
        m_fileServerRSID.setNull();
    }

    public boolean isFileServerRSIDNull()
    {
        return m_fileServerRSID.isNull();
    }

    /**
     * Current version and next version number are separate fields; nothing here requires the next
     * number to exceed the current one, so a current version of 3 can sit beside a next number of
     * 1 until a caller sets both.
     */
    public int getCurrentVersion()
    {
        return m_currentVersion.getData();
    }

    public IntProperty getCurrentVersionProperty()
    {
        return m_currentVersion;
    }

    public void setCurrentVersion(int currentVersion_)
    {
        m_currentVersion.setData(currentVersion_);
    }

    public void setCurrentVersion(IntProperty currentVersion_)
    {
        m_currentVersion.copy(currentVersion_);
    }

    public void setCurrentVersionNull()
    {
        m_currentVersion.setNull();
    }

    public boolean isCurrentVersionNull()
    {
        return m_currentVersion.isNull();
    }

    /**
     * Returns the workspace RSID as an int; getter, setters and null handling follow the same
     * six-method pattern as the SID above.
     */
    public int getWorkspaceRSID()
    {
        return m_workspaceRSID.getData();
    }

    public IntProperty getWorkspaceRSIDProperty()
    {
        return m_workspaceRSID;
    }

    public void setWorkspaceRSID(int workspaceRSID_)
    {
        m_workspaceRSID.setData(workspaceRSID_);
    }

    public void setWorkspaceRSID(IntProperty workspaceRSID_)
    {
        m_workspaceRSID.copy(workspaceRSID_);
    }

    public void setWorkspaceRSIDNull()
    {
        m_workspaceRSID.setNull();
    }

    public boolean isWorkspaceRSIDNull()
    {
        return m_workspaceRSID.isNull();
    }

    /**
     * The child count is a stored int, not one computed from any collection; it changes only when
     * a setter runs or the live property is written, and this class accepts any int, including
     * negative ones.
     */
    public int getNumberOfChildren()
    {
        return m_numberOfChildren.getData();
    }

    public IntProperty getNumberOfChildrenProperty()
    {
        return m_numberOfChildren;
    }

    public void setNumberOfChildren(int numberOfChildren_)
    {
        m_numberOfChildren.setData(numberOfChildren_);
    }

    public void setNumberOfChildren(IntProperty numberOfChildren_)
    {
        m_numberOfChildren.copy(numberOfChildren_);
    }

    public void setNumberOfChildrenNull()
    {
        m_numberOfChildren.setNull();
    }

    public boolean isNumberOfChildrenNull()
    {
        return m_numberOfChildren.isNull();
    }

    /**
     * Returns the security usage state as a raw int; this class declares no named values for it
     * and stores whatever a setter passes.
     */
    public int getSecurityUsageState()
    {
        return m_securityUsageState.getData();
    }

    public IntProperty getSecurityUsageStateProperty()
    {
        return m_securityUsageState;
    }

    public void setSecurityUsageState(int securityUsageState_)
    {
        m_securityUsageState.setData(securityUsageState_);
    }

    public void setSecurityUsageState(IntProperty securityUsageState_)
    {
        m_securityUsageState.copy(securityUsageState_);
    }

    public void setSecurityUsageStateNull()
    {
        m_securityUsageState.setNull();
    }

    public boolean isSecurityUsageStateNull()
    {
        return m_securityUsageState.isNull();
    }

    /**
     * The inherited owner trustee is kept apart from the direct owner trustee; writing one never
     * changes the other, and each has its own null state.
     */
    public int getInheritedOwnerTrusteeRSID()
    {
        return m_inheritedOwnerTrusteeRSID.getData();
    }

    public IntProperty getInheritedOwnerTrusteeRSIDProperty()
    {
        return m_inheritedOwnerTrusteeRSID;
    }

    public void setInheritedOwnerTrusteeRSID(int inheritedOwnerTrusteeRSID_)
    {
        m_inheritedOwnerTrusteeRSID.setData(inheritedOwnerTrusteeRSID_);
    }

    public void setInheritedOwnerTrusteeRSID(IntProperty inheritedOwnerTrusteeRSID_)
    {
        m_inheritedOwnerTrusteeRSID.copy(inheritedOwnerTrusteeRSID_);
    }

    public void setInheritedOwnerTrusteeRSIDNull()
    {
        m_inheritedOwnerTrusteeRSID.setNull();
    }

    public boolean isInheritedOwnerTrusteeRSIDNull()
    {
        return m_inheritedOwnerTrusteeRSID.isNull();
    }

    /**
     * The boolean result has no third state, so use isInheritedSecurityNull to learn whether the
     * flag holds a value or has been cleared.
     */
    public boolean getInheritedSecurity()
    {
        return m_inheritedSecurity.getData();
    }

    public BooleanProperty getInheritedSecurityProperty()
    {
        return m_inheritedSecurity;
    }

    public void setInheritedSecurity(boolean inheritedSecurity_)
    {
        m_inheritedSecurity.setData(inheritedSecurity_);
    }

    public void setInheritedSecurity(BooleanProperty inheritedSecurity_)
    {
        m_inheritedSecurity.copy(inheritedSecurity_);
    }

    public void setInheritedSecurityNull()
    {
        m_inheritedSecurity.setNull();
    }

    public boolean isInheritedSecurityNull()
    {
        return m_inheritedSecurity.isNull();
    }

    /**
     * Returns the document id string; it is a separate field from the int SID, and nothing in this
     * class keeps the two consistent.
     */
    public String getDocumentId()
    {
        return m_documentId.getData();
    }

    public StringProperty getDocumentIdProperty()
    {
        return m_documentId;
    }

    public void setDocumentId(String documentId_)
    {
        m_documentId.setData(documentId_);
    }

    public void setDocumentId(StringProperty documentId_)
    {
        m_documentId.copy(documentId_);
    }

    public void setDocumentIdNull()
    {
        m_documentId.setNull();
    }

    public boolean isDocumentIdNull()
    {
        return m_documentId.isNull();
    }

    /**
     * Document id and origin id are two independent strings, and neither is filled in from the
     * other when it is missing.
     */
    public String getOriginId()
    {
        return m_originId.getData();
    }

    public StringProperty getOriginIdProperty()
    {
        return m_originId;
    }

    public void setOriginId(String originId_)
    {
        m_originId.setData(originId_);
    }

    public void setOriginId(StringProperty originId_)
    {
        m_originId.copy(originId_);
    }

    public void setOriginIdNull()
    {
        m_originId.setNull();
    }

    public boolean isOriginIdNull()
    {
        return m_originId.isNull();
    }

    /**
     * Returns the raw int; the RenditionType constants at the end of the class name the values 0
     * to 3, but this getter returns whatever int was stored.
     */
    public int getRenditionType()
    {
        return m_renditionType.getData();
    }

    public IntProperty getRenditionTypeProperty()
    {
        return m_renditionType;
    }

    /**
     * Stores any int without checking it against the RenditionType constants, so a value such as 7
     * is kept as given.
     */
    public void setRenditionType(int renditionType_)
    {
        m_renditionType.setData(renditionType_);
    }

    public void setRenditionType(IntProperty renditionType_)
    {
        m_renditionType.copy(renditionType_);
    }

    public void setRenditionTypeNull()
    {
        m_renditionType.setNull();
    }

    public boolean isRenditionTypeNull()
    {
        return m_renditionType.isNull();
    }

    /**
     * Returns the rmID as a plain int; it follows the same six-method pattern, with its own null
     * state.
     */
    public int getRmID()
    {
        return m_rmID.getData();
    }

    public IntProperty getRmIDProperty()
    {
        return m_rmID;
    }

    public void setRmID(int rmID_)
    {
        m_rmID.setData(rmID_);
    }

    public void setRmID(IntProperty rmID_)
    {
        m_rmID.copy(rmID_);
    }

    public void setRmIDNull()
    {
        m_rmID.setNull();
    }

    public boolean isRmIDNull()
    {
        return m_rmID.isNull();
    }

    /**
     * Deleted, hidden, locked and encrypted are four independent boolean properties; setting one
     * never changes another, and each keeps its own null state.
     */
    public boolean getIsDeleted()
    {
        return m_isDeleted.getData();
    }

    public BooleanProperty getIsDeletedProperty()
    {
        return m_isDeleted;
    }

    public void setIsDeleted(boolean isDeleted_)
    {
        m_isDeleted.setData(isDeleted_);
    }

    public void setIsDeleted(BooleanProperty isDeleted_)
    {
        m_isDeleted.copy(isDeleted_);
    }

    public void setIsDeletedNull()
    {
        m_isDeleted.setNull();
    }

    /**
     * The null test keeps the is-plus-field-name pattern, so for flags already named isX the
     * prefix appears twice, as in isIsDeletedNull.
     */
    public boolean isIsDeletedNull()
    {
        return m_isDeleted.isNull();
    }

    public boolean getIsHidden()
    {
        return m_isHidden.getData();
    }

    public BooleanProperty getIsHiddenProperty()
    {
        return m_isHidden;
    }

    public void setIsHidden(boolean isHidden_)
    {
        m_isHidden.setData(isHidden_);
    }

    public void setIsHidden(BooleanProperty isHidden_)
    {
        m_isHidden.copy(isHidden_);
    }

    public void setIsHiddenNull()
    {
        m_isHidden.setNull();
    }

    public boolean isIsHiddenNull()
    {
        return m_isHidden.isNull();
    }

    public boolean getIsLocked()
    {
        return m_isLocked.getData();
    }

    public BooleanProperty getIsLockedProperty()
    {
        return m_isLocked;
    }

    public void setIsLocked(boolean isLocked_)
    {
        m_isLocked.setData(isLocked_);
    }

    public void setIsLocked(BooleanProperty isLocked_)
    {
        m_isLocked.copy(isLocked_);
    }

    public void setIsLockedNull()
    {
        m_isLocked.setNull();
    }

    public boolean isIsLockedNull()
    {
        return m_isLocked.isNull();
    }

    /**
     * The effective modified time is stored, not computed from the modified time, so the two can
     * differ or one can be null while the other is set.
     */
    public Date getEffectiveModifiedTime()
    {
        return m_effectiveModifiedTime.getData();
    }

    public TimeProperty getEffectiveModifiedTimeProperty()
    {
        return m_effectiveModifiedTime;
    }

    public void setEffectiveModifiedTime(Date effectiveModifiedTime_)
    {
        m_effectiveModifiedTime.setData(effectiveModifiedTime_);
    }

    public void setEffectiveModifiedTime(TimeProperty effectiveModifiedTime_)
    {
        m_effectiveModifiedTime.copy(effectiveModifiedTime_);
    }

    public void setEffectiveModifiedTimeNull()
    {
        m_effectiveModifiedTime.setNull();
    }

    public boolean isEffectiveModifiedTimeNull()
    {
        return m_effectiveModifiedTime.isNull();
    }

    /**
     * Returns the default security level as a raw int; this class sets no allowed range and
     * defines no named values for it.
     */
    public int getDefaultSecurityLevel()
    {
        return m_defaultSecurityLevel.getData();
    }

    public IntProperty getDefaultSecurityLevelProperty()
    {
        return m_defaultSecurityLevel;
    }

    public void setDefaultSecurityLevel(int defaultSecurityLevel_)
    {
        m_defaultSecurityLevel.setData(defaultSecurityLevel_);
    }

    public void setDefaultSecurityLevel(IntProperty defaultSecurityLevel_)
    {
        m_defaultSecurityLevel.copy(defaultSecurityLevel_);
    }

    public void setDefaultSecurityLevelNull()
    {
        m_defaultSecurityLevel.setNull();
    }

    public boolean isDefaultSecurityLevelNull()
    {
        return m_defaultSecurityLevel.isNull();
    }

    public boolean getIsEncrypted()
    {
        return m_isEncrypted.getData();
    }

    public BooleanProperty getIsEncryptedProperty()
    {
        return m_isEncrypted;
    }

    public void setIsEncrypted(boolean isEncrypted_)
    {
        m_isEncrypted.setData(isEncrypted_);
    }

    public void setIsEncrypted(BooleanProperty isEncrypted_)
    {
        m_isEncrypted.copy(isEncrypted_);
    }

    public void setIsEncryptedNull()
    {
        m_isEncrypted.setNull();
    }

    public boolean isIsEncryptedNull()
    {
        return m_isEncrypted.isNull();
    }

    /**
     * Returns the next version number as stored; reading it does not advance it, and nothing here
     * increments it when the current version changes.
     */
    public int getNextVersionNumber()
    {
        return m_nextVersionNumber.getData();
    }

    public IntProperty getNextVersionNumberProperty()
    {
        return m_nextVersionNumber;
    }

    public void setNextVersionNumber(int nextVersionNumber_)
    {
        m_nextVersionNumber.setData(nextVersionNumber_);
    }

    public void setNextVersionNumber(IntProperty nextVersionNumber_)
    {
        m_nextVersionNumber.copy(nextVersionNumber_);
    }

    public void setNextVersionNumberNull()
    {
        m_nextVersionNumber.setNull();
    }

    public boolean isNextVersionNumberNull()
    {
        return m_nextVersionNumber.isNull();
    }

    /**
     * Disposition, legal hold and record times are three independent Date properties; none is
     * derived from another or from the created time.
     */
    public Date getDispositionTime()
    {
        return m_dispositionTime.getData();
    }

    public TimeProperty getDispositionTimeProperty()
    {
        return m_dispositionTime;
    }

    public void setDispositionTime(Date dispositionTime_)
    {
        m_dispositionTime.setData(dispositionTime_);
    }

    public void setDispositionTime(TimeProperty dispositionTime_)
    {
        m_dispositionTime.copy(dispositionTime_);
    }

    public void setDispositionTimeNull()
    {
        m_dispositionTime.setNull();
    }

    public boolean isDispositionTimeNull()
    {
        return m_dispositionTime.isNull();
    }

    /**
     * Legal hold time and legal hold RSID are separate fields of different types; setting the time
     * leaves the RSID, and its null state, untouched.
     */
    public Date getLegalHoldTime()
    {
        return m_legalHoldTime.getData();
    }

    public TimeProperty getLegalHoldTimeProperty()
    {
        return m_legalHoldTime;
    }

    public void setLegalHoldTime(Date legalHoldTime_)
    {
        m_legalHoldTime.setData(legalHoldTime_);
    }

    public void setLegalHoldTime(TimeProperty legalHoldTime_)
    {
        m_legalHoldTime.copy(legalHoldTime_);
    }

    public void setLegalHoldTimeNull()
    {
        m_legalHoldTime.setNull();
    }

    public boolean isLegalHoldTimeNull()
    {
        return m_legalHoldTime.isNull();
    }

    /**
     * Returns the record time Date; whether the Date is shared with the property is decided by
     * TimeProperty, as for the other time fields.
     */
    public Date getRecordTime()
    {
        return m_recordTime.getData();
    }

    public TimeProperty getRecordTimeProperty()
    {
        return m_recordTime;
    }

    public void setRecordTime(Date recordTime_)
    {
        m_recordTime.setData(recordTime_);
    }

    public void setRecordTime(TimeProperty recordTime_)
    {
        m_recordTime.copy(recordTime_);
    }

    public void setRecordTimeNull()
    {
        m_recordTime.setNull();
    }

    public boolean isRecordTimeNull()
    {
        return m_recordTime.isNull();
    }

    /**
     * Returns the retention rule RSID; it and the legal hold RSID below take their map keys from
     * SchemaDefines40BaseExtensions rather than the other defines classes.
     */
    public int getRetentionRuleRSID()
    {
        return m_retentionRuleRSID.getData();
    }

    public IntProperty getRetentionRuleRSIDProperty()
    {
        return m_retentionRuleRSID;
    }

    public void setRetentionRuleRSID(int retentionRuleRSID_)
    {
        m_retentionRuleRSID.setData(retentionRuleRSID_);
    }

    public void setRetentionRuleRSID(IntProperty retentionRuleRSID_)
    {
        m_retentionRuleRSID.copy(retentionRuleRSID_);
    }

    public void setRetentionRuleRSIDNull()
    {
        m_retentionRuleRSID.setNull();
    }

    public boolean isRetentionRuleRSIDNull()
    {
        return m_retentionRuleRSID.isNull();
    }

    /**
     * Returns the legal hold RSID as an int; this is the last of the thirty properties registered
     * by initialize.
     */
    public int getLegalHoldRSID()
    {
        return m_legalHoldRSID.getData();
    }

    public IntProperty getLegalHoldRSIDProperty()
    {
        return m_legalHoldRSID;
    }

    public void setLegalHoldRSID(int legalHoldRSID_)
    {
        m_legalHoldRSID.setData(legalHoldRSID_);
    }

    public void setLegalHoldRSID(IntProperty legalHoldRSID_)
    {
        m_legalHoldRSID.copy(legalHoldRSID_);
    }

    public void setLegalHoldRSIDNull()
    {
        m_legalHoldRSID.setNull();
    }

    public boolean isLegalHoldRSIDNull()
    {
        return m_legalHoldRSID.isNull();
    }

    /**
     * Writes a header line and then one line per field, with the field name and its current data
     * separated by a tab, in the same order that initialize registers them.
     */
    public void oldDiagnostic(PrintStream stream_)
    {
        // Null state is not printed: an int or boolean line always shows a data value, while a
        // String or Date line shows the text null through string concatenation when getData
        // returns a null reference.
        stream_.println("DOCDocumentBase:");
        stream_.println("m_SID\t" + m_SID.getData());
        stream_.println("m_description\t" + m_description.getData());
        stream_.println("m_documentTypeRSID\t" + m_documentTypeRSID.getData());
        stream_.println("m_createdTime\t" + m_createdTime.getData());
        stream_.println("m_modifiedTime\t" + m_modifiedTime.getData());
        stream_.println("m_securityPolicyRSID\t" + m_securityPolicyRSID.getData());
        stream_.println("m_ownerTrusteeRSID\t" + m_ownerTrusteeRSID.getData());
        stream_.println("m_fileServerRSID\t" + m_fileServerRSID.getData());
        stream_.println("m_currentVersion\t" + m_currentVersion.getData());
        stream_.println("m_workspaceRSID\t" + m_workspaceRSID.getData());
        stream_.println("m_numberOfChildren\t" + m_numberOfChildren.getData());
        stream_.println("m_securityUsageState\t" + m_securityUsageState.getData());
        stream_.println("m_inheritedOwnerTrusteeRSID\t" + m_inheritedOwnerTrusteeRSID.getData());
        stream_.println("m_inheritedSecurity\t" + m_inheritedSecurity.getData());
        stream_.println("m_documentId\t" + m_documentId.getData());
        stream_.println("m_originId\t" + m_originId.getData());
        stream_.println("m_renditionType\t" + m_renditionType.getData());
        stream_.println("m_rmID\t" + m_rmID.getData());
        stream_.println("m_isDeleted\t" + m_isDeleted.getData());
        stream_.println("m_isHidden\t" + m_isHidden.getData());
        stream_.println("m_isLocked\t" + m_isLocked.getData());
        stream_.println("m_effectiveModifiedTime\t" + m_effectiveModifiedTime.getData());
        stream_.println("m_defaultSecurityLevel\t" + m_defaultSecurityLevel.getData());
        stream_.println("m_isEncrypted\t" + m_isEncrypted.getData());
        stream_.println("m_nextVersionNumber\t" + m_nextVersionNumber.getData());
        stream_.println("m_dispositionTime\t" + m_dispositionTime.getData());
        stream_.println("m_legalHoldTime\t" + m_legalHoldTime.getData());
        stream_.println("m_recordTime\t" + m_recordTime.getData());
        stream_.println("m_retentionRuleRSID\t" + m_retentionRuleRSID.getData());
        stream_.println("m_legalHoldRSID\t" + m_legalHoldRSID.getData());
    }

    /**
     * Reads field f_ from object o_ by reflection and formats it with Property.stringValueOf; for
     * a static field, Field.get ignores o_.
     */
    public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException
    {
        // The cast throws ClassCastException when the field holds something other than a Property,
        // and the IllegalAccessException from Field.get propagates to the caller unchanged.
        return Property.stringValueOf((Property)f_.get(o_));
    }

    /**
     * Each property field is created once by its initializer and never reassigned in this class,
     * so the objects passed to insert stay the ones the accessors use for the life of the
     * instance.
     */
    private IntProperty m_SID = new IntProperty();
    private StringProperty m_description = new StringProperty();
    /**
     * The only LongProperty among the fields; every other RSID field is an IntProperty.
     */
    private LongProperty m_documentTypeRSID = new LongProperty();
    private TimeProperty m_createdTime = new TimeProperty();
    private TimeProperty m_modifiedTime = new TimeProperty();
    private IntProperty m_securityPolicyRSID = new IntProperty();
    private IntProperty m_ownerTrusteeRSID = new IntProperty();
    private IntProperty m_fileServerRSID = new IntProperty();
    private IntProperty m_currentVersion = new IntProperty();
    private IntProperty m_workspaceRSID = new IntProperty();
    private IntProperty m_numberOfChildren = new IntProperty();
    private IntProperty m_securityUsageState = new IntProperty();
    private IntProperty m_inheritedOwnerTrusteeRSID = new IntProperty();
    private BooleanProperty m_inheritedSecurity = new BooleanProperty();
    private StringProperty m_documentId = new StringProperty();
    private StringProperty m_originId = new StringProperty();
    private IntProperty m_renditionType = new IntProperty();
    private IntProperty m_rmID = new IntProperty();
    private BooleanProperty m_isDeleted = new BooleanProperty();
    private BooleanProperty m_isHidden = new BooleanProperty();
    private BooleanProperty m_isLocked = new BooleanProperty();
    private TimeProperty m_effectiveModifiedTime = new TimeProperty();
    private IntProperty m_defaultSecurityLevel = new IntProperty();
    private BooleanProperty m_isEncrypted = new BooleanProperty();
    private IntProperty m_nextVersionNumber = new IntProperty();
    private TimeProperty m_dispositionTime = new TimeProperty();
    private TimeProperty m_legalHoldTime = new TimeProperty();
    private TimeProperty m_recordTime = new TimeProperty();
    private IntProperty m_retentionRuleRSID = new IntProperty();
    private IntProperty m_legalHoldRSID = new IntProperty();
    /**
     * Named values 0 to 3 for the rendition type field; numerically Both equals HTML plus PDF (1 +
     * 2 = 3), though nothing in this class combines or tests them as bits.
     */
    public static final int RenditionTypeNone = 0;
    public static final int RenditionTypeHTML = 1;
    public static final int RenditionTypePDF = 2;
    public static final int RenditionTypeBoth = 3;
}
