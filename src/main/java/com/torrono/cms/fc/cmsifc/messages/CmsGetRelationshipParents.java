/*
 * Carries one request for the parent records linked to a given child record through a relationship
 * type, with a list of field SIDs and row skip and return counts. Both constructors put one
 * property under each argument key, indices 0 to 4, in m_Argument and under result keys 1000 and
 * 1001 in m_Result, so each getter finds the type it casts to. The getters read those entries, and
 * the two setters replace the results, an overflow flag and a record list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetRelationshipParents extends CmsMessage implements
    CmsGetRelationshipParentsIF
{
    /**
     * Passed as the last argument of both super calls below.
     */
    protected static final int intMessageVersion = 1;

    /**
     * Argument keys use Property.CLong indices 0 to 4; constructors and getters share these
     * constants, so a key changed here changes both where a value is stored and where it is read.
     */
    protected static final Long ArgRelationshipTypeSID = Property.CLong[0];

    protected static final Long ArgChildRecordSID = Property.CLong[1];

    protected static final Long ArgFieldSIDs = Property.CLong[2];

    protected static final Long ArgRowsToSkip = Property.CLong[3];

    protected static final Long ArgRowsToReturn = Property.CLong[4];

    /**
     * Result keys sit at 1000 and 1001 in m_Result, separate from the argument keys.
     */
    protected static final Long ResOverflow = Property.CLong[1000];

    protected static final Long ResRecordList = Property.CLong[1001];

    /**
     * Builds a message without a library name or workspace SID, with a default-constructed
     * property under every key so no getter meets a missing entry.
     */
    public CmsGetRelationshipParents()
    {
        super(cidCmsGetRelationshipParents, true, 0,
                intMessageVersion);
        setName("CmsGetRelationshipParents");
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
        m_Argument.insert(ArgChildRecordSID, new IntProperty());
        m_Argument.insert(ArgFieldSIDs, new ListProperty());
        m_Argument.insert(ArgRowsToSkip, new IntProperty());
        m_Argument.insert(ArgRowsToReturn, new IntProperty());
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
    }

    public CmsGetRelationshipParents(CiString ArgLibraryName_,
            int ArgWorkspaceSID_, long ArgRelationshipTypeSID_,
            int ArgChildRecordSID_, ListProperty ArgFieldSIDs_,
            int ArgRowsToSkip_, int ArgRowsToReturn_)
    {
        // The workspace SID is wrapped in a new IntProperty for CmsMessage, and the library name
        // is passed on unchanged.
        super(cidCmsGetRelationshipParents, ArgLibraryName_,
                new IntProperty(ArgWorkspaceSID_), true, 0,
                intMessageVersion);
        setName("CmsGetRelationshipParents");
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(
                ArgRelationshipTypeSID_));
        m_Argument.insert(ArgChildRecordSID, new IntProperty(
                ArgChildRecordSID_));
        // The field SID list goes to insert as passed, while the SIDs and row counts around it are
        // each wrapped in a fresh property.
        m_Argument.insert(ArgFieldSIDs, ArgFieldSIDs_);
        m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
        m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
        // Results start as default-constructed properties regardless of the arguments.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
    }

    /**
     * The override of getArgRelationshipTypeSID method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParentsIF#getArgRelationshipTypeSID()
     */
    public long getArgRelationshipTypeSID()
    {
        // Unchecked cast: the entry must be a LongProperty, as both constructors store, or a
        // ClassCastException follows.
        return ((LongProperty) m_Argument.get(ArgRelationshipTypeSID)).getData();
    }

    /**
     * The override of getArgChildRecordSID method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParentsIF#getArgChildRecordSID()
     */
    public int getArgChildRecordSID()
    {
        return ((IntProperty) m_Argument.get(ArgChildRecordSID)).getData();
    }

    /**
     * The override of getArgFieldSIDs method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParentsIF#getArgFieldSIDs()
     */
    public ListProperty getArgFieldSIDs()
    {
        return (ListProperty) m_Argument.get(ArgFieldSIDs);
    }

    /**
     * The override of getArgRowsToSkip method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParentsIF#getArgRowsToSkip()
     */
    public int getArgRowsToSkip()
    {
        // Row counts come back as plain ints with no range check here, so negative values pass
        // through.
        return ((IntProperty) m_Argument.get(ArgRowsToSkip)).getData();
    }

    /**
     * The override of getArgRowsToReturn method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParentsIF#getArgRowsToReturn()
     */
    public int getArgRowsToReturn()
    {
        return ((IntProperty) m_Argument.get(ArgRowsToReturn)).getData();
    }

    /**
     * The override of getResOverflow method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParentsIF#getResOverflow()
     */
    public boolean getResOverflow()
    {
        return ((BooleanProperty) m_Result.get(ResOverflow)).getData();
    }

    /**
     * The override of setResOverflow method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParentsIF#setResOverflow(boolean)
     */
    public void setResOverflow(boolean ResOverflow_)
    {
        // Replaces the overflow entry through put with a new BooleanProperty rather than changing
        // the one already stored.
        m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
    }

    /**
     * The override of getResRecordList method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParentsIF#getResRecordList()
     */
    public ListProperty getResRecordList()
    {
        return (ListProperty) m_Result.get(ResRecordList);
    }

    /**
     * The override of setResRecordList method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParentsIF#setResRecordList(com.torrono.cms.fc.properties.ListProperty)
     */
    public void setResRecordList(ListProperty ResRecordList_)
    {
        // Removes the current list and then inserts the new one under the same key, unlike
        // setResOverflow, which uses put; getResRecordList then returns the ListProperty stored
        // here.
        m_Result.remove(ResRecordList);
        m_Result.insert(ResRecordList, ResRecordList_);
    }
}
