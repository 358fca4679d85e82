/*
 * Ties one trustee property map record to the server calls that verify, insert, update, reload and
 * delete it in a named library. Each call goes through the given CMSClientInterface. Update and
 * delete use the SID this item already holds, while insert returns the SID the server reports for
 * the new entry. A new TrusteePropertyMapType is built for every instance to serve as its type
 * description.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDitPropertyMapIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertDitPropertyMapIF;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.TrusteePropertyMap;

final class TrusteePropertyMapImpl
   extends PersistableItemImpl
   implements TrusteePropertyMap
{
   /*--------------------protected methods-----------------------*/
   TrusteePropertyMapImpl(LibraryContext argContext,
                          DITPropertyMap argRecord)
   {
      // Each instance gets its own type object; the record is handed to the parent unchanged.
      super(new TrusteePropertyMapType(argContext), argRecord);
   }

   /*--------------------public/private methods-------------------------
    */
   // see super
   protected void verifyOnServer(
      CMSClientInterface cmsifc_,
      CiString libName_)
   throws GeneralException
   {
      // The cast requires the properties' underlying map to be a DITPropertyMap; any other map
      // type throws ClassCastException here.
      cmsifc_.verifyDitPropertyMap(
         libName_,
         (DITPropertyMap)this.getProperties().getUnderlyingMap());
   }

   // see super
   protected Integer insertOnServer(
      CMSClientInterface cmsifc_,
      CiString libName_,
      MapProperty mp_)
   throws GeneralException
   {
      CmsInsertDitPropertyMapIF message
         = cmsifc_.insertDitPropertyMap(
            libName_,
            (DITPropertyMap)mp_);

      // The SID comes from the insert reply and is wrapped in a new Integer for the caller.
      Integer sid
         = new Integer(message.getResAliasMapEntrySID());
      return sid;
   }

   // see super
   protected void updateOnServer(
      CMSClientInterface cmsifc_,
      CiString libName_,
      MapProperty deltaProperties_)
   throws GeneralException
   {
      // Only the changed properties are sent, keyed by this item's current SID.
      cmsifc_.updateDitPropertyMap(
         libName_,
         this.getSID(),
         deltaProperties_);
   }

   // see super
   protected MapProperty refreshFromServer(
      CMSClientInterface cmsifc_,
      CiString libName_)
   throws GeneralException
   {
      // No column list is built, so the request is sent with null for columns.
      ListProperty columns = null;

      CmsGetDitPropertyMapIF message
         = cmsifc_.getDitPropertyMap(
            libName_,
            this.getSID(),
            columns);

      // The reply's entry is returned as the refreshed property map.
      DITPropertyMap propertyMap
         = message.getResEntry();
      return propertyMap;
   }

   // see super
   protected void deleteOnServer(
      CMSClientInterface cmsifc_,
      CiString libName_)
   throws GeneralException
   {
      cmsifc_.deleteDitPropertyMap(
         libName_,
         this.getSID());
   }
}
