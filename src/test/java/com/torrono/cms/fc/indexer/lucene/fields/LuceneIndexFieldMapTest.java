package com.torrono.cms.fc.indexer.lucene.fields;

import com.torrono.cms.fc.indexer.IndexerConfigRoot;

import java.io.StringReader;
import java.util.Date;

import junit.framework.TestCase;

import org.apache.lucene.document.DateField;
import org.apache.lucene.document.Field;

/**
 * The field map: the built-in fields, one text field pair per configured language, and the
 * fields of config/indexfieldmap.xml, each making the Lucene field of its type.
 */
public class LuceneIndexFieldMapTest extends TestCase
{
    static
    {
        IndexerConfigRoot.use();
    }

    public void testMapFields() throws Exception
    {
        System.setProperty("com.torrono.indexer.languages", "English,French");
        LuceneIndexFieldMap map = LuceneIndexFieldMap.getInstance();
        map.initExternal();

        // built-in key field: stored, one untokenized term
        Field key = map.getFieldFromMap("documentid").getField("DEMO!42");
        assertTrue(key.isStored() && key.isIndexed() && !key.isTokenized());
        assertEquals("DEMO!42", key.stringValue());

        // per-language text field
        LuceneIndexField french = map.getFieldFromMap("streamstoindex.french");
        assertEquals(LuceneIndexFieldConstants.STRING_FIELD, french.getType());

        // fields from indexfieldmap.xml
        LuceneIndexField title = map.getFieldFromMap("title");
        assertEquals(LuceneIndexFieldConstants.STRING_FIELD, title.getType());
        Field text = title.getField(new StringReader("Annual report"));
        assertTrue(text.isIndexed() && text.isTokenized() && !text.isStored());

        LuceneIndexField created = map.getFieldFromMap("createdate");
        assertEquals(LuceneIndexFieldConstants.DATE_TIME_FIELD, created.getType());
        String encoded = created.getQueryString(new Date(86400000L));
        assertEquals(DateField.timeToString(86400000L), encoded);
        assertEquals(encoded, created.getField(new StringReader(encoded)).stringValue());

        assertTrue(map.getFieldFromMap("documentnumber").isKey());
    }
}
