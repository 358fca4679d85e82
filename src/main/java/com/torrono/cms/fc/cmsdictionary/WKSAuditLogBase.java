package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

/**
 * Each field is a typed property object, and the same object is both exposed through the accessors
 * and stored as a value in this map, so reading or writing through either view affects the same
 * data.
 */
public class WKSAuditLogBase extends MapProperty
{
	// constructors
	public WKSAuditLogBase()
	{
		super();
		// Field initializers run only after super() returns, so initialize must be called here
		// rather than from the superclass constructor, or every field it inserts would still be
		// null. A subclass override of initialize runs before that subclass's own field
		// initializers.
		initialize();
	}

	/** returns atype id for this class's schema map */
	public int getPropertyType()
	{
		// A fixed constant independent of instance state, so every WKSAuditLogBase reports the
		// same type id.
		return WKSAuditLogPropertyType;
	}

	/**
	 * Each property object is inserted only once, and no method in this class reassigns any of
	 * these fields. All setters change the object in place through setData, copy or setNull. If a
	 * setter replaced a field with a new object, the map would keep the old one and the two views
	 * would drift apart.
	 */
	protected void initialize()
	{
		// insert all properties into the map
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$ACTIVITY_TYPE_RSID_KEY, m_activityTypeRSID);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$APPLICATION_KEY, m_application);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$COMMENT_KEY, m_comment);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$CONTENT_ID_KEY, m_contentID);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$CREATED_TIME_KEY, m_createdTime);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$DISPLAYED_KEY, m_displayed);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$DOC_ACTOR_RSID_KEY, m_docActorRSID);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$DOCUMENT_RSID_KEY, m_documentRSID);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$ITEM_ID_KEY, m_itemID);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$ITEM_RSID_KEY, m_itemRSID);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$ITEM_TYPE_RSID_KEY, m_itemTypeRSID);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$LOCATION_KEY, m_location);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$MESSAGE_KEY, m_message);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$MODIFIED_TIME_KEY, m_modifiedTime);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$NUMBER_OF_CHILDREN_KEY, m_numberOfChildren);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$PARAMETERS_KEY, m_parameters);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$REFERENCE_ID_KEY, m_referenceID);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$SID_KEY, m_SID);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$TABLE_RSID_KEY, m_tableRSID);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$TYPE_RSID_KEY, m_typeRSID);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$VERSION_NUMBER_KEY, m_versionNumber);
		insert(SchemaDefinesWorkteam.CON_DOCUMENT_ACTIVITY_LOG$WORKSPACE_RSID_KEY, m_workspaceRSID);
	}

	/** returns activityTypeRSID property */
	public int getActivityTypeRSID()
	{
		// The int return cannot express null, so a null property still yields some int here. Call
		// isActivityTypeRSIDNull first to tell a real value from an unset one. The same applies to
		// every primitive getter in this class.
		return m_activityTypeRSID.getData();
	} // getActivityTypeRSID()

	/**returns activityTypeRSID property object*/
	public IntProperty getActivityTypeRSIDProperty()
	{
		// Returns the live object held in the map, not a copy, so changes made through it change
		// this record.
		return m_activityTypeRSID;
	} // getActivityTypeRSIDProperty()

	/** sets activityTypeRSID property */
	public void setActivityTypeRSID(int activityTypeRSID_)
	{
		m_activityTypeRSID.setData(activityTypeRSID_);
	} // setActivityTypeRSID()

	/** sets activityTypeRSID property object*/
	public void setActivityTypeRSID(IntProperty activityTypeRSID_)
	{
		// The argument object is not stored. Its state is copied into the existing field object,
		// so the map entry stays the same instance.
		m_activityTypeRSID.copy(activityTypeRSID_);
	} // setActivityTypeRSID()

	/** sets property to null */
	public void setActivityTypeRSIDNull()
	{
		// Marks the value as null without removing the map entry, so the key stays present.
		m_activityTypeRSID.setNull();
	} // setActivityTypeRSIDNull()

	/** checks if property is null */
	public boolean isActivityTypeRSIDNull()
	{
		return m_activityTypeRSID.isNull();
	} // isActivityTypeRSIDNull()

	/** returns application property */
	public String getApplication()
	{
		return m_application.getData();
	} // getApplication()

	/**returns application property object*/
	public StringProperty getApplicationProperty()
	{
		return m_application;
	} // getApplicationProperty()

	/** sets application property */
	public void setApplication(String application_)
	{
		m_application.setData(application_);
	} // setApplication()

	/** sets application property object*/
	public void setApplication(StringProperty application_)
	{
		m_application.copy(application_);
	} // setApplication()

	/** sets property to null */
	public void setApplicationNull()
	{
		m_application.setNull();
	} // setApplicationNull()

	/** checks if property is null */
	public boolean isApplicationNull()
	{
		return m_application.isNull();
	} // isApplicationNull()

	/** returns comment property */
	public String getComment()
	{
		return m_comment.getData();
	} // getComment()

	/**returns comment property object*/
	public StringProperty getCommentProperty()
	{
		return m_comment;
	} // getCommentProperty()

	/** sets comment property */
	public void setComment(String comment_)
	{
		m_comment.setData(comment_);
	} // setComment()

	/** sets comment property object*/
	public void setComment(StringProperty comment_)
	{
		m_comment.copy(comment_);
	} // setComment()

	/** sets property to null */
	public void setCommentNull()
	{
		m_comment.setNull();
	} // setCommentNull()

	/** checks if property is null */
	public boolean isCommentNull()
	{
		return m_comment.isNull();
	} // isCommentNull()

	/** returns contentID property */
	public String getContentID()
	{
		return m_contentID.getData();
	} // getContentID()

	/**returns contentID property object*/
	public StringProperty getContentIDProperty()
	{
		return m_contentID;
	} // getContentIDProperty()

	/** sets contentID property */
	public void setContentID(String contentID_)
	{
		m_contentID.setData(contentID_);
	} // setContentID()

	/** sets contentID property object*/
	public void setContentID(StringProperty contentID_)
	{
		m_contentID.copy(contentID_);
	} // setContentID()

	/** sets property to null */
	public void setContentIDNull()
	{
		m_contentID.setNull();
	} // setContentIDNull()

	/** checks if property is null */
	public boolean isContentIDNull()
	{
		return m_contentID.isNull();
	} // isContentIDNull()

	/** returns createdTime property */
	public Date getCreatedTime()
	{
		return m_createdTime.getData();
	} // getCreatedTime()

	/**returns createdTime property object*/
	public TimeProperty getCreatedTimeProperty()
	{
		return m_createdTime;
	} // getCreatedTimeProperty()

	/** sets createdTime property */
	public void setCreatedTime(Date createdTime_)
	{
		m_createdTime.setData(createdTime_);
	} // setCreatedTime()

	/** sets createdTime property object*/
	public void setCreatedTime(TimeProperty createdTime_)
	{
		m_createdTime.copy(createdTime_);
	} // setCreatedTime()

	/** sets property to null */
	public void setCreatedTimeNull()
	{
		m_createdTime.setNull();
	} // setCreatedTimeNull()

	/** checks if property is null */
	public boolean isCreatedTimeNull()
	{
		return m_createdTime.isNull();
	} // isCreatedTimeNull()

	/** returns displayed property */
	public boolean getDisplayed()
	{
		// A boolean return cannot show the null state, so use isDisplayedNull to tell an unset
		// flag from false.
		return m_displayed.getData();
	} // getDisplayed()

	/**returns displayed property object*/
	public BooleanProperty getDisplayedProperty()
	{
		return m_displayed;
	} // getDisplayedProperty()

	/** sets displayed property */
	public void setDisplayed(boolean displayed_)
	{
		m_displayed.setData(displayed_);
	} // setDisplayed()

	/** sets displayed property object*/
	public void setDisplayed(BooleanProperty displayed_)
	{
		m_displayed.copy(displayed_);
	} // setDisplayed()

	/** sets property to null */
	public void setDisplayedNull()
	{
		m_displayed.setNull();
	} // setDisplayedNull()

	/** checks if property is null */
	public boolean isDisplayedNull()
	{
		return m_displayed.isNull();
	} // isDisplayedNull()

	/** returns docActorRSID property */
	public int getDocActorRSID()
	{
		return m_docActorRSID.getData();
	} // getDocActorRSID()

	/**returns docActorRSID property object*/
	public IntProperty getDocActorRSIDProperty()
	{
		return m_docActorRSID;
	} // getDocActorRSIDProperty()

	/** sets docActorRSID property */
	public void setDocActorRSID(int docActorRSID_)
	{
		m_docActorRSID.setData(docActorRSID_);
	} // setDocActorRSID()

	/** sets docActorRSID property object*/
	public void setDocActorRSID(IntProperty docActorRSID_)
	{
		m_docActorRSID.copy(docActorRSID_);
	} // setDocActorRSID()

	/** sets property to null */
	public void setDocActorRSIDNull()
	{
		m_docActorRSID.setNull();
	} // setDocActorRSIDNull()

	/** checks if property is null */
	public boolean isDocActorRSIDNull()
	{
		return m_docActorRSID.isNull();
	} // isDocActorRSIDNull()

	/** returns documentRSID property */
	public int getDocumentRSID()
	{
		return m_documentRSID.getData();
	} // getDocumentRSID()

	/**returns documentRSID property object*/
	public IntProperty getDocumentRSIDProperty()
	{
		return m_documentRSID;
	} // getDocumentRSIDProperty()

	/** sets documentRSID property */
	public void setDocumentRSID(int documentRSID_)
	{
		m_documentRSID.setData(documentRSID_);
	} // setDocumentRSID()

	/** sets documentRSID property object*/
	public void setDocumentRSID(IntProperty documentRSID_)
	{
		m_documentRSID.copy(documentRSID_);
	} // setDocumentRSID()

	/** sets property to null */
	public void setDocumentRSIDNull()
	{
		m_documentRSID.setNull();
	} // setDocumentRSIDNull()

	/** checks if property is null */
	public boolean isDocumentRSIDNull()
	{
		return m_documentRSID.isNull();
	} // isDocumentRSIDNull()

	/** returns itemID property */
	public String getItemID()
	{
		return m_itemID.getData();
	} // getItemID()

	/**returns itemID property object*/
	public StringProperty getItemIDProperty()
	{
		return m_itemID;
	} // getItemIDProperty()

	/** sets itemID property */
	public void setItemID(String itemID_)
	{
		m_itemID.setData(itemID_);
	} // setItemID()

	/** sets itemID property object*/
	public void setItemID(StringProperty itemID_)
	{
		m_itemID.copy(itemID_);
	} // setItemID()

	/** sets property to null */
	public void setItemIDNull()
	{
		m_itemID.setNull();
	} // setItemIDNull()

	/** checks if property is null */
	public boolean isItemIDNull()
	{
		return m_itemID.isNull();
	} // isItemIDNull()

	/** returns itemRSID property */
	public int getItemRSID()
	{
		return m_itemRSID.getData();
	} // getItemRSID()

	/**returns itemRSID property object*/
	public IntProperty getItemRSIDProperty()
	{
		return m_itemRSID;
	} // getItemRSIDProperty()

	/** sets itemRSID property */
	public void setItemRSID(int itemRSID_)
	{
		m_itemRSID.setData(itemRSID_);
	} // setItemRSID()

	/** sets itemRSID property object*/
	public void setItemRSID(IntProperty itemRSID_)
	{
		m_itemRSID.copy(itemRSID_);
	} // setItemRSID()

	/** sets property to null */
	public void setItemRSIDNull()
	{
		m_itemRSID.setNull();
	} // setItemRSIDNull()

	/** checks if property is null */
	public boolean isItemRSIDNull()
	{
		return m_itemRSID.isNull();
	} // isItemRSIDNull()

	/** returns itemTypeRSID property */
	public long getItemTypeRSID()
	{
		// itemTypeRSID is held as a long, unlike most RSIDs here, which are int. Callers must not
		// narrow it to int.
		return m_itemTypeRSID.getData();
	} // getItemTypeRSID()

	/**returns itemTypeRSID property object*/
	public LongProperty getItemTypeRSIDProperty()
	{
		return m_itemTypeRSID;
	} // getItemTypeRSIDProperty()

	/** sets itemTypeRSID property */
	public void setItemTypeRSID(long itemTypeRSID_)
	{
		m_itemTypeRSID.setData(itemTypeRSID_);
	} // setItemTypeRSID()

	/** sets itemTypeRSID property object*/
	public void setItemTypeRSID(LongProperty itemTypeRSID_)
	{
		m_itemTypeRSID.copy(itemTypeRSID_);
	} // setItemTypeRSID()

	/** sets property to null */
	public void setItemTypeRSIDNull()
	{
		m_itemTypeRSID.setNull();
	} // setItemTypeRSIDNull()

	/** checks if property is null */
	public boolean isItemTypeRSIDNull()
	{
		return m_itemTypeRSID.isNull();
	} // isItemTypeRSIDNull()

	/** returns location property */
	public String getLocation()
	{
		return m_location.getData();
	} // getLocation()

	/**returns location property object*/
	public StringProperty getLocationProperty()
	{
		return m_location;
	} // getLocationProperty()

	/** sets location property */
	public void setLocation(String location_)
	{
		m_location.setData(location_);
	} // setLocation()

	/** sets location property object*/
	public void setLocation(StringProperty location_)
	{
		m_location.copy(location_);
	} // setLocation()

	/** sets property to null */
	public void setLocationNull()
	{
		m_location.setNull();
	} // setLocationNull()

	/** checks if property is null */
	public boolean isLocationNull()
	{
		return m_location.isNull();
	} // isLocationNull()

	/** returns message property */
	public String getMessage()
	{
		return m_message.getData();
	} // getMessage()

	/**returns message property object*/
	public StringProperty getMessageProperty()
	{
		return m_message;
	} // getMessageProperty()

	/** sets message property */
	public void setMessage(String message_)
	{
		m_message.setData(message_);
	} // setMessage()

	/** sets message property object*/
	public void setMessage(StringProperty message_)
	{
		m_message.copy(message_);
	} // setMessage()

	/** sets property to null */
	public void setMessageNull()
	{
		m_message.setNull();
	} // setMessageNull()

	/** checks if property is null */
	public boolean isMessageNull()
	{
		return m_message.isNull();
	} // isMessageNull()

	/** returns modifiedTime property */
	public Date getModifiedTime()
	{
		return m_modifiedTime.getData();
	} // getModifiedTime()

	/**returns modifiedTime property object*/
	public TimeProperty getModifiedTimeProperty()
	{
		return m_modifiedTime;
	} // getModifiedTimeProperty()

	/** sets modifiedTime property */
	public void setModifiedTime(Date modifiedTime_)
	{
		m_modifiedTime.setData(modifiedTime_);
	} // setModifiedTime()

	/** sets modifiedTime property object*/
	public void setModifiedTime(TimeProperty modifiedTime_)
	{
		m_modifiedTime.copy(modifiedTime_);
	} // setModifiedTime()

	/** sets property to null */
	public void setModifiedTimeNull()
	{
		m_modifiedTime.setNull();
	} // setModifiedTimeNull()

	/** checks if property is null */
	public boolean isModifiedTimeNull()
	{
		return m_modifiedTime.isNull();
	} // isModifiedTimeNull()

	/** returns numberOfChildren property */
	public int getNumberOfChildren()
	{
		return m_numberOfChildren.getData();
	} // getNumberOfChildren()

	/**returns numberOfChildren property object*/
	public IntProperty getNumberOfChildrenProperty()
	{
		return m_numberOfChildren;
	} // getNumberOfChildrenProperty()

	/** sets numberOfChildren property */
	public void setNumberOfChildren(int numberOfChildren_)
	{
		m_numberOfChildren.setData(numberOfChildren_);
	} // setNumberOfChildren()

	/** sets numberOfChildren property object*/
	public void setNumberOfChildren(IntProperty numberOfChildren_)
	{
		m_numberOfChildren.copy(numberOfChildren_);
	} // setNumberOfChildren()

	/** sets property to null */
	public void setNumberOfChildrenNull()
	{
		m_numberOfChildren.setNull();
	} // setNumberOfChildrenNull()

	/** checks if property is null */
	public boolean isNumberOfChildrenNull()
	{
		return m_numberOfChildren.isNull();
	} // isNumberOfChildrenNull()

	/** returns parameters property */
	public String getParameters()
	{
		return m_parameters.getData();
	} // getParameters()

	/**returns parameters property object*/
	public StringProperty getParametersProperty()
	{
		return m_parameters;
	} // getParametersProperty()

	/** sets parameters property */
	public void setParameters(String parameters_)
	{
		m_parameters.setData(parameters_);
	} // setParameters()

	/** sets parameters property object*/
	public void setParameters(StringProperty parameters_)
	{
		m_parameters.copy(parameters_);
	} // setParameters()

	/** sets property to null */
	public void setParametersNull()
	{
		m_parameters.setNull();
	} // setParametersNull()

	/** checks if property is null */
	public boolean isParametersNull()
	{
		return m_parameters.isNull();
	} // isParametersNull()

	/** returns referenceID property */
	public int getReferenceID()
	{
		return m_referenceID.getData();
	} // getReferenceID()

	/**returns referenceID property object*/
	public IntProperty getReferenceIDProperty()
	{
		return m_referenceID;
	} // getReferenceIDProperty()

	/** sets referenceID property */
	public void setReferenceID(int referenceID_)
	{
		m_referenceID.setData(referenceID_);
	} // setReferenceID()

	/** sets referenceID property object*/
	public void setReferenceID(IntProperty referenceID_)
	{
		m_referenceID.copy(referenceID_);
	} // setReferenceID()

	/** sets property to null */
	public void setReferenceIDNull()
	{
		m_referenceID.setNull();
	} // setReferenceIDNull()

	/** checks if property is null */
	public boolean isReferenceIDNull()
	{
		return m_referenceID.isNull();
	} // isReferenceIDNull()

	/** returns SID property */
	public int getSID()
	{
		return m_SID.getData();
	} // getSID()

	/**returns SID property object*/
	public IntProperty getSIDProperty()
	{
		return m_SID;
	} // getSIDProperty()

	/** sets SID property */
	public void setSID(int SID_)
	{
		m_SID.setData(SID_);
	} // setSID()

	/** sets SID property object*/
	public void setSID(IntProperty SID_)
	{
		m_SID.copy(SID_);
	} // setSID()

	/** sets property to null */
	public void setSIDNull()
	{
		m_SID.setNull();
	} // setSIDNull()

	/** checks if property is null */
	public boolean isSIDNull()
	{
		return m_SID.isNull();
	} // isSIDNull()

	/** returns tableRSID property */
	public long getTableRSID()
	{
		// tableRSID is also a long, like itemTypeRSID.
		return m_tableRSID.getData();
	} // getTableRSID()

	/**returns tableRSID property object*/
	public LongProperty getTableRSIDProperty()
	{
		return m_tableRSID;
	} // getTableRSIDProperty()

	/** sets tableRSID property */
	public void setTableRSID(long tableRSID_)
	{
		m_tableRSID.setData(tableRSID_);
	} // setTableRSID()

	/** sets tableRSID property object*/
	public void setTableRSID(LongProperty tableRSID_)
	{
		m_tableRSID.copy(tableRSID_);
	} // setTableRSID()

	/** sets property to null */
	public void setTableRSIDNull()
	{
		m_tableRSID.setNull();
	} // setTableRSIDNull()

	/** checks if property is null */
	public boolean isTableRSIDNull()
	{
		return m_tableRSID.isNull();
	} // isTableRSIDNull()

	/** returns typeRSID property */
	public int getTypeRSID()
	{
		return m_typeRSID.getData();
	} // getTypeRSID()

	/**returns typeRSID property object*/
	public IntProperty getTypeRSIDProperty()
	{
		return m_typeRSID;
	} // getTypeRSIDProperty()

	/** sets typeRSID property */
	public void setTypeRSID(int typeRSID_)
	{
		m_typeRSID.setData(typeRSID_);
	} // setTypeRSID()

	/** sets typeRSID property object*/
	public void setTypeRSID(IntProperty typeRSID_)
	{
		m_typeRSID.copy(typeRSID_);
	} // setTypeRSID()

	/** sets property to null */
	public void setTypeRSIDNull()
	{
		m_typeRSID.setNull();
	} // setTypeRSIDNull()

	/** checks if property is null */
	public boolean isTypeRSIDNull()
	{
		return m_typeRSID.isNull();
	} // isTypeRSIDNull()

	/** returns versionNumber property */
	public int getVersionNumber()
	{
		return m_versionNumber.getData();
	} // getVersionNumber()

	/**returns versionNumber property object*/
	public IntProperty getVersionNumberProperty()
	{
		return m_versionNumber;
	} // getVersionNumberProperty()

	/** sets versionNumber property */
	public void setVersionNumber(int versionNumber_)
	{
		m_versionNumber.setData(versionNumber_);
	} // setVersionNumber()

	/** sets versionNumber property object*/
	public void setVersionNumber(IntProperty versionNumber_)
	{
		m_versionNumber.copy(versionNumber_);
	} // setVersionNumber()

	/** sets property to null */
	public void setVersionNumberNull()
	{
		m_versionNumber.setNull();
	} // setVersionNumberNull()

	/** checks if property is null */
	public boolean isVersionNumberNull()
	{
		return m_versionNumber.isNull();
	} // isVersionNumberNull()

	/** returns workspaceRSID property */
	public int getWorkspaceRSID()
	{
		return m_workspaceRSID.getData();
	} // getWorkspaceRSID()

	/**returns workspaceRSID property object*/
	public IntProperty getWorkspaceRSIDProperty()
	{
		return m_workspaceRSID;
	} // getWorkspaceRSIDProperty()

	/** sets workspaceRSID property */
	public void setWorkspaceRSID(int workspaceRSID_)
	{
		m_workspaceRSID.setData(workspaceRSID_);
	} // setWorkspaceRSID()

	/** sets workspaceRSID property object*/
	public void setWorkspaceRSID(IntProperty workspaceRSID_)
	{
		m_workspaceRSID.copy(workspaceRSID_);
	} // setWorkspaceRSID()

	/** sets property to null */
	public void setWorkspaceRSIDNull()
	{
		m_workspaceRSID.setNull();
	} // setWorkspaceRSIDNull()

	/** checks if property is null */
	public boolean isWorkspaceRSIDNull()
	{
		return m_workspaceRSID.isNull();
	} // isWorkspaceRSIDNull()

	/** displays all properties of this object (for debugging only) */
	public void oldDiagnostic(PrintStream stream_)
	{
		// Prints one line per field, as the field name, a tab and the value from getData. The null
		// state is not printed separately, so a null property shows whatever getData returns for
		// it.
		stream_.println("WKSAuditLogBase:");
		stream_.println("m_activityTypeRSID\t" + m_activityTypeRSID.getData());
		stream_.println("m_application\t" + m_application.getData());
		stream_.println("m_comment\t" + m_comment.getData());
		stream_.println("m_contentID\t" + m_contentID.getData());
		stream_.println("m_createdTime\t" + m_createdTime.getData());
		stream_.println("m_displayed\t" + m_displayed.getData());
		stream_.println("m_docActorRSID\t" + m_docActorRSID.getData());
		stream_.println("m_documentRSID\t" + m_documentRSID.getData());
		stream_.println("m_itemID\t" + m_itemID.getData());
		stream_.println("m_itemRSID\t" + m_itemRSID.getData());
		stream_.println("m_itemTypeRSID\t" + m_itemTypeRSID.getData());
		stream_.println("m_location\t" + m_location.getData());
		stream_.println("m_message\t" + m_message.getData());
		stream_.println("m_modifiedTime\t" + m_modifiedTime.getData());
		stream_.println("m_numberOfChildren\t" + m_numberOfChildren.getData());
		stream_.println("m_parameters\t" + m_parameters.getData());
		stream_.println("m_referenceID\t" + m_referenceID.getData());
		stream_.println("m_SID\t" + m_SID.getData());
		stream_.println("m_tableRSID\t" + m_tableRSID.getData());
		stream_.println("m_typeRSID\t" + m_typeRSID.getData());
		stream_.println("m_versionNumber\t" + m_versionNumber.getData());
		stream_.println("m_workspaceRSID\t" + m_workspaceRSID.getData());
	} // public void oldDiagnostic

	/** static members for retrieving the values of Properties
	 */
	public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException
	{
		// The field must belong to o_ and hold a Property, or the cast throws ClassCastException.
		// Reflection throws IllegalAccessException for a field that is not accessible, such as the
		// private fields below, unless setAccessible was called on it.
		return (Property.stringValueOf((Property) f_.get(o_)));
	}

	/* private data members */
	private IntProperty m_activityTypeRSID = new IntProperty();
	private StringProperty m_application = new StringProperty();
	private StringProperty m_comment = new StringProperty();
	private StringProperty m_contentID = new StringProperty();
	/**
	 * Time values are exchanged as java.util.Date by the getters and setters.
	 */
	private TimeProperty m_createdTime = new TimeProperty();
	private BooleanProperty m_displayed = new BooleanProperty();
	private IntProperty m_docActorRSID = new IntProperty();
	private IntProperty m_documentRSID = new IntProperty();
	private StringProperty m_itemID = new StringProperty();
	private IntProperty m_itemRSID = new IntProperty();
	private LongProperty m_itemTypeRSID = new LongProperty();
	private StringProperty m_location = new StringProperty();
	private StringProperty m_message = new StringProperty();
	private TimeProperty m_modifiedTime = new TimeProperty();
	private IntProperty m_numberOfChildren = new IntProperty();
	private StringProperty m_parameters = new StringProperty();
	private IntProperty m_referenceID = new IntProperty();
	private IntProperty m_SID = new IntProperty();
	private LongProperty m_tableRSID = new LongProperty();
	private IntProperty m_typeRSID = new IntProperty();
	private IntProperty m_versionNumber = new IntProperty();
	private IntProperty m_workspaceRSID = new IntProperty();
}
