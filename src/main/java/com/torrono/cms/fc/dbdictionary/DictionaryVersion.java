/*
 * Holds one dictionary version record (name, description, namespace, version number and last SID)
 * as five property objects kept in a property map under fixed keys. Both constructors first call
 * initialize() to register those objects, and the typed getters and setters then read and write
 * the same objects. Versions are ordered by version number alone, so two records with different
 * names but equal versions compare as 0.
 */
package com.torrono.cms.fc.dbdictionary;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;

public class DictionaryVersion extends MapProperty implements Comparable {

    /**
     * Map keys for the five persistent properties, taken from Property.CLong entries 1 to 5 and
     * used only by initialize().
     */
    public static final Long NamePropertyKey = Property.CLong[1];
    public static final Long DescriptionPropertyKey = Property.CLong[2];
    public static final Long NamespacePropertyKey = Property.CLong[3];
    public static final Long VersionPropertyKey = Property.CLong[4];
    public static final Long LastSIDPropertyKey = Property.CLong[5];

    public DictionaryVersion() {
        initialize();
    }

    /**
     * Runs initialize() before the checks, then requires a legal namespace, a version of 0 or more
     * and a last SID above 0; name and description both pass through
     * Dictionary.constrainDescription before storing.
     */
    public DictionaryVersion(String name_, String description_, int nNamespace_, int nVersion_,
            int nLastSID_) {
        initialize();

        Assert.pre(DictionaryIdentifier.isLegalNamespace(nNamespace_), "Invalid namespace");
        Assert.pre(nVersion_ >= 0, "Negative version");
        Assert.pre(nLastSID_ > 0, "Non positive last SID");

        m_name.setData(Dictionary.constrainDescription(name_));
        m_description.setData(Dictionary.constrainDescription(description_));
        m_namespace.setData(nNamespace_);
        m_version.setData(nVersion_);
        m_lastSID.setData(nLastSID_);
    }

    public int getPropertyType() {
        return DictionaryVersionPropertyType;
    }

    public void setName(String name_) {
        m_name.setData(Dictionary.constrainDescription(name_));
    }

    public void setDescription(String description_) {
        m_description.setData(Dictionary.constrainDescription(description_));
    }

    /**
     * The last SID may only grow: with a stored value of 10, passing 11 passes the precondition
     * while 10 or 9 fails it.
     */
    public void setLastSID(int nLastSID_) {
        Assert.pre(nLastSID_ > m_lastSID.getData());
        m_lastSID.setData(nLastSID_);
    }

    public String getName() {
        return m_name.getData();
    }

    public int getVersion() {
        return m_version.getData();
    }

    public String getDescription() {
        return m_description.getData();
    }

    public int getNamespace() {
        return m_namespace.getData();
    }

    public int getLastSID() {
        return m_lastSID.getData();
    }

    public void oldDiagnostic(PrintStream stream) {
        stream.println("Version:");
        stream.println("m_name\t" + m_name.getData());
        stream.println("m_version\t" + m_version.getData());
        stream.println("m_description\t" + m_description.getData());
    }

    /**
     * The cast throws ClassCastException when o is not a DictionaryVersion.
     */
    public int compareTo(Object o) {
        return compareTo((DictionaryVersion) o);
    }

    public int compareTo(DictionaryVersion o) {
        int thisVal = this.getVersion();
        int anotherVal = o.getVersion();
        // Returns only -1, 0 or 1 from the version numbers, e.g. versions 3 and 5 give -1 and 5
        // and 5 give 0.
        return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
    }

    /**
     * Reads field f_ of o_ by reflection and formats it through Property.stringValueOf; a field
     * that does not hold a Property throws ClassCastException.
     */
    public static String getPropertyValue(Object o_, Field f_)
        throws IllegalAccessException
    {
        return Property.stringValueOf((Property)f_.get(o_));
    }

    /**
     * Field initializers run before any constructor body, so the objects registered here are the
     * final fields below.
     */
    protected void initialize() {
        this.insert(NamePropertyKey, m_name);
        this.insert(DescriptionPropertyKey, m_description);
        this.insert(NamespacePropertyKey, m_namespace);
        this.insert(VersionPropertyKey, m_version);
        this.insert(LastSIDPropertyKey, m_lastSID);
    }
    
    /*
     * Persistent fields
     */
    private final StringProperty m_name = new StringProperty();
    private final StringProperty m_description = new StringProperty();
    private final IntProperty m_namespace = new IntProperty();
    private final IntProperty m_version = new IntProperty();
    private final IntProperty m_lastSID = new IntProperty();
}
