package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * This message deletes a trustee from the Library.
 *
 */
public class CmsDeleteTrustee extends CmsMessage
        implements CmsDeleteTrusteeIF
{
    // protected data members - constants

    /**
     * CmsDeleteTrustee arguments
     */
    protected static final Long ArgTrusteeSID     = Property.CLong[2];

    /**
     * Message version
     */
    protected static final int intMessageVersion = 1;

    // constructors

    /**
     * Empty constructor.  This is only used for filling the factory.
     */
    public CmsDeleteTrustee()
    {
        // initialize parent class
        super (cidCmsDeleteTrustee, true, 0, intMessageVersion);

        // set message name
        setName ("CmsDeleteTrustee");

        // initialize argument property list
        m_Argument.insert (ArgTrusteeSID,      new IntProperty ());
    }

    /**
     * Standard constructor with arguments.
     *
     * @param ArgLibraryName_           CiString Library name.
     * @param ArgTrusteeSID_           int Trustee SID to delete
     */
    public CmsDeleteTrustee(CiString ArgLibraryName_,
                            int ArgTrusteeSID_)
    {
        // initialize parent class
        super(cidCmsDeleteTrustee, ArgLibraryName_, null, true, 0, intMessageVersion);

        // set message name
        setName("CmsDeleteTrustee");

        // initialize argument property list
        m_Argument.insert(ArgTrusteeSID, new IntProperty(ArgTrusteeSID_));

    }

    /**
     * <b>Argument</b><br/>
     * <b>Name:</b> <b><code>ArgTrusteeSID</code></b><br/>
     * <b>Description:</b> Trustee SID to delete<br/>
     * <b>Type</b> int
     *
     * @return Trustee SID to delete
     */
    public int getArgTrusteeSID() {
        // ArgTrusteeSID, under CLong[2], is the only argument. Both constructors insert an
        // IntProperty there, and this cast relies on that. The base message gets null in place of
        // a workspace property, so this message carries no workspace SID.
        return ((IntProperty)m_Argument.get(ArgTrusteeSID)).getData();
    }
}
