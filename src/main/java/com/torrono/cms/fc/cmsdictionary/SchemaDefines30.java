/*
 * Adds schema level 30 on top of SchemaDefines202: four new column keys, their column entries on
 * three existing tables, one index, and no new tables or foreign keys. Each array ends with a null
 * element, and LAST_SID equals the lowest key this level assigns.
 */
package com.torrono.cms.fc.cmsdictionary;

public class SchemaDefines30 extends SchemaDefines202
{
    /**
     * The keys count down by one from 4294966296 to 4294966293, and LAST_SID below equals the last
     * of them, so the two must stay in step when a key is added.
     */
    public static final Long DIT_TRUSTEE$PREFERENCES_FACILITY_KEY = new Long(4294966296L);
    public static final Long DIT_TRUSTEE$HOME_PAGE_WORKSPACE_KEY = new Long(4294966295L);
    public static final Long WKS_WORKSPACE$WORKSPACE_TYPE_KEY = new Long(4294966294L);
    public static final Long DOC_DOCUMENT$RENDITION_TYPE_KEY = new Long(4294966293L);

    //------------------------------------------------------------------------------------------------------------------

    public static Schema.TableEntry[] ms_aTables30 = {
            null
    };

    /**
     * Each entry names its table key, its column key from the constants above, and the column
     * name.
     */
    public static Schema.ColumnEntry[] ms_aColumns30 = {

            // DIT_TRUSTEE: PREFERENCES_FACILITY, HOME_PAGE_WORKSPACE
            new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$PREFERENCES_FACILITY_KEY,
                "PREFERENCES_FACILITY", 7, 255, true, 1, 0),
            new Schema.ColumnEntry(DIT_TRUSTEE_KEY, DIT_TRUSTEE$HOME_PAGE_WORKSPACE_KEY,
                "HOME_PAGE_WORKSPACE", 7, 255, true, 1, 0),

            // WKS_WORKSPACE: WORKSPACE_TYPE
            new Schema.ColumnEntry(WKS_WORKSPACE_KEY, WKS_WORKSPACE$WORKSPACE_TYPE_KEY,
                "WORKSPACE_TYPE", 2, 0, true, 1, 0),

            // DOC_DOCUMENT: RENDITION_TYPE
            new Schema.ColumnEntry(DOC_DOCUMENT_KEY, DOC_DOCUMENT$RENDITION_TYPE_KEY,
                "RENDITION_TYPE", 2, 0, true, 1, 0),

            null
    };

    public static Schema.IndexEntry[] ms_aIndexes30 = {
            //ix_wks_workspace_1 (workspace_Type, name, sid)

            new Schema.IndexEntry(WKS_WORKSPACE_KEY, 3,
                    "IX_WKS_WORKSPACE_1", new String[]{"WORKSPACE_TYPE", "NAME", "SID"}),

            null
    };

    public static Schema.ForeignKeyEntry[] ms_aForeignKeys30 = {
            null
    };

    public static final long LAST_SID = 4294966293L;

} // End of class SchemaDefines30
