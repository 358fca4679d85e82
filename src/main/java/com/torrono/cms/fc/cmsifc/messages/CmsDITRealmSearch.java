/*
 * Defines a realm search message carrying a condition string, column and order lists, and row skip
 * and return counts, with an overflow flag and an entry list as results. Like the cross-workspace
 * search, it passes true and version 1 to the CmsMessage base, keys arguments at 0 to 4 and
 * results at 1000 and 1001, and reads or replaces those slots through casts.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsDITRealmSearch extends CmsMessage implements CmsDITRealmSearchIF {

    /**
     * Blank properties fill each slot so every getter has an entry of its expected type before
     * data is set.
     */
    public CmsDITRealmSearch () {
        super (cidCmsDITRealmSearch, true, 0, intMessageVersion);
        setName ("CmsDITRealmSearch");

        m_Argument.insert (ArgCondition, new StringProperty());
        m_Argument.insert (ArgColumns, new ListProperty());
        m_Argument.insert (ArgOrder, new ListProperty());
        m_Argument.insert (ArgRowsToSkip, new IntProperty());
        m_Argument.insert (ArgRowsToReturn, new IntProperty());
        m_Result.insert (ResOverflow, new BooleanProperty());
        m_Result.insert (ResEntries, new ListProperty());
    }

    /**
     * The condition and the two counts are wrapped in new properties; the column and order lists
     * are inserted as the caller supplied them.
     */
    public CmsDITRealmSearch (CiString ArgLibraryName_, String ArgCondition_, ListProperty ArgColumns_, 
        ListProperty ArgOrder_, int ArgRowsToSkip_, int ArgRowsToReturn_) {
        super (cidCmsDITRealmSearch, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName ("CmsDITRealmSearch");

        m_Argument.insert (ArgCondition, new StringProperty (ArgCondition_));
        m_Argument.insert (ArgColumns, ArgColumns_);
        m_Argument.insert (ArgOrder, ArgOrder_);
        m_Argument.insert (ArgRowsToSkip, new IntProperty (ArgRowsToSkip_));
        m_Argument.insert (ArgRowsToReturn, new IntProperty (ArgRowsToReturn_));
        m_Result.insert (ResOverflow, new BooleanProperty());
        m_Result.insert (ResEntries, new ListProperty());
    }

    public String getArgCondition() {
        return ((StringProperty)m_Argument.get (ArgCondition)).getData();
    }

    public ListProperty getArgColumns() {
        return (ListProperty)m_Argument.get (ArgColumns);
    }

    public ListProperty getArgOrder() {
        return (ListProperty)m_Argument.get (ArgOrder);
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

    /**
     * Overwrites the overflow slot via put with a new BooleanProperty, while setResEntries removes
     * its old entry and then inserts the list.
     */
    public void setResOverflow(boolean ResOverflow_) {
        m_Result.put (ResOverflow, new BooleanProperty (ResOverflow_));
    }

    public ListProperty getResEntries() {
        return (ListProperty)m_Result.get (ResEntries);
    }

    public void setResEntries(ListProperty ResEntries_) {
        m_Result.remove (ResEntries);
        m_Result.insert (ResEntries, ResEntries_);
    }

    /** CmsDITRealmSearch address range: */
    protected static final Long ArgCondition = Property.CLong[0];
    protected static final Long ArgColumns = Property.CLong[1];
    protected static final Long ArgOrder = Property.CLong[2];
    protected static final Long ArgRowsToSkip = Property.CLong[3];
    protected static final Long ArgRowsToReturn = Property.CLong[4];
    /**
     * Result keys begin at 1000, clear of argument keys 0 to 4.
     */
    protected static final Long ResOverflow = Property.CLong[1000];
    protected static final Long ResEntries = Property.CLong[1001];
    /**
     * Version handed to the base constructor by both constructors.
     */
    protected static final int intMessageVersion = 1;
}
