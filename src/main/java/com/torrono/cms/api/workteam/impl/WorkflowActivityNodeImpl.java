/*
 * Template-side activity node that stores its context, owning template, name, description and node
 * id in inherited fields. Form handling comes from WorkflowModifiableFormNodeImpl.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.WorkflowActivityNode;
import com.torrono.cms.api.workteam.WorkflowNode;

/**
 * A workflow activity (workflow nodes used in a workflow template)
 */
public class WorkflowActivityNodeImpl extends WorkflowModifiableFormNodeImpl
  implements WorkflowActivityNode
{

  //---------------------------------------------------------------------------
  // constructor
  //---------------------------------------------------------------------------
  public WorkflowActivityNodeImpl(

	  Context             context,
	  WorkflowTemplateImpl template,
      String              name,
      String              desc,
      long                id

  )
  {
    myContext = context;
    myTemplate = template;
    myName = name;
    myDesc = desc;
    myId = id;
  }

  //---------------------------------------------------------------------------
  // get type
  //---------------------------------------------------------------------------
  public WorkflowNode.Type getType()
  {
    // Fixed for this class; no type value is stored or passed in.
    return WorkflowNode.Type.ACTIVITY;
  }
}
