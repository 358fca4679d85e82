/*
 * Holds the library name, client wrapper and dictionary that objects use to reach one library. The
 * copy constructor shares the same three references. Detaching clears the name and client but
 * keeps the dictionary, so type lookups still work while getCmsifc throws DetachedObjectException.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.DetachedObjectException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;

public class LibraryContext
{
	LibraryContext(CiString argLibraryName,
				   CmsifcWrapper argClient,
				   CMSDictionary argCmsDictionary)
	{
		myLibraryName = argLibraryName;
		myCmsifc = argClient;
		myCmsDictionary = argCmsDictionary;
	}
	
	//copy constructor
	LibraryContext(LibraryContext libraryContext)
	{
		myLibraryName = libraryContext.myLibraryName;
		myCmsifc = libraryContext.myCmsifc;
		myCmsDictionary = libraryContext.myCmsDictionary;
	}
    
	void detachFromLibrary()
	{
		myLibraryName = null;
		myCmsifc = null;
	}
	
	CiString getLibraryName()
	{
		return myLibraryName;
	}
	
	public CMSClientInterface getCmsifc()
		throws GeneralException
	{
		CMSClientInterface cmsifcReturn = null;
		
		// A null wrapper means detachFromLibrary has run.
		if (myCmsifc == null)
		{
			throw new DetachedObjectException();
		}
		
		cmsifcReturn = myCmsifc.getCmsifc();
		return cmsifcReturn;
	}
	
	CMSDictionary getDictionary()
	{	
		return myCmsDictionary;
	}
	
	public void close() throws GeneralException
	{	
		// The wrapper calls take the library name as an argument, so the name selects the library
		// on the shared wrapper.
		myCmsifc.close(myLibraryName);
	}

	public DITTrustee getLoggedOnTrustee() throws GeneralException
	{
		DITTrustee tReturn = null;
		
		tReturn = myCmsifc.getLoggedOnTrustee(myLibraryName);
		
		return tReturn;
	}
	
	boolean isValid() throws GeneralException
	{
		boolean isValid = false;
		isValid = myCmsifc.isValid();
		return isValid;
	}
	
	//private members
	private CiString		myLibraryName = null;
	
	private CmsifcWrapper	myCmsifc = null;
	
	private CMSDictionary	myCmsDictionary = null;

}
