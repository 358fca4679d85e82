/*
 * Running timing totals for one transaction name. addStat leaves this object unchanged and returns
 * a new one with count plus one, total plus time and last set to time, so callers must keep the
 * result. Example: count 2, total 10, addStat(4) gives count 3, total 14, last 4 and average 4
 * (14/3 in integer division). toString and getLogCmd report the same six fields.
 */
package com.torrono.cms.fc.logging;

import java.text.MessageFormat;

public class LogTransactionStatsLeaf implements LogTransactionStats {
    private String m_name;
    private long m_count;
    private long m_totalTime;
    private long m_lastTime;

    public LogTransactionStatsLeaf(String name) {
        m_name = name;
    }

    public long getCount() {
        return m_count;
    }

    public long getTotalTime() {
        return m_totalTime;
    }

    public long getLastTime() {
        return m_lastTime;
    }

    public LogTransactionStats addStat(long time)
    {
        LogTransactionStatsLeaf stats = new LogTransactionStatsLeaf(m_name);
        stats.m_count = m_count + 1;
        stats.m_totalTime = m_totalTime + time;
        stats.m_lastTime = time;
        return stats;
    }

    public String toString() {
        Object[] args = new Object[]{
            "trans.detail",
            m_name,
            new Long(m_count),
            new Long(m_totalTime),
            new Long((m_count > 0) ? (m_totalTime / m_count) : 0),
            new Long(m_lastTime),
        };
        StringBuffer buf = new StringBuffer();
        ms_formatWithNames.format(args, buf, null);
        return buf.toString();
    }

    public LogCmd getLogCmd()
    {
        LogCmd cmd = new LogCmd("trans.detail");
        cmd.addFieldSuffix("type", "trans.detail");
        cmd.addFieldSuffix("name", m_name);
        cmd.addFieldSuffix("cnt", m_count);
        cmd.addFieldSuffix("totalTime", m_totalTime);
        // The average is 0 when the count is 0, which avoids dividing by zero for a fresh leaf.
        cmd.addFieldSuffix("avgTime", (m_count > 0) ? (m_totalTime / m_count) : 0);
        cmd.addFieldSuffix("lastTime", m_lastTime);
        return cmd;
    }

    private static MessageFormat ms_formatWithNames = new MessageFormat(
            "type={0} name={1} cnt={2} totalTime={3} avgTime={4} lastTime={5}");
    private static MessageFormat ms_formatNoNames = new MessageFormat(
            "type={0} name={1} {2} {3} {4} {5}");
}
