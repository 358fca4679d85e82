/*
 * Defines a request message that carries the arguments of a document record search across several
 * workspaces and holds two result slots, an overflow flag and a result list. Both constructors
 * call the CmsMessage constructor with this message's id and version 1, then fill m_Argument with
 * nine properties and m_Result with two, each under a fixed Long key taken from Property.CLong.
 * Getters read a slot, cast it to the type the constructors stored and unwrap scalars; the result
 * setters replace a slot. The two inherited maps are the only state these accessors touch.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsCrossWorkspaceDocumentRecordSearch extends CmsMessage implements CmsCrossWorkspaceDocumentRecordSearchIF {

    /**
     * Builds an empty message whose slots each hold a blank property of the type its getter casts
     * to, so every accessor has an entry to read before data is filled in; no library name reaches
     * the base.
     */
    public CmsCrossWorkspaceDocumentRecordSearch () {
        super (cidCmsCrossWorkspaceDocumentRecordSearch, true, 0, intMessageVersion);
        setName ("CmsCrossWorkspaceDocumentRecordSearch");

        m_Argument.insert (ArgWorkspaceSIDs, new ListProperty());
        m_Argument.insert (ArgCondition, new StringProperty());
        m_Argument.insert (ArgFullTextSearchCriteria, new StringProperty());
        m_Argument.insert (ArgColumns, new ListProperty());
        m_Argument.insert (ArgOrder, new ListProperty());
        m_Argument.insert (ArgAllVersions, new BooleanProperty());
        m_Argument.insert (ArgDocumentTypeSIDs, new ListProperty());
        m_Argument.insert (ArgRowsToSkip, new IntProperty());
        m_Argument.insert (ArgRowsToReturn, new IntProperty());
        m_Result.insert (ResOverflow, new BooleanProperty());
        m_Result.insert (ResResultList, new ListProperty());
    }

    /**
     * Unlike the no-argument form, this passes the library name and a null to the base, wraps each
     * string, boolean and int in a new property, and inserts the four ListProperty arguments as
     * given.
     */
    public CmsCrossWorkspaceDocumentRecordSearch (CiString ArgLibraryName_, ListProperty ArgWorkspaceSIDs_, 
        String ArgCondition_, String ArgFullTextSearchCriteria_, ListProperty ArgColumns_, ListProperty ArgOrder_, 
        boolean ArgAllVersions_, ListProperty ArgDocumentTypeSIDs_, int ArgRowsToSkip_, int ArgRowsToReturn_) {
        super (cidCmsCrossWorkspaceDocumentRecordSearch, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName ("CmsCrossWorkspaceDocumentRecordSearch");

        m_Argument.insert (ArgWorkspaceSIDs, ArgWorkspaceSIDs_);
        m_Argument.insert (ArgCondition, new StringProperty (ArgCondition_));
        m_Argument.insert (ArgFullTextSearchCriteria, new StringProperty (ArgFullTextSearchCriteria_));
        m_Argument.insert (ArgColumns, ArgColumns_);
        m_Argument.insert (ArgOrder, ArgOrder_);
        m_Argument.insert (ArgAllVersions, new BooleanProperty (ArgAllVersions_));
        m_Argument.insert (ArgDocumentTypeSIDs, ArgDocumentTypeSIDs_);
        m_Argument.insert (ArgRowsToSkip, new IntProperty (ArgRowsToSkip_));
        m_Argument.insert (ArgRowsToReturn, new IntProperty (ArgRowsToReturn_));
        m_Result.insert (ResOverflow, new BooleanProperty());
        m_Result.insert (ResResultList, new ListProperty());
    }

    public ListProperty getArgWorkspaceSIDs() {
        // Returns the stored ListProperty without unwrapping it, so the caller gets whatever
        // object the constructor inserted under this key.
        return (ListProperty)m_Argument.get (ArgWorkspaceSIDs);
    }

    public String getArgCondition() {
        return ((StringProperty)m_Argument.get (ArgCondition)).getData();
    }

    public String getArgFullTextSearchCriteria() {
        return ((StringProperty)m_Argument.get (ArgFullTextSearchCriteria)).getData();
    }

    public ListProperty getArgColumns() {
        return (ListProperty)m_Argument.get (ArgColumns);
    }

    public ListProperty getArgOrder() {
        return (ListProperty)m_Argument.get (ArgOrder);
    }

    public boolean getArgAllVersions() {
        return ((BooleanProperty)m_Argument.get (ArgAllVersions)).getData();
    }

    public ListProperty getArgDocumentTypeSIDs() {
        return (ListProperty)m_Argument.get (ArgDocumentTypeSIDs);
    }

    public int getArgRowsToSkip() {
        return ((IntProperty)m_Argument.get (ArgRowsToSkip)).getData();
    }

    public int getArgRowsToReturn() {
        return ((IntProperty)m_Argument.get (ArgRowsToReturn)).getData();
    }

    public boolean getResOverflow() {
        return ((BooleanProperty)m_Result.get (ResOverflow)).getData();
    }

    public void setResOverflow(boolean ResOverflow_) {
        m_Result.put (ResOverflow, new BooleanProperty (ResOverflow_));
    }

    public ListProperty getResResultList() {
        return (ListProperty)m_Result.get (ResResultList);
    }

    /**
     * The old list entry is removed before the new one is inserted, whereas setResOverflow
     * replaces its slot with put and a fresh BooleanProperty.
     */
    public void setResResultList(ListProperty ResResultList_) {
        m_Result.remove (ResResultList);
        m_Result.insert (ResResultList, ResResultList_);
    }

    /** CmsCrossWorkspaceDocumentRecordSearch address range: */
    protected static final Long ArgWorkspaceSIDs = Property.CLong[0];
    protected static final Long ArgCondition = Property.CLong[1];
    protected static final Long ArgFullTextSearchCriteria = Property.CLong[2];
    protected static final Long ArgColumns = Property.CLong[3];
    protected static final Long ArgOrder = Property.CLong[4];
    protected static final Long ArgAllVersions = Property.CLong[5];
    protected static final Long ArgDocumentTypeSIDs = Property.CLong[6];
    protected static final Long ArgRowsToSkip = Property.CLong[7];
    protected static final Long ArgRowsToReturn = Property.CLong[8];
    /**
     * Result keys start at index 1000, apart from argument keys 0 to 8, so Property.CLong needs at
     * least 1002 entries or loading this class throws ArrayIndexOutOfBoundsException.
     */
    protected static final Long ResOverflow = Property.CLong[1000];
    protected static final Long ResResultList = Property.CLong[1001];
    /**
     * Passed to the CmsMessage constructor by both constructors as the message version.
     */
    protected static final int intMessageVersion = 1;
}
