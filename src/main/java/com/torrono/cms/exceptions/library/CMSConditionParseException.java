package com.torrono.cms.exceptions.library;

/**
 * Extends LibraryException and sets no default code. Every constructor only forwards its
 * arguments.
 */
public class CMSConditionParseException extends LibraryException {
    
    /**
	 * Constructor CMSConditionParseException
	 *
	 *
	 */
	public CMSConditionParseException()
	{
		// A qualified static call is allowed before super() completes. The default message is
		// "CMSConditionParse Exception".
		super(CMSConditionParseException.getDescription());
	}

	/**
	 * Constructor CMSConditionParseException
	 *
	 * @param message
	 */
	public CMSConditionParseException(String message)
	{
		super(message);
	}

	/**
	 * Constructor CMSConditionParseException
	 *
	 * @param nCode
	 */
	public CMSConditionParseException(int nCode)
	{
		super(nCode);
	}

	/**
	 * Constructor CMSConditionParseException
	 *
	 * @param e
	 */
	public CMSConditionParseException(Throwable e)
	{
		// Wrapping a cause passes no message from this class, so the message depends on how the
		// parent handles a Throwable.
		super(e);
	}

	/**
	 * Constructor CMSConditionParseException
	 *
	 * @param message
	 * @param e
	 */
	public CMSConditionParseException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor CMSConditionParseException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public CMSConditionParseException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor CMSConditionParseException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public CMSConditionParseException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor CMSConditionParseException
	 *
	 * @param message
	 * @param nCode
	 */
	public CMSConditionParseException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor CMSConditionParseException
	 *
	 * @param nCode
	 * @param message
	 */
	public CMSConditionParseException(int nCode, String message)
	{
		super(nCode, message);
	}

	/**
	 * Method getDescription
	 *
	 *
	 * @return
	 *
	 */
	public static String getDescription()
	{
		return "CMSConditionParse Exception";
	}

   

}
