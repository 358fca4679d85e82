/*
 * Holds a transaction name and its start time. Elapsed time is wall-clock milliseconds since
 * construction, clamped to 0 if the clock moves backwards.
 */
package com.torrono.cms.fc.logging;

public class LogTransaction {
    private long m_startTime;
    private String m_name;

    public LogTransaction(String name) {
        m_name = name;
        m_startTime = System.currentTimeMillis();
    }

    public String getName() {
        return m_name;
    }

    public long getElapsedTime() {
        long elapsedTime = System.currentTimeMillis() - m_startTime;
        // never report a negative elapsed time
        if (elapsedTime < 0)
        {
            return 0;
        }
        return elapsedTime;
    }
}
