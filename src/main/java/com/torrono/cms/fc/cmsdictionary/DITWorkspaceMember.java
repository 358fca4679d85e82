/*
 * Holds a workspace-membership record linking a trustee RSID to a workspace RSID, with a modified
 * time and a grant flag. Each value is a typed property field registered with the inherited map
 * under a SchemaDefines202 key, so the map and the accessors work on the same objects. Every field
 * has value get and set, property get, copy-from-property set, and null set and test.
 * oldDiagnostic prints the fields, and getPropertyValue renders a Property field found by
 * reflection.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class DITWorkspaceMember extends MapProperty {

    public int getPropertyType() {
        return DITWorkspaceMemberPropertyType;
    }

    public DITWorkspaceMember() {
        super();
        // Runs after super() and after the field initializers, so each object given to insert
        // already exists.
        initialize();
    }

    protected void initialize() {

        // Four keys, one per field, each bound to the field object itself; the private references
        // are never reassigned afterwards.
        insert(SchemaDefines202.DIT_WORKSPACE_MEMBER$TRUSTEE_RSID_KEY, m_trusteeRSID);
        insert(SchemaDefines202.DIT_WORKSPACE_MEMBER$WORKSPACE_RSID_KEY, m_workspaceRSID);
        insert(SchemaDefines202.DIT_WORKSPACE_MEMBER$MODIFIED_TIME_KEY, m_modifiedTime);
        insert(SchemaDefines202.DIT_WORKSPACE_MEMBER$IS_GRANT_KEY, m_isGrant);
    }

    public int getTrusteeRSID() {
        return m_trusteeRSID.getData();
    }

    public IntProperty getTrusteeRSIDProperty() {
        return m_trusteeRSID;
    }

    public void setTrusteeRSID(int trusteeRSID_) {
        // Trustee and workspace RSIDs are both plain ints, so the compiler will not catch one
        // passed in place of the other.
        m_trusteeRSID.setData(trusteeRSID_);
    }

    public void setTrusteeRSID(IntProperty trusteeRSID_) {
        m_trusteeRSID.copy(trusteeRSID_);
    }

    public void setTrusteeRSIDNull() {
        m_trusteeRSID.setNull();
    }

    public boolean isTrusteeRSIDNull() {
        return m_trusteeRSID.isNull();
    }

    public int getWorkspaceRSID() {
        return m_workspaceRSID.getData();
    }

    public IntProperty getWorkspaceRSIDProperty() {
        return m_workspaceRSID;
    }

    public void setWorkspaceRSID(int workspaceRSID_) {
        m_workspaceRSID.setData(workspaceRSID_);
    }

    public void setWorkspaceRSID(IntProperty workspaceRSID_) {
        m_workspaceRSID.copy(workspaceRSID_);
    }

    public void setWorkspaceRSIDNull() {
        m_workspaceRSID.setNull();
    }

    public boolean isWorkspaceRSIDNull() {
        return m_workspaceRSID.isNull();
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
        // Copies into the existing TimeProperty instead of replacing the field, keeping the
        // registered object.
        m_modifiedTime.copy(modifiedTime_);
    }

    public void setModifiedTimeNull() {
        m_modifiedTime.setNull();
    }

    public boolean isModifiedTimeNull() {
        return m_modifiedTime.isNull();
    }

    /**
     * Returns the flag from the property; check isIsGrantNull first when a nulled flag must be
     * told apart from a stored value.
     */
    public boolean getIsGrant() {
        return m_isGrant.getData();
    }

    public BooleanProperty getIsGrantProperty() {
        // Returns the live field, so edits through it change this record.
        return m_isGrant;
    }

    public void setIsGrant(boolean isGrant_) {
        m_isGrant.setData(isGrant_);
    }

    public void setIsGrant(BooleanProperty isGrant_) {
        m_isGrant.copy(isGrant_);
    }

    public void setIsGrantNull() {
        m_isGrant.setNull();
    }

    public boolean isIsGrantNull() {
        return m_isGrant.isNull();
    }

    /**
     * A header line, then tab-separated name and value lines in declaration order; getData is
     * called even for null fields.
     */
    public void oldDiagnostic(PrintStream stream_) {
        stream_.println("DITWorkspaceMember:");
        stream_.println("m_trusteeRSID\t" + m_trusteeRSID.getData());
        stream_.println("m_workspaceRSID\t" + m_workspaceRSID.getData());
        stream_.println("m_modifiedTime\t" + m_modifiedTime.getData());
        stream_.println("m_isGrant\t" + m_isGrant.getData());
    }

    public static String getPropertyValue(Object o_, Field f_) throws
            IllegalAccessException {

        // Reflection read of field f_ on o_, cast to Property; an inaccessible field throws
        // IllegalAccessException and a non-Property value throws ClassCastException.
        return Property.stringValueOf( (Property) f_.get(o_));
    }

    private IntProperty m_trusteeRSID = new IntProperty();
    private IntProperty m_workspaceRSID = new IntProperty();
    private TimeProperty m_modifiedTime = new TimeProperty();
    /**
     * Unlike the other fields, this one is built with the argument true; what that argument sets
     * is decided by BooleanProperty.
     */
    private BooleanProperty m_isGrant = new BooleanProperty(true);
}
