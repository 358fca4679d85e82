/*
 * Keeps one attachment record as a map property with four columns: two int ids, a last-indexed
 * time and a status string. The constructor registers each property object under its
 * SchemaDefines202 key. The typed accessors read and write those same objects, with a null flag
 * per column. oldDiagnostic and getPropertyValue print or format the field values.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.util.Date;

/**
 * IDXAttachment - property class for the index state of an attachment.
 */
@SuppressWarnings("all")
public class IDXAttachment extends MapProperty
{
	// PUBLIC METHODS

	public IDXAttachment()
	{
		// Field initializers run before this body, so initialize registers constructed objects.
		initialize();
	}

	@Override
  public int getPropertyType()
	{
		return IDXAttachmentPropertyType;
	}

	// PROTECTED METHODS

  protected void initialize()
	{
		// All four keys come from SchemaDefines202.
		insert(SchemaDefines202.IDX_ATTACHMENT$SID_KEY, m_SID);
		insert(SchemaDefines202.IDX_ATTACHMENT$ATTACHMENT_RSID_KEY, m_AttachmentRSID);
		insert(SchemaDefines202.IDX_ATTACHMENT$LAST_INDEXED_TIME_KEY, m_LastIndexedTime);
		insert(SchemaDefines202.IDX_ATTACHMENT$STATUS_KEY, m_Status);
	}

	// GETTERS AND SETTERS

  public int getSID()
  {
    return m_SID.getData();  
  }
  public IntProperty getSIDProperty()
  {
    return m_SID;  
  }
	public void setSID(int SID_)
  {
    m_SID.setData(SID_);  
  }
	public void setSID(IntProperty SID_)
  {
    m_SID.copy(SID_);  
  }
	public void setSIDNull()
  {
    m_SID.setNull();
  }
	public boolean isSIDNull()
  {
    return m_SID.isNull();
  }

  public int getAttachmentRSID()
  {
    return m_AttachmentRSID.getData();  
  }
  public IntProperty getAttachmentRSIDProperty()
  {
    return m_AttachmentRSID;  
  }
	public void setAttachmentRSID(int AttachmentRSID_)
  {
    m_AttachmentRSID.setData(AttachmentRSID_);  
  }
	public void setAttachmentRSID(IntProperty AttachmentRSID_)
  {
    m_AttachmentRSID.copy(AttachmentRSID_);  
  }
	public void setAttachmentRSIDNull()
  {
    m_AttachmentRSID.setNull();
  }
	public boolean isAttachmentRSIDNull()
  {
    return m_AttachmentRSID.isNull();
  }

  public Date getLastIndexedTime()
  {
    // The only column that is neither numeric nor a string: a TimeProperty read and written as
    // java.util.Date.
    return m_LastIndexedTime.getData();  
  }
  public TimeProperty getLastIndexedTimeProperty()
  {
    return m_LastIndexedTime;  
  }
	public void setLastIndexedTime(Date LastIndexedTime_)
  {
    m_LastIndexedTime.setData(LastIndexedTime_);  
  }
	/**
	 * copy keeps the registered TimeProperty instance and takes on the argument's value.
	 */
	public void setLastIndexedTime(TimeProperty LastIndexedTime_)
  {
    m_LastIndexedTime.copy(LastIndexedTime_);  
  }
	public void setLastIndexedTimeNull()
  {
    m_LastIndexedTime.setNull();
  }
	public boolean isLastIndexedTimeNull()
  {
    return m_LastIndexedTime.isNull();
  }

  public String getStatus()
  {
    return m_Status.getData();  
  }
  public StringProperty getStatusProperty()
  {
    return m_Status;  
  }
	public void setStatus(String Status_)
  {
    m_Status.setData(Status_);  
  }
	public void setStatus(StringProperty Status_)
  {
    m_Status.copy(Status_);  
  }
	public void setStatusNull()
  {
    m_Status.setNull();
  }
	public boolean isStatusNull()
  {
    return m_Status.isNull();
  }

  // Diagnostic methods
  
  public void oldDiagnostic( java.io.PrintStream stream_ )
  {
    // Prints the header and each field's getData value after a tab, in registration order; null
    // flags are not shown.
    stream_.println( "IDXAttachment:" );
    stream_.println( "m_SID\t" + m_SID.getData() );
    stream_.println( "m_AttachmentRSID\t" + m_AttachmentRSID.getData() );
    stream_.println( "m_LastIndexedTime\t" + m_LastIndexedTime.getData() );
    stream_.println( "m_Status\t" + m_Status.getData() );
  }

  public static String getPropertyValue(Object o_, java.lang.reflect.Field f_)
      throws IllegalAccessException
  {
    // Reflection helper matching the one on the other property classes: it reads f_ from o_, casts
    // it to Property and formats it, and a value that is not a Property throws ClassCastException.
    return Property.stringValueOf((Property) f_.get(o_));
  }
	
	// PRIVATE DATA
	
	private IntProperty m_SID = new IntProperty();
	/**
	 * Fields are never reassigned, so the objects inserted by initialize stay the ones the
	 * accessors use.
	 */
	private IntProperty m_AttachmentRSID = new IntProperty();
	private TimeProperty m_LastIndexedTime = new TimeProperty();
	private StringProperty m_Status = new StringProperty();
}
