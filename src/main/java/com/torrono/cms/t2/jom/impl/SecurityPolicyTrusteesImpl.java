/*
 * Collects the trustee entries of a policy into two vectors, one filled from an access map and one
 * from a denial map, each entry being a SecurityPolicyTrusteeImpl. The getters return the live
 * vectors, not copies. toString prints the access section and then the denial section, each closed
 * by a dashed line.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.cmsdictionary.ACLAccess;
import com.torrono.cms.fc.cmsdictionary.ACLDenial;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustees;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

class  SecurityPolicyTrusteesImpl
    implements SecurityPolicyTrustees
{

    public SecurityPolicyTrusteesImpl()
    {
        
    }
    
    public Collection getAccessList()
    {
        return m_vAccessList;
    }

    public Collection getDenialList()
    {
        return m_vDenialList;
    }

    /**
     * Every value in the map must be an ACLAccess or the cast throws. Each value becomes a new
     * entry appended to the access list, and repeated calls append again without de-duplication.
     */
    public void addAccesses(MapProperty mp_)
    {
        for ( Enumeration enumeration = mp_.elements(); enumeration.hasMoreElements(); )
        {
            ACLAccess aa = ( ACLAccess ) enumeration.nextElement();
            SecurityPolicyTrusteeImpl spt = new SecurityPolicyTrusteeImpl( aa );
            addAccessTrustee(spt);
        }
    }
    /**
     * Same as addAccesses, but the values must be ACLDenial and go to the denial list.
     */
    public void addDenials(MapProperty mp_)
    {
        for ( Enumeration enumeration = mp_.elements(); enumeration.hasMoreElements(); )
        {
            ACLDenial ad = ( ACLDenial ) enumeration.nextElement();
            SecurityPolicyTrusteeImpl spt = new SecurityPolicyTrusteeImpl( ad );
            addDenialTrustee(spt);
        }
    }
    
    private void addAccessTrustee(SecurityPolicyTrusteeImpl spt_)
    {
        m_vAccessList.add(spt_);    
    }

    private void addDenialTrustee(SecurityPolicyTrusteeImpl spt_)
    {
        m_vDenialList.add(spt_);    
    }

    
    /**
     * If formatting throws GeneralException, the result is the fallback message followed by the
     * exception's stack trace text, and the partial listing is dropped.
     */
    public String toString()
    {
        String strReturn = new String("Problem in SecurityPolicyTrustees.toString()\n");
        try
        {
            StringBuffer sb = new StringBuffer("SecurityPolicyTrustees: \n");
            sb.append("\tAccesses : \n");
            addAccessListStrings(sb);
            sb.append("\t----------------\n");
            sb.append("\tDenials : \n");
            addDenialListStrings(sb);
            sb.append("\t----------------\n");
            strReturn = sb.toString();
        }
        catch(GeneralException e)
        {
            strReturn += e.getStackTraceAsString();    
        }
        return strReturn;
    }
    
    /**
     * Appends one line per access entry, in the order they were added.
     */
    private void addAccessListStrings(StringBuffer sb_) throws GeneralException
    {
        for ( Enumeration enumeration = m_vAccessList.elements(); enumeration.hasMoreElements(); )
        {
            SecurityPolicyTrusteeImpl spt = ( SecurityPolicyTrusteeImpl ) enumeration.nextElement();
            spt.addString(sb_);
        }
    }

    private void addDenialListStrings(StringBuffer sb_) throws GeneralException
    {
        for ( Enumeration enumeration = m_vDenialList.elements(); enumeration.hasMoreElements(); )
        {
            SecurityPolicyTrusteeImpl spt = ( SecurityPolicyTrusteeImpl ) enumeration.nextElement();
            spt.addString(sb_);
        }
    }

    /**
     * Both lists start empty, so the getters never return null.
     */
    private Vector m_vAccessList = new Vector();
    private Vector m_vDenialList = new Vector();
}
