/*
 * Wraps a list of trustee property map records returned from a query and hands each record out as
 * a TrusteePropertyMap. The library context is kept so that every item it builds belongs to the
 * same library.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.TrusteePropertyMap;
import com.torrono.cms.t2.jom.ifc.TrusteePropertyMapResults;

final class TrusteePropertyMapResultsImpl
   extends BaseResultsImpl
   implements TrusteePropertyMapResults
{
   /*--------------------protected constructors-----------------------
    */
   TrusteePropertyMapResultsImpl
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
      // Delegates so the generic item accessor and the typed accessor return the same kind of
      // object.
      return TrusteePropertyMapAt(argIndex);
   }

   // defined in super
   public TrusteePropertyMap TrusteePropertyMapAt(int argIndex)
   {
      // Every element must be a DITPropertyMap, or the cast throws.
      DITPropertyMap row
         = (DITPropertyMap)myRecordList.elementAt(argIndex);
      // A new wrapper is created on each call, so two calls with the same index return distinct
      // objects.
      TrusteePropertyMap result = new TrusteePropertyMapImpl(myContext, row);
      return result;
   }

   /*--------------------private instance variables---------------------
    */
   private LibraryContext myContext;
}
