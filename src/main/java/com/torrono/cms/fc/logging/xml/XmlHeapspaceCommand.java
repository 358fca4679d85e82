/*
 * Adds total, used and free string values to the inherited date, thread, severity and message
 * fields, stored without parsing or any check between them.
 */
package com.torrono.cms.fc.logging.xml;

public class XmlHeapspaceCommand extends XmlBaseCommand {
	private String m_total;
	private String m_used;
	private String m_free;


	public void setTotal(String total_)
	{
		m_total = total_;
	}
	
	public String getTotal()
	{
		return m_total;
	}
			

	public void setUsed(String used_)
	{
		m_used = used_;
	}
	
	public String getUsed()
	{
		return m_used;
	}
		

	public void setFree(String free_)
	{
		m_free = free_;
	}
	
	public String getFree()
	{
		return m_free;
	}
}
