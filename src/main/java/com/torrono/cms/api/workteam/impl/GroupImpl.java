package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.SearchOrder;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;

import java.util.Collection;

/**
 * GroupImpl
 */
public class GroupImpl extends TrusteeImpl implements Group {

    //
    // Constructors
    //
    /** The constructor is responsible for verifying that a valid 
     * class of trustee is being made available.
     * @param library the context of the user
     * @param parent the parent trustee object
     * @param baseTrustee a trustee of latent type obtained from the JOM
     * @exception WorkteamException raised from JOM to signal an error
     */
    public GroupImpl(Library library, TrusteeContainerImpl parent, 
            com.torrono.cms.t2.jom.ifc.Trustee baseTrustee) throws WorkteamException {
	//
	// Pass control up to parent
	//
	super(library, parent, baseTrustee);

	//
	// Verify that this is a group 
	//
	if (getTrusteeClass().getType() != com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.GROUPCLASS.getType()) {
	    // This check runs after super() so that the trustee class can be read. Any trustee that is
	    // not GROUPCLASS is rejected.
	    WorkteamException e = 
		new WorkteamException("Cannot create an Group from this Trustee object");
	    throw e;
	}
    }

    /**
     * Groups take no child trustees, so this always throws whatever trusteeClass is given.
     */
    public com.torrono.cms.api.workteam.Trustee createChildTrustee(
            com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass trusteeClass) throws WorkteamException {
	//
	// Throw an exception indicating that this operation is invalid
	//
	throw new WorkteamException("No children can be created below a Group object");
    }
    
    /**
     * implement Group
     */
    public void addMember(User user) throws WorkteamException {
        // A User that is not a UserImpl throws ClassCastException. Membership is changed by the
        // user's SID.
        getJOMTrustee().addGroupMembership(((UserImpl) user).getSID());
    }

    /**
     * implement Group
     */
    public void removeMember(User user) throws WorkteamException {
        myTrustee.removeGroupMembership(((UserImpl) user).getSID());
    }
    
    /**
     * implement Group
     */
    public Collection getAllMembers() throws WorkteamException {
        // Only enabled, non-deleted members are returned, which is the same filter isMember uses.
        SearchArgument sArg = new SearchArgument();
        sArg.setProfileCondition(
            " (BASE::IS_ENABLED = TRUE AND BASE::IS_DELETED = FALSE) ");

        return searchMembers(sArg);
    }

    /**
     * implement Group
     */
    public Collection searchMembers(SearchArgument sArg) throws WorkteamException {
        //
        // Create a new ifc.SearchArgument
        //
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
        jomSearchArg.setCondition(sArg.getProfileCondition());
        jomSearchArg.setItemsToReturn(sArg.getItemsToReturn());
        jomSearchArg.setItemsToSkip(sArg.getItemsToSkip());
        // An empty orderBy means the results are not ordered. Otherwise the name is resolved to a
        // property SID of the group's type.
        if (!sArg.getOrderBy().equals("")) {
            Long propSid = getJOMTrustee().getTypeDescription().getPropertyDescription(sArg.getOrderBy()).getSID();
            SearchOrder sOrder = new SearchOrder(propSid, true);
            jomSearchArg.setSearchOrder( new Object[] { sOrder });
        }

	//
	// Search for group members
	//
	return new TrusteeResultListImpl(new Context(getLibrary()), 
					 myTrustee.searchGroupMembership(jomSearchArg));
    }
    
    /**
     * implement Group
     * Use search logic to determine membership
     */
    public boolean isMember(User user) throws WorkteamException {

        // Scans every enabled, non-deleted member in order, so the cost grows with group size.
        Trustee currentTrustee;        
        UserImpl myUserImpl = (UserImpl) user;
        
        //
        // Get all members of the group for testing
        //
        TrusteeResults results = 
            myTrustee.searchGroupMembership(new com.torrono.cms.t2.jom.ifc.SearchArgument(
                " (BASE::IS_ENABLED = TRUE AND BASE::IS_DELETED = FALSE) "));
                
	//
	// Walk through looking for an object with the same trustee id
	// 
	int i;
        for ( i = 0; i < results.size(); i++) {
            currentTrustee = results.trusteeAt(i);
            // The SIDs are compared as int values, because == on the wrapper objects would compare
            // identity.
            if ( myUserImpl.getSID().intValue() == currentTrustee.getSID().intValue())
                break;
	}
        
	// i equals size only if the loop finished without a break, meaning no SID matched.
	if (i == results.size())
           //
           // Not a member of this group
           //
	   return false;
        else
           return true;            
    }
}
