/*
 * Gives library-backed items a shared persistence lifecycle. The refresh, update, verify, insert
 * and delete calls that take no arguments look up the client interface and library name themselves
 * and pass them to the two-argument forms. Those forms call the abstract *OnServer hook a subclass
 * supplies and then bring local state in line. Local state is the full property map plus
 * myDeltaProperties, the set of pending changes, which a server refresh, a successful update, an
 * insert that returns a SID and a delete each clear. The library binding read by getLibraryContext
 * and getCmsifc sits on myType, while detachFromLibrary swaps the item's own context.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.PersistableItem;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

//#####################################################
abstract class PersistableItemImpl
  extends ItemImpl
  implements PersistableItem
{
  //-----------------------------------------------
  PersistableItemImpl(
    TypeDescriptionImpl              argType
    ,MapProperty             argProperties
    )
  {
    super(argType, argProperties);
  }
  
  //-----------------------------------------------
  PersistableItemImpl(
    TypeDescriptionImpl              argType
    )
  {
    super(argType);
  }
  
  
  //-----------------------------------------------
  public void detachFromLibrary()
  {
    // Builds a new context from the current one, detaches that new one and then installs it, so
    // the detach is applied to the new object rather than to the context object held until now.
    LibraryContext libraryContext = getContext();

    LibraryContext newContext = new LibraryContext( libraryContext );
    newContext.detachFromLibrary();
    
    setContext( newContext );
  }

  //-----------------------------------------------
  public void attachToLibrary(
    Library aLibrary_
    )
  {
    // The cast requires the argument to be a LibraryImpl; any other Library implementation fails
    // here with a ClassCastException.
    LibraryImpl libraryImpl = (LibraryImpl)aLibrary_;  // :: TO DO ::: Use Interface
    LibraryContext libraryContext = libraryImpl.getContext();
    // The library's context goes onto the type description rather than through setContext, so
    // attachToLibrary and detachFromLibrary change different objects.
    setLibraryContext( libraryContext );
  }

  //-----------------------------------------------
  private void setLibraryContext( LibraryContext aLibraryContext_ )
  {
    // Assumes the type description is a TypeDescriptionImpl, since that is the type that exposes
    // setLibraryContext here.
    TypeDescriptionImpl typeDescriptionImpl = (TypeDescriptionImpl)getTypeDescription();
    typeDescriptionImpl.setLibraryContext( aLibraryContext_ );
  }
  
  //-----------------------------------------------
  protected LibraryContext getLibraryContext()
  {
    // Reads the binding from myType rather than from the item's own context, which is what
    // detachFromLibrary replaces.
    return myType.getLibraryContext();
  }

  //-----------------------------------------------
  public PersistableItem makeCacheMetadataCopy(
    Library               l      // Given base library context
    ) throws GeneralException
  {
    // Create a MetadataType based on the
    // TableSid of this Metadata object.
    MetadataType typeDescription = tableSIDToMetadataType( l, getTypeDescription().getTableSID() );
    // Create a new MetadataImpl object using the property list of
    // this object.
    MapProperty props = getProperties().getUnderlyingMap();
    // The new item takes the matched type and this item's underlying property map; if no metadata
    // type in the library has this table SID, the type passed here is null.
    MetadataImpl miReturn = new MetadataImpl( typeDescription, props );
    return miReturn;
  }
  

  //-----------------------------------------------
  private MetadataType tableSIDToMetadataType(
    Library    l         // The base library
    ,Long     tableSID // The TableSID to be converted
    )
  {
    MetadataType mtReturn = null;

    TypeDescriptionResults tdr = l.getAllMetadataTypes();
    
    // The loop stops at the first match because its condition also tests mtReturn; for types with
    // table SIDs 10, 20, 20 and a target of 20, the one at index 1 is returned, and null if none
    // match.
    for( int i=0; i < tdr.size() && mtReturn == null; i++ )
    {
      TypeDescription td = tdr.typeAt(i);
      // Long.equals compares by value, so two distinct Long objects holding the same SID match,
      // where == would not.
      if ( td.getTableSID().equals(tableSID) )
      {
        mtReturn = (MetadataType)td;
      }
    }
    
    return mtReturn;
  }
  
  //-----------------------------------------------
  public PersistableItem makeCacheCategoryCopy(
    Library               l      // Given base library context
    ) throws GeneralException
  {
    // Create a CategoryType based on the
    // TableSid of this Category object.
    CategoryType typeDescription = tableSIDToCategoryType( l, getTypeDescription().getTableSID() );
    // Create a new CategoryImpl object using the property list of
    // this object.
    MapProperty props = getProperties().getUnderlyingMap();
    CategoryImpl miReturn = new CategoryImpl( typeDescription, props );
    return miReturn;
  }
  

  //-----------------------------------------------
  private CategoryType tableSIDToCategoryType(
    Library    l         // The base library
    ,Long     tableSID  // The TableSID to be converted
    )
  {
    CategoryType ctReturn = null;

    TypeDescriptionResults tdr = l.getAllCategoryTypes();
    
    // Same first-match search as tableSIDToMetadataType, over the library's category types; null
    // when no table SID matches.
    for( int i=0; i < tdr.size() && ctReturn == null; i++ )
    {
      TypeDescription td = tdr.typeAt(i);
      if ( td.getTableSID().equals(tableSID) )
      {
        ctReturn = (CategoryType)td;
      }
    }
    
    return ctReturn;
  }
  
  //-----------------------------------------------
  public PersistableItem makeCacheTrusteeCopy(
    ) throws GeneralException
  {
    // Create a new TrusteeImpl object using the property list of
    // this object.
    LibraryContext context = getContext();
    MapProperty props = getProperties().getUnderlyingMap();
    // Unlike the metadata and category copies, no type lookup is done: the trustee copy is built
    // from this item's own context and its underlying property map.
    TrusteeImpl tiReturn = new TrusteeImpl( context, props );
    return tiReturn;
  }
  
  //-----------------------------------------------
  void refreshProperties( MapProperty argRecord )
    throws GeneralException
  {
    // Overwrites local properties with the record just read from the server, then drops pending
    // changes, which were made against the old values.
    myProperties.copy( argRecord );
    myDeltaProperties.clear();
  }


  //-----------------------------------------------
  public final void refresh()
    throws GeneralException
  {
    CMSClientInterface cmsifc = getCmsifc();
    CiString libName = getLibraryName();
    refresh( cmsifc, libName );
  }

  //-----------------------------------------------
  public final void refresh(
    CMSClientInterface          cmsifc_
    ,CiString                   libName_
    )
    throws GeneralException
  {
    // The server read comes first; if refreshFromServer throws, local properties and pending
    // changes are left untouched.
    MapProperty mp = refreshFromServer( cmsifc_, libName_ );
    refreshProperties( mp );
  }

  //-----------------------------------------------
  protected abstract MapProperty refreshFromServer(
    CMSClientInterface          cmsifc_
    ,CiString                   libName_
    )
    throws GeneralException;


  //-----------------------------------------------
  public final void update(
    )
    throws GeneralException
  {
    CMSClientInterface cmsifc = getCmsifc();
    CiString libName = getLibraryName();
    update( cmsifc, libName );
  }

  //-----------------------------------------------
  public void update(
    CMSClientInterface          cmsifc_
    ,CiString                   libName_
    )
    throws GeneralException
  {
    MapProperty deltaProperties = getDeltaProperties();
    // With no pending changes the server is not contacted at all.
    if ( deltaProperties.size() > 0 )
    {
      updateOnServer( cmsifc_, libName_, deltaProperties );
      // Pending changes are cleared only after updateOnServer returns normally; if it throws, they
      // are kept.
      updateProperties();
    }
  }

  //-----------------------------------------------
  void updateProperties(
    )
    throws GeneralException
  {
    // Runs only after a server update succeeded; clearing the delta marks the local values as
    // matching what was sent.
    myDeltaProperties.clear();
  }

  //-----------------------------------------------
  protected abstract void updateOnServer(
    CMSClientInterface          cmsifc_
    ,CiString                   libName_
    ,MapProperty                delta_
    )
    throws GeneralException;

  
  //-----------------------------------------------
  public final void verify(
    )
    throws GeneralException
  {
    CMSClientInterface cmsifc = getCmsifc();
    CiString libName = getLibraryName();
    verify( cmsifc, libName );
  }

  //-----------------------------------------------
  public final void verify(
    CMSClientInterface          cmsifc_
    ,CiString                   libName_
    )
    throws GeneralException
  {
    // Verification only delegates; no local property or delta state is changed.
    verifyOnServer( cmsifc_, libName_ );
  }

  //-----------------------------------------------
  protected abstract void verifyOnServer(
    CMSClientInterface          cmsifc_
    ,CiString                   libName_
    )
    throws GeneralException;

  
  //-----------------------------------------------
  public void insert(
    )
    throws GeneralException
  {
    CMSClientInterface cmsifc = getCmsifc();
    CiString libName = getLibraryName();
    insert( cmsifc, libName );
  }

  //-----------------------------------------------
  public void insert(
    CMSClientInterface  cmsifc_
    ,CiString           libName_
    )
    throws GeneralException
  {
    // Insert sends the full property map rather than just the delta.
    MapProperty result = getProperties().getUnderlyingMap();
    Integer sid = insertOnServer( cmsifc_, libName_, result );
    // A null SID from insertOnServer leaves the item's SID and pending changes as they were.
    if ( sid != null )
    {
      insertProperties( sid );
    }
  }

  //-----------------------------------------------
  protected abstract Integer insertOnServer(
    CMSClientInterface          cmsifc_
    ,CiString                   libName_
    ,MapProperty                props_
    )
    throws GeneralException;

  //-----------------------------------------------
  void insertProperties(
    Integer itemSID
    )
    throws GeneralException
  {
    // Records the SID returned by the server on the item, then clears pending changes, since the
    // insert already sent every property.
    setItemSID( itemSID );
    myDeltaProperties.clear();
  }

  //-----------------------------------------------
  public final void delete()
    throws GeneralException
  {
    CMSClientInterface cmsifc = getCmsifc();
    CiString libName = getLibraryName();

    // Invoke the delete method that takes cmsifc and libname
    if (cmsifc == null)
        throw new RuntimeException("cmsifc is null");
    // Unlike the other no-argument operations, delete checks both values up front and fails with a
    // RuntimeException instead of passing null on.
    if (libName == null)
        throw new RuntimeException("library name is null");

    delete(cmsifc, libName);
  }

  //-----------------------------------------------
  public final void delete(
    CMSClientInterface          cmsifc_
    ,CiString                   libName_
    )
    throws GeneralException
  {
    // Local properties are cleared only after deleteOnServer returns normally, so a failed delete
    // keeps the item's data.
    deleteOnServer( cmsifc_, libName_ );
    deleteProperties();
  }

  //-----------------------------------------------
  protected abstract void deleteOnServer(
    CMSClientInterface          cmsifc_
    ,CiString                   libName_
    )
    throws GeneralException;

  //-----------------------------------------------
  private void deleteProperties()
  {
    myDeltaProperties.clear();
    // The delta is cleared first, then clearProperties, which a subclass may override to clear
    // more.
    clearProperties();
  }

  //-----------------------------------------------
  protected void clearProperties()
  {
    getProperties().clear();
  }

  //-----------------------------------------------
  CMSClientInterface getCmsifc(
    ) throws GeneralException
  {
    // Looked up on each call rather than stored, so it follows whatever context myType holds at
    // that moment.
    return myType.getLibraryContext().getCmsifc();
  }
}
