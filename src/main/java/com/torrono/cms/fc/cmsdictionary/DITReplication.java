/*
 * Holds one replication record in four typed property fields and registers each field with the
 * inherited map under a SchemaDefines202 key, so the map and the typed accessors share the same
 * objects. Each field has a plain getter and setter, a getter for the property object, a setter
 * that copies from another property, and calls that set or test its null state. oldDiagnostic and
 * the static getPropertyValue render values as text.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

public class DITReplication extends MapProperty {

    public int getPropertyType() {
        return DITReplicationPropertyType;
    }

    public DITReplication() {
        super();
        // initialize runs after super() returns, and by then Java has run the field initializers
        // below, so every object handed to insert is non-null.
        initialize();
    }

    protected void initialize() {

        // Each key is paired with the field object itself; the private field references are only
        // assigned in their initializers, so the registered objects stay the ones every accessor
        // works on.
        insert(SchemaDefines202.DIT_REPLICATION$SID_KEY, m_SID);
        insert(SchemaDefines202.DIT_REPLICATION$MASTER_REALM_RSID_KEY, m_masterRealRSID);
        insert(SchemaDefines202.DIT_REPLICATION$SLAVE_LIBRARY_KEY, m_slaveLibrary);
        insert(SchemaDefines202.DIT_REPLICATION$LAST_DELTA_RSID_KEY, m_lastDeltaRSID);
    }

    public int getSID() {
        // Reads the value straight from the property; what comes back while the field is null is
        // up to IntProperty, so test isSIDNull first when an unset SID must be told apart.
        return m_SID.getData();
    }

    /**
     * Returns the live field rather than a copy, so changes made through it change this record.
     */
    public IntProperty getSIDProperty() {
        return m_SID;
    }

    public void setSID(int SID_) {
        m_SID.setData(SID_);
    }

    public void setSID(IntProperty SID_) {
        // Copies into the existing field instead of replacing it, which keeps the object that was
        // registered in initialize.
        m_SID.copy(SID_);
    }

    public void setSIDNull() {
        m_SID.setNull();
    }

    public boolean isSIDNull() {
        return m_SID.isNull();
    }

    public int getMasterRealRSID() {
        return m_masterRealRSID.getData();
    }

    public IntProperty getMasterRealRSIDProperty() {
        return m_masterRealRSID;
    }

    public void setMasterRealRSID(int masterRealRSID_) {
        m_masterRealRSID.setData(masterRealRSID_);
    }

    public void setMasterRealRSID(IntProperty masterRealRSID_) {
        m_masterRealRSID.copy(masterRealRSID_);
    }

    public void setMasterRealRSIDNull() {
        m_masterRealRSID.setNull();
    }

    public boolean isMasterRealRSIDNull() {
        return m_masterRealRSID.isNull();
    }

    public CiString getSlaveLibrary() {
        return m_slaveLibrary.getData();
    }

    public CiStringProperty getSlaveLibraryProperty() {
        return m_slaveLibrary;
    }

    public void setSlaveLibrary(CiString slaveLibrary_) {
        m_slaveLibrary.setData(slaveLibrary_);
    }

    public void setSlaveLibrary(CiStringProperty slaveLibrary_) {
        m_slaveLibrary.copy(slaveLibrary_);
    }

    public void setSlaveLibraryNull() {
        m_slaveLibrary.setNull();
    }

    public boolean isSlaveLibraryNull() {
        return m_slaveLibrary.isNull();
    }

    public int getLastDeltaRSID() {
        return m_lastDeltaRSID.getData();
    }

    public IntProperty getLastDeltaRSIDProperty() {
        return m_lastDeltaRSID;
    }

    public void setLastDeltaRSID(int lastDeltaRSID_) {
        m_lastDeltaRSID.setData(lastDeltaRSID_);
    }

    public void setLastDeltaRSID(IntProperty lastDeltaRSID_) {
        m_lastDeltaRSID.copy(lastDeltaRSID_);
    }

    public void setLastDeltaRSIDNull() {
        m_lastDeltaRSID.setNull();
    }

    public boolean isLastDeltaRSIDNull() {
        return m_lastDeltaRSID.isNull();
    }

    /**
     * Prints a header line and then one tab-separated name and value line per field in declaration
     * order, calling getData even when a field is null.
     */
    public void oldDiagnostic(PrintStream stream_) {
        stream_.println("DITReplication:");
        stream_.println("m_SID\t" + m_SID.getData());
        stream_.println("m_masterRealRSID\t" + m_masterRealRSID.getData());
        stream_.println("m_slaveLibrary\t" + m_slaveLibrary.getData());
        stream_.println("m_lastDeltaRSID\t" + m_lastDeltaRSID.getData());
    }

    public static String getPropertyValue(Object o_, Field f_) throws
            IllegalAccessException {

        // Reads field f_ of o_ by reflection and casts it to Property; an inaccessible field
        // raises IllegalAccessException and a value that is not a Property raises
        // ClassCastException. No state of this class is used.
        return Property.stringValueOf( (Property) f_.get(o_));
    }

    private IntProperty m_SID = new IntProperty();
    private IntProperty m_masterRealRSID = new IntProperty();
    private CiStringProperty m_slaveLibrary = new CiStringProperty();
    private IntProperty m_lastDeltaRSID = new IntProperty();
}
