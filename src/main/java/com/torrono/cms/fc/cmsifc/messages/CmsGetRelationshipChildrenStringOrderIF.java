/*
 * Declares accessors for a child-record query whose sort order arrives as two lists, property
 * names and property flags, in place of a single order list; it has the same other arguments and
 * the same two results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetRelationshipChildrenStringOrderIF
{
	
	public long getArgRelationshipTypeSID();
	
	public int getArgParentRecordSID();
	
	public String getArgCondition();
	
	public ListProperty getArgFieldSIDs();
	
	public boolean getArgAllVersions();
	
	public ListProperty getArgOrderPropertyNames();
	
	public ListProperty getArgOrderPropertyFlags();
	
	public ListProperty getArgDocumentTypeSIDs();
	
	public int getArgRowsToSkip();
	
	public int getArgRowsToReturn();
	
	public boolean getResOverflow();
	
	/**
	 * The overflow flag is set as a plain boolean, while the record list below is passed as a
	 * ListProperty.
	 */
	public void setResOverflow(boolean bResOrverflow);
	
	public ListProperty getResRecordList();
	
	public void setResRecordList(ListProperty cResRecordList);
	
}
