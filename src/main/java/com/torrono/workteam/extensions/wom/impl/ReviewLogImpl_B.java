/*
 * Wraps a review log stored as JOM content so it can act as a BundleItem. Effective access,
 * worklet parameters and parent lookups go to a BundleItem.Helper, and everything else comes from
 * ReviewLogImpl. create makes new content of the APP::REVIEW_LOG type, and the other constructor
 * wraps an existing item given its parent's ID.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.ReviewLog;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.ReviewLogImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.ReviewLog_B;

import java.util.Collection;

public class ReviewLogImpl_B
  extends ReviewLogImpl
  implements ReviewLog_B, BundleItem
{
  private BundleItem.Helper helper;
  public static final String OBJECT_TYPE = "APP::REVIEW_LOG";

  /**
   * Looks up a content type description, not a document one, for OBJECT_TYPE. It then creates
   * content with that SID in the JOM workspace and wraps it with the parent and relation type SID.
   */
  public static ReviewLog create(
    Context context,
    Item parent,
    Long relTypeSID
    )throws WorkteamException
  {
    Workspace ws  = context.getJOMWorkspace();
    Library lib = context.getJOMLibrary();

    TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);
    return new ReviewLogImpl_B(context , parent,
                            ws.createContent(td.getSID()),
                            relTypeSID);
  }

  public ReviewLogImpl_B( Context context,
                      Item          parent,
                      Content       note,
		      Long relTypeSID)
    throws WorkteamException
  {
    super(context, parent, note, relTypeSID);
    // Built after super because it receives this; the context's item library must be a
    // BundleLibrary or the cast fails.
    helper = new BundleItem.Helper((BundleLibrary)context.getItLibrary(), this);
  }

  public ReviewLogImpl_B( Context context,
                      String        parentID,
                      com.torrono.cms.t2.jom.ifc.Item item
                    )
    throws WorkteamException
  {

    super( context, parentID, item);
    // Loaded logs get the same helper setup as created ones, so both delegate identically.
    helper = new BundleItem.Helper((BundleLibrary)context.getItLibrary(), this);
  }

  public SecurityPolicy.Access getEffectiveAccess ()
    throws WorkteamException
  {
    return helper.getEffectiveAccess();
  }

  public Collection getAllEffectiveWorkletParameters ()
    throws WorkteamException
  {
    return helper.getAllEffectiveWorkletParameters();
  }

  public Item getParent()
    throws WorkteamException
  {
    // The helper receives this so parent lookups are resolved for this log; getParentId does the
    // same.
    return helper.getParent(this);
  }

  public String getParentId()
    throws WorkteamException
  {
    return helper.getParentId(this);
  }

}
