package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.thread.ForkThread;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Description:
 *
 * Process mapThread starts and forces the timed objects to be cleaned up.
 */
public class TimedMapThread extends ForkThread
{
   //********************************************************
   // CONSTRUCTORS and FACTORY METHODS
   //********************************************************
	public TimedMapThread()
	{
		this( DEFAULT_MONITOR_INTERVAL );
	}

   /**
    * Runs at minimum priority as a daemon, so it never keeps the JVM alive. The interval is in
    * seconds.
    */
   public TimedMapThread( int monitorIntervalInSeconds_ )
   {
		setPriority(Thread.MIN_PRIORITY);

      m_nMonitorInterval = monitorIntervalInSeconds_;

		setName("TimedMapMonitor");
      setRunForever(true);
      setDaemon(true);

      // set the loop frequency to be the monitor interval
      setLoopFrequency(m_nMonitorInterval);
      setHungTimeInSeconds(m_nMonitorInterval*2);
      setSlowTimeInSeconds(m_nMonitorInterval*2);

      // start the thread
      this.start();
   }

   /**
    * Shared instance from the singleton holder below; TimedMap registers with it when it stops
    * being empty.
    */
   public static TimedMapThread getInstance()
   {
      return (TimedMapThread)ms_singleton.getInstance();
   }

   public void setInterval( int interval )
   {
      m_nMonitorInterval = interval;
      setLoopFrequency(m_nMonitorInterval);
   }

   //********************************************************
   // PUBLIC METHODS
   //********************************************************
   public void run()
   {
      // Iterates over a copy so maps can register or be dropped while the pass runs.
      Map currentMaps = MapUtils.cloneMap( m_timedMaps );

      for(Iterator mapIterator = currentMaps.values().iterator();
           mapIterator.hasNext();)
      {
         TimedMap currentMap = (TimedMap)mapIterator.next();
         // Locking the map keeps the emptiness check and removal atomic against put, which
         // registers only when the map was empty. Without it, a put landing between them could
         // leave a filled map unregistered.
         synchronized( currentMap )
         {
            if ( currentMap.size() == 0 )
            {
               m_timedMaps.remove( currentMap );
            }
            else
            {
               // Whether a generation is actually dropped depends on the map's own period.
               currentMap.cleanupOldObjects();
            }
         }
      }
   }
   //********************************************************
   // INTERNAL FUNCTIONS
   //********************************************************
   public synchronized void addTimedMap( TimedMap map )
   {
      //
      // Need to check the cleanupPeriodInSeconds against the cleanup interval
      // of the thread.  If the thread's loop frequency is longer than
      // the cleanupPeriodInSeconds of the map, then the thread will need to
      // be set to run at a lower interval. For example, suppose that the
      // loop frequency is currently 2 seconds and you add a new map that needs
      // its objects to be cleaned up at a 1 second interval. You will need to
      // change the thread's loop frequency to 1 second.
      //

      final int cleanupPeriodInSeconds = (int) map.getCleanupPeriod() /1000;
      // The interval is only ever lowered, never raised. The cast applies before the division, so
      // 1500 ms gives 1 second, and 500 ms gives 0, which is raised to 1.
      if ( cleanupPeriodInSeconds < m_nMonitorInterval )
      {
         if ( cleanupPeriodInSeconds <= 0 )
         {
            m_nMonitorInterval = 1;
         }
         else
         {
            m_nMonitorInterval = cleanupPeriodInSeconds;
         }
         setLoopFrequency( m_nMonitorInterval );
      }
      // TimedMap does not override equals or hashCode, so registration is by identity and repeated
      // calls keep one entry.
      m_timedMaps.put( map, map );
   }

   //********************************************************
   // CLASS MEMBER VARIABLES
   //********************************************************
   private Map m_timedMaps = Collections.synchronizedMap( new HashMap() );

   public static final int DEFAULT_MONITOR_INTERVAL = 60;

   private int m_nMonitorInterval = DEFAULT_MONITOR_INTERVAL;  // 60 second default

   private static CmsSingleton ms_singleton = new CmsSingleton( TimedMapThread.class );

   private static final boolean DEBUG = false;

}
