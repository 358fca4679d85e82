/*
 * Holds one parsed run schedule: an allowed-value range for each of second, minute, hour, day of
 * month, month and weekday, plus a version, start and end dates, an execution cap and the next run
 * time. parseSchedule reads a nine-token string, fills the fields through the setters, asks
 * ExecutionTimeCalculator for the next run time and marks the object initialized. From then on,
 * the first getter call makes every setter throw IllegalStateException. calculateNextExecutionTime
 * leaves the current object as it is and returns a fresh copy carrying the next run time.
 */
package com.torrono.cms.fc.scheduler;

import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.version.VersionNumber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class ExecutionSchedule
{
  /**
   * Set only at the end of parseSchedule; while it is false, getter calls leave the setters
   * usable.
   */
  private boolean               m_initialized = false;
  private IntRange              m_months;
  private IntRange              m_daysOfWeek;
  private IntRange              m_days;
  private IntRange              m_hours;
  private IntRange              m_minutes;
  private IntRange              m_seconds;
  private VersionNumber         m_version;
  /**
   * An end of Long.MAX_VALUE never falls before a run time, so the end-date check in
   * calculateNextExecutionTime never applies to an unparsed schedule.
   */
  private DateSpec              m_endDate = new DateSpec(Long.MAX_VALUE);
  private DateSpec              m_startDate = new DateSpec(0);  
  /**
   * Milliseconds since the epoch; stays 0 until set. Long.MAX_VALUE is used to mean the schedule
   * will not run again.
   */
  private long                  m_nextExecutionTime;
  /**
   * Integer.MAX_VALUE means no cap; hasLimitedExecutions treats any smaller value as a cap.
   */
  private int                   m_maxExecutions = Integer.MAX_VALUE;
  private boolean               m_setsAllowed = true;
  private Calendar              m_calendar = Calendar.getInstance();
  private SimpleDateFormat      m_dateFormat = 
    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  /**
   * Like every getter here, it calls markGetIsCalled first, so reading any value of an initialized
   * schedule freezes it against further sets.
   */
  public synchronized IntRange getMonths()
  {
    markGetIsCalled();
    return m_months;
  }
  /**
   * Parses and prints each sample string, expects each bad sample to throw, then loops forever
   * timing 100000 successive calls of calculateNextExecutionTime.
   */
  public static void main(String args[])
  {
    try
    {
      String schedule = null;
      ExecutionSchedule es = null;

      List goodFormatList = new ArrayList();
      goodFormatList.add("1.0 0 0 0 * 2,3 0 2004-01-01 2004-04-02");
      goodFormatList.add("1.0 * 2-5 03 4 5 * 2004-01-01 2004-02-02");
      goodFormatList.add("1.0   000 000 000 001 002 * * *");
      goodFormatList.add("1.0   * * * * * * * *");
      goodFormatList.add("1.0 4-7 * 9-11 * 1,5,9 0,1 * *");

      Iterator it = goodFormatList.iterator();
      while (it.hasNext())
      {
        schedule = (String)it.next();
        System.out.println("parsing: '" + schedule + "'");
        try
        {
          es = parseSchedule(schedule);
          System.out.println(es.toString());
          System.out.println();
        }
        catch (Exception e)
        {
          System.out.println("Failed to parse good schedule format");
          e.printStackTrace();
        }
      }

      List badFormatList = new ArrayList();
      // Rejected by the token count, since it has only four tokens.
      badFormatList.add("1.0 asdf asdfa adfadsfasdf");
      badFormatList.add("1.0 7-4 * * * * * * *");
      // Rejected because both the day of month (1) and the weekday (0) are restricted.
      badFormatList.add("1.0 0 0 0 1 2,3 0 2004-01-01 2004-04-02");
      it = badFormatList.iterator();
      while(it.hasNext())
      {
        schedule = (String)it.next();
        System.out.println("parsing bad format: '" + schedule + "'");

        try
        {
          es = parseSchedule(schedule);
          System.out.println("Failed to detect bad schedule format");
        }
        catch (Exception e)
        {
        }
      }

      schedule = "0 0,5,10,15,20,25,30,35,40,55 * * * * 2004-01-01 2004-04-02";

      // repeatedly time a batch of schedule calculations
      while (true)
      {
        int executionCount = 100000;
        ElapsedTime timer = new ElapsedTime();
        for (int i = 0; i < executionCount; i++)
        {
          es = es.calculateNextExecutionTime();
        }
        System.out.println("It took: " + timer.getElapsedTimeMillis() +
          "ms to do " + executionCount + " schedule calculcations");
        // Milliseconds times 1000 gives microseconds, so 2500 ms over 100000 calculations reports
        // 25 us each; integer division drops any fraction.
        long elapsedTimeInMicroseconds = timer.getElapsedTimeMillis() * 1000L;
        long timePerCalc = elapsedTimeInMicroseconds / executionCount;
        System.out.println("Time per calculation = " + timePerCalc + "us");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return;
  }

  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("version:");
    buf.append( getVersion() );
    buf.append(" sec:");
    buf.append( getSeconds() );
    buf.append(" min:");
    buf.append( getMinutes() );
    buf.append(" hour:");
    buf.append( getHours() );
    buf.append(" day:");
    buf.append( getDays() );
    buf.append(" month:");
    buf.append( getMonths() );
    buf.append(" weekday:");
    buf.append( getDaysOfWeek() );
    buf.append(" sd:");
    buf.append( getStartDate() );
    buf.append(" ed:");
    buf.append( getEndDate() );
    buf.append(" nextRun:");
    if (getNextExecutionTime() == 0)
    {
      buf.append("0");
    }
    else
    {
      buf.append(m_dateFormat.format(
        new Date(getNextExecutionTime())));
    }

    return buf.toString();
  }

  /**
   * Constucts an <code>ExecutionSchedule</code> object from the specified
   * string.
   * The string consists of 9 whitespace separated tokens:
   * <pre>&lt;version&gt; &lt;seconds&gt; &lt;minutes&gt; &lt;hours&gt; &lt;days of month&gt; &lt;month of year&gt; &lt;day of week&gt; &lt;start date&gt; &lt;end date&gt;</pre>
   */
  public static ExecutionSchedule parseSchedule(String schedule)  
    throws ParseException, NumberFormatException
  {
    ExecutionSchedule es = new ExecutionSchedule();
    synchronized(es)
    {
      // split the string up into the 9 tokens.
      StringTokenizer tokens = new StringTokenizer(
        schedule);
      // Runs of whitespace count as one separator, so the sample with several spaces after the
      // version still yields nine tokens.
      if (tokens.countTokens() != 9)
      {
        throw new IllegalArgumentException(
          "Schedule only contains " + tokens.countTokens() +
            " tokens, expected 9");
      }
      VersionNumber version = new VersionNumber(tokens.nextToken());
      IntRange seconds = new IntRange(tokens.nextToken(), 0, 59);
      IntRange minutes = new IntRange(tokens.nextToken(), 0, 59);
      IntRange hour = new IntRange(tokens.nextToken(), 0, 23);
      IntRange day = new IntRange(tokens.nextToken(), 1, 31);
      IntRange month = new IntRange(tokens.nextToken(), 1, 12);
      // Weekdays run 0 to 6, matching DateField's DayOfWeek entry, whose offset of 1 maps
      // Calendar's SUNDAY (1) to 0.
      IntRange weekDay = new IntRange(tokens.nextToken(), 0, 6);
      DateSpec startDate = new DateSpec(tokens.nextToken());   
      DateSpec endDate = new DateSpec(tokens.nextToken());
      // A '*' end date parses to 0; replacing it with Long.MAX_VALUE gives the schedule no end
      // instead of one at the epoch.
      if (endDate.getTime() == 0)
      {
        endDate = new DateSpec(Long.MAX_VALUE);
      }
      // Only one of the two day filters may be restricted: '* 2,3 0' passes, '1 2,3 0' throws.
      if (!day.isWildCard() && !weekDay.isWildCard())
      {
        throw new IllegalArgumentException(
          "Either the day of the month or the weekday must be a wildcard");
      }
      
      // set the values in the schedule
      es.setVersion( version );
      es.setSeconds( seconds );
      es.setMinutes( minutes );
      es.setHours( hour );
      es.setDays( day );
      es.setMonths( month );
      es.setDaysOfWeek( weekDay );
      es.setStartDate( startDate );
      es.setEndDate( endDate );
  
      // set the next execution window
      ExecutionTimeCalculator e = new ExecutionTimeCalculator(
        0, es);
        
       // With a previous time of 0 the calculator starts from the current clock, since the gap
       // from the epoch is far over one second. This runs before m_initialized is set because the
       // calculator reads the ranges through the getters, and once initialized those reads would
       // block this setter.
       es.setNextExecutionTime(e.getNextExecutionTime());
       es.m_initialized = true;
      
       // Reading a value now that m_initialized is true clears m_setsAllowed, so the returned
       // schedule is read-only.
       es.getDays();
       return es;
    }
  }

  /**
   * Builds an uninitialized schedule due now and capped at one run; its ranges stay null and its
   * setters stay usable. Any exception is rethrown as IllegalStateException.
   */
  public static ExecutionSchedule getRunOnceSchedule()
  {
    try
    {
      ExecutionSchedule es = new ExecutionSchedule();
      es.setNextExecutionTime(System.currentTimeMillis());
      es.setMaxExecutions(1);
      return es;
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }

  /**
   * Parses an integer range specification string, e.g. 0-6 or *
   * or whitespace separated values, and returns the corresponding
   * array of integers.
   * @param rangeSpec  The string to parse.
   * @param minValue  The lowest value of the whole range.
   * @param maxValue  The highest value of the whole range.
   * @return  The parsed integer array.
   * @throws NumberFormatException
   */ 
  public int[] parseIntegerRangeSpec(String rangeSpec, int minValue, int maxValue)
    throws NumberFormatException
  {
    if (rangeSpec == null)
    {
      throw new IllegalArgumentException("parseString is null");
    }

    List intList = new ArrayList();

    // if the range spec has a '*', then just return the whole
    // possible range.
    if (rangeSpec.equals("*"))
    {
      // The wildcard yields every value from minValue to maxValue, e.g. 0 to 6 gives seven
      // entries; the bounds are used only in this form.
      int[] intArray = new int[maxValue - minValue + 1];
      for (int i = 0; i < intArray.length; i++)
      {
        intArray[i] = minValue + i;
      }
      return intArray;
    }
    
    if (rangeSpec.indexOf('-') != -1)
    {
    
      StringTokenizer tokens = new StringTokenizer(rangeSpec,
      "-");

      // The dash form needs exactly two parts, so '1-2-3' is rejected, and so is '-5', which
      // splits into one token.
      if (tokens.countTokens() != 2)
      {
        throw new IllegalArgumentException(
          "Invalid time specification string: " + rangeSpec);
      }
      String firstInt = tokens.nextToken();
      String secondInt = tokens.nextToken();
      
      try
      {
        int int1 = Integer.parseInt(firstInt);
        int int2 = Integer.parseInt(secondInt);      
  
        // The start must be strictly below the end, so '2-5' gives {2, 3, 4, 5} while '5-5' and
        // '7-4' fail.
        if (int1 >= int2)
        {
          throw new IllegalArgumentException(
            "Invalid time specification string: " + rangeSpec +
              ", the first integer is greater than or equal to the second");
        }
      
        int[] intArray = new int[int2 - int1 + 1];       
        for (int i = 0; i < intArray.length; i++)
        {
          intArray[i] = int1 + i;
        }
        
        return intArray;
        
      } catch (Exception e) {
        // Every failure in this block, the ordering error above and non-numeric parts alike, ends
        // up as this one IllegalArgumentException.
        throw new IllegalArgumentException(
          "Invalid time specification string: " + rangeSpec);
      }     
      
    }

    // otherwise parse the whitespace separated values.
    StringTokenizer tokens = new StringTokenizer(rangeSpec);

    // Neither the wildcard nor the dash form applies, so the spec is read as whitespace-separated
    // integers in input order; an empty or blank spec gives an empty array.
    while (tokens.hasMoreTokens())
    {
      String nextToken = tokens.nextToken();

      try
      {
        int nextInt = Integer.parseInt(nextToken);
        intList.add(new Integer(nextInt));
      }
      catch (Exception e)
      {
        // Any non-integer token fails the whole spec.
        throw new NumberFormatException(
          "Invalid time specification string: " + rangeSpec);
      }
    }

    // convert the list to a standard int array
    int[] intArray = new int[intList.size()];
    int i = 0;
    Iterator it = intList.iterator();
    while (it.hasNext())
    {
      Integer nextInteger = (Integer)it.next();
      intArray[i++] = nextInteger.intValue();
    }

    return intArray;
  }
  public synchronized void setMonths(IntRange months)
  {
    checkIfSetAllowed();
    m_months = months;
  }
  public synchronized IntRange getDays()
  {
    markGetIsCalled();
    return m_days;
  }
  public synchronized void setDays(IntRange days)
  {
    checkIfSetAllowed();
    m_days = days;
  }
  public synchronized IntRange getDaysOfWeek()
  {
    markGetIsCalled();
    return m_daysOfWeek;
  }
  public synchronized void setDaysOfWeek(IntRange daysOfWeek)
  {
    checkIfSetAllowed();
    m_daysOfWeek = daysOfWeek;
  }
  public synchronized IntRange getHours()
  {
    markGetIsCalled();
    return m_hours;
  }
  public synchronized void setHours(IntRange hours)
  {
    checkIfSetAllowed();
    m_hours = hours;
  }
  public synchronized IntRange getMinutes()
  {
    markGetIsCalled();
    return m_minutes;
  }
  public synchronized void setMinutes(IntRange minutes)
  {
    checkIfSetAllowed();
    m_minutes = minutes;
  }
  public synchronized VersionNumber getVersion()
  {
    markGetIsCalled();
    return m_version;
  }
  public synchronized void setVersion(VersionNumber version)
  {
    checkIfSetAllowed();
    m_version = version;
  }
  public synchronized IntRange getSeconds()
  {
    markGetIsCalled();
    return m_seconds;
  }
  public synchronized void setSeconds(IntRange seconds)
  {
    checkIfSetAllowed();
    m_seconds = seconds;
  }

  /**
   * Any cap below Integer.MAX_VALUE counts, including 0 or negative values.
   */
  public synchronized boolean hasLimitedExecutions()
  {
    markGetIsCalled();

    if (getMaxExecutions() < Integer.MAX_VALUE)
    {
      return true;
    }

    return false;
  }
  public synchronized int getMaxExecutions()
  {
    markGetIsCalled();
    return m_maxExecutions;
  }
  public synchronized void setMaxExecutions(int executions)
  {
    checkIfSetAllowed();
    m_maxExecutions = executions;
  }

  public synchronized DateSpec getEndDate()
  {
    markGetIsCalled();
    return m_endDate;
  }
  public synchronized void setEndDate(DateSpec endDate)
  {
    checkIfSetAllowed();
    m_endDate = endDate;
  }
  public synchronized DateSpec getStartDate()
  {
    markGetIsCalled();
    return m_startDate;
  }

  public synchronized void setStartDate( DateSpec startDate )
  {
    checkIfSetAllowed();
    m_startDate = startDate;
  }
  public int getRecurrencePattern()
  {
    return 0;
  }
  public int getRecurrence()
  {
    return 0;
  }
  public synchronized long getNextExecutionTime()
  {
    markGetIsCalled();
    return m_nextExecutionTime;
  }

  public synchronized void setNextExecutionTime( long nextExecutionTime )
  {
    checkIfSetAllowed();
    m_nextExecutionTime = nextExecutionTime;
  }

  /**
   * Passes a count of 0, so the cap ends the schedule here only when it is 0 or less.
   */
  public ExecutionSchedule calculateNextExecutionTime()
  {
    return calculateNextExecutionTime(0);
  }

  /**
   * Builds a fresh, uninitialized schedule from this one's values, so its setters work even when
   * this one is frozen, and gives it the next run time.
   */
  public ExecutionSchedule calculateNextExecutionTime(int executionCount)
  {
    ExecutionSchedule newSchedule = new ExecutionSchedule();

    long nextExecutionTime = getNextExecutionTime();

    newSchedule.setMonths( getMonths() );
    newSchedule.setDays( getDays() );
    newSchedule.setDaysOfWeek( getDaysOfWeek() );
    newSchedule.setHours( getHours() );
    newSchedule.setMinutes( getMinutes() );
    newSchedule.setSeconds( getSeconds() );
    newSchedule.setVersion( getVersion() );
    newSchedule.setEndDate( getEndDate() );
    newSchedule.setStartDate( getStartDate() );
    newSchedule.setMaxExecutions( getMaxExecutions() );

    // have we exceeded the number of runs we get to run
    if (hasLimitedExecutions() &&
      executionCount >= getMaxExecutions())
    {
     // if so, then our next run date will be forever in the future.
     nextExecutionTime = Long.MAX_VALUE;
    }
    else
    {
      // calculate the next run based on this one if the current time
      // exceeds it.
      if (nextExecutionTime < System.currentTimeMillis())
      {
        // Recomputes only when the stored time is already past; a future time is kept. The
        // calculator starts one second after that time if it is under a second old, otherwise from
        // the current clock.
        ExecutionTimeCalculator e = new ExecutionTimeCalculator(
          nextExecutionTime, this);
        nextExecutionTime = e.getNextExecutionTime();
      }

      // if the next execution date exceeds the end date, then
      // set next time to be Long MAX_VALUE
      if (getEndDate().getTime() < nextExecutionTime)
      {
        // A run time after the end date becomes Long.MAX_VALUE, meaning no further run; with the
        // default or '*' end date this never triggers.
        nextExecutionTime = Long.MAX_VALUE;
      }
    }

    // Also reached when the cap is used up: for a cap of 1 and executionCount 1, 1 >= 1 gives
    // Long.MAX_VALUE.
    newSchedule.setNextExecutionTime(nextExecutionTime);

    return newSchedule;
  }

  /**
   * Returns '*' for 0 and otherwise Date.toString, which uses the default time zone.
   */
  public String convertLongDateToString(long date)
  {
    if (date == 0)
    {
      return "*";
    }
    java.util.Date retval = new java.util.Date(date);
    return retval.toString();
  }

  public static int[] getEmptyIntArray()
  {
    return new int[0];
  }

  private void checkIfSetAllowed()
  {
    if (m_setsAllowed == false)
    {
      throw new IllegalStateException("Set operation is not allowed in current state");
    }
  }

  /**
   * Called when a 'get' type method is called.  The idea is that if
   * a get is called and the object is initialized, then we should
   * no longer allow sets.
   *
   */
  private void markGetIsCalled()
  {
    // Before initialization, gets leave setters usable, which parseSchedule and the calculator
    // rely on while the schedule is being filled.
    if (m_initialized)
    {
      m_setsAllowed = false;
    }
  }
}
