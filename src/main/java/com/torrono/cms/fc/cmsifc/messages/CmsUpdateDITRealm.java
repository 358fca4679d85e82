/*
 * Holds an update-DIT-realm request: an int realm SID and a MapProperty record delta as arguments,
 * plus a field-error list as the one result. Both constructors seed that result with a new
 * ListProperty. The full constructor gives CmsMessage the library name and a null workspace. The
 * getters cast each slot back to the type stored there.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateDITRealm extends CmsMessage implements CmsUpdateDITRealmIF
{

    public CmsUpdateDITRealm()
    {
        super(cidCmsUpdateDITRealm, true, 0, intMessageVersion);
        setName( "CmsUpdateDITRealm" );
        m_Argument.insert( ArgDITRealmSID, new IntProperty());
        m_Argument.insert( ArgRecordDelta, new MapProperty());
        m_Result.insert( ResFieldErrorList, new ListProperty());
    }

    /**
     * The realm SID is wrapped in a new IntProperty, and the delta map is stored as the caller's
     * object.
     */
    public CmsUpdateDITRealm(CiString ArgLibraryName_, int ArgDITRealmSID_, MapProperty ArgRecordDelta_)
    {
        super(cidCmsUpdateDITRealm, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName( "CmsUpdateDITRealm" );
        m_Argument.insert( ArgDITRealmSID, new IntProperty( ArgDITRealmSID_ ) );
        m_Argument.insert( ArgRecordDelta, ArgRecordDelta_);
        m_Result.insert( ResFieldErrorList, new ListProperty());
    }

    public int getArgDITRealmSID()
    {
        return ((IntProperty)m_Argument.get( ArgDITRealmSID )).getData();
    }

    public MapProperty getArgRecordDelta()
    {
        return (MapProperty)m_Argument.get( ArgRecordDelta );
    }

    public ListProperty getResFieldErrorList()
    {
        return (ListProperty)m_Result.get( ResFieldErrorList );
    }

    /**
     * Removes the existing list entry first, then inserts the new one, leaving one list under the
     * key.
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_)
    {
        m_Result.remove( ResFieldErrorList );
        m_Result.insert( ResFieldErrorList, ResFieldErrorList_);
    }

    /**
     * Arguments use CLong indices 0 and 1, and the result uses 1000.
     */
    protected static final Long ArgDITRealmSID = Property.CLong[0];
    protected static final Long ArgRecordDelta = Property.CLong[1];
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    protected static final int intMessageVersion = 1;
}
