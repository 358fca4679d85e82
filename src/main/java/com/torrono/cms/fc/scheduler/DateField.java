/*
 * Describes the Calendar fields a schedule works with and links each to its next coarser and next
 * finer field, so a caller can reset every finer field after changing one. getField builds a
 * shared table of these descriptions on its first call and answers later lookups from it, and
 * getPrevField and getNextField walk the links through that same table. Each entry also carries
 * the schedule's value range for its field and the offset between Calendar's numbering and the
 * schedule's.
 */
package com.torrono.cms.fc.scheduler;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Map;

/**
 * A simplified description of a JDK Calendar field for use in
 * scheduling operations.
 */
public class DateField
{
  private String m_name;
  private int m_field;
  private int m_prevField;
  /**
   * Calendar constants of the coarser and finer neighbours; 0 means there is none, which ends a
   * walk along the links.
   */
  private int m_nextField;
  private int m_minVal;
  private int m_maxVal;
  /**
   * Subtracted from a Calendar value to get the schedule value: with Month's -1, Calendar's
   * zero-based January 0 becomes 1.
   */
  private int m_offset;

  public DateField(
    String name,
    int field,
    int prevField,
    int nextField,
    int minVal,
    int maxVal,
    int offset)
  {
    m_name = name;
    m_field = field;
    m_prevField = prevField;
    m_nextField = nextField;
    m_minVal = minVal;
    m_maxVal = maxVal;
    m_offset = offset;
  }

  private static Map ms_fields;

  public synchronized static DateField getField(int field)
  {
    // The table is filled once under the class lock; a field with no entry, such as YEAR, gives
    // null.
    if (ms_fields != null)
    {
      return (DateField)ms_fields.get(new Integer(field));
    }

    ms_fields = new Hashtable();
    ms_fields.put(new Integer(Calendar.MONTH), new DateField(
      "Month", Calendar.MONTH, Calendar.YEAR, Calendar.DAY_OF_MONTH, 1, 12, -1));
    ms_fields.put(new Integer(Calendar.DAY_OF_MONTH), new DateField(
      "Day", Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.HOUR_OF_DAY, 1, 31, 0));
    ms_fields.put(new Integer(Calendar.WEEK_OF_MONTH), new DateField(
      "Week", Calendar.WEEK_OF_MONTH, 0, 0, 1, 4, 0));
    ms_fields.put(new Integer(Calendar.DAY_OF_WEEK), new DateField(
      "DayOfWeek", Calendar.DAY_OF_WEEK, Calendar.WEEK_OF_MONTH, Calendar.HOUR_OF_DAY, 0, 6, 1));
    ms_fields.put(new Integer(Calendar.HOUR_OF_DAY), new DateField(
      "Hour", Calendar.HOUR_OF_DAY, Calendar.DAY_OF_MONTH, Calendar.MINUTE, 0, 23, 0));
    ms_fields.put(new Integer(Calendar.MINUTE), new DateField(
      "Minute", Calendar.MINUTE, Calendar.HOUR_OF_DAY, Calendar.SECOND, 0, 59, 0));
    ms_fields.put(new Integer(Calendar.SECOND), new DateField(
      "Second", Calendar.SECOND, Calendar.MINUTE, 0, 0, 59, 0));

    return (DateField)ms_fields.get(new Integer(field));
  }

  public String getName()
  {
    return m_name;
  }

  public int getField()
  {
    return m_field;
  }

  public DateField getPrevField()
  {
    if (m_prevField == 0)
    {
      return null;
    }
    return getField(m_prevField);
  }

  public DateField getNextField()
  {
    if (m_nextField == 0)
    {
      return null;
    }
    return getField(m_nextField);
  }

  public int getMinVal()
  {
    return m_minVal;
  }

  public int getMaxVal()
  {
    return m_maxVal;
  }

  public int getOffset()
  {
    return m_offset;
  }


}
