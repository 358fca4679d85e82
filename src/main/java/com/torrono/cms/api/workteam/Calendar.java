/*
 * A Container for Events that keeps the week it shows and a start time split into an hour and a
 * minute, both Shorts. createEvent, deleteEvent and getAllEvents manage its events.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

public interface Calendar extends Container {
	void setWeekOfDate(Date aWeekOfDate) throws WorkteamException;
	Date getWeekOfDate() throws WorkteamException;
	void setStartHour(Short aStartHour) throws WorkteamException;
	Short getStartHour() throws WorkteamException;
	void setStartMinutes(Short aStartMinutes) throws WorkteamException;
	Short getStartMinutes() throws WorkteamException;
	Event createEvent() throws WorkteamException;
	
	void deleteEvent(Event aEvent) throws WorkteamException;
	Collection getAllEvents() throws WorkteamException;
}
