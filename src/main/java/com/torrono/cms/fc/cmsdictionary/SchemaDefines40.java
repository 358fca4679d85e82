/*
 * Declares the keys and dictionary entries that schema version 40 adds on top of SchemaDefines31:
 * three new tables, TSK_SCHEDULE, MDA_SYS_ACTION and SYS_AUDIT_LOG, with their columns, indexes
 * and foreign keys, plus time and flag columns on DOC_DOCUMENT, DOC_VERSION and WKS_WORKSPACE,
 * whose table keys come from SchemaDefines202. Every table and column key is taken from one run of
 * consecutive values, and LAST_SID records where that run stops. Column entries tie a column to
 * its table by Long key, while index and foreign-key entries name tables and columns only by
 * string. Each of the four arrays closes with a null element.
 */
package com.torrono.cms.fc.cmsdictionary;

/**
 * SchemaDefines40 class extends SchemaDefines31 class and defines all structures 
 * and entries which are schema version specific.
 */
public class SchemaDefines40 extends SchemaDefines31
{
    /**
     * Top of the key run: each key declared in this class is exactly one less than the one
     * declared before it, from this value down to LAST_SID, giving 39 distinct keys (3 tables plus
     * 36 columns). A key added to the class must not reuse a value in that span. This key is the
     * first argument of the first TableEntry, of all eleven TSK_SCHEDULE column entries and of
     * four index entries.
     */
    public static final Long TSK_SCHEDULE_KEY = new Long(4294964182L);

    /**
     * Table key for MDA_SYS_ACTION, used by seven column entries and seven index entries. The
     * FK_MDA_ACTION foreign key refers to this table only through the string "MDA_SYS_ACTION", not
     * through this key, so renaming the table in ms_aTables40 means editing that foreign-key entry
     * as well.
     */
    public static final Long MDA_SYS_ACTION_KEY = new Long(4294964181L);

    /**
     * Table key for SYS_AUDIT_LOG. Its seven index entries all end in SID, and it is the referring
     * table of all three foreign-key entries, which name it by the string "SYS_AUDIT_LOG" rather
     * than by this key.
     */
    public static final Long SYS_AUDIT_LOG_KEY = new Long(4294964180L);

    // TSK_SCHEDULE
    public static final Long TSK_SCHEDULE$SUCCESSFUL_EXECUTION_COUNT_KEY = new Long(4294964179L);

    /**
     * Column key for LAST_EXECUTION_DATE. Its column entry carries type code 8 with 0 as the
     * following int; every *_DATE and *_TIME column in this class gets code 8, and no other column
     * does. IX_TSK_SCHEDULE_2 indexes it after TASK_TYPE.
     */
    public static final Long TSK_SCHEDULE$LAST_EXECUTION_DATE_KEY = new Long(4294964178L);

    /**
     * Column key for the TSK_SCHEDULE SID column, the single column of PK_TSK_SCHEDULE, which is
     * the only TSK_SCHEDULE index entry whose int argument is 1. Like each SID column declared
     * here, its entry has type code 2 and false in the boolean slot.
     */
    public static final Long TSK_SCHEDULE$SID_KEY = new Long(4294964177L);

    /**
     * Column key for FAILURE_EXPLANATION, one of five type-7 columns. Those five are the only
     * column entries with a non-zero second int: 1024 here and for SCHEDULE, 255 for ACTION and
     * DESCRIPTION, 128 for METADATA_ID; every other column entry passes 0 there.
     */
    public static final Long TSK_SCHEDULE$FAILURE_EXPLANATION_KEY = new Long(4294964176L);

    /**
     * Column key for NEXT_EXECUTION_DATE, the second column of IX_TSK_SCHEDULE after TASK_TYPE.
     * Index entries list columns by the name strings of the column entries, so changing the
     * "NEXT_EXECUTION_DATE" string here means editing that index entry too.
     */
    public static final Long TSK_SCHEDULE$NEXT_EXECUTION_DATE_KEY = new Long(4294964175L);

    /**
     * Column key for TASK_DATA, the only column in this class with type code 6. Its entry has true
     * in the boolean slot, and no index entry names it.
     */
    public static final Long TSK_SCHEDULE$TASK_DATA_KEY = new Long(4294964174L);

    /**
     * Column key for LAST_EXECUTION_STATUS, typed 2 like the count and SID columns but with true
     * in the boolean slot where those have false. IX_TSK_SCHEDULE_1 pairs it with TASK_TYPE.
     */
    public static final Long TSK_SCHEDULE$LAST_EXECUTION_STATUS_KEY = new Long(4294964173L);

    /**
     * Column key for TASK_TYPE, the leading column of three TSK_SCHEDULE indexes, IX_TSK_SCHEDULE,
     * IX_TSK_SCHEDULE_1 and IX_TSK_SCHEDULE_2, each followed by a different date or status column.
     * Its entry has false in the boolean slot, while all three partner columns have true.
     */
    public static final Long TSK_SCHEDULE$TASK_TYPE_KEY = new Long(4294964172L);

    /**
     * Column key for FAILED_EXECUTION_COUNT. It and SUCCESSFUL_EXECUTION_COUNT are the two
     * TSK_SCHEDULE count columns, both typed 2 with false in the boolean slot, and neither appears
     * in any index entry.
     */
    public static final Long TSK_SCHEDULE$FAILED_EXECUTION_COUNT_KEY = new Long(4294964171L);

    /**
     * Column key for FIRST_EXECUTION_DATE, the one TSK_SCHEDULE date column that no index entry
     * names; LAST_EXECUTION_DATE and NEXT_EXECUTION_DATE each sit behind TASK_TYPE in an index.
     */
    public static final Long TSK_SCHEDULE$FIRST_EXECUTION_DATE_KEY = new Long(4294964170L);

    /**
     * Column key for SCHEDULE, last of the eleven TSK_SCHEDULE column keys. ms_aColumns40 lists
     * all 36 columns in exactly the order their keys are declared, so the key values there fall by
     * one from each entry to the next; SCHEDULE is a type-7 column with 1024 as its second int.
     */
    public static final Long TSK_SCHEDULE$SCHEDULE_KEY = new Long(4294964169L);

    // MDA_SYS_ACTION
    public static final Long MDA_SYS_ACTION$IS_ENABLED_KEY = new Long(4294964168L);

    /**
     * Column key for ACTION, a type-7 column with 255 as its second int and false in the boolean
     * slot. IX_MDA_RM_ACTION_3 indexes it followed by SID. The IS_ENABLED column just above is
     * typed 4, also with false.
     */
    public static final Long MDA_SYS_ACTION$ACTION_KEY = new Long(4294964167L);

    /**
     * Column key for CREATED_TIME. Both MDA_SYS_ACTION time columns carry false in the boolean
     * slot, unlike every time column added to DOC_DOCUMENT, DOC_VERSION and WKS_WORKSPACE, and
     * each leads a two-column index ending in SID, IX_MDA_RM_ACTION_2 in this case.
     */
    public static final Long MDA_SYS_ACTION$CREATED_TIME_KEY = new Long(4294964166L);

    /**
     * Column key for the MDA_SYS_ACTION SID column. It is the sole column of PK_MDA_RM_ACTION, the
     * leading column of IX_MDA_RM_ACTION_4 ahead of IS_ENABLED, and the referred column of
     * FK_MDA_ACTION from SYS_AUDIT_LOG.ACTION_RSID, which names it by the string "SID".
     */
    public static final Long MDA_SYS_ACTION$SID_KEY = new Long(4294964165L);

    /**
     * Column key for METADATA_ID, the shortest type-7 column at 128, with true in the boolean
     * slot. IX_MDA_RM_ACTION_5 covers it alone, with no trailing SID, and carries 3 where each
     * other MDA_SYS_ACTION index entry carries 1 or 2.
     */
    public static final Long MDA_SYS_ACTION$METADATA_ID_KEY = new Long(4294964164L);

    /**
     * Column key for DESCRIPTION, typed 7 with 255 like ACTION but with true in the boolean slot.
     * IX_MDA_RM_ACTION_1 indexes it followed by SID.
     */
    public static final Long MDA_SYS_ACTION$DESCRIPTION_KEY = new Long(4294964163L);

    /**
     * Column key for MODIFIED_TIME, the last MDA_SYS_ACTION key; IX_MDA_RM_ACTION pairs it with
     * SID. Of the seven MDA_SYS_ACTION columns only METADATA_ID and DESCRIPTION have true in the
     * boolean slot.
     */
    public static final Long MDA_SYS_ACTION$MODIFIED_TIME_KEY = new Long(4294964162L);

    // DOC_DOCUMENT
    public static final Long DOC_DOCUMENT$NEXT_VERSION_NUMBER_KEY = new Long(4294964161L);

    /**
     * Column key for LEGAL_HOLD_TIME on DOC_DOCUMENT. Its column entry uses
     * SchemaDefines202.DOC_DOCUMENT_KEY as the table key, so this class adds columns to that table
     * without listing it in ms_aTables40; the same holds for DOC_VERSION and WKS_WORKSPACE. Every
     * column added to those three tables has true in the boolean slot.
     */
    public static final Long DOC_DOCUMENT$LEGAL_HOLD_TIME_KEY = new Long(4294964160L);

    /**
     * Column key for DISPOSITION_TIME on DOC_DOCUMENT. DOC_VERSION and WKS_WORKSPACE declare the
     * same column name under their own keys; only the table key in each column entry tells the
     * three apart, and IX_DOC_DOCUMENT_17 picks this one by being declared on the DOC_DOCUMENT
     * table key.
     */
    public static final Long DOC_DOCUMENT$DISPOSITION_TIME_KEY = new Long(4294964159L);

    /**
     * Column key for RECORD_TIME on DOC_DOCUMENT, indexed with SID by IX_DOC_DOCUMENT_16. All
     * three DOC_DOCUMENT index entries carry 3 and pair one time column with SID, while
     * NEXT_VERSION_NUMBER, typed 2, has no index entry.
     */
    public static final Long DOC_DOCUMENT$RECORD_TIME_KEY = new Long(4294964158L);

    // DOC_VERSION
    public static final Long DOC_VERSION$LEGAL_HOLD_TIME_KEY = new Long(4294964157L);

    /**
     * Column key for DISPOSITION_TIME on DOC_VERSION, indexed with SID by IX_DOC_VERSION_3.
     * DOC_VERSION gains only the three time columns, not a NEXT_VERSION_NUMBER column like
     * DOC_DOCUMENT.
     */
    public static final Long DOC_VERSION$DISPOSITION_TIME_KEY = new Long(4294964156L);

    /**
     * Column key for RECORD_TIME on DOC_VERSION, covered by IX_DOC_VERSION_5. Four index entries
     * are declared on SchemaDefines202.DOC_VERSION_KEY, all carrying 3, and three of them pair one
     * of these time columns with SID.
     */
    public static final Long DOC_VERSION$RECORD_TIME_KEY = new Long(4294964155L);

    // WKS_WORKSPACE
    public static final Long WKS_WORKSPACE$LEGAL_HOLD_TIME_KEY = new Long(4294964154L);

    /**
     * Column key for DISPOSITION_TIME on WKS_WORKSPACE, indexed with SID by IX_WKS_WORKSPACE_8.
     * Each of the four WKS_WORKSPACE index entries carries 3 and ends in SID.
     */
    public static final Long WKS_WORKSPACE$DISPOSITION_TIME_KEY = new Long(4294964153L);

    /**
     * Column key for IS_RECORDS_CONTAINER, typed 4 like MDA_SYS_ACTION.IS_ENABLED, the only other
     * type-4 column here, but with true in the boolean slot where IS_ENABLED has false.
     * IX_WKS_WORKSPACE_11 indexes it before SID.
     */
    public static final Long WKS_WORKSPACE$IS_RECORDS_CONTAINER_KEY = new Long(4294964152L);

    /**
     * Column key for RECORD_TIME on WKS_WORKSPACE, indexed by IX_WKS_WORKSPACE_10. The index names
     * in ms_aIndexes40 are all distinct strings even where the same column name is indexed on
     * several tables, as RECORD_TIME is here and on DOC_DOCUMENT and DOC_VERSION.
     */
    public static final Long WKS_WORKSPACE$RECORD_TIME_KEY = new Long(4294964151L);

    // SYS_AUDIT_LOG
    public static final Long SYS_AUDIT_LOG$OBJECT_SID_KEY = new Long(4294964150L);

    /**
     * Column key for OBJECT_TABLE_RSID, the only column typed 9. FK_SYS_AUDIT_LOG_SCH_TABLE refers
     * from it to SCH_TABLE.TBL_SID, and IX_REC_AUDIT_LOG_1 leads with it, followed by OBJECT_SID
     * and SID.
     */
    public static final Long SYS_AUDIT_LOG$OBJECT_TABLE_RSID_KEY = new Long(4294964149L);

    /**
     * Column key for WORKSPACE_RSID, the only SYS_AUDIT_LOG column with true in the boolean slot.
     * It leads two indexes, IX_REC_AUDIT_LOG_5 (then ACTION_TIME and SID) and IX_REC_AUDIT_LOG_4
     * (then ACTION_RSID and SID), and no foreign-key entry names it.
     */
    public static final Long SYS_AUDIT_LOG$WORKSPACE_RSID_KEY = new Long(4294964148L);

    /**
     * Column key for the SYS_AUDIT_LOG SID column. It is the sole column of PK_REC_AUDIT_LOG and
     * the final column of all six other SYS_AUDIT_LOG index entries, so changing its name string
     * means editing seven index entries.
     */
    public static final Long SYS_AUDIT_LOG$SID_KEY = new Long(4294964147L);

    /**
     * Column key for ACTION_RSID, the referring column of FK_MDA_ACTION, which points it at
     * MDA_SYS_ACTION.SID; both columns are typed 2 with false in the boolean slot. It leads
     * IX_REC_AUDIT_LOG and is the middle column of IX_REC_AUDIT_LOG_4.
     */
    public static final Long SYS_AUDIT_LOG$ACTION_RSID_KEY = new Long(4294964146L);

    /**
     * Column key for ACTION_TIME, named in four of the seven SYS_AUDIT_LOG index entries: alone
     * before SID in IX_REC_AUDIT_LOG_3, and in the middle, after WORKSPACE_RSID, ACTION_RSID or
     * TRUSTEE_RSID, in IX_REC_AUDIT_LOG_5, IX_REC_AUDIT_LOG and IX_REC_AUDIT_LOG_2.
     */
    public static final Long SYS_AUDIT_LOG$ACTION_TIME_KEY = new Long(4294964145L);

    /**
     * Column key for TRUSTEE_RSID and the lowest key in the class, equal to LAST_SID.
     * FK_REC_AUDIT_LOG_DIT_TRUSTEE refers from it to DIT_TRUSTEE.SID, and IX_REC_AUDIT_LOG_2 leads
     * with it. The table, column and index arrays that follow each end with a null element, so new
     * entries go before that null.
     */
    public static final Long SYS_AUDIT_LOG$TRUSTEE_RSID_KEY = new Long(4294964144L);

    // Tables
    public static Schema.TableEntry ms_aTables40[] = {
                                                     new Schema.TableEntry(
                                                                TSK_SCHEDULE_KEY, "TSK_SCHEDULE",
                                                                1),
                                                     new Schema.TableEntry(
                                                                MDA_SYS_ACTION_KEY, "MDA_SYS_ACTION",
                                                                1),
                                                     new Schema.TableEntry(
                                                                SYS_AUDIT_LOG_KEY, "SYS_AUDIT_LOG",
                                                                1),
                                                     null };
    // Columns
    public static Schema.ColumnEntry ms_aColumns40[] = {
                                                       // TSK_SCHEDULE
                                                       new Schema.ColumnEntry(
                                                                  TSK_SCHEDULE_KEY,
                                                                  TSK_SCHEDULE$SUCCESSFUL_EXECUTION_COUNT_KEY,
                                                                  "SUCCESSFUL_EXECUTION_COUNT",
                                                                  2, 0, false,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  TSK_SCHEDULE_KEY,
                                                                  TSK_SCHEDULE$LAST_EXECUTION_DATE_KEY,
                                                                  "LAST_EXECUTION_DATE",
                                                                  8, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  TSK_SCHEDULE_KEY, TSK_SCHEDULE$SID_KEY,
                                                                  "SID", 2, 0,
                                                                  false, 1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  TSK_SCHEDULE_KEY,
                                                                  TSK_SCHEDULE$FAILURE_EXPLANATION_KEY,
                                                                  "FAILURE_EXPLANATION",
                                                                  7, 1024, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  TSK_SCHEDULE_KEY,
                                                                  TSK_SCHEDULE$NEXT_EXECUTION_DATE_KEY,
                                                                  "NEXT_EXECUTION_DATE",
                                                                  8, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  TSK_SCHEDULE_KEY,
                                                                  TSK_SCHEDULE$TASK_DATA_KEY,
                                                                  "TASK_DATA", 6,
                                                                  0, true, 1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  TSK_SCHEDULE_KEY,
                                                                  TSK_SCHEDULE$LAST_EXECUTION_STATUS_KEY,
                                                                  "LAST_EXECUTION_STATUS",
                                                                  2, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  TSK_SCHEDULE_KEY,
                                                                  TSK_SCHEDULE$TASK_TYPE_KEY,
                                                                  "TASK_TYPE",
                                                                  2, 0, false,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  TSK_SCHEDULE_KEY,
                                                                  TSK_SCHEDULE$FAILED_EXECUTION_COUNT_KEY,
                                                                  "FAILED_EXECUTION_COUNT",
                                                                  2, 0, false,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  TSK_SCHEDULE_KEY,
                                                                  TSK_SCHEDULE$FIRST_EXECUTION_DATE_KEY,
                                                                  "FIRST_EXECUTION_DATE",
                                                                  8, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  TSK_SCHEDULE_KEY,
                                                                  TSK_SCHEDULE$SCHEDULE_KEY,
                                                                  "SCHEDULE", 7,
                                                                  1024, true, 1,
                                                                  0),
                                                       // MDA_SYS_ACTION
                                                       new Schema.ColumnEntry(
                                                                  MDA_SYS_ACTION_KEY,
                                                                  MDA_SYS_ACTION$IS_ENABLED_KEY,
                                                                  "IS_ENABLED", 4, 0,
                                                                  false, 1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  MDA_SYS_ACTION_KEY,
                                                                  MDA_SYS_ACTION$ACTION_KEY,
                                                                  "ACTION", 7, 255,
                                                                  false, 1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  MDA_SYS_ACTION_KEY,
                                                                  MDA_SYS_ACTION$CREATED_TIME_KEY,
                                                                  "CREATED_TIME", 8,
                                                                  0, false, 1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  MDA_SYS_ACTION_KEY,
                                                                  MDA_SYS_ACTION$SID_KEY, "SID",
                                                                  2, 0, false,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  MDA_SYS_ACTION_KEY,
                                                                  MDA_SYS_ACTION$METADATA_ID_KEY,
                                                                  "METADATA_ID", 7,
                                                                  128, true, 1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  MDA_SYS_ACTION_KEY,
                                                                  MDA_SYS_ACTION$DESCRIPTION_KEY,
                                                                  "DESCRIPTION", 7,
                                                                  255, true, 1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  MDA_SYS_ACTION_KEY,
                                                                  MDA_SYS_ACTION$MODIFIED_TIME_KEY,
                                                                  "MODIFIED_TIME",
                                                                  8, 0, false,
                                                                  1,
                                                                  0),
                                                       // DOC_DOCUMENT
                                                       new Schema.ColumnEntry(
                                                                  SchemaDefines202.DOC_DOCUMENT_KEY,
                                                                  DOC_DOCUMENT$NEXT_VERSION_NUMBER_KEY,
                                                                  "NEXT_VERSION_NUMBER",
                                                                  2, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SchemaDefines202.DOC_DOCUMENT_KEY,
                                                                  DOC_DOCUMENT$LEGAL_HOLD_TIME_KEY,
                                                                  "LEGAL_HOLD_TIME",
                                                                  8, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SchemaDefines202.DOC_DOCUMENT_KEY,
                                                                  DOC_DOCUMENT$DISPOSITION_TIME_KEY,
                                                                  "DISPOSITION_TIME",
                                                                  8, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SchemaDefines202.DOC_DOCUMENT_KEY,
                                                                  DOC_DOCUMENT$RECORD_TIME_KEY,
                                                                  "RECORD_TIME",
                                                                  8, 0, true,
                                                                  1,
                                                                  0),
                                                       // DOC_VERSION
                                                       new Schema.ColumnEntry(
                                                                  SchemaDefines202.DOC_VERSION_KEY,
                                                                  DOC_VERSION$LEGAL_HOLD_TIME_KEY,
                                                                  "LEGAL_HOLD_TIME",
                                                                  8, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SchemaDefines202.DOC_VERSION_KEY,
                                                                  DOC_VERSION$DISPOSITION_TIME_KEY,
                                                                  "DISPOSITION_TIME",
                                                                  8, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SchemaDefines202.DOC_VERSION_KEY,
                                                                  DOC_VERSION$RECORD_TIME_KEY,
                                                                  "RECORD_TIME", 8,
                                                                  0, true, 1,
                                                                  0),
                                                       // WKS_WORKSPACE
                                                       new Schema.ColumnEntry(
                                                                  SchemaDefines202.WKS_WORKSPACE_KEY,
                                                                  WKS_WORKSPACE$LEGAL_HOLD_TIME_KEY,
                                                                  "LEGAL_HOLD_TIME",
                                                                  8, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SchemaDefines202.WKS_WORKSPACE_KEY,
                                                                  WKS_WORKSPACE$DISPOSITION_TIME_KEY,
                                                                  "DISPOSITION_TIME",
                                                                  8, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SchemaDefines202.WKS_WORKSPACE_KEY,
                                                                  WKS_WORKSPACE$IS_RECORDS_CONTAINER_KEY,
                                                                  "IS_RECORDS_CONTAINER",
                                                                  4, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SchemaDefines202.WKS_WORKSPACE_KEY,
                                                                  WKS_WORKSPACE$RECORD_TIME_KEY,
                                                                  "RECORD_TIME", 8,
                                                                  0, true, 1,
                                                                  0),
                                                       // SYS_AUDIT_LOG
                                                       new Schema.ColumnEntry(
                                                                  SYS_AUDIT_LOG_KEY,
                                                                  SYS_AUDIT_LOG$OBJECT_SID_KEY,
                                                                  "OBJECT_SID",
                                                                  2, 0, false,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SYS_AUDIT_LOG_KEY,
                                                                  SYS_AUDIT_LOG$OBJECT_TABLE_RSID_KEY,
                                                                  "OBJECT_TABLE_RSID",
                                                                  9, 0, false,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SYS_AUDIT_LOG_KEY,
                                                                  SYS_AUDIT_LOG$WORKSPACE_RSID_KEY,
                                                                  "WORKSPACE_RSID",
                                                                  2, 0, true,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SYS_AUDIT_LOG_KEY,
                                                                  SYS_AUDIT_LOG$SID_KEY, "SID",
                                                                  2, 0, false,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SYS_AUDIT_LOG_KEY,
                                                                  SYS_AUDIT_LOG$ACTION_RSID_KEY,
                                                                  "ACTION_RSID",
                                                                  2, 0, false,
                                                                  1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SYS_AUDIT_LOG_KEY,
                                                                  SYS_AUDIT_LOG$ACTION_TIME_KEY,
                                                                  "ACTION_TIME", 8,
                                                                  0, false, 1,
                                                                  0),
                                                       new Schema.ColumnEntry(
                                                                  SYS_AUDIT_LOG_KEY,
                                                                  SYS_AUDIT_LOG$TRUSTEE_RSID_KEY,
                                                                  "TRUSTEE_RSID",
                                                                  2, 0, false,
                                                                  1,
                                                                  0),
                                                       null };

    // Index Entries
    public static Schema.IndexEntry ms_aIndexes40[] = {
                                                      new Schema.IndexEntry(SchemaDefines202.DOC_DOCUMENT_KEY,
                                                                 3,
                                                                 "IX_DOC_DOCUMENT_17",
                                                                 new String[] { "DISPOSITION_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SYS_AUDIT_LOG_KEY,
                                                                 2,
                                                                 "IX_REC_AUDIT_LOG_5",
                                                                 new String[] { "WORKSPACE_RSID",
                                                                               "ACTION_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SchemaDefines202.DOC_DOCUMENT_KEY,
                                                                 3,
                                                                 "IX_DOC_DOCUMENT_16",
                                                                 new String[] { "RECORD_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SYS_AUDIT_LOG_KEY,
                                                                 2,
                                                                 "IX_REC_AUDIT_LOG_1",
                                                                 new String[] { "OBJECT_TABLE_RSID",
                                                                               "OBJECT_SID",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SchemaDefines202.DOC_DOCUMENT_KEY,
                                                                 3,
                                                                 "IX_DOC_DOCUMENT_15",
                                                                 new String[] { "LEGAL_HOLD_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SchemaDefines202.WKS_WORKSPACE_KEY,
                                                                 3,
                                                                 "IX_WKS_WORKSPACE_8",
                                                                 new String[] { "DISPOSITION_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SYS_AUDIT_LOG_KEY,
                                                                 2,
                                                                 "IX_REC_AUDIT_LOG_4",
                                                                 new String[] { "WORKSPACE_RSID",
                                                                               "ACTION_RSID",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SchemaDefines202.WKS_WORKSPACE_KEY,
                                                                 3,
                                                                 "IX_WKS_WORKSPACE_9",
                                                                 new String[] { "LEGAL_HOLD_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(TSK_SCHEDULE_KEY,
                                                                 3,
                                                                 "IX_TSK_SCHEDULE",
                                                                 new String[] { "TASK_TYPE",
                                                                               "NEXT_EXECUTION_DATE" }),
                                                      new Schema.IndexEntry(
                                                                 MDA_SYS_ACTION_KEY,
                                                                 1,
                                                                 "PK_MDA_RM_ACTION",
                                                                 new String[] { "SID" }),
                                                      new Schema.IndexEntry(
                                                                 MDA_SYS_ACTION_KEY,
                                                                 2,
                                                                 "IX_MDA_RM_ACTION",
                                                                 new String[] { "MODIFIED_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SchemaDefines202.DOC_VERSION_KEY,
                                                                 3,
                                                                 "IX_DOC_VERSION_6",
                                                                 new String[] { "DOCUMENT_RSID",
                                                                               "IS_LOCKED" }),
                                                      new Schema.IndexEntry(SchemaDefines202.DOC_VERSION_KEY,
                                                                 3,
                                                                 "IX_DOC_VERSION_5",
                                                                 new String[] { "RECORD_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SchemaDefines202.DOC_VERSION_KEY,
                                                                 3,
                                                                 "IX_DOC_VERSION_3",
                                                                 new String[] { "DISPOSITION_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(
                                                                 MDA_SYS_ACTION_KEY,
                                                                 2,
                                                                 "IX_MDA_RM_ACTION_1",
                                                                 new String[] { "DESCRIPTION",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SchemaDefines202.DOC_VERSION_KEY,
                                                                 3,
                                                                 "IX_DOC_VERSION_4",
                                                                 new String[] { "LEGAL_HOLD_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(
                                                                 MDA_SYS_ACTION_KEY,
                                                                 2,
                                                                 "IX_MDA_RM_ACTION_2",
                                                                 new String[] { "CREATED_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(TSK_SCHEDULE_KEY,
                                                                 3,
                                                                 "IX_TSK_SCHEDULE_2",
                                                                 new String[] { "TASK_TYPE",
                                                                               "LAST_EXECUTION_DATE" }),
                                                      new Schema.IndexEntry(TSK_SCHEDULE_KEY,
                                                                 1,
                                                                 "PK_TSK_SCHEDULE",
                                                                 new String[] { "SID" }),
                                                      new Schema.IndexEntry(TSK_SCHEDULE_KEY,
                                                                 3,
                                                                 "IX_TSK_SCHEDULE_1",
                                                                 new String[] { "TASK_TYPE",
                                                                               "LAST_EXECUTION_STATUS" }),
                                                      new Schema.IndexEntry(
                                                                 MDA_SYS_ACTION_KEY,
                                                                 2,
                                                                 "IX_MDA_RM_ACTION_3",
                                                                 new String[] { "ACTION", "SID" }),
                                                      new Schema.IndexEntry(
                                                                 MDA_SYS_ACTION_KEY,
                                                                 3,
                                                                 "IX_MDA_RM_ACTION_5",
                                                                 new String[] { "METADATA_ID" }),
                                                      new Schema.IndexEntry(SYS_AUDIT_LOG_KEY,
                                                                 1,
                                                                 "PK_REC_AUDIT_LOG",
                                                                 new String[] { "SID" }),
                                                      new Schema.IndexEntry(SYS_AUDIT_LOG_KEY,
                                                                 2,
                                                                 "IX_REC_AUDIT_LOG_3",
                                                                 new String[] { "ACTION_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SchemaDefines202.WKS_WORKSPACE_KEY,
                                                                 3,
                                                                 "IX_WKS_WORKSPACE_11",
                                                                 new String[] { "IS_RECORDS_CONTAINER",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SchemaDefines202.WKS_WORKSPACE_KEY,
                                                                 3,
                                                                 "IX_WKS_WORKSPACE_10",
                                                                 new String[] { "RECORD_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SYS_AUDIT_LOG_KEY,
                                                                 2,
                                                                 "IX_REC_AUDIT_LOG",
                                                                 new String[] { "ACTION_RSID",
                                                                               "ACTION_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(SYS_AUDIT_LOG_KEY,
                                                                 2,
                                                                 "IX_REC_AUDIT_LOG_2",
                                                                 new String[] { "TRUSTEE_RSID",
                                                                               "ACTION_TIME",
                                                                               "SID" }),
                                                      new Schema.IndexEntry(
                                                                 MDA_SYS_ACTION_KEY,
                                                                 2,
                                                                 "IX_MDA_RM_ACTION_4",
                                                                 new String[] { "SID",
                                                                               "IS_ENABLED" }),
                                                      null };

    /**
     * Each entry gives a constraint name, the referring table, the referred table, then the
     * referring and referred column name arrays, paired by position; here each array holds one
     * column, as in SYS_AUDIT_LOG.OBJECT_TABLE_RSID to SCH_TABLE.TBL_SID. All names are plain
     * strings that have to match the table and column name strings of the other entries, and the
     * array ends with null like the other three.
     */
    public static Schema.ForeignKeyEntry ms_aForeignKeys40[] = {
                                                               // SYS_AUDIT_LOG
                                                               new Schema.ForeignKeyEntry(
                                                                          "FK_REC_AUDIT_LOG_DIT_TRUSTEE",
                                                                          "SYS_AUDIT_LOG",
                                                                          "DIT_TRUSTEE",
                                                                          new String[] {
                                                                                       "TRUSTEE_RSID" },
                                                                          new String[] { "SID" }),
                                                               new Schema.ForeignKeyEntry(
                                                                          "FK_SYS_AUDIT_LOG_SCH_TABLE",
                                                                          "SYS_AUDIT_LOG",
                                                                          "SCH_TABLE",
                                                                          new String[] {
                                                                                       "OBJECT_TABLE_RSID" },
                                                                          new String[] {
                                                                                       "TBL_SID" }),
                                                               new Schema.ForeignKeyEntry(
                                                                          "FK_MDA_ACTION",
                                                                          "SYS_AUDIT_LOG",
                                                                          "MDA_SYS_ACTION",
                                                                          new String[] {
                                                                                       "ACTION_RSID" },
                                                                          new String[] { "SID" }),
                                                               null };

    /**
     * Equals TRUSTEE_RSID_KEY, the end of the run that starts at TSK_SCHEDULE_KEY and drops by one
     * per key: 4294964182 minus 38 gives 4294964144 after 39 keys. It is a primitive long, unlike
     * the boxed Long keys, and keeping it equal to the smallest key means lowering it whenever a
     * key is added below TRUSTEE_RSID_KEY.
     */
    public static final long LAST_SID = 4294964144L;
}
