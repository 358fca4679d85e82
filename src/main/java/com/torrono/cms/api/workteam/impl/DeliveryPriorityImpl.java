package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Date;

/**
 * Metadata describing a notification delivery priority.
 */
public class DeliveryPriorityImpl extends MetadataImpl implements DeliveryPriority {
	 
	private Library myLibrary;

    /**
     * Object type of a delivery priority.
     */
    public static final String OBJECT_TYPE = "BASE::DELIVERY_PRIORITY";
    
    public static final String DELIVERY_PRIORITY_NAME = "BASE::DELIVERY_PRIORITY_NAME";

    /**
     * Contains delivery priority SID.
     */
    public static final String DELIVERY_PRIORITY_SID = "BASE::SID";
    
    /**
     * Description of the Object. Can be accessed using 
     * the {@link #getDescription} and {@link #setDesccription} methods.
     */
    private static final String DESCRIPTION = "BASE::DESCRIPTION";

    /**
     * Boolean to indicate if the delivery priority is enabled.
     */
    private static final String META_ISENABLED = "BASE::IS_ENABLED";
    
    /**
     * Date at which this object was created.
     */
    private static final String CREATED_TIME = "BASE::CREATED_TIME";
    
    /**
     * Date at which this object was modified.
     */
    private static final String MODIFIED_TIME = "BASE::MODIFIED_TIME";
    
    /**
     * Creates a DeliveryPriority metadata. 
     * 
     * @param context Back reference to context created by Factory or 
     * the context that owns this instance of this DeliveryPriority
     * 
     * @return the created DeliveryPriority
     * 
     * @throws WorkteamException
     */
    public static DeliveryPriority create(Context context) throws WorkteamException {  
    	
        // We need to be able to create the T2 classes to do this
        com.torrono.cms.t2.jom.ifc.Library jomLibrary = context.getJOMLibrary();

        // Get the type description information and create the metadata, enabled by default
        TypeDescription td = jomLibrary.getMetadataTypeDescription(OBJECT_TYPE);
        // The new metadata is created from the type description looked up by OBJECT_TYPE.
        Metadata md = jomLibrary.createMetadata(td.getSID());
        // A new delivery priority always starts enabled; the flag is set before the metadata is
        // wrapped.
        md.setPropertyValue(META_ISENABLED, new Boolean(true));
        // The wrapper holds the context's workteam library, which setName later uses to look for
        // duplicate names.
        return (new DeliveryPriorityImpl(context.getItLibrary(), md));
    }

    /**
     * Constructor
     * @param library handle to the objects master Library 
     * @param metadata the Metadata.
     * @throws WorkteamException
     */
    public DeliveryPriorityImpl(com.torrono.cms.api.workteam.Library library, 
            Metadata metadata) throws WorkteamException{
        super(library, metadata);
        // Kept for isExist, which asks the library for a priority with the same name.
        myLibrary = library;
    }

    /**
     * This method is used to set the description for of
     * a Delivery Priority.
     *
     * @param description sets description for Delivery Priority.
     * @throws WorkteamException
     */
    public void setDesccription(String description) throws WorkteamException {
        setPropertyValue(DESCRIPTION, description);
    }

    /**
     * This method is used to setName for DeliveryPriority.
     * Throws a WorkteamException if no name or
     * if its duplicate name is found.
     *
     * @param name sets name for Delivery Priority.
     * @throws WorkteamException
     */
    public void setName(String name) throws WorkteamException {
        // A null or empty name fails before the library is queried for duplicates.
        if ((null == name) || (name.length() == 0))
            throw new WorkteamException("Please specify the delivery priority name");

        // Any priority the library returns for this name is treated as a duplicate. Setting the
        // name this object already holds skips the lookup, so the object never matches itself.
        if (!name.equals(getName()) && isExist(name))
            throw new WorkteamException("This delivery priority is not unique");

        // Written only after both checks succeed, so a rejected name never changes the stored
        // value.
        setPropertyValue(DELIVERY_PRIORITY_NAME, name);
    }

    /**
     * This method is used to check the uniqueness of a
     * delivery priority name.
     *
     * @param name name of the delivery priority.
     * @return boolean true if the name exists else false.
     * @throws WorkteamException
     */
    private boolean isExist(String name) throws WorkteamException {
        // Only a non-null result counts as existing; the comparison is whatever exact-name lookup
        // the library performs.
        DeliveryPriority dp = myLibrary.getDeliveryPriority(name);
        if (dp != null)
            return true;
        return false;
    }

    /**
     * This method is used to get name for DeliveryPriority.
     *
     * @return String name of the DeliveryPriority.
     * @throws WorkteamException
     */
    public String getName() throws WorkteamException {
        return (String)getPropertyValue(DELIVERY_PRIORITY_NAME);
    }

    /**
     * This method is used to get the description of the
     * DeliveryPriority.
     *
     * @return description of the DeliveryPriority
     * @throws WorkteamException
     */
    public String getDescription() throws WorkteamException {
        return (String)getPropertyValue(DESCRIPTION);
    }

    /**
     * This method is used to get the creation date of a
     * Delivery Priority object.
     *
     * @return Date the Delivery Priority Create Date
     * @throws WorkteamException
     */
    public Date getCreateDate() throws WorkteamException {
        // The created and modified times are read only; no setter exists for them in this class.
        return (Date)getPropertyValue(CREATED_TIME);
    }

    /**
     * This method is used to get the Modified date of
     * delivery Priority.
     *
     * @return Date
     * @throws WorkteamException
     */
    public Date getModifiedDate() throws WorkteamException {
        return (Date)getPropertyValue(MODIFIED_TIME);
    }    
}
