/*
 * Extends the base task list with bundle-container behaviour and a set of task queries. Children
 * come from a BundleContainer.Helper built in each constructor; getAllTasks returns them
 * unchanged, and every other query walks the same child collection, casts each element to Task and
 * matches on a stored property: the name, the APP::STATUS code, or the SID held in
 * APP::ASSIGNED_BY_RSID or APP::ASSIGNED_TO_RSID. Each collection query gathers matches into a new
 * Vector per call, so an empty result is an empty Vector rather than null. create resolves the
 * APP::TASKLIST document type and wraps a new workspace document.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.TaskList;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.GroupImpl;
import com.torrono.cms.api.workteam.impl.TaskListImpl;
import com.torrono.cms.api.workteam.impl.UserImpl;
import com.torrono.cms.api.workteam.impl.WorkgroupImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.TaskList_B;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class TaskListImpl_B extends TaskListImpl implements TaskList_B, BundleContainer
{
    private BundleContainer.Helper helper;
    private static final String TASK_TYPE = "APP::TASK";
    /**
     * Read as a String and compared with a Task.Status code in getAllTasksByStatus.
     */
    private static final String P_STATUS = "APP::STATUS";
    /**
     * Both assignment properties are read as Integer and compared with the SID of a user,
     * workgroup or group.
     */
    private static final String P_ASSIGNEDBY = "APP::ASSIGNED_BY_RSID";
    private static final String P_ASSIGNEDTO = "APP::ASSIGNED_TO_RSID";
    
    public static final String OBJECT_TYPE = "APP::TASKLIST";
    
    /**
     *  Factory method for creating a new task list
     *  item in the database.
     *
     *  @return  The newly created TaskList.
     */
    public static TaskList create( Context context, Item parent, Long relTypeSID)
        throws WorkteamException
    {
        Workspace ws = context.getJOMWorkspace();
        Library lib = context.getJOMLibrary();
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
        // The document type must be resolved before createDocument, which takes its SID.
        return new TaskListImpl_B(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }
    
    /**
     *  Constructor for creating a new item in the database.
     */
    public TaskListImpl_B( Context context, Item parent, Document doc, Long relTypeSID)
    {
        super(context, parent, doc, relTypeSID);
        // Requires the context's item library to be a BundleLibrary, or the cast throws
        // ClassCastException.
        helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
    }
    
    /**
     *  Constructor for creating an item in memory from a previously saved
     *  item in the database.
     */
    public TaskListImpl_B( Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException
    {
        super(context, parentID, item);
        helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
    }
    
    public Collection getAllChildren()
        throws WorkteamException
    {
            return helper.getAllChildren();
    }
    
    
    public Collection getAllChildren( Class itemClass)
        throws WorkteamException
    {
            return helper.getAllChildren(itemClass);
    }
    
    public Collection getAllTasks()
        throws WorkteamException
    {
        // Every child is treated as a task; the queries below cast each child to Task and would
        // fail on any other kind.
        return getAllChildren();
    }

    /**
     * Scans all children and does not stop at the first match, so with duplicate names the last
     * one wins: for children named A, B, A a lookup of A returns the second A. Returns null when
     * no name matches.
     */
    public Task getTask( String name)
        throws WorkteamException
    {
        Task retTask = null;
        Collection coll = getAllChildren();
        Iterator iter = coll.iterator();
        while( iter.hasNext())
        {
            Task task = (Task) iter.next();
            if(task.getName().equals(name))
            {
                retTask =task;
            }
        }
        return retTask;
    }
    
    public Collection getAllTasksByStatus( Task.Status status)
        throws WorkteamException
    {
        Collection retTasks = new Vector();
        Collection coll = getAllChildren();
        Iterator iter = coll.iterator();
        while( iter.hasNext())
        {
            Task task = (Task) iter.next();
            String prop = (String) task.getPropertyValue(P_STATUS);
            // Tasks without a status property are skipped; status must be non-null once any task
            // has a status, since its code is read for each comparison.
            if( prop != null && prop.equals(status.getCode()))
            {
                retTasks.add(task);
            }
        }
        return retTasks;
    }
    
    public Collection getAllTasksAssignedBy( User assignedBy)
            throws WorkteamException
    {
        Collection retTasks = new Vector();
        Collection coll = getAllChildren();
        Iterator iter = coll.iterator();
        while( iter.hasNext())
        {
            Task task = (Task) iter.next();
            Integer prop = (Integer) task.getPropertyValue(P_ASSIGNEDBY);
            // The cast requires a UserImpl; a match needs the stored Integer to equal the SID, so
            // a task with ASSIGNED_BY 42 is kept only when the user's SID is an equal Integer 42.
            UserImpl userImpl = (UserImpl)assignedBy;
            if( prop != null && prop.equals(userImpl.getSID()))
            {
                retTasks.add(task);
            }
        }
        return retTasks;
    }

    public Collection getAllTasksAssignedTo( User user)
        throws WorkteamException
    {
        Collection retTasks = new Vector();
        Collection coll = getAllChildren();
        Iterator iter = coll.iterator();
        while( iter.hasNext())
        {
            Task task = (Task) iter.next();
            Integer prop = (Integer) task.getPropertyValue(P_ASSIGNEDTO);
            UserImpl userImpl = (UserImpl)user;
            if( prop != null && prop.equals(userImpl.getSID()))
            {
                retTasks.add(task);
            }
        }
        return retTasks;
    }

    /**
     * Same scan as the user overload, but the assignee SID is compared with the workgroup's, which
     * must be a WorkgroupImpl.
     */
    public Collection getAllTasksAssignedTo( Workgroup workgroup)
        throws WorkteamException
    {
        Collection retTasks = new Vector();
        Collection coll = getAllChildren();
        Iterator iter = coll.iterator();
        while( iter.hasNext())
        {
            Task task = (Task) iter.next();
            Integer prop = (Integer) task.getPropertyValue(P_ASSIGNEDTO);
            WorkgroupImpl wgImpl = (WorkgroupImpl)workgroup;
            if( prop != null && prop.equals(wgImpl.getSID()))
            {
                retTasks.add(task);
            }
        }
        return retTasks;
    }

    /**
     * Same scan again against a GroupImpl's SID; the assignee property alone decides the match,
     * with no check of what kind of principal it names.
     */
    public Collection getAllTasksAssignedTo( Group group)
        throws WorkteamException
    {
        Collection retTasks = new Vector();
        Collection coll = getAllChildren();
        Iterator iter = coll.iterator();
        while( iter.hasNext())
        {
            Task task = (Task) iter.next();
            Integer prop = (Integer) task.getPropertyValue(P_ASSIGNEDTO);
            GroupImpl groupImpl = (GroupImpl)group;
            if( prop != null && prop.equals(groupImpl.getSID()))
            {
                retTasks.add(task);
            }
        }
        return retTasks;
    }

    public SecurityPolicy.Access getEffectiveAccess()
        throws WorkteamException
    {
            return helper.getEffectiveAccess();
    }
    
    public Collection getAllEffectiveWorkletParameters()
        throws WorkteamException
    {
            return helper.getAllEffectiveWorkletParameters();
    }
    
    public Item getParent()
        throws WorkteamException
    {
        // Hands this to the helper so the parent is derived from this task list.
        return helper.getParent(this);
    }
    
    public String getParentId()
        throws WorkteamException
    {
        return helper.getParentId(this);
    }
    
    public boolean hasItemOverflow()
        throws WorkteamException
    {
            return helper.hasItemOverflow();
    }
}
