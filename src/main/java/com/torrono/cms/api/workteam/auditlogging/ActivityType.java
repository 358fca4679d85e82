package com.torrono.cms.api.workteam.auditlogging;

import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Date;

public interface ActivityType extends Metadata
{
	/**
	 *  Unique activity type identifier for the 'Declare as Record'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	DECLARE_AS_RECORD = "1";

	/**
	 *  Unique activity type identifier for the 'Undeclare as Record'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	UNDECLARE_AS_RECORD = "2";

	/**
	 *  Unique activity type identifier for the 'Put on Legal Hold'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	PUT_ON_LEGAL_HOLD = "3";

	/**
	 *  Unique activity type identifier for the 'Withdraw Legal Hold'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	WITHDRAW_LEGAL_HOLD = "4";

	/**
	 *  Unique activity type identifier for the 'Insert'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	INSERT = "5";

	/**
	 *  Unique activity type identifier for the 'Update'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	UPDATE = "6";

	/**
	 *  Unique activity type identifier for the 'Delete'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	DELETE = "7";

	/**
	 *  Unique activity type identifier for the 'Destroy'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	DESTORY = "8";

	/**
	 *  Unique activity type identifier for the 'Recompute Destruction
	 *  Time' activity.
	 *  @see #getIdentifier
	 */
	public static final String	RECOMPUTE_DESTRUCTION_TIME = "9";

	/**
	 *  Unique activity type identifier for the 'New Document'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	NEW_DOCUMENT = "10";

	/**
	 *  Unique activity type identifier for the 'Move Document'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	MOVE_DOCUMENT = "11";

	/**
	 *  Unique activity type identifier for the 'Delete Document'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	DELETE_DOCUMENT = "12";

	/**
	 *  Unique activity type identifier for the 'Delete Version'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	DELETE_VERSION = "13";

	/**
	 *  Unique activity type identifier for the 'Update Document Profile'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	UPDATE_DOCUMENT_PROFILE = "14";

	/**
	 *  Unique activity type identifier for the 'Update Version Profile'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	UPDATE_VERSION_PROFILE = "15";

	/**
	 *  Unique activity type identifier for the 'Checkin (new version)'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	CHECKIN_NEW = "16";

	/**
	 *  Unique activity type identifier for the 'Checkin (replace version)'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	CHECKIN_REPLACE = "17";

	/**
	 *  Unique activity type identifier for the 'Checkout'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	CHECKOUT = "18";

	/**
	 *  Unique activity type identifier for the 'Undo Checkout'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	UNDO_CHECKOUT = "19";

	/**
	 *  Unique activity type identifier for the 'Download'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	DOWNLOAD = "20";

	/**
	 *  Unique activity type identifier for the 'View Document'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	VIEW_DOCUMENT = "21";

	/**
	 *  Unique activity type identifier for the 'View Review (Version)'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	VIEW_REVIEW_VERSION = "22";

	/**
	 *  Unique activity type identifier for the 'Review Initiated'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	REVIEW_INITIATED = "23";

	/**
	 *  Unique activity type identifier for the 'Review Approved'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	REVIEW_APPROVED = "24";

	/**
	 *  Unique activity type identifier for the 'Review Rejected'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	REVIEW_REJECTED = "25";

	/**
	 *  Unique activity type identifier for the 'Review Terminated'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	REVIEW_TERMINATED = "26";

	/**
	 *  Unique activity type identifier for the 'Promoted from version'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	PROMOTED_FROM_VERSION = "27";

	/**
	 *  Unique activity type identifier for the 'Promoted to version'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	PROMOTED_TO_VERSION = "28";

	/**
	 *  Unique activity type identifier for the 'Reviewer approved'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	REVIEWER_APPROVED = "29";

	/**
	 *  Unique activity type identifier for the 'Reviewer rejected'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	REVIEWER_REJECTED = "30";

	/**
	 *  Unique activity type identifier for the 'Version signed'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	VERSION_SIGNED = "31";

	/**
	 *  Unique activity type identifier for the 'Review start'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	REVIEW_START = "32";

	/**
	 *  Unique activity type identifier for the 'Review end'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	REVIEW_END = "33";

	/**
	 *  Unique activity type identifier for the 'Note'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	NOTE = "34";

	/**
	 *  Unique activity type identifier for the 'Batch Import'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	BATCH_IMPORT = "35";

	/**
	 *  Unique activity type identifier for the 'Document Import'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	DOCUMENT_IMPORT = "36";

	/**
	 *  Unique activity type identifier for the 'Document import
	 *  between workflow check'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	DOCUMENT_IMPORT_CHECK = "37";

	/**
	 *  Unique activity type identifier for the 'Restore Document'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	RESTORE_DOCUMENT = "38";

	/**
	 *  Unique activity type identifier for the 'Restore Version'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	RESTORE_VERSION = "39";

	/**
	 *  Unique activity type identifier for the 'Trash Document'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	TRASH_DOCUMENT = "40";

	/**
	 *  Unique activity type identifier for the 'Trash Version'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	TRASH_VERSION = "41";

	/**
	 *  Unique activity type identifier for the 'Copy Document'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	COPY_DOCUMENT = "42";

	/**
	 *  Unique activity type identifier for the 'Copy Version'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	COPY_VERSION = "43";

	/**
	 *  Unique activity type identifier for the 'Took Ownership'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	TOOK_OWNERSHIP = "44";

	/**
	 *  Unique activity type identifier for the 'PURGE_DOCUMENT'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	PURGE_DOCUMENT ="45";

	/**
	 *  Unique activity type identifier for the 'PURGE_VERSION'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	PURGE_VERSION ="46";
	
	/**
	 *  Unique activity type identifier for the 'OFFLINE_DOWNLOAD'
	 *  activity.
	 *  @see #getIdentifier
	 */
	public static final String	OFFLINE_DOWNLOAD ="47";


	/**
	 *  Return the time when this ActivityType was created.
	 *
	 *  @return  the internal timestamp signifying when this ActivityType
	 *  was created.
	 *  @exception WorkteamException (usually a system exception)
	 */
    public Date getCreateDate() throws WorkteamException;

	/**
	 *  Return the time when this ActivityType was last modified. The behavior
	 *  of this timestamp is such that, any change to one of the properties
	 *  of this ActivityType will cause an update to the modified date property.
	 *
	 *  @return  the internal timestamp signifying when this ActivityType
	 *  was last modified.
	 *  @exception WorkteamException (usually a system exception)
	 */
    public Date getModifiedDate() throws WorkteamException;

	/**
	 *  A brief textual description of the activity type.
	 *
	 *  @param  description the new description of the activity type.
	 */
	public void setDescription(String description) throws WorkteamException;

	/**
	 *  @return the information associated with the activity type
	 */
     public java.lang.String getDescription() throws WorkteamException;

	/**
	 *  The activity type is identified by an indentifier.  This identifier
	 *  is unique to the activity type.
	 *
	 *  @return the identifier of the activity type.
	 *  @exception WorkteamException (usually a system exception)
	 */
	public java.lang.Integer getIdentifier() throws WorkteamException;
}
