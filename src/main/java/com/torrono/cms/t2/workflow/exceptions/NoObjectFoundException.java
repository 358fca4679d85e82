package com.torrono.cms.t2.workflow.exceptions;

/**
 * A WorkflowException subtype with no state of its own. It only forwards a message or a cause.
 */
public class NoObjectFoundException extends WorkflowException {

	/**
	 * Standard exception ctor
	 */
	public NoObjectFoundException() {
	}

	/**
	 * Exception ctor taking only throwable
	 * @param t causing exception
	 */
	public NoObjectFoundException(Throwable t) {
		super(t);
	}

	/**
	 * Standard exception ctor
	 * @param message the detail message
	 */
	public NoObjectFoundException(String message) {
		super(message);
	}

}
