/*
 * Reports roles for which no workgroups were found and carries the list of those role names. The
 * static helper turns such a list into a readable message that a caller can pass to the (String,
 * List) constructor, since no constructor builds that message itself.
 */
package com.torrono.cms.exceptions.workteam;

import java.util.Iterator;
import java.util.List;

/**
 * Thrown when no workgroups are available for one or more roles.
 *
 */
public class WorkgroupsNotAvailableException extends WorkteamException {

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show through getWorkgroupsNotAvailable.
     */
    public WorkgroupsNotAvailableException(Exception e, List workgroupsNotAvailable) {
		super(e);
		this.workgroupsNotAvailable = workgroupsNotAvailable;
	}


	/**
	 * Calls the implicit super(), so the message is WorkteamException's generic description.
	 */
	public WorkgroupsNotAvailableException(List workgroupsNotAvailable) {
        this.workgroupsNotAvailable = workgroupsNotAvailable;
    }
    
	public WorkgroupsNotAvailableException(String msg, List workgroupsNotAvailable) {
		super(msg);
		this.workgroupsNotAvailable = workgroupsNotAvailable;    
	}
		


    public List getWorkgroupsNotAvailable() {
        return workgroupsNotAvailable;
    }
    
    
    /**
     * Example: ["Editor", "Reviewer"] gives the prefix followed by "Editor, Reviewer"; a null or
     * empty list gives the prefix alone.
     */
    public static String makeMissingWorkgroupsErrorMessage(List workgroupsNotAvailable) {
        
        // need to make up a message which spells out what failed
        
        String results = ERROR_MESSAGE_RESULTS_START;
        
        if( workgroupsNotAvailable != null ) {
            for( Iterator iter = workgroupsNotAvailable.iterator(); iter.hasNext(); ) {
                
                // Every element must be a String, or this cast throws ClassCastException.
                String missingWorkgroupName = (String) iter.next();
                
                results = results + missingWorkgroupName;
                
                // Appends a separator only between names, never after the last one.
                if( iter.hasNext() ) {
                    results = results + ", ";
                }
            }
            
            return results;
        }
        else {
            // return generic error
            return results;
        }
    }

    

	/**
	 * This field initializer runs after super() returns and before each constructor body, so the
	 * assignments in the constructors are kept.
	 */
	private List workgroupsNotAvailable = null;
    private static final String ERROR_MESSAGE_RESULTS_START = "There were no workgroups for the following roles: ";

} // class
