package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

/**
 * Item is the base type for all information repository objects.
 */
public interface Item {
	
	
	/**
	 * Refreshes the object from the repository, overwriting local cached information.
	 */
	public void refresh() throws WorkteamException;
	
	/**
	 * Commits the local information to the repository. This method must be explicitly invoked
	 * to commit changes. No changes are committed automatically.
	 */
	public void update() throws WorkteamException;
	
	/**
	 * Verifies that object still exists (not deleted, etc.).
	 */
	public void verify() throws WorkteamException;
	
	/**
	 * Checks if the object still exists (not deleted, etc.).
	 *
	 * @return true if object exists, false otherwise.
	 */
	public boolean exists() throws WorkteamException;
	
	/**
	 * Retrieves the type description of this object. Every object must belong to one of the predefined types.
	 * Type descriptions contain type's name and the underlying class.
	 *
	 * @return the type description of this object
	 */
	public TypeDescription getTypeDescription() throws WorkteamException;
	
	/**
	 * Gets all property descriptions. Property descriptions are defined by the object type.
	 *
	 * @return Collection of all descriptions of the properties defined for the object, or an empty collection if no such properties are found
	 */
	public Collection getAllPropertyDescriptions() throws WorkteamException;
	
	/**
	 * Checks if the object has a property with the given name.
	 *
	 * @param propertyName name of the property to check
	 * @return true if a property with the given name exists, otherwise return false
	 */
	public boolean containsProperty(String propertyName);
	
	/**
	 * Checks if the value of the property with the given name is null.
	 *
	 * @param propertyName name of the property
	 * @return true if the value of the property with the given name is null, otherwise false
	 */
	public boolean isPropertyValueNull(String propertyName) throws WorkteamException;
	
	/**
	 * Sets the value of the property with the given name to NULL.
	 *
	 * @param propertyName name of property.
	 */
	public void setPropertyValueNull(String propertyName) throws WorkteamException;
	
	/**
	 * Gets the strongly typed value of a property by the property name. Throws exception if the property does not exist.
	 *
	 * @param propertyName property name, must be fully qualified (include namespace).
	 * The propertyName can start with $ to specify that a description of the property is expected.
	 * For expression based properties the string expression is returned
	 * @return property value.
	 */
	public Object getPropertyValue(String propertyName) throws WorkteamException;

	/**
	 * Gets the value of a property by the property name expressed as a string the property name. Throws exception if the property does not exist.
	 *
	 * @param propertyName property name, must be fully qualified (include namespace).
	 * The propertyName can start with $ to specify that a description of the property is expected.
	 * For expression based properties the string expression is returned.
	 * @return property value.
	 */
	public String getPropertyValueString(String propertyName) throws WorkteamException;

	/**
	 * Gets a collection of strongly types values for the repeating property.
	 *
	 * @param propertyName property name, must be fully qualified (include namespace).
	 * The propertyName can start with $ to specify that a description of the property is expected.
	 * For expression based properties the string expression is returned
	 * @return  ArrayList if found collection of values otherwise empty Collection
	 */
	public Collection getPropertyValueCollection(String propertyName) throws WorkteamException;
	
	/**
	 * Sets the value of property.
	 *
	 * @param propertyName property name.
	 * @param propValue property value corresponding to the type. If property has a single-value and property value is null,
	 * then the property will be set to null value
	 */
	public void setPropertyValue(String propertyName, Object propValue) throws WorkteamException;
	
	/**
	 * Sets the value of property to its string value.
	 *
	 * @param propertyName property name.
	 * @param stringValue property value.
	 */
	public void setPropertyValueString(String propertyName, String stringValue) throws WorkteamException;
	
	/**
	 * Sets multiple values to a property.
	 *
	 * @param propertyName property name.
	 * @param values a list of values to be set to the property. It will replace the Collection of values that property already has
	 */
	public void setPropertyValueCollection(String propertyName, Collection values) throws WorkteamException;
	
	/**
	 * Returns date of the object creation.
	 *
	 * @return Date when object was created.
	 */
	public Date getCreatedDate() throws WorkteamException;
	
	/**
	 * Returns date of the object last modification.
	 *
	 * @return Date when object was last modified.
	 */
	public Date getModifiedDate() throws WorkteamException;
	
	/**
	 * Get information about the user who last modified an object.
	 *
	 * @return information about a user who last modified the object.
	 */
	public User getModifiedBy() throws WorkteamException;
	
	/**
	 * Sets the name of the database column in which the object would be stored.
	 *
	 * @param columnName name of the database column
	 */
	public void setColumnName(String columnName) throws WorkteamException;
	
	/**
	 * Returns the name of the database column in which object data is stored.
	 *
	 * @return name of the database column
	 */
	public String getColumnName() throws WorkteamException;
	
	/**
	 * Sets the order of the object.
	 *
	 * @param order new order of the object
	 */
	public void setOrder(Integer order) throws WorkteamException;
	
	/**
	 * Returns the order of the object.
	 *
	 * @return order of the object
	 */
	public Integer getOrder() throws WorkteamException;
	
	/**
	 * Sets a display name of an object.
	 *
	 * @param nameIn new name of the object
	 */
	public void setName(String nameIn) throws WorkteamException;
	
	/**
	 * Gets a display name of an object.
	 *
	 * @return display name of the object
	 */
	public String getName() throws WorkteamException;
	
	/**
	 * Sets a description of an object.
	 *
	 * @param desc new description of the object
	 */
	public void setDescription(String desc) throws WorkteamException;
	
	/**
	 * Gets a description of an object.
	 *
	 * @return description of the object
	 */
	public String getDescription() throws WorkteamException;
	
	/**
	 * Specifies the datasource where item is or where item should reside at.
	 *
	 * @param datasourceStr the datasource.
	 */
	public void setDatasource(String datasourceStr) throws WorkteamException;
	
	/**
	 * Gets the datasource parameter for an item.
	 *
	 * @return datasource string.
	 */
	public String getDatasource() throws WorkteamException;
	
	/**
	 * Sets the labels of an object to the set of Label objects
	 *
	 * @param labelIds the label ID's to add
	 */
	public void setLabels(Collection labelIds) throws WorkteamException;
	
	/**
	 * Gets all labels associated with the object.
	 *
	 * @return the labels associated with the object
	 */
	public Collection getLabels() throws WorkteamException;
	
	/**
	 * Sets an existing SecurityPolicy for the object. If
	 * a user does not want to participate in wide security policy
	 * management, he can use setNativeSecurityPolicy method in the object instead.
	 *
	 * @param sp a SecurityPolicy to set.
	 */
	public void setSecurityPolicy(SecurityPolicy sp) throws WorkteamException;
	
	/**
	 * Sets Native Security Policy for this object.
	 *
	 * @param defaultAccess default access level.
	 * @return a new Native Security Policy.
	 */
	public NativeSecurityPolicy setNativeSecurityPolicy(SecurityPolicy.Access defaultAccess) throws WorkteamException;
	
	/**
	 * Inherits a security policy from parent container.
	 *
	 * @param inheritSecurity Set <i>true</i> if need to inherit security.
	 */
	public void inheritSecurityPolicy(boolean inheritSecurity) throws WorkteamException;
	
	/**
	 * Sets the flag indicating Inherit Parent Security was specified for the object.
	 *
	 * @param isSPInherited if set to <i>true</i>, Inherit Parent Security was specified for the object
	 * if set to <i>false</i>, Inherit Parent Security was not specified for the object
	 */
	public void setIsSecurityPolicyInherited(Boolean isSPInherited) throws WorkteamException;

	/**
	 * Returns the flag indicating IsSecurityPolicyInherited.
	 *
	 * @return the flag indicating IsSecurityPolicyInherited
	 */
	public Boolean getIsSecurityPolicyInherited() throws WorkteamException;
	
	/**
	 * Gets the security policy of the object.
	 *
	 * @return the security policy.
	 */
	public SecurityPolicy getSecurityPolicy() throws WorkteamException;
	
	/**
	 * Returns a handle to the library containing this item.
	 *
	 * @return a handle to the library
	 */
	public Library getLibrary();
	
	/**
	 * Returns the facility containing this item.
	 *
	 * @return facility handle.
	 */
	public Facility getFacility() throws WorkteamException;
	
	/**
	 * Returns the workspace that contains this item.
	 *
	 * @return workspace handle.
	 */
	public Workspace getWorkspace() throws WorkteamException;
	
	/**
	 * Returns the project that contains this item.
	 *
	 * @return Project handle.
	 */
	public Project getProject() throws WorkteamException;
	
	/**
	 * Sets the owner for an object.
	 *
	 * @param owner the new owner of the object.
	 */
	public void setOwner(User owner) throws WorkteamException;
	
	/**
	 * Gets the owner of an object.
	 *
	 * @return the owner of an object.
	 */
	public User getOwner() throws WorkteamException;

	/**
	 * Tells whether the logged-on user is the owner of the object
	 *
	 * @return true if the logged-on user is the owner of the object
	 */
	public Boolean getIsLoggedOnUserOwner() throws WorkteamException;

	/**
	 * Tells whether the logged-on user is the owner of the object
	 *
	 * @return true if the logged-on user is the owner of the object
	 */
	public boolean getIsLoggedOnUserOwner_b()  throws WorkteamException;
	/**
	 * Sets the workletRegistration.
	 *
	 * @param workletRegistration workletRegistration to be set.
	 */
	public void setWorkletRegistration(WorkletRegistration workletRegistration) throws WorkteamException;
	
	/**
	 * Gets the workletRegistration.
	 *
	 * @return WorkletRegistration of the item
	 */
	public WorkletRegistration getWorkletRegistration() throws WorkteamException;

	/**
	 * Gets the workletRegistrationID.
	 *
	 * @return workletRegistration ID of the item
	 */
	public String getWorkletRegistrationId() throws WorkteamException;

	/**
	 * Gets the WorkletData
	 *
	 * @return WorkletData object of the item
	 */
	public WorkletData getWorkletData() throws WorkteamException;

	/**
	 * Gets the parent of the item.
	 *
	 * @return the parent of this item, which may be a Folder or LibraryBundle, Workspace, etc.
	 */
	public Item getParent() throws WorkteamException;

	/**
	 * Gets a full parent hierarchy of the item.
	 *
	 * @return the parent hierarchy of this item, which may be a Folder or Workspace, Facility, etc.
	 */
	public Collection getAllParents() throws WorkteamException;

	/**
	 * Returns the unique identifier of the item object.
	 *
	 * @return String for id.
	 */
	public String getId() throws WorkteamException;

	/**
	 * Gets a full path of the item as ids of its containers.
	 *
	 * @return Collection of Strings (Ids) of the containers leading to the parent of this item.
	 */
	public Collection getPathIds() throws WorkteamException;

	/**
	 * Determines if the item is a descendant of the given item.
	 *
	 * @return true, if it is satisfied.
	 */
	public boolean isDescendantOf(Item type) throws WorkteamException;

	/**
	 * Determines if the item is a descendant of the item with the given id.
	 *
	 * @param Id the id.
	 * @return true, if it is satisfied.
	 */
	public boolean isDescendantOfById(String Id) throws WorkteamException;

	/**
	 *Gets ID for the parameterized version of the item.
	 *
	 * @param version the version.
	 *
	 * @return Version ID.
	 */
	public String getIdByVersion(String version) throws WorkteamException;

	/**
	 *Returns the unique Id of the parent.
	 *
	 * @return Id of the parent
	 */
	public String getParentId() throws WorkteamException;

	/**
	 *Determines whether a particular rights are granted to given trustee.
	 *
	 * @param trustee User or Group.
	 * @param rights privileges.
	 * @return true if privilege is granted.
	 */
	public Boolean isPrivilegeEffectivelyGranted(Trustee trustee, Privilege rights) throws WorkteamException;

	/**
	 *Determines whether a particular rights are granted to given trustee.
	 *
	 * @param trustee User or Group.
	 * @param rights privilege type.
	 * @return true if privilege is granted.
	 */
	public Boolean isPrivilegeEffectivelyGranted(Trustee trustee, Privilege.PrivilegeTypes rights) throws WorkteamException;

	/**
	 * Detaches from the current Library.
	 */
	public void detachFromLibrary() throws WorkteamException;

	/**
	 *Attach to new Library.
	 *
	 * @param library the library.
	 */
	public void attachToLibrary(Library library) throws WorkteamException;

	/**
	 * Determines if item has native security.
	 *
	 * @return true if Native security.
	 */
	public boolean hasNativeSecurity() throws WorkteamException;

	/**
	 * Determine whether the logged-on user has full control on the object.
	 *
	 * @return true if the logged-on user has full control on the object.
	 */
	public boolean doesLoggedOnUserHaveFullControl() throws WorkteamException;

	/**
	 * Determine whether the object is locked or not.
	 *
	 * @return true if object is locked and false if not.
	 */
	public boolean isLocked() throws WorkteamException;
	
	/**
	 * Declare a record.
	 *
	 * @param rule the RetentionRule to apply to the record
	 */
	public void declareAsRecord(RetentionRule rule) throws WorkteamException;
	
	/**
	 * Declare a record.
	 *
	 * @param rule the RetentionRule to apply to the record
	 */
	public void declareAsRecord1(RetentionRule rule) throws WorkteamException;
	
	/**
	 * Declare a record
	 *
	 * @param rule the RetentionRule to apply to the record
	 * @param entry the AuditEntry associated with the activity
	 */
	public void declareAsRecord(RetentionRule rule, AuditEntry entry) throws WorkteamException;
	
	/**
	 * Declare a record
	 *
	 * @param rule the RetentionRule to apply to the record
	 * @param entry the AuditEntry associated with the activity
	 */
	public void declareAsRecord2(RetentionRule rule, AuditEntry entry) throws WorkteamException;
	
	/**
	 * Reverse record declaration.
	 */
	public void undeclareAsRecord() throws WorkteamException;
	
	/**
	 * Reverse record declaration.
	 */
	public void undeclareAsRecord1() throws WorkteamException;
	
	/**
	 * Reverse record declaration.
	 *
	 * @param entry the AuditEntry associated with the activity
	 */
	public void undeclareAsRecord(AuditEntry entry) throws WorkteamException;
	
	/**
	 * Reverse record declaration.
	 *
	 * @param entry the AuditEntry associated with the activity
	 */
	public void undeclareAsRecord2(AuditEntry entry) throws WorkteamException;
	
	/**
	 * Put legal hold on the record.
	 *
	 * @param legalHold The LegalHold rule to associate with the document/version
	 */
	public void putLegalHold(LegalHold legalHold) throws WorkteamException;
	
	/**
	 * Put legal hold on the record
	 *
	 * @param legalHold The LegalHold rule to associate with the document/version
	 * @param entry the AuditEntry associated with the activity
	 */
	public void putLegalHold(LegalHold legalHold, AuditEntry entry) throws WorkteamException;
	
	/**
	 * Put legal hold on the record.
	 *
	 * @param legalHold The LegalHold rule to associate with the document/version
	 * @param entry the AuditEntry associated with the activity
	 */
	public void putLegalHold1(LegalHold legalHold, AuditEntry entry) throws WorkteamException;
	
	/**
	 * Remove legal hold on a record.
	 */
	public void withdrawLegalHold() throws WorkteamException;
	
	/**
	 * Remove legal hold on a record.
	 *
	 * @param entry the AuditEntry associated with the activity
	 */
	public void withdrawLegalHold(AuditEntry entry) throws WorkteamException;
	
	/**
	 * Remove legal hold on a record
	 *
	 * @param entry the AuditEntry associated with the activity
	 */
	public void withdrawLegalHold1(AuditEntry entry) throws WorkteamException;
	
	/**
	 * Determine whether the object is a declared record.
	 *
	 * @return true if its a declared record or false if not.
	 */
	public boolean isDeclaredAsRecord() throws WorkteamException;
	
	/**
	 * Determine whether a legal hold exists on the document or version.
	 *
	 * @return true if a legal hold exists
	 */
	public boolean isOnLegalHold() throws WorkteamException;

	/**
	 * Destroy the item.
	 */
	public void destroy() throws WorkteamException;

	/**
	 * Sets the RetentionRule
	 *
	 * @param retrule retention rule
	 */
	public void setRetentionRule(RetentionRule retrule)  throws WorkteamException;
	/**
	 * Return the RetentionRule
	 *
	 * @return retention rule
	 */
	public RetentionRule getRetentionRule()  throws WorkteamException;
	/**
	 * Return the Legal hold Rule
	 *
	 * @return LegalHold Rule
	 */
	public LegalHold getLegalHold() throws WorkteamException;

	/**
	 *Return RetentionRule cutoff date of an item
	 *
	 * @return cutoff date
	 */
	public Date getDispositionDate() throws WorkteamException;

	/**
	 *Return LegalHold date of an item
	 *
	 * @return legalhold date
	 */
	public Date getLegalHoldDate() throws WorkteamException;

	/**
	 *Return declareRecord date of an item
	 *
	 * @return record date
	 */
	public Date getRecordDate() throws WorkteamException;

	/**
	 * Set destruction date of an item.
	 *
	 * @param date destruction date
	 */
	public void setDestructionDate(Date date) throws WorkteamException;

	/**
	 * Set destruction date of an item.
	 *
	 * @param date destruction date
	 * @param entry the AuditEntry associated with the activity
	 */
	public void setDestructionDate(Date date, AuditEntry entry) throws WorkteamException;
	/**
	 * Set destruction date of an item.
	 *
	 * @param date destruction date
	 * @param entry the AuditEntry associated with the activity
	 */
	public void setDestructionDate1(Date date, AuditEntry entry) throws WorkteamException;
}
