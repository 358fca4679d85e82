package com.torrono.cms.t2.workflow.exceptions;

/**
 * Signals problems with the workflow engine itself.
 *
 */
public class EngineException extends WorkflowException {

	/**
	 * Creates a new instance of <code>EngineException</code> without detail
	 * message.
	 */
	public EngineException() {
	}

	/**
	 * Constructs an instance of <code>EngineException</code> with the
	 * specified detail message.
	 *
	 * @param	s			the detail message.
	 */
	public EngineException(String s) {
		super(s);
	}

	/**
	 * Constructs an instance of <code>EngineException</code> with the
	 * actual cause exception.
	 *
	 * @param	t			Causing exception
	 */
	public EngineException(Throwable t) {
		// The cause is passed up to GeneralException through WorkflowException.
		super(t);
	}

	/* (non-Javadoc)
	 * @see java.lang.Throwable#getMessage()
	 */
	public String getMessage() {
		// Returns exactly the superclass message and adds nothing.
		return super.getMessage();
	}


}
