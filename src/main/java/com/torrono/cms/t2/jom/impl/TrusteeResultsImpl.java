/*
 * Holds a list of trustee records from a query and turns each one into a Trustee on request.
 * Records can also be appended after construction. The stored library context is passed to every
 * item it builds.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;

final class TrusteeResultsImpl
   extends BaseResultsImpl
   implements TrusteeResults
{
   /*--------------------protected constructors-----------------------
    */
   TrusteeResultsImpl
      (LibraryContext argContext,
       ListProperty argRecordList,
       boolean argOverflow)
   {
      super(argRecordList, argOverflow);
      myContext = argContext;
   }

   /*--------------------public/private methods-------------------------
    */
   // defined in super
   public Item itemAt(int argIndex)
   {
      // Routes the generic accessor through the trustee accessor so both return the same kind of
      // object.
      return trusteeAt(argIndex);
   }

   // defined in super
   public Trustee trusteeAt(int argIndex)
   {
      // Each element must be a DITTrustee, or the cast throws ClassCastException.
      DITTrustee row
         = (DITTrustee)myRecordList.elementAt(argIndex);
      // Built through the factory rather than a constructor; a new object is returned on every
      // call.
      Trustee result = TrusteeImpl.makeTrusteeOrWorkgroup(myContext, row);
      return result;
   }

   protected void addTrustee(DITTrustee t)
   {
      // Appends to the shared record list, so the new record gets the next index and the count
      // grows by one.
      myRecordList.addProperty(t);
   }
   /*--------------------private instance variables---------------------
    */
   private LibraryContext myContext;
}
