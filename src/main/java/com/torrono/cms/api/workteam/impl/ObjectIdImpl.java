/*
 * Builds string object ids for workteam items, and resolves such ids back to API objects. The item
 * constructors encode a library or workspace id, an id category, a dictionary type name and a SID
 * into an ObjectId, and trustee ids are also encrypted with the logged-on user's SID. On the
 * lookup side, an id is parsed and its parent chain walked to find the enclosing facility,
 * workspace or catalog. The id category then decides whether the object is fetched from the
 * library, from a workspace, or through a server-side custom call. An instance built from a
 * Library serves getObjectById, one built from a Session serves getLibraryById, and one built from
 * an item holds the id that toString returns; the static helpers use no instance state.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.CategoryRelationship;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.MetadataRelationship;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Session;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.jom.JomException;
import com.torrono.cms.exceptions.security.TrusteeNotInSelfNominationEnabledWorkspaceException;
import com.torrono.cms.exceptions.verification.InvalidObjectIdException;
import com.torrono.cms.exceptions.workteam.ObjectNotFoundException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Item;

import java.util.ArrayList;

public class ObjectIdImpl {
    /**
     * Set only by the Session constructor and read only by getLibraryById, which throws a
     * WorkteamException when it is null.
     */
    private Session mySession;
    /**
     * Set only by the Library constructor and read only by getObjectById, which refuses to run
     * when it is null.
     */
    private Library myLib;

    /**
     * Object kind codes sent as the "objectType" custom-call parameter by putObjectTypeInfo; the
     * server reads them along with "objectTypeSID".
     */
    private static final Integer DOCUMENT_TYPE = new Integer(1);
    private static final Integer CONTENT_TYPE = new Integer(2);
    private static final Integer VERSION_TYPE = new Integer(4);
    private static final Integer VERSION_LABEL_TYPE = new Integer(5);
    private static final Integer ATTACHMENT_TYPE = new Integer(8);
    /**
     * Sent as "objectTypeSID" for version, version label and attachment objects, whose kind is
     * fixed by the code alone and has no type description SID.
     */
    private static final Long INVALID_TYPE_SID = new Long(-1);
    private static final String OBJECT_TYPE_FIELD = "OBJECT_TYPE";
    /**
     * The generated id: set by the item, metadata and relationship constructors, left null by the
     * Library and Session constructors, so toString needs an item-built instance.
     */
    private ObjectId myObjectId;
    
   public ObjectIdImpl(Library myLib) {
        this.myLib = myLib;
    }

    public ObjectIdImpl(Session currSession) {
        this.mySession = currSession;
    }

    public ObjectIdImpl(ItemBaseImpl myItem) throws WorkteamException {
        if (myItem == null) {
            throw new WorkteamException("Cannot construct ObjectIdImpl from a null Item.");
        } else {
            try {
                String wsImplOid = null;
                String type = null;
                
                // Defaults to the context's workspace; security policies and workgroups replace it
                // with their own workspace below, and may resolve to null, which selects the
                // library-level id form.
                WorkspaceImpl wsImpl = (WorkspaceImpl) myItem.getContext().getItWorkspace();
                
                // The id category string is chosen here; item kinds not listed leave it null, and
                // it is passed to ObjectId as null.
                if (myItem instanceof SecurityPolicyImpl) {
                    wsImpl = (WorkspaceImpl) ((SecurityPolicyImpl) myItem).getWorkspaceInternal();
                    type = "SECURITYPOLICY_TYPE";
                } else if (myItem instanceof TrusteeImpl) {
                    if (myItem instanceof WorkgroupImpl) {
                        WorkgroupImpl wg = (WorkgroupImpl) myItem;
                        wsImpl = (WorkspaceImpl) wg.getWorkspaceInternal();
                    }
                    type = "TRUSTEE_TYPE";
                } else if (myItem instanceof CategoryImpl) {
                    type = "CATEGORY_TYPE";
                } else if (myItem instanceof CategoryRelationshipImpl) {
                    type = "CATEGORY_RELATIONSHIP_TYPE";
                }

                
                TypeDescription td = myItem.getTypeDescription();
                // With a workspace the id is nested under the workspace's parsed id; without one
                // it is rooted at the library name. Both forms end in the dictionary type name and
                // the item SID.
                if (wsImpl != null) {
                    wsImplOid = wsImpl.getId();
                    ObjectId parentObjectId = new ObjectId(wsImplOid);
                    myObjectId =
                        new ObjectId(
                            parentObjectId,
                            type,
                            new DictionaryName(td.getName()),
                            myItem.getSID().toString());
                } else {
                    myObjectId =
                        new ObjectId(
                            myItem.getContext().getItLibrary().getName(),
                            type,
                            new DictionaryName(td.getName()),
                            myItem.getSID().toString());
                }

                // Any TrusteeImpl, workgroups included, gets an id encrypted with the logged-on
                // user's SID; getObjectById later compares that embedded user id with the current
                // user before resolving it.
                if (myItem instanceof TrusteeImpl) {
                    UserImpl userImpl = (UserImpl) myItem.getLibrary().getLoggedOnUser();
                    myObjectId = ObjectId.getEncryptedObjectId(myObjectId, userImpl.getSID().toString());
                }
            } catch (InvalidObjectIdException e) {
                // A NULL_SID item has not been stored yet and has no usable SID, so the caller is
                // told to update it first; other id failures are wrapped unchanged.
                if (myItem.getSID().equals(Item.NULL_SID)) {
                    throw new WorkteamException(
                        "Please Update() the new Item before referencing it's Id.",
                        e);
                } else {
                    throw new WorkteamException(e);
                }
            }
        }
    }
    
    
    public ObjectIdImpl(MetadataImpl myMetadata) throws WorkteamException {
        if ( myMetadata == null ) {
            throw new WorkteamException( "Cannot construct ObjectIdImpl from a null Metadata." );
        } else {
            // The cast needs every MetadataImpl to also be an ItemBaseImpl; otherwise a
            // ClassCastException escapes, because only InvalidObjectIdException is caught.
            ItemBaseImpl myItemBaseImpl = (ItemBaseImpl) myMetadata;
            try {
                // Metadata ids are always library-level, with no workspace parent, so
                // getMetadataByID can resolve them from the type name and SID alone.
                myObjectId =
                new ObjectId(
                    myItemBaseImpl.getContext().getItLibrary().getName(),
                    "METADATA_TYPE",
                    new DictionaryName(myItemBaseImpl.getTypeDescription().getName()),
                    myItemBaseImpl.getSID().toString());
            } catch (InvalidObjectIdException e) {
                if (myItemBaseImpl.getSID().equals(Item.NULL_SID)) {
                    throw new WorkteamException(
                        "Please Update() the new Item before referencing it's Id.",
                        e);
                } else {
                    throw new WorkteamException(e);
                }
            }
        }
    }
    
    public ObjectIdImpl(MetadataRelationshipImpl myMetadataRelationship) throws WorkteamException {
        if ( myMetadataRelationship == null ) {
            throw new WorkteamException( "Cannot construct ObjectIdImpl from a null MetadataRelationship." );
        } else {
            ItemBaseImpl myItemBaseImpl = (ItemBaseImpl) myMetadataRelationship;
            try {
                // Built like metadata ids but with the METADATA_RELATIONSHIP_TYPE category, which
                // getObjectById uses to pick the relationship lookup.
                myObjectId =
                new ObjectId(
                    myItemBaseImpl.getContext().getItLibrary().getName(),
                    "METADATA_RELATIONSHIP_TYPE",
                    new DictionaryName(myItemBaseImpl.getTypeDescription().getName()),
                    myItemBaseImpl.getSID().toString());
            } catch (InvalidObjectIdException e) {
                if (myItemBaseImpl.getSID().equals(Item.NULL_SID)) {
                    throw new WorkteamException(
                        "Please Update() the new Item before referencing it's Id.",
                        e);
                } else {
                    throw new WorkteamException(e);
                }
            }
        }
    }
    
    public String getCategoryID(CategoryImpl myCategoryImpl) throws WorkteamException {
        // Builds a new ObjectIdImpl on every call and ignores this instance's fields; the id is
        // recomputed each time, not cached.
        ObjectIdImpl oid = new ObjectIdImpl(myCategoryImpl);
        return oid.toString();
    }
    
    public String getCategoryRelationshipID(CategoryRelationshipImpl myCategoryRelationshipImpl) throws WorkteamException {
        ObjectIdImpl oid = new ObjectIdImpl(myCategoryRelationshipImpl);
        return oid.toString();
    }
    
    public String getSecurityPolicyID(SecurityPolicyImpl mySecurityPolicyImpl) throws WorkteamException {
        ObjectIdImpl oid = new ObjectIdImpl(mySecurityPolicyImpl);
        return oid.toString();
    }
        
    public String getMetadataID( MetadataImpl myMetadata ) throws WorkteamException {
        ObjectIdImpl oid = new ObjectIdImpl( myMetadata );
        return oid.toString();
    }
    
    public String getMetadataRelationshipID( MetadataRelationshipImpl myMetadataRelationship ) throws WorkteamException {
        ObjectIdImpl oid = new ObjectIdImpl( myMetadataRelationship );
        return oid.toString();
    }
    
    public String getTrusteeID(TrusteeImpl myTrusteeImpl) throws WorkteamException {
        // Goes through the ItemBaseImpl constructor, so the returned id is the encrypted form tied
        // to the user logged on now.
        ObjectIdImpl oid = new ObjectIdImpl(myTrusteeImpl);
        return oid.toString();
    }

    
    /*
     * Walks up the id chain and returns the id of the outermost ancestor
     * whose dictionary name matches the given object type, or null.
     */
    public static String getIdByObjectType(String myId, String objectType) throws WorkteamException {
        String id = null;
        try {
            // Any InvalidObjectIdException from parsing the whole chain is wrapped; errors from
            // the per-level dictionary name comparison are wrapped separately inside the loop.
            ObjectId oid = new ObjectId(myId);
            while (oid != null) {
                try {
                    if (oid.getDictionaryName().equals(new DictionaryName(objectType))) {
                        id = oid.toString();
                    }
                } catch (Exception e) {
                    throw new WorkteamException(e);
                }
                // The loop keeps going after a match, so a higher ancestor of the same type
                // overwrites id; for workspace/folder/doc with type BASE::WORKSPACE the workspace
                // level wins.
                oid = oid.getParent();
            }
            return id;
        } catch (InvalidObjectIdException e) {
            throw new WorkteamException(e);
        }

    }

    /*
     * Returns BASE::WORKSPACE or APP::CATALOG object.
     **/
    public static String getWorkspaceID(String myID) throws WorkteamException {
        String retId = null;
        // A BASE::WORKSPACE anywhere in the chain is preferred; the catalog lookup runs only when
        // no workspace ancestor was found.
        retId = getIdByObjectType(myID, "BASE::WORKSPACE");
        if (retId == null) {
            retId = getIdByObjectType(myID, "APP::CATALOG");
        }
        return retId;
    }

    /*
     * Returns APP::FACILITY object.
     **/
    public static String getFacilityID(String myID) throws WorkteamException {
        // Returns null when no APP::FACILITY level appears in the chain.
        return getIdByObjectType(myID, "APP::FACILITY");
    }

    /*
     * Takes in a base id and appends a string to it to create a full id for a child.
     **/
    public static StringBuffer appendChildToId(
        StringBuffer strBuf,
        String type,
        Integer sid) throws WorkteamException {
        // The caller's buffer is only read, never changed; on success a new buffer holding the
        // child id is returned, and any failure, including a null sid, becomes a
        // WorkteamException.
        StringBuffer retBuf = strBuf;

        try {
            ObjectId parentOid = new ObjectId(strBuf.toString());
            ObjectId oid = new ObjectId(parentOid, new DictionaryName(type), sid.toString());
            retBuf = new StringBuffer(oid.toString());
        } catch (Exception e) {
            throw new WorkteamException(e);
        }

        return retBuf;
    }

    /*
    * Returns the full dictionary name of the given id.
    */
    public static String getObjectType(String myID) throws WorkteamException {
        String objectType = null;
        try {
            ObjectId oid = new ObjectId(myID);
            // The full name includes the namespace prefix, for example "BASE::VERSION" rather than
            // the short name.
            objectType = oid.getDictionaryName().getFullName();
        } catch (InvalidObjectIdException e) {
            throw new WorkteamException(e);
        }

        return objectType;
    }

    public static Integer getSID(String myID) throws WorkteamException {
        Integer sid = null;
        try {
            ObjectId oid = new ObjectId(myID);
            // parseInt rejects a non-numeric or out-of-range SID with NumberFormatException, which
            // the broad catch turns into a WorkteamException.
            sid = new Integer(Integer.parseInt(oid.getSid()));
        } catch (Exception e) {
            throw new WorkteamException(e);
        }
        return sid;
    }

    public com.torrono.cms.api.workteam.Item getCollaborationObjectByID(Library library, ObjectId oid)
        throws WorkteamException {
        
    	String workspaceSID = null;
        String workspaceType = null;
        ObjectId parent = oid;
        Workspace myWorkspace = null;
        LibraryImpl libImpl = (LibraryImpl) library;
                
        ObjectId facilityParent = null;
        ObjectId workspaceParent = null;
        ObjectId catalogParent = null;
        
        // Each level updates workspaceSID, so after the loop it holds the root level's SID. It
        // stays that way only when neither a workspace nor a catalog is found below.
        while (parent != null) {
            String objectType = parent.getDictionaryName().getFullName();
            // workspaceType is set from a facility only here; a workspace or catalog found later
            // replaces it after the loop.
            if (objectType.equals("APP::FACILITY")) {
            	facilityParent = parent;
                workspaceType = parent.getDictionaryName().getFullName();
            } else if (objectType.equals("BASE::WORKSPACE")) {
            	workspaceParent = parent;
            } else if (objectType.equals("APP::CATALOG")) {
            	catalogParent = parent;
            }
            workspaceSID = parent.getSid();
            parent = parent.getParent();
        }

        // A BASE::WORKSPACE level outranks a catalog; with neither, the root SID and any facility
        // type found above are kept.
        if (workspaceParent == null) {
        	if (catalogParent != null) {
        		workspaceSID = catalogParent.getSid();
                workspaceType = catalogParent.getDictionaryName().getFullName();
        	}
        }
        else {
        	workspaceSID = workspaceParent.getSid();
            workspaceType = workspaceParent.getDictionaryName().getFullName();
        }

        // Collect the object id chain below the workspace, outermost first
        ArrayList allTuples = new ArrayList(10);
        ObjectId tOid = oid;
        // Stops at the level matching both the workspace SID and type, so allTuples holds only the
        // levels below the workspace, the target id last. If workspaceType stayed null nothing
        // matches and every level is collected.
        while (tOid != null) {
            if ( (tOid.getSid().equals(workspaceSID)) && tOid.getDictionaryName().getFullName().equals(workspaceType)) {
                break;
            }
            allTuples.add(0, tOid);

            tOid = tOid.getParent();
        }

     // Get the complete path and find parents Sid and Type Id
        com.torrono.cms.t2.jom.ifc.Library jomLib = libImpl.getJOMLibrary();
        CustomCallParameters ccp = jomLib.createCustomCallParameters();

        String    parentSid = null;
        String    parentTypeName = null;
        String    targetObjTypeName = null;
        
        // An empty list means the id names the workspace itself, so it is returned directly
        // without a server call.
        if ( allTuples.size() == 0 ) {
            if ( facilityParent == null ) {
            	myWorkspace = libImpl.getWorkspace(new Integer(workspaceSID));
            } else if ( facilityParent.getSid().equals(workspaceSID) ) {
            	myWorkspace = libImpl.getFacility(new Integer(workspaceSID));
            } else {
            	myWorkspace = libImpl.getWorkspace(new Integer(facilityParent.getSid()), new Integer(workspaceSID));
            }
            return myWorkspace;
        } else {
            // The last tuple is the target object itself, because tuples were inserted outermost
            // first.
            ObjectId tuple = (ObjectId) allTuples.get(allTuples.size() - 1);
            String typeName = tuple.getDictionaryName().getFullName();
            String recordSID = tuple.getSid();
            
            Integer nRecordSID = new Integer(recordSID);
            ccp.setParameter("objectSID", nRecordSID);
            putObjectTypeInfo( ccp, jomLib, "objectType","objectTypeSID", typeName);

            // A VERSION_LABEL or ATTACHMENT also needs the SID of its parent object.
            if ( (typeName.equalsIgnoreCase("BASE::VERSION_LABEL")) ||
                 (typeName.equalsIgnoreCase("BASE::ATTACHMENT"))       )
            {
                // Needs at least two tuples below the workspace; for a label at
                // workspace/document/version/label this picks the version tuple's SID as
                // objectParentSID.
                ObjectId parentTuple = (ObjectId) allTuples.get(allTuples.size() - 2);
                parentSid = parentTuple.getSid();
                parentTypeName = parentTuple.getDictionaryName().getFullName();
                targetObjTypeName = typeName;

                /* parent information is needed */
                ccp.setParameter("objectParentSID", new Integer(parentSid));
            }
        }
        
        // NULL_SID as the first argument means the call is not bound to a particular item; the
        // server looks the object up from the parameters and reports "found", the object, its
        // workspace and its path.
        CustomCallResults ccr = jomLib.customCall(Item.NULL_SID,
                                                  "com.torrono.cms.t1.service.compositebeans.workteam.getobjectandpath",
                                                  "CmsGetObjectByIdV3Bean",
                                                  ccp);

        // When nothing is found the method returns null rather than throwing.
        if ( ccr.getBooleanResult("found") ) {
            //Create a new context and the Library,Workspace object.
            Context context = new Context(library);
            Workspace ws = getObjectWorkspace(ccr, jomLib, context);
            context.setItWorkspace(ws);
            // The workspace SID read from BASE::SID is passed so the JOM item is built for that
            // workspace.
            Item jomItem = ccr.getItemResults(jomLib, "object", "objectTypeSID", "objectType", (Integer) ws.getPropertyValue("BASE::SID"));

            // Now process the returned path.
            CustomCallResults[] pathResult = ccr.getCustomCallResultsArray("path");
            String parentId = null;
            
            if (pathResult != null && pathResult.length > 0) {
                // Only the last path entry is used; it is taken as the returned object's direct
                // parent.
                PathNode parentNode =
                    new PathNode(
                        pathResult[pathResult.length - 1].getIntegerResult("pathSID"),
                        pathResult[pathResult.length - 1].getIntegerResult("pathType"),
                        pathResult[pathResult.length - 1].getLongResult("pathTypeSID"),
                        null);
                // Workspace (3), catalog (6) and facility (5) nodes resolve to the workspace itself
                if (parentNode.getNodeType().intValue() == 3
                    || parentNode.getNodeType().intValue() == 6
                    || parentNode.getNodeType().intValue() == 5) {
                    parentId = ws.getId();
                } else {
                    // Any other node type gets a library-level COLLABORATION_TYPE id from
                    // getIDFromPath; unknown types raise a WorkteamException there.
                    parentId = getIDFromPath(context, parentNode);
                }
            } else {
                // An empty or missing path means the object sits directly in the workspace.
                parentId = ws.getId();
            }
            
            // extractPath then reads the same custom-call results so the item also keeps its path.
            ItemImpl retItem = (ItemImpl) ContainerImpl.createChild(context, parentId, jomItem);
            retItem.extractPath(ccr);
            return (com.torrono.cms.api.workteam.Item) retItem;
        }
        return null;
    }

    static Workspace getObjectWorkspace(CustomCallResults ccr,
            com.torrono.cms.t2.jom.ifc.Library jomLib, Context context) throws WorkteamException {
    	// Reads the "workspace" result and, when it has a parent workspace SID, the
    	// "workspaceParent" result too, and builds the matching API wrapper.
    	com.torrono.cms.t2.jom.ifc.Workspace jomWS = ccr.getWorkspaceResult(jomLib, "workspace");
        Integer wsType = (Integer)jomWS.getPropertyValue("BASE::WORKSPACE_TYPE");
        Integer parentSID = (Integer)jomWS.getPropertyValue("BASE::PARENT_WORKSPACE_RSID");

        Workspace ws = null;

        // A parent SID is taken to mean the workspace sits in a facility, so the parent is wrapped
        // as a FacilityImpl and passed on as the container of the child below.
        if ( parentSID != null ) {
        	com.torrono.cms.t2.jom.ifc.Workspace jomParentWS = ccr.getWorkspaceResult(jomLib, "workspaceParent");
            ws = new FacilityImpl(context, jomParentWS);
        }
        // A facility workspace replaces any wrapper built above; it is then returned as is, since
        // neither branch below matches it.
        if ( wsType.equals(WorkspaceImpl.FACILITY_WORKSPACE) ) {
            ws = new FacilityImpl(context, jomWS);
        }

        // Example: a default workspace with a parent SID gives WorkspaceImpl(context,
        // FacilityImpl(parent), jomWS); without a parent SID ws is still null here and the
        // WorkspaceImpl is built with a null container. An unknown type keeps whatever ws held.
        if ( wsType.equals(WorkspaceImpl.DEFAULT_WORKSPACE) ) {
            ws = new WorkspaceImpl(context, ws, jomWS);
        } else if ( wsType.equals(WorkspaceImpl.CATALOG_WORKSPACE) ) {
            ws = new CatalogImpl(context, ws, jomWS);
        }

        return ws;
    }
    
    private void putObjectTypeInfo( CustomCallParameters ccp, com.torrono.cms.t2.jom.ifc.Library jomLib, String strObjectType, String strObjectTypeSID, String strObjectTypeName )
                                                         throws WorkteamException {
        // Both lookups are attempted and failures ignored, so a name may resolve as a document
        // type, a content type, both or neither.
        com.torrono.cms.t2.jom.ifc.TypeDescription tdDoc = null;
        com.torrono.cms.t2.jom.ifc.TypeDescription tdCon = null;

        try {
            tdDoc = jomLib.getDocumentTypeDescription( strObjectTypeName );
        } catch ( JomException je ) {
            // DO nothing - could be a content object
        }
        
        try {
        	tdCon = jomLib.getContentTypeDescription( strObjectTypeName );
        } catch ( JomException je ) {
           // DO nothing
        }

        /* Now for the mapped object types */
        if ( strObjectTypeName.compareTo( "BASE::VERSION" ) == 0 ) {
            ccp.setParameter( strObjectType, VERSION_TYPE );
            ccp.setParameter( strObjectTypeSID, INVALID_TYPE_SID );
        } else if ( strObjectTypeName.compareTo( "BASE::VERSION_LABEL" ) == 0 ) {
            ccp.setParameter( strObjectType, VERSION_LABEL_TYPE );
            ccp.setParameter( strObjectTypeSID, INVALID_TYPE_SID );
        } else if ( strObjectTypeName.compareTo( "BASE::ATTACHMENT" ) == 0 ) {
            ccp.setParameter( strObjectType, ATTACHMENT_TYPE );
            ccp.setParameter( strObjectTypeSID, INVALID_TYPE_SID );
        } else if ( tdDoc != null ) {
            ccp.setParameter( strObjectType, DOCUMENT_TYPE );
            ccp.setParameter( strObjectTypeSID, tdDoc.getSID() );
        } else if ( tdCon != null ) {
            ccp.setParameter( strObjectType, CONTENT_TYPE );
            ccp.setParameter( strObjectTypeSID, tdCon.getSID() );
        } else {
            // Reports this instance's own id when it has one, otherwise the rejected type name.
            throw new ObjectNotFoundException("Invalid Object Type", myObjectId != null ? myObjectId.toString() : strObjectTypeName);
        }
    }

    public Trustee getTrusteeByID(Library library, ObjectId oid) throws WorkteamException {
		Trustee retTrustee = null;
		String typeName = null;
		String sid = null;
		ObjectId parent = oid;
		LibraryImpl libImpl = (LibraryImpl) library;
		WorkspaceImpl wsImpl = null;
		ObjectId facilityParent = null;
        ObjectId workspaceParent = null;
        ObjectId catalogParent = null;

		// Unlike getCollaborationObjectByID, typeName and sid track every level, so after the loop
		// they describe the root level unless a workspace or catalog replaces them.
		while (parent != null) {
			typeName = parent.getDictionaryName().getFullName();
			sid = parent.getSid();
			if (typeName.equals("APP::FACILITY")) {
				facilityParent = parent;
			} else if (typeName.equals("BASE::WORKSPACE")) {
				workspaceParent = parent;
			} else if (typeName.equals("APP::CATALOG")) {
				catalogParent = parent;
			}
			parent = parent.getParent();
		}

		if (workspaceParent == null) {
			if (catalogParent != null) {
				sid = catalogParent.getSid();
				typeName = catalogParent.getDictionaryName().getFullName();
			}
		} else {
			sid = workspaceParent.getSid();
			typeName = workspaceParent.getDictionaryName().getFullName();
		}

		// With no workspace, catalog or facility root, the id is treated as a library-level
		// trustee; otherwise it is a workgroup in the resolved workspace. Either way the lookup
		// uses the target id's own SID.
		if (!typeName.equals("BASE::WORKSPACE")
				&& !typeName.equals("APP::FACILITY")
				&& !typeName.equals("APP::CATALOG")) {
			retTrustee = libImpl.getTrustee(new Integer(oid.getSid()));
		} else {
			if (facilityParent == null) {
				wsImpl = (WorkspaceImpl) libImpl.getWorkspace(new Integer(sid));
            } else if ( facilityParent.getSid().equals(sid) ) {
                wsImpl = (WorkspaceImpl) libImpl.getFacility( new Integer(facilityParent.getSid()) );
            } else {
				wsImpl = (WorkspaceImpl) libImpl.getWorkspace(new Integer(facilityParent.getSid()), new Integer(sid));
            }
			retTrustee = wsImpl.getWorkgroup(new Integer(oid.getSid()));
		}
		return retTrustee;
	}

    
    public Metadata getMetadataByID(Library myLibrary, String typeName, String sid) throws WorkteamException {
        // Fails with NumberFormatException on a non-numeric sid; getObjectById wraps that as
        // ObjectNotFoundException.
        return ((LibraryImpl) myLibrary).getMetadata(typeName, new Integer( sid ));
    }

    public MetadataRelationship getMetadataRelationshipByID(Library myLibrary, String typeName, String sid) throws WorkteamException {
        return ((LibraryImpl) myLibrary).getMetadataRelationship(typeName, new Integer( sid ));
    }

    private Workspace getWorkspace(Library lib, ObjectId oid) throws WorkteamException {
        String sid = null;
        String typeName = null;
        Workspace myWorkspace = null;
        ObjectId parent = oid;
        
        ObjectId facilityParent = null;
        ObjectId workspaceParent = null;
        ObjectId catalogParent = null;

        // The same container resolution as getTrusteeByID; callers cast the result to
        // WorkspaceImpl, so a facility result must be a WorkspaceImpl too.
        while (parent != null) {
            typeName = parent.getDictionaryName().getFullName();
            sid = parent.getSid();
            if (typeName.equals("APP::FACILITY")) {
                facilityParent = parent;
            } else if (typeName.equals("BASE::WORKSPACE")) {
                workspaceParent = parent;
            } else if (typeName.equals("APP::CATALOG")) {
            	catalogParent = parent;
            }
            parent = parent.getParent();
        }

        LibraryImpl libImpl = (LibraryImpl) lib;

        // Prefers a BASE::WORKSPACE level, then a catalog, and otherwise keeps the root level's
        // SID.
        if (workspaceParent == null) {
        	if (catalogParent != null) {
        		sid = catalogParent.getSid();
        	}
        }
        else {
        	sid = workspaceParent.getSid();
        }
        
        if ( facilityParent == null ) {
        	myWorkspace = libImpl.getWorkspace(new Integer(sid));
    	} else if ( facilityParent.getSid().equals(sid) ) {
            myWorkspace = libImpl.getFacility( new Integer(facilityParent.getSid()) );
        } else {
        	myWorkspace = libImpl.getWorkspace( new Integer(facilityParent.getSid()), new Integer(sid));
        }

        return myWorkspace;
    }

    public Category getCategoryByID(Library myLibrary, ObjectId oid) throws WorkteamException {
        Workspace myWorkspace = getWorkspace( myLibrary, oid );
        // The category is looked up by its full dictionary name and SID within the resolved
        // workspace.
        return ((WorkspaceImpl)myWorkspace).getCategory(oid.getDictionaryName().getFullName(), new Integer( oid.getSid() ));
    }
    
    public CategoryRelationship getCategoryRelationshipByID(Library myLibrary, ObjectId oid) throws WorkteamException {
        Workspace myWorkspace = getWorkspace( myLibrary, oid );
        return ((WorkspaceImpl)myWorkspace).getCategoryRelationship(oid.getDictionaryName().getFullName(), new Integer( oid.getSid() ));
    }

    public SecurityPolicy getSecurityPolicyByID(Library myLibrary, ObjectId oid) throws WorkteamException {
        Workspace myWorkspace = getWorkspace( myLibrary, oid );
        // Unlike categories, security policies are found by SID alone.
        return ((WorkspaceImpl)myWorkspace).getSecurityPolicy(new Integer( oid.getSid() ));
    }

    public Object getObjectById(String myID) throws WorkteamException {
        // Only an instance built from a Library can resolve ids; the Session and item constructors
        // leave myLib null.
        if (myLib == null) {
            throw new WorkteamException("Library was not set, unable to getObjectById.");
        }
        try {
            ObjectId objectId = new ObjectId(myID);
            
            // An encrypted trustee id resolves only for the user whose SID it carries; for any
            // other logged-on user this returns null instead of throwing.
            if (objectId.getType().equals("TRUSTEE_TYPE")) {
                UserImpl userImpl = (UserImpl) myLib.getLoggedOnUser();
                Integer userSid = new Integer(objectId.getTrusteeUserId());
                if (!userImpl.getSID().equals(userSid)) {
                    return null;
                } 
                return getTrusteeByID(myLib, objectId);
            } else if (objectId.getType().equals("METADATA_TYPE")) {
                return getMetadataByID(myLib, objectId.getDictionaryName().getFullName(), objectId.getSid());
            } else if (objectId.getType().equals("METADATA_RELATIONSHIP_TYPE")) {
                return getMetadataRelationshipByID(myLib, objectId.getDictionaryName().getFullName(), objectId.getSid());
            } else if (objectId.getType().equals("CATEGORY_TYPE")) {
                return getCategoryByID(myLib, objectId);
            } else if (objectId.getType().equals("CATEGORY_RELATIONSHIP_TYPE")) {
                return getCategoryRelationshipByID(myLib, objectId);
            } else if (objectId.getType().equals("SECURITYPOLICY_TYPE")) {
                return getSecurityPolicyByID(myLib, objectId);
            } else if (objectId.getType().equals("COLLABORATION_TYPE")) {
                return getCollaborationObjectByID(myLib, objectId);
            }
            
        } catch (TrusteeNotInSelfNominationEnabledWorkspaceException e) {
             throw e;
        } catch (Exception e) {
            throw new ObjectNotFoundException(e, myID);
        }

        // Reached only when the id parses but its category is none of the handled ones.
        throw new ObjectNotFoundException("Invalid Object Type", myID);

    }

    public static Class getObjectTypeById(String myID) throws WorkteamException {
        Class clazz = null;

        try {
            ObjectId oid = new ObjectId(myID);
            String idType = oid.getType();

            // Returns null for categories not listed below; exceptions from parsing or class
            // loading are wrapped as WorkteamException.
            if (idType.equals("COLLABORATION_TYPE")) {
            	String fullDictName = oid.getDictionaryName().getFullName();
                if (fullDictName.equals("BASE::VERSION_LABEL")) {
                	// Label ids resolve to the Version interface.
                	clazz = Version.class;
                } else {
                    // Other collaboration types are mapped from their dictionary name to an API
                    // interface by LibraryImpl.
                    clazz = LibraryImpl.findInterfaceBasedOnItemType(fullDictName);
                }
            } else if (idType.equals("TRUSTEE_TYPE")) {
                clazz = Class.forName("com.torrono.cms.api.workteam.Trustee");
            } else if (idType.equals("METADATA_TYPE")) {
                clazz = Class.forName("com.torrono.cms.api.workteam.Metadata");
            } else if (idType.equals("METADATA_RELATIONSHIP_TYPE")) {
                clazz = Class.forName("com.torrono.cms.api.workteam.MetadataRelationship");
            } else if (idType.equals("CATEGORY_TYPE")) {
                clazz = Class.forName("com.torrono.cms.api.workteam.Category");
            } else if (idType.equals("CATEGORY_RELATIONSHIP_TYPE")) {
                clazz = Class.forName("com.torrono.cms.api.workteam.CategoryRelationship");
            } else if (idType.equals("SECURITYPOLICY_TYPE")) {
                clazz = Class.forName("com.torrono.cms.api.workteam.SecurityPolicy");
            }
        } catch (Exception e) {
            throw new WorkteamException(e);
        }

        return clazz;
    }

    public String toString() {
        return myObjectId.toString();
    }

    public static boolean isCollaborationType(String myID) throws WorkteamException{
        boolean isCollabType = false;
        try
        {
            ObjectId oid = new ObjectId(myID);
            // The check is done by ObjectId; only parse failures are converted to
            // WorkteamException.
            isCollabType = oid.isCollaborationType();

        }catch (InvalidObjectIdException e) {
            throw new WorkteamException(e);
        }

        return isCollabType;
    }
    
    
    static public String getParentObjectId(String objID) throws WorkteamException {
        String pOid = null;
        try {
            ObjectId oid = new ObjectId(objID);
            // Returns null for an id with no parent level, such as a root-level id.
            if (oid.getParent() != null) {
                pOid = oid.getParent().toString();
            }
        } catch (InvalidObjectIdException e) {
            throw new WorkteamException(e);
        }

        return pOid;
    }

    
    public Library getLibraryById(String myID) throws WorkteamException{
        if( mySession == null ) {
            throw new WorkteamException( "Session was not set, unable to getLibraryById." );
        }
        // The library name parsed from the id decides which library of the session is returned.
        return mySession.getLibraryByName( getLibraryNameById(myID));
    }
    
    
    public static String getLibraryNameById(String myID) throws WorkteamException{
        String libName = null;
        
        try {
            ObjectId oid = new ObjectId(myID);
            libName = oid.getLibraryName();
         } catch (InvalidObjectIdException e) {
             throw new WorkteamException (e);
         }
         return libName;
        
    }

    
    
    public static String getIDFromPath( Context context, PathNode node ) throws WorkteamException
    {
        String typeName = null;
        ObjectId oid = null;
        // Codes 1 to 6 follow the node types named in the branches below; any other value is
        // rejected with a WorkteamException.
        int nodeType = node.getNodeType().intValue();

        if ( nodeType == 1 ) 
        {
            // document node
            typeName = context.getJOMLibrary().getDocumentTypeDescription( node.getNodeTypeSID() ).getName();
        } 
        else if ( nodeType == 4 ) 
        {
            // version node
            typeName = "BASE::VERSION";
        } 
        else if ( nodeType == 2 ) 
        {
            // content node
            typeName = context.getJOMLibrary().getContentTypeDescription( node.getNodeTypeSID() ).getName();
        } 
        else if ( nodeType == 6 ) 
        {
            // catalog node
            typeName = "APP::CATALOG";
            // Catalog and workspace nodes get an id nested under the context's current workspace
            // id; every other node type falls through to the library-level collaboration id below.
            oid = new ObjectId(
                context.getItWorkspace().getId(),
                typeName,
                node.getNodeSID().toString());
        } 
        else if ( nodeType == 5 ) 
        {
            // facility node
            typeName = "APP::FACILITY";
        }
        else if ( nodeType == 3 ) 
        {
            // workspace node
            typeName = "BASE::WORKSPACE";
            oid = new ObjectId(
                context.getItWorkspace().getId(),
                typeName,
                node.getNodeSID().toString());
        } else 
        {
            throw new WorkteamException("Could not create object id with invalid path node type: " + nodeType);
        }

        // Document, version, content and facility nodes all end up here as library-level
        // COLLABORATION_TYPE ids. For example, a version node with SID 7 becomes library name,
        // COLLABORATION_TYPE, BASE::VERSION, "7".
        if (oid == null) 
        {
            oid = new ObjectId(
                context.getItLibrary().getName(),
                "COLLABORATION_TYPE",
                typeName,
                node.getNodeSID().toString());
        }

        return oid.toString();
    }
    
    //
    // This method gets an object id for one level within a path,
    // resolving the node's type as a document or content type.
    //
    public static String getIDFromPathNoType( Context context, PathNode node ) throws WorkteamException
    {
        String typeName = null;
       
        ObjectId oid = null;

        try {
            // Both lookups run; when both succeed the content type name replaces the document type
            // name, and a lookup that throws GeneralException leaves typeName unchanged.
            typeName = context.getJOMLibrary().getDocumentTypeDescription(node.getNodeTypeSID()).getName();
        } catch (GeneralException e) { }

        try {
            typeName = context.getJOMLibrary().getContentTypeDescription(node.getNodeTypeSID()).getName();
        } catch (GeneralException e) { }

        // Only a node that resolves as neither a document type nor a content type is rejected.
        if ( typeName == null )
            throw new WorkteamException("Could not create object id with invalid path node type");
        else
        {
            oid = new ObjectId(
                context.getItLibrary().getName(),
                "COLLABORATION_TYPE",
                typeName,
                node.getNodeSID().toString());

            return oid.toString();
        }
    }
        
    private String getTypeName( com.torrono.cms.api.workteam.Item myItem ) throws WorkteamException {
        String typeName;
        if( myItem == null ) {
            throw new WorkteamException( "Cannot get type name from a null Item." );
        } else {
            TypeDescription td = myItem.getTypeDescription();
            typeName = td.getName();
        }

        return typeName;
    }
    
   public static String reflectItemObjectType(ItemImpl item) throws WorkteamException {
        String typeName = null;
        LibraryImpl libImpl = (LibraryImpl) item.getLibrary();
        // The type name comes from the item's runtime class, as mapped by LibraryImpl, not from
        // the item's stored type description.
        typeName = libImpl.findTypeNameBasedOnItemClass( item.getClass() );
        return typeName;
    }
    
}
