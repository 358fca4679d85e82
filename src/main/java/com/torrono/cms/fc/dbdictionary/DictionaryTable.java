package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.PropertyCompare;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a database table.  Database tables are comprised of Fields.
 * Each Table has a Primary Key, as well as Indexes.
 */
public class DictionaryTable extends NamedMapProperty {
    /**
     * These are the outcomes of the add and remove methods, returned instead of thrown. Only the
     * first six are ever returned by this class.
     */
    public static final int SuccessReturnCode = 1;
    public static final int DuplicateFieldReturnCode = 2;
    public static final int FieldDoesNotExistReturnCode = 3;
    public static final int PrimaryKeyOnNullableFieldReturnCode = 4;
    public static final int DuplicateIndexReturnCode = 5;
    public static final int IndexDoesNotExistReturnCode = 6;
    public static final int ProtectedNamespaceReturnCode = 7;

    // DictionaryTable Property keys
    /** SID property key label */
    public static final Long SIDPropertyKey;
    /** name property key label */
    public static final Long NamePropertyKey;
    /** physical name property key label */
    public static final Long PhysicalNamePropertyKey;
    /** description property key label */
    public static final Long DescriptionPropertyKey;
    /** isDictionary table property key label */
    public static final Long IsDictionaryTablePropertyKey;
    /** access type property key label */
    public static final Long AccessTypePropertyKey;
    /** primary key SID property key label */
    public static final Long PrimaryKeySIDPropertyKey;
    /** field list property key label */
    public static final Long FieldListPropertyKey;
    /** index list property key label */
    public static final Long IndexListPropertyKey;
    /** namespace property key label */
    public static final Long NamespacePropertyKey;

    /** Create a new empty dictionary table object. */
    public DictionaryTable () {
        initialize();
    }

    /**
     * Create a new DictionaryTable.
     * The table is initially empty (no fields, no indexes), and the SID is
     * not set.
     *
     * @param dnName_ table name and namespace
     * @param description_ table description
     * @see #getAccessType()
     * @see #getIsDictionaryTable()
     */
    public DictionaryTable (DictionaryName dnName_, String description_) {
        // Tables built here default to access type 2 and a false dictionary flag. The no-argument
        // constructor sets neither.
        initialize();
        m_namespace.setData(dnName_.getNamespace());
        m_name.setData(Dictionary.constrainLogicalName(dnName_.getName()));
        m_description.setData(Dictionary.constrainDescription(description_));
        m_isDictionaryTable.setData(false);
        m_accessType.setData(2);
    }

    // ---
    /** Get this table's property type identifier.
     *
     * @return  the property type identifier for a table (3003).
     */
    @Override
    public int getPropertyType () {
        return DictionaryTablePropertyType;
    }

    //
    // Streams
    //
    @Override
    public void readObject (DataInputStream dis_) throws IOException {
        // The superclass restores the field and index lists. Each element then gets its table link
        // set to this object, because that link is not taken from the stream here.
        super.readObject(dis_);

        int size = m_fieldList.size();
        for (int i = 0; i < size; i++) {
            ((DictionaryField)m_fieldList.elementAt(i)).m_table = this;
        }

        size = m_indexList.size();
        for (int i = 0; i < size; i++) {
            ((DictionaryIndex)m_indexList.elementAt(i)).m_table = this;
        }

        // Restores SID order, which insertInSortedOrder relies on for later additions. The
        // dictionary link is still unset after reading and must be supplied through setDictionary.
        m_fieldList.sort(compareFieldsBySID);
        m_indexList.sort(compareIndexesBySID);
    }

    // ***** MAINTENANCE MEMBERS *****
    /**
     * Add a new field to this table.
     *
     * @param    field_ field to add to this table
     * @return    return code: <br>
     *            <ul>
     *            <li>	SuccessReturnCode<br>
     *            <li>	DuplicateFieldReturnCode<br>
     *            </ul>
     * @see    Dictionary#isNamespaceProtected(int)
     * @see    DictionaryTable
     */
    public int addField (DictionaryField field_) {
        // The field must be new, with a null SID and an empty physical name, and this table must
        // already belong to a dictionary.
        Assert.isNotNull(field_, "field_ is null");
        Assert.pre(field_.isSidNull(), "sid is not a null property");
        Assert.pre(field_.getPhysicalName().length() == 0, "PhysicalName has been set");
        Assert.isNotNull(m_dictionary, "m_dictionary is null");

        // The dictionary issues the SID for the field's own namespace.
        long nSID = m_dictionary.uniqueFieldSID(field_.getNamespace());
        field_.setSID(nSID);
        Assert.check(!field_.isSidNull(), "sid is a null property");

        //get a physical name based on the actual field sid
        String strPhysicalName = Dictionary.constrainPhysicalName(field_.getName(), "_F", field_.getSID());
        field_.setPhysicalName(strPhysicalName);

        return addFieldFromDB(nSID, field_);
    }

    /**
     * Add a new Field with the given SID.  This assumes the SID is set
     * correctly and only performs functional dictionary updates like putting
     * the field in the fieldsBySID dictionary.
     *
     * @param nSID_ the SID to assign to the field.
     * @param field_ the field to add
     * @return the return code.  SuccessReturnCode if successful, otherwise
     *          DuplicateFieldReturnCode if the SID, name or physical name is not unique.
     */
    public int addFieldFromDB (long nSID_, DictionaryField field_) {
        Assert.isNotNull(field_, "field_ is null");
        // The table link is set before any check, so it stays on field_ even when a duplicate code
        // is returned.
        field_.m_table = this; //set back pointer
        // The namespace is read back from the SID itself and must match the field's own. A
        // protected namespace is caught only by the precondition assertion, never by a return
        // code.
        int nNamespace = (new InternalDictionarySID(nSID_)).getNamespace();

        Assert.isNotNull(m_dictionary, "m_dictionary is null");
        Assert.pre(!m_dictionary.isNamespaceProtected(nNamespace), "nNamespace is Protected");

        field_.setSID(nSID_);
        Assert.check(!field_.isSidNull(), "field_.m_sid is a null Property");
        Assert.check(nNamespace == field_.getNamespace(), "nNamespace != field_.m_namespace");

        // A physical name loaded from the database is kept; a name is generated only when it is
        // empty.
        if (field_.getPhysicalName().length() == 0) {
            //get a physical name based on the actual field sid
            String strPhysicalName = Dictionary.constrainPhysicalName(field_.getName(), "_F", field_.getSID());
            field_.setPhysicalName(strPhysicalName);
        }

        // findFieldBySID uses this table SID to reject fields that belong to other tables.
        field_.setTableSID(getSID());

        // SID uniqueness is checked across the whole dictionary, but name and physical name only
        // within this table. On a duplicate, nothing is inserted.
        if ((m_dictionary.findFieldBySID(new Long(field_.getSID())) != null)
                || (findFieldByName(field_.getName()) != null)
                || (findFieldByPhysicalName(field_.getPhysicalName()) != null)) {
            return DuplicateFieldReturnCode;
        }

        // The list and the dictionary map must stay in step; removeField takes the field out of
        // both. Insertion keeps the list in SID order.
        m_fieldList.insertInSortedOrder(field_, compareFieldsBySID);
        m_dictionary.m_fieldsBySID.put(new Long(field_.getSID()), field_);
        return SuccessReturnCode;
    }

    /**
     * Remove a field from this table and from the fieldsBySID
     * hashtable in the containing dictionary.
     *
     * @param   field_ field to remove from the list
     * @return    return code will be one of: <br>
     *            <ul>
     *            <li>	SuccessReturnCode <br>
     *            <li>	FieldDoesNotExistReturnCode<br>
     *            </ul>
     * @see    DictionaryTable
     */
    public int removeField (DictionaryField field_) {
        Assert.isNotNull(field_, "field_ is null");
        Assert.isNotNull(m_dictionary, "m_dictionary is null");

        // Only a field found in this table's list is removed. The map entry keyed by its SID must
        // then exist, or the postcondition fails.
        if (!m_fieldList.removeProperty(field_)) {
            return FieldDoesNotExistReturnCode;
        }

        DictionaryField field = (DictionaryField)m_dictionary.m_fieldsBySID.remove(
                new Long(field_.getSID()));
        Assert.post(field != null, "field_ was not found in m_fieldsBySID - could not be removed");
        return SuccessReturnCode;
    }

    /**
     * Return the number of Field objects in this table.
     *
     * @return    number of fields
     * @see       #getFieldElements()
     */
    public int numberOfFields () {
        return m_fieldList.size();
    }

    /**
     * Gets an Enumeration for the Field objects for this table.
     *
     * @return enumeration field objects
     * @see       #numberOfFields()
     */
    public Enumeration getFieldElements () {
        return m_fieldList.elements();
    }

    /**
     * Searches for a field.  If the dictionary reference is not
     * set for this table will scan the m_fieldList.  If set,
     * will search the dictionary field table for the SID, and also check the
     * tableSID so that a field of another table is not returned.
     *
     * @param      dsSID_ field SID to find
     * @return    field corresponding to the specified SID
     * @see    #findFieldByName(DictionaryName)
     * @see    #findFieldByPhysicalName(String)
     * @see    #findIndexBySID(Long)
     */
    public final DictionaryField findFieldBySID (Long dsSID_) {
        // With a dictionary, one map lookup covers all tables, so the owning-table check is
        // needed. Without one, this table's list is scanned linearly, and dsSID_ must be non-null
        // there.
        if (m_dictionary != null) {
            DictionaryField f = m_dictionary.findFieldBySID(dsSID_);

            if ((f == null) || (f.getTableSID() != getSID())) {
                return null;
            }

            return f;
        } else {
            long     nSID = dsSID_.longValue();
            DictionaryField f;
            int      size = m_fieldList.size();

            for (int i = 0; i < size; i++) {
                f = (DictionaryField)m_fieldList.elementAt(i);

                if (f.getSID() == nSID) {
                    return f;
                }
            }

            return null;
        }
    }

    /**
     * Search this table for a field corresponding to the specified logical name.
     *
     * @return    field corresponding to the specified logical name
     * @see    #findFieldBySID(Long)
     * @see    #findFieldByPhysicalName(String)
     * @see    #findIndexByName(DictionaryName)
     */
    public DictionaryField findFieldByName (DictionaryName dnName_) {
        // Linear scan using DictionaryName equality. The first match in SID order wins, and null
        // is returned when none matches.
        DictionaryField f;
        int      size = m_fieldList.size();

        for (int i = 0; i < size; i++) {
            f = (DictionaryField)m_fieldList.elementAt(i);

            if (f.getName().equals(dnName_)) {
                return f;
            }
        }

        return null;
    }

    /**
     * Search this table for a field corresponding to the specified logical name
     * that that is unqualified by namespace.  This is a convenience implementation
     * that constructs a DictionaryName with the table's namespace and the input
     * name.
     *
     * @return    field corresponding to the specified logical name
     * @see    #findFieldBySID(Long)
     * @see    #findFieldByPhysicalName(String)
     * @see    #findIndexByName(DictionaryName)
     */
    public DictionaryField findFieldByNameInTableNamespace (String dnName_) {
        // For example, on a table in namespace 3, the name "X" is looked up as namespace 3, name
        // "X".
        return findFieldByName(new DictionaryName(m_namespace.getData(), dnName_));
    }

    // ***** Index Maintenance Routines *****
    /**
     * Add a new index to this table.
     *
     * @param dnName_ name and namespace
     * @param indexType_ the type of index to create
     * @param fieldSIDs_ the fields to insert into the index
     * @return return code; possible results include <br>
     *         <ul>
     *         <li>    SuccessReturnCode<br>
     *         <li>    FieldDoesNotExistReturnCode<br>
     *         <li>    PrimaryKeyOnNullableFieldReturnCode<br>
     *         <li>    DuplicateIndexReturnCode<br>
     *         </ul>
     * @see    DictionaryTable
     */
    public int addIndex (DictionaryName dnName_, int indexType_, Vector fieldSIDs_) {
        // The dictionary issues the index SID for the name's namespace; everything else happens in
        // addIndexFromDB.
        Assert.isNotNull(m_dictionary, "m_dictionary is null");
        long dsSID = m_dictionary.uniqueIndexSID(dnName_.getNamespace());
        return addIndexFromDB(dsSID, dnName_, indexType_, fieldSIDs_);
    }

    /**
     * Add a new index with the given SID to this table.
     *
     * @param dsSID_ the index SID
     * @param dnName_ name and namespace
     * @param indexType_ the type of index to create
     * @param fieldSIDs_ the fields to insert into the index
     * @return return code; possible results include <br>
     *         <ul>
     *         <li>    SuccessReturnCode<br>
     *         <li>    FieldDoesNotExistReturnCode<br>
     *         <li>    PrimaryKeyOnNullableFieldReturnCode<br>
     *         <li>    DuplicateIndexReturnCode<br>
     *         </ul>
     * @see    DictionaryTable
     */

    public int addIndexFromDB (long dsSID_, DictionaryName dnName_, int indexType_, Vector fieldSIDs_) {
        // As with fields, the namespace is taken from the SID, and the index built from dnName_
        // must carry the same one.
        int nNamespace = (new InternalDictionarySID(dsSID_)).getNamespace();
        Assert.isNotNull(m_dictionary, "m_dictionary is null");
        Assert.pre(!m_dictionary.isNamespaceProtected(nNamespace), "dictionary namespace is protected");

        int size = fieldSIDs_.size();

        // Every listed field must belong to this table, because findFieldBySID filters by owning
        // table. An empty list passes this loop. The elements must be Long.
        for (int i = 0; i < size; i++) {
            DictionaryField field = findFieldBySID((Long)fieldSIDs_.elementAt(i));

            if (field == null) {
                return FieldDoesNotExistReturnCode;
            }

            // index type 1 is the primary key
            if ((indexType_ == 1) && field.getIsNullable()) {
                return PrimaryKeyOnNullableFieldReturnCode;
            }
        }

        DictionaryIndex index = new DictionaryIndex(dnName_, getSID(), indexType_, fieldSIDs_);
        Assert.pre(index.m_sid.isNull(), "index_.m_sid was not null");
        index.m_sid.setData(dsSID_);
        Assert.check(!index.m_sid.isNull(), "index_.m_sid was null");
        Assert.check(nNamespace == index.m_namespace.getData(), "index namespace != nNamespace");

        //generate physical name from the index sid
        String strPhysicalName = Dictionary.constrainPhysicalName(index.getName(), "_I", index.getSID());
        index.setPhysicalName(strPhysicalName);

        // These three lookups go through the dictionary rather than through this table's list.
        if ((m_dictionary.findIndexBySID(new Long(index.getSID())) != null)
                || (m_dictionary.findIndexByName(index.getName()) != null)
                || (m_dictionary.findIndexByPhysicalName(index.getPhysicalName()) != null)) {
            return DuplicateIndexReturnCode;
        }

        // disallow duplicate indexes (in name or field sids) for this table
        size = m_indexList.size();

        // Within this table, a second index on the same fields in the same order is rejected. For
        // example, [5, 7] clashes with [5, 7] but not with [7, 5].
        for (int i = 0; i < size; i++) {
            DictionaryIndex indexCheck = (DictionaryIndex)m_indexList.elementAt(i);

            if (vectorEquals(index.getFieldSIDs(), indexCheck.getFieldSIDs())
                    || index.getName().equals(indexCheck.getName())
                    || index.getPhysicalName().equals(indexCheck.getPhysicalName())) {
                return DuplicateIndexReturnCode;
            }
        }

        // The table link is set only after all checks pass, so a rejected index is never attached.
        index.m_table = this;

        m_indexList.insertInSortedOrder(index, compareIndexesBySID);

        m_dictionary.m_indexesBySID.put(new Long(index.getSID()), index);

        // A later type-1 index replaces the recorded primary key SID.
        if (indexType_ == 1) {
            m_primaryKeySID.setData(index.getSID());
        }

        return SuccessReturnCode;
    }

    /**
     * Compares element by element with equals, so order matters; vectors of different lengths are
     * never equal.
     */
    private boolean vectorEquals (Vector v1_, Vector v2_) {
        int size1 = v1_.size();
        int size2 = v2_.size();

        if (size1 != size2) {
            return false;
        }

        for (int i = 0; i < size1; i++) {
            if (!v1_.elementAt(i).equals(v2_.elementAt(i))) {
                return false;
            }
        }

        return true;    // must be equal
    }

    /**
     * Remove an index from this table
     *
     * @param    index_ index to remove
     * @return    return code. <br>
     *            <ul>
     *            <li>	SuccessReturnCode<br>
     *            <li>	IndexDoesNotExistReturnCode<br>
     *            </ul>
     * @see    DictionaryTable
     */
    public int removeIndex (DictionaryIndex index_) {
        Assert.isNotNull(index_, "index_ is null");
        Assert.isNotNull(m_dictionary, "m_dictionary is null");

        // Only an index in this table's list is removed. Its SID must also be in the dictionary
        // map, or the postcondition fails.
        if (!m_indexList.removeProperty(index_)) {
            return IndexDoesNotExistReturnCode;
        }

        DictionaryIndex index = (DictionaryIndex)m_dictionary.m_indexesBySID.remove(new Long(index_.getSID()));
        Assert.post(index != null, "index_ was not found in m_indexesBySID - could not be removed");
        return SuccessReturnCode;
    }

    /**
     * Returns the number of index objects in this table.
     *
     * @return    number of indexes
     * @see       #getIndexElements()
     */
    public int numberOfIndexes () {
        return m_indexList.size();
    }

    /**
     * Gets an enumeration for the index objects for this table.
     *
     * @see       #numberOfIndexes()
     */
    public Enumeration getIndexElements () {
        return m_indexList.elements();
    }

    /**
     * Searches this table for an Index corresponding to the specified SID.
     *
     * @return index corresponding to the specified SID
     * @see    #findFieldBySID(Long)
     * @see    #findIndexByName(DictionaryName)
     * @see    #findIndexByPhysicalName(String)
     */
    public DictionaryIndex findIndexBySID (Long indexSID) {
        // With a dictionary attached, the lookup spans the dictionary's whole index map and does
        // not check which table owns the result.
        if (m_dictionary != null) {
            return (DictionaryIndex)m_dictionary.m_indexesBySID.get(indexSID);
        }

        DictionaryIndex index;
        int      size = m_indexList.size();

        for (int i = 0; i < size; i++) {
            index = (DictionaryIndex)m_indexList.elementAt(i);

            if (index.getSID() == indexSID.longValue()) {
                return index;
            }
        }

        return null;
    }

    /**
     * Searches this table for an index corresponding to the specified logical name.
     *
     * @return      index corresponding to the specified logical name
     * @see    #findFieldBySID(Long)
     * @see    #findIndexBySID(Long)
     */
    public DictionaryIndex findIndexByName (DictionaryName dnName_) {
        DictionaryIndex index;
        int      size = m_indexList.size();

        for (int i = 0; i < size; i++) {
            index = (DictionaryIndex)m_indexList.elementAt(i);

            if (index.getName().equals(dnName_)) {
                return index;
            }
        }

        return null;
    }

    /**
     * Searches this table for an index containing the specified FieldSID.
     *
     * @param    fieldSID_ searches for an index with a field with this SID
     * @return    index containing the specified field SID
     * @see    #findIndexBySID(Long)
     * @see    #findIndexByName(DictionaryName)
     */
    DictionaryIndex findIndexFieldSID (Long fieldSID_) {
        // Returns the first index in SID order whose field list contains fieldSID_, compared by
        // Long equality.
        DictionaryIndex index;
        int      size = m_indexList.size();

        for (int i = 0; i < size; i++) {
            index = (DictionaryIndex)m_indexList.elementAt(i);

            Vector FieldSIDs = index.getFieldSIDs();

            if (FieldSIDs.contains(fieldSID_)) {
                return index;
            }
        }

        return null;
    }

    /**
     * Returns the primary key index corresponding to this table.
     *
     * @return    primary key index corresponding to this table
     */
    public DictionaryIndex findPrimaryKeyIndex () {
        // Depends on addIndexFromDB having recorded a type-1 index.
        return findIndexBySID(m_primaryKeySID.getLongObject());
    }

    public void setIsDictionaryTable (boolean isDictionaryTable_) {
        m_isDictionaryTable.setData(isDictionaryTable_);
    }

    public void setAccessType (int accessType_) {
        m_accessType.setData(accessType_);
    }

    // ***** END MAINTENANCE MEMBERS *****
    // ***** PUBLIC MEMBERS *****
    void setPhysicalName (String physicalName) {
        m_physicalName.setData(physicalName);
    }

    /**
     * Returns the SID of the Primary Key Index assigned to this table.
     *
     * @return the SID of the Primary Key Index assigned to this table
     */
    public long getPrimaryKeySID () {
        return m_primaryKeySID.getData();
    }

    /**
     * Returns the physical name of this table, unqualified by owner.
     *
     * @return the unqualified physical table name
     */
    public String getUnqualifiedPhysicalName () {
        return m_physicalName.getData();
    }

    /**
     * Returns the logical name of this table, unqualified by namespace.
     *
     * @return the unqualified logical table name
     */
    public String getUnqualifiedName () {
        return getName().getName();
    }

    /**
     * Returns the full physical name for this table, prefixed by the
     * dictionary's database object owner if one is set.
     *
     * @return the owner-qualified physical table name
     */
    public String getPhysicalName () {
        // For example, owner "SALES" and stored name "ORDERS" give "SALES.ORDERS". A missing
        // dictionary, a null owner or an empty owner leaves "ORDERS".
        String   dbobjectownr_ = null;
        String   physicalname_ = m_physicalName.getData();

        if (m_dictionary != null) {
            dbobjectownr_ = m_dictionary.getDBObjectOwner();

            if ((dbobjectownr_ != null) && (dbobjectownr_.length() > 0)) {
                physicalname_ = dbobjectownr_ + "." + physicalname_;
            }
        }

        return physicalname_;
    }

    /**
     * Determines whether the table is listed as a dictionary table.
     *
     * @return true if the table is a dictionary table, otherwise false.
     */
    public boolean getIsDictionaryTable () {
        return m_isDictionaryTable.getData();
    }

    /**
     * Returns the access type for this dictionary table.
     *
     * @return the access type of this table
     * @see #setAccessType(int)
     */
    public int getAccessType () {
        return m_accessType.getData();
    }

    /**
     * Returns the dictionary that this table reports to.
     *
     * @return the dictionary that this table belongs to.
     */
    public Dictionary getDictionary () {
        return m_dictionary;
    }

    /**
     * Sets the dictionary that this table reports to.
     *
     * @param dict_ the dictionary to set
     */
    public void setDictionary (Dictionary dict_) {
        // Must be called before any add or remove method, since those assert a non-null
        // dictionary. Nothing here fills in the dictionary's maps.
        m_dictionary = dict_;
    }

    public static String getPropertyValue (Object o_, Field f_) throws IllegalAccessException {
        // Reads field f_ of o_ by reflection. The field must hold a Property, or the cast fails.
        Property     p = (Property)f_.get(o_);
        String       s;

        s = Property.stringValueOf(p);
        return s;
    }

    /**
     * Prints this table's own properties, then delegates to each field and each index in SID
     * order.
     */
    public void oldDiagnostic (PrintStream stream) {
        stream.println("Table:");
        stream.println("m_sid\t" + m_sid.getData());
        stream.println("m_namespace\t" + m_namespace.getData());
        stream.println("m_name\t" + m_name.getData());
        stream.println("m_physicalName\t" + m_physicalName.getData());
        stream.println("m_description\t" + m_description.getData());
        stream.println("m_isDictionaryTable\t" + m_isDictionaryTable.getData());
        stream.println("m_accessType\t" + m_accessType.getData());
        stream.println("m_primaryKeySID\t" + m_primaryKeySID.getData());

        int      size = m_fieldList.size();
        DictionaryField f;

        for (int i = 0; i < size; i++) {
            f = (DictionaryField)m_fieldList.elementAt(i);
            f.diagnostic(stream);
        }

        size = m_indexList.size();

        DictionaryIndex index;

        for (int i = 0; i < size; i++) {
            index = (DictionaryIndex)m_indexList.elementAt(i);
            index.diagnostic(stream);
        }
    }

    // ***** PROTECTED MEMBERS *****
    protected void initialize () {
        // Registers each property under its key, then clears the dictionary link and nulls the
        // SID; both are set later.
        insert(SIDPropertyKey, m_sid);
        insert(NamePropertyKey, m_name);
        insert(PhysicalNamePropertyKey, m_physicalName);
        insert(DescriptionPropertyKey, m_description);
        insert(IsDictionaryTablePropertyKey, m_isDictionaryTable);
        insert(AccessTypePropertyKey, m_accessType);
        insert(PrimaryKeySIDPropertyKey, m_primaryKeySID);
        insert(FieldListPropertyKey, m_fieldList);
        insert(IndexListPropertyKey, m_indexList);
        insert(NamespacePropertyKey, m_namespace);

        m_dictionary = null;

        m_sid.setNull();
    }

    /**
     * Finds a field corresponding to the specified physical name.
     *
     * @return field with corresponding name
     * @see    #findFieldBySID(Long)
     * @see    #findFieldByName(DictionaryName)
     */
    protected DictionaryField findFieldByPhysicalName (String physicalName_) {
        DictionaryField f;
        int      size = m_fieldList.size();

        for (int i = 0; i < size; i++) {
            f = (DictionaryField)m_fieldList.elementAt(i);

            if (f.getPhysicalName().equals(physicalName_)) {
                return f;
            }
        }

        return null;
    }

    /**
     * Finds an index corresponding to the specified physical name.
     *
     * @return index corresponding to the specified physical name
     */
    protected DictionaryIndex findIndexByPhysicalName (String physicalName_) {
        DictionaryIndex index;
        int      size = m_indexList.size();

        for (int i = 0; i < size; i++) {
            index = (DictionaryIndex)m_indexList.elementAt(i);

            if (index.getPhysicalName().equals(physicalName_)) {
                return index;
            }
        }

        return null;
    }

    private final StringProperty m_physicalName = new StringProperty();
    private final BooleanProperty m_isDictionaryTable = new BooleanProperty();
    private final IntProperty m_accessType = new IntProperty();
    private final LongProperty m_primaryKeySID = new LongProperty();
    /**
     * Both lists are kept in SID order, by insertInSortedOrder and by the sort after reading.
     */
    private ListProperty m_fieldList = new ListProperty();
    private ListProperty m_indexList = new ListProperty();
    transient PropertyCompare compareFieldsBySID = new PropertyCompare() {
        public int compareTo (Property prop1_, Property prop2_) {
            long sid1;
            long sid2;

            DictionaryField  field1 = (DictionaryField)prop1_;
            sid1 = field1.getSID();
            DictionaryField  field2 = (DictionaryField)prop2_;
            sid2 = field2.getSID();

            // The long difference is mapped to -1, 0 or 1, because casting it to int could drop
            // the sign.
            long lDiff = sid1 - sid2;

            if (lDiff == 0) {
                return (0);
            } else if (lDiff > 0) {
                return (1);
            }

            return (-1);
        }
    };
    transient PropertyCompare compareIndexesBySID = new PropertyCompare() {
        public int compareTo (Property prop1_, Property prop2_) {
            long sid1;
            long sid2;

            DictionaryIndex  index1 = (DictionaryIndex)prop1_;
            sid1 = index1.getSID();
            DictionaryIndex  index2 = (DictionaryIndex)prop2_;
            sid2 = index2.getSID();

            // Same mapping as for fields, applied to index SIDs.
            long lDiff = sid1 - sid2;

            if (lDiff == 0) {
                return (0);
            } else if (lDiff > 0) {
                return (1);
            }

            return (-1);
        }
    };
    /**
     * Transient and cleared in initialize; it is supplied again through setDictionary.
     */
    transient Dictionary m_dictionary; // back pointer

    /**
     * Keys are handed out in the order of these lines, 1 to 10, so SID is 1 and namespace is 10.
     * Reordering the lines changes every key.
     */
    static private int keyEnumCnt = 1;
    static {
        SIDPropertyKey = Property.CLong[keyEnumCnt++];
        NamePropertyKey = Property.CLong[keyEnumCnt++];
        PhysicalNamePropertyKey = Property.CLong[keyEnumCnt++];
        DescriptionPropertyKey = Property.CLong[keyEnumCnt++];
        IsDictionaryTablePropertyKey = Property.CLong[keyEnumCnt++];
        AccessTypePropertyKey = Property.CLong[keyEnumCnt++];
        PrimaryKeySIDPropertyKey = Property.CLong[keyEnumCnt++];
        FieldListPropertyKey = Property.CLong[keyEnumCnt++];
        IndexListPropertyKey = Property.CLong[keyEnumCnt++];
        NamespacePropertyKey = Property.CLong[keyEnumCnt++];
    }
}
