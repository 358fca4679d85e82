/*
 * Holds one keyed record of five typed values, two int identifiers, a long identifier, a timestamp
 * and a status string, as a MapProperty whose entries the constructor registers through
 * initialize(). Each value lives in its own property object. The plain setters write data into
 * that object, the Property overloads copy from another property, and the Null methods set or test
 * its null state, so no field reference changes after construction.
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

public class IDXContent extends MapProperty
{
    /**
     * Field initializers run before this body, so initialize() receives the five created property
     * objects rather than null references.
     */
    public IDXContent()
    {
        initialize();
    }

    public int getPropertyType()
    {
        return IDXContentPropertyType;
    }
    
    /**
     * Registers each field object under its schema key, in the same order oldDiagnostic prints
     * them. No method reassigns a field, so the objects handed to insert here are the ones that
     * later writes go to.
     */
    protected void initialize()
    {
        insert(SchemaDefines202.IDX_CONTENT$SID_KEY, m_SID);
        insert(SchemaDefines202.IDX_CONTENT$CONTENT_RSID_KEY, m_ContentRSID);
        insert(SchemaDefines202.IDX_CONTENT$CONTENT_TYPE_RSID_KEY, m_ContentTypeRSID);
        insert(SchemaDefines202.IDX_CONTENT$LAST_INDEXED_TIME_KEY, m_LastIndexedTime);
        insert(SchemaDefines202.IDX_CONTENT$STATUS_KEY, m_Status);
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
    
    /**
     * Copies the argument's state into the existing m_SID object rather than storing the argument,
     * so the object registered in initialize() stays the one that holds the value.
     */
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

    public int getContentRSID()
    {
        return m_ContentRSID.getData();
    }
    
    public IntProperty getContentRSIDProperty()
    {
        return m_ContentRSID;
    }
    
    public void setContentRSID(int ContentRSID_)
    {
        m_ContentRSID.setData(ContentRSID_);
    }
    
    public void setContentRSID(IntProperty ContentRSID_)
    {
        m_ContentRSID.copy(ContentRSID_);
    }
    
    public void setContentRSIDNull()
    {
        m_ContentRSID.setNull();
    }
    
    public boolean isContentRSIDNull()
    {
        return m_ContentRSID.isNull();
    }

    /**
     * Read and written as a long, unlike the two int identifiers; narrowing the result to int
     * drops values outside the int range.
     */
    public long getContentTypeRSID()
    {
        return m_ContentTypeRSID.getData();
    }
    
    public LongProperty getContentTypeRSIDProperty()
    {
        return m_ContentTypeRSID;
    }
    
    public void setContentTypeRSID(long ContentTypeRSID_)
    {
        m_ContentTypeRSID.setData(ContentTypeRSID_);
    }
    
    public void setContentTypeRSID(LongProperty ContentTypeRSID_)
    {
        m_ContentTypeRSID.copy(ContentTypeRSID_);
    }
    
    public void setContentTypeRSIDNull()
    {
        m_ContentTypeRSID.setNull();
    }
    
    public boolean isContentTypeRSIDNull()
    {
        return m_ContentTypeRSID.isNull();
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
     * Prints a header, then one tab-separated name and value line per field. String concatenation
     * turns a Date into its Date.toString() form and a null reference into the text null.
     */
    public void oldDiagnostic(PrintStream stream_)
    {
        stream_.println("IDXContent:");
        stream_.println("m_SID" + "\t" + m_SID.getData());
        stream_.println("m_ContentRSID" + "\t" + m_ContentRSID.getData());
        stream_.println("m_ContentTypeRSID" + "\t" + m_ContentTypeRSID.getData());
        stream_.println("m_LastIndexedTime" + "\t" + m_LastIndexedTime.getData());
        stream_.println("m_Status" + "\t" + m_Status.getData());
    }

    /**
     * Reads field f_ of o_ by reflection and formats it with Property.stringValueOf. The call runs
     * inside IDXContent, so its private m_ fields pass the access check without setAccessible. A
     * value that is not a Property throws ClassCastException, and a null o_ with an instance field
     * throws NullPointerException.
     */
    public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException
    {
        return Property.stringValueOf((Property)f_.get(o_));
    }

    private IntProperty m_SID = new IntProperty();
    private IntProperty m_ContentRSID = new IntProperty();
    private LongProperty m_ContentTypeRSID = new LongProperty();
    private TimeProperty m_LastIndexedTime = new TimeProperty();
    private StringProperty m_Status = new StringProperty();
}
