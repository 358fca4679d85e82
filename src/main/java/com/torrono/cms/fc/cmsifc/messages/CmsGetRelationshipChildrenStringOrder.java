/*
 * Carries one request for the children of a parent record in a relationship type, with the sort
 * order given as a list of property names plus a separate list of flags. Both constructors fill
 * the inherited argument map m_Argument and result map m_Result with one property per key, so each
 * getter finds an entry of the type it casts to. The getters only read those entries, and the two
 * setters replace the result entries, an overflow flag and a record list, without touching the
 * arguments.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsGetRelationshipChildrenStringOrder extends CmsMessage implements
    CmsGetRelationshipChildrenStringOrderIF
{
    /**
     * Passed as the last argument of both super calls, so every instance of this message is built
     * with this value.
     */
    protected static final int intMessageVersion = 1;

    /**
     * Argument keys are taken from Property.CLong at indices 0 to 9 and name each entry in
     * m_Argument; the constructors and getters share these constants, so renumbering one moves
     * where its value is both stored and read.
     */
    protected static final Long ArgRelationshipTypeSID = Property.CLong[0];

    protected static final Long ArgParentRecordSID = Property.CLong[1];

    protected static final Long ArgCondition = Property.CLong[2];

    protected static final Long ArgFieldSIDs = Property.CLong[3];

    protected static final Long ArgAllVersions = Property.CLong[4];

    protected static final Long ArgOrderPropertyNames = Property.CLong[5];

    protected static final Long ArgOrderPropertyFlags = Property.CLong[6];

    protected static final Long ArgDocumentTypeSIDs = Property.CLong[7];

    protected static final Long ArgRowsToSkip = Property.CLong[8];

    protected static final Long ArgRowsToReturn = Property.CLong[9];

    /**
     * Result keys start at index 1000 and are used only in m_Result, apart from the argument keys.
     */
    protected static final Long ResOverflow = Property.CLong[1000];

    protected static final Long ResRecordList = Property.CLong[1001];

    /**
     * Builds a message without a library name or workspace SID, putting a default-constructed
     * property under every argument and result key so none of the getters meets a missing entry.
     */
    public CmsGetRelationshipChildrenStringOrder()
    {
        super(cidCmsGetRelationshipChildrenStringOrder, true, 0, intMessageVersion);
        setName("CmsGetRelationshipChildrenStringOrder");
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
        m_Argument.insert(ArgParentRecordSID, new IntProperty());
        m_Argument.insert(ArgCondition, new StringProperty());
        m_Argument.insert(ArgFieldSIDs, new ListProperty());
        m_Argument.insert(ArgAllVersions, new BooleanProperty());
        m_Argument.insert(ArgOrderPropertyNames, new ListProperty());
        m_Argument.insert(ArgOrderPropertyFlags, new ListProperty());
        m_Argument.insert(ArgDocumentTypeSIDs, new ListProperty());
        m_Argument.insert(ArgRowsToSkip, new IntProperty());
        m_Argument.insert(ArgRowsToReturn, new IntProperty());
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
    }

    public CmsGetRelationshipChildrenStringOrder(CiString ArgLibraryName_, int ArgWorkspaceSID_, long ArgRelationshipTypeSID_, int ArgParentRecordSID_,
            String ArgCondition_, ListProperty ArgFieldSIDs_, boolean ArgAllVersions_, ListProperty ArgOrderPropertyNames_,
            ListProperty ArgOrderPropertyFlags_, ListProperty ArgDocumentTypeSIDs_, int ArgRowsToSkip_, int ArgRowsToReturn_)
    {
        // The workspace SID is wrapped in a new IntProperty before it reaches CmsMessage, while
        // the library name is passed on as given.
        super(cidCmsGetRelationshipChildrenStringOrder, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0,
                intMessageVersion);
        setName("CmsGetRelationshipChildrenStringOrder");
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(ArgRelationshipTypeSID_));
        m_Argument.insert(ArgParentRecordSID, new IntProperty(ArgParentRecordSID_));
        m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
        // List arguments go to insert as passed, with no new wrapper, unlike the scalar arguments
        // around them, which each get a fresh property.
        m_Argument.insert(ArgFieldSIDs, ArgFieldSIDs_);
        m_Argument.insert(ArgAllVersions, new BooleanProperty(ArgAllVersions_));
        m_Argument.insert(ArgOrderPropertyNames, ArgOrderPropertyNames_);
        m_Argument.insert(ArgOrderPropertyFlags, ArgOrderPropertyFlags_);
        m_Argument.insert(ArgDocumentTypeSIDs, ArgDocumentTypeSIDs_);
        m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
        m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
        // Results start as default-constructed properties whatever arguments were given, the same
        // as in the no-argument constructor.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
    }

    /**
     * The override of getArgRelationshipTypeSID method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getArgRelationshipTypeSID()
     */
    public long getArgRelationshipTypeSID()
    {
        // The cast is unchecked: the entry under this key must be a LongProperty, as both
        // constructors ensure, or this line throws a ClassCastException.
        return ((LongProperty)m_Argument.get(ArgRelationshipTypeSID)).getData();
    }

    /**
     * The override of getArgParentRecordSID method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getArgParentRecordSID()
     */
    public int getArgParentRecordSID()
    {
        return ((IntProperty)m_Argument.get(ArgParentRecordSID)).getData();
    }

    /**
     * The override of getArgCondition method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getArgCondition()
     */
    public String getArgCondition()
    {
        // Returns whatever String the StringProperty holds; after the no-argument constructor that
        // is the default of a StringProperty built with no value.
        return ((StringProperty)m_Argument.get(ArgCondition)).getData();
    }

    /**
     * The override of getArgFieldSIDs method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getArgFieldSIDs()
     */
    public ListProperty getArgFieldSIDs()
    {
        return (ListProperty)m_Argument.get(ArgFieldSIDs);
    }

    /**
     * The override of getArgAllVersions method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getArgAllVersions()
     */
    public boolean getArgAllVersions()
    {
        return ((BooleanProperty)m_Argument.get(ArgAllVersions)).getData();
    }

    /**
     * The override of getArgOrderPropertyNames method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getArgOrderPropertyNames()
     */
    public ListProperty getArgOrderPropertyNames()
    {
        // Order names and order flags are kept under separate keys 5 and 6 and returned
        // independently; this class does not relate one list to the other.
        return (ListProperty)m_Argument.get(ArgOrderPropertyNames);
    }

    /**
     * The override of getArgOrderPropertyFlags method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getArgOrderPropertyFlags()
     */
    public ListProperty getArgOrderPropertyFlags()
    {
        return (ListProperty)m_Argument.get(ArgOrderPropertyFlags);
    }

    /**
     * The override of getArgDocumentTypeSIDs method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getArgDocumentTypeSIDs()
     */
    public ListProperty getArgDocumentTypeSIDs()
    {
        return (ListProperty)m_Argument.get(ArgDocumentTypeSIDs);
    }

    /**
     * The override of getArgRowsToSkip method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getArgRowsToSkip()
     */
    public int getArgRowsToSkip()
    {
        // Row counts are plain ints read back from their IntProperty with no range check here, so
        // a negative value passes through unchanged.
        return ((IntProperty)m_Argument.get(ArgRowsToSkip)).getData();
    }

    /**
     * The override of getArgRowsToReturn method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getArgRowsToReturn()
     */
    public int getArgRowsToReturn()
    {
        return ((IntProperty)m_Argument.get(ArgRowsToReturn)).getData();
    }

    /**
     * The override of getResOverflow method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getResOverflow()
     */
    public boolean getResOverflow()
    {
        return ((BooleanProperty)m_Result.get(ResOverflow)).getData();
    }

    /**
     * The override of setResOverflow method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#setResOverflow(boolean)
     */
    public void setResOverflow(boolean ResOverflow_)
    {
        // Stores a new BooleanProperty under the key through put instead of changing the existing
        // property, replacing the default entry from the constructor.
        m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
    }

    /**
     * The override of getResRecordList method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#getResRecordList()
     */
    public ListProperty getResRecordList()
    {
        return (ListProperty)m_Result.get(ResRecordList);
    }

    /**
     * The override of setResRecordList method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF#setResRecordList(com.torrono.cms.fc.
     *      properties.ListProperty)
     */
    public void setResRecordList(ListProperty ResRecordList_)
    {
        // Unlike setResOverflow, which uses put, this removes the current entry and then inserts
        // the new list under the same key; getResRecordList then returns the ListProperty stored
        // by this call.
        m_Result.remove(ResRecordList);
        m_Result.insert(ResRecordList, ResRecordList_);
    }
}
