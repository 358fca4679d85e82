package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description: This class handles document exceptions
 * <P>
 *
 *
 */
public class DocumentException extends ObjectException
{
    
    
    /**
	 * Constructor DocumentException
	 *
	 *
	 */
	public DocumentException()
	{
		// Parent is ObjectException, not LibraryException directly, so handlers for
		// ObjectException catch document errors too.
		super(DocumentException.getDescription());
	}

	/**
	 * Constructor DocumentException
	 *
	 * @param message
	 */
	public DocumentException(String message)
	{
		super(message);
	}

	/**
	 * Constructor DocumentException
	 *
	 * @param nCode
	 */
	public DocumentException(int nCode)
	{
		// No default code is set here. Each constructor forwards its arguments unchanged, in the
		// order given.
		super(nCode);
	}

	/**
	 * Constructor DocumentException
	 *
	 * @param e
	 */
	public DocumentException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor DocumentException
	 *
	 * @param message
	 * @param e
	 */
	public DocumentException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor DocumentException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public DocumentException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor DocumentException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public DocumentException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor DocumentException
	 *
	 * @param message
	 * @param nCode
	 */
	public DocumentException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor DocumentException
	 *
	 * @param nCode
	 * @param message
	 */
	public DocumentException(int nCode, String message)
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
		// Static, so it can feed the super() argument before the object exists.
		return "Document Exception";
	} 
}
