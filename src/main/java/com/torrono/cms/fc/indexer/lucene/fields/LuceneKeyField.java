package com.torrono.cms.fc.indexer.lucene.fields;

import com.torrono.cms.fc.indexer.lucene.LuceneIndexDocumentConstants;

import java.io.Reader;

import org.apache.lucene.document.Field;

/**
 * LuceneKeyField represents a key document field: stored and indexed as one untokenized term, so
 * a document can be found and replaced by its key.
 */
public class LuceneKeyField
    extends LuceneIndexFieldValues
    implements LuceneIndexField, LuceneIndexDocumentConstants {

    public LuceneKeyField(String fieldName) {
        super.setName(fieldName);
        super.setStored(true);
        super.setKey(true);
        super.setType(LuceneIndexFieldConstants.KEY_FIELD);
    }

    /**
     * A key matches only its exact term, so the query string is the value's text unchanged.
     */
    public String getQueryString(Object queryValue) throws Exception {
        if (queryValue == null) {
            throw new Exception("LuceneKeyField: input is null");
        }
        return queryValue.toString();
    }

    public String getDisplayString(Object queryValue) throws Exception {
        return getQueryString(queryValue);
    }

    public Field getField(String fieldData) {
        return Field.Keyword(super.getName(), fieldData);
    }

    public Field getField(Reader reader) {
        return getField(readFieldData(reader));
    }
}
