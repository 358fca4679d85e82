package com.torrono.cms.fc.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * This class implements a Map interface. It will remove all objects from it
 * after a given time period verifies that there are no more references
 * to it (by using get).
 *
 * The object is cleaned up using a double buffer. The exact time that
 * any given object is removed is undefined, but its is guaranteed that
 * it is removed before getCleanupPeriod*2 number of milliseconds.
 *
 * Depending on the number of timers in your application, the above
 * time may be extended by TimedMapThread cleanup time interval!
 *
 * You can manually force the timed objects to be cleaned up by using
 * TimedMapThread.
 *
 */
public class TimedMap implements Map
{
   //********************************************************
   // CONSTRUCTORS and FACTORY METHODS
   //********************************************************
   public TimedMap()
   {

   }

   /**
    * Entries live in two generations. Put writes to the current map, and each cleanup pass turns
    * current into previous and drops the old previous. An entry therefore lasts between one and
    * two periods after its last put. With 1000 ms, a put just after a pass survives about 2000 ms
    * and one just before a pass about 1000 ms, plus any delay of the monitor thread.
    */
   public TimedMap( long cleanupPeriodInMilliseconds_ )
   {
      m_cleanupPeriod = cleanupPeriodInMilliseconds_;
   }

   //********************************************************
   // PUBLIC METHODS
   //********************************************************
   /**
    * Adds removeObject() call on object when this object removes them.
    * Note that this will be called in a separate thread.
    */
   public final synchronized void callRemoveObjectOnCleanup()
   {
      // Once set, each dropped generation is handed to removeObject on a separate thread.
      m_cleanupRemovedItems = true;
   }

   /**
     * Removes all of the mappings from this map.
     */
   public  final synchronized void clear()
   {
      // The map stays registered with the monitor thread until that thread's next pass sees it
      // empty.
      m_currentMap.clear();
      m_previousMap.clear();
   }

   /**
    * Returns true if this map contains a mapping for the specified key.
    *
    * @param key - key whose presence in this map is to be tested.
    * @returns if this map contains a mapping for the specified key.
    */
    public  final synchronized boolean containsKey (Object key_)
    {
      if ( m_currentMap.containsKey(key_) )
      {
         return true;
      }

      if ( m_previousMap.containsKey(key_) )
      {
         return true;
      }

      return false;
   }


    /**
     * Returns true if this map maps one or more keys to the specified value.
     *
     * @param value - value whose presence in this map is to be tested.
     * @returns true if this map maps one or more keys to the specified value.
     */
   public  final synchronized boolean containsValue(Object value_)
   {
      if ( m_currentMap.containsValue(value_) )
      {
         return true;
      }

      if ( m_previousMap.containsValue(value_) )
      {
         return true;
      }

      return false;
   }


    /**
     * Returns a set view of the mappings contained in this map.
     */
   public final synchronized Set entrySet()
   {
      // Returns a copy; changes to the returned set do not reach this map.
      HashSet returnSet = new HashSet();

      if ( m_currentMap.size() > 0 )
      {
         returnSet.addAll( m_currentMap.entrySet() );
      }

      if ( m_previousMap.size() > 0 )
      {
         returnSet.addAll( m_previousMap.entrySet() );
      }

      return returnSet;
   }


    /**
      * Returns the value to which this map maps the specified key.
      *
      * @param key - key whose associated value is to be returned.
      * @returns the value to which this map maps the specified key,
      */
   public synchronized Object get(Object key_)
   {
      // The current generation is checked first so a newer value hides an older one. A key mapped
      // to null in the current map falls through to the previous map. Only put moves a key back
      // into the current generation; get does not.
      Object value = m_currentMap.get( key_ );
      if ( value != null )
      {
         return value;
      }

      value = m_previousMap.get( key_ );
      return value;
   }

    /**
     * Returns true if this map contains no key-value mappings.
     */
   public  final synchronized boolean isEmpty()
   {
      if ( !m_currentMap.isEmpty() )
      {
         return false;
      }

      if ( !m_previousMap.isEmpty() )
      {
         return false;
      }

      return true;
   }


    /**
     * Returns a set view of the keys contained in this map.
     */

   public synchronized Set keySet()
   {
      // Keys are collected into a TreeSet, so they must be mutually comparable. The result is a
      // copy.
      TreeSet returnSet   = new TreeSet();
      returnSet.addAll( m_currentMap.keySet() );
      returnSet.addAll( m_previousMap.keySet() );

      return returnSet;
   }


    /**
     * Associates the specified value with the specified key in this map
     * (optional operation).
     *
     * @param key the key with which the specified value is to be associated.
     * @param value the value to be associated with the specified key.
     * @return previous value associated with specified key, or null
     *	       if there was no mapping for key.  A null return can
     *	       also indicate that the map previously associated null
     *	       with the specified key, if the implementation supports
     *	       null values.
     */
   public final synchronized Object put(Object key_, Object value_)
   {
      // Size is taken before the insert so the map registers with the monitor thread only when it
      // goes from empty to non-empty, since that thread drops empty maps.
      int prev_size = this.size();

      if ( m_previousMap != null )
      {   // just in case the previous timed map has the object first
         // Keeps each key in a single generation, so size() can add the two sizes without counting
         // a key twice.
         m_previousMap.remove(key_);  // this object may still be there
      }

      Object prevValue = m_currentMap.put( key_, value_ );

      if ( prev_size == 0 )
      {
         TimedMapThread.getInstance().addTimedMap( this );
      }

      return prevValue;
   }


    /**
     * Copies all of the mappings from the specified map to this map.
     * (optional operation).
     *
     * @param map_ - Mappings to be stored in this map.
     */

   public final synchronized void putAll(Map map_)
   {
      int prev_size = this.size();

      m_previousMap.keySet().removeAll( map_.keySet() );
      m_currentMap.putAll(map_);

      if ( ( prev_size == 0 ) && ( this.size() > 0 ) )
      {
         TimedMapThread.getInstance().addTimedMap( this );
      }
   }


    /**
     * Removes the mapping for this key from this map if present
     * (optional operation).
     *
     * @param key the key whose mapping is to be removed from the map.
     * @return previous value associated with specified key, or null
     *	       if there was no mapping for key.  A null return can
     *	       also indicate that the map previously associated
     *	       null with the specified key, if the implementation
     *	       supports null values.
     */
   public synchronized Object remove(Object key_)
   {
      // Removed from both generations; when both held a value, the current one is returned.
      Object prevObject = m_previousMap.remove(key_);
      Object curObject  = m_currentMap.remove(key_);

      if ( curObject != null )
      {
         return curObject;
      }

      return prevObject;
   }


  /**
   * Returns the number of key-value mappings in this map.

   * @return the number of key-value mappings in this map.
   */
   public final synchronized int size()
   {
      return ((m_currentMap.size()) + (m_previousMap.size()));
   }

   /**
    * The cleanup period of objects in the map in milliseconds.  Note
    * that the actual period can fluctuate.  This number specifies the
    * mininum time between the checks for old objects
    *
    * @returns The cleanup period in milliseconds.
    */
   public final synchronized long getCleanupPeriod()
   {
      return m_cleanupPeriod;
   }

   /**
    * Sets the cleanup period objects in this map will be cleaned up.
    * .  Note
    * that the actual period can and will fluctuate.  This number specifies the
    * mininum time between the checks for old objects
    *
    * @param cleanupPeriod the cleanup period in milliseconds
    */
    public final synchronized void setCleanupPeriod( long cleanupPeriod )
    {
       // Re-registering lets the monitor thread shorten its interval to suit a shorter period.
       m_cleanupPeriod = cleanupPeriod;
       if ( size() > 0 )
       {
          TimedMapThread.getInstance().addTimedMap( this );
       }
    }


   /**
    * Returns a collection view of the values contained in this map.
    *
    * @return a collection view of the values contained in this map.
    */
    public final synchronized Collection values()
    {
       // Returns a copy holding values from both generations.
       Vector returnValues = new Vector();

       if ( m_currentMap.size() > 0 )
       {
          returnValues.addAll( m_currentMap.values() );
       }

       if ( m_previousMap.size() > 0 )
       {
          returnValues.addAll( m_previousMap.values() );
       }

       return returnValues;
    }


    /**
     * Simple test
     */
    public static void main( String args[] )
    {
       // Endless demo that fills five maps with one-second periods, waits until each empties, then
       // pauses five seconds and repeats.
       final int MAX_TIME_MAP_TESTS = 5;
       TimedMap timedMaps[] = new TimedMap[MAX_TIME_MAP_TESTS];

       for ( int iMapLoop = 0; iMapLoop < MAX_TIME_MAP_TESTS; iMapLoop++ )
       {
          timedMaps[iMapLoop] = new TimedMap(1000);
          timedMaps[iMapLoop].callRemoveObjectOnCleanup();
       }

       while (true)
       {
          for ( int iMapLoop = 0; iMapLoop < MAX_TIME_MAP_TESTS; iMapLoop++ )
          {
             for ( int i = 0; i < 5; i++ )
             {
                final String msg = new String(
                   new StringBuffer().append("timedMap[ ").append(iMapLoop).append(", ").append(i).append(" ]").toString() );
                timedMaps[iMapLoop].put( msg, msg );
             }
          }

          for ( int iMapLoop = 0; iMapLoop < MAX_TIME_MAP_TESTS; iMapLoop++ )
          {
             while ( timedMaps[iMapLoop].size() > 0 )
             {
                try
                {
                   Thread.sleep(100);
                }
                catch( Exception e ){}
             }
          }

          try
          {
             Thread.sleep(5000);
          }
          catch( Exception e ){}

          System.out.println( new StringBuffer().append( System.currentTimeMillis() ).append( ": map is empty now" ).toString() );
       }
    }

   //********************************************************
   // INTERNAL FUNCTIONS
   //********************************************************
    synchronized void cleanupOldObjects()
    {
       long currentTime       = System.currentTimeMillis();
       long timeSinceLastCleanup = currentTime - m_lastCleanupTime;

       // check for weird time change
       if ( timeSinceLastCleanup < 0 )
       {
          // A clock that went backwards only resets the baseline; no generation is dropped on that
          // pass.
          m_lastCleanupTime = currentTime;
          return;
       }

       if ( timeSinceLastCleanup < m_cleanupPeriod )
       {
          return;
       }

       // The old previous generation is detached before the shift so its values can go to
       // removeObject outside this lock.
       Map removedMap  = m_previousMap;
       m_previousMap     = m_currentMap;
       m_currentMap      = new HashMap();
       m_lastCleanupTime = currentTime;

       if ( ( m_cleanupRemovedItems ) &&
            ( removedMap != null )    &&
            ( removedMap.size() > 0 ) )
       {
          // Create a thread to remove the objects
          new TimedMapRemoveThread( this, removedMap );
       }
    }

    /**
     * Not synchronized: runs on the removal thread over a generation this map no longer
     * references.
     */
    void removeMap( Map removedMap )
    {
       if ( removedMap != null )
       {
          Iterator iterateValues = removedMap.values().iterator();
          while( iterateValues.hasNext() )
          {
             Object value = iterateValues.next();
             removeObject( value );
          }
       }
    }


    /**
     * This will remove an object from the map w/o doing any synchronization.
     */
    protected void removeObject( Object value )
    {
        // this default version just does a comand line debug print
        System.out.println( new StringBuffer().append( "Removed value: " ).append( value ).toString() );
    }

   //********************************************************
   // CLASS MEMBER VARIABLES
   //********************************************************
   private Map     m_currentMap      = new HashMap();
   private Map     m_previousMap     = new HashMap();
   private boolean m_cleanupRemovedItems = false;
   private long    m_lastCleanupTime = System.currentTimeMillis();
   private long    m_cleanupPeriod   = DEFAULT_CLEANUP_PERIOD;

   /**
    * Ten seconds.
    */
   private static final long DEFAULT_CLEANUP_PERIOD = 10*1000;

}
