package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * The bundle form of TaskList, implemented by wom.impl.TaskListImpl_B.
 */
public interface TaskList_B extends TaskList {

    Task getTask(String name)
        throws WorkteamException;
}
