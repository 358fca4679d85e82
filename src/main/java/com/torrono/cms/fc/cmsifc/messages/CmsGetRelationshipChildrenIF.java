/*
 * Declares getters for the arguments of a query for child records under one parent record of a
 * relationship type, including row skip and return counts, and get and set pairs for its overflow
 * flag and record list results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetRelationshipChildrenIF
{

    public long getArgRelationshipTypeSID();

    public int getArgParentRecordSID();

    public String getArgCondition();

    public ListProperty getArgFieldSIDs();

    public ListProperty getArgOrder();

    public boolean getArgAllVersions();

    public ListProperty getArgDocumentTypeSIDs();

    public int getArgRowsToSkip();

    public int getArgRowsToReturn();

    /**
     * The overflow flag is the only result given as a plain boolean; the record list is exchanged
     * as a ListProperty.
     */
    public boolean getResOverflow();

    public void setResOverflow(boolean bResOrverflow);

    public ListProperty getResRecordList();

    public void setResRecordList(ListProperty cResRecordList);
}
