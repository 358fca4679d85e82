/*
 * Defines the request for a trustee's effective privileges within one workspace, returning them as
 * a ListProperty. The workspace SID is wrapped in an IntProperty and given to the CmsMessage
 * constructor together with the library name, so only the trustee SID lives in m_Argument and has
 * a getter here. Both constructors insert the same keys, so the getters find an IntProperty and a
 * ListProperty either way, and setResPrivileges swaps in the handler's list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * CmsGetTrusteeEffectiveWorkspacePrivileges Get the effective privileges of a given trustee given a workspace. Args: Resolved
 * Library Name; Workspace SID; TrusteeSID of the trustee. */
public class CmsGetTrusteeEffectiveWorkspacePrivileges extends CmsMessage implements CmsGetTrusteeEffectiveWorkspacePrivilegesIF {

  /**
   * constructor
   */
  public CmsGetTrusteeEffectiveWorkspacePrivileges() {
    // The no-argument form passes no library or workspace and leaves the trustee SID as an empty
    // IntProperty.
    super( cidCmsGetTrusteeEffectiveWorkspacePrivileges, true, 0, intMessageVersion );

    setName( "CmsGetTrusteeEffectiveWorkspacePrivileges" );

    // Argument Properties
    m_Argument.insert( ArgTrusteeSID, new IntProperty() );

    // Result Properties
    m_Result.insert( ResPrivileges, new ListProperty() );
  }

  public CmsGetTrusteeEffectiveWorkspacePrivileges( CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgTrusteeSID_ ) {
    // Unlike CmsGetTrusteeEffectivePrivilege, a real workspace property is passed here instead of
    // null.
    super( cidCmsGetTrusteeEffectiveWorkspacePrivileges, ArgLibraryName_, new IntProperty( ArgWorkspaceSID_ ), true, 0,
        intMessageVersion );

    setName( "CmsGetTrusteeEffectiveWorkspacePrivileges" );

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
    // Drops the constructor's empty list first so the caller's list takes its key.
    m_Result.remove( ResPrivileges );
    m_Result.insert( ResPrivileges, ResPrivileges_ );
  }

  /**
   * Keys index the shared Property.CLong table: the argument at 0 and the result at 1000.
   */
  protected static final Long ArgTrusteeSID = Property.CLong[ 0 ];
  protected static final Long ResPrivileges = Property.CLong[ 1000 ];
  protected static final int intMessageVersion = 1;
}
