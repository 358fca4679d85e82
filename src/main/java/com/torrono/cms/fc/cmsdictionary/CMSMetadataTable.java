package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.NamedMapProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 *	This class represents a CMS metadata table definition.
 */

public class CMSMetadataTable extends NamedMapProperty
{

	/**
	 *	Constructor.
	 */
	public CMSMetadataTable()
	{
		// Field initializers run only after super() returns, so initialize() has to come after it;
		// all eleven properties declared below already exist when they are inserted.
		super();
		initialize();
	}


	/**
	 *	Constructor.
	 *
	 *	@param dnName_ the object's name
	 *	@param desc_ the object's description
	 */
	public CMSMetadataTable(DictionaryName dnName_, String desc_)
	{
		// Same order as the no-argument constructor: the properties are inserted before the name
		// and description are set.
		super();
		initialize();
		setDictionaryName(dnName_);
		setDescription(desc_);
	}


	/**
	 *	Get the property type (used by writer/reader).
	 *
	 *	@return property type
	 */
	public int getPropertyType() { return CMSMetadataTablePropertyType; }


	/**
	 *	Initialize data members.
	 */
	protected void initialize()
	{
		// m_sid, m_name, m_description and m_namespace are not declared in this class, so they are
		// inherited. They are registered here together with this class's own eleven properties,
		// fifteen entries in all.
		insert(SchemaDefines202.CMS_METADATA_TABLE$SID_KEY, m_sid);
		insert(SchemaDefines202.CMS_METADATA_TABLE$NAME_KEY, m_name);
        insert(SchemaDefines202.CMS_METADATA_TABLE$DESCRIPTION_KEY, m_description);
		insert(SchemaDefines202.CMS_METADATA_TABLE$UNIQUE_FIELD_RSID_KEY, m_uniqueFieldRSID);
		insert(SchemaDefines202.CMS_METADATA_TABLE$TABLE_RSID_KEY, m_tableRSID);
		insert(SchemaDefines202.CMS_METADATA_TABLE$NAMESPACE_KEY, m_namespace);
		insert(SchemaDefines202.CMS_METADATA_TABLE$ENABLED_FIELD_RSID_KEY, m_enabledFieldRSID);
		insert(SchemaDefines202.CMS_METADATA_TABLE$CREATED_TIME_FIELD_RSID_KEY, m_createdTimeFieldRSID);
		insert(SchemaDefines202.CMS_METADATA_TABLE$MODIFIED_TIME_FIELD_RSID_KEY, m_modifiedTimeFieldRSID);
		insert(SchemaDefines202.CMS_METADATA_TABLE$WORKSPACE_FIELD_RSID_KEY, m_workspaceFieldRSID);
		// From here on the keys come from SchemaDefines31 rather than SchemaDefines202. Each key
		// must stay paired with the field of the matching name, or the map entry and the accessor
		// would refer to different properties.
		insert(SchemaDefines31.CMS_METADATA_TABLE$METADATA_ID_FIELD_RSID_KEY, m_metadataIDFieldRSID);
		insert(SchemaDefines31.CMS_METADATA_TABLE$OWNER_TRUSTEE_FIELD_RSID_KEY, m_ownerTrusteeFieldRSID);
		insert(SchemaDefines31.CMS_METADATA_TABLE$SECURITY_POLICY_FIELD_RSID_KEY, m_securityPolicyFieldRSID);
		// Security type is the only IntProperty among this class's own entries; the others are all
		// LongProperty RSIDs.
		insert(SchemaDefines31.CMS_METADATA_TABLE$SECURITY_TYPE_KEY, m_securityType);
		insert(SchemaDefines31.CMS_METADATA_TABLE$DEFAULT_SECURITY_LEVEL_FIELD_RSID_KEY, m_defaultSecurityLevelFieldRSID);
	}



	/**
	 *	Get the unique field RSID.
	 *
	 *	@return unique field RSID
	 */
	public long getUniqueFieldRSID() { return m_uniqueFieldRSID.getData(); }

	/**
	 *	Get the unique field RSID.
	 *
	 *	@return unique field RSID
	 */
	public LongProperty getUniqueFieldRSIDProperty() { return m_uniqueFieldRSID; }

	/**
	 *	Set the unique field RSID.
	 *
	 *	@param uniqueFieldRSID_ unique field RSID
	 */
	public void setUniqueFieldRSID(long uniqueFieldRSID_) { m_uniqueFieldRSID.setData(uniqueFieldRSID_); }

	/**
	 *	Set the unique field RSID.
	 *
	 *	@param uniqueFieldRSID_ unique field RSID
	 */
	public void setUniqueFieldRSID(LongProperty uniqueFieldRSID_) { m_uniqueFieldRSID.copy(uniqueFieldRSID_); }


	/**
	 *	Set the unique field RSID to null.
	 */
	public void setUniqueFieldRSIDNull() { m_uniqueFieldRSID.setNull(); }

	/**
	 *	Is unique field RSID set to null.
	 */
	public boolean isUniqueFieldRSIDNull() { return m_uniqueFieldRSID.isNull(); }




	/**
	 *	Get the table RSID.
	 *
	 *	@return table RSID
	 */
	public long getTableRSID() { return m_tableRSID.getData(); }

	/**
	 *	Get the table RSID.
	 *
	 *	@return table RSID
	 */
	public LongProperty getTableRSIDProperty() { return m_tableRSID; }

	/**
	 *	Set the table RSID.
	 *
	 *	@param tableRSID_ table RSID
	 */
	public void setTableRSID(long tableRSID_) { m_tableRSID.setData(tableRSID_); }

	/**
	 *	Set the table RSID.
	 *
	 *	@param tableRSID_ table RSID
	 */
	public void setTableRSID(LongProperty tableRSID_) { m_tableRSID.copy(tableRSID_); }


	/**
	 *	Set the table RSID to null.
	 */
	public void setTableRSIDNull() { m_tableRSID.setNull(); }

	/**
	 *	Is table RSID set to null.
	 */
	public boolean isTableRSIDNull() { return m_tableRSID.isNull(); }



	/**
	 *	Get the enabled field RSID.
	 *
	 *	@return enabled field RSID
	 */
	public long getEnabledFieldRSID() { return m_enabledFieldRSID.getData(); }

	/**
	 *	Get the enabled field RSID.
	 *
	 *	@return enabled field RSID
	 */
	public LongProperty getEnabledFieldRSIDProperty() { return m_enabledFieldRSID; }

	/**
	 *	Set the enabled field RSID.
	 *
	 *	@param enabledFieldRSID_ enabled field RSID
	 */
	public void setEnabledFieldRSID(long enabledFieldRSID_) { m_enabledFieldRSID.setData(enabledFieldRSID_); }

	/**
	 *	Set the enabled field RSID.
	 *
	 *	@param enabledFieldRSID_ enabled field RSID
	 */
	public void setEnabledFieldRSID(LongProperty enabledFieldRSID_) { m_enabledFieldRSID.copy(enabledFieldRSID_); }


	/**
	 *	Set the enabled field RSID to null.
	 */
	public void setEnabledFieldRSIDNull() { m_enabledFieldRSID.setNull(); }

	/**
	 *	Is enabled field RSID set to null.
	 */
	public boolean isEnabledFieldRSIDNull() { return m_enabledFieldRSID.isNull(); }




	/**
	 *	Get the created time field RSID.
	 *
	 *	@return created time field RSID
	 */
	public long getCreatedTimeFieldRSID() { return m_createdTimeFieldRSID.getData(); }

	/**
	 *	Get the created time field RSID.
	 *
	 *	@return created time field RSID
	 */
	public LongProperty getCreatedTimeFieldRSIDProperty() { return m_createdTimeFieldRSID; }

	/**
	 *	Set the created time field RSID.
	 *
	 *	@param createdTimeFieldRSID_ created time field RSID
	 */
	public void setCreatedTimeFieldRSID(long createdTimeFieldRSID_) { m_createdTimeFieldRSID.setData(createdTimeFieldRSID_); }

	/**
	 *	Set the created time field RSID.
	 *
	 *	@param createdTimeFieldRSID_ created time field RSID
	 */
	public void setCreatedTimeFieldRSID(LongProperty createdTimeFieldRSID_) { m_createdTimeFieldRSID.copy(createdTimeFieldRSID_); }


	/**
	 *	Set the created time field RSID to null.
	 */
	public void setCreatedTimeFieldRSIDNull() { m_createdTimeFieldRSID.setNull(); }

	/**
	 *	Is created time field RSID set to null.
	 */
	public boolean isCreatedTimeFieldRSIDNull() { return m_createdTimeFieldRSID.isNull(); }




	/**
	 *	Get the modified time field RSID.
	 *
	 *	@return modified time field RSID
	 */
	public long getModifiedTimeFieldRSID() { return m_modifiedTimeFieldRSID.getData(); }

	/**
	 *	Get the modified time field RSID.
	 *
	 *	@return modified time field RSID
	 */
	public LongProperty getModifiedTimeFieldRSIDProperty() { return m_modifiedTimeFieldRSID; }

	/**
	 *	Set the modified time field RSID.
	 *
	 *	@param modifiedTimeFieldRSID_ modified time field RSID
	 */
	public void setModifiedTimeFieldRSID(long modifiedTimeFieldRSID_) { m_modifiedTimeFieldRSID.setData(modifiedTimeFieldRSID_); }

	/**
	 *	Set the modified time field RSID.
	 *
	 *	@param modifiedTimeFieldRSID_ modified time field RSID
	 */
	public void setModifiedTimeFieldRSID(LongProperty modifiedTimeFieldRSID_) { m_modifiedTimeFieldRSID.copy(modifiedTimeFieldRSID_); }


	/**
	 *	Set the modified time field RSID to null.
	 */
	public void setModifiedTimeFieldRSIDNull() { m_modifiedTimeFieldRSID.setNull(); }

	/**
	 *	Is modified time field RSID set to null.
	 */
	public boolean isModifiedTimeFieldRSIDNull() { return m_modifiedTimeFieldRSID.isNull(); }




	/**
	 *	Get the workspace field RSID.
	 *
	 *	@return workspace field RSID
	 */
	public long getWorkspaceFieldRSID() { return m_workspaceFieldRSID.getData(); }

	/**
	 *	Get the workspace field RSID.
	 *
	 *	@return workspace field RSID
	 */
	public LongProperty getWorkspaceFieldRSIDProperty() { return m_workspaceFieldRSID; }

	/**
	 *	Set the workspace field RSID.
	 *
	 *	@param workspaceFieldRSID_ workspace field RSID
	 */
	public void setWorkspaceFieldRSID(long workspaceFieldRSID_) { m_workspaceFieldRSID.setData(workspaceFieldRSID_); }

	/**
	 *	Set the workspace field RSID.
	 *
	 *	@param workspaceFieldRSID_ workspace field RSID
	 */
	public void setWorkspaceFieldRSID(LongProperty workspaceFieldRSID_) { m_workspaceFieldRSID.copy(workspaceFieldRSID_); }


	/**
	 *	Set the workspace field RSID to null.
	 */
	public void setWorkspaceFieldRSIDNull() { m_workspaceFieldRSID.setNull(); }

	/**
	 *	Is workspace field RSID set to null.
	 */
	public boolean isWorkspaceFieldRSIDNull() { return m_workspaceFieldRSID.isNull(); }




	/**
	 *	Get the metadata ID field RSID.
	 *
	 *	@return metadata ID field RSID
	 */
	public long getMetadataIDFieldRSID() { return m_metadataIDFieldRSID.getData(); }

	/**
	 *	Get the metadata ID field RSID.
	 *
	 *	@return metadata ID field RSID
	 */
	public LongProperty getMetadataIDFieldRSIDProperty() { return m_metadataIDFieldRSID; }

	/**
	 *	Set the metadata ID field RSID.
	 *
	 *	@param metadataIDFieldRSID_ metadata ID field RSID
	 */
	public void setMetadataIDFieldRSID(long metadataIDFieldRSID_) { m_metadataIDFieldRSID.setData(metadataIDFieldRSID_); }

	/**
	 *	Set the metadata ID field RSID.
	 *
	 *	@param metadataIDFieldRSID_ metadata ID field RSID
	 */
	public void setMetadataIDFieldRSID(LongProperty metadataIDFieldRSID_) { m_metadataIDFieldRSID.copy(metadataIDFieldRSID_); }


	/**
	 *	Set the metadata ID field RSID to null.
	 */
	public void setMetadataIDFieldRSIDNull() { m_metadataIDFieldRSID.setNull(); }

	/**
	 *	Is metadata ID field RSID set to null.
	 */
	public boolean isMetadataIDFieldRSIDNull() { return m_metadataIDFieldRSID.isNull(); }




	/**
	 *	Get the owner trustee field RSID.
	 *
	 *	@return owner trustee field RSID
	 */
	public long getOwnerTrusteeFieldRSID() { return m_ownerTrusteeFieldRSID.getData(); }

	/**
	 *	Get the owner trustee field RSID.
	 *
	 *	@return owner trustee field RSID
	 */
	public LongProperty getOwnerTrusteeFieldRSIDProperty() { return m_ownerTrusteeFieldRSID; }

	/**
	 *	Set the owner trustee field RSID.
	 *
	 *	@param ownerTrusteeFieldRSID_ owner trustee field RSID
	 */
	public void setOwnerTrusteeFieldRSID(long ownerTrusteeFieldRSID_) { m_ownerTrusteeFieldRSID.setData(ownerTrusteeFieldRSID_); }

	/**
	 *	Set the owner trustee field RSID.
	 *
	 *	@param ownerTrusteeFieldRSID_ owner trustee field RSID
	 */
	public void setOwnerTrusteeFieldRSID(LongProperty ownerTrusteeFieldRSID_) { m_ownerTrusteeFieldRSID.copy(ownerTrusteeFieldRSID_); }


	/**
	 *	Set the owner trustee field RSID to null.
	 */
	public void setOwnerTrusteeFieldRSIDNull() { m_ownerTrusteeFieldRSID.setNull(); }

	/**
	 *	Is owner trustee field RSID set to null.
	 */
	public boolean isOwnerTrusteeFieldRSIDNull() { return m_ownerTrusteeFieldRSID.isNull(); }




	/**
	 *	Get the security policy field RSID.
	 *
	 *	@return security policy field RSID
	 */
	public long getSecurityPolicyFieldRSID() { return m_securityPolicyFieldRSID.getData(); }

	/**
	 *	Get the security policy field RSID.
	 *
	 *	@return security policy field RSID
	 */
	public LongProperty getSecurityPolicyFieldRSIDProperty() { return m_securityPolicyFieldRSID; }

	/**
	 *	Set the security policy field RSID.
	 *
	 *	@param securityPolicyFieldRSID_ security policy field RSID
	 */
	public void setSecurityPolicyFieldRSID(long securityPolicyFieldRSID_) { m_securityPolicyFieldRSID.setData(securityPolicyFieldRSID_); }

	/**
	 *	Set the security policy field RSID.
	 *
	 *	@param securityPolicyFieldRSID_ security policy field RSID
	 */
	public void setSecurityPolicyFieldRSID(LongProperty securityPolicyFieldRSID_) { m_securityPolicyFieldRSID.copy(securityPolicyFieldRSID_); }


	/**
	 *	Set the security policy field RSID to null.
	 */
	public void setSecurityPolicyFieldRSIDNull() { m_securityPolicyFieldRSID.setNull(); }

	/**
	 *	Is security policy field RSID set to null.
	 */
	public boolean isSecurityPolicyFieldRSIDNull() { return m_securityPolicyFieldRSID.isNull(); }




	/**
	 *	Get the security type.
	 *
	 *	@return security type
	 */
	public int getSecurityType() { return m_securityType.getData(); }

	/**
	 *	Get the security type.
	 *
	 *	@return security type
	 */
	public IntProperty getSecurityTypeProperty() { return m_securityType; }

	/**
	 *	Set the security type.
	 *
	 *	@param securityType_ security type
	 */
	public void setSecurityType(int securityType_) { m_securityType.setData(securityType_); }

	/**
	 *	Set the security type.
	 *
	 *	@param securityType_ security type
	 */
	public void setSecurityType(IntProperty securityType_) { m_securityType.copy(securityType_); }


	/**
	 *	Set the security type to null.
	 */
	public void setSecurityTypeNull() { m_securityType.setNull(); }

	/**
	 *	Is security type set to null.
	 */
	public boolean isSecurityTypeNull() { return m_securityType.isNull(); }




	/**
	 *	Get the default security level field RSID.
	 *
	 *	@return default security level field RSID
	 */
	public long getDefaultSecurityLevelFieldRSID() { return m_defaultSecurityLevelFieldRSID.getData(); }

	/**
	 *	Get the default security level field RSID.
	 *
	 *	@return default security level field RSID
	 */
	public LongProperty getDefaultSecurityLevelFieldRSIDProperty() { return m_defaultSecurityLevelFieldRSID; }

	/**
	 *	Set the default security level field RSID.
	 *
	 *	@param defaultSecurityLevelFieldRSID_ default security level field RSID
	 */
	public void setDefaultSecurityLevelFieldRSID(long defaultSecurityLevelFieldRSID_) { m_defaultSecurityLevelFieldRSID.setData(defaultSecurityLevelFieldRSID_); }

	/**
	 *	Set the default security level field RSID.
	 *
	 *	@param defaultSecurityLevelFieldRSID_ default security level field RSID
	 */
	public void setDefaultSecurityLevelFieldRSID(LongProperty defaultSecurityLevelFieldRSID_) { m_defaultSecurityLevelFieldRSID.copy(defaultSecurityLevelFieldRSID_); }


	/**
	 *	Set the default security level field RSID to null.
	 */
	public void setDefaultSecurityLevelFieldRSIDNull() { m_defaultSecurityLevelFieldRSID.setNull(); }

	/**
	 *	Is default security level field RSID set to null.
	 */
	public boolean isDefaultSecurityLevelFieldRSIDNull() { return m_defaultSecurityLevelFieldRSID.isNull(); }




	/**
	 *	Write diagnostic output
	 *
	 *	@param stream_ output stream
	 */
	public void oldDiagnostic(PrintStream stream_)
	{
		// Prints a header line, then one tab-separated line for each of the fifteen registered
		// properties, including the four inherited ones, in the same order as initialize().
		stream_.println("CMSMetadataTable:");
		// Values come from getData() even when isNull() is true, so the output does not mark a
		// property that was set to null.
		stream_.println("m_sid\t" + m_sid.getData());
		stream_.println("m_name\t" + m_name.getData());
		stream_.println("m_description\t" + m_description.getData());
		stream_.println("m_uniqueFieldRSID\t" + m_uniqueFieldRSID.getData());
		stream_.println("m_tableRSID\t" + m_tableRSID.getData());
		stream_.println("m_namespace\t" + m_namespace.getData());
		stream_.println("m_enabledFieldRSID\t" + m_enabledFieldRSID.getData());
		stream_.println("m_createdTimeFieldRSID\t" + m_createdTimeFieldRSID.getData());
		stream_.println("m_modifiedTimeFieldRSID\t" + m_modifiedTimeFieldRSID.getData());
		stream_.println("m_workspaceFieldRSID\t" + m_workspaceFieldRSID.getData());
		stream_.println("m_metadataIDFieldRSID\t" + m_metadataIDFieldRSID.getData());
		stream_.println("m_ownerTrusteeFieldRSID\t" + m_ownerTrusteeFieldRSID.getData());
		stream_.println("m_securityPolicyFieldRSID\t" + m_securityPolicyFieldRSID.getData());
		stream_.println("m_securityType\t" + m_securityType.getData());
		stream_.println("m_defaultSecurityLevelFieldRSID\t" + m_defaultSecurityLevelFieldRSID.getData());
	}


	/**
	 *	Get the field value as a string.
	 *
	 *	@return the field value as a string
	 */
	public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException { return Property.stringValueOf( (Property)f_.get(o_) ); }


    /**
     * These fields are never reassigned. The setters use setData() or copy() on the existing
     * instance, so the objects inserted by initialize() remain the ones the getters return.
     */
    private LongProperty m_uniqueFieldRSID = new LongProperty();
    private LongProperty m_tableRSID = new LongProperty();
    private LongProperty m_enabledFieldRSID = new LongProperty();
    private LongProperty m_createdTimeFieldRSID = new LongProperty();
    private LongProperty m_modifiedTimeFieldRSID = new LongProperty();
    private LongProperty m_workspaceFieldRSID = new LongProperty();
    private LongProperty m_metadataIDFieldRSID = new LongProperty();
    private LongProperty m_ownerTrusteeFieldRSID = new LongProperty();
    private LongProperty m_securityPolicyFieldRSID = new LongProperty();
    /**
     * Held in int range, unlike the long RSID properties around it.
     */
    private IntProperty m_securityType = new IntProperty();
    private LongProperty m_defaultSecurityLevelFieldRSID = new LongProperty();


	/**
	 * These are compile-time String constants, so callers take a copy of the value when they
	 * compile. Changing a value means recompiling every user. Only the string value matters, not
	 * the constant's name: MDATABLE_LAST_CHANGE holds "MODIFIED_TIME".
	 */
	public static final String MDATABLESID_SID = "SID";
	public static final String MDATABLE_ENABLED = "IS_ENABLED";
	public static final String MDATABLE_CREATED_TIME = "CREATED_TIME";
	public static final String MDATABLE_LAST_CHANGE = "MODIFIED_TIME";
	public static final String MDATABLE_WORKSPACE = "WORKSPACE_RSID";
	public static final String MDATABLE_SECURITY_POLICY = "SECURITY_POLICY_RSID";
	public static final String MDATABLE_OWNER_TRUSTEE_RSID = "OWNER_TRUSTEE_RSID";
	public static final String MDATABLE_METADATA_ID = "METADATA_ID";
	public static final String MDATABLE_DEFAULT_SECURITY_LEVEL = "DEFAULT_SECURITY_LEVEL";

}
