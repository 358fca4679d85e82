/*
 * Accessors for the cache record search: five argument getters plus a getter and setter for the
 * result list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsUploadCacheRecordSearchIF
{
    public String getArgCondition();
    public ListProperty getArgOrder();
    public int getArgRowsToSkip();
    public int getArgRowsToReturn();
    public int getArgClusterSID();
    public ListProperty getResResultList();
    public void setResResultList( ListProperty ResResultList_ );
}
