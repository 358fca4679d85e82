package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

/**
 * Getter methods for the properties of a document version.
 */
public interface VersionProfileCopy {

	// //////////////////////////////////////////////////////////////
	// VersionProperties
	// //////////////////////////////////////////////////////////////

	public String getComment() throws WorkteamException;

	/**
	 * These getters have the same signatures as the ones on Version, but this interface has no
	 * setters.
	 */
	public ApplicationFormat getApplicationFormat() throws WorkteamException;

	public User getCheckedOutBy() throws WorkteamException;

	public Date getCheckOutDate() throws WorkteamException;

	public String getCheckOutPath() throws WorkteamException;

	public Date getCheckInDueDate() throws WorkteamException;

	public Integer getVersionNumber() throws WorkteamException;

	/**
	 * The same flag is offered as a Boolean and as a primitive, as on Version.
	 */
	public Boolean isLatest() throws WorkteamException;

	public boolean isLatest_b() throws WorkteamException;

	/**
	 * Size as a Long wrapper, the same type Version.getSize returns.
	 */
	public Long getSize() throws WorkteamException;

	public Boolean isCheckedOut() throws WorkteamException;

	public boolean isCheckedOut_b() throws WorkteamException;

	/**
	 * get the review status of this version
	 */
	public Version.ReviewStatus getReviewStatus() throws WorkteamException;

	/**
	 * The time of the last change to getReviewStatus.
	 */
	public java.util.Date getReviewStatusModifiedDate() throws WorkteamException;

	// //////////////////////////////////////////////////////////////
	// Property / Attribute functionality
	// //////////////////////////////////////////////////////////////

	public TypeDescription getTypeDescription() throws WorkteamException;

	/**
	 * return the descriptions of all properties of the object.
	 *
	 * @return see above
	 */
	public Collection getAllPropertyDescriptions() throws WorkteamException;

	/**
	 * Test if an property exists with this name
	 *
	 * @param propertyName
	 *            name of the property
	 */
	public boolean containsProperty(String propertyName);

	/**
	 * check whether the value of a property is null
	 *
	 * @param propertyName
	 *            name of the property to be checked
	 */
	public boolean isPropertyValueNull(String propertyName) throws WorkteamException;

	/**
	 * get an attribute by string
	 *
	 * @param propertyName
	 *            name of the property to be returned
	 *
	 * @returns the value of the property
	 */
	public Object getPropertyValue(String propertyName) throws WorkteamException;

	/**
	 * Returns a property's value as a Collection, where getPropertyValue returns a single Object.
	 */
	public java.util.Collection getPropertyValueCollection(String sPropertyName) throws WorkteamException;

	/**
	 * get time this object has been created
	 */
	public java.util.Date getCreatedDate() throws WorkteamException;

	/**
	 * get time this object has been modified
	 */
	public java.util.Date getModifiedDate() throws WorkteamException;

	public User getModifiedBy() throws WorkteamException;

	public String getName() throws WorkteamException;

	public String getDescription() throws WorkteamException;

	/**
	 * get name of the icon this business object should be identified with
	 */
	public String getIcon() throws WorkteamException;

	public Collection getLabels() throws WorkteamException;

	/**
	 * Gets a flag telling you wether the objects security policy is inherited from a higher level entity
	 * like project or if it is an individual policy for this document
	 */
	public Boolean getIsSecurityPolicyInherited() throws WorkteamException;

	public SecurityPolicy getSecurityPolicy() throws WorkteamException;
	
	/**
	 * The only getter here that does not declare WorkteamException.
	 */
	public Library getLibrary() ;
	
	public Workspace getWorkspace()  throws WorkteamException;
	
	public Project getProject() throws WorkteamException;

	public User getOwner() throws WorkteamException;

	/**
	 * Worklet registration and data are read separately.
	 */
	public WorkletRegistration getWorkletRegistration() throws WorkteamException;

	public WorkletData getWorkletData() throws WorkteamException;

	/**
	 * id of document
	 *
	 */
	public String getId() throws WorkteamException;

	/**
	 * get the id of the parent entity.
	 *
	 */
	public String getParentId() throws WorkteamException;
}
