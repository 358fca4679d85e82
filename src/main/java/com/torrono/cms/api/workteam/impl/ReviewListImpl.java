/*
 * Wraps a JOM document of type APP::REVIEWLIST as a container whose children are reviews. The
 * static create asks the workspace for a new document of that type and wraps it. getReviewBySID
 * builds a "BASE::SID = n" profile condition and runs it against the workspace's review list.
 * Child lookups go through the inherited getAllChildren and getChild, filtered on Review, and
 * direct insert is refused.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.ReviewList;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;

public class ReviewListImpl extends ContainerImpl implements
		com.torrono.cms.api.workteam.ReviewList {

	/**
	 * Type name resolved through the library's document type description when create makes a new
	 * list document.
	 */
	public static final String OBJECT_TYPE = "APP::REVIEWLIST";

	/** Prefix of the profile condition used to look up a review by its SID */
	public static final String REVIEWLIST_SID = "BASE::SID = ";

	/**
	 * Same document handed to the superclass, kept here typed as Document.
	 */
	private Document myReviewList;

	private static final String Review_TYPE = "APP::REVIEW";

	/**
	 * The relationship type SID is passed straight through to the container constructor; the
	 * workspace only creates the document.
	 */
	static public ReviewList create(Context context, Item parent, Long relTypeSID) throws WorkteamException {
		Workspace workspace = context.getJOMWorkspace();
		Library lib = context.getJOMLibrary();
		TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
		return new ReviewListImpl(context, parent, workspace.createDocument(td.getSID()), relTypeSID);
	}

	/**
	 * Throws if the workspace has no review list, and returns null when nothing matches. For SID
	 * 42 the condition is "BASE::SID = 42". When several reviews match, the first element of the
	 * collection's toArray order is returned.
	 */
	public static Review getReviewBySID(com.torrono.cms.api.workteam.Workspace tr, Integer SID) throws WorkteamException {
		ReviewList rl = tr.getReviewList();
		if (rl == null)
			throw new WorkteamException("The workspace does not have a Review List child !");

		Collection c = rl.getAllReviews(REVIEWLIST_SID + SID);

		// A zero-length typed array makes toArray allocate a Review[] of the right size, so the
		// cast to Review[] holds.
		Review[] resArrayType = new Review[0];
		if (c.size() > 0) {
			return ((Review[]) c.toArray(resArrayType))[0];
		} else {
			return null;
		}
	}

	public ReviewListImpl(Context context, Item parent, Document doc, Long relTypeSID) {
		super(context, parent, doc, relTypeSID);
		myReviewList = doc;
	}

	/**
	 * Wraps an existing item, linked through APP::REL_DOCUMENT_DOCUMENT; the item must be a
	 * Document or the cast throws ClassCastException.
	 */
	public ReviewListImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
			throws WorkteamException {
		super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
		myReviewList = (Document) item;
	}

	/**
	 * Builds a fresh Context from this list's library, workspace and project, and links the new
	 * review through the relation type looked up by the name APP::REL_DOCUMENT_DOCUMENT.
	 */
	Review createReview() throws WorkteamException {
		Context context = new Context(getContext().getItLibrary(), getContext().getItWorkspace(), getProject());
		return ReviewImpl.create(context, this, getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
	}

	/**
	 * The review must be a ReviewImpl, otherwise the cast throws ClassCastException.
	 */
	public void deleteReview(Review review) throws WorkteamException {
		((ReviewImpl) review).delete();
	}

	@Override
	public Collection getAllReviews() throws WorkteamException {
		return getAllChildren(Review.class);
	}

	public Review getReview(String name) throws WorkteamException {
		return (Review) getChild(Review.class, name);

	}

	@Override
	public Collection getAllReviews(String profileCondition) throws WorkteamException {
		return getAllChildren(Review.class, profileCondition);
	}

	/**
	 * Lists only come from create or from wrapping an existing item, so insert always throws.
	 */
	protected void insert() throws WorkteamException {
		throw new WorkteamException("ReviewList objects cannot be created directly");
	}

}
