package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * The CmsDeleteUploadCacheFile deletes the upload cache files.
 *
 */
public interface CmsDeleteUploadCacheFileIF
{


    /**
     * Name: <b><code>ArgUploadCacheFileLocation</code></b><br>
     * Type: <b><code>String</code></b><br>
     * Description: The upload cache stage file location
     *
     * @return String <code>Value of the argument</code>
     */
    public String getArgUploadCacheFileLocation ();

    /**
     * Name: <b><code>ArgDownloadCacheFileLocation</code></b><br>
     * Type: <b><code>String</code></b><br>
     * Description: The download cache stage file location
     *
     * @return String <code>Value of the argument</code>
     */
    public String getArgDownloadCacheFileLocation ();
    
    /**
     * Name: <b><code>ArgStreamSid</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: The Stream sid that uniquely identifies the file.
     *
     * @return int <code>Argument</code>
     */
    public int getArgStreamSid ();
    
    /**
     * Name: <b><code>ArgModifiedTime</code></b><br>
     * Description: The file Modified Time
     *
     * @return TimeProperty to get the modified time of the file
     */
    public TimeProperty getArgModifiedTime();

	
    /**
     * Name: <b><code>ArgFileSize</code></b><br>
     * Type: <b><code>long</code></b><br>
     * Description: Size of the upload file in bytes
     *
     * @return long <code>Argument</code>
     */
    public long getArgFileSize();
    
    /**
     * <b>Result</b><br/>
     * <b>Name:</b> <b><code>ResFieldErrorList</code></b><br/>
     * <b>Description:</b> list of ErrorCode/text pairs for fields which could not be set<br/>
     * Type: <b><code>String[2]</code></b>
     *
     */
    public ListProperty getResFieldErrorList();
    
    /**
     * <b>Result</b><br/>
     * <b>Name:</b> <b><code>ResFieldErrorList</code></b><br/>
     * <b>Description:</b> list of ErrorCode/text pairs for fields which could not be set<br/>
     * Type: <b><code>String[2]</code></b>
     *
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_);

}
