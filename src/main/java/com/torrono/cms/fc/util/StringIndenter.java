package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

import java.util.regex.Pattern;

/**
 * This class is used to indent a string. The indentations are placed
 * at the beginning of every line. For example, lets say we have a string
 * like,
 *
 * line 1
 * line 2
 *
 * Then, this string when indented by 2 tabs looks like,
 *
 * \t\tline 1
 * \t\tline 2
 *
 * Usage is easy. Create a StringIndenter object with a String. 
 * Call indentTabs(int) or indentSpaces(int) to indent the string.
 * For e:g,
 *
 * StringIndenter indenter = new StringIndenter("line 1\nline 2");
 * System.out.println(indenter.indentTabs(2));
 */
public class StringIndenter  {


	/**
	 * Constructor that takes a string as input. The string is indented using
	 * the indentXYZ() functions.
	 */
	public StringIndenter(String str_)	{
		m_str = str_;
	}

	/**
	 * Function to indent the String.
	 * @param nTabs_ The number of tabs to be indented by.
	 */
	public String indentTabs(int nTabs_)	{
		return indent("\t", nTabs_);
	}

	/**
	 * Function to indent the String.
	 * @param nSpaces_ The number of spaces to be indented by.
	 */
	public String indentSpaces(int nSpaces_)	{
		return indent(" ", nSpaces_);
	}

	/**
	 * Function to indent the String.
	 * @param str_ The string to be indented.
	 * @param nTabs_ The number of tabs to be indented by.
	 */
	public static String indentTabs(String str_, int nTabs_)	{
		StringIndenter indenter = new StringIndenter(str_);
		return indenter.indentTabs(nTabs_);
	}

	/**
	 * Function to indent the String.
	 * @param str_ The string to be indented.
	 * @param nSpaces_ The number of spaces to be indented by.
	 */
	public static String indentSpaces(String str_, int nSpaces_)	{
		StringIndenter indenter = new StringIndenter(str_);
		return indenter.indentSpaces(nSpaces_);
	}

  public static void main(String[] args)  {
    StringBuffer buf = new StringBuffer();
    buf.append("line 1" + CmsLog.lineSeparator);
    buf.append("line 2");

    System.out.println("Indented string without indents" + CmsLog.lineSeparator +
      buf.toString());
    System.out.println();      

    System.out.println("Indented string with 2 indents" + CmsLog.lineSeparator +
      indentTabs(buf.toString(), 2));
    System.out.println();      

    System.out.println("Indented string with 2 spaces" + CmsLog.lineSeparator +
      indentSpaces(buf.toString(), 2));
  }

	/**
	 * Function to indent the string.
	 * @param indentChar_ The character to indent with.
	 * @param nIndentCnt_ The number of indents.
	 */
	private String indent(String indentChar_, int nIndentCnt_)
	{
		StringBuffer ret = new StringBuffer();

		int lineNum = 0;

		// The string is split on the whole separator or on any one of its characters. Empty lines
		// and a trailing separator are kept: "a\n\nb" on a "\n" system comes back as three lines.
		String[] lines = m_str.split(Pattern.quote(CmsLog.lineSeparator) + "|[" + CmsLog.lineSeparator + "]", -1);

		for(int n = 0; n < lines.length; ++n)  {
			if (++lineNum > 1)  {
				// Lines are rejoined with the platform separator, with none after the last line.
				ret.append(CmsLog.lineSeparator);
			}
			// A count of zero or less adds no indentation. Empty lines are not indented.
			for(int i = 0; lines[n].length() > 0 && i < nIndentCnt_; ++i)  {
				ret.append(indentChar_);
			}
			ret.append(lines[n]);
		}
		// The result replaces the stored string, so calls on one instance add up. indentTabs(1)
		// called twice gives two tabs per line.
		m_str = ret.toString();
		return m_str;
	}

	private String m_str;

}
