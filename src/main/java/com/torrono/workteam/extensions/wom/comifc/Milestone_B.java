package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Milestone;

/**
 * The bundle form of Milestone, implemented by wom.impl.MilestoneImpl_B.
 */
public interface Milestone_B extends Milestone {
}
