package com.torrono.cms.t2.workflow.exceptions;

/**
 * Only a no-argument constructor and a message constructor exist, so no cause can be attached.
 */
public class WorkspaceIdTooLargeException extends WorkflowException {

	/**
	 * Exception ctor
	 */
	public WorkspaceIdTooLargeException() {
		super();
	}

	/**
	 * Ctor
	 * @param message the detail message
	 */
	public WorkspaceIdTooLargeException(String message) {
		super(message);

	}

}
