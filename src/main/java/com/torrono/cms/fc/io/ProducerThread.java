package com.torrono.cms.fc.io;

import java.util.ArrayList;

/**
 * ProducerThread
 * 
 * Add some objects to the Queue. Calls the enqueue method. 
 */
class ProducerThread extends Thread 
{
  public ProducerThread( 
    FileQueue queue_,
    int       sleepTime_,
    ArrayList list_ )
  {
    setName( "Producer" );
    m_queue = queue_;
    m_sleepTime = sleepTime_;
    m_list = list_;
  }

  //------------------------------------
  
  /**
  * run
  *
  * Action to take when a new ProducerThread is started.
  * Adds some objects to the queue.
  */

  public void run()
  {
    try
    {
      //Adding objects in the queue
      while ( m_count < m_list.size() )
      {
        // List entries must be Strings. Each pass of the loop takes up to two entries, so m_count
        // advances by at most two per pass.
        String aObject = (String)m_list.get(m_count);
        m_count++;
        //Adds an object to the queue
        m_queue.enqueue( aObject );    
        System.out.println("Added object " + aObject);
        
        if ( m_count < m_list.size() )
        {
          aObject = (String)m_list.get(m_count);
          m_count++;
          m_queue.enqueue( aObject );    
          System.out.println("Added object " + aObject);
        }
        // The pause comes after each pair of enqueues, not after each single one.
        Thread.sleep( m_sleepTime );  // sleep for a while        
      }

      // Reports the queue size once every entry has been enqueued.
      System.out.println("Size of queue " + m_queue.size() );  
    }
    catch ( Exception e )
    {
      e.printStackTrace();
    }
  }

  private FileQueue  m_queue;

  // Contains the delay of enqueuing of objects added by the Producer
  private int       m_sleepTime = 0;
  
  // Index of the next list entry to enqueue.
  private int       m_count = 0;
    
  private ArrayList m_list;
}
