/*
 * Holds numeric keys as public static Long constants, grouped by a shared name prefix. Four of the
 * five groups open with a key named by the prefix alone, followed by keys named by the prefix, a
 * dollar sign and a member name. All constants are static, so callers read them through the class
 * name without creating an instance. TMGTrashRecord uses the same prefix-dollar-member naming,
 * taken from SchemaDefines31, for the keys it passes to insert.
 */
package com.torrono.cms.fc.cmsdictionary;

/**
 * Static members of SchemaDefines40BaseExtensions are inherited, so code that names this class can
 * reach them as well as the keys declared below.
 */
public class SchemaDefinesWorkteam extends SchemaDefines40BaseExtensions
{

	/**
	 * Nothing here needs per-instance setup, because every constant is static and is set when the
	 * class is initialized.
	 */
	public SchemaDefinesWorkteam()
	{
		super();
	}
	
	/**
	 * Each value is boxed with new Long, which makes a distinct object every time, so compare
	 * these keys with equals or longValue and not with ==, which compares identity. Literals above
	 * Integer.MAX_VALUE, such as 4294967722, compile only because of the L suffix.
	 */
	public static final Long CON_DOCUMENT_ACTIVITY_LOG_KEY = new Long( 4294967722L );
	
	/**
	 * The member keys in this group are not in numeric order. ACTIVITY_TYPE_RSID is 4294967743,
	 * while CREATED_TIME, declared later, is the lower 4294967727, so find a key by its name, not
	 * by its position.
	 */
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$ACTIVITY_TYPE_RSID_KEY = new Long( 4294967743L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$APPLICATION_KEY = new Long( 4294968530L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$COMMENT_KEY = new Long( 4294968532L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$CONTENT_ID_KEY = new Long( 4294968633L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$CREATED_TIME_KEY = new Long( 4294967727L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$DISPLAYED_KEY = new Long( 4294968533L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$DOC_ACTOR_RSID_KEY = new Long( 4294967747L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$DOCUMENT_RSID_KEY = new Long( 4294967742L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$ITEM_ID_KEY = new Long( 4294967750L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$ITEM_RSID_KEY = new Long( 4294967741L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$ITEM_TYPE_RSID_KEY = new Long( 4294967740L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$LOCATION_KEY = new Long( 4294968531L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$MESSAGE_KEY = new Long( 4294967744L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$MODIFIED_TIME_KEY = new Long( 4294967728L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$NUMBER_OF_CHILDREN_KEY = new Long( 4294967731L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$PARAMETERS_KEY = new Long( 4294967745L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$REFERENCE_ID_KEY = new Long( 4294968815L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$SID_KEY = new Long( 4294967723L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$TABLE_RSID_KEY = new Long( 4294969014L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$TYPE_RSID_KEY = new Long( 4294969011L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$VERSION_NUMBER_KEY = new Long( 4294968529L );
	
	public static final Long CON_DOCUMENT_ACTIVITY_LOG$WORKSPACE_RSID_KEY = new Long( 4294967725L );
	
	/**
	 * Unlike the activity-log group above, every value in this group would fit in an int. They are
	 * still declared as Long so that all keys here share one type.
	 */
	public static final Long CON_NOTIFICATION_EVENT_KEY = new Long( 60454L );
	
	public static final Long CON_NOTIFICATION_EVENT$BODY_KEY = new Long( 60485L );
	
	public static final Long CON_NOTIFICATION_EVENT$CONTENT_ID_KEY = new Long( 60863L );
	
	public static final Long CON_NOTIFICATION_EVENT$CREATED_TIME_KEY = new Long( 60459L );
	
	public static final Long CON_NOTIFICATION_EVENT$DELIVERY_PRIORITY_RSID_KEY = new Long( 60486L );
	
	public static final Long CON_NOTIFICATION_EVENT$ERROR_KEY = new Long( 60479L );
	
	public static final Long CON_NOTIFICATION_EVENT$EVENT_ACTOR_RSID_KEY = new Long( 60477L );
	
	public static final Long CON_NOTIFICATION_EVENT$EVENT_TYPE_RSID_KEY = new Long( 60476L );
	
	public static final Long CON_NOTIFICATION_EVENT$IS_CUSTOM_EVENT_KEY = new Long( 60487L );
	
	public static final Long CON_NOTIFICATION_EVENT$MODIFIED_TIME_KEY = new Long( 60460L );
	
	public static final Long CON_NOTIFICATION_EVENT$NUMBER_OF_CHILDREN_KEY = new Long( 60463L );
	
	public static final Long CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_PARENT_RSID_KEY = new Long( 60474L );
	
	public static final Long CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_PARENT_TSID_KEY = new Long( 60475L );
	
	public static final Long CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_RSID_KEY = new Long( 60472L );
	
	public static final Long CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_TSID_KEY = new Long( 60473L );
	
	public static final Long CON_NOTIFICATION_EVENT$PARAMETER_KEY = new Long( 60480L );
	
	public static final Long CON_NOTIFICATION_EVENT$PROCESSED_KEY = new Long( 60478L );
	
	public static final Long CON_NOTIFICATION_EVENT$RECIPIENT_RSID_KEY = new Long( 60481L );
	
	public static final Long CON_NOTIFICATION_EVENT$SID_KEY = new Long( 60455L );
	
	public static final Long CON_NOTIFICATION_EVENT$SUBJECT_KEY = new Long( 60484L );
	
	public static final Long CON_NOTIFICATION_EVENT$WORKSPACE_RSID_KEY = new Long( 60457L );
	
	/**
	 * No two constants declared in this class share a value. A new key that reused one would make
	 * two names the same to any lookup by value.
	 */
	public static final Long MDA_ACTIVITY_TYPE_KEY = new Long( 4294967316L );
	
	public static final Long MDA_ACTIVITY_TYPE$CREATED_TIME_KEY = new Long( 4294967320L );
	
	public static final Long MDA_ACTIVITY_TYPE$DESCRIPTION_KEY = new Long( 4294967326L );
	
	public static final Long MDA_ACTIVITY_TYPE$IS_ENABLED_KEY = new Long( 4294967318L );
	
	public static final Long MDA_ACTIVITY_TYPE$METADATA_ID_KEY = new Long( 4294968667L );
	
	public static final Long MDA_ACTIVITY_TYPE$MODIFIED_TIME_KEY = new Long( 4294967319L );
	
	public static final Long MDA_ACTIVITY_TYPE$SID_KEY = new Long( 4294967317L );
	
	/**
	 * These values run from 60363 to 60375, except METADATA_ID, which is 60877.
	 */
	public static final Long MDA_NOTIFICATION_EVENT_TYPE_KEY = new Long( 60363L );
	
	public static final Long MDA_NOTIFICATION_EVENT_TYPE$CREATED_TIME_KEY = new Long( 60367L );
	
	public static final Long MDA_NOTIFICATION_EVENT_TYPE$DESCRIPTION_KEY = new Long( 60373L );
	
	public static final Long MDA_NOTIFICATION_EVENT_TYPE$EVENT_NAME_KEY = new Long( 60374L );
	
	public static final Long MDA_NOTIFICATION_EVENT_TYPE$IS_CUSTOM_KEY = new Long( 60375L );
	
	public static final Long MDA_NOTIFICATION_EVENT_TYPE$IS_ENABLED_KEY = new Long( 60365L );
	
	public static final Long MDA_NOTIFICATION_EVENT_TYPE$METADATA_ID_KEY = new Long( 60877L );
	
	public static final Long MDA_NOTIFICATION_EVENT_TYPE$MODIFIED_TIME_KEY = new Long( 60366L );
	
	public static final Long MDA_NOTIFICATION_EVENT_TYPE$SID_KEY = new Long( 60364L );
	
	/**
	 * Only two DOC_DOCUMENT$ member keys are declared here, and this class has no key named
	 * DOC_DOCUMENT alone.
	 */
	public static final Long DOC_DOCUMENT$P_NAME_KEY = new Long( 4294967977L );
	
	public static final Long DOC_DOCUMENT$P_MODIFIED_BY_RSID_KEY = new Long( 4294967979L );
	
} // SchemaDefinesWorkteam
