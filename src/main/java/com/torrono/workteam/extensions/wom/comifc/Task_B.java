package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Task;

/**
 * The bundle form of Task, implemented by wom.impl.TaskImpl_B.
 */
public interface Task_B extends Task {
}
