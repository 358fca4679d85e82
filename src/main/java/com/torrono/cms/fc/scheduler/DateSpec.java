package com.torrono.cms.fc.scheduler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements parsing and behavior for a date string in the format
 * <code>yyyy-MM-dd</code>.
 */
public class DateSpec
{
  private SimpleDateFormat m_dateFormat = 
    new SimpleDateFormat("yyyy-MM-dd");
  private long m_time;
  private java.util.Date m_date;
  
  /**
   * Contructs a DateSpec from the specified date string.
   */
  public DateSpec(String spec)
    throws ParseException
  {
    m_time = parseDateSpec(spec);
  }

  /**
   * Contructs a DateSpec from the specified date in milliseconds
   */
  public DateSpec(long time)
  {
    // m_date is not set here, so toString returns "*" for a date built from milliseconds.
    m_time = time;
  }
  
  /**
   * "*" stands for no date and yields time 0. m_date stays null, so toString gives "*" back.
   */
  private long parseDateSpec(String dateSpec)
    throws ParseException
  {
    if (dateSpec.equals("*"))
    {
      return 0;
    }
    
    // The result is midnight at the start of that day in the default time zone.
    java.util.Date dateVal = m_dateFormat.parse(dateSpec);
    m_date = dateVal;
    return dateVal.getTime();
  }

  /**
   * Returns the date in ms from January 1, 1970 00:00.
   */
  public long getTime()
  {
    return m_time;
  }
  
  /**
   * Returns the parsed date as <code>yyyy-MM-dd</code>, or the
   * wildcard <code>*</code> if no date string was parsed.
   */
  public String toString()
  {
    if (m_date == null)
    {
      return "*";
    }
    
    String date = m_dateFormat.format(m_date);
    return date;

  }

  private String convertLongDateToString(long date) 
  {
    if (date == 0)
    {
      return "*";
    }
    java.util.Date retval = new java.util.Date(date);
    return retval.toString();
  }

}
