/*
 * Builds a message that carries a trustee SID, a record delta map and a boolean update-master
 * flag, and returns a list of field errors. Its full constructor gives CmsMessage the library name
 * but null for the workspace slot. It then wraps the SID and the flag in IntProperty and
 * BooleanProperty, and inserts the delta map as passed. The getters unwrap these by casting the
 * stored entries, and only the error list has a setter.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateTrustee extends CmsMessage implements CmsUpdateTrusteeIF {

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Constructors /////////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    /**
     * @label Constructor
     */
    public CmsUpdateTrustee() {
        super(cidCmsUpdateTrustee, true, 0, intMessageVersion);

        setName("CmsUpdateTrustee");

        m_Argument.insert(ArgTrusteeSID, new IntProperty());
        m_Argument.insert(ArgRecordDelta, new MapProperty());
        // This is the only BooleanProperty argument among these messages. After the default
        // constructor, getArgUpdateMaster returns what a new BooleanProperty holds.
        m_Argument.insert(ArgUpdateMaster, new BooleanProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());

    }

    public CmsUpdateTrustee(CiString ArgLibraryName_, int ArgTrusteeSID_,
            MapProperty ArgRecordDelta_, boolean ArgUpdateMaster_) {

        // No workspace SID is taken, so null goes where CmsUpdateTrashRecord passes an
        // IntProperty.
        super(cidCmsUpdateTrustee, ArgLibraryName_, null, true, 0, intMessageVersion);

        setName("CmsUpdateTrustee");

        m_Argument.insert(ArgTrusteeSID, new IntProperty(ArgTrusteeSID_));
        m_Argument.insert(ArgRecordDelta, ArgRecordDelta_);
        // The flag is stored in a BooleanProperty; getArgUpdateMaster casts the entry back and
        // returns its data.
        m_Argument.insert(ArgUpdateMaster, new BooleanProperty(
                ArgUpdateMaster_));
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Accessor methods /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    public int getArgTrusteeSID() {
        return ((IntProperty) m_Argument.get(ArgTrusteeSID)).getData();
    }

    public MapProperty getArgRecordDelta() {
        // Returns the entry under ArgRecordDelta cast to MapProperty, which is the caller's map
        // after the full constructor.
        return (MapProperty) m_Argument.get(ArgRecordDelta);
    }

    public boolean getArgUpdateMaster() {
        return ((BooleanProperty) m_Argument.get(ArgUpdateMaster)).getData();
    }

    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        // Removes the constructor's entry before inserting the caller's list, the same pattern as
        // in the other messages here.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Properties Names /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    protected static final Long ArgTrusteeSID = Property.CLong[2];

    protected static final Long ArgRecordDelta = Property.CLong[3];

    /**
     * Argument keys run from index 2 to 4 of Property.CLong; this class's own keys do not use
     * indices 0 and 1.
     */
    protected static final Long ArgUpdateMaster = Property.CLong[4];

    /**
     * The result key index 1000 is in m_Result, apart from the argument indices.
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];

    protected static final int intMessageVersion = 1;

}
