/*
 * Reports a WOM object missing from the data source and can record the identifier that was looked
 * up. Each constructor except the no-argument one takes objectId last, passes the other arguments
 * to WorkteamException and then stores the identifier.
 */
package com.torrono.cms.exceptions.workteam;

/**
 *  Error indicating that a WOM object could not be
 *  found in the data source.
 *  
 */
public class ObjectNotFoundException extends WorkteamException {
	
    /**
     * Stays null after the no-argument constructor; otherwise it holds whatever the caller passed,
     * which may itself be null.
     */
    private String objectId;
    
	/**
	 * Passes this class's description, and no identifier is recorded.
	 */
	public ObjectNotFoundException() {
		super( getDescription() );
	}
	
	
	public ObjectNotFoundException(String message, String objectId) {
		super(message);
		this.objectId = objectId;
	}


	public ObjectNotFoundException(int codeId, String objectId) {
		super( codeId );
		this.objectId = objectId;
	}

	public ObjectNotFoundException(Throwable cause, String objectId) {
		super( cause );
		this.objectId = objectId;		
	}

	public ObjectNotFoundException(String message, Throwable cause, String objectId) {
		super( message, cause );
		this.objectId = objectId;
	}

	public ObjectNotFoundException(int codeId, String message, Throwable cause, String objectId) {
		super( codeId, message, cause );
		this.objectId = objectId;
	}

	public ObjectNotFoundException(String message, int codeId, Throwable cause, String objectId) {
		super( message, codeId, cause );		
		this.objectId = objectId;
	}

	public ObjectNotFoundException(String message, int codeId, String objectId) {
		super( message, codeId );
		this.objectId = objectId;
	}

	public ObjectNotFoundException(int codeId, String message, String objectId) {
		super( codeId, message );
		this.objectId = objectId;
	}
    
	
    public static String getDescription() {
        return "WOM Object not found";
    }

    
    /**
     * Returns the object ID if it was passed to the constructor.
     * 
     * @return the object ID
     */
    public String getObjectId() {
        // Callers must allow for null here, since supplying an identifier is optional.
        return objectId;
    }
    
} // class
