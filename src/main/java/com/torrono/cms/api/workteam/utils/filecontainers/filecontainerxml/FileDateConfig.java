/*
 * Keeps a timestamp as epoch milliseconds and renders it as text on request.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml;

import java.util.Calendar;
import java.util.Date;

public class FileDateConfig {

	private long milliseconds;

	private String formattedDate = "";

	public FileDateConfig(long milliseconds) {
		this.milliseconds = milliseconds;
	}

	/**
	 * Leaves milliseconds at 0, the epoch.
	 */
	public FileDateConfig() {
		super();
	}

	public long getMilliseconds() {
		return this.milliseconds;
	}

	public void setMilliseconds(long milliseconds) {
		this.milliseconds = milliseconds;
	}

	/**
	 * Rebuilds the text from milliseconds on every call, overwriting any value set through
	 * setFormattedDate; for 0 it renders the epoch in the JVM's default time zone using
	 * Date.toString.
	 */
	public String getFormattedDate() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(this.milliseconds));
		this.formattedDate = cal.getTime().toString();
		return this.formattedDate;
	}

	public void setFormattedDate(String formattedDate) {
		this.formattedDate = formattedDate;
	}

}
