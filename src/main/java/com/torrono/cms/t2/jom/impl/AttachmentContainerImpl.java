/*
 * Lets a persistable item serve as a container into which attachments are inserted and linked. The
 * wrapped item supplies the client interface and library name, and its property map is handed to
 * ContainerImpl as the container's own properties. insertChildAttachment bundles the library, the
 * workspace SID fixed at construction, this container's SID, the relationship type and the upload
 * handle into a CreateChildParam, and AttachmentImpl.createAndLink performs the server insert.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.AttachmentContainer;
import com.torrono.cms.t2.jom.ifc.Container;
import com.torrono.cms.t2.jom.ifc.FxHandle;

public class AttachmentContainerImpl extends ContainerImpl implements AttachmentContainer {

    private PersistableItemImpl myContainerAttachment;

    private Integer myWorkspaceSID;


    /**
     * Construct a container object.
     */
    public AttachmentContainerImpl(
            TypeDescriptionImpl argType, PersistableItemImpl argContainerAttachment, Integer argWorkspaceSID) {

        // argContainerAttachment must be non-null, because its properties are read before any
        // field is set.
        super(argType, argContainerAttachment.getProperties().getUnderlyingMap());
        myContainerAttachment = argContainerAttachment;
        myWorkspaceSID = argWorkspaceSID;
    }

    public void insertChildAttachment(Long relationshipTypeSID, Attachment attachment, FxHandle fxHandle)
            throws GeneralException {

        CMSClientInterface cmsifc = myContainerAttachment.getCmsifc();
        CiString libName = myContainerAttachment.getLibraryName();
        // Only AttachmentImpl instances are accepted; any other Attachment implementation fails
        // this cast with ClassCastException.
        AttachmentImpl child = (AttachmentImpl) attachment;
        insertChildAttachmentOnServer(cmsifc, libName,
                relationshipTypeSID, child, fxHandle);
    }

    public Integer getWorkspaceSID() throws GeneralException {

        return myWorkspaceSID;
    }

    public CMSClientInterface getCmsifc() throws GeneralException {

        return myContainerAttachment.getCmsifc();
    }

    private void insertChildAttachmentOnServer(CMSClientInterface cmsifc_,
                                               CiString libName_, Long relationshipTypeSID,
                                               AttachmentImpl attachment, FxHandle fxHandle)
            throws GeneralException {
        // Children inserted here do not inherit security from this container, and the last two
        // parameters, like the one after the handle, are passed as null.
        CreateChildParam ccp = new CreateChildParam(libName_, getWorkspaceSID(),
                getSID(), relationshipTypeSID, fxHandle, null,
                Container.SecurityInheritance.DO_NOT_INHERIT_FROM_PARENT, null, null);
        attachment.createAndLink(cmsifc_, ccp);
    }

}//class AttachmentContainerImpl
