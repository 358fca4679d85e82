/*
 * Wraps a JOM document of type APP::MILESTONE and exposes its status, start and end times,
 * expected duration and completion percentage as typed properties, stored through the inherited
 * property accessors. New milestones come from create, which looks up the document type's SID in
 * the JOM library and creates the document in the context's workspace before wrapping it. Existing
 * documents are wrapped through the second constructor instead. Setting the start time or the
 * expected duration recomputes the end time as start plus duration in seconds whenever both are
 * present. Setting the end time directly leaves the other two untouched.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Milestone;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Date;

/**
 * Implementation of work team Milestone class.
 *
 *
 */
public class MilestoneImpl extends ContainerImpl
	implements Milestone
{

	public static final String OBJECT_TYPE = "APP::MILESTONE";

	private Document myMilestone;

	private static final String P_START_TIME			= "APP::START_TIME";
	private static final String P_END_TIME		= "APP::END_TIME";
	private static final String P_DURATION		= "APP::EXPECTED_DURATION";
	private static final String P_PERCENT		= "APP::PERCENTAGE_COMPLETED";
	private static final String P_STATUS				= "APP::STATUS";

	RemindableUtility myRemindableUtility;

	/**
	 * Create Milestone object, including new underlying document
	 *
	 * @return			a new Milestone object.
	 */
	public static Milestone create(
		Context				context,
		Item				parent,
		Long				relTypeSID)
		throws WorkteamException
	{
		Workspace		ws = context.getJOMWorkspace();

		Library lib = context.getJOMLibrary();
		TypeDescription td = lib.getDocumentTypeDescription(
								OBJECT_TYPE);
		return new MilestoneImpl(context, parent,
			ws.createDocument(td.getSID()), relTypeSID);
	}

	private static Long getTypeSid(Context context)
	throws WorkteamException
	{
		Library library = context.getJOMLibrary();
		TypeDescription td = library.getDocumentTypeDescription(OBJECT_TYPE);
		return td.getSID();
	}

	/**
	 * Constructor used for cases where we are creating a new underlying Document
	 * object (i.e., via create()).
	 *
	 */
	public MilestoneImpl(Context context, Item parent, Document milestone, Long relTypeSID)
		throws WorkteamException
	{
		super(context, parent, milestone, relTypeSID);
		myMilestone = milestone;
		myRemindableUtility = new RemindableUtility(context, this);
	}

	/**
	 * Constructor used when we are calling on a constructor of an already-
	 *   constructed JOM Document object.
	 */
	public MilestoneImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
		throws WorkteamException
	{
		super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
		myMilestone = (Document)item;
		myRemindableUtility = new RemindableUtility(context, this);
	}

	public void setStatus(Status status)
		throws WorkteamException
	{
		// Only the status code string is stored, and getStatus rebuilds a Status object from it.
		setPropertyValue(P_STATUS, status.getCode());
	}
	public Status getStatus()
		throws WorkteamException
	{
		String value = (String)getPropertyValue(P_STATUS);
		return new StatusImpl(value);
	}
	/**
	 * Local subclass that getStatus uses to turn the stored status code string back into a Status
	 * value.
	 */
	private class StatusImpl extends Status
	{
		public StatusImpl(String code)
		{
			super(code);
		}
	}
	public void setStartTime(Date start)
		throws WorkteamException
	{
		setPropertyValue(P_START_TIME, start);

		// The end time is rewritten only when both start and duration are non-null, so a null
		// start stores null but leaves any previous end time in place.
		Integer duration = getExpectedDuration();
		if (start != null && duration !=  null) {
			int dur2 = duration.intValue();
			// Widening to long before multiplying by 1000 keeps large second counts from
			// overflowing int; for example, a start of 10:00:00 with a duration of 3600 gives an
			// end of 11:00:00.
			long durMillsec = dur2;
			durMillsec = durMillsec * 1000;// seconds to milliseconds
			long endTimeL = start.getTime();
			long newEndTimeL = endTimeL + durMillsec;
			Date newEndTime = new Date(newEndTimeL);
			setPropertyValue(P_END_TIME, newEndTime);
		}
	}
	public Date getStartTime()
		throws WorkteamException
	{
		return (Date)getPropertyValue(P_START_TIME);
	}
	public void setEndTime(Date end)
		throws WorkteamException
	{
		// Stored as given, without adjusting the start time or expected duration, so a later
		// change to either of those overwrites this value.
		setPropertyValue(P_END_TIME, end);
	}
	public Date getEndTime()
		throws WorkteamException
	{
		return (Date)getPropertyValue(P_END_TIME);
	}
	public void setExpectedDuration(Integer duration)
		throws WorkteamException
	{
		setPropertyValue(P_DURATION, duration);

		Date startTime = getStartTime();
		if ( startTime != null && duration != null) {
			long startTimeL = startTime.getTime();
			int durInt = duration.intValue();
			// The 1000L literal makes the product long, matching the conversion in setStartTime;
			// for example, 90 seconds becomes 90000 ms added to the start.
			long durationL = durInt * 1000L;//durationL in mill sec
			long newEndTimeL = startTimeL + durationL;
			setPropertyValue(P_END_TIME, new Date(newEndTimeL) );
		}
	}
	public Integer getExpectedDuration()
		throws WorkteamException
	{
		
		return (Integer)getPropertyValue(P_DURATION);
		
	}
	public void setPercentageCompleted(Float percent)
		throws WorkteamException
	{
		setPropertyValue(P_PERCENT, percent);
	}
	public Float getPercentageCompleted()
		throws WorkteamException
	{
		
		return (Float)getPropertyValue(P_PERCENT);
	}

}
