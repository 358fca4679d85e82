/*
 * Holds one keyed record of five typed values, an int SID, an int MetadataRSID, a long
 * MetadataTableRSID, a last-indexed timestamp and a status string. It is laid out like IDXContent,
 * with metadata identifiers in place of content ones. The constructor registers each property
 * object into the inherited map by calling initialize(), and every accessor then works on that
 * same object. Raw-value setters write into it, Property overloads copy into it, and the Null
 * methods set or test its null state.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class IDXMetadata extends MapProperty
{
    /**
     * Calls initialize() after the field initializers have run, so each insert receives a created
     * object.
     */
    public IDXMetadata()
    {
        initialize();
    }

    public int getPropertyType()
    {
        return IDXMetadataPropertyType;
    }
    
    /**
     * Registers five entries in the same order as the lines oldDiagnostic prints.
     */
    protected void initialize()
    {
        insert(SchemaDefines202.IDX_METADATA$SID_KEY, m_SID);
        insert(SchemaDefines202.IDX_METADATA$METADATA_RSID_KEY, m_MetadataRSID);
        insert(SchemaDefines202.IDX_METADATA$METADATA_TABLE_RSID_KEY, m_MetadataTableRSID);
        insert(SchemaDefines202.IDX_METADATA$LAST_INDEXED_TIME_KEY, m_LastIndexedTime);
        insert(SchemaDefines202.IDX_METADATA$STATUS_KEY, m_Status);
    }
    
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

    public int getMetadataRSID()
    {
        return m_MetadataRSID.getData();
    }
    
    public IntProperty getMetadataRSIDProperty()
    {
        return m_MetadataRSID;
    }
    
    public void setMetadataRSID(int MetadataRSID_)
    {
        m_MetadataRSID.setData(MetadataRSID_);
    }
    
    /**
     * Copies the given property's state into m_MetadataRSID, so the object registered under its
     * key is kept rather than replaced.
     */
    public void setMetadataRSID(IntProperty MetadataRSID_)
    {
        m_MetadataRSID.copy(MetadataRSID_);
    }
    
    public void setMetadataRSIDNull()
    {
        m_MetadataRSID.setNull();
    }
    
    public boolean isMetadataRSIDNull()
    {
        return m_MetadataRSID.isNull();
    }

    /**
     * Returns a long, while SID and MetadataRSID are int; casting this value to int keeps only its
     * low 32 bits.
     */
    public long getMetadataTableRSID()
    {
        return m_MetadataTableRSID.getData();
    }
    
    public LongProperty getMetadataTableRSIDProperty()
    {
        return m_MetadataTableRSID;
    }
    
    public void setMetadataTableRSID(long MetadataTableRSID_)
    {
        m_MetadataTableRSID.setData(MetadataTableRSID_);
    }
    
    public void setMetadataTableRSID(LongProperty MetadataTableRSID_)
    {
        m_MetadataTableRSID.copy(MetadataTableRSID_);
    }
    
    public void setMetadataTableRSIDNull()
    {
        m_MetadataTableRSID.setNull();
    }
    
    public boolean isMetadataTableRSIDNull()
    {
        return m_MetadataTableRSID.isNull();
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
    
    /**
     * Returns the field object itself, so writes through it change this record.
     */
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
     * Prints the class name and one tab-separated line per field in registration order, converting
     * each value by string concatenation.
     */
    public void oldDiagnostic(PrintStream stream_)
    {
        stream_.println("IDXMetadata:");
        stream_.println("m_SID" + "\t" + m_SID.getData());
        stream_.println("m_MetadataRSID" + "\t" + m_MetadataRSID.getData());
        stream_.println("m_MetadataTableRSID" + "\t" + m_MetadataTableRSID.getData());
        stream_.println("m_LastIndexedTime" + "\t" + m_LastIndexedTime.getData());
        stream_.println("m_Status" + "\t" + m_Status.getData());
    }

    /**
     * Reads field f_ of o_ through reflection and formats it with Property.stringValueOf. Private
     * m_ fields pass the access check because the call site is inside IDXMetadata. An o_ that is
     * not an IDXMetadata throws IllegalArgumentException for these instance fields.
     */
    public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException
    {
        return Property.stringValueOf((Property)f_.get(o_));
    }

    /**
     * Created once here and never reassigned; all accessors act on these same objects.
     */
    private IntProperty m_SID = new IntProperty();
    private IntProperty m_MetadataRSID = new IntProperty();
    private LongProperty m_MetadataTableRSID = new LongProperty();
    private TimeProperty m_LastIndexedTime = new TimeProperty();
    private StringProperty m_Status = new StringProperty();
}
