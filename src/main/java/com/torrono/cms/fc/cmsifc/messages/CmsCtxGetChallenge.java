/*
 * Defines a message that sends a trustee's domain, user id, a user-required flag and a desired
 * protocol version, and holds a CipherKey challenge as its single result. Both constructors pass
 * false as the base flag where the search messages pass true, fill four argument slots keyed 0 to
 * 3 and one result slot keyed 1000; the getters cast those slots and unwrap their data.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.CipherKeyProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsCtxGetChallenge extends CmsMessage implements CmsCtxGetChallengeIF {

    public CmsCtxGetChallenge () {
        super (cidCmsCtxGetChallenge, false, 0, intMessageVersion);
        setName ("CmsCtxGetChallenge");

        m_Argument.insert (ArgTrusteeDomain, new CiStringProperty());
        m_Argument.insert (ArgTrusteeUID, new CiStringProperty());
        m_Argument.insert (ArgisUserRequired, new BooleanProperty());
        m_Argument.insert (ArgDesiredProtocolVersion, new CiStringProperty());
        m_Result.insert (ResChallenge, new CipherKeyProperty());
    }

    /**
     * Each CiString argument is wrapped in a new CiStringProperty and the boolean in a
     * BooleanProperty, while the challenge result slot starts as an empty CipherKeyProperty.
     */
    public CmsCtxGetChallenge (CiString ArgLibraryName_, CiString ArgTrusteeDomain_, CiString ArgTrusteeUID_, 
        boolean ArgisUserRequired_, CiString ArgDesiredProtocolVersion_) {
        super (cidCmsCtxGetChallenge, ArgLibraryName_, null, false, 0, intMessageVersion);
        setName ("CmsCtxGetChallenge");

        m_Argument.insert (ArgTrusteeDomain, new CiStringProperty (ArgTrusteeDomain_));
        m_Argument.insert (ArgTrusteeUID, new CiStringProperty (ArgTrusteeUID_));
        m_Argument.insert (ArgisUserRequired, new BooleanProperty (ArgisUserRequired_));
        m_Argument.insert (ArgDesiredProtocolVersion, new CiStringProperty (ArgDesiredProtocolVersion_));
        m_Result.insert (ResChallenge, new CipherKeyProperty());
    }

    public CiString getArgTrusteeDomain () {
        return ((CiStringProperty)m_Argument.get (ArgTrusteeDomain)).getData ();
    }

    public CiString getArgTrusteeUID () {
        return ((CiStringProperty)m_Argument.get (ArgTrusteeUID)).getData ();
    }

    public boolean getArgisUserRequired () {
        return ((BooleanProperty)m_Argument.get (ArgisUserRequired)).getData ();
    }

    public CiString getArgDesiredProtocolVersion () {
        return ((CiStringProperty)m_Argument.get (ArgDesiredProtocolVersion)).getData ();
    }

    /**
     * The cast to CipherKeyProperty holds only while the slot contains that type, which both
     * constructors and setResChallenge keep true.
     */
    public CipherKey getResChallenge() {
        return ((CipherKeyProperty)m_Result.get (ResChallenge)).getData ();
    }

    public void setResChallenge (CipherKey ResChallenge_) {
        m_Result.put (
            ResChallenge, new CipherKeyProperty (ResChallenge_));
    }

    /** CmsCtxGetChallenge address range: */
    protected static final Long ArgTrusteeDomain = Property.CLong[0];
    protected static final Long ArgTrusteeUID = Property.CLong[1];
    protected static final Long ArgisUserRequired = Property.CLong[2];
    protected static final Long ArgDesiredProtocolVersion = Property.CLong[3];
    /**
     * Result keys start at 1000, leaving argument keys 0 to 3 apart from them.
     */
    protected static final Long ResChallenge = Property.CLong[1000];
    /**
     * Sent to the base constructor as the version of this message.
     */
    protected static final int intMessageVersion = 1;
}
