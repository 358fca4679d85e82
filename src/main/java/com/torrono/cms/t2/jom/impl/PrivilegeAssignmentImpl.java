/*
 * Turns a dictionary-level list of privileges into flat assignment records, one per grant and one
 * per revoke. Each record holds the privilege SID, the target object SID, the trustee SIDs and a
 * grant flag. createPrivilegeAssignments walks each privilege's grants and then its revokes, and
 * builds every record through the constructor. The getters only read the fields set there.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.Privilege;
import com.torrono.cms.fc.cmsdictionary.PrivilegeGrant;
import com.torrono.cms.fc.cmsdictionary.PrivilegeRevoke;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.PrivilegeAssignment;

import java.util.Enumeration;
import java.util.Vector;

/**	A grant or revoke of a privilege on a target for a set of trustees.
 */
final class PrivilegeAssignmentImpl
	implements PrivilegeAssignment
{

	Long myPrivilegeSID;
	Long myTargetSID;
	Integer[] myTrusteeSIDs;
	boolean myIsGrant;

	PrivilegeAssignmentImpl(
		Long argPrivilegeSID,
		Long argTargetSID,
		Integer[] argTrusteeSIDs,
		boolean argIsGrant)
	{
		myPrivilegeSID = argPrivilegeSID;
		myTargetSID = argTargetSID;
		myTrusteeSIDs = argTrusteeSIDs;
		myIsGrant = argIsGrant;
	}

	public Long getPrivilegeSID()
	{ return myPrivilegeSID; }

	public Long getTargetSID()
	{ return myTargetSID; }

	public Integer[] getAllTrusteeSIDs()
	{
		// Returns the same array the constructor was given, not a copy.
		return myTrusteeSIDs; 
	}

	public boolean isGrant()
	{ return myIsGrant; }

	/**
	 * Always the opposite of isGrant, so each record is exactly one of the two kinds.
	 */
	public boolean isRevoke()
	{ return ! myIsGrant; }


	/**	Builds one assignment per grant and per revoke of each privilege.
		@param argPrivileges a list of privileges
		@return the grants and revokes of the given privileges
	 */
	static PrivilegeAssignment[] createPrivilegeAssignments(ListProperty argPrivileges)
	{
		Vector resultsVector = new Vector();
		Enumeration enumPrivs = argPrivileges.elements();
		Privilege priv = null;

		while(enumPrivs.hasMoreElements())
		{
			priv = (Privilege) enumPrivs.nextElement();
			Enumeration enumGrants = priv.getGrantList().elements();
			while(enumGrants.hasMoreElements())
			{
				PrivilegeGrant grant = (PrivilegeGrant) enumGrants.nextElement();
				// The array is sized from the trustee list before it is filled. i then fills it in
				// enumeration order, so a list of three trustees fills slots 0, 1 and 2.
				Integer[] trusteeSIDs = new Integer[grant.getTrusteeSIDList().size()];
				int i = 0;
				Enumeration enumTrustees = grant.getTrusteeSIDList().elements();
				while(enumTrustees.hasMoreElements())
				{
					// Each trustee element must be an IntProperty, or the cast throws
					// ClassCastException.
					trusteeSIDs[i] = new Integer(((IntProperty) enumTrustees.nextElement()).getInt()); 
					i++; 
				}
				PrivilegeAssignmentImpl privAssignImpl = new PrivilegeAssignmentImpl(
						new Long(priv.getSID()), 
						new Long(grant.getObjectRSID()), 
						trusteeSIDs, 
						true);
				resultsVector.add(privAssignImpl);
			}
			// A privilege's revokes are added after all of its grants. A privilege with two grants
			// and one revoke therefore adds grant, grant, revoke in that order.
			Enumeration enumRevokes = priv.getRevokeList().elements();
			while(enumRevokes.hasMoreElements())
			{
				PrivilegeRevoke revoke = (PrivilegeRevoke) enumRevokes.nextElement();
				Integer[] trusteeSIDs = new Integer[revoke.getTrusteeSIDList().size()];
				int i = 0;
				Enumeration enumTrustees = revoke.getTrusteeSIDList().elements();
				while(enumTrustees.hasMoreElements())
				{
					trusteeSIDs[i] = new Integer(((IntProperty) enumTrustees.nextElement()).getInt()); 
					i++; 
				}
				PrivilegeAssignmentImpl privAssignImpl = new PrivilegeAssignmentImpl(
						new Long(priv.getSID()), 
						new Long(revoke.getObjectRSID()), 
						trusteeSIDs, 
						false);
				resultsVector.add(privAssignImpl);
			}
		}

		// An empty privilege list, or privileges with no grants or revokes, gives a zero-length
		// array.
		PrivilegeAssignment[] results = new PrivilegeAssignment[resultsVector.size()];
		for (int i=0; i < resultsVector.size(); i++)
			results[i] = (PrivilegeAssignment) resultsVector.elementAt(i);

		return results;
	}

	public String toString()
	{
		// Reports only the number of trustees, not their SIDs or whether this is a grant.
		String strReturn = "myPrivilegeSID = \t" + myPrivilegeSID +
							"\tmyTargetSID = \t" + myTargetSID +
							"\tNumTrustees = \t" + myTrusteeSIDs.length;
		
		return strReturn;
	}

} // end of PrivilegeAssignmentImpl
