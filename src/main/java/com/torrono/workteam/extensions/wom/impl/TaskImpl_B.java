/*
 * Gives the base task item bundle-container behaviour: child listing, effective access, worklet
 * parameters, parent lookup and overflow checks are all answered by a BundleContainer.Helper
 * created in each constructor. The static create method resolves the APP::TASK document type,
 * creates a new document in the context's workspace and wraps it with the given parent and
 * relation type.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Task;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.TaskImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Task_B;

import java.util.Collection;

public class TaskImpl_B extends TaskImpl implements Task_B, BundleContainer
{
    /**
     * Set after the superclass constructor returns; null until then, and required by every
     * delegating method.
     */
    private BundleContainer.Helper helper;
    public static final String OBJECT_TYPE = "APP::TASK";
    
    /**
     *  Factory method for creating a new task
     *  item in the database.
     *
     *  @return  The newly created Task.
     */
    public static Task create( Context context, Item parent, Long relTypeSID)
        throws WorkteamException
    {
        Workspace ws = context.getJOMWorkspace();
        Library lib = context.getJOMLibrary();
        // The type description must be resolved first because createDocument takes its SID.
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
        return new TaskImpl_B(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }
    
    /**
     *  Constructor for creating a new item in the database.
     */
    public TaskImpl_B( Context context, Item parent, Document task, Long relTypeSID)
        throws WorkteamException
    {
        super( context, parent, task, relTypeSID);
        // Requires the context's item library to be a BundleLibrary; otherwise the cast throws
        // ClassCastException.
        helper = new BundleContainer.Helper((BundleLibrary)context.getItLibrary(), this);
    }
    
    /**
     *  Constructor for creating an item in memory from a previously saved
     *  item in the database.
     */
    public TaskImpl_B( Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException
    {
        // Rebuilds a task from a stored item, then attaches the same kind of helper as a newly
        // created task gets.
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
        // Hands this to the helper so the parent is derived from this task.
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
