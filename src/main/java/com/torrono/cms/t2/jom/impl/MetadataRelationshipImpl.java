/*
 * A relationship record with no workspace: getWorkspaceRSID hands back a new empty IntProperty
 * each time and the setter ignores its input. Related metadata SIDs are read and written through
 * the property description SID that the relationship type maps from a metadata type SID.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.MetadataRelationship;

final class MetadataRelationshipImpl extends MetadataRelationshipBaseImpl 
						implements MetadataRelationship
{
	public void setWorkspaceRSID(Integer workspaceSID)
	{
		//this method should not exist on this object!!!                    
	}
	
	public IntProperty getWorkspaceRSID()
	{
		return new IntProperty();
	}
	
	MetadataRelationshipImpl(MetadataRelationshipType argType, 
							 MapProperty argMap)
	{
		super(argType, argMap);
		myMdaType = argType;
	}
	
	public Integer getRelatedMetadataSid(Long mdaTypeSid) throws GeneralException
	{
		// The type maps the metadata type SID to the property holding that metadata's record SID;
		// the stored value is cast to Integer.
		Long propertyDescSid = myMdaType.getPropertyDescriptionSid(mdaTypeSid);		
		return ((Integer)getPropertyValue(propertyDescSid));	
	}
	
	public void setRelatedMetadataSid(Long mdaTypeSid,Integer value) throws GeneralException
	{
		Long propertyDescSid = myMdaType.getPropertyDescriptionSid(mdaTypeSid);		
		setPropertyValue(propertyDescSid,value);		
	}
	
	static MetadataRelationship fetchMetadataRelationship(CMSClientInterface cmsifc_,
				CiString libName_, MetadataRelationshipType argType, 
				Integer argMetadataRelationshipSID)
			throws GeneralException
	{
		// Passing null as workspace makes fetchProperties use an empty IntProperty.
		MapProperty map = 
				fetchProperties(cmsifc_, libName_, argType, 
								argMetadataRelationshipSID, null);
		MetadataRelationship result = 
				new MetadataRelationshipImpl(argType, map);
		return result;
	}
	
	/**
	 * Kept with its concrete type so the property lookups need no cast of getTypeDescription.
	 */
	private MetadataRelationshipType myMdaType;
}
