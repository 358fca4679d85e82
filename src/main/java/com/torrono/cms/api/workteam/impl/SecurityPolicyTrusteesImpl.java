/*
 * Adapts the access and denial lists of a JOM SecurityPolicyTrustees to API objects. Each getter
 * wraps every JOM entry in a new SecurityPolicyTrusteeImpl that shares this object's context. The
 * wrapping is redone on every call, so successive calls give distinct collections.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.SecurityPolicyTrustees;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class SecurityPolicyTrusteesImpl implements SecurityPolicyTrustees
{
    public SecurityPolicyTrusteesImpl(Context context,
      com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustees jomSecurityPolicyTrustees)
    {
        myContext = context;
        mySecurityPolicyTrustees = jomSecurityPolicyTrustees;
    }
  
    public Collection getAccessList()
    {
        Collection acl = mySecurityPolicyTrustees.getAccessList();
        return convertToOurCollection(acl);
    }
    
    public Collection getDenialList()
    {
        Collection acl = mySecurityPolicyTrustees.getDenialList();
        return convertToOurCollection(acl);
    }
    
    /**
     * Builds a new Vector presized to the input, keeping the input's iteration order. An empty
     * input gives an empty Vector, and an element that is not a JOM SecurityPolicyTrustee throws
     * ClassCastException.
     */
    private 
    Collection convertToOurCollection(Collection acl)
    {
        Collection newColl = new Vector(acl.size());
        Iterator myIter = acl.iterator();
        com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustee jomPT = null;
        while(myIter.hasNext())
        {
            jomPT = (com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustee)
                        myIter.next();
            newColl.add(new SecurityPolicyTrusteeImpl(myContext,jomPT));
        }
        return newColl;
    }
    
    /**
     * Delegates to the JOM object, so the text shows the underlying lists rather than the
     * wrappers.
     */
    public String toString()
    {
        return mySecurityPolicyTrustees.toString();
    }
    
    private Context myContext;
    private com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustees 
        mySecurityPolicyTrustees;
}
