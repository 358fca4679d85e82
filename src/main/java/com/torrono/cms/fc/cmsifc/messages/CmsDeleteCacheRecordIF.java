/*
 * Declares the row SID read and the get and set for the row-count result.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsDeleteCacheRecordIF
{

	public int getArgRowSID();

	public int getResRowCount();

	public void setResRowCount(int ResRowCount_);
}
