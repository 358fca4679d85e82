package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.IDXDre;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for {@link CmsGetIDXDreRecord}
 */
public interface CmsGetIDXDreRecordIF {

	/**
	 * Returns the Argument.IDXDreRecordSID of the object.
	 *
	 * @return a valid SID for a DRE record
	 */
	public int getArgIDXDreRecordSID();

	/**
	 * Returns the Argument.Columns of the object.
	 *
	 * @return columns to return
	 */
	public ListProperty getArgColumns();

	/**
	 * Returns the Result.DreRecord of the object.
	 *
	 * @return information about the DRE record
	 */
	public IDXDre getResDreRecord();

	/**
	 * Sets the Result.DreRecord for the object
	 *
	 * @param ResDreRecord_ information about the DRE record
	 */
	public void setResDreRecord(IDXDre ResDreRecord_);
}
