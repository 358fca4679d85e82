/*
 * Defines a message that sends a trustee's int id and a replication id and returns a DITTrustee.
 * Its constructors fill two argument slots keyed 0 and 1 and one result slot keyed 1000, passing
 * false and version 1 to the CmsMessage base.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsCtxSetUser extends CmsMessage implements CmsCtxSetUserIF {

    public CmsCtxSetUser () {
        super (cidCmsCtxSetUser, false, 0, intMessageVersion);
        setName ("CmsCtxSetUser");

        m_Argument.insert (ArgTrusteeSID, new IntProperty());
        m_Argument.insert (ArgReplicationID, new CiStringProperty());
        m_Result.insert (ResTrustee, new DITTrustee());
    }

    /**
     * The int and CiString arguments are wrapped in new properties; the trustee result starts as
     * an empty DITTrustee.
     */
    public CmsCtxSetUser (CiString ArgLibraryName_, int ArgTrusteeSID_, CiString ArgReplicationID_) {
        super (cidCmsCtxSetUser, ArgLibraryName_, null, false, 0, intMessageVersion);
        setName ("CmsCtxSetUser");

        m_Argument.insert (ArgTrusteeSID, new IntProperty (ArgTrusteeSID_));
        m_Argument.insert (ArgReplicationID, new CiStringProperty (ArgReplicationID_));
        m_Result.insert (ResTrustee, new DITTrustee());
    }

    public int getArgTrusteeSID () {
        return ((IntProperty)m_Argument.get (ArgTrusteeSID)).getData ();
    }

    public CiString getArgReplicationID () {
        return ((CiStringProperty)m_Argument.get (ArgReplicationID)).getData ();
    }

    public DITTrustee getResTrustee() {
        return (DITTrustee)m_Result.get (ResTrustee);
    }

    /**
     * Removes the existing trustee entry first, then inserts the given trustee object without
     * wrapping it.
     */
    public void setResTrustee(DITTrustee ResTrustee_) {
        m_Result.remove (ResTrustee);
        m_Result.insert (ResTrustee, ResTrustee_);
    }

    /** CmsCtxSetUser address range: */
    protected static final Long ArgTrusteeSID = Property.CLong[0];
    protected static final Long ArgReplicationID = Property.CLong[1];
    /**
     * Result key 1000 sits apart from argument keys 0 and 1.
     */
    protected static final Long ResTrustee = Property.CLong[1000];
    protected static final int intMessageVersion = 1;
}
