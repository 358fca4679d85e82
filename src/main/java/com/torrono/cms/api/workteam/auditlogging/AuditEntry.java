package com.torrono.cms.api.workteam.auditlogging;

import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * Common contract for a single audit record, extended by DocumentAuditEntry and
 * CollaborationAuditEntry. Almost every method throws WorkteamException. containsProperty does
 * not, so it can be called in a plain condition without a try block. The generic property
 * accessors keep three cases apart: a property never set, one set explicitly to null, and one
 * holding a value. getPropertyValue returns null for both of the first two. Use containsProperty
 * to tell "unset" from "set to null", and isPropertyValueNull to test the value itself. A
 * multi-valued property is read as a Collection through getPropertyValueCollection rather than
 * through getPropertyValue. setMessage takes a single string with no locale, while getMessage
 * requires a Locale to read it back. Parameters are an untyped Collection, so the writer and the
 * reader of an entry have to agree on the element types. The actor can be read here, but only
 * DocumentAuditEntry declares a setter for it. The created date has no setter at all.
 */
public interface AuditEntry
{
	/**
	 *  Return the identifier of this AuditEntry.
	 */
	public java.lang.Integer getIdentifier() throws WorkteamException;

	/**
	 *  Set the references object (document or collaboration)
	 *  identifier.
	 *
	 *  Set the reference item for the audit entry of
	 *  an item. If item is a document, then reference items are the various
	 *  collaboration items that are involved in business logic of the document.
	 *  Therefore reference identifiers for a document audit entry are
	 *  the various referenced collaboration items. If the item
	 *  is a collaboration item, then reference collaboration item would be
	 *  the parent of the child.
	 *
	 *  If there is no reference item, then set the reference id
	 *  to the Item id.
	 *
	 *  @param identifier reference id for an item.  If item is a document,
	 *  then reference item is null and instead you should need
	 *  to set the targetItemId (docId,version).
	 *  @see #getReferenceIdentifier
	 */
	public void setReferenceIdentifier(java.lang.Integer identifier)
    throws WorkteamException;

	/**
	 *  Get the reference items that are involved in business logic.
	 *
	 *  @return the reference object Ids.
	 */
    public java.lang.Integer getReferenceIdentifier() throws WorkteamException;

	/**
	 *  Name of the object for which activity is performed. Application can use this to store the file name of
	 *  the DOCUMENT or COLLAB item on which activity was performed.
	 *  @param targetItemId the item Id.
	 *  @see #getTargetItemId
	 */
    public void setTargetItemId(java.lang.String targetItemId) throws WorkteamException;

    /**
	 *  @return the name of the object for which the activity is performed.
	 */
    public java.lang.String getTargetItemId() throws WorkteamException;

    /**
	 *  A brief textual description of the activity on the document or collaboration item.
	 *
	 *  @param message the new description of the activity.
	 */
    public void setMessage(java.lang.String message) throws WorkteamException;

    /**
     *  @param locale for which you will get a audit entry
	 *  @return locale-specific representation of the message.
	 */
    public java.lang.String getMessage(Locale locale) throws WorkteamException;

	/**
	 *  Sets the ActivityType for this event.
     *  It can be either a predefined or custom (application created) activity.
     *
	 *  @param activityType the new activity type of the document or collaboration item.
	 *  @see #getActivityType
	 */
	public void setActivityType(ActivityType activityType) throws WorkteamException;

	/**
	 *  @return the activity type of this event.
	 */
	public ActivityType getActivityType() throws WorkteamException;

	/**
	 *  Several parameters that can be associated with a message.
	 *  This can represent anyting.
	 *
	 *  @param parameters the parameters for the activity on the document
	 *  or collaboration object.
	 *  @see #getParameters
	 */
	public void setParameters(Collection parameters) throws WorkteamException;

    /**
     *  Returns all the parameters for a give AuditEntry
     */
    public Collection getParameters() throws WorkteamException;

	/**
	 *  Sets the name of the application or automated process for this event.
	 *  For any audit entries, that are automated activities performed by the
	 *  system, the applicationto set will be the name of the process. For
	 *  external systems, the application can set the application that
	 *  performed the activity.
	 *
	 *  @param application the name of the application or the automated proces.
	 *  @see #getApplication
	 */
	public void setApplication(java.lang.String application) throws WorkteamException;

	/**
	 *  @return identifer of the application that made the audit entry for
	 *  an item.
	 */
	public java.lang.String getApplication() throws WorkteamException;

    /**
	 *  Sets the location i.e. the IP address or the URL
     *  from where the activity is initiated.
	 */
	public void setLocation(java.lang.String location) throws WorkteamException;

	/**
     *  @return the location i.e. the IP or URL from where the
     *  the activity is initiated.
	 */
	public java.lang.String getLocation() throws WorkteamException;

    /**
	 *  Sets the comment as used by the application or the
     *  automated process.
	 *
	 *  @param comment the comment is different from the message,
     *  as its purpose is to explain the reason for any
     *  event or status change.
	 */
	public void setComment(java.lang.String comment) throws WorkteamException;

	/**
     *  Returns the comment.
	 */
	public java.lang.String getComment() throws WorkteamException;

	/**
	 *  Return the actor object.
	 *
	 *  @return            the actor that performed the activity.
	 */
    public User getActor() throws WorkteamException;

	/**
	 *  Return the time when this audit entry was created for an item.
	 *
	 *  @return  the internal timestamp signifying when this audit entry
	 *  was recorded.
	 *  @exception WorkteamException (usually a system exception)
	 */
    public Date getCreatedDate() throws WorkteamException;

	/**
	 *  Return the description which details all the properties, types of
	 *  the service for an item.
	 */
	public TypeDescription getTypeDescription() throws WorkteamException;

	/**
	 *  Returns a list of PropertyDescriptions for all of the properties for an item
	 */
	public Collection getAllPropertyDescriptions() throws WorkteamException;

	/**
	 *  Are any values for the property specified by the propertyName been set?
     * @param propertyName The name of a property
	 * @return true if a value has been set for the property
	 */
	public boolean containsProperty(String propertyName);

	/**
	 *  Is the value of the property null?
     * @param propertyName The name of a property
	 * @return true if the property's value is null
	 */
	public boolean isPropertyValueNull(String propertyName) throws WorkteamException;

	/**
	 *  Set the value of the property to <i>null</i> (and remember it!).
	 *  This allows a property to have a value of <i>null</i>. Calling
	 *  containsProperty on the property would return true even though
	 *  calls to getPropertyValue(s) would return null.
     *
     * @param propertyName The name of a property
	 */
	public void setPropertyValueNull(String propertyName) throws WorkteamException;

	/**
	 *  Gets the value of a property. Returns null for an unset property.
     *
     * @param propertyName The name of a property
     * @see #getPropertyValueCollection(String)
	 */
    public java.lang.Object getPropertyValue(String propertyName) throws WorkteamException;

	/**
	 *  Gets the value of a multi-valued property as an instance of java.util.Collection.
	 *
     * @param propertyName The name of a property
	 * @return A Collection of Objects.
	 */
    public Collection getPropertyValueCollection(String propertyName) throws WorkteamException;

	/**
	 *  Sets the value of a property.
	 *
     * @param propertyName The name of a property
     * @param value The value of the property.
	 */
    public void setPropertyValue(String propertyName, Object value) throws WorkteamException;
}
