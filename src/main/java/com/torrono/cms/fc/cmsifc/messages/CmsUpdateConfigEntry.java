/*
 * Holds an update-config-entry request: a config-entry SID, which is a long here unlike the int
 * SIDs of the alias and realm updates, and a MapProperty record delta. A field-error list is its
 * one result entry. Both constructors seed that list with a new ListProperty, and the full
 * constructor passes a null workspace to CmsMessage.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateConfigEntry extends CmsMessage implements CmsUpdateConfigEntryIF
{

    public CmsUpdateConfigEntry()
    {
        super(cidCmsUpdateConfigEntry, true, 0, intMessageVersion);
        setName( "CmsUpdateConfigEntry" );
        m_Argument.insert( ArgConfigEntrySID, new LongProperty());
        m_Argument.insert( ArgRecordDelta, new MapProperty());
        m_Result.insert( ResFieldErrorList, new ListProperty());
    }

    /**
     * The SID is wrapped in a new LongProperty to match the cast in getArgConfigEntrySID, and the
     * delta is stored as passed.
     */
    public CmsUpdateConfigEntry(CiString ArgLibraryName_, long ArgConfigEntrySID_, MapProperty ArgRecordDelta_)
    {
        super(cidCmsUpdateConfigEntry, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName( "CmsUpdateConfigEntry" );
        m_Argument.insert( ArgConfigEntrySID, new LongProperty( ArgConfigEntrySID_ ) );
        m_Argument.insert( ArgRecordDelta, ArgRecordDelta_);
        m_Result.insert( ResFieldErrorList, new ListProperty());
    }

    public long getArgConfigEntrySID()
    {
        return ((LongProperty)m_Argument.get( ArgConfigEntrySID )).getData();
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
     * Removes the seeded or earlier list before inserting the replacement under the same key.
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_)
    {
        m_Result.remove( ResFieldErrorList );
        m_Result.insert( ResFieldErrorList, ResFieldErrorList_);
    }

    /**
     * Argument indices are 0 and 1, and the result index is 1000. Version 1 goes to super in both
     * constructors.
     */
    protected static final Long ArgConfigEntrySID = Property.CLong[0];
    protected static final Long ArgRecordDelta = Property.CLong[1];
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    protected static final int intMessageVersion = 1;
}
