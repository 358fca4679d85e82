/*
 * Trustee event that also carries two arrays of member ids, kept by reference exactly as passed to
 * the constructor. Both getters return a fresh copy, so callers can change the result without
 * touching the event, and both turn a null array into an empty one rather than returning null.
 */
package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CiString;

public class TrusteeGroupMembershipEvent extends TrusteeEvent
{
    static final long serialVersionUID = 3015773638913239224L;

	public TrusteeGroupMembershipEvent(CiString libraryName_, Long typeSID_,
								  int trusteeSID_, String replicationID_,
								  int changeType_,
								  int groupMember_[], int groupWKSMember_[])
	{
		super(libraryName_, typeSID_, trusteeSID_, replicationID_, changeType_);
		m_groupMembers    = groupMember_;
		m_groupWKSmembers = groupWKSMember_;
	}

	public int[] getGroupMembers()
	{
		int returnArray[] = null;
		// For example, a null array yields a new array of length 0, and an array {4, 7} yields a
		// separate new array {4, 7}.
		if(m_groupMembers == null)
			returnArray = new int[0];
		else
		{
	    	returnArray = new int[m_groupMembers.length];
	    	System.arraycopy(m_groupMembers, 0, returnArray,0, 
                    m_groupMembers.length);
		}		
		return(returnArray);
	}


    public int[] getGroupWKSMembers()
    {
        int returnArray[] = null;
        // Same null-to-empty and copy rule as getGroupMembers, applied to the second array.
        if(m_groupWKSmembers == null)
            returnArray = new int[0];
        else
        {
            returnArray = new int[m_groupWKSmembers.length];
            System.arraycopy(m_groupWKSmembers, 0, returnArray, 0,
                    m_groupWKSmembers.length);
        }
        return(returnArray);
    }	
    
    private int m_groupMembers[];
    private int m_groupWKSmembers[];
}
