package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationship;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataRelationshipCol;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.CategoryRelationshipTypeDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Type description for a metadata relationship record from the library dictionary. Only
 * relationships with a workspace RSID field are listed by getAllTypes or accepted by isTypeSID.
 */
class CategoryRelationshipType extends MetadataRelationshipTypeBase
    implements CategoryRelationshipTypeDescription
{
    /**
     * Construct a MetadataRelationshipType description.
     */
    CategoryRelationshipType(LibraryContext argContext,
                             CMSMetadataRelationship argRecord)
    {
        super(argContext, argRecord);
    }

    /**
     * Gets the specified MDA table type descriptor.
     * @throws GeneralException if the specified type can not be found
     */
    static CategoryRelationshipType getTypeDescription(LibraryContext argContext, Long typeSID)
        throws GeneralException
    {
        CMSDictionary dict = argContext.getDictionary();
        // The lookup uses the dictionary cached in the context. This overload has no
        // workspace-field filter, so it can return a relationship that getAllTypes leaves out.
        CMSMetadataRelationship type = dict.findMetadataRelationshipTypeBySID(typeSID);

        // A SID missing from the cached dictionary is reported as NoSuchTypeException, not as a
        // null result.
        if (type == null) {
            throw new NoSuchTypeException("Type not found.");
        }

        return new CategoryRelationshipType(argContext, type);
    }


    /**
     * Gets the specified MDA type descriptor.
     *
     * @param argContext - The context to get the type on.
     *
     * @param argTypeName - The name of the type.
     *
     * @exception NullPointerException - If the specified type name is null.
     *
     * @exception GeneralException - If the specified type can not be found.
     */
    static CategoryRelationshipType getTypeDescription(
                                              LibraryContext argContext,
                                              String argTypeName
                                              )
                                  throws GeneralException
    {
        CMSMetadataRelationship foundTable = null;

        //
        //Check args;
        //

        if (null == argTypeName)
        {
            throw new NullPointerException("argTypeName is null");
        } //end if

        //Get the dictionary.

        CMSDictionary dict = argContext.getDictionary();

        //Get all MDA attribute tables.

        Enumeration e = dict.getMetadataRelationshipTypeElements();

        // Linear scan over every relationship type. Names compare case-insensitively, the first
        // match wins, and there is no workspace-field filter.
        while(e.hasMoreElements()) //while there are table descriptors
        {
            CMSMetadataRelationship table = (CMSMetadataRelationship)e.nextElement();

            //get the table full name.

            String tableName = table.getName().getFullName();

            //is this the one we're looking for?

            if (tableName.equalsIgnoreCase(argTypeName))
            {
                //we found it.

                foundTable = table;

                break;

            } //end if i is desired table

        } //end while there are table descriptors

        //Did we find the table?

        if (foundTable == null)
        {
            //no we didn't, error out;

            throw new NoSuchTypeException( "MetadataRelationship type " +
                                           argTypeName +
                                           " does not exist"
                                           );

        } //end if no table

        //Construct and return the result

        CategoryRelationshipType result = new CategoryRelationshipType(argContext, foundTable);

        return result;

    } //end getTypeDescription()


    /**
     * Gets all MDA type descriptors.
     *
     * @param argContext - The context to get the type on.
     *
     */
    static TypeDescriptionResults getAllTypes(LibraryContext argContext)
    {
        //Get the dictionary.

        CMSDictionary dict = argContext.getDictionary();

        TypeDescriptionResultsImpl result = new TypeDescriptionResultsImpl(argContext);

        //Get all MDA metadata tables.

        Enumeration e = dict.getMetadataRelationshipTypeElements();

        while(e.hasMoreElements()) //while there are table descriptors
        {
            CMSMetadataRelationship element = (CMSMetadataRelationship)e.nextElement();

            // only MDAs with a workspace field are supposed to be visible through JOM
            //
            if (!element.isWorkspaceRSIDNull())
            {
                // Only relationships that pass the workspace check reach the results. An empty
                // dictionary gives an empty, non-null result.
                CategoryRelationshipType type = new CategoryRelationshipType(argContext, element);
                result.add(type);

            } //end if not system table
        } //end while there are table descriptors

        return result;

    } //end getAllTypes()

    /**
     * Determines if the given SID is for a valid type.
     * Checks all types cached locally, rather than going to the server. 
     * @return boolean true=typeSID is a valid MetadataType; otherwise false
     */
    static boolean isTypeSID(LibraryContext argContext, Long typeSID)
    {
        // Answers from the cached dictionary without a server call. A SID is valid only if it is
        // found and its relationship has a workspace RSID field.
        boolean bReturn = true;
        CMSDictionary dict = argContext.getDictionary();
        CMSMetadataRelationship type = dict.findMetadataRelationshipTypeBySID(typeSID);

        if ( type == null || 
             type.isWorkspaceRSIDNull() ) {
            bReturn = false;
        }

        return bReturn;
    }


    /**
     * @return the SID of this MDA category's workspace RS ID field
     * @exception NoSuchPropertyException If this MDA doesn't have a workspace RS ID property
     */
    Long getWorkspaceRSIDPropertySID()
    {
        Long result = myCMSMetadataRelType.getWorkspaceRSIDProperty().getLongObject();

        return result;

    } //end getWorkspaceRSIDPropertySID()

    /**
     * @return a ArrayList of <code>CategoryType</code>s for this relationship
     * @exception GeneralException in case of error.
     */
    public ArrayList getCategoryTypeDescriptions() throws GeneralException 
    {
        // we need to construct a category type desc object for each category set table in the table list

        ListProperty lstProperty  = myCMSMetadataRelType.getTableList();
        // Capacity is sized to the table list, and the result keeps the list's order.
        ArrayList    returnList = new ArrayList(lstProperty.size());

        for (int i=0; i<lstProperty.size(); i++)
        {
            CMSMetadataRelationshipCol mdaCol = (CMSMetadataRelationshipCol)lstProperty.elementAt(i);

            // Unboxed here and boxed again below, because CategoryType takes a Long SID.
            long tableRSid = mdaCol.getMetadataTableRSID();

            // Every member table must resolve as a non-library category type. If one does not,
            // NoSuchTypeException propagates and no partial list is returned.
            CategoryType catType = CategoryType.getTypeDescription(getLibraryContext(), new Long(tableRSid));

            returnList.add(catType);
        }

        return returnList;
    }


}
