package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;

/**
 * Ends the server session.
 */
public class CmsLogoff extends CmsMessage implements CmsLogoffIF
{
    /**
     * Constructs a default instance of message <mLogoff>.
     * The arguments are not assigned values except for those specified
     * by default.
     */
    public CmsLogoff()
    {
        // No arguments or results are inserted; only the base fields set here make up the message.
        super(cidCmsLogoff, true, 0, intMessageVersion);
        setName("CmsLogoff");
    }

    /**
     * Constructs an instance of message <mLogoff>.
     * All the parameters required by the server are provided in this
     * constructor.
     * 
     * @param ArgLibraryName_			- The library's name for which this message was issued.
     */
    public CmsLogoff(CiString ArgLibraryName_)
    {
        // Only the library name is supplied; the workspace slot is null.
        super(cidCmsLogoff, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsLogoff");
    }

    protected static final int intMessageVersion = 1;
}
