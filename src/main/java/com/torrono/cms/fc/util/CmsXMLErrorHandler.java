/*
 * A SAX error handler that logs each parser report with its line number, message and system id.
 * Warnings go to the warn log; errors and fatal errors go to the error log.
 */
package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

public class CmsXMLErrorHandler implements org.xml.sax.ErrorHandler
{

	/**
	 * None of the three methods rethrows, so the handler itself does not stop the parse.
	 */
	public void warning(org.xml.sax.SAXParseException exception) throws org.xml.sax.SAXException
	{
		CmsLog.warn.println(
			"Line: " + exception.getLineNumber()
				+ "    "
				+ "Message: " + exception.getMessage()
				+ "    "
				+ "File: " + exception.getSystemId());
	}

	public void error(org.xml.sax.SAXParseException exception) throws org.xml.sax.SAXException
	{
		CmsLog.err.println(
			"Line: " + exception.getLineNumber()
				+ "    "
				+ "Message: " + exception.getMessage()
				+ "    "
				+ "File: " + exception.getSystemId());
	}

	public void fatalError(org.xml.sax.SAXParseException exception) throws org.xml.sax.SAXException
	{
		CmsLog.err.println(
			"Line: " + exception.getLineNumber()
				+ "    "
				+ "Message: " + exception.getMessage()
				+ "    "
				+ "File: " + exception.getSystemId());
	}
}
