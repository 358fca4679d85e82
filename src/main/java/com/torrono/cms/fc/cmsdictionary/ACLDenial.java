/*
 * Holds one denial entry with the same three integer properties as an access entry, registered
 * under the denial schema keys; accessors read and write the registered property objects directly,
 * a static reflective helper formats one field, and a diagnostic prints the values.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

public class ACLDenial extends ACLAssignment {

	/**
	 * Runs after the field initializers, so initialize() registers non-null properties.
	 */
	public ACLDenial() {
		initialize();
	}

    public int getPropertyType() {
        return ACLDenialPropertyType;
    }

	/**
	 * Keys come from the ACL_DENIAL constants, so a denial and an access entry carrying the same
	 * values are stored under their own schema keys.
	 */
	protected void initialize() {
		insert(SchemaDefines202.ACL_DENIAL$SECURITY_POLICY_RSID_KEY, m_securityPolicyRSID);
		insert(SchemaDefines202.ACL_DENIAL$TRUSTEE_RSID_KEY, m_trusteeRSID);
		insert(SchemaDefines202.ACL_DENIAL$ACCESS_LEVEL_KEY, m_accessLevel);
	}

    public int getSecurityPolicyRSID() {
        return m_securityPolicyRSID.getData();
    }

    public IntProperty getSecurityPolicyRSIDProperty() {
        return m_securityPolicyRSID;
    }

    public void setSecurityPolicyRSID(int securityPolicyRSID_) {
        m_securityPolicyRSID.setData( securityPolicyRSID_ );
    }

    /**
     * Copies the argument's state into the registered property instead of swapping the reference,
     * keeping the field the same object that initialize() registered; the trustee and level
     * overloads do likewise.
     */
    public void setSecurityPolicyRSID(IntProperty securityPolicyRSID_) {
        m_securityPolicyRSID.copy( securityPolicyRSID_ );
    }

    public void setSecurityPolicyRSIDNull() {
        m_securityPolicyRSID.setNull();
    }

    public boolean isSecurityPolicyRSIDNull() {
        return m_securityPolicyRSID.isNull();
    }

    public int getTrusteeRSID() {
        return m_trusteeRSID.getData();
    }

    public IntProperty getTrusteeRSIDProperty() {
        return m_trusteeRSID;
    }

    public void setTrusteeRSID(int trusteeRSID_) {
        m_trusteeRSID.setData( trusteeRSID_ );
    }

    public void setTrusteeRSID(IntProperty trusteeRSID_) {
        m_trusteeRSID.copy( trusteeRSID_ );
    }

    public void setTrusteeRSIDNull() {
        m_trusteeRSID.setNull();
    }

    public boolean isTrusteeRSIDNull() {
        return m_trusteeRSID.isNull();
    }

    public int getAccessLevel() {
        return m_accessLevel.getData();
    }

    public IntProperty getAccessLevelProperty() {
        return m_accessLevel;
    }

    public void setAccessLevel(int accessLevel_) {
        m_accessLevel.setData( accessLevel_ );
    }

    public void setAccessLevel(IntProperty accessLevel_) {
        m_accessLevel.copy( accessLevel_ );
    }

    public void setAccessLevelNull() {
        m_accessLevel.setNull();
    }

    public boolean isAccessLevelNull() {
        return m_accessLevel.isNull();
    }

    /**
     * Fetches field f_ from o_ by reflection and renders it with Property.stringValueOf;
     * non-Property fields raise ClassCastException and inaccessible ones IllegalAccessException.
     */
    public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException {
        return Property.stringValueOf((Property)f_.get(o_));
    }  


    /**
     * Writes a header, then a tab-separated line for each of the three fields.
     */
    public void oldDiagnostic( PrintStream s_ )
    {
        s_.println("ACLDenial:");
        s_.println("m_securityPolicyRSID" + "\t" + m_securityPolicyRSID.getData() );
        s_.println("m_trusteeRSID" + "\t" + m_trusteeRSID.getData() );
        s_.println("m_accessLevel" + "\t" + m_accessLevel.getData() );
    }
	
	private IntProperty m_securityPolicyRSID = new IntProperty();
	private IntProperty m_trusteeRSID = new IntProperty();
	private IntProperty m_accessLevel = new IntProperty();
			
}
