package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description: Error while checking in a document
 * <P>
 *
 *
 */
public class CheckinException extends LibraryException {
    
    /**
	 * Constructor CheckinException
	 *
	 *
	 */
	public CheckinException()
	{
		// The default message "Error Doing a Checkin" comes from the static getDescription(), the
		// only form callable inside super().
		super(CheckinException.getDescription());
	}

	/**
	 * Constructor CheckinException
	 *
	 * @param message
	 */
	public CheckinException(String message)
	{
		super(message);
	}

	/**
	 * Constructor CheckinException
	 *
	 * @param nCode
	 */
	public CheckinException(int nCode)
	{
		// No default code is set by this class. A code appears only when a caller passes one.
		super(nCode);
	}

	/**
	 * Constructor CheckinException
	 *
	 * @param e
	 */
	public CheckinException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor CheckinException
	 *
	 * @param message
	 * @param e
	 */
	public CheckinException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor CheckinException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public CheckinException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor CheckinException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public CheckinException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor CheckinException
	 *
	 * @param message
	 * @param nCode
	 */
	public CheckinException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor CheckinException
	 *
	 * @param nCode
	 * @param message
	 */
	public CheckinException(int nCode, String message)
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
		// Static, so callers can read the default text without building an exception.
		return "Error Doing a Checkin";
	}

   

}
