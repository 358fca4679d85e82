/*
 * STAND-IN for the CMS server (see CmsServer): the notification rule content types of the base
 * namespace, BASE::EVENT_RULE and BASE::REMINDER_RULE (tables CON_EVENT_RULE and CON_REMINDER_RULE),
 * which no shipped schema class loads and whose keys the tree does not give. Their fields are the
 * ones api.workteam.impl's RuleImpl, EventRuleImpl and ReminderRuleImpl read and write: the observed
 * item (OBSERVABLE_ITEM_RSID) and its type (OBSERVABLE_ITEM_TSID), the rule's owner
 * PSEUDO_OWNER_RSID (a trustee: the owner is read back as a user), COMMENT, DELIVERY_PRIORITY_RSID;
 * an event rule's event types and recipients, lists of SIDs kept multi-valued in CON_EVENT_RULE_M;
 * a reminder rule's OFFSET and OFFSET_UNIT. The dictionary numbers them, so clients receive them
 * with the dictionary at logon.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;

import java.util.Vector;

final class NotificationRuleSchema
{
	private static final int BASE = 0;

	/** Fields of every rule ("NAME:T", T one of I int, L long, S string, M multi-valued int). */
	private static final String RULE_FIELDS = "PSEUDO_OWNER_RSID:I OBSERVABLE_ITEM_RSID:I OBSERVABLE_ITEM_TSID:L COMMENT:S"
		+ " DELIVERY_PRIORITY_RSID:I";

	/** type name, then the fields of its own */
	private static final String[][] TYPES = {
		{ "EVENT_RULE", "EVENT_TYPE_RSID:M RECIPIENT_RSID:M" },
		{ "REMINDER_RULE", "OFFSET:I OFFSET_UNIT:I" } };

	private NotificationRuleSchema()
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
			if (dictionary_.findContentTableByName(new DictionaryName(BASE, name)) != null)
				continue;
			CMSContentType type = new CMSContentType(new DictionaryName(BASE, name), name);
			type.setSecurityType(0);
			check(dictionary_.addContentTable(type), "content type " + name);
			DictionaryTable table = dictionary_.findTableBySID(new Long(type.getTableRSID()));
			String[] fields = (RULE_FIELDS + " " + TYPES[i][1]).split(" ");
			for (int j = 0; j < fields.length; j++)
			{
				DictionaryField field = field(fields[j]);
				if (fields[j].endsWith(":M"))
					check(dictionary_.addMultiValuedField(table, field, 0), "field " + fields[j]);
				else
					check(table.addField(field), "field " + fields[j]);
			}
			// The owner is a trustee: a relation from the trustees' key makes it trustee validated.
			Vector primary = new Vector(1);
			primary.addElement(SchemaDefines202.DIT_TRUSTEE$SID_KEY);
			Vector foreign = new Vector(1);
			foreign.addElement(new Long(table.findFieldByName(new DictionaryName(BASE, "PSEUDO_OWNER_RSID")).getSID()));
			check(dictionary_.addRelation(table.getName().addPrefixAndSuffix("FK_", "5"), primary, foreign),
				"relation of PSEUDO_OWNER_RSID");
		}
		dictionary_.setUseNegativeSIDsForBaseNamespace(false);
		dictionary_.protectNamespace(BASE, wasProtected);
	}

	/** A nullable field from "NAME:T". */
	private static DictionaryField field(String spec_)
	{
		String name = spec_.substring(0, spec_.indexOf(':'));
		char t = spec_.charAt(spec_.length() - 1);
		int type = t == 'I' || t == 'M' ? DictionaryField.IntFieldType : t == 'L' ? DictionaryField.LongFieldType
			: DictionaryField.VariableStringFieldType;
		return new DictionaryField(new DictionaryName(BASE, name), "", type,
			type == DictionaryField.VariableStringFieldType ? 255 : 0, 3, false, true, 1, 0, false);
	}

	private static void check(int rc_, String what_)
	{
		if (rc_ != 1)
			throw new IllegalStateException("cannot add " + what_ + " to the dictionary: " + rc_);
	}
}
