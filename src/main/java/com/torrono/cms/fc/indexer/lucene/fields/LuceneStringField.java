package com.torrono.cms.fc.indexer.lucene.fields;

import com.torrono.cms.fc.indexer.lucene.LuceneIndexDocumentConstants;

import java.io.Reader;

import org.apache.lucene.document.Field;

/**
 * LuceneStringField represents a text document field: indexed and tokenized, stored when the
 * stored flag is set.
 */
public class LuceneStringField
    extends LuceneIndexFieldValues
    implements LuceneIndexField, LuceneIndexDocumentConstants {

    public LuceneStringField(String fieldName, boolean stored) {
        super.setName(fieldName);
        super.setStored(stored);
        super.setType(LuceneIndexFieldConstants.STRING_FIELD);
    }

    /**
     * The query string of a text field is the value itself.
     */
    public String getQueryString(Object queryValue) throws Exception {
        if (queryValue instanceof String) {
            return (String) queryValue;
        }
        throw new Exception("LuceneStringField: input not string object");
    }

    public String getDisplayString(Object queryValue) throws Exception {
        return getQueryString(queryValue);
    }

    public Field getField(String fieldData) {
        return new Field(super.getName(), fieldData, super.isStored(), true, true);
    }

    /**
     * A reader value is indexed and tokenized but never stored.
     */
    public Field getField(Reader reader) {
        return Field.Text(super.getName(), reader);
    }
}
