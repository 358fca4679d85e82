package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.notification.DeliveryMode;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Date;

/**
 * Metadata describing a notification delivery mode.
 */
public class DeliveryModeImpl extends MetadataImpl implements DeliveryMode {
	 
	private Library myLibrary;

    /**
     * Object type of a delivery mode.
     */
    public static final String OBJECT_TYPE = "BASE::DELIVERY_MODE";

    /**
     * Contains delivery mode SID.
     */
    public static final String DELIVERY_MODE_SID = "BASE::SID";
    
    /**
     * Property key under which the delivery mode name is stored and read.
     */
    public static final String DELIVERY_MODE_NAME = "BASE::DELIVERY_NAME";
    
    /**
     * Description of the Object. Can be accessed using 
     * the {@link #getDescription} and {@link #setDesccription} methods.
     */
    private static final String DESCRIPTION = "BASE::DESCRIPTION";

    /**
     * Boolean to indicate if the delivery mode is enabled.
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
     * Creates a DeleiveryMode metadata.
     * 
     * @param context Back reference to context created by Factory or 
     * the context that owns this instance of this DeleiveryMode
     *
     * @return the created DeleiveryMode
     *
     * @throws WorkteamException
     */
    public static DeliveryMode create(Context context) throws WorkteamException {  
    	
        // We need to be able to create the T2 classes to do this
        com.torrono.cms.t2.jom.ifc.Library jomLibrary = context.getJOMLibrary();

        // Get the type description information and create the metadata, enabled by default
        TypeDescription td = jomLibrary.getMetadataTypeDescription(OBJECT_TYPE);
        // The new metadata is created from the type description looked up by OBJECT_TYPE.
        Metadata md = jomLibrary.createMetadata(td.getSID());
        // Every new delivery mode starts enabled; the flag is set before the object is wrapped.
        md.setPropertyValue(META_ISENABLED, new Boolean(true));
        // The wrapper receives the context's workteam library, which later serves the name lookups
        // in setName.
        return (new DeliveryModeImpl(context.getItLibrary(), md));
    }

    /**
     * Constructor
     * @param library handle to the objects master Library 
     * @param metadata the Metadata.
     * @throws WorkteamException
     */
    public DeliveryModeImpl(com.torrono.cms.api.workteam.Library library, 
            Metadata metadata) throws WorkteamException{
        super(library, metadata);
        // Kept so that isExist can query the library for other modes with the same name.
        myLibrary = library;
    }

    /**
     * This method is used to set the description for of
     * a Delivery Mode.
     *
     * @param description sets description for delivery mode.
     * @throws WorkteamException
     */
    public void setDesccription(String description) throws WorkteamException {
        setPropertyValue(DESCRIPTION, description);
    }

    /**
     * This method is used to setName for DeliveryMode.
     * Throws a WorkteamException if no name or
     * if its duplicate name is found.
     *
     * @param name sets name for delivery mode.
     * @throws WorkteamException
     */
    public void setName(String name) throws WorkteamException {
        // A null or empty name is rejected before the uniqueness lookup runs.
        if ((null == name) || (name.length() == 0))
            throw new WorkteamException("Please specify the delivery mode name");

        // Any mode the library returns for this name counts as a duplicate. Setting the name this
        // object already holds skips the lookup, so the object never matches itself.
        if (!name.equals(getName()) && isExist(name))
            throw new WorkteamException("This delivery mode is not unique");

        // Reached only after both checks pass; a rejected name leaves the stored name unchanged.
        setPropertyValue(DELIVERY_MODE_NAME, name);

    }

    /**
     * This method is used to check the uniqueness of a
     * delivery mode name.
     *
     * @param name name of the delivery mode.
     * @return boolean true if the name exists else false.
     * @throws WorkteamException
     */
    private boolean isExist(String name) throws WorkteamException {
    	// Existence is judged only by whether the library returns a non-null mode for the exact
    	// name.
    	DeliveryMode dm = myLibrary.getDeliveryMode(name);
        if (dm != null)
            return true;
        return false;
    }

    /**
     * This method is used to get name for DeliveryMode.
     *
     * @return String name of the DeliveryMode.
     * @throws WorkteamException
     */
    public String getName() throws WorkteamException {
        return (String)getPropertyValue(DELIVERY_MODE_NAME);
    }

    /**
     * This method is used to get the description of the
     * DeliveryMode.
     *
     * @return description of the DeliveryMode
     * @throws WorkteamException
     */
    public String getDescription() throws WorkteamException {
        return (String)getPropertyValue(DESCRIPTION);
    }

    /**
     * This method is used to get the creation date of a
     * Delivery Mode object.
     *
     * @return Date the Delivery mode Create Date
     * @throws WorkteamException
     */
    public Date getCreateDate() throws WorkteamException {
        // The created and modified times are only read here; this class has no setters for them.
        return (Date)getPropertyValue(CREATED_TIME);
    }

    /**
     * This method is used to get the Modified date of
     * delivery mode.
     *
     * @return Date
     * @throws WorkteamException
     */
    public Date getModifiedDate() throws WorkteamException {
        return (Date)getPropertyValue(MODIFIED_TIME);
    }    
}
