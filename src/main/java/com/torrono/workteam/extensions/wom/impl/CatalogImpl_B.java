/*
 * Catalog that hands child listing, parent lookup, worklet parameters and overflow checks to a
 * BundleContainer.Helper, which the constructor builds from the context's item library. The helper
 * is shared state for every delegating method. Effective access is not computed here and is
 * returned as null. Ownership checks accept the stored owner or any user once the supervisor flag
 * is set.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.impl.CatalogImpl;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Catalog_B;

import java.util.Collection;

/**
 * Base implamentaton of Catalog object
 */
public class CatalogImpl_B extends CatalogImpl
   implements Catalog_B, BundleContainer
{
   public CatalogImpl_B ( Context context,
                          Item parent,
                          Workspace ws )
      throws WorkteamException
   {
      super( context, parent, ws );
      // The helper is created only after super returns, so every delegating method depends on this
      // line. The cast requires the context's item library to be a BundleLibrary; any other type
      // throws ClassCastException.
      helper = new BundleContainer.Helper( (BundleLibrary)context.getItLibrary(), this );
   }

   public Collection getAllChildren()
      throws WorkteamException
   {
      return( helper.getAllChildren() );
   }

   public Collection getAllChildren( Class itemClass )
      throws WorkteamException
   {
      return( helper.getAllChildren( itemClass ) );
   }

   public SecurityPolicy.Access getEffectiveAccess()
      throws WorkteamException
   {
      return( null );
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

   public boolean hasItemOverflow()
      throws WorkteamException
   {
      return( helper.hasItemOverflow() );
   } // hasItemOverflow()

   /**
    * The flag lives only in this object and starts false, so a fresh instance grants owner rights
    * by ownership alone.
    */
   public void setIsSupervisor(boolean isSupervisor){
	   this.isSupervisor = isSupervisor;
   }

   /**
    * The user must be non-null because equals is called on it. For example, a non-owner gets false
    * while the flag is false, and true once setIsSupervisor(true) has been called.
    */
   public boolean isEffectiveOwner(User user) throws WorkteamException {
	    return (user.equals(getOwner()) || isSupervisor);
	}
   private boolean isSupervisor = false;

   protected BundleContainer.Helper helper;

   /**
    * Type name of the stored catalog object.
    */
   public static final String  OBJECT_TYPE = "APP::CATALOG";
}
