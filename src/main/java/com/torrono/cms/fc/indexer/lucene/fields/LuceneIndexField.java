package com.torrono.cms.fc.indexer.lucene.fields;

import java.io.Reader;

import org.apache.lucene.document.Field;

/**
 * LuceneIndexField represents a document field.
 */
public interface LuceneIndexField {
    /**
     * Sets the stored of field, i.e. whether or not it is stored in the index.
     *
     * @param stored whether or not stored
     */
    public void setStored(boolean stored);

    /**
     * Gets the value of stored value of field.
     *
     * @return value of stored
     */
    public boolean isStored();

    /**
     * Sets the key flag of field
     *
     * @param key key flag
     */
    public void setKey(boolean key);

    /**
     * Gets key of flag value this field.
     *
     * @return true if it is key field; otherwise false
     */
    public boolean isKey();

    /**
     * Sets the type of the field.
     *
     * @param type type to be set
     */
    public void setType(String type);

    /**
     * Gets the type of this field.
     *
     * @return the value of type of this field
     */
    public String getType();

    /**
     * Gets the field.
     *
     * @param data data for field
     */
    public Field getField(String data);
    
    /**
     * Gets the field from a reader.
     *
     * @param reader data for field
     */
    public Field getField(Reader reader);

    /**
     * Gets the name of this field.
     *
     * @return the value of name of this field
     */
    public String getName();

    /**
     * Sets the name of the field.
     * @param name of field
     */
    public void setName(String name);

    /**
     * Gets the value of query string for this field
     *
     * @return the value of query string for this field
     */
    public String getQueryString(Object queryValue) throws Exception;
    
    /**
     * Gets the value of display String for this field
     *
     * @return the value of display String
     */
    public String getDisplayString(Object queryValue) throws Exception;
}
