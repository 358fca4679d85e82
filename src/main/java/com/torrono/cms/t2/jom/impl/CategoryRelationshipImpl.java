package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.CategoryRelationship;

/**
 * Implementation of a Category Relationship for Java Object Model (JOM).
 */
final class CategoryRelationshipImpl extends MetadataRelationshipBaseImpl implements CategoryRelationship
{

	/**
	 * Package access constructor for the implementation of
	 * a CategoryRelationship
	 *
	 * @param argType the CategoryRelationshipType of the metadata Category Relationship
	 * @param argRecord the properties of the metadata Category Relationship
	 * @throws GeneralException
	 */
	CategoryRelationshipImpl(CategoryRelationshipType argType, MapProperty argRecord) throws GeneralException
	{
		// The type must be stored before getWorkspaceSIDFromProperties runs, because that method
		// reads it.
		super(argType, argRecord);
		myCategoryRelationshipType = argType;
		myWorkspaceSID = getWorkspaceSIDFromProperties();
	}

	protected MapProperty refreshFromServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException
	{
		MapProperty mp = super.refreshFromServer(cmsifc_, libName_);
		// After a refresh the workspace SID must be present, otherwise the assert fails. The
		// constructor, by contrast, accepts a missing one as null.
		myWorkspaceSID = (IntProperty)mp.find(myCategoryRelationshipType.getWorkspaceRSIDPropertySID());
		Assert.isNotNull(myWorkspaceSID, "myWorkspaceRSID is null");
		return mp;
	}

	/**
	 * Sets the workspace SID for this category relationship
	 * @param workspaceSID the workspace SID
	 */
	public void setWorkspaceRSID(Integer workspaceSID)
	{
		// Wraps the value but does not write it into the property map.
		myWorkspaceSID = new IntProperty(workspaceSID);
	}

	/**
	 * Returns the workspace RSID
	 * @return the workspace RSID
	 */
	public IntProperty getWorkspaceRSID()
	{
		return myWorkspaceSID;
	}


	private IntProperty getWorkspaceSIDFromProperties() throws GeneralException
	{
		Integer iReturn = (Integer)getPropertyValue(myCategoryRelationshipType.getWorkspaceRSIDPropertySID());

		// Returns null when the property is unset.
		if (iReturn == null)
			return null;

		return new IntProperty(iReturn);

	}
  /**
   * Helper method to get the SID of the Category related to this CategoryRelationship.
   * @param catTypeSid - Type descriptions SID.
   * @return - Integer if the SID of the category related to this CategoryRelationship.
   * @throws GeneralException
   */
	public Integer getRelatedCategorySid(Long catTypeSid) throws GeneralException
	{
		// The property is chosen by the category type SID, so the relationship keeps one related
		// SID per category type.
		Long propertyDescSid = myCategoryRelationshipType.getPropertyDescriptionSid(catTypeSid);

		return (Integer)getPropertyValue(propertyDescSid);
	}

  /**
   * Helper method to set the SID of the Category related to this CategoryRelationship
   * on the category relationship properties.
   * @param catTypeSid- Type descriptions SID.
   * @param value - Integer SID of the category related to this CategoryRelationship.
   * @throws GeneralException
   */
	public void setRelatedCategorySid(Long catTypeSid, Integer value) throws GeneralException
	{
		Long propertyDescSid = myCategoryRelationshipType.getPropertyDescriptionSid(catTypeSid);
		setPropertyValue(propertyDescSid, value);
	}

	// Returns the category relationship with the specified relationship SID, workspace SID and relationship type.
	static CategoryRelationship fetchCategoryRelationship(CMSClientInterface cmsifc_, CiString libName_, CategoryRelationshipType argType,
		Integer argCategoryRelationshipSID, Integer argCategoryWorkspaceSID) throws GeneralException
	{
		// The same workspace SID selects the record on the server.
		MapProperty map = MetadataRelationshipBaseImpl.fetchProperties(cmsifc_,libName_,argType, argCategoryRelationshipSID, argCategoryWorkspaceSID);

		CategoryRelationship result = new CategoryRelationshipImpl(argType,map);

		return result;
	}


	private IntProperty myWorkspaceSID = null;
	private CategoryRelationshipType myCategoryRelationshipType = null;
}
