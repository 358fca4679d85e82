/*
 * Choice response item, created from the "APP::CHOICE_RESPONSE" content type or wrapped around an
 * existing stored item. Access, worklet parameters and parent lookups go through a
 * BundleItem.Helper that is built in each constructor. A parent question finds these responses by
 * filtering its children by ChoiceResponse.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.ChoiceResponse;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.ChoiceResponseImpl;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.ChoiceResponse_B;

import java.util.Collection;

/**
 * Base implementation of ChoiceResponse object
 */
public class ChoiceResponseImpl_B extends ChoiceResponseImpl
   implements ChoiceResponse_B, BundleItem
{
   /**
    * Looks up the content type by name, creates an empty content in the workspace from its SID,
    * and wraps it under the given parent and relation type. The name lookup is repeated on each
    * call.
    */
   public static ChoiceResponse create( Context context,
                                        Item parent,
                                        Long relTypeSID )
				throws WorkteamException
	{
		Library lib = context.getJOMLibrary();
		Workspace ws = context.getJOMWorkspace();

      TypeDescription td = lib.getContentTypeDescription( "APP::CHOICE_RESPONSE" );
      return( new ChoiceResponseImpl_B( context, parent, ws.createContent( td.getSID() ), relTypeSID ) );
	} // create( ...)

   public ChoiceResponseImpl_B( Context context,
                             Item parent,
                             Content question,
                             Long relTypeSID )
   {
      super( context, parent, question, relTypeSID );
      // The helper must exist before any delegating getter is called, and it is set right after
      // super returns. A context whose item library is not a BundleLibrary makes the cast throw.
      helper = new BundleItem.Helper( (BundleLibrary)context.getItLibrary(), this );
   }

   /**
    * Used to wrap an item that is already stored; the parent is identified only by its ID string.
    */
   public ChoiceResponseImpl_B( Context context,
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

} // class ChoiceResponseImpl_B
