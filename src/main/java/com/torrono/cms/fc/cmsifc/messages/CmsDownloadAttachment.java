package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
  * Downloads an E-Mail object attachment.
  */
public class CmsDownloadAttachment extends CmsMessage implements CmsDownloadAttachmentIF
{
	/** 
	  * Constructor. 
	 */
	public CmsDownloadAttachment()
	{
		// Every argument and result gets an empty placeholder of the type its accessor casts to,
		// so getters work on a freshly built message before anything is set.
		super(cidCmsDownloadAttachment,true,0,intMessageVersion);
		setName("CmsDownloadAttachment");

		// Argument 
		m_Argument.insert(ArgAttachmentSID,new IntProperty());
        m_Argument.insert(ArgCompression,new BooleanProperty());
		m_Argument.insert(ArgClusterSID,new IntProperty());
		m_Argument.insert(ArgAuditRecords,new ListProperty());
        m_Argument.insert(ArgNotificationRecords,new ListProperty());
		
		// Result
		m_Result.insert(ResFxCookie,new IntProperty());
		m_Result.insert(ResFxPort,new IpAddressProperty());
		m_Result.insert(ResFileSize,new LongProperty());
        m_Result.insert(ResFileName,new StringProperty());
		m_Result.insert(ResModifiedTime,new TimeProperty());
        m_Result.insert(ResFileNameList,new ListProperty());
	}

	/** 
	  * Constructor. 
	 */
	public CmsDownloadAttachment(
		CiString ArgLibraryName_,
    	int ArgWorkspaceSID_,
    	int ArgAttachmentSID_,
        boolean ArgCompression_,
    	int ArgClusterSID_,
   	    ListProperty ArgAuditRecords_,
        ListProperty ArgNotificationRecords_)
	{
		super(cidCmsDownloadAttachment,ArgLibraryName_,new IntProperty(ArgWorkspaceSID_),true,0,intMessageVersion);
		setName("CmsDownloadAttachment");

		// Argument 
		m_Argument.insert(ArgAttachmentSID,new IntProperty(ArgAttachmentSID_));
		m_Argument.insert(ArgCompression,new BooleanProperty(ArgCompression_));
		m_Argument.insert(ArgClusterSID,new IntProperty(ArgClusterSID_));
		// The caller's lists are inserted as passed, with no null check and no empty default. The
		// scalar arguments, by contrast, are wrapped in new properties.
		m_Argument.insert(ArgAuditRecords,ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords,ArgNotificationRecords_);
		
		// Result
		m_Result.insert(ResFxCookie,new IntProperty());
		m_Result.insert(ResFxPort,new IpAddressProperty());
		m_Result.insert(ResFileSize,new LongProperty());
        m_Result.insert(ResFileName,new StringProperty());
		m_Result.insert(ResModifiedTime,new TimeProperty());
        m_Result.insert(ResFileNameList,new ListProperty());
	}

	// ArgAttachmentSID accessor 
	/**
	  * getArgAttachmentSID 
	  *	
	  * Returns the attachment object to download.
	 */
	public int getArgAttachmentSID()
	{
		return ((IntProperty) m_Argument.get(ArgAttachmentSID)).getData();
	}

	// ResFxCookie accessors 
	/**
	  * getResFxCookie 
	  *	
	  * Returns the cookie referencing the downloaded files.
	 */
	public int getResFxCookie()
	{
		return ((IntProperty) m_Result.get(ResFxCookie)).getData();
	}

	/**
	  * setResFxCookie
	  *	
	  * Sets the cookie referencing the downloaded files.
	 */
	public void setResFxCookie(int ResFxCookie_)
	{
			// Scalar results are replaced with put. The object-valued results below are removed
			// and re-inserted instead.
			m_Result.put(ResFxCookie,new IntProperty(ResFxCookie_));
	}

	// ResFxPort accessors 
	/**
	  * getResFxPort 
	  *	
	  * Returns the FileXferServer IP:port to connect to. 
	 */
	public IpAddressProperty getResFxPort()
	{
		return (IpAddressProperty) m_Result.get(ResFxPort);
	}

	/**
	  * setResFxPort
	  *	
	  * Sets the IP:port for the FileXferServer to connect to.
	 */
	public void setResFxPort(IpAddressProperty ResFxPort_)
	{
			// The old entry is removed before the passed object is inserted under the same key.
			// The passed object itself is stored, not a new wrapper.
			m_Result.remove(ResFxPort);
			m_Result.insert(ResFxPort,ResFxPort_);
	}

	// ResFileSize accessors 
	/**
	  * getResFileSize 
	  *	
	  * Returns the downloaded file size.
	 */
	public long getResFileSize()
	{
		return ((LongProperty) m_Result.get(ResFileSize)).getData();
	}

	/**
	  * setResFileSize
	  *	
	  * Sets the downloaded file size.
	 */
	public void setResFileSize(long ResFileSize_)
	{
			m_Result.put(ResFileSize,new LongProperty(ResFileSize_));
	}

	// ResFileName accessor 
	/**
	  * getResFileName 
	  *	
	  * Returns the name of the downloaded file.
	 */
	public String getResFileName()
	{
		return ((StringProperty) m_Result.get(ResFileName)).getData();
	}

	/**
	  * setResFileName 
	  *	
	  * Sets the name of the downloaded file.
	 */
	public void setResFileName(String ResFileName_)
	{
		   m_Result.put(ResFileName,new StringProperty(ResFileName_));
	}


	// ArgCompression accessors 	
	/**
	  * Gets ArgCompression 
	  *	
	  * Returns: 
      * If TRUE return a compressed stream. 
	 */
	public boolean getArgCompression()
	{
		// This cast must match the BooleanProperty inserted under ArgCompression in both
		// constructors, or a ClassCastException is thrown.
		return ((BooleanProperty) m_Argument.get(ArgCompression)).getData();
	}

	// ResModifiedTime accessors 
	/**
	  * getResModifiedTime 
	  *	
	  * Return modified time of the object being downloaded.
	 */
	public TimeProperty getResModifiedTime()
	{
		return (TimeProperty) m_Result.get(ResModifiedTime);
	}

	/**
	  * setResModifiedTime
	  *	
	  * Sets the modified time of the object being downloaded.
	 */
	public void setResModifiedTime(TimeProperty ResModifiedTime_)
	{
			// Same remove-then-insert replacement as setResFxPort.
			m_Result.remove(ResModifiedTime);
			m_Result.insert(ResModifiedTime,ResModifiedTime_);
	}

	// ArgClusterSID accessor 	
	/**
	  * Gets ArgClusterSID
	  *	
	  * Returns the SID of the cluster of the file storage server 
	 */
	public int getArgClusterSID()
	{
		return ((IntProperty) m_Argument.get(ArgClusterSID)).getData();
	}

	// ResFileNameList accessors 	
	/**
	  * getResFileNameList 
	  *	
	  * Return The list of file names contained in the downloaded data 
      * stream. 
	 */
	public ListProperty getResFileNameList()
	{
		return (ListProperty) m_Result.get(ResFileNameList);
	}

	/**
	  * setResFileNameList
	  *	
	  * Sets The list of file names contained in the downloaded data 
      * stream.
	 */
	public void setResFileNameList(ListProperty ResFileNameList_)
	{
			// Same remove-then-insert replacement as setResFxPort.
			m_Result.remove(ResFileNameList);
			m_Result.insert(ResFileNameList,ResFileNameList_);
	}

	// ArgAuditRecords accessors 	
	/**
	  * getArgAuditRecords 
	  *	
	  * Returns the list of audit records to be inserted.
	 */
	public ListProperty getArgAuditRecords()
	{
		return (ListProperty) m_Argument.get(ArgAuditRecords);
	}

    //-----------------------------------------
    // ArgNotificationRecords accessors 
    //-----------------------------------------
    /**
      * getArgNotificationRecords 
      * 
      * Returns the list of E-Mail notification messages to be queued for sending.
     */
    public ListProperty getArgNotificationRecords()
    {
        return (ListProperty) m_Argument.get(ArgNotificationRecords);
    }

	/**
	  * SID of the arguments
	 */
	protected static final Long ArgAttachmentSID = Property.CLong[0];
	/**
	 * Argument and result keys share one numbering here. Keys 1000-1003, 1005 and 1007 are
	 * results; 0, 1004 and 1006-1009 are arguments. No number is used twice, so a new key must
	 * avoid both sets.
	 */
	protected static final Long ArgCompression = Property.CLong[1004];
	protected static final Long ArgClusterSID = Property.CLong[1006];
	protected static final Long ArgAuditRecords = Property.CLong[1008];
    protected static final Long ArgNotificationRecords = Property.CLong[1009]; 
	
	
	// SID of the result 
	protected static final Long ResFxCookie = Property.CLong[1000];
	protected static final Long ResFxPort = Property.CLong[1001];
	protected static final Long ResFileSize = Property.CLong[1002];
    protected static final Long ResFileName = Property.CLong[1003];
	protected static final Long ResModifiedTime = Property.CLong[1005];
	protected static final Long ResFileNameList = Property.CLong[1007];

	/**
	  * Message Version
	 */
	protected static final int intMessageVersion = 2;
}
