/*
 * Exercises TableProperty by building a 10-column, 1000-row table of IntProperty values in three
 * ways and checking its cells, then times each build against a list of CmsCompositeResults rows.
 * Each build runs three times under an ElapsedTime timer whose reading is printed only when
 * isDebug holds. The first build is serialized to memory and read back, then checked both by cell
 * lookup and by row iteration; the cell at row i, column j holds i + j. Any exception prints its
 * trace and ends the process with status 1.
 */
package com.torrono.cms.fc.properties.tableproperty;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.cmsifc.composite.CmsCompositeResults;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

/**
 * Tests TableProperty functions, and compares TableProperties with
 * CmsCompositeResults in terms of efficiency/speed
 */
public class TablePropertyTest {

    private static CmsLogger ms_logger = CmsLogger
            .getLogger(TablePropertyTest.class);

    /**
     * True when either the local DEBUG switch or the logger's debug level is on; gates the timing
     * and stream-size output.
     */
    private static boolean isDebug() {
        if (!DEBUG && !ms_logger.isDebugEnabled())
            return false;

        return true;
    }

    private static boolean DEBUG = false;

    public static void main(String[] args) {
        CmsLog.initialize("tablepropertytest");

        try {
            // Column keys are the Longs 0 to 9; fieldNames holds the matching strings used only
            // for the CmsCompositeResults comparison.
            int fieldCount = 10;
            int rowCount = 1000;

            String[] fieldNames = new String[fieldCount];
            Long[] fields = new Long[fieldCount];
            for (int i = 0; i < fields.length; i++) {
                fieldNames[i] = new String("field " + (i));
                fields[i] = new Long(i);
            }

            TableProperty table = null;

            for (int tryCnt = 0; tryCnt < 3; tryCnt++) {
                ElapsedTime timer = new ElapsedTime();

                table = new TableProperty();

                // Columns must exist before addProperty, or else auto-add creates them on first
                // use.
                for (int i = 0; i < fields.length; i++) {
                    table.addColumn(new Long(i));
                }

                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < fields.length; j++) {
                        // For example, row 3, column 2 gets the value 5.
                        table.addProperty(fields[j], new IntProperty(i + j));
                    }
                    // Each row fills every column before endRow, so endRow finds each column at
                    // m_currentRow + 1 and adds no null padding.
                    table.endRow();
                }

                // Sealing checks that every column has exactly 1000 entries and blocks later
                // changes.
                table.setTableReadOnly();

                if (isDebug()) {
                    System.out
                            .println("Using TableProperty and adding properties individually by fieldName: "
                                    + "It took "
                                    + timer.getElapsedTimeMillis()
                                    + "ms to create a table with "
                                    + rowCount
                                    + " rows, and "
                                    + fieldCount
                                    + " columns");
                }

                // The copy comes back sealed, because readObject rebuilds the columns from the
                // stored map in increasing key order and then sets it read-only.
                table = reloadTablePropertyFromFile(table);

                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < fields.length; j++) {
                        IntProperty prop = (IntProperty) table.getProperty(
                                fields[j], i);
                        if (prop.getInt() != (i + j))
                            throw new IllegalStateException("property val="
                                    + prop.getInt() + ", expecting=" + (i + j));
                    }
                }

                // need to do a row level iteration
                int i = 0;
                // Creating the iterator seals the table, which is a no-op here since the reloaded
                // table is already read-only.
                Iterator it = table.iterator();
                while (it.hasNext()) {
                    TablePropertyRow row = (TablePropertyRow) it.next();
                    for (int j = 0; j < fields.length; j++) {
                        IntProperty prop = (IntProperty) row
                                .getProperty(fields[j]);
                        if (prop.getInt() != (i + j))
                            throw new IllegalStateException("property val="
                                    + prop.getInt() + ", expecting=" + (i + j));
                    }
                    i++;
                }
            }
            for (int tryCnt = 0; tryCnt < 3; tryCnt++) {
                ElapsedTime timer = new ElapsedTime();

                table = new TableProperty();

                for (int i = 0; i < fields.length; i++) {
                    table.addColumn(new Long(i));
                }

                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < fields.length; j++) {
                        // A fresh Long per call still finds the column, because the column map
                        // looks keys up by Long equality, not identity.
                        table.addProperty(new Long(j), new IntProperty(i + j));
                    }
                    table.endRow();
                }

                table.setTableReadOnly();

                if (isDebug()) {

                    System.out
                            .println("Using TableProperty and adding properties individually by fieldId: "
                                    + "It took "
                                    + timer.getElapsedTimeMillis()
                                    + "ms to create a table with "
                                    + rowCount
                                    + " rows, and "
                                    + fieldCount
                                    + " columns");
                }
            }

            for (int tryCnt = 0; tryCnt < 3; tryCnt++) {
                ElapsedTime timer = new ElapsedTime();
                TablePropertyColumn[] columns = new TablePropertyColumn[fields.length];

                for (int i = 0; i < columns.length; i++) {
                    // The int index widens to the long constructor, so each column gets its own
                    // empty ListProperty.
                    columns[i] = new TablePropertyColumn(i);
                }

                table = new TableProperty();

                for (int i = 0; i < rowCount; i++) {
                    for (int j = 0; j < fields.length; j++) {
                        // Values go straight into the standalone columns, bypassing the table's
                        // per-row checks.
                        columns[j].addProperty(new IntProperty(i + j));
                    }
                    // The table has no columns yet, so endRow only advances the row counter; after
                    // the loop it stands at 1000.
                    table.endRow();
                }

                for (int i = 0; i < fields.length; i++) {
                    // addColumn accepts each 1000-entry column and leaves the row counter at 1000,
                    // so the seal below finds all lengths equal.
                    table.addColumn(columns[i]);
                }

                table.setTableReadOnly();

                if (isDebug()) {
                    System.out
                            .println("Using TableProperty and adding properties a column at a time: It took "
                                    + timer.getElapsedTimeMillis()
                                    + "ms to create a table with "
                                    + rowCount
                                    + " rows, and "
                                    + fieldCount
                                    + " columns");
                }
            }

            // sanity checks:
            if (table.getTableLength() != rowCount)
                throw new IllegalStateException(
                        "table length is not equal to rowCount");

            // These checks run on the table from the last column-at-a-time build.
            if (table.getTableWidth() != fieldCount)
                throw new IllegalStateException(
                        "table width is not equal to fieldCount");

            for (int i = 0; i < rowCount; i++) {
                for (int j = 0; j < fields.length; j++) {
                    IntProperty fVal = (IntProperty) table.getProperty(
                            fields[j], i);
                    if (fVal.getInt() != (i + j))
                        throw new IllegalStateException("f" + (j + 1)
                                + " value at row=" + (i + 1) + ", value="
                                + fVal.getInt() + ", was not equal to " + (i));
                }
            }

            ListProperty results = null;
            for (int tryCnt = 0; tryCnt < 3; tryCnt++) {
                ElapsedTime timer = new ElapsedTime();

                results = new ListProperty();
                for (int i = 0; i < rowCount; i++) {
                    // Each row is a separate CmsCompositeResults keyed by field name strings, so
                    // its cost can be compared with a single shared table.
                    CmsCompositeResults rowResults = new CmsCompositeResults();
                    for (int j = 0; j < fields.length; j++) {
                        rowResults.setIntResult(fieldNames[j], i + j);
                    }
                    results.addProperty(rowResults.getResultList());
                }

                if (isDebug()) {
                    System.out.println("Using CmsCompositeResults: "
                            + "It took " + timer.getElapsedTimeMillis()
                            + "ms to create a table with " + rowCount
                            + " rows, and " + fieldCount + " columns");
                }
                // FileOutputStream replaces the file on every try, so only the last list remains
                // on disk.
                saveCompositeResultToFile(results);
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    } // /main

    /**
     * serialize the property to a file
     * 
     * @param prop 
     */
    public static void saveTablePropertyToFile(TableProperty prop) {
        try {
            String fname = new String("c:/tableproperty.dat");

            File file = new File(fname);
            FileOutputStream fos = new FileOutputStream(file);
            DataOutputStream dos = new DataOutputStream(fos);

            // Writes the type code before the body, the same layout that
            // reloadTablePropertyFromFile reads back.
            dos.writeInt(prop.getPropertyType());
            // writeObject seals the table first, so a table with uneven columns fails here with
            // IllegalStateException, which is rethrown below with the same message.
            prop.writeObject(dos);
            dos.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e.getMessage());
        }
    }

    // serializes the property to memory and reads it back
    public static TableProperty reloadTablePropertyFromFile(TableProperty prop) {
        TableProperty t = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(10240000);
            DataOutputStream dos = new DataOutputStream(baos);

            // Same layout as the file writer: type code, then the table's body.
            dos.writeInt(prop.getPropertyType());
            prop.writeObject(dos);
            dos.close();

            byte[] byteStream = baos.toByteArray();
            if (isDebug())
                System.out.println("table stream size=" + byteStream.length);

            ByteArrayInputStream bais = new ByteArrayInputStream(byteStream);
            DataInputStream dis = new DataInputStream(bais);

            // The read side mirrors the write: createProperty is given the stream that starts with
            // the type code, and readObject then restores columns and rows from the rest.
            t = (TableProperty) Property.createProperty(dis);
            t.readObject(dis);

            dis.close();
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Writes only the list body with no leading type code, unlike the TableProperty writers.
     */
    public static void saveCompositeResultToFile(ListProperty list) {
        try {
            String fname = new String("c:/compositeresults.dat");
            File file = new File(fname);
            FileOutputStream fos = new FileOutputStream(file);
            DataOutputStream dos = new DataOutputStream(fos);

            list.writeObject(dos);
            dos.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e.getMessage());
        }
    }

}
