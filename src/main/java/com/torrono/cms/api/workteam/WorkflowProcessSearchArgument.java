/*
 * Carries process search criteria: a WorkflowProcess.Filter on top of the filter name and string
 * inherited from WorkflowSearchArgument, plus a nested OrderCriteriaItem that pairs one orderable
 * field with a sort direction and an optional UDA name.
 */
package com.torrono.cms.api.workteam;

public class WorkflowProcessSearchArgument extends WorkflowSearchArgument {
    /**
     * Null until setProcessFilter is called; the setter stores the given reference, so later
     * changes to that Filter show through getProcessFilter.
     */
    private WorkflowProcess.Filter processFilter;
	/**
	 * Holds processName followed by a line feed, so it does not equal the bare text processName.
	 */
	public static final String PROCESS_NAME_FILTER = "processName" + "\n";
	
    public void setProcessFilter(com.torrono.cms.api.workteam.WorkflowProcess.Filter val) {
		this.processFilter = val;
    }

    public WorkflowProcess.Filter getProcessFilter() {
		return this.processFilter;
    }

    /**
     * Defines handlers used for process ordering
     *
     */
    public static class OrderCriteriaItem {
        private String udaName;
        private OrderCriteriaField field;
        private boolean isAscending;

        /**
         * Orderable Fields
         */
        public static class OrderCriteriaField {
            public static OrderCriteriaField PROCESS_NAME;
            public static OrderCriteriaField PROCESS_STATUS;
            public static OrderCriteriaField PROCESS_PRIORITY;
            public static OrderCriteriaField ACTIVITY_NAME;
            public static OrderCriteriaField ACTIVATION_DATE;
            public static OrderCriteriaField ACTIVITY_OWNER;
            public static OrderCriteriaField UDA_NAME;

            static {
                PROCESS_NAME = new OrderCriteriaField(1);
                PROCESS_STATUS = new OrderCriteriaField(2);
                PROCESS_PRIORITY = new OrderCriteriaField(3);
                ACTIVITY_NAME = new OrderCriteriaField(4);
                ACTIVATION_DATE = new OrderCriteriaField(5);
                UDA_NAME = new OrderCriteriaField(6);
                ACTIVITY_OWNER = new OrderCriteriaField(7);
            }

            /**
             * The zero default is always replaced by the constructor argument.
             */
            private int fieldId = 0;

            protected OrderCriteriaField(int fieldId) {
                this.fieldId = fieldId;
            }

            public int getFieldId() {
                return this.fieldId;
            }
        }
        
        /**
         * Defaults to PROCESS_NAME ascending; udaName stays null until setUdaName is called.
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

        public void setField(OrderCriteriaField field) {
            this.field = field;
        }

        public void setIsAscending(boolean isAscending) {
            this.isAscending = isAscending;
        }

		public String getUdaName() {
			return udaName;
		}
		
		/**
		 * Stored independently of field; nothing here requires the field to be UDA_NAME when a
		 * name is set.
		 */
		public void setUdaName(String udaName) {
			this.udaName = udaName;
		}
    }
}
