/*
 * Builds a message whose arguments are a trash record SID and a delta map, and whose one result is
 * a field error list. The full constructor passes the library name and the workspace SID, as an
 * IntProperty, to CmsMessage, then inserts the two arguments. The default constructor inserts
 * freshly built properties under the same keys. The getters cast the stored entries back to their
 * property types, and setResFieldErrorList swaps in the caller's list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateTrashRecord extends CmsMessage implements
        CmsUpdateTrashRecordIF {

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Constructors /////////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    /**
     * @label Constructor
     */
    public CmsUpdateTrashRecord() {
        super(cidCmsUpdateTrashRecord, true, 0, intMessageVersion);

        setName("CmsUpdateTrashRecord");

        m_Argument.insert(ArgTrashRecordSID, new IntProperty());
        m_Argument.insert(ArgDelta, new MapProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    public CmsUpdateTrashRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_,
            int ArgTrashRecordSID_, MapProperty ArgDelta_) {

        // Has the same superclass call shape as CmsUpdateSecurityPolicy and differs only in the
        // message id.
        super(cidCmsUpdateTrashRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true,
                0, intMessageVersion);

        setName("CmsUpdateTrashRecord");

        // The int SID is wrapped in an IntProperty, which getArgTrashRecordSID unwraps with
        // getData.
        m_Argument.insert(ArgTrashRecordSID,
                new IntProperty(ArgTrashRecordSID_));
        // The delta map is inserted as the caller passed it.
        m_Argument.insert(ArgDelta, ArgDelta_);
        // The error list is created here so that getResFieldErrorList has an entry before any
        // setter call.
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Accessor methods /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    public int getArgTrashRecordSID() {
        return ((IntProperty) m_Argument.get(ArgTrashRecordSID)).getData();
    }

    public MapProperty getArgDelta() {
        return (MapProperty) m_Argument.get(ArgDelta);
    }

    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        // Removes the constructor's list, then inserts the caller's list under the same key.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Properties Names /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    protected static final Long ArgTrashRecordSID = Property.CLong[0];

    /**
     * Argument keys here take indices 0 and 1 of Property.CLong, while CmsUpdateSecurityPolicy
     * puts its delta at index 3.
     */
    protected static final Long ArgDelta = Property.CLong[1];

    /**
     * The result lives in m_Result, so index 1000 cannot clash with the argument keys.
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];

    protected static final int intMessageVersion = 1;

}
