package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * The CmsDeleteUploadCacheFile deletes the upload cache files.
 *
 */
public class CmsDeleteUploadCacheFile extends CmsMessage
        implements CmsDeleteUploadCacheFileIF
{


    // protected data members - constants

    /**
     * CmsDeleteUploadCacheFile arguments
     */
    protected static final Long ArgUploadCacheFileLocation		= Property.CLong[0];
    /**
     * Argument keys CLong[0] to CLong[4] must stay distinct within this message. The result key
     * CLong[1000] lives in the separate m_Result list.
     */
    protected static final Long ArgDownloadCacheFileLocation    = Property.CLong[1];
    protected static final Long ArgStreamSid    				= Property.CLong[2];
    protected static final Long ArgModifiedTime    				= Property.CLong[3];
    protected static final Long ArgFileSize    					= Property.CLong[4];
    
    /**
     * CmsDeleteUploadCacheFile results
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];

    /**
     * Message version
     */

    protected static final int intMessageVersion = 1;

    // constructors




    /**
     * Empty constructor.  This is only used for filling the factory.
     */
    public CmsDeleteUploadCacheFile()
    {
        // initialize parent class
        super (cidCmsDeleteUploadCacheFile, true, 0, intMessageVersion);

        // set message name
        setName ("CmsDeleteUploadCacheFile");

        // initialize argument property list
        m_Argument.insert (ArgUploadCacheFileLocation,		 new StringProperty());
        m_Argument.insert (ArgDownloadCacheFileLocation,	 new StringProperty());
        m_Argument.insert (ArgStreamSid,					 new IntProperty());
        // A default TimeProperty is inserted so that the cast in getArgModifiedTime holds on a
        // factory instance.
        m_Argument.insert (ArgModifiedTime,					 new TimeProperty());
        // File size is a LongProperty, matching the long taken by the argument constructor, so
        // sizes beyond the int range fit.
        m_Argument.insert (ArgFileSize,						 new LongProperty());

        // initialize the result property list
        m_Result.insert    (ResFieldErrorList,     new ListProperty ());
    }

    /**
     * Standard constructor with arguments.
     *
     * @param ArgLibraryName_  CiString Library name. 
     * @param ArgUploadCacheFileLocation_ String uploadcache stage file location
     * @param ArgDownloadCacheFileLocation_ String downloadcache stage file location
     * @param ArgStreamSid_ int Stream Sid uniquely identify the stream
     * @param ArgModifiedTime_ Time when file was updated
     * @param ArgFileSize_ Size of upload file in bytes
     */
    public CmsDeleteUploadCacheFile ( CiString ArgLibraryName_
                          , String       ArgUploadCacheFileLocation_
                          , String       ArgDownloadCacheFileLocation_
                          , int          ArgStreamSid_
                          , TimeProperty           ArgModifiedTime_
                          , long         ArgFileSize_
                          )
    {
        // initialize parent class
        super (cidCmsDeleteUploadCacheFile, ArgLibraryName_, null, true, 0, intMessageVersion);

        // set message name
        setName ("CmsDeleteUploadCacheFile");

        // initialize argument property list
        m_Argument.insert (ArgUploadCacheFileLocation,       new StringProperty (ArgUploadCacheFileLocation_));
        m_Argument.insert (ArgDownloadCacheFileLocation,     new StringProperty (ArgDownloadCacheFileLocation_));
        m_Argument.insert (ArgStreamSid,             new IntProperty (ArgStreamSid_));
        // The caller's TimeProperty is inserted as passed, rather than built here from a raw value
        // like the other arguments.
        m_Argument.insert (ArgModifiedTime,        		 ArgModifiedTime_);
        m_Argument.insert (ArgFileSize,                 new LongProperty (ArgFileSize_));

        // initialize the result property list
        m_Result.insert    (ResFieldErrorList,              new ListProperty ());

    }


    // public methods

    /**
     * Name: <b><code>ArgUploadCacheFileLocation</code></b><br>
     * Type: <b><code>String</code></b><br>
     * Description: The upload cache stage file location
     *
     * @return String <code>Value of the argument</code>
     */
    public String getArgUploadCacheFileLocation ()
    {
        return ((StringProperty)m_Argument.get (ArgUploadCacheFileLocation)).getData();
    }

    /**
     * Name: <b><code>ArgDownloadCacheFileLocation</code></b><br>
     * Type: <b><code>String</code></b><br>
     * Description: The download cache stage file location
     *
     * @return String <code>Value of the argument</code>
     */
    public String getArgDownloadCacheFileLocation ()
    {
        return ((StringProperty)m_Argument.get (ArgDownloadCacheFileLocation)).getData();
    }
    
    /**
     * Name: <b><code>ArgStreamSid</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: The Stream sid that uniquely identifies the file.
     *
     * @return int <code>Argument</code>
     */
    public int getArgStreamSid ()
    {
        return ((IntProperty)m_Argument.get (ArgStreamSid)).getData ();
    }
    
    /**
     * Name: <b><code>ArgModifiedTime</code></b><br>
     * Description: The file Modified time
     *
     * @return TimeProperty to get the modified time of the file
     */
    public TimeProperty getArgModifiedTime() {
        // Returns the TimeProperty itself, not its data, unlike the other getters.
        return (TimeProperty)m_Argument.get (ArgModifiedTime);
    }
    
    /**
     * Name: <b><code>ArgFileSize</code></b><br>
     * Type: <b><code>long</code></b><br>
     * Description: Size of the upload file in bytes
     *
     * @return long <code>Argument</code>
     */
    public long getArgFileSize() {
        return ((LongProperty)m_Argument.get (ArgFileSize)).getData();
    }
    
    /**
     * <b>Result</b><br/>
     * <b>Name:</b> <b><code>ResFieldErrorList</code></b><br/>
     * <b>Description:</b> list of ErrorCode/text pairs for fields which could not be set<br/>
     * Type: <b><code>String[2]</code></b>
     *
     */
    public ListProperty getResFieldErrorList() {
        // Either constructor starts this out as a new ListProperty. It stays that way until
        // setResFieldErrorList replaces it.
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }
    
    /**
     * <b>Result</b><br/>
     * <b>Name:</b> <b><code>ResFieldErrorList</code></b><br/>
     * <b>Description:</b> list of ErrorCode/text pairs for fields which could not be set<br/>
     * Type: <b><code>String[2]</code></b>
     *
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        // The remove must come before the insert. In the other order the remove would drop the
        // list just inserted under the same key.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

}
