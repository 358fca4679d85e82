/*
 * Holds one keyed record of eleven typed values: an int SID, a host name, indexer and query ports,
 * a status code, modified and backup times, an is-current flag, a backup directory, a batch id and
 * a name. The constructor registers every property object into the inherited map through
 * initialize(). Each value is then read or written through accessors that act on that same object,
 * by raw value, by copying another property, or by setting and testing null. The STATUS_ constants
 * name three status codes, but setStatus accepts any string.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class IDXDre extends MapProperty
{
	
    /**
     * Status codes for m_status. Compare them with equals, since getStatus() returns a String that
     * need not be the same instance as these constants.
     */
    public static final String STATUS_ONLINE = "N";
    public static final String STATUS_OFFLINE = "F";
    public static final String STATUS_CORRUPT = "C";
	
    /**
     * Runs after the field initializers, so initialize() registers the eleven created objects and
     * never null references.
     */
    public IDXDre()
    {
        initialize();
    }

    public int getPropertyType()
    {
        return IDXDrePropertyType;
    }
    
    /**
     * Registers eleven entries in the same order oldDiagnostic prints them. A new value needs a
     * key here, a field, its accessors and a diagnostic line to stay consistent.
     */
    protected void initialize()
    {
        insert(SchemaDefines202.IDX_DRE$SID_KEY, m_SID);
        insert(SchemaDefines202.IDX_DRE$HOST_NAME_KEY, m_hostName);
        insert(SchemaDefines202.IDX_DRE$INDEXER_PORT_KEY, m_indexerPort);
        insert(SchemaDefines202.IDX_DRE$QUERY_PORT_KEY, m_queryPort);
        insert(SchemaDefines202.IDX_DRE$STATUS_KEY, m_status);
        insert(SchemaDefines202.IDX_DRE$MODIFIED_TIME_KEY, m_modifiedTime);
        insert(SchemaDefines202.IDX_DRE$BACKUP_TIME_KEY, m_backupTime);
        insert(SchemaDefines202.IDX_DRE$IS_CURRENT_KEY, m_isCurrent);
        insert(SchemaDefines202.IDX_DRE$BACKUP_DIR_KEY, m_backupDir);
        insert(SchemaDefines202.IDX_DRE$BATCH_ID_KEY, m_batchId);
        insert(SchemaDefines202.IDX_DRE$DRE_NAME_KEY, m_dreName);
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

    public String getHostName()
    {
        return m_hostName.getData();
    }
    
    public StringProperty getHostNameProperty()
    {
        return m_hostName;
    }
    
    public void setHostName(String hostName_)
    {
        m_hostName.setData(hostName_);
    }
    
    public void setHostName(StringProperty hostName_)
    {
        m_hostName.copy(hostName_);
    }
    
    public void setHostNameNull()
    {
        m_hostName.setNull();
    }
    
    public boolean isHostNameNull()
    {
        return m_hostName.isNull();
    }

    /**
     * Returns the raw int from the property; the indexer and query ports are separate objects and
     * never share a value.
     */
    public int getIndexerPort()
    {
        return m_indexerPort.getData();
    }
    
    public IntProperty getIndexerPortProperty()
    {
        return m_indexerPort;
    }
    
    /**
     * Stores the port as given; no range check happens here, so values outside 0 to 65535 are
     * kept.
     */
    public void setIndexerPort(int indexerPort_)
    {
        m_indexerPort.setData(indexerPort_);
    }
    
    public void setIndexerPort(IntProperty indexerPort_)
    {
        m_indexerPort.copy(indexerPort_);
    }
    
    public void setIndexerPortNull()
    {
        m_indexerPort.setNull();
    }
    
    public boolean isIndexerPortNull()
    {
        return m_indexerPort.isNull();
    }

    public int getQueryPort()
    {
        return m_queryPort.getData();
    }
    
    public IntProperty getQueryPortProperty()
    {
        return m_queryPort;
    }
    
    public void setQueryPort(int queryPort_)
    {
        m_queryPort.setData(queryPort_);
    }
    
    public void setQueryPort(IntProperty queryPort_)
    {
        m_queryPort.copy(queryPort_);
    }
    
    public void setQueryPortNull()
    {
        m_queryPort.setNull();
    }
    
    public boolean isQueryPortNull()
    {
        return m_queryPort.isNull();
    }

    public String getStatus()
    {
        return m_status.getData();
    }
    
    public StringProperty getStatusProperty()
    {
        return m_status;
    }
    
    /**
     * Accepts any string, not only STATUS_ONLINE, STATUS_OFFLINE or STATUS_CORRUPT; nothing in
     * this class checks the code.
     */
    public void setStatus(String status_)
    {
        m_status.setData(status_);
    }
    
    /**
     * Copies another property's state into m_status, keeping the registered object in place
     * instead of swapping in the caller's.
     */
    public void setStatus(StringProperty status_)
    {
        m_status.copy(status_);
    }
    
    public void setStatusNull()
    {
        m_status.setNull();
    }
    
    public boolean isStatusNull()
    {
        return m_status.isNull();
    }

    /**
     * Modified time and backup time are separate TimeProperty objects; setting one never changes
     * the other.
     */
    public Date getModifiedTime()
    {
        return m_modifiedTime.getData();
    }
    
    public TimeProperty getModifiedTimeProperty()
    {
        return m_modifiedTime;
    }
    
    public void setModifiedTime(Date modifiedTime_)
    {
        m_modifiedTime.setData(modifiedTime_);
    }
    
    public void setModifiedTime(TimeProperty modifiedTime_)
    {
        m_modifiedTime.copy(modifiedTime_);
    }
    
    public void setModifiedTimeNull()
    {
        m_modifiedTime.setNull();
    }
    
    public boolean isModifiedTimeNull()
    {
        return m_modifiedTime.isNull();
    }

    public Date getBackupTime()
    {
        return m_backupTime.getData();
    }
    
    public TimeProperty getBackupTimeProperty()
    {
        // Returns the live backup-time object, so writes through it change this record directly.
        return m_backupTime;
    }
    
    public void setBackupTime(Date backupTime_)
    {
        m_backupTime.setData(backupTime_);
    }
    
    public void setBackupTime(TimeProperty backupTime_)
    {
        m_backupTime.copy(backupTime_);
    }
    
    public void setBackupTimeNull()
    {
        m_backupTime.setNull();
    }
    
    public boolean isBackupTimeNull()
    {
        return m_backupTime.isNull();
    }

    /**
     * Returns a primitive boolean, so a null flag cannot be told apart here; check
     * isIsCurrentNull() first when null matters.
     */
    public boolean getIsCurrent()
    {
        return m_isCurrent.getData();
    }
    
    public BooleanProperty getIsCurrentProperty()
    {
        return m_isCurrent;
    }
    
    public void setIsCurrent(boolean isCurrent_)
    {
        m_isCurrent.setData(isCurrent_);
    }
    
    public void setIsCurrent(BooleanProperty isCurrent_)
    {
        m_isCurrent.copy(isCurrent_);
    }
    
    public void setIsCurrentNull()
    {
        m_isCurrent.setNull();
    }
    
    public boolean isIsCurrentNull()
    {
        return m_isCurrent.isNull();
    }

    /**
     * Stored as plain text; this class does no path checking or normalising.
     */
    public String getBackupDir()
    {
        return m_backupDir.getData();
    }
    
    public StringProperty getBackupDirProperty()
    {
        return m_backupDir;
    }
    
    public void setBackupDir(String backupDir_)
    {
        m_backupDir.setData(backupDir_);
    }
    
    public void setBackupDir(StringProperty backupDir_)
    {
        m_backupDir.copy(backupDir_);
    }
    
    public void setBackupDirNull()
    {
        m_backupDir.setNull();
    }
    
    public boolean isBackupDirNull()
    {
        return m_backupDir.isNull();
    }

    public int getBatchId()
    {
        return m_batchId.getData();
    }
    
    public IntProperty getBatchIdProperty()
    {
        return m_batchId;
    }
    
    /**
     * The batch id is an int separate from SID; both use the same IntProperty setters and null
     * handling.
     */
    public void setBatchId(int batchId_)
    {
        m_batchId.setData(batchId_);
    }
    
    public void setBatchId(IntProperty batchId_)
    {
        m_batchId.copy(batchId_);
    }
    
    public void setBatchIdNull()
    {
        m_batchId.setNull();
    }
    
    public boolean isBatchIdNull()
    {
        return m_batchId.isNull();
    }

    public String getDreName()
    {
        return m_dreName.getData();
    }
    
    public StringProperty getDreNameProperty()
    {
        return m_dreName;
    }
    
    public void setDreName(String dreName_)
    {
        m_dreName.setData(dreName_);
    }
    
    public void setDreName(StringProperty dreName_)
    {
        m_dreName.copy(dreName_);
    }
    
    public void setDreNameNull()
    {
        m_dreName.setNull();
    }
    
    public boolean isDreNameNull()
    {
        return m_dreName.isNull();
    }

    /**
     * Prints the class name, then eleven tab-separated name and value lines in registration order.
     * A null reference prints as null, and times print with Date.toString().
     */
    public void oldDiagnostic(PrintStream stream_)
    {
        stream_.println("IDXDre:");
        stream_.println("m_SID" + "\t" + m_SID.getData());
        stream_.println("m_hostName" + "\t" + m_hostName.getData());
        stream_.println("m_indexerPort" + "\t" + m_indexerPort.getData());
        stream_.println("m_queryPort" + "\t" + m_queryPort.getData());
        stream_.println("m_status" + "\t" + m_status.getData());
        stream_.println("m_modifiedTime" + "\t" + m_modifiedTime.getData());
        stream_.println("m_backupTime" + "\t" + m_backupTime.getData());
        stream_.println("m_isCurrent" + "\t" + m_isCurrent.getData());
        stream_.println("m_backupDir" + "\t" + m_backupDir.getData());
        stream_.println("m_batchId" + "\t" + m_batchId.getData());
        stream_.println("m_dreName" + "\t" + m_dreName.getData());
    }

    /**
     * Reads field f_ of o_ reflectively and formats it with Property.stringValueOf. The call site
     * is inside IDXDre, so private fields such as m_hostName are readable without setAccessible.
     * Passing a field whose value is not a Property, such as one of the STATUS_ String constants,
     * throws ClassCastException.
     */
    public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException
    {
        return Property.stringValueOf((Property)f_.get(o_));
    }

    /**
     * Each field is created once and never reassigned; the Property overloads copy into these
     * objects rather than replace them.
     */
    private IntProperty m_SID = new IntProperty();
    private StringProperty m_hostName = new StringProperty();
    private IntProperty m_indexerPort = new IntProperty();
    private IntProperty m_queryPort = new IntProperty();
    private StringProperty m_status = new StringProperty();
    private TimeProperty m_modifiedTime = new TimeProperty();
    private TimeProperty m_backupTime = new TimeProperty();
    private BooleanProperty m_isCurrent = new BooleanProperty();
    private StringProperty m_backupDir = new StringProperty();
    private IntProperty m_batchId = new IntProperty();
    private StringProperty m_dreName = new StringProperty();
    
}
