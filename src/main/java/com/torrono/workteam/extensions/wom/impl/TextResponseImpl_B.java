/*
 * Gives the base text response bundle-item behaviour through a BundleItem.Helper built in each
 * constructor, which answers access, worklet parameters and parent lookup. Unlike the question and
 * task types, a response is created as content rather than a document: create resolves the
 * APP::TEXT_RESPONSE content type and wraps a new workspace content object. It has no child or
 * overflow methods of its own.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.TextResponse;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.TextResponseImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.TextResponse_B;

import java.util.Collection;

public class TextResponseImpl_B extends TextResponseImpl implements TextResponse_B, BundleItem
{
    /**
     * Set after the superclass constructor returns; every delegating method depends on it.
     */
    private BundleItem.Helper helper;

    public static TextResponse create(Context context,
                                      Item parent, Long relTypeSID)
        throws WorkteamException
    {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        TypeDescription td = lib.getContentTypeDescription("APP::TEXT_RESPONSE");
        // createContent needs the SID from the content type description, so the lookup comes
        // first.
        return new TextResponseImpl_B(context, parent, ws.createContent(td.getSID()), relTypeSID);
    }



    public TextResponseImpl_B(Context context,
                              Item parent, Content question, Long relTypeSID)
    {
        super(context, parent, question, relTypeSID);
        // Requires the context's item library to be a BundleLibrary, or the cast throws
        // ClassCastException.
        helper = new BundleItem.Helper((BundleLibrary)context.getItLibrary(), this);
    }

    public TextResponseImpl_B(Context context,
                              String parentID, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException
    {
        super(context, parentID, item);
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
        return helper.getParent(this);
    }

    public String getParentId()
        throws WorkteamException
    {
        return helper.getParentId(this);
    }
}
