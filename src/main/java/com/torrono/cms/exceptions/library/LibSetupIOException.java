package com.torrono.cms.exceptions.library;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * <p>
 * Description: An EXception due to library setup file
 * <P>
 *
 *
 */
public class LibSetupIOException extends LibrarySetupException
{

    /**
	 * Constructor LibSetupIOException
	 *
	 *
	 */
	public LibSetupIOException()
	{
		super(LibSetupIOException.getDescription());
		// Applied after super(), since that call must be first. Forms without nCode give 1507,
		// while LibSetupFileNotFoundException uses 1508.
		setCode(CmsReturnCodes.IMC_LBR_SETUP_IO_ERROR);

	}

	/**
	 * Constructor LibSetupIOException
	 *
	 * @param message
	 */
	public LibSetupIOException(String message)
	{
		super(message);
		setCode(CmsReturnCodes.IMC_LBR_SETUP_IO_ERROR);
	}

	/**
	 * Constructor LibSetupIOException
	 *
	 * @param nCode
	 */
	public LibSetupIOException(int nCode)
	{
		// With nCode given, 1507 is not applied and the caller's value stands.
		super(nCode);
	}

	/**
	 * Constructor LibSetupIOException
	 *
	 * @param e
	 */
	public LibSetupIOException(Throwable e)
	{
		super(e);
		setCode(CmsReturnCodes.IMC_LBR_SETUP_IO_ERROR);
	}

	/**
	 * Constructor LibSetupIOException
	 *
	 * @param message
	 * @param e
	 */
	public LibSetupIOException(String message, Throwable e)
	{
		super(message, e);
		setCode(CmsReturnCodes.IMC_LBR_SETUP_IO_ERROR);
	}

	/**
	 * Constructor LibSetupIOException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public LibSetupIOException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor LibSetupIOException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public LibSetupIOException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor LibSetupIOException
	 *
	 * @param message
	 * @param nCode
	 */
	public LibSetupIOException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor LibSetupIOException
	 *
	 * @param nCode
	 * @param message
	 */
	public LibSetupIOException(int nCode, String message)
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
		// Matches LibSetupFileNotFoundException's text, so distinguish the two by type or by code.
		return "Library Setup Exception";
	}
}
