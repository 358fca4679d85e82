/*
 * Holds a throwable's printed stack trace as one string and lets callers pick single lines out as
 * StackTraceLine objects, drop lines, and reprint it with tab indentation and optional line
 * numbers. Each operation re-splits the string with StringTokenizer on the characters of
 * CmsLog.lineSeparator, so empty lines are never counted. The no-argument constructor captures the
 * current call stack, which getCurrentLineInfo uses to report the frame that called it.
 */
package com.torrono.cms.exceptions;

import com.torrono.cms.fc.base.CmsLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.StringTokenizer;

public class ExceptionParser
{
	/**
	 * Keeps the header line and drops the next two, which are the constructor's own frame and its
	 * caller's frame. When called from getCurrentLineInfo, index 1 is then the frame that called
	 * that method.
	 */
	public ExceptionParser()
	{
		Exception e = new RuntimeException("lineInfo");
		e.fillInStackTrace();
		initStackTrace(e);
		deleteStackTraceLines(1,2);	//get rid of the first two frames of the stack trace.
	}
	public ExceptionParser(
		Throwable throwable_)
	{
		initStackTrace(throwable_);
	}
	public ExceptionParser(
		String stackTrace_)
	{
		m_strStackTrace = stackTrace_;
	}
	public StackTraceLine getStackTraceLine(
		int line_)
	{
		int lineCnt = 0;
		// Callers pass a zero-based index, with 0 being the exception header, and it becomes the
		// one-based count used below. Returns null when the trace is shorter than the index.
		line_++;
		StringTokenizer st = new StringTokenizer(m_strStackTrace,CmsLog.lineSeparator,false);
		while (st.hasMoreTokens())
		{
			lineCnt++;
			String nextToken = st.nextToken();
			if (lineCnt == line_)
			{
				return new StackTraceLine(nextToken);
			}
		}
		return null;
	}
//	returns the token following the first ':' of the given stack trace line, e.g. 59 for "at zombie.java:59)".
	public String getLineNumber(
		String stackTraceLine)
	{
		StringTokenizer st = new StringTokenizer(stackTraceLine," \n:()",true);
		while (st.hasMoreTokens())
		{
			String nextToken = st.nextToken();
			if (nextToken.equals(":"))
			{
				nextToken = st.nextToken();
				return nextToken;
			}
		}
		return null;
	}

	public static StackTraceLine getCurrentLineInfo()
	{
		ExceptionParser ep = new ExceptionParser();
		return ep.getStackTraceLine(1);
	}

	public String getStackTrace()
	{
		StringBuffer ret = new StringBuffer();
		int lineNum = 0;
		StringTokenizer st = new StringTokenizer(m_strStackTrace,CmsLog.lineSeparator,false);
		while (st.hasMoreTokens())
		{
			lineNum++;
			// Each line is preceded by the separator, so the result starts with one. With indent 1
			// and numbering on, the second line becomes a tab, then "2:", then its text.
			ret.append(CmsLog.lineSeparator);
			for (int i = 0; i < m_nTabIndent; i++)
			{
				ret.append('\t');
			}
			if (this.isDisplayStackTraceLineNumbersEnabled())
			{
				ret.append(lineNum + ":");
			}
			ret.append(st.nextToken());
		}
		return ret.toString();
	} //getStackTrace

	public String toString()
	{
		return getStackTrace();
	}
/*	Will return exception information and stack trace.						*/
	public static String convertExceptionToStackTraceString(
		Throwable e_)
	{
		java.io.ByteArrayOutputStream bs = new ByteArrayOutputStream();
		java.io.PrintWriter pw = new PrintWriter(bs);
		e_.printStackTrace(pw);
		// Pushes the writer's buffered text into the byte stream; without it the string could be
		// empty or cut short.
		pw.flush();
		return bs.toString();
	}
	/**
	 * Only switches numbering on; nothing here switches it off.
	 */
	public void setDislayStackTraceLineNumbers()
	{
		m_bDisplayStackTraceLineNumbersEnabled = true;
	}
	public void setExceptionTabIndent(
		int nTabIndent_)
	{
		m_nTabIndent = nTabIndent_;
	}
	public void printStackTrace()
	{
		System.out.println(getStackTrace());
	}
	public void printStackTrace(
		PrintStream ps_)
	{
		ps_.println(getStackTrace());
	}
	public void printStackTrace(
		PrintWriter pw_)
	{
		pw_.println(getStackTrace());
	}

	private void deleteStackTraceLines(
		int nStartLine_,
		int nLines_)
	{
		int lineCnt = 0;
		nStartLine_++; //zero based to 1 based
		StringBuffer sb = new StringBuffer();
		StringTokenizer st = new StringTokenizer(m_strStackTrace,CmsLog.lineSeparator,true);
		while (st.hasMoreTokens())
		{
			String nextToken = st.nextToken();
			// Delimiter tokens are skipped here. Every other token is a line, and each kept line
			// is followed by the separator.
			if (CmsLog.lineSeparator.indexOf(nextToken) == -1)
			{
				lineCnt++;
				if (lineCnt < nStartLine_ || lineCnt > (nStartLine_ + (nLines_-1)))
				{
					sb.append(nextToken + CmsLog.lineSeparator);
				}
			}
		}
		m_strStackTrace = sb.toString();
	}

	public void deleteStackTraceLine(
		int line_)
	{
		deleteStackTraceLines(line_,1);
	}

	private void initStackTrace(
		Throwable e_)
	{
		m_strStackTrace = convertExceptionToStackTraceString(e_);
	}
	private boolean isDisplayStackTraceLineNumbersEnabled()
	{
		return m_bDisplayStackTraceLineNumbersEnabled;
	}

	public static void main(String[] args_)
	{
		ExceptionParser p = new ExceptionParser();
		p.setExceptionTabIndent(1);
		System.out.println("Exception=" + p.toString());
		
		StackTraceLine lineInfo= getCurrentLineInfo();
		System.out.println("Current Line Info is: "+lineInfo);
		System.out.println("File Name is: "
									+ lineInfo.getFileName()+" Current line number is: "+lineInfo.getLineNumber());
	}

	private boolean m_bDisplayStackTraceLineNumbersEnabled = false;
	private String m_strStackTrace;
	private int m_nTabIndent;
}
