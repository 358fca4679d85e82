/*
 * Defines a paged query for the groups of a trustee: a trustee SID, column and order lists, and a
 * skip count and row limit go in, and an overflow flag and the list of groups come back. Both
 * constructors insert the same five argument keys and two result keys, so every getter finds an
 * entry of the type it casts to. The handler reads the arguments, then stores its answer through
 * setResOverflow and setResGroups. Null is passed in the workspace position, so only the library
 * name goes to the base class.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * CmsGetTrusteeGroups Return a list of properties of a trustee's groups. Args: Resolved Library Name; Trustee SID of trustee; Column
 * Descriptor, listing columns of DITTrustee. Order Descriptor, listing columns of DITTrustee. Rows to skip, rows to return. Return
 * Values: Overflow flag; Resulting list of groups
 */
public class CmsGetTrusteeGroups extends CmsMessage implements CmsGetTrusteeGroupsIF {

  /**
   * constructor
   */
  public CmsGetTrusteeGroups() {
    super( cidCmsGetTrusteeGroups, true, 0, intMessageVersion );

    setName( "CmsGetTrusteeGroups" );

    // Argument Properties
    m_Argument.insert( ArgTrusteeSID, new IntProperty() );
    // The column and order lists start empty here; the other constructor stores the caller's lists
    // instead.
    m_Argument.insert( ArgColumns, new ListProperty() );
    m_Argument.insert( ArgOrder, new ListProperty() );
    // The skip and return counts are separate IntProperty entries, so skip 20 and return 10 come
    // back as 20 and 10 from their two getters.
    m_Argument.insert( ArgRowsToSkip, new IntProperty() );
    m_Argument.insert( ArgRowsToReturn, new IntProperty() );

    // Result Properties
    m_Result.insert( ResOverflow, new BooleanProperty() );
    // The groups list starts empty and stays so until setResGroups replaces it.
    m_Result.insert( ResGroups, new ListProperty() );
  }

  public CmsGetTrusteeGroups( CiString ArgLibraryName_, int ArgTrusteeSID_, ListProperty ArgColumns_, ListProperty ArgOrder_,
      int ArgRowsToSkip_, int ArgRowsToReturn_ ) {
    // Null takes the workspace position, so no workspace SID travels with this query.
    super( cidCmsGetTrusteeGroups, ArgLibraryName_, null, true, 0, intMessageVersion );

    setName( "CmsGetTrusteeGroups" );

    // Argument Properties
    m_Argument.insert( ArgTrusteeSID, new IntProperty( ArgTrusteeSID_ ) );
    // The caller's ListProperty objects are inserted as given, whereas the int arguments are each
    // wrapped in a new IntProperty.
    m_Argument.insert( ArgColumns, ArgColumns_ );
    m_Argument.insert( ArgOrder, ArgOrder_ );
    m_Argument.insert( ArgRowsToSkip, new IntProperty( ArgRowsToSkip_ ) );
    m_Argument.insert( ArgRowsToReturn, new IntProperty( ArgRowsToReturn_ ) );

    // Result Properties
    m_Result.insert( ResOverflow, new BooleanProperty() );
    m_Result.insert( ResGroups, new ListProperty() );
  }

  @Override
  public int getArgTrusteeSID() {
    return ( (IntProperty) m_Argument.get( ArgTrusteeSID ) ).getData();
  }

  @Override
  public ListProperty getArgColumns() {
    return (ListProperty) m_Argument.get( ArgColumns );
  }

  @Override
  public ListProperty getArgOrder() {
    return (ListProperty) m_Argument.get( ArgOrder );
  }

  @Override
  public int getArgRowsToSkip() {
    return ( (IntProperty) m_Argument.get( ArgRowsToSkip ) ).getData();
  }

  @Override
  public int getArgRowsToReturn() {
    return ( (IntProperty) m_Argument.get( ArgRowsToReturn ) ).getData();
  }

  @Override
  public boolean getResOverflow() {
    // Unwraps the boolean held under ResOverflow, which the constructors set to a default
    // BooleanProperty.
    return ( (BooleanProperty) m_Result.get( ResOverflow ) ).getData();
  }

  @Override
  public void setResOverflow( boolean ResOverflow_ ) {
    // Uses put with a fresh BooleanProperty, unlike setResGroups, which removes the old entry and
    // inserts the caller's object.
    m_Result.put( ResOverflow, new BooleanProperty( ResOverflow_ ) );
  }

  @Override
  public ListProperty getResGroups() {
    return ( (ListProperty) m_Result.get( ResGroups ) );
  }

  @Override
  public void setResGroups( ListProperty ResGroups_ ) {
    // Removing first replaces the empty list created by the constructor with the caller's list.
    m_Result.remove( ResGroups );
    m_Result.insert( ResGroups, ResGroups_ );
  }

  protected static final Long ArgTrusteeSID = Property.CLong[ 1 ];
  protected static final Long ArgColumns = Property.CLong[ 2 ];
  /**
   * ArgOrder uses index 6 while the skip and return counts use 4 and 5, so the keys do not follow
   * declaration order; each getter reads by its own constant.
   */
  protected static final Long ArgOrder = Property.CLong[ 6 ];
  protected static final Long ArgRowsToSkip = Property.CLong[ 4 ];
  protected static final Long ArgRowsToReturn = Property.CLong[ 5 ];
  /**
   * Result keys start at 1000, apart from the argument keys.
   */
  protected static final Long ResOverflow = Property.CLong[ 1000 ];
  protected static final Long ResGroups = Property.CLong[ 1001 ];
  protected static final int intMessageVersion = 1;
}
