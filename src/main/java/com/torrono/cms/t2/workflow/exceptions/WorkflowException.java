package com.torrono.cms.t2.workflow.exceptions;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * Base class for exceptions from the workflow package.
 *
 */
public class WorkflowException extends GeneralException {
	
	/**
	* Creates a new instance of <code>WorkflowException</code> without detail
	* message.
	*/
	public WorkflowException() {
	}
	
	
	/**
	* Constructs an instance of <code>WorkflowException</code> with the
	* actual cause exception.
	*
	* @param	t			Causing exception
	*/
	public WorkflowException(Throwable t) {
		// The javascript helpers use this constructor to wrap WorkteamException, keeping it as the
		// cause.
		super(t);
	}
	/**
	 * Constructs an instance of <code>WorkflowException</code> with the
	 * specified detail message.
	 *
	 * @param	msg			the detail message.
	 */
	public WorkflowException(String msg) {
		super(msg);
	}
}
