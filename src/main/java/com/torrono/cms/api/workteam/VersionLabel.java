package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Date;

/**
 * A label Category with creation and modification times. Version.getVersionLabels returns labels
 * of this kind.
 */
public interface VersionLabel extends Category {

	/**
	 * get time this object has been created
	 */
	public java.util.Date getCreatedDate() throws WorkteamException;

	/**
	 * get time this object has been modified
	 */

	public java.util.Date getModifiedDate() throws WorkteamException;

}
