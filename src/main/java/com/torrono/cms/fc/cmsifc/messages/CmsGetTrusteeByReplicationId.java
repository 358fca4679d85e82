/*
 * Defines a trustee lookup keyed by a replication ID string instead of a SID, returning a
 * DITTrustee limited to the requested columns. Unlike the SID-based lookups, it passes null for
 * the workspace to the CmsMessage constructor and stores the workspace SID as its own argument
 * under key 1001, read back by getArgWorkspaceSID. It also passes false where the other messages
 * pass true, and declares message version 2. Both constructors insert the same three argument
 * entries and one result entry, so every getter finds an entry of the type it casts to.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * CmsGetTrusteeByReplicationId Get a set of properties of a specific trustee given the replication id and column list. Args:
 * Resolved Library Name; Replication ID of the trustee; Column Descriptor listing columns of DITTrustee that the caller needs;
 * Workspace SID. */
public class CmsGetTrusteeByReplicationId extends CmsMessage implements CmsGetTrusteeByReplicationIdIF {

  /**
   * constructor
   */
  public CmsGetTrusteeByReplicationId() {
    // Passes false as the flag argument, where the other message types in this package pass true.
    super( cidCmsGetTrusteeByReplicationId, false, 0, intMessageVersion );

    setName( "CmsGetTrusteeByReplicationId" );

    // Argument Properties
    m_Argument.insert( ArgReplicationID, new CiStringProperty() );
    m_Argument.insert( ArgColumns, new ListProperty() );

    // Result Properties
    m_Result.insert( ResTrustee, new DITTrustee() );

    // Argument Properties
    m_Argument.insert( ArgWorkspaceSID, new IntProperty() );
  }

  /**
   * The workspace SID comes last here and goes into m_Argument, while null takes its place in the
   * call to the base class.
   */
  public CmsGetTrusteeByReplicationId( CiString ArgLibraryName_, CiString ArgReplicationID_, ListProperty ArgColumns_, int ArgWorkspaceSID_ ) {
    super( cidCmsGetTrusteeByReplicationId, ArgLibraryName_, null, false, 0, intMessageVersion );

    setName( "CmsGetTrusteeByReplicationId" );

    // Argument Properties
    m_Argument.insert( ArgReplicationID, new CiStringProperty( ArgReplicationID_ ) );
    m_Argument.insert( ArgColumns, ArgColumns_ );

    // Result Properties
    m_Result.insert( ResTrustee, new DITTrustee() );

    // Argument Properties
    m_Argument.insert( ArgWorkspaceSID, new IntProperty( ArgWorkspaceSID_ ) );
  }

  @Override
  public CiString getArgReplicationID() {
    // Unwraps the CiString held by the CiStringProperty the constructor stored.
    return ( (CiStringProperty) m_Argument.get( ArgReplicationID ) ).getData();
  }

  @Override
  public ListProperty getArgColumns() {
    return ( (ListProperty) m_Argument.get( ArgColumns ) );
  }

  @Override
  public DITTrustee getResTrustee() {
    return ( (DITTrustee) m_Result.get( ResTrustee ) );
  }

  @Override
  public void setResTrustee( DITTrustee ResTrustee_ ) {
    // Replaces the empty DITTrustee created in the constructor with the handler's result.
    m_Result.remove( ResTrustee );
    m_Result.insert( ResTrustee, ResTrustee_ );
  }

  @Override
  public int getArgWorkspaceSID() {
    return ( (IntProperty) m_Argument.get( ArgWorkspaceSID ) ).getData();
  }

  protected static final Long ArgReplicationID = Property.CLong[ 0 ];
  protected static final Long ArgColumns = Property.CLong[ 1 ];
  protected static final Long ResTrustee = Property.CLong[ 1000 ];
  /**
   * Index 1001 in m_Argument does not clash with ResTrustee's 1000, since m_Argument and m_Result
   * each hold their own keys.
   */
  protected static final Long ArgWorkspaceSID = Property.CLong[ 1001 ];
  /**
   * Version 2 where the other messages here use 1; both constructors pass it to CmsMessage.
   */
  protected static final int intMessageVersion = 2;
}
