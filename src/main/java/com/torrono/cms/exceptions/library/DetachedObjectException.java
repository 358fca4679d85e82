package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description: Operation cannot be performed on this object since its not attached
 * Library property is mising.
 * <P>
 *
 *
 */
public class DetachedObjectException extends LibraryException
{
    /**
	 * Constructor DetachedObjectException
	 *
	 *
	 */
	public DetachedObjectException()
	{
		// The default message is "Object is not attached to a library". getDescription() is static
		// because super() arguments cannot use instance methods.
		super(DetachedObjectException.getDescription());
	}

	/**
	 * Constructor DetachedObjectException
	 *
	 * @param message
	 */
	public DetachedObjectException(String message)
	{
		super(message);
	}

	/**
	 * Constructor DetachedObjectException
	 *
	 * @param nCode
	 */
	public DetachedObjectException(int nCode)
	{
		// The code-only form supplies no message from this class. A caller wanting the description
		// text must pass it explicitly, as in (getDescription(), nCode).
		super(nCode);
	}

	/**
	 * Constructor DetachedObjectException
	 *
	 * @param e
	 */
	public DetachedObjectException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor DetachedObjectException
	 *
	 * @param message
	 * @param e
	 */
	public DetachedObjectException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor DetachedObjectException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public DetachedObjectException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor DetachedObjectException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public DetachedObjectException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor DetachedObjectException
	 *
	 * @param message
	 * @param nCode
	 */
	public DetachedObjectException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor DetachedObjectException
	 *
	 * @param nCode
	 * @param message
	 */
	public DetachedObjectException(int nCode, String message)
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
		return "Object is not attached to a library";
	}

   
}
