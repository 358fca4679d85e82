/*
 * Wraps a trustee record (a DITTrustee property map) as a persistable, cacheable item and passes
 * trustee operations to the server through CMSClientInterface: group membership, privilege grants
 * and revokes, manager links, workspace membership, and parent and child lookups. Most public
 * methods follow one pattern. They take the client interface and library name from inherited
 * state, then call a matching ...OnServer method that builds the request and wraps the reply in
 * result objects such as TrusteeResultsImpl, PrivilegeAssignment arrays or Vectors. The static
 * fetchTrustee variants load every column of the first trustee type and hand the record to
 * makeTrusteeOrWorkgroup. That method returns a WorkgroupImpl when the record's workspace RSID is
 * set. Update, password change and delete remove this trustee's entry from the application cache
 * when caching is on, so later cached reads are not stale.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsAliasSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsGetGroupMembersIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetPrivilegeAssignmentStateIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeByReplicationIdIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeEffectivePrivilegeIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeEffectiveWorkspacePrivilegesIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeGroupsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeManagersOfIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeParentIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteePrivilegesIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteesManagedByIF;
import com.torrono.cms.fc.cmsifc.messages.CmsHasPrivilegeIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertTrusteeIF;
import com.torrono.cms.fc.cmsifc.messages.CmsIsGroupMemberIF;
import com.torrono.cms.fc.cmsifc.messages.CmsIsTrusteeManagerOfIF;
import com.torrono.cms.fc.cmsifc.messages.CmsIsTrusteeMemberOfWorkspaceIF;
import com.torrono.cms.fc.cmsifc.messages.CmsTrusteeSearchIF;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;
import com.torrono.cms.t2.jom.ifc.DiagnosticApplicationCache;
import com.torrono.cms.t2.jom.ifc.PrivilegeAssignment;
import com.torrono.cms.t2.jom.ifc.PrivilegeState;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchControl;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TrusteeLinkResults;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A trustee backed by server data; WorkgroupImpl extends it, as makeTrusteeOrWorkgroup and
 * makeCopy show, and is chosen whenever the workspace RSID property holds a value.
 */
public class TrusteeImpl extends CacheablePersistableItemImpl implements Trustee {

    /**
     * Wraps an already fetched record with a fresh TrusteeType for the given context;
     * makeTrusteeOrWorkgroup uses this for records that are not workgroups.
     */
    TrusteeImpl(LibraryContext argContext, DITTrustee argRecord) {
        super(new TrusteeType(argContext), argRecord);
    }
    
    // copy constructor
    TrusteeImpl(TrusteeImpl source) {
        // No record goes to the superclass here, so the source's values reach the copy only
        // through the copyPropertiesFrom call below; makeCopy uses this path for plain trustees.
        super(new TrusteeType(source.getContext()));
        
        // Must run after the superclass constructor, because it fills the property set that the
        // superclass constructor created for this instance.
        copyPropertiesFrom(source);
    }
    
    public TrusteeImpl(LibraryContext argContext, MapProperty argRecord) {
        // Starts from an empty DITTrustee and fills it from the map, instead of wrapping the
        // caller's map directly.
        super(new TrusteeType(argContext), new DITTrustee());
        
        copyPropertiesFromMap(argRecord);
    }
        
    //////////////////////////////////////////////////////////////
    // static methods for retrieving trustees and workgroups from server
    //////////////////////////////////////////////////////////////

    static Trustee fetchTrustee(CMSClientInterface cmsifc_, CiString libName_,
                          LibraryContext argContext, Integer argTrusteeSID)
                  throws GeneralException
    {

        // Fetches the record by SID with all columns of the first trustee type, then lets
        // makeTrusteeOrWorkgroup decide whether the caller gets a WorkgroupImpl or a plain
        // TrusteeImpl.
        DITTrustee trustee = fetchProperties(cmsifc_, libName_, argContext, argTrusteeSID);
        Trustee result = makeTrusteeOrWorkgroup(argContext, trustee);
        
        return result;
    }
    
    static Trustee fetchTrustee(CMSClientInterface cmsifc_, CiString libName_,
                                LibraryContext argContext, String replicationId)
                  throws GeneralException
    {

        // Same as the SID variant, but looks the record up by replication id; the helper it calls
        // passes 0 as the last server argument.
        DITTrustee trustee = fetchProperties(cmsifc_, libName_, argContext, replicationId);
        Trustee result = makeTrusteeOrWorkgroup(argContext, trustee);
        
        return result;
    }
    
    static Trustee fetchTrustee(CMSClientInterface cmsifc_, CiString libName_,
                                LibraryContext argContext, String replicationId,
                                Integer argWorkspaceSid_)
                  throws GeneralException
    {

        // Replication id lookup that passes the caller's workspace SID through to the server
        // instead of the fixed 0 used by the two-argument variant.
        DITTrustee trustee = fetchProperties(cmsifc_, libName_, argContext, replicationId, argWorkspaceSid_);
        Trustee result = makeTrusteeOrWorkgroup(argContext, trustee);
        
        return result;
    }
    
    /**
     * The returned object is the wrapper type for the record, not a copy; either branch wraps the
     * same DITTrustee instance.
     */
    static TrusteeImpl makeTrusteeOrWorkgroup(LibraryContext context_, DITTrustee trustee_) {
        
        TrusteeImpl tiReturn = null;
        if (shouldMakeWorkgroup(trustee_)) {
            // it is a workgroup
            tiReturn = new WorkgroupImpl(context_, trustee_);
        } else {
            // it is not a workgroup
            tiReturn = new TrusteeImpl(context_, trustee_);
        }
        return tiReturn;
    }
    
    /**
     * Decides from the record alone: a missing workspace RSID property and a present but null one
     * both mean a plain trustee.
     */
    static boolean shouldMakeWorkgroup(DITTrustee trustee_) {
        boolean bReturn = false;
        IntProperty workspaceRSID = trustee_.getWorkspaceRSIDProperty();
        // For example, a record whose workspace RSID holds 12 gives true and becomes a
        // WorkgroupImpl; a record without the property gives false.
        if ((workspaceRSID != null) && !workspaceRSID.isNull()) {
            bReturn = true;
        }
        return bReturn;
    }
    
    //////////////////////////////////////////////////////////////
    // overridden persistence methods
    //////////////////////////////////////////////////////////////
    
    protected void verifyOnServer(CMSClientInterface cmsifc_, CiString libName_)
              throws GeneralException
    {
        // The cast assumes the underlying map is a DITTrustee, which holds for records built by
        // these constructors; another map type would fail with ClassCastException before any
        // server call.
        MapProperty result = getProperties().getUnderlyingMap();
        cmsifc_.verifyTrustee(libName_, (DITTrustee)result);
    }
    
    protected Integer insertOnServer(CMSClientInterface cmsifc_, CiString libName_,
                                     MapProperty mp_)
              throws GeneralException
    {
        // The server assigns the new SID and returns it in the response; it is boxed so the
        // superclass can store it as an Integer.
        CmsInsertTrusteeIF message = cmsifc_.insertTrustee(libName_, (DITTrustee)mp_);
        Integer sid = new Integer(message.getResTrusteeSID());
        return sid;
    }
    
    protected void updateOnServer(CMSClientInterface cmsifc_, CiString libName_,
                                  MapProperty deltaProperties_)
              throws GeneralException
    {
        // Only the changed properties are sent. The cache entry is removed afterwards, so a failed
        // update (an exception) leaves the cache untouched.
        cmsifc_.updateTrustee(libName_, getSID(), deltaProperties_);
        
        removeFromCache();
    }
    
    /**
     * The server change runs first; if it throws, the session manager's stored login password is
     * left unchanged, so the two stay consistent.
     */
    public void changePassword(final String newPassword_) throws GeneralException {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        changePasswordOnServer(cmsifc, libName, newPassword_);
        
        changeLoginPassword(newPassword_);
    }

    private void changeLoginPassword(final String newPassword_) throws GeneralException {
        // Domain and UID come from this object's locally held property values, as last loaded, and
        // are cast to String; the session manager uses them to find the login to update.
        String domain = (String) getPropertyValue("BASE::DOMAIN");
        String UID = (String) getPropertyValue("BASE::UID");
        SessionManager.getInstance().changeLoginPassword(domain,UID,newPassword_);
    }
    
    public void changePasswordOnServer
           (CMSClientInterface cmsifc_, CiString libName_, String newPassword_)
              throws GeneralException
    {
        // The request carries only the library name and the new password; no trustee SID is passed
        // in this call. The cache entry is dropped afterwards.
        cmsifc_.changePassword(libName_, new CiString(newPassword_));
        removeFromCache();
    }
        
    protected MapProperty refreshFromServer(CMSClientInterface cmsifc_, CiString libName_)
              throws GeneralException
    {
        // Re-reads this trustee by its own SID with the same all-columns list used by
        // fetchTrustee, and returns the raw record for the superclass to apply.
        DITTrustee trustee = fetchProperties(cmsifc_, libName_, getContext(), getSID());
        return trustee;
    }
    
    protected void deleteOnServer(CMSClientInterface cmsifc_, CiString libName_)
              throws GeneralException
    {
        // Deletes on the server first, then drops the cache entry; if the delete throws, the
        // cached copy stays.
        cmsifc_.deleteTrustee(libName_, getSID());
        removeFromCache();
    }
    
    //////////////////////////////////////////////////////////////
    // implementation of Trustee methods
    //////////////////////////////////////////////////////////////
    
    private void removeFromCache() throws GeneralException {
        // The application cache is cast to DiagnosticApplicationCache to reach isCaching and the
        // key builder; with caching off nothing is removed.
        DiagnosticApplicationCache dac = (DiagnosticApplicationCache)SessionManager.getInstance().getApplicationCache();
        if (dac.isCaching()) {
            // The key is built from the library name string and this trustee's SID, the same pair
            // used to find the trustee in the cache.
            ApplicationCacheKey ack = dac.makeTrusteeKey(getLibraryName().toString(), getSID());
            dac.removeItemFromCache(ack);
        }
    }
    
    /**
     * Always asks the server, even when the parent SID is known locally; getParentTrustee uses
     * this path only when that SID is absent.
     */
    public Trustee getParentTrusteeFromServer() throws GeneralException {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        Trustee tReturn = getParentTrusteeOnServer(cmsifc, libName);
        return tReturn;
    }
    
    public Trustee getParentTrustee() throws GeneralException {
        Trustee result = null;
        
        // do we already know our parent's SID?
        Integer parentSID = (Integer)getPropertyValue("BASE::PARENT_TRUSTEE_RSID");
        // A null BASE::PARENT_TRUSTEE_RSID means the parent is unknown locally. For example, a
        // value of 5 is resolved through LibraryImpl.getTrustee(5) instead of a parent query to
        // the server.
        if (parentSID == null) {
            // not known locally, so ask the server
            result = getParentTrusteeFromServer();
        } else {
            LibraryContext libContext = getContext();
            // A new LibraryImpl is built on this trustee's context for each lookup; only its
            // getTrustee method is used.
            LibraryImpl libImpl = new LibraryImpl(libContext);
            result = libImpl.getTrustee(parentSID);
        }
        
        return result;
    }
    
    public Trustee getParentTrusteeOnServer(CMSClientInterface cmsifc_, CiString libName_)
              throws GeneralException
    {
        // Requests every column of the first trustee type so that the parent record is complete;
        // the final 0 is passed as given.
        ListProperty columns = allColumnsForTrustee(getContext());
        CmsGetTrusteeParentIF message = cmsifc_.getTrusteeParent(libName_, getSID(), columns, 0);
        DITTrustee parentNode = message.getResTrusteeParent();
        // The parent record goes through makeTrusteeOrWorkgroup, so a parent with a workspace RSID
        // comes back as a WorkgroupImpl.
        Trustee parentTrustee = makeTrusteeOrWorkgroup(getContext(), parentNode);
        
        return parentTrustee;
    }
    
    public TrusteeResults searchChildrenTrustees(SearchArgument argSearch)
              throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        TrusteeResults trResult = searchChildrenTrusteesOnServer(cmsifc, libName, argSearch);
        return trResult;
    }
    
    public TrusteeResults searchChildrenTrusteesOnServer
                           (CMSClientInterface cmsifc_, CiString libName_, SearchArgument argSearch)
              throws GeneralException
    {

        // A null search argument is rejected here, before any request is built.
        throwIfNull(argSearch);
        
        // Sends the condition, the return property SIDs and the sort order converted to
        // ListProperty, then the skip and return counts for paging, 0, and the enabled-metadata
        // flag. The child records and the overflow flag are wrapped in TrusteeResultsImpl.
        CmsTrusteeSearchIF message = cmsifc_.getTrusteeChildren
                      (libName_, getSID(), argSearch.getCondition(),
                       PropertyFactory.longArrayToListProperty(argSearch.getAllReturnProperties()),
                       PropertyFactory.orderArrayToListProperty(argSearch.getSearchOrder()),
                       argSearch.getItemsToSkip(), argSearch.getItemsToReturn(), 0,
                       argSearch.getSearchOnlyEnabledMetadata());
        
        // wrap the server results
        TrusteeResults children = new TrusteeResultsImpl
                      (getContext(), message.getResTrustees(), message.getResOverflow());
              
        return children;
    }
    
    /**
     * Treats this trustee as the group: its SID is sent first and the argument's SID second.
     */
    public void addGroupMembership(Integer argTrusteeSID) throws GeneralException {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        addGroupMembershipOnServer(cmsifc, libName, argTrusteeSID);
    }
    
    protected void addGroupMembershipOnServer(CMSClientInterface cmsifc_, CiString libName_,
                                              Integer argTrusteeSID)
              throws GeneralException
    {
        throwIfNull(argTrusteeSID);
        // The argument is null-checked before the call; this trustee's own SID is not checked
        // here.
        cmsifc_.addGroupMember(libName_, getSID(), argTrusteeSID);
    }
    
    public void removeGroupMembership(Integer argTrusteeSID) throws GeneralException {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        removeGroupMembershipOnServer(cmsifc, libName, argTrusteeSID);
    }
    
    protected void removeGroupMembershipOnServer(CMSClientInterface cmsifc_, CiString libName_,
                                                 Integer argTrusteeSID)
              throws GeneralException
    {
        throwIfNull(argTrusteeSID);
        // Mirrors addGroupMembershipOnServer with the same argument order, this trustee's SID
        // first.
        cmsifc_.removeGroupMember(libName_, getSID(), argTrusteeSID);
    }
    
    public TrusteeResults searchParentGroups(SearchControl argSearch)
              throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        TrusteeResults trResult = searchParentGroupsOnServer(cmsifc, libName, argSearch);
        return trResult;
    }
    
    
    /**
     * Takes a SearchControl rather than a SearchArgument, so no condition is sent, only return
     * properties, order and paging.
     */
    protected TrusteeResults searchParentGroupsOnServer
                          (CMSClientInterface cmsifc_, CiString libName_, SearchControl argSearch)
              throws GeneralException
    {
        throwIfNull(argSearch);
        
        CmsGetTrusteeGroupsIF message = cmsifc_.getTrusteeGroups
                         (libName_, getSID(), PropertyFactory.longArrayToListProperty
                          (argSearch.getAllReturnProperties()),
                          PropertyFactory.orderArrayToListProperty
                          (argSearch.getSearchOrder()), argSearch.getItemsToSkip(),
                          argSearch.getItemsToReturn());
        
        // Groups are wrapped with the overflow flag so that callers can tell when paging cut the
        // result short.
        TrusteeResults groups = new TrusteeResultsImpl
                       (getContext(), message.getResGroups(), message.getResOverflow());
        
        return groups;
    }
    
    public TrusteeResults searchGroupMembership(SearchArgument argSearch) throws GeneralException {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        TrusteeResults trResults = searchGroupMembershipOnServer(cmsifc, libName, argSearch);
        return trResults;
    }
               
    protected TrusteeResults searchGroupMembershipOnServer
                  (CMSClientInterface cmsifc_, CiString libName_, SearchArgument argSearch)
              throws GeneralException
    {

        throwIfNull(argSearch);
        
        // Always requests recursive membership; no method here offers a non-recursive lookup.
        boolean isRecursive = true;
        CmsGetGroupMembersIF message = cmsifc_.getGroupMembers
                     (libName_, getSID(), argSearch.getCondition(),
                      PropertyFactory.longArrayToListProperty(argSearch.getAllReturnProperties()),
                      PropertyFactory.orderArrayToListProperty(argSearch.getSearchOrder()),
                      argSearch.getItemsToSkip(), argSearch.getItemsToReturn(), 0,
                      argSearch.getSearchOnlyEnabledMetadata(), isRecursive);
             
        // Members may be plain trustees or workgroups; TrusteeResultsImpl receives the raw member
        // list together with the overflow flag.
        TrusteeResults members = new TrusteeResultsImpl
                       (getContext(), message.getResMembers(), message.getResOverflow());
        
        return members;
    }
    
    public boolean isGroupMember(Integer trusteeSID) throws GeneralException {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        boolean bReturn = isGroupMemberOnServer(cmsifc, libName, trusteeSID);
        return bReturn;
    }
    
    protected boolean isGroupMemberOnServer
                          (CMSClientInterface cmsifc_, CiString libName_, Integer trusteeSID)
              throws GeneralException
    {


        // Here the argument's SID comes first and this trustee's SID second, the reverse of the
        // order used by addGroupMember and removeGroupMember.
        CmsIsGroupMemberIF msg = cmsifc_.isGroupMember(libName_, trusteeSID, getSID());
            
        boolean bResult = msg.getResIsGroupMember();
        return bResult;
    }
    
    public void addPrivilegeGrant(Long argPrivilegeSID, Long argTargetObjectSID)
            throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        addPrivilegeGrantOnServer(cmsifc, libName, argPrivilegeSID, argTargetObjectSID);
    }
    
    protected void addPrivilegeGrantOnServer
                      (CMSClientInterface cmsifc_, CiString libName_,
                       Long argPrivilegeSID, Long argTargetObjectSID)
              throws GeneralException
    {
        
        throwIfNull(argPrivilegeSID);
        // A null target becomes the null-type SID, so the privilege is recorded without a specific
        // target object.
        long targetObjectSID = getPrivilegeTargetObjectSID(argTargetObjectSID);
        // A grant is a separate assignment from a revoke; removePrivilegeGrant undoes only a
        // grant, through ungrantPrivilege.
        cmsifc_.grantPrivilege(libName_, argPrivilegeSID, targetObjectSID, getSID());
    }
    
    public void removePrivilegeGrant(Long argPrivilegeSID, Long argTargetObjectSID)
                  throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        removePrivilegeGrantOnServer(cmsifc, libName, argPrivilegeSID, argTargetObjectSID);
    }
    
    protected void removePrivilegeGrantOnServer
                       (CMSClientInterface cmsifc_, CiString libName_,
                        Long argPrivilegeSID, Long argTargetObjectSID)
                  throws GeneralException
    {
            throwIfNull(argPrivilegeSID);
            long targetObjectSID = getPrivilegeTargetObjectSID(argTargetObjectSID);
            // Same checks and target mapping as addPrivilegeGrantOnServer, so the same privilege
            // and target pair must be given to match the earlier grant.
            cmsifc_.ungrantPrivilege(libName_, argPrivilegeSID, targetObjectSID, getSID());
    }
    
    public void addPrivilegeRevoke(Long argPrivilegeSID, Long argTargetObjectSID)
            throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        addPrivilegeRevokeOnServer(cmsifc, libName, argPrivilegeSID, argTargetObjectSID);
    }
    
    protected void addPrivilegeRevokeOnServer
                      (CMSClientInterface cmsifc_, CiString libName_,
                       Long argPrivilegeSID, Long argTargetObjectSID)
              throws GeneralException
    {
        throwIfNull(argPrivilegeSID);
        long targetObjectSID = getPrivilegeTargetObjectSID(argTargetObjectSID);
        // A revoke is recorded through its own call, separate from grants; undoing it needs
        // unrevokePrivilege, not ungrantPrivilege.
        cmsifc_.revokePrivilege(libName_, argPrivilegeSID, targetObjectSID, getSID());
    }
    
    public void removePrivilegeRevoke(Long argPrivilegeSID, Long argTargetObjectSID)
                  throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        removePrivilegeRevokeOnServer(cmsifc, libName, argPrivilegeSID, argTargetObjectSID);
    }
    
    protected void removePrivilegeRevokeOnServer
                       (CMSClientInterface cmsifc_, CiString libName_,
                        Long argPrivilegeSID, Long argTargetObjectSID)
                  throws GeneralException
    {

        throwIfNull(argPrivilegeSID);
        long targetObjectSID = getPrivilegeTargetObjectSID(argTargetObjectSID);
        // Removes only the revoke entry; any grant for the same pair is left as it is.
        cmsifc_.unrevokePrivilege(libName_, argPrivilegeSID, targetObjectSID, getSID());
    }
    
    public boolean hasPrivilege(Long argPrivilegeSID, Long argTargetObjectSID)
                  throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        boolean bReturn = hasPrivilegeOnServer(cmsifc, libName, argPrivilegeSID, argTargetObjectSID);
        return bReturn;
    }
    
    protected boolean hasPrivilegeOnServer(CMSClientInterface cmsifc_, CiString libName_,
                                           Long argPrivilegeSID, Long argTargetObjectSID)
                  throws GeneralException
    {
         // The privilege SID is required and the target is optional; a null target is checked
         // against the null-type SID.
         throwIfNull(argPrivilegeSID);
         long targetObjectSID = getPrivilegeTargetObjectSID(argTargetObjectSID);
         
         CmsHasPrivilegeIF message = cmsifc_.hasPrivilege
                        (libName_, getSID(), argPrivilegeSID, targetObjectSID);
         
         return message.getResHasPrivilege();
     }
    
    public PrivilegeAssignment[] getAllPrivilegeAssignmentsArray() throws GeneralException {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        PrivilegeAssignment[] paaReturn = getAllPrivilegeAssignmentsArrayOnServer(cmsifc, libName);
        return paaReturn;
    }
   
    public PrivilegeAssignment[] getAllPrivilegeAssignmentsArrayOnServer
                                    (CMSClientInterface cmsifc_, CiString libName_)
                  throws GeneralException
    {
        // Returns the assignments the server lists for this trustee;
        // getAllEffectivePrivilegeAssignmentsOnServer uses a separate server call for the
        // effective set.
        CmsGetTrusteePrivilegesIF message = cmsifc_.getTrusteePrivileges(libName_, getSID());
        ListProperty privileges = message.getResPrivileges();
        return PrivilegeAssignmentImpl.createPrivilegeAssignments(privileges);
    }
    
    public Collection getAllPrivilegeAssignments() throws GeneralException {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        Collection cReturn = getAllPrivilegeAssignmentsOnServer(cmsifc, libName);
        return cReturn;
    } 
    
    protected Collection getAllPrivilegeAssignmentsOnServer
                             (CMSClientInterface cmsifc_, CiString libName_)
                  throws GeneralException
    {
        // Copies the array into a Vector of exactly that size; an empty array gives an empty
        // Vector.
        PrivilegeAssignment[] paa = getAllPrivilegeAssignmentsArrayOnServer(cmsifc_, libName_);
                
        Vector vReturn = new Vector(paa.length);
        for (int i=0; i<paa.length; i++) {
            vReturn.add(paa[i]);
        }
        
        return vReturn;
    }
    
    public PrivilegeAssignment[] getAllEffectivePrivilegeAssignments() throws GeneralException {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        PrivilegeAssignment[] paaReturn = getAllEffectivePrivilegeAssignmentsOnServer(cmsifc, libName);
        return paaReturn;
    }
    
    public PrivilegeAssignment[] getAllEffectivePrivilegeAssignmentsOnServer
                                     (CMSClientInterface cmsifc_, CiString libName_)
                  throws GeneralException
    {

        // Same conversion as the direct variant, but the list comes from the effective-privilege
        // request for this trustee's SID.
        CmsGetTrusteeEffectivePrivilegeIF message = cmsifc_.getTrusteeEffectivePrivilege(libName_, getSID());
        ListProperty privileges = message.getResPrivileges();
        return PrivilegeAssignmentImpl.createPrivilegeAssignments(privileges);
    }
    
    public Collection getAllEffectiveWorkspacePrivilegeAssignments(Integer workspaceSID)
                  throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        Collection cReturn = getAllEffectiveWorkspacePrivilegeAssignmentsOnServer(cmsifc, libName, workspaceSID);
        return cReturn;
    }
    
    public Collection getAllEffectiveWorkspacePrivilegeAssignmentsOnServer
                             (CMSClientInterface cmsifc_, CiString libName_, Integer workspaceSID)
              throws GeneralException
    {
        // The workspace SID is not null-checked here; it is sent first, with this trustee's SID
        // second.
        CmsGetTrusteeEffectiveWorkspacePrivilegesIF msg = cmsifc_.getTrusteeEffectiveWorkspacePrivileges
                   (libName_, workspaceSID, getSID());
            
        ListProperty privileges = msg.getResPrivileges();
        PrivilegeAssignment[] paa = PrivilegeAssignmentImpl.createPrivilegeAssignments(privileges);
        
        Vector vReturn = new Vector(paa.length);
        for (int i=0; i<paa.length; i++) {
            vReturn.add(paa[i]);
        }
        
        return vReturn;
    }
    
    public PrivilegeState getPrivilegeAssignmentState(Long privilegeSID) throws GeneralException {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        PrivilegeState psReturn = getPrivilegeAssignmentStateOnServer(cmsifc, libName, privilegeSID);
        return psReturn;
    }
       
    protected PrivilegeState getPrivilegeAssignmentStateOnServer
                               (CMSClientInterface cmsifc_, CiString libName_, Long privilegeSID)
              throws GeneralException
    {
        CmsGetPrivilegeAssignmentStateIF msg = cmsifc_.getPrivilegeAssignmentState(libName_, getSID(), privilegeSID);
        
        // Combines the server's direct-grant and inherited-grant answers for one privilege into a
        // single PrivilegeState.
        PrivilegeState privState = new PrivilegeState(msg.getResDirectGrant(), msg.getResInheritedGrant());
        
        return privState;
    }
    
    /**
     * Maps an optional target to a primitive: null becomes ConstInitializer.NULL_TYPE_SID, and for
     * example 42L becomes 42. All four grant and revoke paths and hasPrivilege share this mapping.
     */
    private long getPrivilegeTargetObjectSID(Long argTargetObjectSID) {
        
        long targetObjectSID = ConstInitializer.NULL_TYPE_SID;
        if (argTargetObjectSID != null) {
            targetObjectSID = argTargetObjectSID.longValue();
        }
        return targetObjectSID;
    }
      
    public TrusteeLinkResults getAllTrusteeLinks() throws GeneralException {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        TrusteeLinkResults tlrReturn = getAllTrusteeLinksOnServer(cmsifc, libName);
        return tlrReturn;
    }
   
    protected TrusteeLinkResults getAllTrusteeLinksOnServer
                               (CMSClientInterface cmsifc_, CiString libName_)
                  throws GeneralException
    {
        
        // The SID comes from the underlying DITTrustee record rather than getSID(), and the cast
        // assumes that the map is such a record.
        MapProperty underlyingMap = getProperties().getUnderlyingMap();
        DITTrustee node = (DITTrustee)underlyingMap;
        int sid = node.getSID();
        SearchArgument searchArgument = new SearchArgument();
        // For example, SID 17 gives the condition "BASE::TRUSTEE_RSID=17". Return properties,
        // order and paging keep the defaults of a new SearchArgument.
        searchArgument.setCondition("BASE::TRUSTEE_RSID="+sid);
        
        CmsAliasSearch message = cmsifc_.aliasSearch(libName_, 
                                                    searchArgument.getCondition(),
                          PropertyFactory.longArrayToListProperty(searchArgument.getAllReturnProperties()),
                          PropertyFactory.orderArrayToListProperty(searchArgument.getSearchOrder()),
                          searchArgument.getItemsToSkip(),
                          searchArgument.getItemsToReturn());
        
        // The alias records and the overflow flag are wrapped as trustee links for this trustee's
        // context.
        TrusteeLinkResults result = new TrusteeLinkResultsImpl
                      (getContext(), message.getResRecordList(), message.getResOverflow());
        return result;
    }

    
    //////////////////////////////////////////////////////////////
    // CacheablePersistableItem implementation
    //////////////////////////////////////////////////////////////
    
    public CacheablePersistableItem makeCopy() {
        TrusteeImpl result = null;
        
        // Workgroups are copied through WorkgroupImpl's map constructor, so the copy keeps the
        // workgroup type; plain trustees use the copy constructor.
        if (isWorkgroup()) {
            MapProperty underlyingMap = getProperties().getUnderlyingMap();
            result = new WorkgroupImpl(getContext(), underlyingMap);
        }
        else {
            result = new TrusteeImpl(this);
        }
        
        return result;
    }
    
    private boolean isWorkgroup() {
        // Applies the same test as shouldMakeWorkgroup, but to this object's local property map
        // instead of a DITTrustee record.
        IntProperty workspaceRSID = (IntProperty) myProperties.get(SchemaDefines202.DIT_TRUSTEE$WORKSPACE_RSID_KEY);
        boolean isWorkgroup = workspaceRSID != null && !workspaceRSID.isNull();
        return isWorkgroup;
    }
    
    //////////////////////////////////////////////////////////////
    // static helper methods
    //////////////////////////////////////////////////////////////
    
    private static DITTrustee fetchProperties(CMSClientInterface cmsifc_, CiString libName_,
                                              LibraryContext argContext, Integer argTrusteeSID)
                       throws GeneralException
    {
        // Builds the column list for each fetch; see allColumnsForTrustee for which properties are
        // included.
        ListProperty lp = allColumnsForTrustee(argContext);
        
        CmsGetTrusteeIF message = cmsifc_.getTrustee(libName_, argTrusteeSID, lp);
        DITTrustee res = message.getResTrustee();        
        return res;
    }
    
    private static DITTrustee fetchProperties(CMSClientInterface cmsifc_, CiString libName_,
                                              LibraryContext argContext, String replicationId)
                       throws GeneralException
    {
        ListProperty lp = allColumnsForTrustee(argContext);
        
        // Passes 0 as the workspace argument; the five-argument overload below passes the caller's
        // workspace SID in this place.
        CmsGetTrusteeByReplicationIdIF message = cmsifc_.getTrusteeByReplicationId(libName_, new CiString(replicationId), lp, 0);
        DITTrustee res = message.getResTrustee();        
        return res;
    }
    
    private static DITTrustee fetchProperties(CMSClientInterface cmsifc_, CiString libName_,
                                              LibraryContext argContext, String replicationId,
                                              Integer argWorkspaceSid_)
                       throws GeneralException
    {
        ListProperty lp = allColumnsForTrustee(argContext);
        
        CmsGetTrusteeByReplicationIdIF message = cmsifc_.getTrusteeByReplicationId(libName_, new CiString(replicationId), lp, argWorkspaceSid_);
        DITTrustee res = message.getResTrustee();        
        return res;
    }
    
    
    /**
     * Builds the list of property SIDs that every fetch in this class requests from the server.
     */
    private static ListProperty allColumnsForTrustee(LibraryContext lc_) {
        ListProperty lpReturn = new ListProperty();
        
        // take all properties of the first type of TrusteeType and
        // add the SID of each one to the list.
        TypeDescription td = TrusteeType.getAllTypes(lc_).typeAt(0);
        PropertyDescription[] pda = td.getAllPropertyDescriptions();
        for (int i=0; i<pda.length; i++) {
            PropertyDescription pd = pda[i];
            // Each property SID is wrapped as a LongProperty, in the order the type description
            // returns them.
            lpReturn.addProperty(new LongProperty(pd.getSID()));
        }
        
        return lpReturn;
    }

    protected boolean isMemberOnServer
                          (CMSClientInterface cmsifc_, CiString libName_, Integer workspaceSID)
              throws GeneralException
    {
        // The workspace SID is sent first and this trustee's SID second; the answer is the
        // server's membership flag.
        CmsIsTrusteeMemberOfWorkspaceIF msg 
            = cmsifc_.isTrusteeMemberOfWorkspace(libName_, workspaceSID, getSID()); 
        return msg.getResIsMember();
    }

    public boolean isMember(Integer workspaceSID)
              throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        boolean bReturn = isMemberOnServer(cmsifc, libName, workspaceSID);
        return bReturn;
    }

    @Override
    public void addManagerOf(Integer manageeSID) throws GeneralException {
            CMSClientInterface cmsifc = getCmsifc();
            CiString libName = getLibraryName();
            
            // This trustee is sent as the manager, with its SID first, and the argument as the
            // managed trustee; there is no null check on the argument.
            cmsifc.addTrusteeManager(libName, getSID(), manageeSID);
    }
    @Override
    public void removeManagerOf(Integer manageeSID) throws GeneralException {
            CMSClientInterface cmsifc = getCmsifc();
            CiString libName = getLibraryName();
            
            // Removes the manager link with the same argument order used by addManagerOf.
            cmsifc.removeTrusteeManager(libName, getSID(), manageeSID);
    }
    
    public Collection getManagedTrusteeSIDs()
        throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        
        CmsGetTrusteesManagedByIF msg 
            = cmsifc.getTrusteesManagedBy(libName, getSID());
        
        ListProperty lstSIDs = msg.getResManagedTrusteeSIDs();
        
        // Converts the server's list to a Vector of Integer; each element must be an IntProperty
        // or the cast fails. An empty list gives an empty Vector.
        Collection result = new Vector(lstSIDs.size());
        Enumeration enumeration = lstSIDs.elements();
        while(enumeration.hasMoreElements()) {
            IntProperty sid = (IntProperty)enumeration.nextElement();
            result.add(sid.getInteger());
        }
        
        return result;
    }
    
    public Collection getTrusteeManagerSIDs()
        throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        
        CmsGetTrusteeManagersOfIF msg 
            = cmsifc.getTrusteeManagersOf(libName, getSID());
        
        // The reverse direction of getManagedTrusteeSIDs: SIDs of trustees that manage this one,
        // converted the same way.
        ListProperty lstSIDs = msg.getResManagerTrusteeSIDs();
        
        Collection result = new Vector(lstSIDs.size());
        Enumeration enumeration = lstSIDs.elements();
        while(enumeration.hasMoreElements()) {
            IntProperty sid = (IntProperty)enumeration.nextElement();
            result.add(sid.getInteger());
        }
        
        return result;
    }
    
    public Boolean isDirectlyManagedBy(Integer trusteeManagerSID)
        throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        
        // The manager SID goes first and this trustee's SID second; this differs from isManagedBy
        // only in the last argument, which is false here and true there.
        CmsIsTrusteeManagerOfIF msg
            = cmsifc.isTrusteeManagerOf(libName, trusteeManagerSID, getSID(), false);
        
        // The primitive answer is boxed into a new Boolean object.
        Boolean result = new Boolean(msg.getResIsManaged());
        return result;
    }
    
    public Boolean isManagedBy(Integer trusteeManagerSID)
        throws GeneralException
    {
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        
        CmsIsTrusteeManagerOfIF msg
            = cmsifc.isTrusteeManagerOf(libName, trusteeManagerSID, getSID(), true);
        
        Boolean result = new Boolean(msg.getResIsManaged());
        return result;
    }
    
    // begin IsInherited methods
    public Boolean getIsPropertyInherited(String propertyName)
        throws GeneralException
    {
        // Reads the companion IsInherited property of the named property from this object's local
        // values; the server is not contacted here.
        PropertyDescription pdIsInherited = getIsInheritedProperty(propertyName);
        Boolean result = (Boolean)getPropertyValue(pdIsInherited.getSID());
        return result;
    }
    
    public Boolean getIsPropertyInherited(Long propertySID)
              throws GeneralException
    {
        PropertyDescription pdIsInherited = getIsInheritedProperty(propertySID);
        // Same lookup as the name-based overload, but the property is found by its SID.
        Boolean result = (Boolean)getPropertyValue(pdIsInherited.getSID());
        return result;
    }
    
    
    public boolean getIsPropertyInheritedNull(String propertyName)
              throws GeneralException
    {
        PropertyDescription pdIsInherited = getIsInheritedProperty(propertyName);
        // Reports whether the companion IsInherited value is null, which is different from it
        // being false.
        boolean result = isPropertyValueNull(pdIsInherited.getSID());
        return result;
    }
    
    public boolean getIsPropertyInheritedNull(Long propertySID)
              throws GeneralException
    {
        PropertyDescription pdIsInherited = getIsInheritedProperty(propertySID);
        boolean result = isPropertyValueNull(pdIsInherited.getSID());
        return result;
    }

    public void setIsPropertyInherited(String propertyName, Boolean isInherited)
              throws GeneralException
    {
        PropertyDescription pdIsInherited = getIsInheritedProperty(propertyName);
        // Only the companion IsInherited property is changed; the named property's own value is
        // left untouched.
        setPropertyValue(pdIsInherited.getSID(), isInherited);
    }
    
    public void setIsPropertyInherited(Long propertySID, Boolean isInherited)
              throws GeneralException
    {
        PropertyDescription pdIsInherited = getIsInheritedProperty(propertySID);
        setPropertyValue(pdIsInherited.getSID(), isInherited);
    }
    
    
    public void setIsPropertyInheritedNull(String propertyName)
              throws GeneralException
    {
        PropertyDescription pdIsInherited = getIsInheritedProperty(propertyName);
        // Clears the companion IsInherited value to null rather than setting it to false.
        setPropertyValueNull(pdIsInherited.getSID());
    }
    
    public void setIsPropertyInheritedNull(Long propertySID)
              throws GeneralException
    {
        PropertyDescription pdIsInherited = getIsInheritedProperty(propertySID);
        setPropertyValueNull(pdIsInherited.getSID());
    }
    
    // Looks up the property description on this type and returns
    // its associated IsInherited property description.
    
    private PropertyDescription getIsInheritedProperty(String propertyName)
              throws GeneralException
    {
        // Both the property and its IsInherited companion are looked up on this item's own type.
        PropertyDescription propertyDescription = myType.getPropertyDescription(propertyName);
        PropertyDescription result = propertyDescription.getIsInheritedPropertyDescription();
        return result;
    }
    
    private PropertyDescription getIsInheritedProperty(Long propertySID)
              throws GeneralException
    {
        PropertyDescription propertyDescription = myType.getPropertyDescription(propertySID);
        PropertyDescription result = propertyDescription.getIsInheritedPropertyDescription();
        return result;
    }
    // end IsInherited methods
    
    public void logicalDelete() throws GeneralException {
        // Sends a logical delete for this trustee's SID. Unlike deleteOnServer, this method does
        // not call removeFromCache.
        CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();
        int trusteeSID = getSID();
        cmsifc.logicalDeleteTrustee(libName, trusteeSID);
    }
}
