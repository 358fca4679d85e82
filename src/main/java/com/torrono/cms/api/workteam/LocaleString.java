package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Date;
import java.util.Locale;

/**
 * LocaleString is a metadata holding a localized message.
 */
public interface LocaleString extends Metadata {
	
	/**
	 * Gets the creation date.
	 *
	 * @return the creation date.
	 */
	public Date getCreateDate() throws WorkteamException;
	
	/**
	 * Sets the locale.
	 *
	 * @param locale locale that we want to set.
	 */
	public void setLocale( Locale locale ) throws WorkteamException;
	
	/**
	 * Gets the locale.
	 *
	 * @return the locale object.
	 */
	public Locale getLocale() throws WorkteamException;
	
	/**
	 * Sets the displayable message.
	 *
	 * @param message The message
	 */
	public void setMessage( String message ) throws WorkteamException;
	
	/**
	 * Gets the displayable message.
	 *
	 * @return the message
	 */
	public String getMessage() throws WorkteamException;
	
	/**
	 * Gets the number of parameters indicated by the tag.
	 *
	 * @return number of parameters
	 */
	public Integer getParameterCount() throws WorkteamException;
	
	/**
	 * Sets the number of parameters indicated by the tag.
	 *
	 * @param parameterCount the number of parameters
	 */
	public void setParameterCount( Integer parameterCount ) throws WorkteamException;
	
	/**
	 * Gets the modified date.
	 *
	 * @return the modified date
	 */
	public Date getModifiedDate() throws WorkteamException;
	
	/**
	 * Gets the provider.
	 *
	 * @return the name of the provider.
	 */
	public String getProvider() throws WorkteamException;
	
	/**
	 * Sets the provider.
	 *
	 * @param name the name of the provider.
	 */
	public void setProvider( String name ) throws WorkteamException;
	
	/**
	 * Gets the subsystem.
	 *
	 * @return the name of the subsystem.
	 */
	public String getSubsystem() throws WorkteamException;
	
	/**
	 * Sets the subsystem.
	 *
	 * @param subsystem the name of the subsystem.
	 */
	public void setSubsystem( String subsystem ) throws WorkteamException;
	
	/**
	 * Gets the tag for this localeString
	 *
	 * @return tag for this localeString
	 */
	public String getTag() throws WorkteamException;
	
	/**
	 * Sets the tag for this localeString
	 *
	 * @param tag the tag
	 */
	public void setTag( String tag ) throws WorkteamException;
}
