/*
 * Represents an attachment's metadata as a property map whose entries are this class's own typed
 * property fields, registered under schema keys when the object is built. Each integer, long,
 * string and time attribute has a raw-value getter, a getter for the live property object, a value
 * setter, a copy-from-property setter and a pair of null helpers. All of these act on the same
 * object the map holds. Most keys come from SchemaDefines202, while the upload status and upload
 * cache RSID keys come from SchemaDefines31.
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

/**
 * Property map describing an attachment.
 *
 */
public class ATHAttachment extends MapProperty
{
  /**
   * Field initializers have already created every property object when this runs, so initialize()
   * registers real instances. An overriding initialize() in a subclass would run before that
   * subclass's own field initializers.
   */
  public ATHAttachment() { initialize(); }

  public int getPropertyType() { return ATHAttachmentPropertyType; }

  /**
   * Registers all eleven field objects. Because each entry is the field instance itself, the typed
   * accessors and generic map access need no separate synchronisation.
   */
  protected void initialize()
  {
    insert(SchemaDefines202.ATH_ATTACHMENT$SID_KEY, m_SID);
    insert(SchemaDefines202.ATH_ATTACHMENT$WORKSPACE_RSID_KEY, m_workspaceRSID);
    insert(SchemaDefines202.ATH_ATTACHMENT$TYPE_KEY, m_type);
    insert(SchemaDefines202.ATH_ATTACHMENT$DESCRIPTION_KEY, m_description);
    insert(SchemaDefines202.ATH_ATTACHMENT$SIZE_KEY, m_size);
    insert(SchemaDefines202.ATH_ATTACHMENT$FILE_SERVER_PATH_KEY, m_fileServerPath);
    insert(SchemaDefines202.ATH_ATTACHMENT$CREATED_TIME_KEY, m_createdTime);
    insert(SchemaDefines202.ATH_ATTACHMENT$MODIFIED_TIME_KEY, m_modifiedTime);
    insert(SchemaDefines202.ATH_ATTACHMENT$FILE_SERVER_RSID_KEY, m_fileServerRSID);
    // The two upload entries use SchemaDefines31 keys, yet they share this single map with the
    // SchemaDefines202 entries above.
    insert(SchemaDefines31.ATH_ATTACHMENT$UPLOAD_STATUS_KEY, m_uploadStatus);
    insert(SchemaDefines31.ATH_ATTACHMENT$UPLOAD_CACHE_RSID_KEY, m_uploadCacheRSID);
  }

  //-----------------------------------------------------------------------------
  // Property: SID

  public int getSID() { return m_SID.getData(); }

  /**
   * Returns the live object held in the map, so changes made through it are changes to this
   * attachment.
   */
  public IntProperty getSIDProperty() { return m_SID; }

  public void setSID(int SID_) { m_SID.setData(SID_); }

  /**
   * Copies from the argument into m_SID rather than storing the argument, so the map entry for the
   * SID key stays the same instance.
   */
  public void setSID(IntProperty SID_) { m_SID.copy(SID_); }

  public void setSIDNull() { m_SID.setNull(); }

  public boolean isSIDNull() { return m_SID.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: workspace RSID

  public int getWorkspaceRSID() { return m_workspaceRSID.getData(); }

  public IntProperty getWorkspaceRSIDProperty() { return m_workspaceRSID; }

  public void setWorkspaceRSID(int workspaceRSID_) { m_workspaceRSID.setData(workspaceRSID_); }

  public void setWorkspaceRSID(IntProperty workspaceRSID_) { m_workspaceRSID.copy(workspaceRSID_); }

  public void setWorkspaceRSIDNull() { m_workspaceRSID.setNull(); }

  public boolean isWorkspaceRSIDNull() { return m_workspaceRSID.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: type

  public String getType() { return m_type.getData(); }

  public StringProperty getTypeProperty() { return m_type; }

  public void setType(String type_) { m_type.setData(type_); }

  public void setType(StringProperty type_) { m_type.copy(type_); }

  public void setTypeNull() { m_type.setNull(); }

  public boolean isTypeNull() { return m_type.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: description

  public String getDescription() { return m_description.getData(); }

  public StringProperty getDescriptionProperty() { return m_description; }

  public void setDescription(String description_) { m_description.setData(description_); }

  public void setDescription(StringProperty description_) { m_description.copy(description_); }

  public void setDescriptionNull() { m_description.setNull(); }

  public boolean isDescriptionNull() { return m_description.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: size

  public long getSize() { return m_size.getData(); }

  /**
   * Size is the only 64-bit numeric attribute and is held in a LongProperty. SID, the RSIDs and
   * the upload status are all int.
   */
  public LongProperty getSizeProperty() { return m_size; }

  public void setSize(long size_) { m_size.setData(size_); }

  public void setSize(LongProperty size_) { m_size.copy(size_); }

  /**
   * Marks the size as null while the object stays registered in the map; isSizeNull then reports
   * it.
   */
  public void setSizeNull() { m_size.setNull(); }

  public boolean isSizeNull() { return m_size.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: file server path

  public String getFileServerPath() { return m_fileServerPath.getData(); }

  public StringProperty getFileServerPathProperty() { return m_fileServerPath; }

  public void setFileServerPath(String fileServerPath_) { m_fileServerPath.setData(fileServerPath_); }

  public void setFileServerPath(StringProperty fileServerPath_) { m_fileServerPath.copy(fileServerPath_); }

  public void setFileServerPathNull() { m_fileServerPath.setNull(); }

  public boolean isFileServerPathNull() { return m_fileServerPath.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: created time

  public Date getCreatedTime() { return m_createdTime.getData(); }

  public TimeProperty getCreatedTimeProperty() { return m_createdTime; }

  public void setCreatedTime(Date createdTime_) { m_createdTime.setData(createdTime_); }

  /**
   * Copies into m_createdTime instead of replacing it, so the object registered under the created
   * time key keeps serving both map and accessors.
   */
  public void setCreatedTime(TimeProperty createdTime_) { m_createdTime.copy(createdTime_); }

  public void setCreatedTimeNull() { m_createdTime.setNull(); }

  public boolean isCreatedTimeNull() { return m_createdTime.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: modified time

  public Date getModifiedTime() { return m_modifiedTime.getData(); }

  public TimeProperty getModifiedTimeProperty() { return m_modifiedTime; }

  public void setModifiedTime(Date modifiedTime_) { m_modifiedTime.setData(modifiedTime_); }

  /**
   * Same copy-in rule as the created time: the modified time field object is never swapped out.
   */
  public void setModifiedTime(TimeProperty modifiedTime_) { m_modifiedTime.copy(modifiedTime_); }

  public void setModifiedTimeNull() { m_modifiedTime.setNull(); }

  public boolean isModifiedTimeNull() { return m_modifiedTime.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: file server RSID

  public int getFileServerRSID() { return m_fileServerRSID.getData(); }

  public IntProperty getFileServerRSIDProperty() { return m_fileServerRSID; }

  public void setFileServerRSID(int fileServerRSID_) { m_fileServerRSID.setData(fileServerRSID_); }

  public void setFileServerRSID(IntProperty fileServerRSID_) { m_fileServerRSID.copy(fileServerRSID_); }

  public void setFileServerRSIDNull() { m_fileServerRSID.setNull(); }

  public boolean isFileServerRSIDNull() { return m_fileServerRSID.isNull(); }
  
//-----------------------------------------------------------------------------
// Property: upload status

public int getUploadStatus() { return m_uploadStatus.getData(); }

/**
 * Returns the same IntProperty instance registered under the SchemaDefines31 upload status key.
 */
public IntProperty getUploadStatusProperty() { return m_uploadStatus; }

/**
 * Any int is accepted; this class enforces no range or set of status values.
 */
public void setUploadStatus(int uploadStatus_) { m_uploadStatus.setData(uploadStatus_); }

public void setUploadStatus(IntProperty uploadStatus_) { m_uploadStatus.copy(uploadStatus_); }

public void setUploadStatusNull() { m_uploadStatus.setNull(); }

public boolean isUploadStatusNull() { return m_uploadStatus.isNull(); }
  
//-----------------------------------------------------------------------------
// Property: upload cache RSID

public int getUploadCacheRSID() { return m_uploadCacheRSID.getData(); }

public IntProperty getUploadCacheRSIDProperty() { return m_uploadCacheRSID; }

public void setUploadCacheRSID(int uploadCacheRSID_) { m_uploadCacheRSID.setData(uploadCacheRSID_); }

/**
 * Copies into the existing field object, so the map entry for the upload cache key keeps its
 * identity.
 */
public void setUploadCacheRSID(IntProperty uploadCacheRSID_) { m_uploadCacheRSID.copy(uploadCacheRSID_); }

public void setUploadCacheRSIDNull() { m_uploadCacheRSID.setNull(); }

public boolean isUploadCacheRSIDNull() { return m_uploadCacheRSID.isNull(); }

  //-----------------------------------------------------------------------------

  public void oldDiagnostic(PrintStream stream_)
  {
    // Writes a class header, then one tab-separated name and value line per field in registration
    // order. Dates print through concatenation, and a null reference prints as the text null.
    stream_.println("ATHAttachment:");
    stream_.println("m_SID" + "\t" + m_SID.getData());
    stream_.println("m_workspaceRSID" + "\t" + m_workspaceRSID.getData());
    stream_.println("m_type" + "\t" + m_type.getData());
    stream_.println("m_description" + "\t" + m_description.getData());
    stream_.println("m_size" + "\t" + m_size.getData());
    stream_.println("m_fileServerPath" + "\t" + m_fileServerPath.getData());
    stream_.println("m_createdTime" + "\t" + m_createdTime.getData());
    stream_.println("m_modifiedTime" + "\t" + m_modifiedTime.getData());
    stream_.println("m_fileServerRSID" + "\t" + m_fileServerRSID.getData());
    stream_.println("m_uploadStatus" + "\t" + m_uploadStatus.getData());
    stream_.println("m_uploadCacheRSID" + "\t" + m_uploadCacheRSID.getData());
  }

  /**
   * Returns the string value of the property held in the given field of the given object.
   */
  public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException
  {
    // Reads field f_ from o_ reflectively and casts it to Property. A private field such as m_size
    // needs setAccessible(true) first, or Field.get throws IllegalAccessException. A non-Property
    // field fails with ClassCastException, and a null o_ throws NullPointerException for an
    // instance field. The method is static and ignores this instance.
    return Property.stringValueOf((Property)f_.get(o_));
  }

  //-----------------------------------------------------------------------------

  private IntProperty m_SID = new IntProperty(); // SID

  private IntProperty m_workspaceRSID = new IntProperty(); // workspace RSID

  private StringProperty m_type = new StringProperty(); // type

  private StringProperty m_description = new StringProperty(); // description

  private LongProperty m_size = new LongProperty(); // size

  private StringProperty m_fileServerPath = new StringProperty(); // file server path

  private TimeProperty m_createdTime = new TimeProperty(); // created time

  private TimeProperty m_modifiedTime = new TimeProperty(); // modified time

  private IntProperty m_fileServerRSID = new IntProperty(); // file server RSID

  private IntProperty m_uploadStatus = new IntProperty(); // upload status
  
  private IntProperty m_uploadCacheRSID = new IntProperty(); // upload cache RSID
  
}
