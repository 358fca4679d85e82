package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.impl.WorkflowProcessPriorityImpl;
import com.torrono.cms.exceptions.workteam.WorkgroupsNotAvailableException;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * WorkflowProcess represents the runtime execution of a WorkflowTemplate
 * definition.
 * <p>
 * Instances of WorkflowProcess exist after a WorkflowTemplate has been
 * published and are needed to execute a WorkflowTemplate. Thus a WorkFlowProcess
 * represents the data for one particular execution of the WorkflowTemplate.
 */
public interface WorkflowProcess
{


    /**
     * Starts this WorkflowProcess.
     * @exception WorkgroupsNotAvailableException
     *      When role resolution is
     *      needed, however, no roles can be resolved.
     * @throws WorkteamException 
     */
    public void start() throws WorkgroupsNotAvailableException, WorkteamException;

    /**
     * Starts this WorkflowProcess with the specified priority.
     * @param priority the priority to start with
     * @exception WorkgroupsNotAvailableException
     *      When role resolution is
     *      needed, however, no roles can be resolved.
     * @throws WorkteamException 
     */
    public void startAtPriority(Priority priority) throws WorkgroupsNotAvailableException, WorkteamException;

    /**
     *  Return all the WorkflowUserDefinedAttributes assigned for this <code>WorkflowProcess</code>
     */
    public WorkflowNamedUdaAccessor getUdas() throws WorkteamException ;
 
    /**
     *  Sets the UDAs for this <code>WorkflowProcess</code>
     */
    public void setUdas(WorkflowNamedUdaAccessor udas) throws WorkteamException ;

    /**
     * Add a <code>FileAttachment</code> to this process.
     * 
     * @param name Name to use for this attachment
     * @param filePath Full path to the file to be attached
     * 
     */ 
    public WorkflowAttachment addAttachment(String name, String filePath) throws WorkteamException;

    /**
     * Add a Mediadock <code>Item</code> to this process.
     * 
     * @param name Name to use for this attachment
     * @param item <code>Item</code> to be attached referenced by name
     * 
     */ 
    public WorkflowAttachment addAttachment(String name, Item item) throws WorkteamException;

    /**
     * Add a collection of <code>Attachments</code> to this process.
     * 
     * @param attachments A collection of <code>Attachment's</code>
     * where each entry specifies a <code>FileAttachment</code>
     * or an <code>Item</code> to be attached.
     * 
     */ 
    public Collection addAttachments(Collection attachments) throws WorkteamException;

    /**
     * Remove an attachment from this process.
     * 
     * @param attachment 
     *     
     */ 
    public void removeAttachment(WorkflowAttachment attachment) throws WorkteamException;

    /**
     * Remove a collection of <code>WorkflowAttachments</code> from this process.
     * 
     * @param workflowAttachments
     * 
     */ 
    public void removeAttachments(Collection workflowAttachments) throws WorkteamException;

    /**
     * Get a collection of <code>WorkflowAttachment</code> objects for this process.
     * 
     */
    public Collection getAttachments() throws WorkteamException;

    /**
     * Return the activities of a process
     * @return the list of activities
     * @throws WorkteamException 
     */
    public Collection getActivities() throws WorkteamException;

    /**
     * Return the number of running activities in a process
     * @return the total running activities
     */
    public int getTotalRunningActivities();

    /**
     *  Retrieves the <code>WorkflowActivity</code> of this process with the given id.
     *  @return An instance of the activity
     */
    public WorkflowActivity getWorkflowActivityById(long activityId) throws WorkteamException;
    
    /**
     *  Retrieves the latest <code>WorkflowActivity</code> of this process.
     *  @return An instance of the activity
     */
    public WorkflowActivity getLatestWorkflowActivity() throws WorkteamException;

    
    /**
     * @return process name
     */
    public String getName();

    /**
     * @return process description
     */
    public String getDescription();

    /**
     *Return unique identifier of this workflow process.
     *
     *@return ID of this process.
     */
    public long getId();

    /**
     * Aborts the WorkflowProcess.
     *
     * @throws WorkteamException 
     */
    public void abort() throws WorkteamException;


   /**
    * Retrieves the creation date of this process.
    *
    *@return The creation date of this process in milliseconds since January
    *      1st 1970.
    */
    public long getCreationTime();

    /**
     * @return the initiator userName of this process.
     */
    public String getInitiator();    

    /**
     * @return the initiator User instance of this process.
     * @throws WorkteamException
     */
    public User getInitiatorUser() throws WorkteamException;

    /**
     * @return the source WorkflowTemplate of this process.
     * @throws WorkteamException 
     */
    public WorkflowTemplate getTemplate() throws WorkteamException;

    /**
     * @return Workspace for this process.
     * @throws WorkteamException 
     */
    public Workspace getWorkspace() throws WorkteamException;

    /**
     * Check if a process is Opened or Running
     *
     * @return true if the process is somewhere 
     *         in the middle of a lifecycle.
     * @throws WorkteamException 
     */
    public boolean isRunning() throws WorkteamException;

    /**
     * Check if the WorkflowProcess is at the completed stage.
     * @return true if the WorkflowProcess
     *         is completion.
     * @throws WorkteamException 
     */
    public boolean isClosed() throws WorkteamException;    

    /**
     * Check if the WorkflowProcess is aborted
     *
     * @return true if the process is aborted,
     * false, otherwise.
     * @throws WorkteamException 
     */
    public boolean isAborted() throws WorkteamException;   

    /**
     * Gets the process priority
     *
     * @return process priority
     * @throws WorkteamException 
     */
    public Priority getPriority() throws WorkteamException;

    /**
     * @param priority: priority to set
     * @throws WorkteamException 
     */
    public void setPriority(Priority priority) throws WorkteamException;
    
    /**
     * Get the process state
     * @return current process state
     * @throws WorkteamException 
     */
    public State getState() throws WorkteamException;
    //------------------------------------------------------
    // Process Definition State class
    //------------------------------------------------------

    /**
     * This class is an enumeration over the possible states of
     * a process. Through this class, callers may check what
     * are the current states of a process.
     * States are:
     * - OPEN
     * - RUNNING
     * - CREATED
     * - CLOSED
     * - SUSPENDED
     * - ERROR
     * - ABORTED
     */
    public static class State {
        // The accepted process state.
        private static Map states = new HashMap();
        /**
         * Identifiers are not contiguous and not in declaration order: 0, 3, 7, 8, 12, 10, 11.
         * Lookups go through the map, so a new state needs an unused id, not simply the next
         * number.
         */
        private static final int STATE_OPEN = 0;
        private static final int STATE_CREATED = 3;
        private static final int STATE_RUNNING = 7;
        private static final int STATE_CLOSED = 8;
        private static final int STATE_SUSPENDED = 12;
        private static final int STATE_ERROR = 10;
        private static final int STATE_ABORTED = 11;

        /**
         * The map declared above must stay before these constants. Static initializers run in
         * textual order, and each constructor call below adds itself to that map.
         */
        public static final State OPEN = new State("OPEN", STATE_OPEN);
        public static final State RUNNING = new State("RUNNING", STATE_RUNNING);
        public static final State CREATED = new State("CREATED", STATE_CREATED);
        public static final State CLOSED = new State("CLOSED", STATE_CLOSED);
        public static final State SUSPENDED = new State("SUSPENDED", STATE_SUSPENDED);
        public static final State ERROR = new State("ERROR", STATE_ERROR);
        public static final State ABORTED = new State("ABORTED", STATE_ABORTED);

        private String name;
        private int id;

        /**
         * Every instance registers itself by id. A later instance with an id already in use
         * replaces the earlier one in the lookup, while the earlier constant keeps existing.
         */
        protected State(String name, int id) {
            this.name = name;
            this.id = id;
            states.put(new Integer(id), this);
        }

        /**
         * Returns the name of this state.
         *
         * @return The name of this state.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the identifier of this state.
         *
         * @return The identifier of this state.
         */
        public int getIdentifier() {
            return id;
        }

        /**
         * <code>State</code> comparison based on identifiers and names.
         *
         * @return a boolean indicating whether the two <code>State</code>
         * instances are the same.
         */
        public boolean equals(Object o) {
            if (!(o instanceof State)) {
                return false;
            }
            State cmpState = (State) o;
            // Equal only when both identifier and name match, so an instance with the same id but
            // another name is not equal.
            if (getIdentifier() == cmpState.getIdentifier() &&
                    getName().equals(cmpState.getName())) {
                return true;
            }
            return false;
        }

        /**
         * Built from the same two fields that equals compares, so equal states always hash the
         * same.
         */
        public int hashCode() {
            return id + name.hashCode();
        }

        public String toString() {
            return "Name:" + getName() + " Identifier:" +
                    getIdentifier();
        }

        /**
         * Retrieves the <code>State</code> instance mapping the input identifier.
         *
         * @return the <code>State</code> instance mapping the input identifier.
         */
        public static State getStateByIdentifier(int id) {
            // Returns null for an id with no registered state, for example 1 or 9.
            return (State) states.get(new Integer(id));
        }
    }

    //------------------------------------------------------
    // ProcessPriority class
    //------------------------------------------------------

    /**
     * This class is an enumeration over the possible priorities of
     * a process. Through this class, callers may filter process base on
     * priorities. The explicit values for use them can be set in the
     * following way:
     * <code>Priority.HIGH;</code>
     * Values are:
     * HIGH:  high priority
     * MEDIUM: normal priority
     * LOW: with low priority
     * DEFAULT: the default priority
     */
    public static class Priority {
        private static Map priorities = new HashMap();
        /**
         * MEDIUM_LEVEL and DEFAULT_LEVEL share the value 8, which matters for the level lookup
         * below.
         */
        private static final int HIGH_LEVEL = 16;
        private static final int MEDIUM_LEVEL = 8;
        private static final int LOW_LEVEL = 0;
        private static final int DEFAULT_LEVEL = 8;

        /**
         * The constants are WorkflowProcessPriorityImpl instances. equals compares fields rather
         * than classes, so any Priority with the same name and level still equals them.
         */
        public static final Priority HIGH = new WorkflowProcessPriorityImpl("HIGH", HIGH_LEVEL);
        public static final Priority MEDIUM = new WorkflowProcessPriorityImpl("MEDIUM", MEDIUM_LEVEL);
        public static final Priority LOW = new WorkflowProcessPriorityImpl("LOW", LOW_LEVEL);
        /**
         * DEFAULT registers after MEDIUM with the same level 8 and replaces it in the map, so
         * getPriorityByLevel(8) returns DEFAULT. Reordering these lines changes that result.
         */
        public static final Priority DEFAULT = new WorkflowProcessPriorityImpl("DEFAULT", DEFAULT_LEVEL);

        private String name;
        private int level;

        protected Priority(String name, int level) {
            this.name = name;
            this.level = level;
            priorities.put(new Integer(level), this);
        }

        /**
         * Returns the name of this priority.
         *
         * @return The name of this priority.
         */
        public String getName() {
            return name;
        }

        /**
         * <code>Priority</code> comparison based on name and level.
         *
         * @return a boolean indicating whether two <code>Priority</code>
         * instances are the same.
         */
        public boolean equals(Object o) {
            boolean isEqual = false;
            // A null or non-Priority argument gives false.
            if (o instanceof Priority) {
                Priority priority = (Priority) o;
                // MEDIUM and DEFAULT both have level 8 but differ by name, so they are not equal.
                if (level == priority.level &&
                        name.equals(priority.name)) {
                    isEqual = true;
                }
            }
            return isEqual;
        }

        public String toString() {
            return "Name:" + name +
                    " Level:" + level;
        }

        /**
         * Level alone is enough, since equal priorities always share a level. MEDIUM and DEFAULT
         * share 8 and therefore the same hash, which is allowed.
         */
        public int hashCode() {
            return level;
        }

        protected int getLevel() {
            return level;
        }

        /**
         * Retrieves the <code>Priority</code> instance mapping the input level.
         *
         * @param id A priority level.
         * @return the <code>Priority</code> instance mapping the input level.
         */
        public static Priority getPriorityByLevel(int id) {
            // Returns null for a level with no priority, for example 4. Level 8 gives DEFAULT, not
            // MEDIUM.
            return (Priority) priorities.get(new Integer(id));
        }
    }

    /**
     * Search criteria for processes
     */
    public static class Filter {
        private Priority priority;
        private Collection states;
        private Date startDate;
        private Date endDate;
        private String udaName;
        private String udaValue;

        /**
         * Only createFilter builds a Filter. States start as an empty list, so getStates never
         * returns null. Priority and both dates start as null.
         */
        private Filter() {
            priority = null;
            states = new ArrayList();
            startDate = null;
            endDate = null;
        }

        /**
         * Creates filter on  process creation start date within a period
         * @param startDate
         */
        public void setCreateStartDateRange(Date startDate) {
            this.startDate = startDate;
        }

        /**
         * Creates filter on  process creation end date within a period
         * @param endDate
         */
        public void setCreateEndDateRange(Date endDate) {
            this.endDate = endDate;
        }

        /**
         * @return Creation start date criteria as set by setCreateStartDateRange()
         */
        public Date getCreateStartDateRange() {
            return startDate;
        }

        /**
         * @return Creation end date criteria as set by setCreateEndDateRange()
         */
        public Date getCreateEndDateRange() {
            return endDate;
        }

        /**
          * Creates filter on priority
          * @param priority one of the values of enumeration
          */
        public void setPriority(Priority priority) {
            this.priority = priority;
        }

        /**
          * @return Priority criteria as set by setPriority()
          */
        public Priority getPriority() {
            return priority;
        }

        /**
         * Creates filter on a collection of states
         * @param statelist
         */
        public void setStates(Collection statelist) {
            // A null collection becomes an empty list, which keeps states non-null.
            if (statelist == null) {
                statelist = new ArrayList();
            }
            // The caller's collection is kept as given, not copied, so later addState and
            // removeState calls change that same collection.
            states = statelist;
        }

        /**
         * @return Collection of states as set by setStates()
         */
        public Collection getStates() {
            return states;
        }

        /**
         * Add a state to the filter.
         * @param state filter state
         */
        public void addState(State state) {
            // Duplicates are skipped using State.equals, so states added through this method
            // appear at most once.
            if (!states.contains(state)) {
                states.add(state);
            }
        }

        /**
         * Remove a state from the filter.
         * @param state filter state
         */
        public void removeState(State state) {
            // Removes one matching element. A state that is not present is ignored.
            if (states.contains(state)) {
                states.remove(state);
            }
        }

        /**
         * Compares filters by date range, priority and states.
         */
        public boolean equals(Object o) {
            // Only the dates, priority and states are compared. The UDA name and value set by
            // setUda take no part.
            boolean isEqual = false;
            if (o instanceof Filter) {
                Filter filter = (Filter) o;
                if ((getCreateStartDateRange() == null ? filter.getCreateStartDateRange() == null
                            : getCreateStartDateRange().equals(filter.getCreateStartDateRange())) &&
                        (getCreateEndDateRange() == null ? filter.getCreateEndDateRange() == null
                            : getCreateEndDateRange().equals(filter.getCreateEndDateRange())) &&
                        (filter.priority == null ? priority == null : filter.priority.equals(priority)) &&
                        (filter.states.equals(states))) {
                    isEqual = true;
                }
            }
            return isEqual;
        }

        /**
         * Print ProcessFilter status to string
         */
        public String toString() {
            // Fields that are not set print as "null".
            return "Start date:" + ((startDate == null) ? "null" : startDate.toString()) +
                    " End date:" + ((endDate == null) ? "null" : endDate.toString()) +
                    " Priority;" + ((priority == null) ? "null" : priority.toString()) +
                    " States:" + states.toString();
        }

        /**
         * Set User Defined Attribute criteria as UDA-name and UDA-value
         * @param udaName user defined attribute name as string
         * @param udaValue user defined attribute string value
         */
        public void setUda(String udaName, String udaValue) {
            // Name and value are always replaced together. Passing null for both stores null in
            // each.
            this.udaName = udaName;
            this.udaValue = udaValue;
        }

        /**
          * @return UDA name as set by <code>setUda(name, value)</code>
          */
        public String getUdaName() {
            return this.udaName;
        }

        /**
        * @return UDA value as set by <code>setUda(name, value)</code>
        */
        public String getUdaValue() {
            return this.udaValue;
        }
        
        /**
         * This is the only way to get a Filter, since the constructor is private.
         */
        public static Filter createFilter() {
            Filter f = new Filter();
            return f;
        }
    }


    /**
     * Defines handlers used for process ordering
     *
     */
    public static class ProcessOrderCriteria {
        private String udaName;
        private ProcessOrderCriteriaField field;
        private boolean isAscending;

        /**
         * Orderable Fields
         */
        public static class ProcessOrderCriteriaField {
            /**
             * These fields are not final. Each is assigned once in the static block below.
             */
            public static ProcessOrderCriteriaField PROCESS_NAME;
            public static ProcessOrderCriteriaField PROCESS_STATUS;
            public static ProcessOrderCriteriaField PROCESS_PRIORITY;
            public static ProcessOrderCriteriaField ACTIVITY_NAME;
            public static ProcessOrderCriteriaField ACTIVATION_DATE;
            public static ProcessOrderCriteriaField ACTIVITY_OWNER;

            static {
                // Ids 1 to 5 and 7 match
                // WorkflowProcessSearchArgument.OrderCriteriaItem.OrderCriteriaField, where 6 is
                // UDA_NAME. This set has no field with id 6.
                PROCESS_NAME = new ProcessOrderCriteriaField(1);
                PROCESS_STATUS = new ProcessOrderCriteriaField(2);
                PROCESS_PRIORITY = new ProcessOrderCriteriaField(3);
                ACTIVITY_NAME = new ProcessOrderCriteriaField(4);
                ACTIVATION_DATE = new ProcessOrderCriteriaField(5);
                ACTIVITY_OWNER = new ProcessOrderCriteriaField(7);
            }

            private int fieldId = 0;

            protected ProcessOrderCriteriaField(int fieldId) {
                this.fieldId = fieldId;
            }

            public int getFieldId() {
                return this.fieldId;
            }
        }
        
        /**
         * By default, ordering is by process name, ascending, and udaName stays null until set.
         */
        public ProcessOrderCriteria() {
            this.field = ProcessOrderCriteriaField.PROCESS_NAME;
            this.isAscending = true;
        }

        public ProcessOrderCriteria(
                ProcessOrderCriteriaField field,
                boolean isAscending) {
            this.field = field;
            this.isAscending = isAscending;
        }

        public ProcessOrderCriteriaField getField() {
            return this.field;
        }

        public boolean getIsAscending() {
            return this.isAscending;
        }

        public void setField(ProcessOrderCriteriaField field) {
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
