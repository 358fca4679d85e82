package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescriptionResults;

import java.util.Enumeration;

/**
 * This class holds the type definition information for a metadata type.
 * 
 */
public abstract class MetadataTypeBase extends DerivedTypeDescriptionImpl {

	/**
	 * Used by the API to wrap the supplied parameters in a MetadataType object.
	 * 
	 * @param argContext The context in which this MetadataType object was built
	 */
	MetadataTypeBase(LibraryContext argContext, CMSMetadataTable argRecord) {
		super(argContext);

		myMDAMetaDataTable = argRecord;
	}

	@Override
	public Long getSID() {
		return new Long(myMDAMetaDataTable.getSID());
	}

	public Long getTableSID() {
		return new Long(myMDAMetaDataTable.getTableRSID());
	}

	@Override
	public String getName() {
		return myMDAMetaDataTable.getName().getFullName();
	}

	@Override
	public String getShortName() {
		return myMDAMetaDataTable.getName().getName();
	}

	@Override
	public PropertyDescription[] getAllPropertyDescriptions() {
		return getAllPropertyDescriptionsForTable(new Long(
				myMDAMetaDataTable.getTableRSID()));
	}

	@Override
	protected Property findValueOnType(Long propertySID) {
		Property pReturn = myMDAMetaDataTable.find(propertySID);
		return pReturn;
	}

	@Override
	protected Long getSchemaTableSID() {
		Long lReturn = SchemaDefines202.CMS_METADATA_TABLE_KEY;
		return lReturn;
	}

	@Override
	Long getPrimaryKeyPropertySID() {
		// The unique field RSID serves as the primary key property for records of this type.
		return new Long(myMDAMetaDataTable.getUniqueFieldRSID());
	}

	/**
	 * Determines if the metadata table is a library metadata type or a
	 * workspace metadata type.
	 * 
	 * @param t CMSMetadataTable to test.
	 * 
	 * @return False if type is workspace metadata. True Otherwise.
	 */
	protected static boolean isLibraryMetadata(CMSMetadataTable t) {
		// Library and workspace metadata are told apart only by whether the workspace field RSID
		// is null.
		boolean bReturn = false;
		// Is this a library metadata table
		if (t.isWorkspaceFieldRSIDNull()) {
			bReturn = true;
		}
		return bReturn;
	}

	@Override
	public RelationshipTypeDescriptionResults getRelationshipTypes() {

		LibraryContext context = getLibraryContext();

		RelationshipTypeDescriptionResultsImpl result = new RelationshipTypeDescriptionResultsImpl(
				context);

		Enumeration e = context.getDictionary().getRelationshipTypeElements();
		while (e.hasMoreElements()) {
			boolean keepRelationship = false;
			CMSRelationshipType element = (CMSRelationshipType) e.nextElement();

			// table type 3 marks a metadata table
			if (element.getChildTableType() == 3) {

				keepRelationship = isRelationshipForThisMetadataType(new Long(
						element.getChildTableRSID()))
						|| (element.getParentTableType() == 3 && isRelationshipForThisMetadataType(new Long(
								element.getParentTableRSID())));
			} else if (element.getParentTableType() == 3) {

				keepRelationship = isRelationshipForThisMetadataType(new Long(
						element.getParentTableRSID()));
			} else {
				// Relationships with no metadata table on either side never belong to a metadata
				// type.
				keepRelationship = false;
			}

			if (keepRelationship) {
				RelationshipTypeDescriptionImpl type = 
					new RelationshipTypeDescriptionImpl(
						context, element);
				result.add(type);
			}
		}

		return result;
	}

	/**
	 * Maps an implementing table RSID back to its metadata table and checks whether that table is
	 * this type. Returns false when no metadata table implements the given table.
	 */
	private boolean isRelationshipForThisMetadataType(Long tableSID) {
		
		CMSMetadataTable mdaTable = 
			getLibraryContext().getDictionary().findMetadataTableByImplementingTableSID(
				tableSID);

		if (mdaTable == null) {
			return false;
		}

		// Comparing SIDs means a match does not depend on the dictionary returning this same
		// record instance.
		if (mdaTable.getSID() == myMDAMetaDataTable.getSID()) {
			return true;
		}

		return false;
	}

	protected CMSMetadataTable getMetadataTable() {
		return myMDAMetaDataTable;
	}

	/**
	 * Package-private so the MetadataType copy constructor can read it directly.
	 */
	CMSMetadataTable myMDAMetaDataTable;

}
