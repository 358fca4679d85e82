/*
 * Declares the shared contract of access and denial entries: three integer fields (security policy
 * RSID, trustee RSID, access level), each with a plain getter, a property getter, setters from an
 * int or from another property, and null set and test methods, so code can handle either entry
 * type through this base.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;

public abstract class ACLAssignment extends MapProperty {

    public abstract int getSecurityPolicyRSID();
    public abstract IntProperty getSecurityPolicyRSIDProperty();
    public abstract void setSecurityPolicyRSID(int securityPolicyRSID_);
    public abstract void setSecurityPolicyRSID(IntProperty securityPolicyRSID_);
    public abstract void setSecurityPolicyRSIDNull();
    public abstract boolean isSecurityPolicyRSIDNull();

    public abstract int getTrusteeRSID();
    public abstract IntProperty getTrusteeRSIDProperty();
    public abstract void setTrusteeRSID(int trusteeRSID_);
    public abstract void setTrusteeRSID(IntProperty trusteeRSID_);
    public abstract void setTrusteeRSIDNull();
    public abstract boolean isTrusteeRSIDNull();

    public abstract int getAccessLevel();
    public abstract IntProperty getAccessLevelProperty();
    public abstract void setAccessLevel(int accessLevel_);
    public abstract void setAccessLevel(IntProperty accessLevel_);
    public abstract void setAccessLevelNull();
    public abstract boolean isAccessLevelNull();
}
