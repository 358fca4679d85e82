package com.torrono.cms.fc.config;

import java.io.Serializable;

/**
 * This class encapsulates the configuration for the Upload Cache service
 *
 */

public class UploadCacheConfig extends ServiceConfig implements Serializable
{
	/**
	 * Keeps this version consistent with previous versions
	 */
	static final long serialVersionUID = 310336035342792769L;
	
	/**
	 * Get the name used to identify this service
	 *  
	 *  @return The name of the program
	 */

	final public String getProgramName()
	{
		// This name goes to the program manager for start, stop, status and thread dump requests
		// for this service.
		return "uploadcache";
	}

}
