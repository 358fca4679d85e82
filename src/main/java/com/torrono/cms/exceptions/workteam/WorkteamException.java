/*
 * Common superclass of the workteam exceptions; each constructor passes its message, code and
 * cause combination straight to ImException.
 */
package com.torrono.cms.exceptions.workteam;

import com.torrono.cms.exceptions.ImException;

/**
 * Base class for all Workteam exceptions.
 * 
 */
public class WorkteamException extends ImException {
	
	/**
	 * The message is this class's own static getDescription text.
	 */
	public WorkteamException() {
		super( getDescription() );
	}
	
	
	public WorkteamException(String message) {
		super(message);
	}


	public WorkteamException(int codeId) {
		super(codeId);
	}


	public WorkteamException(Throwable cause) {
		super(cause);
	}


	public WorkteamException(String message, Throwable cause) {
		super(message, cause);
	}


	public WorkteamException(int codeId, String message, Throwable cause) {
		super(codeId, message, cause);
	}


	public WorkteamException(String message, int codeId, Throwable cause) {
		super(message, codeId, cause);
	}


	public WorkteamException(String message, int codeId) {
		super(message, codeId);
	}


	public WorkteamException(int codeId, String message) {
		super(codeId, message);
	}
	
	
    /**
     * Subclasses declare their own static getDescription, which hides this one instead of
     * overriding it.
     */
    public static String getDescription() {
        return "WorkteamException Object Model error";
    }
    
} // class
