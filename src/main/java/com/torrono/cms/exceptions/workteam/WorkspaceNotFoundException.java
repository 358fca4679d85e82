/*
 * Signals a missing workspace as a kind of ObjectNotFoundException, so callers catching the parent
 * type also catch it. Every constructor delegates to the parent constructor with the same
 * parameter shape, apart from the (int, String, String) form.
 */
package com.torrono.cms.exceptions.workteam;

public class WorkspaceNotFoundException extends ObjectNotFoundException {

    /**
     * Reaches ObjectNotFoundException's no-argument constructor, which uses that class's
     * getDescription and leaves objectId null.
     */
    public WorkspaceNotFoundException() {
        super();
    }
    
    
    public WorkspaceNotFoundException(String message, String objectId) {
		super(message, objectId);
	}


    public WorkspaceNotFoundException(int codeId, String objectId) {
		super(codeId, objectId);
	}


    public WorkspaceNotFoundException(Throwable cause, String objectId) {
		super(cause, objectId);
	}


    public WorkspaceNotFoundException(String message, Throwable cause, String objectId) {
		super(message, cause, objectId);
	}


    public WorkspaceNotFoundException(int codeId, String message, Throwable cause, String objectId) {
		super(codeId, message, cause, objectId);
	}


    public WorkspaceNotFoundException(String message, int codeId, Throwable cause, String objectId) {
		super(message, codeId, cause, objectId);
	}


    public WorkspaceNotFoundException(String message, int codeId, String objectId) {
		super(message, codeId, objectId);
	}


    /**
     * Reorders its arguments and chains to the (String, int, String) constructor, so it reaches
     * the superclass through super(message, codeId).
     */
    public WorkspaceNotFoundException(int codeId, String message, String objectId) {
        this( message, codeId, objectId);
	}
    
    
    public static String getDescription() {
        return "Workspace not found";
    }
    
	
} // class
