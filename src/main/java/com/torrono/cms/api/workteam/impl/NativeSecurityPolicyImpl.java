/*
 * Presents the native access control list of an underlying item through the work team security
 * policy interface. Every trustee operation casts the wrapped item to SecurableObject and forwards
 * to it. Trustee objects are translated to their JOM SIDs, and for denials the MODIFY_CHILDREN,
 * MODIFY and DELETE access values are mapped onto combinations of ACL level bits. Generic item
 * features such as properties, name, description, owner and id are not supported and throw through
 * dumpException. Refresh, update and verify pass straight to the wrapped item, which also supplies
 * the context.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.NativeSecurityPolicy;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.SecurityPolicyTrustees;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.SecurableObject;
import com.torrono.cms.t2.jom.ifc.SecurityPolicy.ACLLevels;

import java.util.Collection;
import java.util.Iterator;

/**
 * Implementation of WorkTeam Native Security policy Abstract.
 *
 *
 */
public class NativeSecurityPolicyImpl implements NativeSecurityPolicy
{

	/**
	 * The item whose ACL this policy edits; getSecurableObject and getContext both read it, so it
	 * must be set before any other call.
	 */
	private ItemImpl myItemImpl;

	/**
	 *
	 * @return				The NativeSecurityPolicy just created.
	 */
	public static NativeSecurityPolicy create(ItemImpl item)
		throws WorkteamException
	{

		return new NativeSecurityPolicyImpl(item);
	}

	/**
	 * Package-private; outside code goes through create, which does nothing but call this
	 * constructor.
	 */
	NativeSecurityPolicyImpl(ItemImpl item)
	{
		myItemImpl = item;
	}

	// ----- delegation to the underlying Item impl
	public void refresh() throws WorkteamException { myItemImpl.refresh(); }
	/**
	 * Each lifecycle call acts on the wrapped item, not on a separate policy object.
	 */
	public void update() throws WorkteamException { myItemImpl.update(); }
	public void verify() throws WorkteamException { myItemImpl.verify(); }

	// ----- methods not supported for a native-based security policy

	public TypeDescription getTypeDescription() throws WorkteamException { dumpException(); return null; }
	public Collection getAllPropertyDescriptions() throws WorkteamException { dumpException(); return null; }

	/**
	 * Answers false rather than throwing, so property checks on this policy quietly report that no
	 * property exists.
	 */
	public boolean containsProperty(String propertyName) { return false; }

	public boolean isPropertyValueNull(String propertyName) throws WorkteamException { dumpException(); return false; }
	public void setPropertyValueNull(String propertyName) throws WorkteamException { dumpException(); }

	public Object getPropertyValue(String propertyName) throws WorkteamException { dumpException(); return null; }
	public Collection getPropertyValueCollection(String propertyName) throws WorkteamException { dumpException(); return null; }

	public void setPropertyValue(String propertyName, Object value) throws WorkteamException { dumpException(); }

	// ----- abstract methods begin
	public void setName(String name) throws WorkteamException { dumpException(); }
	public String getName() throws WorkteamException { dumpException(); return null; }

	public void setDescription(String description) throws WorkteamException { dumpException(); }
	public String getDescription() throws WorkteamException { dumpException(); return null; }

	public void setOwner(User user) throws WorkteamException { dumpException(); }
	public User getOwner() throws WorkteamException { dumpException(); return null; }

	/**
	 * Reached through the wrapped item's context, so unlike the other generic item methods it does
	 * not throw.
	 */
	public Library getLibrary()
	{
		return getContext().getItLibrary();
	}

	/**
	 * Combines every code in the collection with bitwise OR; for example, codes 1 and 4 give 5,
	 * and an empty collection gives 0. Elements must be Access values, or the loop fails with a
	 * ClassCastException.
	 */
	public Access createAccess(Collection accessCollection)
	{
		int newAccess = 0;
		Iterator<Access> iter = accessCollection.iterator();
		while(iter.hasNext()) {
			Access access = iter.next();
			newAccess = newAccess | access.getCode();
		}
		return new SecurityPolicyImpl.AccessImpl(newAccess);
	}
	/**
	 * Expects a TrusteeImpl; any other Trustee implementation fails the cast.
	 */
	private Integer getTrusteeSid(Trustee trustee)
	{
		TrusteeImpl trusteeImpl = (TrusteeImpl)trustee;
		com.torrono.cms.t2.jom.ifc.Trustee trusteeJom = trusteeImpl.getJOMTrustee();
		return trusteeJom.getSID();
	}
	public void addTrusteeAccess(Trustee trustee, Access access) throws WorkteamException
	{
		// A zero code is rejected before the ACL is touched; other codes are passed through
		// unmapped, unlike denials.
		if (access.getCode() == 0)
			throw new WorkteamException("Cannot specify NO_ACCESS for trustee");
		getSecurableObject().setTrusteeAccess(getTrusteeSid(trustee), access.getCode());
	}

	public void removeTrusteeAccess(Trustee trustee) throws WorkteamException
	{
		getSecurableObject().removeTrusteeAccess(getTrusteeSid(trustee));
	}

	public void addTrusteeDenial(Trustee trustee, Access access) throws WorkteamException
	{
		if (access.getCode() == 0)
			throw new WorkteamException("Cannot specify NO_ACCESS for trustee");
		// Denials use composite bit sets: MODIFY_CHILDREN denies object modify, stream write,
		// child add and child remove; MODIFY denies object modify and stream write; DELETE denies
		// object delete; and any other code is used as its raw value.
		if (access.getCode() == SecurityPolicy.Access.MODIFY_CHILDREN.getCode()) {
			getSecurableObject().setTrusteeDenial(getTrusteeSid(trustee), ACLLevels.OBJECT_MODIFY | ACLLevels.STREAM_WRITE | ACLLevels.CHILD_ADD | ACLLevels.CHILD_REMOVE);
		} else if (access.getCode() == SecurityPolicy.Access.MODIFY.getCode()) {
			getSecurableObject().setTrusteeDenial(getTrusteeSid(trustee), ACLLevels.OBJECT_MODIFY | ACLLevels.STREAM_WRITE);
		} else if (access.getCode() == SecurityPolicy.Access.DELETE.getCode()) {
			getSecurableObject().setTrusteeDenial(getTrusteeSid(trustee), ACLLevels.OBJECT_DELETE);
		} else {
			getSecurableObject().setTrusteeDenial(getTrusteeSid(trustee), access.getCode());
		}
	}

	public void removeTrusteeDenial(Trustee trustee) throws WorkteamException
	{
		getSecurableObject().removeTrusteeDenial(getTrusteeSid(trustee));
	}

	public Collection getAllTrusteeAccess(Access access) throws WorkteamException
	{
		// Access queries pass the raw code, without the mapping that getAllTrusteeDenial applies,
		// and the returned SIDs are wrapped in a trustee result list bound to this context.
		Collection trusteeSIDs = getSecurableObject().getAccessTrusteeSIDs(access.getCode());
		return new TrusteeResultListImpl(getContext(), trusteeSIDs);
	}

	public Collection getAllTrusteeDenial(Access access) throws WorkteamException
	{
		int accessCode;
		// Uses the same mapping as addTrusteeDenial, so a denial set with MODIFY_CHILDREN is found
		// again by querying with MODIFY_CHILDREN.
		if (access.getCode() == SecurityPolicy.Access.MODIFY_CHILDREN.getCode()) {
			accessCode = ACLLevels.OBJECT_MODIFY | ACLLevels.STREAM_WRITE | ACLLevels.CHILD_ADD | ACLLevels.CHILD_REMOVE;
		} else if (access.getCode() == SecurityPolicy.Access.MODIFY.getCode()) {
			accessCode = ACLLevels.OBJECT_MODIFY | ACLLevels.STREAM_WRITE;
		} else if (access.getCode() == SecurityPolicy.Access.DELETE.getCode()) {
			accessCode = ACLLevels.OBJECT_DELETE;
		} else {
			accessCode = access.getCode();
		}
		Collection trusteeSIDs = getSecurableObject().getDenialTrusteeSIDs(accessCode);
		return new TrusteeResultListImpl(getContext(), trusteeSIDs);
	}

	public boolean resolveTrusteeAccess(Access access, Trustee trustee) throws WorkteamException
	{
		boolean hasAccess = false;
		int accessCode = 0;
		if (access.getCode() == SecurityPolicy.Access.MODIFY_CHILDREN.getCode()) {
			// Here MODIFY_CHILDREN maps only to child add and child remove, not to the wider set
			// used for denials; MODIFY and DELETE map as in the denial methods.
			accessCode = ACLLevels.CHILD_ADD | ACLLevels.CHILD_REMOVE;
		} else if (access.getCode() == SecurityPolicy.Access.MODIFY.getCode()) {
			accessCode = ACLLevels.OBJECT_MODIFY | ACLLevels.STREAM_WRITE;
		} else if (access.getCode() == SecurityPolicy.Access.DELETE.getCode()) {
			accessCode = ACLLevels.OBJECT_DELETE;
		} else {
			accessCode = access.getCode();
		}
		hasAccess = getSecurableObject().resolveTrusteeAccess(accessCode, getTrusteeSid(trustee));
		return hasAccess;
	}

	/**
	 * Identical to addTrusteeAccess: the zero-code check, then setTrusteeAccess with the raw code.
	 */
	public void changeTrusteeAccess(Trustee trustee, Access access) throws WorkteamException
	{
		if (access.getCode() == 0)
			throw new WorkteamException("Cannot specify NO_ACCESS for trustee");
		getSecurableObject().setTrusteeAccess(getTrusteeSid(trustee), access.getCode());
	}

	/**
	 * Repeats the denial mapping of addTrusteeDenial, so both methods store the same bits for a
	 * given access.
	 */
	public void changeTrusteeDenial(Trustee trustee, Access access) throws WorkteamException
	{
		if (access.getCode() == 0)
			throw new WorkteamException("Cannot specify NO_ACCESS for trustee");
		if (access.getCode() == SecurityPolicy.Access.MODIFY_CHILDREN.getCode()) {
			getSecurableObject().setTrusteeDenial(getTrusteeSid(trustee), ACLLevels.OBJECT_MODIFY | ACLLevels.STREAM_WRITE | ACLLevels.CHILD_ADD | ACLLevels.CHILD_REMOVE);
		} else if (access.getCode() == SecurityPolicy.Access.MODIFY.getCode()) {
			getSecurableObject().setTrusteeDenial(getTrusteeSid(trustee), ACLLevels.OBJECT_MODIFY | ACLLevels.STREAM_WRITE);
		} else if (access.getCode() == SecurityPolicy.Access.DELETE.getCode()) {
			getSecurableObject().setTrusteeDenial(getTrusteeSid(trustee), ACLLevels.OBJECT_DELETE);
		} else {
			getSecurableObject().setTrusteeDenial(getTrusteeSid(trustee), access.getCode());
		}
	}

	/**
	 * Wraps the JOM trustee list in the work team type using this policy's context.
	 */
	public SecurityPolicyTrustees getAttachedTrustees() throws WorkteamException
	{
		com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustees spt = getSecurableObject().getAttachedTrustees();
		return new SecurityPolicyTrusteesImpl(getContext(), spt);
	}

	/**
	 * The default level is stored and read back as the raw access code, without the denial
	 * mapping.
	 */
	public void setDefaultLevel(Access defaultLevel) throws WorkteamException
	{
		getSecurableObject().setDefaultLevel(defaultLevel.getCode());
	}

	public Access getDefaultLevel() throws WorkteamException
	{
		return new SecurityPolicyImpl.AccessImpl(getSecurableObject().getDefaultLevel());
	}

	// ----- end of abstract methods

	public String getId() throws WorkteamException  { dumpException(); return null; }
	/**
	 * The parent is always the context's workspace, whatever item the policy wraps.
	 */
	public Item getParent() throws WorkteamException
		{ return getContext().getItWorkspace(); }
	public String getParentId() throws WorkteamException
		{ return getParent().getId(); }
	public Workspace getWorkspace()
	{
		// For the global workspace no work team workspace is reported, and null is returned.
		if (getContext().getJOMWorkspace().getSID().equals(LibraryImpl.GLOBAL_WORKSPACE_SID))
			return null;
		return getContext().getItWorkspace();
	}

	// ----- internal methods
	private void dumpException()
		throws WorkteamException
		{ throw new WorkteamException("Method not supported for native-based security policy"); }

	/**
	 * Assumes the wrapped JOM item implements SecurableObject; otherwise every security call fails
	 * with a ClassCastException.
	 */
	public SecurableObject getSecurableObject() { return (SecurableObject)myItemImpl.getItem(); }
	public Context getContext() { return myItemImpl.getContext(); }

}
