package com.torrono.cms.fc.logging.xml;

import com.torrono.cms.fc.xml.cmdparser.XmlCommand;

public class XmlEchoCommand extends XmlCommand {
	String m_message;
	
	// Rule handler method to set the message
	public void setMessage(String message)
	{
		m_message = message;
	}
	
	public void execute()
	{
		// Prints "null" if setMessage was never called.
		System.out.println(m_message);
	}
}
