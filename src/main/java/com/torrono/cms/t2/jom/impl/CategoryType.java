package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.CMSMetadataTable;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.util.Enumeration;

/**
 * Type description for a category (metadata table). Library metadata tables are never exposed:
 * every lookup and listing below rejects them.
 */
public class CategoryType extends MetadataTypeBase
{

    /**
     * Construct a Metadata (MDA) type description. Caution! This
     * constructor is for reading in MDAs only! An MDA obtained using this
     * constructor should be regarded as a read-only object. Don't do a
     * makePersistent() on it if you read it in using this constructor.
     * 
     *
     */
    CategoryType(LibraryContext argContext, CMSMetadataTable argRecord)
    {
        super(argContext, argRecord);
    }

    /**
     * Construct a CategoryType from another CategoryType
     * @param categoryType The CategoryType to copy.
     */
    CategoryType(CategoryType categoryType) {
    	// Reuses the source's table record and context. Only the wrapper object is new.
    	super(categoryType.getLibraryContext(), categoryType.myMDAMetaDataTable);
    }
    
    /**
     * Gets the specified MDA table type descriptor.
     * @throws GeneralException if the specified type can not be found
     */
    static CategoryType getTypeDescription(LibraryContext argContext, Long typeSID)  throws GeneralException
    {
        CMSDictionary dict = argContext.getDictionary();
        CMSMetadataTable type = dict.findMetadataTableBySID(typeSID);

        // A library metadata table is reported as not found, the same as a SID missing from the
        // dictionary.
        if (type == null || isLibraryMetadata(type))
        {
            throw new NoSuchTypeException("Type not found.");
        }

        return new CategoryType(argContext, type);
    }

    /**
     * Determines if the given SID is for a valid type.
     * Checks all types cached locally, rather than going to the server. 
     * @return boolean true=typeSID is a valid MetadataType; otherwise false
     */
    static boolean isTypeSID(LibraryContext argContext, Long typeSID)
    {
        boolean bReturn = true;
        CMSDictionary dict = argContext.getDictionary();
        // Uses the cached dictionary only. Library metadata counts as invalid, matching
        // getTypeDescription.
        CMSMetadataTable type = dict.findMetadataTableBySID(typeSID);

        if ( type == null || isLibraryMetadata(type) ) {
            bReturn = false;
        }

        return bReturn;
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
    static CategoryType getTypeDescription(
                                                      LibraryContext argContext,
                                                      String argTypeName
                                                      )
                                          throws GeneralException
    {
        CMSMetadataTable foundType = null;

        //
        //Check args;
        //

        if (argTypeName == null)
        {
            // Checked before the scan because the null name would otherwise only fail inside
            // equalsIgnoreCase comparisons that never match.
            throw new NullPointerException("argTypeName is null");
        } //end if

        //Get the dictionary.

        CMSDictionary dict = argContext.getDictionary();

        //Get all MDA attribute tables.

        Enumeration e = dict.getMetadataTableElements();

        while(e.hasMoreElements()) //while there are table descriptors
        {
            CMSMetadataTable table = (CMSMetadataTable)e.nextElement();

            //is this the one we're looking for?

            if (argTypeName.equalsIgnoreCase(table.getName().getFullName()) && !isLibraryMetadata(table))
            {
                //we found it.

                foundType = table;

                break;

            } //end if i is desired type

        } //end while there are table descriptors

        //Did we find the type?

        if (foundType == null)
        {
            //no we didn't, error out;

            throw new NoSuchTypeException( "Metadata type " +
                                           argTypeName +
                                           " does not exist"
                                           );

        } //end if no type

        //Construct and return the result

        CategoryType result = new CategoryType(argContext, foundType);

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

        //Get all MDA metadata tables.

        Enumeration e = dict.getMetadataTableElements();

        TypeDescriptionResultsImpl result = new TypeDescriptionResultsImpl(argContext);

        while(e.hasMoreElements()) //while there are table descriptors
        {
            CMSMetadataTable element = (CMSMetadataTable)e.nextElement();

            // library metadata tables are not visible as categories
            //
            if (!isLibraryMetadata(element))
            {
                // An empty dictionary, or one holding only library metadata, gives an empty,
                // non-null result.
                CategoryType type = new CategoryType(argContext, element);
                result.add(type);

            } //end if not system table
        } //end while there are table descriptors

        return result;

    } //end getAllTypes()

    // begin public methods

    /**
     * @return the SID of this MDA's workspace RS ID field
     * @exception NoSuchPropertyException If this MDA doesn't have a workspace RS ID property
     */
    public Long getWorkspaceRSIDPropertySID()
    {
        Long result = myMDAMetaDataTable.getWorkspaceFieldRSIDProperty().getLongObject();

        return result;

    } //end getWorkspaceRSIDPropertySID()

} //end class
