package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Implementation for the Frame object.
 */

public class FrameImpl extends ItemImpl implements Frame {
    private com.torrono.cms.t2.jom.ifc.Library lib;
    private com.torrono.cms.t2.jom.ifc.Workspace ws;

    public static final String OBJECT_TYPE = "APP::FRAME";

    /** create a new frame object
     * @param context user context
     * @param parent parent object
     * @param relTypeSID relationship to use between this and parent
     * @exception WorkteamException passes up JOM or cluster error
     */
    static Frame create(Context context, Item parent, Long relTypeSID) throws WorkteamException {
        // Frames are JOM Content items, not Documents, so the content type description of
        // APP::FRAME is used here.
        com.torrono.cms.t2.jom.ifc.Library lib = context.getJOMLibrary();
        com.torrono.cms.t2.jom.ifc.Workspace ws = context.getJOMWorkspace();
        com.torrono.cms.t2.jom.ifc.TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);
        return new FrameImpl(context, parent, ws.createContent(td.getSID()), relTypeSID);
    }

	/**
     * Constructor to create an internal FrameImpl class
     * @param context    user context
     * @param parent     parent object
     * @param item       the content that is being created
     * @param relTypeSID relationship to use between this and parent
     */
    public FrameImpl(Context context, Item parent, com.torrono.cms.t2.jom.ifc.Content item, Long relTypeSID) {
        super(context, parent, item, relTypeSID);
        // The locals in create are separate variables, so the fields are filled here in each
        // constructor.
        lib = context.getJOMLibrary();
        ws = context.getJOMWorkspace();
    }

    /** public ctor for loading contents
     *
     * @param context current user context
     * @param parentID parent description
     * @param item this object
     * @exception WorkteamException passes up JOM or cluster error
     */
    public FrameImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
        // A loaded frame is linked to its parent through APP::REL_DOCUMENT_FRAME.
        super(context, parentID, item, "APP::REL_DOCUMENT_FRAME");
        lib = context.getJOMLibrary();
        ws = context.getJOMWorkspace();
    }
}
