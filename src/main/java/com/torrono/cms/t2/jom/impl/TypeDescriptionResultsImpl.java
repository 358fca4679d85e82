/*
 * Keeps type descriptions in a Vector, in the order they were added, and hands them back by index.
 * The type factories fill one with add and pass it out through the TypeDescriptionResults
 * interface.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.util.Vector;

class TypeDescriptionResultsImpl implements TypeDescriptionResults
{
   /*--------------------private instance variables---------------------
    */
   private LibraryContext myContext;
   /**
    * Holds only TypeDescriptionImpl objects, because add is the only writer.
    */
   private Vector myVector;

   /*--------------------protected constructors-----------------------
    */
   TypeDescriptionResultsImpl(LibraryContext argContext)
   {
      myContext = argContext;
      myVector = new Vector();
   }

   /*--------------------methods defined in interface-------------------
    */
   // see super
   public TypeDescription typeAt(int argIndex)
   {
      // An index outside 0 to size()-1 throws from Vector.elementAt.
      Object o = myVector.elementAt(argIndex);
      TypeDescription td = (TypeDescription)o;
      return td;
   }

   // see super
   public int size()
   {
      return myVector.size();
   }

   // not in interface
   public void add (TypeDescriptionImpl arg)
   {
      // No duplicate check is made, so adding the same type twice lists it twice.
      myVector.add(arg);
   }
}
