package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description: This class handles records Exception
 * <P>
 *
 *
 */
public class JomRecordException extends ObjectException
{
    
    /**
	 * Constructor JomRecordException
	 *
	 *
	 */
	public JomRecordException()
	{
		// Parent is ObjectException, shared with DocumentException, so a catch of ObjectException
		// takes both.
		super(JomRecordException.getDescription());
	}

	/**
	 * Constructor JomRecordException
	 *
	 * @param message
	 */
	public JomRecordException(String message)
	{
		super(message);
	}

	/**
	 * Constructor JomRecordException
	 *
	 * @param nCode
	 */
	public JomRecordException(int nCode)
	{
		// No default code is set. Only the constructors taking nCode carry one.
		super(nCode);
	}

	/**
	 * Constructor JomRecordException
	 *
	 * @param e
	 */
	public JomRecordException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor JomRecordException
	 *
	 * @param message
	 * @param e
	 */
	public JomRecordException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor JomRecordException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public JomRecordException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor JomRecordException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public JomRecordException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor JomRecordException
	 *
	 * @param message
	 * @param nCode
	 */
	public JomRecordException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor JomRecordException
	 *
	 * @param nCode
	 * @param message
	 */
	public JomRecordException(int nCode, String message)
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
		// Static, so it can be used in the super() argument before the instance exists.
		return "JOM Record Exception";
	}
}
