/*
 * Declares the long table-SID accessor and the int record-SID accessor of the content-record
 * deletion message.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsDeleteContentRecordIF
{

	public long getArgTableSID();

	public int getArgContentRecordSID();
}
