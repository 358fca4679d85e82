/*
 * Builds a message carrying a policy SID and a delta map as arguments, with a field error list as
 * its one result. Each constructor inserts the same three keys. The full constructor also hands
 * the library name and a workspace SID, wrapped in an IntProperty, to CmsMessage. The argument
 * keys are entries 2 and 3 of Property.CLong, and the result key is entry 1000.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateSecurityPolicy extends CmsMessage implements
        CmsUpdateSecurityPolicyIF {

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Constructors /////////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    /**
     * @label Constructor
     */
    public CmsUpdateSecurityPolicy() {
        super(cidCmsUpdateSecurityPolicy, true, 0, intMessageVersion);

        setName("CmsUpdateSecurityPolicy");

        m_Argument.insert(ArgPolicySID, new IntProperty());
        m_Argument.insert(ArgDelta, new MapProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    public CmsUpdateSecurityPolicy(CiString ArgLibraryName_,
            int ArgWorkspaceSID_, int ArgPolicySID_, MapProperty ArgDelta_) {

        // The workspace SID is wrapped in an IntProperty for the superclass; CmsUpdateRecords
        // passes null in this place.
        super(cidCmsUpdateSecurityPolicy, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0,
                intMessageVersion);

        setName("CmsUpdateSecurityPolicy");

        m_Argument.insert(ArgPolicySID, new IntProperty(ArgPolicySID_));
        // The caller's delta map is inserted as passed, not wrapped or rebuilt.
        m_Argument.insert(ArgDelta, ArgDelta_);
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Accessor methods /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    public int getArgPolicySID() {
        // Unwraps the policy SID from its IntProperty. After the default constructor, this is the
        // data of a new IntProperty().
        return ((IntProperty) m_Argument.get(ArgPolicySID)).getData();
    }

    public MapProperty getArgDelta() {
        return (MapProperty) m_Argument.get(ArgDelta);
    }

    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        // Drops the entry made by the constructor, then inserts the caller's list under the same
        // key.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Properties Names /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    protected static final Long ArgPolicySID = Property.CLong[2];

    /**
     * With ArgPolicySID at index 2, the argument keys here start at 2, while CmsUpdateRecords and
     * CmsUpdateTrashRecord start at 0.
     */
    protected static final Long ArgDelta = Property.CLong[3];

    /**
     * The single result key takes index 1000, the index the other messages here use for their
     * first result.
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];

    protected static final int intMessageVersion = 1;

}
