package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Arguments have getters only, and results have getter and setter pairs. ResFxCookie, ResFileSize
 * and ResFileName take and return plain values. The port, modified time and file name list are
 * passed as property objects. CmsDownloadAttachment stores such an object under its result key as
 * given instead of wrapping it, so callers hand over the object itself.
 */
public interface CmsDownloadAttachmentIF 
{
	// ArgAttachmentSID accessor 
	/**
	  * getArgAttachmentSID 
	  *	
	  * Returns the attachment object to download.
	 */
	public int getArgAttachmentSID();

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

	// ResFileSize accessors 
	/**
	  * getResFileSize 
	  *	
	  * Returns the downloaded file size.
	 */
	public long getResFileSize();

	/**
	  * setResFileSize
	  *	
	  * Sets the downloaded file size.
	 */
	public void setResFileSize(long ResFileSize_);

	// ResFileName accessor 
	/**
	  * getResFileName 
	  *	
	  * Returns the name of the downloaded file.
	 */
	public String getResFileName();

	/**
	  * setResFileName 
	  *	
	  * Sets the name of the downloaded file.
	 */
	public void setResFileName(String ResFileName_);
	   
	// ArgCompression accessors 	
	/**
	  * Gets ArgCompression 
	  *	
	  * Returns: 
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
	
	// ResFileNameList accessors 	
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
