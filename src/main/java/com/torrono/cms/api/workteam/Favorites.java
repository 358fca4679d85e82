package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Vector;

/**
 * Favorites is a list of FavoritesItem.
 */
public interface Favorites extends FavoritesItem
{
    /**
     * Favorites extends FavoritesItem, so a list can hold other lists. Neither create method
     * declares WorkteamException.
     */
    public Favorites createFavorites( String name,
                                      String url );

    public FavoritesItem createFavoritesItem( String            name,
                                              String            url,
                                              Type              type,
                                              String            icon,
                                              String            target,
                                              Boolean           selected,
                                              ApplicationFormat appFormat );
    // Items
    public void addItem( final FavoritesItem item, final int index ) 
    		throws WorkteamException;
    
    /**
     * Without an index, this form is the counterpart of addItem(item, index) above.
     */
    public void addItem( final FavoritesItem item ) 
    		throws WorkteamException;
    
    public void removeItem( final FavoritesItem item ) 
    		throws WorkteamException;
   
    /**
     * This swaps oldItem for newItem, unlike removeItem followed by addItem.
     */
    public void replaceItem( final FavoritesItem oldItem, final FavoritesItem newItem ) 
    		throws WorkteamException;
    
    /**
     * Move the item to a specified position in the favorites item collection. In case of ROOT favorites item,
     * null can be passed in item parameter. Then the order of the all favorites item collection is changed acc
     * to positions. Positions begin with 0. 
     */
    public void orderItem( final FavoritesItem item, final int position ) 
    		throws WorkteamException;
    
    public int size();

    /*
     * Return the flattened hierarchy of favorites item elements included in this Favorites list. 
     * Do not return the favorites item for which this favorites is called as a child.
     */
    public Vector getAllItems() 
    		throws WorkteamException;

    /**
     * This filters the items by the Class that is passed in.
     */
    public Vector getAllItemsByObjectIdType( Class type )
            throws WorkteamException;

    /* 
     * Search method to get the favorites item instance for a specified 'id'.
     */
    public FavoritesItem getItemById( String id );
    
    public Collection searchSelectedItems();   
    /**
     * refresh may throw WorkteamException, while searchSelectedItems and getItemById declare none.
     */
    public void refresh() throws WorkteamException;
    
    public String dump();
}
