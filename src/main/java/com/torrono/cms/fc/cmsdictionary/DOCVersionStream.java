/*
 * Keeps one version stream record as a map-backed property, where each column is a typed property
 * object (int, long or string). The constructor registers those objects in the inherited map under
 * schema keys, so the map entries and the typed accessors share the same eight instances. Callers
 * read and write through the typed getters and setters, test or clear nulls per column, or take
 * the property object itself. getPropertyValue and oldDiagnostic read the same fields to produce
 * text.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * DOCVersionStream - property class for a document version stream.
 */
@SuppressWarnings("all")
public class DOCVersionStream extends MapProperty
{
	// PUBLIC METHODS

	public DOCVersionStream()
	{
		// Field initializers have already run when the constructor body starts, so each m_ field
		// is a constructed object by the time initialize hands it to insert.
		initialize();
	}

	/**
	 * Reports DOCVersionStreamPropertyType as the type of this map property.
	 */
	@Override
  public int getPropertyType()
	{
		return DOCVersionStreamPropertyType;
	}

	// PROTECTED METHODS

  protected void initialize()
	{
		// Registers each field object under its column key. The first six keys come from
		// SchemaDefines202, and the upload status and upload cache keys come from SchemaDefines31.
		insert(SchemaDefines202.DOC_VERSION_STREAM$SID_KEY, m_SID);
		insert(SchemaDefines202.DOC_VERSION_STREAM$VERSION_RSID_KEY, m_versionRSID);
		insert(SchemaDefines202.DOC_VERSION_STREAM$FILE_SERVER_RSID_KEY,
				m_fileServerRSID);
		insert(SchemaDefines202.DOC_VERSION_STREAM$SEQUENCE_NUMBER_KEY, m_sequenceNumber);
		insert(SchemaDefines202.DOC_VERSION_STREAM$SIZE_KEY, m_size);
		insert(SchemaDefines202.DOC_VERSION_STREAM$FILE_SERVER_PATH_KEY, m_fileServerPath);
		insert(SchemaDefines31.DOC_VERSION_STREAM$UPLOAD_STATUS_KEY, m_uploadStatus);
		insert(SchemaDefines31.DOC_VERSION_STREAM$UPLOAD_CACHE_RSID_KEY, m_uploadCacheRSID);
	}

	// GETTERS AND SETTERS

  public int getSID()
  {
    return m_SID.getData();  
  }
  public IntProperty getSIDProperty()
  {
    // Returns the field object itself, the same instance given to insert, so changes made through
    // it show up in this record's getters.
    return m_SID;  
  }
	public void setSID(int SID_)
  {
    m_SID.setData(SID_);  
  }
	public void setSID(IntProperty SID_)
  {
    // Copies into the existing object instead of replacing the reference, so the instance
    // registered in the map stays the one this class reads and writes.
    m_SID.copy(SID_);  
  }
	public void setSIDNull()
  {
    // Null state is set and reported by the property object. Every column below follows the same
    // six-method pattern: value get and set, property get, property copy, set-null and is-null.
    m_SID.setNull();
  }
	public boolean isSIDNull()
  {
    return m_SID.isNull();
  }

  public int getVersionRSID()
  {
    return m_versionRSID.getData();  
  }
  public IntProperty getVersionRSIDProperty()
  {
    return m_versionRSID;  
  }
	public void setVersionRSID(int versionRSID_)
  {
    m_versionRSID.setData(versionRSID_);  
  }
	public void setVersionRSID(IntProperty versionRSID_)
  {
    m_versionRSID.copy(versionRSID_);  
  }
	public void setVersionRSIDNull()
  {
    m_versionRSID.setNull();
  }
	public boolean isVersionRSIDNull()
  {
    return m_versionRSID.isNull();
  }

  public int getFileServerRSID()
  {
    return m_fileServerRSID.getData();  
  }
  public IntProperty getFileServerRSIDProperty()
  {
    return m_fileServerRSID;  
  }
	public void setFileServerRSID(int fileServerRSID_)
  {
    m_fileServerRSID.setData(fileServerRSID_);  
  }
	public void setFileServerRSID(IntProperty fileServerRSID_)
  {
    m_fileServerRSID.copy(fileServerRSID_);  
  }
	public void setFileServerRSIDNull()
  {
    m_fileServerRSID.setNull();
  }
	public boolean isFileServerRSIDNull()
  {
    return m_fileServerRSID.isNull();
  }

  public int getSequenceNumber()
  {
    return m_sequenceNumber.getData();  
  }
  public IntProperty getSequenceNumberProperty()
  {
    return m_sequenceNumber;  
  }
	public void setSequenceNumber(int sequenceNumber_)
  {
    m_sequenceNumber.setData(sequenceNumber_);  
  }
	public void setSequenceNumber(IntProperty sequenceNumber_)
  {
    m_sequenceNumber.copy(sequenceNumber_);  
  }
	public void setSequenceNumberNull()
  {
    m_sequenceNumber.setNull();
  }
	public boolean isSequenceNumberNull()
  {
    return m_sequenceNumber.isNull();
  }

  public long getSize()
  {
    // Size is the only long column here, held in a LongProperty; every other numeric column is an
    // int.
    return m_size.getData();  
  }
  public LongProperty getSizeProperty()
  {
    return m_size;  
  }
	public void setSize(long size_)
  {
    m_size.setData(size_);  
  }
	public void setSize(LongProperty size_)
  {
    m_size.copy(size_);  
  }
	public void setSizeNull()
  {
    m_size.setNull();
  }
	public boolean isSizeNull()
  {
    return m_size.isNull();
  }

  public String getFileServerPath()
  {
    return m_fileServerPath.getData();  
  }
  public StringProperty getFileServerPathProperty()
  {
    return m_fileServerPath;  
  }
	public void setFileServerPath(String fileServerPath_)
  {
    m_fileServerPath.setData(fileServerPath_);  
  }
	public void setFileServerPath(StringProperty fileServerPath_)
  {
    m_fileServerPath.copy(fileServerPath_);  
  }
	public void setFileServerPathNull()
  {
    m_fileServerPath.setNull();
  }
	public boolean isFileServerPathNull()
  {
    return m_fileServerPath.isNull();
  }

  public int getUploadStatus()
  {
    return m_uploadStatus.getData();  
  }
  public IntProperty getUploadStatusProperty()
  {
    return m_uploadStatus;  
  }
	public void setUploadStatus(int uploadStatus_)
  {
    m_uploadStatus.setData(uploadStatus_);  
  }
	public void setUploadStatus(IntProperty uploadStatus_)
  {
    m_uploadStatus.copy(uploadStatus_);  
  }
	public void setUploadStatusNull()
  {
    m_uploadStatus.setNull();
  }
	public boolean isUploadStatusNull()
  {
    return m_uploadStatus.isNull();
  }

  public int getUploadCacheRSID()
  {
    return m_uploadCacheRSID.getData();  
  }
  public IntProperty getUploadCacheRSIDProperty()
  {
    return m_uploadCacheRSID;  
  }
	public void setUploadCacheRSID(int uploadCacheRSID_)
  {
    m_uploadCacheRSID.setData(uploadCacheRSID_);  
  }
	public void setUploadCacheRSID(IntProperty uploadCacheRSID_)
  {
    m_uploadCacheRSID.copy(uploadCacheRSID_);  
  }
	public void setUploadCacheRSIDNull()
  {
    m_uploadCacheRSID.setNull();
  }
	public boolean isUploadCacheRSIDNull()
  {
    return m_uploadCacheRSID.isNull();
  }

  // Diagnostic methods
  
  public void oldDiagnostic( java.io.PrintStream stream_ )
  {
    // Prints a header line, then one tab-separated name and raw getData value per field, in the
    // same order initialize registers them; null flags are not printed.
    stream_.println( "DOCVersionStream:" );
    stream_.println( "m_SID\t" + m_SID.getData() );
    stream_.println( "m_versionRSID\t" + m_versionRSID.getData() );
    stream_.println( "m_fileServerRSID\t" + m_fileServerRSID.getData() );
    stream_.println( "m_sequenceNumber\t" + m_sequenceNumber.getData() );
    stream_.println( "m_size\t" + m_size.getData() );
    stream_.println( "m_fileServerPath\t" + m_fileServerPath.getData() );
    stream_.println( "m_uploadStatus\t" + m_uploadStatus.getData() );
    stream_.println( "m_uploadCacheRSID\t" + m_uploadCacheRSID.getData() );
  }

  public static String getPropertyValue(Object o_, java.lang.reflect.Field f_)
      throws IllegalAccessException
  {
    // Reads field f_ of o_ by reflection and casts it to Property before formatting. A field whose
    // value is not a Property throws ClassCastException, and Field.get throws
    // IllegalAccessException when access is denied.
    return Property.stringValueOf((Property) f_.get(o_));
  }
	
	// PRIVATE DATA
	
	private IntProperty m_SID = new IntProperty();
	/**
	 * Each field is created once here and never reassigned, since the setters copy into or mutate
	 * it, which keeps the instances handed to insert the ones the accessors use.
	 */
	private IntProperty m_versionRSID = new IntProperty();
	private IntProperty m_fileServerRSID = new IntProperty();
	private IntProperty m_sequenceNumber = new IntProperty();
	private LongProperty m_size = new LongProperty();
	private StringProperty m_fileServerPath = new StringProperty();
	private IntProperty m_uploadStatus = new IntProperty();
	private IntProperty m_uploadCacheRSID = new IntProperty();
}
