package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.RetentionRule;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

/**
 * <p>
 * Provides an implementation of a retention rule
 * </p>
 */
public class RetentionRuleImpl extends MetadataImpl implements RetentionRule
{
	/**
	 * Create an instance with default property values
	 * 
	 * @param context
	 * @return
	 * @throws WorkteamException
	 */
	public static RetentionRule create(Context context) throws WorkteamException
	{
		Library jomLibrary = context.getJOMLibrary();
		TypeDescription metadataType = jomLibrary
				.getMetadataTypeDescription(OBJECT_TYPE);
		// Create the metadata.
		Metadata jomMetadata = jomLibrary
				.createMetadata(metadataType.getSID());

		// defaults
		jomMetadata.setPropertyValue("BASE::IS_ENABLED", new Boolean(true));

		// Now create this wrapper around the metadata
		RetentionRuleImpl rule = new RetentionRuleImpl(context.getItLibrary(),
				jomMetadata);

		// Only BASE::IS_ENABLED is set on a new rule. Name, duration and the other properties stay
		// unset until their setters are called.
		return rule;
	}

	/**
	 * Wrapper around a metadata instance
	 * 
	 * @param library
	 * @param metadata
	 * @throws WorkteamException
	 */
	protected RetentionRuleImpl(com.torrono.cms.api.workteam.Library library,
			Metadata metadata)
			throws WorkteamException
	{
		// The constructor is protected, so code outside this package and its subclasses gets
		// instances from create.
		super(library, metadata);
	}

	/**
	 * The getters below cast the raw property value, so the stored types must match. DURATION
	 * holds an Integer, DURATION_UNIT a Character, IS_CUSTOM a Boolean, and the rest Strings.
	 */
	public static final String OBJECT_TYPE = "BASE::RETENTION_RULE";

	public static final String NAME = "BASE::NAME";

	public static final String DESCRIPTION = "BASE::DESCRIPTION";

	public static final String INSTRUCTIONS = "BASE::INSTRUCTIONS";

	public static final String IS_CUSTOM = "BASE::IS_CUSTOM";

	public static final String DURATION = "BASE::DURATION";

	public static final String DURATION_UNIT = "BASE::DURATION_UNIT";

	public static final String COMPUTE_FROM_FIELD = "BASE::COMPUTE_FROM_FIELD";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#setName(java.lang.String)
	 */
	public void setName(String name) throws WorkteamException
	{
		// The setters pass their values straight through, with no null or range check in this
		// class.
		setPropertyValue(NAME, name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#getName()
	 */
	public String getName() throws WorkteamException
	{
		return (String) getPropertyValue(NAME);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#setDescription(java.lang.String)
	 */
	public void setDescription(String description) throws WorkteamException
	{
		setPropertyValue(DESCRIPTION, description);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#getDescription()
	 */
	public String getDescription() throws WorkteamException
	{
		return (String) getPropertyValue(DESCRIPTION);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#setInstructions(java.lang.String)
	 */
	public void setInstructions(String instructions) throws WorkteamException
	{
		setPropertyValue(INSTRUCTIONS, instructions);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#getInstructions()
	 */
	public String getInstructions() throws WorkteamException
	{
		return (String) getPropertyValue(INSTRUCTIONS);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#setIsCustom(java.lang.Boolean)
	 */
	public void setIsCustom(Boolean isCustom) throws WorkteamException
	{
		setPropertyValue(IS_CUSTOM, isCustom);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#getIsCustom()
	 */
	public Boolean getIsCustom() throws WorkteamException
	{
		return (Boolean) getPropertyValue(IS_CUSTOM);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#setDuration(java.lang.Integer)
	 */
	public void setDuration(Integer duration) throws WorkteamException
	{
		setPropertyValue(DURATION, duration);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#getDuration()
	 */
	public Integer getDuration() throws WorkteamException
	{
		// Boxed types let an unset property come back as null instead of a default, so callers
		// must handle null.
		return (Integer) getPropertyValue(DURATION);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#setDurationUnit(java.lang.Character)
	 */
	public void setDurationUnit(Character durationUnit) throws WorkteamException
	{
		setPropertyValue(DURATION_UNIT, durationUnit);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.torrono.cms.api.workteam.RetentionRule#getDurationUnit()
	 */
	public Character getDurationUnit() throws WorkteamException
	{
		// The unit is a single character. This class does not restrict which characters are
		// accepted. Read from the server, it comes back as a string of that one character.
		Object unit = getPropertyValue(DURATION_UNIT);
		return unit instanceof String ? new Character(((String) unit).charAt(0)) : (Character) unit;
	}

	/**
	 * @param computeFromField
	 * @throws WorkteamException
	 */
	public void setComputeFromField(String computeFromField)
			throws WorkteamException
	{
		setPropertyValue(COMPUTE_FROM_FIELD, computeFromField);
	}

	/**
	 * @return the computeFromField
	 * @throws WorkteamException
	 */
	public String getComputeFromField() throws WorkteamException
	{
		return (String) getPropertyValue(COMPUTE_FROM_FIELD);
	}

}
