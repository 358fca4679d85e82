package com.torrono.cms.fc.indexer.lucene.fields;

/**
 * Represents lucene index field constants.
 */
public interface LuceneIndexFieldConstants 
{
    /**
     * These strings are the field names in the index itself; renaming one leaves existing entries
     * under the old name.
     */
    public static final String DOCUMENTID = "documentid";
    public static final String WORKSPACESID = "workspacesid";
    public static final String LIBRARYNAME = "libraryname";
    public static final String TYPE = "type";
    public static final String OBJECTNAME = "objectname";
    public static final String TABLESID = "tablesid";
    public static final String ROWSID = "rowsid";
    public static final String STREAMSTOINDEX = "streamstoindex";
    public static final String PROPERTIESTOINDEX = "propertiestoindex";
    public static final String LASTMODIFIEDTIME = "lastmodifiedtime";
    // object status for delete during incremental update.
    public static final String STATUS = "indexstatus";  // the indexed field with index status in lucene index
    public static final String MODIFYTIME = "modifytime"; // the indexed field with incremental update time in lucene index
    public static final String LANGUAGE ="language"; // the indexed field with the language of the document
    /**
     * Status codes written to the indexstatus field; changing a code stops existing entries from
     * matching.
     */
    public static final String DELETED_STATUS = "d"; // represent deleted status
    public static final String BAD_STATUS = "b"; // represent bad status
    public static final String INDEXED_STATUS = "i"; // represent good indexed status
    public static final String DELETE_TYPE = "deleted"; 
    
    //fields for making Document
    public static final String CONTENTS= "contents";
    public static final String KEY= "key";
    public static final String PATH = "path";
    public static final String MODIFIED = "modified";
    /**
     * Document field types.
     */
    public static final String DATE_TIME_FIELD = "DATETIME";
    public static final String STRING_FIELD="STRING";
    public static final String KEY_FIELD="KEY";
}
