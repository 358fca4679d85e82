/*
 * Looks up metadata relationship type definitions in the library context's dictionary and wraps
 * each matching dictionary record in a MetadataRelationshipType. Lookups go by SID or by
 * case-insensitive full name, and both throw NoSuchTypeException when nothing matches. getAllTypes
 * and isTypeSID only accept records whose workspace RSID is null. The two getTypeDescription
 * lookups accept any record. getMetadataTypeDescriptions walks the wrapped record's table list and
 * resolves each column's metadata table RSID into a MetadataType.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationship;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationshipCol;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.MetadataRelationshipTypeDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.util.ArrayList;
import java.util.Enumeration;

/**
 * This class holds the type definition information for a metadata relationship type.
 *
 */
class MetadataRelationshipType extends MetadataRelationshipTypeBase
        implements MetadataRelationshipTypeDescription {

	/**
     * Used by the API to wrap the supplied parameters in a Metadata
     * Relationship Type object
     *
     * @param argContext The context in which this Metadata Relationship Type
     *        object was built
     */
    MetadataRelationshipType(LibraryContext argContext, 
    		CMSMetadataRelationship argRecord) {
        super(argContext, argRecord);
    }

	/**
	 * Resolves a type by dictionary SID. A SID with no dictionary record ends in
	 * NoSuchTypeException rather than a null return, so callers never receive an empty wrapper.
	 */
	static MetadataRelationshipType getTypeDescription(LibraryContext argContext, 
			Long typeSID) throws GeneralException {
        CMSDictionary dict = argContext.getDictionary();
        CMSMetadataRelationship type = 
        		dict.findMetadataRelationshipTypeBySID( typeSID );

        if( type == null ) {
        		throw new NoSuchTypeException("Type not found.");
        }

        return new MetadataRelationshipType( argContext, type );
    }


    static MetadataRelationshipType getTypeDescription(
    		LibraryContext argContext, 
    		String argTypeName) throws GeneralException {

    		CMSMetadataRelationship foundTable = null;

    		// The name is rejected up front because equalsIgnoreCase(null) simply returns false,
    		// which would turn a null argument into a misleading "does not exist" error.
    		if( null == argTypeName ) {
    		    	throw new NullPointerException("argTypeName is null");
    		}

    		// find the corresponding name
    		CMSDictionary dict = argContext.getDictionary();
    		Enumeration e = dict.getMetadataRelationshipTypeElements();
    		while( e.hasMoreElements() ) {
    			CMSMetadataRelationship table = 
    				(CMSMetadataRelationship)e.nextElement();

    			String tableName = table.getName().getFullName();

    			// The full name is compared case-insensitively, and the first match in dictionary
    			// enumeration order wins. For example, "Links" matches a record named "LINKS", and
    			// any later record that differs only in case is never reached.
    			if( tableName.equalsIgnoreCase( argTypeName ) ) {
    					foundTable = table;
    					break;
    			}
    		}

    		if( foundTable == null ) {
		    	throw new NoSuchTypeException(
		    			"MetadataRelationship type " + argTypeName + 
		    			" does not exist" );
    		}

    		MetadataRelationshipType result = 
    				new MetadataRelationshipType(argContext, foundTable);

    		return result;
    }

	/**
	 * Builds a fresh results object on every call. If the dictionary has no qualifying records, an
	 * empty result is returned rather than null.
	 */
	static TypeDescriptionResults getAllTypes( LibraryContext argContext )
    {
        CMSDictionary dict = argContext.getDictionary();

        TypeDescriptionResultsImpl result =
            new TypeDescriptionResultsImpl(argContext);

        Enumeration e = dict.getMetadataRelationshipTypeElements();
        while (e.hasMoreElements())
        {
        		CMSMetadataRelationship element = (CMSMetadataRelationship)e.nextElement();

        		// Only return Metadata Relationships that do not have ws rsid
        		// defined.
            if( element.isWorkspaceRSIDNull() )
            {
                MetadataRelationshipType type = new MetadataRelationshipType(argContext, element);
                result.add(type);
            }
        }

        return result;
    }

	/**
	 * Starts from true and clears it in either failing case, so the SID counts only when a record
	 * exists and its workspace RSID is null.
	 */
	static boolean isTypeSID( LibraryContext argContext, Long typeSID )
    {
        boolean bReturn = true;

        CMSDictionary dict = argContext.getDictionary();
        CMSMetadataRelationship type =
        		dict.findMetadataRelationshipTypeBySID( typeSID );
        if( type == null ||
        		!type.isWorkspaceRSIDNull() ) { // Does the Metadata Relationship have a WS-Rsid
        		bReturn = false;
        }

        return bReturn;
    }

	/**
	 * Produces one MetadataType per entry in the relationship's table list, in list order, so an
	 * empty table list yields an empty ArrayList.
	 */
	public ArrayList getMetadataTypeDescriptions()
    throws GeneralException {

		ListProperty lstProperty = 
			myCMSMetadataRelType.getTableList();

		ArrayList returnList = new ArrayList( lstProperty.size() );

		for( int i=0; i<lstProperty.size(); i++ ) {
			CMSMetadataRelationshipCol mdaCol = 
				(CMSMetadataRelationshipCol)
					lstProperty.elementAt(i);

			long tableRSid = 
				mdaCol.getMetadataTableRSID();

			// MetadataType.getTypeDescription throws NoSuchTypeException when the RSID is not a
			// library metadata table, so one bad column aborts the whole list rather than skipping
			// that entry.
			MetadataType mdaType = 
				MetadataType.getTypeDescription( 
						getLibraryContext(),
						new Long(tableRSid) );

			
			returnList.add( mdaType );
		}

		return returnList;
	}
}
