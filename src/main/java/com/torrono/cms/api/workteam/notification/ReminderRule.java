package com.torrono.cms.api.workteam.notification;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public interface ReminderRule extends Rule {

	/**
	 * Time unit of a reminder offset; the code is the unit length in seconds.
	 */
	public static class OffsetUnit {
		/**
		 * The constructor is protected, so outside subclasses only these four units exist. WEEKS
		 * is 7 × 86400 = 604800 seconds.
		 */
		public final static OffsetUnit WEEKS = new OffsetUnit(604800);
		public final static OffsetUnit DAYS = new OffsetUnit(86400);
		public final static OffsetUnit HOURS = new OffsetUnit(3600);
		public final static OffsetUnit MINUTES = new OffsetUnit(60);
		
		/**
		 * Offset in seconds is offset × code. For example, 2 DAYS is 2 × 86400 = 172800. In int
		 * arithmetic this overflows above about 3550 weeks, so use long.
		 */
		public int getCode(){
			return myCode;
		}
	
		protected OffsetUnit(int value){
			myCode = value;
		}
		
		private int myCode;
	}
	
	/**
	 * Sets the reminder offset, which is the period of time before an item reminder is due 
	 * the that a reminder event should be generated.
	 */
	public void setOffset(Integer offset) throws WorkteamException;

	/**
	 * Gets the reminder offset, which is the period of time before an item reminder is due 
	 * the that a reminder event should be generated.
	 */
	public Integer getOffset() throws WorkteamException;

	/**
	 * Sets the time unit, which is OffsetUnit.WEEKS, OffsetUnit.DAYS, OffsetUnit.HOURS, or OffsetUnit.MINUTES.
	 */
	public void setOffsetUnit(OffsetUnit offsetUnit) throws WorkteamException;

	/**
	 * Gets the time unit, which is OffsetUnit.WEEKS, OffsetUnit.DAYS, OffsetUnit.HOURS, or OffsetUnit.MINUTES.
	 */
	public OffsetUnit getOffsetUnit() throws WorkteamException;

}
