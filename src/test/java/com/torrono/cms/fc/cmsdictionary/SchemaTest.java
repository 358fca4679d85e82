/*
 * Each test builds a fresh CMSDictionary with Schema.loadDictionary and checks one part of it. The
 * tests cover finding base tables and columns by SID and by name, the same lookups after the
 * dictionary is written to bytes and read back, a DITTrustee record surviving that round trip,
 * foreign keys that mark trustee fields, removing a table that refers to itself, and the rules
 * addIndex applies. writeAndRead and assertTableAndColumn are shared by several of these tests.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.dbdictionary.Dictionary;
import com.torrono.cms.fc.dbdictionary.DictionaryField;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryRelation;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import junit.framework.TestCase;

/**
 * The base dictionary as Schema.loadDictionary builds it from the schema definitions (the CMS
 * server hands it to every client at logon), and the record classes keyed by its column SIDs.
 */
public class SchemaTest extends TestCase
{
    /**
     * A new dictionary on every call, so changes one test makes, such as removed tables or an
     * unprotected namespace, do not reach another test.
     */
    private static CMSDictionary loadDictionary()
    {
        CMSDictionary dictionary = new CMSDictionary();
        Schema.loadDictionary(dictionary);
        return dictionary;
    }

    /**
     * Writes with Property.writeProperty, then reads the same bytes back: createProperty(in)
     * yields the instance, and readObject(in) fills it from the rest of the stream.
     */
    private static Property writeAndRead(Property property) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        Property.writeProperty(property, out);
        out.flush();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        Property read = Property.createProperty(in);
        read.readObject(in);
        // read() returning -1 shows the reader left nothing of what the writer produced unread.
        assertEquals(-1, in.read());
        return read;
    }

    /**
     * Checks that both lookup paths agree. The table found by key has the expected name and is the
     * same object findTableByName returns in namespace 0. The column found by key belongs to that
     * table, and the table's own name lookup gives back the same SID.
     */
    private static void assertTableAndColumn(CMSDictionary dictionary, String tableName, Long tableKey,
        String columnName, Long columnKey)
    {
        DictionaryTable byKey = dictionary.findTableBySID(tableKey);
        assertNotNull(tableName, byKey);
        assertEquals(tableName, byKey.getName().getName());
        assertSame(byKey, dictionary.findTableByName(new DictionaryName(0, tableName)));

        DictionaryField field = dictionary.findFieldBySID(columnKey);
        assertNotNull(columnName, field);
        assertEquals(columnName, field.getName().getName());
        assertSame(byKey, field.getTable());
        assertEquals(columnKey.longValue(), byKey.findFieldByNameInTableNamespace(columnName).getSID());
    }

    /**
     * Shared by the freshly loaded and the read-back dictionary tests, so both must pass the same
     * six table and column checks.
     */
    private static void assertBaseTables(CMSDictionary dictionary)
    {
        assertTableAndColumn(dictionary, "DIT_TRUSTEE", SchemaDefines202.DIT_TRUSTEE_KEY,
            "UID", SchemaDefines202.DIT_TRUSTEE$UID_KEY);
        assertTableAndColumn(dictionary, "DOC_DOCUMENT", SchemaDefines202.DOC_DOCUMENT_KEY,
            "WORKSPACE_RSID", SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY);
        assertTableAndColumn(dictionary, "WKS_WORKSPACE", SchemaDefines202.WKS_WORKSPACE_KEY,
            "PARENT_WORKSPACE_RSID", SchemaDefines202.WKS_WORKSPACE$PARENT_WORKSPACE_RSID_KEY);
        // columns that later schema versions add to the base tables
        assertTableAndColumn(dictionary, "DIT_TRUSTEE", SchemaDefines202.DIT_TRUSTEE_KEY,
            "LAST_LOGON_TIME", SchemaDefines31.DIT_TRUSTEE$LAST_LOGON_TIME_KEY);
        assertTableAndColumn(dictionary, "WKS_WORKSPACE", SchemaDefines202.WKS_WORKSPACE_KEY,
            "WORKSPACE_TYPE", SchemaDefines30.WKS_WORKSPACE$WORKSPACE_TYPE_KEY);
        assertTableAndColumn(dictionary, "DOC_DOCUMENT", SchemaDefines202.DOC_DOCUMENT_KEY,
            "RECORD_TIME", SchemaDefines40.DOC_DOCUMENT$RECORD_TIME_KEY);
    }

    public void testLoadDictionaryFindsBaseTablesAndColumnsByKeyAndName()
    {
        assertBaseTables(loadDictionary());
    }

    public void testDictionaryReadBackFromPropertyStreamFindsTheSameTables() throws Exception
    {
        // The dictionary is itself a Property, so the same stream round trip applies to it.
        Property read = writeAndRead(loadDictionary());

        assertTrue(read instanceof CMSDictionary);
        assertBaseTables((CMSDictionary) read);
    }

    public void testTrusteeRecordKeepsItsFieldsThroughPropertyStream() throws Exception
    {
        DITTrustee trustee = new DITTrustee();
        trustee.setSID(17);
        trustee.setUID(new CiString("jdoe"));
        trustee.setDITClass(1);
        trustee.setIsEnabled(true);
        trustee.setLabel("John Doe");
        ListProperty libraries = new ListProperty();
        libraries.insert(new CiStringProperty(new CiString("WORKTEAM")));
        trustee.setAccessibleLibraryList(libraries);
        trustee.setHomePageWorkspace("Home");
        // A fixed millisecond value keeps the Date comparison after reading exact.
        Date lastLogon = new Date(1234567890000L);
        trustee.setLastLogonTime(lastLogon);

        Property read = writeAndRead(trustee);

        assertTrue(read instanceof DITTrustee);
        DITTrustee readTrustee = (DITTrustee) read;
        assertEquals(17, readTrustee.getSID());
        assertEquals(new CiString("jdoe"), readTrustee.getUID());
        assertEquals(1, readTrustee.getDITClass());
        assertTrue(readTrustee.getIsEnabled());
        assertEquals("John Doe", readTrustee.getLabel());
        assertEquals(1, readTrustee.getAccessibleLibraryListProperty().size());
        assertEquals("Home", readTrustee.getHomePageWorkspace());
        assertEquals(lastLogon, readTrustee.getLastLogonTime());
        // No password was set, and the read-back record must still report it as null.
        assertTrue(readTrustee.isPasswordNull());
        // Record equality catches any field the single asserts above do not cover.
        assertEquals(trustee, readTrustee);
    }

    public void testForeignKeysToTheTrusteeTableMarkTrusteeFields() throws Exception
    {
        CMSDictionary dictionary = loadDictionary();

        // FK_DOC_DOCUMENT_DIT_TRUSTEE of the base schema
        assertTrue(dictionary.isTrusteeValidated(SchemaDefines202.DOC_DOCUMENT$OWNER_TRUSTEE_RSID_KEY));
        // FK_TMG_TRASH_RECORD_DIT_TRUSTEE of schema 3.1
        assertTrue(dictionary.isTrusteeValidated(SchemaDefines31.TMG_TRASH_RECORD$CREATED_BY_TRUSTEE_RSID_KEY));
        // a foreign key to another table, and a column without one
        assertFalse(dictionary.isTrusteeValidated(SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY));
        assertFalse(dictionary.isTrusteeValidated(SchemaDefines202.DOC_DOCUMENT$DESCRIPTION_KEY));
    }

    public void testRemoveTableThatReferencesItselfRemovesItsRelations()
    {
        CMSDictionary dictionary = loadDictionary();
        // FK_WKS_WORKSPACE_WKS_WORKSPACE: PARENT_WORKSPACE_RSID refers to the table's own SID
        DictionaryTable workspaces = dictionary.findTableBySID(SchemaDefines202.WKS_WORKSPACE_KEY);

        // Removal must also drop the relation whose foreign field lies in the same table; the loop
        // below checks that no remaining relation lists PARENT_WORKSPACE_RSID.
        assertEquals(Dictionary.SuccessReturnCode, dictionary.removeTable(workspaces));

        assertNull(dictionary.findTableBySID(SchemaDefines202.WKS_WORKSPACE_KEY));
        assertNull(dictionary.findFieldBySID(SchemaDefines202.WKS_WORKSPACE$PARENT_WORKSPACE_RSID_KEY));
        for (Enumeration e = dictionary.getRelationElements(); e.hasMoreElements();)
        {
            DictionaryRelation relation = (DictionaryRelation) e.nextElement();
            assertFalse(relation.getPhysicalName(),
                relation.getForeignFieldSIDs().contains(SchemaDefines202.WKS_WORKSPACE$PARENT_WORKSPACE_RSID_KEY));
        }
    }

    public void testIndexesOnLoadedTablesFollowTheTableRules()
    {
        CMSDictionary dictionary = loadDictionary();
        DictionaryTable documents = dictionary.findTableBySID(SchemaDefines202.DOC_DOCUMENT_KEY);
        // Index fields are passed as vectors of column SIDs: DESCRIPTION for the index that is
        // finally accepted, SID for the one refused as a duplicate.
        Vector description = new Vector();
        description.add(SchemaDefines202.DOC_DOCUMENT$DESCRIPTION_KEY);
        Vector sid = new Vector();
        sid.add(SchemaDefines202.DOC_DOCUMENT$SID_KEY);

        // the base namespace stays protected once loaded
        try {
            // Namespace 0 is protected after loading, so addIndex throws here instead of returning
            // a code.
            documents.addIndex(new DictionaryName(0, "IX_DOC_DOCUMENT_TEST"), 2, description);
            fail("index added to the protected base namespace");
        } catch (RuntimeException expected) {
        }

        // With namespace 0 unprotected, the calls below return codes instead of throwing.
        dictionary.protectNamespace(0, false);
        assertEquals(DictionaryTable.PrimaryKeyOnNullableFieldReturnCode,
            documents.addIndex(new DictionaryName(0, "PK_DOC_DOCUMENT_TEST"), 1, description));
        // Refused as a duplicate even though this name was never added (the attempt above threw),
        // so the check looks at more than the index name.
        assertEquals(DictionaryTable.DuplicateIndexReturnCode,
            documents.addIndex(new DictionaryName(0, "IX_DOC_DOCUMENT_TEST"), 2, sid));
        // This call uses the same name as the refused attempt above and succeeds, so the failed
        // calls left no index behind.
        assertEquals(DictionaryTable.SuccessReturnCode,
            documents.addIndex(new DictionaryName(0, "IX_DOC_DOCUMENT_TEST"), 2, description));
    }
}
