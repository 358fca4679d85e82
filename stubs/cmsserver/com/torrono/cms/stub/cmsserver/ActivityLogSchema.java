/*
 * STAND-IN for the CMS server (see CmsServer): the validations of the audit log content types'
 * fields (APP::DOCUMENT_ACTIVITY_LOG and APP::COLLABORATION_ACTIVITY_LOG, from AppSchema), made as
 * the shipped schema validates the system audit log and the notification events (Schema): a field
 * <NAME>_RSID keeping the SID of a metadata record gets a metadata validation named <NAME> against
 * its metadata type (TYPE_RSID: the APP::ACTIVITY_TYPE, from WorkteamMetadataSchema), and a field
 * keeping a trustee's SID a relation from the trustees' SID (the actors). The record keeps the SID;
 * the dictionary tells the client what it names. Loaded after AppSchema and WorkteamMetadataSchema.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataValidation;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryIdentifier;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;

import java.util.Vector;

final class ActivityLogSchema
{
	/** content type, its field, and what validates the field: an APP metadata type or TRUSTEE */
	private static final String[][] VALIDATED_FIELDS = {
		{ "DOCUMENT_ACTIVITY_LOG", "TYPE_RSID", "ACTIVITY_TYPE" },
		{ "DOCUMENT_ACTIVITY_LOG", "DOC_ACTOR_RSID", "TRUSTEE" },
		{ "COLLABORATION_ACTIVITY_LOG", "TYPE_RSID", "ACTIVITY_TYPE" },
		{ "COLLABORATION_ACTIVITY_LOG", "COL_ACTOR_RSID", "TRUSTEE" },
	};

	private ActivityLogSchema()
	{
	}

	static void load(CMSDictionary dictionary_)
	{
		int app = DictionaryIdentifier.APP_NAMESPACE;
		for (int i = 0; i < VALIDATED_FIELDS.length; i++)
		{
			CMSContentType type = dictionary_.findContentTableByName(new DictionaryName(app, VALIDATED_FIELDS[i][0]));
			DictionaryTable table = dictionary_.findTableBySID(new Long(type.getTableRSID()));
			DictionaryField field = table.findFieldByName(new DictionaryName(app, VALIDATED_FIELDS[i][1]));
			if (VALIDATED_FIELDS[i][2].equals("TRUSTEE"))
			{
				Vector primary = new Vector(1);
				primary.add(SchemaDefines202.DIT_TRUSTEE$SID_KEY);
				Vector foreign = new Vector(1);
				foreign.add(new Long(field.getSID()));
				check(dictionary_.addRelation(new DictionaryName(app, "FK_" + VALIDATED_FIELDS[i][0] + "_"
					+ VALIDATED_FIELDS[i][1]), primary, foreign), "trustee relation of " + VALIDATED_FIELDS[i][1]);
				continue;
			}
			CMSMetadataTable metadata = dictionary_.findMetadataTableByName(new DictionaryName(app, VALIDATED_FIELDS[i][2]));
			String name = VALIDATED_FIELDS[i][1].substring(0, VALIDATED_FIELDS[i][1].length() - "_RSID".length());
			CMSMetadataValidation validation = new CMSMetadataValidation(new DictionaryName(app, name),
				VALIDATED_FIELDS[i][2] + " validation");
			validation.setMdaTableRSID(metadata.getTableRSID());
			validation.setMdaUniqueFieldRSID(metadata.getUniqueFieldRSID());
			validation.setMdaEnabledFieldRSID(metadata.getEnabledFieldRSID());
			validation.setValidatedTableRSID(table.getSID());
			check(dictionary_.addMetadataType(validation), "validation of " + VALIDATED_FIELDS[i][1]);
		}
	}

	private static void check(int rc_, String what_)
	{
		if (rc_ != 1)
			throw new IllegalStateException("cannot add " + what_ + " to the dictionary: " + rc_);
	}
}
