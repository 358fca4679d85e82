package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.SystemException;

/**
 * <p>
 * ExceptionName:	CmsLibraryNotFoundException.<br>
 * ExceptionId   :	704
 * </p>
 */
public class CmsLibraryNotFoundException extends SystemException
{
	/**
	 * <pre>	
	 * Constructors.
	 * </pre>
	 */
	public CmsLibraryNotFoundException()
	{
		// 704 is the exception id from the class header, passed to SystemException so every
		// instance carries it.
		super( 704 );
	}

	/**
	 * explicit constructor to construct the new instance of <code>CmsLibraryNotFoundException</code> with specified detail message.
	 * @param strMess_
	 */
	public CmsLibraryNotFoundException(String strMess_)
	{
		// Same id 704 as the no-argument form, with the detail message added.
		super(strMess_, 704);
	}
	
}		// class CmsLibraryNotFoundException
