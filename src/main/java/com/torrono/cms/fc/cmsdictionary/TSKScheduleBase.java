/*
 * Holds the ten fields of a task schedule record (execution counts, first, last and next execution
 * dates, status, failure text, task data, task type and SID) as typed property objects that
 * MapProperty can reach by schema key. Each field owns one IntProperty, TimeProperty or
 * StringProperty, created when the object is built. initialize passes these same instances to
 * insert under the SchemaDefines40 keys. Every accessor then reads or writes them in place, so the
 * keyed entries and the typed getters and setters work on the same objects.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class TSKScheduleBase extends MapProperty
{
	
/**
 * Java runs the field initializers before this body, so initialize receives ten non-null property
 * instances; calling it before those initializers have run would hand nulls to insert.
 */
public TSKScheduleBase( )
{
  initialize();
}

// ----- Object Methods

public int getPropertyType()
{
  // Reports the schedule's type code, a constant this class reaches through its supertypes rather
  // than declaring itself.
  return TSKSchedulePropertyType;
}

// ----- MapProperty Methods

protected void initialize()
{
  // Each call passes the field's own instance, not a new one, so what insert registers under a key
  // starts as the object the typed setters change. Adding a field means declaring it, inserting it
  // here and printing it in oldDiagnostic.
  insert( SchemaDefines40.TSK_SCHEDULE$SUCCESSFUL_EXECUTION_COUNT_KEY,  m_successfulExecutionCount ) ;
  insert( SchemaDefines40.TSK_SCHEDULE$LAST_EXECUTION_DATE_KEY,  m_lastExecutionDate ) ;
  insert( SchemaDefines40.TSK_SCHEDULE$SID_KEY,  m_SID ) ;
  insert( SchemaDefines40.TSK_SCHEDULE$FAILURE_EXPLANATION_KEY,  m_failureExplanation ) ;
  insert( SchemaDefines40.TSK_SCHEDULE$NEXT_EXECUTION_DATE_KEY,  m_nextExecutionDate ) ;
  insert( SchemaDefines40.TSK_SCHEDULE$TASK_DATA_KEY,  m_taskData ) ;
  insert( SchemaDefines40.TSK_SCHEDULE$LAST_EXECUTION_STATUS_KEY,  m_lastExecutionStatus ) ;
  insert( SchemaDefines40.TSK_SCHEDULE$TASK_TYPE_KEY,  m_taskType ) ;
  insert( SchemaDefines40.TSK_SCHEDULE$FAILED_EXECUTION_COUNT_KEY,  m_failedExecutionCount ) ;
  insert( SchemaDefines40.TSK_SCHEDULE$FIRST_EXECUTION_DATE_KEY,  m_firstExecutionDate ) ;
}


// ----- Property Accessors

public int getSuccessfulExecutionCount()
{
  return m_successfulExecutionCount.getData();
}

/**
 * Returns the live field, not a snapshot: a change made through it, such as setNull, is seen by
 * getSuccessfulExecutionCount. The same holds for every get...Property method below.
 */
public IntProperty getSuccessfulExecutionCountProperty()
{
  return m_successfulExecutionCount;
}

public void setSuccessfulExecutionCount( int  successfulExecutionCount_ )
{
  m_successfulExecutionCount.setData( successfulExecutionCount_ );
}

/**
 * Copies into the existing instance instead of replacing the field, so the object given to insert
 * stays the one in use; the argument itself is not stored in any field. Every property-typed
 * setter below works this way.
 */
public void setSuccessfulExecutionCount( IntProperty  successfulExecutionCount_ )
{
  m_successfulExecutionCount.copy( successfulExecutionCount_ );
}

/**
 * Only isSuccessfulExecutionCountNull can detect this state, because getSuccessfulExecutionCount
 * returns a primitive int, which cannot be null. The same applies to the other int getters.
 */
public void setSuccessfulExecutionCountNull()
{
  m_successfulExecutionCount.setNull();
}

public boolean isSuccessfulExecutionCountNull()
{
  return m_successfulExecutionCount.isNull();
}


public Date getLastExecutionDate()
{
  return m_lastExecutionDate.getData();
}

public TimeProperty getLastExecutionDateProperty()
{
  return m_lastExecutionDate;
}

public void setLastExecutionDate( Date  lastExecutionDate_ )
{
  m_lastExecutionDate.setData( lastExecutionDate_ );
}

public void setLastExecutionDate( TimeProperty  lastExecutionDate_ )
{
  m_lastExecutionDate.copy( lastExecutionDate_ );
}

public void setLastExecutionDateNull()
{
  m_lastExecutionDate.setNull();
}

public boolean isLastExecutionDateNull()
{
  return m_lastExecutionDate.isNull();
}


public int getSID()
{
  return m_SID.getData();
}

public IntProperty getSIDProperty()
{
  return m_SID;
}

public void setSID( int  SID_ )
{
  m_SID.setData( SID_ );
}

public void setSID( IntProperty  SID_ )
{
  m_SID.copy( SID_ );
}

public void setSIDNull()
{
  m_SID.setNull();
}

public boolean isSIDNull()
{
  return m_SID.isNull();
}


public String getFailureExplanation()
{
  return m_failureExplanation.getData();
}

public StringProperty getFailureExplanationProperty()
{
  return m_failureExplanation;
}

public void setFailureExplanation( String  failureExplanation_ )
{
  m_failureExplanation.setData( failureExplanation_ );
}

public void setFailureExplanation( StringProperty  failureExplanation_ )
{
  m_failureExplanation.copy( failureExplanation_ );
}

public void setFailureExplanationNull()
{
  m_failureExplanation.setNull();
}

public boolean isFailureExplanationNull()
{
  return m_failureExplanation.isNull();
}


public Date getNextExecutionDate()
{
  return m_nextExecutionDate.getData();
}

public TimeProperty getNextExecutionDateProperty()
{
  return m_nextExecutionDate;
}

public void setNextExecutionDate( Date  nextExecutionDate_ )
{
  m_nextExecutionDate.setData( nextExecutionDate_ );
}

public void setNextExecutionDate( TimeProperty  nextExecutionDate_ )
{
  m_nextExecutionDate.copy( nextExecutionDate_ );
}

public void setNextExecutionDateNull()
{
  m_nextExecutionDate.setNull();
}

public boolean isNextExecutionDateNull()
{
  return m_nextExecutionDate.isNull();
}


public String getTaskData()
{
  return m_taskData.getData();
}

public StringProperty getTaskDataProperty()
{
  return m_taskData;
}

public void setTaskData( String  taskData_ )
{
  m_taskData.setData( taskData_ );
}

public void setTaskData( StringProperty  taskData_ )
{
  m_taskData.copy( taskData_ );
}

public void setTaskDataNull()
{
  m_taskData.setNull();
}

public boolean isTaskDataNull()
{
  return m_taskData.isNull();
}


public int getLastExecutionStatus()
{
  return m_lastExecutionStatus.getData();
}

public IntProperty getLastExecutionStatusProperty()
{
  return m_lastExecutionStatus;
}

public void setLastExecutionStatus( int  lastExecutionStatus_ )
{
  m_lastExecutionStatus.setData( lastExecutionStatus_ );
}

public void setLastExecutionStatus( IntProperty  lastExecutionStatus_ )
{
  m_lastExecutionStatus.copy( lastExecutionStatus_ );
}

public void setLastExecutionStatusNull()
{
  m_lastExecutionStatus.setNull();
}

public boolean isLastExecutionStatusNull()
{
  return m_lastExecutionStatus.isNull();
}


public int getTaskType()
{
  return m_taskType.getData();
}

public IntProperty getTaskTypeProperty()
{
  return m_taskType;
}

public void setTaskType( int  taskType_ )
{
  m_taskType.setData( taskType_ );
}

public void setTaskType( IntProperty  taskType_ )
{
  m_taskType.copy( taskType_ );
}

public void setTaskTypeNull()
{
  m_taskType.setNull();
}

public boolean isTaskTypeNull()
{
  return m_taskType.isNull();
}


public int getFailedExecutionCount()
{
  return m_failedExecutionCount.getData();
}

public IntProperty getFailedExecutionCountProperty()
{
  return m_failedExecutionCount;
}

public void setFailedExecutionCount( int  failedExecutionCount_ )
{
  m_failedExecutionCount.setData( failedExecutionCount_ );
}

public void setFailedExecutionCount( IntProperty  failedExecutionCount_ )
{
  m_failedExecutionCount.copy( failedExecutionCount_ );
}

public void setFailedExecutionCountNull()
{
  m_failedExecutionCount.setNull();
}

public boolean isFailedExecutionCountNull()
{
  return m_failedExecutionCount.isNull();
}


public Date getFirstExecutionDate()
{
  return m_firstExecutionDate.getData();
}

public TimeProperty getFirstExecutionDateProperty()
{
  return m_firstExecutionDate;
}

public void setFirstExecutionDate( Date  firstExecutionDate_ )
{
  m_firstExecutionDate.setData( firstExecutionDate_ );
}

public void setFirstExecutionDate( TimeProperty  firstExecutionDate_ )
{
  m_firstExecutionDate.copy( firstExecutionDate_ );
}

public void setFirstExecutionDateNull()
{
  m_firstExecutionDate.setNull();
}

public boolean isFirstExecutionDateNull()
{
  return m_firstExecutionDate.isNull();
}


/**
 * Prints a header, then one name-tab-value line per field, in the same order as initialize. Values
 * come from getData and isNull is never consulted, so a field marked null appears as whatever
 * getData returns for it rather than being flagged.
 */
public void oldDiagnostic( PrintStream  stream_ )
{
  stream_.println( "TSKScheduleBase:" ) ;
  stream_.println( "m_successfulExecutionCount" + "\t" + m_successfulExecutionCount.getData() );
  stream_.println( "m_lastExecutionDate" + "\t" + m_lastExecutionDate.getData() );
  stream_.println( "m_SID" + "\t" + m_SID.getData() );
  stream_.println( "m_failureExplanation" + "\t" + m_failureExplanation.getData() );
  stream_.println( "m_nextExecutionDate" + "\t" + m_nextExecutionDate.getData() );
  stream_.println( "m_taskData" + "\t" + m_taskData.getData() );
  stream_.println( "m_lastExecutionStatus" + "\t" + m_lastExecutionStatus.getData() );
  stream_.println( "m_taskType" + "\t" + m_taskType.getData() );
  stream_.println( "m_failedExecutionCount" + "\t" + m_failedExecutionCount.getData() );
  stream_.println( "m_firstExecutionDate" + "\t" + m_firstExecutionDate.getData() );
}

public static String getPropertyValue( Object  o_, Field  f_ )
throws IllegalAccessException
{
  // Field.get throws IllegalAccessException on this class's private fields unless
  // setAccessible(true) was called on f_. It ignores o_ when f_ is static and throws
  // NullPointerException when o_ is null for an instance field. The cast fails with
  // ClassCastException when the field does not hold a Property, for example an int field.
  return Property.stringValueOf((Property) f_.get( o_ ));
}

// ----- Internal Attributes

private IntProperty  m_successfulExecutionCount = new IntProperty();
/**
 * None of these fields is ever reassigned, so the instances handed to insert stay the ones every
 * accessor uses for the object's whole life.
 */
private TimeProperty  m_lastExecutionDate = new TimeProperty();
private IntProperty  m_SID = new IntProperty();
private StringProperty  m_failureExplanation = new StringProperty();
private TimeProperty  m_nextExecutionDate = new TimeProperty();
private StringProperty  m_taskData = new StringProperty();
private IntProperty  m_lastExecutionStatus = new IntProperty();
private IntProperty  m_taskType = new IntProperty();
private IntProperty  m_failedExecutionCount = new IntProperty();
private TimeProperty  m_firstExecutionDate = new TimeProperty();

}
