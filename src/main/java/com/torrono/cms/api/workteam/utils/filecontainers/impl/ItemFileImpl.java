/*
 * Implements the whole Item interface for the file-system container setting, where no store of
 * ids, properties, owners, security or records stands behind the object. Four members answer
 * without throwing: containsProperty, isDeclaredAsRecord and isOnLegalHold return false, and
 * getLibrary returns null. Each other method throws a WorkteamException with the same message and
 * changes nothing, whatever its arguments. The class has no fields, so all instances behave alike
 * and no call order matters.
 */
package com.torrono.cms.api.workteam.utils.filecontainers.impl;

import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.LegalHold;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.NativeSecurityPolicy;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.RetentionRule;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.WorkletData;
import com.torrono.cms.api.workteam.WorkletRegistration;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

/**
 * Does not extend ContainerFileImpl, so the root path, name and container property calls used by
 * the other file classes are not available here.
 */
public class ItemFileImpl implements Item {
    /**
     * There is nothing to reload or save, so refresh, update and verify all fail the same way.
     * Callers must catch WorkteamException rather than expect a no-op.
     */
    public void refresh() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void update() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void verify() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Throws instead of returning false, so exists cannot be used as a probe; every instance
     * answers with an exception.
     */
    public boolean exists() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Type and property description lookups have no schema behind them and fail instead of
     * returning an empty collection.
     */
    public TypeDescription getTypeDescription() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Collection getAllPropertyDescriptions() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * The only property query that neither throws nor declares WorkteamException. It answers false
     * for any name, null included, so guarding the getters below with it skips them all.
     */
    public boolean containsProperty(String propertyName) {
        return false;
    }

    /**
     * Throws instead of reporting true, even though containsProperty has just said the property
     * does not exist.
     */
    public boolean isPropertyValueNull(String propertyName) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void setPropertyValueNull(String propertyName) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Every read form, whether object, string or collection, fails; no default value is returned
     * for an unknown name.
     */
    public Object getPropertyValue(String propertyName) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public String getPropertyValueString(String propertyName) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Collection getPropertyValueCollection(String propertyName) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Writes fail the same way and store nothing, so a later read still throws instead of
     * returning the value just given.
     */
    public void setPropertyValue(String propertyName, Object value) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void setPropertyValueString(String propertyName, String value) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void setPropertyValueCollection(String propertyName, Collection values) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Created and modified dates and the modifying user are not tracked; these throw instead of
     * returning null.
     */
    public Date getCreatedDate() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Date getModifiedDate() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public User getModifiedBy() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * The column name and order setters and getters all throw, so no value round-trips through
     * this object.
     */
    public void setColumnName(String columnName) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public String getColumnName() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void setOrder(Integer order) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Integer getOrder() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * getName throws here, unlike the container classes, whose getName is used to build paths and
     * delete children.
     */
    public void setName(String name) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public String getName() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void setDescription(String description) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public String getDescription() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Datasource and label values are refused on both set and get, whatever is passed, null and
     * empty collections included.
     */
    public void setDatasource(String datasource) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public String getDatasource() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void setLabels(Collection labels) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Collection getLabels() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * None of the security policy members work: setting, creating a native policy, the inheritance
     * flags and reading the policy back all throw.
     */
    public void setSecurityPolicy(SecurityPolicy policy) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * No NativeSecurityPolicy is ever returned; the call throws for any default access value.
     */
    public NativeSecurityPolicy setNativeSecurityPolicy(SecurityPolicy.Access defaultAccess) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void setIsSecurityPolicyInherited(Boolean inherited) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Boolean getIsSecurityPolicyInherited() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void inheritSecurityPolicy(boolean inherit) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public SecurityPolicy getSecurityPolicy() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Returns null without throwing, so code that walks from an item to its library must
     * null-check instead of catching. getFacility, getWorkspace and getProject below throw
     * instead.
     */
    public Library getLibrary() {
        return null;
    }

    public Facility getFacility() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Workspace getWorkspace() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Project getProject() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Ownership is not tracked: setOwner, getOwner and both logged-on-user checks, the Boolean and
     * the primitive form, all throw.
     */
    public void setOwner(User owner) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public User getOwner() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Boolean getIsLoggedOnUserOwner() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public boolean getIsLoggedOnUserOwner_b() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Worklet registration and data are not kept; each of these four calls throws.
     */
    public void setWorkletRegistration(WorkletRegistration registration) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public WorkletRegistration getWorkletRegistration() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public String getWorkletRegistrationId() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public WorkletData getWorkletData() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * This object has no parent chain. The container tree is built through createChild and
     * deleteChild in the container classes, not through getParent or getAllParents.
     */
    public Item getParent() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Collection getAllParents() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * No identifiers are assigned, so getId, getIdByVersion, getPathIds and getParentId all throw
     * instead of returning null or empty values.
     */
    public String getId() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public String getIdByVersion(String version) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Collection getPathIds() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public String getParentId() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Both privilege checks throw instead of answering Boolean.FALSE, so a caller cannot read the
     * outcome as a denial.
     */
    public Boolean isPrivilegeEffectivelyGranted(Trustee trustee, Privilege privilege) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Boolean isPrivilegeEffectivelyGranted(Trustee trustee, Privilege.PrivilegeTypes privilegeType) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Attaching and detaching throw whatever library is given, consistent with getLibrary staying
     * null.
     */
    public void detachFromLibrary() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void attachToLibrary(Library library) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * The native security, full control and lock queries throw instead of answering false, unlike
     * isDeclaredAsRecord and isOnLegalHold further down.
     */
    public boolean hasNativeSecurity() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public boolean doesLoggedOnUserHaveFullControl() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public boolean isLocked() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * All four declare variants throw whatever arguments are passed, null included. This holds
     * with or without an AuditEntry and with or without the numeric suffix.
     */
    public void declareAsRecord(RetentionRule retentionRule) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void declareAsRecord1(RetentionRule retentionRule) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void declareAsRecord(RetentionRule retentionRule, AuditEntry auditEntry) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void declareAsRecord2(RetentionRule retentionRule, AuditEntry auditEntry) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * The undeclare variants throw as well, so record status can be neither set nor cleared here.
     */
    public void undeclareAsRecord1() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void undeclareAsRecord(AuditEntry auditEntry) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void undeclareAsRecord2(AuditEntry auditEntry) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void undeclareAsRecord() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Answers false without throwing, which matches declareAsRecord never succeeding on this
     * class.
     */
    public boolean isDeclaredAsRecord() throws WorkteamException {
        return false;
    }

    /**
     * Answers false, matching putLegalHold always throwing. Callers that check this first never
     * reach the legal hold getters below.
     */
    public boolean isOnLegalHold() throws WorkteamException {
        return false;
    }

    /**
     * Each putLegalHold and withdrawLegalHold form throws, with or without an AuditEntry.
     */
    public void putLegalHold(LegalHold legalHold) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void putLegalHold(LegalHold legalHold, AuditEntry auditEntry) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void putLegalHold1(LegalHold legalHold, AuditEntry auditEntry) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void withdrawLegalHold() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void withdrawLegalHold(AuditEntry auditEntry) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void withdrawLegalHold1(AuditEntry auditEntry) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Throws, so nothing on disk is removed through destroy. Removing container children goes
     * through the deleteChild calls in the container classes.
     */
    public void destroy() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Retention rule and legal hold objects can be neither assigned nor read back.
     */
    public void setRetentionRule(RetentionRule retentionRule) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public RetentionRule getRetentionRule() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public LegalHold getLegalHold() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * These record dates throw, even though isDeclaredAsRecord and isOnLegalHold report false
     * instead of throwing.
     */
    public Date getDispositionDate() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Date getLegalHoldDate() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public Date getRecordDate() throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * All three destruction date setters throw, whether or not an AuditEntry is supplied.
     */
    public void setDestructionDate(Date destructionDate) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void setDestructionDate(Date destructionDate, AuditEntry auditEntry) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public void setDestructionDate1(Date destructionDate, AuditEntry auditEntry) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    /**
     * Both ancestry checks throw, for the Item form and the id form, since this object has no
     * parent chain to compare.
     */
    public boolean isDescendantOf(Item item) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }

    public boolean isDescendantOfById(String itemId) throws WorkteamException {
        throw new WorkteamException("Not supported within File System Container ");
    }
}
