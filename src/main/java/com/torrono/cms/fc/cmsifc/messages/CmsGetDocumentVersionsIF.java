package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for {@link CmsGetDocumentVersions}
 */
public interface CmsGetDocumentVersionsIF {

	/**
	 * Returns the Argument.DocumentNumber of the object.
	 *
	 * @return the number of the document
	 */
	public int getArgDocumentNumber();

	/**
	 * Returns the Result.VersionList of the object.
	 *
	 * @return list of available versions
	 */
	public ListProperty getResVersionList();

	/**
	 * Sets the Result.VersionList for the object
	 *
	 * @param ResVersionList_ list of available versions
	 */
	public void setResVersionList(ListProperty ResVersionList_);
}
