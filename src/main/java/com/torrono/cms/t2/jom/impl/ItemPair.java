/*
 * Holds a primary and a secondary Item. Both are fixed at construction, and the no-argument
 * constructor leaves both null.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.t2.jom.ifc.Item;

public class ItemPair
{
    public ItemPair()
    {
    }

    public ItemPair(
        Item primaryItem_,
        Item secondaryItem_
        )
    {
        myPrimaryItem = primaryItem_;
        mySecondaryItem = secondaryItem_;
    }

    public Item getPrimaryItem()
    {
        return myPrimaryItem;
    }

    public Item getSecondaryItem()
    {
        return mySecondaryItem;
    }

    Item myPrimaryItem = null;
    Item mySecondaryItem = null;
}
