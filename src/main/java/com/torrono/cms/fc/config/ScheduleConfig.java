/*
 * Serializable holder for a single Schedule. The schedule is set only through the constructor and
 * read back with getSchedule, and the no-argument constructor leaves it null.
 */
package com.torrono.cms.fc.config;

import com.torrono.cms.fc.util.Schedule;

import java.io.Serializable;

public class ScheduleConfig implements Serializable {
	private Schedule schedule;

	public ScheduleConfig() {

	}

	public ScheduleConfig(Schedule schedule_) {
		schedule = schedule_;
	}

	public Schedule getSchedule() {
		return schedule;
	}

}
