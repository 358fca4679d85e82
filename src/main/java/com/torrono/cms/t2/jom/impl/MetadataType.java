package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.util.Enumeration;

/**
 * This class holds the type definition information for a metadata type.
 * 
 */
public class MetadataType extends MetadataTypeBase {

	/**
	 * Creates a Metadata Type object using the specified CMS Dictionary
	 * CMSMetadataTable.
	 * 
	 * @param argContext Name argContext.
	 * 
	 * @param argRecord CMS Dictionary table object for this type definition.
	 */
	MetadataType(LibraryContext argContext, CMSMetadataTable argRecord) {
		super(argContext, argRecord);
	}

	/**
	 * Creates a copy of the given metadata type.
	 * 
	 * @param metadataType Metadata type to copy
	 */
	MetadataType(MetadataType metadataType) {
		// The copy shares the source's context and dictionary record; only the wrapper is new.
		super(metadataType.getLibraryContext(), metadataType.myMDAMetaDataTable);
	}

	/**
	 * Returns a type description handle object based on the given type SID.
	 * 
	 * @param argContext Name argContext.
	 * 
	 * @param typeSID Type SID of the object to create.
	 * 
	 * @return MetadataType specified object.
	 * 
	 * @throws NoSuchTypeException If the requested metadata type doesn't exist.
	 */
	static MetadataType getTypeDescription(LibraryContext argContext,
			Long typeSID) throws GeneralException {

		CMSDictionary dict = argContext.getDictionary();
		CMSMetadataTable type = dict.findMetadataTableBySID(typeSID);

		// Workspace metadata tables are treated as missing, so they give the same
		// NoSuchTypeException as an unknown SID.
		if (type != null && isLibraryMetadata(type)) {
			return new MetadataType(argContext, type);
		}

		throw new NoSuchTypeException("Type not found.");
	}

	/**
	 * Lets you verify that an object type is a metadata type SID.
	 * 
	 * @param typeSID Object handle to be verified as a type handle SID.
	 * 
	 * @return true if typeSID is a library metadata type SID, false if it
	 *         is not a metadata type SID in the dictionary or it is a
	 *         workspace metadata type.
	 */
	static boolean isTypeSID(LibraryContext argContext, Long typeSID) {
		// Uses the same test as getTypeDescription(Long), so this returns true exactly when that
		// lookup would succeed.
		boolean bReturn = false;

		CMSDictionary dict = argContext.getDictionary();
		CMSMetadataTable type = dict.findMetadataTableBySID(typeSID);
		if (type != null && isLibraryMetadata(type)) {
			bReturn = true;
		}

		return bReturn;
	}

	/**
	 * Returns a metadata type description handle object based on the type name.
	 * 
	 * @param argContext Name argContext.
	 * 
	 * @param argTypeName Metadata type name, compared case-insensitively
	 *        against the full name.
	 * 
	 * @return MetadataType specified object.
	 * 
	 * @throws NoSuchTypeException If the requested metadata type doesn't exist.
	 */
	static MetadataType getTypeDescription(LibraryContext argContext,
			String argTypeName) throws GeneralException {

		CMSMetadataTable foundType = null;

		// A null name fails with NullPointerException before the dictionary is read.
		if (argTypeName == null) {
			throw new NullPointerException("argTypeName is null");
		}

		// find the corresponding name
		CMSDictionary dict = argContext.getDictionary();
		Enumeration e = dict.getMetadataTableElements();
		while (e.hasMoreElements()) {
			CMSMetadataTable table = (CMSMetadataTable) e.nextElement();

			// A name match on a workspace metadata table does not end the search. Scanning
			// continues, so a later library table with the same name, compared case-insensitively,
			// is still found. The first library match wins.
			String userInputTypeName = argTypeName;
			String libraryTypeName = table.getName().getFullName();

			// Compare their entire name.
			if (!userInputTypeName.equalsIgnoreCase(libraryTypeName)) {
				continue;
			}

			// Also check the library-metadata
			if (isLibraryMetadata(table)) {
				foundType = table;
				break;
			}
		}

		if (foundType == null) {
			throw new NoSuchTypeException("Metadata type " + argTypeName
					+ " does not exist");
		}

		MetadataType result = new MetadataType(argContext, foundType);

		return result;
	}

	/**
	 * Returns all the library metadata type descriptions, excluding
	 * workspace metadata types.
	 * 
	 * @param argContext Name context.
	 * 
	 * @return Results object containing all the metadata types, or an empty
	 *         object if no metadata types exist.
	 */
	static TypeDescriptionResults getAllTypes(LibraryContext argContext) {

		// If the dictionary has no library metadata tables, an empty results object is returned,
		// never null.
		Enumeration e = argContext.getDictionary().getMetadataTableElements();
		TypeDescriptionResultsImpl result = new TypeDescriptionResultsImpl(
				argContext);

		while (e.hasMoreElements()) {
			CMSMetadataTable element = (CMSMetadataTable) e.nextElement();

			// Only return library metadata types; those types that do not
			// have WS-FieldRSID defined.
			if (isLibraryMetadata(element)) {
				MetadataType type = new MetadataType(argContext, element);
				result.add(type);
			}
		}

		return result;
	}

}
