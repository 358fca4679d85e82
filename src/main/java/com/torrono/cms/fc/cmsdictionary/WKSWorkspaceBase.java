package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

/**
 * This is a class used to store WKS_Workspace data.
 */
 
public class WKSWorkspaceBase extends MapProperty {

	/** 
	 * Construct a <CODE>WKSWorkspaceBase</CODE>.
	 */
	public WKSWorkspaceBase() {
		// The field initializers below run before this constructor body, so every m_ property
		// already exists when initialize registers it. A subclass that overrides initialize is
		// called from here before its own field initializers have run, so its own fields are still
		// null at that point. It must call super.initialize() to keep these entries registered.
		initialize();
	}

	/**
	 * Returns the type of the attribute.
	 */
	public int getPropertyType() {
		// This is a fixed type code returned for every instance. Subclasses report the same code
		// unless they override this method.
		return WKSWorkspacePropertyType;
	}

	/**
	 * This function associates an identifier key for <CODE>Property</CODE> 
	 * objects that has been added to this object.  
	 * @see com.torrono.cms.fc.properties.Property
	 */
	protected void initialize() {
		// Registers each field's property object under its key. The setters below copy into these
		// objects and never reassign the fields, so the objects passed here stay the ones that
		// hold the values. Most keys come from the schema define classes. The grant and revoke
		// maps use keys derived at the bottom of this class.
		insert(SchemaDefines202.WKS_WORKSPACE$DESCRIPTION_KEY, m_Description);
		insert(SchemaDefines202.WKS_WORKSPACE$IS_ENABLED_KEY, m_isEnabled);
		insert(SchemaDefines202.WKS_WORKSPACE$NAME_KEY, m_Name);
		insert(SchemaDefines202.WKS_WORKSPACE$SID_KEY, m_SID);
		insert(SchemaDefines202.WKS_WORKSPACE$FILE_SERVER_RSID_KEY, m_fileServerRSID);
		insert(SchemaDefines202.WKS_WORKSPACE$OWNER_TRUSTEE_RSID_KEY, m_ownerTrusteeRSID);
		insert(SchemaDefines202.WKS_WORKSPACE$MODIFIED_TIME_KEY, m_modifiedTime);
		insert(SchemaDefines202.WKS_WORKSPACE$CREATED_TIME_KEY, m_createdTime);
		insert(SchemaDefines202.WKS_WORKSPACE$PARENT_WORKSPACE_RSID_KEY, m_parentWorkspaceRSID);
		// GRANT_MAP_KEY and REVOKE_MAP_KEY are not schema keys. They sit just below
		// WKS_WORKSPACE$NULL_KEY and share one key space with the schema entries inserted around
		// them.
		insert(GRANT_MAP_KEY, m_grantMap);
		insert(REVOKE_MAP_KEY, m_revokeMap);
		insert(SchemaDefines30.WKS_WORKSPACE$WORKSPACE_TYPE_KEY, m_workspaceType);
		insert(SchemaDefines31.WKS_WORKSPACE$ARCHIVE_STATUS_KEY, m_archiveStatus);
		insert(SchemaDefines31.WKS_WORKSPACE$IS_SELF_NOMINATION_ENABLED_KEY, m_isSelfNominationEnabled);
		insert(SchemaDefines31.WKS_WORKSPACE$WORKSPACE_ID_KEY, m_workspaceID);
		insert(SchemaDefines40.WKS_WORKSPACE$DISPOSITION_TIME_KEY, m_dispositionTime);
		insert(SchemaDefines40.WKS_WORKSPACE$LEGAL_HOLD_TIME_KEY, m_legalHoldTime);
		insert(SchemaDefines40.WKS_WORKSPACE$RECORD_TIME_KEY, m_recordTime);
		insert(SchemaDefines40.WKS_WORKSPACE$IS_RECORDS_CONTAINER_KEY, m_isRecordsContainer);
		insert(SchemaDefines40BaseExtensions.WKS_WORKSPACE$RETENTION_RULE_RSID_KEY, m_retentionRuleRSID);
		insert(SchemaDefines40BaseExtensions.WKS_WORKSPACE$LEGAL_HOLD_RSID_KEY, m_legalHoldRSID);
	}

	/**
	 * Returns the internal data member <CODE>m_Description</CODE>.
	 */
	 
	public String getDescription() {
		// Returns the current value. Whether the property is null is reported separately by
		// isDescriptionNull.
		return m_Description.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_Description</CODE>.
	 */
	 
	public StringProperty getDescriptionProperty() {
		// Returns the field object itself rather than a new one, so changes made through it change
		// this workspace.
		return m_Description;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_Description</CODE>.
	 * @param <CODE>Description_</CODE> is a <CODE>String</CODE> object.
	 */
	 
	public void setDescription(String Description_) {
		m_Description.setData(Description_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_Description</CODE>.
	 * @param <CODE>Description_</CODE> is a <CODE>StringProperty</CODE> object.
	 */
	 
	public void setDescription(StringProperty Description_) {
		// Copies into the existing m_Description instead of replacing the field, so the object
		// registered in initialize stays the one that holds the value.
		m_Description.copy(Description_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_Description</CODE> to <B>null</B>.
	 */
	 
	public void setDescriptionNull() {
		// Marks the value null while keeping the same property object in place.
		m_Description.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_Description</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isDescriptionNull() {
		return m_Description.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_isEnabled</CODE>.
	 */
	 
	public boolean getIsEnabled() {
		// A boolean return cannot carry a null state. Use isIsEnabledNull to tell an unset value
		// from false.
		return m_isEnabled.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_isEnabled</CODE>.
	 */
	 
	public BooleanProperty getIsEnabledProperty() {
		// Returns the live field object, so changes made through it change this workspace.
		return m_isEnabled;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_isEnabled</CODE>.
	 * @param <CODE>isEnabled_</CODE> is a <CODE>boolean</CODE> object.
	 */
	 
	public void setIsEnabled(boolean isEnabled_) {
		m_isEnabled.setData(isEnabled_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_isEnabled</CODE>.
	 * @param <CODE>isEnabled_</CODE> is a <CODE>BooleanProperty</CODE> object.
	 */
	 
	public void setIsEnabled(BooleanProperty isEnabled_) {
		// Copies into the existing m_isEnabled, so the field keeps pointing at the object
		// registered in initialize.
		m_isEnabled.copy(isEnabled_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_isEnabled</CODE> to <B>null</B>.
	 */
	 
	public void setIsEnabledNull() {
		m_isEnabled.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_isEnabled</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isIsEnabledNull() {
		return m_isEnabled.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_Name</CODE>.
	 */
	 
	public String getName() {
		// Returns the current value. Whether the property is null is reported separately by
		// isNameNull.
		return m_Name.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_Name</CODE>.
	 */
	 
	public StringProperty getNameProperty() {
		return m_Name;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_Name</CODE>.
	 * @param <CODE>Name_</CODE> is a <CODE>String</CODE> object.
	 */
	 
	public void setName(String Name_) {
		m_Name.setData(Name_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_Name</CODE>.
	 * @param <CODE>Name_</CODE> is a <CODE>StringProperty</CODE> object.
	 */
	 
	public void setName(StringProperty Name_) {
		// Copies into the existing m_Name rather than replacing the field.
		m_Name.copy(Name_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_Name</CODE> to <B>null</B>.
	 */
	 
	public void setNameNull() {
		m_Name.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_Name</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isNameNull() {
		return m_Name.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_SID</CODE>.
	 */
	 
	public int getSID() {
		// An int return cannot carry a null state. Use isSIDNull to tell an unset value from a
		// stored number.
		return m_SID.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_SID</CODE>.
	 */
	 
	public IntProperty getSIDProperty() {
		return m_SID;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_SID</CODE>.
	 * @param <CODE>SID_</CODE> is a <CODE>int</CODE> object.
	 */
	 
	public void setSID(int SID_) {
		m_SID.setData(SID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_SID</CODE>.
	 * @param <CODE>SID_</CODE> is a <CODE>IntProperty</CODE> object.
	 */
	 
	public void setSID(IntProperty SID_) {
		// Copies into the existing m_SID rather than replacing the field.
		m_SID.copy(SID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_SID</CODE> to <B>null</B>.
	 */
	 
	public void setSIDNull() {
		m_SID.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_SID</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isSIDNull() {
		return m_SID.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_fileServerRSID</CODE>.
	 */
	 
	public int getFileServerRSID() {
		// An int return cannot carry a null state. Use isFileServerRSIDNull to tell an unset value
		// apart.
		return m_fileServerRSID.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_fileServerRSID</CODE>.
	 */
	 
	public IntProperty getFileServerRSIDProperty() {
		return m_fileServerRSID;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_fileServerRSID</CODE>.
	 * @param <CODE>fileServerRSID_</CODE> is a <CODE>int</CODE> object.
	 */
	 
	public void setFileServerRSID(int fileServerRSID_) {
		m_fileServerRSID.setData(fileServerRSID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_fileServerRSID</CODE>.
	 * @param <CODE>fileServerRSID_</CODE> is a <CODE>IntProperty</CODE> object.
	 */
	 
	public void setFileServerRSID(IntProperty fileServerRSID_) {
		m_fileServerRSID.copy(fileServerRSID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_fileServerRSID</CODE> to <B>null</B>.
	 */
	 
	public void setFileServerRSIDNull() {
		m_fileServerRSID.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_fileServerRSID</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isFileServerRSIDNull() {
		return m_fileServerRSID.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_ownerTrusteeRSID</CODE>.
	 */
	 
	public int getOwnerTrusteeRSID() {
		// An int return cannot carry a null state. Use isOwnerTrusteeRSIDNull to tell an unset
		// value apart.
		return m_ownerTrusteeRSID.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_ownerTrusteeRSID</CODE>.
	 */
	 
	public IntProperty getOwnerTrusteeRSIDProperty() {
		return m_ownerTrusteeRSID;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_ownerTrusteeRSID</CODE>.
	 * @param <CODE>ownerTrusteeRSID_</CODE> is a <CODE>int</CODE> object.
	 */
	 
	public void setOwnerTrusteeRSID(int ownerTrusteeRSID_) {
		m_ownerTrusteeRSID.setData(ownerTrusteeRSID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_ownerTrusteeRSID</CODE>.
	 * @param <CODE>ownerTrusteeRSID_</CODE> is a <CODE>IntProperty</CODE> object.
	 */
	 
	public void setOwnerTrusteeRSID(IntProperty ownerTrusteeRSID_) {
		m_ownerTrusteeRSID.copy(ownerTrusteeRSID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_ownerTrusteeRSID</CODE> to <B>null</B>.
	 */
	 
	public void setOwnerTrusteeRSIDNull() {
		m_ownerTrusteeRSID.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_ownerTrusteeRSID</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isOwnerTrusteeRSIDNull() {
		return m_ownerTrusteeRSID.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_modifiedTime</CODE>.
	 */
	 
	public Date getModifiedTime() {
		// Whether the time is null is reported separately by isModifiedTimeNull.
		return m_modifiedTime.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_modifiedTime</CODE>.
	 */
	 
	public TimeProperty getModifiedTimeProperty() {
		return m_modifiedTime;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_modifiedTime</CODE>.
	 * @param <CODE>modifiedTime_</CODE> is a <CODE>Date</CODE> object.
	 */
	 
	public void setModifiedTime(Date modifiedTime_) {
		m_modifiedTime.setData(modifiedTime_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_modifiedTime</CODE>.
	 * @param <CODE>modifiedTime_</CODE> is a <CODE>TimeProperty</CODE> object.
	 */
	 
	public void setModifiedTime(TimeProperty modifiedTime_) {
		m_modifiedTime.copy(modifiedTime_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_modifiedTime</CODE> to <B>null</B>.
	 */
	 
	public void setModifiedTimeNull() {
		m_modifiedTime.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_modifiedTime</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isModifiedTimeNull() {
		return m_modifiedTime.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_createdTime</CODE>.
	 */
	 
	public Date getCreatedTime() {
		// Whether the time is null is reported separately by isCreatedTimeNull.
		return m_createdTime.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_createdTime</CODE>.
	 */
	 
	public TimeProperty getCreatedTimeProperty() {
		return m_createdTime;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_createdTime</CODE>.
	 * @param <CODE>createdTime_</CODE> is a <CODE>Date</CODE> object.
	 */
	 
	public void setCreatedTime(Date createdTime_) {
		m_createdTime.setData(createdTime_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_createdTime</CODE>.
	 * @param <CODE>createdTime_</CODE> is a <CODE>TimeProperty</CODE> object.
	 */
	 
	public void setCreatedTime(TimeProperty createdTime_) {
		m_createdTime.copy(createdTime_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_createdTime</CODE> to <B>null</B>.
	 */
	 
	public void setCreatedTimeNull() {
		m_createdTime.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_createdTime</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isCreatedTimeNull() {
		return m_createdTime.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_parentWorkspaceRSID</CODE>.
	 */
	 
	public int getParentWorkspaceRSID() {
		// An int return cannot carry a null state. Use isParentWorkspaceRSIDNull to tell an unset
		// value apart.
		return m_parentWorkspaceRSID.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_parentWorkspaceRSID</CODE>.
	 */
	 
	public IntProperty getParentWorkspaceRSIDProperty() {
		return m_parentWorkspaceRSID;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_parentWorkspaceRSID</CODE>.
	 * @param <CODE>parentWorkspaceRSID_</CODE> is a <CODE>int</CODE> object.
	 */
	 
	public void setParentWorkspaceRSID(int parentWorkspaceRSID_) {
		m_parentWorkspaceRSID.setData(parentWorkspaceRSID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_parentWorkspaceRSID</CODE>.
	 * @param <CODE>parentWorkspaceRSID_</CODE> is a <CODE>IntProperty</CODE> object.
	 */
	 
	public void setParentWorkspaceRSID(IntProperty parentWorkspaceRSID_) {
		m_parentWorkspaceRSID.copy(parentWorkspaceRSID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_parentWorkspaceRSID</CODE> to <B>null</B>.
	 */
	 
	public void setParentWorkspaceRSIDNull() {
		m_parentWorkspaceRSID.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_parentWorkspaceRSID</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isParentWorkspaceRSIDNull() {
		return m_parentWorkspaceRSID.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_grantMap</CODE>.
	 */
	 
	public MapProperty getGrantMap() {
		// Returns the live map field. There is no setter that replaces or copies the whole grant
		// map, so entries are changed through this object.
		return m_grantMap;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_grantMap</CODE> to <B>null</B>.
	 */
	 
	public void setGrantMapNull() {
		// Marks the grant map null while keeping the same MapProperty object in place.
		m_grantMap.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_grantMap</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isGrantMapNull() {
		return m_grantMap.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_revokeMap</CODE>.
	 */
	 
	public MapProperty getRevokeMap() {
		// Returns the live map field. As with the grant map, entries are changed through this
		// object because no whole-map setter exists.
		return m_revokeMap;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_revokeMap</CODE> to <B>null</B>.
	 */
	 
	public void setRevokeMapNull() {
		// Marks the revoke map null while keeping the same MapProperty object in place.
		m_revokeMap.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_revokeMap</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isRevokeMapNull() {
		return m_revokeMap.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_workspaceType</CODE>.
	 */
	 
	public int getWorkspaceType() {
		// An int return cannot carry a null state. Use isWorkspaceTypeNull to tell an unset value
		// apart.
		return m_workspaceType.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_workspaceType</CODE>.
	 */
	 
	public IntProperty getWorkspaceTypeProperty() {
		return m_workspaceType;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_workspaceType</CODE>.
	 * @param <CODE>workspaceType_</CODE> is a <CODE>int</CODE> object.
	 */
	 
	public void setWorkspaceType(int workspaceType_) {
		m_workspaceType.setData(workspaceType_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_workspaceType</CODE>.
	 * @param <CODE>workspaceType_</CODE> is a <CODE>IntProperty</CODE> object.
	 */
	 
	public void setWorkspaceType(IntProperty workspaceType_) {
		m_workspaceType.copy(workspaceType_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_workspaceType</CODE> to <B>null</B>.
	 */
	 
	public void setWorkspaceTypeNull() {
		m_workspaceType.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_workspaceType</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isWorkspaceTypeNull() {
		return m_workspaceType.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_archiveStatus</CODE>.
	 */
	 
	public int getArchiveStatus() {
		// An int return cannot carry a null state. Use isArchiveStatusNull to tell an unset value
		// apart.
		return m_archiveStatus.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_archiveStatus</CODE>.
	 */
	 
	public IntProperty getArchiveStatusProperty() {
		return m_archiveStatus;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_archiveStatus</CODE>.
	 * @param <CODE>archiveStatus_</CODE> is a <CODE>int</CODE> object.
	 */
	 
	public void setArchiveStatus(int archiveStatus_) {
		m_archiveStatus.setData(archiveStatus_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_archiveStatus</CODE>.
	 * @param <CODE>archiveStatus_</CODE> is a <CODE>IntProperty</CODE> object.
	 */
	 
	public void setArchiveStatus(IntProperty archiveStatus_) {
		m_archiveStatus.copy(archiveStatus_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_archiveStatus</CODE> to <B>null</B>.
	 */
	 
	public void setArchiveStatusNull() {
		m_archiveStatus.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_archiveStatus</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isArchiveStatusNull() {
		return m_archiveStatus.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_isSelfNominationEnabled</CODE>.
	 */
	 
	public boolean getIsSelfNominationEnabled() {
		// A boolean return cannot carry a null state. Use isIsSelfNominationEnabledNull to tell an
		// unset value from false.
		return m_isSelfNominationEnabled.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_isSelfNominationEnabled</CODE>.
	 */
	 
	public BooleanProperty getIsSelfNominationEnabledProperty() {
		return m_isSelfNominationEnabled;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_isSelfNominationEnabled</CODE>.
	 * @param <CODE>isSelfNominationEnabled_</CODE> is a <CODE>boolean</CODE> object.
	 */
	 
	public void setIsSelfNominationEnabled(boolean isSelfNominationEnabled_) {
		m_isSelfNominationEnabled.setData(isSelfNominationEnabled_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_isSelfNominationEnabled</CODE>.
	 * @param <CODE>isSelfNominationEnabled_</CODE> is a <CODE>BooleanProperty</CODE> object.
	 */
	 
	public void setIsSelfNominationEnabled(BooleanProperty isSelfNominationEnabled_) {
		m_isSelfNominationEnabled.copy(isSelfNominationEnabled_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_isSelfNominationEnabled</CODE> to <B>null</B>.
	 */
	 
	public void setIsSelfNominationEnabledNull() {
		m_isSelfNominationEnabled.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_isSelfNominationEnabled</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isIsSelfNominationEnabledNull() {
		return m_isSelfNominationEnabled.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_workspaceID</CODE>.
	 */
	 
	public String getWorkspaceID() {
		// Returns the current value. Whether the property is null is reported separately by
		// isWorkspaceIDNull.
		return m_workspaceID.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_workspaceID</CODE>.
	 */
	 
	public StringProperty getWorkspaceIDProperty() {
		return m_workspaceID;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_workspaceID</CODE>.
	 * @param <CODE>workspaceID_</CODE> is a <CODE>String</CODE> object.
	 */
	 
	public void setWorkspaceID(String workspaceID_) {
		m_workspaceID.setData(workspaceID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_workspaceID</CODE>.
	 * @param <CODE>workspaceID_</CODE> is a <CODE>StringProperty</CODE> object.
	 */
	 
	public void setWorkspaceID(StringProperty workspaceID_) {
		m_workspaceID.copy(workspaceID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_workspaceID</CODE> to <B>null</B>.
	 */
	 
	public void setWorkspaceIDNull() {
		m_workspaceID.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_workspaceID</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isWorkspaceIDNull() {
		return m_workspaceID.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_dispositionTime</CODE>.
	 */
	 
	public Date getDispositionTime() {
		// Whether the time is null is reported separately by isDispositionTimeNull.
		return m_dispositionTime.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_dispositionTime</CODE>.
	 */
	 
	public TimeProperty getDispositionTimeProperty() {
		return m_dispositionTime;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_dispositionTime</CODE>.
	 * @param <CODE>dispositionTime_</CODE> is a <CODE>Date</CODE> object.
	 */
	 
	public void setDispositionTime(Date dispositionTime_) {
		m_dispositionTime.setData(dispositionTime_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_dispositionTime</CODE>.
	 * @param <CODE>dispositionTime_</CODE> is a <CODE>TimeProperty</CODE> object.
	 */
	 
	public void setDispositionTime(TimeProperty dispositionTime_) {
		m_dispositionTime.copy(dispositionTime_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_dispositionTime</CODE> to <B>null</B>.
	 */
	 
	public void setDispositionTimeNull() {
		m_dispositionTime.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_dispositionTime</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isDispositionTimeNull() {
		return m_dispositionTime.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_legalHoldTime</CODE>.
	 */
	 
	public Date getLegalHoldTime() {
		// Whether the time is null is reported separately by isLegalHoldTimeNull.
		return m_legalHoldTime.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_legalHoldTime</CODE>.
	 */
	 
	public TimeProperty getLegalHoldTimeProperty() {
		return m_legalHoldTime;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_legalHoldTime</CODE>.
	 * @param <CODE>legalHoldTime_</CODE> is a <CODE>Date</CODE> object.
	 */
	 
	public void setLegalHoldTime(Date legalHoldTime_) {
		m_legalHoldTime.setData(legalHoldTime_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_legalHoldTime</CODE>.
	 * @param <CODE>legalHoldTime_</CODE> is a <CODE>TimeProperty</CODE> object.
	 */
	 
	public void setLegalHoldTime(TimeProperty legalHoldTime_) {
		m_legalHoldTime.copy(legalHoldTime_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_legalHoldTime</CODE> to <B>null</B>.
	 */
	 
	public void setLegalHoldTimeNull() {
		m_legalHoldTime.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_legalHoldTime</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isLegalHoldTimeNull() {
		return m_legalHoldTime.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_recordTime</CODE>.
	 */
	 
	public Date getRecordTime() {
		// Whether the time is null is reported separately by isRecordTimeNull.
		return m_recordTime.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_recordTime</CODE>.
	 */
	 
	public TimeProperty getRecordTimeProperty() {
		return m_recordTime;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_recordTime</CODE>.
	 * @param <CODE>recordTime_</CODE> is a <CODE>Date</CODE> object.
	 */
	 
	public void setRecordTime(Date recordTime_) {
		m_recordTime.setData(recordTime_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_recordTime</CODE>.
	 * @param <CODE>recordTime_</CODE> is a <CODE>TimeProperty</CODE> object.
	 */
	 
	public void setRecordTime(TimeProperty recordTime_) {
		m_recordTime.copy(recordTime_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_recordTime</CODE> to <B>null</B>.
	 */
	 
	public void setRecordTimeNull() {
		m_recordTime.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_recordTime</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isRecordTimeNull() {
		return m_recordTime.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_isRecordsContainer</CODE>.
	 */
	 
	public boolean getIsRecordsContainer() {
		// A boolean return cannot carry a null state. Use isIsRecordsContainerNull to tell an
		// unset value from false.
		return m_isRecordsContainer.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_isRecordsContainer</CODE>.
	 */
	 
	public BooleanProperty getIsRecordsContainerProperty() {
		return m_isRecordsContainer;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_isRecordsContainer</CODE>.
	 * @param <CODE>isRecordsContainer_</CODE> is a <CODE>boolean</CODE> object.
	 */
	 
	public void setIsRecordsContainer(boolean isRecordsContainer_) {
		m_isRecordsContainer.setData(isRecordsContainer_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_isRecordsContainer</CODE>.
	 * @param <CODE>isRecordsContainer_</CODE> is a <CODE>BooleanProperty</CODE> object.
	 */
	 
	public void setIsRecordsContainer(BooleanProperty isRecordsContainer_) {
		m_isRecordsContainer.copy(isRecordsContainer_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_isRecordsContainer</CODE> to <B>null</B>.
	 */
	 
	public void setIsRecordsContainerNull() {
		m_isRecordsContainer.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_isRecordsContainer</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isIsRecordsContainerNull() {
		return m_isRecordsContainer.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_retentionRuleRSID</CODE>.
	 */
	 
	public int getRetentionRuleRSID() {
		// An int return cannot carry a null state. Use isRetentionRuleRSIDNull to tell an unset
		// value apart.
		return m_retentionRuleRSID.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_retentionRuleRSID</CODE>.
	 */
	 
	public IntProperty getRetentionRuleRSIDProperty() {
		return m_retentionRuleRSID;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_retentionRuleRSID</CODE>.
	 * @param <CODE>retentionRuleRSID_</CODE> is a <CODE>int</CODE> object.
	 */
	 
	public void setRetentionRuleRSID(int retentionRuleRSID_) {
		m_retentionRuleRSID.setData(retentionRuleRSID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_retentionRuleRSID</CODE>.
	 * @param <CODE>retentionRuleRSID_</CODE> is a <CODE>IntProperty</CODE> object.
	 */
	 
	public void setRetentionRuleRSID(IntProperty retentionRuleRSID_) {
		m_retentionRuleRSID.copy(retentionRuleRSID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_retentionRuleRSID</CODE> to <B>null</B>.
	 */
	 
	public void setRetentionRuleRSIDNull() {
		m_retentionRuleRSID.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_retentionRuleRSID</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isRetentionRuleRSIDNull() {
		return m_retentionRuleRSID.isNull();
	}
	
	/**
	 * Returns the internal data member <CODE>m_legalHoldRSID</CODE>.
	 */
	 
	public int getLegalHoldRSID() {
		// An int return cannot carry a null state. Use isLegalHoldRSIDNull to tell an unset value
		// apart.
		return m_legalHoldRSID.getData();
	}
	
	/**
	 * Returns the internal data member <CODE>m_legalHoldRSID</CODE>.
	 */
	 
	public IntProperty getLegalHoldRSIDProperty() {
		return m_legalHoldRSID;
	}
	
	/**
	 * This function sets the internal data member <CODE>m_legalHoldRSID</CODE>.
	 * @param <CODE>legalHoldRSID_</CODE> is a <CODE>int</CODE> object.
	 */
	 
	public void setLegalHoldRSID(int legalHoldRSID_) {
		m_legalHoldRSID.setData(legalHoldRSID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_legalHoldRSID</CODE>.
	 * @param <CODE>legalHoldRSID_</CODE> is a <CODE>IntProperty</CODE> object.
	 */
	 
	public void setLegalHoldRSID(IntProperty legalHoldRSID_) {
		m_legalHoldRSID.copy(legalHoldRSID_);
	}
	
	/**
	 * This function sets the internal data member <CODE>m_legalHoldRSID</CODE> to <B>null</B>.
	 */
	 
	public void setLegalHoldRSIDNull() {
		m_legalHoldRSID.setNull();
	}
	
	/**
	 * This function checks whether the internal data member <CODE>m_legalHoldRSID</CODE> is null.
	 * @return A boolean representing whether the object is null or not.
	 */
	 
	public boolean isLegalHoldRSIDNull() {
		return m_legalHoldRSID.isNull();
	}
	
	/**
	 * Prints out all attributes of this object in a properly formatted way.
	 */
	public void oldDiagnostic(PrintStream stream_){
		// Prints one line per property in the form name, tab, value, in the same order as
		// initialize. Values come straight from getData. Where getData returns a null reference,
		// string concatenation prints the word null.
		stream_.println( "WKSWorkspaceBase:" );
		stream_.println( "m_Description\t" + m_Description.getData() );
		stream_.println( "m_isEnabled\t" + m_isEnabled.getData() );
		stream_.println( "m_Name\t" + m_Name.getData() );
		stream_.println( "m_SID\t" + m_SID.getData() );
		stream_.println( "m_fileServerRSID\t" + m_fileServerRSID.getData() );
		stream_.println( "m_ownerTrusteeRSID\t" + m_ownerTrusteeRSID.getData() );
		stream_.println( "m_modifiedTime\t" + m_modifiedTime.getData() );
		stream_.println( "m_createdTime\t" + m_createdTime.getData() );
		stream_.println( "m_parentWorkspaceRSID\t" + m_parentWorkspaceRSID.getData() );
		stream_.println( "m_grantMap\t" + m_grantMap.getData() );
		stream_.println( "m_revokeMap\t" + m_revokeMap.getData() );
		stream_.println( "m_workspaceType\t" + m_workspaceType.getData() );
		stream_.println( "m_archiveStatus\t" + m_archiveStatus.getData() );
		stream_.println( "m_isSelfNominationEnabled\t" + m_isSelfNominationEnabled.getData() );
		stream_.println( "m_workspaceID\t" + m_workspaceID.getData() );
		stream_.println( "m_dispositionTime\t" + m_dispositionTime.getData() );
		stream_.println( "m_legalHoldTime\t" + m_legalHoldTime.getData() );
		stream_.println( "m_recordTime\t" + m_recordTime.getData() );
		stream_.println( "m_isRecordsContainer\t" + m_isRecordsContainer.getData() );
		stream_.println( "m_retentionRuleRSID\t" + m_retentionRuleRSID.getData() );
		stream_.println( "m_legalHoldRSID\t" + m_legalHoldRSID.getData() );
	}
	
	/**
	 * Reads field f_ of o_ by reflection and formats it through Property.stringValueOf. For a
	 * static field o_ is ignored. For an instance field o_ must be an instance of the field's
	 * declaring class, or Field.get throws IllegalArgumentException. Private fields, such as the
	 * m_ properties here, throw IllegalAccessException unless f_ has been made accessible first.
	 */
	public static String getPropertyValue( Object o_, Field f_ ) throws IllegalAccessException
	{
		// The cast throws ClassCastException when the field holds an object that is not a
		// Property.
		return Property.stringValueOf( (Property) f_.get( o_ ) );
	}
	
	// Properties
	private StringProperty m_Description = new StringProperty();
	/**
	 * Only m_isEnabled, among the instance properties, is built with a starting value (true). All
	 * the others use the no-argument constructor.
	 */
	private BooleanProperty m_isEnabled = new BooleanProperty( true );
	private StringProperty m_Name = new StringProperty();
	private IntProperty m_SID = new IntProperty();
	private IntProperty m_fileServerRSID = new IntProperty();
	private IntProperty m_ownerTrusteeRSID = new IntProperty();
	private TimeProperty m_modifiedTime = new TimeProperty();
	private TimeProperty m_createdTime = new TimeProperty();
	private IntProperty m_parentWorkspaceRSID = new IntProperty();
	private MapProperty m_grantMap = new MapProperty();
	private MapProperty m_revokeMap = new MapProperty();
	private IntProperty m_workspaceType = new IntProperty();
	private IntProperty m_archiveStatus = new IntProperty();
	private BooleanProperty m_isSelfNominationEnabled = new BooleanProperty();
	private StringProperty m_workspaceID = new StringProperty();
	private TimeProperty m_dispositionTime = new TimeProperty();
	private TimeProperty m_legalHoldTime = new TimeProperty();
	private TimeProperty m_recordTime = new TimeProperty();
	private BooleanProperty m_isRecordsContainer = new BooleanProperty();
	private IntProperty m_retentionRuleRSID = new IntProperty();
	private IntProperty m_legalHoldRSID = new IntProperty();
	
	// Static Data
	public static final StringProperty ms_publicWorkspaceName = new StringProperty( "PUBLIC" );
	/**
	 * These static properties are shared by every instance. Read them through the synchronized
	 * getters below.
	 */
	public static final IntProperty ms_publicWorkspaceSID = new IntProperty( 0 );
	
	/**
	 * A static synchronized method locks WKSWorkspaceBase.class. It only excludes other static
	 * synchronized methods of this class, not code that uses ms_publicWorkspaceName directly.
	 */
	public static synchronized String getPublicWorkspaceName()
	{return ms_publicWorkspaceName.getData();}
	
	/**
	 * This uses the same class lock as getPublicWorkspaceName, so the two getters never run at the
	 * same time.
	 */
	public static synchronized int getPublicWorkspaceSID()
	{return ms_publicWorkspaceSID.getData();}
	
	// Keys
	public static final long GRANT_MAP_KEY = SchemaDefines202.WKS_WORKSPACE$NULL_KEY - 1L;
	/**
	 * Both map keys are offsets below WKS_WORKSPACE$NULL_KEY. For example, if that key were 100,
	 * GRANT_MAP_KEY would be 99 and this one 98. They always differ from each other and from
	 * NULL_KEY. They must also differ from every schema key passed to insert in initialize,
	 * because all of them go into the same map.
	 */
	public static final long REVOKE_MAP_KEY = SchemaDefines202.WKS_WORKSPACE$NULL_KEY - 2L;
}
