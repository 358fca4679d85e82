/*
 * Carries work item search criteria: an optional User and a nested State (WAITING or ACCEPTED) on
 * top of the inherited filter name and string, plus OrderCriteriaItem for choosing one sort field
 * and its direction.
 */
package com.torrono.cms.api.workteam;

public class WorkflowWorkItemSearchArgument extends WorkflowSearchArgument {
	/**
	 * Same value as in WorkflowProcessSearchArgument: processName followed by a line feed.
	 */
	public static final String PROCESS_NAME_FILTER = "processName" + "\n";
		
    private User user;
    /**
     * The simple name resolves to the nested State class below, not WorkflowProcess.State; null
     * means no state criterion was set.
     */
    private State state;
	
    /**
     * Set a criteria for a user.
     * @param user
     */
    public void setUser(User user){
    	this.user = user;
    }
    
    /**
     * Returns the criteria user.
     * @return
     */
    public User getUser() {
		return user;
	}
    
    /**
     * Specify the state of the searched workitems.
     * @param state
     */
    public void setState(State state) {
		this.state = state;
	}
    
    /**
     * Returns the criteria state of the searched workitems.
     * 
     * @return criteria state
     */
    public State getState() {
		return state;
	}

	/**
     * Defines handlers used for work item ordering
     *
     */
    public static class OrderCriteriaItem {
        private String udaName;
        private OrderCriteriaField field;
        private boolean isAscending;

        /**
         * Orderable Fields for Work Item
         */
        public static class OrderCriteriaField {
            public static OrderCriteriaField PROCESS_NAME;
            public static OrderCriteriaField PROCESS_PRIORITY;
            public static OrderCriteriaField ITEM_NAME;
            public static OrderCriteriaField CREATION_DATE;
            public static OrderCriteriaField UDA_NAME;

            static {
                PROCESS_NAME = new OrderCriteriaField(1);
                PROCESS_PRIORITY = new OrderCriteriaField(2);
                ITEM_NAME = new OrderCriteriaField(3);
                CREATION_DATE = new OrderCriteriaField(4);
                UDA_NAME = new OrderCriteriaField(5);
            }

            private int fieldId = 0;

            protected OrderCriteriaField(int fieldId) {
                this.fieldId = fieldId;
            }

            public int getFieldId() {
                return this.fieldId;
            }
        }
        
        /**
         * A new item sorts by PROCESS_NAME ascending with a null udaName until the setters change
         * it.
         */
        public OrderCriteriaItem() {
            this.field = OrderCriteriaField.PROCESS_NAME;
            this.isAscending = true;
        }

        public OrderCriteriaItem(
                OrderCriteriaField field,
                boolean isAscending) {
            this.field = field;
            this.isAscending = isAscending;
        }

        public OrderCriteriaField getField() {
            return this.field;
        }

        public boolean getIsAscending() {
            return this.isAscending;
        }

        /**
         * Accepts null; no check ties field to udaName, so UDA_NAME with a null udaName is stored
         * as is.
         */
        public void setField(OrderCriteriaField field) {
            this.field = field;
        }

        public void setIsAscending(boolean isAscending) {
            this.isAscending = isAscending;
        }

		public String getUdaName() {
			return udaName;
		}
		
		public void setUdaName(String udaName) {
			this.udaName = udaName;
		}
    }

	/**
	 * State of a workitem
	 */
    public static class State {
        /**
         * State defines no equals, so two States compare by reference; the shown constants are the
         * only instances unless a subclass or same-package code calls the protected constructor.
         */
        public static State WAITING = new State("waitingWorkItem");
        public static State ACCEPTED = new State("acceptedWorkItem");

        private String state;

        protected State(String state) {
            this.state = state;
        }

        /**
         * Returns the fixed tag, waitingWorkItem or acceptedWorkItem, for the two shown constants.
         */
        public String getState() {
            return this.state;
        }
    }
}
