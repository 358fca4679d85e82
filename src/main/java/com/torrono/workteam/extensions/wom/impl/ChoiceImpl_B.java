/*
 * Choice item that can be created fresh from the "APP::CHOICE" content type or wrapped around an
 * existing stored item. Access, worklet parameters and parent lookups go through a
 * BundleItem.Helper that is built in each constructor.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Choice;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.ChoiceImpl;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Choice_B;

import java.util.Collection;

/**
 * Base implementation of Choice object
 */
public class ChoiceImpl_B extends ChoiceImpl
   implements Choice_B, BundleItem
{
   /**
    * Resolves the content type by name in the JOM library, then creates an empty content in the
    * workspace from that type's SID. The new content is wrapped with the given parent and relation
    * type.
    */
   public static Choice create( Context context,
                                Item parent,
                                Long relTypeSID )
				throws WorkteamException
	{
		Library lib = context.getJOMLibrary();
		Workspace ws = context.getJOMWorkspace();

      TypeDescription  td = lib.getContentTypeDescription( "APP::CHOICE" );
      return( new ChoiceImpl_B(context, parent, ws.createContent( td.getSID() ), relTypeSID) );
	} // create( ...)

   public ChoiceImpl_B( Context context,
                        Item parent,
                        Content question,
                        Long relTypeSID )
   {
      super( context, parent, question, relTypeSID );
      // Both constructors build the helper after super returns, and every overridden getter below
      // relies on it. The context's item library must be a BundleLibrary or the cast fails.
      helper = new BundleItem.Helper( (BundleLibrary)context.getItLibrary(), this );
   }

   /**
    * Wraps an already stored item whose parent is known only by its ID, rather than creating new
    * content.
    */
   public ChoiceImpl_B( Context context,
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

   private BundleItem.Helper  helper;

}
