package com.torrono.cms.api.workteam;

/**
 * LibrarySearchArgument represents a search argument that can be used for searching library workspaces.
 */
public class LibrarySearchArgument extends WorkspaceSearchArgument {
	
	/**
	 * Starts as an empty string rather than null, so the getter returns non-null until a caller
	 * passes null.
	 */
	private String workspaceCondition = "";
	
	/**
	 * Sets the additional workspace search condition
	 *
	 * @param condition the additional workspace search condition
	 */
	public void setWorkspaceCondition( String condition ) {
		// Stored as given; null is accepted without a check.
		workspaceCondition = condition;
	}
	
	/**
	 * Gets the additional workspace search condition
	 *
	 * @return the additional workspace search condition
	 */
	public String getWorkspaceCondition() {
		return( workspaceCondition );
	}
	
}
