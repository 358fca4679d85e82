/*
 * STAND-IN for the CMS server (see CmsServer): the records management extensions of the base
 * schema. SchemaDefines40BaseExtensions gives their keys only (no table or column entries), so the
 * stand-in adds them to its dictionary itself, under those keys: the metadata types
 * BASE::RETENTION_RULE and BASE::LEGAL_HOLD (tables MDA_RETENTION_RULE, MDA_LEGAL_HOLD) and the
 * RETENTION_RULE_RSID / LEGAL_HOLD_RSID columns of DOC_DOCUMENT, DOC_VERSION and WKS_WORKSPACE,
 * validated by those two metadata types (so the client reads the rule and the hold they name).
 * It also adds DOC_VERSION's FORMAT_RSID (the version's application format), a base column of a
 * newer schema than the shipped one that the API sets on every version, validated by the
 * BASE::APP_FORMAT metadata (loadVersionFormat, once that type exists: LibraryMetadataSchema),
 * DOC_VERSION's LABELS_RSID (validated by BASE::VERSION_LABEL), and the metadata type of the trustee table (BASE::DIT_TRUSTEE) that reading such a value names.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataValidation;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40BaseExtensions;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;

import java.util.Vector;

final class RmSchema
{
	private static final int BASE = 0;

	private RmSchema()
	{
	}

	/** Adds the records management tables and columns to a dictionary that holds the base schema. */
	static void load(CMSDictionary dictionary_)
	{
		boolean wasProtected = dictionary_.isNamespaceProtected(BASE);
		dictionary_.protectNamespace(BASE, false);
		// SIDs of the base namespace's own additions (indexes, metadata types) continue the
		// negative sequence that Schema.loadDictionary left off at.
		dictionary_.setUseNegativeSIDsForBaseNamespace(true);
		DictionaryTable rule = table(dictionary_, SchemaDefines40BaseExtensions.MDA_RETENTION_RULE_KEY,
			"MDA_RETENTION_RULE", new Object[] {
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$SID_KEY, "SID:I",
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$IS_ENABLED_KEY, "IS_ENABLED:B",
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$MODIFIED_TIME_KEY, "MODIFIED_TIME:D",
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$CREATED_TIME_KEY, "CREATED_TIME:D",
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$NAME_KEY, "NAME:S",
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$DESCRIPTION_KEY, "DESCRIPTION:S",
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$INSTRUCTIONS_KEY, "INSTRUCTIONS:S",
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$IS_CUSTOM_KEY, "IS_CUSTOM:B",
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$DURATION_KEY, "DURATION:I",
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$DURATION_UNIT_KEY, "DURATION_UNIT:S",
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$COMPUTE_FROM_FIELD_KEY, "COMPUTE_FROM_FIELD:S",
				SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$METADATA_ID_KEY, "METADATA_ID:S" });
		metadataType(dictionary_, "RETENTION_RULE", rule, SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$SID_KEY,
			SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$IS_ENABLED_KEY,
			SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$MODIFIED_TIME_KEY,
			SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$CREATED_TIME_KEY,
			SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$METADATA_ID_KEY);
		DictionaryTable hold = table(dictionary_, SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD_KEY,
			"MDA_LEGAL_HOLD", new Object[] {
				SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$SID_KEY, "SID:I",
				SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$IS_ENABLED_KEY, "IS_ENABLED:B",
				SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$MODIFIED_TIME_KEY, "MODIFIED_TIME:D",
				SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$CREATED_TIME_KEY, "CREATED_TIME:D",
				SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$NAME_KEY, "NAME:S",
				SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$DESCRIPTION_KEY, "DESCRIPTION:S",
				SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$INSTRUCTIONS_KEY, "INSTRUCTIONS:S",
				SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$METADATA_ID_KEY, "METADATA_ID:S" });
		metadataType(dictionary_, "LEGAL_HOLD", hold, SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$SID_KEY,
			SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$IS_ENABLED_KEY,
			SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$MODIFIED_TIME_KEY,
			SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$CREATED_TIME_KEY,
			SchemaDefines40BaseExtensions.MDA_LEGAL_HOLD$METADATA_ID_KEY);
		fields(dictionary_.findTableBySID(SchemaDefines202.DOC_DOCUMENT_KEY), new Object[] {
			SchemaDefines40BaseExtensions.DOC_DOCUMENT$RETENTION_RULE_RSID_KEY, "RETENTION_RULE_RSID:I",
			SchemaDefines40BaseExtensions.DOC_DOCUMENT$LEGAL_HOLD_RSID_KEY, "LEGAL_HOLD_RSID:I" });
		fields(dictionary_.findTableBySID(SchemaDefines202.DOC_VERSION_KEY), new Object[] {
			SchemaDefines40BaseExtensions.DOC_VERSION$RETENTION_RULE_RSID_KEY, "RETENTION_RULE_RSID:I",
			SchemaDefines40BaseExtensions.DOC_VERSION$LEGAL_HOLD_RSID_KEY, "LEGAL_HOLD_RSID:I" });
		fields(dictionary_.findTableBySID(SchemaDefines202.WKS_WORKSPACE_KEY), new Object[] {
			SchemaDefines40BaseExtensions.WKS_WORKSPACE$RETENTION_RULE_RSID_KEY, "RETENTION_RULE_RSID:I",
			SchemaDefines40BaseExtensions.WKS_WORKSPACE$LEGAL_HOLD_RSID_KEY, "LEGAL_HOLD_RSID:I" });
		Long[] validated = { SchemaDefines202.DOC_DOCUMENT_KEY, SchemaDefines202.DOC_VERSION_KEY,
			SchemaDefines202.WKS_WORKSPACE_KEY };
		for (int i = 0; i < validated.length; i++)
		{
			validation(dictionary_, "RETENTION_RULE", "RETENTION_RULE validation", rule, validated[i].longValue());
			validation(dictionary_, "LEGAL_HOLD", "LEGAL_HOLD validation", hold, validated[i].longValue());
		}
		dictionary_.setUseNegativeSIDsForBaseNamespace(false);
		dictionary_.protectNamespace(BASE, wasProtected);
	}

	/** DOC_VERSION.FORMAT_RSID, validated by the BASE::APP_FORMAT metadata (table MDA_APP_FORMAT). */
	static void loadVersionFormat(CMSDictionary dictionary_)
	{
		DictionaryTable versions = dictionary_.findTableBySID(SchemaDefines202.DOC_VERSION_KEY);
		DictionaryTable formats = dictionary_.findTableByName(new DictionaryName(BASE, "MDA_APP_FORMAT"));
		if (versions.findFieldByName(new DictionaryName(BASE, "FORMAT_RSID")) != null || formats == null)
			return;
		boolean wasProtected = dictionary_.isNamespaceProtected(BASE);
		dictionary_.protectNamespace(BASE, false);
		dictionary_.setUseNegativeSIDsForBaseNamespace(true);
		// The validation named FORMAT makes its validated field FORMAT_RSID itself.
		// Reading any metadata validated value looks up the trustees' metadata type as well.
		if (dictionary_.findMetadataTableByName(new DictionaryName(BASE, "DIT_TRUSTEE")) == null)
		{
			CMSMetadataTable trustees = new CMSMetadataTable(new DictionaryName(BASE, "DIT_TRUSTEE"), "Trustees");
			trustees.setTableRSID(SchemaDefines202.DIT_TRUSTEE_KEY.longValue());
			trustees.setUniqueFieldRSID(SchemaDefines202.DIT_TRUSTEE$SID_KEY.longValue());
			trustees.setEnabledFieldRSID(SchemaDefines202.DIT_TRUSTEE$IS_ENABLED_KEY.longValue());
			trustees.setModifiedTimeFieldRSID(SchemaDefines202.DIT_TRUSTEE$MODIFIED_TIME_KEY.longValue());
			trustees.setCreatedTimeFieldRSID(SchemaDefines202.DIT_TRUSTEE$CREATED_TIME_KEY.longValue());
			check(dictionary_.addMetadataTable(trustees), "metadata type DIT_TRUSTEE");
		}
		validation(dictionary_, "FORMAT", "Version format validation", formats, versions.getSID());
		// LABELS_RSID, the version's labels, validated by BASE::VERSION_LABEL (its table from Schema).
		DictionaryTable labels = dictionary_.findTableByName(new DictionaryName(BASE, "MDA_VERSION_LABEL"));
		if (labels != null && versions.findFieldByName(new DictionaryName(BASE, "LABELS_RSID")) == null)
			validation(dictionary_, "LABELS", "Version label validation", labels, versions.getSID());
		dictionary_.setUseNegativeSIDsForBaseNamespace(false);
		dictionary_.protectNamespace(BASE, wasProtected);
	}

	/** Validates the table's <name_>_RSID column by the metadata table (its SID and IS_ENABLED). */
	private static void validation(CMSDictionary dictionary_, String name_, String description_,
		DictionaryTable metadata_, long validated_)
	{
		CMSMetadataValidation validation = new CMSMetadataValidation(new DictionaryName(BASE, name_), description_);
		validation.setMdaTableRSID(metadata_.getSID());
		validation.setMdaUniqueFieldRSID(metadata_.findFieldByName(new DictionaryName(BASE, "SID")).getSID());
		validation.setMdaEnabledFieldRSID(metadata_.findFieldByName(new DictionaryName(BASE, "IS_ENABLED")).getSID());
		validation.setValidatedTableRSID(validated_);
		check(dictionary_.addMetadataType(validation), "validation of " + name_ + "_RSID");
	}

	private static DictionaryTable table(CMSDictionary dictionary_, Long key_, String name_, Object[] fields_)
	{
		DictionaryTable table = dictionary_.findTableBySID(key_);
		if (table != null)
			return table;
		table = new DictionaryTable(new DictionaryName(BASE, name_), "");
		check(dictionary_.addTableFromDB(key_.longValue(), table), "table " + name_);
		fields(table, fields_);
		Vector key = new Vector(1);
		key.addElement(fields_[0]);
		check(table.addIndex(new DictionaryName(BASE, "PK_" + name_), 1, key), "key of " + name_);
		return table;
	}

	private static void metadataType(CMSDictionary dictionary_, String name_, DictionaryTable table_, Long sid_,
		Long enabled_, Long modified_, Long created_, Long metadataId_)
	{
		// A metadata table needs these indexes besides its key (CMSDictionary.addMetadataTable).
		index(table_, "IX_" + name_ + "_1", sid_, enabled_);
		index(table_, "IX_" + name_ + "_2", modified_, sid_);
		index(table_, "IX_" + name_ + "_3", created_, sid_);
		CMSMetadataTable type = new CMSMetadataTable(new DictionaryName(BASE, name_), name_);
		type.setTableRSID(table_.getSID());
		type.setUniqueFieldRSID(sid_.longValue());
		type.setEnabledFieldRSID(enabled_.longValue());
		type.setModifiedTimeFieldRSID(modified_.longValue());
		type.setCreatedTimeFieldRSID(created_.longValue());
		type.setMetadataIDFieldRSID(metadataId_.longValue());
		check(dictionary_.addMetadataTable(type), "metadata type " + name_);
	}

	private static void index(DictionaryTable table_, String name_, Long first_, Long second_)
	{
		Vector fields = new Vector(2);
		fields.addElement(first_);
		fields.addElement(second_);
		check(table_.addIndex(new DictionaryName(BASE, name_), 2, fields), "index " + name_);
	}

	/** Adds the (key, "NAME:T") pairs the table lacks; T is I int, B boolean, D time, S string. */
	private static void fields(DictionaryTable table_, Object[] fields_)
	{
		for (int i = 0; i < fields_.length; i += 2)
		{
			Long key = (Long) fields_[i];
			if (table_.findFieldBySID(key) != null)
				continue;
			String spec = (String) fields_[i + 1];
			String name = spec.substring(0, spec.indexOf(':'));
			char t = spec.charAt(spec.length() - 1);
			int type = t == 'I' ? DictionaryField.IntFieldType : t == 'B' ? DictionaryField.BooleanFieldType
				: t == 'D' ? DictionaryField.TimestampFieldType : DictionaryField.VariableStringFieldType;
			DictionaryField field = new DictionaryField(new DictionaryName(BASE, name), "", type,
				type == DictionaryField.VariableStringFieldType ? 255 : 0, 3, false, !name.equals("SID"), 1, 0, false);
			check(table_.addFieldFromDB(key.longValue(), field), "field " + name);
		}
	}

	private static void check(int rc_, String what_)
	{
		if (rc_ != 1)
			throw new IllegalStateException("cannot add " + what_ + " to the dictionary: " + rc_);
	}
}
