package com.torrono.cms.exceptions.library;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * <p>
 * Description: Error when system attempts to access a setup file
 * <P>
 *
 *
 */
public class LibSetupFileNotFoundException extends LibrarySetupException
{
   
    /**
	 * Constructor LibSetupFileNotFoundException
	 *
	 *
	 */
	public LibSetupFileNotFoundException()
	{
		super(LibSetupFileNotFoundException.getDescription());
		// setCode follows super(), which must come first, and overrides any code the parent set.
		// All forms without nCode give 1508, one above LibSetupIOException's 1507.
		setCode(CmsReturnCodes.IMC_LBR_SETUP_FILE_NOT_FOUND);
	}

	/**
	 * Constructor LibSetupFileNotFoundException
	 *
	 * @param message
	 */
	public LibSetupFileNotFoundException(String message)
	{
		super(message);
		setCode(CmsReturnCodes.IMC_LBR_SETUP_FILE_NOT_FOUND);
	}

	/**
	 * Constructor LibSetupFileNotFoundException
	 *
	 * @param nCode
	 */
	public LibSetupFileNotFoundException(int nCode)
	{
		// The caller's code is kept here, and 1508 is not applied.
		super(nCode);
	}

	/**
	 * Constructor LibSetupFileNotFoundException
	 *
	 * @param e
	 */
	public LibSetupFileNotFoundException(Throwable e)
	{
		super(e);
		setCode(CmsReturnCodes.IMC_LBR_SETUP_FILE_NOT_FOUND);
	}

	/**
	 * Constructor LibSetupFileNotFoundException
	 *
	 * @param message
	 * @param e
	 */
	public LibSetupFileNotFoundException(String message, Throwable e)
	{
		super(message, e);
		setCode(CmsReturnCodes.IMC_LBR_SETUP_FILE_NOT_FOUND);
	}

	/**
	 * Constructor LibSetupFileNotFoundException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public LibSetupFileNotFoundException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor LibSetupFileNotFoundException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public LibSetupFileNotFoundException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor LibSetupFileNotFoundException
	 *
	 * @param message
	 * @param nCode
	 */
	public LibSetupFileNotFoundException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor LibSetupFileNotFoundException
	 *
	 * @param nCode
	 * @param message
	 */
	public LibSetupFileNotFoundException(int nCode, String message)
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
		// Same text as LibSetupIOException's, so the type or the code 1508 tells them apart.
		return "Library Setup Exception";
	}

    

}
