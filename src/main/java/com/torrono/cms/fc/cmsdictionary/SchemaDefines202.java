/*
 * Pure data for Schema: numeric keys for each table and column, then null-terminated arrays that
 * tie them together. ms_aTables and ms_aColumns refer to tables and columns by these Long keys,
 * while ms_aIndexes and ms_aFKeys name tables and columns by their string names, so renaming a
 * column means changing its ColumnEntry name and every index or foreign key string that spells it.
 * Each key is a distinct Long built with new Long, so compare keys with equals or by value, never
 * with ==. The arrays are static and not final, so an assignment to one is seen by every later
 * reader in the same class loader.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.base.CiString;

/**
 * Declares the base schema: the tables, columns, indexes and foreign keys that all later schema
 * versions build on (SchemaDefines30 extends this class, and SchemaDefines31 and 40 add columns to
 * these tables). Table keys run from 1 to 49; a column key is its table key times 1000 plus
 * the column's number within the table, and the <TABLE>$NULL_KEY constants stand for the table key
 * times 1000 itself, a key no column takes. LAST_TABLE_KEY is one above the last table key, so
 * LAST_TABLE_KEY * 1000 is above every key here and below the keys of the later versions.
 */
public class SchemaDefines202
{
    // TABLE SIDs

    public static final Long SCH_TABLE_KEY = new Long(1L);
    /**
     * Table keys follow the order of ms_aTables entry for entry, 1 to 49 with no gaps. A new table
     * needs a key, a TableEntry and column keys in its own thousand block; key 50 would own column
     * keys 50001 upward, but 50 is LAST_TABLE_KEY, so that constant would have to rise with it, or
     * new base SIDs drawn above 50000 could equal a column key.
     */
    public static final Long SCH_COLUMN_KEY = new Long(2L);
    public static final Long SCH_VERSION_KEY = new Long(3L);
    public static final Long SIDS_KEY = new Long(4L);
    /**
     * Keys 5 to 9 are the SYS_ tables; of them only SYS_FILE_SERVER is the target of foreign keys
     * in ms_aFKeys, and only SYS_CONFIG has a foreign key of its own, to DIT_TRUSTEE.
     */
    public static final Long SYS_LIBRARY_KEY = new Long(5L);
    public static final Long SYS_LOCAL_LIBRARY_KEY = new Long(6L);
    public static final Long SYS_CLUSTERS_KEY = new Long(7L);
    public static final Long SYS_CONFIG_KEY = new Long(8L);
    public static final Long SYS_FILE_SERVER_KEY = new Long(9L);
    /**
     * Keys 10 to 19 are the DIT_ tables. Thirteen entries of ms_aFKeys point at DIT_TRUSTEE.SID,
     * more than at any other table except SCH_COLUMN, which the CMS_ tables reference through
     * their field RSIDs.
     */
    public static final Long DIT_TRUSTEE_KEY = new Long(10L);
    public static final Long DIT_GROUP_MEMBER_KEY = new Long(11L);
    public static final Long DIT_WORKSPACE_MEMBER_KEY = new Long(12L);
    public static final Long DIT_TRUSTEE_MANAGER_KEY = new Long(13L);
    public static final Long DIT_REALM_KEY = new Long(14L);
    public static final Long DIT_REPLICATION_KEY = new Long(15L);
    public static final Long DIT_DELTA_KEY = new Long(16L);
    public static final Long DIT_LINK_KEY = new Long(17L);
    public static final Long DIT_PROPERTY_MAP_KEY = new Long(18L);
    public static final Long DIT_TYPE_MAP_KEY = new Long(19L);
    /**
     * WKS_WORKSPACE is the only table here with a foreign key to itself, through
     * PARENT_WORKSPACE_RSID.
     */
    public static final Long WKS_WORKSPACE_KEY = new Long(20L);
    public static final Long ACL_LEVEL_KEY = new Long(21L);
    public static final Long ACL_SECURITY_POLICY_KEY = new Long(22L);
    public static final Long ACL_ACCESS_KEY = new Long(23L);
    public static final Long ACL_DENIAL_KEY = new Long(24L);
    /**
     * Keys 25 to 27 are the PRV_ tables; PRV_PRIVILEGE is the only one of them with a SID column,
     * while PRV_GRANT and PRV_REVOKE are keyed by a pair of RSIDs.
     */
    public static final Long PRV_PRIVILEGE_KEY = new Long(25L);
    public static final Long PRV_GRANT_KEY = new Long(26L);
    public static final Long PRV_REVOKE_KEY = new Long(27L);
    /**
     * DOC_DOCUMENT heads a chain of foreign keys: DOC_VERSION.DOCUMENT_RSID points at it and
     * DOC_VERSION_STREAM.VERSION_RSID at DOC_VERSION, so the rows are tied document, version,
     * stream. It in turn points at CMS_DOCUMENT_TYPE, ACL_SECURITY_POLICY, DIT_TRUSTEE,
     * SYS_FILE_SERVER and WKS_WORKSPACE.
     */
    public static final Long DOC_DOCUMENT_KEY = new Long(28L);
    public static final Long DOC_VERSION_KEY = new Long(29L);
    public static final Long DOC_VERSION_STREAM_KEY = new Long(30L);
    /**
     * DOC_CHECKOUT has a single nullable column, no entry in ms_aIndexes and no foreign key, so
     * the schema itself allows duplicate and null rows in it.
     */
    public static final Long DOC_CHECKOUT_KEY = new Long(31L);
    public static final Long ATH_ATTACHMENT_KEY = new Long(32L);
    /**
     * The CMS_ tables from here to key 39 use long (type 9) SIDs, unlike most earlier tables, and
     * the RSID columns elsewhere that name them are declared long too, e.g.
     * DOC_DOCUMENT.DOCUMENT_TYPE_RSID and IDX_CONTENT.CONTENT_TYPE_RSID.
     */
    public static final Long CMS_CONTENT_TYPE_KEY = new Long(33L);
    public static final Long CMS_DOCUMENT_TYPE_KEY = new Long(34L);
    public static final Long CMS_METADATA_TABLE_KEY = new Long(35L);
    public static final Long CMS_METADATA_VALIDATION_KEY = new Long(36L);
    public static final Long CMS_METADATA_RELATIONSHIP_KEY = new Long(37L);
    /**
     * Among keys 33 to 39 this is the one table without a SID column; its primary key is a
     * two-column pair instead.
     */
    public static final Long CMS_METADATA_RELATIONSHIP_COL_KEY = new Long(38L);
    public static final Long CMS_RELATIONSHIP_TYPE_KEY = new Long(39L);
    /**
     * MDA_DELTA and MDA_RELATIONSHIP_DELTA each hold an int SID key, the RSID of a record and a
     * CHANGE_TYPE int; none of their RSID columns has a foreign key.
     */
    public static final Long MDA_DELTA_KEY = new Long(40L);
    public static final Long MDA_RELATIONSHIP_DELTA_KEY = new Long(41L);
    public static final Long IDX_DRE_KEY = new Long(42L);
    public static final Long IDX_WORKSPACE_KEY = new Long(43L);
    /**
     * Tables 44 to 49 share one shape: an int SID key, the RSID of the indexed row (IDX_CONTENT
     * and IDX_METADATA add the RSID of its type or table), a LAST_INDEXED_TIME and a 255-character
     * STATUS. None of tables 42 to 49 is named in ms_aFKeys, so the database does not tie their
     * rows to the rows they name.
     */
    public static final Long IDX_DOCUMENT_KEY = new Long(44L);
    public static final Long IDX_VERSION_KEY = new Long(45L);
    public static final Long IDX_ATTACHMENT_KEY = new Long(46L);
    public static final Long IDX_CONTENT_KEY = new Long(47L);
    public static final Long IDX_METADATA_KEY = new Long(48L);
    /**
     * Last table key, 49; LAST_TABLE_KEY below is one higher, and the two must move together when
     * a table is added so that 1000 times LAST_TABLE_KEY stays above every column key.
     */
    public static final Long IDX_TRUSTEE_KEY = new Long(49L);

    /**
     * One above the highest table key. Schema.createBaseVersion gives the base version a last SID of
     * LAST_TABLE_KEY * 1000, so new base SIDs are drawn above every key declared here.
     */
    public static final long LAST_TABLE_KEY = 50L;

    //COLUMN SIDs

    // SCH_TABLE
    public static final Long SCH_TABLE$TBL_SID_KEY = new Long(1001L);

    // SCH_COLUMN
    public static final Long SCH_COLUMN$COL_SID_KEY = new Long(2001L);
    /**
     * Column keys count up within each table in ms_aColumns order: COL_SID is 2 * 1000 + 1 = 2001,
     * ACCESS_TYPE 2002, through IS_INHERITABLE at 2015. ACCESS_TYPE is a nullable int (type 2);
     * every ColumnEntry in this class passes 1 and 0 as its last two arguments.
     */
    public static final Long SCH_COLUMN$ACCESS_TYPE_KEY = new Long(2002L);
    public static final Long SCH_COLUMN$STRING_STORAGE_TYPE_KEY = new Long(2003L);
    public static final Long SCH_COLUMN$DESCRIPTION_KEY = new Long(2004L);
    public static final Long SCH_COLUMN$ENABLED_KEY = new Long(2005L);
    public static final Long SCH_COLUMN$FIELD_LENGTH_KEY = new Long(2006L);
    public static final Long SCH_COLUMN$FIELD_TYPE_KEY = new Long(2007L);
    public static final Long SCH_COLUMN$MULTIVALUED_KEY = new Long(2008L);
    public static final Long SCH_COLUMN$NAME_KEY = new Long(2009L);
    /**
     * An int namespace, the same type as SCH_VERSION.NAMESPACE, which is part of that table's
     * primary key.
     */
    public static final Long SCH_COLUMN$NAMESPACE_KEY = new Long(2010L);
    public static final Long SCH_COLUMN$NULLABLE_KEY = new Long(2011L);
    public static final Long SCH_COLUMN$PHYSICAL_NAME_KEY = new Long(2012L);
    public static final Long SCH_COLUMN$SEQ_NUM_KEY = new Long(2013L);
    /**
     * Long, like SCH_TABLE.TBL_SID, to which FK_SCH_COLUMN_SCH_TABLE ties it; nullable, so a
     * column row may be stored without a table. SCH_TABLE itself has no column but TBL_SID in this
     * base schema.
     */
    public static final Long SCH_COLUMN$TBL_RSID_KEY = new Long(2014L);
    /**
     * The booleans (type 4) of this table, ENABLED, MULTIVALUED, NULLABLE and IS_INHERITABLE, are
     * all nullable, so code reading them must handle null besides true and false.
     */
    public static final Long SCH_COLUMN$IS_INHERITABLE_KEY = new Long(2015L);

    // SCH_VERSION
    public static final Long SCH_VERSION$NAME_KEY = new Long(3001L);
    /**
     * SCH_VERSION has no SID column, so its keys start at NAME, 3001. Its primary key is NAMESPACE
     * then VERSION, the reverse of their column order, and these two are its only columns that
     * refuse null, so each namespace holds each version number at most once.
     */
    public static final Long SCH_VERSION$VERSION_KEY = new Long(3002L);
    public static final Long SCH_VERSION$DESCRIPTION_KEY = new Long(3003L);
    public static final Long SCH_VERSION$NAMESPACE_KEY = new Long(3004L);
    /**
     * Holds a version's last SID as an int (type 2); for the base version that is LAST_TABLE_KEY *
     * 1000 = 50 * 1000 = 50000, well inside the int range.
     */
    public static final Long SCH_VERSION$LAST_SID_KEY = new Long(3005L);

    // SIDS
    public static final Long SIDS$SID_KEY = new Long(4001L);
    /**
     * OBJECT_SID is long (type 9) and nullable, while SID, the table's primary key, is int and
     * refuses null.
     */
    public static final Long SIDS$OBJECT_SID_KEY = new Long(4002L);

    // SYS_LIBRARY
    public static final Long SYS_LIBRARY$SID_KEY = new Long(5001L);
    public static final Long SYS_LIBRARY$NAME_KEY = new Long(5002L);

    // SYS_LOCAL_LIBRARY
    public static final Long SYS_LOCAL_LIBRARY$SID_KEY = new Long(6001L);
    /**
     * SYS_LOCAL_LIBRARY repeats SYS_LIBRARY's int SID and NAME and adds DESCRIPTION, the
     * USE_NATIONAL_CHARSET flag and CREATED_TIME (type 8); neither table has a foreign key in or
     * out.
     */
    public static final Long SYS_LOCAL_LIBRARY$NAME_KEY = new Long(6002L);
    public static final Long SYS_LOCAL_LIBRARY$DESCRIPTION_KEY = new Long(6003L);
    public static final Long SYS_LOCAL_LIBRARY$USE_NATIONAL_CHARSET_KEY = new Long(6004L);
    public static final Long SYS_LOCAL_LIBRARY$CREATED_TIME_KEY = new Long(6005L);

    // SYS_CLUSTERS
    public static final Long SYS_CLUSTERS$SID_KEY = new Long(7001L);
    /**
     * SYS_CLUSTERS holds only an int SID key and a NAME string, and no table points at it by
     * foreign key.
     */
    public static final Long SYS_CLUSTERS$NAME_KEY = new Long(7002L);

    // SYS_CONFIG
    public static final Long SYS_CONFIG$SID_KEY = new Long(8001L);
    /**
     * SYS_CONFIG is keyed by a long SID (type 9), not an int like the other SYS_ tables; NAME,
     * PATH and VALUE are each capped at 255 characters, and no index makes NAME, NAMESPACE and
     * PATH unique together.
     */
    public static final Long SYS_CONFIG$NAME_KEY = new Long(8002L);
    public static final Long SYS_CONFIG$NAMESPACE_KEY = new Long(8003L);
    public static final Long SYS_CONFIG$PATH_KEY = new Long(8004L);
    /**
     * Int, matching DIT_TRUSTEE.SID, and tied to it by FK_SYS_CONFIG_DIT_TRUSTEE; left null, it
     * names no owner and the key is not checked.
     */
    public static final Long SYS_CONFIG$OWNER_TRUSTEE_RSID_KEY = new Long(8005L);
    public static final Long SYS_CONFIG$VALUE_KEY = new Long(8006L);
    public static final Long SYS_CONFIG$CREATED_TIME_KEY = new Long(8007L);
    public static final Long SYS_CONFIG$MODIFIED_TIME_KEY = new Long(8008L);

    // SYS_FILE_SERVER
    public static final Long SYS_FILE_SERVER$SID_KEY = new Long(9001L);
    /**
     * Four foreign keys point at SYS_FILE_SERVER.SID, from WKS_WORKSPACE, DOC_DOCUMENT,
     * DOC_VERSION_STREAM and ATH_ATTACHMENT, each through a nullable int FILE_SERVER_RSID.
     */
    public static final Long SYS_FILE_SERVER$NAME_KEY = new Long(9002L);
    public static final Long SYS_FILE_SERVER$LOCATION_KEY = new Long(9003L);
    public static final Long SYS_FILE_SERVER$ROOT_PATH_KEY = new Long(9004L);
    public static final Long SYS_FILE_SERVER$IS_INDEXER_FILESERVER_KEY = new Long(9005L);
    /**
     * Like IS_INDEXER_FILESERVER, a nullable flag; the schema sets no limit on how many rows may
     * hold it true.
     */
    public static final Long SYS_FILE_SERVER$IS_CURRENT_INDEXER_FILESERVER_KEY = new Long(9006L);

    // DIT_TRUSTEE
    public static final Long DIT_TRUSTEE$SID_KEY = new Long(10001L);
    /**
     * Int, the width of SID, nullable and without a foreign key. DIT_TRUSTEE's 26 columns, 10001
     * to 10026, make it the widest table in this class.
     */
    public static final Long DIT_TRUSTEE$PARENT_TRUSTEE_RSID_KEY = new Long(10002L);
    /**
     * Int, the same type as DIT_TYPE_MAP.DIT_CLASS, which with PROVIDER_ID forms that table's
     * primary key; no foreign key joins the two columns.
     */
    public static final Long DIT_TRUSTEE$DIT_CLASS_KEY = new Long(10003L);
    public static final Long DIT_TRUSTEE$RDN_KEY = new Long(10004L);
    public static final Long DIT_TRUSTEE$PASSWORD_KEY = new Long(10005L);
    public static final Long DIT_TRUSTEE$IS_ENABLED_KEY = new Long(10006L);
    public static final Long DIT_TRUSTEE$SYNCHRONIZE_ID_KEY = new Long(10007L);
    public static final Long DIT_TRUSTEE$LABEL_KEY = new Long(10008L);
    public static final Long DIT_TRUSTEE$IS_LEAF_NODE_KEY = new Long(10009L);
    public static final Long DIT_TRUSTEE$DOMAIN_KEY = new Long(10010L);
    public static final Long DIT_TRUSTEE$UID_KEY = new Long(10011L);
    public static final Long DIT_TRUSTEE$PASSWORD_MODIFIED_TIME_KEY = new Long(10012L);
    public static final Long DIT_TRUSTEE$DOES_PASSWORD_EXPIRE_KEY = new Long(10013L);
    /**
     * A nullable int: a row written without it holds null, not 0.
     */
    public static final Long DIT_TRUSTEE$PASSWORD_FAIL_COUNT_KEY = new Long(10014L);
    /**
     * The time columns (type 8) of this table, PASSWORD_MODIFIED_TIME, LOGIN_LOCKOUT_TIME,
     * CREATED_TIME, MODIFIED_TIME and SYNCHRONIZED_TIME, are all nullable.
     */
    public static final Long DIT_TRUSTEE$LOGIN_LOCKOUT_TIME_KEY = new Long(10015L);
    public static final Long DIT_TRUSTEE$CREATED_TIME_KEY = new Long(10016L);
    public static final Long DIT_TRUSTEE$MODIFIED_TIME_KEY = new Long(10017L);
    /**
     * A nullable boolean like IS_ENABLED and IS_LEAF_NODE, so a row can hold true, false or null
     * here.
     */
    public static final Long DIT_TRUSTEE$IS_DELETED_KEY = new Long(10018L);
    public static final Long DIT_TRUSTEE$TRUSTEE_TYPE_KEY = new Long(10019L);
    public static final Long DIT_TRUSTEE$SYNCHRONIZED_TIME_KEY = new Long(10020L);
    /**
     * WORKSPACE_LIBRARY, HOME_LIBRARY and ACCESSIBLE_LIBRARY_LIST are plain strings of up to 255
     * characters, not RSIDs, so no foreign key ties them to any table.
     */
    public static final Long DIT_TRUSTEE$WORKSPACE_LIBRARY_KEY = new Long(10021L);
    public static final Long DIT_TRUSTEE$HOME_LIBRARY_KEY = new Long(10022L);
    public static final Long DIT_TRUSTEE$REPLICATION_ID_KEY = new Long(10023L);
    /**
     * The one foreign key out of DIT_TRUSTEE, FK_DIT_TRUSTEE_WKS_WORKSPACE, runs from this int
     * column to WKS_WORKSPACE.SID; being nullable, it lets a trustee row be inserted before the
     * workspace it names exists.
     */
    public static final Long DIT_TRUSTEE$WORKSPACE_RSID_KEY = new Long(10024L);
    /**
     * A list held in one string column capped at 255 characters, so the list as written must fit
     * that length.
     */
    public static final Long DIT_TRUSTEE$ACCESSIBLE_LIBRARY_LIST_KEY = new Long(10025L);
    public static final Long DIT_TRUSTEE$FORCE_PASSWORD_CHANGE_KEY = new Long(10026L);

    // DIT_GROUP_MEMBER
    public static final Long DIT_GROUP_MEMBER$SID_KEY = new Long(11001L);
    /**
     * TRUSTEE_RSID and GROUP_RSID both point at DIT_TRUSTEE.SID, through
     * FK_DIT_GROUP_MEMBER_DIT_TRUSTEE and the suffixed FK_DIT_GROUP_MEMBER_DIT_TRUSTEE1, so a
     * group is itself a trustee row. The primary key is the row's own SID, not the pair, so the
     * schema allows the same membership twice.
     */
    public static final Long DIT_GROUP_MEMBER$TRUSTEE_RSID_KEY = new Long(11002L);
    public static final Long DIT_GROUP_MEMBER$GROUP_RSID_KEY = new Long(11003L);
    public static final Long DIT_GROUP_MEMBER$MODIFIED_TIME_KEY = new Long(11004L);

    // DIT_WORKSPACE_MEMBER
    public static final Long DIT_WORKSPACE_MEMBER$TRUSTEE_RSID_KEY = new Long(12001L);
    /**
     * With no SID column, this table's keys begin at TRUSTEE_RSID, 12001. Its primary key is
     * WORKSPACE_RSID then TRUSTEE_RSID, the reverse of the column order, and both refuse null, so
     * a trustee appears in a workspace at most once; each has a foreign key, to WKS_WORKSPACE and
     * DIT_TRUSTEE.
     */
    public static final Long DIT_WORKSPACE_MEMBER$WORKSPACE_RSID_KEY = new Long(12002L);
    public static final Long DIT_WORKSPACE_MEMBER$MODIFIED_TIME_KEY = new Long(12003L);
    /**
     * A nullable boolean outside the primary key, so one workspace and trustee pair holds a single
     * value of it.
     */
    public static final Long DIT_WORKSPACE_MEMBER$IS_GRANT_KEY = new Long(12004L);

    // DIT_TRUSTEE_MANAGER
    public static final Long DIT_TRUSTEE_MANAGER$SID_KEY = new Long(13001L);
    public static final Long DIT_TRUSTEE_MANAGER$CREATED_TIME_KEY = new Long(13002L);
    public static final Long DIT_TRUSTEE_MANAGER$MODIFIED_TIME_KEY = new Long(13003L);
    /**
     * MANAGER_TRUSTEE_RSID and MANAGED_TRUSTEE_RSID both point at DIT_TRUSTEE.SID, the second key
     * taking suffix 1; keyed by its own SID, the table does not stop the same pair being stored
     * twice or a trustee managing itself.
     */
    public static final Long DIT_TRUSTEE_MANAGER$MANAGER_TRUSTEE_RSID_KEY = new Long(13004L);
    public static final Long DIT_TRUSTEE_MANAGER$MANAGED_TRUSTEE_RSID_KEY = new Long(13005L);

    // DIT_REALM
    public static final Long DIT_REALM$SID_KEY = new Long(14001L);
    /**
     * LIBRARY is a 255-character string, not an RSID; IS_MASTER is a nullable boolean and
     * REPLICATION_STATE a nullable int.
     */
    public static final Long DIT_REALM$LIBRARY_KEY = new Long(14002L);
    public static final Long DIT_REALM$IS_MASTER_KEY = new Long(14003L);
    public static final Long DIT_REALM$ROOT_TRUSTEE_RSID_KEY = new Long(14004L);
    public static final Long DIT_REALM$REPLICATION_STATE_KEY = new Long(14005L);

    // DIT_REPLICATION
    public static final Long DIT_REPLICATION$SID_KEY = new Long(15001L);
    public static final Long DIT_REPLICATION$MASTER_REALM_RSID_KEY = new Long(15002L);
    /**
     * Like DIT_REALM.LIBRARY, a library named by string; MASTER_REALM_RSID and LAST_DELTA_RSID
     * beside it are ints, the same type as the int SIDs of DIT_REALM and DIT_DELTA.
     */
    public static final Long DIT_REPLICATION$SLAVE_LIBRARY_KEY = new Long(15003L);
    public static final Long DIT_REPLICATION$LAST_DELTA_RSID_KEY = new Long(15004L);

    // DIT_DELTA
    public static final Long DIT_DELTA$SID_KEY = new Long(16001L);
    public static final Long DIT_DELTA$TRUSTEE_RSID_KEY = new Long(16002L);
    public static final Long DIT_DELTA$CHANGE_TYPE_KEY = new Long(16003L);
    /**
     * A 255-character string, the same type and length as DIT_TRUSTEE.REPLICATION_ID; CHANGE_TYPE
     * beside it is an int whose values the schema does not restrict.
     */
    public static final Long DIT_DELTA$REPLICATION_ID_KEY = new Long(16004L);

    // DIT_LINK
    public static final Long DIT_LINK$SID_KEY = new Long(17001L);
    public static final Long DIT_LINK$EXTERNAL_DN_KEY = new Long(17002L);
    public static final Long DIT_LINK$TRUSTEE_RSID_KEY = new Long(17003L);
    public static final Long DIT_LINK$AUTO_PASSWORD_KEY = new Long(17004L);
    public static final Long DIT_LINK$IM_PASSWORD_MODE_KEY = new Long(17005L);
    /**
     * MAP_RSID and CONNECTION_RSID are nullable ints with no foreign key; MAP_RSID has the same
     * type as DIT_PROPERTY_MAP.MAP_RSID.
     */
    public static final Long DIT_LINK$MAP_RSID_KEY = new Long(17006L);
    public static final Long DIT_LINK$CONNECTION_RSID_KEY = new Long(17007L);

    // DIT_PROPERTY_MAP
    public static final Long DIT_PROPERTY_MAP$SID_KEY = new Long(18001L);
    /**
     * Long (type 9), the width used for SCH_COLUMN.COL_SID, while this table's own SID is int; it
     * has no foreign key.
     */
    public static final Long DIT_PROPERTY_MAP$PROPERTY_SID_KEY = new Long(18002L);
    public static final Long DIT_PROPERTY_MAP$MAP_RSID_KEY = new Long(18003L);
    public static final Long DIT_PROPERTY_MAP$ATTRIBUTE_KEY = new Long(18004L);
    public static final Long DIT_PROPERTY_MAP$CONVERSION_KEY = new Long(18005L);

    // DIT_TYPE_MAP
    public static final Long DIT_TYPE_MAP$PROVIDER_ID_KEY = new Long(19001L);
    /**
     * DIT_TYPE_MAP has no SID, so its keys start at PROVIDER_ID, 19001. Its primary key is
     * PROVIDER_ID with DIT_CLASS, both refusing null, so each provider maps a given class to at
     * most one DIRECTORY_OBJECT string.
     */
    public static final Long DIT_TYPE_MAP$DIRECTORY_OBJECT_KEY = new Long(19002L);
    public static final Long DIT_TYPE_MAP$DIT_CLASS_KEY = new Long(19003L);

    // WKS_WORKSPACE
    public static final Long WKS_WORKSPACE$NULL_KEY = new Long(20000L);
    /**
     * The WKS_WORKSPACE$NULL_KEY just above is 20 * 1000 = 20000 and has no ColumnEntry, so it
     * never names a real column; SID, 20001, is the first. Six foreign keys point at this SID:
     * from DIT_TRUSTEE, DIT_WORKSPACE_MEMBER, ACL_SECURITY_POLICY, DOC_DOCUMENT, ATH_ATTACHMENT
     * and this table's own PARENT_WORKSPACE_RSID.
     */
    public static final Long WKS_WORKSPACE$SID_KEY = new Long(20001L);
    public static final Long WKS_WORKSPACE$DESCRIPTION_KEY = new Long(20002L);
    public static final Long WKS_WORKSPACE$IS_ENABLED_KEY = new Long(20003L);
    public static final Long WKS_WORKSPACE$NAME_KEY = new Long(20004L);
    /**
     * Int to SYS_FILE_SERVER.SID through FK_WKS_WORKSPACE_SYS_FILE_SERVER; DOC_DOCUMENT,
     * DOC_VERSION_STREAM and ATH_ATTACHMENT carry their own FILE_SERVER_RSID, each with its own
     * key, so the schema does not make them agree with the workspace's.
     */
    public static final Long WKS_WORKSPACE$FILE_SERVER_RSID_KEY = new Long(20005L);
    /**
     * Points at DIT_TRUSTEE.SID through FK_WKS_WORKSPACE_DIT_TRUSTEE while
     * DIT_TRUSTEE.WORKSPACE_RSID points back here; both are nullable, so of a new trustee and
     * workspace pair one is written first with its reference null and filled in later.
     */
    public static final Long WKS_WORKSPACE$OWNER_TRUSTEE_RSID_KEY = new Long(20006L);
    public static final Long WKS_WORKSPACE$MODIFIED_TIME_KEY = new Long(20007L);
    public static final Long WKS_WORKSPACE$CREATED_TIME_KEY = new Long(20008L);
    /**
     * A workspace without a parent holds null here. The key checks only that a named parent
     * exists; nothing in the schema stops a loop, e.g. workspace 7 naming 9 as parent while 9
     * names 7.
     */
    public static final Long WKS_WORKSPACE$PARENT_WORKSPACE_RSID_KEY = new Long(20009L);

    // ACL_LEVEL
    public static final Long ACL_LEVEL$SID_KEY = new Long(21001L);
    /**
     * ACL_LEVEL is keyed by an int SID, but no foreign key points at it;
     * ACL_SECURITY_POLICY.DEFAULT_LEVEL and the ACCESS_LEVEL columns of ACL_ACCESS and ACL_DENIAL
     * are plain ints.
     */
    public static final Long ACL_LEVEL$NAME_KEY = new Long(21002L);
    public static final Long ACL_LEVEL$DESCRIPTION_KEY = new Long(21003L);
    public static final Long ACL_LEVEL$CREATED_TIME_KEY = new Long(21004L);
    public static final Long ACL_LEVEL$MODIFIED_TIME_KEY = new Long(21005L);

    // ACL_SECURITY_POLICY
    public static final Long ACL_SECURITY_POLICY$NULL_KEY = new Long(22000L);
    /**
     * The NULL_KEY above is 22 * 1000 = 22000 and has no ColumnEntry. This SID is referenced by
     * ACL_ACCESS, ACL_DENIAL and DOC_DOCUMENT.SECURITY_POLICY_RSID.
     */
    public static final Long ACL_SECURITY_POLICY$SID_KEY = new Long(22001L);
    public static final Long ACL_SECURITY_POLICY$NAME_KEY = new Long(22002L);
    public static final Long ACL_SECURITY_POLICY$DEFAULT_LEVEL_KEY = new Long(22003L);
    /**
     * A single nullable int; DEFAULT_LEVEL before it and SECURITY_USAGE_STATE after it are
     * nullable ints too.
     */
    public static final Long ACL_SECURITY_POLICY$SECURITY_MATRIX_KEY = new Long(22004L);
    /**
     * Two foreign keys leave this table: WORKSPACE_RSID to WKS_WORKSPACE.SID and
     * OWNER_TRUSTEE_RSID to DIT_TRUSTEE.SID, both from nullable ints.
     */
    public static final Long ACL_SECURITY_POLICY$WORKSPACE_RSID_KEY = new Long(22005L);
    public static final Long ACL_SECURITY_POLICY$DESCRIPTION_KEY = new Long(22006L);
    public static final Long ACL_SECURITY_POLICY$OWNER_TRUSTEE_RSID_KEY = new Long(22007L);
    /**
     * DOC_DOCUMENT has a column of the same name and type, and CMS_CONTENT_TYPE a
     * SECURITY_USAGE_STATE_FIELD_RSID; the schema does not link them.
     */
    public static final Long ACL_SECURITY_POLICY$SECURITY_USAGE_STATE_KEY = new Long(22008L);

    // ACL_ACCESS
    public static final Long ACL_ACCESS$SECURITY_POLICY_RSID_KEY = new Long(23001L);
    /**
     * ACL_ACCESS has no SID, so its keys start at SECURITY_POLICY_RSID, 23001. Its primary key is
     * the policy and trustee pair, both refusing null, so a trustee has at most one access row per
     * policy; both columns carry foreign keys, to ACL_SECURITY_POLICY and DIT_TRUSTEE.
     */
    public static final Long ACL_ACCESS$TRUSTEE_RSID_KEY = new Long(23002L);
    /**
     * A nullable int outside the key, so an access row can exist with no level.
     */
    public static final Long ACL_ACCESS$ACCESS_LEVEL_KEY = new Long(23003L);

    // ACL_DENIAL
    public static final Long ACL_DENIAL$SECURITY_POLICY_RSID_KEY = new Long(24001L);
    /**
     * The same three columns, key and foreign keys as ACL_ACCESS; as the tables are separate, the
     * schema lets one trustee have both an access row and a denial row for the same policy.
     */
    public static final Long ACL_DENIAL$TRUSTEE_RSID_KEY = new Long(24002L);
    public static final Long ACL_DENIAL$ACCESS_LEVEL_KEY = new Long(24003L);

    // PRV_PRIVILEGE
    public static final Long PRV_PRIVILEGE$NULL_KEY = new Long(25000L);
    /**
     * The NULL_KEY above is 25000, with no ColumnEntry. SID is long (type 9), as are
     * PRV_GRANT.PRIVILEGE_RSID and PRV_REVOKE.PRIVILEGE_RSID, which point at it.
     */
    public static final Long PRV_PRIVILEGE$SID_KEY = new Long(25001L);
    public static final Long PRV_PRIVILEGE$DESCRIPTION_KEY = new Long(25002L);
    public static final Long PRV_PRIVILEGE$NAME_KEY = new Long(25003L);
    /**
     * An int namespace; no index makes NAME unique, within a namespace or overall.
     */
    public static final Long PRV_PRIVILEGE$NAMESPACE_KEY = new Long(25004L);
    /**
     * Long and nullable, with no foreign key in ms_aFKeys.
     */
    public static final Long PRV_PRIVILEGE$OBJECTTYPE_RSID_KEY = new Long(25005L);
    public static final Long PRV_PRIVILEGE$TYPE_KEY = new Long(25006L);
    public static final Long PRV_PRIVILEGE$CREATED_TIME_KEY = new Long(25007L);
    public static final Long PRV_PRIVILEGE$MODIFIED_TIME_KEY = new Long(25008L);

    // PRV_GRANT
    public static final Long PRV_GRANT$NULL_KEY = new Long(26000L);
    /**
     * PRV_GRANT$NULL_KEY above is 26000 and, with no SID column, OBJECT_RSID takes 26001. The
     * primary key lists PRIVILEGE_RSID before OBJECT_RSID, the reverse of column order, and both
     * refuse null, so an object holds a given grant at most once. Only PRIVILEGE_RSID has a
     * foreign key; OBJECT_RSID is a bare long.
     */
    public static final Long PRV_GRANT$OBJECT_RSID_KEY = new Long(26001L);
    public static final Long PRV_GRANT$PRIVILEGE_RSID_KEY = new Long(26002L);
    public static final Long PRV_GRANT$MODIFIED_TIME_KEY = new Long(26003L);

    // PRV_REVOKE
    public static final Long PRV_REVOKE$NULL_KEY = new Long(27000L);
    /**
     * Built like PRV_GRANT: 27001 for OBJECT_RSID, the same reversed two-column key and one
     * foreign key to PRV_PRIVILEGE; the schema does not stop a pair appearing in both tables.
     */
    public static final Long PRV_REVOKE$OBJECT_RSID_KEY = new Long(27001L);
    public static final Long PRV_REVOKE$PRIVILEGE_RSID_KEY = new Long(27002L);
    public static final Long PRV_REVOKE$MODIFIED_TIME_KEY = new Long(27003L);

    // DOC_DOCUMENT
    public static final Long DOC_DOCUMENT$NULL_KEY = new Long(28000L);
    /**
     * DOC_DOCUMENT$NULL_KEY above is 28 * 1000 = 28000, with no ColumnEntry; SID is 28001 and the
     * last column, ORIGIN_ID, is 28 * 1000 + 16 = 28016.
     */
    public static final Long DOC_DOCUMENT$SID_KEY = new Long(28001L);
    public static final Long DOC_DOCUMENT$DESCRIPTION_KEY = new Long(28002L);
    /**
     * Long (type 9) to match CMS_DOCUMENT_TYPE.SID, its target through
     * FK_DOC_DOCUMENT_CMS_DOCUMENT_TYPE; the document's other RSIDs are ints.
     */
    public static final Long DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY = new Long(28003L);
    public static final Long DOC_DOCUMENT$CREATED_TIME_KEY = new Long(28004L);
    public static final Long DOC_DOCUMENT$MODIFIED_TIME_KEY = new Long(28005L);
    /**
     * Int to ACL_SECURITY_POLICY.SID. Foreign keys leave DOC_DOCUMENT from six columns:
     * DOCUMENT_TYPE_RSID, SECURITY_POLICY_RSID, OWNER_TRUSTEE_RSID, FILE_SERVER_RSID,
     * WORKSPACE_RSID and INHERITED_OWNER_TRUSTEE_RSID.
     */
    public static final Long DOC_DOCUMENT$SECURITY_POLICY_RSID_KEY = new Long(28006L);
    public static final Long DOC_DOCUMENT$OWNER_TRUSTEE_RSID_KEY = new Long(28007L);
    public static final Long DOC_DOCUMENT$FILE_SERVER_RSID_KEY = new Long(28008L);
    /**
     * A nullable int without a foreign key; it is not an RSID, so nothing in the schema ties it to
     * DOC_VERSION.SID or DOC_VERSION.VERSION_NUMBER.
     */
    public static final Long DOC_DOCUMENT$CURRENT_VERSION_KEY = new Long(28009L);
    public static final Long DOC_DOCUMENT$WORKSPACE_RSID_KEY = new Long(28010L);
    /**
     * A stored count in a nullable int, which the schema does not keep in step with any table;
     * DOC_VERSION has a column of the same name and type.
     */
    public static final Long DOC_DOCUMENT$NUMBER_OF_CHILDREN_KEY = new Long(28011L);
    public static final Long DOC_DOCUMENT$SECURITY_USAGE_STATE_KEY = new Long(28012L);
    /**
     * The second key from DOC_DOCUMENT to DIT_TRUSTEE, so its name carries suffix 1,
     * FK_DOC_DOCUMENT_DIT_TRUSTEE1; it and OWNER_TRUSTEE_RSID may name different trustees.
     */
    public static final Long DOC_DOCUMENT$INHERITED_OWNER_TRUSTEE_RSID_KEY = new Long(28013L);
    public static final Long DOC_DOCUMENT$INHERITED_SECURITY_KEY = new Long(28014L);
    /**
     * DOCUMENT_ID and ORIGIN_ID are 255-character strings, nullable and outside any index, so the
     * schema does not make them unique.
     */
    public static final Long DOC_DOCUMENT$DOCUMENT_ID_KEY = new Long(28015L);
    public static final Long DOC_DOCUMENT$ORIGIN_ID_KEY = new Long(28016L);

    // DOC_VERSION
    public static final Long DOC_VERSION$SID_KEY = new Long(29001L);
    /**
     * Int to DOC_DOCUMENT.SID via FK_DOC_VERSION_DOC_DOCUMENT. With only SID as primary key, two
     * rows may share DOCUMENT_RSID and VERSION_NUMBER, e.g. two version 3 rows of one document.
     */
    public static final Long DOC_VERSION$DOCUMENT_RSID_KEY = new Long(29002L);
    public static final Long DOC_VERSION$VERSION_NUMBER_KEY = new Long(29003L);
    public static final Long DOC_VERSION$CREATED_TIME_KEY = new Long(29004L);
    public static final Long DOC_VERSION$MODIFIED_TIME_KEY = new Long(29005L);
    public static final Long DOC_VERSION$STREAM_MODIFIED_TIME_KEY = new Long(29006L);
    /**
     * Int to DIT_TRUSTEE.SID through FK_DOC_VERSION_DIT_TRUSTEE; DOC_CHECKOUT has a column of this
     * same name but no key.
     */
    public static final Long DOC_VERSION$CHECKED_OUT_BY_TRUSTEE_RSID_KEY = new Long(29007L);
    public static final Long DOC_VERSION$NUMBER_OF_STREAMS_KEY = new Long(29008L);
    public static final Long DOC_VERSION$NUMBER_OF_CHILDREN_KEY = new Long(29009L);
    /**
     * Long (type 9), as are the SIZE columns of DOC_VERSION_STREAM and ATH_ATTACHMENT, so sizes
     * above 2147483647 fit where an int would not.
     */
    public static final Long DOC_VERSION$VERSION_SIZE_KEY = new Long(29010L);
    public static final Long DOC_VERSION$CHECKOUT_LOCATION_KEY = new Long(29011L);

    // DOC_VERSION_STREAM
    public static final Long DOC_VERSION_STREAM$SID_KEY = new Long(30001L);
    /**
     * Int to DOC_VERSION.SID, completing the chain stream, version, document. SEQUENCE_NUMBER is a
     * nullable int outside any index, so the schema does not stop two streams of one version
     * sharing a number.
     */
    public static final Long DOC_VERSION_STREAM$VERSION_RSID_KEY = new Long(30002L);
    public static final Long DOC_VERSION_STREAM$FILE_SERVER_RSID_KEY = new Long(30003L);
    public static final Long DOC_VERSION_STREAM$SEQUENCE_NUMBER_KEY = new Long(30004L);
    public static final Long DOC_VERSION_STREAM$SIZE_KEY = new Long(30005L);
    /**
     * A path string capped at 255 characters, like ATH_ATTACHMENT.FILE_SERVER_PATH;
     * FILE_SERVER_RSID names its server through FK_DOC_VERSION_STREAM_SYS_FILE_SERVER.
     */
    public static final Long DOC_VERSION_STREAM$FILE_SERVER_PATH_KEY = new Long(30006L);

    // DOC_CHECKOUT
    public static final Long DOC_CHECKOUT$CHECKED_OUT_BY_TRUSTEE_RSID_KEY = new Long(31001L);

    // ATH_ATTACHMENT
    public static final Long ATH_ATTACHMENT$SID_KEY = new Long(32001L);
    /**
     * Int to WKS_WORKSPACE.SID. ATH_ATTACHMENT has no column naming a document or version, and no
     * foreign key points at it; IDX_ATTACHMENT.ATTACHMENT_RSID names it by value only.
     */
    public static final Long ATH_ATTACHMENT$WORKSPACE_RSID_KEY = new Long(32002L);
    public static final Long ATH_ATTACHMENT$TYPE_KEY = new Long(32003L);
    public static final Long ATH_ATTACHMENT$DESCRIPTION_KEY = new Long(32004L);
    public static final Long ATH_ATTACHMENT$SIZE_KEY = new Long(32005L);
    public static final Long ATH_ATTACHMENT$FILE_SERVER_PATH_KEY = new Long(32006L);
    public static final Long ATH_ATTACHMENT$CREATED_TIME_KEY = new Long(32007L);
    public static final Long ATH_ATTACHMENT$MODIFIED_TIME_KEY = new Long(32008L);
    /**
     * Declared last, 32009, after the time columns, since keys follow ColumnEntry order; it is the
     * table's second foreign key, to SYS_FILE_SERVER.SID.
     */
    public static final Long ATH_ATTACHMENT$FILE_SERVER_RSID_KEY = new Long(32009L);

    // CMS_CONTENT_TYPE
    public static final Long CMS_CONTENT_TYPE$SID_KEY = new Long(33001L);
    /**
     * CMS_CONTENT_TYPE, keyed by a long SID, describes another table: TABLE_RSID names a SCH_TABLE
     * row and each field RSID names a SCH_COLUMN row, all as longs matching TBL_SID and COL_SID.
     */
    public static final Long CMS_CONTENT_TYPE$NAME_KEY = new Long(33002L);
    public static final Long CMS_CONTENT_TYPE$DESCRIPTION_KEY = new Long(33003L);
    /**
     * FK_CMS_CONTENT_TYPE_SCH_TABLE ties it to SCH_TABLE.TBL_SID; nullable, so a content type row
     * may be stored without a table.
     */
    public static final Long CMS_CONTENT_TYPE$TABLE_RSID_KEY = new Long(33004L);
    /**
     * First of ten field RSIDs pointing at SCH_COLUMN.COL_SID. Their keys are numbered in column
     * order: UNIQUE_FIELD_RSID has the bare name FK_CMS_CONTENT_TYPE_SCH_COLUMN, suffixes 1 to 5
     * run through MODIFIED_TIME_FIELD_RSID, and 8 to 11 cover NUMBER_OF_CHILDREN_FIELD_RSID
     * through INHERITED_SECURITY_FIELD_RSID.
     */
    public static final Long CMS_CONTENT_TYPE$UNIQUE_FIELD_RSID_KEY = new Long(33005L);
    /**
     * The field RSIDs after UNIQUE follow DOC_DOCUMENT's columns of matching names: security
     * policy, owner trustee, workspace, created and modified time, number of children, security
     * usage state, inherited owner trustee and inherited security.
     */
    public static final Long CMS_CONTENT_TYPE$SECURITY_POLICY_FIELD_RSID_KEY = new Long(33006L);
    public static final Long CMS_CONTENT_TYPE$OWNER_TRUSTEE_FIELD_RSID_KEY = new Long(33007L);
    public static final Long CMS_CONTENT_TYPE$WORKSPACE_FIELD_RSID_KEY = new Long(33008L);
    public static final Long CMS_CONTENT_TYPE$NAMESPACE_KEY = new Long(33009L);
    /**
     * An int code with no foreign key, unlike its neighbours; NAMESPACE before it is also a plain
     * int.
     */
    public static final Long CMS_CONTENT_TYPE$SECURITY_TYPE_KEY = new Long(33010L);
    public static final Long CMS_CONTENT_TYPE$CREATED_TIME_FIELD_RSID_KEY = new Long(33011L);
    public static final Long CMS_CONTENT_TYPE$MODIFIED_TIME_FIELD_RSID_KEY = new Long(33012L);
    /**
     * Its key is FK_CMS_CONTENT_TYPE_SCH_COLUMN8, not 6: suffixes 6 and 7 are kept for
     * SchemaDefines31, so a new key on this table must not reuse them.
     */
    public static final Long CMS_CONTENT_TYPE$NUMBER_OF_CHILDREN_FIELD_RSID_KEY = new Long(33013L);
    public static final Long CMS_CONTENT_TYPE$SECURITY_USAGE_STATE_FIELD_RSID_KEY = new Long(33014L);
    public static final Long CMS_CONTENT_TYPE$INHERITED_OWNER_TRUSTEE_FIELD_RSID_KEY = new Long(33015L);
    public static final Long CMS_CONTENT_TYPE$INHERITED_SECURITY_FIELD_RSID_KEY = new Long(33016L);

    // CMS_DOCUMENT_TYPE
    public static final Long CMS_DOCUMENT_TYPE$SID_KEY = new Long(34001L);
    /**
     * TYPE and SUBTYPE are 255-character strings outside any index, so two rows may share a TYPE
     * and SUBTYPE pair; each has its own table RSID and int namespace.
     */
    public static final Long CMS_DOCUMENT_TYPE$TYPE_KEY = new Long(34002L);
    public static final Long CMS_DOCUMENT_TYPE$SUBTYPE_KEY = new Long(34003L);
    /**
     * Long to SCH_TABLE.TBL_SID; SUBTYPE_TABLE_RSID is the second key to the same table, named
     * with suffix 1.
     */
    public static final Long CMS_DOCUMENT_TYPE$TYPE_TABLE_RSID_KEY = new Long(34004L);
    public static final Long CMS_DOCUMENT_TYPE$SUBTYPE_TABLE_RSID_KEY = new Long(34005L);
    public static final Long CMS_DOCUMENT_TYPE$DESCRIPTION_KEY = new Long(34006L);
    public static final Long CMS_DOCUMENT_TYPE$TYPE_NAMESPACE_KEY = new Long(34007L);
    public static final Long CMS_DOCUMENT_TYPE$SUBTYPE_NAMESPACE_KEY = new Long(34008L);

    // CMS_METADATA_TABLE
    public static final Long CMS_METADATA_TABLE$SID_KEY = new Long(35001L);
    /**
     * Keyed by a long SID; CMS_METADATA_RELATIONSHIP_COL.METADATA_TABLE_RSID is the one foreign
     * key pointing here, while MDA_DELTA.METADATA_TABLE_RSID and IDX_METADATA.METADATA_TABLE_RSID
     * name it by value without keys.
     */
    public static final Long CMS_METADATA_TABLE$NAME_KEY = new Long(35002L);
    public static final Long CMS_METADATA_TABLE$DESCRIPTION_KEY = new Long(35003L);
    /**
     * Long to SCH_COLUMN.COL_SID. With TABLE_RSID to SCH_TABLE these name the described table and
     * its unique column; the ENABLED, CREATED_TIME, MODIFIED_TIME and WORKSPACE field RSIDs take
     * keys SCH_COLUMN1 to SCH_COLUMN4 in that order.
     */
    public static final Long CMS_METADATA_TABLE$UNIQUE_FIELD_RSID_KEY = new Long(35004L);
    public static final Long CMS_METADATA_TABLE$TABLE_RSID_KEY = new Long(35005L);
    public static final Long CMS_METADATA_TABLE$NAMESPACE_KEY = new Long(35006L);
    public static final Long CMS_METADATA_TABLE$ENABLED_FIELD_RSID_KEY = new Long(35007L);
    public static final Long CMS_METADATA_TABLE$CREATED_TIME_FIELD_RSID_KEY = new Long(35008L);
    public static final Long CMS_METADATA_TABLE$MODIFIED_TIME_FIELD_RSID_KEY = new Long(35009L);
    public static final Long CMS_METADATA_TABLE$WORKSPACE_FIELD_RSID_KEY = new Long(35010L);

    // CMS_METADATA_VALIDATION
    public static final Long CMS_METADATA_VALIDATION$SID_KEY = new Long(36001L);
    public static final Long CMS_METADATA_VALIDATION$NAME_KEY = new Long(36002L);
    public static final Long CMS_METADATA_VALIDATION$DESCRIPTION_KEY = new Long(36003L);
    /**
     * A long with no foreign key, as is MDA_TABLE_RSID; the three field RSIDs,
     * VALIDATED_FIELD_RSID, MDA_UNIQUE_FIELD_RSID and MDA_ENABLED_FIELD_RSID, do point at
     * SCH_COLUMN.COL_SID, with no suffix, 1 and 2.
     */
    public static final Long CMS_METADATA_VALIDATION$VALIDATED_TABLE_RSID_KEY = new Long(36004L);
    public static final Long CMS_METADATA_VALIDATION$VALIDATED_FIELD_RSID_KEY = new Long(36005L);
    public static final Long CMS_METADATA_VALIDATION$MDA_TABLE_RSID_KEY = new Long(36006L);
    public static final Long CMS_METADATA_VALIDATION$MDA_UNIQUE_FIELD_RSID_KEY = new Long(36007L);
    public static final Long CMS_METADATA_VALIDATION$NAMESPACE_KEY = new Long(36008L);
    public static final Long CMS_METADATA_VALIDATION$MDA_ENABLED_FIELD_RSID_KEY = new Long(36009L);

    // CMS_METADATA_RELATIONSHIP
    public static final Long CMS_METADATA_RELATIONSHIP$NULL_KEY = new Long(37000L);
    /**
     * The NULL_KEY above is 37 * 1000 = 37000, with no ColumnEntry. This long SID is the target of
     * CMS_METADATA_RELATIONSHIP_COL's foreign key;
     * MDA_RELATIONSHIP_DELTA.METADATA_RELATIONSHIP_RSID names it without one.
     */
    public static final Long CMS_METADATA_RELATIONSHIP$SID_KEY = new Long(37001L);
    public static final Long CMS_METADATA_RELATIONSHIP$NAME_KEY = new Long(37002L);
    public static final Long CMS_METADATA_RELATIONSHIP$NAMESPACE_KEY = new Long(37003L);
    public static final Long CMS_METADATA_RELATIONSHIP$DESCRIPTION_KEY = new Long(37004L);
    /**
     * Long to SCH_TABLE.TBL_SID; SID_FIELD_RSID, MODIFIED_TIME_FIELD_RSID and WORKSPACE_FIELD_RSID
     * go to SCH_COLUMN.COL_SID with keys of no suffix, 1 and 2.
     */
    public static final Long CMS_METADATA_RELATIONSHIP$TABLE_RSID_KEY = new Long(37005L);
    public static final Long CMS_METADATA_RELATIONSHIP$SID_FIELD_RSID_KEY = new Long(37006L);
    public static final Long CMS_METADATA_RELATIONSHIP$MODIFIED_TIME_FIELD_RSID_KEY = new Long(37007L);
    public static final Long CMS_METADATA_RELATIONSHIP$WORKSPACE_FIELD_RSID_KEY = new Long(37008L);
    /**
     * A nullable boolean; CMS_RELATIONSHIP_TYPE keeps a similar IS_CHILD_DELETABLE.
     */
    public static final Long CMS_METADATA_RELATIONSHIP$IS_DELETABLE_KEY = new Long(37009L);

    // CMS_METADATA_RELATIONSHIP_COL
    public static final Long CMS_METADATA_RELATIONSHIP_COL$CMS_METADATA_RELATIONSHIP_RSID_KEY = new Long(38001L);
    /**
     * No SID: keys start at the relationship RSID, 38001. The primary key is that long RSID with
     * this int SEQUENCE_NUMBER, both refusing null, so each position in a relationship's column
     * list holds one row, e.g. positions 1 and 2 of relationship 900 are two rows, and a second
     * row at 900 and 1 is refused.
     */
    public static final Long CMS_METADATA_RELATIONSHIP_COL$SEQUENCE_NUMBER_KEY = new Long(38002L);
    /**
     * Long to CMS_METADATA_TABLE.SID, not to SCH_TABLE; METADATA_RELATIONSHIP_TABLE_COL_RSID next
     * goes to SCH_COLUMN.COL_SID, giving this table three foreign keys.
     */
    public static final Long CMS_METADATA_RELATIONSHIP_COL$METADATA_TABLE_RSID_KEY = new Long(38003L);
    public static final Long CMS_METADATA_RELATIONSHIP_COL$METADATA_RELATIONSHIP_TABLE_COL_RSID_KEY = new Long(38004L);

    // CMS_RELATIONSHIP_TYPE
    public static final Long CMS_RELATIONSHIP_TYPE$SID_KEY = new Long(39001L);
    public static final Long CMS_RELATIONSHIP_TYPE$NAME_KEY = new Long(39002L);
    public static final Long CMS_RELATIONSHIP_TYPE$DESCRIPTION_KEY = new Long(39003L);
    /**
     * PARENT_TABLE_TYPE and CHILD_TABLE_TYPE are nullable int codes, separate from
     * PARENT_TABLE_RSID and CHILD_TABLE_RSID, which name SCH_TABLE rows.
     */
    public static final Long CMS_RELATIONSHIP_TYPE$PARENT_TABLE_TYPE_KEY = new Long(39004L);
    public static final Long CMS_RELATIONSHIP_TYPE$CHILD_TABLE_TYPE_KEY = new Long(39005L);
    /**
     * Three longs go to SCH_TABLE.TBL_SID: PARENT_TABLE_RSID, CHILD_TABLE_RSID and
     * RELATIONSHIP_TABLE_RSID, keyed with no suffix, 1 and 2; the schema does not stop parent and
     * child naming the same table.
     */
    public static final Long CMS_RELATIONSHIP_TYPE$PARENT_TABLE_RSID_KEY = new Long(39006L);
    public static final Long CMS_RELATIONSHIP_TYPE$CHILD_TABLE_RSID_KEY = new Long(39007L);
    public static final Long CMS_RELATIONSHIP_TYPE$RELATIONSHIP_TABLE_RSID_KEY = new Long(39008L);
    public static final Long CMS_RELATIONSHIP_TYPE$NAMESPACE_KEY = new Long(39009L);
    /**
     * WORKSPACE_FIELD_RSID, PARENT_FIELD_RSID and CHILD_FIELD_RSID go to SCH_COLUMN.COL_SID the
     * same way, so this table carries six foreign keys in all.
     */
    public static final Long CMS_RELATIONSHIP_TYPE$WORKSPACE_FIELD_RSID_KEY = new Long(39010L);
    public static final Long CMS_RELATIONSHIP_TYPE$PARENT_FIELD_RSID_KEY = new Long(39011L);
    public static final Long CMS_RELATIONSHIP_TYPE$CHILD_FIELD_RSID_KEY = new Long(39012L);
    /**
     * A nullable int code with no foreign key.
     */
    public static final Long CMS_RELATIONSHIP_TYPE$RELATIONSHIP_TYPE_KEY = new Long(39013L);
    public static final Long CMS_RELATIONSHIP_TYPE$IS_CHILD_DELETABLE_KEY = new Long(39014L);

    // MDA_DELTA
    public static final Long MDA_DELTA$SID_KEY = new Long(40001L);
    /**
     * Long, the width of CMS_METADATA_TABLE.SID, while RECORD_RSID is int; neither has a foreign
     * key, and SID is MDA_DELTA's only index.
     */
    public static final Long MDA_DELTA$METADATA_TABLE_RSID_KEY = new Long(40002L);
    public static final Long MDA_DELTA$RECORD_RSID_KEY = new Long(40003L);
    /**
     * A nullable int, as in DIT_DELTA and MDA_RELATIONSHIP_DELTA; the schema sets no range on its
     * values.
     */
    public static final Long MDA_DELTA$CHANGE_TYPE_KEY = new Long(40004L);

    // MDA_RELATIONSHIP_DELTA
    public static final Long MDA_RELATIONSHIP_DELTA$SID_KEY = new Long(41001L);
    /**
     * The same layout as MDA_DELTA, with METADATA_RELATIONSHIP_RSID, a long matching
     * CMS_METADATA_RELATIONSHIP.SID, in place of the table RSID.
     */
    public static final Long MDA_RELATIONSHIP_DELTA$METADATA_RELATIONSHIP_RSID_KEY = new Long(41002L);
    public static final Long MDA_RELATIONSHIP_DELTA$RECORD_RSID_KEY = new Long(41003L);
    public static final Long MDA_RELATIONSHIP_DELTA$CHANGE_TYPE_KEY = new Long(41004L);

    // IDX_DRE
    public static final Long IDX_DRE$SID_KEY = new Long(42001L);
    public static final Long IDX_DRE$HOST_NAME_KEY = new Long(42002L);
    /**
     * INDEXER_PORT and QUERY_PORT are nullable ints; HOST_NAME before them is a 255-character
     * string.
     */
    public static final Long IDX_DRE$INDEXER_PORT_KEY = new Long(42003L);
    public static final Long IDX_DRE$QUERY_PORT_KEY = new Long(42004L);
    public static final Long IDX_DRE$STATUS_KEY = new Long(42005L);
    public static final Long IDX_DRE$MODIFIED_TIME_KEY = new Long(42006L);
    public static final Long IDX_DRE$BACKUP_TIME_KEY = new Long(42007L);
    /**
     * A nullable flag per row; the schema sets no limit on how many rows may hold it true.
     */
    public static final Long IDX_DRE$IS_CURRENT_KEY = new Long(42008L);
    public static final Long IDX_DRE$BACKUP_DIR_KEY = new Long(42009L);
    /**
     * A nullable int; BACKUP_TIME and MODIFIED_TIME are time columns (type 8) and BACKUP_DIR a
     * 255-character string.
     */
    public static final Long IDX_DRE$BATCH_ID_KEY = new Long(42010L);
    /**
     * Declared last, 42011, after BATCH_ID; IDX_WORKSPACE.DRE_RSID names an IDX_DRE row by its int
     * SID, with no key.
     */
    public static final Long IDX_DRE$DRE_NAME_KEY = new Long(42011L);

    // IDX_WORKSPACE
    public static final Long IDX_WORKSPACE$SID_KEY = new Long(43001L);
    /**
     * IDX_WORKSPACE pairs an IDX_DRE SID with a WKS_WORKSPACE SID, both ints without foreign keys,
     * and keeps MODIFIED_TIME instead of the LAST_INDEXED_TIME and STATUS of tables 44 to 49. With
     * only SID as its key, the schema allows several rows for one workspace.
     */
    public static final Long IDX_WORKSPACE$DRE_RSID_KEY = new Long(43002L);
    public static final Long IDX_WORKSPACE$MODIFIED_TIME_KEY = new Long(43003L);
    public static final Long IDX_WORKSPACE$WORKSPACE_RSID_KEY = new Long(43004L);

    // IDX_DOCUMENT
    public static final Long IDX_DOCUMENT$SID_KEY = new Long(44001L);
    public static final Long IDX_DOCUMENT$DOCUMENT_RSID_KEY = new Long(44002L);
    /**
     * A nullable time (type 8); a row written without it holds no indexing time.
     */
    public static final Long IDX_DOCUMENT$LAST_INDEXED_TIME_KEY = new Long(44003L);
    /**
     * A 255-character string, like IDX_DRE.STATUS, rather than an int code.
     */
    public static final Long IDX_DOCUMENT$STATUS_KEY = new Long(44004L);

    // IDX_VERSION
    public static final Long IDX_VERSION$SID_KEY = new Long(45001L);
    /**
     * Int, matching DOC_VERSION.SID, with no foreign key.
     */
    public static final Long IDX_VERSION$VERSION_RSID_KEY = new Long(45002L);
    public static final Long IDX_VERSION$LAST_INDEXED_TIME_KEY = new Long(45003L);
    public static final Long IDX_VERSION$STATUS_KEY = new Long(45004L);

    // IDX_ATTACHMENT
    public static final Long IDX_ATTACHMENT$SID_KEY = new Long(46001L);
    /**
     * Int, matching ATH_ATTACHMENT.SID, with no foreign key.
     */
    public static final Long IDX_ATTACHMENT$ATTACHMENT_RSID_KEY = new Long(46002L);
    public static final Long IDX_ATTACHMENT$LAST_INDEXED_TIME_KEY = new Long(46003L);
    public static final Long IDX_ATTACHMENT$STATUS_KEY = new Long(46004L);

    // IDX_CONTENT
    public static final Long IDX_CONTENT$SID_KEY = new Long(47001L);
    public static final Long IDX_CONTENT$CONTENT_RSID_KEY = new Long(47002L);
    /**
     * Long like CMS_CONTENT_TYPE.SID, while CONTENT_RSID before it is int; the pair names a
     * content row and its type, neither by foreign key.
     */
    public static final Long IDX_CONTENT$CONTENT_TYPE_RSID_KEY = new Long(47003L);
    public static final Long IDX_CONTENT$LAST_INDEXED_TIME_KEY = new Long(47004L);
    public static final Long IDX_CONTENT$STATUS_KEY = new Long(47005L);

    // IDX_METADATA
    public static final Long IDX_METADATA$SID_KEY = new Long(48001L);
    public static final Long IDX_METADATA$METADATA_RSID_KEY = new Long(48002L);
    /**
     * Long like CMS_METADATA_TABLE.SID; METADATA_RSID before it is an int, the same split as in
     * IDX_CONTENT.
     */
    public static final Long IDX_METADATA$METADATA_TABLE_RSID_KEY = new Long(48003L);
    public static final Long IDX_METADATA$LAST_INDEXED_TIME_KEY = new Long(48004L);
    public static final Long IDX_METADATA$STATUS_KEY = new Long(48005L);

    // IDX_TRUSTEE
    public static final Long IDX_TRUSTEE$SID_KEY = new Long(49001L);
    /**
     * Int, matching DIT_TRUSTEE.SID, without a foreign key.
     */
    public static final Long IDX_TRUSTEE$TRUSTEE_RSID_KEY = new Long(49002L);
    public static final Long IDX_TRUSTEE$LAST_INDEXED_TIME_KEY = new Long(49003L);
    /**
     * The highest column key of this class, 49 * 1000 + 4 = 49004, below LAST_TABLE_KEY * 1000 =
     * 50000.
     */
    public static final Long IDX_TRUSTEE$STATUS_KEY = new Long(49004L);

    /**
     * One entry per table, all with access type 1. The array ends in null.
     */
    public static Schema.TableEntry[] ms_aTables = new Schema.TableEntry[] {
        new Schema.TableEntry(SCH_TABLE_KEY, "SCH_TABLE", 1),
        new Schema.TableEntry(SCH_COLUMN_KEY, "SCH_COLUMN", 1),
        new Schema.TableEntry(SCH_VERSION_KEY, "SCH_VERSION", 1),
        new Schema.TableEntry(SIDS_KEY, "SIDS", 1),
        new Schema.TableEntry(SYS_LIBRARY_KEY, "SYS_LIBRARY", 1),
        new Schema.TableEntry(SYS_LOCAL_LIBRARY_KEY, "SYS_LOCAL_LIBRARY", 1),
        new Schema.TableEntry(SYS_CLUSTERS_KEY, "SYS_CLUSTERS", 1),
        new Schema.TableEntry(SYS_CONFIG_KEY, "SYS_CONFIG", 1),
        new Schema.TableEntry(SYS_FILE_SERVER_KEY, "SYS_FILE_SERVER", 1),
        new Schema.TableEntry(DIT_TRUSTEE_KEY, "DIT_TRUSTEE", 1),
        new Schema.TableEntry(DIT_GROUP_MEMBER_KEY, "DIT_GROUP_MEMBER", 1),
        new Schema.TableEntry(DIT_WORKSPACE_MEMBER_KEY, "DIT_WORKSPACE_MEMBER", 1),
        new Schema.TableEntry(DIT_TRUSTEE_MANAGER_KEY, "DIT_TRUSTEE_MANAGER", 1),
        new Schema.TableEntry(DIT_REALM_KEY, "DIT_REALM", 1),
        new Schema.TableEntry(DIT_REPLICATION_KEY, "DIT_REPLICATION", 1),
        new Schema.TableEntry(DIT_DELTA_KEY, "DIT_DELTA", 1),
        new Schema.TableEntry(DIT_LINK_KEY, "DIT_LINK", 1),
        new Schema.TableEntry(DIT_PROPERTY_MAP_KEY, "DIT_PROPERTY_MAP", 1),
        new Schema.TableEntry(DIT_TYPE_MAP_KEY, "DIT_TYPE_MAP", 1),
        new Schema.TableEntry(WKS_WORKSPACE_KEY, "WKS_WORKSPACE", 1),
        new Schema.TableEntry(ACL_LEVEL_KEY, "ACL_LEVEL", 1),
        new Schema.TableEntry(ACL_SECURITY_POLICY_KEY, "ACL_SECURITY_POLICY", 1),
        new Schema.TableEntry(ACL_ACCESS_KEY, "ACL_ACCESS", 1),
        new Schema.TableEntry(ACL_DENIAL_KEY, "ACL_DENIAL", 1),
        new Schema.TableEntry(PRV_PRIVILEGE_KEY, "PRV_PRIVILEGE", 1),
        new Schema.TableEntry(PRV_GRANT_KEY, "PRV_GRANT", 1),
        new Schema.TableEntry(PRV_REVOKE_KEY, "PRV_REVOKE", 1),
        new Schema.TableEntry(DOC_DOCUMENT_KEY, "DOC_DOCUMENT", 1),
        new Schema.TableEntry(DOC_VERSION_KEY, "DOC_VERSION", 1),
        new Schema.TableEntry(DOC_VERSION_STREAM_KEY, "DOC_VERSION_STREAM", 1),
        new Schema.TableEntry(DOC_CHECKOUT_KEY, "DOC_CHECKOUT", 1),
        new Schema.TableEntry(ATH_ATTACHMENT_KEY, "ATH_ATTACHMENT", 1),
        new Schema.TableEntry(CMS_CONTENT_TYPE_KEY, "CMS_CONTENT_TYPE", 1),
        new Schema.TableEntry(CMS_DOCUMENT_TYPE_KEY, "CMS_DOCUMENT_TYPE", 1),
        new Schema.TableEntry(CMS_METADATA_TABLE_KEY, "CMS_METADATA_TABLE", 1),
        new Schema.TableEntry(CMS_METADATA_VALIDATION_KEY, "CMS_METADATA_VALIDATION", 1),
        new Schema.TableEntry(CMS_METADATA_RELATIONSHIP_KEY, "CMS_METADATA_RELATIONSHIP", 1),
        new Schema.TableEntry(CMS_METADATA_RELATIONSHIP_COL_KEY, "CMS_METADATA_RELATIONSHIP_COL", 1),
        new Schema.TableEntry(CMS_RELATIONSHIP_TYPE_KEY, "CMS_RELATIONSHIP_TYPE", 1),
        new Schema.TableEntry(MDA_DELTA_KEY, "MDA_DELTA", 1),
        new Schema.TableEntry(MDA_RELATIONSHIP_DELTA_KEY, "MDA_RELATIONSHIP_DELTA", 1),
        new Schema.TableEntry(IDX_DRE_KEY, "IDX_DRE", 1),
        new Schema.TableEntry(IDX_WORKSPACE_KEY, "IDX_WORKSPACE", 1),
        new Schema.TableEntry(IDX_DOCUMENT_KEY, "IDX_DOCUMENT", 1),
        new Schema.TableEntry(IDX_VERSION_KEY, "IDX_VERSION", 1),
        new Schema.TableEntry(IDX_ATTACHMENT_KEY, "IDX_ATTACHMENT", 1),
        new Schema.TableEntry(IDX_CONTENT_KEY, "IDX_CONTENT", 1),
        new Schema.TableEntry(IDX_METADATA_KEY, "IDX_METADATA", 1),
        new Schema.TableEntry(IDX_TRUSTEE_KEY, "IDX_TRUSTEE", 1),
        null
    };

    /**
     * Each column's type follows the property class its record class holds it in: 2 for int, 9 for
     * long, 4 for boolean, 7 (length 255) for strings, 8 for times. Only the primary key columns
     * refuse null, as a primary key on a nullable column is rejected.
     * The array ends in null.
     */
    public static Schema.ColumnEntry[] ms_aColumns = new Schema.ColumnEntry[] {
        // SCH_TABLE
        new Schema.ColumnEntry(SCH_TABLE_KEY, SCH_TABLE$TBL_SID_KEY, "TBL_SID", 0x0009, 0, false, 1, 0),
        // SCH_COLUMN
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$COL_SID_KEY, "COL_SID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$ACCESS_TYPE_KEY, "ACCESS_TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$STRING_STORAGE_TYPE_KEY, "STRING_STORAGE_TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$ENABLED_KEY, "ENABLED", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$FIELD_LENGTH_KEY, "FIELD_LENGTH", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$FIELD_TYPE_KEY, "FIELD_TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$MULTIVALUED_KEY, "MULTIVALUED", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$NAMESPACE_KEY, "NAMESPACE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$NULLABLE_KEY, "NULLABLE", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$PHYSICAL_NAME_KEY, "PHYSICAL_NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$SEQ_NUM_KEY, "SEQ_NUM", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$TBL_RSID_KEY, "TBL_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(SCH_COLUMN_KEY, SCH_COLUMN$IS_INHERITABLE_KEY, "IS_INHERITABLE", 0x0004, 0, true, 1, 0),
        // SCH_VERSION
        new Schema.ColumnEntry(SCH_VERSION_KEY, SCH_VERSION$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SCH_VERSION_KEY, SCH_VERSION$VERSION_KEY, "VERSION", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SCH_VERSION_KEY, SCH_VERSION$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SCH_VERSION_KEY, SCH_VERSION$NAMESPACE_KEY, "NAMESPACE", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SCH_VERSION_KEY, SCH_VERSION$LAST_SID_KEY, "LAST_SID", 0x0002, 0, true, 1, 0),
        // SIDS
        new Schema.ColumnEntry(SIDS_KEY, SIDS$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SIDS_KEY, SIDS$OBJECT_SID_KEY, "OBJECT_SID", 0x0009, 0, true, 1, 0),
        // SYS_LIBRARY
        new Schema.ColumnEntry(SYS_LIBRARY_KEY, SYS_LIBRARY$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_LIBRARY_KEY, SYS_LIBRARY$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        // SYS_LOCAL_LIBRARY
        new Schema.ColumnEntry(SYS_LOCAL_LIBRARY_KEY, SYS_LOCAL_LIBRARY$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_LOCAL_LIBRARY_KEY, SYS_LOCAL_LIBRARY$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SYS_LOCAL_LIBRARY_KEY, SYS_LOCAL_LIBRARY$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SYS_LOCAL_LIBRARY_KEY, SYS_LOCAL_LIBRARY$USE_NATIONAL_CHARSET_KEY, "USE_NATIONAL_CHARSET", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SYS_LOCAL_LIBRARY_KEY, SYS_LOCAL_LIBRARY$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, true, 1, 0),
        // SYS_CLUSTERS
        new Schema.ColumnEntry(SYS_CLUSTERS_KEY, SYS_CLUSTERS$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_CLUSTERS_KEY, SYS_CLUSTERS$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        // SYS_CONFIG
        new Schema.ColumnEntry(SYS_CONFIG_KEY, SYS_CONFIG$SID_KEY, "SID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_CONFIG_KEY, SYS_CONFIG$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SYS_CONFIG_KEY, SYS_CONFIG$NAMESPACE_KEY, "NAMESPACE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SYS_CONFIG_KEY, SYS_CONFIG$PATH_KEY, "PATH", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SYS_CONFIG_KEY, SYS_CONFIG$OWNER_TRUSTEE_RSID_KEY, "OWNER_TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SYS_CONFIG_KEY, SYS_CONFIG$VALUE_KEY, "VALUE", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SYS_CONFIG_KEY, SYS_CONFIG$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(SYS_CONFIG_KEY, SYS_CONFIG$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        // SYS_FILE_SERVER
        new Schema.ColumnEntry(SYS_FILE_SERVER_KEY, SYS_FILE_SERVER$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_FILE_SERVER_KEY, SYS_FILE_SERVER$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SYS_FILE_SERVER_KEY, SYS_FILE_SERVER$LOCATION_KEY, "LOCATION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SYS_FILE_SERVER_KEY, SYS_FILE_SERVER$ROOT_PATH_KEY, "ROOT_PATH", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SYS_FILE_SERVER_KEY, SYS_FILE_SERVER$IS_INDEXER_FILESERVER_KEY, "IS_INDEXER_FILESERVER", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SYS_FILE_SERVER_KEY, SYS_FILE_SERVER$IS_CURRENT_INDEXER_FILESERVER_KEY, "IS_CURRENT_INDEXER_FILESERVER", 0x0004, 0, true, 1, 0),
        // DIT_TRUSTEE
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$PARENT_TRUSTEE_RSID_KEY, "PARENT_TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$DIT_CLASS_KEY, "DIT_CLASS", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$RDN_KEY, "RDN", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$PASSWORD_KEY, "PASSWORD", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$IS_ENABLED_KEY, "IS_ENABLED", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$SYNCHRONIZE_ID_KEY, "SYNCHRONIZE_ID", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$LABEL_KEY, "LABEL", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$IS_LEAF_NODE_KEY, "IS_LEAF_NODE", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$DOMAIN_KEY, "DOMAIN", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$UID_KEY, "UID", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$PASSWORD_MODIFIED_TIME_KEY, "PASSWORD_MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$DOES_PASSWORD_EXPIRE_KEY, "DOES_PASSWORD_EXPIRE", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$PASSWORD_FAIL_COUNT_KEY, "PASSWORD_FAIL_COUNT", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$LOGIN_LOCKOUT_TIME_KEY, "LOGIN_LOCKOUT_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$IS_DELETED_KEY, "IS_DELETED", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$TRUSTEE_TYPE_KEY, "TRUSTEE_TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$SYNCHRONIZED_TIME_KEY, "SYNCHRONIZED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$WORKSPACE_LIBRARY_KEY, "WORKSPACE_LIBRARY", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$HOME_LIBRARY_KEY, "HOME_LIBRARY", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$REPLICATION_ID_KEY, "REPLICATION_ID", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$WORKSPACE_RSID_KEY, "WORKSPACE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$ACCESSIBLE_LIBRARY_LIST_KEY, "ACCESSIBLE_LIBRARY_LIST", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$FORCE_PASSWORD_CHANGE_KEY, "FORCE_PASSWORD_CHANGE", 0x0004, 0, true, 1, 0),
        // DIT_GROUP_MEMBER
        new Schema.ColumnEntry(DIT_GROUP_MEMBER_KEY, DIT_GROUP_MEMBER$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DIT_GROUP_MEMBER_KEY, DIT_GROUP_MEMBER$TRUSTEE_RSID_KEY, "TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_GROUP_MEMBER_KEY, DIT_GROUP_MEMBER$GROUP_RSID_KEY, "GROUP_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_GROUP_MEMBER_KEY, DIT_GROUP_MEMBER$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        // DIT_WORKSPACE_MEMBER
        new Schema.ColumnEntry(DIT_WORKSPACE_MEMBER_KEY, DIT_WORKSPACE_MEMBER$TRUSTEE_RSID_KEY, "TRUSTEE_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DIT_WORKSPACE_MEMBER_KEY, DIT_WORKSPACE_MEMBER$WORKSPACE_RSID_KEY, "WORKSPACE_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DIT_WORKSPACE_MEMBER_KEY, DIT_WORKSPACE_MEMBER$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_WORKSPACE_MEMBER_KEY, DIT_WORKSPACE_MEMBER$IS_GRANT_KEY, "IS_GRANT", 0x0004, 0, true, 1, 0),
        // DIT_TRUSTEE_MANAGER
        new Schema.ColumnEntry(DIT_TRUSTEE_MANAGER_KEY, DIT_TRUSTEE_MANAGER$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_MANAGER_KEY, DIT_TRUSTEE_MANAGER$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_MANAGER_KEY, DIT_TRUSTEE_MANAGER$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_MANAGER_KEY, DIT_TRUSTEE_MANAGER$MANAGER_TRUSTEE_RSID_KEY, "MANAGER_TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_TRUSTEE_MANAGER_KEY, DIT_TRUSTEE_MANAGER$MANAGED_TRUSTEE_RSID_KEY, "MANAGED_TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        // DIT_REALM
        new Schema.ColumnEntry(DIT_REALM_KEY, DIT_REALM$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DIT_REALM_KEY, DIT_REALM$LIBRARY_KEY, "LIBRARY", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_REALM_KEY, DIT_REALM$IS_MASTER_KEY, "IS_MASTER", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_REALM_KEY, DIT_REALM$ROOT_TRUSTEE_RSID_KEY, "ROOT_TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_REALM_KEY, DIT_REALM$REPLICATION_STATE_KEY, "REPLICATION_STATE", 0x0002, 0, true, 1, 0),
        // DIT_REPLICATION
        new Schema.ColumnEntry(DIT_REPLICATION_KEY, DIT_REPLICATION$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DIT_REPLICATION_KEY, DIT_REPLICATION$MASTER_REALM_RSID_KEY, "MASTER_REALM_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_REPLICATION_KEY, DIT_REPLICATION$SLAVE_LIBRARY_KEY, "SLAVE_LIBRARY", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_REPLICATION_KEY, DIT_REPLICATION$LAST_DELTA_RSID_KEY, "LAST_DELTA_RSID", 0x0002, 0, true, 1, 0),
        // DIT_DELTA
        new Schema.ColumnEntry(DIT_DELTA_KEY, DIT_DELTA$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DIT_DELTA_KEY, DIT_DELTA$TRUSTEE_RSID_KEY, "TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_DELTA_KEY, DIT_DELTA$CHANGE_TYPE_KEY, "CHANGE_TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_DELTA_KEY, DIT_DELTA$REPLICATION_ID_KEY, "REPLICATION_ID", 0x0007, 255, true, 1, 0),
        // DIT_LINK
        new Schema.ColumnEntry(DIT_LINK_KEY, DIT_LINK$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DIT_LINK_KEY, DIT_LINK$EXTERNAL_DN_KEY, "EXTERNAL_DN", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_LINK_KEY, DIT_LINK$TRUSTEE_RSID_KEY, "TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_LINK_KEY, DIT_LINK$AUTO_PASSWORD_KEY, "AUTO_PASSWORD", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_LINK_KEY, DIT_LINK$IM_PASSWORD_MODE_KEY, "IM_PASSWORD_MODE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_LINK_KEY, DIT_LINK$MAP_RSID_KEY, "MAP_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_LINK_KEY, DIT_LINK$CONNECTION_RSID_KEY, "CONNECTION_RSID", 0x0002, 0, true, 1, 0),
        // DIT_PROPERTY_MAP
        new Schema.ColumnEntry(DIT_PROPERTY_MAP_KEY, DIT_PROPERTY_MAP$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DIT_PROPERTY_MAP_KEY, DIT_PROPERTY_MAP$PROPERTY_SID_KEY, "PROPERTY_SID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_PROPERTY_MAP_KEY, DIT_PROPERTY_MAP$MAP_RSID_KEY, "MAP_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DIT_PROPERTY_MAP_KEY, DIT_PROPERTY_MAP$ATTRIBUTE_KEY, "ATTRIBUTE", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_PROPERTY_MAP_KEY, DIT_PROPERTY_MAP$CONVERSION_KEY, "CONVERSION", 0x0002, 0, true, 1, 0),
        // DIT_TYPE_MAP
        new Schema.ColumnEntry(DIT_TYPE_MAP_KEY, DIT_TYPE_MAP$PROVIDER_ID_KEY, "PROVIDER_ID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DIT_TYPE_MAP_KEY, DIT_TYPE_MAP$DIRECTORY_OBJECT_KEY, "DIRECTORY_OBJECT", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DIT_TYPE_MAP_KEY, DIT_TYPE_MAP$DIT_CLASS_KEY, "DIT_CLASS", 0x0002, 0, false, 1, 0),
        // WKS_WORKSPACE
        new Schema.ColumnEntry(WKS_WORKSPACE_KEY, WKS_WORKSPACE$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(WKS_WORKSPACE_KEY, WKS_WORKSPACE$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(WKS_WORKSPACE_KEY, WKS_WORKSPACE$IS_ENABLED_KEY, "IS_ENABLED", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(WKS_WORKSPACE_KEY, WKS_WORKSPACE$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(WKS_WORKSPACE_KEY, WKS_WORKSPACE$FILE_SERVER_RSID_KEY, "FILE_SERVER_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(WKS_WORKSPACE_KEY, WKS_WORKSPACE$OWNER_TRUSTEE_RSID_KEY, "OWNER_TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(WKS_WORKSPACE_KEY, WKS_WORKSPACE$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(WKS_WORKSPACE_KEY, WKS_WORKSPACE$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(WKS_WORKSPACE_KEY, WKS_WORKSPACE$PARENT_WORKSPACE_RSID_KEY, "PARENT_WORKSPACE_RSID", 0x0002, 0, true, 1, 0),
        // ACL_LEVEL
        new Schema.ColumnEntry(ACL_LEVEL_KEY, ACL_LEVEL$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(ACL_LEVEL_KEY, ACL_LEVEL$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(ACL_LEVEL_KEY, ACL_LEVEL$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(ACL_LEVEL_KEY, ACL_LEVEL$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(ACL_LEVEL_KEY, ACL_LEVEL$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        // ACL_SECURITY_POLICY
        new Schema.ColumnEntry(ACL_SECURITY_POLICY_KEY, ACL_SECURITY_POLICY$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(ACL_SECURITY_POLICY_KEY, ACL_SECURITY_POLICY$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(ACL_SECURITY_POLICY_KEY, ACL_SECURITY_POLICY$DEFAULT_LEVEL_KEY, "DEFAULT_LEVEL", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(ACL_SECURITY_POLICY_KEY, ACL_SECURITY_POLICY$SECURITY_MATRIX_KEY, "SECURITY_MATRIX", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(ACL_SECURITY_POLICY_KEY, ACL_SECURITY_POLICY$WORKSPACE_RSID_KEY, "WORKSPACE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(ACL_SECURITY_POLICY_KEY, ACL_SECURITY_POLICY$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(ACL_SECURITY_POLICY_KEY, ACL_SECURITY_POLICY$OWNER_TRUSTEE_RSID_KEY, "OWNER_TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(ACL_SECURITY_POLICY_KEY, ACL_SECURITY_POLICY$SECURITY_USAGE_STATE_KEY, "SECURITY_USAGE_STATE", 0x0002, 0, true, 1, 0),
        // ACL_ACCESS
        new Schema.ColumnEntry(ACL_ACCESS_KEY, ACL_ACCESS$SECURITY_POLICY_RSID_KEY, "SECURITY_POLICY_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(ACL_ACCESS_KEY, ACL_ACCESS$TRUSTEE_RSID_KEY, "TRUSTEE_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(ACL_ACCESS_KEY, ACL_ACCESS$ACCESS_LEVEL_KEY, "ACCESS_LEVEL", 0x0002, 0, true, 1, 0),
        // ACL_DENIAL
        new Schema.ColumnEntry(ACL_DENIAL_KEY, ACL_DENIAL$SECURITY_POLICY_RSID_KEY, "SECURITY_POLICY_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(ACL_DENIAL_KEY, ACL_DENIAL$TRUSTEE_RSID_KEY, "TRUSTEE_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(ACL_DENIAL_KEY, ACL_DENIAL$ACCESS_LEVEL_KEY, "ACCESS_LEVEL", 0x0002, 0, true, 1, 0),
        // PRV_PRIVILEGE
        new Schema.ColumnEntry(PRV_PRIVILEGE_KEY, PRV_PRIVILEGE$SID_KEY, "SID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(PRV_PRIVILEGE_KEY, PRV_PRIVILEGE$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(PRV_PRIVILEGE_KEY, PRV_PRIVILEGE$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(PRV_PRIVILEGE_KEY, PRV_PRIVILEGE$NAMESPACE_KEY, "NAMESPACE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(PRV_PRIVILEGE_KEY, PRV_PRIVILEGE$OBJECTTYPE_RSID_KEY, "OBJECTTYPE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(PRV_PRIVILEGE_KEY, PRV_PRIVILEGE$TYPE_KEY, "TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(PRV_PRIVILEGE_KEY, PRV_PRIVILEGE$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(PRV_PRIVILEGE_KEY, PRV_PRIVILEGE$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        // PRV_GRANT
        new Schema.ColumnEntry(PRV_GRANT_KEY, PRV_GRANT$OBJECT_RSID_KEY, "OBJECT_RSID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(PRV_GRANT_KEY, PRV_GRANT$PRIVILEGE_RSID_KEY, "PRIVILEGE_RSID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(PRV_GRANT_KEY, PRV_GRANT$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        // PRV_REVOKE
        new Schema.ColumnEntry(PRV_REVOKE_KEY, PRV_REVOKE$OBJECT_RSID_KEY, "OBJECT_RSID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(PRV_REVOKE_KEY, PRV_REVOKE$PRIVILEGE_RSID_KEY, "PRIVILEGE_RSID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(PRV_REVOKE_KEY, PRV_REVOKE$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        // DOC_DOCUMENT
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$DOCUMENT_TYPE_RSID_KEY, "DOCUMENT_TYPE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$SECURITY_POLICY_RSID_KEY, "SECURITY_POLICY_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$OWNER_TRUSTEE_RSID_KEY, "OWNER_TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$FILE_SERVER_RSID_KEY, "FILE_SERVER_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$CURRENT_VERSION_KEY, "CURRENT_VERSION", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$WORKSPACE_RSID_KEY, "WORKSPACE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$NUMBER_OF_CHILDREN_KEY, "NUMBER_OF_CHILDREN", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$SECURITY_USAGE_STATE_KEY, "SECURITY_USAGE_STATE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$INHERITED_OWNER_TRUSTEE_RSID_KEY, "INHERITED_OWNER_TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$INHERITED_SECURITY_KEY, "INHERITED_SECURITY", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$DOCUMENT_ID_KEY, "DOCUMENT_ID", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$ORIGIN_ID_KEY, "ORIGIN_ID", 0x0007, 255, true, 1, 0),
        // DOC_VERSION
        new Schema.ColumnEntry(DOC_VERSION_KEY, DOC_VERSION$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_KEY, DOC_VERSION$DOCUMENT_RSID_KEY, "DOCUMENT_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_KEY, DOC_VERSION$VERSION_NUMBER_KEY, "VERSION_NUMBER", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_KEY, DOC_VERSION$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_KEY, DOC_VERSION$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_KEY, DOC_VERSION$STREAM_MODIFIED_TIME_KEY, "STREAM_MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_KEY, DOC_VERSION$CHECKED_OUT_BY_TRUSTEE_RSID_KEY, "CHECKED_OUT_BY_TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_KEY, DOC_VERSION$NUMBER_OF_STREAMS_KEY, "NUMBER_OF_STREAMS", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_KEY, DOC_VERSION$NUMBER_OF_CHILDREN_KEY, "NUMBER_OF_CHILDREN", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_KEY, DOC_VERSION$VERSION_SIZE_KEY, "VERSION_SIZE", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_KEY, DOC_VERSION$CHECKOUT_LOCATION_KEY, "CHECKOUT_LOCATION", 0x0007, 255, true, 1, 0),
        // DOC_VERSION_STREAM
        new Schema.ColumnEntry(DOC_VERSION_STREAM_KEY, DOC_VERSION_STREAM$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_STREAM_KEY, DOC_VERSION_STREAM$VERSION_RSID_KEY, "VERSION_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_STREAM_KEY, DOC_VERSION_STREAM$FILE_SERVER_RSID_KEY, "FILE_SERVER_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_STREAM_KEY, DOC_VERSION_STREAM$SEQUENCE_NUMBER_KEY, "SEQUENCE_NUMBER", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_STREAM_KEY, DOC_VERSION_STREAM$SIZE_KEY, "SIZE", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(DOC_VERSION_STREAM_KEY, DOC_VERSION_STREAM$FILE_SERVER_PATH_KEY, "FILE_SERVER_PATH", 0x0007, 255, true, 1, 0),
        // DOC_CHECKOUT
        new Schema.ColumnEntry(DOC_CHECKOUT_KEY, DOC_CHECKOUT$CHECKED_OUT_BY_TRUSTEE_RSID_KEY, "CHECKED_OUT_BY_TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        // ATH_ATTACHMENT
        new Schema.ColumnEntry(ATH_ATTACHMENT_KEY, ATH_ATTACHMENT$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(ATH_ATTACHMENT_KEY, ATH_ATTACHMENT$WORKSPACE_RSID_KEY, "WORKSPACE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(ATH_ATTACHMENT_KEY, ATH_ATTACHMENT$TYPE_KEY, "TYPE", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(ATH_ATTACHMENT_KEY, ATH_ATTACHMENT$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(ATH_ATTACHMENT_KEY, ATH_ATTACHMENT$SIZE_KEY, "SIZE", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(ATH_ATTACHMENT_KEY, ATH_ATTACHMENT$FILE_SERVER_PATH_KEY, "FILE_SERVER_PATH", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(ATH_ATTACHMENT_KEY, ATH_ATTACHMENT$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(ATH_ATTACHMENT_KEY, ATH_ATTACHMENT$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(ATH_ATTACHMENT_KEY, ATH_ATTACHMENT$FILE_SERVER_RSID_KEY, "FILE_SERVER_RSID", 0x0002, 0, true, 1, 0),
        // CMS_CONTENT_TYPE
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$SID_KEY, "SID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$TABLE_RSID_KEY, "TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$UNIQUE_FIELD_RSID_KEY, "UNIQUE_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$SECURITY_POLICY_FIELD_RSID_KEY, "SECURITY_POLICY_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$OWNER_TRUSTEE_FIELD_RSID_KEY, "OWNER_TRUSTEE_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$WORKSPACE_FIELD_RSID_KEY, "WORKSPACE_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$NAMESPACE_KEY, "NAMESPACE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$SECURITY_TYPE_KEY, "SECURITY_TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$CREATED_TIME_FIELD_RSID_KEY, "CREATED_TIME_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$MODIFIED_TIME_FIELD_RSID_KEY, "MODIFIED_TIME_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$NUMBER_OF_CHILDREN_FIELD_RSID_KEY, "NUMBER_OF_CHILDREN_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$SECURITY_USAGE_STATE_FIELD_RSID_KEY, "SECURITY_USAGE_STATE_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$INHERITED_OWNER_TRUSTEE_FIELD_RSID_KEY, "INHERITED_OWNER_TRUSTEE_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$INHERITED_SECURITY_FIELD_RSID_KEY, "INHERITED_SECURITY_FIELD_RSID", 0x0009, 0, true, 1, 0),
        // CMS_DOCUMENT_TYPE
        new Schema.ColumnEntry(CMS_DOCUMENT_TYPE_KEY, CMS_DOCUMENT_TYPE$SID_KEY, "SID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(CMS_DOCUMENT_TYPE_KEY, CMS_DOCUMENT_TYPE$TYPE_KEY, "TYPE", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_DOCUMENT_TYPE_KEY, CMS_DOCUMENT_TYPE$SUBTYPE_KEY, "SUBTYPE", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_DOCUMENT_TYPE_KEY, CMS_DOCUMENT_TYPE$TYPE_TABLE_RSID_KEY, "TYPE_TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_DOCUMENT_TYPE_KEY, CMS_DOCUMENT_TYPE$SUBTYPE_TABLE_RSID_KEY, "SUBTYPE_TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_DOCUMENT_TYPE_KEY, CMS_DOCUMENT_TYPE$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_DOCUMENT_TYPE_KEY, CMS_DOCUMENT_TYPE$TYPE_NAMESPACE_KEY, "TYPE_NAMESPACE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_DOCUMENT_TYPE_KEY, CMS_DOCUMENT_TYPE$SUBTYPE_NAMESPACE_KEY, "SUBTYPE_NAMESPACE", 0x0002, 0, true, 1, 0),
        // CMS_METADATA_TABLE
        new Schema.ColumnEntry(CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$SID_KEY, "SID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$UNIQUE_FIELD_RSID_KEY, "UNIQUE_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$TABLE_RSID_KEY, "TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$NAMESPACE_KEY, "NAMESPACE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$ENABLED_FIELD_RSID_KEY, "ENABLED_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$CREATED_TIME_FIELD_RSID_KEY, "CREATED_TIME_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$MODIFIED_TIME_FIELD_RSID_KEY, "MODIFIED_TIME_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$WORKSPACE_FIELD_RSID_KEY, "WORKSPACE_FIELD_RSID", 0x0009, 0, true, 1, 0),
        // CMS_METADATA_VALIDATION
        new Schema.ColumnEntry(CMS_METADATA_VALIDATION_KEY, CMS_METADATA_VALIDATION$SID_KEY, "SID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_VALIDATION_KEY, CMS_METADATA_VALIDATION$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_VALIDATION_KEY, CMS_METADATA_VALIDATION$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_VALIDATION_KEY, CMS_METADATA_VALIDATION$VALIDATED_TABLE_RSID_KEY, "VALIDATED_TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_VALIDATION_KEY, CMS_METADATA_VALIDATION$VALIDATED_FIELD_RSID_KEY, "VALIDATED_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_VALIDATION_KEY, CMS_METADATA_VALIDATION$MDA_TABLE_RSID_KEY, "MDA_TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_VALIDATION_KEY, CMS_METADATA_VALIDATION$MDA_UNIQUE_FIELD_RSID_KEY, "MDA_UNIQUE_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_VALIDATION_KEY, CMS_METADATA_VALIDATION$NAMESPACE_KEY, "NAMESPACE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_VALIDATION_KEY, CMS_METADATA_VALIDATION$MDA_ENABLED_FIELD_RSID_KEY, "MDA_ENABLED_FIELD_RSID", 0x0009, 0, true, 1, 0),
        // CMS_METADATA_RELATIONSHIP
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_KEY, CMS_METADATA_RELATIONSHIP$SID_KEY, "SID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_KEY, CMS_METADATA_RELATIONSHIP$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_KEY, CMS_METADATA_RELATIONSHIP$NAMESPACE_KEY, "NAMESPACE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_KEY, CMS_METADATA_RELATIONSHIP$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_KEY, CMS_METADATA_RELATIONSHIP$TABLE_RSID_KEY, "TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_KEY, CMS_METADATA_RELATIONSHIP$SID_FIELD_RSID_KEY, "SID_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_KEY, CMS_METADATA_RELATIONSHIP$MODIFIED_TIME_FIELD_RSID_KEY, "MODIFIED_TIME_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_KEY, CMS_METADATA_RELATIONSHIP$WORKSPACE_FIELD_RSID_KEY, "WORKSPACE_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_KEY, CMS_METADATA_RELATIONSHIP$IS_DELETABLE_KEY, "IS_DELETABLE", 0x0004, 0, true, 1, 0),
        // CMS_METADATA_RELATIONSHIP_COL
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_COL_KEY, CMS_METADATA_RELATIONSHIP_COL$CMS_METADATA_RELATIONSHIP_RSID_KEY, "CMS_METADATA_RELATIONSHIP_RSID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_COL_KEY, CMS_METADATA_RELATIONSHIP_COL$SEQUENCE_NUMBER_KEY, "SEQUENCE_NUMBER", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_COL_KEY, CMS_METADATA_RELATIONSHIP_COL$METADATA_TABLE_RSID_KEY, "METADATA_TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_METADATA_RELATIONSHIP_COL_KEY, CMS_METADATA_RELATIONSHIP_COL$METADATA_RELATIONSHIP_TABLE_COL_RSID_KEY, "METADATA_RELATIONSHIP_TABLE_COL_RSID", 0x0009, 0, true, 1, 0),
        // CMS_RELATIONSHIP_TYPE
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$SID_KEY, "SID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$PARENT_TABLE_TYPE_KEY, "PARENT_TABLE_TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$CHILD_TABLE_TYPE_KEY, "CHILD_TABLE_TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$PARENT_TABLE_RSID_KEY, "PARENT_TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$CHILD_TABLE_RSID_KEY, "CHILD_TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$RELATIONSHIP_TABLE_RSID_KEY, "RELATIONSHIP_TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$NAMESPACE_KEY, "NAMESPACE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$WORKSPACE_FIELD_RSID_KEY, "WORKSPACE_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$PARENT_FIELD_RSID_KEY, "PARENT_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$CHILD_FIELD_RSID_KEY, "CHILD_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$RELATIONSHIP_TYPE_KEY, "RELATIONSHIP_TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(CMS_RELATIONSHIP_TYPE_KEY, CMS_RELATIONSHIP_TYPE$IS_CHILD_DELETABLE_KEY, "IS_CHILD_DELETABLE", 0x0004, 0, true, 1, 0),
        // MDA_DELTA
        new Schema.ColumnEntry(MDA_DELTA_KEY, MDA_DELTA$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(MDA_DELTA_KEY, MDA_DELTA$METADATA_TABLE_RSID_KEY, "METADATA_TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(MDA_DELTA_KEY, MDA_DELTA$RECORD_RSID_KEY, "RECORD_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(MDA_DELTA_KEY, MDA_DELTA$CHANGE_TYPE_KEY, "CHANGE_TYPE", 0x0002, 0, true, 1, 0),
        // MDA_RELATIONSHIP_DELTA
        new Schema.ColumnEntry(MDA_RELATIONSHIP_DELTA_KEY, MDA_RELATIONSHIP_DELTA$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(MDA_RELATIONSHIP_DELTA_KEY, MDA_RELATIONSHIP_DELTA$METADATA_RELATIONSHIP_RSID_KEY, "METADATA_RELATIONSHIP_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(MDA_RELATIONSHIP_DELTA_KEY, MDA_RELATIONSHIP_DELTA$RECORD_RSID_KEY, "RECORD_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(MDA_RELATIONSHIP_DELTA_KEY, MDA_RELATIONSHIP_DELTA$CHANGE_TYPE_KEY, "CHANGE_TYPE", 0x0002, 0, true, 1, 0),
        // IDX_DRE
        new Schema.ColumnEntry(IDX_DRE_KEY, IDX_DRE$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(IDX_DRE_KEY, IDX_DRE$HOST_NAME_KEY, "HOST_NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(IDX_DRE_KEY, IDX_DRE$INDEXER_PORT_KEY, "INDEXER_PORT", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_DRE_KEY, IDX_DRE$QUERY_PORT_KEY, "QUERY_PORT", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_DRE_KEY, IDX_DRE$STATUS_KEY, "STATUS", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(IDX_DRE_KEY, IDX_DRE$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_DRE_KEY, IDX_DRE$BACKUP_TIME_KEY, "BACKUP_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_DRE_KEY, IDX_DRE$IS_CURRENT_KEY, "IS_CURRENT", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_DRE_KEY, IDX_DRE$BACKUP_DIR_KEY, "BACKUP_DIR", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(IDX_DRE_KEY, IDX_DRE$BATCH_ID_KEY, "BATCH_ID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_DRE_KEY, IDX_DRE$DRE_NAME_KEY, "DRE_NAME", 0x0007, 255, true, 1, 0),
        // IDX_WORKSPACE
        new Schema.ColumnEntry(IDX_WORKSPACE_KEY, IDX_WORKSPACE$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(IDX_WORKSPACE_KEY, IDX_WORKSPACE$DRE_RSID_KEY, "DRE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_WORKSPACE_KEY, IDX_WORKSPACE$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_WORKSPACE_KEY, IDX_WORKSPACE$WORKSPACE_RSID_KEY, "WORKSPACE_RSID", 0x0002, 0, true, 1, 0),
        // IDX_DOCUMENT
        new Schema.ColumnEntry(IDX_DOCUMENT_KEY, IDX_DOCUMENT$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(IDX_DOCUMENT_KEY, IDX_DOCUMENT$DOCUMENT_RSID_KEY, "DOCUMENT_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_DOCUMENT_KEY, IDX_DOCUMENT$LAST_INDEXED_TIME_KEY, "LAST_INDEXED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_DOCUMENT_KEY, IDX_DOCUMENT$STATUS_KEY, "STATUS", 0x0007, 255, true, 1, 0),
        // IDX_VERSION
        new Schema.ColumnEntry(IDX_VERSION_KEY, IDX_VERSION$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(IDX_VERSION_KEY, IDX_VERSION$VERSION_RSID_KEY, "VERSION_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_VERSION_KEY, IDX_VERSION$LAST_INDEXED_TIME_KEY, "LAST_INDEXED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_VERSION_KEY, IDX_VERSION$STATUS_KEY, "STATUS", 0x0007, 255, true, 1, 0),
        // IDX_ATTACHMENT
        new Schema.ColumnEntry(IDX_ATTACHMENT_KEY, IDX_ATTACHMENT$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(IDX_ATTACHMENT_KEY, IDX_ATTACHMENT$ATTACHMENT_RSID_KEY, "ATTACHMENT_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_ATTACHMENT_KEY, IDX_ATTACHMENT$LAST_INDEXED_TIME_KEY, "LAST_INDEXED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_ATTACHMENT_KEY, IDX_ATTACHMENT$STATUS_KEY, "STATUS", 0x0007, 255, true, 1, 0),
        // IDX_CONTENT
        new Schema.ColumnEntry(IDX_CONTENT_KEY, IDX_CONTENT$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(IDX_CONTENT_KEY, IDX_CONTENT$CONTENT_RSID_KEY, "CONTENT_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_CONTENT_KEY, IDX_CONTENT$CONTENT_TYPE_RSID_KEY, "CONTENT_TYPE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_CONTENT_KEY, IDX_CONTENT$LAST_INDEXED_TIME_KEY, "LAST_INDEXED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_CONTENT_KEY, IDX_CONTENT$STATUS_KEY, "STATUS", 0x0007, 255, true, 1, 0),
        // IDX_METADATA
        new Schema.ColumnEntry(IDX_METADATA_KEY, IDX_METADATA$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(IDX_METADATA_KEY, IDX_METADATA$METADATA_RSID_KEY, "METADATA_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_METADATA_KEY, IDX_METADATA$METADATA_TABLE_RSID_KEY, "METADATA_TABLE_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_METADATA_KEY, IDX_METADATA$LAST_INDEXED_TIME_KEY, "LAST_INDEXED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_METADATA_KEY, IDX_METADATA$STATUS_KEY, "STATUS", 0x0007, 255, true, 1, 0),
        // IDX_TRUSTEE
        new Schema.ColumnEntry(IDX_TRUSTEE_KEY, IDX_TRUSTEE$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(IDX_TRUSTEE_KEY, IDX_TRUSTEE$TRUSTEE_RSID_KEY, "TRUSTEE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_TRUSTEE_KEY, IDX_TRUSTEE$LAST_INDEXED_TIME_KEY, "LAST_INDEXED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(IDX_TRUSTEE_KEY, IDX_TRUSTEE$STATUS_KEY, "STATUS", 0x0007, 255, true, 1, 0),
        null
    };

    /**
     * A primary key (index type 1) on each table that has a key column. Entries name their columns
     * as strings. The array ends in null.
     */
    public static Schema.IndexEntry[] ms_aIndexes = new Schema.IndexEntry[] {
        new Schema.IndexEntry(SCH_TABLE_KEY, 1, "PK_SCH_TABLE", new String[] { "TBL_SID" }),
        new Schema.IndexEntry(SCH_COLUMN_KEY, 1, "PK_SCH_COLUMN", new String[] { "COL_SID" }),
        new Schema.IndexEntry(SCH_VERSION_KEY, 1, "PK_SCH_VERSION", new String[] { "NAMESPACE", "VERSION" }),
        new Schema.IndexEntry(SIDS_KEY, 1, "PK_SIDS", new String[] { "SID" }),
        new Schema.IndexEntry(SYS_LIBRARY_KEY, 1, "PK_SYS_LIBRARY", new String[] { "SID" }),
        new Schema.IndexEntry(SYS_LOCAL_LIBRARY_KEY, 1, "PK_SYS_LOCAL_LIBRARY", new String[] { "SID" }),
        new Schema.IndexEntry(SYS_CLUSTERS_KEY, 1, "PK_SYS_CLUSTERS", new String[] { "SID" }),
        new Schema.IndexEntry(SYS_CONFIG_KEY, 1, "PK_SYS_CONFIG", new String[] { "SID" }),
        new Schema.IndexEntry(SYS_FILE_SERVER_KEY, 1, "PK_SYS_FILE_SERVER", new String[] { "SID" }),
        new Schema.IndexEntry(DIT_TRUSTEE_KEY, 1, "PK_DIT_TRUSTEE", new String[] { "SID" }),
        new Schema.IndexEntry(DIT_GROUP_MEMBER_KEY, 1, "PK_DIT_GROUP_MEMBER", new String[] { "SID" }),
        new Schema.IndexEntry(DIT_WORKSPACE_MEMBER_KEY, 1, "PK_DIT_WORKSPACE_MEMBER", new String[] { "WORKSPACE_RSID", "TRUSTEE_RSID" }),
        new Schema.IndexEntry(DIT_TRUSTEE_MANAGER_KEY, 1, "PK_DIT_TRUSTEE_MANAGER", new String[] { "SID" }),
        new Schema.IndexEntry(DIT_REALM_KEY, 1, "PK_DIT_REALM", new String[] { "SID" }),
        new Schema.IndexEntry(DIT_REPLICATION_KEY, 1, "PK_DIT_REPLICATION", new String[] { "SID" }),
        new Schema.IndexEntry(DIT_DELTA_KEY, 1, "PK_DIT_DELTA", new String[] { "SID" }),
        new Schema.IndexEntry(DIT_LINK_KEY, 1, "PK_DIT_LINK", new String[] { "SID" }),
        new Schema.IndexEntry(DIT_PROPERTY_MAP_KEY, 1, "PK_DIT_PROPERTY_MAP", new String[] { "SID" }),
        new Schema.IndexEntry(DIT_TYPE_MAP_KEY, 1, "PK_DIT_TYPE_MAP", new String[] { "PROVIDER_ID", "DIT_CLASS" }),
        new Schema.IndexEntry(WKS_WORKSPACE_KEY, 1, "PK_WKS_WORKSPACE", new String[] { "SID" }),
        new Schema.IndexEntry(ACL_LEVEL_KEY, 1, "PK_ACL_LEVEL", new String[] { "SID" }),
        new Schema.IndexEntry(ACL_SECURITY_POLICY_KEY, 1, "PK_ACL_SECURITY_POLICY", new String[] { "SID" }),
        new Schema.IndexEntry(ACL_ACCESS_KEY, 1, "PK_ACL_ACCESS", new String[] { "SECURITY_POLICY_RSID", "TRUSTEE_RSID" }),
        new Schema.IndexEntry(ACL_DENIAL_KEY, 1, "PK_ACL_DENIAL", new String[] { "SECURITY_POLICY_RSID", "TRUSTEE_RSID" }),
        new Schema.IndexEntry(PRV_PRIVILEGE_KEY, 1, "PK_PRV_PRIVILEGE", new String[] { "SID" }),
        new Schema.IndexEntry(PRV_GRANT_KEY, 1, "PK_PRV_GRANT", new String[] { "PRIVILEGE_RSID", "OBJECT_RSID" }),
        new Schema.IndexEntry(PRV_REVOKE_KEY, 1, "PK_PRV_REVOKE", new String[] { "PRIVILEGE_RSID", "OBJECT_RSID" }),
        new Schema.IndexEntry(DOC_DOCUMENT_KEY, 1, "PK_DOC_DOCUMENT", new String[] { "SID" }),
        new Schema.IndexEntry(DOC_VERSION_KEY, 1, "PK_DOC_VERSION", new String[] { "SID" }),
        new Schema.IndexEntry(DOC_VERSION_STREAM_KEY, 1, "PK_DOC_VERSION_STREAM", new String[] { "SID" }),
        new Schema.IndexEntry(ATH_ATTACHMENT_KEY, 1, "PK_ATH_ATTACHMENT", new String[] { "SID" }),
        new Schema.IndexEntry(CMS_CONTENT_TYPE_KEY, 1, "PK_CMS_CONTENT_TYPE", new String[] { "SID" }),
        new Schema.IndexEntry(CMS_DOCUMENT_TYPE_KEY, 1, "PK_CMS_DOCUMENT_TYPE", new String[] { "SID" }),
        new Schema.IndexEntry(CMS_METADATA_TABLE_KEY, 1, "PK_CMS_METADATA_TABLE", new String[] { "SID" }),
        new Schema.IndexEntry(CMS_METADATA_VALIDATION_KEY, 1, "PK_CMS_METADATA_VALIDATION", new String[] { "SID" }),
        new Schema.IndexEntry(CMS_METADATA_RELATIONSHIP_KEY, 1, "PK_CMS_METADATA_RELATIONSHIP", new String[] { "SID" }),
        new Schema.IndexEntry(CMS_METADATA_RELATIONSHIP_COL_KEY, 1, "PK_CMS_METADATA_RELATIONSHIP_COL", new String[] { "CMS_METADATA_RELATIONSHIP_RSID", "SEQUENCE_NUMBER" }),
        new Schema.IndexEntry(CMS_RELATIONSHIP_TYPE_KEY, 1, "PK_CMS_RELATIONSHIP_TYPE", new String[] { "SID" }),
        new Schema.IndexEntry(MDA_DELTA_KEY, 1, "PK_MDA_DELTA", new String[] { "SID" }),
        new Schema.IndexEntry(MDA_RELATIONSHIP_DELTA_KEY, 1, "PK_MDA_RELATIONSHIP_DELTA", new String[] { "SID" }),
        new Schema.IndexEntry(IDX_DRE_KEY, 1, "PK_IDX_DRE", new String[] { "SID" }),
        new Schema.IndexEntry(IDX_WORKSPACE_KEY, 1, "PK_IDX_WORKSPACE", new String[] { "SID" }),
        new Schema.IndexEntry(IDX_DOCUMENT_KEY, 1, "PK_IDX_DOCUMENT", new String[] { "SID" }),
        new Schema.IndexEntry(IDX_VERSION_KEY, 1, "PK_IDX_VERSION", new String[] { "SID" }),
        new Schema.IndexEntry(IDX_ATTACHMENT_KEY, 1, "PK_IDX_ATTACHMENT", new String[] { "SID" }),
        new Schema.IndexEntry(IDX_CONTENT_KEY, 1, "PK_IDX_CONTENT", new String[] { "SID" }),
        new Schema.IndexEntry(IDX_METADATA_KEY, 1, "PK_IDX_METADATA", new String[] { "SID" }),
        new Schema.IndexEntry(IDX_TRUSTEE_KEY, 1, "PK_IDX_TRUSTEE", new String[] { "SID" }),
        null
    };

    /**
     * A foreign key from each RSID column of a record table to the key column of the table it
     * names, and from the schema tables' table and field RSIDs to SCH_TABLE and SCH_COLUMN. The
     * indexer and replication bookkeeping tables, DOC_CHECKOUT (which a trustee transfer updates by
     * name) and the directory tree (a trustee's parent, a realm's root, a link's trustee) have
     * none, so a trustee transfer, which follows the relations of DIT_TRUSTEE, moves ownership and
     * membership only. A second key between the same two tables takes a numeric suffix, skipping
     * the ones SchemaDefines31 uses. The array ends in null.
     */
    public static Schema.ForeignKeyEntry[] ms_aFKeys = new Schema.ForeignKeyEntry[] {
        new Schema.ForeignKeyEntry("FK_SCH_COLUMN_SCH_TABLE", "SCH_COLUMN", "SCH_TABLE", new String[] { "TBL_RSID"}, new String[] { "TBL_SID"} ),
        new Schema.ForeignKeyEntry("FK_SYS_CONFIG_DIT_TRUSTEE", "SYS_CONFIG", "DIT_TRUSTEE", new String[] { "OWNER_TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DIT_TRUSTEE_WKS_WORKSPACE", "DIT_TRUSTEE", "WKS_WORKSPACE", new String[] { "WORKSPACE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DIT_GROUP_MEMBER_DIT_TRUSTEE", "DIT_GROUP_MEMBER", "DIT_TRUSTEE", new String[] { "TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DIT_GROUP_MEMBER_DIT_TRUSTEE1", "DIT_GROUP_MEMBER", "DIT_TRUSTEE", new String[] { "GROUP_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DIT_WORKSPACE_MEMBER_DIT_TRUSTEE", "DIT_WORKSPACE_MEMBER", "DIT_TRUSTEE", new String[] { "TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DIT_WORKSPACE_MEMBER_WKS_WORKSPACE", "DIT_WORKSPACE_MEMBER", "WKS_WORKSPACE", new String[] { "WORKSPACE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DIT_TRUSTEE_MANAGER_DIT_TRUSTEE", "DIT_TRUSTEE_MANAGER", "DIT_TRUSTEE", new String[] { "MANAGER_TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DIT_TRUSTEE_MANAGER_DIT_TRUSTEE1", "DIT_TRUSTEE_MANAGER", "DIT_TRUSTEE", new String[] { "MANAGED_TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_WKS_WORKSPACE_SYS_FILE_SERVER", "WKS_WORKSPACE", "SYS_FILE_SERVER", new String[] { "FILE_SERVER_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_WKS_WORKSPACE_DIT_TRUSTEE", "WKS_WORKSPACE", "DIT_TRUSTEE", new String[] { "OWNER_TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_WKS_WORKSPACE_WKS_WORKSPACE", "WKS_WORKSPACE", "WKS_WORKSPACE", new String[] { "PARENT_WORKSPACE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_ACL_SECURITY_POLICY_WKS_WORKSPACE", "ACL_SECURITY_POLICY", "WKS_WORKSPACE", new String[] { "WORKSPACE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_ACL_SECURITY_POLICY_DIT_TRUSTEE", "ACL_SECURITY_POLICY", "DIT_TRUSTEE", new String[] { "OWNER_TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_ACL_ACCESS_ACL_SECURITY_POLICY", "ACL_ACCESS", "ACL_SECURITY_POLICY", new String[] { "SECURITY_POLICY_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_ACL_ACCESS_DIT_TRUSTEE", "ACL_ACCESS", "DIT_TRUSTEE", new String[] { "TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_ACL_DENIAL_ACL_SECURITY_POLICY", "ACL_DENIAL", "ACL_SECURITY_POLICY", new String[] { "SECURITY_POLICY_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_ACL_DENIAL_DIT_TRUSTEE", "ACL_DENIAL", "DIT_TRUSTEE", new String[] { "TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_PRV_GRANT_PRV_PRIVILEGE", "PRV_GRANT", "PRV_PRIVILEGE", new String[] { "PRIVILEGE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_PRV_REVOKE_PRV_PRIVILEGE", "PRV_REVOKE", "PRV_PRIVILEGE", new String[] { "PRIVILEGE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DOC_DOCUMENT_CMS_DOCUMENT_TYPE", "DOC_DOCUMENT", "CMS_DOCUMENT_TYPE", new String[] { "DOCUMENT_TYPE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DOC_DOCUMENT_ACL_SECURITY_POLICY", "DOC_DOCUMENT", "ACL_SECURITY_POLICY", new String[] { "SECURITY_POLICY_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DOC_DOCUMENT_DIT_TRUSTEE", "DOC_DOCUMENT", "DIT_TRUSTEE", new String[] { "OWNER_TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DOC_DOCUMENT_SYS_FILE_SERVER", "DOC_DOCUMENT", "SYS_FILE_SERVER", new String[] { "FILE_SERVER_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DOC_DOCUMENT_WKS_WORKSPACE", "DOC_DOCUMENT", "WKS_WORKSPACE", new String[] { "WORKSPACE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DOC_DOCUMENT_DIT_TRUSTEE1", "DOC_DOCUMENT", "DIT_TRUSTEE", new String[] { "INHERITED_OWNER_TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DOC_VERSION_DOC_DOCUMENT", "DOC_VERSION", "DOC_DOCUMENT", new String[] { "DOCUMENT_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DOC_VERSION_DIT_TRUSTEE", "DOC_VERSION", "DIT_TRUSTEE", new String[] { "CHECKED_OUT_BY_TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DOC_VERSION_STREAM_DOC_VERSION", "DOC_VERSION_STREAM", "DOC_VERSION", new String[] { "VERSION_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_DOC_VERSION_STREAM_SYS_FILE_SERVER", "DOC_VERSION_STREAM", "SYS_FILE_SERVER", new String[] { "FILE_SERVER_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_ATH_ATTACHMENT_WKS_WORKSPACE", "ATH_ATTACHMENT", "WKS_WORKSPACE", new String[] { "WORKSPACE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_ATH_ATTACHMENT_SYS_FILE_SERVER", "ATH_ATTACHMENT", "SYS_FILE_SERVER", new String[] { "FILE_SERVER_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_TABLE", "CMS_CONTENT_TYPE", "SCH_TABLE", new String[] { "TABLE_RSID"}, new String[] { "TBL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "UNIQUE_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN1", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "SECURITY_POLICY_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN2", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "OWNER_TRUSTEE_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN3", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "WORKSPACE_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN4", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "CREATED_TIME_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN5", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "MODIFIED_TIME_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN8", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "NUMBER_OF_CHILDREN_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN9", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "SECURITY_USAGE_STATE_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN10", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "INHERITED_OWNER_TRUSTEE_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN11", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "INHERITED_SECURITY_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_DOCUMENT_TYPE_SCH_TABLE", "CMS_DOCUMENT_TYPE", "SCH_TABLE", new String[] { "TYPE_TABLE_RSID"}, new String[] { "TBL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_DOCUMENT_TYPE_SCH_TABLE1", "CMS_DOCUMENT_TYPE", "SCH_TABLE", new String[] { "SUBTYPE_TABLE_RSID"}, new String[] { "TBL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_TABLE_SCH_COLUMN", "CMS_METADATA_TABLE", "SCH_COLUMN", new String[] { "UNIQUE_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_TABLE_SCH_TABLE", "CMS_METADATA_TABLE", "SCH_TABLE", new String[] { "TABLE_RSID"}, new String[] { "TBL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_TABLE_SCH_COLUMN1", "CMS_METADATA_TABLE", "SCH_COLUMN", new String[] { "ENABLED_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_TABLE_SCH_COLUMN2", "CMS_METADATA_TABLE", "SCH_COLUMN", new String[] { "CREATED_TIME_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_TABLE_SCH_COLUMN3", "CMS_METADATA_TABLE", "SCH_COLUMN", new String[] { "MODIFIED_TIME_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_TABLE_SCH_COLUMN4", "CMS_METADATA_TABLE", "SCH_COLUMN", new String[] { "WORKSPACE_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_VALIDATION_SCH_COLUMN", "CMS_METADATA_VALIDATION", "SCH_COLUMN", new String[] { "VALIDATED_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_VALIDATION_SCH_COLUMN1", "CMS_METADATA_VALIDATION", "SCH_COLUMN", new String[] { "MDA_UNIQUE_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_VALIDATION_SCH_COLUMN2", "CMS_METADATA_VALIDATION", "SCH_COLUMN", new String[] { "MDA_ENABLED_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_RELATIONSHIP_SCH_TABLE", "CMS_METADATA_RELATIONSHIP", "SCH_TABLE", new String[] { "TABLE_RSID"}, new String[] { "TBL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_RELATIONSHIP_SCH_COLUMN", "CMS_METADATA_RELATIONSHIP", "SCH_COLUMN", new String[] { "SID_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_RELATIONSHIP_SCH_COLUMN1", "CMS_METADATA_RELATIONSHIP", "SCH_COLUMN", new String[] { "MODIFIED_TIME_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_RELATIONSHIP_SCH_COLUMN2", "CMS_METADATA_RELATIONSHIP", "SCH_COLUMN", new String[] { "WORKSPACE_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_RELATIONSHIP_COL_CMS_METADATA_RELATIONSHIP", "CMS_METADATA_RELATIONSHIP_COL", "CMS_METADATA_RELATIONSHIP", new String[] { "CMS_METADATA_RELATIONSHIP_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_RELATIONSHIP_COL_CMS_METADATA_TABLE", "CMS_METADATA_RELATIONSHIP_COL", "CMS_METADATA_TABLE", new String[] { "METADATA_TABLE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_RELATIONSHIP_COL_SCH_COLUMN", "CMS_METADATA_RELATIONSHIP_COL", "SCH_COLUMN", new String[] { "METADATA_RELATIONSHIP_TABLE_COL_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_RELATIONSHIP_TYPE_SCH_TABLE", "CMS_RELATIONSHIP_TYPE", "SCH_TABLE", new String[] { "PARENT_TABLE_RSID"}, new String[] { "TBL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_RELATIONSHIP_TYPE_SCH_TABLE1", "CMS_RELATIONSHIP_TYPE", "SCH_TABLE", new String[] { "CHILD_TABLE_RSID"}, new String[] { "TBL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_RELATIONSHIP_TYPE_SCH_TABLE2", "CMS_RELATIONSHIP_TYPE", "SCH_TABLE", new String[] { "RELATIONSHIP_TABLE_RSID"}, new String[] { "TBL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_RELATIONSHIP_TYPE_SCH_COLUMN", "CMS_RELATIONSHIP_TYPE", "SCH_COLUMN", new String[] { "WORKSPACE_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_RELATIONSHIP_TYPE_SCH_COLUMN1", "CMS_RELATIONSHIP_TYPE", "SCH_COLUMN", new String[] { "PARENT_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_RELATIONSHIP_TYPE_SCH_COLUMN2", "CMS_RELATIONSHIP_TYPE", "SCH_COLUMN", new String[] { "CHILD_FIELD_RSID"}, new String[] { "COL_SID"} ),
        null
    };

    /**
     * Words that no physical table, column or index name may be, because the databases reserve them.
     * Schema.loadReservedWords stops at the null entry.
     */
    public static CiString[] ms_aReservedWords = new CiString[] {
        new CiString("ACCESS"), new CiString("ADD"), new CiString("ALL"), new CiString("ALTER"),
        new CiString("AND"), new CiString("ANY"), new CiString("AS"), new CiString("ASC"),
        new CiString("AUDIT"), new CiString("BETWEEN"), new CiString("BY"), new CiString("CHAR"),
        new CiString("CHECK"), new CiString("CLUSTER"), new CiString("COLUMN"),
        new CiString("COMMENT"), new CiString("COMPRESS"), new CiString("CONNECT"),
        new CiString("CREATE"), new CiString("CURRENT"), new CiString("DATE"),
        new CiString("DECIMAL"), new CiString("DEFAULT"), new CiString("DELETE"),
        new CiString("DESC"), new CiString("DISTINCT"), new CiString("DROP"), new CiString("ELSE"),
        new CiString("EXCLUSIVE"), new CiString("EXISTS"), new CiString("FILE"),
        new CiString("FLOAT"), new CiString("FOR"), new CiString("FROM"), new CiString("GRANT"),
        new CiString("GROUP"), new CiString("HAVING"), new CiString("IDENTIFIED"),
        new CiString("IMMEDIATE"), new CiString("IN"), new CiString("INCREMENT"),
        new CiString("INDEX"), new CiString("INITIAL"), new CiString("INSERT"),
        new CiString("INTEGER"), new CiString("INTERSECT"), new CiString("INTO"),
        new CiString("IS"), new CiString("LEVEL"), new CiString("LIKE"), new CiString("LOCK"),
        new CiString("LONG"), new CiString("MAXEXTENTS"), new CiString("MINUS"),
        new CiString("MODE"), new CiString("MODIFY"), new CiString("NOAUDIT"),
        new CiString("NOCOMPRESS"), new CiString("NOT"), new CiString("NOWAIT"),
        new CiString("NULL"), new CiString("NUMBER"), new CiString("OF"), new CiString("OFFLINE"),
        new CiString("ON"), new CiString("ONLINE"), new CiString("OPTION"), new CiString("OR"),
        new CiString("ORDER"), new CiString("PCTFREE"), new CiString("PRIOR"),
        new CiString("PRIVILEGES"), new CiString("PUBLIC"), new CiString("RAW"),
        new CiString("RENAME"), new CiString("RESOURCE"), new CiString("REVOKE"),
        new CiString("ROW"), new CiString("ROWID"), new CiString("ROWNUM"), new CiString("ROWS"),
        new CiString("SELECT"), new CiString("SESSION"), new CiString("SET"), new CiString("SHARE"),
        new CiString("SIZE"), new CiString("SMALLINT"), new CiString("START"),
        new CiString("SUCCESSFUL"), new CiString("SYNONYM"), new CiString("SYSDATE"),
        new CiString("TABLE"), new CiString("THEN"), new CiString("TO"), new CiString("TRIGGER"),
        new CiString("UID"), new CiString("UNION"), new CiString("UNIQUE"), new CiString("UPDATE"),
        new CiString("USER"), new CiString("VALIDATE"), new CiString("VALUES"),
        new CiString("VARCHAR"), new CiString("VARCHAR2"), new CiString("VIEW"),
        new CiString("WHENEVER"), new CiString("WHERE"), new CiString("WITH"),
        null
    };
} // End of class SchemaDefines202
