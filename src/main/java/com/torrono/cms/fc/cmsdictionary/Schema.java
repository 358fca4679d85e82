package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.dbdictionary.Dictionary;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.dbdictionary.DictionaryVersion;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * This class is the central repository for all schema definitions. The
 * individual base schema templates are loaded into the dictionary one by one.
 */
public class Schema {
	/**
	 * This class is used by other classes in creating table definitions
	 */
	public static class TableEntry {
		/**
		 * Internal table id
		 */
		public Long nKey;
		/**
		 * Table name
		 */
		public String strName;
		/**
		 * Table access type
		 */
		public int accessType;
		
		/**
		 * Constructor
		 * @param nKey_	The table internal ID
		 * @param strName_	The table name
		 * @param accType_	The table access type
		 */
		public TableEntry(Long nKey_, String strName_, int accType_) {
			nKey = nKey_;
			strName = strName_;
			accessType = accType_;
		}
	}

	/**
	 * This class is used by other classes in creating column definitions.
	 */
	public static class ColumnEntry {
		/**
		 * The key of the table to which this column belongs to
		 */
		public Long nTableKey;
		/**
		 * The column's key
		 */
		public Long nFieldKey;
		/**
		 * The column name.
		 */
		public String strName;
		/**
		 * The description of the column.
		 */
		public String strDescription;
		/**
		 * A flag indicating whether this column is enabled
		 */
		public boolean bIsEnabled;
		/**
		 * The column's data type.
		 */
		public int nFieldType;
		/**
		 * The column's length.
		 */
		public int nFieldLength;
		/**
		 * A flag indicating whether this column allows multiple values
		 */
		public boolean bIsMultiValued;
		/**
		 * A flag indicating whether a null value is allowed.
		 */
		public boolean bIsNullable;
		/**
		 * The access type of the column.
		 */
		public int nAccessType;
		/**
		 * An integer sequence number.
		 */
		public int nSequenceNumber;
		/**
		 * Constructor
		 * @param nTableKey_	The table key to which this column belongs 
		 * @param nFieldKey_	The column key
		 * @param strName_		The column name.
		 * @param nFieldType_	The data type of the column.
		 * @param nFieldLength_	The column length.
		 * @param bIsNullable_	A flag indicating whether a null value is allowed
		 * @param nAccessType_	The column access type
		 * @param nSequenceNumber_	An integer sequence number
		 */
		public ColumnEntry(Long nTableKey_, Long nFieldKey_, String strName_,
			int nFieldType_, int nFieldLength_, boolean bIsNullable_,
			int nAccessType_, int nSequenceNumber_) {
			// strDescription, bIsEnabled and bIsMultiValued are not set here, so they keep their
			// defaults of null and false. Loading takes the multi-value flag from the attribute
			// map instead.
			nTableKey = nTableKey_;
			nFieldKey = nFieldKey_;
			strName = strName_;
			nFieldType = nFieldType_;
			nFieldLength = nFieldLength_;
			bIsNullable = bIsNullable_;
			nAccessType = nAccessType_;
			nSequenceNumber = nSequenceNumber_;
		}
	}
	
	/**
	 * This class is used by other classes in creating index definitions.
	 */	
	public static class IndexEntry {
		/**
		 * The table to which this index belongs to.
		 */
		public Long nTableKey;
		/**
		 * The type of the index.
		 */
		public int nIndexType;
		/**
		 * The index name.
		 */
		public String strName;
		/**
		 * An array of column names that comprise this index.
		 */
		public String []	astrFieldNames;
		/**
		 * The table name
		 */
		public String strTableName;
		
		/**
		 * Constructor
		 * @param nTableKey_	The key of the table to which this index belongs
		 * @param nIndexType_	The index type
		 * @param strName_		The index name
		 * @param astrFieldNames_	An array of column names that compose it
		 */
		public IndexEntry(Long nTableKey_, int nIndexType_, String strName_, String []astrFieldNames_) {
			// strTableName is not set here and stays null. The field name array is kept by
			// reference, not copied.
			nTableKey	= nTableKey_;
			nIndexType	= nIndexType_;
			strName		= strName_;
			astrFieldNames	= astrFieldNames_;
		}
	}

	/**
	 * This class is used by other classes to create foreign key definitions
	 */	
	public static class ForeignKeyEntry {
		/**
		 * The foreign key name
		 */
		public String strName;
		/**
		 * The foreign key table
		 */
		public String strForeignTableName;
		/**
		 * The primary table
		 */
		public String strPrimaryTableName;
		/**
		 * An array of foreign key field names
		 */
		public String [] astrForeignFieldNames;
		/**
		 * An array of primary field names
		 */
		public String [] astrPrimaryFieldNames;
		
		/**
		 * Constructor
		 * @param strName_	The foreign key's name
		 * @param strForeignTableName_	The table name of the foreign table
		 * @param strPrimaryTableName_	The table name of the primary key table
		 * @param astrForeignFieldNames_	An array of foreign table field names
		 * @param astrPrimaryFieldNames_	An array of primary key table field names 
		 */
		public ForeignKeyEntry(String strName_, String strForeignTableName_, String strPrimaryTableName_, 
		    String [] astrForeignFieldNames_, String [] astrPrimaryFieldNames_) {
			// The field name arrays are kept by reference, not copied.
			strName			= strName_;
			strForeignTableName	= strForeignTableName_;
			strPrimaryTableName	= strPrimaryTableName_;
			astrForeignFieldNames	= astrForeignFieldNames_;
			astrPrimaryFieldNames	= astrPrimaryFieldNames_;
		}
	}
	
	/**
	 * These are per-field overrides, matched to a column by m_nKey when columns are loaded. They
	 * supply the string storage type, access type, multi-value flag and inheritable flag.
	 */
	static public class FieldAttributeEntry {
		long 	m_nKey;
		int	m_nAccessType;
		int		m_nStringStorageType;
		boolean		m_bMultiValue;
		boolean m_bInheritable;
		
		public FieldAttributeEntry(long nKey_, int nAccessType_, int nStringStorageType_,
			boolean bMultiValue_, boolean bInheritable_) {
			m_nKey = nKey_;
			m_nAccessType =  nAccessType_;
			m_nStringStorageType = nStringStorageType_;
			m_bMultiValue = bMultiValue_;
			m_bInheritable = bInheritable_;
		}
	}
	
	/**
	 * This method serves as the table definition repository by invoking all individual
	 * schema definition classes.
	 * @param dictionary_ The database dictionary.
	 * @see com.torrono.cms.fc.cmsdictionary.CMSDictionary
	 */
	public static void loadDictionary(CMSDictionary dictionary_) {
		// Load order matters. Reserved words come first, and the base namespace is opened before
		// anything is added to it. 202 must load before 3.1 and 4.0, because those look up 202
		// tables and fields by SID. The namespace is protected again at the end.
		Assert.checkObject(dictionary_);
		loadReservedWords();
		unprotectBaseNamespace(dictionary_);
		createBaseVersion(dictionary_);
		Map mapAttributes = getCustomAttributes();
		load202Dictionary(dictionary_, mapAttributes);
		load30Dictionary(dictionary_, mapAttributes);
		load31Dictionary(dictionary_, mapAttributes);
		load40Dictionary(dictionary_, mapAttributes);		
		protectBaseNamespace(dictionary_);
	}

	/**
	 * Loads the 3.1 and 4.0 base schema definitions if they are not present yet.
	 * @param dictionary_ The database dictionary.
	 */
	static public void loadBaseDictionaries(CMSDictionary dictionary_) {
		// Reserved words and the base version are not set up here. The 202 tables must already be
		// present, because the 3.1 load asserts on its multi-valued tables.
		Assert.checkObject(dictionary_);
		unprotectBaseNamespace(dictionary_);
		
		Map mapAttributes = getCustomAttributes();
		load31Dictionary(dictionary_, mapAttributes);
		load40Dictionary(dictionary_, mapAttributes);
		protectBaseNamespace(dictionary_);
	}

	static private void load31Dictionary(CMSDictionary dictionary_, Map mapAttributes) {
		// Skip if the 3.1 base has already been loaded.
		if (dictionary_.findTableBySID(SchemaDefines31.ms_aTables31[0].nKey) != null)
			return;
		// New base-namespace SIDs are drawn from the negative range only while this block loads.
		// Each block sets its own starting value, and the flag is cleared before a normal return.
		dictionary_.setUseNegativeSIDsForBaseNamespace(true);
		dictionary_.setNextNegativeSID(4294966124L);
		// create the MV tables for DOC_VERSION and WKS_WORKSPACE first
		DictionaryTable mvDocVersionTable = dictionary_.addMultiValuedTableIfNeeded(dictionary_
			.findTableBySID(SchemaDefines202.DOC_VERSION_KEY));
		Assert.checkObject(mvDocVersionTable);
		DictionaryTable mvWorkspaceTable = dictionary_.addMultiValuedTableIfNeeded(dictionary_
			.findTableBySID(SchemaDefines202.WKS_WORKSPACE_KEY));
		Assert.checkObject(mvWorkspaceTable);

		TableEntry [] tabs = SchemaDefines31.ms_aTables31;
		ColumnEntry [] cols = SchemaDefines31.ms_aColumns31;
		IndexEntry [] indxs = SchemaDefines31.ms_aIndexes31;
		ForeignKeyEntry [] fkeys = SchemaDefines31.ms_aForeignKeys31;
		loadTables(dictionary_, tabs);
		loadColumnsIndexesAndForeignKeys(dictionary_, cols, indxs, fkeys, mapAttributes);
		load31CustomEntries(dictionary_);
		dictionary_.setUseNegativeSIDsForBaseNamespace(false);
	}

	static private void load40Dictionary(CMSDictionary dictionary_, Map mapAttributes) {
		// Skip if the 4.0 base has already been loaded.
		if (dictionary_.findTableBySID(SchemaDefines40.ms_aTables40[0].nKey) != null)
			return;
		dictionary_.setUseNegativeSIDsForBaseNamespace(true);
		dictionary_.setNextNegativeSID(4294964143L);

		TableEntry [] tabs = SchemaDefines40.ms_aTables40;
		ColumnEntry [] cols = SchemaDefines40.ms_aColumns40;
		IndexEntry [] indxs = SchemaDefines40.ms_aIndexes40;
		ForeignKeyEntry [] fkeys = SchemaDefines40.ms_aForeignKeys40;
		loadTables(dictionary_, tabs);
		loadColumnsIndexesAndForeignKeys(dictionary_, cols, indxs, fkeys, mapAttributes);
		load40CustomEntries(dictionary_);
		dictionary_.setUseNegativeSIDsForBaseNamespace(false);
	}

	static private void load40CustomEntries(CMSDictionary dictionary_) {
		createMDASYSAction(dictionary_);
		createNotificationForeignKeys(dictionary_);
	}

	static private void createMDASYSAction(CMSDictionary dictionary_) {
		DictionaryName mdaSYSActionName = new DictionaryName(0, "SYS_ACTION");
		CMSMetadataTable mdaRMAction = new CMSMetadataTable(mdaSYSActionName, "SYS log Actions");

		mdaRMAction.setTableRSID(SchemaDefines40.MDA_SYS_ACTION_KEY.longValue());
		mdaRMAction.setUniqueFieldRSID(SchemaDefines40.MDA_SYS_ACTION$SID_KEY.longValue());
		mdaRMAction.setEnabledFieldRSID(SchemaDefines40.MDA_SYS_ACTION$IS_ENABLED_KEY.longValue());
		mdaRMAction.setModifiedTimeFieldRSID(SchemaDefines40.MDA_SYS_ACTION$MODIFIED_TIME_KEY.longValue());
		mdaRMAction.setCreatedTimeFieldRSID(SchemaDefines40.MDA_SYS_ACTION$CREATED_TIME_KEY.longValue());
		mdaRMAction.setMetadataIDFieldRSID(SchemaDefines40.MDA_SYS_ACTION$METADATA_ID_KEY.longValue());
		// A return code of 1 counts as success. The metadata table is added before the validation
		// that refers to its table and field RSIDs.
		int rc = dictionary_.addMetadataTable(mdaRMAction);
		Assert.check(1 == rc);

		DictionaryName actionValidationName = new DictionaryName(0, "ACTION");
		CMSMetadataValidation actionValidation = new CMSMetadataValidation(actionValidationName, "Action Validation");

		actionValidation.setMdaEnabledFieldRSID(SchemaDefines40.MDA_SYS_ACTION$IS_ENABLED_KEY.longValue());
		actionValidation.setMdaTableRSID(SchemaDefines40.MDA_SYS_ACTION_KEY.longValue());
		actionValidation.setMdaUniqueFieldRSID(SchemaDefines40.MDA_SYS_ACTION$SID_KEY.longValue());
		actionValidation.setValidatedFieldRSID(SchemaDefines40.SYS_AUDIT_LOG$ACTION_RSID_KEY.longValue());
		actionValidation.setValidatedTableRSID(SchemaDefines40.SYS_AUDIT_LOG_KEY.longValue());
		rc = dictionary_.addMetadataType(actionValidation);
		Assert.check(1 == rc);
	}

	static private void createNotificationForeignKeys(CMSDictionary dictionary_) {
		// Without the notification event table, none of these relations can be built, so nothing
		// is added.
		if (dictionary_.findTableBySID(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT_KEY) == null)
			return;
			
		/**
		 * Event Actor
		 */
		DictionaryName fkActorTrustee = new DictionaryName(0, "FK_CON_EVENT_ACTOR_TRUSTEE");
		Vector fkActorTrusteePrimaryKeys = new Vector();
		fkActorTrusteePrimaryKeys.add(SchemaDefines202.DIT_TRUSTEE$SID_KEY);
		Vector fkActorTrusteeForeignKeys = new Vector();
		fkActorTrusteeForeignKeys.add(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$EVENT_ACTOR_RSID_KEY);
		int rc = dictionary_.addRelation(fkActorTrustee, fkActorTrusteePrimaryKeys, fkActorTrusteeForeignKeys);
		Assert.check(1 == rc);

		/**
		 * Event Recipient
		 */
		DictionaryName fkRecipientTrustee = new DictionaryName(0, "FK_CON_EVENT_RECIPIENT_TRUSTEE");
		Vector fkRecipientTrusteePrimaryKeys = new Vector();
		fkRecipientTrusteePrimaryKeys.add(SchemaDefines202.DIT_TRUSTEE$SID_KEY);
		Vector fkRecipientTrusteeForeignKeys = new Vector();

		// The recipient column is multi-valued, so the relation uses the SID of its multi-valued
		// field. The actor and type relations use the field keys directly.
		DictionaryField recipientTrusteeM = dictionary_
			.getMVField(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$RECIPIENT_RSID_KEY);
		fkRecipientTrusteeForeignKeys.add(new Long(recipientTrusteeM.getSID()));
		rc = dictionary_.addRelation(fkRecipientTrustee, fkRecipientTrusteePrimaryKeys,
			fkRecipientTrusteeForeignKeys);
		Assert.check(1 == rc);
		/**
		 * Event Type
		 */
		DictionaryName fkAction = new DictionaryName(0, "FK_CON_EVENT_ACTION");
		Vector fkActionPrimaryKeys = new Vector();
		fkActionPrimaryKeys.add(SchemaDefinesWorkteam.MDA_NOTIFICATION_EVENT_TYPE$SID_KEY);
		Vector fkActionForeignKeys = new Vector();
		fkActionForeignKeys.add(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$EVENT_TYPE_RSID_KEY);
		rc = dictionary_.addRelation(fkAction, fkActionPrimaryKeys, fkActionForeignKeys);
		Assert.check(1 == rc);
	}

	static private void load31CustomEntries(CMSDictionary dictionary_) {
		createMDAVersionLabel(dictionary_);
	}

	static private void createMDAVersionLabel(CMSDictionary dictionary_) {
		DictionaryName mdaVersionLabelName = new DictionaryName(0, "VERSION_LABEL");
		CMSMetadataTable mdaVersionLabel = new CMSMetadataTable(mdaVersionLabelName, "Version labels");

		mdaVersionLabel.setTableRSID(SchemaDefines31.MDA_VERSION_LABEL_KEY.longValue());
		mdaVersionLabel.setUniqueFieldRSID(SchemaDefines31.MDA_VERSION_LABEL$SID_KEY.longValue());
		mdaVersionLabel.setEnabledFieldRSID(SchemaDefines31.MDA_VERSION_LABEL$IS_ENABLED_KEY.longValue());
		mdaVersionLabel.setModifiedTimeFieldRSID(SchemaDefines31.MDA_VERSION_LABEL$MODIFIED_TIME_KEY.longValue());
		mdaVersionLabel.setCreatedTimeFieldRSID(SchemaDefines31.MDA_VERSION_LABEL$CREATED_TIME_KEY.longValue());
		mdaVersionLabel.setWorkspaceFieldRSID(SchemaDefines31.MDA_VERSION_LABEL$WORKSPACE_RSID_KEY.longValue());
		dictionary_.addMetadataTable(mdaVersionLabel);
	}

	static private void load30Dictionary(CMSDictionary dictionary_, Map mapAttributes) {
		// Unlike the 3.1 and 4.0 loads, this one has no check for tables that are already present.
		dictionary_.setUseNegativeSIDsForBaseNamespace(true);
		dictionary_.setNextNegativeSID(4294966292L);
		
		TableEntry [] tabs = SchemaDefines30.ms_aTables30;
		ColumnEntry [] cols = SchemaDefines30.ms_aColumns30;
		IndexEntry [] indxs = SchemaDefines30.ms_aIndexes30;
		ForeignKeyEntry [] fkeys = SchemaDefines30.ms_aForeignKeys30;
		loadTables(dictionary_, tabs);
		loadColumnsIndexesAndForeignKeys(dictionary_, cols, indxs, fkeys, mapAttributes);
		dictionary_.setUseNegativeSIDsForBaseNamespace(false);
	}

	static private void load202Dictionary(CMSDictionary dictionary_, Map mapAttributes) {
		TableEntry [] tabs = SchemaDefines202.ms_aTables;
		ColumnEntry [] cols = SchemaDefines202.ms_aColumns;
		IndexEntry [] indxs = SchemaDefines202.ms_aIndexes;
		ForeignKeyEntry [] fkeys = SchemaDefines202.ms_aFKeys;
		loadTables(dictionary_, tabs);
		loadColumnsIndexesAndForeignKeys(dictionary_, cols, indxs, fkeys, mapAttributes);
		load202CustomEntries(dictionary_);
	}

	static private Map getCustomAttributes() {
		Map mapAttributes = new HashMap();
		
		// If two entries share a key, the later one replaces the earlier in the map.
		for (int i=0; i < CMSDictionaryAttributes.ms_aFieldEntries.length; i++) {
			FieldAttributeEntry fieldAttribute = CMSDictionaryAttributes.ms_aFieldEntries[i];
			mapAttributes.put(new Long(fieldAttribute.m_nKey), fieldAttribute);
		}
		
		return mapAttributes;
	}

	static private void protectBaseNamespace(CMSDictionary dictionary_) {
		dictionary_.protectNamespace(0, true);
	}

	static private void unprotectBaseNamespace(CMSDictionary dictionary_) {
		dictionary_.protectNamespace(0, false);
		// Loading relies on the namespace really being open, so a failure here stops the load
		// before any addition.
		Assert.check(!(dictionary_.isNamespaceProtected(0)), "protectNamespace failed");
	}

	static private void createBaseVersion(CMSDictionary dictionary_) {
		// create a new version with from and to timestamps as 0 and 0
		int lastSID = (int) (SchemaDefines202.LAST_TABLE_KEY * 1000L);
		dictionary_.addVersion(new DictionaryVersion("Base Schema", "", 0, 0, lastSID));
	}

	/**
	 * Creates any custom definition
	 * @param dictionary_
	 */
	static private void load202CustomEntries(CMSDictionary dictionary_) {

		/*
		 * DOC_Document multi-value library
		 */
		// first create the mv table
		DictionaryTable mvDocTable = dictionary_.addMultiValuedTableIfNeeded(dictionary_
			.findTableBySID(SchemaDefines202.DOC_DOCUMENT_KEY));
		Assert.checkObject(mvDocTable);

		Vector vPrimaryFieldIDs = new Vector();
		vPrimaryFieldIDs.addElement(SchemaDefines202.SYS_LIBRARY$NAME_KEY);

		Vector vForeignFieldIDs = new Vector();
		// The library list is multi-valued, so the foreign side of the relation is its
		// multi-valued field rather than the original column.
		DictionaryField field = dictionary_.findFieldBySID(SchemaDefines202.DIT_TRUSTEE$ACCESSIBLE_LIBRARY_LIST_KEY);
		field = dictionary_.getMVField(field);
		vForeignFieldIDs.addElement(new Long(field.getSID()));
		DictionaryName dnFK = new DictionaryName(0, "FK_LIBRARY_LIST");
		int dictReturnCode = dictionary_.addRelation(dnFK, vPrimaryFieldIDs, vForeignFieldIDs);
		Assert.check((dictReturnCode == 1));

		DictionaryField accessibleLibraryListM = dictionary_
			.findFieldBySID(SchemaDefines202.DIT_TRUSTEE$ACCESSIBLE_LIBRARY_LIST_KEY);
		accessibleLibraryListM = dictionary_.getMVField(accessibleLibraryListM);
		// The index is placed on the table that owns the multi-valued field, not on the trustee
		// table itself.
		DictionaryTable ditTrusteeM = accessibleLibraryListM.getTable();
		Vector vFieldSIDs = new Vector();
		vFieldSIDs.add(new Long(accessibleLibraryListM.getSID()));
		ditTrusteeM.addIndex(new DictionaryName(0, "IX_ACCESSIBLE_LIBRARY_LIST"), 3,
			vFieldSIDs);

	}

	static private void loadForeignKeys(CMSDictionary dictionary_, ForeignKeyEntry [] fkeys) {
		int nFKeyNum;

		// The loop stops at a null entry or an entry with a null name. Field lists may also end
		// early with a null name.
		for (nFKeyNum = 0; (fkeys[nFKeyNum] != null) && (fkeys[nFKeyNum].strName != null); nFKeyNum++) {

			DictionaryTable primaryTable = dictionary_.findTableByName(new DictionaryName(0,
				fkeys[nFKeyNum].strPrimaryTableName));
			Assert.checkObject(primaryTable);

			DictionaryTable foreignTable = dictionary_.findTableByName(new DictionaryName(0,
				fkeys[nFKeyNum].strForeignTableName));
			Assert.checkObject(foreignTable);

			// Field SIDs are collected in the order the names are listed, and addRelation receives
			// them in that order.
			Vector vPrimaryFieldIDs = new Vector();
			// first we load the primary fields
			for (int i = 0; (i < fkeys[nFKeyNum].astrPrimaryFieldNames.length) &&
				(fkeys[nFKeyNum].astrPrimaryFieldNames[i] != null); i++) {
				DictionaryField primaryField = primaryTable
					.findFieldByNameInTableNamespace(fkeys[nFKeyNum].astrPrimaryFieldNames[i]);
				Assert.checkObject(primaryField);
				vPrimaryFieldIDs.addElement(new Long(primaryField.getSID()));
			}

			// now add the foreign keys
			Vector vForeignFieldIDs = new Vector();
			for (int i = 0; (i < fkeys[nFKeyNum].astrForeignFieldNames.length) &&
				(fkeys[nFKeyNum].astrForeignFieldNames[i] != null); i++) {
				DictionaryField foreignField = foreignTable
					.findFieldByNameInTableNamespace(fkeys[nFKeyNum].astrForeignFieldNames[i]);
				Assert.checkObject(foreignField);
				vForeignFieldIDs.addElement(new Long(foreignField.getSID()));

			}

			int dictReturnCode = dictionary_.addRelation(new DictionaryName(0, fkeys[nFKeyNum].strName),
				vPrimaryFieldIDs, vForeignFieldIDs);
			Assert.check((dictReturnCode == 1));
		}
	}

	static private void loadIndexes(CMSDictionary dictionary_, IndexEntry [] indxs) {
		DictionaryTable table;
		Vector alFieldIDs;
		DictionaryField field;
		int i;

		// The loop stops at a null entry or a zero table key. Inside it, field names are read up
		// to the array length or the first null name.
		for (int nIndexNum = 0; (indxs[nIndexNum] != null) && (indxs[nIndexNum].nTableKey.longValue() != 0); nIndexNum++) {
			table = dictionary_.findTableBySID(indxs[nIndexNum].nTableKey);
			Assert.checkObject(table);
			alFieldIDs = new Vector();

			for (i = 0; (i < indxs[nIndexNum].astrFieldNames.length) && (indxs[nIndexNum].astrFieldNames[i] != null); i++) {
				field = table.findFieldByNameInTableNamespace(indxs[nIndexNum].astrFieldNames[i]);
				Assert.checkObject(field);
				alFieldIDs.addElement(new Long(field.getSID()));
			}

			int tableReturnCode = table.addIndex(new DictionaryName(0, indxs[nIndexNum].strName),
				indxs[nIndexNum].nIndexType, alFieldIDs);
			Assert.check((tableReturnCode == 1));
		}
	}

	static private void loadTables(CMSDictionary dictionary_, TableEntry [] tabs) {
		DictionaryTable table = null;
		int tableReturnCode;

		// The loop stops at a null entry or a zero key, so table arrays need one of these as a
		// terminator.
		for (int nTableNum = 0; (tabs[nTableNum] != null) && (tabs[nTableNum].nKey.longValue() != 0); nTableNum++) {
			table = new DictionaryTable(new DictionaryName(0, tabs[nTableNum].strName), "");
			Assert.checkObject(table);

			// Only tables whose names begin with "SCH" are marked as dictionary tables, and the
			// match is case-sensitive.
			boolean bIsDictionaryTable = tabs[nTableNum].strName.startsWith("SCH");
			table.setIsDictionaryTable(bIsDictionaryTable);

			table.setAccessType(tabs[nTableNum].accessType);

			// The table is registered under the fixed key from its entry. A return code other than
			// 1 stops the load.
			tableReturnCode = dictionary_.addTableFromDB(tabs[nTableNum].nKey, table);
			Assert.check((tableReturnCode == 1));
		}
	}

	static private void loadColumnsIndexesAndForeignKeys(CMSDictionary dictionary_,
		ColumnEntry [] cols, IndexEntry [] idxs, ForeignKeyEntry [] fkeys, Map mapAttributes) {
		DictionaryTable table;
		DictionaryField field = null;
		int tableReturnCode;
		List lstMVFields = new Vector();
		List lstInheritableFields = new Vector();
		
		// Load the columns
		for (int nColNum = 0; (cols[nColNum] != null) && (cols[nColNum].nTableKey.longValue() != 0); nColNum++) {
			table = dictionary_.findTableBySID(cols[nColNum].nTableKey);
			Assert.checkObject(table);
			// This is the default string storage type used when no attribute entry exists for the
			// column.
			int nStringStorageType = 3;
			boolean bMultiValue = false;
			boolean bInheritable = false;
			int nAccessType = cols[nColNum].nAccessType;
			
			// The attribute map is keyed by Long field key, so nFieldKey must be a Long with the
			// same value. A matching entry overrides the defaults and also replaces the column's
			// own access type.
			FieldAttributeEntry fieldAttribute = (FieldAttributeEntry)mapAttributes.get(cols[nColNum].nFieldKey);
			if (fieldAttribute != null) {
				nStringStorageType = fieldAttribute.m_nStringStorageType;
				bMultiValue = fieldAttribute.m_bMultiValue;
				nAccessType = fieldAttribute.m_nAccessType;
				bInheritable = fieldAttribute.m_bInheritable;
			}
			
			field = new DictionaryField(new DictionaryName(0, cols[nColNum].strName), "",
				cols[nColNum].nFieldType, cols[nColNum].nFieldLength,
				nStringStorageType, bMultiValue,
				cols[nColNum].bIsNullable, nAccessType,
				cols[nColNum].nSequenceNumber, bInheritable);
			Assert.checkObject(field);
			
			// Deferred fields carry their own table SID and field SID, because the later passes
			// find the owning table again from the field alone.
			if (bInheritable)
			{
				field.setTableSID(table.getSID());
				field.setSID(cols[nColNum].nFieldKey);
				lstInheritableFields.add(field);
			}
			
			if (bMultiValue)
			{
				field.setTableSID(table.getSID());
				field.setSID(cols[nColNum].nFieldKey);
				lstMVFields.add(field);
			}

			// Only fields that are neither inheritable nor multi-valued are added to their table
			// right away. The others are held back and added in the passes below, after the table
			// SID and field SID have been set on them. A field that is both inheritable and
			// multi-valued goes into both lists.
			if ((bInheritable == false) && (bMultiValue == false))
			{
				tableReturnCode = table.addFieldFromDB(cols[nColNum].nFieldKey, field);
				Assert.check((tableReturnCode == 1));
			}
		}

		// Single-valued inheritable fields are added once all columns are loaded
		for (Iterator it = lstInheritableFields.iterator(); it.hasNext();)
		{
			field = (DictionaryField)it.next();
				// if the inheritable field is MV, then wait until it gets copied (addMV...()) and
				// have the ADI method to set it instead.
			if (field.getIsMultiValued() == false)
			{
				table = dictionary_.findTableBySID(field.getTableSIDProperty().getLongObject());
				tableReturnCode = dictionary_.addInheritableField(table, field, field.getSID());
				Assert.check((tableReturnCode == 1));
			}
		}
			
		// Load the indexes
		loadIndexes(dictionary_, idxs);

		// Load the foreign keys
		if (fkeys != null)
			loadForeignKeys(dictionary_, fkeys);

		// Multi-valued fields are added only after this batch's indexes and foreign keys have been
		// loaded. Their inheritable counterparts must come after this pass, as the next loop
		// notes.
		for (Iterator it = lstMVFields.iterator(); it.hasNext();)
		{
			field = (DictionaryField)it.next();
			table = dictionary_.findTableBySID(field.getTableSIDProperty().getLongObject());
				tableReturnCode = dictionary_.addMultiValuedField(table,  field, field.getSID());
			Assert.check((tableReturnCode == 1));
		}
		
		// Multi-valued inheritable fields are added after their MV fields exist
		for (Iterator it = lstInheritableFields.iterator(); it.hasNext();)
		{
			field = (DictionaryField)it.next();
			if (field.getIsMultiValued())
			{
				table = dictionary_.findTableBySID(field.getTableSIDProperty().getLongObject());
				tableReturnCode = dictionary_.addInheritableField(table, field, field.getSID());
				Assert.check((tableReturnCode == 1));
			}
		}
	}

	static private volatile boolean ms_bLoadedReservedWords = false;
	static private Object ms_reservedWordLock = new Object();
	/**
	 * This method adds the reserved words to the list held by Dictionary.
	 */
	static public void loadReservedWords() {
		// The unsynchronized check skips the lock once loading is done. The check inside the lock
		// keeps two threads from both adding the words.
		if (ms_bLoadedReservedWords)
			return;
		synchronized (ms_reservedWordLock) {
			if (ms_bLoadedReservedWords)
				return;
				
			// The reserved word array must end with a null entry.
			for (int nResWord = 0; SchemaDefines202.ms_aReservedWords[nResWord] != null; nResWord++) 
				Dictionary.addReservedWord(SchemaDefines202.ms_aReservedWords[nResWord]);
			ms_bLoadedReservedWords = true;
		}
	}
}
