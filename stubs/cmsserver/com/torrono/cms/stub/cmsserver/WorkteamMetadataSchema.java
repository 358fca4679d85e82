/*
 * STAND-IN for the CMS server (see CmsServer): the metadata types whose keys
 * fc.cmsdictionary.SchemaDefinesWorkteam gives but whose tables no shipped schema class loads:
 * APP::ACTIVITY_TYPE (table MDA_ACTIVITY_TYPE, the audit log's activity types),
 * BASE::NOTIFICATION_EVENT_TYPE (table MDA_NOTIFICATION_EVENT_TYPE) and the content type
 * BASE::NOTIFICATION_EVENT (table CON_NOTIFICATION_EVENT, the record CONNotificationEvent, which
 * every document insert writes). They are added to the
 * stand-in's dictionary after the APP namespace exists (AppSchema): the base type under its keys;
 * the APP type with the SIDs the dictionary hands out, as AppSchema's APP tables get theirs (its
 * keys fall in the range those take, and no client code names them).
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.fc.cmsdictionary.SchemaDefinesWorkteam;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;

import java.util.Vector;

final class WorkteamMetadataSchema
{
	private WorkteamMetadataSchema()
	{
	}

	static void load(CMSDictionary dictionary_)
	{
		add(dictionary_, 1, "ACTIVITY_TYPE", SchemaDefinesWorkteam.MDA_ACTIVITY_TYPE_KEY, new Object[] {
			SchemaDefinesWorkteam.MDA_ACTIVITY_TYPE$SID_KEY, "SID:I",
			SchemaDefinesWorkteam.MDA_ACTIVITY_TYPE$IS_ENABLED_KEY, "IS_ENABLED:B",
			SchemaDefinesWorkteam.MDA_ACTIVITY_TYPE$MODIFIED_TIME_KEY, "MODIFIED_TIME:D",
			SchemaDefinesWorkteam.MDA_ACTIVITY_TYPE$CREATED_TIME_KEY, "CREATED_TIME:D",
			SchemaDefinesWorkteam.MDA_ACTIVITY_TYPE$METADATA_ID_KEY, "METADATA_ID:S",
			SchemaDefinesWorkteam.MDA_ACTIVITY_TYPE$DESCRIPTION_KEY, "DESCRIPTION:S" });
		add(dictionary_, 0, "NOTIFICATION_EVENT_TYPE", SchemaDefinesWorkteam.MDA_NOTIFICATION_EVENT_TYPE_KEY, new Object[] {
			SchemaDefinesWorkteam.MDA_NOTIFICATION_EVENT_TYPE$SID_KEY, "SID:I",
			SchemaDefinesWorkteam.MDA_NOTIFICATION_EVENT_TYPE$IS_ENABLED_KEY, "IS_ENABLED:B",
			SchemaDefinesWorkteam.MDA_NOTIFICATION_EVENT_TYPE$MODIFIED_TIME_KEY, "MODIFIED_TIME:D",
			SchemaDefinesWorkteam.MDA_NOTIFICATION_EVENT_TYPE$CREATED_TIME_KEY, "CREATED_TIME:D",
			SchemaDefinesWorkteam.MDA_NOTIFICATION_EVENT_TYPE$METADATA_ID_KEY, "METADATA_ID:S",
			SchemaDefinesWorkteam.MDA_NOTIFICATION_EVENT_TYPE$DESCRIPTION_KEY, "DESCRIPTION:S",
			SchemaDefinesWorkteam.MDA_NOTIFICATION_EVENT_TYPE$EVENT_NAME_KEY, "EVENT_NAME:S",
			SchemaDefinesWorkteam.MDA_NOTIFICATION_EVENT_TYPE$IS_CUSTOM_KEY, "IS_CUSTOM:B" });
		notificationEvent(dictionary_);
	}

	/** BASE::NOTIFICATION_EVENT: its CON_ table under the keys of CONNotificationEvent, then the type. */
	private static void notificationEvent(CMSDictionary dictionary_)
	{
		if (dictionary_.findContentTableByName(new DictionaryName(0, "NOTIFICATION_EVENT")) != null)
			return;
		Object[] fields = {
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$SID_KEY, "SID:I",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$WORKSPACE_RSID_KEY, "WORKSPACE_RSID:I",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$CREATED_TIME_KEY, "CREATED_TIME:D",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$MODIFIED_TIME_KEY, "MODIFIED_TIME:D",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$NUMBER_OF_CHILDREN_KEY, "NUMBER_OF_CHILDREN:I",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$BODY_KEY, "BODY:S",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$CONTENT_ID_KEY, "CONTENT_ID:S",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$DELIVERY_PRIORITY_RSID_KEY, "DELIVERY_PRIORITY_RSID:I",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$ERROR_KEY, "ERROR:B",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$EVENT_ACTOR_RSID_KEY, "EVENT_ACTOR_RSID:I",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$EVENT_TYPE_RSID_KEY, "EVENT_TYPE_RSID:I",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$IS_CUSTOM_EVENT_KEY, "IS_CUSTOM_EVENT:B",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_PARENT_RSID_KEY, "OBSERVABLE_ITEM_PARENT_RSID:I",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_PARENT_TSID_KEY, "OBSERVABLE_ITEM_PARENT_TSID:L",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_RSID_KEY, "OBSERVABLE_ITEM_RSID:I",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_TSID_KEY, "OBSERVABLE_ITEM_TSID:L",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$PARAMETER_KEY, "PARAMETER:S",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$PROCESSED_KEY, "PROCESSED:B",
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$SUBJECT_KEY, "SUBJECT:S" };
		boolean wasProtected = dictionary_.isNamespaceProtected(0);
		dictionary_.protectNamespace(0, false);
		dictionary_.setUseNegativeSIDsForBaseNamespace(true);
		DictionaryTable table = new DictionaryTable(new DictionaryName(0, "CON_NOTIFICATION_EVENT"), "");
		check(dictionary_.addTableFromDB(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT_KEY.longValue(), table),
			"table CON_NOTIFICATION_EVENT");
		for (int i = 0; i < fields.length; i += 2)
			check(table.addFieldFromDB(((Long) fields[i]).longValue(), field(0, (String) fields[i + 1], i > 0)),
				"field " + fields[i + 1]);
		Vector key = new Vector(1);
		key.addElement(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$SID_KEY);
		check(table.addIndex(new DictionaryName(0, "PK_CON_NOTIFICATION_EVENT"), 1, key), "key of CON_NOTIFICATION_EVENT");
		// The recipients are multi-valued, kept in the table's _M table.
		DictionaryField recipients = field(0, "RECIPIENT_RSID:I", true);
		recipients.setTableSID(table.getSID());
		recipients.setSID(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$RECIPIENT_RSID_KEY.longValue());
		check(dictionary_.addMultiValuedField(table, recipients,
			SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$RECIPIENT_RSID_KEY.longValue()), "field RECIPIENT_RSID");
		CMSContentType type = new CMSContentType(new DictionaryName(0, "NOTIFICATION_EVENT"), "NOTIFICATION_EVENT");
		type.setSecurityType(0);
		type.setTableRSID(table.getSID());
		type.setUniqueFieldRSID(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$SID_KEY.longValue());
		type.setWorkspaceFieldRSID(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$WORKSPACE_RSID_KEY.longValue());
		check(dictionary_.addContentTable(type), "content type NOTIFICATION_EVENT");
		dictionary_.setUseNegativeSIDsForBaseNamespace(false);
		dictionary_.protectNamespace(0, wasProtected);
	}

	/** A field from "NAME:T", T one of I int, L long, B boolean, D time, S string. */
	private static DictionaryField field(int namespace_, String spec_, boolean nullable_)
	{
		String name = spec_.substring(0, spec_.indexOf(':'));
		char t = spec_.charAt(spec_.length() - 1);
		int type = t == 'I' ? DictionaryField.IntFieldType : t == 'L' ? DictionaryField.LongFieldType
			: t == 'B' ? DictionaryField.BooleanFieldType : t == 'D' ? DictionaryField.TimestampFieldType
			: DictionaryField.VariableStringFieldType;
		return new DictionaryField(new DictionaryName(namespace_, name), "", type,
			type == DictionaryField.VariableStringFieldType ? 255 : 0, 3, false, nullable_, 1, 0, false);
	}

	/** The MDA_ table under its key with the (key, "NAME:T") fields, the first being SID, and its metadata type. */
	static void add(CMSDictionary dictionary_, int namespace_, String name_, Long tableKey_, Object[] fields_)
	{
		if (dictionary_.findTableByName(new DictionaryName(namespace_, "MDA_" + name_)) != null)
			return;
		boolean wasProtected = dictionary_.isNamespaceProtected(namespace_);
		dictionary_.protectNamespace(namespace_, false);
		// Base namespace SIDs of the indexes and the type continue Schema.loadDictionary's sequence.
		dictionary_.setUseNegativeSIDsForBaseNamespace(namespace_ == 0);
		boolean keyed = namespace_ == 0;
		DictionaryTable table = new DictionaryTable(new DictionaryName(namespace_, "MDA_" + name_), "");
		check(keyed ? dictionary_.addTableFromDB(tableKey_.longValue(), table) : dictionary_.addTable(table),
			"table MDA_" + name_);
		for (int i = 0; i < fields_.length; i += 2)
		{
			DictionaryField field = field(namespace_, (String) fields_[i + 1], i > 0);
			check(keyed ? table.addFieldFromDB(((Long) fields_[i]).longValue(), field) : table.addField(field),
				"field " + fields_[i + 1]);
			fields_[i] = new Long(field.getSID());
		}
		Long sid = (Long) fields_[0], enabled = (Long) fields_[2], modified = (Long) fields_[4],
			created = (Long) fields_[6], metadataId = (Long) fields_[8];
		Vector key = new Vector(1);
		key.addElement(sid);
		check(table.addIndex(new DictionaryName(namespace_, "PK_MDA_" + name_), 1, key), "key of MDA_" + name_);
		// A metadata table needs these indexes besides its key (CMSDictionary.addMetadataTable).
		index(table, namespace_, "IX_MDA_" + name_ + "_1", sid, enabled);
		index(table, namespace_, "IX_MDA_" + name_ + "_2", modified, sid);
		index(table, namespace_, "IX_MDA_" + name_ + "_3", created, sid);
		CMSMetadataTable type = new CMSMetadataTable(new DictionaryName(namespace_, name_), name_);
		type.setTableRSID(table.getSID());
		type.setUniqueFieldRSID(sid.longValue());
		type.setEnabledFieldRSID(enabled.longValue());
		type.setModifiedTimeFieldRSID(modified.longValue());
		type.setCreatedTimeFieldRSID(created.longValue());
		type.setMetadataIDFieldRSID(metadataId.longValue());
		check(dictionary_.addMetadataTable(type), "metadata type " + name_);
		dictionary_.setUseNegativeSIDsForBaseNamespace(false);
		dictionary_.protectNamespace(namespace_, wasProtected);
	}

	private static void index(DictionaryTable table_, int namespace_, String name_, Long first_, Long second_)
	{
		Vector fields = new Vector(2);
		fields.addElement(first_);
		fields.addElement(second_);
		check(table_.addIndex(new DictionaryName(namespace_, name_), 2, fields), "index " + name_);
	}

	private static void check(int rc_, String what_)
	{
		if (rc_ != 1)
			throw new IllegalStateException("cannot add " + what_ + " to the dictionary: " + rc_);
	}
}
