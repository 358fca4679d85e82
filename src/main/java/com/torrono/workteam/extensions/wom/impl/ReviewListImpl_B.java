/*
 * Holds reviews as a BundleContainer. Child listings, access, worklet parameters, parent lookups
 * and overflow come from a BundleContainer.Helper, and the review lookups scan getAllChildren
 * linearly. create makes a fresh JOM document of the APP::REVIEWLIST type. The static
 * getReviewBySID reaches the list through a workspace and then searches it by SID.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.ReviewList;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.ReviewImpl;
import com.torrono.cms.api.workteam.impl.ReviewListImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.ReviewList_B;

import java.util.Collection;
import java.util.Iterator;

public class ReviewListImpl_B
        extends ReviewListImpl
        implements ReviewList_B,
        BundleContainer
{
    private BundleContainer.Helper helper;

    /**
     * The type name is written inline here rather than kept in an OBJECT_TYPE constant. A new
     * document of that type is created in the JOM workspace and wrapped with the parent and
     * relation type SID.
     */
    public static ReviewList create( Context context, Item parent, Long relTypeSID )
            throws WorkteamException
    {
        Workspace workspace = context.getJOMWorkspace();
        Library lib = context.getJOMLibrary();

        TypeDescription td = lib.getDocumentTypeDescription("APP::REVIEWLIST");
        return new ReviewListImpl_B( context, parent, workspace.createDocument (td.getSID()), relTypeSID );
    }

    public ReviewListImpl_B( Context context, Item parent, Document doc, Long relTypeSID )
    {
        super( context, parent , doc, relTypeSID );
        // The cast needs the context's item library to be a BundleLibrary; the helper takes this,
        // so it is built after super.
        helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
    }

    public ReviewListImpl_B( Context context,  String parentID, com.torrono.cms.t2.jom.ifc.Item item )
        throws WorkteamException
    {
        super( context, parentID , item );
        helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
    }

    public Collection getAllChildren ()
    throws WorkteamException
    {
        return helper.getAllChildren();
    }

    public Collection getAllChildren (Class itemClass)
    throws WorkteamException
    {
        return helper.getAllChildren(itemClass);
    }

    /**
     * Get the collection of Review objects in this ReviewList
     */
    public Collection getAllReviews ()
            throws WorkteamException
    {
        // Unfiltered: every child the helper reports is returned, with no class passed to narrow
        // it to reviews.
        return getAllChildren();
    }

    /**
     * Linear scan over all children that keeps the last one whose name equals the argument,
     * returning null when none does. Each child must be a Review for the cast to succeed.
     */
    public Review getReview(String name)
            throws WorkteamException
            {
        Review retReview = null;

        Collection coll = getAllChildren();
        Iterator iter = coll.iterator();
        while(iter.hasNext())
        {
            Review Review = (Review) iter.next();
            if(Review.getName().equals(name))
            {
                retReview = Review;
            }
        }
        return retReview;
            }

    /**
     * Same last-match scan, but it compares SIDs with equals, so a null sid never matches. Because
     * of the cast to ReviewImpl, every child must be a ReviewImpl to reach getSID.
     */
    public Review getReview(Integer sid) throws WorkteamException
    {
        Review retReview = null;
        Collection coll = getAllChildren();
        Iterator iter = coll.iterator();
        while(iter.hasNext())
        {
            ReviewImpl Review = (ReviewImpl) iter.next();
            if(Review.getSID().equals(sid))
            {
                retReview = Review;
            }
        }
        return retReview;
    }

    /**
     * Gets the workspace's review list, which must be a ReviewListImpl_B, and delegates to
     * getReview(Integer), so the result is null when no review has that SID.
     */
    public static Review  getReviewBySID(com.torrono.cms.api.workteam.Workspace tr, Integer sid) throws WorkteamException
    {
        Review retReview = null;
        ReviewListImpl_B rl = (ReviewListImpl_B)tr.getReviewList();
        // A null list passes the cast unchanged, so it is caught here and reported as a
        // WorkteamException before rl.getReview would be called on it.
        if(rl == null)
        {
            throw new WorkteamException("The workspace does not have a Review List child !");
        }
        return rl.getReview(sid);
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
        // Passes this so the helper resolves the parent of this list; getParentId works the same
        // way.
        return helper.getParent(this);
    }

    public String getParentId()
    throws WorkteamException
    {
        return helper.getParentId(this);
    }

    public boolean hasItemOverflow ()
    throws WorkteamException
    {
        return helper.hasItemOverflow();
    }

}
