package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description: This class handles field Exception
 * <P>
 *
 *
 */
public class FieldException extends LibraryException
{
    
    /**
	 * Constructor FieldException
	 *
	 *
	 */
	public FieldException()
	{
		// The default message "Field Property Error" is also returned by ImInvalidObjectException,
		// InvalidTableException and InvalidContentException, so the message does not identify the
		// type.
		super(FieldException.getDescription());
	}

	/**
	 * Constructor FieldException
	 *
	 * @param message
	 */
	public FieldException(String message)
	{
		super(message);
	}

	/**
	 * Constructor FieldException
	 *
	 * @param nCode
	 */
	public FieldException(int nCode)
	{
		// No code is assigned by this class. Callers supply one through the constructors that take
		// nCode.
		super(nCode);
	}

	/**
	 * Constructor FieldException
	 *
	 * @param e
	 */
	public FieldException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor FieldException
	 *
	 * @param message
	 * @param e
	 */
	public FieldException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor FieldException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public FieldException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor FieldException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public FieldException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor FieldException
	 *
	 * @param message
	 * @param nCode
	 */
	public FieldException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor FieldException
	 *
	 * @param nCode
	 * @param message
	 */
	public FieldException(int nCode, String message)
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
		return "Field Property Error";
	}
}
