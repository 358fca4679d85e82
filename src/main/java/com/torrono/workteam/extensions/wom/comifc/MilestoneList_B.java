/*
 * Adds to MilestoneList a lookup that returns one Milestone for a String name, and a query that
 * returns a Collection of active milestones; both may throw WorkteamException.
 */
package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Milestone;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import java.util.Collection;

/**
 * The bundle form of MilestoneList, implemented by wom.impl.MilestoneListImpl_B.
 */
public interface MilestoneList_B extends MilestoneList {

    Milestone getMilestone(String name)
        throws WorkteamException;

    Collection getAllActiveMilestones()
        throws WorkteamException;
}
