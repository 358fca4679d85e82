package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.FacilityImpl;
import com.torrono.cms.api.workteam.impl.WorkspaceImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.cms.t2.jom.ifc.WorkspaceResults;
import com.torrono.workteam.extensions.wom.comifc.Facility_B;

import java.util.Collection;
import java.util.Vector;

/**
 * Root of the bundle hierarchy. It has no parent and no effective access of its own, while
 * children, worklet parameters and overflow go through the helper.
 */
public class FacilityImpl_B extends FacilityImpl implements Facility_B, BundleContainer {
    
    /**
     *  Helper instance modes.
     */
    protected Helper  helper;
    public static final String OBJECT_TYPE = "APP::FACILITY";
     /**
     * Constructor.
     *
     */
    public  FacilityImpl_B (Context context, Workspace workspace) throws WorkteamException {
        super(context, workspace);
        // The context's item library must be a BundleLibrary, or this cast throws
        // ClassCastException.
        helper = new Helper((BundleLibrary)context.getItLibrary(), this);
    }

    
     /**
     * Gets the immediate child objects.  I.e. if the folder directly contains folders or
     * documents return them.
     *
     * @return a collection of Folders or Documents.
     * @throws WorkteamException if the fetch fails.
     */
    public Collection getAllChildren ()
        throws WorkteamException {
        return helper.getAllChildren ();
    }

    /**
     * Gets children of the designated type.  Type is calculated next to leaf.  So getting a children
     * of type <code>Version</code> would return the Document_B-Version objects directly below.
     *
     * @param itemClass the type of child searched for.
     * @return the <code>Collection</code> of children found.
     * @throws WorkteamException if the children could not be fetched.
     */
    public Collection  getAllChildren (Class	itemClass)
        throws WorkteamException {
        return helper.getAllChildren (itemClass);
    }

    /**
     * Searches the facility for workspace (or catalogs) matching the provided criteria
     * @param sArg The search argument to use for the query
     * @return A <code>Collection</code> of <code>Workspace</code> objects
     * @throws WorkteamException in the case of a search failure
     */
    public Collection searchWorkspaces(SearchArgument sArg) throws WorkteamException {

        Vector retV = new Vector();
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
        // Only the condition, item count and skip count are copied into the JOM search argument.
        jomSearchArg.setCondition(sArg.getProfileCondition());
        jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
        jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());
        WorkspaceResults wkResults = getJOMFacility().searchWorkspaces(jomSearchArg);
        for (int i = 0; i < wkResults.size(); i++) {
            Workspace ws = wkResults.workspaceAt(i);
            Integer wsType = (Integer)ws.getPropertyValue("BASE::WORKSPACE_TYPE");
            // Only default and catalog workspaces are wrapped. A workspace with any other type, or
            // with no type, is dropped, so 10 results with 2 untyped return 8 items.
            if (wsType != null && wsType.equals(WorkspaceImpl.DEFAULT_WORKSPACE)) {
                retV.addElement(new WorkspaceImpl_B(getContext(), this, ws));
            } else if (wsType != null && wsType.equals(WorkspaceImpl.CATALOG_WORKSPACE)) {
                retV.addElement(new CatalogImpl_B(getContext(), this, ws));
            }
        }
        // The overflow flag is written back into the caller's search argument after the loop; it
        // reports the JOM search, not the filtered count.
        sArg.setOverflow(wkResults.didOverflow());
        return retV;

    }

     
     /**
     * The facility has no effective access of its own.
     *
     * @return always <code>null</code>.
     * @throws WorkteamException never thrown here.
     */
    public SecurityPolicy.Access
    getEffectiveAccess ()
        throws WorkteamException {
            // Callers must handle null, since the facility holds no access policy.
            return null;
    }

     /** 
     * Gets a collection of all effective workplan parameters associated with this item.  This
     * includes the merge of the item's natively assigned parameters with all parameters inherited.
     *
     * @return a collection of <code>WorkletParameter</code>s.
     * @throws WorkteamException if the parameters can't be evaluated.
     */
    public Collection
    getAllEffectiveWorkletParameters ()
        throws WorkteamException {
        return helper.getAllEffectiveWorkletParameters ();
    }

    /**
     * The facility is the root and has no parent.
     *
     * @return always <code>null</code>.
     */
    public Item
    getParent ()
        throws WorkteamException {
        return null;
    }
    
    /**
     * The facility is the root and has no parent.
     *
     * @return  always <code>null</code>.
     */
    public String
    getParentId ()
        throws WorkteamException {
        return null;
    }

    /**
     * Determins if the most recent attemp to fetch children in this container overflowed (i.e. the fetched
     * children were truncated to a maximum number of items fetched.
     *
     * @return <code>true</code> if the children did overflow; <code>false</code> if the children were completely
     *          fetched.
     * @throws WorkteamException in the case of a failure to return the verification.
     */
    public boolean
    hasItemOverflow ()
        throws WorkteamException {
        return helper.hasItemOverflow();
    }
}
