/*
 * Defines the request for a trustee's effective privileges: only a trustee SID goes in, and the
 * privileges come back as a ListProperty. Both constructors insert the same argument and result
 * keys, so the getters' casts meet an IntProperty and a ListProperty either way. This form passes
 * null for the workspace, while CmsGetTrusteeEffectiveWorkspacePrivileges has the same keys and
 * accessors but passes a workspace SID to CmsMessage.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * CmsGetTrusteeEffectivePrivilege Get a list of effective privileges for a trustee. Args: Resolved Library Name; TrusteeSID of the
 * trustee. */
public class CmsGetTrusteeEffectivePrivilege extends CmsMessage implements CmsGetTrusteeEffectivePrivilegeIF {

  /**
   * constructor
   */
  public CmsGetTrusteeEffectivePrivilege() {
    super( cidCmsGetTrusteeEffectivePrivilege, true, 0, intMessageVersion );

    setName( "CmsGetTrusteeEffectivePrivilege" );

    // Argument Properties
    m_Argument.insert( ArgTrusteeSID, new IntProperty() );

    // Result Properties
    m_Result.insert( ResPrivileges, new ListProperty() );
  }

  public CmsGetTrusteeEffectivePrivilege( CiString ArgLibraryName_, int ArgTrusteeSID_ ) {
    // Null goes to CmsMessage in the workspace position, and no workspace SID is stored in
    // m_Argument.
    super( cidCmsGetTrusteeEffectivePrivilege, ArgLibraryName_, null, true, 0, intMessageVersion );

    setName( "CmsGetTrusteeEffectivePrivilege" );

    // Argument Properties
    m_Argument.insert( ArgTrusteeSID, new IntProperty( ArgTrusteeSID_ ) );

    // Result Properties
    m_Result.insert( ResPrivileges, new ListProperty() );
  }

  @Override
  public int getArgTrusteeSID() {
    return ( (IntProperty) m_Argument.get( ArgTrusteeSID ) ).getData();
  }

  @Override
  public ListProperty getResPrivileges() {
    return (ListProperty) m_Result.get( ResPrivileges );
  }

  @Override
  public void setResPrivileges( ListProperty ResPrivileges_ ) {
    // Removes the empty list placed by the constructor so the insert stores the caller's list
    // under ResPrivileges.
    m_Result.remove( ResPrivileges );
    m_Result.insert( ResPrivileges, ResPrivileges_ );
  }

  /**
   * The argument key is index 0 and the result key 1000 of the shared Property.CLong table.
   */
  protected static final Long ArgTrusteeSID = Property.CLong[ 0 ];
  protected static final Long ResPrivileges = Property.CLong[ 1000 ];
  protected static final int intMessageVersion = 1;
}
