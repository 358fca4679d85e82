package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

import java.io.Serializable;
import java.util.Calendar;

/**
* Class to encapsulate functionality to set and retrieve
* the crawler schedule. The schedule consists of slots,
* where a calendar day is divided into 12
* 2-hour slots. The first slot would be 12 AM-2 AM, second slot
* would be 2 AM-4 AM, and the last slot would be 10 PM to midnight.
* 
* A schedule is a two-dimensional array (7 rows, 12 columns) of booleans,
* where the rows represent days of the week (1st row is sunday, and 7th row
* is saturday), and the columns represent slots in the day. The boolean
* flags in each row defines whether or not the crawl is scheduled in the
* day's slot, with the convention that the crawl is scheduled
* if the boolean is true.
*/
public class Schedule implements Serializable {

	/**
	 * Fixed so that schedules serialized earlier still deserialize. Changing it makes those
	 * streams unreadable.
	 */
	static final long serialVersionUID = 4712655085290766780L;

	/**
	* Private inner class used for finding the next slot.
	*/
	private class NextSlot {
		/**
		 * nextDay is a row index, with 0 for Sunday. nextHour is a slot index from 0 to 11, not an
		 * hour, so slot 7 starts at 14:00.
		 */
		NextSlot(int nextDay_, int nextHour_) {
			nextDay = nextDay_;
			nextHour = nextHour_;
		}
		
		int getNextDay() { return nextDay; }
		int getNextHour() { return nextHour; }
		
		int nextDay;
		int nextHour;
	}

	/**
	 * The array stays all false here, so turning continuous run off later schedules nothing until
	 * setSchedule is called.
	 */
	public Schedule() {
		bContinuousRun = true;
	}
	
	/**
	 * Keeps the caller's array itself, so changes the caller later makes to it take effect here.
	 */
	public Schedule(boolean[][] arrSchedule_) {
		arrSchedule = arrSchedule_;
		bContinuousRun = false;
	}
	
	/**
	 * Does not touch continuous mode. A schedule set here is ignored while continuous run is on.
	 */
	public synchronized void setSchedule(boolean[][] arrSchedule_) {
		arrSchedule = arrSchedule_;
		return;
	}
	
	/**
	 * Returns a copy, so callers cannot alter the stored schedule through the result.
	 */
	public synchronized boolean[][] getSchedule() {
		return copySchedule();
	}
	
	/**
	 * Lists runs of unscheduled (false) slots as "day,startHour,stopHour " entries. A Sunday with
	 * slots 0 to 2 false and the rest true gives "0,0,6 ", and an all-false day d gives "d,0,24 ".
	 */
	public String getScheduleString() {
		int start = 0;
		int stop = 0;
		
		boolean timePeriod = false; // Are we in the middle of a time period.
		
		StringBuffer schedule = new StringBuffer();
									
		for (int day = 0; day < NUM_DAYS; ++day) {
			for (int time = 0; time < NUM_SLOTS; ++time) {
				if ((arrSchedule[day][time] == false) && (timePeriod == false)) {
					start = time * 2;
					timePeriod = true;
				}
				else if ( timePeriod
									&& ( (arrSchedule[day][time] == true) 
										|| (time == NUM_SLOTS - 1) ) 
							) {
					// Close and register time period.
					stop = time * 2;
					
					// If last is false.
					if ((time == NUM_SLOTS - 1) && (arrSchedule[day][time] == false))
						stop += 2;
					
					timePeriod = false;
					schedule.append(day + "," + start + "," + stop + " ");
				}
			}
			if (timePeriod) {
				timePeriod = false;
				schedule.append(day + "," + start + "," + (NUM_SLOTS * 2) + " ");
			}
		}
	
		System.err.println("Schedule:" + schedule.toString());
		return schedule.toString();
	}

	/**
	 * Needs 7 rows of at least 12 entries each. A shorter row throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private boolean[][] copySchedule() {
		boolean[][] schedArray = new boolean[NUM_DAYS][NUM_SLOTS];
		for (int i = 0; i < NUM_DAYS; ++i) {
			System.arraycopy(arrSchedule[i], 0, schedArray[i], 0, NUM_SLOTS);
		}
		return schedArray;
	}
	
	/** 
	* Checks to see if current time qualifies for the schedule.
	* @return		true if we are to proceed with the crawl in the current
	*				time slot.
	*/
	public synchronized boolean isCurrentTimeScheduled() {
		// If crawl is continuous, we return true.
		if (isRunContinuous())
		    return true;

		boolean isScheduled = false;
		Calendar calendar = Calendar.getInstance();

		// Calendar numbers days from 1 (Sunday) to 7 (Saturday). The decrement below maps them to
		// rows 0 to 6.
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		if (hour % 2 != 0)
			--hour;
		
		--day;
		
		// For example, 15:00 is rounded to 14 and gives slot 7.
		int slotIndex = convertHourToArrayIndex(hour);
		if (arrSchedule[day][slotIndex] == true)
			isScheduled = true;
		
		return isScheduled;
	}

	/**
	* If true, the schedule is ignored and the run is continuous.
	*/
	public synchronized boolean isRunContinuous() { return bContinuousRun; }
	
	/**
	* Turns continuous run on or off. If on, then schedule is ignored,
	* and run is continuous, If off, then the schedule is abided by.
	* @param flag The boolean for a continuous run mode, false if not.
	*/
	public synchronized void setRunContinuous(boolean flag) { 
	    bContinuousRun = flag;
	}

	/**
	* This functions puts the calling thread to wait until it is time to run
	* again according to the schedule. This method blocks the thread that
	* calls it until the next time to run is reached, or until the thread
	* is interrupted.
	*/
	public synchronized void waitUntilNextRun() {
		if (isRunContinuous()) {
			return;
		}
		
		Calendar calendar = Calendar.getInstance();

		int day = calendar.get(Calendar.DAY_OF_WEEK);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		
		boolean foundNextSlot = false;
		int dayIndex = day - 1;
		int hourIndex = convertHourToArrayIndex(hour);
		
		// Do a forward search till the end of the week.
		NextSlot nextSlot = null;
		// The forward search skips the current slot and everything before it today, and the
		// wrap-around search ends with the current slot.
		nextSlot = findNextSlotInForwardSearch(dayIndex, hourIndex);
		
		// If the search fails, do a wrap around search from the
		// beginning of the week to the current time's slot.
		if (nextSlot == null) {
			nextSlot = findNextSlotInWrapAroundSearch(dayIndex, hourIndex);
		}
		if (nextSlot != null) {
			int nextDay = nextSlot.getNextDay();
			int nextHour = nextSlot.getNextHour();
			int slots = 0;
			long nextRunTime = 0;
			int hours = nextHour * 2;
			int mins = 0;
			int secs = 0;
			int days = 0;
			
			// Day offset to the next slot. Today Friday (row 5) with the next slot on Monday (row
			// 1) gives 7 - 5 + 1 = 3 days. The same row with a later slot gives 0.
			if (nextDay > dayIndex) {
				days = nextDay - dayIndex;
			}
			else if (nextDay < dayIndex) {
				days = NUM_DAYS - dayIndex + nextDay;
			}
			else if (nextHour <= hourIndex) {
				// Only reached through the wrap-around search, which can return an earlier slot or
				// the current slot on today's row.
				days = 7; //next day is the same week day, so add the whole week.
			} 
				
			Calendar nextCalendar = Calendar.getInstance();
			nextCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hours, mins, secs);
			// Adding to DAY_OF_WEEK advances the date and rolls over month and year ends.
			nextCalendar.add(Calendar.DAY_OF_WEEK, days);
			nextRunTime = nextCalendar.getTime().getTime();
			
			long timeToWaitInMillisecs = nextRunTime - System.currentTimeMillis();
			
			try {
				CmsLog.info.println("Sleeping till next time to run");
				CmsLog.info.println("Next time to run is : " + nextCalendar.getTime().toString());
					
				// wait releases this object's monitor, so the synchronized setters can run
				// meanwhile. It also returns on notify or interrupt, and an interrupt is only
				// logged, so returning does not mean the next slot has been reached.
				wait(timeToWaitInMillisecs);
			}
			catch (InterruptedException e) {
				CmsLog.info.println("The thread sleeping in schedule was interrupted");
			}
		}
		else {
		// No slot is scheduled: wait until notified or interrupted.
			try {
				CmsLog.info.println("Going to sleep until stopped -- no time run was specified");		
				// No timeout here: this returns only on notify or interrupt.
				wait();
			}
			catch (InterruptedException e) {
				CmsLog.info.println("The thread executing a wait in schedule was interrupted");
			}
		}
							
		return;		
	}

	/**
	* This function searches the arrSchedule matrix for the next time slot 
	* to run starting
	* from the element in the matrix whose indices are (dayIndex, hourIndex)
	* till the end of the matrix, and following a left to right approach.
	* @param dayIndex The day index used as a starting point for find the
	* next slot to run.
	* @param hourIndex The hour index used as a starting point for find
	* the next slot to run.
	* @return NextSlot containing indices to a next slot to run if there is
	* one, null otherwise.
	*/
	private NextSlot findNextSlotInForwardSearch(int dayIndex, int hourIndex) {
		NextSlot nextSlot = null;
		
		boolean foundNextSlot = false;
		
		// Scans rows in order from today and takes the first true slot. On today's row only slots
		// after hourIndex count.
		for (int i = dayIndex; i < NUM_DAYS; ++i) {
			for (int j = 0; j < NUM_SLOTS; ++j) {
				if (!((i == dayIndex) && (j <= hourIndex)) && (arrSchedule[i][j] == true)) {
					nextSlot = new NextSlot(i,j);
					foundNextSlot = true;
					break;
				}
			}
			
			if (foundNextSlot)
				break;
		}	

		return nextSlot;
	}
	
	/**
	* This function searches the arrSchedule matrix for the next time slot 
	* to run starting from the beginning of the week till the element in the matrix 
	* whose indices are (dayIndex, hourIndex) following a left to right approach.
	* @param dayIndex The day index used as a starting point for find the
	* next slot to run.
	* @param hourIndex The hour index used as a starting point for find
	* the next slot to run.
	* @return NextSlot containing indices to a next slot to run if there is
	* one, null otherwise.
	*/
	private NextSlot findNextSlotInWrapAroundSearch(int dayIndex, int hourIndex) {
		NextSlot nextSlot = null;
		
		boolean foundNextSlot = false;
		
		// Scans from Sunday through today's row. On today's row only slots up to hourIndex count.
		for (int i = 0; i < dayIndex + 1; ++i) {
			for (int j = 0; j < NUM_SLOTS; ++j) {
				if (!((i == dayIndex) && (j > hourIndex)) && (arrSchedule[i][j] == true)) {
					nextSlot = new NextSlot(i,j);
					foundNextSlot = true;
					break;
				}
			}

			if (foundNextSlot)
				break;					
		}	
		
		return nextSlot;
	}


	
	
	
	/* Convert the hour to an index of an array.
	 * The hour represents the start of the slot and so we truncate to the nearest
	 * even number.
	*/
	private int convertHourToArrayIndex(int hour) {
		// Maps hours 0 to 23 onto slots 0 to 11. For example, 12 and 13 both give 6.
		if (hour % 2 == 0)
			return hour/2;
		else
			return (hour - 1)/2;
	}
	
	
	private int findNumberOfSlotsToNextSlot(int dayIndex, int hourIndex, int nextDay, int nextHour) {
		int slots = 0;
		
		if ((nextDay > dayIndex) || ((nextDay == dayIndex) && (nextHour > hourIndex))) {
			if (nextDay > dayIndex) {
				slots = nextDay - dayIndex;
				
				if (nextHour < hourIndex)
					slots -= hourIndex - nextHour;
				else
					slots += nextHour - hourIndex;
				
				--slots;
			}
			else {
				slots = nextHour - hourIndex - 1;
			}
		}
		else if ((nextDay < dayIndex) || ((nextDay == dayIndex) && (nextHour < hourIndex))) {
			int tempSlots = 0;
			
			if (nextDay < dayIndex) {
				tempSlots = dayIndex - nextDay;
				
				if (nextHour < hourIndex) {
					tempSlots += hourIndex - nextHour;
				}
				else {
					tempSlots -= nextHour - hourIndex;
				}
			}
			else { // (nextDay == dayIndex)
				tempSlots = hourIndex - nextHour;
			}
			
			slots = 168 - tempSlots;
		}
		
		return slots;
	}
	


	/**
	 * Must be 7 rows, Sunday first, by 12 slots for the index arithmetic above.
	 */
	private boolean[][] arrSchedule = new boolean[NUM_DAYS][NUM_SLOTS];
	private boolean bContinuousRun = false;

	private static final int NUM_DAYS = 7;
	private static final int NUM_SLOTS = 12;
	private static final int HOUR_IN_MILLISECONDS = 3600000;
	private static final int NO_OF_MINUTES_IN_HOUR = 60;
	private static final int NO_OF_SECONDS_IN_MINUTE = 60;
	private static final boolean DEBUG = false;
}
