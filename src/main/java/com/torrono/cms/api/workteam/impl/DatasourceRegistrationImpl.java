package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CommandRegistration;
import com.torrono.cms.api.workteam.DatasourceRegistration;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.WorkletRegistration;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;

/**
 * <code>DatasourceRegistrationImpl</code> holds the registration information for a datasource
 */
class DatasourceRegistrationImpl extends ContainerImpl implements DatasourceRegistration {

    /**
     * Object Type
     */
    public static final String OBJECT_TYPE = "APP::DATASOURCE_REGISTRATION";

    /**
     * Captured from the context at construction so later calls reuse the same library and
     * workspace handles.
     */
    private Library lib;
    private Workspace ws;

    // Properties
    private static final String OPERATION = "APP::OPERATION";
    private static final String XML = "APP::XML";

    private static final String WORKLET = "APP::WORKLET_REGISTRATION";
    private static final String COMMAND = "APP::COMMAND_REGISTRATION";

    /**
     * Creates a datasource registration. The datasource registration is contained in the parent Item.
     *
     * @param context
     * @param parent  The parent object will be a <code>DatasourceImpl</code>.
     * @param relTypeSID The relationship SID that will be used to establish the relationship between the parent and child.
     * @return
     * @throws WorkteamException
     */
    static DatasourceRegistration create(Context context, Item parent, Long relTypeSID)
            throws WorkteamException {
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();

        // The type is looked up by its fixed name on each call; the new content is only linked to
        // the parent through the constructor, using relTypeSID.
        TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);
        Content con = ws.createContent(td.getSID());
        return new DatasourceRegistrationImpl(context, parent, con, relTypeSID);
    }


    /**
     * Constructor for a newly created <code>DatasourceRegistration</code>.
     *
     * @param context
     * @param parent
     * @param item
     * @param relTypeSID
     */
    DatasourceRegistrationImpl(Context context, Item parent, Content item, Long relTypeSID) {
        super(context, parent, item, relTypeSID);
        lib = context.getJOMLibrary();
        ws = context.getJOMWorkspace();
    }

    /**
     * Constructor.
     *
     * @param context
     * @param parentID
     * @param item
     */
    public DatasourceRegistrationImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) {
        super(context, parentID, item);
        lib = context.getJOMLibrary();
        ws = context.getJOMWorkspace();
    }

    public void setXML(String xml) throws WorkteamException {
        // The XML is stored as a plain string property; nothing here parses or checks it.
        setPropertyValue(XML, xml);
    }

    public String getXML() throws WorkteamException {
        return (String) getPropertyValue(XML);
    }

    /**
     * Create a <code>WorkletRegistration</code> that is attached to this datasource. All <code>WorkletRegistration</code>s are children of <code>DataSourceRegistration</code>s.
     *
     * @return
     * @throws WorkteamException
     */
    public WorkletRegistration createWorkletRegistration() throws WorkteamException {
        // The relationship type is resolved by name on each call, and the new worklet registration
        // becomes a child of this datasource.
        return WorkletRegistrationImpl.create(this.getContext(), this, this.getRelTypeSID("APP::REL_DATASOURCE_WORKLET"));
    }

    /**
     * Delete a <code>WorkletRegistration</code> from this datasource.
     *
     * @param workletRegistration of a datasource.
     * @throws WorkteamException
     */
    public void deleteWorkletRegistration(WorkletRegistration workletRegistration) throws WorkteamException {
        ((WorkletRegistrationImpl) workletRegistration).delete();
    }

    /**
     * getAllWorkletRegistrations associated with this datasource.
     *
     * @return Collection of {@link com.torrono.cms.api.workteam.WorkletRegistration}s
     * @throws WorkteamException
     */
    public Collection getAllWorkletRegistrations() throws WorkteamException {
        return getAllChildren(WorkletRegistration.class);
    }

    public Collection getWorkletRegistration(String name) throws WorkteamException {
        // Returns a collection, not a single registration: it may hold several children sharing a
        // name, or none.
        return getAllChildren(WorkletRegistration.class, equalsCondition("APP::NAME", name));
    }
    /**
     * Create a <code>CommandRegistration</code> that is attached to this datasource. All <code>CommandRegistration</code>s are children of
     * <code>DataSourceRegistration</code>s.
     *
     * @return
     * @throws WorkteamException
     */
    public CommandRegistration createCommandRegistration() throws WorkteamException {
        // Same pattern as worklets, but through the command relationship, so the two kinds of
        // children stay separate.
        return CommandRegistrationImpl.create(this.getContext(), this, this.getRelTypeSID("APP::REL_DATASOURCE_COMMAND"));
    }

    /**
     * Delete a <code>CommandRegistration</code> from this datasource.
     *
     * @param commandRegistration of a datasource.
     * @throws WorkteamException
     */
    public void deleteCommandRegistration(CommandRegistration commandRegistration) throws WorkteamException {
        ((CommandRegistrationImpl) commandRegistration).delete();
    }

    /**
     * getAllCommandRegistrations associated with this datasource.
     *
     * @return Collection of {@link com.torrono.cms.api.workteam.CommandRegistration}s
     * @throws WorkteamException
     */
    public Collection getAllCommandRegistrations() throws WorkteamException {
        return getAllChildren(CommandRegistration.class);
    }
    /**
     * Returns <code>CommandRegistration</code> by name
     *
     * @param name
     * @return
     * @throws WorkteamException
     */
    public Collection getCommandRegistrationByName(String name) throws WorkteamException {
        return getAllChildren(CommandRegistration.class, equalsCondition("APP::NAME", name));

    }
    /**
     * Returns <code>CommandRegistration</code> by operation
     *
     * @param operation
     * @return
     * @throws WorkteamException
     */
    public Collection getCommandRegistrationByOperation(String operation) throws WorkteamException {
        // Filters on APP::OPERATION instead of APP::NAME; the value goes through the same quote
        // check as a name.
        return getAllChildren(CommandRegistration.class,
                equalsCondition(OPERATION, operation));
    }

    /**
     * Builds a query condition of the form property = "value", for example APP::NAME = "Edit" for
     * the name Edit.
     */
    private static String equalsCondition(String property, String value) throws WorkteamException {
        // A double quote would end the quoted literal early and change the condition, so such
        // values are rejected before any query runs. A null value is not rejected; concatenation
        // writes it as the text null inside the quotes.
        if (value != null && value.indexOf('"') >= 0) {
            throw new WorkteamException("Invalid value for " + property);
        }
        return property + " = \"" + value + "\"";
    }

}
