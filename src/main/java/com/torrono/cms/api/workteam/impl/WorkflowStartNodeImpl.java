/*
 * A workflow start node, whose type is always reported as START.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.WorkflowNode;
import com.torrono.cms.api.workteam.WorkflowStartNode;

public class WorkflowStartNodeImpl extends WorkflowModifiableFormNodeImpl
  implements WorkflowStartNode
{
  /**
   * Sets the inherited node fields directly; the context and template are the ones later used for
   * form lookups.
   */
  public WorkflowStartNodeImpl(Context context, WorkflowTemplateImpl template,
                               String name, String desc, long id)
  {
    myContext     = context;
    myTemplate    = template;
    myName        = name;
    myDesc        = desc;
    myId          = id;
  } 
  
  public WorkflowNode.Type getType()
  {
    return WorkflowNode.Type.START;
  }
}
