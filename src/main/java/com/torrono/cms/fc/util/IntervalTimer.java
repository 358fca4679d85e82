package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Maintains the interval of time.
 *  
 */
public class IntervalTimer {
    private long m_startTime;

    private long m_lastAdjustmentTime;

    private long m_offset;

    private long m_interval;

    /**
     * Initializes the IntervalTimer with frequency and a offset
     */
    public IntervalTimer(long interval, long offset) {
        // The start time is taken before the arguments are checked.
        m_startTime = System.currentTimeMillis();
        m_lastAdjustmentTime = m_startTime;
        if (interval <= 0) {
            throw new IllegalArgumentException("Frequency must be greater than zero");
        }
        m_interval = interval;
        if (offset < 0) {
            throw new IllegalArgumentException("Offset cannot be less than zero");
        }
        m_offset = offset;
    }

    public synchronized long getStartOfNextInterval() {
        if (m_isNextIntervalSet) {
            return m_startOfNextInterval;
        }
        /*
         * The logic of this method is to get the offset in terms of interval from the last time we reset All
         * time calculations have to be minutes, hours and days since the clock will get out of sync with the
         * actual time after calculating the next interval based of seconds if interval is going over days, then
         * have to add in timezone offset if interval is going over hours, then have to add in the Daylight
         * Savings Time
         */
        long offsetFromBoundary = m_lastAdjustmentTime % m_interval;
        // Aligns to the next multiple of the interval counted in epoch milliseconds. Because
        // offsetFromBoundary < m_interval, the result is always after m_lastAdjustmentTime. For
        // example, with a one-hour interval and a last adjustment at 10:20 UTC, the result is
        // 11:00 UTC.
        m_startOfNextInterval = m_lastAdjustmentTime + m_interval - offsetFromBoundary;
        // For a day or longer, the UTC-aligned boundary is shifted by the zone offset. A positive
        // offset such as GMT+8 (28,800,000) can move it back to or before the last adjustment,
        // which the next check corrects by a day.
        if (m_interval >= MS_IN_ONE_DAY) {
            m_startOfNextInterval -= getTimeZoneOffset();
            if (m_startOfNextInterval <= m_lastAdjustmentTime) {
                // for some reason the offset we subtracted put us at a time the
                // same as the reset time or before so push it out beyond that
                m_startOfNextInterval += MS_IN_ONE_DAY;
            }
        }
        else if (m_interval > MS_IN_ONE_HOUR) {
            // For intervals over an hour and under a day, one hour is subtracted only if daylight
            // time was in effect when the zone was last read. Otherwise nothing is subtracted.
            m_startOfNextInterval -= getDaylightSavingTime();
            if (m_startOfNextInterval <= m_lastAdjustmentTime) {
                // for some reason the offset we subtracted put us at a time
                // the same as the reset time or before so push it out beyond
                // that
                m_startOfNextInterval += MS_IN_ONE_HOUR;
            }
        }
        // The caller's offset is applied after alignment. A one-hour interval with offset 300,000
        // gives 11:05 instead of 11:00.
        m_startOfNextInterval += m_offset;
        // The exception is thrown only to log a stack trace. The fallback drops alignment, but
        // still gives a time after the last adjustment.
        if (m_startOfNextInterval <= m_lastAdjustmentTime) {
            String msg = new String("IntervalTimer.getStartOfNextInterval(): had to adjust start of next interval "
                    + "because it was going to be less than the minimumStartTime, startOfNextInterval="
                    + new Date(m_startOfNextInterval) + ", lastAdjustmentTime=" + new Date(m_lastAdjustmentTime));
            try {
                throw new RuntimeException(msg);
            }
            catch (Exception e) {
                CmsLog.info.printException(e);
                m_startOfNextInterval = m_lastAdjustmentTime + m_interval;
            }
        }
        // The returned time is always later than m_lastAdjustmentTime, because the interval is
        // positive and the offset is not negative.
        return m_startOfNextInterval;
    }

    public synchronized void adjustToStartOfNextInterval() {
        // Bases the next interval on the wall clock, unlike adjustToNextInterval, which steps from
        // the previous boundary.
        m_lastAdjustmentTime = System.currentTimeMillis();
        m_isNextIntervalSet = false;
    }

    public synchronized void adjustToNextInterval() {
        // m_startOfNextInterval is 0 until getStartOfNextInterval has run, so call that first.
        m_lastAdjustmentTime = m_startOfNextInterval;
        m_isNextIntervalSet = false;
    }

    // Keeps adjusting until the start of the next interval lies beyond the current time.
    public synchronized void adjustBeyondCurrentTime() {
        long currentTime = System.currentTimeMillis();
        // Ends after at most one adjustment. The new last adjustment is at least currentTime, and
        // the next start is always later than it.
        while (currentTime >= getStartOfNextInterval()) {
            adjustToStartOfNextInterval();
        }
    }

    public synchronized long getStartTime() {
        return m_startTime;
    }

    public synchronized long getLastAdjustmentTime() {
        return m_lastAdjustmentTime;
    }

    public static void main(String args[]) {
        try {
            if (args.length != 2) {
                System.out.println("Usage: IntervalTimer frequency " + "offset");
                System.exit(1);
            }
            String frequencyString = args[0];
            String offsetString = args[1];
            testTimeZone(args, TimeZone.getDefault(), 10);
            testTimeZone(args, TimeZone.getTimeZone("GMT-8:00"), 10);
            testTimeZone(args, TimeZone.getTimeZone("GMT+8:00"), 10);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void testTimeZone(String[] args, TimeZone zone, int loops) {
        try {
            if (args.length != 2) {
                System.out.println("Usage: IntervalTimer frequency " + "offset");
                System.exit(1);
            }
            String frequencyString = args[0];
            String offsetString = args[1];
            // This changes the JVM-wide default zone, which initialize re-reads on the next
            // calculation.
            TimeZone.setDefault(zone);
            int frequencyInSeconds = Integer.parseInt(frequencyString);
            int offsetInSeconds = Integer.parseInt(offsetString);
            // The product is computed in int before widening, so inputs above 2,147,483 seconds
            // wrap.
            long frequency = frequencyInSeconds * 1000;
            long offset = offsetInSeconds * 1000;
            IntervalTimer timer = new IntervalTimer(frequency, offset);
            System.out.println("Start time is: " + new Date(timer.getStartTime()) + ", Next frequency is: "
                    + new Date(timer.getStartOfNextInterval()));
            for (int i = 0; i < loops; i++) {
                timer.adjustToNextInterval();
                System.out.println("curTime=" + new Date() + ", startTime=" + new Date(timer.getStartTime())
                        + ", resetTime=" + new Date(timer.getLastAdjustmentTime()) + ", nextFrequency="
                        + new Date(timer.getStartOfNextInterval()));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean m_isNextIntervalSet = false;

    private long m_startOfNextInterval = 0;

    public static long MS_IN_ONE_MINUTE = 1000 * 60;

    public static long MS_IN_ONE_HOUR = MS_IN_ONE_MINUTE * 60;

    public static long MS_IN_ONE_DAY = MS_IN_ONE_HOUR * 24;

    public static int SECONDS_IN_ONE_MINUTE = 60;

    public static int SECONDS_IN_ONE_HOUR = SECONDS_IN_ONE_MINUTE * 60;

    public static int SECONDS_IN_ONE_DAY = SECONDS_IN_ONE_HOUR * 24;

    private static long ms_timeZoneOffset = 0;

    private static TimeZone ms_timeZone = null;

    private static long ms_daylightSavingTime = 0;

    /*
     * Code for getting Time zone offset, daylight savings time from default.
     */
    private static boolean ms_initialized = false;

    private static Object ms_initializeLock = new Object();

    private static TimeZone getTimeZone() {
        initialize();
        return ms_timeZone;
    }

    private static long getTimeZoneOffset() {
        initialize();
        return ms_timeZoneOffset;
    }

    private static long getDaylightSavingTime() {
        initialize();
        return ms_daylightSavingTime;
    }

    /**
     * Runs on every getter call, so each calculation uses the current default zone and daylight
     * state.
     */
    private static void initialize() {
        synchronized (ms_initializeLock) {
            ms_initialized = true;

            DateFormat dateFormat = DateFormat.getInstance();
            ms_timeZone = dateFormat.getTimeZone();
            ms_timeZoneOffset = ms_timeZone.getRawOffset();
            Date date = new Date();
            // Daylight time is judged for the current instant, not for the boundary being
            // computed.
            if (ms_timeZone.inDaylightTime(date)) {
                ms_daylightSavingTime = MS_IN_ONE_HOUR;
                ms_timeZoneOffset += MS_IN_ONE_HOUR;
            }
            else {
                ms_daylightSavingTime = 0;
            }
        }
    }

}
