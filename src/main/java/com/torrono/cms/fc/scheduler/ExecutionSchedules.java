package com.torrono.cms.fc.scheduler;

/**
 * Placeholder for a collection of execution schedules; the methods
 * currently do nothing.
 */
public class ExecutionSchedules
{
  public void addSchedule(String schedule)
  {
  }

  /**
   * Returns null, not an empty array.
   */
  public ExecutionSchedule[] getAllSchedules()
  {
    return null;
  }

  public long getNextExecutionTime()
  {
    return 0;
  }
}
