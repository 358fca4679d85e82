/*
 * Represents a workflow node of the voting kind, reusing the modifiable-form node behaviour of its
 * superclass and differing only in the node type it reports.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.WorkflowNode;
import com.torrono.cms.api.workteam.WorkflowVotingNode;

public class WorkflowVotingNodeImpl extends WorkflowModifiableFormNodeImpl implements
	WorkflowVotingNode {

    /**
     * Constructor.
     * 
     * @param context
     * @param template
     * @param name
     * @param desc
     * @param id
     */
    public WorkflowVotingNodeImpl(Context context, 
	    WorkflowTemplateImpl template, 
	    String name, String desc, long id) {
	// The inherited fields are filled in directly, and none of the arguments is checked for null.
	myContext = context;
	myTemplate = template;
	myName = name;
	myDesc = desc;
	myId = id;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.torrono.cms.api.workteam.WorkflowNode#getType()
     */
    public WorkflowNode.Type getType() {
	return WorkflowNode.Type.VOTING;
    }

}
