package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Date;

/**
 * ActivityType backed by a JOM metadata item of class APP::ACTIVITY_TYPE. Every property lives on
 * that item under the APP:: names below.
 */
public class ActivityTypeImpl extends MetadataImpl implements ActivityType
{
    private Library myLibrary;

    /** JOM class name */
    public static final String  OBJECT_TYPE = "APP::ACTIVITY_TYPE";

    /** JOM property names */
    public static final String CREATED_TIME     = "APP::CREATED_TIME";
    public static final String MODIFIED_TIME    = "APP::MODIFIED_TIME";
    public static final String DESCRIPTION      = "APP::DESCRIPTION";
    public static final String META_ISENABLED   = "APP::IS_ENABLED";
    public static final String SID              = "APP::SID";

    /** Static factory method */
    public static ActivityType create(Context c)
    throws WorkteamException
    {
        com.torrono.cms.t2.jom.ifc.Library jlib = c.getJOMLibrary();
        TypeDescription td = jlib.getMetadataTypeDescription(OBJECT_TYPE);
        Metadata al = jlib.createMetadata(td.getSID());

        // A new activity type starts enabled. The flag is set on the JOM item before it is
        // wrapped.
        al.setPropertyValue(META_ISENABLED, new Boolean(true));

        return new ActivityTypeImpl(c.getItLibrary(), al);
    }

    public ActivityTypeImpl(Library library, Metadata item)
    throws WorkteamException
    {
        super(library, item);
        myLibrary = library;
    }

	/**
	 *  The activity type has an identifier that is mapped to the item sid.
	 *
	 *  @return the identifier of the activity type.
	 *  @exception WorkteamException (usually a system exception)
	 */
    public Integer getIdentifier()
    	throws WorkteamException
    {
        // The identifier is the backing item's SID, not a stored property, so setDescription and
        // the other setters never change it.
        return getItem().getSID();
    }

	/**
	 *  Set the creation time of this ActivityType.
	 *  @exception WorkteamException (usually a system exception)
	 */
    protected void setCreateDate()
    	throws WorkteamException
    {
        // Stamps the current JVM time. Calling this again overwrites the earlier creation time.
        setPropertyValue(CREATED_TIME, new Date());
    }

	/**
	 *  Return the time when this ActivityType was created.
	 *
	 *  @return  the internal timestamp signifying when this ActivityType
	 *  was created.
	 *  @exception WorkteamException (usually a system exception)
	 */
    public Date getCreateDate()
    	throws WorkteamException
    {
        // The cast throws ClassCastException if CREATED_TIME holds anything other than a Date.
        return (Date) getPropertyValue(CREATED_TIME);
    }

	/**
	 *  Return the time when this ActivityType was last modified.
	 *
	 *  @return  the internal timestamp signifying when this ActivityType
	 *  was last modified.
	 *  @exception WorkteamException (usually a system exception)
	 */
    public Date getModifiedDate()
    	throws WorkteamException
    {
        // Nothing in this class writes MODIFIED_TIME; it is only read here.
        return (Date) getPropertyValue(MODIFIED_TIME);
    }

	/**
	 *  A brief textual description of the activity type.
	 *
	 *  @param  description the new description of the activity type.
	 */
	public void setDescription(String description)
    	throws WorkteamException
	{
        setPropertyValue(DESCRIPTION, description);
	}


	/**
	 *  @return the information associated with the activity type
	 */
    public String getDescription()
    	throws WorkteamException
    {
        return (String) getPropertyValue(DESCRIPTION);
    }

}
