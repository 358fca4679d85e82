package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

import java.util.Enumeration;

/**
 * Workteam mode calls this a Workspace. The main difference from base is that
 * getIsRecordsContainer has default value false by its implementation.
 */
public class WKSWorkspace extends WKSWorkspaceBase
{

	/**
	 * Whether to add workspace members.
	 */
	public static final boolean WITH_WORKSPACE_MEMBERS = true;
	/**
	 * Flag values for callers choosing whether workspace members are included.
	 */
	public static final boolean WITHOUT_WORKSPACE_MEMBERS = false;

	/**
	 * Status codes, where 0 is frozen and 1 is active.
	 */
	public static final int Frozen = 0;
	public static final int Active = 1;

	/**
	 * Hides the grant and revoke properties of the workspace from some
	 * operations of the DIT. Hides into the m_hiddenGrantMap & m_hiddenRevokeMap so
	 * that they can be easily retrieved without sequential search of the property
	 */
	public void hideExtraProperties()
	{
		// The flag makes a repeat call do nothing. Otherwise a second call would read the maps
		// again after they had been removed and overwrite the saved ones.
		if (!m_isHidden)
		{
			// The maps are saved before removal so that unhideExtraProperties can put back the
			// same objects, including any entries they held.
			m_hiddenGrantMap = getGrantMap();
			m_hiddenRevokeMap = getRevokeMap();
			// A map is removed only when it was present. A null saved map means there was nothing
			// to hide and nothing to restore.
			if (m_hiddenGrantMap != null)
				this.remove(new Long(GRANT_MAP_KEY));
			if (m_hiddenRevokeMap != null)
				this.remove(new Long(REVOKE_MAP_KEY));
			m_isHidden = true;
		}
	}

	/**
	 * Unhides back the grant and revoke properties of the workspace for the
	 * operations of the DIT. Retrieves it back from the hidden Map
	 * objects
	 * @see #hideExtraProperties
	 */
	public void unhideExtraProperties()
	{
		// Restores only if hideExtraProperties ran since the last restore, so unhiding twice or
		// unhiding without hiding has no effect.
		if (m_isHidden)
		{
			// Only maps that existed at hide time are put back. A key that was absent then stays
			// absent.
			if (m_hiddenGrantMap != null)
				this.put(GRANT_MAP_KEY, m_hiddenGrantMap);
			if (m_hiddenRevokeMap != null)
				this.put(REVOKE_MAP_KEY, m_hiddenRevokeMap);
			m_isHidden = false;
		}
	}

	/**
	 * Adds the trustee to the grant list of the workspace members
	 * 
	 * @param member_
	 *            A DITTrustee member of the workspace
	 */
	public void addToGrantList(DITTrustee member_)
	{
		addToGrantList(member_.getSID());
	}

	/**
	 * Adds the trustee to the revoke list of the workspace members
	 * 
	 * @param member_
	 *            A DITTrustee member of the workspace
	 */
	public void addToRevokeList(DITTrustee member_)
	{
		addToRevokeList(member_.getSID());
	}

	/**
	 * removes the member from the grant list, if it is in the grant list.
	 * 
	 * @param member_
	 *            A DITTrustee member of the workspace
	 */
	public void removeFromGrantList(DITTrustee member_)
	{
		removeFromGrantList(member_.getSID());
	}

	/**
	 * removes the member from the revoke list, if it is in the revoke list.
	 * 
	 * @param member_
	 *            A DITTrustee member of the workspace
	 */
	public void removeFromRevokeList(DITTrustee member_)
	{
		removeFromRevokeList(member_.getSID());
	}

	/**
	 * Same as addToGrantList.
	 * 
	 * @param member_
	 *            A DITTrustee member of the workspace
	 */
	public void grantMembership(DITTrustee member_)
	{
		addToGrantList(member_);
	}

	/**
	 * Same as removeFromGrantList.
	 */
	public void ungrantMembership(DITTrustee member_)
	{
		removeFromGrantList(member_);
	}

	/**
	 * Same as addToRevokeList.
	 */
	public void revokeMembership(DITTrustee member_)
	{
		addToRevokeList(member_);
	}

	/**
	 * Same as removeFromRevokeList.
	 */
	public void unrevokeMembership(DITTrustee member_)
	{
		removeFromRevokeList(member_);
	}

	/**
	 * Adds to the grant list, the member with the given SID
	 * 
	 * @param memberSID_
	 *            SID of the member to be added
	 */
	public void addToGrantList(int memberSID_)
	{
		// The entry is keyed by the SID as a Long, the same key removeFromGrantList uses, so add
		// and remove stay paired. Granting does not touch the revoke map, so the same SID can be
		// in both.
		DITWorkspaceMember membership = new DITWorkspaceMember();
		membership.setIsGrant(true);
		membership.setTrusteeRSID(memberSID_);
		getGrantMap().put(new Long(memberSID_), membership);
	}

	/**
	 * Adds to the revoke list, the member with the given SID
	 * 
	 * @param memberSID_
	 *            SID of the member to be added
	 */
	public void addToRevokeList(int memberSID_)
	{
		// Same keying as the grant map, with isGrant false. Revoking does not remove the SID from
		// the grant map.
		DITWorkspaceMember membership = new DITWorkspaceMember();
		membership.setIsGrant(false);
		membership.setTrusteeRSID(memberSID_);
		getRevokeMap().put(new Long(memberSID_), membership);
	}

	/**
	 * Removes the member with the given SID, if it is in the grant list.
	 * 
	 * @param memberSID_
	 *            SID of the member to be removed
	 */
	public void removeFromGrantList(int memberSID_)
	{
		// Uses the same Long key built from the SID as addToGrantList.
		getGrantMap().remove(new Long(memberSID_));
	}

	/**
	 * Removes the member with the given SID, if it is in the revoke list.
	 * 
	 * @param memberSID_
	 *            SID of the member to be removed
	 */
	public void removeFromRevokeList(int memberSID_)
	{
		getRevokeMap().remove(new Long(memberSID_));
	}

	/**
	 * Same as addToGrantList.
	 */
	public void grantMembership(int memberSID_)
	{
		addToGrantList(memberSID_);
	}

	/**
	 * Same as addToRevokeList.
	 */
	public void revokeMembership(int memberSID_)
	{
		addToRevokeList(memberSID_);
	}

	/**
	 * Same as removeFromGrantList.
	 */
	public void ungrantMembership(int memberSID_)
	{
		removeFromGrantList(memberSID_);
	}

	/**
	 * Same as removeFromRevokeList.
	 */
	public void unrevokeMembership(int memberSID_)
	{
		removeFromRevokeList(memberSID_);
	}

	/**
	 * @return the list of DITWorkspace members granted
	 */
	public ListProperty getGrantsList()
	{
		MapProperty grantMap = getGrantMap();
		// Builds a new list on each call. The DITWorkspaceMember objects in it are the same ones
		// held in the grant map.
		ListProperty lpResults = getMembershipListFromMap(grantMap, true);
		return lpResults;
	}

	/**
	 * @return the list of DITWorkspace members revoked
	 */
	public ListProperty getRevokesList()
	{
		MapProperty revokeMap = getRevokeMap();
		ListProperty lpResults = getMembershipListFromMap(revokeMap, false);
		return lpResults;
	}

	/**
	 * 
	 * @param map_
	 *            with map of members as a property value
	 * @param isGrant_
	 *            whether the map holds grants; not used
	 */
	private ListProperty getMembershipListFromMap(MapProperty map_, boolean isGrant_)
	{
		ListProperty lpResults = new ListProperty();
		Enumeration enumeration = map_.elements();
		while (enumeration.hasMoreElements())
		{
			// Every value in the map must be a DITWorkspaceMember, or this cast throws
			// ClassCastException. Entries added through addToGrantList and addToRevokeList always
			// are.
			DITWorkspaceMember member = (DITWorkspaceMember) enumeration.nextElement();
			lpResults.addProperty(member);
		}
		return lpResults;
	}

	/**
	 * Returns a simple indication of whether this workspace is a records
	 * container. If a workspace does not specify a records container flag,
	 * which is an optional attribute, isRecordsContainer is interpreted as
	 * false. This method provides the default behavior for a Workspace.
	 * 
	 * @return isRecordsContainer
	 */
	public boolean getIsRecordsContainer()
	{
		boolean result;
		// An unset records-container flag is read as false, so a null never reaches the base
		// getter.
		if (isIsRecordsContainerNull())
		{
			result = false;
		} else
		{
			result = super.getIsRecordsContainer();
		}

		return result;
	}

	private MapProperty m_hiddenGrantMap = null;
	private MapProperty m_hiddenRevokeMap = null;
	private boolean m_isHidden = false;

} // public class WKSWorkspace extends WKSWorkspaceBase
