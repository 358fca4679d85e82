package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Milestone;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Vector;

/**
 * Implementation of work team MileStoneList class.
 *
 */
public class MilestoneListImpl extends ContainerImpl
	implements MilestoneList
{
	/** The object type */
	public static final String OBJECT_TYPE = "APP::MILESTONELIST";

	private Document myMilestoneList;
	private static final String MILESTONE_TYPE = "APP::MILESTONE";

	/**
	 * Create MilestoneList object, including new underlying document
	 *
	 * @param  context			the context this collection participates in
	 * @param  parent			the parent item
	 * @param  relTypeSID		the relationship type sid
	 * @return				  	the new MilestoneListImpl
	 */
	public static MilestoneList create(
		Context				context,
		Item				parent,
		Long				relTypeSID)
	throws WorkteamException
	{
		Workspace		workspace = context.getJOMWorkspace();

		Library lib = context.getJOMLibrary();
		TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
		return new MilestoneListImpl(context, parent,
			workspace.createDocument(td.getSID()), relTypeSID);
	}

	/**
	 * Constructor used for cases where we are creating a new underlying Document
	 * object (i.e., via create()).
	 *
	 * @param  context			the context this collection participates in
	 * @param  parent			the parent item
	 * @param  doc				the document which stores the collection
	 * @param  relTypeSID		the relationship type sid
	 */
	public MilestoneListImpl(
		Context				context,
		Item				parent,
		Document			doc,
		Long				relTypeSID)
	{
		super(context, parent, doc, relTypeSID);
		myMilestoneList = doc;
	}

	/**
	 * Constructor used when we are calling on a constructor of an already-
	 *   constructed JOM Document object.
	 *
	 * @param  context			the context this collection participates in
	 * @param  parentID			the unique ID of the parent item
	 * @param  item				the JOM item which stores the collection
	 */
	public MilestoneListImpl(
		Context				context,
		String				parentID,
		com.torrono.cms.t2.jom.ifc.Item	item)
	throws WorkteamException
	{
		super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
		myMilestoneList = (Document)item;
	}

	/**
	 * Create a new Milestone. Milestone added to MilestoneList.
	 *
	 * @return			A new Milestone object.
	 */
	public Milestone createMilestone()
	throws WorkteamException
	{
		// The new milestone is parented to this list through the APP::REL_DOCUMENT_DOCUMENT
		// relationship type.
		return MilestoneImpl.create(getContext(), this, getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
	}

	/**
	 * Delete Milestone from MilestoneList.
	 *
	 * @param   child	The Milestone to delete
	 */
	public void deleteMilestone(
		Milestone			child)
	throws WorkteamException
	{
		((MilestoneImpl)child).delete();
	}

	public void deleteAllMilestones()
		throws WorkteamException
	{
		// Requires getAllMilestones to return a Vector, or the cast fails. All children are read
		// once, then deleted one by one.
		Vector myChildren = new Vector();
		myChildren = (Vector)getAllMilestones();
		for ( int i = 0; i<myChildren.size(); i++ )
		{
			MilestoneImpl milestone = (MilestoneImpl)myChildren.get(i);
			milestone.delete();
		}
	}

	/**
	 * Get all child milestones.
	 *
	 * @return              a collection of all accessible milestone objects
	 */
	public Collection getAllMilestones()
	throws WorkteamException
	{
		return getAllChildren(Milestone.class);
	}
	public Milestone getMilestone(String name)
		throws WorkteamException
	{
		return (Milestone)getChild(Milestone.class, name);
	}
	/**
	 * Returns all Milestones matching specified profile condition.
	 *
	 * @param  profileCondition		the profile comparison string used to
	 *                               evaluate each entity e.g.
	 *                               "WGS::Priority = 'High'"
	 * @return                      a collection of all accessible milestone
	 *                               objects
	 */
	public Collection getAllMilestones(String profileCondition)
	throws WorkteamException
	{
		return getAllChildren(Milestone.class, profileCondition);
	}
}
