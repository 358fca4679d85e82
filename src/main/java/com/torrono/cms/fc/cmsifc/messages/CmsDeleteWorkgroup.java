package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Message that deletes one workgroup, named by its SID. Its only argument is ArgWorkgroupSID under
 * CLong[0]. The base message gets null in place of a workspace property.
 */
public class CmsDeleteWorkgroup extends CmsMessage 
								implements CmsDeleteWorkgroupIF{

	// protected data members - constants

    /**
     * CmsDeleteWorkgroup arguments
     */

    protected static final Long ArgWorkgroupSID = Property.CLong[0];

    /**
     * Message version
     */

    protected static final int intMessageVersion = 1;


    // constructors

    /**
     * Empty constructor.  This is only used for filling the factory.
     */
    public CmsDeleteWorkgroup ()
    {
        // initialize parent class
        super (cidCmsDeleteWorkgroup, true, 0, intMessageVersion);

        // set message name
        setName ("CmsDeleteWorkgroup");

        // initialize argument property list
        m_Argument.insert (ArgWorkgroupSID, new IntProperty ());

    }

    /**
     * Standard constructor with arguments.
     *
     * @param ArgLibraryName_         CiString Library name.
     * @param ArgWorkgroupSID_        int Workgroup SID.
     */
    public CmsDeleteWorkgroup ( CiString ArgLibraryName_
                              , int ArgWorkgroupSID_
                         )
    {
        // initialize parent class
        super (cidCmsDeleteWorkgroup, ArgLibraryName_, null, true, 0, intMessageVersion);

        // set message name
        setName ("CmsDeleteWorkgroup");

        // initialize argument property list
        m_Argument.insert (ArgWorkgroupSID, new IntProperty (ArgWorkgroupSID_));

    }


    // public methods

    /**
     * Name: <b><code>ArgWorkgroupSID</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: The SID value of the workgroup that is to be 
     * 				deleted.
     *
     * @return int <code>The workgroup SID</code>
     */
    public int getArgWorkgroupSID(){
    	// The cast holds because both constructors insert an IntProperty under this key.
    	return ((IntProperty) m_Argument.get(ArgWorkgroupSID)).getData();
    }

	

	
}
