/*
 * Declares getters for the arguments of a parent-record query by child record SID and relationship
 * type, and get and set pairs for its overflow flag and record list results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetRelationshipParentsIF
{
	
	public long getArgRelationshipTypeSID();
	
	public int getArgChildRecordSID();
	
	public ListProperty getArgFieldSIDs();
	
	public int getArgRowsToSkip();
	
	public int getArgRowsToReturn();
	
	public boolean getResOverflow();
	
	public void setResOverflow(boolean bResOrverflow);
	
	public ListProperty getResRecordList();
	
	public void setResRecordList(ListProperty cResRecordList);
	
}
