/*
 * Gathers the string names and values used for fields of Lucene index documents, shared by any
 * class that uses or implements the interface. Most are lowercase field names, a few are
 * one-letter or true/false values, and the last three are uppercase labels.
 */
package com.torrono.cms.fc.indexer.lucene;

public interface LuceneIndexDocumentConstants {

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

    /**
     * The constant is named STATUS, but the field name it holds is "indexstatus".
     */
    public static final String STATUS = "indexstatus";

    /**
     * MODIFYTIME, LASTMODIFIEDTIME and MODIFIED hold three different field names, so they are not
     * aliases of one another.
     */
    public static final String MODIFYTIME = "modifytime";

    public static final String LANGUAGE = "language";

    /**
     * One-letter status values; each differs from the others, so a single character tells them
     * apart.
     */
    public static final String DELETED_STATUS = "d";

    public static final String BAD_STATUS = "b";

    public static final String INDEXED_STATUS = "i";

    public static final String DELETE_TYPE = "deleted";

    public static final String CONTENTS = "contents";

    public static final String KEY = "key";

    /**
     * Holds the same text as KEY, so both constants name one and the same field.
     */
    public static final String FILEDOCUMENTKEY = "key";

    public static final String PATH = "path";

    public static final String MODIFIED = "modified";

    public static final String NAME = "name";

    public static final String INTERNAL_KEY_FIELD_NAME = "ikey";

    public static final String INTERNAL_SAME_FIELD_NAME = "isame";

    public static final String SAME_FIELD_VALUE = "1";

    public static final String INDEX_TIME_FIELD_NAME = "indextime";

    public static final String FILTERFAILMESSAGE = "filterfailmessage";

    public static final String RENDERFAILMESSAGE = "renderfailmessage";

    public static final String STATISTICS_VALUE = "value";

    public static final String STRESS_DATA = "stressdata";

    public static final String DOCUMENT_IS_LOW_PRIORITY = "lowdocumentpriority";

    /**
     * The low-priority flag is kept as the text "true" or "false", not as a boolean.
     */
    public static final String DOCUMENT_IS_LOW_PRIORITY_TRUE = "true";

    public static final String DOCUMENT_IS_LOW_PRIORITY_FALSE = "false";

    public static final String OVERFLOW_COMMENT = "overflowcomment";

    /**
     * Uppercase labels, unlike the lowercase field names above; each value matches its constant's
     * name.
     */
    public static final String DATE_TIME_FIELD = "DATETIME";

    public static final String STRING_FIELD = "STRING";

    public static final String KEY_FIELD = "KEY";

}
