package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TrusteeContainer;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.notification.ReminderRule;
import com.torrono.cms.exceptions.privilege.InsufficientPrivilegeException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * TaskImpl holds information related to a task
 */
public class TaskImpl extends ContainerImpl implements Task
{
    /**
     * Persisted document type of every task. TaskImpl.create and TaskListImpl.createTask both
     * build tasks from this type name.
     */
    public static final String OBJECT_TYPE = "APP::TASK";
    /**
     * Holds the assigning User object. setAssignedBy writes it and getAssignedBy casts it back to
     * User.
     */
    private static final String P_ASSIGNED_BY = "APP::ASSIGNED_BY_RSID";
    /**
     * Multi-valued property holding trustee SIDs as Integer, not trustee objects. isAssignedTo,
     * addUnique and remove all rely on this.
     */
    private static final String P_ASSIGNED_TO = "APP::ASSIGNED_TO_RSID";
    private static final String P_START_TIME = "APP::START_TIME";
    private static final String P_DUE_TIME = "APP::END_TIME";
    private static final String P_DURATION = "APP::EXPECTED_DURATION";
    private static final String P_DATE_COMPLETED = "APP::TIME_COMPLETED";
    private static final String P_PERCENT = "APP::PERCENTAGE_COMPLETED";
    private static final String P_PRIORITY = "APP::PRIORITY";
    private static final String P_STATUS = "APP::STATUS";
    /**
     * The prescription and subscription flags are separate properties, and a task may carry both
     * rules.
     */
    private static final String HAS_PRESCRIPTION_REMINDER_RULE = "BASE::HAS_PRESCRIPTION_RULE";
    private static final String HAS_SUBSCRIPTION_REMINDER_RULE = "BASE::HAS_SUBSCRIPTION_RULE";

    /**
     * The same JOM object that is passed to the superclass; both constructors set it.
     */
    private Document myTask;
    private RemindableUtility myRemindableUtility;
    private CustomEventUtility myCustomEventUtility;
    
    /**
     * Static function to create a task for an item.
     *
     * @param context  User specific information.
     * @param parent   The parent Item. A parent item is required to create a
     * task.
     * @param relTypeSID The relation type to use.
     *
     * @return The created task.
     *
     * @throws WorkteamException  If a Task API exception occurs.
     */
    static Task create(Context context, Item parent, Long relTypeSID)
        throws WorkteamException
    {
        // Builds an APP::TASK document in the caller's workspace and wraps it. The returned task
        // is written only when update() runs.
        Workspace ws = context.getJOMWorkspace();
        Library lib = context.getJOMLibrary();

        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
        return new TaskImpl(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }

    /**
     * Get the type Sid of a task
     *
     * @param context The Context
     */
    private static Long getTypeSid(Context context)
    throws WorkteamException
    {
        Library library = context.getJOMLibrary();
        TypeDescription td =
            library.getDocumentTypeDescription(OBJECT_TYPE);
        return td.getSID();
    }

    /**
     * Wraps a JOM document object as a Task. Typically used if a
     * JOM document has just been created. See TaskImpl( context, parentID).
     */
    public TaskImpl(Context context, Item parent, Document task, Long relTypeSID)
        throws WorkteamException
    {
        // The superclass must be set up before the utilities, because both utilities are given
        // this task.
        super(context, parent, task, relTypeSID);
        myTask = task;
        myRemindableUtility = new RemindableUtility(context, this);
        myCustomEventUtility = new CustomEventUtility(context, this);
    }

    /**
     * Wraps an existing item as a Task given a parent identifier.
     *
     * @param context The context for the Task.
     * @param parentID   The PID of item whose child this is.
     * @param item  The existing Task.
     *
     * @exception WorkteamException
     *
     * @see Context
     */
    public TaskImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException
    {
        // Existing tasks are always wrapped with the APP::REL_DOCUMENT_DOCUMENT relation, the same
        // one TaskListImpl.createTask uses.
        super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
        myTask = (Document)item;
        myRemindableUtility = new RemindableUtility(context, this);
        myCustomEventUtility = new CustomEventUtility(context, this);
    }

    /*
     * Returns <code>true</code> if the Task is assigned to the specified
     * <code>Trustee</code>.
     *
     * @param trustee
     *              The Trustee the task is assigned to.
     *
     * @return If the Task is assigned <code>true</code> otherwise
     *         <code>false</code>.
     *
     * @exception WorkteamException
     */
    public boolean isAssignedTo(Trustee trustee) throws WorkteamException {
        // A trustee counts as assigned if its own SID is stored, or if the SID of any group or
        // workgroup it belongs to is stored. With no assignees the result is false. The trustee
        // must be a TrusteeImpl or the cast fails.
        boolean retAssigned = false;
        TrusteeImpl trusteeImpl = (TrusteeImpl) trustee;

        Collection assignees = getItem().getPropertyValueCollection(P_ASSIGNED_TO);
        Iterator iter = assignees.iterator();

        // Both loops stop at the first match. The ancestor lookup runs again for every stored SID
        // that is not a direct match.
        while(iter.hasNext() && !retAssigned) {
            Integer cmpTrusteeSID = (Integer) iter.next();
            // Check if ID matches individual group/workgroup
            if(cmpTrusteeSID.equals(trusteeImpl.getSID())) {
                retAssigned = true;
            } else {
                // Don't have match yet so need to check for group sids.
                Collection ancestors = getContext().getJOMWorkspace().getTrusteeAncestorsGroupsWorkgroups(trusteeImpl.getSID());
                Iterator ancestorIter = ancestors.iterator();

                while(ancestorIter.hasNext()&& !retAssigned) {
                    Integer ancestorSID = (Integer) ancestorIter.next();
                    if (cmpTrusteeSID.equals(ancestorSID)) {
                        retAssigned = true;
                    }
                }
            }
        }

        return retAssigned;
    }

    /**
     * Obtains the user who assigned the task.
     *
     * @return The user who assigned the task.
     *
     * @exception WorkteamException  If a task exception occurs.
     */
    public User getAssignedBy() throws WorkteamException {
        return (User) getPropertyValue(P_ASSIGNED_BY);
    }

    /**
     * Assigns task to a user.
     *
     * @param <code>user</code>
     *              User to assign the task to.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void addAssignedTo(User user) throws WorkteamException {
        addUnique(user);
    }

    /**
     * Disavows a task for a user.
     *
     * @param <code>user</code>
     *              User to remove assignment from.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void removeAssignedTo(User user) throws WorkteamException {
        remove(user);
    }

    /**
     * Assign task to a group.
     *
     * @param <code>group</code>
     *              Group to assign the task to.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void addAssignedTo(Group group) throws WorkteamException {
        addUnique(group);
    }

    /**
     * Disavows a task for a group.
     *
     * @param <code>group</code>
     *              Group to remove assignment from.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void removeAssignedTo(Group group) throws WorkteamException {
        remove(group);
    }

    /**
     * Assign task to a workgroup.
     *
     * @param <code>workgroup</code>
     *              Workgroup to assign the task to.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void addAssignedTo(Workgroup workgroup) throws WorkteamException {
        addUnique(workgroup);
    }

    /**
     * Disavows a task for a workgroup.
     *
     * @param <code>workgroup</code>
     *              Workgroup to remove assignment from.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void removeAssignedTo(Workgroup workgroup) throws WorkteamException {
        remove(workgroup);
    }

    /**
     * Assign task to a workgroup or group.
     *
     * @param <code>trusteeContainer</code>
     *              TrusteeContainer to assign the task to.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void addAssignedTo(TrusteeContainer trusteeContainer) throws WorkteamException {
        addUnique(trusteeContainer);
    }

    /**
     * Disavows a task for a workgroup or group.
     *
     * @param <code>trusteeContainer</code>
     *              TrusteeContainer to remove assignment from.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void removeAssignedTo(TrusteeContainer trusteeContainer) throws WorkteamException {
        remove(trusteeContainer);
    }

    /**
     * Assigns task to a trustee.
     *
     * @param <code>assignedTo</code>
     *              Trustee to assign the task to.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    private void addUnique(Trustee assignedTo) throws WorkteamException {
        // The privilege check comes before anything is read or written, so a denied caller leaves
        // the task unchanged.
        if (!canAssignTasks()) {
            throw new InsufficientPrivilegeException();
        }

        Integer sid = ((TrusteeImpl)assignedTo).getSID();

        Collection resultList = getItem().getPropertyValueCollection(P_ASSIGNED_TO);
        // The logged-on user is recorded as assigner even when the SID is already present and
        // nothing else changes.
        setAssignedBy();

        // A duplicate SID is neither written again nor queued for notification. This keeps each
        // trustee at most once per task.
        if (!resultList.contains(sid)) {
            resultList.add(sid);
            getItem().setPropertyValue(P_ASSIGNED_TO, resultList);
            // The trustee object is queued here directly, so the next update() can notify it.
            myNewAssignedToList.add(assignedTo);
        }
    }

    /**
     * A user may assign if they have full control of the workspace or if TASK_ADMIN is granted to
     * them, directly or through membership.
     */
    private boolean canAssignTasks() throws WorkteamException
    {
        com.torrono.cms.api.workteam.Library l = getContext().getItLibrary();
        Privilege priv = l.getPrivilegeByType(Privilege.PrivilegeTypes.TASK_ADMIN);
        WorkspaceImpl wsImpl = (WorkspaceImpl)getContext().getItWorkspace();
        UserImpl userImpl = (UserImpl)l.getLoggedOnUser();
        boolean canAssign =
            wsImpl.doesLoggedOnUserHaveFullControl() ||
            wsImpl.isPrivilegeEffectivelyGranted(userImpl, priv);

        return canAssign;
    }

    /**
     * Disavows a task for a trustee.
     *
     * @param <code>assignedTo</code>
     *              Trustee to remove assignment from.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    private void remove(Trustee assignedTo) throws WorkteamException {
        if (!canAssignTasks()) {
            throw new InsufficientPrivilegeException();
        }

        Collection resultList = getItem().getPropertyValueCollection(P_ASSIGNED_TO);

        Integer sid = ((TrusteeImpl)assignedTo).getSID();

        // The trustee leaves the pending notification list whether or not its SID was stored. The
        // property is rewritten only when a SID was actually removed.
        boolean removed = resultList.remove(sid);
        myNewAssignedToList.remove(assignedTo);

        if (removed) {
            getItem().setPropertyValue(P_ASSIGNED_TO, resultList);
        }
    }

    /**
     * Obtains all the groups and users to which the task was assigned.
     *
     * @return Collection of groups and users to which the task was assigned.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public Collection getAssignedTo() throws WorkteamException {
        return getPropertyValueCollection(P_ASSIGNED_TO);
    }

    /**
     * Obtains a filtered collection from the list of groups and users assigned to the Task. This
     * list will include user members of groups as part of the collection. Could generate a large
     * list.
     *
     * @exception WorkteamException
     */
    public Collection getAllUsersAssignedTo() throws WorkteamException {
        // Group and workgroup SIDs are expanded to their person members, so one stored group can
        // yield many users.
        Collection allMembers = getItem().getPropertyValueCollection(P_ASSIGNED_TO);

        return TrusteeImpl.getAllTrustees(getContext(), allMembers, com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.PERSONCLASS);
    }

    /**
     * Obtains a filtered collection from the list of groups and users assigned to the Task. This
     * list will include all groups and nested groups that are assigned the Task.
     *
     * @exception WorkteamException
     */
    public Collection getAllGroupsAssignedTo() throws WorkteamException {
        Collection allMembers = getItem().getPropertyValueCollection(P_ASSIGNED_TO);

        return TrusteeImpl.getAllTrustees(getContext(), allMembers, com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.GROUPCLASS);
    }

    /**
     * Obtains a filtered collection from the list of groups and users assigned to the Task. This
     * list will include all workgroups and nested workgroups that are assigned the Task.
     *
     * @exception WorkteamException
     */
    public Collection getAllWorkgroupsAssignedTo() throws WorkteamException {
        Collection allMembers = getItem().getPropertyValueCollection(P_ASSIGNED_TO);
        return TrusteeImpl.getAllTrustees(getContext(), allMembers, com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.WORKGROUPCLASS);
    }

    /**
     * Sets the start time for the task.
     * <br>
     *
     * @param <code>startTime</code>
     *                             The time the task is scheduled to start.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void setStartDate(java.util.Date startTime)
                      throws WorkteamException {
        setPropertyValue(P_START_TIME, startTime);

        // The due date follows start plus duration. For example, a 09:00 start with a 5400-second
        // duration gives a 10:30 due date. If either value is null, the due date is left as it
        // was. A due date set by setDueDate is overwritten the next time start or duration is set.
        Integer duration = getExpectedDuration();
        if (startTime != null && duration != null) {
            // The duration is multiplied by 1000L, so the arithmetic is done in long. An int
            // product would overflow once the duration passes about 24.8 days.
            long newEndTimeL = startTime.getTime() + (duration.intValue() * 1000L);
            java.util.Date newEndTime = new java.util.Date(newEndTimeL);
            setPropertyValue(P_DUE_TIME, newEndTime);
        }
    }

    /**
     * Obtains the start time of the task.
     *
     * @return The time the task is scheduled to start.
     *
     * @exception WorkteamException  If a task exception occurs.
     */
    public java.util.Date getStartDate()
                      throws WorkteamException {
        return (java.util.Date)getPropertyValue(P_START_TIME);
    }

    /**
     * Sets the task's due date.
     * <br>
     *
     * @param <code>dueTime</code>
     *                             The date/time when the task is schedule to complete.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void setDueDate(java.util.Date dueTime)
                      throws WorkteamException {
        // Nothing ties this to start or duration. The value can later be replaced by setStartDate
        // or setExpectedDuration.
        setPropertyValue(P_DUE_TIME, dueTime);
    }

    /**
     * Obtains the date/time when the task will be complete.
     *
     * @return The date/time when the task is schedule to complete.
     *
     * @exception WorkteamException  If a task exception occurs.
     */
    public java.util.Date getDueDate()
                      throws WorkteamException {
        return (java.util.Date)getPropertyValue(P_DUE_TIME);
    }

    /**
     * Sets the expected duration of the task.
     * Duration is expressed in seconds.
     *
     * @param <code>Integer</code>
     *                             The expected duration of the task.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void setExpectedDuration(Integer duration)
                             throws WorkteamException {
        // Same rule as setStartDate: with a start time present, the due date is recomputed from
        // the new duration in seconds.
        setPropertyValue(P_DURATION, duration);

        java.util.Date startTime = getStartDate();
        if (startTime != null && duration != null) {
            long newEndTimeL = startTime.getTime() + (duration.intValue() * 1000L);
            java.util.Date newEndTime = new java.util.Date(newEndTimeL);
            setPropertyValue(P_DUE_TIME, newEndTime);
        }
    }

    /**
     * Obtains the expected the durations for task.
     * Duration is expressed in seconds.
     * <br>
     *
     * @return The expected duration of the task.
     *
     * @exception WorkteamException  If a task exception occurs.
     */
    public Integer getExpectedDuration()
                             throws WorkteamException {
        return (Integer)getPropertyValue(P_DURATION);
    }

    /**
     * Sets the date/time the task was completed.
     * <br>
     * @param <code>DateCompleted</code>
     *                             The date/time the task was completed.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void setDateCompleted(java.util.Date completedTime)
                          throws WorkteamException {
        setPropertyValue(P_DATE_COMPLETED, completedTime);
    }

    /**
     * Obtains the date/time the task was completed.
     *
     * @return The date/time the task was completed.
     *
     * @exception WorkteamException  If a task exception occurs.
     */
    public java.util.Date getDateCompleted()
                          throws WorkteamException {
        return (java.util.Date)getPropertyValue(P_DATE_COMPLETED);
    }

    /**
     * Sets the percent of completion on the task.
     * <br>
     *
     * @param <code>percent</code>
     *                             The amount of completion on task.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void setPercentCompleted(Float percent)
                             throws WorkteamException {
        setPropertyValue(P_PERCENT, percent);
    }

    /**
     * Obtains the percentage of completion on the task.
     *
     * @return The amount of completion on the task.
     *
     * @exception WorkteamException  If a task exception occurs.
     */
    public Float getPercentCompleted()
                             throws WorkteamException {
        return (Float)getPropertyValue(P_PERCENT);
    }

    /**
     * Sets the current status for the task.
     * <br>
     *
     * @param <code>status</code>  The current status of the task.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void setStatus(Status status)
                   throws WorkteamException {
        // Only the status code is stored. A null status throws NullPointerException before
        // anything is written.
        setPropertyValue(P_STATUS, status.getCode());
    }

    /**
     * Obtains the status of the task.
     *
     * @return The current status of the task.
     *
     * @exception WorkteamException  If a task exception occurs.
     */
    public Status getStatus() throws WorkteamException {
        // If the property is unset, the StatusImpl is built with a null code.
        String value = (String)getPropertyValue(P_STATUS);

        return new StatusImpl(value);
    }

    /**
     * Sets the priority of the task.
     * <br>
     *
     * @param <code>priority</code>  The importance of the task.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void setPriority(Priority priority)
                     throws WorkteamException {
        // Only the priority code is stored. getPriority rebuilds a PriorityImpl from it.
        setPropertyValue(P_PRIORITY, priority.getCode());
    }

    /**
     * Obtains the priority of the task.
     *
     * @return The importance of the task.
     *
     * @exception WorkteamException  If a task exception occurs.
     */
    public Priority getPriority()
                 throws WorkteamException {
        String value = (String)getPropertyValue(P_PRIORITY);
        return new PriorityImpl(value);
    }

    /**
     * Saves any changes made to the task.
     *
     * @exception WorkteamException
     *            If a task exception occurs.
     */
    public void update()
                 throws WorkteamException {
        ArrayList notifyColl = new ArrayList();
        // The assignment event is added to notifyColl before the save, so it travels with the same
        // insert or modify call. It is skipped when events are disabled or nobody new was
        // assigned.
        if(IsTaskAssignmentEventEnabled() && !myNewAssignedToList.isEmpty()){
            notifyColl.add(myCustomEventUtility.fireCustomEvent("TaskAssignmentEvent", myNewAssignedToList));
        }
        // A SID equal to NULL_SID means the document has never been stored. Such a task is
        // inserted with both reminder flags reset to false; a stored one is modified.
        if(getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)){
            setHasSubscriptionReminderRule(false);
            setHasPrescriptionReminderRule(false);
            super.insert(null ,notifyColl);
        }else{
            super.modify(null, notifyColl);
        }
        // Cleared only after a save that did not throw. If the save fails, the pending trustees
        // stay queued for the next update().
        myNewAssignedToList.clear();
    }

    /**
     * Delete a Task.
     *
     * @throws WorkteamException
     */
    public void delete()
                 throws WorkteamException {
        // Reminder rules are deleted before the task, while the task's flags and utilities can
        // still locate them.
        deleteReminderRule();
        super.delete();
    }
    /**
     * Deletes existing prescription and subscription reminder rule.
     *
     * @throws WorkteamException  If a task exception occurs.
     */
    private void deleteReminderRule() throws WorkteamException{
        if(hasPrescriptionReminderRule()){
            RuleImpl rule =(RuleImpl)getPrescriptionReminderRule();
            rule.delete();
        }
        if (hasSubscriptionReminderRule()){
            RuleImpl rule =(RuleImpl)getSubscriptionReminderRule();
            rule.delete();
        }
    }

    /**
     * Checks whether a Task has a prescription reminder rule or not.
     * @return true if this Task has a prescription reminder rule.
     */
    public Boolean hasPrescriptionReminderRule() throws WorkteamException {
        Boolean hasRule = (Boolean) getPropertyValue(HAS_PRESCRIPTION_REMINDER_RULE);
        // A missing flag property reads as false, so a task that was never flagged behaves like
        // one without a rule.
        if(hasRule == null){
            hasRule = new Boolean(false);
        }
        return hasRule;
    }

    /**
     * Checks whether a Task has subscription reminder rule or not.
     * @return true if the Task has a subscription reminder rule.
     */
    public Boolean hasSubscriptionReminderRule() throws WorkteamException {
        Boolean hasRule = (Boolean) getPropertyValue(HAS_SUBSCRIPTION_REMINDER_RULE);
        if(hasRule == null){
            hasRule = new Boolean(false);
        }
        return hasRule;
    }

    /**
     * Gets the prescription reminder rule for the Task.
     * @return prescription reminder rule.
     */
    public ReminderRule getPrescriptionReminderRule() throws WorkteamException{
        // The remindable utility resolves the rule; this class only keeps the flags.
        return myRemindableUtility.getPrescriptionReminderRule();
    }

    /**
     * Gets the subscription reminder rule for the Task.
     * @return subscription reminder rule.
     */
    public ReminderRule getSubscriptionReminderRule() throws WorkteamException{
        return myRemindableUtility.getSubscriptionReminderRule();
    }

    /**
     * Records the logged on user as the one who assigned the task.
     */
    private void setAssignedBy() throws WorkteamException {
        // Stores the User object itself. getAssignedBy expects to read a User back.
        setPropertyValue(P_ASSIGNED_BY, getContext().getItLibrary().getLoggedOnUser());
    }

    /**
     * Subclasses used to rebuild Priority and Status values from stored codes.
     */
    private class PriorityImpl extends Priority
    {
        public PriorityImpl(String code)
        {
            super(code);
        }
    }

    private class StatusImpl extends Status
    {
        public StatusImpl(String code)
        {
            super(code);
        }
    }

    /**
     * Sets the HasPrescriptionReminderRule property.
     * @param hasPrescriptionRule Whether this Task has
     *        prescription reminder rule or not.
     */
    protected void setHasPrescriptionReminderRule(boolean hasPrescriptionRule) throws WorkteamException{
        setPropertyValue(HAS_PRESCRIPTION_REMINDER_RULE, new Boolean(hasPrescriptionRule));
    }

    /**
     * Sets the HasSubscriptionReminderRule property.
     * @param hasSubscriptionRule Whether this Task has a
     *        subscription reminder rule or not.
     */
    protected void setHasSubscriptionReminderRule(boolean hasSubscriptionRule) throws WorkteamException{
        setPropertyValue(HAS_SUBSCRIPTION_REMINDER_RULE, new Boolean(hasSubscriptionRule));
    }


    /**
     * Disables subscription rule - Causes rule to be deleted
     * @throws WorkteamException
     */
    public void disableSubscriptionRule() throws WorkteamException{
        // Deletes the rule, clears the flag and calls update(). That update also saves and
        // notifies any other pending changes on the task, including new assignees. With no rule
        // flagged, nothing happens.
        RuleImpl rule = null;
        if(hasSubscriptionReminderRule()){
            rule = (RuleImpl)getSubscriptionReminderRule();
            rule.delete();
            setHasSubscriptionReminderRule(false);
            update();
        }
    }

    /**
     * Disable prescriptionrule - Causes rule to be deleted
     * @throws WorkteamException
     */
    public void disablePrescriptionRule() throws WorkteamException{
        // Same sequence as disableSubscriptionRule. Its update() also saves every other pending
        // change.
        RuleImpl rule = null;
        if(hasPrescriptionReminderRule()) {
            rule = (RuleImpl)getPrescriptionReminderRule();
            rule.delete();
            setHasPrescriptionReminderRule(false);
            update();
        }
    }

    /**
     * Enable TaskAssignmentEvent - enabled default
     *
     */
    public void enableTaskAssignmentEvent() throws WorkteamException {
        // Only affects the next update(). Assignments already queued stay queued either way.
        if(!myIsTaskAssignmentEventEnabled){
            myIsTaskAssignmentEventEnabled = true;
        }
    }

    /**
     * Prevent TaskAssignmentEvent firing - enabled default
     *
     */
    public void disableTaskAssignmentEvent() throws WorkteamException {
        if(myIsTaskAssignmentEventEnabled){
            myIsTaskAssignmentEventEnabled = false;
        }
    }

    /**
     * Returns current state of AssignmentEvent
     */
    public boolean IsTaskAssignmentEventEnabled() throws WorkteamException {
        return myIsTaskAssignmentEventEnabled;
    }

    /**
     * The current assignees are read before the write. After the write, each Trustee in the new
     * array or collection that was not in that snapshot is queued for notification. Other value
     * types and non-Trustee elements are written but never queued.
     */
    public void setPropertyValue(String propertyName, Object value) throws WorkteamException {
        Collection allAssignedToColl = getAssignedTo();
        super.setPropertyValue(propertyName, value);

        if (value != null && propertyName.equals(P_ASSIGNED_TO)){
            if (value.getClass().isArray()) {
                Object valueArray[] = (Object[]) value;
                for(int j = 0; j < valueArray.length; j++){
                    Object object = valueArray[j];
                    addToNewAssignmentToList(allAssignedToColl, object);
                }
            } else if(value instanceof Collection) {
                Collection testColl = (Collection) value;
                Iterator iter = testColl.iterator();
                while (iter.hasNext()){
                    Object object = iter.next();
                    addToNewAssignmentToList(allAssignedToColl, object);
                }
            }
        }
    }

    private void addToNewAssignmentToList(Collection allAssignedToColl, Object object) throws WorkteamException {
        // The check compares whole objects against the snapshot, so the snapshot's element type
        // decides what counts as new.
        if(object instanceof Trustee && !allAssignedToColl.contains(object)){
            myNewAssignedToList.add(object);
        }
    }

    /**
     * Trustees assigned since the last successful update(). It is filled by addUnique and
     * setPropertyValue and drained by update().
     */
    private Collection myNewAssignedToList = new  Vector();
    /**
     * Assignment events are on by default for every task instance. The setting is not persisted.
     */
    private boolean myIsTaskAssignmentEventEnabled = true;
}
