/*
 * Describes a delivery mode as Metadata with a settable name and description and read-only create
 * and modified dates. Every accessor may throw WorkteamException, and WORKSPACE and EMAIL give the
 * two predefined mode names.
 */
package com.torrono.cms.api.workteam.notification;

import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Date;

/**
 * The DeliveryMode interface describes the way a notification is delivered.
 */

public interface DeliveryMode extends Metadata {

	public static final String WORKSPACE = "Workspace";
	public static final String EMAIL = "Email";

	public void setName(String name) throws WorkteamException;

	public String getName() throws WorkteamException;

	public void setDescription(String description) throws WorkteamException;

	public String getDescription() throws WorkteamException;

	public Date getCreateDate() throws WorkteamException;

	public Date getModifiedDate() throws WorkteamException;

}
