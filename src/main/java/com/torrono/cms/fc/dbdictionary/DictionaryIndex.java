/*
 * Describes one index on a dictionary table as a keyed map of properties. initialize registers the
 * SID, name, namespace, physical name, table SID, index type and field SID list, each under a
 * fixed Long key. Every constructor calls it before setting any data, and it marks the SID null.
 * Field SIDs are stored as LongProperty entries in a ListProperty and returned as a new Vector of
 * Long. getPhysicalName prefixes the dictionary's object owner onto non-primary-key index names
 * when the table link is set.
 */
package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Vector;

/** A DictionaryIndex describes an index over fields of a dictionary table
  */

public class DictionaryIndex extends NamedMapProperty {
    public int getPropertyType()  {
        return DictionaryIndexPropertyType;
    }
    
    /**
     * No check is made; the value is expected to be one of the three index type constants.
     */
    public void setIndexType(int indexType_)
    {
        m_indexType.setData(indexType_);
    }

    /**
     * With owner "OWNER" and physical name "IDX1", a unique index gives "OWNER.IDX1". A primary
     * key index, a null table or dictionary link, or a null or empty owner returns the bare name.
     */
    public String getPhysicalName()
    {
        String strDBObjectOwner = null;
        String strName = m_physicalName.getData();

        if ((m_indexType.getData() != PrimaryKeyIndexType)
            && (m_table!= null)
            && (m_table.m_dictionary != null)) {
                strDBObjectOwner = m_table.m_dictionary.getDBObjectOwner();
                if ((strDBObjectOwner != null) && (strDBObjectOwner.length() > 0 ))
                    strName = strDBObjectOwner + "." + strName;
        }
        return strName;
    }
    
    void setPhysicalName(String physicalName) {
        m_physicalName.setData(physicalName);
    }
    
    public long getTableSID() {
        return m_tableSID.getData();
    }

    public DictionaryTable getTable()
    {
        return m_table;
    }
    
    public int getIndexType()
    {
        return m_indexType.getData();
    }

    /**
     * Copies into a new Vector on each call, so changes the caller makes do not reach the index.
     * Entries keep the list's enumeration order.
     */
    public Vector getFieldSIDs()
    {
        Vector fieldSIDs = new Vector(m_fieldSIDs.size());
        Enumeration enumeration = m_fieldSIDs.elements();
        while (enumeration.hasMoreElements()) {
            fieldSIDs.addElement( new Long(((LongProperty)enumeration.nextElement()).getData() ));
        }
        return fieldSIDs;    
    }

    /**
     * The value read from o_ by reflection must be a Property, or the cast fails.
     */
    public static String getPropertyValue(Object o_, Field f_)
                                throws IllegalAccessException
    {
        return Property.stringValueOf((Property)f_.get(o_));
    }

    /**
     * Prints each property as a name, tab, value line, with one m_fieldSIDs line per listed SID.
     */
    public void oldDdiagnostic(PrintStream stream) {
        stream.println("Index:");
        stream.println("m_sid" + "\t" + m_sid.getData());
        stream.println("m_namespace" + "\t" + m_namespace.getData());
        stream.println("m_name" + "\t" + m_name.getData());
        stream.println("m_physicalName" + "\t" + m_physicalName.getData());
        stream.println("m_tableSID" + "\t" + m_tableSID.getData());
        stream.println("m_indexType" + "\t" + m_indexType.getData());
        Enumeration enumeration = m_fieldSIDs.elements();
        while (enumeration.hasMoreElements()) {
            stream.println("m_fieldSIDs" + "\t" + enumeration.nextElement());
        }
    }
    public DictionaryIndex()
    {
        initialize();
    }

    /**
     * initialize must run first, so the property objects are registered before data is set. The
     * logical name passes through Dictionary.constrainLogicalName before it is stored. fieldSIDs_
     * must hold only Long values, or the cast fails.
     */
    protected DictionaryIndex(
        DictionaryName  dnName_,
        long            dsTableSID_,
        int             indexType_,                        
        Vector          fieldSIDs_
    )
    {
        initialize();
        m_namespace.setData(dnName_.getNamespace());
        m_name.setData(Dictionary.constrainLogicalName(dnName_.getName()));
        m_tableSID.setData(dsTableSID_);
        m_indexType.setData(indexType_);
        Enumeration enumeration = fieldSIDs_.elements();
        while (enumeration.hasMoreElements()) {
            m_fieldSIDs.insert(new LongProperty(((Long)enumeration.nextElement()).longValue()));
        }
    }

    /**
     * Clears m_table and sets the SID null, so a new index has no identity or table until they are
     * assigned.
     */
    protected void initialize()
    {
        insert(SIDPropertyKey, m_sid);
        insert(NamePropertyKey, m_name);
        insert(PhysicalNamePropertyKey, m_physicalName);
        insert(TableSIDPropertyKey, m_tableSID);
        insert(IndexTypePropertyKey, m_indexType);
        insert(FieldSIDsPropertyKey, m_fieldSIDs);
        insert(NamespacePropertyKey, m_namespace);
        
        m_table = null;
        m_sid.setNull();    
    }

    private final StringProperty    m_physicalName  = new StringProperty();
    private final LongProperty      m_tableSID      = new LongProperty();
    private final IntProperty       m_indexType     = new IntProperty();
    private final ListProperty      m_fieldSIDs     = new ListProperty();

    DictionaryTable m_table;

    /**
     * Index types are 1 (primary key), 2 (unique) and 3 (not unique).
     */
    public static final int PrimaryKeyIndexType = 1;
    public static final int UniqueIndexType = PrimaryKeyIndexType + 1;
    public static final int NotUniqueIndexType = PrimaryKeyIndexType + 2;
    
     public static final Long    SIDPropertyKey;
     public static final Long    NamePropertyKey;
     public static final Long    PhysicalNamePropertyKey;
     public static final Long    TableSIDPropertyKey;
     public static final Long    IndexTypePropertyKey;
     public static final Long    FieldSIDsPropertyKey;
     public static final Long    NamespacePropertyKey;
    /** Increments within static init block for each class static final key created*/
    private static int keyEnumCnt =1;
     
    static{
        // Keys are taken from Property.CLong in statement order starting at index 1, so
        // SIDPropertyKey gets entry 1 and NamespacePropertyKey gets entry 7. Reordering these
        // statements changes which key each property has.
        SIDPropertyKey = Property.CLong[keyEnumCnt++];
        NamePropertyKey = Property.CLong[keyEnumCnt++];
        PhysicalNamePropertyKey = Property.CLong[keyEnumCnt++];
        TableSIDPropertyKey = Property.CLong[keyEnumCnt++];
        IndexTypePropertyKey = Property.CLong[keyEnumCnt++];
        FieldSIDsPropertyKey = Property.CLong[keyEnumCnt++];
        NamespacePropertyKey = Property.CLong[keyEnumCnt++];
    }
}
