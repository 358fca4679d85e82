package com.torrono.cms.fc.logging;

import java.text.MessageFormat;

/**
 * <code>LogTransactionStatsParent</code> keeps track of statistics for a parent
 * transaction object. The statistics are not actually stored for a parent
 * transaction, they are computed from the child transactions.
 */
public class LogTransactionStatsParent implements LogTransactionStats
{
	private String		m_name;
	private long		m_count;
	private long		m_totalTime;
	/**
	 * Nothing in this class assigns m_lastTime, so getLastTime() returns 0 for a parent.
	 */
	private long		m_lastTime = 0;

	// The child ids are loaded lazily by loadAllChildren()
	private String[]	m_children = null;

	/**
	 * Placeholders {0} to {4} take args[0] to args[4] as built in toString().
	 */
	private static MessageFormat ms_formatWithNames = new MessageFormat(
			"type={0} name={1} cnt={2} totalTime={3} avgTime={4}");
	private static MessageFormat ms_formatNoNames = new MessageFormat(
			"type={0} name={1} {2} {3} {4}");

	/**
	 * LogTransactionStatsParent constructor
	 */
	public LogTransactionStatsParent(String name)
	{
		m_name = name;		
	}

	/**
	 * Returns the count of the number of stats collected so far
	 */
	public long getCount()
	{
		// compute the stats when asked
		loadAllChildren();
		return m_count;
	}

	/**
	 * Returns the total amount of time allocated to this transaction type
	 */
	public long getTotalTime()
	{
		// compute the stats when asked
		loadAllChildren();
		return m_totalTime;
	}

	/**
	 * Formats and returns a human readable string containing the stats
	 */
	public String toString()
	{
		loadAllChildren();
		Object[] args = new Object[5];

		args[0] = "trans.summary";
		args[1] = m_name;
		args[2] = new Long(m_count);
		args[3] = new Long(m_totalTime);
		long avgTime = 0;
		// Guards against dividing by zero when no child has stats yet. The division truncates, so
		// a total of 10 over 3 calls gives 3.
		if (m_count > 0)
		{
			avgTime = m_totalTime / m_count;
		}

		args[4] = new Long(avgTime);

		StringBuffer buf = new StringBuffer();

		ms_formatWithNames.format(args, buf, null);
		return buf.toString();
	}

	/**
	 * Returns the time in milliseconds (since 1970) when this transaction type was
	 * last used. 
	 */
	public long getLastTime()
	{
		return m_lastTime;
	}

	/**
	 * Not implemented for parent nodes, we can't just add a time to the total time in
	 * a parent transaction
	 */
	public LogTransactionStats addStat(long time)
	{
		// A parent's totals are sums over its children, so there is no single total to add a time
		// to.
		throw new UnsupportedOperationException("addStat not supported");
	}

	/**
	 * Returns the LogCmd that will print an entry showing the current state
	 * of the synchronous transaction
	 */
	public LogCmd getLogCmd()
	{
		loadAllChildren();

		LogCmd cmd = new LogCmd("trans.summary");
		cmd.addFieldSuffix("type", "trans.summary");
		cmd.addFieldSuffix("name", m_name);
		cmd.addFieldSuffix("cnt", m_count);
		cmd.addFieldSuffix("totalTime", m_totalTime);
		long avgTime = 0;
		if (m_count > 0)
		{
			avgTime = m_totalTime / m_count;
		}
		cmd.addFieldSuffix("avgTime", avgTime);

		return cmd;
	}


	/**
	 * Looks up all child transaction ids, caches them in m_children, and
	 * rolls up the counts and times from all the children
	 */
	private void loadAllChildren()
	{
		// The child ids are looked up once and cached; the totals are recomputed on every call.
		if (m_children == null)
		{
			// get the list of all children for this parent
			m_children = LogTransactionMgr.getInstance().getChildTransactionIds(m_name);
		}
		// With no child list, count and total stay 0, and m_children stays null so the next call
		// looks the children up again.
		if (m_children == null)
		{
			return;
		}

		// Reset before summing so the totals hold exactly one pass over the children.
		m_count = 0;
		m_totalTime = 0;
		for (int i = 0; i < m_children.length; i++)
		{
			LogTransactionStats stats = LogTransactionMgr.getInstance().getLeafStats(m_children[i]);
			m_count += stats.getCount();
			m_totalTime += stats.getTotalTime();
		}
	}
}
