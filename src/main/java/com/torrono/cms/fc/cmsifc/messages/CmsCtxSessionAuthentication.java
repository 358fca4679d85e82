/*
 * Defines a message carrying a session authentication request: a trusted-logon flag, a CipherKey
 * response, trustee domain and user id, a system-user flag and a logon flag, with a DITTrustee and
 * an administrator flag as results. Both constructors pass false and version 1 to the CmsMessage
 * base, then fill six argument slots keyed 0 to 5 and two result slots keyed 1000 and 1001. Scalar
 * getters cast and unwrap their slots; the trustee accessors handle the DITTrustee object
 * directly.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.CipherKeyProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsCtxSessionAuthentication extends CmsMessage implements CmsCtxSessionAuthenticationIF {

    /**
     * Starts every slot blank, including a new DITTrustee in the result map, so the result getters
     * can cast before any result is set.
     */
    public CmsCtxSessionAuthentication () {
        super (cidCmsCtxSessionAuthentication, false, 0, intMessageVersion);
        setName ("CmsCtxSessionAuthentication");

        m_Argument.insert (ArgTrustedLogon, new BooleanProperty());
        m_Argument.insert (ArgResponse, new CipherKeyProperty());
        m_Argument.insert (ArgTrusteeDomain, new CiStringProperty());
        m_Argument.insert (ArgTrusteeUID, new CiStringProperty());
        m_Argument.insert (ArgIsSystemUser, new BooleanProperty());
        m_Argument.insert (ArgDoLogon, new BooleanProperty());
        m_Result.insert (ResTrustee, new DITTrustee());
        m_Result.insert (ResIsCtxAdmin, new BooleanProperty());
    }

    /**
     * Each argument, the CipherKey response included, is wrapped in a new property; the result
     * slots start with a fresh DITTrustee and an unset flag.
     */
    public CmsCtxSessionAuthentication (CiString ArgLibraryName_, boolean ArgTrustedLogon_, CipherKey ArgResponse_, 
        CiString ArgTrusteeDomain_, CiString ArgTrusteeUID_, boolean ArgIsSystemUser_, boolean ArgDoLogon_) {
        super (cidCmsCtxSessionAuthentication, ArgLibraryName_, null, false, 0, intMessageVersion);
        setName ("CmsCtxSessionAuthentication");

        m_Argument.insert (ArgTrustedLogon, new BooleanProperty (ArgTrustedLogon_));
        m_Argument.insert (ArgResponse, new CipherKeyProperty (ArgResponse_));
        m_Argument.insert (ArgTrusteeDomain, new CiStringProperty (ArgTrusteeDomain_));
        m_Argument.insert (ArgTrusteeUID, new CiStringProperty (ArgTrusteeUID_));
        m_Argument.insert (ArgIsSystemUser, new BooleanProperty (ArgIsSystemUser_));
        m_Argument.insert (ArgDoLogon, new BooleanProperty (ArgDoLogon_));
        m_Result.insert (ResTrustee, new DITTrustee());
        m_Result.insert (ResIsCtxAdmin, new BooleanProperty());
    }

    public boolean getArgTrustedLogon () {
        return ((BooleanProperty)m_Argument.get (ArgTrustedLogon)).getData ();
    }

    public CipherKey getArgResponse () {
        return ((CipherKeyProperty)m_Argument.get (ArgResponse)).getData ();
    }

    public CiString getArgTrusteeDomain () {
        return ((CiStringProperty)m_Argument.get (ArgTrusteeDomain)).getData ();
    }

    public CiString getArgTrusteeUID () {
        return ((CiStringProperty)m_Argument.get (ArgTrusteeUID)).getData ();
    }

    public boolean getArgIsSystemUser () {
        return ((BooleanProperty)m_Argument.get (ArgIsSystemUser)).getData ();
    }

    public boolean getArgDoLogon () {
        return ((BooleanProperty)m_Argument.get (ArgDoLogon)).getData ();
    }

    /**
     * No unwrapping here: the DITTrustee is itself the slot value, so the cast is straight to the
     * trustee type.
     */
    public DITTrustee getResTrustee() {
        return (DITTrustee)m_Result.get (ResTrustee);
    }

    /**
     * Drops the current trustee entry before inserting the given one, unlike setResIsCtxAdmin,
     * which overwrites its slot with put.
     */
    public void setResTrustee(DITTrustee ResTrustee_) {
        m_Result.remove (ResTrustee);
        m_Result.insert (ResTrustee, ResTrustee_);
    }

    public boolean getResIsCtxAdmin() {
        return ((BooleanProperty)m_Result.get (ResIsCtxAdmin)).getData();
    }

    public void setResIsCtxAdmin(boolean ResIsCtxAdmin_) {
        m_Result.put (ResIsCtxAdmin, new BooleanProperty (ResIsCtxAdmin_));
    }

    /** CmsCtxSessionAuthentication address range: */
    protected static final Long ArgTrustedLogon = Property.CLong[0];
    protected static final Long ArgResponse = Property.CLong[1];
    protected static final Long ArgTrusteeDomain = Property.CLong[2];
    protected static final Long ArgTrusteeUID = Property.CLong[3];
    protected static final Long ArgIsSystemUser = Property.CLong[4];
    protected static final Long ArgDoLogon = Property.CLong[5];
    /**
     * Result keys start at index 1000, separate from argument keys 0 to 5.
     */
    protected static final Long ResTrustee = Property.CLong[1000];
    protected static final Long ResIsCtxAdmin = Property.CLong[1001];
    /**
     * Passed as the message version by both constructors.
     */
    protected static final int intMessageVersion = 1;
}
