/*
 * Base for dictionary entries that carry a SID, a namespace, a logical name and a description,
 * each held in its own property object. getName() joins namespace and name into a DictionaryName
 * and caches it. setDictionaryName() refills that cache and copies its namespace and name, and it
 * also nulls the SID, so after a rename the caller must call setSID() again.
 */
package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.lang.reflect.Field;

/**
 * NamedMapProperty
 *
 * Properties that have names and descriptions.
 *
 */

public class NamedMapProperty extends MapProperty {

    /*
     * Constructor
     */
    public NamedMapProperty(){}

    public NamedMapProperty(DictionaryName dnName_, String description_) {
        setDictionaryName(dnName_);
        setDescription(description_);
    }

    /*
     * Basic property-like accessors
     */
    public final DictionaryName getName() {
        // The cache is built only when empty; assigning m_name or m_namespace directly through the
        // protected fields does not rebuild it.
        if (m_dnName == null) {
            m_dnName = new DictionaryName(getNamespace(), m_name.getData());
        }
        return m_dnName;
    }

    public final int getNamespace() {
        return m_namespace.getData();
    }

    public final String getDescription() {
        return m_description.getData();
    }

    public final long getSID() {
        return m_sid.getData();
    }

    public final void setSID(long sid_) {
        m_sid.setData(sid_);
    }

    /**
     * Reports whether the SID has been set; it is null after setDictionaryName() until setSID() is
     * called.
     */
    public boolean isSidNull(){
        return m_sid.isNull();
    }

    public static String getPropertyValue(Object o_, Field f_)
        throws IllegalAccessException
    {
        return Property.stringValueOf((Property)f_.get(o_));
    }

    /**
     * Clearing the SID here means a renamed entry has no SID until one is assigned.
     */
    protected final void setDictionaryName(DictionaryName dnName_) {
        m_dnName = dnName_;
        m_namespace.setData(dnName_.getNamespace());
        m_name.setData(dnName_.getName());
        m_sid.setNull();
    }

    protected final void setDescription(String strDescription_) {
        m_description.setData(strDescription_);
    }

    /*
     * Developer-useable fields
     */
    protected LongProperty m_sid = new LongProperty();

    protected IntProperty m_namespace= new IntProperty();
    protected StringProperty m_name = new StringProperty();
    protected StringProperty m_description = new StringProperty();
    
    //Cached DictionaryName, built lazily by getName()
    private DictionaryName m_dnName = null;

}
