/*
 * Wraps a report result stored as JOM content, not as a document, so it can act as a BundleItem on
 * top of the search result reference it extends. Effective access, worklet parameters and parent
 * lookups go to a BundleItem.Helper built in each constructor. Unlike the container classes, it
 * has no child queries. New results come from create, and existing ones are wrapped through the
 * parent-ID constructor.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.ReportResult;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.SearchResultReferenceImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.ReportResult_B;

import java.util.Collection;

public class ReportResultImpl_B
  extends SearchResultReferenceImpl
  implements ReportResult_B, BundleItem
{
  private BundleItem.Helper helper;

  public static final String OBJECT_TYPE = "APP::REPORT_RESULT";

  /**
   * Uses the content type description for APP::REPORT_RESULT and creates content, not a document,
   * in the JOM workspace. It then wraps that content under the given parent and relation type SID.
   */
  public static ReportResult create(
    Context context,
    Item parent,
    Long relTypeSID
    )throws WorkteamException
  {
    Library lib = context.getJOMLibrary();
    Workspace ws  = context.getJOMWorkspace();

    TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);
    return new ReportResultImpl_B(context , parent,
                             ws.createContent(td.getSID()),
                             relTypeSID);
  }

  public ReportResultImpl_B( Context context,
                      Item parent,
                      Content item,
		      Long relTypeSID)
    throws WorkteamException
  {
    super(context, parent, item, relTypeSID);
    // Built after super because it takes this; the context's item library must be a BundleLibrary
    // for the cast to succeed.
    helper = new BundleItem.Helper((BundleLibrary)context.getItLibrary(), this);
  }

  public ReportResultImpl_B( Context context,
                      String parentID,
                      com.torrono.cms.t2.jom.ifc.Item item
                )
  throws WorkteamException
{

    super(context, parentID, item);
    // Same helper setup as the first constructor, so both ways of building a result end up with a
    // usable helper.
    helper = new BundleItem.Helper((BundleLibrary)context.getItLibrary(), this);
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
    // Both parent methods pass this so the helper can resolve the parent for this result.
    return helper.getParent(this);
  }

  public String getParentId()
    throws WorkteamException
  {
    return helper.getParentId(this);
  }

}
