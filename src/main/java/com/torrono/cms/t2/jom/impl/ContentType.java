/*
 * Wraps one content-type record from the library dictionary as a type description. Instances come
 * from the static lookups (by SID, by case-insensitive full name, or all types) or from the
 * package-visible constructor. Each instance pairs the library context with one CMSContentType
 * record. Names and SIDs are read straight from that record. Property descriptions come from the
 * inherited per-table lookup, keyed by the record's table SID. Relationship types are found by
 * scanning every dictionary relationship type and keeping those where either end is a content
 * table that resolves back to this record's SID.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.CMSContentType;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.util.Enumeration;

public class ContentType extends DerivedTypeDescriptionImpl
{
	/**
	 * Backing dictionary record that every accessor reads from; it is assigned in the constructor
	 * and not reassigned in this class.
	 */
	CMSContentType myCMSContentType;

	/***********************************************************************

	CONSTRUCTOR

	***********************************************************************/

    ContentType(LibraryContext argContext, CMSContentType argRecord)
        {
        super(argContext);
        myCMSContentType = argRecord;
        }

	/***********************************************************************

	PUBLIC METHODS

	***********************************************************************/

    public Long getSID()
        {
        return new Long(myCMSContentType.getSID());
        }

    public Long getTableSID()
        {
        // This is the SID of the table holding the content, which differs from the type's own SID
        // in getSID; getAllPropertyDescriptions uses this same value.
        return new Long(myCMSContentType.getTableRSID());
        }

    public String getName()
        {
        // The full name is the form the name-based getTypeDescription compares against;
        // getShortName returns only the unqualified part.
        return myCMSContentType.getName().getFullName();
        }

    public String getShortName()
        {
        return myCMSContentType.getName().getName();
        }

    public PropertyDescription[] getAllPropertyDescriptions()
        {
        return getAllPropertyDescriptionsForTable(new Long(myCMSContentType.getTableRSID()));
        }

    public RelationshipTypeDescriptionResults getRelationshipTypes()
        {
        // Walks all relationship types in the dictionary and wraps each one that touches this
        // content type into a new result set on every call.
        LibraryContext context           = getLibraryContext();
        RelationshipTypeDescriptionResultsImpl
                   result            = new RelationshipTypeDescriptionResultsImpl(context);

        Enumeration e        = context.getDictionary().getRelationshipTypeElements();
        while (e.hasMoreElements())
            {
    		boolean keepRelationship = false;

            CMSRelationshipType element = (CMSRelationshipType) e.nextElement();

            // table type 2 denotes a content table
            if ( element.getChildTableType() == 2 )
                keepRelationship = isRelationshipForThisContentType(element.getChildTableRSID());
            // The parent end is tested only when the child end did not match, which saves a second
            // dictionary lookup. For example, if the child is another content table and the parent
            // is this one, the child test fails, the parent test passes, and the type is kept
            // once.
            if ( !keepRelationship && element.getParentTableType() == 2 )
            	keepRelationship = isRelationshipForThisContentType(element.getParentTableRSID());

            if ( keepRelationship == true )
            	{
	            RelationshipTypeDescriptionImpl type = new RelationshipTypeDescriptionImpl(context, element);
	            result.add(type);
            	}
            }
        return result;
        }

	/***********************************************************************

	PRIVATE METHODS

	***********************************************************************/

	private boolean isRelationshipForThisContentType(long tableSID)
		{
		// Resolves the table by SID and then maps it to its content-type record. Matching is by
		// SID rather than object identity, and the method answers false when no content type comes
		// back.
		DictionaryTable table = getLibraryContext().getDictionary().findTableBySID(new Long(tableSID));
		CMSContentType conType = getLibraryContext().getDictionary().findContentTable(table);

		if ( conType != null )
			{
			if ( conType.getSID() == myCMSContentType.getSID() )
				return true;
			else
				return false;
			}
		else
			return false;
		}

	/***********************************************************************

	PACKAGE METHODS

	***********************************************************************/
    
    Long getPrimaryKeyPropertySID()
    {
    	// The primary-key property is identified by the record's unique-field RSID.
    	return new Long(myCMSContentType.getUniqueFieldRSID());
    }

	/***********************************************************************

	STATIC METHODS

	***********************************************************************/

    /**
     * Get a type description based on its SID.<br>
     * @param  argContext         library context
     * @param  typeSID            SID of the content type
     * @return type description found
     */
    static ContentType getTypeDescription(LibraryContext argContext, Long typeSID) throws GeneralException
        {
        CMSDictionary dict = argContext.getDictionary();
        // An unknown SID is reported as NoSuchTypeException rather than by returning null.
        CMSContentType type = dict.findContentTableBySID(typeSID);
        if (type == null)
            {
            throw new NoSuchTypeException("Type not found.");
            }
        else
            {
            return new ContentType(argContext, type);
            }
        }

    /**
     * Get a type description based on the case insensitive name
     * of the content type.
     *
     * @param  argContext         library context
     * @param  argTypeName        case insensitive, fully qualified
     *                            name of the type
     * @return type description found
     */
    static ContentType getTypeDescription(LibraryContext argContext, String argTypeName) throws GeneralException
        {
        CMSContentType foundTable = null;

        // This check makes a null name fail with NullPointerException; without it,
        // equalsIgnoreCase(null) would return false and the call would end in NoSuchTypeException
        // instead.
        if (null == argTypeName)
            throw new NullPointerException("argTypeName is null");

        CMSDictionary dict = argContext.getDictionary();
        Enumeration e    = dict.getContentTableElements();
        while (e.hasMoreElements())
            {
            CMSContentType table          = (CMSContentType) e.nextElement();
            String          tableName     = table.getName().getFullName();

            // This is a linear scan where the first case-insensitive match wins. If two types
            // differ only in case, the one enumerated first is returned.
            if (tableName.equalsIgnoreCase(argTypeName))
                {
                foundTable = table;
                break;
                }
            }

        if (foundTable == null)
            throw new NoSuchTypeException("Content type " + argTypeName + " does not exist");

        ContentType result = new ContentType(argContext, foundTable);
        return result;
        }

    /**
     * Get all content types in the current library.
     * @param  argContext         library context
     * @return result with all types found
     */
    static TypeDescriptionResults getAllTypes(LibraryContext argContext)
    {
        CMSDictionary dict = argContext.getDictionary();
        Enumeration e    = dict.getContentTableElements();
        TypeDescriptionResultsImpl result = new TypeDescriptionResultsImpl(argContext);
        // Creates a fresh wrapper per dictionary entry in enumeration order; an empty dictionary
        // yields an empty result rather than an exception.
        for (int i = 0; e.hasMoreElements(); i++)
            {
            CMSContentType element = (CMSContentType) e.nextElement();
            ContentType type    = new ContentType(argContext, element);
            result.add(type);
            }
        return result;
    }
    
    protected Property findValueOnType(Long propertySID)
    {
        // Looks the property value up on the backing record by property SID.
        Property pReturn = myCMSContentType.find(propertySID);
        return pReturn;        
    }
    protected Long getSchemaTableSID()
    {
        // Returns the fixed schema key for the content-type table, the same for every instance,
        // unlike the record-specific SIDs above.
        Long iReturn = SchemaDefines202.CMS_CONTENT_TYPE_KEY;
        return iReturn;        
    }

    Long getWorkspacePropertySID()
    {
        // The workspace property is identified by the record's workspace-field RSID.
        Long result = new Long(myCMSContentType.getWorkspaceFieldRSID());
        return result;
    }

}
