/*
 * Holds the string keys that other code uses by value. Most are a namespace prefix, BASE or APP,
 * then "::" and a name, and some join several such names with dots. Interface fields are
 * implicitly public, static and final, and these are compile-time constants. So the Java compiler
 * copies each value into every class that uses it, and a changed value takes effect there only
 * after those classes are recompiled. Several constants share one value, so code that compares
 * keys as strings cannot tell which constant supplied them.
 */
package com.torrono.cms.fc.base;

public interface CMSSchemaStringConstants
{
	/**
	 * The bare "SID" has no prefix, so it never equals BASE_DOCUMENT_ID or any other "BASE::SID"
	 * constant below.
	 */
	public static final String DOCUMENT_ID = "SID";
	public static final String BASE_DOCUMENT_ID = "BASE::SID";
	public static final String TRUSTEE_SYNC_ID = "BASE::SYNCHRONIZE_ID";
	public static final String TRUSTEE_UID = "BASE::UID";
	public static final String TRUSTEE_PARENT = "BASE::PARENT_TRUSTEE_RSID";
	/**
	 * TRUSTEE_FOREIGN_KEY, ALIAS_TRUSTEE_FOREIGN_KEY and GM_MEMBER all hold "BASE::TRUSTEE_RSID",
	 * so changing one leaves the other two as they were.
	 */
	public static final String TRUSTEE_FOREIGN_KEY = "BASE::TRUSTEE_RSID";
	public static final String PRIVILEGE_FOREIGN_KEY = "BASE::PRIVILEGE_RSID";
	public static final String OBJECT_FOREIGN_KEY = "BASE::OBJECT_RSID";
	/**
	 * PRIVILEGE_ID, ALIAS_ID and ATTACHMENT_SID repeat BASE_DOCUMENT_ID's "BASE::SID", so any of
	 * them matches the same key.
	 */
	public static final String PRIVILEGE_ID = "BASE::SID";
	public static final String ALIAS_TRUSTEE_FOREIGN_KEY = "BASE::TRUSTEE_RSID";
	public static final String ALIAS_DIRECTORY = "BASE::DIRECTORY";
	public static final String ALIAS_EXTERNAL_DN = "BASE::EXTERNAL_DN";
	public static final String ALIAS_ID = "BASE::SID";
	public static final String ALIAS_LOCATION = "BASE::LOCATION";
	public static final String GM_GROUP = "BASE::GROUP_RSID";
	public static final String GM_MEMBER = "BASE::TRUSTEE_RSID";
	public static final String TYPE_MAP_PROVIDER_ID = "BASE::PROVIDER_ID";
	public static final String TYPE_MAP_LABEL = "BASE::LABEL";
	public static final String TYPE_MAP_DIRECTORY_OBJECT = "BASE::DIRECTORY_OBJECT";
	/**
	 * WORKSPACE_NAME, CONFIG_ENTRY_NAME and SECURITY_POLICY_NAME share "BASE::NAME".
	 */
	public static final String WORKSPACE_NAME = "BASE::NAME";
	public static final String WORKSPACE_DESCRIPTION = "BASE::DESCRIPTION";
	/**
	 * Unlike its neighbours this value carries no "BASE::" prefix, and SECURITY_POLICY_RSID below
	 * is the same.
	 */
	public static final String WORKSPACE_RSID = "WORKSPACE_RSID";
	public static final String CONFIG_ENTRY_PATH = "BASE::PATH";
	public static final String CONFIG_ENTRY_NAME = "BASE::NAME";
	public static final String SECURITY_POLICY_NAME = "BASE::NAME";
	public static final String SECURITY_POLICY_RSID = "SECURITY_POLICY_RSID";
	/**
	 * From here most keys use the "APP::" prefix rather than "BASE::".
	 */
	public static final String BOOKMARK_CONTENT = "APP::BOOKMARK";
	public static final String BOOKMARK_TITLE = "APP::TITLE";
	public static final String BOOKMARK_URL = "APP::URL";
	public static final String XFOLDER_CONTENT = "APP::XFOLDER";
	public static final String XFOLDER_ID = "APP::SID";
	public static final String XFOLDER_CLIENT3_FOREIGN_KEY = "APP::CLIENT3_RSID";
	public static final String XFOLDER_MATTER2_FOREIGN_KEY = "APP::MATTER2_RSID";
	public static final String XFOLDER_NEW_FIELD_FOREIGN_KEY = "APP::NEW_FIELD_RSID";
	public static final String XFOLDER_NEW_FIELDM_FOREIGN_KEY = "APP::NEW_FIELD_M_RSID";
	public static final String XFOLDER_X = "APP::X";
	/**
	 * A dot joins two prefixed names into one key. The next constant chains three, starting from
	 * the XFOLDER_CONTENT name.
	 */
	public static final String XFOLDER_NEW_FIELD_METADATA = "APP::NEW_FIELD.BASE::SID";
	public static final String XFOLDER_TABLE_METADATA_NEW_FIELD = "APP::XFOLDER.APP::NEW_FIELD.BASE::SID";
	public static final String PROJECT_CONTENT = "APP::PROJECT";
	public static final String PROJECT_NAME = "APP::NAME";
	public static final String PROJECT_DESCRIPTION = "APP::DESCRIPTION";
	public static final String PROJECT_CLIENTP_FOREIGN_KEY = "APP::CLIENTP_RSID";
	public static final String PROJECT_MV_INT = "APP::MV_INT";
	public static final String PROJECT_MV_STRING = "APP::MV_STRING";
	public static final String TABLE1_MODIFIED = "BASE::MODIFIED_TIME";
	/**
	 * TABLE1_* and TABLE2_* values are plain names or dot-joined chains. TABLE1_CLIENT and
	 * TABLE2_CLIENT are the same string.
	 */
	public static final String TABLE1_MULTI = "APP::MULTI.MULTI_NAME" ;
	public static final String TABLE1_CLIENT = "APP::CLIENT.APP::CLIENT_NAME";
	public static final String TABLE2_OWNER = "APP::INV_OWNER.APP::INV_OWNER_NAME" ;
	public static final String TABLE2_CLIENT ="APP::CLIENT.APP::CLIENT_NAME";
	public static final String TABLE2_MODIFIED ="BASE::MODIFIED_TIME";
	public static final String TABLE2_INV_SERVICE ="APP::INV_SERVICE";
	public static final String TABLE2_COWS ="APP::COWS";
	public static final String TABLE2_TEAM ="APP::TEAM.APP::TEAM_NAME";
	public static final String TABLE2_MILK ="APP::MILK.APP::MILK_TYPE";
	public static final String TABLE2_TEMPERATURE ="APP::TEMPERATURE";
	/**
	 * TABLE3_MODIFIED, TABLE3_SERVICE and TABLE3_MILK repeat the values of the matching TABLE2_
	 * constants exactly.
	 */
	public static final String TABLE3_MODIFIED ="BASE::MODIFIED_TIME";
	public static final String TABLE3_SERVICE ="APP::INV_SERVICE";
	public static final String TABLE3_MILK ="APP::MILK.APP::MILK_TYPE";
	public static final String TABLE3_CLIENT ="APP::CLIENT.CLIENT_NAME";
	public static final String TABLE3_TEAM ="APP::TEAM_PLAYER_M.BASE::SID";
	public static final String DOC_INVOICE_TABLE ="APP::DOC_INVOICE";
	public static final String DOC_INVOICE_DATE ="APP::INV_DATE";
	public static final String DOC_INVOICE_NUMBER ="APP::INV_NUMBER";
	public static final String DOC_INVOICE_SERVICE ="APP::INV_SERVICE";
	public static final String DOC_INVOICE_PRODUCT_FOREIGN_KEY ="APP::INV_PROD_RSID";
	public static final String DOC_INVOICE_CHI_TABLE ="APP::DOC_INVOICE_CHI";
	/**
	 * DOC_INVOICE_CHI_TEMPERATURE and DOC_INVOICE_CHI_COWS hold the same strings as
	 * TABLE2_TEMPERATURE and TABLE2_COWS.
	 */
	public static final String DOC_INVOICE_CHI_TEMPERATURE ="APP::TEMPERATURE";
	public static final String DOC_INVOICE_CHI_COWS ="APP::COWS";
	public static final String DOC_INVOICE_CHI_MILK_FOREIGN_KEY ="APP::MILK_RSID";
	public static final String DOC_INVOICE_CHI_TEAM_PLAYER_FOREIGN_KEY ="APP::TEAM_PLAYER_M_RSID";
	public static final String DOC_MASTER_MULTI_STR1 ="APP::MULTI_STR1";
	public static final String DOC_MASTER_MULTI_STR2 ="APP::MULTI_STR2";
	public static final String DOC_MASTER_MULTI_INT1 ="APP::MULTI_INT1";
	public static final String DOC_MASTER_MULTI_INT2 ="APP::MULTI_INT2";
	public static final String DOC_MASTER_MULTI_FLOAT1 ="APP::MULTI_FLOAT1";
	public static final String DOC_MASTER_MULTI_FLOAT2 ="APP::MULTI_FLOAT2";
	public static final String DOC_MASTER_MULTI_FOREIGN_KEY ="APP::MULTI_RSID";
	public static final String DOC_MASTER_CLIENTD_FOREIGN_KEY ="APP::CLIENTD_RSID" ;
	public static final String DOC_MASTER_MATTER_FOREIGN_KEY ="APP::MATTER_RSID" ;
	public static final String DOC_MASTER_CLIENT_FOREIGN_KEY ="APP::CLIENT_RSID";
	/**
	 * Both trustee name keys are bare names with no namespace prefix.
	 */
	public static final String TRUSTEE_FIRST_NAME = "FIRST_NAME";
	public static final String TRUSTEE_LAST_NAME = "LAST_NAME";
	public static final String CONTENT_ATTACHMENT_CHILD = "APP::CONTENT_ATTACHMENT_CHILD";
	public static final String CONTENT_ATTACHMENT_STREAM = "APP::CONTENT_ATTACHMENT_STREAM";
	public static final String DOCUMENT_CONTENT = "APP::DOCUMENT_CONTENT";
	public static final String ATTACHMENT_SID = "BASE::SID";
	public static final String VERSION_COMMENTS = "APP::COMMENTS";
	/**
	 * Each ROP_ key is one of the names above with "ROP_" inserted after "APP::".
	 */
	public static final String ROP_CONTENT_DOCUMENT = "APP::ROP_CONTENT_DOCUMENT";
	public static final String ROP_CONTENT_CONTENT = "APP::ROP_CONTENT_CONTENT";
	public static final String ROP_CONTENT_ATTACHMENT_CHILD = "APP::ROP_CONTENT_ATTACHMENT_CHILD";
	public static final String ROP_CONTENT_ATTACHMENT_STREAM = "APP::ROP_CONTENT_ATTACHMENT_STREAM";


}
