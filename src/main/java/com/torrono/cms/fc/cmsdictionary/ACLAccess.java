/*
 * Holds one access entry as a map of three integer properties keyed by schema constants; getters
 * and setters work on the property objects that initialize() registers. A static helper formats
 * one property field reflectively, and a diagnostic method prints all three values.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

public class ACLAccess extends ACLAssignment {

	/**
	 * Field initializers run before this body, so the three properties already exist when
	 * initialize() registers them.
	 */
	public ACLAccess() {
		initialize();
	}

	public int getPropertyType() {
		return ACLAccessPropertyType;
	}
	    
	protected void initialize()
	{
		insert(SchemaDefines202.ACL_ACCESS$SECURITY_POLICY_RSID_KEY,     m_securityPolicyRSID);
		insert(SchemaDefines202.ACL_ACCESS$TRUSTEE_RSID_KEY,    m_trusteeRSID);
		insert(SchemaDefines202.ACL_ACCESS$ACCESS_LEVEL_KEY,     m_accessLevel);	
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
     * Copies into the existing property rather than replacing the field, so the instance
     * registered in initialize() keeps holding the value; the other property-taking setters follow
     * the same rule.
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
     * Reads field f_ of o_ reflectively and formats it through Property.stringValueOf; a field
     * that is not a Property fails the cast with ClassCastException, and an inaccessible one
     * throws IllegalAccessException.
     */
    public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException {
       return Property.stringValueOf((Property)f_.get(o_));
   	}  

    /**
     * Prints a header and then one tab-separated name and value line per field, in the order
     * initialize() registers them.
     */
    public void oldDiagnostic( PrintStream s_ )
    {
        s_.println("ACLAccess:");
        s_.println("m_securityPolicyRSID" + "\t" + m_securityPolicyRSID.getData() );
        s_.println("m_trusteeRSID" + "\t" + m_trusteeRSID.getData() );
        s_.println("m_accessLevel" + "\t" + m_accessLevel.getData() );
    }

	private IntProperty m_securityPolicyRSID = new IntProperty();
	private IntProperty m_trusteeRSID = new IntProperty();
	private IntProperty m_accessLevel = new IntProperty();

}
