package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

/**
 * WorkflowWorkItem is a handle to a unit of work on a particular
 * WorkflowActivity from the perspective of performer.
 * 
 *
 */
public interface WorkflowWorkItem 
{    
	/**
    *Gets the name of this work item.
    *
    *@return The name of this work item.
    */
    public String getName();
    
   /**
    * Accepts the work item on behalf of the user.
    *@param user
    */
    public void accept(User user) throws WorkteamException;
   /**
    * Rejects the work item on behalf of the user.
    *
    * @param user the user that wants to reject the work item
    */
    public void reject(User user) throws WorkteamException;
	
   /**
    * Completes the work item on behalf of the user.
    * 
    *@param user
    *@param transition The name of the transition that must be
    *              triggered at the end of the activity.
    */ 
   public void complete(User user, String transition) throws WorkteamException; 

   /**
    *Return the exits of the activity
    *@return Collection of WorkflowTransition
    */
   public Collection getLegalExits(); 
   
   
   /**
    *This node is in the waiting state.
    *
    *@return true if it waiting
    */
   public boolean isWaiting();
   
   /**
    *This node is in the accepted state.
    *
    *@return true if it accepted
    */
   public boolean isAccepted();
    
    /**
     *
     *This node is in the completed state.
     * 
     *@return true if it completed
     */
    public boolean isCompleted();


   /**
    *Gets the WorkflowProcess id to which
    * this work item belongs.
    *
    *@return The WorkflowProcess id whose this work item is associated to.
    *
*/
   public Long getProcessId();

   /**
    * Gets the activity id to which
    * this work item belongs.
    *
    *@return The activity id whose this work item is associated to.
    *
    */
   public Long getActivityId();

    /**
     * Gets the creation date of the work item.
     *
     *@return The creation date of this work item.
     */
   public Date getCreatedDate();

   /**
    * Gets the ID of this workitem
    *
    *@return ID of this work item
    */
    public long getId();

   /**
    *Returns the workspace of this work item.
    *
    *@return Workspace to which this work item is bound.
    */
   public Workspace getWorkspace() throws WorkteamException;
    
   /**
    * Return the activity of this work item
    *@return WorkflowActivity
    */
    public WorkflowActivity getWorkflowActivity() throws WorkteamException;
    
    /**
     * Return the process of this work item
     *@return WorkflowProcess
     */
    public WorkflowProcess getWorkflowProcess()  throws WorkteamException;

    /**
     *  Return all the WorkflowUserDefinedAttributes assigned for this <code>WorkflowWorkItem</code>
     */
    public WorkflowNamedUdaAccessor getUdas() throws WorkteamException;    
    
    
    /**
     *  Sets the UDAs for this WorkflowWorkItem
     */
    public void setUdas(WorkflowNamedUdaAccessor udas)  throws WorkteamException;
    
	/**
	 * Retrieves all the Forms of this workitem
	 * @return Collection of forms
	 * @throws WorkteamException 
	 */
	public Collection getForms() throws  WorkteamException;

	/**
	 * Ordering for work item searches. The ids match
	 * WorkflowWorkItemSearchArgument.OrderCriteriaItem.OrderCriteriaField.
	 */
	public static class ItemOrderCriteria {
		private String udaName;
		private ItemOrderCriteriaField field;
		private boolean isAscending;

		/**
		 * Orderable Fields for Work Item
		 */
		public static class ItemOrderCriteriaField {
			/**
			 * These fields are not final. The static block below assigns each one once.
			 */
			public static ItemOrderCriteriaField PROCESS_NAME;
			public static ItemOrderCriteriaField PROCESS_PRIORITY;
			public static ItemOrderCriteriaField ITEM_NAME;
			public static ItemOrderCriteriaField CREATION_DATE;
			public static ItemOrderCriteriaField UDA_NAME;

			static {
				// These ids differ from the process order ids. Here PROCESS_PRIORITY is 2 and
				// UDA_NAME is 5, while WorkflowProcess.ProcessOrderCriteria uses 3 for
				// PROCESS_PRIORITY. Field ids must not be passed between the two sets.
				PROCESS_NAME = new ItemOrderCriteriaField(1);
				PROCESS_PRIORITY = new ItemOrderCriteriaField(2);
				ITEM_NAME = new ItemOrderCriteriaField(3);
				CREATION_DATE = new ItemOrderCriteriaField(4);
				UDA_NAME = new ItemOrderCriteriaField(5);
			}

			private int fieldId = 0;

			protected ItemOrderCriteriaField(int fieldId) {
				this.fieldId = fieldId;
			}

			public int getFieldId() {
				return this.fieldId;
			}
		}

		/**
		 * By default, ordering is by process name, ascending, and udaName stays null until set.
		 */
		public ItemOrderCriteria() {
			this.field = ItemOrderCriteriaField.PROCESS_NAME;
			this.isAscending = true;
		}

		public ItemOrderCriteria(
				ItemOrderCriteriaField field,
				boolean isAscending) {
			this.field = field;
			this.isAscending = isAscending;
		}

		public ItemOrderCriteriaField getField() {
			return this.field;
		}

		public boolean getIsAscending() {
			return this.isAscending;
		}

		public void setField(ItemOrderCriteriaField field) {
			this.field = field;
		}

		public void setAscending(boolean isAscending) {
			this.isAscending = isAscending;
		}

		/**
		 * Kept apart from field and null unless set.
		 */
		public String getUdaName() {
			return udaName;
		}

		public void setUdaName(String udaName) {
			this.udaName = udaName;
		}
	}
}
