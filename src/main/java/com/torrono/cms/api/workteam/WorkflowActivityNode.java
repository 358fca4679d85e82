package com.torrono.cms.api.workteam;

/**
 * Representation of a workflow activity node.
 * 
 * <p>
 * The following methods can be called on acquired instances if their object oriented definition is up to date (e.g. by a <code>refresh</code> call):
 * </p>
 * <ul>
 * <li><code>getName</code> returns the name of this workflow activity node.</li>
 * <li><code>getDescription</code> returns the user-defined description for this workflow activity as defined in the workflow template definition.</li>
 * <li><code>getId</code> returns the internal object id.</li>
 * <li><code>getForms</code> returns all forms which have been specified as being part of this workflow activity.</li>
 * <li><code>addForm</code> adds a form which is part of this workflow activity.</li>
 * <li><code>removeForm</code> removes a form which is part of this workflow activity.</li>
 * <li><code>getType</code> returns the type of this workflow node.</li>
 * </ul>
 */
public interface WorkflowActivityNode extends WorkflowModifiableFormNode {

}
