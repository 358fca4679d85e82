package com.torrono.cms.fc.scheduler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A calculator used to work out when a schedule should run next.
 * Once initialized, the only way this object should be used is
 * by calling getNextExecutionTime();
 */
public class ExecutionTimeCalculator
{
  private Calendar m_calendar;
  private ExecutionSchedule m_schedule;
  /**
   * The search always starts at least one second after the previous run, so the same second is not
   * returned twice. Previous 10000 ms with now 10400 starts at 11000. With now 15000 it starts at
   * 15000. A previous time in the future starts 1000 ms after it.
   */
  public ExecutionTimeCalculator(long prevExecutionTime, ExecutionSchedule schedule)
  {
    long startTime = prevExecutionTime;
    
    long currentTime = System.currentTimeMillis();
    long timeDiff = currentTime - prevExecutionTime;
    if (timeDiff >= 0)
    {
      // the current time is only slightly later than the
      // prev execution time, so just add 1 second.
      if (timeDiff < 1000)
      {
        startTime += 1000;
      }
      // the current time is substantially later than the
      // prev execution time so start the clock from 
      // the current time
      else
      {
        startTime = currentTime;
      }
    }
    // the schedule is in the future, add a second to the 
    // execution time so that we might actually run it.
    else
    {
      startTime = prevExecutionTime + 1000;
    }
    
    m_calendar = Calendar.getInstance();
    m_calendar.setTime( new Date(startTime) );

    m_schedule = schedule;
  }

  /**
   * The result is cached after the first call. Each field search may roll the calendar into a
   * later higher field and set m_rolledOver. The loop then restarts from the month so the higher
   * fields are checked again.
   */
  public synchronized long getNextExecutionTime()
  {
    if (m_initialized)
    {
      return m_nextExecutionTime;
    }

    int month = 0;
    int day = 0;
    int hour = 0;
    int minute = 0;
    int second = 0;
    
    while(m_rolledOver)
    {
      m_rolledOver = false;
      month = getNextScheduledMonth();
      if (m_rolledOver)
      {
        continue;
      }
      day = getNextScheduledDay();
      if (m_rolledOver)
      {
        continue;
      }
      hour = getNextScheduledHour();
      if (m_rolledOver)
      {
        continue;
      }
      minute = getNextScheduledMinute();
      if (m_rolledOver)
      {
        continue;
      }
      second = getNextScheduledSecond();
  
      if (month == -1)
      {
        return -1;
      }
      if (day == -1)
      {
        return -1;
      }
      if (hour == -1)
      {
        return -1;
      }
      if (minute == -1)
      {
        return -1;
      }
    }
    // The fields are joined into text and parsed in the default time zone, so milliseconds in the
    // result are always 0.
    StringBuffer buf = new StringBuffer();
    buf.append(getNextScheduledYear());
    buf.append(".");
    buf.append(month);
    buf.append(".");
    buf.append(day);
    buf.append(" ");
    buf.append(hour);
    buf.append(":");
    buf.append(minute);
    buf.append(":");
    buf.append(second);

    java.util.Date nextExecutionDate = null;
    try
    {
      String dateString = buf.toString();
      nextExecutionDate = m_dateFormat.parse( dateString );
      System.out.println("Date Spec: " + dateString);
      System.out.println("Next execution date: " + nextExecutionDate);
    }
    catch (ParseException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
    m_initialized = true;
    m_nextExecutionTime = nextExecutionDate.getTime();
    return m_nextExecutionTime;
  }

  private Calendar getCalendar()
  {
    return m_calendar;
  }

  private int getNextScheduledYear()
  {
    int curMonth = getCalendar().get(Calendar.MONTH);
    int nextMonth = getNextScheduledMonth();
    int year = getCalendar().get(Calendar.YEAR);
    if (curMonth > nextMonth)
    {
      year += 1;
    }
    return year;
  }

  private int getNextScheduledMonth()
  {
    return getNextScheduledInt(Calendar.MONTH, m_schedule.getMonths());
  }

  private int getNextScheduledMinute()
  {
    return getNextScheduledInt(Calendar.MINUTE, m_schedule.getMinutes());
  }

  private int getNextScheduledSecond()
  {
    return getNextScheduledInt(Calendar.SECOND, m_schedule.getSeconds());
  }

  /**
   * If either search moves the calendar into another month, m_rolledOver makes the caller restart
   * from the month.
   */
  private int getNextScheduledDay()
  {
    int prevMonth = getCalendar().get(Calendar.MONTH);
    int nextMonthDay = getNextScheduledInt(Calendar.DAY_OF_MONTH, 
      m_schedule.getDays());
    getNextScheduledInt(Calendar.DAY_OF_WEEK,
      m_schedule.getDaysOfWeek());
    nextMonthDay = getCalendar().get(Calendar.DAY_OF_MONTH);
    int curMonth = getCalendar().get(Calendar.MONTH);

    if (curMonth != prevMonth)
    {
      m_rolledOver = true;
    }

    return nextMonthDay;
  }

  private int getNextScheduledHour()
  {
    return getNextScheduledInt(Calendar.HOUR_OF_DAY, m_schedule.getHours());
  }

  /**
   * Moves the calendar to the first value of field allowed by range at or after the current one,
   * then resets every lower field to its minimum. Returns the schedule value, not the Calendar
   * value. m_rolledOver is set when the field wraps.
   */
  private int getNextScheduledInt(int field, IntRange range)
  {
    // the current value of the calendar field.
    DateField dateField = DateField.getField(field);
    // For example, March is Calendar month 2; minus offset -1 gives 3.
    int current = getCalendar().get(field) - dateField.getOffset();

    int nextVal = range.getNextIntInRange(current);

    // nothing to do, the next value is the current value.
    if (nextVal == current)
    {
      return nextVal;
    }
    // If the next value is less than the current one, 
    // roll the current value over to the next one.
    else if (nextVal < current)
    {
      System.out.println(getCalendar().getTime());

      // take the max minus the current value, this value is the
      // number of increments needed to get to 0
      // then add the next value to it.
      // Note: since JDK calculus will only manipulate 1 field at
      // a time, we have to first roll the base value out before then 
      // rolling it in to it's future value
      int increment = dateField.getMaxVal();      
      // Calendar.add carries into higher fields. For minutes with current 50 and next 10: 59 - 50
      // + 1 + 10 = 20, and adding 20 minutes to :50 lands on :10 of the next hour.
      increment = increment - current + 1 + nextVal;
      getCalendar().add( dateField.getField(), increment);

      int curVal = getCalendar().get(dateField.getField()) - dateField.getOffset();
      System.out.println(getCalendar().getTime());

      // it's possible for the current value to _exactly_ match
      // the next value, even though this value is less than the
      // current value.  This allows the calendar object and this
      // class to work when the weekday has the minimum field value.
      if (nextVal != curVal)
      {
        getCalendar().set( dateField.getField(), 
          nextVal + dateField.getOffset());
      }
      System.out.println(getCalendar().getTime());

      // mark the fact that we rolled over
      m_rolledOver = true;
    }
    // else the next value is greater than the current value, jump
    // to it.
    else if ( nextVal > current)
    {
      dateField = DateField.getField(field);
      // set leaves higher fields alone; the lower fields are reset below.
      getCalendar().set( field, 
        nextVal + dateField.getOffset());

    }

    // now, for each successively lower field, reset it's value.
    dateField = dateField.getNextField();

    // For Month this sets day 1, 00:00:00, since the chain runs Day, Hour, Minute, Second.
    while (dateField != null)
    {
      getCalendar().set(dateField.getField(), dateField.getMinVal() +
        dateField.getOffset());
      dateField = dateField.getNextField();
    }

    return nextVal;
  }

  private boolean m_initialized = false;
  // the computed next execution time
  private long m_nextExecutionTime;
  private SimpleDateFormat m_dateFormat = 
    new SimpleDateFormat("yyyy.MM.dd kk:mm:ss");
  /**
   * Starts true so the loop in getNextExecutionTime runs at least once.
   */
  private boolean m_rolledOver = true;

}
