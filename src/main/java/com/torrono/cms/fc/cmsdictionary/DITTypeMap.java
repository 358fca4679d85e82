/*
 * Holds a type-map record that ties a provider ID and a directory object name to a DIT class, each
 * in a typed property field registered with the inherited map under a SchemaDefines202 key. The
 * typed accessors and the map reach the same field objects, and each field can be set, copied from
 * another property, nulled or tested for null. oldDiagnostic and getPropertyValue turn the values
 * into text.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;

public class DITTypeMap extends MapProperty {

    public int getPropertyType() {
        return DITTypeMapPropertyType;
    }

    public DITTypeMap() {
        super();
        // Field initializers have run by the time initialize is called here, so the three objects
        // inserted are non-null.
        initialize();
    }

    protected void initialize() {

        // The keys pair with the fields themselves; the private references are never reassigned,
        // so the accessors keep acting on the registered objects.
        insert(SchemaDefines202.DIT_TYPE_MAP$PROVIDER_ID_KEY, m_providerID);
        insert(SchemaDefines202.DIT_TYPE_MAP$DIRECTORY_OBJECT_KEY, m_directoryObject);
        insert(SchemaDefines202.DIT_TYPE_MAP$DIT_CLASS_KEY, m_DITClass);
    }

    public int getProviderID() {
        return m_providerID.getData();
    }

    public IntProperty getProviderIDProperty() {
        return m_providerID;
    }

    public void setProviderID(int providerID_) {
        m_providerID.setData(providerID_);
    }

    public void setProviderID(IntProperty providerID_) {
        m_providerID.copy(providerID_);
    }

    public void setProviderIDNull() {
        m_providerID.setNull();
    }

    public boolean isProviderIDNull() {
        return m_providerID.isNull();
    }

    public String getDirectoryObject() {
        // Returns the String from the property; use isDirectoryObjectNull to tell an unset value
        // apart, since what getData gives for null is up to StringProperty.
        return m_directoryObject.getData();
    }

    public StringProperty getDirectoryObjectProperty() {
        // Live field, not a copy: changes through it change this record.
        return m_directoryObject;
    }

    public void setDirectoryObject(String directoryObject_) {
        m_directoryObject.setData(directoryObject_);
    }

    public void setDirectoryObject(StringProperty directoryObject_) {
        // Copies into the existing field so the object registered in initialize stays in place.
        m_directoryObject.copy(directoryObject_);
    }

    public void setDirectoryObjectNull() {
        m_directoryObject.setNull();
    }

    public boolean isDirectoryObjectNull() {
        return m_directoryObject.isNull();
    }

    public int getDITClass() {
        return m_DITClass.getData();
    }

    public IntProperty getDITClassProperty() {
        return m_DITClass;
    }

    public void setDITClass(int DITClass_) {
        m_DITClass.setData(DITClass_);
    }

    public void setDITClass(IntProperty DITClass_) {
        m_DITClass.copy(DITClass_);
    }

    public void setDITClassNull() {
        m_DITClass.setNull();
    }

    public boolean isDITClassNull() {
        return m_DITClass.isNull();
    }

    /**
     * One header line, then a tab-separated name and value line for each of the three fields in
     * declaration order.
     */
    public void oldDiagnostic(PrintStream stream_) {
        stream_.println("DITTypeMap:");
        stream_.println("m_providerID\t" + m_providerID.getData());
        stream_.println("m_directoryObject\t" + m_directoryObject.getData());
        stream_.println("m_DITClass\t" + m_DITClass.getData());
    }

    public static String getPropertyValue(Object o_, Field f_) throws
            IllegalAccessException {

        // Reads field f_ of o_ by reflection and casts it to Property; this throws
        // IllegalAccessException for an inaccessible field and ClassCastException for a
        // non-Property value.
        return Property.stringValueOf( (Property) f_.get(o_));
    }

    private IntProperty m_providerID = new IntProperty();
    private StringProperty m_directoryObject = new StringProperty();
    private IntProperty m_DITClass = new IntProperty();
}
