/*
 * Wraps a JOM metadata record of type BASE::LEGAL_HOLD as a legal hold, with typed getters and
 * setters for its name, description and instructions. New holds come from the static create
 * factory, which builds the JOM record and marks it enabled before wrapping it. Each accessor
 * reads or writes one BASE:: property through the inherited property methods, and the getters cast
 * the result to String.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.LegalHold;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

public class LegalHoldImpl extends MetadataImpl implements LegalHold
{
	/** the object type **/
	public static final String OBJECT_TYPE = "BASE::LEGAL_HOLD";

	/** the name **/
	public static final String NAME = "BASE::NAME";
	/** the description **/
	public static final String DESCRIPTION = "BASE::DESCRIPTION";
	/** the instructions **/
	public static final String INSTRUCTIONS = "BASE::INSTRUCTIONS";
	
	public static LegalHold create(Context context) throws WorkteamException
	{
		Library jomLibrary = context.getJOMLibrary();
		TypeDescription metadataType = jomLibrary.getMetadataTypeDescription(OBJECT_TYPE);
		
		// The type is looked up by name first because createMetadata takes the type's SID, not its
		// name.
		Metadata jomMetadata = jomLibrary.createMetadata(metadataType.getSID());
		
		// this will be enabled by default.
		jomMetadata.setPropertyValue("BASE::IS_ENABLED", new Boolean(true));

		// The wrapper is bound to the workteam-level library from the context, not the JOM library
		// used above.
		return new LegalHoldImpl(context.getItLibrary(), jomMetadata);
	}
	
	protected LegalHoldImpl(com.torrono.cms.api.workteam.Library library, Metadata metadata) throws WorkteamException
	{
		super(library, metadata);
	}
	
	public void setName(String name) throws WorkteamException
	{
		setPropertyValue(NAME, name);	
	}
	
	public String getName() throws WorkteamException
	{
		return (String)getPropertyValue(NAME);        
	}
	
	public void setDescription(String description) throws WorkteamException
    {
    	setPropertyValue(DESCRIPTION, description);
    }
    
    public String getDescription() throws WorkteamException
    {
    	return (String)getPropertyValue(DESCRIPTION);
    }
    
    public void setInstructions(String instructions) throws WorkteamException
    {
    	setPropertyValue(INSTRUCTIONS, instructions);
    }
    
    public String getInstructions() throws WorkteamException
    {
    	return (String)getPropertyValue(INSTRUCTIONS);
    }
}
