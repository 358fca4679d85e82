/*
 * STAND-IN for the CMS server (see CmsServer): the library metadata types of the base namespace
 * that the client names but whose keys the tree does not give (neither SchemaDefines202 nor the
 * base extensions list them): BASE::APP_FORMAT (application formats), BASE::LOCALE_STRING
 * (locale strings), BASE::DELIVERY_PRIORITY and BASE::DELIVERY_MODE (notification delivery), with
 * the properties ApplicationFormatImpl, LocaleStringImpl, DeliveryPriorityImpl and DeliveryModeImpl
 * read and write.
 * They are added to the stand-in's dictionary, which the dictionary numbers itself, so clients
 * receive them with the dictionary at logon.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;

import java.util.Vector;

final class LibraryMetadataSchema
{
	private static final int BASE = 0;

	/** type name, then its own properties ("NAME:T", T one of S string, I integer) */
	private static final String[][] TYPES = {
		{ "APP_FORMAT", "NAME:S", "DESCRIPTION:S", "EXTENSION:S" },
		{ "LOCALE_STRING", "LOCALE_CODE:S", "MESSAGE:S", "PARAMETER_COUNT:I", "PROVIDER:S", "SUB_SYSTEM:S", "TAG:S" },
		{ "DELIVERY_PRIORITY", "DELIVERY_PRIORITY_NAME:S", "DESCRIPTION:S" },
		{ "DELIVERY_MODE", "DELIVERY_NAME:S", "DESCRIPTION:S" } };

	private LibraryMetadataSchema()
	{
	}

	static void load(CMSDictionary dictionary_)
	{
		boolean wasProtected = dictionary_.isNamespaceProtected(BASE);
		dictionary_.protectNamespace(BASE, false);
		dictionary_.setUseNegativeSIDsForBaseNamespace(true);
		for (int i = 0; i < TYPES.length; i++)
		{
			String name = TYPES[i][0];
			if (dictionary_.findTableByName(new DictionaryName(BASE, "MDA_" + name)) != null)
				continue;
			DictionaryTable table = new DictionaryTable(new DictionaryName(BASE, "MDA_" + name), "");
			check(dictionary_.addTable(table), "table MDA_" + name);
			DictionaryField sid = field(table, "SID", 'I');
			DictionaryField enabled = field(table, "IS_ENABLED", 'B');
			DictionaryField modified = field(table, "MODIFIED_TIME", 'D');
			DictionaryField created = field(table, "CREATED_TIME", 'D');
			DictionaryField metadataId = field(table, "METADATA_ID", 'S');
			for (int j = 1; j < TYPES[i].length; j++)
				field(table, TYPES[i][j].substring(0, TYPES[i][j].indexOf(':')), TYPES[i][j].charAt(TYPES[i][j].length() - 1));
			Vector key = new Vector(1);
			key.addElement(new Long(sid.getSID()));
			check(table.addIndex(new DictionaryName(BASE, "PK_MDA_" + name), 1, key), "key of MDA_" + name);
			// A metadata table needs these indexes besides its key (CMSDictionary.addMetadataTable).
			index(table, "IX_" + name + "_1", sid, enabled);
			index(table, "IX_" + name + "_2", modified, sid);
			index(table, "IX_" + name + "_3", created, sid);
			CMSMetadataTable type = new CMSMetadataTable(new DictionaryName(BASE, name), name);
			type.setTableRSID(table.getSID());
			type.setUniqueFieldRSID(sid.getSID());
			type.setEnabledFieldRSID(enabled.getSID());
			type.setModifiedTimeFieldRSID(modified.getSID());
			type.setCreatedTimeFieldRSID(created.getSID());
			type.setMetadataIDFieldRSID(metadataId.getSID());
			check(dictionary_.addMetadataTable(type), "metadata type " + name);
		}
		dictionary_.setUseNegativeSIDsForBaseNamespace(false);
		dictionary_.protectNamespace(BASE, wasProtected);
	}

	/** Adds a field; t is I int, B boolean, D time, S string. */
	private static DictionaryField field(DictionaryTable table_, String name_, char t_)
	{
		int type = t_ == 'I' ? DictionaryField.IntFieldType : t_ == 'B' ? DictionaryField.BooleanFieldType
			: t_ == 'D' ? DictionaryField.TimestampFieldType : DictionaryField.VariableStringFieldType;
		DictionaryField field = new DictionaryField(new DictionaryName(BASE, name_), "", type,
			type == DictionaryField.VariableStringFieldType ? 255 : 0, 3, false, !name_.equals("SID"), 1, 0, false);
		check(table_.addField(field), "field " + name_);
		return field;
	}

	private static void index(DictionaryTable table_, String name_, DictionaryField first_, DictionaryField second_)
	{
		Vector fields = new Vector(2);
		fields.addElement(new Long(first_.getSID()));
		fields.addElement(new Long(second_.getSID()));
		check(table_.addIndex(new DictionaryName(BASE, name_), 2, fields), "index " + name_);
	}

	private static void check(int rc_, String what_)
	{
		if (rc_ != 1)
			throw new IllegalStateException("cannot add " + what_ + " to the dictionary: " + rc_);
	}
}
