package com.torrono.cms.exceptions.fma;

/**
 * <p>
 * Description: This is the FMA exception type for a service that cannot be found
 * <P>
 *
 *
 */
public class FmaServiceNotFoundException extends FmaException
{
    
    /** 
	 * Constructor FmaServiceNotFoundException
	 *
	 *
	 */
	public FmaServiceNotFoundException()
	{
		// The class name qualifies the call, so this class's text is used rather than the
		// FmaException version it hides. A no-argument construction therefore reports
		// "FmaServiceNotFoundException Exception".
		super(FmaServiceNotFoundException.getDescription());
	}

	/**
	 * Constructor FmaServiceNotFoundException
	 *
	 * @param message
	 */
	public FmaServiceNotFoundException(String message)
	{
		super(message);
	}

	/**
	 * Constructor FmaServiceNotFoundException
	 *
	 * @param nCode
	 */
	public FmaServiceNotFoundException(int nCode)
	{
		super(nCode);
	}

	/**
	 * Constructor FmaServiceNotFoundException
	 *
	 * @param e
	 */
	public FmaServiceNotFoundException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor FmaServiceNotFoundException
	 *
	 * @param message
	 * @param e
	 */
	public FmaServiceNotFoundException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor FmaServiceNotFoundException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public FmaServiceNotFoundException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor FmaServiceNotFoundException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public FmaServiceNotFoundException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor FmaServiceNotFoundException
	 *
	 * @param message
	 * @param nCode
	 */
	public FmaServiceNotFoundException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor FmaServiceNotFoundException
	 *
	 * @param nCode
	 * @param message
	 */
	public FmaServiceNotFoundException(int nCode, String message)
	{
		// Both orders of code and message are accepted, and each is forwarded to the parent in the
		// order given.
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
		return "FmaServiceNotFoundException Exception";
	}
}
