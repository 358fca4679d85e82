package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.exceptions.library.InvalidTableException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.verification.InvalidDictionaryFieldException;
import com.torrono.cms.exceptions.verification.InvalidPropertyException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The Dictionary is a class holding data definitions that are used by the database
 * abstraction layers. Every component using the database abstraction layer
 * utilizes the Dictionary Services in order to create and open tables. This
 * class is responsible for providing the same information.
 */
public class Dictionary extends MapProperty
{
    /**
     * The maximum length a dictionary name is allowed to be.
     */
    public final static int DICTIONARY_NAME_LENGTH = 64;

    /**
     * The maximum allowed string length for a physical name.
     */
    public final static int DICTIONARY_PHYSICAL_NAME_LENGTH = 64;

    /**
     * The maximum allowed string length for a description.
     */
    public final static int DICTIONARY_DESCRIPTION_LENGTH = 255;

    /**
     * The default maximum allowed string length for a physical name.
     */
    public final static int DICTIONARY_MAX_PHYSICAL_NAME_LENGTH = 30;

    /**
     * The maximum allowed length (4000).  This is the system limit on fields.
     */
    public final static int DICTIONARY_MAX_CHARACTER_LENGTH = 4000;

     /************************
     * Dictionary Namespaces *
     ************************/

    /**
     * SystemAccessType namespace.
     */
    public static final int SystemAccessType = 1;

    /**
     * User namespace
     */
    public static final int UserAccessType = 2;


    /******************************
     * Reason codes for add/remove *
     ******************************/

    /**
     * This indicates that an addition or removal of an object from the Dictionary
     * succeeded.
     */
    public final static int SuccessReturnCode = 1;

    /**
     * Indicates that an addition of an existing DictionaryTable is not possible.
     */
    public final static int DuplicateTableReturnCode = 2;

    /**
     * Indicates the removal of a DictionaryTable object that does not exist is not
     * possible.
     */
    public final static int TableDoesNotExistReturnCode = 3;

    /**
     * Indicates that an addition of an existing DictionaryRelation is
     * not possible.
     */
    public final static int DuplicateRelationReturnCode = 4;

    /**
     * Indicates the removal of a DictionaryRelation object that does not exist is not
     * possible.
     */
    public final static int RelationDoesNotExistReturnCode = 5;

    /**
     * Bad definition of a Relation.
     */
    public final static int BadRelationReturnCode = 6;

    /**
     * Indicates that a FieldSID was not found in the Dictionary.
     */
    public final static int FieldDoesNotExistReturnCode = 7;

    /**
     * Indicates that the list of primary field SIDs is empty.
     */
    public final static int EmptyPrimaryFieldSIDsReturnCode = 8;

    /**
     * Indicates that the list of foreign field SIDs is empty.
     */
    public final static int EmptyForeignFieldSIDsReturnCode = 9;

    /**
     * Indicates that the number of primary field SIDs and the number of foreign
     * field SIDs do not match.
     */
    public final static int PrimaryAndForeignFieldSIDsMismatchReturnCode = 10;

    /**
     * Indicates that one of the primary field SIDs were not found in the
     * Dictionary.
     */
    public final static int PrimaryFieldDoesNotExistReturnCode = 11;

    /**
     * Indicates that one of the primary fields is not contained in the
     * primary DictionaryTable.
     */
    public final static int FieldNotInPrimaryTableReturnCode = 12;

    /**
     * Indicates that one of the foreign fields was not found in the Dictionary.
     */
    public final static int ForeignFieldDoesNotExistReturnCode = 13;

    /**
     * Indicates that one of the foreign fields is not contained in the
     * foreign DictionaryTable.
     */
    public final static int FieldNotInForeignTableReturnCode = 14;

    /**
     * The Stored Procedure already exists in the dictionary.
     */
    public final static int DuplicateStoredProcedureReturnCode = 15;

    /**
     * The namespace is protected.
     */
    public final static int ProtectedNamespaceReturnCode = 16;

    /**
     * Indicates that there is already a DictionaryVersion with this namespace and version.
     */
    public final static int DuplicateVersionReturnCode = 17;

    /**
     * This records last return code.
     */
    public final static int LastReturnCode = 18;

    /**
     * Dictionary constructor is responsible to all the initializations for the
     * dictionary.
     */
    public Dictionary()
    {
        // The four containers are registered under fixed property keys. This makes them part of
        // this MapProperty's persisted content. The field initializers have already run, so none
        // is null here.
        insert(VersionMapPropertyKey, m_versionMap);
        insert(TableListPropertyKey, m_tableList);
        insert(RelationListPropertyKey, m_relationList);
        insert(StoredProcedureListPropertyKey, m_storedProcedureList);
        // The array has one slot per namespace number 0 to 2. Every namespace starts unprotected.
        for (int i = 0; i < m_isNamespaceProtected.length; ++i)
        {
            m_isNamespaceProtected[i] = false;
        }
    }

    public int getPropertyType()
    {
        return DictionaryPropertyType;
    }

    /**
     * SID lookup maps and the back-references to this Dictionary are transient. They are rebuilt
     * here after the persisted lists are read, so they must be filled before any findXxxBySID
     * call.
     */
    public void readObject(DataInputStream dis_) throws IOException
    {
        super.readObject(dis_);

        // Copy iterator pointers because
        // they are not persisted.
        Enumeration tableElements = getTableElements();
        // The maps are added to without being cleared. Entries with equal SIDs are overwritten.
        while (tableElements.hasMoreElements())
        {
            final DictionaryTable table = (DictionaryTable)
                                          tableElements.nextElement();
            table.m_dictionary = this;
            m_tablesBySID.put(new Long(table.getSID()), table);
            // add fields
            Enumeration enumInner = table.getFieldElements();
            while (enumInner.hasMoreElements())
            {
                DictionaryField field = (DictionaryField)
                                        enumInner.nextElement();
                m_fieldsBySID.put(new Long(field.getSID()), field);
            }
            enumInner = table.getIndexElements();
            while (enumInner.hasMoreElements())
            {
                DictionaryIndex index = (DictionaryIndex)
                                        enumInner.nextElement();
                m_indexesBySID.put(new Long(index.getSID()), index);
            }
        }
        // Relations
        tableElements = getRelationElements();
        // Relations only receive the back-reference. There is no SID map for them, and
        // findRelationBySID scans the list.
        while (tableElements.hasMoreElements())
        {
            ((DictionaryRelation)tableElements.nextElement())
               .m_dictionary = this;
        }
    }

    /**
     * Prevent the adding of DictionaryTables or DictionaryRelations by
     * ObjectId namespace.  Adding with a namespaceId does not work
     * if the namespace is protected.
     *
     * @param nNamespace_
     *                  the sytem or user Dictionary namespace
     * @param bProtect_
     *                  when true, prevents the addtion of DictionaryTables or
     *                  DictionaryRelations in the namespace.
     */
    public void protectNamespace(int nNamespace_, boolean bProtect_) {
        // checkParameter
        Assert.pre(DictionaryIdentifier.isLegalNamespace(nNamespace_),
                   "nNamespace_ is not a legal namespace");
        // The namespace must pass isLegalNamespace and also index the three-slot array. Both
        // SystemAccessType (1) and UserAccessType (2) fit.
        Assert.pre(nNamespace_ >= 0 && nNamespace_ < m_isNamespaceProtected.length,
                  "nNamespace_ is outside of namespace range");
        m_isNamespaceProtected[nNamespace_] = bProtect_;
    }

    /**
     * Return whether the namespace is protected.
     */
    public boolean isNamespaceProtected(int nNamespace_) {
        // Same preconditions as protectNamespace. An illegal namespace fails the assertion instead
        // of returning false.
        Assert.pre(DictionaryIdentifier.isLegalNamespace(nNamespace_),
                "nNamespace_ is not a legal namespace");
        Assert.pre(nNamespace_ >= 0 && nNamespace_ < m_isNamespaceProtected.length,
            "nNamespace_ is outside of namespace range");
        return m_isNamespaceProtected[nNamespace_];
    }

    /**
     *  Adds a version to the dictionary.
     *
     * @param dictionaryVersion_
     *                  The <code>DictionaryVersion</code> to be added to the
     *                  <code>Dictionary</code>.
     * @return int
     *      Returns the reason code specifying the success or failure of the
     *      operation.
     */
    public int addVersion(DictionaryVersion dictionaryVersion_)
    {
        // check parameter
        Assert.isNotNull(dictionaryVersion_, "null version object");

        // The version map key combines namespace and version number, so each (namespace, version)
        // pair maps to at most one entry.
        int nNamespace = dictionaryVersion_.getNamespace();
        int nVersion = dictionaryVersion_.getVersion();
        long nIdx = new InternalDictionarySID(nNamespace, nVersion).getAsLong();
        DictionaryVersion tempVersion = (DictionaryVersion) m_versionMap.find(nIdx);
        // Only the pair namespace 0, version 0 may be re-added. Any existing entry for it is
        // dropped before the ordering checks below run.
        if (nNamespace == 0 && nVersion == 0 && tempVersion != null) {
            m_versionMap.remove(new Long(nIdx));
            tempVersion = null;
        }

        // do the new version have the same namespace as existing versions?
        // make sure the version and incremental versions are lower
        Enumeration enumeration = m_versionMap.elements();
        DictionaryVersion current;
        // Versions within one namespace must strictly increase. Example: with versions 1 and 3
        // present in a namespace, adding 2 or 3 returns DuplicateVersionReturnCode, while 4 is
        // accepted.
        while (enumeration.hasMoreElements()) {
            current = (DictionaryVersion) enumeration.nextElement();
            if (nNamespace == current.getNamespace()
                    && nVersion <= current.getVersion()) {
                return DuplicateVersionReturnCode;
            }
        }
        // this can't be a duplicate
        // unless version and namespace are 0
        Assert.check(m_versionMap.find(nIdx) == null);

        // compute the last sid
        Enumeration enumeration1 = m_versionMap.elements();
        // The new version's last SID is raised above every existing last SID in the same
        // namespace. SIDs drawn from it by uniqueSID therefore never repeat ones already handed
        // out. Example: if an older version's last SID is 500 and the new one carries 100, it
        // becomes 501.
        while (enumeration1.hasMoreElements()) {
            DictionaryVersion current1 = (DictionaryVersion) enumeration1.nextElement();
            if (nNamespace == current1.getNamespace()) {
                Assert.check(nVersion > current1.getVersion());
                // The argument itself is changed here, before it is inserted. A caller that keeps
                // the DictionaryVersion will see the raised last SID.
                if (dictionaryVersion_.getLastSID() <= current1.getLastSID()) {
                    dictionaryVersion_.setLastSID(current1.getLastSID() + 1);
                }
            }
        }
        // Stored by reference. Later SID generation advances this same object's last SID.
        m_versionMap.insert(nIdx, dictionaryVersion_);
        return SuccessReturnCode;
    }


    /**
     * Finds the the dictionary version by namespace and version number.
     *
     * @param lNamespace_
     *                  namespace ID
     * @param lVersionNum_
     *                  version number of version to look for
     * @return DictionaryVersion
     *                  the <code>DictionaryVersion</code> in the namespace
     *                  with the version number or null.
     */
    public DictionaryVersion findDictionaryVersion(int lNamespace_,
                                                   int lVersionNum_) {
        // The key is composed exactly as in addVersion, so a lookup only matches when both
        // namespace and version number are equal. Returns null when absent.
        long nIdx = new InternalDictionarySID(lNamespace_,
                                                lVersionNum_).getAsLong();
        DictionaryVersion tempVersion = (DictionaryVersion)
                                        m_versionMap.find(nIdx);
        return tempVersion;
    }

    /**
     * Adds the definition of a new StoredProcedure to the Dictionary.
     *
     * @param storedProcedure_
     *                  <code>StoredProcedure</code> to add to the Dictionary.
     * @return int
     *                  Returns the reason code specifying the success or failure of the
     *                  operation.
     */
    public int addStoredProcedure(StoredProcedure storedProcedure_)
    {
        Assert.isNotNull(storedProcedure_, "storedProcedure_ is null");
        // is this store procedure already in storedProcedureList?
        Enumeration enumeration = m_storedProcedureList.elements();
        StoredProcedure sp;
        while (enumeration.hasMoreElements())
        {
            sp = (StoredProcedure) enumeration.nextElement();
            if (sp.getSID() == storedProcedure_.getSID() &&
                    sp.getDBVendor() == storedProcedure_.getDBVendor())
            {
                return DuplicateStoredProcedureReturnCode;
            }
        }
        // add store procedure to storedProcedureList (by reference)
        m_storedProcedureList.insert(storedProcedure_);
        return SuccessReturnCode;
    }

    /**
     * Returns an <code>Enumeration</code> of all the
     * <code>StoredProcedure</code> objects that currently exist for this
     * <code>Dictionary</code>.
     *
     * @return Enumeration  Contains enumerated <code>StoredProcedure</code>
     *  objects of all the elements.
     */
    public Enumeration getStoredProcedureElements()
    {
        // return enumeration of stored procedures
        return m_storedProcedureList.elements();
    }

    /**
     * Adds a table definition to the Dictionary.
     *
     * @param table_
     *                  The definition of a <code>DictionaryTable</code> for this
     *                  <code>Dictionary</code>.
     * @return int
     *                  Returns the reason code specifying the success or failure of the
     *                  operation.
     */
    public int addTable(DictionaryTable table_)
    {
        // A new table must arrive without an SID or physical name. Both are assigned here from its
        // namespace.
        Assert.isNotNull(table_, "table_ is null");
        Assert.pre(table_.m_sid.isNull(),
                   "table_'s SID is not null");
        Assert.pre(table_.getUnqualifiedPhysicalName().length() == 0,
                "table_ already has a physical name");
        // The SID is drawn before the duplicate checks in addTableFromDB. A rejected table still
        // uses up a sequence number and keeps the SID and physical name set on it here.
        long nSID = uniqueTableSID(table_.m_namespace.getData());
        table_.m_sid.setData(nSID);   // now table_ has an SID
        Assert.check(!table_.m_sid.isNull(),
                     "table_ should have an SID but doesn't");
        String physicalName = constrainPhysicalName(table_.getName(), TABLE_SUFFIX,
                                                    table_.getSID());
        table_.setPhysicalName(physicalName);
        return addTableFromDB(nSID, table_);
    }

    /**
     * Adds a table definition from the database to the Dictionary.
     * This takes an nSID_ parameter.
     *
     * @param nSID_
     *                  a previously created unique table SID
     *                  Namespace of nSID_ must match namespace of table_
     * @param table_
     *                  Table definition to be added to <code>Dictionary</code>.
     * @return int
     *                  Returns the reason code specifying the success or failure of the
     *                  operation.
     */
    public int addTableFromDB(long nSID_, DictionaryTable table_)
    {
        // The SID comes from the caller here. Its namespace must be unprotected and equal to the
        // table's own namespace, otherwise an assertion fails rather than a code being returned.
        Assert.isNotNull(table_, "table_ is null");
        // checkParameter
        int nNamespace = new InternalDictionarySID(nSID_).getNamespace();

        Assert.check(!isNamespaceProtected(nNamespace), "namespace is protected");
        table_.m_sid.setData(nSID_);
        Assert.check(!table_.m_sid.isNull(),
                     "table_ should have an SID but doesn't");
        Assert.check(nNamespace == table_.m_namespace.getData(),
                     "nNamespace != table_.m_namespace.getData()");

        // A physical name already present, such as one read from the database, is kept. Only an
        // empty one is generated.
        if (table_.getUnqualifiedPhysicalName().length() == 0)
        {
            String physicalName = constrainPhysicalName(table_.getName(), TABLE_SUFFIX,
                                                    table_.getSID());
            table_.setPhysicalName(physicalName);
        }
        // A table is a duplicate if its SID, logical name or physical name is already in use. All
        // checks run before anything is registered, so a duplicate leaves the Dictionary
        // unchanged.
        if (findTableBySID(new Long(table_.getSID())) != null ||
                findTableByName(table_.getName()) != null ||
                findTableByPhysicalName(table_.getPhysicalName()) != null)
        {
            return DuplicateTableReturnCode;
        }
        // Registration order: back-reference, list, then the SID maps for the table, its fields
        // and its indexes. findFieldBySID and findIndexBySID only see objects registered here or
        // in readObject.
        table_.m_dictionary = this;
        m_tableList.insert(table_);
        m_tablesBySID.put(new Long(table_.getSID()), table_);
        // add fields
        Enumeration fieldElements = table_.getFieldElements();
        while (fieldElements.hasMoreElements())
        {
            DictionaryField field =
             (DictionaryField)fieldElements.nextElement();
            m_fieldsBySID.put(new Long(field.getSID()), field);
        }
        // add indices
        fieldElements = table_.getIndexElements();
        while (fieldElements.hasMoreElements())
        {
            DictionaryIndex index =
             (DictionaryIndex)fieldElements.nextElement();
            m_indexesBySID.put(new Long(index.getSID()), index);
        }
        return SuccessReturnCode;
    }

    /**
     * Removes the table definition from the Dictionary.
     *
     * @param table_
     *                  <code>DictionaryTable</code> definition to be removed
     * @return int
     *                  Returns the reason code specifying the success or failure of the
     *                  operation.
     * @see #addTable
     */
    public int removeTable(DictionaryTable table_)
    {
        // Relations that touch this table through any primary or foreign field are removed first.
        // This happens before the table's own membership is checked, so it also occurs when
        // TableDoesNotExistReturnCode is returned.
        Assert.isNotNull(table_, "table_ is null");
        // remove any relations containing this table
        Enumeration relationElements = getRelationElements();
        // All relations
        while (relationElements.hasMoreElements())
        {
            DictionaryRelation relation =
             (DictionaryRelation)relationElements.nextElement();
            Vector vSIDs = relation.getPrimaryFieldSIDs();
            boolean bRemoved = false;

            // Primary Fields
            for (int i = 0; i < vSIDs.size(); i++)
            {
                Long lSID = (Long)vSIDs.elementAt(i);
                DictionaryField field = findFieldBySID(lSID);
                // Every field SID held by a relation must still be in the field map at this point.
                // Removing fields from the maps happens only after the relations are gone.
                Assert.check(field != null,
                             "the field was not found");
                DictionaryTable table = field.getTable();
                if (!bRemoved && table_.equals(table))
                {
                    int returnCode = removeRelation(relation);
                    Assert.check(returnCode == SuccessReturnCode,
                                 "the relation could not be removed - it was not found");
                    bRemoved = true;

                }  // if removing this table

            } // for all primary field SIDs

            // Foreign fields
            vSIDs = relation.getForeignFieldSIDs();
            for (int i = 0; i < vSIDs.size(); i++)
            {
                Long lSID = (Long)vSIDs.elementAt(i);
                DictionaryField field = findFieldBySID(lSID);
                Assert.check(field != null,
                             "the field was not found");
                DictionaryTable table = field.getTable();
                if (!bRemoved && table_.equals(table))
                {
                    int returnCode = removeRelation(relation);
                    Assert.check(returnCode == SuccessReturnCode,
                                 "the relation could not be removed - it was not found");
                    bRemoved = true;
                }  // if removing this table
            } // for all foreign field SIDs

        } // for all relations

        // remove the table
        if (!m_tableList.removeProperty(table_))
        {
            return TableDoesNotExistReturnCode;
        }
        // The SID maps are cleared only once the table was actually found and removed from the
        // list.
        m_tablesBySID.remove(new Long(table_.getSID()));
        // remove fields
        relationElements = table_.getFieldElements();
        while (relationElements.hasMoreElements())
        {
            DictionaryField field =
             (DictionaryField)relationElements.nextElement();
            m_fieldsBySID.remove(new Long(field.getSID()));
        }
        // remove indices
        relationElements = table_.getIndexElements();
        while (relationElements.hasMoreElements())
        {
            DictionaryIndex index =
             (DictionaryIndex)relationElements.nextElement();
            m_indexesBySID.remove(new Long(index.getSID()));
        }
        return SuccessReturnCode;
    }

    /**
     * Get the number of DictionaryTables in the Dictionary.
     *
     * @return int
     *                  The number of DictionaryTables.
     */
    public int numberOfTables()
    {
        return m_tableList.size();
    }

    /**
     * Returns an <code>Enumeration</code> of all the DictionaryTable
     * objects that currently exist for this Dictionary.
     *
     * @return Enumeration  Contains all enumerated DictionaryTable objects of
     *  all the elements.
     */
    public Enumeration getTableElements()
    {
        return m_tableList.elements();
    }

    /**
     * Get an <code>Enumeration</code> of all the <code>DictionaryVersion</code>
     * objects that currently exist for this <code>Dictionary</code>.
     *
     * @return Enumeration All enumerated objects of all the elements contained
     *                     in the <code>PropertyMap</code>.
     */
    public Enumeration getVersionElements()
    {
        return m_versionMap.elements();
    }

     /**
     * Finds the DictionaryTable with the specified <code>DictionarySID</code>.
     *
     * @param SID_
     *                  <code>DictionarySID</code> of the table looked for.
     * @return DictionaryTable the table or null
     */
    public DictionaryTable findTableBySID(Long SID_)
    {
        return (DictionaryTable)m_tablesBySID.get(SID_);
    }

    /**
     * Finds the DictionaryTable with the specified <code>DictionaryName</code>.
     *
     * @param dnName_
     *                  <code>DictionaryName</code> of the table looked for.
     * @return DictionaryTable the table or null
     */
    public DictionaryTable findTableByName(DictionaryName dnName_)
    {
        // Search the table list by DictionaryName
        Enumeration tableElements = getTableElements();
        while (tableElements.hasMoreElements())
        {
            DictionaryTable table = (DictionaryTable)tableElements.nextElement();
            if (table.getName().equals(dnName_))
            {
                return table;
            }
        }
        return null;
    }

    /**
     * Adds a relation between two tables with the specified key fields.
     *
     * <p>Relations are created by supplying the <code>DictionaryName</code> of
     * the relation, and the list of keys organized by the primary table
     * columns and the foreign table columns.
     *
     * @param dnName_
     *                  <code>DictionaryName</code> of the relation to
     *                  be added.
     * @param primaryFieldSIDs_
     *                  <code>Vector</code> of primary field
     *                  <code>DictionarySID</code> objects.
     * @param foreignFieldSIDs_
     *                  <code>Vector</code> of foreign field
     *                  <code>DictionarySID</code> objects.
     * @return int The reason code specifying success or failure of the
     *                  operation.
     */
    public int addRelation(DictionaryName dnName_, Vector primaryFieldSIDs_,
                           Vector foreignFieldSIDs_)
    {
        // The relation SID is drawn before any validation. A rejected relation still uses up a
        // sequence number of dnName_'s namespace.
        long dsSID = uniqueRelationSID(dnName_.getNamespace());
        return addRelationFromDB(dsSID, dnName_, primaryFieldSIDs_,
                                 foreignFieldSIDs_);
    }

    /**
     * Adds a relation between two tables with the specified key fields
     * taking dsSID as a parameter.
     *
     * <p>Relations are created by supplying the <code>DictionaryName</code> of
     * the relation, and the list of keys organized by the primary table
     * columns and the foreign table columns.
     *
     * @param dsSID_
     *                  previously created SID.
     * @param dnName_
     *                  <code>DictionaryName</code> of the relation to
     *                  be added.
     * @param primaryFieldSIDs_
     *                  <code>Vector</code> of primary field
     *                  SIDs as <code>DictionarySID</code> objects.
     * @param foreignFieldSIDs_
     *                  <code>Vector</code> of foreign field
     *                  SIDs as <code>DictionarySID</code> objects.
     * @return int The reason code specifying success or failure of the
     *                  operation.
     */
    public int addRelationFromDB(long dsSID_, DictionaryName dnName_,
                                 Vector primaryFieldSIDs_, Vector foreignFieldSIDs_)
    {
        // checkParameter
        int nNamespace = new InternalDictionarySID(dsSID_).getNamespace();
        // A protected namespace fails the assertion rather than returning
        // ProtectedNamespaceReturnCode. Checks then run in order: empty primary keys, empty
        // foreign keys, size mismatch, then field lookups. Vector elements must be Long.
        Assert.check(!isNamespaceProtected(nNamespace), "namespace is protected");
        // if primaryFieldSIDs_.size() == 0 return failCode
        if (primaryFieldSIDs_.size() == 0)
            return EmptyPrimaryFieldSIDsReturnCode;
        // if foreignFieldSIDs_.size() == 0 return failCode
        if (foreignFieldSIDs_.size() == 0)
            return EmptyForeignFieldSIDsReturnCode;
        // if primaryFieldSIDs_.size() != foreignFieldSIDs_.size() return failCode
        if (primaryFieldSIDs_.size() != foreignFieldSIDs_.size())
            return PrimaryAndForeignFieldSIDsMismatchReturnCode;
        // assign and confirm the primary table for the keys
        DictionaryField field = findFieldBySID((Long)primaryFieldSIDs_.firstElement());
        // The first primary field fixes the primary table. Every other primary field must exist
        // and belong to that same table. A missing first field ends in
        // PrimaryFieldDoesNotExistReturnCode in the outer else.
        if (field != null)
        {
            long primaryTableSID = field.getTableSID();
            for (int i = 1; i < primaryFieldSIDs_.size(); i++)
            {
                // if did not find field return failCode
                field = findFieldBySID((Long) primaryFieldSIDs_.elementAt(i));
                if (field == null)
                    return PrimaryFieldDoesNotExistReturnCode;
                // if table primaryTableSID does not match field.getTableSID() return failCode
                if (field.getTableSID() != primaryTableSID)
                    return FieldNotInPrimaryTableReturnCode;
            }
            // The foreign side is validated the same way, its first field fixing the foreign
            // table.
            field = findFieldBySID((Long) foreignFieldSIDs_.firstElement());
            if (field != null)
            {
                long foreignTableSID = field.getTableSID();
                for (int i = 1; i < foreignFieldSIDs_.size(); i++)
                {
                    // if did not find field return failCode
                    field = findFieldBySID((Long) foreignFieldSIDs_.elementAt(i));
                    if (field == null)
                        return  ForeignFieldDoesNotExistReturnCode;
                    // if table foreignTableSID does not match field.getTableSID() return failCode
                    if (field.getTableSID() != foreignTableSID)
                        return FieldNotInForeignTableReturnCode;
                }
                // create the relation
                DictionaryRelation relation = new DictionaryRelation(dnName_,
                                                                     primaryTableSID, foreignTableSID, primaryFieldSIDs_,
                                                                     foreignFieldSIDs_);
                Assert.checkObject(relation);
                relation.m_sid.setData(dsSID_);
                Assert.check(!relation.m_sid.isNull(),
                             "relation has a null sid");
                Assert.check(nNamespace == relation.m_namespace.getData(),
                     "relation's namespace is incorrect");

                // Unlike addTableFromDB, the relation's physical name is always generated here
                // from its name and SID.
                String relationPhysicalName = constrainPhysicalName(relation.getName(),
                        RELATIONSHIP_SUFFIX, relation.getSID());
                relation.setPhysicalName(relationPhysicalName);

                // Before inserting the relation to the relation list,
                // ensure the relation does not exist in the relation list.
                Enumeration relationElements = getRelationElements();
                while (relationElements.hasMoreElements())
                {
                    DictionaryRelation checkRelation = (DictionaryRelation)
                                                       relationElements.nextElement();
                    Assert.checkObject(checkRelation);
                    // A relation is a duplicate if its SID, logical name or physical name matches
                    // any existing relation.
                    if (relation.getSID() == checkRelation.getSID() ||
                            relation.getName().equals(checkRelation.getName()) ||
                            relation.getPhysicalName().equals(
                                    checkRelation.getPhysicalName()))
                        return DuplicateRelationReturnCode;
                    // Is there a relation that has both its keys contained in the
                    // the proposed new relation? If so, fail
                    Vector vCheckPrimaryFieldSIDs = checkRelation.getPrimaryFieldSIDs();
                    Vector vCheckForeignFieldSIDs = checkRelation.getForeignFieldSIDs();
                    // Containment is also rejected. If an existing relation's primary and foreign
                    // keys are each subsets of the new ones, the add fails. containsAll ignores
                    // order and repeats, so {A}->{X} blocks {A,B}->{X,Y} as well as an identical
                    // {A}->{X}.
                    if (primaryFieldSIDs_.containsAll(vCheckPrimaryFieldSIDs) &&
                            foreignFieldSIDs_.containsAll(vCheckForeignFieldSIDs))
                    {
                        return DuplicateRelationReturnCode;
                    }
                }
                // add the relation
                relation.m_dictionary = this;
                // The relation is only added after every check passes, so any failure code leaves
                // the list unchanged.
                m_relationList.insert(relation); // insert by reference
                return SuccessReturnCode;
            }
            else
                return ForeignFieldDoesNotExistReturnCode;
        }
        else
            return PrimaryFieldDoesNotExistReturnCode;
    }
    /**
     * Determine if a relation exists given the primary and foreign keys(by SID).
     * If both keys of an existing relation are contained in the given keys, a new
     * relation cannot be created.
     *
     * @param primaryFieldSIDs_
     *                  primary key <code>DictionarySID</code> vector
     * @param foreignFieldSIDs_
     *                  foreign key <code>DictionarySID</code> vector
     * @return boolean
     *                  Returns true if such a relation exists.
     */
    protected boolean doesRelationExist(Vector primaryFieldSIDs_,
                                        Vector foreignFieldSIDs_)
    {
        // Before inserting the relation to the relation list,
        // ensure the relation does not exist in the relation list.
        Enumeration relationElements = getRelationElements();
        while (relationElements.hasMoreElements())
        {
            DictionaryRelation checkRelation =
             (DictionaryRelation)relationElements.nextElement();

            Vector vCheckPrimaryFieldSIDs = checkRelation.getPrimaryFieldSIDs();
            Vector vCheckForeignFieldSIDs = checkRelation.getForeignFieldSIDs();
            // Same containment test that addRelationFromDB applies. Key order within the vectors
            // does not matter.
            if (primaryFieldSIDs_.containsAll(vCheckPrimaryFieldSIDs) &&
                    foreignFieldSIDs_.containsAll(vCheckForeignFieldSIDs))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes a relation based on the <code>Relation</code>.
     *
     * <p>The relation argument to be removed must follow the relation
     * specifications indicated in <code>addRelation</code>.
     *
     * @param relation
     *                  The <code>DictionaryRelation</code> to be removed.
     * @return int
     *          Returns SuccessReturnCode if it is successful and
     *          RelationDoesNotExistReturnCode otherwise.
     * @see #addRelation(DictionaryName, java.util.Vector, java.util.Vector)
     */
    public int removeRelation(DictionaryRelation relation)
    {
        Assert.isNotNull(relation, "relation is null");
        // Removal goes through the list alone. No map holds relations by SID.
        if (!m_relationList.removeProperty(relation))
        {
            return RelationDoesNotExistReturnCode;
        }
        else
            return SuccessReturnCode;
    }

    /**
     * Returns the number of DictionaryRelation objects that exist for this
     * Dictionary.
     *
     * @return int  The number of <code>DictionaryRelation</code> objects found.
     */
    public int numberOfRelations()
    {
        return m_relationList.size();
    }

    /** Returns an <code>Enumeration</code> of all the
     * <code>DictionaryRelation</code> objects that currently exist for this
     * Dictionary.
     *
     * @return Enumeration  Contains all enumerated <code>DictionaryRelation</code>
     *                      objects of all the elements.
     */
    public Enumeration getRelationElements()
    {
        return m_relationList.elements();
    }

    /**
     * Search the <code>Dictionary</code> for a relation with a specific
     * <code>DictionaryName</code>.
     *
     * @param name_
     *                  <code>DictionaryName</code> of the relation.
     * @return DictionaryRelation
     *                  will return null if the relation is not found.
     */
    public DictionaryRelation findRelationByName(DictionaryName name_)
    {
        Enumeration relationElements = getRelationElements();
        while (relationElements.hasMoreElements())
        {
            DictionaryRelation relation =
             (DictionaryRelation)relationElements.nextElement();
            if (relation.getName().equals(name_))
            {
                return relation;
            }
        }
        return null;
    }

    /**
     * Find all relation definitions involving a primary table passed in.
     *
     * @param table_
     *                  primary key <code>DictionaryTable</code> of the relation.
     * @return ListProperty of <code>DictionaryRelation</code> objects.
     */
    public ListProperty getPrimaryTableRelations(DictionaryTable table_)
    {
        Assert.isNotNull(table_, "table_ is null");
        return getPrimaryTableRelations(new Long(table_.getSID()));
    }

    /**
     * Find all relation definitions involving a primary table passed in.
     *
     * @param dsSID_
     *                  SID of the primary table.
     * @return Will return a ListProperty of the relations found without any relations
     *         (not even a null) if none are found.
     */
    public ListProperty getPrimaryTableRelations(Long dsSID_)
    {
        // The list to return
        ListProperty listProp = new ListProperty();

        // Find the relation by searching through them all.
        Enumeration relationElements = getRelationElements();
        while (relationElements.hasMoreElements())
        {
            DictionaryRelation relation =
             (DictionaryRelation)relationElements.nextElement();
            // dsSID_ must not be null. A new list is built on each call and is empty, never null,
            // when nothing matches.
            if (relation.getPrimaryTableSID() == dsSID_.longValue())
            {
                listProp.insert(relation);
            }  // if we found the relation in the list
        }
        return listProp;
    }

    /**
     * Find all relation definitions for the primary table and foreign table
     * passed in.
     *
     * @param primaryTblSID_
     *                  SID of the primary table.
     * @param foreignTblSID_
     *                  SID of the foreign table.
     * @return Will return a ListProperty of the relations found without any relations
     *         (not even a null) if none are found.
     */
    public ListProperty getRelations(Long primaryTblSID_,
                                     Long foreignTblSID_)
    {
        // The list to return
        ListProperty listProp = new ListProperty();

        // Find the relation by searching through them all.
        Enumeration relationElements = getRelationElements();
        while (relationElements.hasMoreElements())
        {
            DictionaryRelation relation =
             (DictionaryRelation)relationElements.nextElement();
            // Both the primary and the foreign table SID must match. Neither argument may be null.
            if (relation.getPrimaryTableSID() ==
                    primaryTblSID_.longValue() &&
                    relation.getForeignTableSID() ==
                    foreignTblSID_.longValue())
            {
                listProp.insert(relation);
            }  // if we found the relation in the list
        }
        return listProp;
    }

    /**
     * Find all relation definitions involving a foreign table passed in.
     *
     * @param table_
     *                  foreign key <code>DictionaryTable</code> of the relation.
     * @return ListProperty of <code>DictionaryRelation</code> objects.
     */
    public ListProperty getForeignTableRelations(DictionaryTable table_)
    {
        Assert.isNotNull(table_, "table_ is null");
        return getForeignTableRelations(new Long(table_.getSID()));
    }

    /**
     * Find all relation definitions involving a foreign table passed in.
     *
     * @param dsSID_
     *                 SID of the foreign table.
     * @return ListProperty of <code>DictionaryRelation</code> objects.
     */
    public ListProperty getForeignTableRelations(Long dsSID_)
    {
        // The list to return
        ListProperty listProp = new ListProperty();

        // Find the relation by searching through them all.
        Enumeration relationElements = getRelationElements();
        while (relationElements.hasMoreElements())
        {
            DictionaryRelation relation =
             (DictionaryRelation)relationElements.nextElement();
            // dsSID_ must not be null. A new list is built on each call and is empty, never null,
            // when nothing matches.
            if (relation.getForeignTableSID() == dsSID_.longValue())
            {
                listProp.insert(relation);
            }  // if we found the relation in the list
        }
        return listProp;
    }

    /**
     * Finds the DictionaryField with the specified <code>Long</code> SID.
     *
     * @param fieldSID_
     *                  object identifier of the field looked for.
     * @return DictionaryField
     *                  The <code>DictionaryField</code> or null if not found.
     */
    public final DictionaryField findFieldBySID(Long fieldSID_)
    {
        // Constant-time lookup in the transient map. It returns null for fields not registered
        // through addTableFromDB or readObject.
        return (DictionaryField)m_fieldsBySID.get(fieldSID_);
    }

    /**
     * Finds the DictionaryIndex with the specified <code>Long</code> SID.
     *
     * @param indexSID_
     *                  dictionary SID of the index looked for.
     * @return DictionaryIndex
     *                  The <code>DictionaryIndex</code> or null
     */
    public DictionaryIndex findIndexBySID(Long indexSID_)
    {
        // Constant-time lookup in the transient map, which holds only indexes registered through
        // addTableFromDB or readObject.
        return (DictionaryIndex) m_indexesBySID.get(indexSID_);
    }

    /**
     * Finds the DictionaryIndex with the specified <code>DictionaryName</code>.
     *
     * @param name_
     *                  <code>DictionaryName</code> of the index looked for.
     * @return DictionaryIndex the index or null
     */
    public DictionaryIndex findIndexByName(DictionaryName name_)
    {
        // Search the table list by DictionaryName
        Enumeration tableElements = getTableElements();
        while (tableElements.hasMoreElements())
        {
            DictionaryTable table = (DictionaryTable) tableElements.nextElement();
            DictionaryIndex index = table.findIndexByName(name_);
            if (index != null)
            {
                // The first table in list order that has an index with this name wins, and that
                // index must point back to that table.
                Assert.check(index.getTable() == table,
                             "the index's table SID is not right");
                return index;
            }
        }   // for all tables
        return null;
    }

    /**
     * Return a <code>ListProperty</code> containing the DictionaryFields
     * (which are Property objects) corresponding to lstColumnIDs_
     *
     * @param lstColumnIDs_
     *                  The DictionaryField SIDs as a Vector.
     * @return ListProperty of <code>DictionaryFields</code>, or null if any 
     * are not found.
     */
    public ListProperty convertFieldSIDsToFields(Vector lstColumnIDs_)
    {
        ListProperty listProp_ = new ListProperty();
        DictionaryField field;
        Enumeration enumeration = lstColumnIDs_.elements();
        while (enumeration.hasMoreElements())
        {
            field = findFieldBySID((Long) enumeration.nextElement());
            if (field != null)
            {
                listProp_.insert(field);
            }
            else
            {   // Failure to find one of the fields
                // All or nothing. One unknown SID discards the fields gathered so far. An empty
                // input yields an empty list, not null. Input order is kept.
                return null;
            }
        }
        return listProp_;
    }

    /**
     * Return a <code>ListProperty</code> containing the <code>DictionaryFields
     * </code> corresponding to lstColumnIDs_.
     *
     * @param lstColumnIDs_
     *                  a LongProperty list of the DictionaryField SIDs.
     * @return ListProperty
     *                  containing the DictionaryFields, or null if any are not
     *                  found.
     */
    public ListProperty convertFieldSIDsToFields(ListProperty lstColumnIDs_)
    {
        ListProperty listProp_ = new ListProperty();
        DictionaryField field;
        Enumeration enumeration = lstColumnIDs_.elements();
        while (enumeration.hasMoreElements())
        {
            // Elements must be LongProperty. The result follows the same all-or-nothing rule as
            // the Vector overload.
            field = findFieldBySID(((LongProperty)enumeration.nextElement()).
                                   getLongObject());
            if (field != null)
            {
                listProp_.insert(field);
            }
            else
            {
                // Failure to find one of the fields
                return null;
            }
        }
        return listProp_;
    }

    public void oldDiagnostic(PrintStream stream_)
    {
        stream_.println("Dictionary:");
        Enumeration enumeration = m_versionMap.elements();
        while (enumeration.hasMoreElements())
        {
            ((DictionaryVersion)enumeration.nextElement()).oldDiagnostic(stream_);
        }
        enumeration = getStoredProcedureElements();
        while (enumeration.hasMoreElements())
        {
            ((StoredProcedure)enumeration.nextElement()).oldDiagnostic(stream_);
        }
        enumeration = getTableElements();
        while (enumeration.hasMoreElements())
        {
            ((DictionaryTable)enumeration.nextElement()).oldDiagnostic(stream_);
        }
        enumeration = getRelationElements();
        while (enumeration.hasMoreElements())
        {
            ((DictionaryRelation)enumeration.nextElement()).oldDiagnostic(stream_);
        }
    }

    /**
     * Create a unique (to the <code>DictionaryTable</code>) SID
     * for the <code>DictionaryTable</code> create a Unique InternalDictionarySID
     * without setting the sid of the
     * table.
     *
     * @param nNamespace_
     *                  namespace to which the new sid will belong.
     */
    protected long uniqueTableSID(int nNamespace_)
    {
        // Each call advances the namespace sequence. The assertion guards against a generated SID
        // colliding with a registered table.
        long nSID = uniqueSID(nNamespace_);
        DictionaryTable table = findTableBySID(new Long(nSID));
        // The field, index and relation variants below repeat this pattern against their own
        // lookup.
        Assert.check(table == null);
        return nSID;
    }

    /**
     * Create a unique (to the <code>DictionaryField</code>) SID
     * for the <code>DictionaryField</code> create a unique InternalDictionarySID
     * without setting the sid of the
     * field.
     *
     * @param nNamespace_
     *                  namespace to which the new sid will belong.
     */
    protected long uniqueFieldSID(int nNamespace_)
    {
        long nSID = uniqueSID(nNamespace_);
        DictionaryField field = findFieldBySID(new Long(nSID));
        Assert.check(field == null);
        return nSID;
    }

    /**
     * Create a unique (to the <code>DictionaryIndex</code>) SID
     * for the <code>DictionaryIndex</code> create a unique InternalDictionarySID
     * without setting the sid of the
     * index.
     *
     * @param nNamespace_
     *                  namespace to which the new sid will belong.
     */
    protected long uniqueIndexSID(int nNamespace_)
    {
        long nSID = uniqueSID(nNamespace_);
        DictionaryIndex index = findIndexBySID(new Long(nSID));
        Assert.check(index == null);
        return nSID;
    }

    /**
     * Create a unique (to the Dictionary) SID
     * for the DictionaryRelation create a unique InternalDictionarySID
     * without setting the sid of the
     * relation.
     *
     * @param nNamespace_
     *                  namespace to which the new sid will belong.
     */
    protected long uniqueRelationSID(int nNamespace_)
    {
        long nSID = uniqueSID(nNamespace_);
        DictionaryRelation relation = findRelationBySID(new Long(nSID));
        Assert.check(relation == null);
        return nSID;
    }

    /**
     * Create a unique <code>DictionarySID</code>.
     *
     * @param nNamespace_
     *                  the namespace of the new SID
     *
     * @return long     The unique SID for an object within
     *                  the specified namespace
     */
    protected long uniqueSID(int nNamespace_)
    {
        // A SID can only be drawn once at least one DictionaryVersion exists. The
        // namespace-specific check comes further down, because a non-empty map may still hold no
        // version for nNamespace_.
        Assert.pre(m_versionMap.size() > 0);
        long result = -1L;
        // if negative SIDs approach is set, then return a negative number
        // otherwise, return the usual sequential unique sid
        if (nNamespace_ == 0 && getUseNegativeSIDsForBaseNamespace())
        {
            // Base-namespace path when negative SIDs are enabled: the current value is handed out
            // and the counter then moves one lower. With m_nextNegativeSID at -1, this call
            // returns -1 and the next returns -2. No DictionaryVersion is consulted or advanced
            // here. The counter starts at 0 unless setNextNegativeSID is called.
            result = m_nextNegativeSID--;
        } else
        {
            // first find the newest version in the namespace.
            DictionaryVersion version = null;
            Enumeration enumeration = m_versionMap.elements();
            // Starting at Long.MIN_VALUE lets any version in the namespace qualify. Only the
            // highest version number in nNamespace_ supplies the sequence.
            long nMaxVersion = Long.MIN_VALUE;
            while (enumeration.hasMoreElements())
            {
                DictionaryVersion innerVersion = (DictionaryVersion) enumeration.nextElement();
                if (innerVersion.getNamespace() == nNamespace_)
                {
                    if (innerVersion.getVersion() > nMaxVersion)
                    {
                        version = innerVersion;
                        nMaxVersion = innerVersion.getVersion();
                    }
                }
            }
            // A namespace with no DictionaryVersion cannot hand out sequential SIDs. The assertion
            // fails here rather than returning a sentinel.
            Assert.isNotNull(version, "null version");

            // find, increment and set the last sid
            int nSID = version.getLastSID() + 1;
            // The newest version's last SID is advanced before the SID is built. Every call uses
            // up a number even if the caller later rejects the object. Example: a last SID of 41
            // becomes 42, and the result is built from (nNamespace_, 42).
            version.setLastSID(nSID);

            // create a single SID from the namespace and the sequential id
            InternalDictionarySID newSID = new InternalDictionarySID(nNamespace_, nSID);
            // Namespace and sequential id are combined into the one long used as the key in every
            // SID lookup.
            result = newSID.getAsLong();
        }

        return result;
    }

    /**
     * Find a table by physical name.
     */
    protected DictionaryTable findTableByPhysicalName(String physicalName_)
    {
        Enumeration tableElements = getTableElements();
        while (tableElements.hasMoreElements())
        {
            DictionaryTable table = (DictionaryTable)tableElements.nextElement();
            // Exact, case-sensitive comparison of the full physical name.
            if (table.getPhysicalName().equals(physicalName_))
            {
                return table;
            }
        }
        return null;
    }

    /**
     * Find a index by physical name.
     */
    protected DictionaryIndex findIndexByPhysicalName(String dnPhysicalName_)
    {
        Enumeration tableElements = getTableElements();
        while (tableElements.hasMoreElements())
        {
            DictionaryTable table = (DictionaryTable) tableElements.nextElement();
            DictionaryIndex index = table.findIndexByPhysicalName(dnPhysicalName_);
            if (index != null)
            {
                return index;
            }
        }
        return null;
    }

    /**
     * Return the a <code>DictionaryRelation</code> that matches the
     * <code>DictionarySID</code>.
     *
     * @param SID_
     *                  <code>DictionarySID</code> of the relation searching for.
     * @return Will return null if the relation is not found.
     */
    public DictionaryRelation findRelationBySID(Long SID_)
    {
        Enumeration relationElements = getRelationElements();
        while (relationElements.hasMoreElements())
        {
            DictionaryRelation relation =
             (DictionaryRelation)relationElements.nextElement();
            // Linear scan over all relations. SID_ must not be null.
            if (relation.getSID() == SID_.longValue())
            {
                return relation;
            }
        }
        return null;
    }

    /**
     * Return the <code>DictionaryRelation</code> whose keys are contained in
     * the given key SIDs.
     *
     * @param vPrimaryFieldSIDs_
     *                  Primary key <code>Vector</code> of Long <code>
     *                  DictionarySID</code> objects.
     * @param vForeignFieldSIDs_
     *                  Foreign key <code>Vector</code> of Long <code>
     *                  DictionarySID</code> objects.
     * @return Will return null if the relation is not found.
     */
    public DictionaryRelation findRelationByKeySIDs(Vector vPrimaryFieldSIDs_,
                                                    Vector vForeignFieldSIDs_)
    {
        Enumeration relationElements = getRelationElements();
        while (relationElements.hasMoreElements())
        {
            DictionaryRelation relation =
             (DictionaryRelation)relationElements.nextElement();

            Vector vCheckPrimaryFieldSIDs = relation.getPrimaryFieldSIDs();
            Vector vCheckForeignFieldSIDs = relation.getForeignFieldSIDs();
            // The first relation in list order whose keys are both contained in the given keys is
            // returned. This need not be an exact match.
            if (vPrimaryFieldSIDs_.containsAll(vCheckPrimaryFieldSIDs) &&
                    vForeignFieldSIDs_.containsAll(vCheckForeignFieldSIDs))
            {
                return relation;
            }
        }
        return null;
    }

    /**
     * Set the database object owner.
     *
     * @param obowner
     *                  name of the database object owner.
     */
    public void setDBObjectOwner(String obowner)
    {
        m_dbObjectOwner = obowner;
    }

    /**
     * Get the Database Object Owner of the tables.
     *
     * @return String
     *       the Database object owner.
     */
    public String getDBObjectOwner()
    {
        return m_dbObjectOwner;
    }

    /**
     * Returns a shortened <code>String</code> if the length is greater than
     * <code>DICTIONARY_NAME_LENGTH</code>, else returns <code>name_</code>.
     *
     * @param name_
     *                  the dictionary name to determine if it is within the
     *                  size limits
     * @return String
     *                  within the limit of
     *                  <code>DICTIONARY_NAME_LENGTH</code>.
     */
    protected static String constrainLogicalName(String name_)
    {
        String ret;
        // Names longer than 64 characters keep their first 64. Example: a 70-character name loses
        // its last 6. A null name throws NullPointerException.
        if (name_.length() > DICTIONARY_NAME_LENGTH)
        {
            ret = name_.substring(0, DICTIONARY_NAME_LENGTH);
        }
        else
        {
            ret = name_;
        }
        return ret;
    }

    /**
     * Descriptions longer than 255 characters keep their first 255. A null description throws
     * NullPointerException.
     */
    protected static String constrainDescription(String desc_)
    {
        String ret;
        if (desc_.length() > DICTIONARY_DESCRIPTION_LENGTH)
        {
            ret = desc_.substring(0, DICTIONARY_DESCRIPTION_LENGTH);
        }
        else
        {
            ret = desc_;
        }
        return ret;
    }


    /**
     * Return a physical name truncated to the maximum length allowed for a
     * physical name in the dictionary.
     *
     * @param dnName_
     *                  The original name.
     * @param strSuffix_
     *                  The suffix for the table name.
     * @param nSID_
     *                  A table SID, field SID, or relation SID
     * @return String
     *                  The physical name for dnName_ if it is 30 characters or
     *                  less, else a truncated string.
     */
    protected static String constrainPhysicalName(DictionaryName dnName_,
            String strSuffix_, long nSID_)
    {
        // Uses the default limit of 30 characters (DICTIONARY_MAX_PHYSICAL_NAME_LENGTH).
        String result = constrainPhysicalName(dnName_, strSuffix_, nSID_,
            DICTIONARY_MAX_PHYSICAL_NAME_LENGTH);
        return result;
    }

    /**
     * Return a physical name truncated to the maximum length allowed for a
     * physical name in the dictionary.
     *
     * @param dnName_
     *                  The original name.
     * @param strSuffix_
     *                  The suffix for the table name.
     * @param nSID_
     *                  A table SID, field SID, or relation SID
     * @return String
     *                  The physical name for dnName_ if it is maxLength
     *                  characters or less, else a truncated string.
     */
    protected static String constrainPhysicalName(DictionaryName dnName_,
            String strSuffix_, long nSID_, int maxLength_)
    {
        // maxLength_ may not exceed DICTIONARY_PHYSICAL_NAME_LENGTH (64). resetPhysicalNames
        // passes its argument through to this check.
        Assert.inv(maxLength_ <= DICTIONARY_PHYSICAL_NAME_LENGTH,
                "maxLength_ > DICTIONARY_PHYSICAL_NAME_LENGTH");

        // Start by combining the namespace and name.
        String strReturnString = new StringBuffer().append(dnName_.getPhysicalNamespacePrefix()).append(dnName_.getName()).toString();

        // If it is too long or it is a reserved word, generate a new name.
        // Keep the length check first, since the reservedWord check is
        // much more expensive.  If dnName_ is really long then the dictionary
        // check is a moot point.
        long nRootLength = strReturnString.length();
        // A name that fits and is not reserved is returned as prefix plus name, with no suffix or
        // SID. Only an over-long or reserved name is rebuilt. A reserved word that fits keeps its
        // vowels and gains the suffix and SID, which makes it differ from the word. Example: root
        // ORDERITEMS with suffix _T, SID 42 and width 10 gives RDRTMS_T42, exactly 10 characters.
        if ((nRootLength > maxLength_) || isReservedWord(new CiString(strReturnString)))
        {
            strReturnString = makePhysicalName(dnName_, strSuffix_, nSID_, maxLength_);
        }

        return strReturnString;
    }  // constrainPhysicalName

    /**
     * Return a String of at most nMaxWidth_ characters, based on the name.
     * The SID is appended at the end so that shortened names
     * do not collide.
     *
     * @param dnName_
     *                  Input name to be constrained.
     * @param strSuffix_
     *                  Suffix of SID or sequential number to be
     *                  appended to the name, usually just "_T" or "_R".
     * @param nSID_
     *                  A table SID, field SID, or relation SID
     * @param nMaxWidth_
     *                  Desired max width of result.
     *
     * @return String
     */
    private static String makePhysicalName(DictionaryName dnName_, String strSuffix_,
                                           long nSID_, int nMaxWidth_)
    {
        // Verify the validity of the suffix, Table, Rel, Idx, Fld
        int nSuffixLength = strSuffix_.length();
        // Every suffix constant (_T, _F, _I, _R) is two characters long. The width arithmetic
        // below relies on this.
        Assert.pre(nSuffixLength == 2,
                   "strSuffix_ must be two characters long");

        // The generated form is upper-cased. A name that fits in constrainPhysicalName keeps its
        // original case.
        String strRootString = new StringBuffer().append(dnName_.getPhysicalNamespacePrefix().toUpperCase()).append(dnName_.getName().toUpperCase()).toString();

        int nRootLength = strRootString.length();
        // Use only the bare SID, leave the version out altogether,
        // 'cause we save lots of space at the cost of complicating the matter
        // when multiple versions but same namespace
        InternalDictionarySID dictionarySID = new InternalDictionarySID(nSID_);
        // The SID part is the decimal digits of the absolute SID value. This keeps shortened names
        // distinct from each other.
        long sidSuffix = Math.abs(dictionarySID.getAsLong());
        String strSIDSuffix = Long.toString(sidSuffix);
        int nSIDSuffixLength = strSIDSuffix.length();
        // Suffix plus SID digits is the room that must always be kept. Example: suffix _T with SID
        // 12345 needs 7 characters, leaving 23 for the root at a width of 30.
        int nExtrasLength = nSuffixLength + nSIDSuffixLength;


        // Remove vowels, group tablename stays most readable and shorter
        if (nMaxWidth_ < nRootLength + nExtrasLength)
        {
            StringBuffer strbTemp = new StringBuffer();
            // Vowels are stripped only when the full root would not fit. StringTokenizer with the
            // delimiter set AEIOU simply drops those letters. Example: ORDERITEMS becomes RDRTMS.
            StringTokenizer strTok = new StringTokenizer(strRootString,
                                    "AEIOU");
            while (strTok.hasMoreElements())
            {
                strbTemp.append(strTok.nextElement());
            } // while
            strRootString = strbTemp.toString();
        } // if
        nRootLength = strRootString.length();

        // Shorten to (nMaxWidth_ - nExtrasLength) chars
        if (nMaxWidth_ < nRootLength + nExtrasLength)
        {
            // If the SID digits and suffix alone fill the width, the root is emptied entirely.
            int nAvailableRoom = nMaxWidth_ - nExtrasLength;
            if (nAvailableRoom > 0)
                strRootString = strRootString.
                                substring(0, nAvailableRoom);
            else
                strRootString = "";
        }

        // logical name, suffix, SID
        String strReturnString = new StringBuffer().append(strRootString).append(strSuffix_).append(strSIDSuffix).toString();

        // Sanity check
        if (strReturnString.length() > nMaxWidth_)
        {
            // Last resort when even suffix plus SID exceed nMaxWidth_. The last nMaxWidth_ - 1
            // characters are kept behind a leading A, so the result is exactly nMaxWidth_ long and
            // starts with a letter.
            int nLengthSum = strReturnString.length();
            int nStartat = nLengthSum -
                           nMaxWidth_ + 1;
            strReturnString = new StringBuffer().append("A").append(strReturnString.substring(nStartat, nLengthSum)).toString();
        }

        // Check again, no blanks left
        Assert.check(strReturnString.indexOf(" ", 0) == -1,
                     "blanks are not allowed in physical names");

        return strReturnString;
    }

    /**
     * Adds a reserved word to those used within the database limiting the
     * names that may be used with only lower-case characters.  Attempts
     * to create names within the <code>DictionaryIdentifier</code>
     * legal characters will use a virtual physical name if the database
     * name is one of these words.
     *
     * @param ciStrWord_ CiString
     *    The case-insensitive reserved word for the database or platform.
     */
    static public void addReservedWord(CiString ciStrWord_)
    {
        Assert.checkObject(ciStrWord_,
                           "Invalid ciStrWord_");
        // The reserved-word set is static, so a word added here affects physical names for every
        // Dictionary.
        ms_setReservedWords.add(ciStrWord_);
    }

    /**
     * Determines if the name is a reserved word that would not be appropriate
     * for a physical database name.
     *
     * @param ciStrWord_ CiString
     *    The case-insensitive reserved word for the database or platform.
     */
    static public boolean isReservedWord(CiString ciStrWord_)
    {
        Assert.checkObject(ciStrWord_,
                           "Invalid ciStrWord_");
        // Consulted by constrainPhysicalName on every name that fits within the length limit.
        return ms_setReservedWords.contains(ciStrWord_);
    }


    /**
     * Sets the insert value of the property for the specified
     * <code>DictionaryIdentifier</code>.
     *
     * @param tableSID_
     *                  the <code>Long</code> of the SID of the tavle that
     *                  contains the field to set property in.
     * @param dnName_
     *                  <code>DictionaryName</code> identifies the field in the
     *                  model to set the property in the map_ object.
     * @param map_
     *                  The map that the property is to be inserted into.
     * @param value
     *                  The property that is to be inserted into the map.
     * @throws LibraryException
     */
    public void setProperty(Long tableSID_, DictionaryName dnName_,
                            MapProperty map_, Property value)
        throws LibraryException
    {
        // Find the DictionaryTable for the tableSID_ identifier
        DictionaryTable table = findTableBySID(tableSID_);

        // If we didn't find the table
        if (table == null)
        {
            // Checks run in order: table by SID, field by logical name, then a non-null value. The
            // map is untouched when any of them throws.
            throw new InvalidTableException();
        }

        // Find the DictionaryField for the name dnName_
        DictionaryField field = table.findFieldByName(dnName_);
        // If we didn't find the field
        if (field == null)
        {
            throw new InvalidDictionaryFieldException();
        }

        // Get the SID for the field
        long fieldSID = field.getSID();

        // If the property is null
        if (value == null)
        {
            // The map is keyed by the field's SID, not its name.
            throw new InvalidPropertyException();
        }
        else
        {
            // put the property into the MapProperty
            map_.put(fieldSID, value);
        }
    }

    /**
     * set the property in the map_ property to be null
     *
     * @param tableSID_
     *                  The SID of the table
     * @param dnName_
     *                   The DictionaryName of the field within the DictionaryTable
     * @param map_
     *                  The map that contains the property to be set null
     */
    public void setPropertyNull(Long tableSID_, DictionaryName dnName_,
            MapProperty map_) throws LibraryException{
        // Find the DictionaryTable for the tableSID_ identifier
        DictionaryTable table = findTableBySID(tableSID_);

        // If we didn't find the table
        if (table == null)
        {
            throw new InvalidTableException();
        }

        // Find the DictionaryField for the name dnName_
        DictionaryField field = table.findFieldByName(dnName_);
        // If we didn't find the field
        if (field == null)
        {
            throw new InvalidDictionaryFieldException();
        }
        // get the SID for the field and get the property from map_
        Long fieldSID = new Long(field.getSID());

        Property prop = map_.get(fieldSID);
        if (prop == null)
        {
            throw new InvalidPropertyException(
                    "There was no property in the specified field of the table");
        }
        else
        {
            // The existing entry is set null in place rather than removed, so its key stays in
            // map_.
            prop.setNull();
        }
    }

    /**
     * Returns the property for the specified
     * <code>DictionaryIdentifier</code>.
     *
     * @param tableSID_
     *                  the <code>Long</code> of the SID of the table
     *                  within which the property must be collected
     * @param dnName_
     *                  <code>DictionaryName</code> identifies the field in the
     *                  model to get the property from the map_ object.
     * @param map_
     *                  The map that contains the property.
     * @see #setProperty(Long, DictionaryName, MapProperty, Property)
     * @return Property Object
     *                  The property found in the map.
     * @throws LibraryException
     */
    public Property getProperty(Long tableSID_, DictionaryName dnName_,
                                MapProperty map_) throws LibraryException
    {
        // Find the DictionaryTable for the tableSID_ identifier
        DictionaryTable table = findTableBySID(tableSID_);

        // If we didn't find the table
        if (table == null)
        {
            throw new InvalidTableException();
        }

        // Find the DictionaryField for the name dnName_
        DictionaryField field = table.findFieldByName(dnName_);

        // If we didn't find the field
        if (field == null)
        {
            throw new InvalidDictionaryFieldException();
        }

        // get the SID for the field and get the property from map_
        Long fieldSID = new Long(field.getSID());

        Property prop = map_.get(fieldSID);
        if (prop == null)
        {
            throw new InvalidPropertyException(
                    "There was no property in the specified field of the table");
        }
        else
        {
            // Never returns null. A missing entry throws InvalidPropertyException instead.
            return prop;
        }
    }

    /**
     * Sets the next negative SID used for generating negative SIDs.
     *
     * @param sid
     *                  The next negative sid.
     */
    public void setNextNegativeSID(long sid)
    {
        m_nextNegativeSID = sid;
    }

    /**
     * Returns the next negative SID used for generating negative SIDs.
     *
     * @return long     Returns the next negative SID to be used.
     */
    public long getNextNegativeSID()
    {
        return m_nextNegativeSID;
    }

    /**
     * Sets whether or not a negative SID should be generated going forward.
     *
     * @param value
     *                  When true, a negative SID will be generated going forward
     *                  instead of a normal sequential ID.
     */
    public void setUseNegativeSIDsForBaseNamespace (boolean value)
    {
        m_useNegativeSIDsForBaseNamespace = value;
    }

    /**
     * Returns whether or not a negative SID can be generated.
     *
     * @return boolean  Returns true if a negative SID can be generated.
     */
    public boolean getUseNegativeSIDsForBaseNamespace ()
    {
        return m_useNegativeSIDsForBaseNamespace;
    }

    /**
     * Recomputes every physical name against maxLength: tables together with their fields and
     * indexes first, then relations. Names read from the database are overwritten, and maxLength
     * above 64 fails the assertion in constrainPhysicalName.
     */
    public void resetPhysicalNames(int maxLength)
    {
        resetTablePhysicalNames(maxLength);
        resetRelationshipPhysicalNames(maxLength);
    }

    private void resetRelationshipPhysicalNames(int maxLength)
    {
        Enumeration relationships = m_relationList.elements();
        while (relationships.hasMoreElements())
        {
            DictionaryRelation relation =
                    (DictionaryRelation)relationships.nextElement();

            DictionaryName relationName = relation.getName();
            long relationSID = relation.getSID();
            String newRelationPhysicalName =
                    constrainPhysicalName(relationName,
                            RELATIONSHIP_SUFFIX, relationSID, maxLength);

            relation.setPhysicalName(newRelationPhysicalName);
        }
    }

    private void resetTablePhysicalNames(int maxLength)
    {
        Enumeration tables = m_tableList.elements();
        while (tables.hasMoreElements())
        {
            DictionaryTable table =
                    (DictionaryTable) tables.nextElement();
            DictionaryName tableName = table.getName();
            long tableSID = table.getSID();
            String newTablePhysicalName =
                    constrainPhysicalName(tableName, TABLE_SUFFIX,
                            tableSID, maxLength);
            table.setPhysicalName(newTablePhysicalName);
            // Fields and indexes are renamed per table, under the same maxLength as the table.
            resetFieldPhysicalNames(table, maxLength);
            resetIndexPhysicalNames(table, maxLength);
        }
    }

    private void resetIndexPhysicalNames(DictionaryTable table,
                                         int maxLength)
    {
        Enumeration indexes = table.getIndexElements();
        while (indexes.hasMoreElements())
        {
            DictionaryIndex index = (DictionaryIndex) indexes.nextElement();
            DictionaryName indexName = index.getName();
            long indexSID = index.getSID();
            String newIndexPhysicalName = constrainPhysicalName
                    (indexName, INDEX_SUFFIX, indexSID, maxLength);
            index.setPhysicalName(newIndexPhysicalName);
        }
    }

    private void resetFieldPhysicalNames(DictionaryTable table,
                                         int maxLength)
    {
        Enumeration fields = table.getFieldElements();
        while (fields.hasMoreElements())
        {
            DictionaryField field = (DictionaryField)
                    fields.nextElement();
            DictionaryName fieldName = field.getName();
            long fieldSID = field.getSID();
            String newFieldPhysicalName = constrainPhysicalName
                    (fieldName, FIELD_SUFFIX, fieldSID, maxLength);
            field.setPhysicalName(newFieldPhysicalName);
        }
    }

    /**
     * The first of the properties.
     */
    protected static final Long FirstPropertyKey =
                                                 Property.CLong[1];

    /**
     * Property for getting/setting the Map of DictonaryVersion objects.
     */
    protected static final Long VersionMapPropertyKey =
                                                      Property.CLong[2];

    /**
     * Property for getting/setting the list of DictionaryTable objects.
     */
    protected static final Long TableListPropertyKey =
                                                     Property.CLong[3];

    /**
     * Property for getting/setting the list of DictionaryRelation objects.
     */
    protected static final Long RelationListPropertyKey =
                                                        Property.CLong[4];

    /**
     * Property for getting/setting the list of StoredProceudur objects.
     */
    protected static final Long StoredProcedureListPropertyKey =
                                                               Property.CLong[5];

    /**
     * The Map of <code>DictionaryVersion</code> objects.
     */
    protected MapProperty m_versionMap = new MapProperty();

    /**
     * The list of <code>DictionaryTable</code> objects.
     */
    protected ListProperty m_tableList = new ListProperty();

    /**
     * The list of <code>DictionaryRelation</code> objects.
     */
    protected ListProperty m_relationList = new ListProperty();

    /**
     * The list of <code>StoredProcedure</code> objects.
     */
    protected ListProperty m_storedProcedureList = new ListProperty();

    // The array of protection indicators for each namespace.
    private boolean[] m_isNamespaceProtected = new boolean[3];

    private final static int multiple = 1000;

    /**
     * The default maximum length of a physical name.
     */
    private static final int DEFAULT_MAX_PHYSICAL_NAME_LENGTH = 30;

    /**
     * The master list of reserved words for the database.
     */
    private final static HashSet ms_setReservedWords = new HashSet();

     /**
     * the maps containing all field, index and table sids as keys.
     */
    transient HashMap m_fieldsBySID = new HashMap();
    /**
     * Hashtable rejects null keys and values, so every registered index and table must have an SID
     * and be non-null.
     */
    transient Hashtable m_indexesBySID = new Hashtable();
    transient Hashtable m_tablesBySID = new Hashtable();

    /**
     * Name of the Database Object Owner, ie the login name that the
     * Dictionary is being contained in.
     */
    transient String m_dbObjectOwner = "";

    /**
     * The next negative sid, used only when useNegativeSIDs is true
     */
    private long m_nextNegativeSID;

    /**
     * Whether negative SIDs are generated for the base namespace.
     */
    private boolean m_useNegativeSIDsForBaseNamespace;

    /**
     * Static strings for Physical Name Suffixes
     */
    public static final String TABLE_SUFFIX = "_T";
    /**
     * Each suffix must stay exactly two characters, as makePhysicalName asserts.
     */
    public static final String FIELD_SUFFIX = "_F";
    public static final String INDEX_SUFFIX = "_I";
    public static final String RELATIONSHIP_SUFFIX = "_R";

}  // class Dictionary
