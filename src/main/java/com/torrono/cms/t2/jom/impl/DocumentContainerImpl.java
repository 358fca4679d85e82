/*
 * Inserts documents, document versions and emails as children of a container on the CMS server.
 * Each public insert method reads the client interface and library name from the wrapped
 * PersistableItemImpl and passes them to a private helper. That helper builds a CreateChildParam
 * from the library, this container's workspace SID and getSID() as parent, the relationship type,
 * an optional handle and document, a security-inheritance flag, and the audit and notification
 * contents. It then asks the child DocumentImpl or VersionImpl to create and link itself.
 * Supervised variants also forward creation and modification dates and an owner SID.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.properties.TimeProperty;
import com.torrono.cms.t2.jom.ifc.Container;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.DocumentContainer;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Version;

import java.util.Date;

/**
 * Overloads without an inheritSecurity argument always use
 * Container.SecurityInheritance.DO_NOT_INHERIT_FROM_PARENT, either in the public method or in the
 * private helper they call.
 */
public class DocumentContainerImpl extends SecurableContainerImpl implements DocumentContainer {
    // constructor
    public DocumentContainerImpl(TypeDescriptionImpl argType,
                                 PersistableItemImpl item,
                                 Integer workspaceSID) {
        // The container's properties are built from the item's underlying property map. The item
        // is dereferenced here, so a null item fails with NullPointerException before any field is
        // set.
        super(argType,item.getProperties().getUnderlyingMap());
        // This item is the source of the client interface and library name, which every insert
        // reads again at call time.
        myContainerItem = item;
        // Stored as given and returned unchanged by getWorkspaceSID(), which places it in every
        // CreateChildParam built below.
        myWorkspaceSID = workspaceSID;
    }

    // behaviors
    public void
    insertChild(Long relationshipTypeSID,
                Document child,
                Content[] auditEntries,
                Content[] notificationEvents) throws GeneralException {
        // The client interface and library name are fetched per call rather than cached, so they
        // reflect the wrapped item's current state.
        CMSClientInterface cmsifc = myContainerItem.getCmsifc();
        CiString libName = myContainerItem.getLibraryName();
        // Security inheritance is fixed to DO_NOT_INHERIT_FROM_PARENT here. The cast means a
        // Document that is not a DocumentImpl fails with ClassCastException before anything
        // reaches the server.
        insertChildDocumentOnServer(cmsifc, libName, relationshipTypeSID,
                                    Container.SecurityInheritance.DO_NOT_INHERIT_FROM_PARENT,
                                    (DocumentImpl)child, auditEntries, notificationEvents);
    }

    public void
    insertChild(Long relationshipTypeSID,
                Boolean inheritSecurity,
                Document child,
                Content[] auditEntries,
                Content[] notificationEvents) throws GeneralException {
        CMSClientInterface cmsifc = myContainerItem.getCmsifc();
        CiString libName = myContainerItem.getLibraryName();
        // The caller's inheritSecurity value is passed through unchanged, including null.
        insertChildDocumentOnServer(cmsifc, libName, relationshipTypeSID, inheritSecurity,
                                    (DocumentImpl) child, auditEntries, notificationEvents);
    }

    public void
    supervisedInsertChild(Long relationshipTypeSID,
                          Boolean inheritSecurity,
                          Document child,
                          Content[] auditEntries,
                          Content[] notificationEvents,
                          Date createdDate,
                          Date modifiedDate,
                          int nOwnerSid) throws GeneralException {
        CMSClientInterface cmsifc = myContainerItem.getCmsifc();
        CiString libName = myContainerItem.getLibraryName();
        // The dates and owner SID go to the document helper, which hands the raw Date values to
        // supervisedCreateAndLink without defaulting a null modifiedDate. The version path behaves
        // differently.
        supervisedInsertChildDocumentOnServer(cmsifc, libName, relationshipTypeSID, inheritSecurity,
                                              (DocumentImpl) child, auditEntries, notificationEvents,
                                              createdDate, modifiedDate, nOwnerSid);
    }

    public void
    insertChildDocumentVersion(Long relationshipTypeSID,
                               Document document,
                               Version version,
                               FxHandle handle,
                               Content[] auditEntries,
                               Content[] notificationEvents) throws GeneralException {
        CMSClientInterface cmsifc = myContainerItem.getCmsifc();
        CiString libName = myContainerItem.getLibraryName();
         // This overload has no inheritance argument, so it reaches the helper that hardcodes
         // DO_NOT_INHERIT_FROM_PARENT.
         insertChildDocumentVersionOnServer(cmsifc, libName, relationshipTypeSID, document,
                                            version, handle, auditEntries,notificationEvents);
    }

    public void
    insertChildDocumentVersion(Long relationshipTypeSID,
                               Boolean inheritSecurity,
                               Document document,
                               Version version, 
                               FxHandle handle, 
                               Content[] auditEntries,
                               Content[] notificationEvents) throws GeneralException { 
        CMSClientInterface cmsifc = myContainerItem.getCmsifc();
        CiString libName = myContainerItem.getLibraryName();
         // Unlike the overload above, this one routes to the helper that takes inheritSecurity
         // from the caller.
         insertChildDocumentVersionOnServer(cmsifc, libName, relationshipTypeSID, inheritSecurity,
                                            document, version, handle, auditEntries,notificationEvents);
    }

    public void
    insertChildEmailWithVersion(Document document,
                                Version version,
                                FxHandle handle,
                                Content[] auditEntries,
                                Content[] notificationEvents) throws GeneralException {
        CMSClientInterface cmsifc = myContainerItem.getCmsifc();
        CiString libName = myContainerItem.getLibraryName();
        // The email path takes no relationship type or inheritance flag, because its helper fixes
        // both values.
        insertChildEmailWithVersionOnServer(cmsifc, libName, document,
                                            version, handle, auditEntries,notificationEvents);
    }

    public void
    supervisedInsertChildDocumentVersion(Long relationshipTypeSID,
                                         Document document,
                                         Version version,
                                         FxHandle handle,
                                         Content[] auditEntries,
                                         Content[] notificationEvents,
                                         Date createdDate,
                                         Date modifiedDate,
                                         int nOwnerSid) throws GeneralException {

        CMSClientInterface cmsifc = myContainerItem.getCmsifc();
        CiString libName = myContainerItem.getLibraryName();
        // The helper reached here hardcodes DO_NOT_INHERIT_FROM_PARENT and converts the dates into
        // TimeProperty values before the server call.
        supervisedInsertChildDocumentVersionOnServer(cmsifc, libName, relationshipTypeSID, document,
                                                     version, handle, auditEntries, notificationEvents,
                                                     createdDate, modifiedDate, nOwnerSid);
    }

    public void
    supervisedInsertChildDocumentVersion(Long relationshipTypeSID,
                                         Boolean inheritSecurity,
                                         Document document,
                                         Version version, 
                                         FxHandle handle, 
                                         Content[] auditEntries,
                                         Content[] notificationEvents,
                                         Date createdDate,
                                         Date modifiedDate,
                                         int nOwnerSid) throws GeneralException {
        CMSClientInterface cmsifc = myContainerItem.getCmsifc();
        CiString libName = myContainerItem.getLibraryName();
        // This is the same as the overload above except that inheritSecurity comes from the
        // caller.
        supervisedInsertChildDocumentVersionOnServer(cmsifc, libName, relationshipTypeSID, inheritSecurity,
                                                     document, version, handle, auditEntries, notificationEvents,
                                                     createdDate, modifiedDate, nOwnerSid);
    }

    /**
     * Returns the value given to the constructor. Every helper calls this when building its
     * CreateChildParam.
     */
    public Integer getWorkspaceSID() throws GeneralException {
        return myWorkspaceSID;
    }

    /**
     * Delegates to the wrapped item on each call, matching what the insert methods pass to the
     * server.
     */
    public CMSClientInterface getCmsifc() throws GeneralException {
        return myContainerItem.getCmsifc();
    }
            // private methods
    private void 
    insertChildDocumentOnServer(CMSClientInterface cmsifc, 
                                CiString libName,
                                Long relationshipTypeSID, 
                                Boolean inheritSecurity, 
                                DocumentImpl child,
                                Content[] auditEntries,
                                Content[] notificationEvents) throws GeneralException {
            
        // The argument order is library, workspace SID, parent SID, relationship type, handle,
        // document, inheritance, audit entries and notification events. For a plain document
        // insert, the handle and document slots are null.
        CreateChildParam ccp =
            new CreateChildParam(libName,
                                 getWorkspaceSID(),
                                 getSID(),
                                 relationshipTypeSID, null, null,
                                 inheritSecurity,
                                 auditEntries,
                                 notificationEvents);
        // The child performs its own creation and linking through the client interface. Any
        // GeneralException propagates to the public caller unchanged.
        child.createAndLink(cmsifc, ccp);
    }

    private void 
        supervisedInsertChildDocumentOnServer(CMSClientInterface cmsifc, 
                                              CiString libName,
                                              Long relationshipTypeSID, 
                                              Boolean inheritSecurity, 
                                              DocumentImpl child,
                                              Content[] auditEntries,
                                              Content[] notificationEvents, 
                                              Date createdDate,
                                              Date modifiedDate,
                                              int nOwnerSid) throws GeneralException {
            
        CreateChildParam ccp =
            new CreateChildParam(libName,
                                 getWorkspaceSID(),
                                 getSID(),
                                 relationshipTypeSID, null, null,
                                 inheritSecurity,
                                 auditEntries,
                                 notificationEvents);
        // The dates are forwarded as Date objects. A null modifiedDate is not replaced here,
        // unlike in the version helpers.
        child.supervisedCreateAndLink(cmsifc, ccp, createdDate, modifiedDate, nOwnerSid);
    }

    private void
    insertChildDocumentVersionOnServer(CMSClientInterface cmsifc, 
                                       CiString libName,
                                       Long relationshipTypeSID, 
                                       Document document,
                                       Version version, 
                                       FxHandle handle, 
                                       Content[] auditEntries,
                                       Content[] notificationEvents) throws GeneralException {
            
        // Both the handle and the document are filled in for a version insert, and inheritance is
        // fixed regardless of the caller.
        CreateChildParam ccp =
            new CreateChildParam(libName,
                                 getWorkspaceSID(),
                                 getSID(),
                                 relationshipTypeSID, handle, document,
                                 Container.SecurityInheritance.DO_NOT_INHERIT_FROM_PARENT,
                                 auditEntries,
                                 notificationEvents);

        // A Version that is not a VersionImpl fails here with ClassCastException after the
        // parameter object is built but before any server call.
        VersionImpl contained = (VersionImpl) version;
        contained.createAndLink(cmsifc, ccp);
    }

    private void
    insertChildEmailWithVersionOnServer(CMSClientInterface cmsifc,
                                        CiString libName,
                                        Document document,
                                        Version version,
                                        FxHandle handle,
                                        Content[] auditEntries,
                                        Content[] notificationEvents) throws GeneralException {
        // The relationship type is fixed to 0 and inheritance to false for email inserts, so
        // callers cannot choose either.
        CreateChildParam ccp =
            new CreateChildParam(libName,
                                 getWorkspaceSID(),
                                 getSID(),
                                 new Long(0), handle,document,new Boolean(false),
                                 auditEntries,
                                 notificationEvents);

        VersionImpl contained = (VersionImpl) version;
        // Emails go through addAsEmail rather than createAndLink, though they use the same
        // CreateChildParam layout.
        contained.addAsEmail(cmsifc, ccp);
    }

    private void
    insertChildDocumentVersionOnServer(CMSClientInterface cmsifc, 
                                       CiString libName,
                                       Long relationshipTypeSID, 
                                       Boolean inheritSecurity, 
                                       Document document,
                                       Version version, 
                                       FxHandle handle, 
                                       Content[] auditEntries,
                                       Content[] notificationEvents) throws GeneralException {
            
        CreateChildParam ccp =
            new CreateChildParam(libName,
                                 getWorkspaceSID(),
                                 getSID(),
                                 relationshipTypeSID, handle,document,
                                 inheritSecurity,
                                 auditEntries,
                                 notificationEvents);

        VersionImpl contained = (VersionImpl) version;
       contained.createAndLink(cmsifc, ccp);
    }

    // supervised version
     private void
         supervisedInsertChildDocumentVersionOnServer(CMSClientInterface cmsifc, 
                                                      CiString libName,
                                                      Long relationshipTypeSID, 
                                                      Document document,
                                                      Version version, 
                                                      FxHandle handle, 
                                                      Content[] auditEntries,
                                                      Content[] notificationEvents,
                                                      Date createdDate,
                                                      Date modifiedDate, 
                                                      int nOwnerSid) throws GeneralException {
            
        CreateChildParam ccp =
            new CreateChildParam(libName,
                                 getWorkspaceSID(),
                                 getSID(),
                                 relationshipTypeSID, handle,document,
                                 Container.SecurityInheritance.DO_NOT_INHERIT_FROM_PARENT,
                                 auditEntries,
                                 notificationEvents);

        VersionImpl contained = (VersionImpl) version;
        // createdDate is wrapped unconditionally, so whatever TimeProperty does with null applies
        // to it.
        TimeProperty createdTime = new TimeProperty(createdDate);
        TimeProperty modifiedTime = null;
        // A missing modifiedDate falls back to createdDate. For example, created D1 with modified
        // null sends D1 for both times, while created D1 with modified D2 sends D1 and D2.
        if(modifiedDate != null) {
            modifiedTime = new TimeProperty(modifiedDate);
        } else {
            modifiedTime= new TimeProperty(createdDate);
        }
        contained.supervisedCreateAndLink(cmsifc, ccp,createdTime,modifiedTime, nOwnerSid);
    }

    private void
    supervisedInsertChildDocumentVersionOnServer(CMSClientInterface cmsifc, 
                                                 CiString libName,
                                                 Long relationshipTypeSID, 
                                                 Boolean inheritSecurity,
                                                 Document document,
                                                 Version version, 
                                                 FxHandle handle, 
                                                 Content[] auditEntries,
                                                 Content[] notificationEvents,
                                                 Date createdDate,
                                                 Date modifiedDate,
                                                 int nOwnerSid) throws GeneralException {
            
        // This mirrors the helper above, except that the caller's inheritSecurity replaces the
        // fixed DO_NOT_INHERIT_FROM_PARENT. The date defaulting is identical.
        CreateChildParam ccp =
            new CreateChildParam(libName,
                                 getWorkspaceSID(),
                                 getSID(),
                                 relationshipTypeSID, handle,document,
                                 inheritSecurity,
                                 auditEntries,
                                 notificationEvents);

        VersionImpl contained = (VersionImpl) version;
        TimeProperty createdTime = new TimeProperty(createdDate);
        TimeProperty modifiedTime = null;
        if(modifiedDate != null) {
            modifiedTime = new TimeProperty(modifiedDate);
        } else {
            modifiedTime= new TimeProperty(createdDate);
        }
        contained.supervisedCreateAndLink(cmsifc, ccp,createdTime,modifiedTime, nOwnerSid);
    }
    /**
     * Set once in the constructor. It supplies the client interface and library name for every
     * insert.
     */
    private PersistableItemImpl myContainerItem;
    /**
     * Set once in the constructor and exposed through getWorkspaceSID().
     */
    private Integer myWorkspaceSID;
}
