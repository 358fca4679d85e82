/*
 * Adapts a CMSMetadataRelationship dictionary record to the DerivedTypeDescriptionImpl contract,
 * reading every value on demand from that record. The record is handed in once by the constructor
 * and kept in a protected field that the subclass also reads. Property descriptions and the
 * primary-key property come from the relationship table RSID fields. Property lookups on the type
 * go to the record's own find.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationship;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationshipCol;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;

/**
 * This class holds the type definition information for a metadata relationship type.
 * 
 */
class MetadataRelationshipTypeBase extends DerivedTypeDescriptionImpl {

	/**
	 * Used by the API to wrap the supplied parameters in a metadata
	 * relationship type object.
	 * 
	 * @param argContext The context in which this object was built
	 */
	MetadataRelationshipTypeBase(LibraryContext argContext,
			CMSMetadataRelationship argRecord) {
		super(argContext);

		myCMSMetadataRelType = argRecord;
	}

	@Override
	public Long getSID() {
		return new Long(myCMSMetadataRelType.getSID());
	}

	/**
	 * Returns the relationship table RSID, which is a different value from the type's own SID
	 * returned by getSID.
	 */
	public Long getTableSID() {
		return new Long(myCMSMetadataRelType.getMetadataRelationshipTableRSID());
	}

	@Override
	public String getName() {
		return myCMSMetadataRelType.getName().getFullName();
	}

	@Override
	public String getShortName() {
		return myCMSMetadataRelType.getName().getName();
	}

	@Override
	public PropertyDescription[] getAllPropertyDescriptions() {
		// Property descriptions are taken from the relationship's implementing table, not from the
		// type record's own SID.
		return getAllPropertyDescriptionsForTable(
				new Long(myCMSMetadataRelType.getMetadataRelationshipTableRSID()));
	}

	/**
	 * Scans the table list linearly and returns the relationship-table column RSID of the first
	 * column whose metadata table RSID equals mdaTypeSid. For example, with columns for tables 7
	 * and 9, asking for 9 returns the second column's RSID. An empty list or no match throws
	 * GeneralException.
	 */
	public Long getPropertyDescriptionSid(long mdaTypeSid)
			throws GeneralException {

		ListProperty lstProperty = myCMSMetadataRelType.getTableList();
		for (int i=0; i<lstProperty.size(); i++) {
			CMSMetadataRelationshipCol mdaCol = 
				(CMSMetadataRelationshipCol)
					lstProperty.elementAt(i);

			long tableRSid = mdaCol.getMetadataTableRSID();

			if (mdaTypeSid == tableRSid) {
				return new Long(
					(mdaCol.getMetadataRelationshipTableColRSID()));
			}
		}
		
		throw new GeneralException(" Property description for type sid " + 
				(mdaTypeSid) + " was not found in mdaRelationship " + 
				getName());
	}

	@Override
	Long getPrimaryKeyPropertySID() {
		return new Long(myCMSMetadataRelType.getMetadataRelationshipTableSIDFieldRSID());
	}

	@Override
	protected Property findValueOnType(Long propertySID) {
		Property pReturn = myCMSMetadataRelType.find(propertySID);
		return pReturn;
	}

	@Override
	protected Long getSchemaTableSID() {
		// The schema key tells the base class which dictionary schema table describes this kind of
		// type.
		Long lReturn = SchemaDefines202.CMS_METADATA_RELATIONSHIP_KEY;
		return lReturn;
	}

	protected CMSMetadataRelationship myCMSMetadataRelType = null;
}
