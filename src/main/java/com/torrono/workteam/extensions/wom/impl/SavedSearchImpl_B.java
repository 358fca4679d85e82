/*
 * Adds BundleContainer behaviour to a saved search. Children, effective access, worklet
 * parameters, parent lookups and the overflow check are forwarded to a BundleContainer.Helper made
 * in the constructors. create builds a new JOM document of the APP::SAVED_SEARCH type and wraps
 * it. The three-argument constructor wraps an existing item with only its parent's ID.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SavedSearch;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.SavedSearchImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.SavedSearch_B;

import java.util.Collection;

public class SavedSearchImpl_B extends SavedSearchImpl implements SavedSearch_B, BundleContainer
{
  public static final String OBJECT_TYPE = "APP::SAVED_SEARCH";
  private BundleContainer.Helper helper;

  /**
   * Runs in order: finds the document type for OBJECT_TYPE, creates a document with its SID in the
   * context's JOM workspace, then wraps it with the given parent and relation type SID.
   */
  public static SavedSearch create(Context context, Item parent, Long relTypeSID) throws WorkteamException
  {
    Library library = context.getJOMLibrary();
    Workspace workspace = context.getJOMWorkspace();

    TypeDescription td = library.getDocumentTypeDescription(OBJECT_TYPE);
    Document document = workspace.createDocument(td.getSID());
    return new SavedSearchImpl_B(context, parent, document, relTypeSID);
  }

  public SavedSearchImpl_B(Context context, Item parent, Document document, Long relTypeSID) throws WorkteamException {
    super(context, parent, document, relTypeSID);
    // Built after super because it takes this; the context's item library must be a BundleLibrary
    // for the cast to succeed.
    helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
  }

  public SavedSearchImpl_B(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException
  {
    super(context, parentID, item);
    helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
  }

  public Collection getAllChildren() throws WorkteamException
  {
    return helper.getAllChildren();
  }

  public Collection getAllChildren(Class itemClass) throws WorkteamException
  {
        // The class argument goes straight to the helper, which decides which children match.
        return helper.getAllChildren(itemClass);
  }

  public SecurityPolicy.Access getEffectiveAccess() throws WorkteamException
  {
    return helper.getEffectiveAccess();
  }

  public Collection getAllEffectiveWorkletParameters() throws WorkteamException
  {
    return helper.getAllEffectiveWorkletParameters();
  }

  public Item getParent() throws WorkteamException
  {
    // Passes this so the helper resolves the parent of this saved search; getParentId works the
    // same way.
    return helper.getParent(this);
  }

  public String getParentId() throws WorkteamException
  {
    return helper.getParentId(this);
  }

  public boolean hasItemOverflow() throws WorkteamException
  {
    return helper.hasItemOverflow();
  }
}
