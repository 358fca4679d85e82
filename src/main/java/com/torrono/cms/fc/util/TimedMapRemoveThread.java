package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

import java.util.Map;

/**
 * Description:
 *
 * Removes the passed in timedMap by calling the removeMap function.
 * Creating a worker thread is most likely required, because the objects
 * might close streams, open connections, issue connect or disconnect
 * messages etc.
 */
class TimedMapRemoveThread extends Thread
{

   //********************************************************
   // CONSTRUCTORS and FACTORY METHODS
   //********************************************************
   public TimedMapRemoveThread( TimedMap  timedMap_,
                                Map  removeMap_ )
   {
      // The thread starts itself at construction; one is created for each dropped generation that
      // has values.
      setName("TimedMapRemoveThread");
      m_timedMap  = timedMap_;
      m_removeMap = removeMap_;
      start();
   }

   //********************************************************
   // PUBLIC METHODS
   //********************************************************
   public void run()
   {
      try
      {
         if ( m_removeMap != null )
         {
            m_timedMap.removeMap( m_removeMap );
         }
      }
      catch ( Exception e )
      {
         // Exceptions from removeObject are logged here instead of ending the thread uncaught.
         CmsLog.warn.printException(e);
      }
   }

   //********************************************************
   // CLASS MEMBER VARIABLES
   //********************************************************
   private TimedMap m_timedMap  = null;
   private Map m_removeMap = null;

}
