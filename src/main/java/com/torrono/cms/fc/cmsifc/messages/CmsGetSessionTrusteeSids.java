/*
 * Carries a request with no arguments that returns two integer SIDs, a session SID and a
 * context-switch SID. The constructor seeds both result keys with default IntProperty entries, and
 * each setter replaces its entry through put with a new IntProperty, so each getter has an
 * IntProperty to unwrap.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetSessionTrusteeSids extends CmsMessage implements
    CmsGetSessionTrusteeSidsIF
{
	protected static final int intMessageVersion = 1;
	/**
	 * Result keys 1000 and 1001 are the only entries this message defines; it adds nothing to
	 * m_Argument.
	 */
	protected static final Long ResSessionSID = Property.CLong[1000];
    protected static final Long ResContextSwitchSID = Property.CLong[1001];
    
    public CmsGetSessionTrusteeSids()
    {
    	// Passes false as the second super argument and takes no library name or workspace SID,
    	// like CmsGetServerTime.
    	super(cidCmsGetSessionTrusteeSids,false, 0, intMessageVersion);
    	
    	setName("CmsGetSessionTrusteeSids");
    	
    	m_Result.insert(ResSessionSID,new IntProperty());
        m_Result.insert(ResContextSwitchSID,new IntProperty());
    }

 

    /**
     * The override of getResSessionSID method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetSessionTrusteeSidsIF#getResSessionSID()
     */
    public int getResSessionSID()
    {
        // Unwraps the stored IntProperty to an int; before setResSessionSID is called this is the
        // default held by an IntProperty built with no value.
        return ((IntProperty)m_Result.get(ResSessionSID)).getData();
    }

    /**
     * The override of setResSessionSID method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetSessionTrusteeSidsIF#setResSessionSID(int)
     */
    public void setResSessionSID(int ResSessionSID_)
    {
        // Replaces the entry through put with a fresh IntProperty instead of updating the stored
        // one.
        m_Result.put(ResSessionSID,new IntProperty(ResSessionSID_));
    }

    /**
     * The override of getResContextSwitchSID method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetSessionTrusteeSidsIF#getResContextSwitchSID()
     */
    public int getResContextSwitchSID()
    {
        return ((IntProperty)m_Result.get(ResContextSwitchSID)).getData();
    }

    /**
     * The override of setResContextSwitchSID method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetSessionTrusteeSidsIF#setResContextSwitchSID(int)
     */
    public void setResContextSwitchSID(int ResContextSwitchSID_)
    {
        // Same pattern as setResSessionSID, under the other result key.
        m_Result.put(ResContextSwitchSID,new IntProperty(ResContextSwitchSID_));
    }
}
