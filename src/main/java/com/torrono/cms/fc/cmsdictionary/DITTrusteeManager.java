/*
 * Holds one trustee-manager record: an SID, created and modified times, and the RSIDs of the
 * managing and the managed trustee, each kept in a typed property field registered with the
 * inherited map under a SchemaDefines202 key. Because the map and the accessors share these field
 * objects, a value set through either route is seen by the other. Every field has the same
 * accessor group: value get and set, property get, copy-from-property set, and null set and test.
 * oldDiagnostic prints the fields, and getPropertyValue renders any Property field by reflection.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class DITTrusteeManager extends MapProperty {

    public int getPropertyType() {
        return DITTrusteeManagerPropertyType;
    }

    public DITTrusteeManager() {
        super();
        // Called after super(), when the field initializers have already run, so insert never
        // receives a null field.
        initialize();
    }

    protected void initialize() {

        // Five keys, one per field; the manager and managed RSIDs use separate keys, so swapping
        // the two fields here would swap their meaning in the map without any type error.
        insert(SchemaDefines202.DIT_TRUSTEE_MANAGER$SID_KEY, m_SID);
        insert(SchemaDefines202.DIT_TRUSTEE_MANAGER$CREATED_TIME_KEY, m_createdTime);
        insert(SchemaDefines202.DIT_TRUSTEE_MANAGER$MODIFIED_TIME_KEY, m_modifiedTime);
        insert(SchemaDefines202.DIT_TRUSTEE_MANAGER$MANAGER_TRUSTEE_RSID_KEY,
                      m_managerTrusteeRSID);
        insert(SchemaDefines202.DIT_TRUSTEE_MANAGER$MANAGED_TRUSTEE_RSID_KEY,
                      m_managedTrusteeRSID);
    }

    public int getSID() {
        return m_SID.getData();
    }

    public IntProperty getSIDProperty() {
        return m_SID;
    }

    public void setSID(int SID_) {
        m_SID.setData(SID_);
    }

    public void setSID(IntProperty SID_) {
        m_SID.copy(SID_);
    }

    public void setSIDNull() {
        m_SID.setNull();
    }

    public boolean isSIDNull() {
        return m_SID.isNull();
    }

    /**
     * Returns the Date as TimeProperty hands it out; test isCreatedTimeNull first when an unset
     * time must differ from a stored one.
     */
    public Date getCreatedTime() {
        return m_createdTime.getData();
    }

    /**
     * Gives out the live field, so edits through it change this record directly.
     */
    public TimeProperty getCreatedTimeProperty() {
        return m_createdTime;
    }

    public void setCreatedTime(Date createdTime_) {
        m_createdTime.setData(createdTime_);
    }

    public void setCreatedTime(TimeProperty createdTime_) {
        // Copies into the existing TimeProperty rather than replacing it, keeping the object that
        // initialize registered.
        m_createdTime.copy(createdTime_);
    }

    public void setCreatedTimeNull() {
        m_createdTime.setNull();
    }

    public boolean isCreatedTimeNull() {
        return m_createdTime.isNull();
    }

    public Date getModifiedTime() {
        return m_modifiedTime.getData();
    }

    public TimeProperty getModifiedTimeProperty() {
        return m_modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime_) {
        m_modifiedTime.setData(modifiedTime_);
    }

    public void setModifiedTime(TimeProperty modifiedTime_) {
        m_modifiedTime.copy(modifiedTime_);
    }

    public void setModifiedTimeNull() {
        m_modifiedTime.setNull();
    }

    public boolean isModifiedTimeNull() {
        return m_modifiedTime.isNull();
    }

    public int getManagerTrusteeRSID() {
        // Both RSIDs are plain ints, so the compiler cannot catch a manager value passed where a
        // managed value is meant.
        return m_managerTrusteeRSID.getData();
    }

    public IntProperty getManagerTrusteeRSIDProperty() {
        return m_managerTrusteeRSID;
    }

    public void setManagerTrusteeRSID(int managerTrusteeRSID_) {
        m_managerTrusteeRSID.setData(managerTrusteeRSID_);
    }

    public void setManagerTrusteeRSID(IntProperty managerTrusteeRSID_) {
        m_managerTrusteeRSID.copy(managerTrusteeRSID_);
    }

    public void setManagerTrusteeRSIDNull() {
        m_managerTrusteeRSID.setNull();
    }

    public boolean isManagerTrusteeRSIDNull() {
        return m_managerTrusteeRSID.isNull();
    }

    public int getManagedTrusteeRSID() {
        return m_managedTrusteeRSID.getData();
    }

    public IntProperty getManagedTrusteeRSIDProperty() {
        return m_managedTrusteeRSID;
    }

    public void setManagedTrusteeRSID(int managedTrusteeRSID_) {
        m_managedTrusteeRSID.setData(managedTrusteeRSID_);
    }

    public void setManagedTrusteeRSID(IntProperty managedTrusteeRSID_) {
        m_managedTrusteeRSID.copy(managedTrusteeRSID_);
    }

    public void setManagedTrusteeRSIDNull() {
        m_managedTrusteeRSID.setNull();
    }

    public boolean isManagedTrusteeRSIDNull() {
        return m_managedTrusteeRSID.isNull();
    }

    /**
     * Writes a header and then one tab-separated line per field; the times print with the Date's
     * own toString, and null fields are printed through getData like any other.
     */
    public void oldDiagnostic(PrintStream stream_) {
        stream_.println("DITTrusteeManager:");
        stream_.println("m_SID\t" + m_SID.getData());
        stream_.println("m_createdTime\t" + m_createdTime.getData());
        stream_.println("m_modifiedTime\t" + m_modifiedTime.getData());
        stream_.println("m_managerTrusteeRSID\t" +
                        m_managerTrusteeRSID.getData());
        stream_.println("m_managedTrusteeRSID\t" +
                        m_managedTrusteeRSID.getData());
    }

    public static String getPropertyValue(Object o_, Field f_) throws
            IllegalAccessException {

        // Reflection read of field f_ on o_, cast to Property; an inaccessible field gives
        // IllegalAccessException and a non-Property value gives ClassCastException. The method
        // uses no state of this class.
        return Property.stringValueOf( (Property) f_.get(o_));
    }

    private IntProperty m_SID = new IntProperty();
    private TimeProperty m_createdTime = new TimeProperty();
    private TimeProperty m_modifiedTime = new TimeProperty();
    private IntProperty m_managerTrusteeRSID = new IntProperty();
    private IntProperty m_managedTrusteeRSID = new IntProperty();
}
