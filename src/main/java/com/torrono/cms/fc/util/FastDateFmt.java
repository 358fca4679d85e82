package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsSingleton;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This static singleton class keeps track of the current seconds timestamp
 * and its formatted string. It reuses that string for the date and seconds
 * portion of the datestamp and only appends the milliseconds, so the
 * SimpleDateFormat is called at most once per second.
 */

public class FastDateFmt
{
    public static FastDateFmt getInstance()
    {
        return (FastDateFmt)m_singleton.getInstance();
    }

    public static String getDateString()
    {
        return getInstance().getDateStringImpl();
    }

    /**
     * Synchronized because the shared SimpleDateFormat and the cached second and string are read
     * and replaced together.
     */
    public synchronized String getDateStringImpl()
    {
        long currentTimeInMilliseconds = System.currentTimeMillis();
        StringBuffer buf = new StringBuffer();

        // Use this date if it belongs to the current second
        // (not if the clock has moved back before it)
        if((m_currentTimeInSeconds + 1000 > currentTimeInMilliseconds) &&
            (m_currentTimeInSeconds <= currentTimeInMilliseconds))
        {
            buf.append(m_currentDateString);
        }
        else
        {
            // Calculate a new date;
            initDateInfo(currentTimeInMilliseconds);
            buf.append(m_currentDateString);
        }
        // Milliseconds are padded to three digits after the format's trailing ".". A time 5 ms
        // past the second ends in ".005", and 42 ms ends in ".042".
        long msTime = currentTimeInMilliseconds % 1000;
        if(msTime < 100)
        {
            buf.append("0");
            if(msTime < 10)
            {
                buf.append("0");
            }
        }
        buf.append(msTime);
        return buf.toString();
    }

    private void initDateInfo(long currentTimeInMilliseconds_)
    {
        // This holds milliseconds rounded down to a whole second: 1234567 becomes 1234000.
        m_currentTimeInSeconds = (currentTimeInMilliseconds_ / 1000) * 1000;
        m_currentDateString = ms_dateFormat.format(new Date(m_currentTimeInSeconds));
    }

    private long m_currentTimeInSeconds;
    private String m_currentDateString;

    private static final SimpleDateFormat ms_dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss.");
    private static CmsSingleton m_singleton = new CmsSingleton(FastDateFmt.class);
}
