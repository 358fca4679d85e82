/*
 * Contact item that can be created from its own OBJECT_TYPE content type or wrapped around an
 * existing stored item. Each constructor builds a BundleItem.Helper, and access, worklet parameter
 * and parent lookups are passed to it.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Contact;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.ContactImpl;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Contact_B;

import java.util.Collection;

/**
 * Base implementation of Contact object
 */
public class ContactImpl_B extends ContactImpl
   implements Contact_B, BundleItem
{
   /**
    * The type name comes from OBJECT_TYPE, so create and the stored type stay in step. A new empty
    * content is created from that type's SID and wrapped with the parent and relation type.
    */
   public static Contact create( Context context,
                                 Item parent,
                                 Long relTypeSID )
				throws WorkteamException
	{
		Workspace ws = context.getJOMWorkspace();
		Library lib = context.getJOMLibrary();

      TypeDescription td = lib.getContentTypeDescription( OBJECT_TYPE );
      return( new ContactImpl_B( context, parent, ws.createContent( td.getSID() ), relTypeSID ) );
	} // create( ...)

   public ContactImpl_B( Context context,
                      Item parent,
                      Content contact,
                      Long relTypeSID )
   {
      super( context, parent, contact, relTypeSID );
      // The helper is set after super returns, and the delegating getters below depend on it. The
      // item library must be a BundleLibrary.
      helper = new BundleItem.Helper( (BundleLibrary)context.getItLibrary(), this );
   }

   /**
    * Wraps an existing stored item under a parent given by ID, with no new content created.
    */
   public ContactImpl_B( Context context,
                      String parentID,
                      com.torrono.cms.t2.jom.ifc.Item item )
      throws WorkteamException
   {
      super( context, parentID, item );
      helper = new BundleItem.Helper( (BundleLibrary)context.getItLibrary(), this );
   }

   public SecurityPolicy.Access getEffectiveAccess()
      throws WorkteamException
   {
      return( helper.getEffectiveAccess() );
   } // getEffectiveAccess()

   public Collection getAllEffectiveWorkletParameters()
      throws WorkteamException
   {
      return( helper.getAllEffectiveWorkletParameters() );
   } // getAllEffectiveWorkletParameters()

   public Item getParent()
      throws WorkteamException
   {
      return( helper.getParent( this ) );
   }

   public String getParentId()
      throws WorkteamException
   {
      return( helper.getParentId( this ) );
   } // getParentId()

   /**
    * Content type name used by create when it looks up the type description.
    */
   public static final String    OBJECT_TYPE = "APP::CONTACT";

   private BundleItem.Helper          helper;
}
