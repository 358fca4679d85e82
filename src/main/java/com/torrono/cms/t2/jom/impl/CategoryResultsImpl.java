package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Category;
import com.torrono.cms.t2.jom.ifc.CategoryResults;
import com.torrono.cms.t2.jom.ifc.Item;

/**
 * Result list whose rows all share one CategoryType. Each row is wrapped only when it is accessed.
 */
class CategoryResultsImpl extends BaseResultsImpl
    implements CategoryResults
{
    private CategoryType myType;

    /**
     * Construct a Category results list.
     *
     */
    CategoryResultsImpl(CategoryType argType, ListProperty argRecordList, boolean argOverflow)
    {
        super(argRecordList,argOverflow);

        myType = argType;
    }

    // begin methods from Item
    //
    /**
     * The item at the specified index.
     *
     * Iterating through all items from index 0 - size() - 1 will touch all
     * items.  size() is defined by BaseResults.
     *
     * @param argIndex - The 0 based index of the item desired.
     *
     * @return The item at the specified index.
     *
     * @exception ArrayIndexOutOfBoundsException - If argIndex > size() - 1.
     */
    public Item itemAt(int argIndex) throws GeneralException
    {
        // Delegates to categoryAt, so both accessors return the same kind of object for an index.
        return categoryAt(argIndex);
    }

    // begin methods for CategoryResults
    //
    /**
     * The Category at the specified index.
     *
     * Iterating through all Categories from index 0 - size() - 1 will touch all
     * Categories.  size() is defined by BaseResults.
     *
     * @param argIndex - The 0 based index of the Category desired.
     *
     * @return The Category at the specified index.
     *
     * @exception ArrayIndexOutOfBoundsException - If argIndex > size() - 1.
     */
    public Category categoryAt(int argIndex) throws GeneralException	
    {
        // An index outside 0..size()-1 throws from the record list. Each element must be a
        // MapProperty, or a ClassCastException follows.
        MapProperty record = (MapProperty)myRecordList.elementAt(argIndex);

        // A new CategoryImpl is built on every call, so two calls for one index give distinct
        // objects over the same record.
        Category result = new CategoryImpl(myType, record);

        return result;
    }

}
