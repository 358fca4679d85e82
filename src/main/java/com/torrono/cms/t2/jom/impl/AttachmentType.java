/*
 * Describes the one attachment type to the library layer: its table SID, its qualified and short
 * names, its primary key property and the properties of its own table. The lookups by name or by
 * SID accept only this type and throw NoSuchTypeException for anything else. Each successful
 * lookup returns a new instance bound to the given LibraryContext. Relationship types are found by
 * scanning the dictionary's relationship elements and keeping those whose parent or child table
 * type is 4.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.util.Enumeration;

class AttachmentType extends TypeDescriptionImpl
{
	AttachmentType(LibraryContext argContext)
	{
		super(argContext);
	}
	
	public Long getSID()
	{
		return TABLE_SID;
	}
	
	public String getName()
	{
		return TYPE_NAME;
	}
	
	public String getShortName()
	{
		return SHORT_TYPE_NAME;
	}
	
	// don't include inherited properties
	public PropertyDescription[] getAllPropertyDescriptions()
	{
		return getAllPropertyDescriptionsForTable(TABLE_SID);
	}
	
	public RelationshipTypeDescriptionResults getRelationshipTypes()
	{
		LibraryContext context = getLibraryContext();
		// A fresh result set is built on every call, so callers do not share one list.
		RelationshipTypeDescriptionResultsImpl result = new RelationshipTypeDescriptionResultsImpl(context);
		
		Enumeration e = context.getDictionary().getRelationshipTypeElements();
		while (e.hasMoreElements())
		{
			CMSRelationshipType element = (CMSRelationshipType)e.nextElement();
			// keep only relationships with table type 4 on either side
			if (element.getChildTableType() != 4 && element.getParentTableType() != 4)
			{
				// An element is skipped only when neither side matches, so relationships with type
				// 4 on both sides are kept once, not twice.
				continue;
			}
			RelationshipTypeDescriptionImpl type = new RelationshipTypeDescriptionImpl(context, element);
			result.add(type);
		}

		return result;	
	}
	
	Long getPrimaryKeyPropertySID()
	{
		return SchemaDefines202.ATH_ATTACHMENT$SID_KEY;
	}
	
	static TypeDescriptionResults getAllTypes(LibraryContext argContext)
	{
		TypeDescriptionResultsImpl result = new TypeDescriptionResultsImpl(argContext);
		
		// The result always holds exactly one element, this type.
		AttachmentType type = new AttachmentType(argContext);			
		result.add(type);
		
		
		return result;
	}
	
	// finds the attachment type given a type name. 
	static AttachmentType getTypeDescription (LibraryContext argContext, String argTypeName) throws GeneralException
	{
		// The comparison ignores case, so "base::attachment" matches, while "ATTACHMENT" (the
		// short name) does not and throws.
		if (!TYPE_NAME.equalsIgnoreCase(argTypeName))
		{
			throw new NoSuchTypeException("Attachment type " + argTypeName + " not found.");
		}
		
		AttachmentType type = new AttachmentType(argContext);
		return type;
	}

	// finds the attachment type given a type SID. 
	static AttachmentType getTypeDescription (LibraryContext argContext, Long argTypeSID) throws GeneralException
	{
		// argTypeSID must not be null, because equals is called on it. The match is by Long value,
		// not identity.
		if (!argTypeSID.equals(TABLE_SID))
		{
			throw new NoSuchTypeException("Attachment type with sid " + argTypeSID + " not found.");
		}
		
		AttachmentType type = new AttachmentType(argContext);
		return type;
	}

	/**
	 * Static but never reassigned here. Every instance reports these same values.
	 */
	private static String TYPE_NAME = "BASE::ATTACHMENT";
	private static Long TABLE_SID = SchemaDefines202.ATH_ATTACHMENT_KEY;
	private static String SHORT_TYPE_NAME = "ATTACHMENT";
}
