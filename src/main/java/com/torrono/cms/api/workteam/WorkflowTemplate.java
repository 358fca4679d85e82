package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkgroupsNotAvailableException;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * WorkflowTemplate represents a durable runtime definition of a
 * deployable workflow process. It represents the root definition
 * of the workflow process signature that can be executed.
 *
 */
public interface WorkflowTemplate 
{
	
    /**
     * Create and start a new WorkflowProcess
     * 
     *@param Name process name
     *@param description description
     *@return Workflow Process
     *@throws WorkteamException and WorkgroupsNotAvailableException
     */
    public WorkflowProcess startProcess(String name, String description)  throws WorkteamException, WorkgroupsNotAvailableException;

	/**
	 * Creates a WorkflowProcess instance for the WorkflowTemplate.
	 *
	 * Normally applications will create and start workflow processes using
	 * startProcess() in a single operation.
	 * 
	 *@param Name process name
	 *@param description description
	 *@return Workflow Process
	 *@throws WorkteamException and WorkgroupsNotAvailableException
	 */
	public WorkflowProcess createProcess(String name, String description) throws WorkteamException, WorkgroupsNotAvailableException;
	
	/**
	 * WorkflowProcess to delete
	 *@param process
	 *@throws WorkteamException
	 */
	public void deleteProcess(WorkflowProcess process) throws WorkteamException;
	
   /**
    *Returns the name of this template.
    *
    *@return template name the name of this template.
    */
    public String getName();

   /**
    *Returns the version of this template.
    *
    *@return template version the version of this template.
    */
    public String getVersion();

   /**
    *Returns the description of this template.
    *
    *@return template description the description of this template.
    */
    public String getDescription();

   /**
    *Identifies this workflow template to the external world.
    *
    *@return workflow template ID.
    */
    public long getId();
    
    /**
     * Get the workspace that owns this template
     *@return Workspace
     *@throws WorkteamException
     */
    public Workspace getWorkspace()  throws WorkteamException;
    
    /**
     * Retrieves the user that deployed this work flow
     * 
     * @return the deploying user
     * @throws WorkteamException
     */
    public User getDeploymentUser() throws WorkteamException;

	/**
	 * Create a new editable form within the WorkflowTemplate definition
	 * given the name of the form.
	 * Creates a new instance of a Form.
	 * 
	 * @param String: name
	 */
	public WorkflowForm createForm(String name);

	/**
	 * Create a new editable multipart form within the WorkflowTemplate definition
	 * given the name of the form.
	 * 
	 * @param String: name
	 */
	public WorkflowMultipartForm createMultipartForm(String name);

	/**
	 * Create a new editable form within the WorkflowTemplate definition
	 * given the name of the form.
	 * Creates a new instance of a Form.
	 * 
	 * @param String: name
	 * @param WorkflowForm.Type formType
	 */
	public WorkflowForm createForm(String name, WorkflowForm.Type formType) throws WorkteamException;

	/**
	 * Create a new editable form within this workflow template from
	 * an existing form.
	 * 
	 * @param WorkflowForm form
	 * @throws WorkteamException 
	 */
	public WorkflowForm createForm(WorkflowForm form) throws WorkteamException;
	
	/**
	 * Delete the given form and all of its references and usages within this
	 * workflow template
	 * @param form
	 * @throws WorkteamException 
	 */
	public void deleteForm(WorkflowForm form) throws WorkteamException;
	
	/**
	 * Replace all the references of the old form with the new form within this
	 * workflow template
	 * @param oldForm
	 * @param newForm
	 * @throws WorkteamException 
	 */
	public void replaceAllFormReferences(WorkflowForm oldForm,WorkflowForm newForm) throws WorkteamException;
	
	/**
	 * Check if the WorkflowTemplate is in Draft mode.
	 * @return true if the template can be edited
	 * @throws WorkteamException 
	 */
	public boolean isDraft() throws WorkteamException;
	
	/**
	 * Check if the WorkflowTemplate is in Published mode.
	 *
	 * @return true if the template can be instantiated
	 * @throws WorkteamException 
	 */
	public boolean isPublished() throws WorkteamException;
	
	/**
	 * Check if the WorkflowTemplate is in Private mode.
	 * @return true if the workflow template is private
	 * @throws WorkteamException 
	 */
	public boolean isPrivate() throws WorkteamException;
	/**
	 * Check if the WorkflowTemplate is in obsolete mode.
	 * @return true if the template is obsolete
	 * @throws WorkteamException 
	 */
	public boolean isObsolete() throws WorkteamException;
	
	/**
	 * Check if the WorkflowTemplate is in deleted mode. It returns true if the template is
	 * deleted.
	 */
	public boolean isDeleted() throws WorkteamException;

	/**
	 * Check if this WorkflowTemplate has a workitem creation context
	 * 
	 * @return true if it does
	 * 
	 */
	public boolean hasContext();
	
	/**
     * Publishes this WorkflowTemplate.
	 * @throws WorkteamException 
     */
	public void publish() throws WorkteamException;
	
	/*
	 * Return all the workflow nodes of this template
	 */
	public Collection getAllWorkflowNodes() throws WorkteamException;
	
	/*
	 * Return all the workflow modifiable form nodes of this template
	 */
	public Collection getAllWorkflowModifiableFormNodes() throws WorkteamException;
	
	/**
     * Gets a <code>WorkflowNode</code> for this workflow.
     * @param taskId the id of the workflow node.
     * @return WorkflowNode The Workflow Node.
	 * @throws WorkteamException 
     */
    public WorkflowNode getWorkflowNodeById(long taskId) throws WorkteamException;

	/**
	 * Get the workflow node that owns this workflow item
	 * @param workItemId the id of the workitem
	 * @return
	 * @throws WorkteamException 
	 */
	public WorkflowNode getWorkflowNodeByWorkItemId(long workItemId) throws WorkteamException;
	
	/**
	 * Create a UDA associated with this workflow
	 * @param name the name of the new UDA
	 * @param udaType the type of UDA
	 * @param value the default value
	 * @throws WorkteamException 
	 */
	public void makeUda(String name, WorkflowUserDefinedAttribute.UdaType udaType, String value) throws WorkteamException;
	
	/**
	 * Gets all the Udas associated with this Workflow
	 * @return Collection of WorkflowUserDefinedAttribute
	 */
	public Collection getAllUdas()  throws WorkteamException;

	/**
     * Workflow Template State class.
     * State values are:
     * - DRAFT: workflow is in draft mode, can be edited
     * - PUBLISHED: can be instantiated
     * - PRIVATE
     * - OBSOLETE
     * - DELETED
     */
    public static class State 
    {
    	
        // The accepted template state.
        private static Map states = new HashMap();
        /**
         * Ids run 0 to 4 without gaps. They overlap WorkflowProcess.State ids (0 is OPEN there and
         * 3 is CREATED), but each class keeps its own map, so an id only has meaning together with
         * its class.
         */
        private static final int STATE_DRAFT = 0;
        private static final int STATE_PUBLISHED = 1;
        private static final int STATE_PRIVATE= 2;
        private static final int STATE_OBSOLETE= 3;
        private static final int STATE_DELETED = 4;
		
        /**
         * The map declared above must stay before these constants. Static initializers run in
         * textual order, and each constructor call adds itself to that map.
         */
        public static final State DRAFT = new State("DRAFT", STATE_DRAFT);
        public static final State PUBLISHED = new State("PUBLISHED", STATE_PUBLISHED);
        public static final State PRIVATE = new State("PRIVATE", STATE_PRIVATE);
        public static final State OBSOLETE = new State("OBSOLETE", STATE_OBSOLETE);
        public static final State DELETED = new State("DELETED", STATE_DELETED);

        private String name;
        private int    id;

        /**
         * Registers itself by id. A later instance with an id already in use replaces the earlier
         * one in the lookup.
         */
        protected State(String name, int id)
        {
            this.name = name;
            this.id = id;
            states.put(new Integer(id), this);
        }

        /**
         * Returns the name of this state.
         *
         * @return The name of this state.
         */
        public String getName()
        {
            return name;
        }
        
        /**
         * Returns the identifier of this state.
         *
         * @return The identifier of this state.
         */
        public int getIdentifier()
        {
            return id;
        }

        /**
        * <code>State</code> comparison based on identifiers and names.
        *
        * @return a boolean indicating whether the two <code>State</code>
        *         instances are the same.
         */
        public boolean equals(Object o)
        {
            if (!(o instanceof State)) {
                return false;
            }
            State cmpState = (State) o;
            // Equal only when both identifier and name match.
            if(this.getIdentifier() == cmpState.getIdentifier() &&
               this.getName().equals(cmpState.getName())) {
                return true;
            }
            return false;
        }

        public int hashCode()
        {
            // Built from the same two fields that equals compares, so equal states always hash the
            // same.
            return this.id + this.name.hashCode();
        }

        public String toString()
        {
            return "Name:" + getName() + " Identifier:" +
                getIdentifier();
        }

        /**
         * Retrieves the <code>State</code> instance mapping 
         * the input identifier.
         *
         * @return the <code>State</code> instance mapping the
         *         input identifier.
         */
        public static State getStateByIdentifier(int id)
        {
            // Returns null for an id outside 0 to 4, for example 5.
            return (State)states.get(new Integer(id));
        }
    }
}
