/*
 * Wraps a CmsException as a JomException, reporting the inherited code as its exception id and
 * taking its message from the wrapped throwable.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.CmsException;
import com.torrono.cms.exceptions.jom.JomException;

import java.io.PrintWriter;
import java.io.StringWriter;

public class JomServerException extends JomException
{
	private JomServerException()
	{
		//this should keep this from getting called.
	}
	
	public JomServerException(CmsException e)
	{
		super(e);
		myNewline =  System.getProperty("line.separator");
	}
	
	//interface methods
	public int getExceptionId()
	{
		return getCode();	
	}
	
	public String getMessage()
	{
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		
		// A null m_throwable fails instanceof too, so anything other than a CmsException yields an
		// empty string.
		if (m_throwable != null && m_throwable instanceof CmsException)
		{
		    printWriter.print(m_throwable.getMessage());
		}
		return stringWriter.toString();
	}


	//end interface methods
	
	private String		myNewline;
	
}
