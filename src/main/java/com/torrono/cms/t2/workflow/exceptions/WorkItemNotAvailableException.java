/*
 * Engine-level exception; each constructor passes its cause, nothing, or its message unchanged to
 * EngineException.
 */
package com.torrono.cms.t2.workflow.exceptions;

public class WorkItemNotAvailableException extends EngineException {

	/**
	 * Accepts only an Exception as cause, so an Error cannot be wrapped here.
	 */
	public WorkItemNotAvailableException(Exception e) {
		super(e);	
	}

	public WorkItemNotAvailableException() {
		super();
	}

	/**
	 * @param message the detail message
	 */
	public WorkItemNotAvailableException(String message) {
		super(message);
		
	}

}
