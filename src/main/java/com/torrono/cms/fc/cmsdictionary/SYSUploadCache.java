/*
 * Represents one upload-cache row as a map of typed property objects, one per column, keyed by
 * SchemaDefines31 column keys. Construction runs initialize(), which registers nine field objects.
 * The accessor groups then read and change those same objects in place, each offering a
 * plain-value setter, a copy-from-property setter, a null setter and a null test. oldDiagnostic()
 * prints all nine fields, and the static getPropertyValue() turns a Property-typed field, read by
 * reflection, into a string.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class SYSUploadCache extends MapProperty
{
    //----------------------------------------------------------------------------------------------

    public SYSUploadCache()
    {
        // The m_ field initializers run before this body, so initialize() registers live property
        // objects, not nulls.
        initialize();
    }

    //----------------------------------------------------------------------------------------------

    public int getPropertyType()
    {
        // Returns this map's fixed type code; SYSUploadCachePropertyType is inherited from a
        // supertype, not declared in this class.
        return SYSUploadCachePropertyType;
    }

    //----------------------------------------------------------------------------------------------

    protected void initialize()
    {
        // All nine keys come from SchemaDefines31. The field objects themselves are registered,
        // and no setter below reassigns a field, so each key keeps pointing at the object the
        // getters and setters work on. Adding a column means adding a field, an insert here, an
        // accessor group and a line in oldDiagnostic().
        insert(SchemaDefines31.SYS_UPLOAD_CACHE$SID_KEY, m_SID);
        insert(SchemaDefines31.SYS_UPLOAD_CACHE$ACCESS_COUNT_KEY, m_accessCount);
        insert(SchemaDefines31.SYS_UPLOAD_CACHE$IS_ATTACHMENT_KEY, m_isAttachment);
        insert(SchemaDefines31.SYS_UPLOAD_CACHE$CREATED_TIME_KEY, m_createdTime);
        insert(SchemaDefines31.SYS_UPLOAD_CACHE$LAST_VISITED_TIME_KEY, m_lastVisitedTime);
        insert(SchemaDefines31.SYS_UPLOAD_CACHE$CLUSTER_RSID_KEY, m_clusterRSID);
        insert(SchemaDefines31.SYS_UPLOAD_CACHE$FILE_SIZE_KEY, m_fileSize);
        insert(SchemaDefines31.SYS_UPLOAD_CACHE$PATH_KEY, m_path);
        insert(SchemaDefines31.SYS_UPLOAD_CACHE$OBJECT_RSID_KEY, m_objectRSID);

    } // End of initialize()

    //----------------------------------------------------------------------------------------------

    //
    // SID
    //
    public int getSID()
    {
        // A primitive int return cannot carry null; test isSIDNull first when a null SID must be
        // told apart from a stored value.
        return m_SID.getData();
    }

    public IntProperty getSIDProperty()
    {
        return m_SID;
    }

    public void setSID(int SID_)
    {
        m_SID.setData(SID_);
        return;
    }

    public void setSID(IntProperty SID_)
    {
        // Copies the argument into the existing m_SID instead of keeping the argument, so the
        // registered object is unchanged; every Property-typed setter in this class follows this
        // pattern.
        m_SID.copy(SID_);
        return;
    }

    public void setSIDNull()
    {
        m_SID.setNull();
        return;
    }

    public boolean isSIDNull()
    {
        return m_SID.isNull();
    }

    //
    // AccessCount
    //
    public int getAccessCount()
    {
        // Returns the stored count as it is; nothing in this class increments it, so any counting
        // is done by the caller through setAccessCount.
        return m_accessCount.getData();
    }

    public IntProperty getAccessCountProperty()
    {
        return m_accessCount;
    }

    public void setAccessCount(int accessCount_)
    {
        m_accessCount.setData(accessCount_);
        return;
    }

    public void setAccessCount(IntProperty accessCount_)
    {
        m_accessCount.copy(accessCount_);
        return;
    }

    public void setAccessCountNull()
    {
        // Marks the count null while keeping the same object under its key.
        m_accessCount.setNull();
        return;
    }

    public boolean isAccessCountNull()
    {
        return m_accessCount.isNull();
    }

    //
    // isAttachment
    //
    public boolean getIsAttachment()
    {
        // getIsAttachment returns the stored flag, while isIsAttachmentNull reports whether the
        // column is null; the doubled "Is" results from prefixing the field name isAttachment.
        return m_isAttachment.getData();
    }

    public BooleanProperty getIsAttachmentProperty()
    {
        return m_isAttachment;
    }

    public void setIsAttachment(boolean isAttachment_)
    {
        m_isAttachment.setData(isAttachment_);
        return;
    }

    public void setIsAttachment(BooleanProperty isAttachment_)
    {
        m_isAttachment.copy(isAttachment_);
        return;
    }

    public void setIsAttachmentNull()
    {
        m_isAttachment.setNull();
        return;
    }

    public boolean isIsAttachmentNull()
    {
        return m_isAttachment.isNull();
    }

    //
    // createdTime
    //
    public Date getCreatedTime()
    {
        return m_createdTime.getData();
    }

    public TimeProperty getCreatedTimeProperty()
    {
        return m_createdTime;
    }

    public void setCreatedTime(Date createdTime_)
    {
        m_createdTime.setData(createdTime_);
        return;
    }

    public void setCreatedTime(TimeProperty createdTime_)
    {
        m_createdTime.copy(createdTime_);
        return;
    }

    public void setCreatedTimeNull()
    {
        m_createdTime.setNull();
        return;
    }

    public boolean isCreatedTimeNull()
    {
        return m_createdTime.isNull();
    }

    //
    // lastVisitedTime
    //
    public Date getLastVisitedTime()
    {
        // Returns the last-visited time as set by a caller; no method in this class updates it
        // when the record is read.
        return m_lastVisitedTime.getData();
    }

    public TimeProperty getLastVisitedTimeProperty()
    {
        return m_lastVisitedTime;
    }

    public void setLastVisitedTime(Date lastVisitedTime_)
    {
        m_lastVisitedTime.setData(lastVisitedTime_);
        return;
    }

    public void setLastVisitedTime(TimeProperty lastVisitedTime_)
    {
        m_lastVisitedTime.copy(lastVisitedTime_);
        return;
    }

    public void setLastVisitedTimeNull()
    {
        m_lastVisitedTime.setNull();
        return;
    }

    public boolean isLastVisitedTimeNull()
    {
        return m_lastVisitedTime.isNull();
    }

    //
    // ClusterRSID
    //
    public int getClusterRSID()
    {
        return m_clusterRSID.getData();
    }

    public IntProperty getClusterRSIDProperty()
    {
        return m_clusterRSID;
    }

    public void setClusterRSID(int clusterRSID_)
    {
        m_clusterRSID.setData(clusterRSID_);
        return;
    }

    public void setClusterRSID(IntProperty clusterRSID_)
    {
        m_clusterRSID.copy(clusterRSID_);
        return;
    }

    public void setClusterRSIDNull()
    {
        m_clusterRSID.setNull();
        return;
    }

    public boolean isClusterRSIDNull()
    {
        return m_clusterRSID.isNull();
    }

    //
    // FileSize
    //
    public long getFileSize()
    {
        // m_fileSize is the only LongProperty in this class, so sizes above 2147483647 fit here,
        // unlike in the int columns.
        return m_fileSize.getData();
    }

    public LongProperty getFileSizeProperty()
    {
        return m_fileSize;
    }

    public void setFileSize(long fileSize_)
    {
        m_fileSize.setData(fileSize_);
        return;
    }

    public void setFileSize(LongProperty fileSize_)
    {
        m_fileSize.copy(fileSize_);
        return;
    }

    public void setFileSizeNull()
    {
        m_fileSize.setNull();
        return;
    }

    public boolean isFileSizeNull()
    {
        return m_fileSize.isNull();
    }

    //
    // Path
    //
    public String getPath()
    {
        return m_path.getData();
    }

    public StringProperty getPathProperty()
    {
        return m_path;
    }

    public void setPath(String path_)
    {
        m_path.setData(path_);
        return;
    }

    public void setPath(StringProperty path_)
    {
        m_path.copy(path_);
        return;
    }

    public void setPathNull()
    {
        m_path.setNull();
        return;
    }

    public boolean isPathNull()
    {
        return m_path.isNull();
    }

    //
    // ObjectRSID
    //
    public int getObjectRSID()
    {
        return m_objectRSID.getData();
    }

    public IntProperty getObjectRSIDProperty()
    {
        return m_objectRSID;
    }

    public void setObjectRSID(int objectRSID_)
    {
        m_objectRSID.setData(objectRSID_);
        return;
    }

    public void setObjectRSID(IntProperty objectRSID_)
    {
        m_objectRSID.copy(objectRSID_);
        return;
    }

    public void setObjectRSIDNull()
    {
        m_objectRSID.setNull();
        return;
    }

    public boolean isObjectRSIDNull()
    {
        return m_objectRSID.isNull();
    }

    //----------------------------------------------------------------------------------------------

    public void oldDiagnostic(PrintStream stream_)
    {
        stream_.println("SYSUploadCache:");
        // Prints one line per field as name, tab, value, in the same order as initialize(); an
        // access count of 3 prints as m_accessCount, a tab, then 3.
        stream_.println("m_SID"+"\t"+m_SID.getData());
        stream_.println("m_accessCount"+"\t"+m_accessCount.getData());
        stream_.println("m_isAttachment"+"\t"+m_isAttachment.getData());
        stream_.println("m_createdTime"+"\t"+m_createdTime.getData());
        stream_.println("m_lastVisitedTime"+"\t"+m_lastVisitedTime.getData());
        stream_.println("m_clusterRSID"+"\t"+m_clusterRSID.getData());
        stream_.println("m_fileSize"+"\t"+m_fileSize.getData());
        stream_.println("m_path"+"\t"+m_path.getData());
        stream_.println("m_objectRSID"+"\t"+m_objectRSID.getData());

    } // End of oldDiagnostic()

    //----------------------------------------------------------------------------------------------

    public static String getPropertyValue(Object o_, Field f_)
        throws IllegalAccessException
    {
        // Reads f_ from o_ by reflection. IllegalAccessException propagates when Java access
        // checks refuse the field, a non-Property value fails the cast with ClassCastException,
        // and a null o_ with an instance field throws NullPointerException. Property.stringValueOf
        // then makes the string.
        Property property = (Property) f_.get(o_);
        return Property.stringValueOf(property);

    } // End of getPropertyValue()

    //----------------------------------------------------------------------------------------------

    private IntProperty m_SID = new IntProperty();
    /**
     * Each field is created here once and stays for the life of the object; the setters change its
     * content, never the reference.
     */
    private IntProperty m_accessCount = new IntProperty();
    private BooleanProperty m_isAttachment = new BooleanProperty();
    private TimeProperty m_createdTime = new TimeProperty();
    private TimeProperty m_lastVisitedTime = new TimeProperty();
    private IntProperty m_clusterRSID = new IntProperty();
    private LongProperty m_fileSize = new LongProperty();
    private StringProperty m_path = new StringProperty();
    private IntProperty m_objectRSID = new IntProperty();

} // End of class SYSUploadCache
