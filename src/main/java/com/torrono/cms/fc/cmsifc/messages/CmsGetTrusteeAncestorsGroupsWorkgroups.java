/*
 * Defines the request for the SIDs of the groups and workgroups above a trustee: a trustee SID
 * goes in and a ListProperty comes back. Both constructors register ArgTrusteeSID in m_Argument
 * and an empty list under ResAncestorsGroupsWorkgroups in m_Result, so the getters find an entry
 * of the type they cast to either way. The library name and workspace SID go to the CmsMessage
 * constructor instead of m_Argument, so only the trustee SID has a getter here.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * CmsGetTrusteeAncestorsGroupsWorkgroups Return a list of SIDs of all the ancestor Groups and Workgroups a trustee is a member of.
 * Args: Resolved Library Name; Workspace SID; TrusteeSID of the trustee. */
public class CmsGetTrusteeAncestorsGroupsWorkgroups extends CmsMessage implements CmsGetTrusteeAncestorsGroupsWorkgroupsIF {

  /**
   * constructor
   */
  public CmsGetTrusteeAncestorsGroupsWorkgroups() {
    // The no-argument form passes no library or workspace and leaves the trustee SID as an empty
    // IntProperty.
    super( cidCmsGetTrusteeAncestorsGroupsWorkgroups, true, 0, intMessageVersion );

    setName( "CmsGetTrusteeAncestorsGroupsWorkgroups" );

    // Argument Properties
    m_Argument.insert( ArgTrusteeSID, new IntProperty() );

    // Result Properties
    m_Result.insert( ResAncestorsGroupsWorkgroups, new ListProperty() );
  }

  public CmsGetTrusteeAncestorsGroupsWorkgroups( CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgTrusteeSID_ ) {
    // The workspace SID is wrapped in an IntProperty here, whereas CmsGetTrusteeEffectivePrivilege
    // passes null in this position.
    super( cidCmsGetTrusteeAncestorsGroupsWorkgroups, ArgLibraryName_, new IntProperty( ArgWorkspaceSID_ ), true, 0,
        intMessageVersion );

    setName( "CmsGetTrusteeAncestorsGroupsWorkgroups" );

    // Argument Properties
    m_Argument.insert( ArgTrusteeSID, new IntProperty( ArgTrusteeSID_ ) );

    // Result Properties
    m_Result.insert( ResAncestorsGroupsWorkgroups, new ListProperty() );
  }

  @Override
  public int getArgTrusteeSID() {
    return ( (IntProperty) m_Argument.get( ArgTrusteeSID ) ).getData();
  }

  @Override
  public ListProperty getResAncestorsGroupsWorkgroups() {
    return (ListProperty) m_Result.get( ResAncestorsGroupsWorkgroups );
  }

  @Override
  public void setResAncestorsGroupsWorkgroups( ListProperty ResAncestorsGroupsWorkgroups_ ) {
    // Removing first replaces the empty list created by the constructor with the caller's list
    // under the same key.
    m_Result.remove( ResAncestorsGroupsWorkgroups );
    m_Result.insert( ResAncestorsGroupsWorkgroups, ResAncestorsGroupsWorkgroups_ );
  }

  /**
   * Keys come from the shared Property.CLong table: the argument at index 0 and the result at
   * 1000.
   */
  protected static final Long ArgTrusteeSID = Property.CLong[ 0 ];
  protected static final Long ResAncestorsGroupsWorkgroups = Property.CLong[ 1000 ];
  protected static final int intMessageVersion = 1;
}
