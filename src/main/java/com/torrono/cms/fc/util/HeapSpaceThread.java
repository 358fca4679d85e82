/*
 * Low-priority daemon thread whose run logs one heap snapshot from HeapSpace at info level.
 * HeapSpace creates it with an interval in seconds and may change that interval later.
 */
package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ImThread;

/**
 * Monitor and log the heap space available in a separate thread.
 *  
 */
class HeapSpaceThread extends ImThread {

   public static final int DEFAULT_MONITOR_INTERVAL = 600;
   private int m_nMonitorInterval = DEFAULT_MONITOR_INTERVAL;

    private static CmsLogger ms_logger = CmsLogger.getLogger(HeapSpaceThread.class);

    public HeapSpaceThread() {
        super();
        setName("HeapSpaceMonitor");
    }

    public HeapSpaceThread(int monitorIntervalInSeconds_)
    {
        super();
        this.setPriority(Thread.MIN_PRIORITY);
        m_nMonitorInterval = monitorIntervalInSeconds_;
        setName("HeapSpaceMonitor");
        setRunForever(true);
        setDaemon(true);
        setLoopFrequency(m_nMonitorInterval);
        // The hung and slow limits are twice the interval, so the default of 600 gives 1,200.
        setHungTimeInSeconds(2 * m_nMonitorInterval);
        setSlowTimeInSeconds(2 * m_nMonitorInterval);
    }

    public void setInterval(int interval)
    {
       // Changes only the loop frequency. The hung and slow limits keep the values set by the
       // constructor.
       m_nMonitorInterval = interval;
       setLoopFrequency(m_nMonitorInterval);
    }

    public void run() {
        if (ms_logger.isInfoEnabled()) {
            ms_logger.info(HeapSpace.getLogCmd());
        }
    }
}
