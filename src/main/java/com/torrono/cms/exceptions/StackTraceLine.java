/*
 * Wraps one stack-trace line and extracts its file name and line number on first request.
 */
package com.torrono.cms.exceptions;

import java.util.StringTokenizer;

//	objects of this class take a line like 
//	"at com.torrono.cms.exceptions.AuthenticationFailedException.<init>(AuthenticationFailedException.java:9)"
//	and break it into subcomponents
public class StackTraceLine
{
	public StackTraceLine(
		String lineInfo_)
	{
		m_strStackTraceLine = lineInfo_;
	}
	public String getLineNumber()
	{
		setSubComponents();
		return m_strLineNum;
	}
	public String getFileName()
	{
		setSubComponents();
		return m_strFileName;
	}
	private void setSubComponents()
	{
		// The cache test is on the file name, so a line with no '(' is tokenised again on every
		// call.
		if (m_strFileName != null)
		{
			return; //already done
		}
		// Delimiters come back as tokens. For example, "at a.B.c(B.java:9)" gives file "B.java"
		// and line "9", while "(Native Method)" gives file "Native" with no line number.
		StringTokenizer st = new StringTokenizer(m_strStackTraceLine," \n:()",true);
		while (st.hasMoreTokens())
		{
			String nextToken = st.nextToken();
			if (nextToken.equals("("))
			{
				nextToken = st.nextToken();
				m_strFileName = nextToken;
			}
			if (nextToken.equals(":"))
			{
				nextToken = st.nextToken();
				m_strLineNum = nextToken;
			}
		}
	}
	public String toString()
	{
		return m_strStackTraceLine;
	}

	private String m_strStackTraceLine;
	private String m_strLineNum;
	private String m_strFileName;
	public final static int EXCEPTION_HEADER = 1;
	public final static int EXCEPTION_STACK_TRACE_LINE = 2;
}
