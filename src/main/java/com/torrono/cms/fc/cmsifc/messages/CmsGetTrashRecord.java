/*
 * Defines the request for one trash record: a trash record SID and a column list go in, and one
 * TMGTrashRecord comes back. Both constructors register the same two argument keys in m_Argument
 * and the same result key in m_Result, so every getter finds an entry of the type it casts to,
 * however the message was built. The library name and workspace SID go to the CmsMessage
 * constructor rather than into m_Argument, so neither has a getter here. The handler reads the
 * arguments and stores its answer through setResTrashRecord, after which getResTrashRecord returns
 * it.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**   
 *CmsGetTrashRecord 
 */
public class CmsGetTrashRecord extends CmsMessage implements CmsGetTrashRecordIF {

    /**
     * constructor 
     */
    public CmsGetTrashRecord() {
        // The no-argument form fills each slot with an empty property of the type its getter
        // expects.
        super(cidCmsGetTrashRecord, true, 0, intMessageVersion);

        setName("CmsGetTrashRecord");

        // Argument Properties
        m_Argument.insert(ArgTrashRecordSID, new IntProperty());
        m_Argument.insert(ArgColumns, new ListProperty());

        // Result Properties
        m_Result.insert(ResTrashRecord, new TMGTrashRecord());
    }

    public CmsGetTrashRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgTrashRecordSID_, ListProperty ArgColumns_) {
        // The workspace SID is wrapped in an IntProperty and handed to the base class, not stored
        // as an argument of this message.
        super(cidCmsGetTrashRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0,
            intMessageVersion);

        setName("CmsGetTrashRecord");

        // Argument Properties
        m_Argument.insert(ArgTrashRecordSID, new IntProperty(ArgTrashRecordSID_));
        m_Argument.insert(ArgColumns, ArgColumns_);

        // Result Properties
        m_Result.insert(ResTrashRecord, new TMGTrashRecord());
    }

    @Override
    public int getArgTrashRecordSID()
    {
        return ((IntProperty)m_Argument.get(ArgTrashRecordSID)).getData();
    }

    @Override
    public ListProperty getArgColumns()
    {
        return (ListProperty)m_Argument.get(ArgColumns);
    }

    @Override
    public TMGTrashRecord getResTrashRecord()
    {
        return (TMGTrashRecord)m_Result.get(ResTrashRecord);
    }

    @Override
    public void setResTrashRecord(TMGTrashRecord ResTrashRecord_)
    {
        // Drops the empty record built by the constructor first, so the insert stores the caller's
        // record under the same key.
        m_Result.remove(ResTrashRecord);
        m_Result.insert(ResTrashRecord, ResTrashRecord_);
    }

    /**
     * Keys index the shared Property.CLong table; arguments use low indexes and the result uses
     * 1000.
     */
    protected static final Long ArgTrashRecordSID = Property.CLong[0];
    protected static final Long ArgColumns = Property.CLong[1];
    protected static final Long ResTrashRecord = Property.CLong[1000];
    protected static final int intMessageVersion = 1;
}
