package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Deletes a trustee from the system.
 */
public class CmsLogicalDeleteTrustee extends CmsMessage implements CmsLogicalDeleteTrusteeIF
{
    /**
     * Constructs a default instance of message <mLogicalDeleteTrustee>.
     * The arguments are not assigned values except for those specified
     * by default.
     */
    public CmsLogicalDeleteTrustee()
    {
        super(cidCmsLogicalDeleteTrustee, true, 0, intMessageVersion);
        setName("CmsLogicalDeleteTrustee");
        // The trustee SID is the only argument, and its key is CLong[2], not CLong[0]; keys need
        // not start at the first index.
        m_Argument.insert(ArgTrusteeSID, new IntProperty());
    }

    /**
     * Constructs an instance of message <mLogicalDeleteTrustee>.
     * All the parameters required by the server are provided in this
     * constructor.
     * 
     * @param ArgLibraryName_			- The name of the desired library.
     * @param ArgTrusteeSID_			- Unique internal ID of the desired trustee.
     */
    public CmsLogicalDeleteTrustee(CiString ArgLibraryName_, int ArgTrusteeSID_)
    {
        // Null is passed where other messages pass a workspace property, so this message gives the
        // base class no workspace SID.
        super(cidCmsLogicalDeleteTrustee, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsLogicalDeleteTrustee");
        m_Argument.insert(ArgTrusteeSID, new IntProperty(ArgTrusteeSID_));
    }

    // Argument Accessors
    //


    public int getArgTrusteeSID()
    {
        return ((IntProperty) m_Argument.get(ArgTrusteeSID)).getData();
    }


    // Argument properties
    // The following properties are used to name the arguments of the message.
    //

    /**
     * Unique internal ID of the desired trustee.
     */
    protected static final Long ArgTrusteeSID = Property.CLong[2];

    /**
     * Shared by both constructors' super calls.
     */
    protected static final int intMessageVersion = 1;
}
