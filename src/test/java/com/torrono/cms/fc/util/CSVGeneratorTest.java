/*
 * Appends one row with embedded quotes, a null and a plain value to a temporary file, then checks
 * the exact first line written.
 */
package com.torrono.cms.fc.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

/**
 * CSV rows quote each value and double the quotes inside it (StringSearchReplace).
 */
public class CSVGeneratorTest extends TestCase
{
    public void testQuotesAreDoubled() throws Exception
    {
        File file = File.createTempFile("csvtest", ".csv");
        file.deleteOnExit();
        CSVGenerator csv = new CSVGenerator(file.getPath());
        List row = new ArrayList();
        row.add("ab\"cd\"");
        // The null value comes out as an empty field with no quotes, as the expected line shows.
        row.add(null);
        row.add("x");
        csv.append(row);
        csv.close();
        BufferedReader reader = new BufferedReader(new FileReader(file));
        // Each value is followed by a comma, the last one too; ab"cd" becomes "ab""cd""", with
        // every inner quote doubled inside the outer quotes.
        assertEquals("\"ab\"\"cd\"\"\",,\"x\",", reader.readLine());
        reader.close();
    }
}
