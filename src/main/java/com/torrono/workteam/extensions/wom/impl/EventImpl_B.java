package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.EventImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Event_B;

import java.util.Collection;

/**
 * The representation of an Event in the application domain.
 */
public class EventImpl_B extends EventImpl implements Event_B, BundleContainer {

    /**
     * Helper instance
     */

    private Helper  helper;

    /**
     * Represents object type in metadata
     */
    public static final String OBJECT_TYPE = "APP::EVENT";

    /**
     * Creates an event as a JOM document of type APP::EVENT and attaches it under container with
     * relTypeSID. The type lookup comes first because createDocument takes its SID.
     */
    public static Event create (Context	context, Item container, Long relTypeSID)
      throws WorkteamException {
     	Library		lib = context.getJOMLibrary();
       	Workspace	ws = context.getJOMWorkspace();
       	TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
       	Document event = ws.createDocument(td.getSID());
       	return new EventImpl_B(context, container, event, relTypeSID);
    }

     /**
     * Ctor
     */
    public EventImpl_B (Context context, String id, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
         super (context, id, item);
         // helper is assigned only after the base constructor returns, so nothing that constructor
         // reaches may use it. The cast needs the context's item library to be a BundleLibrary;
         // otherwise ClassCastException is thrown.
         this.helper = new Helper((BundleLibrary)context.getItLibrary(), this);
    }
    
        /**
     * Ctor
     */
    public EventImpl_B (Context context, Item parent, Document event, Long relTypeSID)
        throws WorkteamException{
        
        super(context, parent, event, relTypeSID);
        // Same order and cast rule as the other constructor.
        helper = new Helper((BundleLibrary)context.getItLibrary(), this);
    }
    

    /**
     * @see com.torrono.cms.api.workteam.Container#getAllChildren()
     */
    public Collection getAllChildren () throws WorkteamException {
        // Children, access, worklet parameters, parent and overflow all come from the helper, so
        // the event answers them like any other bundle container.
        return helper.getAllChildren ();
    }

    /**
     * @see com.torrono.cms.api.workteam.Container#getAllChildren(java.lang.Class)
     */
    public Collection getAllChildren (Class itemClass) throws WorkteamException {
        return helper.getAllChildren (itemClass);
    }

    /**
     * Gets the item's effective access for the user associated with the Context used to fetch the item.  This merges
     * the item's native access with the access policies inherited from parents.
     *
     * @return the resulting effective access.
     * @throws WorkteamException if the access can not be determined.
     */
    public SecurityPolicy.Access
    getEffectiveAccess ()
        throws WorkteamException {
        return helper.getEffectiveAccess();
    }


    /**
     * Gets a collection of all effective workplan parameters associated with this item.  This
     * includes the merge of the item's natively assigned parameters with all parameters inherited.
     *
     * @return a collection of <code>WorkletParameter</code>s.
     * @throws WorkteamException if the parameters can't be evaluated.
     */
    public Collection
    getAllEffectiveWorkletParameters () throws WorkteamException {
        return helper.getAllEffectiveWorkletParameters ();
    }

   /**
    * Gets the container object directly containing this container.
    *
    * @return a <code>Folder</code> or a <code>Workspace</code>.
    * @throws WorkteamException in the case of a metat processing error.
    */
    public Item
    getParent ()
        throws WorkteamException {
        return helper.getParent(this);
    }

    /**
     * Gets the direct parent of this document through its folders.
     *
     * @return  the <code>String</code> ID of the parent container.
     * @throws  WorkteamException in the case of a metadata retrieval failure.
     */
    public String
    getParentId ()
        throws WorkteamException {
        return helper.getParentId(this);
    }

    /**
     * Determins if the most recent attemp to fetch children in this container overflowed (i.e. the fetched
     * children were truncated to a maximum number of items fetched.
     *
     * @return <code>true</code> if the children did overflow; <code>false</code> if the children were completely
     *          fetched.
     * @throws WorkteamException in the case of a failure to return the verification.
     */
    public boolean
    hasItemOverflow ()
        throws WorkteamException {
        // Reflects only the most recent child fetch made through the helper.
        return helper.hasItemOverflow();
    }
}
