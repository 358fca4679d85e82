package com.torrono.cms.api.workteam;

/**
 * WorkflowStartNode is the start node of a workflow, with a modifiable form.
 */
public interface WorkflowStartNode extends
        WorkflowModifiableFormNode {
}
