package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * A Container of Milestones. Both getAllMilestones overloads return a raw Collection whose
 * elements are documented as Milestone objects. The overload taking a String keeps only milestones
 * that satisfy condition_.
 */
public interface MilestoneList extends Container {

  /**
   * creates an empty Milestone
   * @return the Milestone just created
   * @throws WorkteamException on errors
   */
    Milestone createMilestone()
          throws WorkteamException;

  /**
   * deletes a Milestone
   * @param child_ Milestone object to delete
   * @throws WorkteamException on errors
   */
    void deleteMilestone(Milestone child_)
          throws WorkteamException;

  /**
   * Deletes all child Milestones from this Milestones.
   * @throws WorkteamException on errors
   */
    void deleteAllMilestones()
          throws WorkteamException;

  /**
   * gets all the Milestones
   * @return Collection of Milestone objects
   * @throws WorkteamException on errors
   */
    Collection getAllMilestones()
          throws WorkteamException;

  /**
   * gets all the Milestones that satisfy a condition
   * @param condition_ condition the milestones must satisfy
   * @return Collection of Milestone objects
   * @throws WorkteamException on errors
   */
    Collection getAllMilestones(String condition_)
          throws WorkteamException;

}
