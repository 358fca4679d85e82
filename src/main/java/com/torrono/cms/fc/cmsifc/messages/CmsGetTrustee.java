package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * CmsGetTrustee Get a set of properties of a specific trustee. Args: Resolved Library Name; TrusteeSID of the trustee to get the
 * properties; Column Descriptor listing columns of DITTrustee that the caller needs. */
public class CmsGetTrustee extends CmsMessage implements CmsGetTrusteeIF {

  /**
   * constructor
   */
  public CmsGetTrustee() {
    super( cidCmsGetTrustee, true, 0, intMessageVersion );

    setName( "CmsGetTrustee" );

    // Argument Properties
    m_Argument.insert( ArgTrusteeSID, new IntProperty() );
    m_Argument.insert( ArgColumns, new ListProperty() );

    // Result Properties
    m_Result.insert( ResTrustee, new DITTrustee() );
  }

  public CmsGetTrustee( CiString ArgLibraryName_, int ArgTrusteeSID_, ListProperty ArgColumns_ ) {
    // This message takes no workspace SID, so null is passed to CmsMessage in its place.
    super( cidCmsGetTrustee, ArgLibraryName_, null, true, 0, intMessageVersion );

    setName( "CmsGetTrustee" );

    // Argument Properties
    m_Argument.insert( ArgTrusteeSID, new IntProperty( ArgTrusteeSID_ ) );
    // The column list is inserted as the caller's object, without a wrapping property.
    m_Argument.insert( ArgColumns, ArgColumns_ );

    // Result Properties
    m_Result.insert( ResTrustee, new DITTrustee() );
  }

  @Override
  public int getArgTrusteeSID() {
    // Throws ClassCastException if the value under ArgTrusteeSID is not an IntProperty.
    return ( (IntProperty) m_Argument.get( ArgTrusteeSID ) ).getData();
  }

  @Override
  public ListProperty getArgColumns() {
    return (ListProperty) m_Argument.get( ArgColumns );
  }

  @Override
  public DITTrustee getResTrustee() {
    return (DITTrustee) m_Result.get( ResTrustee );
  }

  @Override
  public void setResTrustee( DITTrustee ResTrustee_ ) {
    m_Result.remove( ResTrustee );
    m_Result.insert( ResTrustee, ResTrustee_ );
  }

  /**
   * These argument keys are CLong[2] and CLong[3], not 0 and 1 as in the sibling messages. The
   * value is stored and read under whichever index is set here.
   */
  protected static final Long ArgTrusteeSID = Property.CLong[ 2 ];
  protected static final Long ArgColumns = Property.CLong[ 3 ];
  protected static final Long ResTrustee = Property.CLong[ 1000 ];
  protected static final int intMessageVersion = 1;
}
