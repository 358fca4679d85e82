/*
 * STAND-IN for the CMS server (see CmsServer): the workflow application's part of a library's
 * dictionary, which a real server holds from the workflow installation and the shipped schema
 * classes lack: the category type APP::RUNNING_PROCESS (table MDA_RUNNING_PROCESS) in which the
 * workflow code (t2.workflow.cms.WfAdminSessionManager) keeps one category per running engine
 * process, with the fields it reads and writes (names from WorkflowConstantsCommon); and the
 * metadata type APP::WF_ROLE (table MDA_WF_ROLE), the workflow roles whose enabled ones the directory
 * adapter lists by APP::ROLE_NAME (t2.workflow.cms.ToolUserSessionManager.getAllRoles).
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryIdentifier;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;

final class WorkflowSchema
{
	/** field name, type: L long, S string */
	private static final String[][] RUNNING_PROCESS_FIELDS = {
		{ "PROCESS_RSID", "L" }, { "LIBRARY_NAME", "S" }, { "WORKSPACE_MONIKER", "S" }, { "UID", "S" },
		{ "DOMAIN", "S" }, { "PASSWORD", "S" } };

	private WorkflowSchema()
	{
	}

	/** Adds the workflow category type to a dictionary that holds the APP namespace (AppSchema). */
	static void load(CMSDictionary dictionary_)
	{
		int app = DictionaryIdentifier.APP_NAMESPACE;
		CMSMetadataTable type = new CMSMetadataTable(new DictionaryName(app, "RUNNING_PROCESS"), "Running workflow processes");
		// a workspace field makes it a category type (CMSDictionary adds WORKSPACE_RSID to its table)
		type.setWorkspaceFieldRSID(0);
		check(dictionary_.addMetadataTable(type), "category type RUNNING_PROCESS");
		DictionaryTable table = dictionary_.findTableBySID(new Long(type.getTableRSID()));
		for (int i = 0; i < RUNNING_PROCESS_FIELDS.length; i++)
		{
			boolean isLong = RUNNING_PROCESS_FIELDS[i][1].equals("L");
			check(table.addField(new DictionaryField(new DictionaryName(app, RUNNING_PROCESS_FIELDS[i][0]), "",
				isLong ? DictionaryField.LongFieldType : DictionaryField.VariableStringFieldType, isLong ? 0 : 255, 3,
				false, true, 1, 0, false)), "field " + RUNNING_PROCESS_FIELDS[i][0]);
		}
		WorkteamMetadataSchema.add(dictionary_, app, "WF_ROLE", null, new Object[] { null, "SID:I", null, "IS_ENABLED:B",
			null, "MODIFIED_TIME:D", null, "CREATED_TIME:D", null, "METADATA_ID:S", null, "ROLE_NAME:S" });
	}

	private static void check(int rc_, String what_)
	{
		if (rc_ != 1)
			throw new IllegalStateException("cannot add " + what_ + " to the dictionary: " + rc_);
	}
}
