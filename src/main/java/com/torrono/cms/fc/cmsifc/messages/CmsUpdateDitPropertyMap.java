/*
 * Holds an update request keyed by an int alias-map-entry SID with a MapProperty record delta as
 * arguments, and a field-error list as its one result. Its layout matches the alias and DIT realm
 * updates: argument indices 0 and 1, result index 1000, a null workspace, and version 1. Both
 * constructors seed the result with a new ListProperty so that getResFieldErrorList has a list to
 * return.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateDitPropertyMap extends CmsMessage implements CmsUpdateDitPropertyMapIF
{

    /**
     * Fills the SID and delta slots with default properties of the types their getters cast to,
     * and seeds the result list.
     */
    public CmsUpdateDitPropertyMap()
    {
        super(cidCmsUpdateDitPropertyMap, true, 0, intMessageVersion);
        setName( "CmsUpdateDitPropertyMap" );
        m_Argument.insert( ArgAliasMapEntrySID, new IntProperty());
        m_Argument.insert( ArgRecordDelta, new MapProperty());
        m_Result.insert( ResFieldErrorList, new ListProperty());
    }

    /**
     * Wraps the SID in a new IntProperty and stores the delta map as passed. The library name is
     * the only context sent to CmsMessage.
     */
    public CmsUpdateDitPropertyMap(CiString ArgLibraryName_, int ArgAliasMapEntrySID_, MapProperty ArgRecordDelta_)
    {
        super(cidCmsUpdateDitPropertyMap, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName( "CmsUpdateDitPropertyMap" );
        m_Argument.insert( ArgAliasMapEntrySID, new IntProperty( ArgAliasMapEntrySID_ ) );
        m_Argument.insert( ArgRecordDelta, ArgRecordDelta_);
        m_Result.insert( ResFieldErrorList, new ListProperty());
    }

    public int getArgAliasMapEntrySID()
    {
        return ((IntProperty)m_Argument.get( ArgAliasMapEntrySID )).getData();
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
     * Removes whatever list is held, seeded or set earlier, before inserting the replacement.
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_)
    {
        m_Result.remove( ResFieldErrorList );
        m_Result.insert( ResFieldErrorList, ResFieldErrorList_);
    }

    /**
     * The argument slots start at index 0, and the result slot sits at 1000.
     */
    protected static final Long ArgAliasMapEntrySID = Property.CLong[0];
    protected static final Long ArgRecordDelta = Property.CLong[1];
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    protected static final int intMessageVersion = 1;
}
