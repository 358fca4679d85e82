/*
 * Presents one entry of a security policy's access or denial list. It holds the context and the
 * JOM entry and reads values from the entry on demand. The trustee is resolved from its SID
 * through the context's JOM library. The stored code is mapped back to a named Access constant,
 * including the substitute denial codes that SecurityPolicyImpl writes.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.SecurityPolicyTrustee;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.exceptions.workteam.WorkteamException;

public class SecurityPolicyTrusteeImpl implements SecurityPolicyTrustee
{

    public SecurityPolicyTrusteeImpl(Context context,
      com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustee jomSecurityPolicyTrustee)
    {
        myContext = context;
        mySecurityPolicyTrustee = jomSecurityPolicyTrustee;
    }
  
    /**
     * Looks the trustee up by SID in the JOM library of the context on every call, then wraps it
     * through TrusteeImpl.getItTrustee.
     */
    public Trustee getTrustee() throws WorkteamException
    {
        myContext.getJOMLibrary();
        Integer trusteeSID = mySecurityPolicyTrustee.getTrusteeSID();
        com.torrono.cms.t2.jom.ifc.Trustee jomTrustee = 
            myContext.getJOMLibrary().getTrustee(trusteeSID);
        return TrusteeImpl.getItTrustee(myContext,jomTrustee);
    }
    
    public SecurityPolicy.Access 
    getAccessLevel() throws WorkteamException
    {
        // The exact named codes are tested first, and the three substitute denial codes last. A
        // denial written for MODIFY through SecurityPolicyImpl therefore reads back as MODIFY.
        int accessLevel = mySecurityPolicyTrustee.getAccessLevel();
		    if (accessLevel == SecurityPolicy.Access.VIEW.getCode())
            return SecurityPolicy.Access.VIEW;
		    else if (accessLevel == SecurityPolicy.Access.MODIFY_CHILDREN.getCode())
            return SecurityPolicy.Access.MODIFY_CHILDREN;
		    else if (accessLevel == SecurityPolicy.Access.MODIFY.getCode())
            return SecurityPolicy.Access.MODIFY;
		    else if (accessLevel == SecurityPolicy.Access.DELETE.getCode())
            return SecurityPolicy.Access.DELETE;    
		    else if (accessLevel == SecurityPolicy.Access.FULL_CONTROL.getCode())
            return SecurityPolicy.Access.FULL_CONTROL;
		    else if (accessLevel == SecurityPolicy.Access.NO_ACCESS.getCode())
            return SecurityPolicy.Access.NO_ACCESS;
        else if (accessLevel == 0x22C00000)
            return SecurityPolicy.Access.MODIFY_CHILDREN;
        else if (accessLevel == 0x22000000)
            return SecurityPolicy.Access.MODIFY;
        else if (accessLevel == 0x10000000)
            return SecurityPolicy.Access.DELETE;
        else
            throw new WorkteamException("Undefined Security Access found");
    }
    
    private Context myContext;
    private com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustee 
        mySecurityPolicyTrustee;
}
