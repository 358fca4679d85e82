/*
 * Wraps BASE::NOTIFICATION_EVENT_TYPE metadata that describes one kind of notification event: its
 * name, description, enabled flag, timestamps and custom marker. create builds new metadata that
 * is enabled by default. setName rejects empty names and checks uniqueness through the library's
 * lookup by name.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Date;

public class NotificationEventTypeImpl extends MetadataImpl implements NotificationEventType
{
	/**
	 * Used by isExist to look up other types by name.
	 */
	private Library myLibrary;
	public final static String OBJECT_TYPE = "BASE::NOTIFICATION_EVENT_TYPE";
	public static final String EVENT_NAME = "BASE::EVENT_NAME";
	private static final String DESCRIPTION = "BASE::DESCRIPTION";
	private static final String META_ISENABLED = "BASE::IS_ENABLED";
	private static final String CREATED_TIME = "BASE::CREATED_TIME";
	private static final String MODIFIED_TIME = "BASE::MODIFIED_TIME";
    private static final String IS_CUSTOM_EVENT = "BASE::IS_CUSTOM";
    
	public static NotificationEventType create(Context context) throws WorkteamException
	{
		com.torrono.cms.t2.jom.ifc.Library jomLibrary = context.getJOMLibrary();
		TypeDescription metadataType = jomLibrary.getMetadataTypeDescription(OBJECT_TYPE);
		Metadata jomMetadata = jomLibrary.createMetadata(metadataType.getSID());
		// The type is enabled before it is wrapped, so events of a new type pass the check in
		// NotificationEventItem.persist.
		jomMetadata.setPropertyValue(META_ISENABLED, new Boolean(true));
		
		return new NotificationEventTypeImpl(context.getItLibrary(), jomMetadata);
	}
	
	public NotificationEventTypeImpl(Library library, Metadata metadata) throws WorkteamException 
	{
		super(library, metadata);
		myLibrary = library;
	}
	
	public void setDesccription(String description) throws WorkteamException
	{
		setPropertyValue(DESCRIPTION, description);
	}
	
	public void setName( String name ) throws WorkteamException
	{
		// Null and empty names are rejected before any lookup.
		if ( name == null || name.length() == 0 )
			throw new WorkteamException("Please specify the event name" );
		
		// the name must be unique
		if ( !name.equals( getName() ) && isExist( name ) )
			throw new WorkteamException("This NotificationEvent type is not unique" );
		
		setPropertyValue(EVENT_NAME, name);		
	}
	
	private boolean isExist(String name) throws WorkteamException
	{
		// A name exists exactly when the library's lookup returns a non-null type.
		NotificationEventType type = myLibrary.getNotificationEventType( name );
		if (type != null)
			return true;
		else
			return false;
	}
	
	public String getName() throws WorkteamException
	{
		return (String) getPropertyValue(EVENT_NAME);
	}
	
	public String getDescription() throws WorkteamException
	{
		return (String) getPropertyValue(DESCRIPTION);
	}
	
	public Date getCreateDate() throws WorkteamException
	{
		return (Date)getPropertyValue(CREATED_TIME);
	}
	
	public Date getModifiedDate() throws WorkteamException
	{
		return (Date)getPropertyValue(MODIFIED_TIME);		
	}
    
    /**
     * Reads the BASE::IS_CUSTOM metadata key; events store their own flag under
     * BASE::IS_CUSTOM_EVENT.
     */
    public Boolean isCustomEvent() throws WorkteamException
    {
        return (Boolean)getPropertyValue(IS_CUSTOM_EVENT);  
    }
}
