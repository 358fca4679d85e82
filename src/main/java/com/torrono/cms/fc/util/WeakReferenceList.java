/*
 * Keeps a list of objects only through weak references, so being listed does not stop an object
 * from being garbage collected. All public methods synchronize on the list instance, so adds,
 * removals and pruning never interleave. Entries whose objects were collected stay in the list,
 * and in its counts, until removeUnreferencedObjects prunes them.
 */
package com.torrono.cms.fc.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeakReferenceList
{
   /**
    * Demo: adds two strings, drops the only strong references, then loops forever asking for
    * garbage collection and pruning the cleared entries.
    */
   public static void main( String args[] )
   {
      WeakReferenceList refList = new WeakReferenceList();

      String s1 = new String("s1");
      String s2 = new String("s2");
      refList.addObject( s1 );
      refList.addObject( s2 );
      // Clearing the locals leaves only the weak references, so both strings become eligible for
      // collection.
      s1 = null;
      s2 = null;

      while( true )
      {
         try
         {
            Thread.sleep(1000);
            System.gc();
            refList.removeUnreferencedObjects();
         }
         catch( Exception e )
         {
         }
      }
   }

   public WeakReferenceList()
   {
   }

   public synchronized void addObject( Object object )
   {
      // Matches by identity (==), not equals, so two equal but distinct objects are both added,
      // while adding the same instance twice keeps one entry.
      for(Iterator iterator = m_objects.iterator();
           iterator.hasNext();)
      {
         WeakReference currentRef    = (WeakReference)iterator.next();
         final Object  currentObject = currentRef.get();
         if ( currentObject == object )
         {
            return;
         }
      }

      WeakReference ref = new WeakReference( object );
      m_objects.add( ref );
   }

   public synchronized void removeObject( Object object )
   {
      // Removes every entry whose referent is this exact instance; removing through the iterator
      // avoids a ConcurrentModificationException during the walk.
      for(Iterator iterator = m_objects.iterator();
           iterator.hasNext();)
      {
         WeakReference currentRef    = (WeakReference)iterator.next();
         final Object  currentObject = currentRef.get();
         if ( currentObject == object )
         {
            iterator.remove();
         }
      }
   }

   /**
    * Counts entries, including cleared ones not yet pruned; the same value as size().
    */
   public synchronized int getObjectListCount()
   {
      return m_objects.size();
   }

   public synchronized void removeUnreferencedObjects()
   {
      for(Iterator iterator = m_objects.iterator();
           iterator.hasNext();)
      {
         WeakReference currentRef    = (WeakReference)iterator.next();
         final Object  currentObject = currentRef.get();
         // A null from get() means the referent has been collected, so the entry is dropped.
         if ( currentObject == null )
         {
            iterator.remove();
         }
      }
   }

   public synchronized int size()
   {
      return m_objects.size();
   }

   private List m_objects = new ArrayList();
}
