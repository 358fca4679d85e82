package com.torrono.cms.fc.cmsifc.messages;

/**
 * Interface for {@link CmsGetFSKey}
 */
public interface CmsGetFSKeyIF {

	/**
	 * Returns the Result.Key of the object.
	 *
	 * @return the file server key
	 */
	public String getResKey();

	/**
	 * Sets the Result.Key for the object
	 *
	 * @param ResKey_ the file server key
	 */
	public void setResKey(String ResKey_);
}
