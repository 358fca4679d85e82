package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.SystemAction;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

/**
 * The com.torrono.cms.workteam.SystemAction interface provides methods for
 * working with SystemActions.
 *
 */
public class SystemActionImpl extends MetadataImpl implements SystemAction {
	
	/**
	 * Creates a new instance of SystemAction. Returns an instance of
	 * SystemAction.
	 *
	 * @param context Context in which the operation is performed
	 * @throws WorkteamException if an error occurs during this operation.
	 */
	
	public static SystemAction create(Context context) throws WorkteamException {
		// Builds new metadata of the system action type. It is enabled before it is wrapped, so
		// every action made here starts enabled.
		Library jomLibrary = context.getJOMLibrary();
        TypeDescription metadataType = jomLibrary.getMetadataTypeDescription(OBJECT_TYPE);
        Metadata jomMetadata = jomLibrary.createMetadata(metadataType.getSID());
        jomMetadata.setPropertyValue("BASE::IS_ENABLED", new Boolean(true));
        return new SystemActionImpl(context.getItLibrary(), jomMetadata);
	}
	
	/**
	 * Constructor for creating an instance of the SystemActionImpl class.
	 *
	 * @param library instance of Library
	 * @param metadata instance of JOM Metadata
	 */
	 
	public SystemActionImpl(com.torrono.cms.api.workteam.Library library, Metadata metadata)
			throws WorkteamException {
		super(library, metadata);
	}; 

	/**
	 * Returns the action name.
	 * @returns String value representing the name of the action
	 */
	public String getAction() throws WorkteamException {
		// The stored action name must be a String, or the cast throws.
		return (String)getPropertyValue(ACTION);
	};
		
	/** 
	 * Returns the description.
	 * @returns String value representing the description of the item
	 */ 
	
	public String getDescription() throws WorkteamException {
		// The description must also be a String.
		return (String)getPropertyValue(DESCRIPTION);
	};
	
	public static final String OBJECT_TYPE = "BASE::SYS_ACTION";
	
	public static final String ACTION = "BASE::ACTION";
	public static final String DESCRIPTION = "BASE::DESCRIPTION";
}
