/*
 * Writes log fields as plain text: the date, thread, msg and severity fields appear as bare
 * values, and other fields as name=value, with the separator set by the kind of field before it.
 */
package com.torrono.cms.fc.logging;

import java.util.Hashtable;

/**
 * SimpleLogFormat
 */
public class SimpleLogFormat extends LogFormat
{
	/**
	 * Construct a default SimpleLogFormat
	 */
	public SimpleLogFormat(String name_)
	{
	}

    protected void appendNameValue(String name_, Object value_)
    {
		if (!ms_ignoreFields.containsKey(name_))
		{
			if (getFieldCount() > 0)
			{
				// A colon ends a preceding bare value, so a thread value T followed by cnt gives
				// "T: cnt=3" rather than "T cnt=3".
				if (m_appendColon)
				{
					append(":");
				}
				append(" ");
			}
			append(name_);
			append("=");
			append(getPrintableObject(value_));
			m_appendColon = false;
		}
		else
		{
			if (getFieldCount() > 0)
			{
				append(": ");
			}
			append(getPrintableObject(value_));
			// The next named field must write the colon first.
			m_appendColon = true;
		}
    }

	/**
	 * Names of fields printed as bare values.
	 */
	private static Hashtable ms_ignoreFields = new Hashtable();
	private boolean m_appendColon = false;
	
	static
	{
		ms_ignoreFields.put("date", "date");
		ms_ignoreFields.put("thread", "thread");
		ms_ignoreFields.put("msg", "msg");
		ms_ignoreFields.put("severity", "severity");
	}
}
