/*
 * Builds a six-level TreeTableProperty whose column 0 holds each row's expected dotted level
 * string, then checks that walking the nodes from the top reproduces those strings from position
 * alone. addLevel drives the table's goDownOneLevel, endRow and goUpOneLevel in the same order as
 * a private TreeLevel chain, so both sides number rows alike. After sealing, checkTree and, in
 * debug, printTree recurse over the child nodes. reloadTablePropertyFromFile then writes, reads
 * and rewrites the table, compares the two byte images and checks the reloaded tree again.
 */
package com.torrono.cms.fc.properties.tableproperty;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.PrintStream;

public class TreeTablePropertyTest {

    // debug output is enabled either by the DEBUG flag or by the logger
    private static boolean isDebug() {
        if (DEBUG || ms_logger.isDebugEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * CmsLog is initialised before any table is built, so the debug checks and the table's logger
     * test in writeObject see a configured log.
     */
    public static void main(String[] args) {
        CmsLog.initialize("treetablepropertytest");
        try {
            int fieldCount = 10;
            int rowCount = 3;

            String fieldNames[] = new String[fieldCount];
            Long fields[] = new Long[fieldCount];

            for (int i = 0; i < fields.length; i++) {
                fieldNames[i] = new String("f" + i);
                fields[i] = new Long(i);
            }

            TreeTableProperty table = null;

            // The loop runs once; with maxLevel 5 and rowCount 3 it builds 3+9+27+81+243 inner
            // rows plus 729 leaf rows, 1092 in all.
            for (int tryCnt = 0; tryCnt < 1; tryCnt++) {
                ElapsedTime timer = new ElapsedTime();

                table = new TreeTableProperty();
                for (int i = 0; i < fields.length; i++) {
                    table.addColumn(new Long(i));
                }

                addLevel(table, new TreeLevel(), 0, 5, rowCount, fields);
                // Sealing first means any later add or level change on this table throws
                // IllegalStateException, so the checks below cannot alter it.
                table.setTableReadOnly();

                if (isDebug()) {
                    System.out.println("Using TableProperty and adding properties individually by fieldName: It took "
                            + timer.getElapsedTimeMillis()
                            + "ms to create a table with "
                            + rowCount
                            + " rows, and "
                            + fieldCount
                            + " columns");

                }

                // check the tree here
                checkTree(System.out, table.getChildNodes());

                if (isDebug()) {
                    printTree(System.out, table.getChildNodes());
                }

                reloadTablePropertyFromFile(table);
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }

    }

    public static void printTree(PrintStream ps, TreeTablePropertyNode[] nodes) {
        for (int i = 0; i < nodes.length; i++) {
            printTree(ps, null, 0, i, nodes[i]);
        }
    }

    /**
     * Expects column 0 of every row to be set, so it must not be given the root node, whose getRow
     * is null; it is only called on the in-memory table, whose level strings always exist.
     */
    public static void printTree(PrintStream ps, String levelString, int level, int nodeNumber, TreeTablePropertyNode node) {
        String curLevelString = getLevelString(levelString, nodeNumber);

        ps.println("levelString=" + curLevelString);
        TablePropertyRow row = node.getRow();
        Property prop = row.getProperty(new Long(0L));
        if (prop.isNull()) {
            throw new IllegalStateException("levelStrings did not match, expected="
                    + curLevelString + ", levelString=" + "null");
        }

        StringProperty levelStringProperty = (StringProperty) row.getProperty(new Long(0L));
        if (!levelStringProperty.toString().equals(curLevelString)) {
            throw new IllegalStateException("levelStrings did not match, expected="
                    + curLevelString + ", levelString=" + levelStringProperty.toString());
        }
        // The node's own level string comes from the table's stored level ids, built by endRow, so
        // this compares the table's numbering with the test's.
        if (!node.getLevelString().equals(curLevelString)) {
            try {
                throw new IllegalStateException("levelStrings did not match, expected="
                        + curLevelString + ", levelString=" + node.getLevelString());
            } catch (IllegalStateException e) {
                e.printStackTrace(ps);
                throw e;
            }
        }

        printRow(ps, node.getRow());
        row = node.getRow();

        TreeTablePropertyNode[] childNodes = node.getChildNodes();

        for (int i = 0; i < childNodes.length; i++) {
            printTree(ps, curLevelString, level + 1, i, childNodes[i]);
        }
    }

    public static void checkTree(PrintStream ps, TreeTablePropertyNode[] nodes) {
        for (int i = 0; i < nodes.length; i++) {
            checkTree(ps, null, 0, i, nodes[i]);
        }
    }

    /**
     * Unlike printTree it skips the root node, so it can also be started from a root whose row is
     * null.
     */
    public static void checkTree(PrintStream ps, String levelString, int level, int nodeNumber, TreeTablePropertyNode node) {
        String curLevelString = getLevelString(levelString, nodeNumber);

        if (!node.isRootNode()) {
            TablePropertyRow row = node.getRow();

            StringProperty levelStringProperty = (StringProperty) row.getProperty(new Long(0L));
            if (!levelStringProperty.toString().equals(curLevelString)) {
                try {
                    throw new IllegalStateException("levelStrings did not match, expected="
                            + curLevelString + ", levelString=" + levelStringProperty.toString());
                } catch (IllegalStateException e) {
                    e.printStackTrace(ps);
                    throw e;
                }
            }

            // a node without a level string is accepted
            if (!(node.getLevelString().equals(curLevelString) || node.getLevelString().length() == 0)) {
                try {
                    throw new IllegalStateException("levelStrings did not match, expected="
                            + curLevelString + ", levelString=" + node.getLevelString());
                } catch (IllegalStateException e) {
                    e.printStackTrace(ps);
                    throw e;
                }
            }
        }

        TreeTablePropertyNode[] childNodes = node.getChildNodes();

        for (int i = 0; i < childNodes.length; i++) {
            checkTree(ps, curLevelString, level + 1, i, childNodes[i]);
        }
    }

    // builds the expected level string of a row below the given parent level string
    public static String getLevelString(String levelString, int row) {
        String curLevelString = null;
        if (levelString != null) {
            curLevelString = levelString
                    + "."
                    + (row + 1);
        } else {
            curLevelString = Integer.toString(row + 1);
        }

        return curLevelString;

    }

    public static void printRow(PrintStream ps, TablePropertyRow row) {
        // the top level does not have any data in it
        if (row == null) {
            return;
        }
        TablePropertyCell cells[] = row.getCells();

        for (int i = 0; i < cells.length; i++) {
            Object value = cells[i].getValue();
            Property prop = (Property) value;
            ps.println("key=" + cells[i].getKey() + ", value=" + prop);
        }
    }

    /**
     * Rows are added depth first: each inner row is ended before goDownOneLevel, because that call
     * takes the last ended row (length minus one) as the parent of the rows that follow.
     */
    public static void addLevel(TreeTableProperty table, TreeLevel treeLevel, int level, int maxLevel, int rowCount, Long[] fields) {
        // Only the deepest level fills every field; j starts at 1 so column 0 stays the level
        // string.
        if (level == maxLevel) {
            TreeLevel curLevel = treeLevel;

            for (int i = 0; i < rowCount; i++) {
                // A fresh TreeLevel has id -1, so the first getNextRow gives id 0, which prints as
                // "1".
                curLevel = curLevel.getNextRow();
                String curLevelString = curLevel.getLevelString();
                table.addProperty(new Long(0L), new StringProperty(curLevelString));
                for (int j = 1; j < fields.length; j++) {
                    String value = "fieldstring " + Integer.toString(i + j);
                    table.addProperty(fields[j], new StringProperty(value));
                }

                table.endRow();
            }
            return;
        }

        TreeLevel curLevel = treeLevel;
        for (int i = 0; i < rowCount; i++) {
            curLevel = curLevel.getNextRow();
            String curLevelString = curLevel.getLevelString();
            table.addProperty(new Long(0L), new StringProperty(curLevelString));
            table.endRow();

            table.goDownOneLevel();
            // downOneLevel gives a child with id -1 whose next row names curLevel as parent, e.g.
            // "1" becomes "1.1", matching the parent the table pushed.
            addLevel(table, curLevel.downOneLevel(), level + 1, maxLevel, rowCount, fields);
            // Pops the parent pushed above so the next sibling at this level goes back under the
            // same parent as before.
            table.goUpOneLevel();
        }
    }

    public static TreeTableProperty reloadTablePropertyFromFile(TreeTableProperty prop) {
        try {
            if (isDebug()) {
                System.out.println("length=" + prop.getTableLength());
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream(10240000);
            DataOutputStream dos = new DataOutputStream(baos);

            // The property type is written ahead of the body because the read side calls
            // Property.createProperty on the stream before readObject.
            dos.writeInt(prop.getPropertyType());
            prop.writeObject(dos);
            dos.close();

            byte byteArray[] = baos.toByteArray();

            if (isDebug()) {
                System.out.println("size of Stream=" + byteArray.length);
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);

            DataInputStream dis = new DataInputStream(bais);

            TreeTableProperty t = (TreeTableProperty) Property.createProperty(dis);
            // readObject seals the loaded table, so it cannot be changed after reloading.
            t.readObject(dis);
            dis.close();

            if (isDebug()) {
                System.out.println("length=" + t.getTableLength());
            }
            // Writing the loaded table a second time and comparing bytes shows whether a read then
            // write keeps every value; a mismatch is only printed, not thrown.
            baos = new ByteArrayOutputStream(10240000);
            dos = new DataOutputStream(baos);

            dos.writeInt(t.getPropertyType());
            t.writeObject(dos);
            dos.close();

            byte byteArray2[] = baos.toByteArray();
            if (!compareByteArray(byteArray, byteArray2)) {
                System.out.println("stream failure, byte arrays are not equal");
            }

            checkTree(System.out, t.getChildNodes());

            return t;

        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Compares length first, then each byte in order; two empty arrays count as equal.
     */
    public static boolean compareByteArray(byte array1[], byte array2[]) {
        if (array1.length != array2.length) {
            return false;
        }

        for (int i = 0; i < array1.length; i++) {
            if (array1[i] != array2[i]) {
                return false;
            }
        }
        return true;

    }

    private static CmsLogger ms_logger = CmsLogger.getLogger(TreeTablePropertyTest.class);
    /**
     * When false, debug output depends only on the logger.
     */
    private static boolean DEBUG = false;
}
