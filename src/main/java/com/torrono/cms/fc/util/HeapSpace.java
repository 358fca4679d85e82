/*
 * Reports JVM heap figures read from Runtime and starts one background thread that logs them. Used
 * memory is total minus free, taken from two separate reads. getLogCmd formats the figures with
 * the compact getString form, and getHeapSpaceInfo uses the comma form. startMonitor creates a
 * single HeapSpaceThread behind a flag, so any later call only writes a debug message.
 */
package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.logging.LogCmd;

/**
 * Monitor and log the heap space available.
 *  
 */
public class HeapSpace {

  private static boolean ms_bMonitorStarted = false;
  /**
   * Set only by the first startMonitor call. setIntervalTime reads it, so startMonitor must have
   * run first.
   */
  private static HeapSpaceThread monThread = null;
  // used to store the stack of the thread that started the monitor.
  private static Exception ms_monitorStarter;
  private static CmsLogger ms_logger = CmsLogger.getLogger(HeapSpace.class);

  public static LogCmd getLogCmd() {
    LogCmd cmd = new LogCmd("heapspace");
    cmd.addFieldSuffix("total", getString(getTotalMemory()));
    cmd.addFieldSuffix("used", getString(getUsedMemory()));
    cmd.addFieldSuffix("free", getString(getFreeMemory()));
    return cmd;
  }

  public static String getHeapSpaceInfo() {
    final StringBuffer buf = new StringBuffer();
    buf.append("TotalHeap=");
    buf.append(getCommaString(getTotalMemory()));
    buf.append(" Used=");
    buf.append(getCommaString(getUsedMemory()));
    buf.append(" Free=");
    buf.append(getCommaString(getFreeMemory()));
    return buf.toString();
  }

  public static long getFreeMemory() {
    return Runtime.getRuntime().freeMemory();
  }

  public static long getTotalMemory() {
    return Runtime.getRuntime().totalMemory();
  }

  public static long getUsedMemory() {
    return getTotalMemory() - getFreeMemory();
  }

  public static synchronized void startMonitor(int monitorIntervalInSeconds_) 
  {
    if (ms_bMonitorStarted) {
      if (ms_logger.isDebugEnabled())
        ms_logger.debug("HeapSpace.startMonitor( " + monitorIntervalInSeconds_ + " ) was already started", ms_monitorStarter);
      return;
    }
    // The exception is thrown and caught only to record the first caller's stack. Later calls pass
    // it to the debug log so that first starter can be found.
    try {
      throw new RuntimeException("Calling HeapSpace.startMonitor()");
    }
    catch (Exception e) {
      ms_monitorStarter = e;
      monThread = new HeapSpaceThread(monitorIntervalInSeconds_);
      monThread.start();
      ms_bMonitorStarted = true;
    }
  }

  public static synchronized void startMonitor()
  {
     startMonitor(HeapSpaceThread.DEFAULT_MONITOR_INTERVAL);
  }

  public static synchronized void setIntervalTime(int interval)
  {
     monThread.setInterval(interval);
  }

  public static void main(String[] args) {
    CmsLog.initialize("HeapSpace");
    HeapSpace.startMonitor();
    // The monitor thread is a daemon, so this loop keeps the JVM running while it logs.
    while (true) {
      try {
        Thread.sleep(5000);
      }
      catch (Exception e) {
      }
    }
  }

  private static String getCommaString(long memSize) {
    StringBuffer buf = new StringBuffer();
    // Rounds to the nearest unit and wraps the number in commas: 2,500,000 gives ",3,m". Exactly
    // 1,000,000 is not above the limit, so it gives ",1000,k".
    if (memSize > 1000000) {
      memSize = (memSize + 500000) / 1000000;
      buf.append(",");
      buf.append(memSize);
      buf.append(",m");
    }
    else if (memSize > 1000) {
      memSize = (memSize + 500) / 1000;
      buf.append(",");
      buf.append(memSize);
      buf.append(",k");
    }
    else {
      buf.append(memSize);
    }
    return buf.toString();
  }

  private static String getString(long memSize) {
    StringBuffer buf = new StringBuffer();
    // Same rounding without commas: 2,500,000 gives "3m", 1,500 gives "2k", and 1,000 or less is
    // printed as a plain number.
    if (memSize > 1000000) {
      memSize = (memSize + 500000) / 1000000;
      buf.append(memSize);
      buf.append("m");
    }
    else if (memSize > 1000) {
      memSize = (memSize + 500) / 1000;
      buf.append(memSize);
      buf.append("k");
    }
    else {
      buf.append(memSize);
    }
    return buf.toString();
  }

}
