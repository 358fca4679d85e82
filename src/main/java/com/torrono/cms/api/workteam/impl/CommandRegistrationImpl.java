/*
 * Keeps a command registration as JOM content of type APP::COMMAND_REGISTRATION, wrapped in the
 * ItemImpl base class. create looks that type up in the context's library, makes a new content of
 * it in the context's workspace and wraps it under the given parent. The class name, operation and
 * XML are stored as named properties through the base class's property methods, and the getters
 * cast what is stored back to String. The parent item is returned as the owning
 * DatasourceRegistration.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CommandRegistration;
import com.torrono.cms.api.workteam.DatasourceRegistration;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

class CommandRegistrationImpl extends ItemImpl implements CommandRegistration {
    private Library lib;

    private Workspace ws;

    public static final String OBJECT_TYPE = "APP::COMMAND_REGISTRATION";

    private static final String CLASSNAME = "APP::CLASSNAME";

    private static final String OPERATION = "APP::OPERATION";

    private static final String XML = "APP::XML";

    /**
     * The type description is resolved by name on each call, and its SID picks the content type
     * that the workspace creates. relTypeSID goes unchanged to the base class.
     */
    static CommandRegistration create(Context context, Item parent, Long relTypeSID) throws WorkteamException {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();

        TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);
        return new CommandRegistrationImpl(context, parent, ws.createContent(td.getSID()), relTypeSID);
    }

    CommandRegistrationImpl(Context context, Item parent, Content item, Long relTypeSID) {
        super(context, parent, item, relTypeSID);
        lib = context.getJOMLibrary();
        ws = context.getJOMWorkspace();
    }

    /**
     * Wraps a JOM item that already exists, given only its parent's ID. The relation name is fixed
     * here rather than passed in.
     */
    public CommandRegistrationImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
        super(context, parentID, item, "APP::REL_DATASOURCE_COMMAND");
        lib = context.getJOMLibrary();
        ws = context.getJOMWorkspace();
    }

    public void setClassName(String className) throws WorkteamException {
        setPropertyValue(CLASSNAME, className);
    }

    /**
     * The cast throws ClassCastException if something other than a String was stored under this
     * property.
     */
    public String getClassName() throws WorkteamException {
        return (String) getPropertyValue(CLASSNAME);
    }

    public void setOperation(String operation) throws WorkteamException {
        setPropertyValue(OPERATION, operation);
    }

    public String getOperation() throws WorkteamException {
        return (String) getPropertyValue(OPERATION);
    }

    public void setXML(String xml) throws WorkteamException {
        setPropertyValue(XML, xml);
    }

    public String getXML() throws WorkteamException {
        return (String) getPropertyValue(XML);
    }

    /**
     * Casts the parent that the base class holds, so this throws ClassCastException if the item
     * was attached under a parent that is not a DatasourceRegistration.
     */
    public DatasourceRegistration getDatasourceRegistration() throws WorkteamException {
        return (DatasourceRegistration) getParentInternal();
    }
}
