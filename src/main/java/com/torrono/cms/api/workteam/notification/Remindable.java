/*
 * Lets an item report, fetch and turn off its prescription and subscription reminder rules. The
 * disable methods have the same signatures as Notifiable's, so a class that implements both
 * interfaces has one shared pair.
 */
package com.torrono.cms.api.workteam.notification;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface Remindable {

	public Boolean hasSubscriptionReminderRule() throws WorkteamException;

	public Boolean hasPrescriptionReminderRule() throws WorkteamException;

	public ReminderRule getPrescriptionReminderRule() throws WorkteamException;

	public ReminderRule getSubscriptionReminderRule() throws WorkteamException;

	public void disablePrescriptionRule() throws WorkteamException;

	public void disableSubscriptionRule() throws WorkteamException;

}
