package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.CMSRelationshipType;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipTypeDescriptionResults;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.util.Enumeration;

/**
 * Type description for versions. Only one version type exists, so both lookups accept just this
 * type's name or SID.
 */
class VersionType extends TypeDescriptionImpl
{
    VersionType(LibraryContext argContext)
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
    
    public PropertyDescription[]
            getAllPropertyDescriptions()
    { 
        return getAllPropertyDescriptionsForTable(TABLE_SID);
    }

    /**
     * Return a list of type descriptions that represent relationship types connecting this type to other types.
     * Use this function once on a type to obtain a list of all relationships carried by that type.  Then use
     * the list to obtain all of the classes that are adjacent to this one.
     *
     * @return A list of type descriptions of relationships connecting this type to others.
     */
    public RelationshipTypeDescriptionResults getRelationshipTypes ()
    {
        // A new results object is built on every call; nothing is cached between calls.
        LibraryContext context = getLibraryContext();

        RelationshipTypeDescriptionResultsImpl result
            = new RelationshipTypeDescriptionResultsImpl(context);

        // Go through all relationship types, looking for :
        //  Any relationship where:
        //   - this is the parent
        //   - this is the child

        Enumeration e = context.getDictionary().getRelationshipTypeElements();
        while (e.hasMoreElements())
        {
            CMSRelationshipType element = (CMSRelationshipType) e.nextElement();

            // Keeps each relationship whose parent or child table type matches. A relationship
            // matching on both ends is still added only once, since one test covers both.
            if (element.getChildTableType() == 5 || 
                element.getParentTableType() == 5)
            {
                RelationshipTypeDescriptionImpl type =
                    new RelationshipTypeDescriptionImpl(context, element);
                result.add(type);
            }
        }
        return result;
    }


    Long getPrimaryKeyPropertySID()
    {
        return SchemaDefines202.DOC_VERSION$SID_KEY;
    }

    /**
     * The list always holds exactly one entry, this version type.
     */
    static TypeDescriptionResults getAllTypes(LibraryContext argContext)
    {
        TypeDescriptionResultsImpl result = new TypeDescriptionResultsImpl(argContext);
        VersionType type = new VersionType(argContext);
        result.add(type);
        return result;
    }

    static VersionType getTypeDescription(LibraryContext argContext,
                                               String argTypeName)
        throws GeneralException
    {
        // The name comparison ignores case, so "base::version" matches as well.
        if (!TYPE_NAME.equalsIgnoreCase(argTypeName))
        {
            throw new NoSuchTypeException("Version type " + argTypeName + " not found.");
        }
        VersionType type = new VersionType(argContext);

        return type;
    }

    static VersionType getTypeDescription(LibraryContext argContext, Long argTypeSID)
    throws GeneralException
    {
        // SIDs are compared by value with equals, not by reference.
        if (!TABLE_SID.equals(argTypeSID))
        {
			throw new NoSuchTypeException("Version type " + argTypeSID + " not found.");
        }
        VersionType type = new VersionType(argContext);

        return type;
	}

    private static Long TABLE_SID = SchemaDefines202.DOC_VERSION_KEY;
    private static String TYPE_NAME = "BASE::VERSION";
    private static String SHORT_TYPE_NAME = "VERSION";
}
