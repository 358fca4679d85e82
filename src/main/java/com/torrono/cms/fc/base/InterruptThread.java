/*
 * A thread that starts itself when constructed, sleeps interruptTime milliseconds and then calls
 * abortAllWaits on the given ElapsedTime.
 */
package com.torrono.cms.fc.base;

import java.util.Date;

class InterruptThread extends Thread
{
   public InterruptThread(ElapsedTime timer, long interruptTime)
   {
      m_timer = timer;
      m_interruptTime = interruptTime;
      start();
   }

   public void run()
   {
      try
      {
         long startTime = System.currentTimeMillis();
         sleep(m_interruptTime);
         long endTime = System.currentTimeMillis();
         long totalTime = endTime - startTime;

         if (m_interruptTime > totalTime)
         {
            System.out.println(new Date() + "sleep only waited " + totalTime);
         }
      }
      catch (Exception e)
      {
      }

      // This runs even if the sleep was interrupted, because the exception is swallowed, so an
      // interrupt only makes the abort happen sooner.
      m_timer.abortAllWaits();
   }

   private ElapsedTime m_timer;
   private long m_interruptTime;
}
