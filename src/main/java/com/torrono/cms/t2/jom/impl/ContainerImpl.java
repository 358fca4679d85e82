package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenStringOrderIF;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.t2.jom.ifc.Container;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.RelationshipResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName;

/**
 * Base for containers. Every server call takes its client and workspace SID from the two abstract
 * methods, which subclasses must supply.
 */
abstract class ContainerImpl extends ItemImpl implements Container
	{
	public ContainerImpl(TypeDescriptionImpl argType, MapProperty properties_) {
        super(argType, properties_);
        }


	/**
	 * Passed with every child request as the workspace the call runs in.
	 */
	abstract Integer getWorkspaceSID() throws GeneralException;
	abstract CMSClientInterface getCmsifc( )
			throws GeneralException;
	
    public void deleteChild(
			Long relationshipTypeSID,
			Integer childSID,
			Content [] auditEntries,
			Content [] notificationEvents
			)
			throws GeneralException
		{
		// Empty or absent entry arrays are converted by PropertyFactory and sent as they come.
		// This method does no filtering.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom( auditEntries );
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom( notificationEvents );
		
		// This container's SID goes before the child SID, as the parent of the link being removed.
		cmsifc.ropDeleteChild(
				libName,
				getWorkspaceSID(),
				getSID(),
				relationshipTypeSID,
				childSID,
				auditRecords,
				notificationRecords
				);
		}
					
    public void moveChild(
			Long relationshipTypeSID,
			Integer childSID,
			Content [] auditEntries,
			Content [] notificationEvents
			)
			throws GeneralException
		{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom( auditEntries );
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom( notificationEvents );
		
		// The argument order differs from ropDeleteChild. The child SID comes before the
		// relationship type, and this container's SID comes last. Keep this order when editing.
		cmsifc.ropMoveChild(
				libName,
				getWorkspaceSID(),
				childSID,
				relationshipTypeSID,
				getSID(),
				auditRecords,
				notificationRecords
				);
		}
					
	/**
	 * This method searches the children of this container.
	 * 
	 * @return a RelationshipResults object that contains the selected properties of all the
	 * matching items.
	 * 
	 * @param argRelationshipTypeSID is the relationship to navigate.
	 * 
	 * @param argDocumentTypeSID is the document type to search
	 * for, or <I>null</I> if all children are to be matched.
	 * 
	 * @param argSearch is a SearchArgument object
	 *  
	 */
    public RelationshipResults getChildren(
			Long argRelationshipTypeSID,
			Long argDocumentTypeSID,
			SearchArgument argSearch
			)
										throws GeneralException
		{
		// Which getChildrenOnServer overload runs depends on the compile-time type of argSearch.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		RelationshipResults rrReturn = getChildrenOnServer(
				cmsifc,
				libName,
				argRelationshipTypeSID,
				argDocumentTypeSID,
				argSearch
				);
		return rrReturn;
		}
	
			
	/**
	 * This method searches the children of this container.
	 * 
	 * @return a RelationshipResults object that contains the selected properties of all the
	 * matching items.
	 * 
	 * @param argRelationshipTypeSID is the relationship to navigate.
	 * 
	 * @param argDocumentTypeSID is the document type to search
	 * for, or <I>null</I> if all children are to be matched.
	 * 
	 * @param argSearch is a SearchArgumentOrderByPropertyName object that
	 * selects the object based on the search condition and
	 * provides ordering of the candidate objects by property name.
	 *  
	 */
    public RelationshipResults getChildren(
			Long argRelationshipTypeSID,
			Long argDocumentTypeSID,
			SearchArgumentOrderByPropertyName argSearch
			)
										throws GeneralException
		{
	
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		
		RelationshipResults rrReturn = getChildrenOnServer(
				cmsifc,
				libName,
				argRelationshipTypeSID,
				argDocumentTypeSID,
				argSearch
				);
				
		return rrReturn;
		}
	
			
		
	/**
	 * This method entrains talking to the server.
	 */
    public RelationshipResults getChildrenOnServer(
			CMSClientInterface cmsifc_,
			CiString libName_,
			Long argRelationshipTypeSID,
			Long argDocumentTypeSID,
			SearchArgumentOrderByPropertyName argSearch
			)
										throws GeneralException
		{
		// Fails before any list is built or any server call is made if argSearch is null.
		Assert.checkObject(argSearch, "Bad search arg in ContainerImpl.getChildren()");

		// If argDocumentTypeSID is null, the list stays empty and all children are matched.
		ListProperty lstDocumentType = new ListProperty();
		if ( argDocumentTypeSID != null )
			{
			lstDocumentType.insert(new LongProperty(argDocumentTypeSID) );
			}
			
		ListProperty lpPropertyNames = new ListProperty();
		ListProperty lpPropertyFlags = new ListProperty();
		
		// Names and flags form parallel lists: entry i of lpPropertyFlags gives the direction for
		// property i. A null order leaves both lists empty.
		SearchOrderByPropertyName [] order = argSearch.getSearchOrder();

		if ( order != null )
			{
			for ( int i = 0; i < order.length; ++i )
				{
				SearchOrderByPropertyName sobpn = order[i];

				lpPropertyNames.addProperty(new StringProperty(sobpn.getPropertyName()));
				lpPropertyFlags.addProperty(new BooleanProperty(sobpn.isAscending()));
				}
			}

		// Skip and limit values come straight from argSearch. The overflow flag in the reply shows
		// whether more matches exist.
		CmsGetRelationshipChildrenStringOrderIF message = cmsifc_.getRelationshipChildrenStringOrder
			(
			libName_,
			getWorkspaceSID(),
			argRelationshipTypeSID,
			getSID(),
			argSearch.getCondition(),
			PropertyFactory.longArrayToListProperty( argSearch.getAllReturnProperties() ),
			true, // duplicate container handling.
			lpPropertyNames,		
			lpPropertyFlags,
			lstDocumentType,	
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn()
			);
	
		// Move remote stuff into return structures
		RelationshipResults result
			=
			new RelationshipResultsImpl(
				getContext(),
				argRelationshipTypeSID,
				false,
				message.getResRecordList(),
                message.getResOverflow(),
                getWorkspaceSID()
				);

		return result;
		}
	
	
	/**
	 * Same request as above, except the order is converted by PropertyFactory instead of being
	 * split into name and flag lists.
	 */
	public RelationshipResults getChildrenOnServer(
			CMSClientInterface cmsifc_,
			CiString libName_,
			Long argRelationshipTypeSID,
			Long argDocumentTypeSID,
			SearchArgument argSearch
			)
										throws GeneralException {
		// Fails before any server call is made if argSearch is null.
		Assert.checkObject(argSearch, "Bad search arg in ContainerImpl.getChildren()");

		// An empty list here means all children are matched.
		ListProperty lstDocumentType = new ListProperty();
		if ( argDocumentTypeSID != null )
			{
			lstDocumentType.insert(new LongProperty(argDocumentTypeSID) );
			}
			
		// Argument order here differs from getRelationshipChildrenStringOrder. The order list
		// comes before the duplicate-handling flag.
		CmsGetRelationshipChildrenIF message = cmsifc_.getRelationshipChildren(
			libName_,
			getWorkspaceSID(),
			argRelationshipTypeSID,
			getSID(),
			argSearch.getCondition(),
			PropertyFactory.longArrayToListProperty( argSearch.getAllReturnProperties() ),
			PropertyFactory.orderArrayToListProperty( argSearch.getSearchOrder() ),
			true, // duplicate container handling.
			lstDocumentType,	
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn()
			);
	
		// Move remote stuff into return structures
		RelationshipResults result
			=
			new RelationshipResultsImpl(
				getContext(),
				argRelationshipTypeSID,
				false,
				message.getResRecordList(),
                message.getResOverflow(),
                getWorkspaceSID()
				);

		return result;
	}
	
	
	}
