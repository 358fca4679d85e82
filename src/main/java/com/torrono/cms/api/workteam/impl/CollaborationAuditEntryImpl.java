package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.auditlogging.CollaborationAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

class CollaborationAuditEntryImpl extends AuditEntryImpl implements CollaborationAuditEntry{

    /**
     * Holds the acting trustee's SID, not the User object.
     */
    protected static final String COL_ACTOR_RSID = "APP::COL_ACTOR_RSID";
    public static final String OBJECT_TYPE = "APP::COLLABORATION_ACTIVITY_LOG";
    /**
     * Create the AuditEntry API Object.
     *
     * @param context -- the Context the entry is created in.
     * @return an AuditEntry
     */
    public static CollaborationAuditEntry create(Context context)
               throws WorkteamException{
       // The entry is created in the context's workspace, typed by the library's collaboration log
       // type.
       Workspace workspace = context.getJOMWorkspace();
       Library library = context.getJOMLibrary();
       TypeDescription typeDescr = library.getContentTypeDescription(OBJECT_TYPE);
       Content content = workspace.createContent(typeDescr.getSID());
       return new CollaborationAuditEntryImpl(context, content);

    }


    /**
     * create an AuditEntry instance.
     * This should never be used directly by the caller.  It should only
     * be used by the Iterable objects.
     *
     * @param content
     */
     public CollaborationAuditEntryImpl(Context context, Content content)
                throws WorkteamException{
        super(context , content);
    }

 /**
     * setActor.
     * send in a Collaboration User who took this action.
     *
     * @param user
     * @exception WorkteamException
     */

    public void setActor(User user) throws WorkteamException{

        // The user must be a TrusteeImpl; only its SID is stored.
        setPropertyValue(COL_ACTOR_RSID,((TrusteeImpl)user).getSID());
        }

/**
     * Get the Collaboration User who took this action.
     *
     * @return the User, or null if none is set
     */

     public User getActor() throws WorkteamException {

        User retUser = null;

        LibraryImpl libImpl =
           (LibraryImpl)getContext().getItLibrary();
        // Null means no actor was set. Otherwise the SID is looked up in the library on every
        // call, and the trustee found is cast to User.
        Integer sid = (Integer) getPropertyValue(COL_ACTOR_RSID);
        if(sid != null)
            retUser =(User)libImpl.getTrustee(sid);
        return retUser;
   }


}
