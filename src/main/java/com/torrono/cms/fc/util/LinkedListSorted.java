/*
 * Keeps elements in ascending comparator order in its own array, whose capacity is fixed by the
 * constructor, instead of in the inherited list storage. add checks both ends first, then runs a
 * binary search, and addToArray shifts later elements right to open a slot. get, size and iterator
 * all read this same array. Inherited LinkedList methods that are not overridden here do not see
 * these elements.
 */
package com.torrono.cms.fc.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

public class LinkedListSorted extends LinkedList 
{

   private Comparator m_comparator;


   public LinkedListSorted(int size, Comparator comparator)
   {
      m_comparator = comparator;
      // The capacity cannot grow. Adding one element past it throws ArrayIndexOutOfBoundsException
      // from the array write or copy.
      m_linkedList = new Object[size];
   }

   public boolean add(Object o)
   {
      boolean bInserted = false;

      if (size() == 0) {
         addToArray(0, o);
         return true;
      }
      // An element strictly smaller than the first goes to the front. One not smaller than
      // the last is appended.
      if (m_comparator.compare(o, getFromArray(0)) < 0) {
         addToArray(0, o);
         return true;
      }
      // An element equal to the last goes after it, so ties keep their insertion order.
      if (m_comparator.compare(o, getFromArray(size()-1)) >= 0) {
         addToArray(size(), o);
         return true;
      }
      // Reached only when first <= o < last. This is a binary search over indexes 0 to size-1.
      bInserted = addLoop(o, 0, size()-1);
      return bInserted;
   }

   private boolean add(Object o, int startPoint, int endPoint)
   {
      int midPoint = ((endPoint - startPoint) / 2) + startPoint;
      if (m_comparator.compare(o, getFromArray(midPoint)) < 0) {
         if (m_comparator.compare(o, getFromArray((midPoint - 1))) > 0) {
            addToArray(midPoint, o);
            return true;
         } else {
            add(o, startPoint, midPoint);
         }
      } else {
         if (m_comparator.compare(o, getFromArray((midPoint + 1))) < 0) {
            addToArray(midPoint+1, o);
            return true;
         } else {
            add(o, midPoint, endPoint);
         }
      }
      return false;
   }

   /**
    * Both neighbour reads stay in range. Because o is not below the first element, index 0 never
    * takes the first branch. Because o is below the last element, index size-1 never takes the
    * second. Example: inserting 4 into [1,3,5,7] checks midpoint 1, which holds 3. Since 4 is
    * below the 5 at index 2, it goes in at 2. Inserting 3 into [1,3,3,7] moves on to midpoint 2
    * and goes in at 3, after both equal entries.
    */
   private boolean addLoop(Object o, int initStartPoint, int initEndPoint)
   {
      boolean done = false;

      int startPoint = initStartPoint;
      int endPoint = initEndPoint;
      while (!done) {
         int midPoint = (endPoint - startPoint) >> 1;
         midPoint += startPoint;
         if (m_comparator.compare(o, getFromArray(midPoint)) < 0) {
            if (m_comparator.compare(o, getFromArray((midPoint - 1))) > 0) {
               addToArray(midPoint, o);
               done = true;
            } else {
               endPoint = midPoint;
            }
         } else {
            if (m_comparator.compare(o, getFromArray((midPoint + 1))) < 0) {
               addToArray(midPoint+1, o);
               done = true;
            } else {
               startPoint = midPoint;
            }
         }
      }
      return true;
   }

   // Warning: this is a very expensive operation! Use sparingly.
   public Iterator iterator()
   {
      // Copies the live elements into a new list, so the iterator works on a snapshot and changes
      // through it do not reach this array.
      ArrayList list = new ArrayList(size());
      for (int i = 0; i < size(); i++) {
         list.add(m_linkedList[i]);
      }
      return list.iterator();
   }

   public Object get( int index )
   {
       return (getFromArray(index));
   }

   public static void main(String[] args)
   {
      LinkedListSorted list = new LinkedListSorted(4, new ObjectComparator());
      list.add("9");
      list.add("5");
      list.add("7");
      list.add("8");
      list.print();
   }

   public void print()
   {
      Iterator it = iterator();
      while (it.hasNext()) {
         String next = (String) it.next();
         System.out.println(next);
      }
   }

   private boolean addToArray( int index, Object o)
   {
      // An index equal to size appends. Any larger index is rejected before the shift.
      if (index > size()) {
         throw (new IllegalArgumentException("index: " + index + " is greater than " +
                                             "the size of the array: size=" +  size()));
      }
      if (index < size()) {
         // shift elements to the right by one position.
         System.arraycopy(m_linkedList, index, m_linkedList, index+1, (size() - index));
      }
      m_linkedList[index] = o;
      m_size++;
      return true;
   }

   private Object getFromArray( int index)
   {
      return m_linkedList[index];
   }

   //  size: Get the number of objects currently in this collection.  
   public int size()
   {
      return m_size;
   }

   private int m_size = 0;
   private Object [] m_linkedList;
}
