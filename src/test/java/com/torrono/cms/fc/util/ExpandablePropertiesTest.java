/*
 * Stores three entries with storeFile, loads them into a new ExpandableProperties, and checks that
 * the count and each value come back. The entries cover backslashes, a space in a key, a ${}
 * reference, and a value with a leading space, a newline, '=' and '#'.
 */
package com.torrono.cms.fc.util;

import java.io.File;

import junit.framework.TestCase;

/**
 * ExpandableProperties.storeFile writes a file that loadFile reads back with the same entries.
 */
public class ExpandablePropertiesTest extends TestCase
{
    public void testStoredEntriesLoadBackUnchanged() throws Exception
    {
        File file = File.createTempFile("expandable", ".properties");
        try
        {
            ExpandableProperties properties = new ExpandableProperties();
            properties.put("data.dir", "C:\\cms\\data");
            properties.put("index dir", "${data.dir}\\index");
            properties.put("note", " two\nlines = #1");
            properties.storeFile(file);

            ExpandableProperties loaded = new ExpandableProperties();
            // The loaded instance is new, so anything found in it can only come from the stored
            // file.
            loaded.loadFile(file, false);
            assertEquals(3, loaded.size());
            assertEquals("C:\\cms\\data", loaded.getProperty("data.dir"));
            // The value was stored as the reference "${data.dir}\index", and it reads back with
            // that reference replaced by the data.dir entry.
            assertEquals("C:\\cms\\data\\index", loaded.getProperty("index dir"));
            assertEquals(" two\nlines = #1", loaded.getProperty("note"));
        }
        finally
        {
            file.delete();
            // A ".bak" file beside the stored one is removed as well, so no temporary files
            // remain.
            new File(file.getPath() + ".bak").delete();
        }
    }
}
