package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Vector;

/**
 *  Represents a database level relation/foreign key.
 */
public class DictionaryRelation extends NamedMapProperty {
    // DictionaryRelation Property keys
    /** SID relation property key label */
    public static final Long SIDPropertyKey = Property.CLong[1];
    /** name relation property key label */
    public static final Long NamePropertyKey = Property.CLong[2];
    /** physical name relation property key label */
    public static final Long PhysicalNamePropertyKey = Property.CLong[3];
    /** primary table SID relation property key label */
    public static final Long PrimaryTableSIDPropertyKey = Property.CLong[4];
    /** foreign table SID relation property key label */
    public static final Long ForeignTableSIDPropertyKey = Property.CLong[5];
    /** primary field SID list relation property key label */
    public static final Long PrimaryFieldSIDsPropertyKey = Property.CLong[6];
    /** foreign field SID list relation property key label */
    public static final Long ForeignFieldSIDsPropertyKey = Property.CLong[7];
    /** namespace property key label */
    public static final Long NamespacePropertyKey = Property.CLong[8];

    /**
     * Create a new empty dictionary relation object.
     */
    public DictionaryRelation () {
        // Registers every property under its key. The members already exist here, because field
        // initializers run before the constructor body.
        initialize();
    }

    /** Get this relation's property type identifier.
     *
     * @return  the property type identifier for a relation (3004).
     */
    @Override
    public int getPropertyType () {
        return DictionaryRelationPropertyType;
    }

    /**
     * Get the database physical name of this relation.
     *
     * @return relation database physical name
     */
    public String getPhysicalName () {
        return m_physicalName.getData();
    }

    /**
     * Neither constructor sets this name; getPhysicalName returns whatever was stored here, with
     * no owner prefix.
     */
    public void setPhysicalName (String physicalName) {
        m_physicalName.setData(physicalName);
    }

    /** Get the SID of the table that contains the primary key of this relation.
     *
     * @return primary table SID
     */
    public long getPrimaryTableSID () {
        return m_primaryTableSID.getData();
    }

    /** Get the SID of the table that contains the foreign key fields of this relation.
     *
     * @return foreign table SID
     */
    public long getForeignTableSID () {
        return m_foreignTableSID.getData();
    }

    /**
     * Get the DictionaryTable of the table that contains the primary key of this relation.
     *
     * @return primary table
     */
    public DictionaryTable getPrimaryTable () {
        // The table is resolved lazily through the dictionary back pointer, which must be set by
        // then. Once found, the table stays cached in this transient field.
        if (m_primaryTable == null) {
            m_primaryTable = m_dictionary.findTableBySID(m_primaryTableSID.getLongObject());
        }

        // A SID that the dictionary cannot resolve fails this assertion instead of returning null.
        Assert.check(m_primaryTable != null, "m_primaryTable == null");
        return m_primaryTable;
    }

    /**
     * Get the DictionaryTable of the table that contains the foreign key fields of
     * this relation.
     *
     * @return foreign table
     */
    public DictionaryTable getForeignTable () {
        if (m_foreignTable == null) {
            m_foreignTable = m_dictionary.findTableBySID(m_foreignTableSID.getLongObject());
        }

        Assert.check(m_foreignTable != null, "m_foreignTable == null");
        return m_foreignTable;
    }

    /**
     * Get the primary key Field SID values.
     *
     * @return a vector of Long objects
     */
    public Vector getPrimaryFieldSIDs () {
        // Builds a fresh Vector of Long values on each call, so adding to or removing from it
        // leaves the relation unchanged.
        Vector    fieldSIDs = new Vector();
        LongProperty fieldSID;

        for (Enumeration e = m_primaryFieldSIDs.elements(); e.hasMoreElements();) {
            fieldSID = (LongProperty)e.nextElement();
            fieldSIDs.addElement(fieldSID.getLongObject());
        }

        return fieldSIDs;
    }

    /**
     * Get the foreign key Field SID values.
     *
     * @return a vector of Long objects
     */
    public Vector getForeignFieldSIDs () {
        Vector    fieldSIDs = new Vector();
        LongProperty fieldSID;

        for (Enumeration e = m_foreignFieldSIDs.elements(); e.hasMoreElements();) {
            fieldSID = (LongProperty)e.nextElement();
            fieldSIDs.addElement(fieldSID.getLongObject());
        }

        return fieldSIDs;
    }

    /**
     * Reads field f_ of o_ by reflection. The field must hold a Property, or the cast fails.
     */
    public static String getPropertyValue (Object o_, Field f_) throws IllegalAccessException {
        Property       p = (Property)f_.get(o_);
        String         s;

        s = Property.stringValueOf(p);
        return s;
    }

    public void oldDiagnostic (PrintStream stream) {
        stream.println("Relation:");
        stream.println("m_sid\t" + m_sid.getData());
        stream.println("m_namespace\t" + m_namespace.getData());
        stream.println("m_name\t" + m_name.getData());
        stream.println("m_physicalName\t" + m_physicalName.getData());
        stream.println("m_primaryTableSID\t" + m_primaryTableSID.getData());
        stream.println("m_foreignTableSID\t" + m_foreignTableSID.getData());

        for (Enumeration e = m_primaryFieldSIDs.elements(); e.hasMoreElements();)
            stream.println("m_primaryFieldSIDs\t" + ((LongProperty)e.nextElement()).getData());

        for (Enumeration e = m_foreignFieldSIDs.elements(); e.hasMoreElements();)
            stream.println("m_foreignFieldSIDs\t" + ((LongProperty)e.nextElement()).getData());
    }

    /**
     * Create a new relation.
     *
     * @param    dnName_ the name of the relation
     * @param    primaryTableSID_ the SID of the table containing the primary key
     * @param    foreignTableSID_ the SID of the table containing the foreign key
     * @param    primaryFieldSIDs_       a vector of field SIDs of the primary table
     * @param    foreignFieldSIDs_       a parallel vector of field SIDs of the foreign table
     */
    DictionaryRelation (
        DictionaryName dnName_, long primaryTableSID_, long foreignTableSID_
        , Vector primaryFieldSIDs_, Vector foreignFieldSIDs_) {

        // Registration comes first, so the properties set below are already in the map.
        initialize();
        m_namespace.setData(dnName_.getNamespace());
        // Only the logical name is constrained; the namespace is stored as given.
        m_name.setData(Dictionary.constrainLogicalName(dnName_.getName()));
        m_primaryTableSID.setData(primaryTableSID_);
        m_foreignTableSID.setData(foreignTableSID_);

        // Both vectors must hold Long elements. They pair by position, and their lengths are not
        // compared here.
        Enumeration e = primaryFieldSIDs_.elements();
        while (e.hasMoreElements())
            m_primaryFieldSIDs.insert(new LongProperty(((Long)e.nextElement()).longValue()));

        e = foreignFieldSIDs_.elements();
        while (e.hasMoreElements())
            m_foreignFieldSIDs.insert(new LongProperty(((Long)e.nextElement()).longValue()));
    }

    // ***** PROTECTED MEMBERS *****
    protected void initialize () {
        // Keys 1 to 8 of Property.CLong map one-to-one to these members, and the map stores each
        // member under its key.
        insert(SIDPropertyKey, m_sid);
        insert(NamePropertyKey, m_name);
        insert(PhysicalNamePropertyKey, m_physicalName);
        insert(PrimaryTableSIDPropertyKey, m_primaryTableSID);
        insert(ForeignTableSIDPropertyKey, m_foreignTableSID);
        insert(PrimaryFieldSIDsPropertyKey, m_primaryFieldSIDs);
        insert(ForeignFieldSIDsPropertyKey, m_foreignFieldSIDs);
        insert(NamespacePropertyKey, m_namespace);

        m_dictionary = null;
        m_primaryTable = null;
        m_foreignTable = null;

        // The SID starts out null, and nothing in this class assigns it.
        m_sid.setNull();
    }

    private final StringProperty m_physicalName = new StringProperty();
    private final LongProperty m_primaryTableSID = new LongProperty();
    private final LongProperty m_foreignTableSID = new LongProperty();
    private final ListProperty m_primaryFieldSIDs = new ListProperty();
    private final ListProperty m_foreignFieldSIDs = new ListProperty();
    /**
     * Transient links are not written with the relation. The back pointer must be set again before
     * getPrimaryTable or getForeignTable is called.
     */
    transient Dictionary m_dictionary; //back pointer
    transient DictionaryTable m_primaryTable;
    transient DictionaryTable m_foreignTable;
}
