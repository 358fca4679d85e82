package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

/**
 * ConfigurationEntryType is a type description of SYSCONFIGENTRY, except that
 * instances of it can't actually be persisted.
 *
 *
 */
class ConfigurationEntryType extends TypeDescriptionImpl
implements TypeDescription
{
    // begin package-scope constructors

    /**
     * Construct a ConfigurationEntry type description.
     *
     * @param argContext - The library context.
     *
     */
    ConfigurationEntryType(LibraryContext argContext)
    {
        super(argContext);
    }

    /**
     * Copy constructor
     * @param source The ConfigurationEntryType object to copy.
     */
    ConfigurationEntryType(ConfigurationEntryType source) 
    {
    	// Only the context is copied, because the SID and both names are class constants.
    	super(source.getLibraryContext());
    }

    // begin TypeDescription methods

    /**
     * Get the SID associated with this type
     * 
     * @return SID the SID for this type description
     */
    public Long getSID()
    {
        // Always the fixed SYSCONFIGENTRY table SID, whatever the context.
        return TABLE_SID;
    }

    /**
     * Get the type name associated with this type
     * like BASE::SYSCONFIGENTRY
     * @return String The type name
     */
    public String getName()
    {
        return TYPE_NAME;
    }

    /**
     * Get the short type name associated with this type 
     * like SYSCONFIGENTRY
     * @return String The type short name
     */
    public String getShortName()
    {
        return SHORT_TYPE_NAME;
    }


    /**
     * Return an array of all PropertyDescription associated with this type
     *
     * @return array  of PropertyDescription objects for this type
     */
    public PropertyDescription[] getAllPropertyDescriptions()
    {
        // Property descriptions are looked up by the same fixed table SID.
        return this.getAllPropertyDescriptionsForTable(TABLE_SID);
    }

    /**
     * Get the primary key property for this type. 
     * 
     * @return Long the SID of the primary key property for this type
     *
     */
    Long getPrimaryKeyPropertySID()
    {
        return SchemaDefines202.SYS_CONFIG$SID_KEY;
    }
 
    // begin static methods

    /** Get a ConfigurationEntryType
     *
     * @param argContext - the context to get the type on.
     *
     * @param argTypeName - the name of the type, e.g. BASE::SYSCONFIGENTRY.
     *
     * @return configurationEntryType description object.
     *
     * @exception GeneralException If an error occurs getting the type.
     */
    static ConfigurationEntryType getTypeDescription(
                                         LibraryContext argContext,
                                  String         argTypeName
                                 ) throws GeneralException
    {
        // Case-insensitive, so "base::sysconfigentry" matches. A null name fails the comparison
        // and is reported as NoSuchTypeException, not NullPointerException.
        if (!TYPE_NAME.equalsIgnoreCase(argTypeName))
        {
            throw new NoSuchTypeException
                (
                 "ConfigurationEntry type " + argTypeName + " not found."
                );
        }

        return new ConfigurationEntryType(argContext);

    } //end getTypeDescription()


    /**
     * Get a ConfigurationEntryType 
     *
     * @param argContext The context associated with a particular library 
     *
     * @param argTypeSID the SID of the ConfigurationEntryType.
     *
     * @return configurationEntryType description object.
     *
     * @exception GeneralException If an error occurs getting the type.
     */
    static ConfigurationEntryType getTypeDescription(
                                                   LibraryContext argContext,
                                                   Long           argTypeSID
                                                   ) throws GeneralException
    {
        // Called on the constant, so a null argTypeSID gives NoSuchTypeException rather than a
        // NullPointerException.
        if (!TABLE_SID.equals(argTypeSID))
        {
            throw new NoSuchTypeException
                (
                    "ConfigurationEntry type " + argTypeSID + " not found."
                    );
        } //end if not desired

        return new ConfigurationEntryType(argContext);

    } //end getTypeDescription()


    /**
     * Get all ConfigurationEntryTypes available in a context.
     *
     * @param argContext - The context to get the types on.
     *
     * @return configurationEntryType description objects.
     */
    static TypeDescriptionResults getAllTypes(LibraryContext argContext)
    {
        // Always exactly one entry, since this is the only configuration entry type.
        TypeDescriptionResultsImpl result = new TypeDescriptionResultsImpl(argContext);

        ConfigurationEntryType type = new ConfigurationEntryType(argContext);

        result.add(type);

        return result;

    }//end getAllTypes()

    // begin private finals

    //the sid of the SYSCONFIGENTRY type.

    private static final Long TABLE_SID = SchemaDefines202.SYS_CONFIG_KEY;

    //the full name of the system type

    private static final String TYPE_NAME = "BASE::SYSCONFIGENTRY";

    //the short name of the system type.

    private static final String SHORT_TYPE_NAME = "SYSCONFIGENTRY";

} //end class
