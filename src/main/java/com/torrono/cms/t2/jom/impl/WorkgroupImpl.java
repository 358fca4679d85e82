/*
 * Represents a workgroup trustee that belongs to one workspace and keeps that workspace's SID
 * alongside the trustee properties held by TrusteeImpl. The verify, insert, refresh and delete
 * hooks, and the membership and search methods, each forward to CMSClientInterface using the
 * context's client, the library name and this workgroup's SID. Loading goes through
 * fetchProperties, which queries the workspace's workgroups by SID and insists on exactly one
 * match; both fetchWorkgroup and refreshFromServer use it. Adding or removing a single member
 * writes a transaction log line after the server call returns, while the plain group-membership
 * methods are refused.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.recordnotfound.NoSuchWorkgroupException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetGroupMembersIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkgroupWorkspaceIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkspaceWorkgroupsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertWorkgroupIF;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchControl;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;
import com.torrono.cms.t2.jom.ifc.Workgroup;

class WorkgroupImpl
extends TrusteeImpl
implements Workgroup {
  // constructors -----------------------------------------------------------
  WorkgroupImpl(
    LibraryContext argContext,
    Integer argWorkspaceSID,
    DITTrustee     argRecord
    ) {
    super( argContext, argRecord );
    // The caller supplies the workspace SID, and it is not checked against the record's own
    // workspace field.
    myWorkspaceSID = argWorkspaceSID;
  }

  WorkgroupImpl( WorkgroupImpl source ) {
    super( source );
    // The copy takes the workspace SID from the copied property map rather than from the source's
    // field, so it relies on those properties carrying the workspace RSID key.
    Property workspaceRSIDProperty;
    workspaceRSIDProperty =
      myProperties.get( SchemaDefines202.DIT_TRUSTEE$WORKSPACE_RSID_KEY );
    myWorkspaceSID = workspaceRSIDProperty.getInteger();
  }
  
  WorkgroupImpl(
    LibraryContext       argContext,
    DITTrustee    argRecord
    ) {
    super( argContext, argRecord );
    // Here the workspace SID is taken from the record itself.
    myWorkspaceSID = new Integer(argRecord.getWorkspaceRSID());
  }

  WorkgroupImpl(
    LibraryContext argContext,
    MapProperty argMap
    ) {
    super( argContext, argMap );
    IntProperty workspaceProperty;
    // The cast assumes the map stores the workspace RSID as an IntProperty; any other property
    // type under that key raises ClassCastException.
    workspaceProperty =
      ( IntProperty )argMap.find( SchemaDefines202.DIT_TRUSTEE$WORKSPACE_RSID_KEY );
    myWorkspaceSID = workspaceProperty.getInteger();
  }

  public
  CacheablePersistableItem
  makeCopy() {
    WorkgroupImpl wiReturn;
    // The copy constructor supplies the workspace SID, so the copy gets it from the properties and
    // not from this object's field.
    wiReturn = new WorkgroupImpl( this );
    return wiReturn;
  }

  // TrusteeImpl
  static
  Workgroup
  fetchWorkgroup( CMSClientInterface  cmsifc_,
                  CiString           libName_,
                  LibraryContext     argContext,
                  Integer            argWorkspaceSID,
                  Integer            argWorkgroupSID
                  )
  throws GeneralException {
    DITTrustee map;
    // fetchProperties throws NoSuchWorkgroupException when the SID is not a workgroup of the given
    // workspace, so no object is built for a missing workgroup.
    map = fetchProperties( cmsifc_, libName_, argWorkspaceSID, argWorkgroupSID );
    Workgroup result;
    result = new WorkgroupImpl( argContext, argWorkspaceSID, map );

    return result;
  }
  
  // PersistableItemImpl 
  protected
  void
  verifyOnServer( CMSClientInterface  cmsifc_,
                  CiString           libName_
                  )
  throws GeneralException {
    MapProperty result;
    result = getProperties().getUnderlyingMap();
    // The cast requires the underlying map to be a DITTrustee.
    cmsifc_.verifyWorkgroup( libName_,
                          (DITTrustee) result,
                          myWorkspaceSID );
  }

  // PersistableItemImpl 
  protected
  Integer
  insertOnServer( CMSClientInterface  cmsifc_,
                  CiString           libName_,
                  MapProperty        mp_
                  )
  throws GeneralException {
    CmsInsertWorkgroupIF message;
    message = cmsifc_.insertWorkgroup( libName_,
                                       (DITTrustee) mp_,
                                       myWorkspaceSID );
    Integer sid;
    // Returns the SID the server assigned in its insert response.
    sid = new Integer( message.getResWorkgroupSID() );
    return sid;
  }

  // PersistableItemImpl 
  protected
  MapProperty
  refreshFromServer( CMSClientInterface  cmsifc_,
                     CiString           libName_
                     )
  throws GeneralException {
    DITTrustee trustee;
    // Re-reads the record scoped to the stored workspace SID, so refresh fails with
    // NoSuchWorkgroupException if the workgroup is no longer listed in that workspace.
    trustee = fetchProperties(  cmsifc_,
                                libName_,
                                myWorkspaceSID,
                                getSID() );
    return trustee;
  }
  
  protected
  void
  deleteOnServer( CMSClientInterface  cmsifc_,
                  CiString           libName_
                  )
  throws GeneralException {
    // Deletion is keyed on the workgroup SID alone; the workspace SID is not sent.
    cmsifc_.deleteWorkgroup( libName_, getSID() );
  }

  // TrusteeImpl
  public
  void
  addWorkgroupMembership( Integer trusteeSID )
  throws GeneralException {
    CMSClientInterface cmsifc;
    CiString          libName;
    cmsifc  = getCmsifc();
    libName = getLibraryName();
    // Delegates so that the server call and its log line run through one path with the context's
    // client and library.
    addWorkgroupMembershipOnServer( cmsifc, libName, trusteeSID );
  }

  // TrusteeImpl
  protected
  void
  addWorkgroupMembershipOnServer( CMSClientInterface  cmsifc_,
                                  CiString           libName_,
                                  Integer            trusteeSID
                                  )
  throws GeneralException {
    // The log line is written only after addToWorkgroup returns; if the server call throws,
    // nothing is logged.
    cmsifc_.addToWorkgroup( libName_, getSID(), trusteeSID );
    logWorkgroupMembershipChange(
      cmsifc_,
      libName_,
      "addWorkgroupMembershipOnServer",
      trusteeSID
      );
  }

  // TrusteeImpl
  public
  void
  removeWorkgroupMembership( Integer trusteeSID )
  throws GeneralException {
    CMSClientInterface cmsifc;
    CiString          libName;
    cmsifc  = getCmsifc();
    libName = getLibraryName();
    removeWorkgroupMembershipOnServer( cmsifc, libName, trusteeSID );
  }

  // TrusteeImpl
  protected
  void
  removeWorkgroupMembershipOnServer(  CMSClientInterface  cmsifc_,
                                      CiString           libName_,
                                      Integer trusteeSID
                                      )
  throws GeneralException {
    cmsifc_.removeFromWorkgroup( libName_, getSID(), trusteeSID );
  logWorkgroupMembershipChange(
    cmsifc_,
    libName_,
    "removeWorkgroupMembershipOnServer",
    trusteeSID
    );
  }
  
  /**
   * Writes one space-separated line to the transaction log; for example, adding trustee 7 to
   * workgroup 42 named SALES in library LIB, done by logged-on trustee 3 with rdn admin, domain D
   * and uid u1, gives "com.torrono.cms.t2.jom.impl.addWorkgroupMembershipOnServer LIB 42 SALES 7 3
   * admin/D/u1".
   */
  private
  void
  logWorkgroupMembershipChange( CMSClientInterface  cmsifc_,
                                CiString           libName_,
                                String            operation,
                                Integer            trusteeSID
                                )
  throws GeneralException {
    LibraryContext libraryContext;
    libraryContext = getLibraryContext();
    DITTrustee loggedOnTrustee;
    // Requires a logged-on trustee in the context, since its SID, RDN, domain and UID are all read
    // below.
    loggedOnTrustee = libraryContext.getLoggedOnTrustee();
    // When the RDN value is null the name field stays empty, leaving two adjacent spaces in the
    // line so later fields keep their positions.
    String wgRDN = "";
    if ( !isPropertyValueNull(  SchemaDefines202.DIT_TRUSTEE$RDN_KEY ) ) {
      wgRDN = ( String )getPropertyValue(  SchemaDefines202.DIT_TRUSTEE$RDN_KEY );
    }
    
    CmsLog.trans.println(
      new StringBuffer()
        .append( "com.torrono.cms.t2.jom.impl." )
        .append( operation ).append( " " )
        .append( libName_  ).append( " " )
        .append( getSID()  ).append( " " )
        .append( wgRDN     ).append( " " )
        .append( trusteeSID ).append( " " )
        .append( loggedOnTrustee.getSID()    ).append( " " )
        .append( loggedOnTrustee.getRdn()    ).append( "/" )
        .append( loggedOnTrustee.getDomain() ).append( "/" )
        .append( loggedOnTrustee.getUID() )
        .toString()
        );
  }
  
  // TrusteeImpl
  public
  void
  addGroupMembership( Integer trusteeSID )
  throws GeneralException {
    // Workgroup membership has its own server calls, so the generic group path is refused outright
    // with an unchecked exception.
    throw new UnsupportedOperationException(
      "Cannot use addGroupMembership to manage workgroups, use addWorkgroupMembership"
      );
  }

  // TrusteeImpl
  public
  void
  removeGroupMembership( Integer trusteeSID )
  throws GeneralException {
    throw new UnsupportedOperationException(
      "Cannot use removeGroupMembership to manage workgroups, use removeWorkgroupMembership"
      );
  }

  // Workgroup
  public
  Integer
  getWorkspaceSID()
  throws GeneralException {
    CMSClientInterface cmsifc;
    CiString          libName;
    cmsifc  = getCmsifc();
    libName = getLibraryName();
    Integer lReturn;
    // Asks the server on every call instead of returning myWorkspaceSID, so the answer is the
    // server's current workspace for this workgroup.
    lReturn = getWorkspaceSIDOnServer( cmsifc, libName );
    return lReturn;
  }

  // WorkgroupImpl
  protected
  Integer
  getWorkspaceSIDOnServer( CMSClientInterface  cmsifc_,
                           CiString           libName_
                           )
  throws GeneralException {
    CmsGetWorkgroupWorkspaceIF msg;
    msg = cmsifc_.getWorkgroupWorkspace( libName_, getSID() );
    Integer lReturn;
    lReturn = new Integer( msg.getResWorkspaceSID() );
    return lReturn;
  }
  
  // Workgroup
  public
  TrusteeResults
  searchWorkgroupMembership( SearchControl argSearch )
  throws GeneralException {
    CMSClientInterface cmsifc;
    CiString           libName;
    cmsifc  = getCmsifc();
    libName = getLibraryName();
    TrusteeResults trReturn;
    trReturn = searchWorkgroupMembershipOnServer( cmsifc,
                                                  libName,
                                                  argSearch );
    return trReturn;
  }
  
  // WorkgroupImpl
  public
  TrusteeResults
  searchWorkgroupMembershipOnServer( CMSClientInterface  cmsifc_,
                                     CiString           libName_,
                                     SearchControl      argSearch
                                     )
  throws GeneralException {
    // argSearch must be non-null; it is checked before any of its fields are read.
    throwIfNull( argSearch );
    CmsGetGroupMembersIF message;
    // Differs from the SearchArgument overload only in passing a null condition and true as the
    // final flag; return properties, order, skip, count and the stored workspace SID are passed
    // the same way.
    message = 
      cmsifc_.getGroupMembers( libName_,
                               getSID(),
                               null,
                               PropertyFactory.longArrayToListProperty(
                                 argSearch.getAllReturnProperties()
                                 ),
                               PropertyFactory.orderArrayToListProperty(
                                 argSearch.getSearchOrder()
                                 ),
                               argSearch.getItemsToSkip(),
                               argSearch.getItemsToReturn(),
                               myWorkspaceSID,
                               argSearch.getSearchOnlyEnabledMetadata(),
                               true);
    TrusteeResults workgroups;
    // The server's member list and overflow flag are wrapped unchanged in a TrusteeResultsImpl.
    workgroups = new TrusteeResultsImpl(
      getContext(),
      message.getResMembers(),
      message.getResOverflow()
      );
    return workgroups;
  }

  // Workgroup
  public
  TrusteeResults
  searchWorkgroupMembership( SearchArgument argSearch )
  throws GeneralException {
    throwIfNull( argSearch );
    CmsGetGroupMembersIF message;
    // Passes the argument's own condition and false as the final flag.
    message = 
      getCmsifc().getGroupMembers( getLibraryName(),
                                   getSID(),
                                   argSearch.getCondition(),
                                   PropertyFactory.longArrayToListProperty(
                                     argSearch.getAllReturnProperties()
                                     ),
                                   PropertyFactory.orderArrayToListProperty(
                                     argSearch.getSearchOrder()
                                     ),
                                   argSearch.getItemsToSkip(),
                                   argSearch.getItemsToReturn(),
                                   myWorkspaceSID,
                                   argSearch.getSearchOnlyEnabledMetadata(),
                                   false);
    TrusteeResults workgroups;
    workgroups = new TrusteeResultsImpl(
      getContext(),
      message.getResMembers(),
      message.getResOverflow()
      );
    return workgroups;
  }

  // WorkgroupImpl
  private
  static
  DITTrustee
  fetchProperties( CMSClientInterface  cmsifc_,
                   CiString           libName_,
                   Integer            argWorkspaceSID,
                   Integer            argWorkgroupSID
                   )
  throws GeneralException {
    ListProperty lp;
    lp = new ListProperty();

    String strCondition;
    // For workgroup SID 42 the condition becomes "BASE::SID = 42"; the workspace's workgroup list
    // is queried with it, with no return-property or order lists and 0 for both skip and count.
    strCondition =
      new StringBuffer()
      .append( "BASE::SID = " )
      .append( argWorkgroupSID )
      .toString();
              
    CmsGetWorkspaceWorkgroupsIF msg;
    msg = 
      cmsifc_.getWorkspaceWorkgroups( libName_,
                                      argWorkspaceSID,
                                      strCondition,
                                      null,
                                      null,
                                      0,
                                      0 );
    ListProperty lpReturn;
    lpReturn = msg.getResWorkgroupList();

    // Zero rows and more than one row are both reported as NoSuchWorkgroupException.
    if ( lpReturn.size() != 1 ) {
      throw new NoSuchWorkgroupException(
        "No workgroup found with SID = " + argWorkgroupSID
        );
    }
    
    DITTrustee dtReturn;
    dtReturn = ( DITTrustee )lpReturn.firstProperty();
    // Guards against the server returning a different workgroup than the condition asked for.
    if ( dtReturn.getSID() != argWorkgroupSID.intValue() ) {
      throw new IllegalStateException(
        "Did not get back expected SID"
        + ", expected = " + argWorkgroupSID
        + ", got back = " + dtReturn.getSID()
        );
    }
    
    return dtReturn;
  }
  
  // Workgroup
  public
  void
  addWorkgroupMembership( Integer[] trusteeSIDs )
  throws GeneralException {
    CMSClientInterface cmsifc;
    CiString          libName;
    cmsifc  = getCmsifc();
    libName = getLibraryName();
    
    ListProperty listSIDs;
    // Converts the array to a ListProperty and adds all SIDs in one server call; unlike the
    // single-SID form, no transaction log line is written here.
    listSIDs = PropertyFactory.intArrayToListProperty( trusteeSIDs );
    cmsifc.bulkAddToWorkgroup( libName, getSID(), listSIDs );
  }
  
  /**
   * Workspace that scopes this workgroup; set by every constructor and passed to verify, insert,
   * refresh and member searches.
   */
  private Integer myWorkspaceSID;
}
