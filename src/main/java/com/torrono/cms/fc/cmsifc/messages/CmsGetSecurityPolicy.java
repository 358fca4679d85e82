/*
 * Carries one request for a single security policy, named by its SID, together with a list of
 * columns, and holds the answer as an ACLSecurityPolicy result. Both constructors seed m_Argument
 * with the policy SID and column list and m_Result with a freshly constructed ACLSecurityPolicy,
 * which setResPolicy later replaces.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetSecurityPolicy extends CmsMessage implements
        CmsGetSecurityPolicyIF
{
    protected static final int intMessageVersion = 1;

    /**
     * Argument keys use indices 2 and 3 of Property.CLong; the result key uses 1000.
     */
    protected static final Long ArgPolicySID = Property.CLong[2];

    protected static final Long ArgColumns = Property.CLong[3];

    protected static final Long ResPolicy = Property.CLong[1000];

    /**
     * Builds a message without a library name or workspace SID, with default entries under each
     * key so the getters have something to cast.
     */
    public CmsGetSecurityPolicy()
    {
        super(cidCmsGetSecurityPolicy, true, 0,
                intMessageVersion);
        setName("CmsGetSecurityPolicy");
        m_Argument.insert(ArgPolicySID, new IntProperty());
        m_Argument.insert(ArgColumns, new ListProperty());
        // The result map holds an ACLSecurityPolicy directly under ResPolicy, and getResPolicy
        // casts the entry back to that type.
        m_Result.insert(ResPolicy, new ACLSecurityPolicy());
    }

    public CmsGetSecurityPolicy(CiString ArgLibraryName_,
            int ArgWorkspaceSID_, int ArgPolicySID_, ListProperty ArgColumns_)
    {
        super(cidCmsGetSecurityPolicy, ArgLibraryName_,
                new IntProperty(ArgWorkspaceSID_), true, 0,
                intMessageVersion);
        setName("CmsGetSecurityPolicy");
        m_Argument.insert(ArgPolicySID, new IntProperty(ArgPolicySID_));
        // The column list goes to insert as passed, while the policy SID is wrapped in a new
        // IntProperty.
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Result.insert(ResPolicy, new ACLSecurityPolicy());
    }

    /**
     * The override of getArgPolicySID method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetSecurityPolicyIF#getArgPolicySID()
     */
    public int getArgPolicySID()
    {
        return ((IntProperty) m_Argument.get(ArgPolicySID)).getData();
    }

    /**
     * The override of getArgColumns method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetSecurityPolicyIF#getArgColumns()
     */
    public ListProperty getArgColumns()
    {
        return (ListProperty) m_Argument.get(ArgColumns);
    }

    /**
     * The override of getResPolicy method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetSecurityPolicyIF#getResPolicy()
     */
    public ACLSecurityPolicy getResPolicy()
    {
        return (ACLSecurityPolicy) m_Result.get(ResPolicy);
    }

    /**
     * The override of setResPolicy method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetSecurityPolicyIF#setResPolicy(com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy)
     */
    public void setResPolicy(ACLSecurityPolicy ResPolicy_)
    {
        // The current policy is removed before the new one is inserted under the same key;
        // getResPolicy then returns the policy stored here.
        m_Result.remove(ResPolicy);
        m_Result.insert(ResPolicy, ResPolicy_);
    }
}
