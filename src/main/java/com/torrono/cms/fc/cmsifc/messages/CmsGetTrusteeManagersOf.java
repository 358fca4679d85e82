/*
 * Defines the request for the managers of a trustee: the managed trustee's SID goes in and a
 * ListProperty of manager trustee SIDs comes back. Both constructors register ArgManagedTrusteeSID
 * and an empty result list, so the getters' casts hold either way, and setResManagerTrusteeSIDs
 * swaps the handler's list in. Null is passed for the workspace, so only the library name goes to
 * CmsMessage.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * CmsGetTrusteeManagersOf 
 */
public class CmsGetTrusteeManagersOf extends CmsMessage implements CmsGetTrusteeManagersOfIF
{  
    /**
     * constructor
     */   
	public CmsGetTrusteeManagersOf()
    {
         // The no-argument form leaves the managed SID as an empty IntProperty and passes no
         // library name.
         super(cidCmsGetTrusteeManagersOf, true, 0, intMessageVersion);

         setName("CmsGetTrusteeManagersOf");

         // Argument Properties
         m_Argument.insert(ArgManagedTrusteeSID, new IntProperty());

         // Result Properties
         m_Result.insert(ResManagerTrusteeSIDs, new ListProperty());
    }

	public CmsGetTrusteeManagersOf(CiString ArgLibraryName_, int ArgManagedTrusteeSID_)
    {
         // Null in the workspace position means no workspace SID is kept for this lookup.
         super(cidCmsGetTrusteeManagersOf, ArgLibraryName_, null, true, 0, intMessageVersion);

         setName("CmsGetTrusteeManagersOf");

         // Argument Properties
         m_Argument.insert(ArgManagedTrusteeSID, new IntProperty( ArgManagedTrusteeSID_ ));

         // Result Properties
         m_Result.insert(ResManagerTrusteeSIDs, new ListProperty());
    }

    @Override
    public int getArgManagedTrusteeSID()
    {
        return ((IntProperty)m_Argument.get(ArgManagedTrusteeSID)).getData();
    }

    @Override
    public ListProperty getResManagerTrusteeSIDs()
    {
        return (ListProperty)m_Result.get(ResManagerTrusteeSIDs);
    }

    @Override
    public void setResManagerTrusteeSIDs(ListProperty ResManagerTrusteeSIDs_)
    {
        // Removes the constructor's empty list so the insert puts the caller's list under the same
        // key.
        m_Result.remove(ResManagerTrusteeSIDs); 
        m_Result.insert(ResManagerTrusteeSIDs, ResManagerTrusteeSIDs_ );
    }

    /**
     * Keys index the shared Property.CLong table: the argument at 0 and the result at 1000.
     */
    protected static final Long ArgManagedTrusteeSID = Property.CLong[0];
    protected static final Long ResManagerTrusteeSIDs = Property.CLong[1000];
    protected static final int intMessageVersion = 1;
  }
