/*
 * Mirrors DeliveryMode for delivery priority: a settable name and description plus read-only
 * create and modified dates, each of which can throw WorkteamException.
 */
package com.torrono.cms.api.workteam.notification;

import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Date;

/**
 * The DeliveryPriority interface describes when a notification is delivered.
 */

public interface DeliveryPriority extends Metadata {

	public final static String IMMEDIATE = "Immediate";
	public final static String SUMMARY = "Summary";
	/**
	 * Spelled User_Preference with an underscore, so string comparisons must match it exactly.
	 */
	public final static String USER_PREFERENCE = "User_Preference";

	public void setName(String name) throws WorkteamException;

	public String getName() throws WorkteamException;

	public void setDescription(String description) throws WorkteamException;

	public String getDescription() throws WorkteamException;

	public Date getCreateDate() throws WorkteamException;

	public Date getModifiedDate() throws WorkteamException;

}
