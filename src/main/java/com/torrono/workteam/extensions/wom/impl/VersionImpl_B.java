/*
 * Represents a version item that reads its children, parent and overflow state through a
 * BundleContainer.Helper bound to the context's bundle library, while the base VersionImpl
 * supplies the rest. Review logs are found by asking the parent container for every review log and
 * keeping those whose version SID matches this one. Both constructors create the helper after the
 * superclass is built, so the helper-backed methods depend on construction having finished.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.ReviewLog;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.ReviewLogImpl;
import com.torrono.cms.api.workteam.impl.VersionImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.workteam.extensions.wom.comifc.Version_B;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class VersionImpl_B extends VersionImpl implements Version_B, BundleContainer {
    private BundleContainer.Helper helper;

    public static final String OBJECT_TYPE = "BASE::VERSION";

    public VersionImpl_B(Context ctx, Item parent, Version version) throws WorkteamException {
        super(ctx, parent, version);
        // The context's library must be a BundleLibrary; otherwise this cast throws
        // ClassCastException and no object is created.
        helper = new BundleContainer.Helper((BundleLibrary)ctx.getItLibrary(), this);
    }

    public VersionImpl_B(Context ctx, String parentId, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
        super(ctx, parentId, item);
        helper = new BundleContainer.Helper((BundleLibrary)ctx.getItLibrary(), this);
    }

    public Collection getReviewLogs() throws WorkteamException {
        Collection retColl = new Vector();
        // Review logs are children of the parent, not of the version, so the parent must be a
        // BundleContainer.
        Collection coll = ((BundleContainer)getParent()).getAllChildren(ReviewLog.class);
        Iterator iter = coll.iterator();
        while(iter.hasNext()){
            // Every child returned must be a ReviewLogImpl or this cast throws; a match is by
            // equal SID, so logs of sibling versions under the same parent are skipped.
            ReviewLogImpl reviewLog = (ReviewLogImpl)iter.next();
            if(reviewLog.getVersionSID().equals(getSID())) retColl.add(reviewLog);
        }
        return retColl;
    }

    public Boolean isCheckedOut() throws WorkteamException {
        // Only the presence of the trustee property counts: any non-null value, whatever it holds,
        // marks the version as checked out.
        return new Boolean(getItem().getPropertyValue("BASE::CHECKED_OUT_BY_TRUSTEE_RSID") != null);
    }

    public SecurityPolicy.Access getEffectiveAccess() throws WorkteamException {
        return null;
    }

    public Collection getAllEffectiveWorkletParameters() throws WorkteamException {
        return new Vector();
    }

    /**
     * @see BundleContainer#getAllChildren()
     */
    public Collection getAllChildren() throws WorkteamException {
        // Children come from the helper rather than from VersionImpl's own lookup.
        return helper.getAllChildren();
    }

    /**
     * @see BundleContainer#getAllChildren(Class)
     */
    public Collection getAllChildren(Class itemClass) throws WorkteamException {
        return helper.getAllChildren(itemClass);
    }

    /**
     * @see BundleContainer#getParent()
     */
    public Item getParent() throws WorkteamException {
        return helper.getParent(this);
    }


    /**
     * @see BundleContainer#getParentId()
     */
    public String getParentId() throws WorkteamException {
        return helper.getParentId(this);
    }

    /**
     * @see BundleContainer#hasItemOverflow()
     */
    public boolean hasItemOverflow() throws WorkteamException {
        return helper.hasItemOverflow();
    }

}
