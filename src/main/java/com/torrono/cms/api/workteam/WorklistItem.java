/*
 * Describes one worklist entry: a name, an object id, an access time, an icon and an
 * ApplicationFormat, each with its own getter and setter.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface WorklistItem
{
    /**
     * Only the setters declare WorkteamException; every getter here is declared with no checked
     * exception.
     */
    public void setName(java.lang.String name)
    throws WorkteamException;

    public java.lang.String getName();

    public void setObjectId(java.lang.String objectId)
    throws WorkteamException;

    public java.lang.String getObjectId();

    public void setAccessTime(java.util.Date accessTime)
    throws WorkteamException;

    public java.util.Date getAccessTime();

    public void setIcon(java.lang.String icon)
    throws WorkteamException;

    public java.lang.String getIcon();
    
    public void setApplicationFormat(ApplicationFormat format)
    throws WorkteamException;

    public ApplicationFormat getApplicationFormat();
}
