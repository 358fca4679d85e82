package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

/**
 * Audit entry for document activity, stored as content of the APP::DOCUMENT_ACTIVITY_LOG type.
 */
class DocumentAuditEntryImpl extends AuditEntryImpl implements DocumentAuditEntry {

    protected static final String DOC_ACTOR_RSID = "APP::DOC_ACTOR_RSID";


    protected static final String VERSION_NUMBER = "APP::VERSION_NUMBER";


    public static final String OBJECT_TYPE = "APP::DOCUMENT_ACTIVITY_LOG";
    
    
    /**
     *
     * @param context
     * @return DocumentAuditEntry
     * @throws WorkteamException
     */
    public static DocumentAuditEntry create(Context context) throws WorkteamException {  
    	
        // Retrieve the Workspace and Library instances
        Workspace workspace = context.getJOMWorkspace();
        Library library = context.getJOMLibrary();
        TypeDescription typeDescrip = library.getContentTypeDescription(OBJECT_TYPE);
        Content content = workspace.createContent(typeDescrip.getSID());
        return new DocumentAuditEntryImpl(context, content);
    }


    /**
     * Constructor
     * @param context the current Context.
     * @param content the Content.
     * @throws WorkteamException
     */
    public DocumentAuditEntryImpl(Context context, Content content) throws WorkteamException {
        super(context, content);
    }
    
    
    /**
     * Sets the actor rsid
     * @param user User
     * @throws WorkteamException
     */
    public void setActor(User user) throws WorkteamException {
        // The actor is stored as the trustee SID. The user must be a TrusteeImpl, or the cast
        // throws ClassCastException.
        setPropertyValue(DOC_ACTOR_RSID, ((TrusteeImpl)user).getSID());
    }


    /**
     * Returns the user, who performed the action encapsulated
     * within this audit entry.
     * @return User
     * @throws WorkteamException
     */
    public User getActor() throws WorkteamException {
        return (User)getPropertyValue(DOC_ACTOR_RSID);
    }


    /**
     * Sets the version number
     * @param versionNumber Integer
     * @throws WorkteamException
     */
    public void setVersionNumber(Integer versionNumber) throws WorkteamException {
        setPropertyValue(VERSION_NUMBER, versionNumber);
    }


    /**
     * Gets the version number, if the audit entry is 
     * document specific and refers to a specific version; 
     * null otherwise
     * @return Integer
     * @throws WorkteamException
     */
    public Integer getVersionNumber() throws WorkteamException {
        return (Integer)getPropertyValue(VERSION_NUMBER);
    }


    /**
     * Returns the parent id for this object if this object is a version audit log
     * entry; null otherwise.
     * @return String
     * @throws WorkteamException
     */
    public String getTargetItemParentId() throws WorkteamException {
        String retId = null;

        // A non-null version number marks a version entry; only those entries have a parent id.
        Integer versionNumber = getVersionNumber();
        // if we have versionNumber its a  version log
        if (versionNumber != null) {
            // The path node is built from type 1 plus the logged item's type SID and item SID.
            Integer type = new Integer(1);
            Long typeSid = (Long)getPropertyValue("APP::ITEM_TYPE_RSID");
            Integer sid = (Integer)getPropertyValue("APP::ITEM_RSID");
            PathNode node = new PathNode(sid, type, typeSid, null);

            // For a version entry, the parent is the logged item. This id equals what
            // getTargetItemId builds for a non-version entry from the same properties.
            retId = ObjectIdImpl.getIDFromPath(getContext(), node);
        }

        return retId;
    }


    /**
     * Returns the logged Item's id for this object. For a version audit log
     * entry the target is the document version, otherwise the logged item.
     * @return String Item's id
     * @throws WorkteamException
     */
    public String getTargetItemId() throws WorkteamException {
        String retId = null;
        Integer type = null;
        Long typeSid = null;
        Integer sid = null;
        // if we have versionNumber its a  version log
        Integer versionNumber = getVersionNumber();

        // Version entries point at the version itself: node type 4 with the version SID and no
        // type SID.
        if (versionNumber != null) {
            type = new Integer(4);
            sid = (Integer)getPropertyValue("BASE::DOC_VERSION.BASE::SID");
        } else {
            // we are going to use the item's PathData to create the target id
            type = new Integer(1);
            // Non-version entries point at the logged item, using the same properties as the
            // parent id above.
            typeSid = (Long)getPropertyValue("APP::ITEM_TYPE_RSID");
            sid = (Integer)getPropertyValue("APP::ITEM_RSID");                    
        }

        PathNode node = new PathNode(sid, type, typeSid, null);
        retId = ObjectIdImpl.getIDFromPath(getContext(), node);

        return retId;
    }
}
