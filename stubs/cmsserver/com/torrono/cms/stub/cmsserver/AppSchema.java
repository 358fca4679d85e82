/*
 * STAND-IN for the CMS server (see CmsServer): the collaboration application's part of a library's
 * dictionary (namespace APP), which a real server holds from the application's installation and
 * the shipped schema classes lack. Built from the APP names the client code uses: APP fields on
 * the base tables, the APP document types (each with its APP type table keyed by APP::SID) and the
 * APP relationship types between documents, the APP content types (each with the CON_ table the
 * dictionary makes for it, child of the REL_DOCUMENT_<type> relationship) and the fields of each type
 * of its own (TYPE_FIELDS); the category type APP::LABEL, whose categories label the items of every
 * APP document and content type (each type's multi-valued LABEL_RSID, validated by APP::LABEL); and
 * the user profile fields of trustees (base namespace, TRUSTEE_BASE_FIELDS) that the client reads
 * and writes. A field's type follows its name: *_RSID, ORDER and
 * NUMBER_OF_* are integers, IS_*, HAS_* and the flags below booleans, the LONG_FIELDS longs, *_TIME timestamps, the rest
 * strings.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataValidation;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryIdentifier;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.dbdictionary.DictionaryVersion;
import com.torrono.cms.fc.properties.StringProperty;

import java.util.Vector;

class AppSchema
{
	/** APP fields every collaboration item (document or workspace) carries. */
	private static final String ITEM_FIELDS = "NAME DESCRIPTION OWNER_TRUSTEE_RSID SECURITY_POLICY_RSID CREATED_TIME"
		+ " MODIFIED_TIME MODIFIED_BY_RSID ICON ORDER IS_LOCKED INHERITED_SECURITY INHERITED_OWNER_TRUSTEE_RSID"
		+ " PARENT_IS_TEAMROOM NUMBER_OF_CHILDREN CONTENT_TYPE DATASOURCE COLUMN_NAME WORKLET_REGISTRATION_ID";

	/** base table -> its extra APP fields */
	private static final String[][] TABLE_FIELDS = {
		{ "DOC_DOCUMENT", ITEM_FIELDS },
		{ "WKS_WORKSPACE", ITEM_FIELDS + " LABEL1 LABEL2 LABEL3 MODIFIED_BY_TRUSTEE_RSID HAS_WORKFLOW_DEPLOYMENT"
			+ " TEMPLATE_VERSION_RSID VERSION_ID" },
		{ "DIT_TRUSTEE", "NEW_ITEM_INDICATOR PWD_QUESTION PWD_ANSWER" },
		{ "DOC_VERSION", "NAME DESCRIPTION MODIFIED_BY_RSID COMMENT FILE_EXTENSION HAS_OLE_LINKS CHECKOUT_PATH"
			+ " CHECKOUT_TIME CHECKIN_DUE_TIME PARAMETERS REVIEW_RSID REVIEW_STATUS REVIEW_STATUS_MODIFIED_TIME" },
	};

	/** APP document types (LibraryImpl's type map, code D) */
	private static final String DOCUMENT_TYPES = "BOOKMARK_ITDOCUMENT CALENDAR CATALOG_FOLDER CHOICE_QUESTION"
		+ " DISCUSSIONTHREAD EMAIL_ITDOCUMENT EVENT FOLDER HOME_PAGE INBOX ISSUE ISSUELIST ITDOCUMENT MESSAGE"
		+ " MILESTONE MILESTONELIST NEWS PROJECT REPORT REVIEW REVIEWLIST SAVED_SEARCH SURVEY TASK TASKLIST"
		+ " TEXT_QUESTION";

	/** APP relationship types between documents */
	private static final String DOCUMENT_RELATIONSHIPS = "REL_DOCUMENT_DOCUMENT REL_DOCUMENT_NOTE REL_DOCUMENT_CONTACT"
		+ " REL_DOCUMENT_CHOICE REL_DOCUMENT_CHOICE_RESPONSE REL_DOCUMENT_TEXT_RESPONSE REL_DOCUMENT_FRAME"
		+ " REL_DOCUMENT_REPORT_RESULT REL_DOCUMENT_REVIEW_LOG";

	/** APP content types (LibraryImpl's type map, code C); each gets its CON_ table from the dictionary */
	private static final String CONTENT_TYPES = "NOTE CONTACT FRAME CHOICE CHOICE_RESPONSE TEXT_RESPONSE REVIEW_LOG"
		+ " REPORT_RESULT ASSOCIATION CHECKOUT_SUMMARY DATASOURCE_REGISTRATION COMMAND_REGISTRATION"
		+ " WORKLET_REGISTRATION DOCUMENT_ACTIVITY_LOG COLLABORATION_ACTIVITY_LOG SUBSCRIPTIONS SUBSCRIPTIONS_ITEM"
		+ " FAVORITES_ITEM WORKLIST_ITEM";

	/** type -> the APP fields of its own (on its type table, or on its CON_ table for a content type) */
	private static final String[][] TYPE_FIELDS = {
		{ "NEWS", "NEWS_BODY IS_HTML" },
		{ "ITDOCUMENT", "VIEW_ANNOTATIONS" },
		{ "BOOKMARK_ITDOCUMENT", "LAUNCH_PARAMETERS TARGET TYPE_OF_LINK" },
		{ "DISCUSSIONTHREAD", "BODY BODY_FORMAT" },
		{ "MESSAGE", "SUBJECT BODY BODY_FORMAT PARENT_MESSAGE_RSID" },
		{ "INBOX", "EMAIL_ID" },
		{ "EMAIL_ITDOCUMENT", "MESSAGE_CLASS MESSAGE_FLAGS IMPORTANCE SENSIBILITY HAS_ATTACHMENTS RECEIVED_TIME"
			+ " SENT_TIME FROM_ADDRESS TO_ADDRESS CC_ADDRESS BCC_ADDRESS PRIORITY REPLY_TO TYPE CONTENT_LANGUAGE" },
		{ "NOTE", "BODY URL IS_HTML DISPLAY_TITLE" },
		{ "CONTACT", "SALUTATION FIRST_NAME LAST_NAME MIDDLE_INITIAL SUFFIX JOB_TITLE COMPANY HOME_PHONE"
			+ " OFFICE_PHONE PAGER_NUMBER FAX_NUMBER MOBILE_NUMBER URL EMAIL STREET CITY STATE ZIPCODE COUNTRY"
			+ " ADDITIONAL_INFO" },
		{ "TASK", "ASSIGNED_BY_RSID ASSIGNED_TO_RSID START_TIME END_TIME EXPECTED_DURATION TIME_COMPLETED"
			+ " PERCENTAGE_COMPLETED PRIORITY STATUS" },
		{ "ISSUE", "PRIORITY STATUS RESOLVED_BY_RSID RESOLVED_TIME" },
		{ "MILESTONE", "START_TIME END_TIME EXPECTED_DURATION PERCENTAGE_COMPLETED STATUS" },
		{ "REVIEW", "REVIEW_TYPE END_TIME COMPLETED_REVIEWERS_RSID:M PENDING_REVIEWERS_RSID:M PENDING_REVIEWERS_ORDER:M"
			+ " REVIEWER_EDITABLE_REVIEWER_LIST VERSION_RSID PARAMETERS" },
		{ "REVIEW_LOG", "COMMENT REVIEW_STATUS VERSION_RSID PARAMETERS" },
		{ "SURVEY", "STATUS VOTERS_RSID" },
		{ "TEXT_QUESTION", "TEXT POSITION IS_RESPONSE_REQUIRED TYPE:I VOTER_RSID" },
		{ "CHOICE_QUESTION", "TEXT POSITION IS_RESPONSE_REQUIRED TYPE:I VOTER_RSID" },
		{ "CHOICE", "TEXT POSITION" },
		{ "CHOICE_RESPONSE", "CHOICE_RSID IS_SELECTED VOTER_RSID" },
		{ "TEXT_RESPONSE", "TEXT VOTER_RSID" },
		{ "CALENDAR", "WEEK_START_DATE START_HOUR START_MINUTE" },
		{ "EVENT", "START_TIME END_TIME DURATION LOCATION MEMBER_RSID ORGANIZER_RSID TYPE:I" },
		{ "CHECKOUT_SUMMARY", "COMMENT CHECKIN_DUE_TIME CHECKOUT_PATH CHECKOUT_TIME VERSION_ID VERSION_NUMBER:I FORMAT_RSID" },
		{ "SAVED_SEARCH", "SEARCH_ARGUMENT ORIGINATOR DISPLAY_PARAMETERS" },
		{ "DOCUMENT_ACTIVITY_LOG", "ACTIVITY_TYPE_RSID TYPE_RSID APPLICATION COMMENT LOCATION MESSAGE PARAMETERS"
			+ " REFERENCE_ID:I ITEM_ID ITEM_RSID ITEM_TYPE_RSID:L TABLE_RSID:L DOCUMENT_RSID DOC_ACTOR_RSID VERSION_NUMBER:I" },
		{ "COLLABORATION_ACTIVITY_LOG", "ACTIVITY_TYPE_RSID TYPE_RSID APPLICATION COMMENT LOCATION MESSAGE PARAMETERS"
			+ " REFERENCE_ID:I ITEM_ID ITEM_RSID ITEM_TYPE_RSID:L TABLE_RSID:L COL_ACTOR_RSID" },
		{ "SUBSCRIPTIONS", "DISPLAY_PROPERTIES ORDER_PROPERTIES" },
		{ "SUBSCRIPTIONS_ITEM", "OBJECT_ID" },
		{ "FAVORITES_ITEM", "URL TARGET SELECTED TYPE:I PARENT_SID:I CONTAINER FORMAT_RSID" },
		{ "WORKLIST_ITEM", "OBJECT_ID ACCESS_TIME TYPE:I FORMAT_RSID" },
		{ "REPORT", "SEARCH_ARGUMENT ORIGINATOR DISPLAY_PARAMETERS FIRST_EXECUTION_DATE LAST_EXECUTION_DATE"
			+ " NEXT_EXECUTION_DATE EXECUTION_INTERVAL LAST_EXECUTION_STATUS" },
		{ "REPORT_RESULT", "SEARCH_RESULT" },
	};

	/** BASE fields of a newer base schema than the shipped one, which the API reads on every document */
	private static final String DOCUMENT_BASE_FIELDS = "HAS_PRESCRIPTION_RULE HAS_SUBSCRIPTION_RULE";

	/** BASE user profile fields of DIT_TRUSTEE (api UserImpl, TrusteeImpl) */
	private static final String TRUSTEE_BASE_FIELDS = "ANNIVERSARY ASSISTANT_RSID BA_CITY BA_COMPANY BA_COUNTRY BA_DEPARTMENT"
		+ " BA_LOCATION BA_POBOX BA_POSTAL_CODE BA_STATE BA_STREET_1 BA_STREET_2 BIRTHDATE COMPANY EMAIL_1 EMAIL_2 EMAIL_3"
		+ " EMAIL_FORMAT_1 EMAIL_FORMAT_2 EMAIL_FORMAT_3 FAX_BUSINESS FAX_HOME FAX_OTHER GENDER HA_CITY HA_STREET_1 HA_STREET_2"
		+ " HA_COUNTRY HA_POBOX HA_POSTAL_CODE HA_STATE IM_ID IS_EXTERNAL JOB_TITLE LOCALE_COUNTRY LOCALE_LANGUAGE"
		+ " LOCALE_TIMEZONE MAILING_ADDRESS NAME_FIRST NAME_FULL NAME_LAST NAME_MIDDLE NAME_SALUTATION NAME_SUFFIX"
		+ " NE_COPY_TO_ASSISTANT NE_DELIVERY_MODE_IMMEDIATE:I NE_DELIVERY_MODE_SUMMARY:I NE_USER_PREFERENCE:I"
		+ " NE_USER_SUMMARY_TIME:I PHONE_BUSINESS PHONE_HOME PHONE_MOBILE PHONE_OTHER PHONE_PAGER WP_BUSINESS WP_HOME WP_OTHER";

	private static final String BOOLEAN_FIELDS = " IS_LOCKED INHERITED_SECURITY PARENT_IS_TEAMROOM NEW_ITEM_INDICATOR"
		+ " DISPLAY_TITLE VIEW_ANNOTATIONS SELECTED CONTAINER NE_COPY_TO_ASSISTANT ";

	private static final String LONG_FIELDS = " MESSAGE_FLAGS IMPORTANCE SENSIBILITY ";

	/** (a field "NAME:I" in TYPE_FIELDS is an integer on that type only, "NAME:L" a long) */
	private static final String INT_FIELDS = " EXPECTED_DURATION DURATION POSITION REVIEW_TYPE REVIEW_STATUS"
		+ " EXECUTION_INTERVAL LAST_EXECUTION_STATUS ";

	private static final String SHORT_FIELDS = " START_HOUR START_MINUTE ";

	private static final String FLOAT_FIELDS = " PERCENTAGE_COMPLETED ";

	private static final String DATE_FIELDS = " WEEK_START_DATE FIRST_EXECUTION_DATE LAST_EXECUTION_DATE NEXT_EXECUTION_DATE"
		+ " ANNIVERSARY BIRTHDATE ";

	static void load(CMSDictionary dictionary_)
	{
		int app = DictionaryIdentifier.APP_NAMESPACE;
		dictionary_.addVersion(new DictionaryVersion("Application Schema", "", app, 0, 1));
		for (int i = 0; i < TABLE_FIELDS.length; i++)
		{
			DictionaryTable table = dictionary_.findTableByName(new DictionaryName(0, TABLE_FIELDS[i][0]));
			String[] names = TABLE_FIELDS[i][1].split(" ");
			for (int j = 0; j < names.length; j++)
				Assert.check(table.addField(field(app, names[j], false)) == 1);
		}
		DictionaryTable documents = dictionary_.findTableBySID(SchemaDefines202.DOC_DOCUMENT_KEY);
		String[] baseFields = DOCUMENT_BASE_FIELDS.split(" ");
		dictionary_.protectNamespace(0, false);
		for (int j = 0; j < baseFields.length; j++)
			Assert.check(documents.addField(field(0, baseFields[j], false)) == 1);
		DictionaryTable trustees = dictionary_.findTableBySID(SchemaDefines202.DIT_TRUSTEE_KEY);
		String[] profile = TRUSTEE_BASE_FIELDS.split(" ");
		for (int j = 0; j < profile.length; j++)
			Assert.check(trustees.addField(field(0, profile[j], false)) == 1);
		dictionary_.protectNamespace(0, true);
		// a workspace field makes it a category type (CMSDictionary adds WORKSPACE_RSID to its table)
		CMSMetadataTable labels = new CMSMetadataTable(new DictionaryName(app, "LABEL"), "Labels");
		labels.setWorkspaceFieldRSID(0);
		Assert.check(dictionary_.addMetadataTable(labels) == 1);
		DictionaryTable labelTable = dictionary_.findTableBySID(new Long(labels.getTableRSID()));
		Assert.check(labelTable.addField(field(app, "NAME", false)) == 1);
		Assert.check(labelTable.addField(field(app, "DESCRIPTION", false)) == 1);
		String[] contents = CONTENT_TYPES.split(" ");
		for (int i = 0; i < contents.length; i++)
		{
			CMSContentType c = new CMSContentType(new DictionaryName(app, contents[i]), contents[i]);
			c.setSecurityType(2);
			Assert.check(dictionary_.addContentTable(c) == 1);
			DictionaryTable table = dictionary_.findTableBySID(new Long(c.getTableRSID()));
			String[] names = ITEM_FIELDS.split(" ");
			for (int j = 0; j < names.length; j++)
				if (table.findFieldByName(new DictionaryName(app, names[j])) == null)
					Assert.check(table.addField(field(app, names[j], false)) == 1);
			addTypeFields(table, contents[i]);
			addLabels(dictionary_, table, labels);
		}
		String[] types = DOCUMENT_TYPES.split(" ");
		for (int i = 0; i < types.length; i++)
		{
			DictionaryTable table = new DictionaryTable(new DictionaryName(app, types[i]), "");
			Assert.check(dictionary_.addTable(table) == 1);
			DictionaryField sid = field(app, "SID", false);
			Assert.check(table.addField(sid) == 1);
			Vector key = new Vector();
			key.add(new Long(sid.getSID()));
			Assert.check(table.addIndex(new DictionaryName(app, "PK_" + types[i]), 1, key) == 1);
			addTypeFields(table, types[i]);
			addMultiValuedTable(dictionary_, table, types[i]);
			addLabels(dictionary_, table, labels);
			Assert.check(dictionary_.addDocumentType(new StringProperty(types[i]), new StringProperty(), app, app,
				table, null, new StringProperty(types[i])) == 1);
		}
		String[] relationships = DOCUMENT_RELATIONSHIPS.split(" ");
		for (int i = 0; i < relationships.length; i++)
		{
			CMSRelationshipType r = new CMSRelationshipType(new DictionaryName(app, relationships[i]), relationships[i]);
			r.setParentTableType(1);
			r.setChildTableType(1);
			r.setParentTableRSID(SchemaDefines202.DOC_DOCUMENT_KEY.longValue());
			r.setChildTableRSID(SchemaDefines202.DOC_DOCUMENT_KEY.longValue());
			CMSContentType child = dictionary_.findContentTableByName(
				new DictionaryName(app, relationships[i].substring("REL_DOCUMENT_".length())));
			if (child != null)
			{
				r.setChildTableType(2);
				r.setChildTableRSID(child.getTableRSID());
			}
			Assert.check(dictionary_.addRelationshipType(r) == 1);
		}
	}

	private static void addTypeFields(DictionaryTable table_, String type_)
	{
		for (int i = 0; i < TYPE_FIELDS.length; i++)
		{
			if (!TYPE_FIELDS[i][0].equals(type_))
				continue;
			String[] names = TYPE_FIELDS[i][1].split(" ");
			for (int j = 0; j < names.length; j++)
				Assert.check(table_.addField(field(table_.getNamespace(), names[j], false)) == 1);
		}
	}

	/** The <type>_M table, with the multi-valued fields ("NAME:M") of the type, where the dictionary looks them up. */
	private static void addMultiValuedTable(CMSDictionary dictionary_, DictionaryTable table_, String type_)
	{
		DictionaryTable mv = null;
		for (int i = 0; i < TYPE_FIELDS.length; i++)
		{
			String[] names = TYPE_FIELDS[i][0].equals(type_) ? TYPE_FIELDS[i][1].split(" ") : new String[0];
			for (int j = 0; j < names.length; j++)
			{
				if (!names[j].endsWith(":M"))
					continue;
				if (mv == null)
				{
					mv = new DictionaryTable(table_.getName().addSuffix(CMSDictionary.MV_SUFFIX), "");
					Assert.check(dictionary_.addTable(mv) == 1);
				}
				Assert.check(mv.addField(field(table_.getNamespace(), names[j], false)) == 1);
			}
		}
	}

	/** The type's LABEL_RSID, many values in its _M table, each the SID of an APP::LABEL category. */
	private static void addLabels(CMSDictionary dictionary_, DictionaryTable table_, CMSMetadataTable labels_)
	{
		Assert.check(table_.addField(field(table_.getNamespace(), "LABEL_RSID:M", false)) == 1);
		DictionaryTable mv = dictionary_.findTableByName(table_.getName().addSuffix(CMSDictionary.MV_SUFFIX));
		if (mv == null)
		{
			mv = new DictionaryTable(table_.getName().addSuffix(CMSDictionary.MV_SUFFIX), "");
			Assert.check(dictionary_.addTable(mv) == 1);
		}
		// The validation named LABEL makes the _M table's field LABEL_RSID itself.
		CMSMetadataValidation validation = new CMSMetadataValidation(new DictionaryName(table_.getNamespace(), "LABEL"),
			"Label validation");
		validation.setMdaTableRSID(labels_.getTableRSID());
		validation.setMdaUniqueFieldRSID(labels_.getUniqueFieldRSID());
		validation.setMdaEnabledFieldRSID(labels_.getEnabledFieldRSID());
		validation.setValidatedTableRSID(mv.getSID());
		Assert.check(dictionary_.addMetadataType(validation) == 1);
	}

	private static DictionaryField field(int namespace_, String name_, boolean nullable_)
	{
		int type = DictionaryField.VariableStringFieldType;
		int length = 255;
		boolean isMulti = name_.endsWith(":M");
		name_ = isMulti ? name_.substring(0, name_.length() - 2) : name_;
		boolean isInt = name_.endsWith(":I") || INT_FIELDS.indexOf(" " + name_ + " ") >= 0;
		boolean isLong = name_.endsWith(":L");
		name_ = name_.endsWith(":I") || isLong ? name_.substring(0, name_.length() - 2) : name_;
		if (isLong)
			type = DictionaryField.LongFieldType;
		else if (isInt)
			type = DictionaryField.IntFieldType;
		else if (SHORT_FIELDS.indexOf(" " + name_ + " ") >= 0)
			type = DictionaryField.ShortFieldType;
		else if (FLOAT_FIELDS.indexOf(" " + name_ + " ") >= 0)
			type = DictionaryField.FloatFieldType;
		else if (DATE_FIELDS.indexOf(" " + name_ + " ") >= 0)
			type = DictionaryField.TimestampFieldType;
		else if (name_.endsWith("_RSID") || name_.equals("ORDER") || name_.startsWith("NUMBER_OF_") || name_.equals("SID"))
			type = DictionaryField.IntFieldType;
		else if (name_.startsWith("IS_") || name_.startsWith("HAS_") || BOOLEAN_FIELDS.indexOf(" " + name_ + " ") >= 0)
			type = DictionaryField.BooleanFieldType;
		else if (LONG_FIELDS.indexOf(" " + name_ + " ") >= 0)
			type = DictionaryField.LongFieldType;
		else if (name_.endsWith("_TIME"))
			type = DictionaryField.TimestampFieldType;
		if (type != DictionaryField.VariableStringFieldType)
			length = 0;
		return new DictionaryField(new DictionaryName(namespace_, name_), "", type, length, 3, isMulti,
			name_.equals("SID") ? false : true, 1, 0, false);
	}
}
