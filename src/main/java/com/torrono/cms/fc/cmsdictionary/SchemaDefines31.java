/*
 * Registers four new tables, the new columns of those tables, and new columns on tables declared
 * elsewhere, together with their indexes and foreign keys, as one extension of the schema
 * dictionary. Each table and column gets a Long key, and the keys count down by one from
 * 4294966193 to 4294966125. The four arrays then describe the schema in order: tables, then
 * columns tied to table keys, then indexes and foreign keys that name columns and tables by
 * string. Every array ends in a null element, and LAST_SID records the lowest key handed out here.
 */
package com.torrono.cms.fc.cmsdictionary;

/**
 * Adds only static data. Tables that already existed are reached through SchemaDefines202 keys,
 * while the four tables created here use the keys declared in this class.
 */
public class SchemaDefines31 extends SchemaDefines30 {

    // TABLE SIDs

    public static final Long MDA_VERSION_LABEL_KEY = new Long(4294966193L);
    /**
     * Each key is above Integer.MAX_VALUE (2147483647), so it needs a long literal with the L
     * suffix. Because each one is built with new Long, compare keys with equals rather than ==:
     * two Long objects with the same value are not guaranteed to be the same object.
     */
    public static final Long SYS_FX_COOKIE_KEY = new Long(4294966192L);
    /**
     * Table keys take the top four values of the range, 4294966193 down to 4294966190. The column
     * keys carry on from the next value down, so the table and column keys never overlap.
     */
    public static final Long SYS_UPLOAD_CACHE_KEY = new Long(4294966191L);
    /**
     * This is the lowest table key, 4294966190. OWNER_TRUSTEE_FIELD_RSID takes 4294966189, one
     * below it, which shows that tables and columns share a single countdown.
     */
    public static final Long TMG_TRASH_RECORD_KEY = new Long(4294966190L);

    //COLUMN SIDs

    public static final Long CMS_METADATA_TABLE$OWNER_TRUSTEE_FIELD_RSID_KEY = new Long(4294966189L);
    /**
     * Column constants are named TABLE$COLUMN plus a _KEY suffix because names such as SID,
     * DESCRIPTION and MODIFIED_TIME appear on several tables. Only the table prefix keeps them
     * distinct, and each is used by exactly one entry in ms_aColumns31.
     */
    public static final Long CMS_METADATA_TABLE$METADATA_ID_FIELD_RSID_KEY = new Long(4294966188L);
    public static final Long CMS_METADATA_TABLE$DEFAULT_SECURITY_LEVEL_FIELD_RSID_KEY = new Long(4294966187L);
    public static final Long CMS_METADATA_TABLE$SECURITY_POLICY_FIELD_RSID_KEY = new Long(4294966186L);
    /**
     * The name stands without the _FIELD_RSID suffix of its neighbours. Its entry also uses type
     * code 0x0002 rather than the 0x0009 of the other CMS_METADATA_TABLE columns.
     */
    public static final Long CMS_METADATA_TABLE$SECURITY_TYPE_KEY = new Long(4294966185L);
    public static final Long SYS_LOCAL_LIBRARY$MODIFIED_TIME_KEY = new Long(4294966184L);
    /**
     * The column itself is called ENCRYPTION_KEY, and the usual _KEY suffix is added on top of
     * that name. Its entry uses code 0x0007 with length 128.
     */
    public static final Long SYS_LOCAL_LIBRARY$ENCRYPTION_KEY_KEY = new Long(4294966183L);
    public static final Long DOC_VERSION_STREAM$UPLOAD_STATUS_KEY = new Long(4294966182L);
    public static final Long DOC_VERSION_STREAM$UPLOAD_CACHE_RSID_KEY = new Long(4294966181L);
    /**
     * This column goes onto the existing PRV_PRIVILEGE table with code 0x0004, the same code as
     * the IS_* flag columns in this class.
     */
    public static final Long PRV_PRIVILEGE$REVOKE_IN_FROZEN_WORKSPACES_KEY = new Long(4294966180L);
    public static final Long SYS_CONFIG$DESCRIPTION_KEY = new Long(4294966179L);
    public static final Long SYS_CONFIG$VALUE_TYPE_KEY = new Long(4294966178L);
    public static final Long ACL_SECURITY_POLICY$SECURITY_POLICY_ID_KEY = new Long(4294966177L);
    /**
     * Keys from here to MODIFIED_TIME belong to MDA_VERSION_LABEL, a table created in this class.
     * WORKSPACE_RSID is tied to WKS_WORKSPACE.SID by FK_VERSION_LABELWKS.
     */
    public static final Long MDA_VERSION_LABEL$WORKSPACE_RSID_KEY = new Long(4294966176L);
    public static final Long MDA_VERSION_LABEL$IS_ENABLED_KEY = new Long(4294966175L);
    public static final Long MDA_VERSION_LABEL$CREATED_TIME_KEY = new Long(4294966174L);
    /**
     * SID on MDA_VERSION_LABEL is the only column of PK_VERSION_LABEL. It also appears in six of
     * the other version-label indexes.
     */
    public static final Long MDA_VERSION_LABEL$SID_KEY = new Long(4294966173L);
    public static final Long MDA_VERSION_LABEL$NAME_KEY = new Long(4294966172L);
    public static final Long MDA_VERSION_LABEL$DESCRIPTION_KEY = new Long(4294966171L);
    public static final Long MDA_VERSION_LABEL$MODIFIED_TIME_KEY = new Long(4294966170L);
    public static final Long SYS_FX_COOKIE$SIZE_KEY = new Long(4294966169L);
    /**
     * SYS_FX_COOKIE's SID alone is not its PK_ index. PK_SYS_FX_COOKIE pairs it with
     * SEQUENCE_NUMBER, so one SID value can occur on several rows as long as their sequence
     * numbers differ.
     */
    public static final Long SYS_FX_COOKIE$SID_KEY = new Long(4294966168L);
    /**
     * SEQUENCE_NUMBER is the second column of PK_SYS_FX_COOKIE. It is also the last column of
     * IX_SYS_FX_COOKIE, after SID and PATH.
     */
    public static final Long SYS_FX_COOKIE$SEQUENCE_NUMBER_KEY = new Long(4294966167L);
    public static final Long SYS_FX_COOKIE$PATH_KEY = new Long(4294966166L);
    /**
     * From here to IS_ENCRYPTED the columns are added to the existing DOC_DOCUMENT table. Their
     * entries carry true in the sixth argument, as every entry for a table declared elsewhere
     * does.
     */
    public static final Long DOC_DOCUMENT$IS_DELETED_KEY = new Long(4294966165L);
    public static final Long DOC_DOCUMENT$DEFAULT_SECURITY_LEVEL_KEY = new Long(4294966164L);
    public static final Long DOC_DOCUMENT$EFFECTIVE_MODIFIED_TIME_KEY = new Long(4294966163L);
    public static final Long DOC_DOCUMENT$IS_HIDDEN_KEY = new Long(4294966162L);
    /**
     * RM_ID leads IX_DOC_DOCUMENT_10, followed by the existing SID column of DOC_DOCUMENT.
     */
    public static final Long DOC_DOCUMENT$RM_ID_KEY = new Long(4294966161L);
    public static final Long DOC_DOCUMENT$IS_LOCKED_KEY = new Long(4294966160L);
    public static final Long DOC_DOCUMENT$IS_ENCRYPTED_KEY = new Long(4294966159L);
    public static final Long DOC_VERSION$IS_DELETED_KEY = new Long(4294966158L);
    public static final Long DOC_VERSION$IS_LOCKED_KEY = new Long(4294966157L);
    /**
     * LAST_LOGON_TIME uses code 0x0008, the code shared by every *_TIME column in this class. It
     * leads IX_DIT_TRUSTEE_8.
     */
    public static final Long DIT_TRUSTEE$LAST_LOGON_TIME_KEY = new Long(4294966156L);
    public static final Long CMS_CONTENT_TYPE$IS_LOCKED_FIELD_RSID_KEY = new Long(4294966155L);
    public static final Long CMS_CONTENT_TYPE$DEFAULT_SECURITY_LEVEL_FIELD_RSID_KEY = new Long(4294966154L);
    public static final Long CMS_CONTENT_TYPE$CONTENT_ID_FIELD_RSID_KEY = new Long(4294966153L);
    /**
     * Keys from here to IS_ATTACHMENT belong to the new SYS_UPLOAD_CACHE table. Its SID is the
     * target of the UPLOAD_CACHE_RSID foreign keys from DOC_VERSION_STREAM and ATH_ATTACHMENT.
     */
    public static final Long SYS_UPLOAD_CACHE$CREATED_TIME_KEY = new Long(4294966152L);
    public static final Long SYS_UPLOAD_CACHE$FILE_SIZE_KEY = new Long(4294966151L);
    public static final Long SYS_UPLOAD_CACHE$SID_KEY = new Long(4294966150L);
    /**
     * CLUSTER_RSID is tied to SYS_CLUSTERS.SID by FK_SYS_UPLOAD_CACHE_SYS_CLUSTERS. It is also the
     * first column of IX_SYS_UPLOAD_CACHE.
     */
    public static final Long SYS_UPLOAD_CACHE$CLUSTER_RSID_KEY = new Long(4294966149L);
    public static final Long SYS_UPLOAD_CACHE$OBJECT_RSID_KEY = new Long(4294966148L);
    public static final Long SYS_UPLOAD_CACHE$ACCESS_COUNT_KEY = new Long(4294966147L);
    public static final Long SYS_UPLOAD_CACHE$LAST_VISITED_TIME_KEY = new Long(4294966146L);
    public static final Long SYS_UPLOAD_CACHE$PATH_KEY = new Long(4294966145L);
    public static final Long SYS_UPLOAD_CACHE$IS_ATTACHMENT_KEY = new Long(4294966144L);
    public static final Long WKS_WORKSPACE$IS_SELF_NOMINATION_ENABLED_KEY = new Long(4294966143L);
    /**
     * WORKSPACE_ID is a 0x0007 column of length 128. IX_WKS_WORKSPACE_7 pairs it with SID.
     */
    public static final Long WKS_WORKSPACE$WORKSPACE_ID_KEY = new Long(4294966142L);
    public static final Long WKS_WORKSPACE$ARCHIVE_STATUS_KEY = new Long(4294966141L);
    public static final Long ATH_ATTACHMENT$UPLOAD_STATUS_KEY = new Long(4294966140L);
    public static final Long ATH_ATTACHMENT$UPLOAD_CACHE_RSID_KEY = new Long(4294966139L);
    /**
     * OBJECT_TABLE_RSID points at SCH_TABLE.TBL_SID, not at a column called SID. The column names
     * on the target side of each foreign key must match the target table's own naming.
     */
    public static final Long TMG_TRASH_RECORD$OBJECT_TABLE_RSID_KEY = new Long(4294966138L);
    public static final Long TMG_TRASH_RECORD$WORKSPACE_RSID_KEY = new Long(4294966137L);
    public static final Long TMG_TRASH_RECORD$VERSION_RSID_KEY = new Long(4294966136L);
    public static final Long TMG_TRASH_RECORD$DOCUMENT_RSID_KEY = new Long(4294966135L);
    public static final Long TMG_TRASH_RECORD$CREATED_TIME_KEY = new Long(4294966134L);
    public static final Long TMG_TRASH_RECORD$SID_KEY = new Long(4294966133L);
    public static final Long TMG_TRASH_RECORD$OBJECT_PATH_KEY = new Long(4294966132L);
    /**
     * TMG_TRASH_RECORD holds two trustee references, MODIFIED_BY here and CREATED_BY below. Both
     * point to DIT_TRUSTEE.SID, so their foreign keys are told apart by name:
     * FK_TMG_TRASH_RECORD_DIT_TRUSTEE and FK_TMG_TRASH_RECORD_DIT_TRUSTEE1.
     */
    public static final Long TMG_TRASH_RECORD$MODIFIED_BY_TRUSTEE_RSID_KEY = new Long(4294966131L);
    public static final Long TMG_TRASH_RECORD$NAME_KEY = new Long(4294966130L);
    public static final Long TMG_TRASH_RECORD$OBJECT_ID_KEY = new Long(4294966129L);
    public static final Long TMG_TRASH_RECORD$DESCRIPTION_KEY = new Long(4294966128L);
    public static final Long TMG_TRASH_RECORD$MODIFIED_TIME_KEY = new Long(4294966127L);
    public static final Long TMG_TRASH_RECORD$CREATED_BY_TRUSTEE_RSID_KEY = new Long(4294966126L);
    /**
     * This is the last and lowest key, 4294966125. It equals LAST_SID, and 65 column keys run from
     * 4294966189 down to here.
     */
    public static final Long TMG_TRASH_RECORD$VERSION_NUMBER_KEY = new Long(4294966125L);


    /**
     * Lists the four tables created in this class; the third argument is 1 for each of them. The
     * trailing null counts in the length, so ms_aTables31.length is 5 for 4 tables. Columns added
     * to older tables are not listed here, because those tables are declared in other classes.
     */
    public static Schema.TableEntry[] ms_aTables31 = new Schema.TableEntry[] {
        new Schema.TableEntry(MDA_VERSION_LABEL_KEY, "MDA_VERSION_LABEL", 1),
        new Schema.TableEntry(SYS_FX_COOKIE_KEY, "SYS_FX_COOKIE", 1),
        new Schema.TableEntry(SYS_UPLOAD_CACHE_KEY, "SYS_UPLOAD_CACHE", 1),
        new Schema.TableEntry(TMG_TRASH_RECORD_KEY, "TMG_TRASH_RECORD", 1),
        null
    };

    /**
     * Each entry takes a table key, a column key, a column name, a type code, a length, a flag and
     * two further ints, which are 1 and 0 in every entry. Only code 0x0007 columns have a nonzero
     * length: 128, 254, 255 or 4000. Columns are grouped by table, not sorted by key. With 65
     * entries plus the null, the array length is 66. The flag is true for all columns on tables
     * declared elsewhere and mixed on the new tables; for example NAME is false on
     * MDA_VERSION_LABEL but true on TMG_TRASH_RECORD.
     */
    public static Schema.ColumnEntry[] ms_aColumns31 = new Schema.ColumnEntry[] {
        new Schema.ColumnEntry(SchemaDefines202.CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$OWNER_TRUSTEE_FIELD_RSID_KEY, "OWNER_TRUSTEE_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$METADATA_ID_FIELD_RSID_KEY, "METADATA_ID_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$DEFAULT_SECURITY_LEVEL_FIELD_RSID_KEY, "DEFAULT_SECURITY_LEVEL_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$SECURITY_POLICY_FIELD_RSID_KEY, "SECURITY_POLICY_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.CMS_METADATA_TABLE_KEY, CMS_METADATA_TABLE$SECURITY_TYPE_KEY, "SECURITY_TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.SYS_LOCAL_LIBRARY_KEY, SYS_LOCAL_LIBRARY$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.SYS_LOCAL_LIBRARY_KEY, SYS_LOCAL_LIBRARY$ENCRYPTION_KEY_KEY, "ENCRYPTION_KEY", 0x0007, 128, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DOC_VERSION_STREAM_KEY, DOC_VERSION_STREAM$UPLOAD_STATUS_KEY, "UPLOAD_STATUS", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DOC_VERSION_STREAM_KEY, DOC_VERSION_STREAM$UPLOAD_CACHE_RSID_KEY, "UPLOAD_CACHE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.PRV_PRIVILEGE_KEY, PRV_PRIVILEGE$REVOKE_IN_FROZEN_WORKSPACES_KEY, "REVOKE_IN_FROZEN_WORKSPACES", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.SYS_CONFIG_KEY, SYS_CONFIG$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.SYS_CONFIG_KEY, SYS_CONFIG$VALUE_TYPE_KEY, "VALUE_TYPE", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.ACL_SECURITY_POLICY_KEY, ACL_SECURITY_POLICY$SECURITY_POLICY_ID_KEY, "SECURITY_POLICY_ID", 0x0007, 128, true, 1, 0),
        new Schema.ColumnEntry(MDA_VERSION_LABEL_KEY, MDA_VERSION_LABEL$WORKSPACE_RSID_KEY, "WORKSPACE_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(MDA_VERSION_LABEL_KEY, MDA_VERSION_LABEL$IS_ENABLED_KEY, "IS_ENABLED", 0x0004, 0, false, 1, 0),
        new Schema.ColumnEntry(MDA_VERSION_LABEL_KEY, MDA_VERSION_LABEL$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, false, 1, 0),
        new Schema.ColumnEntry(MDA_VERSION_LABEL_KEY, MDA_VERSION_LABEL$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(MDA_VERSION_LABEL_KEY, MDA_VERSION_LABEL$NAME_KEY, "NAME", 0x0007, 255, false, 1, 0),
        new Schema.ColumnEntry(MDA_VERSION_LABEL_KEY, MDA_VERSION_LABEL$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(MDA_VERSION_LABEL_KEY, MDA_VERSION_LABEL$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_FX_COOKIE_KEY, SYS_FX_COOKIE$SIZE_KEY, "SIZE", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_FX_COOKIE_KEY, SYS_FX_COOKIE$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_FX_COOKIE_KEY, SYS_FX_COOKIE$SEQUENCE_NUMBER_KEY, "SEQUENCE_NUMBER", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_FX_COOKIE_KEY, SYS_FX_COOKIE$PATH_KEY, "PATH", 0x0007, 254, false, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DOC_DOCUMENT_KEY, DOC_DOCUMENT$IS_DELETED_KEY, "IS_DELETED", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DOC_DOCUMENT_KEY, DOC_DOCUMENT$DEFAULT_SECURITY_LEVEL_KEY, "DEFAULT_SECURITY_LEVEL", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DOC_DOCUMENT_KEY, DOC_DOCUMENT$EFFECTIVE_MODIFIED_TIME_KEY, "EFFECTIVE_MODIFIED_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DOC_DOCUMENT_KEY, DOC_DOCUMENT$IS_HIDDEN_KEY, "IS_HIDDEN", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DOC_DOCUMENT_KEY, DOC_DOCUMENT$RM_ID_KEY, "RM_ID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DOC_DOCUMENT_KEY, DOC_DOCUMENT$IS_LOCKED_KEY, "IS_LOCKED", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DOC_DOCUMENT_KEY, DOC_DOCUMENT$IS_ENCRYPTED_KEY, "IS_ENCRYPTED", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DOC_VERSION_KEY, DOC_VERSION$IS_DELETED_KEY, "IS_DELETED", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DOC_VERSION_KEY, DOC_VERSION$IS_LOCKED_KEY, "IS_LOCKED", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.DIT_TRUSTEE_KEY, DIT_TRUSTEE$LAST_LOGON_TIME_KEY, "LAST_LOGON_TIME", 0x0008, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$IS_LOCKED_FIELD_RSID_KEY, "IS_LOCKED_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$DEFAULT_SECURITY_LEVEL_FIELD_RSID_KEY, "DEFAULT_SECURITY_LEVEL_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.CMS_CONTENT_TYPE_KEY, CMS_CONTENT_TYPE$CONTENT_ID_FIELD_RSID_KEY, "CONTENT_ID_FIELD_RSID", 0x0009, 0, true, 1, 0),
        new Schema.ColumnEntry(SYS_UPLOAD_CACHE_KEY, SYS_UPLOAD_CACHE$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_UPLOAD_CACHE_KEY, SYS_UPLOAD_CACHE$FILE_SIZE_KEY, "FILE_SIZE", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_UPLOAD_CACHE_KEY, SYS_UPLOAD_CACHE$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_UPLOAD_CACHE_KEY, SYS_UPLOAD_CACHE$CLUSTER_RSID_KEY, "CLUSTER_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_UPLOAD_CACHE_KEY, SYS_UPLOAD_CACHE$OBJECT_RSID_KEY, "OBJECT_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_UPLOAD_CACHE_KEY, SYS_UPLOAD_CACHE$ACCESS_COUNT_KEY, "ACCESS_COUNT", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_UPLOAD_CACHE_KEY, SYS_UPLOAD_CACHE$LAST_VISITED_TIME_KEY, "LAST_VISITED_TIME", 0x0008, 0, false, 1, 0),
        new Schema.ColumnEntry(SYS_UPLOAD_CACHE_KEY, SYS_UPLOAD_CACHE$PATH_KEY, "PATH", 0x0007, 254, false, 1, 0),
        new Schema.ColumnEntry(SYS_UPLOAD_CACHE_KEY, SYS_UPLOAD_CACHE$IS_ATTACHMENT_KEY, "IS_ATTACHMENT", 0x0004, 0, false, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.WKS_WORKSPACE_KEY, WKS_WORKSPACE$IS_SELF_NOMINATION_ENABLED_KEY, "IS_SELF_NOMINATION_ENABLED", 0x0004, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.WKS_WORKSPACE_KEY, WKS_WORKSPACE$WORKSPACE_ID_KEY, "WORKSPACE_ID", 0x0007, 128, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.WKS_WORKSPACE_KEY, WKS_WORKSPACE$ARCHIVE_STATUS_KEY, "ARCHIVE_STATUS", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.ATH_ATTACHMENT_KEY, ATH_ATTACHMENT$UPLOAD_STATUS_KEY, "UPLOAD_STATUS", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(SchemaDefines202.ATH_ATTACHMENT_KEY, ATH_ATTACHMENT$UPLOAD_CACHE_RSID_KEY, "UPLOAD_CACHE_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$OBJECT_TABLE_RSID_KEY, "OBJECT_TABLE_RSID", 0x0009, 0, false, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$WORKSPACE_RSID_KEY, "WORKSPACE_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$VERSION_RSID_KEY, "VERSION_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$DOCUMENT_RSID_KEY, "DOCUMENT_RSID", 0x0002, 0, true, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$CREATED_TIME_KEY, "CREATED_TIME", 0x0008, 0, false, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$SID_KEY, "SID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$OBJECT_PATH_KEY, "OBJECT_PATH", 0x0007, 4000, true, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$MODIFIED_BY_TRUSTEE_RSID_KEY, "MODIFIED_BY_TRUSTEE_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$NAME_KEY, "NAME", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$OBJECT_ID_KEY, "OBJECT_ID", 0x0007, 4000, true, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$DESCRIPTION_KEY, "DESCRIPTION", 0x0007, 255, true, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$MODIFIED_TIME_KEY, "MODIFIED_TIME", 0x0008, 0, false, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$CREATED_BY_TRUSTEE_RSID_KEY, "CREATED_BY_TRUSTEE_RSID", 0x0002, 0, false, 1, 0),
        new Schema.ColumnEntry(TMG_TRASH_RECORD_KEY, TMG_TRASH_RECORD$VERSION_NUMBER_KEY, "VERSION_NUMBER", 0x0002, 0, true, 1, 0),
        null
    };

    /**
     * Indexes name their table by key and their columns by string, in the order the index lists
     * them. Each column must match a column on that table, whether declared here or in an earlier
     * class: SID on WKS_WORKSPACE and SECURITY_POLICY_RSID on DOC_DOCUMENT, for instance, are not
     * declared in this class. The second argument is 1 only for the four entries named PK_ and 2
     * or 3 for the others. Order matters: IX_VERSION_LABEL_4 (WORKSPACE_RSID, SID) and
     * IX_VERSION_LABEL_5 (SID, WORKSPACE_RSID) are separate entries. There are 29 entries plus the
     * null.
     */
    public static Schema.IndexEntry[] ms_aIndexes31 = new Schema.IndexEntry[] {
        new Schema.IndexEntry(SchemaDefines202.WKS_WORKSPACE_KEY, 3, "IX_WKS_WORKSPACE_6", new String[] { "ARCHIVE_STATUS", "SID"} ),
        new Schema.IndexEntry(SchemaDefines202.DIT_TRUSTEE_KEY, 3, "IX_DIT_TRUSTEE_8", new String[] { "LAST_LOGON_TIME", "SID"} ),
        new Schema.IndexEntry(MDA_VERSION_LABEL_KEY, 2, "IX_VERSION_LABEL_3", new String[] { "SID", "MODIFIED_TIME"} ),
        new Schema.IndexEntry(SchemaDefines202.WKS_WORKSPACE_KEY, 3, "IX_WKS_WORKSPACE_7", new String[] { "WORKSPACE_ID", "SID"} ),
        new Schema.IndexEntry(MDA_VERSION_LABEL_KEY, 3, "IX_MDA_VERSION_LABEL_1", new String[] { "WORKSPACE_RSID", "DESCRIPTION"} ),
        new Schema.IndexEntry(MDA_VERSION_LABEL_KEY, 2, "IX_MDA_VERSION_LABEL", new String[] { "WORKSPACE_RSID", "NAME"} ),
        new Schema.IndexEntry(SYS_FX_COOKIE_KEY, 2, "IX_SYS_FX_COOKIE", new String[] { "SID", "PATH", "SEQUENCE_NUMBER"} ),
        new Schema.IndexEntry(MDA_VERSION_LABEL_KEY, 2, "IX_VERSION_LABEL_4", new String[] { "WORKSPACE_RSID", "SID"} ),
        new Schema.IndexEntry(TMG_TRASH_RECORD_KEY, 2, "IX_TMG_TRASH_RECORD", new String[] { "WORKSPACE_RSID", "OBJECT_TABLE_RSID", "CREATED_TIME", "SID"} ),
        new Schema.IndexEntry(SchemaDefines202.ACL_SECURITY_POLICY_KEY, 3, "IX_ACL_SECURITY_POLICY_3", new String[] { "SECURITY_POLICY_ID", "SID"} ),
        new Schema.IndexEntry(SYS_FX_COOKIE_KEY, 1, "PK_SYS_FX_COOKIE", new String[] { "SID", "SEQUENCE_NUMBER"} ),
        new Schema.IndexEntry(SchemaDefines202.DOC_DOCUMENT_KEY, 3, "IX_DOC_DOCUMENT_14", new String[] { "WORKSPACE_RSID", "SECURITY_POLICY_RSID", "DEFAULT_SECURITY_LEVEL", "OWNER_TRUSTEE_RSID", "SID"} ),
        new Schema.IndexEntry(TMG_TRASH_RECORD_KEY, 2, "IX_TMG_TRASH_RECORD_2", new String[] { "WORKSPACE_RSID", "OBJECT_TABLE_RSID", "CREATED_BY_TRUSTEE_RSID", "SID"} ),
        new Schema.IndexEntry(TMG_TRASH_RECORD_KEY, 2, "IX_TMG_TRASH_RECORD_1", new String[] { "WORKSPACE_RSID", "OBJECT_TABLE_RSID", "DESCRIPTION", "SID"} ),
        new Schema.IndexEntry(SchemaDefines202.DOC_DOCUMENT_KEY, 2, "IX_DOC_DOCUMENT_10", new String[] { "RM_ID", "SID"} ),
        new Schema.IndexEntry(MDA_VERSION_LABEL_KEY, 2, "IX_VERSION_LABEL_5", new String[] { "SID", "WORKSPACE_RSID"} ),
        new Schema.IndexEntry(SchemaDefines202.ATH_ATTACHMENT_KEY, 3, "IX_ATH_ATTACHMENT_4", new String[] { "UPLOAD_CACHE_RSID"} ),
        new Schema.IndexEntry(MDA_VERSION_LABEL_KEY, 2, "IX_VERSION_LABEL_6", new String[] { "CREATED_TIME", "SID"} ),
        new Schema.IndexEntry(MDA_VERSION_LABEL_KEY, 1, "PK_VERSION_LABEL", new String[] { "SID"} ),
        new Schema.IndexEntry(TMG_TRASH_RECORD_KEY, 1, "PK_TMG_TRASH_RECORD", new String[] { "SID"} ),
        new Schema.IndexEntry(SYS_UPLOAD_CACHE_KEY, 1, "PK_SYS_UPLOAD_CACHE", new String[] { "SID"} ),
        new Schema.IndexEntry(MDA_VERSION_LABEL_KEY, 2, "IX_VERSION_LABEL", new String[] { "SID", "IS_ENABLED"} ),
        new Schema.IndexEntry(SchemaDefines202.DOC_DOCUMENT_KEY, 3, "IX_DOC_DOCUMENT_13", new String[] { "EFFECTIVE_MODIFIED_TIME", "SID"} ),
        new Schema.IndexEntry(SchemaDefines202.DOC_VERSION_STREAM_KEY, 3, "IX_DOC_VERSION_STREAM_1", new String[] { "UPLOAD_STATUS"} ),
        new Schema.IndexEntry(SchemaDefines202.DOC_DOCUMENT_KEY, 2, "IX_DOC_DOCUMENT_11", new String[] { "IS_ENCRYPTED", "WORKSPACE_RSID", "SID"} ),
        new Schema.IndexEntry(SchemaDefines202.ATH_ATTACHMENT_KEY, 3, "IX_ATH_ATTACHMENT_1", new String[] { "UPLOAD_STATUS"} ),
        new Schema.IndexEntry(SchemaDefines202.DOC_VERSION_STREAM_KEY, 3, "IX_DOC_VERSION_STREAM_2", new String[] { "UPLOAD_CACHE_RSID"} ),
        new Schema.IndexEntry(MDA_VERSION_LABEL_KEY, 2, "IX_VERSION_LABEL_2", new String[] { "MODIFIED_TIME", "SID"} ),
        new Schema.IndexEntry(SYS_UPLOAD_CACHE_KEY, 3, "IX_SYS_UPLOAD_CACHE", new String[] { "CLUSTER_RSID", "ACCESS_COUNT", "CREATED_TIME", "FILE_SIZE"} ),
        null
    };

    /**
     * Unlike the other arrays, foreign keys name both tables by string rather than by key. The
     * source and target column arrays are paired by position, so each array must have the same
     * number of names; here each has one. Targets are either SID, or TBL_SID and COL_SID for
     * SCH_TABLE and SCH_COLUMN. There are 15 entries plus the null, so the length is 16.
     */
    public static Schema.ForeignKeyEntry[] ms_aForeignKeys31 = new Schema.ForeignKeyEntry[] {
        new Schema.ForeignKeyEntry("FK_TMG_TRASH_RECORD_DIT_TRUSTEE", "TMG_TRASH_RECORD", "DIT_TRUSTEE", new String[] { "CREATED_BY_TRUSTEE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_TMG_TRASH_RECORD_DOC_DOCUMENT", "TMG_TRASH_RECORD", "DOC_DOCUMENT", new String[] { "DOCUMENT_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_TMG_TRASH_RECORD_SCH_TABLE", "TMG_TRASH_RECORD", "SCH_TABLE", new String[] { "OBJECT_TABLE_RSID"}, new String[] { "TBL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_TABLE_SCH_COLUMN7", "CMS_METADATA_TABLE", "SCH_COLUMN", new String[] { "SECURITY_POLICY_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_DOC_VERSION_STREAM_SYS_UPLOAD_CACHE", "DOC_VERSION_STREAM", "SYS_UPLOAD_CACHE", new String[] { "UPLOAD_CACHE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_TMG_TRASH_RECORD_DOC_VERSION", "TMG_TRASH_RECORD", "DOC_VERSION", new String[] { "VERSION_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_VERSION_LABELWKS", "MDA_VERSION_LABEL", "WKS_WORKSPACE", new String[] { "WORKSPACE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_TMG_TRASH_RECORD_WKS_WORKSPACE", "TMG_TRASH_RECORD", "WKS_WORKSPACE", new String[] { "WORKSPACE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN7", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "CONTENT_ID_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_ATH_ATTACHMENT_SYS_UPLOAD_CACHE", "ATH_ATTACHMENT", "SYS_UPLOAD_CACHE", new String[] { "UPLOAD_CACHE_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_CONTENT_TYPE_SCH_COLUMN6", "CMS_CONTENT_TYPE", "SCH_COLUMN", new String[] { "IS_LOCKED_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_TABLE_SCH_COLUMN5", "CMS_METADATA_TABLE", "SCH_COLUMN", new String[] { "METADATA_ID_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_SYS_UPLOAD_CACHE_SYS_CLUSTERS", "SYS_UPLOAD_CACHE", "SYS_CLUSTERS", new String[] { "CLUSTER_RSID"}, new String[] { "SID"} ),
        new Schema.ForeignKeyEntry("FK_CMS_METADATA_TABLE_SCH_COLUMN6", "CMS_METADATA_TABLE", "SCH_COLUMN", new String[] { "OWNER_TRUSTEE_FIELD_RSID"}, new String[] { "COL_SID"} ),
        new Schema.ForeignKeyEntry("FK_TMG_TRASH_RECORD_DIT_TRUSTEE1", "TMG_TRASH_RECORD", "DIT_TRUSTEE", new String[] { "MODIFIED_BY_TRUSTEE_RSID"}, new String[] { "SID"} ),
        null
    };

    /**
     * A primitive long, unlike the Long keys above. It equals the lowest key declared,
     * TMG_TRASH_RECORD$VERSION_NUMBER_KEY. Adding a key below it, at 4294966124, means lowering
     * this value as well to keep the two equal.
     */
    public static final long LAST_SID = 4294966125L;
}
