/*
 * Extends the review type with BundleContainer behaviour. Child listings, effective access,
 * worklet parameters, parent lookups and the overflow check are each forwarded to a
 * BundleContainer.Helper created in the constructors. New reviews come from create, which makes a
 * fresh JOM document of the APP::REVIEW type. The second constructor wraps an existing JOM item
 * identified together with its parent's ID.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.ReviewImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Review_B;

import java.util.Collection;

public class ReviewImpl_B extends ReviewImpl implements Review_B, BundleContainer
{
  private BundleContainer.Helper helper;
  public static final String OBJECT_TYPE = "APP::REVIEW";

  /**
   * Fetches the document type description for OBJECT_TYPE, creates an empty document with its SID
   * in the context's JOM workspace, and wraps it with the given parent and relation type SID.
   */
  public static Review create(
    Context context,
    Item parent,
    Long relTypeSID
    )throws WorkteamException
  {
      Workspace ws  = context.getJOMWorkspace();
      Library lib = context.getJOMLibrary();

      TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
      return new ReviewImpl_B(context , parent, ws.createDocument(td.getSID()),relTypeSID);
  }

  public ReviewImpl_B( Context context,
                      Item parent,
                      Document Review,
                      Long relTypeSID)
   throws WorkteamException
{
    super(context, parent, Review, relTypeSID);
     // The helper needs this, so it can only be made after super returns; the cast requires the
     // context's item library to be a BundleLibrary.
     helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
  }

  public ReviewImpl_B( Context context,
                      String parentID,
                      com.torrono.cms.t2.jom.ifc.Item item)
      throws WorkteamException
  {
    super(context, parentID, item);
    // Same helper setup as the other constructor, so reviews that are loaded rather than created
    // delegate the same way.
    helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
  }

  public Collection getAllChildren()
    throws WorkteamException
  {
    return helper.getAllChildren();
  }

  public Collection getAllChildren(Class itemClass)
    throws WorkteamException
  {
    // The class argument is handed straight to the helper, which decides which children are
    // returned.
    return helper.getAllChildren(itemClass);
  }

  public SecurityPolicy.Access getEffectiveAccess()
    throws WorkteamException
  {
    return helper.getEffectiveAccess();
  }

  public Collection getAllEffectiveWorkletParameters()
    throws WorkteamException
  {
    return helper.getAllEffectiveWorkletParameters();
  }

  public Item getParent()
    throws WorkteamException
  {
    // Passes this so the helper resolves the parent of this review; getParentId works the same
    // way.
    return helper.getParent(this);
  }

  public String getParentId()
    throws WorkteamException
  {
    return helper.getParentId(this);
  }

  public boolean hasItemOverflow()
    throws WorkteamException
  {
    return helper.hasItemOverflow();
  }

}
