/*
 * Holds date, thread, severity and message strings shared by its subclasses; each setter stores
 * its value unchanged for the matching getter to return.
 */
package com.torrono.cms.fc.logging.xml;

import com.torrono.cms.fc.xml.cmdparser.XmlCommand;

public class XmlBaseCommand extends XmlCommand {
	/**
	 * These fields are package-private, so classes in this package can read them directly.
	 */
	String m_date;
	String m_thread;
	String m_severity;
	String m_message;
	
	
	public void setDate(String date_)
	{
		m_date = date_;
	}
	public String getDate()
	{
		return m_date;
	}	
	
	public void setThread(String thread_)
	{
		m_thread = thread_;
	}
	public String getThread()
	{
		return m_thread;
	}		
	
	public void setSeverity(String severity_)
	{
		m_severity = severity_;
	}
	public String getSeverity()
	{
		return m_severity;
	}		
	
	public void setMsg(String message_)
	{
		m_message = message_;
	}
	public String getMsg()
	{
		return m_message;
	}	
}
