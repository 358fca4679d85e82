/*
 * A workflow process priority, made from a name and a level and read back through getLevel.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.WorkflowProcess;

public class WorkflowProcessPriorityImpl extends WorkflowProcess.Priority
{
  public WorkflowProcessPriorityImpl(String name, int level)
  {
    super(name, level);
  }
  public int getLevel() {
    return super.getLevel();
  }
}
