package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Arguments have getters only, and results have getter and setter pairs. Unlike the attachment
 * download, file sizes come back as a list instead of one long, and a list of stream SIDs is
 * added. List, port and time results are passed as property objects. CmsDownloadVersionBySID
 * stores them as given by removing the old entry and inserting the new one.
 */
public interface CmsDownloadVersionBySIDIF 
{
	// ArgVersionSID accessor 
	/**
	  * Returns the SID of the desired version.
	 */
	public int getArgVersionSID();

	// ResFxCookie accessors 
	/**
	  * getResFxCookie 
	  *	
	  * Returns the cookie referencing the downloaded files.
	 */
	public int getResFxCookie();

	/**
	  * setResFxCookie
	  *	
	  * Sets the cookie referencing the downloaded files.
	 */
	public void setResFxCookie(int ResFxCookie_);

	// ResFxPort accessors 
	/**
	  * getResFxPort 
	  *	
	  * Returns the FileXferServer IP:port to connect to. 
	 */
	public IpAddressProperty getResFxPort();

	/**
	  * setResFxPort
	  *	
	  * Sets the IP:port for the FileXferServer to connect to.
	 */
	public void setResFxPort(IpAddressProperty ResFxPort_);

	// ResFileSizeList accessors 
	/**
	  * getResFileSizeList 
	  *	
	  * Returns the list of file sizes of the objects in this stream container.
	 */
	public ListProperty getResFileSizeList();

	/**
	  * setResFileSizeList
	  *	
	  * Sets the list of file sizes of the objects in this stream container
	 */
	public void setResFileSizeList(ListProperty ResFileSizeList_);

	// ResStreamSIDs accessor 
	/**
	  * getResStreamSIDs 
	  *	
	  * Returns the list of stream object SIDs to be downloaded.
	 */
	public ListProperty getResStreamSIDs();

	/**
	  * setResStreamSIDs
	  *	
	  * Sets the list of stream object SIDs to be downloaded.
	 */
	public void setResStreamSIDs(ListProperty ResStreamSIDs_);

	// ResFileNameList accessor 
	/**
	  * getResFileNameList 
	  *	
	  * Return The list of file names contained in the downloaded data 
      * stream.
	 */
	public ListProperty getResFileNameList();

	/**
	  * setResFileNameList
	  *	
	  * Sets The list of file names contained in the downloaded data 
      * stream. 
	 */
	public void setResFileNameList(ListProperty ResFileNameList_);
	   
	// ArgCompression accessors 	
	/**
	  * Gets: 
      * If TRUE return a compressed stream. 
	 */
	public boolean getArgCompression();

	// ResModifiedTime accessors 
	/**
	  * getResModifiedTime 
	  *	
	  * Return modified time of the object being downloaded.
	 */
	public TimeProperty getResModifiedTime();

	/**
	  * setResModifiedTime
	  *	
	  * Sets the modified time of the object being downloaded.
	 */
	public void setResModifiedTime(TimeProperty ResModifiedTime_);

	// ArgClusterSID accessor 	
	/**
	  * Gets ArgClusterSID
	  *	
	  * Returns the SID of the cluster of the file storage server 
	 */
	public int getArgClusterSID();

	// ArgAuditRecords accessors 	
	/**
	  * getArgAuditRecords 
	  *	
	  * Returns the list of audit records to be inserted.
	 */
	public ListProperty getArgAuditRecords();
   
	//-----------------------------------------
    // ArgNotificationRecords accessors 
    //-----------------------------------------
    /**
      * getArgNotificationRecords 
      * 
      * Returns the list of E-Mail notification messages to be queued for sending.
     */
    public ListProperty getArgNotificationRecords();

}
