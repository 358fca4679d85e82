package com.torrono.cms.fc.base;

import java.util.Vector;

/**
 * The Interruptor Thread.  This thread monitors NotifyObjects and
 * when the NotifyObject in it is notified, any thread that is
 * registered is interrupted()
 */

public class Interruptor extends Thread
{

   /**
    * Creates an Interruptor Thread, and starts it
    */
   public Interruptor()
   {
      start();
   }

   /**
    * Stops this interruptor
    */
   public void stopInterruptor()
   {
      m_bStop = true;
      m_idle.setNotify();
   }

   /**
    * Specifies a NotifyObject for this Interruptor to monitor.  If that
    * NotifyObject is notified while not idle, the registered threads are
    * interrupted.
    *
    * @param    noWaitObj_      A NotifyObject for this Interruptor to
    *                           monitor.
    * @param    ntimeout_       The timeout to wait for the NotifyObject.
    * @param    onTimeoutToo    If true, when the timeout expires, it will
    *                           also perform the same action as setting
    *                           the NotifyObject (ie, interrupt any register
    *                           threads).
    */
   public synchronized void interruptOnNotify(NotifyObject noWaitObj_,
                                              long ntimeout_,
                                              boolean onTimeoutToo)
   {
      m_waitObj = noWaitObj_;
      // Slot 0 is always m_idle and slot 1 the monitored object, so an index above 0 from
      // waitForMultipleNotify means the monitored object fired.
      nobjs[1] = m_waitObj;
      m_timeout = ntimeout_;
      m_bTimeoutToo = onTimeoutToo;
   }

   /**
    * This actively sets this into an idle or not idle state.
    * When in an idle state, it will not monitor the NotifyObject.
    *
    * @param    newIdle_         The new idle state
    */
   public synchronized void setIdle(boolean newIdle_)
   {
      // Notifies m_idle only on a real change so run re-evaluates its state. Passing true while
      // idle does nothing; passing false while monitoring keeps it armed past the next wake-up.
      if (!newIdle_)
      {
         m_armCount++;
      }
      if (!m_bIdleState && newIdle_)
      {
         m_bIdleState = true;
         m_idle.setNotify();
      }
      else if (m_bIdleState && !newIdle_)
      {
         m_bIdleState = false;
         m_idle.setNotify();
      }
   }

   /**
    * Adds a thread that is to be interrupted when the NotifyObject is
    * notified.
    *
    * @param    t_    A Thread to be interrupted.
    */
   public void addThread(Thread t_)
   {
      threads.addElement(t_);
   }

   /**
    * Removes a thread from the actions of this Interruptor
    * when the NotifyObject is notified.
    *
    * @param    t_    A Thread to be interrupted.
    */
   public void removeThread(Thread t_)
   {
      threads.removeElement(t_);
   }

   /**
    * This is the main thread loop.
    */
   public void run()
   {
      int objIndex = 0;

      while(true)
      {
         if (m_bIdleState)
         {
            try
            {
               // Don't monitor the NotifyObject and just wait for
               // something to happen to change the state.  Either we
               // are told to stop executing, or change out of idle
               // state.
               NotifyObject.waitForSingleNotify(m_idle, -1);
            }
            catch (InterruptedException ie)
            {
               continue;
            }
         }
         else
         {
            int armed = m_armCount;
            try
            {
               // A result of -1 means the timeout expired. Index 0 means m_idle fired, which falls
               // through to the stop check without interrupting.
               objIndex = NotifyObject.waitForMultipleNotify(nobjs,
                                                             true,
                                                             m_timeout);
            }
            catch (InterruptedException ie)
            {
               interruptThreads();
               // Every wake-up returns to idle unless setIdle(false) was called during the wait,
               // so setIdle(false) must be called again to re-arm monitoring.
               returnToIdle(armed);
               continue;
            }

            returnToIdle(armed);

            // when the waitObj changes, or the timeout happens and it is
            // to be also observed, interrupt()
            if ((objIndex == -1 && m_bTimeoutToo) ||
                objIndex > 0)
            {
               interruptThreads();
               continue;
            }
         }

         // Reached only after a wake-up that interrupted nothing. stopInterruptor notifies m_idle
         // so this check runs in either state.
         if (m_bStop)
         {
            break;
         }
      }
   }

   private synchronized void returnToIdle(int armed_)
   {
      if (m_armCount == armed_)
      {
         m_bIdleState = true;
      }
   }

   private void interruptThreads()
   {
      synchronized (threads)
      {
         for (int i = 0; i < threads.size(); i++)
         {
            ((Thread)threads.elementAt(i)).interrupt();
         }
      }
   }

   private NotifyObject m_idle = new NotifyObject(false, false);
   private NotifyObject[] nobjs = {m_idle, null};
   private long m_timeout;
   private NotifyObject m_waitObj;
   private boolean m_bTimeoutToo;
   private boolean m_bIdleState = true;
   private volatile int m_armCount = 0;
   private Vector threads = new Vector();
   private boolean m_bStop = false;
}
