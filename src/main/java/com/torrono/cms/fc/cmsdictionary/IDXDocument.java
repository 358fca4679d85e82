/*
 * Holds one keyed record of four typed values, an int SID, an int DocumentRSID, a last-indexed
 * timestamp and a status string, which initialize() registers into the inherited map during
 * construction. Callers read and write each value through its property object: by raw value, by
 * copying another property, or by setting and testing null. The objects themselves are never
 * replaced.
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

public class IDXDocument extends MapProperty
{
    public IDXDocument()
    {
        initialize();
    }

    /**
     * Returns the tag inherited through MapProperty for this record kind; each sibling class
     * returns its own named tag the same way.
     */
    public int getPropertyType()
    {
        return IDXDocumentPropertyType;
    }
    
    /**
     * Inserts four entries and, unlike IDXContent, carries no long identifier; each key pairs with
     * one field created below.
     */
    protected void initialize()
    {
        insert(SchemaDefines202.IDX_DOCUMENT$SID_KEY, m_SID);
        insert(SchemaDefines202.IDX_DOCUMENT$DOCUMENT_RSID_KEY, m_DocumentRSID);
        insert(SchemaDefines202.IDX_DOCUMENT$LAST_INDEXED_TIME_KEY, m_LastIndexedTime);
        insert(SchemaDefines202.IDX_DOCUMENT$STATUS_KEY, m_Status);
    }
    
    public int getSID()
    {
        return m_SID.getData();
    }
    
    /**
     * Returns the live field object itself, so changes made through it change this record.
     */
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

    public int getDocumentRSID()
    {
        return m_DocumentRSID.getData();
    }
    
    public IntProperty getDocumentRSIDProperty()
    {
        return m_DocumentRSID;
    }
    
    public void setDocumentRSID(int DocumentRSID_)
    {
        m_DocumentRSID.setData(DocumentRSID_);
    }
    
    public void setDocumentRSID(IntProperty DocumentRSID_)
    {
        m_DocumentRSID.copy(DocumentRSID_);
    }
    
    public void setDocumentRSIDNull()
    {
        m_DocumentRSID.setNull();
    }
    
    public boolean isDocumentRSIDNull()
    {
        return m_DocumentRSID.isNull();
    }

    public Date getLastIndexedTime()
    {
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
     * Copies into the existing TimeProperty instead of replacing the field, so the object passed
     * to insert in initialize() still holds the value.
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

    /**
     * Prints the record name, then one tab-separated line per field in registration order; each
     * value is converted by string concatenation.
     */
    public void oldDiagnostic(PrintStream stream_)
    {
        stream_.println("IDXDocument:");
        stream_.println("m_SID" + "\t" + m_SID.getData());
        stream_.println("m_DocumentRSID" + "\t" + m_DocumentRSID.getData());
        stream_.println("m_LastIndexedTime" + "\t" + m_LastIndexedTime.getData());
        stream_.println("m_Status" + "\t" + m_Status.getData());
    }

    /**
     * Looks up field f_ on o_ reflectively and formats it through Property.stringValueOf. It
     * throws IllegalArgumentException when o_ is not an instance of the class that declares f_,
     * and ClassCastException when the field value is not a Property.
     */
    public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException
    {
        return Property.stringValueOf((Property)f_.get(o_));
    }

    private IntProperty m_SID = new IntProperty();
    private IntProperty m_DocumentRSID = new IntProperty();
    private TimeProperty m_LastIndexedTime = new TimeProperty();
    private StringProperty m_Status = new StringProperty();
}
