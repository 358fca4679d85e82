package com.torrono.cms.api.workteam;

/**
 * WorkflowVotingNode is an activity node that retrieves voting results
 * from the assignees of the node.
 * 
 */
public interface WorkflowVotingNode extends
        WorkflowModifiableFormNode {
}
