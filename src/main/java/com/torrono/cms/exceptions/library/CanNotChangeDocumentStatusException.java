package com.torrono.cms.exceptions.library;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class CanNotChangeDocumentStatusException extends LibraryException {
    
    /**
	 * Constructor CanNotChangeDocumentStatusException
	 *
	 *
	 */
	public CanNotChangeDocumentStatusException()
	{
		super(CanNotChangeDocumentStatusException.getDescription());
		// setCode must follow super(), which Java requires first, and it replaces whatever code
		// the parent constructor set. Every constructor without an nCode forces 404.
		setCode(CmsReturnCodes.IMC_CMS_COMMON_CANNOT_CHANGE_DOCUMENT_STATUS);
	}

	/**
	 * Constructor CanNotChangeDocumentStatusException
	 *
	 * @param message
	 */
	public CanNotChangeDocumentStatusException(String message)
	{
		super(message);
		setCode(CmsReturnCodes.IMC_CMS_COMMON_CANNOT_CHANGE_DOCUMENT_STATUS);
	}

	/**
	 * Constructor CanNotChangeDocumentStatusException
	 *
	 * @param nCode
	 */
	public CanNotChangeDocumentStatusException(int nCode)
	{
		// Constructors that take nCode keep the caller's value. The code 404 is applied only when
		// no code is passed.
		super(nCode);
	}

	/**
	 * Constructor CanNotChangeDocumentStatusException
	 *
	 * @param e
	 */
	public CanNotChangeDocumentStatusException(Throwable e)
	{
		super(e);
		setCode(CmsReturnCodes.IMC_CMS_COMMON_CANNOT_CHANGE_DOCUMENT_STATUS);
	}

	/**
	 * Constructor CanNotChangeDocumentStatusException
	 *
	 * @param message
	 * @param e
	 */
	public CanNotChangeDocumentStatusException(String message, Throwable e)
	{
		super(message, e);
		setCode(CmsReturnCodes.IMC_CMS_COMMON_CANNOT_CHANGE_DOCUMENT_STATUS);
	}

	/**
	 * Constructor CanNotChangeDocumentStatusException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public CanNotChangeDocumentStatusException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor CanNotChangeDocumentStatusException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public CanNotChangeDocumentStatusException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor CanNotChangeDocumentStatusException
	 *
	 * @param message
	 * @param nCode
	 */
	public CanNotChangeDocumentStatusException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor CanNotChangeDocumentStatusException
	 *
	 * @param nCode
	 * @param message
	 */
	public CanNotChangeDocumentStatusException(int nCode, String message)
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
		// Shares its text with ConfigurationException and InvalidParameterException, so the
		// message alone does not identify the type.
		return "Library Exception";
	}

}
