/*
 * A container view over a persistable item that borrows the item's client interface and library
 * name, and keeps a workspace SID fixed at construction. Each insertChild call builds a
 * CreateChildParam naming this container as parent. The child then creates itself on the server
 * and links in.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.t2.jom.ifc.Container;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentContainer;

/**
 * A securable container backed by a persistable item,
 * into which content children can be inserted.
 */
public class ContentContainerImpl extends SecurableContainerImpl  implements ContentContainer
	{
	// The item backing this container.
	private PersistableItemImpl myContainerContent;
	
	/**
	 * Returned unchanged by getWorkspaceSID and sent with every child creation.
	 */
	private Integer myWorkspaceSID;
	
	public ContentContainerImpl(TypeDescriptionImpl argType,
			PersistableItemImpl item, Integer workspaceSid) {
		// The container is built on the backing item's underlying property map.
		super(argType, item.getProperties().getUnderlyingMap());
		myContainerContent = item;
		myWorkspaceSID = workspaceSid;
	}

	@Override
	public void insertChild(Long relationshipTypeSID, Content child)
			throws GeneralException {
		
		CMSClientInterface cmsifc = myContainerContent.getCmsifc();
		CiString libName = myContainerContent.getLibraryName();
		// This form always passes DO_NOT_INHERIT_FROM_PARENT. The cast throws ClassCastException
		// unless the child is a ContentImpl.
		insertChildContentOnServer(cmsifc, libName, relationshipTypeSID, Container.SecurityInheritance.DO_NOT_INHERIT_FROM_PARENT, (ContentImpl) child);		
	}
		

	@Override
	public void insertChild(Long relationshipTypeSID, Boolean inheritSecurity,
			Content child) throws GeneralException {

		CMSClientInterface cmsifc = myContainerContent.getCmsifc();
		CiString libName = myContainerContent.getLibraryName();
		insertChildContentOnServer(cmsifc, libName, relationshipTypeSID, inheritSecurity, (ContentImpl)child);			
	}	
	


	@Override
	public Integer getWorkspaceSID() throws GeneralException {
		return myWorkspaceSID;
	}

	@Override
	public CMSClientInterface getCmsifc() throws GeneralException {
		return myContainerContent.getCmsifc();
	}
	

	/**
	 * This method entrains talking to the server.
	 */
    private void insertChildContentOnServer(
			CMSClientInterface cmsifc_,
			CiString libName_,
			Long relationshipTypeSid,
			Boolean inheritSecurity,
			ContentImpl child
			)
										throws GeneralException
		{
		// Only library, workspace, this container's SID, relationship type and the inheritance
		// flag are set. Archive monikers, group members, callback and namespaces are passed as
		// null.
		CreateChildParam ccp = new CreateChildParam(
				libName_,
				getWorkspaceSID(),
				getSID(),
				relationshipTypeSid,
				null, //archiveMonikerList
				null, //groupMemberSidList,
				inheritSecurity,
				null, //callback
				null //namespaceSidList				
				);

			// Creation and linking to this parent happen in the child's single createAndLink call.
			child.createAndLink(cmsifc_, ccp);
		}

	}
