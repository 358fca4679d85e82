package com.torrono.cms.fc.indexer.lucene.fields;

import com.torrono.cms.fc.indexer.lucene.LuceneIndexDocumentConstants;

import java.io.Reader;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.lucene.document.DateField;
import org.apache.lucene.document.Field;

/**
 * LuceneDateTimeField represents a date/time document field.
 */
public class LuceneDateTimeField
    extends LuceneIndexFieldValues
    implements LuceneIndexField, LuceneIndexDocumentConstants {

    public LuceneDateTimeField(String fieldName, boolean key) {
        super.setName(fieldName);
        super.setStored(true);
        super.setType(LuceneIndexFieldConstants.DATE_TIME_FIELD);
    }

    /**
     * Gets the value of query string for this field
     *
     * @return value of query string for this field
     */
    public String getQueryString(Object queryValue) throws Exception {
       if( queryValue instanceof Date){
          // DateField encodes the milliseconds as a fixed-width string whose order follows time
          // order, so field data must use the same encoding to match.
          return DateField.timeToString(((Date)queryValue).getTime());
       }else if( queryValue instanceof GregorianCalendar){
          return DateField.timeToString(((GregorianCalendar)queryValue).getTime().getTime());
       }
       // Any other type, null included, fails.
       throw new Exception("LuceneDateTimeField: input not date or calendar object");
    }
    
    /**
     * Gets the value of display String for this field
     *
     * @return the value of display String
     */
    public String getDisplayString(Object queryValue) throws Exception {
       if( queryValue instanceof Date){
          // Date.toString renders in the JVM's default time zone.
          return ((Date)queryValue).toString();
       }else if( queryValue instanceof GregorianCalendar){
          return ((GregorianCalendar)queryValue).getTime().toString();
       }
       throw new Exception("LuceneDateTimeField: input not date or calendar object");
    }
    
    /**
     * Gets the value of field
     *
     * @return the value of field
     */
    public Field getField(String fieldData) {
        // Stored per the flag, indexed and tokenized; fieldData goes in unchanged.
        return new Field(super.getName(), fieldData, super.isStored(), true, true);
    }

    /**
     * Gets the value of field from a reader holding the encoded date
     *
     * @return the value of field
     */
    public Field getField(Reader reader) {
        return getField(readFieldData(reader));
    }
}
