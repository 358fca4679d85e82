package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

/**
  * Downloads a document version by SID.
 */
public class CmsDownloadVersionBySID extends CmsMessage implements CmsDownloadVersionBySIDIF
{
	/**
	  * Constructor. 
	 */
	public CmsDownloadVersionBySID()
	{
		// Every argument and result gets an empty placeholder of the type its accessor casts to,
		// so getters work on a freshly built message before anything is set.
		super(cidCmsDownloadVersionBySID,true,0,intMessageVersion);
		setName("CmsDownloadVersionBySID");

		// Argument 
		m_Argument.insert(ArgVersionSID,new IntProperty());
		m_Argument.insert(ArgCompression,new BooleanProperty());
		m_Argument.insert(ArgClusterSID,new IntProperty());
		m_Argument.insert(ArgAuditRecords,new ListProperty());
        m_Argument.insert(ArgNotificationRecords,new ListProperty());
		
        // Result
        m_Result.insert(ResFxCookie,new IntProperty());
        m_Result.insert(ResFxPort,new IpAddressProperty());
        m_Result.insert(ResFileSizeList,new ListProperty());
        m_Result.insert(ResStreamSIDs,new ListProperty());
        m_Result.insert(ResFileNameList,new ListProperty());
		m_Result.insert(ResModifiedTime,new TimeProperty());
	}

	/**
	  * Constructor. 
	 */
	public CmsDownloadVersionBySID(
		CiString ArgLibraryName_,
    	int ArgWorkspaceSID_,
    	int ArgVersionSID_,
        boolean ArgCompression_,
    	int ArgClusterSID_,
   	    ListProperty ArgAuditRecords_,
        ListProperty ArgNotificationRecords_)
	{
		// The library name and workspace SID go to the base message. The version SID and download
		// options are this message's own arguments.
		super(cidCmsDownloadVersionBySID,ArgLibraryName_,new IntProperty(ArgWorkspaceSID_),true,0,intMessageVersion);
		setName("CmsDownloadVersionBySID");

		// Argument 
		m_Argument.insert(ArgVersionSID,new IntProperty(ArgVersionSID_));
		m_Argument.insert(ArgCompression,new BooleanProperty(ArgCompression_));
		m_Argument.insert(ArgClusterSID,new IntProperty(ArgClusterSID_));
		// The caller's lists are inserted as passed, with no null check and no empty default,
		// unlike the wrapped scalar arguments.
		m_Argument.insert(ArgAuditRecords,ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords,ArgNotificationRecords_);
		
        // Result
		m_Result.insert(ResFxCookie,new IntProperty());
        m_Result.insert(ResFxPort,new IpAddressProperty());
        m_Result.insert(ResFileSizeList,new ListProperty());
        m_Result.insert(ResStreamSIDs,new ListProperty());
        m_Result.insert(ResFileNameList,new ListProperty());
		m_Result.insert(ResModifiedTime,new TimeProperty());
	}

	// ArgVersionSID accessor 
	/**
	  * Returns the SID of the desired version.
	 */
	public int getArgVersionSID()
	{
		return ((IntProperty) m_Argument.get(ArgVersionSID)).getData();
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
			// Scalar results are replaced with put. The list, port and time results are removed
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
			// The passed object itself is stored.
			m_Result.remove(ResFxPort);
			m_Result.insert(ResFxPort,ResFxPort_);
	}

	// ResFileSizeList accessors 
	/**
	  * getResFileSizeList 
	  *	
	  * Returns the list of file sizes of the objects in this stream container.
	 */
	public ListProperty getResFileSizeList()
	{
		return (ListProperty) m_Result.get(ResFileSizeList);
	}

	/**
	  * setResFileSizeList
	  *	
	  * Sets the list of file sizes of the objects in this stream container
	 */
	public void setResFileSizeList(ListProperty ResFileSizeList_)
	{
			// Same remove-then-insert replacement as setResFxPort.
			m_Result.remove(ResFileSizeList);
			m_Result.insert(ResFileSizeList,ResFileSizeList_);
	}

	// ResStreamSIDs accessor 
	/**
	  * getResStreamSIDs 
	  *	
	  * Returns the list of stream object SIDs to be downloaded.
	 */
	public ListProperty getResStreamSIDs()
	{
		return (ListProperty) m_Result.get(ResStreamSIDs);
	}

	/**
	  * setResStreamSIDs
	  *	
	  * Sets the list of stream object SIDs to be downloaded.
	 */
	public void setResStreamSIDs(ListProperty ResStreamSIDs_)
	{
			// Same remove-then-insert replacement as setResFxPort.
			m_Result.remove(ResStreamSIDs);
			m_Result.insert(ResStreamSIDs,ResStreamSIDs_);
	}

	// ResFileNameList accessor 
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

	// ArgCompression accessors 	
	/**
	  * Gets: 
      * If TRUE return a compressed stream. 
	 */
	public boolean getArgCompression()
	{
		// This cast must match the BooleanProperty inserted under ArgCompression in both
		// constructors.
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

	// SID of the arguments
	protected static final Long ArgVersionSID = Property.CLong[2];
	protected static final Long ArgCompression = Property.CLong[1005];
	protected static final Long ArgClusterSID = Property.CLong[1007];
	protected static final Long ArgAuditRecords = Property.CLong[1008];
    protected static final Long ArgNotificationRecords = Property.CLong[1009];

	// SID of the result
	protected static final Long ResFxCookie = Property.CLong[1000];
	protected static final Long ResFxPort = Property.CLong[1001];
	protected static final Long ResFileSizeList = Property.CLong[1002];
    protected static final Long ResStreamSIDs = Property.CLong[1003];
    protected static final Long ResFileNameList = Property.CLong[1004];
	protected static final Long ResModifiedTime = Property.CLong[1006];

	/**
	  * Message Version
	 */
	protected static final int intMessageVersion = 2;
}
