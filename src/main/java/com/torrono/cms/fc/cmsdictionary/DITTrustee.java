/*
 * Builds one trustee record as a MapProperty whose entries are 29 typed property objects, each
 * held in its own field and registered under a schema key when the object is constructed. The
 * constructor calls initialize(), which inserts every field object under its key from
 * SchemaDefines202, SchemaDefines30 or SchemaDefines31. After that, the map and the typed
 * accessors share the same property instances, so a change made through either is seen by both.
 * Each value has a plain getter and setter, a property getter, a copying setter and null helpers,
 * and oldDiagnostic dumps every value with the password masked.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

// Property type 5004
public class DITTrustee extends MapProperty {
    // Constructor with initialization
    public DITTrustee() {
        // Initialize all key / value pairs
        initialize();
    }

    // Get property type id
    public int getPropertyType() { return DITTrusteePropertyType; }

    // Initialize (insert all properties)
    protected void initialize() {
        // Each insert hands over the field's own property object, not a copy of its value, which
        // is why every setter below changes the object in place and never reassigns the field. The
        // field initializers have already run by the time the DITTrustee constructor body calls
        // this method, because Java runs them after super() returns, so none of the inserted
        // fields is null here.
        insert(SchemaDefines202.DIT_TRUSTEE$SID_KEY, m_SID);
        insert(SchemaDefines202.DIT_TRUSTEE$PARENT_TRUSTEE_RSID_KEY, m_parentTrusteeRSID);
        insert(SchemaDefines202.DIT_TRUSTEE$DIT_CLASS_KEY, m_DITClass);
        insert(SchemaDefines202.DIT_TRUSTEE$RDN_KEY, m_rdn);
        // The password entry is registered like every other entry; the masking in oldDiagnostic
        // applies only to that method's printed output, not to this entry.
        insert(SchemaDefines202.DIT_TRUSTEE$PASSWORD_KEY, m_password);
        insert(SchemaDefines202.DIT_TRUSTEE$IS_ENABLED_KEY, m_isEnabled);
        insert(SchemaDefines202.DIT_TRUSTEE$SYNCHRONIZE_ID_KEY, m_synchronizeID);
        insert(SchemaDefines202.DIT_TRUSTEE$LABEL_KEY, m_label);
        insert(SchemaDefines202.DIT_TRUSTEE$IS_LEAF_NODE_KEY, m_isLeafNode);
        insert(SchemaDefines202.DIT_TRUSTEE$DOMAIN_KEY, m_Domain);
        insert(SchemaDefines202.DIT_TRUSTEE$UID_KEY, m_UID);
        insert(SchemaDefines202.DIT_TRUSTEE$PASSWORD_MODIFIED_TIME_KEY, m_passwordModifiedTime);
        insert(SchemaDefines202.DIT_TRUSTEE$DOES_PASSWORD_EXPIRE_KEY, m_doesPasswordExpire);
        insert(SchemaDefines202.DIT_TRUSTEE$PASSWORD_FAIL_COUNT_KEY, m_passwordFailCount);
        insert(SchemaDefines202.DIT_TRUSTEE$LOGIN_LOCKOUT_TIME_KEY, m_loginLockoutTime);
        insert(SchemaDefines202.DIT_TRUSTEE$CREATED_TIME_KEY, m_createdTime);
        insert(SchemaDefines202.DIT_TRUSTEE$MODIFIED_TIME_KEY, m_modifiedTime);
        // This entry starts with an explicit false value, because its field is built with
        // BooleanProperty(false) rather than the no-argument constructor.
        insert(SchemaDefines202.DIT_TRUSTEE$IS_DELETED_KEY, m_isDeleted);
        insert(SchemaDefines202.DIT_TRUSTEE$TRUSTEE_TYPE_KEY, m_trusteeType);
        insert(SchemaDefines202.DIT_TRUSTEE$SYNCHRONIZED_TIME_KEY, m_synchronizedTime);
        insert(SchemaDefines202.DIT_TRUSTEE$WORKSPACE_LIBRARY_KEY, m_workspaceLibrary);
        insert(SchemaDefines202.DIT_TRUSTEE$HOME_LIBRARY_KEY, m_homeLibrary);
        insert(SchemaDefines202.DIT_TRUSTEE$REPLICATION_ID_KEY, m_replicationID);
        insert(SchemaDefines202.DIT_TRUSTEE$WORKSPACE_RSID_KEY, m_workspaceRSID);
        // The list entry is the only one with no plain-value accessors, so callers reach its
        // contents only through the ListProperty returned by getAccessibleLibraryListProperty.
        insert(SchemaDefines202.DIT_TRUSTEE$ACCESSIBLE_LIBRARY_LIST_KEY, m_accessibleLibraryList);
        // This is the last of the 26 keys taken from SchemaDefines202; the next three keys come
        // from two other schema classes.
        insert(SchemaDefines202.DIT_TRUSTEE$FORCE_PASSWORD_CHANGE_KEY, m_forcePasswordChange);

        // SchemaDefines30 keys
        insert(SchemaDefines30.DIT_TRUSTEE$PREFERENCES_FACILITY_KEY, m_preferencesFacility);
        // This is the second of the two SchemaDefines30 keys, and it precedes the single
        // SchemaDefines31 key.
        insert(SchemaDefines30.DIT_TRUSTEE$HOME_PAGE_WORKSPACE_KEY, m_homePageWorkspace);

        // SchemaDefines31 keys
        insert(SchemaDefines31.DIT_TRUSTEE$LAST_LOGON_TIME_KEY, m_lastLogonTime);
    }

    // Get / set SID
    public int getSID() { return m_SID.getData(); }
    /**
     * Returns the same IntProperty instance that initialize inserted, so calling setData or
     * setNull on the result changes this record and its map entry together.
     */
    public IntProperty getSIDProperty() { return m_SID; }
    public void setSID(int SID_) { m_SID.setData(SID_); }
    /**
     * Copies the argument's state into the existing field object instead of storing the argument,
     * so the instance registered in the map stays the one this class reads. Reassigning m_SID
     * would leave the map holding a stale object.
     */
    public void setSID(IntProperty SID_) { m_SID.copy(SID_); }
    /**
     * Marks the value as null through the property itself, because the int getter has no way to
     * express an absent value.
     */
    public void setSIDNull() { m_SID.setNull(); }
    /**
     * getSID returns a primitive int, so callers need this check to tell an explicit null apart
     * from a stored number.
     */
    public boolean isSIDNull() { return m_SID.isNull(); }

    // Get / set parent trustee RSID
    public int getParentTrusteeRSID() { return m_parentTrusteeRSID.getData(); }
    /**
     * This group follows the same six-method pattern as the SID group, and the property getter
     * likewise exposes the live instance held in the map.
     */
    public IntProperty getParentTrusteeRSIDProperty() { return m_parentTrusteeRSID; }
    public void setParentTrusteeRSID(int parentTrusteeRSID_) { m_parentTrusteeRSID.setData(parentTrusteeRSID_); }
    public void setParentTrusteeRSID(IntProperty parentTrusteeRSID_) {
        // Copies into the existing instance so the registered map entry keeps tracking this value.
        m_parentTrusteeRSID.copy(parentTrusteeRSID_);
    }
    public void setParentTrusteeRSIDNull() { m_parentTrusteeRSID.setNull(); }
    public boolean isParentTrusteeRSIDNull() { return m_parentTrusteeRSID.isNull(); }

    // Get / set DIT class
    public int getDITClass() { return m_DITClass.getData(); }
    /**
     * The returned IntProperty is the live object registered under the DIT class key.
     */
    public IntProperty getDITClassProperty() { return m_DITClass; }
    public void setDITClass(int DITClass_) { m_DITClass.setData(DITClass_); }
    public void setDITClass(IntProperty DITClass_) { m_DITClass.copy(DITClass_); }
    public void setDITClassNull() { m_DITClass.setNull(); }
    public boolean isDITClassNull() { return m_DITClass.isNull(); }

    // Get / set RDN
    public String getRdn() { return m_rdn.getData(); }
    /**
     * The returned property is the instance registered under the RDN key, so edits through it show
     * up in the map.
     */
    public StringProperty getRdnProperty() { return m_rdn; }
    public void setRdn(String rdn_) { m_rdn.setData(rdn_); }
    public void setRdn(StringProperty rdn_) { m_rdn.copy(rdn_); }
    public void setRdnNull() { m_rdn.setNull(); }
    public boolean isRdnNull() { return m_rdn.isNull(); }

    // Get / set password
    public String getPassword() { return m_password.getData(); }
    /**
     * The getters in this group return the password unmasked; only oldDiagnostic hides it.
     */
    public StringProperty getPasswordProperty() { return m_password; }
    public void setPassword(String password_) { m_password.setData(password_); }
    public void setPassword(StringProperty password_) { m_password.copy(password_); }
    public void setPasswordNull() { m_password.setNull(); }
    /**
     * Reports whether the password property is marked null, which is the same condition that makes
     * oldDiagnostic print "null" instead of asterisks.
     */
    public boolean isPasswordNull() { return m_password.isNull(); }

    // Get / set is enabled
    public boolean getIsEnabled() { return m_isEnabled.getData(); }
    /**
     * getIsEnabled returns a primitive boolean, so isIsEnabledNull is the only way to see that no
     * value is set.
     */
    public BooleanProperty getIsEnabledProperty() { return m_isEnabled; }
    public void setIsEnabled(boolean isEnabled_) { m_isEnabled.setData(isEnabled_); }
    public void setIsEnabled(BooleanProperty isEnabled_) { m_isEnabled.copy(isEnabled_); }
    public void setIsEnabledNull() { m_isEnabled.setNull(); }
    public boolean isIsEnabledNull() { return m_isEnabled.isNull(); }

    // Get / set synchronizeID
    public String getSynchronizeID() { return m_synchronizeID.getData(); }
    public StringProperty getSynchronizeIDProperty() { return m_synchronizeID; }
    public void setSynchronizeID(String synchronizeID_) { m_synchronizeID.setData(synchronizeID_); }
    public void setSynchronizeID(StringProperty synchronizeID_) { m_synchronizeID.copy(synchronizeID_); }
    public void setSynchronizeIDNull() { m_synchronizeID.setNull(); }
    public boolean isSynchronizeIDNull() { return m_synchronizeID.isNull(); }

    // Get / set label
    public String getLabel() { return m_label.getData(); }
    public StringProperty getLabelProperty() { return m_label; }
    public void setLabel(String label_) { m_label.setData(label_); }
    public void setLabel(StringProperty label_) { m_label.copy(label_); }
    public void setLabelNull() { m_label.setNull(); }
    public boolean isLabelNull() { return m_label.isNull(); }

    // Get / set is leaf node
    public boolean getIsLeafNode() { return m_isLeafNode.getData(); }
    /**
     * The returned BooleanProperty is the live map entry for the leaf-node key.
     */
    public BooleanProperty getIsLeafNodeProperty() { return m_isLeafNode; }
    public void setIsLeafNode(boolean isLeafNode_) { m_isLeafNode.setData(isLeafNode_); }
    public void setIsLeafNode(BooleanProperty isLeafNode_) { m_isLeafNode.copy(isLeafNode_); }
    public void setIsLeafNodeNull() { m_isLeafNode.setNull(); }
    public boolean isIsLeafNodeNull() { return m_isLeafNode.isNull(); }

    // Get / set domain
    public CiString getDomain() { return m_Domain.getData(); }
    /**
     * Domain is held as a CiString rather than a String, and both setters keep the same
     * CiStringProperty instance in place.
     */
    public CiStringProperty getDomainProperty() { return m_Domain; }
    public void setDomain(CiString Domain_) { m_Domain.setData(Domain_); }
    public void setDomain(CiStringProperty Domain_) { m_Domain.copy(Domain_); }
    public void setDomainNull() { m_Domain.setNull(); }
    public boolean isDomainNull() { return m_Domain.isNull(); }

    // Get / set UID
    public CiString getUID() { return m_UID.getData(); }
    /**
     * The returned property is the live entry registered under the UID key.
     */
    public CiStringProperty getUIDProperty() { return m_UID; }
    public void setUID(CiString UID_) { m_UID.setData(UID_); }
    public void setUID(CiStringProperty UID_) { m_UID.copy(UID_); }
    public void setUIDNull() { m_UID.setNull(); }
    public boolean isUIDNull() { return m_UID.isNull(); }

    // Get / set password modified time
    public Date getPasswordModifiedTime() { return m_passwordModifiedTime.getData(); }
    /**
     * The returned TimeProperty is the registered instance, so changing its date changes this
     * record.
     */
    public TimeProperty getPasswordModifiedTimeProperty() { return m_passwordModifiedTime; }
    public void setPasswordModifiedTime(Date passwordModifiedTime_) {
        m_passwordModifiedTime.setData(passwordModifiedTime_);
    }
    public void setPasswordModifiedTime(TimeProperty passwordModifiedTime_) {
        // Copies the argument into the existing TimeProperty so the map entry keeps pointing at
        // m_passwordModifiedTime.
        m_passwordModifiedTime.copy(passwordModifiedTime_);
    }
    public void setPasswordModifiedTimeNull() { m_passwordModifiedTime.setNull(); }
    public boolean isPasswordModifiedTimeNull() { return m_passwordModifiedTime.isNull(); }

    // Get / set does password expire
    public boolean getDoesPasswordExpire() { return m_doesPasswordExpire.getData(); }
    /**
     * The returned property is the registered entry for the password-expiry flag.
     */
    public BooleanProperty getDoesPasswordExpireProperty() { return m_doesPasswordExpire; }
    public void setDoesPasswordExpire(boolean doesPasswordExpire_) {
        m_doesPasswordExpire.setData(doesPasswordExpire_);
    }
    public void setDoesPasswordExpire(BooleanProperty doesPasswordExpire_) {
        m_doesPasswordExpire.copy(doesPasswordExpire_);
    }
    public void setDoesPasswordExpireNull() { m_doesPasswordExpire.setNull(); }
    public boolean isDoesPasswordExpireNull() { return m_doesPasswordExpire.isNull(); }

    // Get / set password fail count
    public int getPasswordFailCount() { return m_passwordFailCount.getData(); }
    /**
     * The returned property is the live fail-count entry; this class applies no bounds of its own
     * to the stored count.
     */
    public IntProperty getPasswordFailCountProperty() { return m_passwordFailCount; }
    public void setPasswordFailCount(int passwordFailCount_) {
        // Stores the given int as is, so whatever the caller passes is what oldDiagnostic later
        // prints.
        m_passwordFailCount.setData(passwordFailCount_);
    }
    public void setPasswordFailCount(IntProperty passwordFailCount_) {
        m_passwordFailCount.copy(passwordFailCount_);
    }
    public void setPasswordFailCountNull() { m_passwordFailCount.setNull(); }
    public boolean isPasswordFailCountNull() { return m_passwordFailCount.isNull(); }

    // Get / set login lockout time
    public Date getLoginLockoutTime() { return m_loginLockoutTime.getData(); }
    /**
     * The returned property is the live lockout-time entry in the map.
     */
    public TimeProperty getLoginLockoutTimeProperty() { return m_loginLockoutTime; }
    public void setLoginLockoutTime(Date loginLockoutTime_) { m_loginLockoutTime.setData(loginLockoutTime_); }
    public void setLoginLockoutTime(TimeProperty loginLockoutTime_) {
        m_loginLockoutTime.copy(loginLockoutTime_);
    }
    public void setLoginLockoutTimeNull() { m_loginLockoutTime.setNull(); }
    public boolean isLoginLockoutTimeNull() { return m_loginLockoutTime.isNull(); }

    // Get / set created time
    public Date getCreatedTime() { return m_createdTime.getData(); }
    /**
     * The created, modified and synchronized time groups all wrap TimeProperty fields, and their
     * copy setters keep the registered instances.
     */
    public TimeProperty getCreatedTimeProperty() { return m_createdTime; }
    public void setCreatedTime(Date createdTime_) { m_createdTime.setData(createdTime_); }
    public void setCreatedTime(TimeProperty createdTime_) { m_createdTime.copy(createdTime_); }
    public void setCreatedTimeNull() { m_createdTime.setNull(); }
    public boolean isCreatedTimeNull() { return m_createdTime.isNull(); }

    // Get / set modified time
    public Date getModifiedTime() { return m_modifiedTime.getData(); }
    public TimeProperty getModifiedTimeProperty() { return m_modifiedTime; }
    public void setModifiedTime(Date modifiedTime_) { m_modifiedTime.setData(modifiedTime_); }
    public void setModifiedTime(TimeProperty modifiedTime_) { m_modifiedTime.copy(modifiedTime_); }
    public void setModifiedTimeNull() { m_modifiedTime.setNull(); }
    /**
     * Reports whether the modified-time property is marked null, since the Date getter alone is
     * the only other view of this value.
     */
    public boolean isModifiedTimeNull() { return m_modifiedTime.isNull(); }

    // Get / set is deleted
    public boolean getIsDeleted() { return m_isDeleted.getData(); }
    /**
     * This flag reads false on a new object because its field is built with
     * BooleanProperty(false), unless setIsDeletedNull is called.
     */
    public BooleanProperty getIsDeletedProperty() { return m_isDeleted; }
    public void setIsDeleted(boolean isDeleted_) { m_isDeleted.setData(isDeleted_); }
    public void setIsDeleted(BooleanProperty isDeleted_) { m_isDeleted.copy(isDeleted_); }
    public void setIsDeletedNull() { m_isDeleted.setNull(); }
    public boolean isIsDeletedNull() { return m_isDeleted.isNull(); }

    // Get / set trustee type
    public int getTrusteeType() { return m_trusteeType.getData(); }
    /**
     * The returned property is the live trustee-type entry.
     */
    public IntProperty getTrusteeTypeProperty() { return m_trusteeType; }
    public void setTrusteeType(int trusteeType_) { m_trusteeType.setData(trusteeType_); }
    public void setTrusteeType(IntProperty trusteeType_) { m_trusteeType.copy(trusteeType_); }
    public void setTrusteeTypeNull() { m_trusteeType.setNull(); }
    public boolean isTrusteeTypeNull() { return m_trusteeType.isNull(); }

    // Get / set synchronized time
    public Date getSynchronizedTime() { return m_synchronizedTime.getData(); }
    /**
     * The returned property is the live entry for the synchronized time.
     */
    public TimeProperty getSynchronizedTimeProperty() { return m_synchronizedTime; }
    public void setSynchronizedTime(Date synchronizedTime_) { m_synchronizedTime.setData(synchronizedTime_); }
    public void setSynchronizedTime(TimeProperty synchronizedTime_) {
        m_synchronizedTime.copy(synchronizedTime_);
    }
    public void setSynchronizedTimeNull() { m_synchronizedTime.setNull(); }
    public boolean isSynchronizedTimeNull() { return m_synchronizedTime.isNull(); }

    // Get / set workspace library
    public CiString getWorkspaceLibrary() { return m_workspaceLibrary.getData(); }
    /**
     * The workspace library, home library and replication ID groups hold CiString values and
     * follow the same copy-in-place setter rule.
     */
    public CiStringProperty getWorkspaceLibraryProperty() { return m_workspaceLibrary; }
    public void setWorkspaceLibrary(CiString workspaceLibrary_) {
        m_workspaceLibrary.setData(workspaceLibrary_);
    }
    public void setWorkspaceLibrary(CiStringProperty workspaceLibrary_) {
        m_workspaceLibrary.copy(workspaceLibrary_);
    }
    public void setWorkspaceLibraryNull() { m_workspaceLibrary.setNull(); }
    public boolean isWorkspaceLibraryNull() { return m_workspaceLibrary.isNull(); }

    // Get / set home library
    public CiString getHomeLibrary() { return m_homeLibrary.getData(); }
    public CiStringProperty getHomeLibraryProperty() { return m_homeLibrary; }
    public void setHomeLibrary(CiString homeLibrary_) { m_homeLibrary.setData(homeLibrary_); }
    public void setHomeLibrary(CiStringProperty homeLibrary_) { m_homeLibrary.copy(homeLibrary_); }
    public void setHomeLibraryNull() { m_homeLibrary.setNull(); }
    public boolean isHomeLibraryNull() { return m_homeLibrary.isNull(); }

    // Get / set replication ID
    public CiString getReplicationID() { return m_replicationID.getData(); }
    public CiStringProperty getReplicationIDProperty() { return m_replicationID; }
    public void setReplicationID(CiString replicationID_) { m_replicationID.setData(replicationID_); }
    public void setReplicationID(CiStringProperty replicationID_) { m_replicationID.copy(replicationID_); }
    public void setReplicationIDNull() { m_replicationID.setNull(); }
    public boolean isReplicationIDNull() { return m_replicationID.isNull(); }

    // Get / set workspace RSID
    public int getWorkspaceRSID() { return m_workspaceRSID.getData(); }
    /**
     * The returned property is the live workspace RSID entry.
     */
    public IntProperty getWorkspaceRSIDProperty() { return m_workspaceRSID; }
    public void setWorkspaceRSID(int workspaceRSID_) { m_workspaceRSID.setData(workspaceRSID_); }
    public void setWorkspaceRSID(IntProperty workspaceRSID_) { m_workspaceRSID.copy(workspaceRSID_); }
    public void setWorkspaceRSIDNull() { m_workspaceRSID.setNull(); }
    public boolean isWorkspaceRSIDNull() { return m_workspaceRSID.isNull(); }

    // Get / set accessible library list
    public ListProperty getAccessibleLibraryListProperty() { return m_accessibleLibraryList; }
    public void setAccessibleLibraryList(ListProperty accessibleLibraryList_) {
        // Copies the given list into the existing ListProperty, so the map entry and
        // m_accessibleLibraryList stay the same object.
        m_accessibleLibraryList.copy(accessibleLibraryList_);
    }
    public void setAccessibleLibraryListNull() { m_accessibleLibraryList.setNull(); }
    /**
     * Reports whether the list property as a whole is marked null.
     */
    public boolean isAccessibleLibraryListNull() { return m_accessibleLibraryList.isNull(); }

    // Get / set force password change
    public boolean getForcePasswordChange() { return m_forcePasswordChange.getData(); }
    /**
     * This flag starts as false on a new object, because its field is built with
     * BooleanProperty(false).
     */
    public BooleanProperty getForcePasswordChangeProperty() { return m_forcePasswordChange; }
    public void setForcePasswordChange(boolean forcePasswordChange_) {
        m_forcePasswordChange.setData(forcePasswordChange_);
    }
    public void setForcePasswordChange(BooleanProperty forcePasswordChange_) {
        m_forcePasswordChange.copy(forcePasswordChange_);
    }
    public void setForcePasswordChangeNull() { m_forcePasswordChange.setNull(); }
    public boolean isForcePasswordChangeNull() { return m_forcePasswordChange.isNull(); }

    // Get / set preferences facility
    public String getPreferencesFacility() { return m_preferencesFacility.getData(); }
    /**
     * This group and the home-page-workspace group hold the two values keyed from SchemaDefines30.
     */
    public StringProperty getPreferencesFacilityProperty() { return m_preferencesFacility; }
    public void setPreferencesFacility(String preferencesFacility_) {
        m_preferencesFacility.setData(preferencesFacility_);
    }
    public void setPreferencesFacility(StringProperty preferencesFacility_) {
        m_preferencesFacility.copy(preferencesFacility_);
    }
    public void setPreferencesFacilityNull() { m_preferencesFacility.setNull(); }
    public boolean isPreferencesFacilityNull() { return m_preferencesFacility.isNull(); }

    // Get / set home page workspace
    public String getHomePageWorkspace() { return m_homePageWorkspace.getData(); }
    /**
     * The returned property is the live entry registered under the SchemaDefines30 home-page key.
     */
    public StringProperty getHomePageWorkspaceProperty() { return m_homePageWorkspace; }
    public void setHomePageWorkspace(String homePageWorkspace_) {
        m_homePageWorkspace.setData(homePageWorkspace_);
    }
    public void setHomePageWorkspace(StringProperty homePageWorkspace_) {
        m_homePageWorkspace.copy(homePageWorkspace_);
    }
    public void setHomePageWorkspaceNull() { m_homePageWorkspace.setNull(); }
    public boolean isHomePageWorkspaceNull() { return m_homePageWorkspace.isNull(); }

    // Get / set last logon time
    public Date getLastLogonTime() { return m_lastLogonTime.getData(); }
    /**
     * The returned property is the only entry keyed from SchemaDefines31.
     */
    public TimeProperty getLastLogonTimeProperty() { return m_lastLogonTime; }
    public void setLastLogonTime(Date lastLogonTime_) { m_lastLogonTime.setData(lastLogonTime_); }
    public void setLastLogonTime(TimeProperty lastLogonTime_) {
        m_lastLogonTime.copy(lastLogonTime_);
    }
    public void setLastLogonTimeNull() { m_lastLogonTime.setNull(); }
    public boolean isLastLogonTimeNull() { return m_lastLogonTime.isNull(); }

    // Old-fashioned diagnostic
    public void oldDiagnostic(PrintStream stream_) {
        // Print header
        stream_.println("DITTrustee:");

        // Print all contained properties
        stream_.println("m_SID\t" + m_SID.getData());
        // Each line is the field name, a tab, then the value joined by string concatenation, so a
        // SID of 42 prints as "m_SID\t42" and a null object reference prints as "null". The lines
        // follow the same order as the inserts in initialize.
        stream_.println("m_parentTrusteeRSID\t" + m_parentTrusteeRSID.getData());
        stream_.println("m_DITClass\t" + m_DITClass.getData());
        // Unlike the password on the line below, the RDN is printed exactly as stored.
        stream_.println("m_rdn\t" + m_rdn.getData());
        // The password itself is never written out
        stream_.println("m_password\t" + (m_password.getData() == null ? "null" : "********"));
        // Boolean values print as true or false, because concatenation uses the primitive's string
        // form.
        stream_.println("m_isEnabled\t" + m_isEnabled.getData());
        stream_.println("m_synchronizeID\t" + m_synchronizeID.getData());
        stream_.println("m_label\t" + m_label.getData());
        stream_.println("m_isLeafNode\t" + m_isLeafNode.getData());
        // CiString values are printed through their toString, which is what string concatenation
        // calls.
        stream_.println("m_Domain\t" + m_Domain.getData());
        stream_.println("m_UID\t" + m_UID.getData());
        // Date values print through Date.toString, so the output uses the default format and time
        // zone.
        stream_.println("m_passwordModifiedTime\t" + m_passwordModifiedTime.getData());
        stream_.println("m_doesPasswordExpire\t" + m_doesPasswordExpire.getData());
        stream_.println("m_passwordFailCount\t" + m_passwordFailCount.getData());
        stream_.println("m_loginLockoutTime\t" + m_loginLockoutTime.getData());
        stream_.println("m_createdTime\t" + m_createdTime.getData());
        stream_.println("m_modifiedTime\t" + m_modifiedTime.getData());
        stream_.println("m_isDeleted\t" + m_isDeleted.getData());
        stream_.println("m_trusteeType\t" + m_trusteeType.getData());
        stream_.println("m_synchronizedTime\t" + m_synchronizedTime.getData());
        stream_.println("m_workspaceLibrary\t" + m_workspaceLibrary.getData());
        stream_.println("m_homeLibrary\t" + m_homeLibrary.getData());
        stream_.println("m_replicationID\t" + m_replicationID.getData());
        stream_.println("m_workspaceRSID\t" + m_workspaceRSID.getData());
        // The list is printed by concatenating whatever getData returns for the ListProperty.
        stream_.println("m_accessibleLibraryList\t" + m_accessibleLibraryList.getData());
        stream_.println("m_forcePasswordChange\t" + m_forcePasswordChange.getData());
        stream_.println("m_preferencesFacility\t" + m_preferencesFacility.getData());
        stream_.println("m_homePageWorkspace\t" + m_homePageWorkspace.getData());
        // The last value printed is the single SchemaDefines31 entry, and no footer line follows
        // it.
        stream_.println("m_lastLogonTime\t" + m_lastLogonTime.getData());
    }

    // Printable value of the property held in the given field of the given object
    public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException {
        // Reads the field reflectively, so Field.get throws IllegalAccessException for a private
        // field unless setAccessible(true) was called first. A value that is not a Property fails
        // the cast with ClassCastException, and a null o_ for an instance field throws
        // NullPointerException. The method is static and does not depend on this object.
        return Property.stringValueOf((Property) f_.get(o_));
    }

    // Contained properties
    private IntProperty m_SID = new IntProperty();
    /**
     * Every field below is built inline, so each DITTrustee owns separate property instances that
     * are never shared between records.
     */
    private IntProperty m_parentTrusteeRSID = new IntProperty();
    private IntProperty m_DITClass = new IntProperty();
    private StringProperty m_rdn = new StringProperty();
    private StringProperty m_password = new StringProperty();
    private BooleanProperty m_isEnabled = new BooleanProperty();
    private StringProperty m_synchronizeID = new StringProperty();
    private StringProperty m_label = new StringProperty();
    private BooleanProperty m_isLeafNode = new BooleanProperty();
    private CiStringProperty m_Domain = new CiStringProperty();
    private CiStringProperty m_UID = new CiStringProperty();
    private TimeProperty m_passwordModifiedTime = new TimeProperty();
    private BooleanProperty m_doesPasswordExpire = new BooleanProperty();
    private IntProperty m_passwordFailCount = new IntProperty();
    private TimeProperty m_loginLockoutTime = new TimeProperty();
    private TimeProperty m_createdTime = new TimeProperty();
    private TimeProperty m_modifiedTime = new TimeProperty();
    /**
     * This is one of the only two fields built with an explicit value; the other fields use their
     * no-argument constructors.
     */
    private BooleanProperty m_isDeleted = new BooleanProperty(false);
    private IntProperty m_trusteeType = new IntProperty();
    private TimeProperty m_synchronizedTime = new TimeProperty();
    private CiStringProperty m_workspaceLibrary = new CiStringProperty();
    private CiStringProperty m_homeLibrary = new CiStringProperty();
    private CiStringProperty m_replicationID = new CiStringProperty();
    private IntProperty m_workspaceRSID = new IntProperty();
    /**
     * This list field is the only container entry in the record and is filled only by copying
     * through setAccessibleLibraryList or through its returned property.
     */
    private ListProperty m_accessibleLibraryList = new ListProperty();
    /**
     * This field is built with an explicit false, like m_isDeleted, so a new record starts with
     * the flag off.
     */
    private BooleanProperty m_forcePasswordChange = new BooleanProperty(false);
    private StringProperty m_preferencesFacility = new StringProperty();
    private StringProperty m_homePageWorkspace = new StringProperty();
    /**
     * This field is the one registered under the SchemaDefines31 key.
     */
    private TimeProperty m_lastLogonTime = new TimeProperty();
}
