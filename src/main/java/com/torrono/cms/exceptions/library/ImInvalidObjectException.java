package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description: This class handles invalid object Exception
 * <P>
 *
 *
 */
public class ImInvalidObjectException extends LibraryException
{
    
    /**
	 * Constructor ImInvalidObjectException
	 *
	 *
	 */
	public ImInvalidObjectException()
	{
		// The default message is "Field Property Error", the same text FieldException uses, so
		// only the type distinguishes them.
		super(ImInvalidObjectException.getDescription());
	}

	/**
	 * Constructor ImInvalidObjectException
	 *
	 * @param message
	 */
	public ImInvalidObjectException(String message)
	{
		super(message);
	}

	/**
	 * Constructor ImInvalidObjectException
	 *
	 * @param nCode
	 */
	public ImInvalidObjectException(int nCode)
	{
		// No default code is set here. Subclass InvalidTableException calls these constructors and
		// then sets 708 in its forms without nCode.
		super(nCode);
	}

	/**
	 * Constructor ImInvalidObjectException
	 *
	 * @param e
	 */
	public ImInvalidObjectException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor ImInvalidObjectException
	 *
	 * @param message
	 * @param e
	 */
	public ImInvalidObjectException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor ImInvalidObjectException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public ImInvalidObjectException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor ImInvalidObjectException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public ImInvalidObjectException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor ImInvalidObjectException
	 *
	 * @param message
	 * @param nCode
	 */
	public ImInvalidObjectException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor ImInvalidObjectException
	 *
	 * @param nCode
	 * @param message
	 */
	public ImInvalidObjectException(int nCode, String message)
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
