/*
 * Base for metadata-relationship records, mapping the persistence hooks onto relationship-record
 * server calls. Every call carries the table RSID from the type's myCMSMetadataRelType and a
 * workspace RSID that subclasses supply through getWorkspaceRSID. Unlike MetadataImpl, update and
 * delete do no cache eviction here.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetMetadataRelationshipRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertMetadataRelationshipRecordIF;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.MetadataRelationshipBase;

abstract class MetadataRelationshipBaseImpl extends PersistableItemImpl
				implements MetadataRelationshipBase
{
	MetadataRelationshipBaseImpl(MetadataRelationshipTypeBase argType, MapProperty argMap)
	{
		super(argType, argMap);
	}
	
	//deal with CMSMetadata specific aspects of verify
	protected void verifyOnServer(CMSClientInterface cmsifc_, CiString libName_)
			throws GeneralException
	{
		// Verification sends the full property map together with the subclass's workspace.
		cmsifc_.verifyMetadataRelationshipRecord( libName_, 
									getWorkspaceRSID(), 
									getTableSID(), 
									getProperties().getUnderlyingMap());
	}
	
	protected Integer insertOnServer(CMSClientInterface cmsifc_, CiString libName_, 
								 MapProperty mp_)
		throws GeneralException
	{
		CmsInsertMetadataRelationshipRecordIF message = 
				cmsifc_.insertMetadataRelationshipRecord(libName_, 
										getWorkspaceRSID(), getTableSID(), mp_);
		Integer sid = new Integer(message.getResMetadataRelationshipRecordSID());
		return sid;
	}
		
	protected void updateOnServer(CMSClientInterface cmsifc_, CiString libName_, 
									MapProperty deltaProperties_)
									throws GeneralException
	{
		cmsifc_.updateMetadataRelationshipRecord( libName_, 
									getWorkspaceRSID(), 
									getTableSID(), 
									getSID(), 
									deltaProperties_);
	}

	protected MapProperty refreshFromServer(CMSClientInterface cmsifc_, 
								CiString libName_)
		throws GeneralException
	{
		// The workspace is turned into an Integer here, and fetchProperties turns it back into an
		// IntProperty.
		Integer workspace = getWorkspaceRSID().getInteger();
		MapProperty mda = 
				fetchProperties( cmsifc_, libName_, 
								(MetadataRelationshipTypeBase)getTypeDescription(),
								getSID(), workspace);
		return mda;
	}

	protected void deleteOnServer(CMSClientInterface cmsifc_, 
								CiString libName_)
			throws GeneralException
    {
		cmsifc_.deleteMetadataRelationshipRecord( libName_, getWorkspaceRSID(),
												  getTableSID(), getSID() );
	}
    
    private long getTableSID()
    {
    	MetadataRelationshipTypeBase type = 
							(MetadataRelationshipTypeBase)getTypeDescription();
    	return type.myCMSMetadataRelType.getMetadataRelationshipTableRSID();
    }		
    
	
	protected static MapProperty fetchProperties(CMSClientInterface cmsifc_,
								CiString libName_, 
								MetadataRelationshipTypeBase argType, 
								Integer argMetadataRelationshipSID,
								Integer argWorkspaceSID)
		throws GeneralException
	{
		IntProperty workspace = null;
		
		// A null workspace SID becomes a default-constructed IntProperty, the same value
		// MetadataRelationshipImpl returns from getWorkspaceRSID.
		if (argWorkspaceSID == null)
		{
			workspace = new IntProperty();
		}
		else
		{
			workspace = new IntProperty(argWorkspaceSID.intValue());
		}
		
		CmsGetMetadataRelationshipRecordIF message = 
				cmsifc_.getMetadataRelationshipRecord( libName_, 
										workspace,
										argType.myCMSMetadataRelType.getMetadataRelationshipTableRSID(), 
										argMetadataRelationshipSID, null);
		// The relationship record map from the response becomes the item's properties.
		return message.getResMDARelRecord();
	}
	
	/**
	 * Subclasses decide the workspace; all server calls above read it through getWorkspaceRSID.
	 */
	public abstract void setWorkspaceRSID(Integer workspaceSID);
	
	public abstract IntProperty getWorkspaceRSID();
}
