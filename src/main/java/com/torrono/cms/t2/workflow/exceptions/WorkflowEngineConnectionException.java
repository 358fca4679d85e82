package com.torrono.cms.t2.workflow.exceptions;

/**
 * Signals problems with a connection to the workflow engine.
 *
 */
public class WorkflowEngineConnectionException extends EngineException {

	/**
	 * Creates a new instance of <code>WorkflowEngineConnectionException</code> without detail
	 * message.
	 */
	public WorkflowEngineConnectionException() {
	}

	/**
	 * Constructs an instance of <code>WorkflowEngineConnectionException</code> with the
	 * actual cause exception.
	 *
	 * @param	t			Causing exception
	 */
	public WorkflowEngineConnectionException(Throwable t) {
		// The cause is forwarded unchanged through EngineException to GeneralException.
		super(t);
	}

	/**
	 * Constructs an instance of <code>WorkflowEngineConnectionException</code> with the
	 * specified detail message.
	 *
	 * @param	s			the detail message.
	 */
	public WorkflowEngineConnectionException(String s) {
		super(s);
	}

	/* (non-Javadoc)
	 * @see java.lang.Throwable#getMessage()
	 */
	public String getMessage() {
		// Returns exactly the superclass message. Subclasses of EngineException all report the
		// same text.
		return super.getMessage();
	}


}
