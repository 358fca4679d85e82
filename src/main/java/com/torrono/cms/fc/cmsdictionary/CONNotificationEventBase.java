package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

/**
 * Typed record of a notification event. It holds twenty property fields, and initialize()
 * registers each one under a SchemaDefinesWorkteam key. The accessors read and change those same
 * field objects. Every scalar field has a value getter, a property getter, two setters, setNull
 * and isNull. recipientRSID is a list and has only property-level accessors.
 */
@SuppressWarnings({"CanBeFinal", "UnusedAssignment", "UnusedDeclaration", "WeakerAccess"})
public class CONNotificationEventBase extends MapProperty
{
	/**
    Default constructor.</p>
    */
	public CONNotificationEventBase()
	{
		// This call is safe here because Java runs field initializers after the superclass
		// constructor and before this body. Every m_ field therefore already holds its own
		// property object when initialize() passes it to insert.
		initialize();
	}

	// Fixed type code this class reports. The two classes in this package use different values
	// (5056 here, 5043 in DITDelta), so copying one into the other would make both report the same
	// code.
	public int getPropertyType()
	{
		return CONNotificationEventPropertyType;
	}

	// Each insert receives the field object itself, and the constructor calls this method. A
	// subclass that overrides it must call this version, or none of these keys are inserted.
	// Nothing here ever reassigns an m_ field. A replaced field would no longer be the object that
	// was passed to insert.
	protected void initialize()
	{
		// Keys are listed alphabetically by field name, matching the field declarations and
		// oldDiagnostic. A new field needs a declaration, a line here, its accessors and a
		// diagnostic line.
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$BODY_KEY, 		m_body);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$CONTENT_ID_KEY, m_contentID);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$CREATED_TIME_KEY, m_createdTime);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$DELIVERY_PRIORITY_RSID_KEY, 
				m_deliveryPriorityRSID);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$ERROR_KEY, 		m_error);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$EVENT_ACTOR_RSID_KEY, 
				m_eventActorRSID);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$EVENT_TYPE_RSID_KEY,
				m_eventTypeRSID);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$IS_CUSTOM_EVENT_KEY,
				m_isCustomEvent);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$MODIFIED_TIME_KEY, m_modifiedTime);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$NUMBER_OF_CHILDREN_KEY,
				m_numberOfChildren);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_PARENT_RSID_KEY,
				m_observableItemParentRSID);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_PARENT_TSID_KEY,
				m_observableItemParentTSID);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_RSID_KEY,
				m_observableItemRSID);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$OBSERVABLE_ITEM_TSID_KEY, 
				m_observableItemTSID);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$PARAMETER_KEY, 	m_parameter);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$PROCESSED_KEY,	m_processed);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$RECIPIENT_RSID_KEY, 
				m_recipientRSID);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$SID_KEY, 		m_SID);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$SUBJECT_KEY,	m_subject);
		insert(SchemaDefinesWorkteam.CON_NOTIFICATION_EVENT$WORKSPACE_RSID_KEY, 
				m_workspaceRSID);
	}

	/**
	Returns the value of body.</p>
	@return String
    @see #setBody(String)
	*/
	public String getBody()
	{
		return m_body.getData();
	}


	/**
    Returns the body Property.</p>
    @return StringProperty
    @see #getBody()
    */
	public StringProperty getBodyProperty()
	{
		// Returns the live field, not a copy. Changes made through it change this event, because
		// it is the same object inserted under the body key.
		return m_body;
	}

	/**
	Sets the value of body.</p>
	@param body_ <code>String</code> reference
    @see #getBody()
	*/
	public void setBody(String body_)
	{
		// setData changes m_body in place. The field is never replaced, so a reference obtained
		// earlier from getBodyProperty sees this change.
		m_body.setData(body_);
	}

	/**
	Sets the value of body as a reference.</p>
	@param body_ an alias reference
    @see #getBody()
	*/
	public void setBody(StringProperty body_)
	{
		// The argument itself is not kept: copy moves its state into m_body, which stays the
		// object initialize() inserted. Every Property-typed setter in this class follows this
		// pattern.
		m_body.copy(body_);
	}

	/**
	Sets the value of body to null.</p>
    @see #getBody()
    @see StringProperty#setNull()
	*/
	public void setBodyNull()
	{
		m_body.setNull();
	}

	/**
	Returns true if body is null.</p>
	@return true if null
    @see #getBody()
    @see StringProperty#isNull()
	*/
	public boolean isBodyNull()
	{
		return m_body.isNull();
	}

	/**
	Returns the value of contentID.</p>
	@return String
    @see #setContentID(String)
	*/
	public String getContentID()
	{
		return m_contentID.getData();
	}


	/**
    Returns the contentID Property.</p>
    @return StringProperty
    @see #getContentID()
    */
	public StringProperty getContentIDProperty()
	{
		return m_contentID;
	}

	/**
	Sets the value of contentID.</p>
	@param contentID_ <code>String</code> reference
    @see #getContentID()
	*/
	public void setContentID(String contentID_)
	{
		m_contentID.setData(contentID_);
	}

	/**
	Sets the value of contentID as a reference.</p>
	@param contentID_ an alias reference
    @see #getContentID()
	*/
	public void setContentID(StringProperty contentID_)
	{
		m_contentID.copy(contentID_);
	}

	/**
	Sets the value of contentID to null.</p>
    @see #getContentID()
    @see StringProperty#setNull()
	*/
	public void setContentIDNull()
	{
		m_contentID.setNull();
	}

	/**
	Returns true if contentID is null.</p>
	@return true if null
    @see #getContentID()
    @see StringProperty#isNull()
	*/
	public boolean isContentIDNull()
	{
		return m_contentID.isNull();
	}

	/**
	Returns the value of createdTime.</p>
	@return <code>Date</code> reference
    @see #setCreatedTime(Date)
	*/
	public Date getCreatedTime()
	{
		return m_createdTime.getData();
	}


	/**
    Returns the createdTime Property.</p>
    @return TimeProperty
    @see #getCreatedTime()
    */
	public TimeProperty getCreatedTimeProperty()
	{
		return m_createdTime;
	}

	/**
	Sets the value of createdTime.</p>
	@param createdTime_ <code>Date</code> reference
    @see #getCreatedTime()
	*/
	public void setCreatedTime(Date createdTime_)
	{
		m_createdTime.setData(createdTime_);
	}

	/**
	Sets the value of createdTime as a reference.</p>
	@param createdTime_ an alias reference
    @see #getCreatedTime()
	*/
	public void setCreatedTime(TimeProperty createdTime_)
	{
		m_createdTime.copy(createdTime_);
	}

	/**
	Sets the value of createdTime to null.</p>
    @see #getCreatedTime()
    @see TimeProperty#setNull()
	*/
	public void setCreatedTimeNull()
	{
		m_createdTime.setNull();
	}

	/**
	Returns true if createdTime is null.</p>
	@return true if null
    @see #getCreatedTime()
    @see TimeProperty#isNull()
	*/
	public boolean isCreatedTimeNull()
	{
		return m_createdTime.isNull();
	}

	/**
	Returns the value of deliveryPriorityRSID.</p>
	@return int
    @see #setDeliveryPriorityRSID(int)
	*/
	public int getDeliveryPriorityRSID()
	{
		// An int cannot carry a null state, so a caller that needs to know whether the value was
		// set must check isDeliveryPriorityRSIDNull. The same holds for every int, long and
		// boolean getter in this class.
		return m_deliveryPriorityRSID.getData();
	}


	/**
    Returns the deliveryPriorityRSID Property.</p>
    @return IntProperty
    @see #getDeliveryPriorityRSID()
    */
	public IntProperty getDeliveryPriorityRSIDProperty()
	{
		return m_deliveryPriorityRSID;
	}

	/**
	Sets the value of deliveryPriorityRSID.</p>
	@param deliveryPriorityRSID_ <code>int</code> reference
    @see #getDeliveryPriorityRSID()
	*/
	public void setDeliveryPriorityRSID(int deliveryPriorityRSID_)
	{
		m_deliveryPriorityRSID.setData(deliveryPriorityRSID_);
	}

	/**
	Sets the value of deliveryPriorityRSID as a reference.</p>
	@param deliveryPriorityRSID_ an alias reference
    @see #getDeliveryPriorityRSID()
	*/
	public void setDeliveryPriorityRSID(IntProperty deliveryPriorityRSID_)
	{
		m_deliveryPriorityRSID.copy(deliveryPriorityRSID_);
	}

	/**
	Sets the value of deliveryPriorityRSID to null.</p>
    @see #getDeliveryPriorityRSID()
    @see IntProperty#setNull()
	*/
	public void setDeliveryPriorityRSIDNull()
	{
		m_deliveryPriorityRSID.setNull();
	}

	/**
	Returns true if deliveryPriorityRSID is null.</p>
	@return true if null
    @see #getDeliveryPriorityRSID()
    @see IntProperty#isNull()
	*/
	public boolean isDeliveryPriorityRSIDNull()
	{
		return m_deliveryPriorityRSID.isNull();
	}

	/**
	Returns the value of error.</p>
	@return boolean
    @see #setError(boolean)
	*/
	public boolean getError()
	{
		return m_error.getData();
	}


	/**
    Returns the error Property.</p>
    @return BooleanProperty
    @see #getError()
    */
	public BooleanProperty getErrorProperty()
	{
		return m_error;
	}

	/**
	Sets the value of error.</p>
	@param error_ <code>boolean</code> reference
    @see #getError()
	*/
	public void setError(boolean error_)
	{
		m_error.setData(error_);
	}

	/**
	Sets the value of error as a reference.</p>
	@param error_ an alias reference
    @see #getError()
	*/
	public void setError(BooleanProperty error_)
	{
		m_error.copy(error_);
	}

	/**
	Sets the value of error to null.</p>
    @see #getError()
    @see BooleanProperty#setNull()
	*/
	public void setErrorNull()
	{
		m_error.setNull();
	}

	/**
	Returns true if error is null.</p>
	@return true if null
    @see #getError()
    @see BooleanProperty#isNull()
	*/
	public boolean isErrorNull()
	{
		return m_error.isNull();
	}

	/**
	Returns the value of eventActorRSID.</p>
	@return int
    @see #setEventActorRSID(int)
	*/
	public int getEventActorRSID()
	{
		return m_eventActorRSID.getData();
	}


	/**
    Returns the eventActorRSID Property.</p>
    @return IntProperty
    @see #getEventActorRSID()
    */
	public IntProperty getEventActorRSIDProperty()
	{
		return m_eventActorRSID;
	}

	/**
	Sets the value of eventActorRSID.</p>
	@param eventActorRSID_ <code>int</code> reference
    @see #getEventActorRSID()
	*/
	public void setEventActorRSID(int eventActorRSID_)
	{
		m_eventActorRSID.setData(eventActorRSID_);
	}

	/**
	Sets the value of eventActorRSID as a reference.</p>
	@param eventActorRSID_ an alias reference
    @see #getEventActorRSID()
	*/
	public void setEventActorRSID(IntProperty eventActorRSID_)
	{
		m_eventActorRSID.copy(eventActorRSID_);
	}

	/**
	Sets the value of eventActorRSID to null.</p>
    @see #getEventActorRSID()
    @see IntProperty#setNull()
	*/
	public void setEventActorRSIDNull()
	{
		m_eventActorRSID.setNull();
	}

	/**
	Returns true if eventActorRSID is null.</p>
	@return true if null
    @see #getEventActorRSID()
    @see IntProperty#isNull()
	*/
	public boolean isEventActorRSIDNull()
	{
		return m_eventActorRSID.isNull();
	}

	/**
	Returns the value of eventTypeRSID.</p>
	@return int
    @see #setEventTypeRSID(int)
	*/
	public int getEventTypeRSID()
	{
		return m_eventTypeRSID.getData();
	}


	/**
    Returns the eventTypeRSID Property.</p>
    @return IntProperty
    @see #getEventTypeRSID()
    */
	public IntProperty getEventTypeRSIDProperty()
	{
		return m_eventTypeRSID;
	}

	/**
	Sets the value of eventTypeRSID.</p>
	@param eventTypeRSID_ <code>int</code> reference
    @see #getEventTypeRSID()
	*/
	public void setEventTypeRSID(int eventTypeRSID_)
	{
		m_eventTypeRSID.setData(eventTypeRSID_);
	}

	/**
	Sets the value of eventTypeRSID as a reference.</p>
	@param eventTypeRSID_ an alias reference
    @see #getEventTypeRSID()
	*/
	public void setEventTypeRSID(IntProperty eventTypeRSID_)
	{
		m_eventTypeRSID.copy(eventTypeRSID_);
	}

	/**
	Sets the value of eventTypeRSID to null.</p>
    @see #getEventTypeRSID()
    @see IntProperty#setNull()
	*/
	public void setEventTypeRSIDNull()
	{
		m_eventTypeRSID.setNull();
	}

	/**
	Returns true if eventTypeRSID is null.</p>
	@return true if null
    @see #getEventTypeRSID()
    @see IntProperty#isNull()
	*/
	public boolean isEventTypeRSIDNull()
	{
		return m_eventTypeRSID.isNull();
	}

	/**
	Returns the value of isCustomEvent.</p>
	@return boolean
    @see #setIsCustomEvent(boolean)
	*/
	public boolean getIsCustomEvent()
	{
		return m_isCustomEvent.getData();
	}


	/**
    Returns the isCustomEvent Property.</p>
    @return BooleanProperty
    @see #getIsCustomEvent()
    */
	public BooleanProperty getIsCustomEventProperty()
	{
		return m_isCustomEvent;
	}

	/**
	Sets the value of isCustomEvent.</p>
	@param isCustomEvent_ <code>boolean</code> reference
    @see #getIsCustomEvent()
	*/
	public void setIsCustomEvent(boolean isCustomEvent_)
	{
		m_isCustomEvent.setData(isCustomEvent_);
	}

	/**
	Sets the value of isCustomEvent as a reference.</p>
	@param isCustomEvent_ an alias reference
    @see #getIsCustomEvent()
	*/
	public void setIsCustomEvent(BooleanProperty isCustomEvent_)
	{
		m_isCustomEvent.copy(isCustomEvent_);
	}

	/**
	Sets the value of isCustomEvent to null.</p>
    @see #getIsCustomEvent()
    @see BooleanProperty#setNull()
	*/
	public void setIsCustomEventNull()
	{
		m_isCustomEvent.setNull();
	}

	/**
	Returns true if isCustomEvent is null.</p>
	@return true if null
    @see #getIsCustomEvent()
    @see BooleanProperty#isNull()
	*/
	public boolean isIsCustomEventNull()
	{
		return m_isCustomEvent.isNull();
	}

	/**
	Returns the value of modifiedTime.</p>
	@return <code>Date</code> reference
    @see #setModifiedTime(Date)
	*/
	public Date getModifiedTime()
	{
		return m_modifiedTime.getData();
	}


	/**
    Returns the modifiedTime Property.</p>
    @return TimeProperty
    @see #getModifiedTime()
    */
	public TimeProperty getModifiedTimeProperty()
	{
		return m_modifiedTime;
	}

	/**
	Sets the value of modifiedTime.</p>
	@param modifiedTime_ <code>Date</code> reference
    @see #getModifiedTime()
	*/
	public void setModifiedTime(Date modifiedTime_)
	{
		m_modifiedTime.setData(modifiedTime_);
	}

	/**
	Sets the value of modifiedTime as a reference.</p>
	@param modifiedTime_ an alias reference
    @see #getModifiedTime()
	*/
	public void setModifiedTime(TimeProperty modifiedTime_)
	{
		m_modifiedTime.copy(modifiedTime_);
	}

	/**
	Sets the value of modifiedTime to null.</p>
    @see #getModifiedTime()
    @see TimeProperty#setNull()
	*/
	public void setModifiedTimeNull()
	{
		m_modifiedTime.setNull();
	}

	/**
	Returns true if modifiedTime is null.</p>
	@return true if null
    @see #getModifiedTime()
    @see TimeProperty#isNull()
	*/
	public boolean isModifiedTimeNull()
	{
		return m_modifiedTime.isNull();
	}

	/**
	Returns the value of numberOfChildren.</p>
	@return int
    @see #setNumberOfChildren(int)
	*/
	public int getNumberOfChildren()
	{
		return m_numberOfChildren.getData();
	}


	/**
    Returns the numberOfChildren Property.</p>
    @return IntProperty
    @see #getNumberOfChildren()
    */
	public IntProperty getNumberOfChildrenProperty()
	{
		return m_numberOfChildren;
	}

	/**
	Sets the value of numberOfChildren.</p>
	@param numberOfChildren_ <code>int</code> reference
    @see #getNumberOfChildren()
	*/
	public void setNumberOfChildren(int numberOfChildren_)
	{
		m_numberOfChildren.setData(numberOfChildren_);
	}

	/**
	Sets the value of numberOfChildren as a reference.</p>
	@param numberOfChildren_ an alias reference
    @see #getNumberOfChildren()
	*/
	public void setNumberOfChildren(IntProperty numberOfChildren_)
	{
		m_numberOfChildren.copy(numberOfChildren_);
	}

	/**
	Sets the value of numberOfChildren to null.</p>
    @see #getNumberOfChildren()
    @see IntProperty#setNull()
	*/
	public void setNumberOfChildrenNull()
	{
		m_numberOfChildren.setNull();
	}

	/**
	Returns true if numberOfChildren is null.</p>
	@return true if null
    @see #getNumberOfChildren()
    @see IntProperty#isNull()
	*/
	public boolean isNumberOfChildrenNull()
	{
		return m_numberOfChildren.isNull();
	}

	/**
	Returns the value of observableItemParentRSID.</p>
	@return int
    @see #setObservableItemParentRSID(int)
	*/
	public int getObservableItemParentRSID()
	{
		return m_observableItemParentRSID.getData();
	}


	/**
    Returns the observableItemParentRSID Property.</p>
    @return IntProperty
    @see #getObservableItemParentRSID()
    */
	public IntProperty getObservableItemParentRSIDProperty()
	{
		return m_observableItemParentRSID;
	}

	/**
	Sets the value of observableItemParentRSID.</p>
	@param observableItemParentRSID_ <code>int</code> reference
    @see #getObservableItemParentRSID()
	*/
	public void setObservableItemParentRSID(int observableItemParentRSID_)
	{
		m_observableItemParentRSID.setData(observableItemParentRSID_);
	}

	/**
	Sets the value of observableItemParentRSID as a reference.</p>
	@param observableItemParentRSID_ an alias reference
    @see #getObservableItemParentRSID()
	*/
	public void setObservableItemParentRSID(IntProperty observableItemParentRSID_)
	{
		m_observableItemParentRSID.copy(observableItemParentRSID_);
	}

	/**
	Sets the value of observableItemParentRSID to null.</p>
    @see #getObservableItemParentRSID()
    @see IntProperty#setNull()
	*/
	public void setObservableItemParentRSIDNull()
	{
		m_observableItemParentRSID.setNull();
	}

	/**
	Returns true if observableItemParentRSID is null.</p>
	@return true if null
    @see #getObservableItemParentRSID()
    @see IntProperty#isNull()
	*/
	public boolean isObservableItemParentRSIDNull()
	{
		return m_observableItemParentRSID.isNull();
	}

	/**
	Returns the value of observableItemParentTSID.</p>
	@return long
    @see #setObservableItemParentTSID(long)
	*/
	public long getObservableItemParentTSID()
	{
		return m_observableItemParentTSID.getData();
	}


	/**
    Returns the observableItemParentTSID Property.</p>
    @return LongProperty
    @see #getObservableItemParentTSID()
    */
	public LongProperty getObservableItemParentTSIDProperty()
	{
		return m_observableItemParentTSID;
	}

	/**
	Sets the value of observableItemParentTSID.</p>
	@param observableItemParentTSID_ <code>long</code> reference
    @see #getObservableItemParentTSID()
	*/
	public void setObservableItemParentTSID(long observableItemParentTSID_)
	{
		m_observableItemParentTSID.setData(observableItemParentTSID_);
	}

	/**
	Sets the value of observableItemParentTSID as a reference.</p>
	@param observableItemParentTSID_ an alias reference
    @see #getObservableItemParentTSID()
	*/
	public void setObservableItemParentTSID(LongProperty observableItemParentTSID_)
	{
		m_observableItemParentTSID.copy(observableItemParentTSID_);
	}

	/**
	Sets the value of observableItemParentTSID to null.</p>
    @see #getObservableItemParentTSID()
    @see LongProperty#setNull()
	*/
	public void setObservableItemParentTSIDNull()
	{
		m_observableItemParentTSID.setNull();
	}

	/**
	Returns true if observableItemParentTSID is null.</p>
	@return true if null
    @see #getObservableItemParentTSID()
    @see LongProperty#isNull()
	*/
	public boolean isObservableItemParentTSIDNull()
	{
		return m_observableItemParentTSID.isNull();
	}

	/**
	Returns the value of observableItemRSID.</p>
	@return int
    @see #setObservableItemRSID(int)
	*/
	public int getObservableItemRSID()
	{
		return m_observableItemRSID.getData();
	}


	/**
    Returns the observableItemRSID Property.</p>
    @return IntProperty
    @see #getObservableItemRSID()
    */
	public IntProperty getObservableItemRSIDProperty()
	{
		return m_observableItemRSID;
	}

	/**
	Sets the value of observableItemRSID.</p>
	@param observableItemRSID_ <code>int</code> reference
    @see #getObservableItemRSID()
	*/
	public void setObservableItemRSID(int observableItemRSID_)
	{
		m_observableItemRSID.setData(observableItemRSID_);
	}

	/**
	Sets the value of observableItemRSID as a reference.</p>
	@param observableItemRSID_ an alias reference
    @see #getObservableItemRSID()
	*/
	public void setObservableItemRSID(IntProperty observableItemRSID_)
	{
		m_observableItemRSID.copy(observableItemRSID_);
	}

	/**
	Sets the value of observableItemRSID to null.</p>
    @see #getObservableItemRSID()
    @see IntProperty#setNull()
	*/
	public void setObservableItemRSIDNull()
	{
		m_observableItemRSID.setNull();
	}

	/**
	Returns true if observableItemRSID is null.</p>
	@return true if null
    @see #getObservableItemRSID()
    @see IntProperty#isNull()
	*/
	public boolean isObservableItemRSIDNull()
	{
		return m_observableItemRSID.isNull();
	}

	/**
	Returns the value of observableItemTSID.</p>
	@return long
    @see #setObservableItemTSID(long)
	*/
	public long getObservableItemTSID()
	{
		return m_observableItemTSID.getData();
	}


	/**
    Returns the observableItemTSID Property.</p>
    @return LongProperty
    @see #getObservableItemTSID()
    */
	public LongProperty getObservableItemTSIDProperty()
	{
		return m_observableItemTSID;
	}

	/**
	Sets the value of observableItemTSID.</p>
	@param observableItemTSID_ <code>long</code> reference
    @see #getObservableItemTSID()
	*/
	public void setObservableItemTSID(long observableItemTSID_)
	{
		m_observableItemTSID.setData(observableItemTSID_);
	}

	/**
	Sets the value of observableItemTSID as a reference.</p>
	@param observableItemTSID_ an alias reference
    @see #getObservableItemTSID()
	*/
	public void setObservableItemTSID(LongProperty observableItemTSID_)
	{
		m_observableItemTSID.copy(observableItemTSID_);
	}

	/**
	Sets the value of observableItemTSID to null.</p>
    @see #getObservableItemTSID()
    @see LongProperty#setNull()
	*/
	public void setObservableItemTSIDNull()
	{
		m_observableItemTSID.setNull();
	}

	/**
	Returns true if observableItemTSID is null.</p>
	@return true if null
    @see #getObservableItemTSID()
    @see LongProperty#isNull()
	*/
	public boolean isObservableItemTSIDNull()
	{
		return m_observableItemTSID.isNull();
	}

	/**
	Returns the value of parameter.</p>
	@return String
    @see #setParameter(String)
	*/
	public String getParameter()
	{
		return m_parameter.getData();
	}


	/**
    Returns the parameter Property.</p>
    @return StringProperty
    @see #getParameter()
    */
	public StringProperty getParameterProperty()
	{
		return m_parameter;
	}

	/**
	Sets the value of parameter.</p>
	@param parameter_ <code>String</code> reference
    @see #getParameter()
	*/
	public void setParameter(String parameter_)
	{
		m_parameter.setData(parameter_);
	}

	/**
	Sets the value of parameter as a reference.</p>
	@param parameter_ an alias reference
    @see #getParameter()
	*/
	public void setParameter(StringProperty parameter_)
	{
		m_parameter.copy(parameter_);
	}

	/**
	Sets the value of parameter to null.</p>
    @see #getParameter()
    @see StringProperty#setNull()
	*/
	public void setParameterNull()
	{
		m_parameter.setNull();
	}

	/**
	Returns true if parameter is null.</p>
	@return true if null
    @see #getParameter()
    @see StringProperty#isNull()
	*/
	public boolean isParameterNull()
	{
		return m_parameter.isNull();
	}

	/**
	Returns the value of processed.</p>
	@return boolean
    @see #setProcessed(boolean)
	*/
	public boolean getProcessed()
	{
		return m_processed.getData();
	}


	/**
    Returns the processed Property.</p>
    @return BooleanProperty
    @see #getProcessed()
    */
	public BooleanProperty getProcessedProperty()
	{
		return m_processed;
	}

	/**
	Sets the value of processed.</p>
	@param processed_ <code>boolean</code> reference
    @see #getProcessed()
	*/
	public void setProcessed(boolean processed_)
	{
		m_processed.setData(processed_);
	}

	/**
	Sets the value of processed as a reference.</p>
	@param processed_ an alias reference
    @see #getProcessed()
	*/
	public void setProcessed(BooleanProperty processed_)
	{
		m_processed.copy(processed_);
	}

	/**
	Sets the value of processed to null.</p>
    @see #getProcessed()
    @see BooleanProperty#setNull()
	*/
	public void setProcessedNull()
	{
		m_processed.setNull();
	}

	/**
	Returns true if processed is null.</p>
	@return true if null
    @see #getProcessed()
    @see BooleanProperty#isNull()
	*/
	public boolean isProcessedNull()
	{
		return m_processed.isNull();
	}

	/**
	Returns the value of recipientRSID.</p>
	@return ListProperty reference
    @see #setRecipientRSID(ListProperty)
	*/
	public ListProperty getRecipientRSID()
	{
		// Unlike the other getters, this one does not unwrap with getData. It returns the
		// ListProperty field itself, so callers that add to or clear it change this event
		// directly.
		return m_recipientRSID;
	}

	/**
	Sets the value of recipientRSID as a reference.</p>
	@param recipientRSID_ an alias reference
    @see #getRecipientRSID()
	*/
	public void setRecipientRSID(ListProperty recipientRSID_)
	{
		// This is the only setter for the list. As with the other Property setters, the content is
		// copied into m_recipientRSID and the field keeps its identity.
		m_recipientRSID.copy(recipientRSID_);
	}

	/**
	Sets the value of recipientRSID to null.</p>
    @see #getRecipientRSID()
    @see ListProperty#setNull()
	*/
	public void setRecipientRSIDNull()
	{
		m_recipientRSID.setNull();
	}

	/**
	Returns true if recipientRSID is null.</p>
	@return true if null
    @see #getRecipientRSID()
    @see ListProperty#isNull()
	*/
	public boolean isRecipientRSIDNull()
	{
		return m_recipientRSID.isNull();
	}

	/**
	Returns the value of SID.</p>
	@return int
    @see #setSID(int)
	*/
	public int getSID()
	{
		return m_SID.getData();
	}


	/**
    Returns the SID Property.</p>
    @return IntProperty
    @see #getSID()
    */
	public IntProperty getSIDProperty()
	{
		return m_SID;
	}

	/**
	Sets the value of SID.</p>
	@param SID_ <code>int</code> reference
    @see #getSID()
	*/
	public void setSID(int SID_)
	{
		m_SID.setData(SID_);
	}

	/**
	Sets the value of SID as a reference.</p>
	@param SID_ an alias reference
    @see #getSID()
	*/
	public void setSID(IntProperty SID_)
	{
		m_SID.copy(SID_);
	}

	/**
	Sets the value of SID to null.</p>
    @see #getSID()
    @see IntProperty#setNull()
	*/
	public void setSIDNull()
	{
		m_SID.setNull();
	}

	/**
	Returns true if SID is null.</p>
	@return true if null
    @see #getSID()
    @see IntProperty#isNull()
	*/
	public boolean isSIDNull()
	{
		return m_SID.isNull();
	}

	/**
	Returns the value of subject.</p>
	@return String
    @see #setSubject(String)
	*/
	public String getSubject()
	{
		return m_subject.getData();
	}


	/**
    Returns the subject Property.</p>
    @return StringProperty
    @see #getSubject()
    */
	public StringProperty getSubjectProperty()
	{
		return m_subject;
	}

	/**
	Sets the value of subject.</p>
	@param subject_ <code>String</code> reference
    @see #getSubject()
	*/
	public void setSubject(String subject_)
	{
		m_subject.setData(subject_);
	}

	/**
	Sets the value of subject as a reference.</p>
	@param subject_ an alias reference
    @see #getSubject()
	*/
	public void setSubject(StringProperty subject_)
	{
		m_subject.copy(subject_);
	}

	/**
	Sets the value of subject to null.</p>
    @see #getSubject()
    @see StringProperty#setNull()
	*/
	public void setSubjectNull()
	{
		m_subject.setNull();
	}

	/**
	Returns true if subject is null.</p>
	@return true if null
    @see #getSubject()
    @see StringProperty#isNull()
	*/
	public boolean isSubjectNull()
	{
		return m_subject.isNull();
	}

	/**
	Returns the value of workspaceRSID.</p>
	@return int
    @see #setWorkspaceRSID(int)
	*/
	public int getWorkspaceRSID()
	{
		return m_workspaceRSID.getData();
	}


	/**
    Returns the workspaceRSID Property.</p>
    @return IntProperty
    @see #getWorkspaceRSID()
    */
	public IntProperty getWorkspaceRSIDProperty()
	{
		return m_workspaceRSID;
	}

	/**
	Sets the value of workspaceRSID.</p>
	@param workspaceRSID_ <code>int</code> reference
    @see #getWorkspaceRSID()
	*/
	public void setWorkspaceRSID(int workspaceRSID_)
	{
		m_workspaceRSID.setData(workspaceRSID_);
	}

	/**
	Sets the value of workspaceRSID as a reference.</p>
	@param workspaceRSID_ an alias reference
    @see #getWorkspaceRSID()
	*/
	public void setWorkspaceRSID(IntProperty workspaceRSID_)
	{
		m_workspaceRSID.copy(workspaceRSID_);
	}

	/**
	Sets the value of workspaceRSID to null.</p>
    @see #getWorkspaceRSID()
    @see IntProperty#setNull()
	*/
	public void setWorkspaceRSIDNull()
	{
		m_workspaceRSID.setNull();
	}

	/**
	Returns true if workspaceRSID is null.</p>
	@return true if null
    @see #getWorkspaceRSID()
    @see IntProperty#isNull()
	*/
	public boolean isWorkspaceRSIDNull()
	{
		return m_workspaceRSID.isNull();
	}

	/**
    Prints a diagnostic string representation of the object to the
    stream.</p>
	@param stream_ a <code>PrintStream</code> reference
	*/
	public void oldDiagnostic(PrintStream stream_)
	{
		// Field names here are string literals, not derived from the fields, so renaming or adding
		// a field needs a matching line. Each line is the name, a tab, then the getData value as
		// text. isNull is never consulted, so a null primitive property still prints a number or
		// boolean. A null stream_ throws NullPointerException at the first println.
		stream_.println("CONNotificationEventBase:");
		stream_.println("m_body" + "\t" + m_body.getData());
		stream_.println("m_contentID" + "\t" + m_contentID.getData());
		stream_.println("m_createdTime" + "\t" + m_createdTime.getData());
		stream_.println("m_deliveryPriorityRSID" + "\t" + m_deliveryPriorityRSID.getData());
		stream_.println("m_error" + "\t" + m_error.getData());
		stream_.println("m_eventActorRSID" + "\t" + m_eventActorRSID.getData());
		stream_.println("m_eventTypeRSID" + "\t" + m_eventTypeRSID.getData());
		stream_.println("m_isCustomEvent" + "\t" + m_isCustomEvent.getData());
		stream_.println("m_modifiedTime" + "\t" + m_modifiedTime.getData());
		stream_.println("m_numberOfChildren" + "\t" + m_numberOfChildren.getData());
		stream_.println("m_observableItemParentRSID" + "\t" + m_observableItemParentRSID.getData());
		stream_.println("m_observableItemParentTSID" + "\t" + m_observableItemParentTSID.getData());
		stream_.println("m_observableItemRSID" + "\t" + m_observableItemRSID.getData());
		stream_.println("m_observableItemTSID" + "\t" + m_observableItemTSID.getData());
		stream_.println("m_parameter" + "\t" + m_parameter.getData());
		stream_.println("m_processed" + "\t" + m_processed.getData());
		stream_.println("m_recipientRSID" + "\t" + m_recipientRSID.getData());
		stream_.println("m_SID" + "\t" + m_SID.getData());
		stream_.println("m_subject" + "\t" + m_subject.getData());
		stream_.println("m_workspaceRSID" + "\t" + m_workspaceRSID.getData());
	}

	// Reads a field of o_ by reflection and formats it with Property.stringValueOf. Every field in
	// this class is private, so a caller in another class must call setAccessible(true) on f_
	// first; otherwise get throws IllegalAccessException. A null o_ with an instance field throws
	// NullPointerException, and a field of another class throws IllegalArgumentException. A field
	// whose value is not a Property fails the cast with ClassCastException.
	public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException {

		return Property.stringValueOf((Property)f_.get(o_));
	}

	// Each field is created at its declaration, so it exists before initialize() runs. None is
	// reassigned anywhere in this class, so each stays the object inserted into the map.
	private StringProperty m_body = new StringProperty();
	private StringProperty m_contentID = new StringProperty();
	private TimeProperty m_createdTime = new TimeProperty();
	private IntProperty m_deliveryPriorityRSID = new IntProperty();
	private BooleanProperty m_error = new BooleanProperty();
	private IntProperty m_eventActorRSID = new IntProperty();
	private IntProperty m_eventTypeRSID = new IntProperty();
	private BooleanProperty m_isCustomEvent = new BooleanProperty();
	private TimeProperty m_modifiedTime = new TimeProperty();
	private IntProperty m_numberOfChildren = new IntProperty();
	private IntProperty m_observableItemParentRSID = new IntProperty();
	private LongProperty m_observableItemParentTSID = new LongProperty();
	private IntProperty m_observableItemRSID = new IntProperty();
	private LongProperty m_observableItemTSID = new LongProperty();
	private StringProperty m_parameter = new StringProperty();
	private BooleanProperty m_processed = new BooleanProperty();
	private ListProperty m_recipientRSID = new ListProperty();
	private IntProperty m_SID = new IntProperty();
	private StringProperty m_subject = new StringProperty();
	private IntProperty m_workspaceRSID = new IntProperty();

}
