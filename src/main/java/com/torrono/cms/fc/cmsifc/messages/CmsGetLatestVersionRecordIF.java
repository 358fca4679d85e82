package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for {@link CmsGetLatestVersionRecord}
 */
public interface CmsGetLatestVersionRecordIF {

	/**
	 * Returns the Argument.DocumentNumber of the object.
	 *
	 * @return the number of the document
	 */
	public int getArgDocumentNumber();

	/**
	 * Returns the Argument.Columns of the object.
	 *
	 * @return columns to return
	 */
	public ListProperty getArgColumns();

	/**
	 * Returns the Result.Version of the object.
	 *
	 * @return instance of DOC_Version object
	 */
	public DOCVersion getResVersion();

	/**
	 * Sets the Result.Version for the object
	 *
	 * @param ResVersion_ instance of <code>DOC_Version</code> object
	 */
	public void setResVersion(DOCVersion ResVersion_);
}
