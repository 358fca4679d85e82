/*
 * Wraps a request with one argument, a trustee SID under key CLong[0], and one result, a
 * ListProperty under CLong[1000]. Both constructors seed these two keys; getArgTrusteeSid unwraps
 * the IntProperty, and setResPrivileges replaces the list entry.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

///
/// Message returns list of privileges for given trustee_sid for the library set.
///
public class CmsGetTrusteePrivileges extends CmsMessage implements CmsGetTrusteePrivilegesIF {
    public CmsGetTrusteePrivileges() {
        // Seeds the SID with a default IntProperty and the result with an empty list, so the casts
        // in the getters succeed before any data is set.
        super(cidCmsGetTrusteePrivileges, true, 0, intMessageVersion);
        setName("CmsGetTrusteePrivileges");
        m_Argument.insert(ArgTrusteeSid, new IntProperty());
        m_Result.insert(ResPrivileges, new ListProperty());
    }

    public CmsGetTrusteePrivileges(CiString ArgLibraryName_, int ArgTrusteeSid_) {
        super(cidCmsGetTrusteePrivileges, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsGetTrusteePrivileges");
        // For example, new CmsGetTrusteePrivileges(lib, 7) makes getArgTrusteeSid return 7.
        m_Argument.insert(ArgTrusteeSid, new IntProperty(ArgTrusteeSid_));
        m_Result.insert(ResPrivileges, new ListProperty());
    }

    //Argument
    public int getArgTrusteeSid() {
        return ((IntProperty) (m_Argument.get(ArgTrusteeSid))).getData();
    }

    //Result
    public ListProperty getResPrivileges() {
        return (ListProperty) (m_Result.get(ResPrivileges));
    }

    public void setResPrivileges(ListProperty ResPrivileges_) {
        // Remove then insert leaves the passed list as the entry under ResPrivileges.
        m_Result.remove(ResPrivileges);
        m_Result.insert(ResPrivileges, ResPrivileges_);
    }

    protected static final Long ArgTrusteeSid = Property.CLong[0];
    protected static final Long ResPrivileges = Property.CLong[1000];
    protected final static int intMessageVersion = 1;
}
