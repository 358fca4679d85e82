package com.torrono.cms.fc.indexer.lucene.fields;

import java.io.IOException;
import java.io.Reader;

/**
 * Holds the name, stored flag, key flag and type that every index field carries. The field
 * classes extend it and build their Lucene fields from these values.
 */
public class LuceneIndexFieldValues {

    private String name;

    private boolean stored;

    private boolean key;

    private String type;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStored(boolean stored) {
        this.stored = stored;
    }

    public boolean isStored() {
        return stored;
    }

    public void setKey(boolean key) {
        this.key = key;
    }

    public boolean isKey() {
        return key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Reads the reader to its end for the fields whose Lucene field needs a string value. The
     * reader is not closed; a read failure becomes an IllegalStateException.
     */
    protected static String readFieldData(Reader reader) {
        StringBuffer data = new StringBuffer();
        char[] block = new char[1024];
        try {
            int len;
            while ((len = reader.read(block)) != -1) {
                data.append(block, 0, len);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read field data: " + e.getMessage());
        }
        return data.toString();
    }
}
