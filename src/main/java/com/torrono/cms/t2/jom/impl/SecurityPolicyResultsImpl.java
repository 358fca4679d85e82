/*
 * Holds a list of ACL security policy records from a query and turns a row into a
 * SecurityPolicyImpl on request. Each policy built this way is bound to the stored library context
 * and workspace SID.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.SecurityPolicy;
import com.torrono.cms.t2.jom.ifc.SecurityPolicyResults;

final class SecurityPolicyResultsImpl
    extends BaseResultsImpl
    implements SecurityPolicyResults   
{    
    /**
     * The record list and overflow flag go to the base class; the context and workspace SID are
     * kept for building policies.
     */
    SecurityPolicyResultsImpl(   LibraryContext argContext,
                                        ListProperty argRecordList,
                                        boolean argOverflow,
                                        Integer argWorkspaceSID)
    {
        super (argRecordList, argOverflow);
        myContext = argContext;
        myWorkspaceSID = argWorkspaceSID;
    }

    //  From ItemResults
    public Item itemAt(int argIndex)
    {
        return securityPolicyAt(argIndex);
    }

    //  From SecurityPolicyResults
    public SecurityPolicy securityPolicyAt(int argIndex) 
    {
        // Each call builds a new policy object from the row with a null native object, so it uses
        // PolicyUsage. Rows must be ACLSecurityPolicy, and an out-of-range index throws from
        // elementAt.
        Object row  = myRecordList.elementAt(argIndex);
        SecurityPolicy result = null;
        ACLSecurityPolicy policy = (ACLSecurityPolicy) row;
        result = new SecurityPolicyImpl(myContext, policy, myWorkspaceSID, null);
        
        return result;
    }

    //
    //  Instance fields
    //
    private LibraryContext    myContext;
    private Integer         myWorkspaceSID;

}
