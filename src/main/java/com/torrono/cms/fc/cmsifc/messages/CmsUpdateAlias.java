/*
 * Holds an update-alias request: an int alias SID and a MapProperty record delta as arguments,
 * plus a field-error list as its one result entry. Both constructors seed the result map with a
 * new ListProperty. As a result, getResFieldErrorList returns that seeded list until
 * setResFieldErrorList replaces it. The library name is the only context passed to CmsMessage, and
 * the workspace is null.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateAlias extends CmsMessage implements CmsUpdateAliasIF
{

    public CmsUpdateAlias()
    {
        super(cidCmsUpdateAlias, true, 0, intMessageVersion);
        setName( "CmsUpdateAlias" );
        m_Argument.insert( ArgAliasSID, new IntProperty());
        m_Argument.insert( ArgRecordDelta, new MapProperty());
        m_Result.insert( ResFieldErrorList, new ListProperty());
    }

    /**
     * The alias SID is wrapped in a new IntProperty, while the delta map is stored as the caller's
     * object. The result list is seeded here as in the no-argument constructor.
     */
    public CmsUpdateAlias(CiString ArgLibraryName_, int ArgAliasSID_, MapProperty ArgRecordDelta_)
    {
        super(cidCmsUpdateAlias, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName( "CmsUpdateAlias" );
        m_Argument.insert( ArgAliasSID, new IntProperty( ArgAliasSID_ ) );
        m_Argument.insert( ArgRecordDelta, ArgRecordDelta_);
        m_Result.insert( ResFieldErrorList, new ListProperty());
    }

    public int getArgAliasSID()
    {
        return ((IntProperty)m_Argument.get( ArgAliasSID )).getData();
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
     * Removes the current entry before inserting the new list, so the slot holds only the
     * replacement. Every field-error setter in these messages follows this same remove-then-insert
     * order.
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_)
    {
        m_Result.remove( ResFieldErrorList );
        m_Result.insert( ResFieldErrorList, ResFieldErrorList_);
    }

    protected static final Long ArgAliasSID = Property.CLong[0];
    protected static final Long ArgRecordDelta = Property.CLong[1];
    /**
     * Result keys begin at CLong index 1000, and argument keys begin at 0.
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    protected static final int intMessageVersion = 1;
}
