/*
 * Holds WorklistItem entries and is itself a WorklistItem, so one Worklist can be added to
 * another. Entries come from either factory method, which differ only by an extra class string,
 * and then go through addItem and removeItem. A settable maximum size sits beside size.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface Worklist extends WorklistItem
{
    WorklistItem createWorklistItem(java.lang.String name, java.lang.String refersTo, java.util.Date accessedOn, ApplicationFormat aFormat);
    
    WorklistItem createWorklistItem(java.lang.String name, java.lang.String refersTo, java.util.Date accessedOn, java.lang.String class_, ApplicationFormat aFormat);

    public void addItem(WorklistItem item)
    throws WorkteamException;

    public void removeItem(WorklistItem item)
    throws WorkteamException;

    public java.util.Vector getAllItems()
    throws WorkteamException;

    public int size();

    public void setMaxSize(int maxSize);

	public int getMaxSize();

	public void refresh() throws WorkteamException;


    public java.lang.String dump();
}
