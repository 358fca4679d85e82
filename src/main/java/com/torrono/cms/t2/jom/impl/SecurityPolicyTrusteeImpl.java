/*
 * Copies one ACL assignment's trustee SID and access level at construction and renders them as one
 * tab-separated line for trustee listings.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.cmsdictionary.ACLAssignment;
import com.torrono.cms.t2.jom.ifc.SecurityPolicyTrustee;

class  SecurityPolicyTrusteeImpl
    implements SecurityPolicyTrustee
{

    public SecurityPolicyTrusteeImpl(ACLAssignment aa_)
    {
        m_trusteeSID = aa_.getTrusteeRSIDProperty().getInteger();
        m_nACLLevel = aa_.getAccessLevel();    
    }
    
    public Integer getTrusteeSID()
    {
        return m_trusteeSID;
    }
    
    public int getAccessLevel()
    {
        return m_nACLLevel;
    }
    
    public void addString(StringBuffer sb_) throws GeneralException
    {
        // For example, SID 5 with level 2 appends two tabs, "5,", a tab, "2" and a newline.
        sb_.append("\t\t"  + m_trusteeSID + ",\t" +  m_nACLLevel + "\n");
    }

    private Integer m_trusteeSID;
    private int m_nACLLevel;
}
