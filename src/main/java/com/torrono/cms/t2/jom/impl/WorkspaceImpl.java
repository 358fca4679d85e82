/*
 * Implements a workspace as a persistable item backed by a WKSWorkspace record, and acts as the
 * factory and search scope for everything that lives inside it: child workspaces, workgroups,
 * security policies, attachments, content, documents, categories, relationships, trash records and
 * trustees. Most public methods fetch the client interface and library name, then hand off to a
 * protected or public OnServer method. That method turns the SearchArgument into ListProperty
 * columns, order and paging, calls the server with this workspace's SID, and wraps the returned
 * record list and overflow flag in a results object. The membership methods share one piece of
 * state, myContainsMembershipLists, with the inherited property and delta maps. They snapshot the
 * delta, refresh if the lists were never loaded, put the unsaved edits back, and only then edit
 * the grant or revoke list. Nearly every call here needs a SID already assigned by an insert or
 * fetch, because getSID() is sent to the server as the scope.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.exceptions.library.DocumentException;
import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsdictionary.DITWorkspaceMember;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines31;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines40BaseExtensions;
import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspaceBase;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsAttachmentRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsBoundedFullTextTrusteeSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsContentRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsContentRecordSearchStringOrderIF;
import com.torrono.cms.fc.cmsifc.messages.CmsDocumentRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsDocumentRecordSearchStringOrderIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetGroupMembersIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipChildrenIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetRelationshipParentsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTopLevelWorkspaceMemberGroups;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTopLevelWorkspaceMembers;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrashRecordIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetTrusteeAncestorsGroupsWorkgroupsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkspaceIF;
import com.torrono.cms.fc.cmsifc.messages.CmsGetWorkspaceWorkgroupsIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertDocumentVersionIF;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertWorkspaceIF;
import com.torrono.cms.fc.cmsifc.messages.CmsLinkAndUpdateRelationshipChild;
import com.torrono.cms.fc.cmsifc.messages.CmsMetadataRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsMetadataRelationshipRecordSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsSecurityPolicySearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsSelfNominationEnabledWorkspaceSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsSingleLevelWorkspaceMemberSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsSupervisedInsertDocumentVersionIF;
import com.torrono.cms.fc.cmsifc.messages.CmsTopLevelWorkspaceMemberSearch;
import com.torrono.cms.fc.cmsifc.messages.CmsTrashRecordSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsTrusteeSearchIF;
import com.torrono.cms.fc.cmsifc.messages.CmsUnlinkAndUpdateRelationshipChild;
import com.torrono.cms.fc.cmsifc.messages.CmsWorkspaceSearchIF;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.AttachmentResults;
import com.torrono.cms.t2.jom.ifc.Category;
import com.torrono.cms.t2.jom.ifc.CategoryRelationship;
import com.torrono.cms.t2.jom.ifc.CategoryRelationshipResults;
import com.torrono.cms.t2.jom.ifc.CategoryResults;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.DiagnosticApplicationCache;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.DocumentResults;
import com.torrono.cms.t2.jom.ifc.FacilitySetupStringHandler;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.RelationshipResults;
import com.torrono.cms.t2.jom.ifc.SearchArgBase;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.SearchArgumentOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.SearchControl;
import com.torrono.cms.t2.jom.ifc.SearchOrderByPropertyName;
import com.torrono.cms.t2.jom.ifc.SecurableObject;
import com.torrono.cms.t2.jom.ifc.SecurityPolicy;
import com.torrono.cms.t2.jom.ifc.SecurityPolicyResults;
import com.torrono.cms.t2.jom.ifc.TrashRecord;
import com.torrono.cms.t2.jom.ifc.TrashRecordResults;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.TrusteeResults;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.ifc.Workgroup;
import com.torrono.cms.t2.jom.ifc.WorkgroupResults;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.cms.t2.jom.ifc.WorkspaceResults;
import com.torrono.cms.t2.jom.impl.AppCache.WorkspaceInternal;

import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Final, so the membership flag and the hidden-key rules below cannot be changed by subclassing;
 * the base class drives insert, update, refresh, delete and verify through the protected OnServer
 * hooks overridden here.
 */
public final
	class WorkspaceImpl extends PersistableItemImpl
	implements WorkspaceInternal
{
	/**
	 * Values written to BASE::NAME of the three security policies that initializeAsFacility
	 * inserts, so a facility always has policies named exactly Public, Private and View regardless
	 * of the string handler's language.
	 */
	public static final String PUBLIC_NAME = "Public";
	public static final String PRIVATE_NAME = "Private";
	public static final String VIEW_NAME = "View";

	/**
	 * Property names used with setPropertyValue: the RDN names the workgroups initializeAsFacility
	 * creates, and the other two carry a policy's name and description text.
	 */
	public static final String	TRUSTEE_RDN = "BASE::RDN";
	public static final String	SECURITY_POLICY_NAME = "BASE::NAME";
	public static final String	SECURITY_POLICY_DESCRIPTION = "BASE::DESCRIPTION";

	/**
	 * Wraps an existing record in a new WorkspaceType for the context; argContainsMembershipLists
	 * must say truthfully whether argRecord carries the grant and revoke lists, because the
	 * membership methods trust it to decide whether a refresh is needed.
	 */
	WorkspaceImpl(
		LibraryContext argContext,
		WKSWorkspace argRecord,
		boolean argContainsMembershipLists)
	{
		// The type description built here carries the LibraryContext that many methods later
		// recover by casting getTypeDescription() to TypeDescriptionImpl.
		super(new WorkspaceType(argContext),argRecord);
		myContainsMembershipLists = argContainsMembershipLists;
	}

	/**
	 * Loads one workspace from the server under the given parent RSID and wraps it. A null or
	 * NULL_SID parent is sent as an empty IntProperty by fetchProperties, and a null workspace SID
	 * fails the assertion there.
	 */
	static Workspace fetchWorkspace(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		LibraryContext argContext,
		Integer argWorkspaceParentRSID,
		Integer argWorkspaceSID)
		throws GeneralException
	{
		Assert.checkObject(cmsifc_);
		Assert.checkObject(libName_);
		WKSWorkspace wks = fetchProperties(
			cmsifc_,
			libName_,
			argWorkspaceParentRSID,
			argWorkspaceSID);
		// The record comes straight from a getWorkspace fetch, not from a search result list, so
		// the instance is marked as already carrying its membership lists and its membership edits
		// skip the refresh.
		boolean bContainsMembershipLists = true;
		Workspace result = new WorkspaceImpl(
			argContext,
			wks,
			bContainsMembershipLists);
		return result;
	}

	/**
	 * Asks the server to move the streams of document nDocumentSid in this workspace to file
	 * server nFileServerSid. Audit and notification lists are sent empty, so callers cannot attach
	 * records to this move.
	 */
	public void moveStreams(
		int nDocumentSid,
		int nFileServerSid)
		throws GeneralException
	{
		getCmsifc().moveStreamsToFileServer(
			getContext().getLibraryName(),
			getSID(),
			nDocumentSid,
			nFileServerSid,
			new ListProperty() /* audit records */,
			new ListProperty() /* notification records */);
	}

	/**
	 * Fetches a child workspace whose parent is this one, identified by argSID within it.
	 */
	public Workspace getWorkspace(
		Integer argSID)
		throws GeneralException
	{
		LibraryContext libContext =
			((TypeDescriptionImpl)getTypeDescription()).getLibraryContext();
		// The parent SID is read from the BASE::SID property rather than getSID(), and both
		// NULL_SID and 0 count as unset; either one stops the call before any server traffic.
		Integer parentSid = (Integer) getPropertyValue("BASE::SID");

		if ((parentSid.equals(Item.NULL_SID)) || (parentSid.intValue() == 0)) {
			throw new java.lang.IllegalStateException("SID is not set.");
		}
		Workspace result =
					fetchWorkspace( getCmsifc(), libContext.getLibraryName(),
					                libContext, parentSid, argSID );
		return result;
	}

	/**
	 * Verification needs the backing map to be a WKSWorkspace; any other map type raises
	 * IllegalStateException without contacting the server.
	 */
	protected void verifyOnServer(
                final CMSClientInterface cmsifc_,
                final CiString libName_)
                throws GeneralException{

		MapProperty properties = getProperties().getUnderlyingMap();
		if(properties instanceof WKSWorkspace){
                        WKSWorkspace workspace = (WKSWorkspace)properties;
                        cmsifc_.verifyWorkspace(libName_, workspace);
		}else{
			throw new IllegalStateException(
				"record not instance of WKSWorkspace");
		}
	}

	/**
	 * Base-class insert hook: supplies fresh empty audit and notification lists so the private
	 * overload can be shared with insert(Content[], Content[]), which passes the caller's lists
	 * instead.
	 */
	protected Integer insertOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		MapProperty mp_)
		throws GeneralException{

		ListProperty auditRecords = new ListProperty();
		ListProperty notificationRecords = new ListProperty();
		Integer sid = insertOnServer(cmsifc_, libName_, mp_, auditRecords,
                                              notificationRecords);
		return sid;
	}

	/**
	 * Sends mp_ as the new workspace record and returns the server-assigned SID. A
	 * non-WKSWorkspace map raises IllegalStateException after the if block.
	 */
	private Integer insertOnServer(
                final CMSClientInterface cmsifc_,
                final CiString libName_,
                MapProperty mp_,
                ListProperty auditRecords,
                ListProperty notificationRecords)
                throws GeneralException{

		if ( mp_ instanceof WKSWorkspace )
		{
			WKSWorkspace workspace = (WKSWorkspace)mp_;

			IntProperty ipParentSid = null;
			// The parent is read from this item's own property, not from mp_. A null or NULL_SID
			// parent becomes an empty IntProperty, so the server receives no parent value rather
			// than the NULL_SID sentinel.
			Integer parentSid = ( Integer )getPropertyValue( "BASE::PARENT_WORKSPACE_RSID" );

			if ( parentSid != null && ! parentSid.equals( Item.NULL_SID ) )
			{
				ipParentSid = new IntProperty( parentSid );
			}
			else
			{
				ipParentSid = new IntProperty( );
			}

			CmsInsertWorkspaceIF message = cmsifc_.insertWorkspace(
				libName_,
				ipParentSid,
				workspace,
				auditRecords,
				notificationRecords);

			// The SID returned here is what insert() passes to insertProperties, which is how a
			// new workspace learns its identity.
			Integer sid = new Integer( message.getResWorkspaceSID() );
			return sid;
		}
                throw new IllegalStateException("record not instance of WKSWorkspace");

	}

	/**
	 * Base-class update hook: sends only the delta with empty audit and notification lists and
	 * null RM strings, which the private overload turns into empty strings.
	 */
	public void updateOnServer(
				   final CMSClientInterface cmsifc_,
				   final CiString libName_,
				   MapProperty deltaProperties_)
		throws GeneralException
	{

		ListProperty auditRecords = new ListProperty();
		ListProperty notificationRecords = new ListProperty();
		updateOnServer(cmsifc_, libName_, deltaProperties_, auditRecords,
			       notificationRecords, null, null);
	}

	/**
	 * Shared by the base-class hook and update(Content[], Content[], String, String), and scoped
	 * by getSID(), so the workspace must already be inserted.
	 */
	private void updateOnServer(
				    final CMSClientInterface cmsifc_,
				    final CiString libName_,
				    MapProperty deltaProperties_,
				    ListProperty auditRecords,
				    ListProperty notificationRecords,
				    String rmLocation,
				    String rmApplication)
		throws SystemException, LibraryException
	{
		// Null location and application become empty strings, so the server call never receives
		// null for either; a caller passing "" and one passing null produce the same request.
		if ( rmLocation == null )
		{
			rmLocation = "";
		}

		if ( rmApplication == null )
		{
			rmApplication = "";
		}

		cmsifc_.updateWorkspace(
				libName_,
				getSID(),
				deltaProperties_,
				auditRecords,
				notificationRecords,
				rmLocation,
				rmApplication );
	}


	/**
	 * Reloads using the parent RSID already held in the properties. The flag is left as it is: the
	 * membership methods refresh first and then let the fix-up set it, after it has put back the
	 * edits the refresh dropped.
	 */
	protected MapProperty refreshFromServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_)
		throws GeneralException{

		Integer parentWorkspaceRSID = (Integer)
			getPropertyValue("BASE::PARENT_WORKSPACE_RSID");
		WKSWorkspace wks = fetchProperties(cmsifc_,libName_,parentWorkspaceRSID,getSID());
		return wks;
	}

	/**
	 * Deletes this workspace with empty lists of document and content types. The public
	 * delete(Long[], Long[]) is the variant that forwards caller-chosen type lists to the same
	 * server call.
	 */
	protected void deleteOnServer(final CMSClientInterface cmsifc_, final CiString libName_)
		throws GeneralException
	{
		ListProperty lstDocumentTypesToDelete = new ListProperty();
		ListProperty lstContentTypesToDelete = new ListProperty();

			cmsifc_.deleteWorkspace(
				libName_,
				getSID(),
				lstDocumentTypesToDelete,
				lstContentTypesToDelete
				);
	}

	/**
	 * Builds an unsaved child workspace: its SID is NULL_SID until inserted, and its parent RSID
	 * is this workspace's SID, which insertOnServer later reads back as the parent.
	 */
	public Workspace createWorkspace()
	{
		WKSWorkspace w = new WKSWorkspace();
		w.setSID( Item.NULL_SID.intValue() );
		// A parent without a SID cannot be named as a parent, so this throws
		// IllegalStateException; the half-built record is simply discarded.
		if (!getSID().equals(Item.NULL_SID)) {
			w.setParentWorkspaceRSID( getSID().intValue() );
		}
		else {
			throw new java.lang.IllegalStateException("SID is Not Set in Parent.");
		}
		LibraryContext libContext =
			((TypeDescriptionImpl)getTypeDescription()).getLibraryContext();
		// A brand-new record has no server-side grant or revoke lists that could be missing, so
		// membership edits on the child skip the refresh.
		boolean bContainsMembershipLists = true;
		WorkspaceImpl result = new WorkspaceImpl( libContext, w, bContainsMembershipLists );

		return result;
	}

	/**
	 * Searches the workspaces under this one. A null argument raises NullPointerException through
	 * validate, and an unsaved workspace raises IllegalStateException.
	 */
	public
		WorkspaceResults searchWorkspaces(SearchArgument  argSearch)
		throws GeneralException

	{
		validate(argSearch);
		LibraryContext libContext =
			((TypeDescriptionImpl)getTypeDescription()).getLibraryContext();
		IntProperty ipSearchParent = null;
		Integer selfSid = getSID();
		if ( selfSid == null || selfSid.equals(Item.NULL_SID) )
			throw new IllegalStateException( "Sid is not set." );
		ipSearchParent = new IntProperty( selfSid );
		final CiString libraryName = libContext.getLibraryName();
		final CMSClientInterface cmsifc = libContext.getCmsifc();

		// Paging comes straight from the argument, and the return columns and order are converted
		// to ListProperty form.
		final CmsWorkspaceSearchIF message = cmsifc.workspaceSearch(
			libraryName,
			ipSearchParent,
			argSearch.getCondition(),
			PropertyFactory.longArrayToListProperty(
				argSearch.getAllReturnProperties()),
			PropertyFactory.orderArrayToListProperty(
				argSearch.getSearchOrder()),
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn(),
			true );

		// Search result records may not carry the grant and revoke lists, so each workspace in the
		// results starts with the flag false, and its first membership call refreshes it from the
		// server.
		boolean bContainsMembershipLists = false;
		WorkspaceResults result = new WorkspaceResultsImpl(
			libContext,
			message.getResRecordList(),
			message.getResOverflow(),
			bContainsMembershipLists);
		return result;
	}


    	/**
    	 * Same flow as searchWorkspaces, but asks the server for the self-nomination-enabled
    	 * variant of the child-workspace search, whose call takes no trailing flag.
    	 */
    	public WorkspaceResults searchWorkspacesWithSelfNominationEnabled(
		SearchArgument argSearch)
	throws GeneralException

	{
		validate(argSearch);
		LibraryContext libContext =
			((TypeDescriptionImpl)getTypeDescription()).getLibraryContext();
		IntProperty ipSearchParent = null;
		Integer selfSid = getSID();
		if ( selfSid == null || selfSid.equals(Item.NULL_SID) )
			throw new IllegalStateException( "Sid is not set." );
		ipSearchParent = new IntProperty( selfSid );
		final CiString libraryName = libContext.getLibraryName();
		final CMSClientInterface cmsifc = libContext.getCmsifc();

		final CmsSelfNominationEnabledWorkspaceSearchIF message =
			cmsifc.selfNominationEnabledWorkspaceSearch(
			libraryName,
			ipSearchParent,
			argSearch.getCondition(),
			PropertyFactory.longArrayToListProperty(
				argSearch.getAllReturnProperties()),
			PropertyFactory.orderArrayToListProperty(
				argSearch.getSearchOrder()),
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn() );

		// As with searchWorkspaces, result workspaces are marked as lacking membership lists.
		boolean bContainsMembershipLists = false;
		WorkspaceResults result = new WorkspaceResultsImpl(
			libContext,
			message.getResRecordList(),
			message.getResOverflow(),
			bContainsMembershipLists);

		return result;
	}

	/**
	 * Grants membership to a trustee locally; nothing reaches the server until update() sends the
	 * delta. The order of steps matters: the delta is copied before refresh() so unsaved edits
	 * survive the reload, then the fix-up restores them, and only then is the grant applied.
	 */
	public void addTrusteeMembership(Integer argTrusteeSID)
		throws GeneralException {
		WKSWorkspace workspace = (WKSWorkspace)
			getProperties().getUnderlyingMap();
		// This copy is the only record of the pending edits if refresh() runs; taking it after the
		// refresh would capture whatever the refresh left behind instead.
		MapProperty mpCopyOfDelta = (MapProperty)
			getDeltaProperties().copy();
		if (! myContainsMembershipLists) {
			refresh();
		}
		fixUpWorkspaceToIncludeMembershipLists(mpCopyOfDelta);
		// A null argTrusteeSID raises NullPointerException here, after any refresh and fix-up have
		// already run.
		workspace.grantMembership(argTrusteeSID.intValue());
		// Marks the hidden grant-list key as changed; isHiddenPropertyKey keeps this key out of
		// the visible properties.
		touchProperty(new Long(WKSWorkspaceBase.GRANT_MAP_KEY));
	}

	/**
	 * Runs its body only while the flag is false, so it executes at most once per instance. The
	 * first membership call sets the flag, copies each saved delta entry back over the refreshed
	 * properties, and makes the saved copy the live delta. When the flag is already true, the
	 * caller's copy is simply dropped. Example: a pending BASE::NAME edit is lost by refresh();
	 * this loop puts the edited name back and restores it in the delta, so the next update still
	 * sends it.
	 */
	private void fixUpWorkspaceToIncludeMembershipLists(
		MapProperty mpCopyOfDelta) {

		if ( ! myContainsMembershipLists ) {
			// The flag is set before copying, so a later call returns at once even if the loop
			// below fails partway.
			myContainsMembershipLists = true;
			for (java.util.Enumeration enumKeys = mpCopyOfDelta.keys();
				 enumKeys.hasMoreElements(); ) {
				Long key = (Long) enumKeys.nextElement();
				Property value = mpCopyOfDelta.get(key);
				getProperties().put(key, value);
			}
			// Replaces the delta map object, so any reference to the old delta map held elsewhere
			// no longer sees later changes.
			myDeltaProperties = mpCopyOfDelta;

		}
	}

	/**
	 * Removes a grant for the trustee, using the same snapshot, refresh and fix-up sequence as
	 * addTrusteeMembership, and touches the grant-list key.
	 */
	public void removeTrusteeMembership(Integer argTrusteeSID)
		throws GeneralException {
		WKSWorkspace workspace = (WKSWorkspace)
			getProperties().getUnderlyingMap();
		MapProperty mpCopyOfDelta = (MapProperty)
			getDeltaProperties().copy();
		if (! myContainsMembershipLists) {
			refresh();
		}
		fixUpWorkspaceToIncludeMembershipLists(mpCopyOfDelta);
		workspace.ungrantMembership(argTrusteeSID.intValue());
		touchProperty(new Long(WKSWorkspaceBase.GRANT_MAP_KEY));
	}

	/**
	 * Adds the trustee to the revoke list after the same snapshot, refresh and fix-up sequence,
	 * touching REVOKE_MAP_KEY rather than the grant key.
	 */
	public void revokeTrusteeMembership(Integer argTrusteeSID)
		throws GeneralException {
		WKSWorkspace workspace = (WKSWorkspace)
			getProperties().getUnderlyingMap();
		MapProperty mpCopyOfDelta = (MapProperty)
			getDeltaProperties().copy();
		if (! myContainsMembershipLists) {
			refresh();
		}
		fixUpWorkspaceToIncludeMembershipLists(mpCopyOfDelta);
		workspace.revokeMembership(argTrusteeSID.intValue());
		touchProperty(new Long(WKSWorkspaceBase.REVOKE_MAP_KEY));
	}

	/**
	 * Removes the trustee from the revoke list; like revokeTrusteeMembership, it marks
	 * REVOKE_MAP_KEY as changed.
	 */
	public void unrevokeTrusteeMembership(Integer argTrusteeSID)
		throws GeneralException {
		WKSWorkspace workspace = (WKSWorkspace)
			getProperties().getUnderlyingMap();
		MapProperty mpCopyOfDelta = (MapProperty)
			getDeltaProperties().copy();
		if (! myContainsMembershipLists) {
			refresh();
		}
		fixUpWorkspaceToIncludeMembershipLists(mpCopyOfDelta);
		workspace.unrevokeMembership(argTrusteeSID.intValue());
		touchProperty(new Long(WKSWorkspaceBase.REVOKE_MAP_KEY));
	}

	/**
	 * Fills the two caller collections with trustee RSIDs from the locally held grant and revoke
	 * lists. Both are read after the refresh and fix-up so they reflect the loaded lists plus any
	 * unsaved membership edits. Nothing is returned, and the collections are cleared first.
	 */
	public void getGrantedAndRevokedMemberships(
		Collection  argcGrants,
		Collection  argcRevokes)
	throws GeneralException {
		WKSWorkspace workspace = (WKSWorkspace)
			getProperties().getUnderlyingMap();
		MapProperty mpCopyOfDelta = (MapProperty)
			getDeltaProperties().copy();
		if (! myContainsMembershipLists) {
			refresh();
		}
		fixUpWorkspaceToIncludeMembershipLists(mpCopyOfDelta);
		// A membership edit made earlier on this instance but not yet sent by update() is already
		// visible in these lists.
		transferMapToCollection(workspace.getGrantsList(), argcGrants);
		transferMapToCollection(workspace.getRevokesList(), argcRevokes);
	}

	/**
	 * Clears c_ first, so its earlier contents are lost even when lp_ is empty. Each element must
	 * be a DITWorkspaceMember, or the cast throws ClassCastException, and order follows lp_.
	 */
	private void transferMapToCollection(ListProperty lp_, Collection c_){
		c_.clear();
		DITWorkspaceMember m;
		for (java.util.Enumeration e = lp_.elements();
			 e.hasMoreElements(); ) {
			m = (DITWorkspaceMember) e.nextElement();
			// Only the trustee RSID is kept, boxed as Integer; the rest of the member record is
			// dropped.
			c_.add(new Integer(m.getTrusteeRSID()));
		}
	}

	  /**
	   * Forwards addSelfToWorkspace for this workspace's SID. The locally held grant list is not
	   * touched, so it stays as loaded until the next refresh.
	   */
	  public void addSelfToWorkspace()
	        throws GeneralException
	        {
                CiString libraryName = getLibraryName();
                CMSClientInterface clientInterface = getCmsifc();
                clientInterface.addSelfToWorkspace(
                        libraryName, getSID());
                }

          /**
           * Forwards removeSelfFromWorkspace for this SID; like addSelfToWorkspace, it changes
           * nothing held locally.
           */
          public void removeSelfFromWorkspace()
                throws GeneralException
                {
                        CiString libraryName = getLibraryName();
                        CMSClientInterface clientInterface = getCmsifc();
                        clientInterface.removeSelfFromWorkspace(
                                libraryName, getSID());
                }

          /**
           * Uses the default English setup strings for the names and descriptions.
           */
          public Workgroup[] initializeAsFacility()
		throws GeneralException
	{
		return initializeAsFacility(FacilitySetupStringHandler.createDefaultEnglishSetup());
	}

	/**
	 * Sets this workspace up as a facility through a fixed series of separate server calls: an
	 * admin workgroup with three privilege grants, the Public, Private and View policies, then a
	 * creator workgroup and a browser workgroup with one grant each. There is no rollback in this
	 * method, so a failure partway leaves earlier inserts in place. The three workgroups are
	 * returned at indexes 0, 1 and 2 in creation order; the policies are not returned.
	 */
	public Workgroup[] initializeAsFacility(FacilitySetupStringHandler stringHandler)
		throws GeneralException
	{
		Workgroup[] workgroups = new Workgroup[3];

		Workgroup adminWorkgroup = createWorkgroup();
		adminWorkgroup.setPropertyValue(TRUSTEE_RDN, stringHandler.getAdminWorkgroupName());
		// The insert must come before the grants and before the View policy below, since both use
		// this workgroup's SID, which only exists after the insert.
		adminWorkgroup.insert();
		// This workspace's Integer SID is widened to Long, the form addPrivilegeGrant takes for
		// its second argument.
		Long SID = new Long( getSID().intValue() );
		adminWorkgroup.addPrivilegeGrant( new Long( 1 ), SID );
		adminWorkgroup.addPrivilegeGrant( new Long( 6 ), SID );
		adminWorkgroup.addPrivilegeGrant( new Long( 24 ), SID );


		SecurityPolicy publicPolicy = createSecurityPolicy();
		publicPolicy.setPropertyValue(SECURITY_POLICY_NAME, PUBLIC_NAME);
		publicPolicy.setPropertyValue(SECURITY_POLICY_DESCRIPTION, stringHandler.getPublicSecurityPolicyDesc());
		// Public's default level is the single OBJECT_SECURITY bit, with no per-trustee entries
		// added.
		publicPolicy.setDefaultLevel(SecurityPolicy.ACLLevels.OBJECT_SECURITY);
		publicPolicy.insert();


		SecurityPolicy privatePolicy = createSecurityPolicy();
		privatePolicy.setPropertyValue(SECURITY_POLICY_NAME, PRIVATE_NAME);
		privatePolicy.setPropertyValue(SECURITY_POLICY_DESCRIPTION, stringHandler.getPrivateSecurityPolicyDesc());
		// A default of 0 sets none of the ACLLevels bits for Private.
		privatePolicy.setDefaultLevel(0);
		privatePolicy.insert();


		SecurityPolicy viewPolicy = createSecurityPolicy();
		viewPolicy.setPropertyValue(SECURITY_POLICY_NAME, VIEW_NAME);
		viewPolicy.setPropertyValue(SECURITY_POLICY_DESCRIPTION, stringHandler.getViewSecurityPolicyDesc());
		// View's default combines three ACLLevels bits with bitwise OR, and the admin workgroup
		// alone is given OBJECT_SECURITY on this policy.
		viewPolicy.setDefaultLevel(SecurityPolicy.ACLLevels.OBJECT_BROWSE | SecurityPolicy.ACLLevels.STREAM_READ | SecurityPolicy.ACLLevels.CHILD_VIEW);
		viewPolicy.setTrusteeAccess(adminWorkgroup.getSID(), SecurityPolicy.ACLLevels.OBJECT_SECURITY);
		viewPolicy.insert();


		Workgroup wkspceCreatorWorkgroup = createWorkgroup();
		wkspceCreatorWorkgroup.setPropertyValue(TRUSTEE_RDN, stringHandler.getWorkspaceCreatorWorkgroupName());
		wkspceCreatorWorkgroup.insert();
		// The grant is scoped to this workspace through its SID converted to Long, as with the
		// admin grants.
		wkspceCreatorWorkgroup.addPrivilegeGrant(new Long(7), new Long(getSID().intValue()));

		Workgroup trusteeBrowserWorkgroup = createWorkgroup();
		trusteeBrowserWorkgroup.setPropertyValue(TRUSTEE_RDN, stringHandler.getTrusteeBrowserWorkgroupName());
		trusteeBrowserWorkgroup.insert();
		trusteeBrowserWorkgroup.addPrivilegeGrant(new Long(25), new Long(getSID().intValue()));

		workgroups[0] = adminWorkgroup;
		workgroups[1] = wkspceCreatorWorkgroup;
		workgroups[2] = trusteeBrowserWorkgroup;

		return workgroups;
	}


	/**
	 * Builds an unsaved workgroup record with NULL_SID and DIT class 10, bound to this workspace's
	 * SID; it needs insert() before it can be granted privileges.
	 */
	public Workgroup createWorkgroup()
	{
		DITTrustee workgroup = new DITTrustee();
		workgroup.setSID(Item.NULL_SID.intValue());
		workgroup.setDITClass(10);
		WorkgroupImpl result = new WorkgroupImpl( getContext(), getSID(), workgroup );
		return result;
	}


	/**
	 * Fetches one workgroup of this workspace through getWorkgroupOnServer.
	 */
	public
		Workgroup getWorkgroup (
		Integer argWorkgroupSID
		)
		throws GeneralException

	{
		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();
		Workgroup wgReturn =  getWorkgroupOnServer(
			cmsifc,libName, argWorkgroupSID);
		return wgReturn;
	}

	protected Workgroup getWorkgroupOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		Integer argWorkgroupSID)
		throws GeneralException{

		// A null workgroup SID is rejected before the fetch; the fetch itself is scoped by this
		// workspace's SID.
		throwIfNull( argWorkgroupSID );
		return WorkgroupImpl.fetchWorkgroup(
			cmsifc_, libName_, getContext( ), getSID( ), argWorkgroupSID);
	}


	/**
	 * Searches this workspace's workgroups through searchWorkgroupsOnServer.
	 */
	public
		WorkgroupResults searchWorkgroups(
		SearchArgument  argSearch)
		throws GeneralException

	{
		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();
		WorkgroupResults wgrReturn  =  searchWorkgroupsOnServer(
			cmsifc,libName,argSearch);
		return wgrReturn;
	}

	protected
		WorkgroupResults searchWorkgroupsOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		SearchArgument  argSearch)

		throws GeneralException

	{
		// A null search argument is rejected by throwIfNull rather than validate; the results keep
		// this SID so later calls on them stay in the same workspace.
		throwIfNull( argSearch );
		final CmsGetWorkspaceWorkgroupsIF message = cmsifc_.getWorkspaceWorkgroups(
			libName_,
			getSID(),
			argSearch.getCondition(),
			PropertyFactory.longArrayToListProperty(
				argSearch.getAllReturnProperties()),
			PropertyFactory.orderArrayToListProperty(
				argSearch.getSearchOrder()),
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn());

		WorkgroupResults result = new WorkgroupResultsImpl(
			getContext(),
			message.getResWorkgroupList(),
			message.getResOverflow(), getSID());
		return result;
	}


	/**
	 * Executes a deep search of the Workgroups looking for the leafs.
	 * Performs nested searches to find the leaf Trustees.
	 *
	 * @param workgroups Collection of Workgroups
	 * @return Collection of Trustees
	**/
	public Collection getAllLeafsFromWorkgroups(
		Collection workgroups)
		throws GeneralException

	{
		// Each input workgroup gets its own HashMap, so duplicates are removed only within one
		// workgroup's tree. Example: if user 5 is in workgroups A and B, the Vector holds user 5
		// twice, but a user reached twice inside A appears once. An empty input collection returns
		// an empty Vector.
		Vector vec = new Vector();
		Iterator it = workgroups.iterator();
		while( it.hasNext() )
		{
			Workgroup wg = (Workgroup)it.next();
			// A fresh SearchArgument is used for the membership search, with no condition or
			// paging set by this code.
			TrusteeResults tr = wg.searchWorkgroupMembership(new SearchArgument());
			HashMap map = new HashMap();
			Iterator iter = tr.toCollection().iterator();
			while( iter.hasNext() )
			{
				Trustee trustee = (Trustee)iter.next();
				vec.addAll( getAllUsersFromTrusteeNode( trustee, 0, map ) );
			}
		}

		return vec;
	}

	/**
	 * Walks one trustee and collects the users under it, recording each added trustee's SID in the
	 * trustees map. Only the class-3 branch recurses, and it adds 1 to level each time, so level
	 * counts nested class-3 nodes; Assert.check fails once that depth reaches 100. Class-2 members
	 * are added directly without checking their own class, any other class returns an empty
	 * collection, and a null node fails the assertion.
	 */
	private Collection getAllUsersFromTrusteeNode(
		Trustee node,
		int level,
		HashMap trustees )
		throws GeneralException
	{
		Assert.isNotNull( node, "trustee is null" );
		Assert.check(level < 100, "The trustee structure has too many levels");

		TrusteeResults results = null;
		Collection userColl = new Vector();

		// CASE 1 - the Trustee is a Team
		if( isTrusteeType( node, 3 ) )
		{
			results = searchChildrenOf( node.getSID(), new SearchArgument() );
			Iterator iter = results.toCollection().iterator();
			while( iter.hasNext() )
			{
				Trustee trustee = (Trustee)iter.next();
				userColl.addAll( getAllUsersFromTrusteeNode( trustee, level + 1, trustees ) );
			}
			return userColl;
		}

		// CASE 2 - The Trustee is a Group
		else if( isTrusteeType( node, 2 ) )
		{
			results = searchGroupMembership( node.getSID() , new SearchArgument() );
			Iterator iter = results.toCollection().iterator();
			while( iter.hasNext() )
			{
				Trustee trustee = (Trustee)iter.next();
				// The SID check makes the map a visited set. A group member already collected
				// earlier in the same workgroup's walk is skipped even if it came through a
				// different path.
				if( ! trustees.containsKey( trustee.getSID() ))
				{
					trustees.put( trustee.getSID(), trustee );
					userColl.add( trustee );
				}
			}
			return userColl;
		}

		// CASE 3 - The Trustee is a User
		else if (isTrusteeType( node, 1 ) )
		{
			// A class-1 node adds itself once per workgroup walk, subject to the same SID check as
			// group members.
			if( ! trustees.containsKey( node.getSID() ))
			{
				trustees.put( node.getSID(), node );
				userColl.add( node );
			}
		}
		return userColl;
	}

	/**
	 * Compares the trustee's BASE::DIT_CLASS property with type. The property must hold an
	 * Integer; a null value throws NullPointerException on unboxing.
	 */
	private boolean isTrusteeType(Trustee trustee, int type) throws
                GeneralException
        {
		Assert.isNotNull( trustee, "trustee is null" );
		Integer fieldTrusteeClass = (Integer) trustee.getPropertyValue(
			"BASE::DIT_CLASS" );
                return fieldTrusteeClass.intValue() == type;
        }


	/**
	 * Builds an unsaved security policy tied to this workspace: the workspace RSID is set to this
	 * SID and the policy SID to NULL_SID until insert.
	 */
	public SecurityPolicy createSecurityPolicy()
	{
		ACLSecurityPolicy policy = new ACLSecurityPolicy();
		policy.setWorkspaceRSID( getSID().intValue() );
		policy.setSID( Item.NULL_SID.intValue() );
		SecurityPolicyImpl result = new SecurityPolicyImpl(
			getContext(), policy, getSID(), null );
		return result;
	}


	public
		SecurityPolicy getSecurityPolicy (
		Integer argSecurityPolicySID
		)
		throws GeneralException

	{
		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();
		SecurityPolicy spReturn = getSecurityPolicyOnServer(
			cmsifc,
			libName,
			argSecurityPolicySID);
		return spReturn;
	}

	/**
	 * A null policy SID is rejected before the fetch, and the fetch is scoped by this workspace's
	 * SID.
	 */
	protected SecurityPolicy getSecurityPolicyOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		Integer argSecurityPolicySID)
		throws GeneralException{

		throwIfNull(argSecurityPolicySID);
		SecurityPolicy sp = SecurityPolicyImpl.fetchSecurityPolicy(cmsifc_,libName_, getContext(), getSID(), argSecurityPolicySID);
		return sp;
	}

	public
		SecurityPolicyResults searchSecurityPolicies(
		SearchArgument  argSearch)
		throws GeneralException

	{
		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();
		SecurityPolicyResults sprReturn = searchSecurityPoliciesOnServer(
			cmsifc,
			libName,
			argSearch);
		return sprReturn;
	}

	/**
	 * Searches this workspace's security policies; a null argument is rejected, and paging and
	 * order come from the argument.
	 */
	protected SecurityPolicyResults searchSecurityPoliciesOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		SearchArgument  argSearch)
		throws GeneralException{

		throwIfNull(argSearch);
		final CmsSecurityPolicySearchIF message = cmsifc_.securityPolicySearch(
			libName_,
			getSID(),
			argSearch.getCondition(),
			PropertyFactory.longArrayToListProperty(
				argSearch.getAllReturnProperties()),
			PropertyFactory.orderArrayToListProperty(
				argSearch.getSearchOrder()),
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn());

		SecurityPolicyResultsImpl result = new SecurityPolicyResultsImpl(
			getContext(),
			message.getResRecordList(),
			message.getResOverflow(), getSID());
		return result;
	}

	/**
	 * Creates an empty attachment bound to this workspace. Its item SID is NULL_SID, so it has no
	 * identity until inserted.
	 */
	public Attachment createAttachment() throws GeneralException
	{
		AttachmentImpl result = new AttachmentImpl(getContext(),
							   new ATHAttachment(),
                                                           getSID());
		result.setItemSID(Item.NULL_SID);
		return result;
	}

	public
		Attachment getAttachment(
		Integer argSID)
		throws GeneralException
	{

		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();
		Attachment aReturn = getAttachmentOnServer(
			cmsifc,
			libName,
			argSID);
		return aReturn;
	}


	/**
	 * fetchAttachment takes the attachment SID before the workspace SID, the reverse of the order
	 * in the other fetch helpers here, so the arguments must not be swapped.
	 */
	protected Attachment getAttachmentOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		Integer argSID)
		throws GeneralException
	{
		Attachment ath = AttachmentImpl.fetchAttachment(cmsifc_,libName_,getContext(),argSID, getSID());
		return ath;
	}


	public
		AttachmentResults searchAttachment(
		SearchArgument  argSearch)
		throws GeneralException
	{
		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();
		AttachmentResults arReturn = searchAttachmentOnServer(
			cmsifc,
			libName,
			argSearch);
		return arReturn;
	}

	/**
	 * Searches attachments in this workspace; the return properties and order are converted before
	 * the call, and the overflow flag is passed through to the results.
	 */
	protected AttachmentResults searchAttachmentOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		SearchArgument  argSearch)
		throws GeneralException{

		throwIfNull(argSearch);

		ListProperty retProps = PropertyFactory.longArrayToListProperty(
			argSearch.getAllReturnProperties());
		ListProperty retOrder = PropertyFactory.orderArrayToListProperty(
			argSearch.getSearchOrder());
		final CmsAttachmentRecordSearchIF searchAttachMsg = cmsifc_.attachmentRecordSearch(
			libName_,
			getSID(),
			argSearch.getCondition(),			// condition
			retProps,			// propertySids
			retOrder,				// order by
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn() );

		AttachmentResults result = new AttachmentResultsImpl(
			getContext(),
			searchAttachMsg.getResRecordList(),
			searchAttachMsg.getResOverflow(), getSID() );
		return result;
	}

	/**
	 * Creates unsaved content of the given type with one property set: the type's workspace
	 * property, holding this SID. A null type SID is rejected first.
	 */
	public Content createContent(Long argTypeSID) throws GeneralException
	{
		throwIfNull(argTypeSID);

		MapProperty con = new MapProperty();
		ContentType type = ContentType.getTypeDescription(getContext(),argTypeSID);
		con.put(
			type.getWorkspacePropertySID(),
			new IntProperty(getSID()));
		ContentImpl result = new ContentImpl(type,con);
		return result;
	}

	public
		Content getContent(
		Long argTypeSID,
		Integer argContentRecordSID)
		throws GeneralException
	{

		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();
		Content cReturn =  getContentOnServer(
			cmsifc,
			libName,
			argTypeSID, argContentRecordSID);
		return cReturn;
	}


	/**
	 * Both SIDs must be non-null; the content type is resolved from the context before the fetch,
	 * which is scoped by this workspace.
	 */
	protected Content getContentOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		Long argTypeSID,
		Integer argContentRecordSID)
		throws GeneralException{

		throwIfNull(argTypeSID);
		throwIfNull(argContentRecordSID);
		ContentType type = ContentType.getTypeDescription(getContext(),argTypeSID);
		Content result = ContentImpl.fetchContent(cmsifc_,libName_,type, argContentRecordSID, getSID());
		return result;
	}


	public
		ContentResults searchContent(
		Long argTypeSID,
		SearchArgument  argSearch)
		throws GeneralException
	{
		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();
		ContentResults crReturn =  searchContentOnServer(cmsifc,libName,argTypeSID,argSearch);
		return crReturn;
	}

	/**
	 * The content type's table RSID picks the server table to search, so an unknown type fails in
	 * getTypeDescription before any search is sent.
	 */
	protected ContentResults searchContentOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		Long argTypeSID,
		SearchArgument  argSearch)
		throws GeneralException{

		throwIfNull(argSearch);

		throwIfNull(argTypeSID);
		ListProperty retProps = PropertyFactory.longArrayToListProperty(
			argSearch.getAllReturnProperties());
		ListProperty retOrder = PropertyFactory.orderArrayToListProperty(
			argSearch.getSearchOrder());
		ContentType ct = ContentType.getTypeDescription(getContext(),argTypeSID);
		long tableSID  = ct.myCMSContentType.getTableRSID();

			final CmsContentRecordSearchIF message = cmsifc_.contentRecordSearch(
				libName_,
				getSID(),
				tableSID,
				argSearch.getCondition(),
				retProps,
				retOrder,
				argSearch.getItemsToSkip(),
				argSearch.getItemsToReturn());
			ContentType type = ContentType.getTypeDescription(getContext(),argTypeSID);
			ContentResultsImpl result = new ContentResultsImpl(
				type,
				message.getResRecordList(),
				message.getResOverflow());
			return result;
	}



	/**
	 * Same search as the SearchArgument overload, except order is given by property name,
	 * converted into parallel name and ascending-flag lists by populateOrderPropertyLists. This
	 * overload calls the server directly, without an OnServer step.
	 */
	public
		ContentResults searchContent(
		Long argTypeSID,
		SearchArgumentOrderByPropertyName  argSearch)
		throws GeneralException
	{
		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();

		throwIfNull(argSearch);

		throwIfNull(argTypeSID);
		ListProperty retProps = PropertyFactory.longArrayToListProperty(
			argSearch.getAllReturnProperties());
		ContentType ct = ContentType.getTypeDescription(getContext(),argTypeSID);
		long tableSID  = ct.myCMSContentType.getTableRSID();

		ListProperty orderPropertyNames = new ListProperty();
		ListProperty orderPropertyFlags = new ListProperty();
		populateOrderPropertyLists(
			argSearch,
			orderPropertyNames,
			orderPropertyFlags);

		final CmsContentRecordSearchStringOrderIF message = cmsifc.contentRecordSearchStringOrder(
			libName,
			getSID(),
			tableSID,
			argSearch.getCondition(),
			retProps,
			orderPropertyNames,
			orderPropertyFlags,
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn());
		ContentType type = ContentType.getTypeDescription(getContext(),argTypeSID);
		ContentResultsImpl result = new ContentResultsImpl(
			type,
			message.getResRecordList(),
			message.getResOverflow());
		return result;
	}



	/**
	 * Creates an unsaved document of the given type, with its document-type RSID and workspace
	 * RSID set. The item SID is NULL_SID until insertDocumentVersion assigns one.
	 */
	public Document createDocument( Long argDocTypeSID )
		throws GeneralException
	{
		throwIfNull(argDocTypeSID);
		DOCDocument doc = new DOCDocument();
		doc.setDocumentTypeRSID(argDocTypeSID.longValue());
		doc.setWorkspaceRSID(new IntProperty(getSID().intValue()));
                DocumentType type = DocumentType.
                        getTypeDescription(getContext(),argDocTypeSID);
                DocumentImpl result = new DocumentImpl(type, doc,
                                                       getSID());
                result.setItemSID(Item.NULL_SID);
		return result;
	}


                /**
                 * Inserts a document and its first version in one server call, with caller-set
                 * created and modified times and owner. On success it writes the server's version
                 * SID, version number and document number back into version, and sets document's
                 * BASE::SID to the document number. document must be a DocumentImpl and version a
                 * VersionImpl, or the casts throw ClassCastException. handle supplies the cookie
                 * and file server of the uploaded content.
                 */
                public void
                	supervisedInsertDocumentVersion(Date createdTime, Date modifiedTime, int ownerSid, Document document,
                         Version version, FxHandle handle,
                         Content[] auditEntries,
                         Content[] notificationEvents)
                        throws GeneralException
                {
                	CMSClientInterface cmsifc = getCmsifc();
		        CiString libName = getLibraryName();

                        DOCVersion docVersion = ((VersionImpl)version).
                                                asDOCVersion();
                        DocumentImpl docImpl = (DocumentImpl)document;
                         /*
                           * Get Doc specific information from Document object
                           */
                        DOCDocument doc = DocumentImpl.
                                convertToDOCDocument(document);

                        String originId = doc.getOriginId();
                        ListProperty auditRecords = PropertyFactory
                                .makeRecordListFrom(auditEntries);
                        ListProperty notificationRecords = PropertyFactory
                                .makeRecordListFrom(notificationEvents);

                        // The Date values are wrapped unchanged as TimeProperty; they go to the
                        // server instead of server-assigned times.
                        TimeProperty tpCreatedTime = new TimeProperty(createdTime);
                        TimeProperty tpModifiedTime = new TimeProperty(modifiedTime);

                        CmsSupervisedInsertDocumentVersionIF msg =
                                cmsifc.supervisedInsertDocumentVersion(libName, getSID(),doc,
                                originId, doc.getDocumentTypeRSID(),
                                docImpl.getSecurityUsageState(),
                                docImpl.getACLSecurityPolicy(), docVersion,
                                (handle.getCookie()), handle.getFileServerSID(),
                                true, 0,
                                new ListProperty(),
                                auditRecords,
                                notificationRecords,
                                tpCreatedTime, tpModifiedTime, ownerSid);

                         // These write-backs happen only after the server call returns, so on
                         // failure the version and document keep their earlier values.
                         version.setPropertyValue("BASE::SID",
                                 new Integer(msg.getResVersionSID()));
                        version.setPropertyValue("BASE::VERSION_NUMBER",
                                 new Integer(msg.getResVersionNumber()));
                         version.setPropertyValue(
                                "BASE::DOCUMENT_RSID",
                                new Integer(msg.getResDocumentNumber()));


                         // The document's BASE::SID becomes its document number, which is the
                         // value getDocument later expects as argDocumentNumber.
                         document.setPropertyValue("BASE::SID",
                                new Integer(msg.getResDocumentNumber()));
                }


                /**
                 * Same flow as supervisedInsertDocumentVersion, without the caller-set times and
                 * owner; the version and document receive the same server-assigned values
                 * afterwards.
                 */
                public void
                	insertDocumentVersion(Document document,
                        Version version, FxHandle handle,
                        Content[] auditEntries,
                        Content[] notificationEvents)
                        throws GeneralException
                {
                	CMSClientInterface cmsifc = getCmsifc();
		        CiString libName = getLibraryName();

                        DOCVersion docVersion = ((VersionImpl)version).
                                asDOCVersion();
                        DocumentImpl docImpl = (DocumentImpl)document;
                         /*
                           * Get Doc specific information from Document object
                           */
                        DOCDocument doc = DocumentImpl.
                                convertToDOCDocument(document);

                        String originId = doc.getOriginId();
                        ListProperty auditRecords = PropertyFactory
                                .makeRecordListFrom(auditEntries);
                        ListProperty notificationRecords = PropertyFactory
                                .makeRecordListFrom(notificationEvents);

                        CmsInsertDocumentVersionIF msg =
                                cmsifc.insertDocumentVersion(libName, getSID(),doc,
                                originId, doc.getDocumentTypeRSID(),
                                docImpl.getSecurityUsageState(),
                                docImpl.getACLSecurityPolicy(), docVersion,
                                (handle.getCookie()), handle.getFileServerSID(),
                                true, 0,
                                new ListProperty(),
                                auditRecords,
                                notificationRecords);

                         version.setPropertyValue("BASE::SID",
                                 new Integer(msg.getResVersionSID()));
                        version.setPropertyValue("BASE::VERSION_NUMBER",
                                 new Integer(msg.getResVersionNumber()));
                         version.setPropertyValue(
                                "BASE::DOCUMENT_RSID",
                                new Integer(msg.getResDocumentNumber()));


                         document.setPropertyValue("BASE::SID",
                                new Integer(msg.getResDocumentNumber()));

                }



	/**
	 * Fetches one document of a concrete type by its document number, optionally including a
	 * deleted document, through getDocumentOnServer.
	 */
	public Document getDocument(Long argTypeSID, Integer argDocumentNumber,
		Boolean argReturnDeletedDocument )
		throws GeneralException
	{

		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();

		Document dReturn = getDocumentOnServer(
			cmsifc,
			libName,
			argTypeSID,
			argDocumentNumber,
			argReturnDeletedDocument);
		return dReturn;
	}

	protected Document getDocumentOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		Long argTypeSID,
		Integer argDocumentNumber,
		Boolean argReturnDeletedDocument)
		throws GeneralException{

		throwIfNull(argTypeSID);
		throwIfNull(argDocumentNumber);

       	// The abstract document type has no instances, so asking for it fails with
       	// DocumentException before any type lookup or server call.
       	if (argTypeSID.equals(SchemaDefines202.DOC_DOCUMENT_KEY))
            	throw new DocumentException(
	                        "Cannot get instances of the abstract document type.");
                DocumentType type = DocumentType.
                getTypeDescription(getContext(),argTypeSID);
        final Document result = DocumentImpl.
                fetchDocument(cmsifc_, libName_,
                              type, getSID(),
                              argDocumentNumber, argReturnDeletedDocument );
        return result;
	}

	/**
	 * Wraps the single type in a one-element array so it shares searchDocumentOnServer with
	 * searchDocuments; with one type, the results come back as a typed DocumentResultsImpl.
	 */
	public
		DocumentResults searchDocument(
		Long argTypeSID,
		SearchArgument  argSearch)
			throws GeneralException
	{

		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();

		Long argTypeSIDs[]= {argTypeSID};

		DocumentResults drReturn = searchDocumentOnServer(
			cmsifc,
			libName,
			argTypeSIDs,
			argSearch);
		return drReturn;
	}


            /**
             * Searches several document types at once through searchDocumentOnServer; more than
             * one type gives generic results.
             */
            public
                DocumentResults searchDocuments(
                Long argTypeSIDs[],
                SearchArgument  argSearch)
                throws GeneralException
            {
                CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();

               	DocumentResults drReturn = searchDocumentOnServer(
			cmsifc,
			libName,
			argTypeSIDs,
			argSearch);
		return drReturn;

            }

            /**
             * Multi-type document search with order given by property name. Every type is checked
             * against the abstract document type and added to typeList in order. All versions are
             * requested, and the full-text condition is passed along with the ordinary condition.
             */
            public
                DocumentResults searchDocuments(
                Long argTypeSIDs[],
                SearchArgumentOrderByPropertyName  argSearch)
                throws GeneralException
            {
                CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();
		throwIfNull( argSearch );
		throwIfNull( argTypeSIDs );
		final boolean allVersions = true;
		ListProperty typeList = new ListProperty();
		for ( int i = 0; i < argTypeSIDs.length; i++ )
		{
			Long typeSid = argTypeSIDs[ i ];
			throwIfAbstractDocument( typeSid );
			typeList.addProperty( new LongProperty( typeSid ) );
		}

		ListProperty orderPropertyNames = new ListProperty();
		ListProperty orderPropertyFlags = new ListProperty();
		populateOrderPropertyLists(
			argSearch,
			orderPropertyNames,
			orderPropertyFlags);

		ListProperty retProps = PropertyFactory.longArrayToListProperty(
			argSearch.getAllReturnProperties() );

		// With no return properties requested, every property description of the first type is
		// used. Example: types {A, B} with no return properties request A's columns only, yet the
		// results are generic because there are two types.
		if ( retProps == null )
		{
			DocumentType dt = DocumentType.getTypeDescription(
				getContext(), argTypeSIDs[ 0 ] );
			PropertyDescription[] array = dt.getAllPropertyDescriptions( );
			retProps = PropertyDescriptionImpl.convertArrayToListProperty( array );
		}

		final CmsDocumentRecordSearchStringOrderIF message =
			cmsifc.documentRecordSearchStringOrder(
				libName,
				getSID(),
				argSearch.getCondition(),
                argSearch.getFullTextCondition(),
				retProps,			// propertySids
				orderPropertyNames,
				orderPropertyFlags,
				allVersions,
				typeList,
				argSearch.getItemsToSkip(),
				argSearch.getItemsToReturn() );

		DocumentResults result = null;
		// One type yields results typed by that document type; two or more yield
		// GenericDocumentResultsImpl over the same result list.
		if ( argTypeSIDs.length == 1 )
		{
			DocumentType type = DocumentType.
				getTypeDescription(getContext(), argTypeSIDs[ 0 ] );
			result = new DocumentResultsImpl(
				type,
				message.getResResultList(),
				message.getResOverflow() );
		}
		else
		{
			result = new GenericDocumentResultsImpl(
				getContext(),
				message.getResResultList(),
				message.getResOverflow() );
		}

		return result;
            }

	/**
	 * Builds the type list, rejecting null and abstract entries, then searches with all versions
	 * and converts the result list as searchDocuments does.
	 */
	public DocumentResults searchDocumentOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		Long argTypeSIDs[],
		SearchArgument  argSearch)
		throws GeneralException
	{

		throwIfNull(argSearch);
		final boolean allVersions = true;

		ListProperty typeList = new ListProperty();

		for(int i = 0; i < argTypeSIDs.length;i++){

			throwIfNull(argTypeSIDs[i]);
			throwIfAbstractDocument(argTypeSIDs[i]);
			typeList.addProperty(new LongProperty(argTypeSIDs[i]));

		}

		ListProperty retOrder = PropertyFactory.orderArrayToListProperty(
			argSearch.getSearchOrder());


		// A null return-property list is replaced by all property descriptions of argTypeSIDs[0],
		// the same default as the order-by-name overload.
		ListProperty retProps = PropertyFactory.longArrayToListProperty(
                        argSearch.getAllReturnProperties());

                /* Default Properties are used. */
                if(retProps == null){
                	DocumentType dt = DocumentType.getTypeDescription(getContext(),
		                               argTypeSIDs[0]);
			PropertyDescription[] array = dt.getAllPropertyDescriptions();
			retProps = PropertyDescriptionImpl.convertArrayToListProperty(array);
                }

		final CmsDocumentRecordSearchIF message = cmsifc_.documentRecordSearch(
			libName_,
			getSID(),
			argSearch.getCondition(),
			argSearch.getFullTextCondition(),
			retProps,			// propertySids
			retOrder,				// order by
			allVersions,
			typeList,
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn(),
			false);

		DocumentResults result = null;

		if ( argTypeSIDs.length == 1 )
		{
			DocumentType type = DocumentType.getTypeDescription(
				getContext(), argTypeSIDs[ 0 ] );
			result = new DocumentResultsImpl(
				type,
				message.getResResultList(),
				message.getResOverflow() );
		}
		else
		{
			result = new GenericDocumentResultsImpl(
				getContext(),
				message.getResResultList(),
				message.getResOverflow() );
		}

		return result;
	}

	/**
	 * Fills the two lists in step, so index i in names and index i in flags describe the same sort
	 * key. Example: order [(NAME, ascending), (SIZE, descending)] gives names [NAME, SIZE] and
	 * flags [true, false]. A null order leaves both lists empty.
	 */
	private void populateOrderPropertyLists(
		SearchArgumentOrderByPropertyName argSearch,
		ListProperty orderPropertyNames,
		ListProperty orderPropertyFlags)
	{
		SearchOrderByPropertyName[] searchOrder = argSearch.getSearchOrder();
		if(searchOrder!=null){
			for (int i = 0; i < searchOrder.length; i++) {
                SearchOrderByPropertyName searchOrderByPropertyName = searchOrder[i];
                StringProperty propertyName = new StringProperty(searchOrderByPropertyName.getPropertyName());
                BooleanProperty propertyFlag = new BooleanProperty(searchOrderByPropertyName.isAscending());
                orderPropertyNames.addProperty(propertyName);
                orderPropertyFlags.addProperty(propertyFlag);
            }
		}
	}

        /**
         * Used by both document search paths; the message differs from getDocumentOnServer's check
         * only in saying search instead of get.
         */
        private void throwIfAbstractDocument(Long argTypeSID) throws GeneralException{
            if (argTypeSID.equals(SchemaDefines202.DOC_DOCUMENT_KEY))
                    throw new DocumentException(
                                "Cannot search for instances of the abstract document type.");
        }

	/**
	 * Creates an unsaved category of the given type with an empty property map, bound to this
	 * workspace through setWorkspaceRSID.
	 */
	public
		Category createCategory (Long argTypeSID)
		throws GeneralException

	{
		MapProperty mda = new MapProperty();
		CategoryType type = CategoryType.getTypeDescription(getContext(),argTypeSID);
		CategoryImpl result = new CategoryImpl(type,mda);
		result.setWorkspaceRSID(getSID());
		return result;
	}

	/**
	 * Always asks the server, with no cache lookup; getCategoryOnServer falls back to this when
	 * caching is off or the context is invalid.
	 */
	protected Category getCategoryDirectFromServer(
					final CMSClientInterface cmsifc_,
					final CiString libName_,
					Long argTypeSID,
					Integer argRecordSID)
					throws GeneralException
	{
		CategoryType ct = CategoryType.getTypeDescription(getContext(),argTypeSID);
		Category result = CategoryImpl.fetchCategory(
								cmsifc_,
								libName_,
								ct,
								argRecordSID,
								getSID());
		return result;
	}

	public
		Category getCategory (
		Long argTypeSID,
		Integer argRecordSID)
		throws GeneralException

	{

		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();

	   	Category cReturn = getCategoryOnServer(
			cmsifc,
			libName,
			argTypeSID,
			argRecordSID);

		return cReturn;

	}

	/**
	 * Returns a category either from the application cache or straight from the server.
	 */
	protected Category getCategoryOnServer(
					final CMSClientInterface cmsifc_,
					final CiString libName_,
					Long argTypeSID,
					Integer argRecordSID)
	                throws GeneralException{

		// If caching is enabled, we're going to
		// try to find the Category in the app cache.
		// Otherwise, go directly to the server.
		Category result = null;
		DiagnosticApplicationCache dac =
			(DiagnosticApplicationCache)SessionManager.
				getInstance().getApplicationCache();

		LibraryContext myContext = getContext();
		// The cache is used only when it reports caching on and this context is valid. An invalid
		// context takes the direct path even when caching is on.
		if (dac.isCaching() && myContext.isValid()) {

			String libName = myContext.getLibraryName().toString();

		    // The key combines library name, this workspace's SID, type and record SID. The name
		    // comes from the context, not from libName_, so the two must agree for the cached and
		    // direct paths to find the same category.
		    ApplicationCacheKey ack = dac.makeCategoryKey(
		    	libName,
		    	getSID(),
				argTypeSID,
				argRecordSID);

		    Library l = new LibraryImpl( getContext( ) );

		    // A new LibraryImpl over the same context is built for each lookup and handed to the
		    // cache with the key.
		    result =  (Category)(dac.getObject(l , ack));
		} else {
			result = getCategoryDirectFromServer(cmsifc_,libName_,argTypeSID,argRecordSID);
		}
		return result;

	}

	public
		CategoryResults searchCategory (
		Long					argTypeSID,
		SearchArgument 		argSearch)
		throws GeneralException

	{
		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();

	   	CategoryResults crReturn = searchCategoryOnServer(
			cmsifc,
			libName,
			argTypeSID,
			argSearch);

		return crReturn;
	}

	/**
	 * Searches one category table in this workspace; the table RSID comes from the type's metadata
	 * table, and a null argument is rejected by validate.
	 */
	protected CategoryResults searchCategoryOnServer(
					final CMSClientInterface cmsifc_,
					final CiString libName_,
					Long argTypeSID,
					SearchArgument 	argSearch)
		throws GeneralException{
		validate(argSearch);
		CategoryType type = CategoryType.getTypeDescription(getContext(),argTypeSID);

		final CmsMetadataRecordSearchIF message = cmsifc_.metadataRecordSearch(
			libName_,
			new IntProperty(getSID().intValue()),
			type.myMDAMetaDataTable.getTableRSID(),
			argSearch.getCondition(),
			PropertyFactory.longArrayToListProperty(
				argSearch.getAllReturnProperties()),
			PropertyFactory.orderArrayToListProperty(
				argSearch.getSearchOrder()),
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn());

		CategoryResults result = new CategoryResultsImpl(type,message.getResRecordList(),message.getResOverflow());
		return result;
	}

	/**
	 * Creates an unsaved category relationship of the given type with an empty property map, bound
	 * to this workspace.
	 */
	public
		CategoryRelationship createCategoryRelationship ( Long argTypeSID )
		throws GeneralException
	{

		MapProperty mda = new MapProperty();
		CategoryRelationshipType type = CategoryRelationshipType.
			getTypeDescription(getContext(),argTypeSID);
		CategoryRelationshipImpl result = new CategoryRelationshipImpl(type,mda);
		result.setWorkspaceRSID(getSID());
		return result;
	}

	public
		CategoryRelationship getCategoryRelationship(
		Long argTypeSID,
		Integer argRecordSID)
		throws GeneralException
	{
		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();

	   	CategoryRelationship crReturn = getCategoryRelationshipOnServer(
			cmsifc,
			libName,
			argTypeSID,
			argRecordSID);
		return crReturn;

	}

	/**
	 * Server fetch of one category relationship, scoped by this workspace's SID.
	 */
	protected CategoryRelationship getCategoryRelationshipDirectFromServer(
					final CMSClientInterface cmsifc_,
					final CiString libName_,
					Long argTypeSID,
					Integer argRecordSID)
					throws GeneralException
		{
			CategoryRelationshipType ct =
				CategoryRelationshipType.getTypeDescription(getContext(),argTypeSID);
			CategoryRelationship result = CategoryRelationshipImpl.fetchCategoryRelationship(
								cmsifc_,
								libName_,
								ct,
								argRecordSID,
								getSID());
		return result;
	}



	/**
	 * Unlike getCategoryOnServer, this always goes to the server, with no application-cache
	 * lookup.
	 */
	protected CategoryRelationship getCategoryRelationshipOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		Long argTypeSID,
		Integer argRecordSID)
		throws GeneralException{

		CategoryRelationship result = null;

			result = getCategoryRelationshipDirectFromServer(cmsifc_,libName_,argTypeSID,argRecordSID);

		return result;

	}

	public CategoryRelationshipResults searchCategoryRelationship (
		Long					argTypeSID,
		SearchArgument 		argSearch)
		throws GeneralException

	{
		CMSClientInterface cmsifc =  getCmsifc();
		CiString libName = getLibraryName();

		CategoryRelationshipResults crrReturn = searchCategoryRelationshipOnServer(
			cmsifc,
			libName,
			argTypeSID,
			argSearch);

		return crrReturn;


	}

	/**
	 * Searches the relationship table named by the type's metadata relationship table RSID within
	 * this workspace.
	 */
	protected CategoryRelationshipResults searchCategoryRelationshipOnServer(
					final CMSClientInterface cmsifc_,
					final CiString libName_,
					Long argTypeSID,
					SearchArgument 	argSearch)
					throws GeneralException{
		validate(argSearch);
		CategoryRelationshipType type =  CategoryRelationshipType.
			getTypeDescription(getContext(),argTypeSID);

		final CmsMetadataRelationshipRecordSearch message = cmsifc_.metadataRelationshipRecordSearch(
			libName_,
			new IntProperty(getSID().intValue()),
			type.myCMSMetadataRelType.getMetadataRelationshipTableRSID(),
			argSearch.getCondition(),
			PropertyFactory.longArrayToListProperty(
				argSearch.getAllReturnProperties()),
			PropertyFactory.orderArrayToListProperty(
				argSearch.getSearchOrder()),
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn());

		CategoryRelationshipResults result = new CategoryRelationshipResultsImpl(type,message.getResRecordList(),message.getResOverflow());
		return result;
	}



	/**
	 *  Links a parent and a child item by the given relationshipTypeSID.
	 *  The relationship must be valid and the given parent and child
	 *  must be of valid types according to the relationship.
	 *
	 *  @param argRelationshipTypeSID The SID of the relationship.
	 *  @param argParentSID The SID of the parent item.
	 *  @param argChildSID The SID of the child item.
	 *  @param auditEntries The optional array of audit entries.
	 *  @param notificationEvents The optional array of notification events.
	 *  @throws GeneralException
	 */
	public void linkItems(
			Long argRelationshipTypeSID,
			Integer argParentSID,
			Integer argChildSID,
			Content[] auditEntries,
			Content[] notificationEvents)
			throws GeneralException
	{
		// Delegates to linkItemsOnServer with the client interface and library name.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		linkItemsOnServer(
			cmsifc,
			libName,
			argRelationshipTypeSID,
			argParentSID,
			argChildSID,
			auditEntries,
			notificationEvents);
	}

	/**
	 * Converts the audit and notification entries to record lists and asks the server to link
	 * child to parent under the relationship type, within this workspace. No local item is
	 * updated, since only SIDs are passed.
	 */
	protected void linkItemsOnServer(
			final CMSClientInterface cmsifc_,
			final CiString libName_,
			Long argRelationshipTypeSID,
			Integer argParentSID,
			Integer argChildSID,
			Content[] auditEntries,
			Content[] notificationEvents)
			throws GeneralException
	{
		Integer workspaceSID = getSID( );
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(
				auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(
				notificationEvents);
		cmsifc_.linkRelationshipChild(libName_,
									workspaceSID,
									argRelationshipTypeSID,
									argParentSID,
									argChildSID,
									auditRecords, notificationRecords);
        }


	/**
	 *  Unlinks a parent and a child item by the given relationshipTypeSID.
	 *  The relationship must be valid.
	 *
	 *  @param argRelationshipTypeSID The SID of the relationship.
	 *  @param argParentSID The SID of the parent item.
	 *  @param argChildSID The SID of the child item.
	 *  @param auditEntries The optional array of audit entries.
	 *  @param notificationEvents The optional array of notification events.
	 *  @throws GeneralException
	 */
	public void unlinkItems(
			Long argRelationshipTypeSID,
			Integer argParentSID,
			Integer argChildSID,
			Content[] auditEntries,
			Content[] notificationEvents)
			throws GeneralException
	{
		// Delegates to unlinkItemsOnServer with the client interface and library name.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		unlinkItemsOnServer(
			cmsifc,
			libName,
			argRelationshipTypeSID,
			argParentSID,
			argChildSID,
			auditEntries,
			notificationEvents);
	}

	/**
	 * Mirror of the SID-based link: the same record-list conversion, followed by a single unlink
	 * call scoped by this workspace.
	 */
	protected void unlinkItemsOnServer(
			final CMSClientInterface cmsifc_,
			final CiString libName_,
			Long argRelationshipTypeSID,
			Integer argParentSID,
			Integer argChildSID,
			Content[] auditEntries,
			Content[] notificationEvents)
			throws GeneralException
	{
		Integer workspaceSID = getSID( );
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(
				auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(
				notificationEvents);
		cmsifc_.unlinkRelationshipChild(libName_,
									workspaceSID,
									argRelationshipTypeSID,
									argParentSID,
									argChildSID,
									auditRecords, notificationRecords);
    }


   /**
	 *  Links a parent and a child item by the given
	 *  relationshipTypeSID.
	 *  The relationship must be valid and the given parent and child
	 *  must be of valid types according to the relationship.
	 *
	 *  @param argRelationshipTypeSID The SID of the relationship.
	 *  @param argParentSID The SID of the parent item.
	 *  @param argChild The child with properties to be updated.
	 *  @param auditEntries The optional array of audit entries.
	 *  @param notificationEvents The optional array of
	 *         notification events.
	 *  @throws GeneralException
	 */
	public void linkItems(
			Long argRelationshipTypeSID,
			Integer argParentSID,
			SecurableObject argChild,
			Content[] auditEntries,
			Content[] notificationEvents)
			throws GeneralException
	{
		// Delegates to the SecurableObject overload of linkItemsOnServer.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		linkItemsOnServer(
			cmsifc,
			libName,
			argRelationshipTypeSID,
			argParentSID,
			argChild,
			auditEntries,
			notificationEvents);
	}

	/**
	 * Links and saves the child in one server call: its SID, pending delta, security usage state
	 * and security policy delta are sent together. Only DocumentImpl and ContentImpl children are
	 * accepted; anything else raises GeneralException, either at the PersistableItemImpl check or
	 * in the final else.
	 */
	protected void linkItemsOnServer(
			final CMSClientInterface cmsifc_,
			final CiString libName_,
			Long argRelationshipTypeSID,
			Integer argParentSID,
			SecurableObject argChild,
			Content[] auditEntries,
			Content[] notificationEvents)
			throws GeneralException
	{
		Integer workspaceSID = getSID( );
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(
				auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(
				notificationEvents);

		if (!(argChild instanceof PersistableItemImpl)) {
			throw new GeneralException(
				"SecurableObject must be either a document or content.");
		}

		if (argChild instanceof DocumentImpl) {
			DocumentImpl impl = (DocumentImpl) argChild;
			CmsLinkAndUpdateRelationshipChild message =
				cmsifc_.linkAndUpdateRelationshipChild(libName_, workspaceSID,
                                             argRelationshipTypeSID, argParentSID,
                                             impl.getSID(), impl.getDeltaProperties(),
                                             argChild.getSecurityUsageState(),
                                             impl.getSecurityPolicyDelta(),
                                             auditRecords, notificationRecords);
			// Runs only after the server call succeeds; if the call throws, the document keeps its
			// pending changes.
			impl.updateProperties();
			// When the usage state is 1 and the usage has changed, the server's returned policy
			// SID is stored through insertProperties first. updateProperties on the policy then
			// runs whenever a policy object exists, and the change flag is reset last.
			if ((impl.getSecurityUsageState() == 1) &&
			    impl.mySecurityUsageChanged) {
				Integer securityPolicySID = new Integer(
					message.getResSecurityPolicySID());
				impl.mySecurityPolicyImpl.insertProperties(
					securityPolicySID);
			}
			if (impl.mySecurityPolicyImpl != null) {
				impl.mySecurityPolicyImpl.updateProperties();
			}
			impl.resetChangeSecurityUsage();
		} else if (argChild instanceof ContentImpl) {
			// Same server call and policy handling as the document branch, for a content child.
			ContentImpl impl = (ContentImpl) argChild;
			CmsLinkAndUpdateRelationshipChild message =
				cmsifc_.linkAndUpdateRelationshipChild(libName_, workspaceSID,
                                             argRelationshipTypeSID, argParentSID,
                                             impl.getSID(), impl.getDeltaProperties(),
                                             argChild.getSecurityUsageState(),
                                             impl.getSecurityPolicyDelta(),
                                             auditRecords, notificationRecords);
			if ((impl.getSecurityUsageState() == 1) &&
			    impl.mySecurityUsageChanged) {
				Integer securityPolicySID = new Integer(
					message.getResSecurityPolicySID());
				impl.mySecurityPolicyImpl.insertProperties(
					securityPolicySID);
			}
			if (impl.mySecurityPolicyImpl != null) {
				impl.mySecurityPolicyImpl.updateProperties();
			}
			impl.resetChangeSecurityUsage();
		} else {
				throw new GeneralException(
				"SecurableObject must be either a document or content.");
		}
        }


	/**
	 *  Unlinks a parent and a child item by the given
	 *  relationshipTypeSID.
	 *  The relationship must be valid.
	 *
	 *  @param argRelationshipTypeSID The SID of the relationship.
	 *  @param argParentSID The SID of the parent item.
	 *  @param argChild with properties and security policy to be updated.
	 *  @param auditEntries The optional array of audit entries.
	 *  @param notificationEvents The optional array of
	 *         notification events.
	 *  @throws GeneralException
	 */
	public void unlinkItems(
			Long argRelationshipTypeSID,
			Integer argParentSID,
			SecurableObject argChild,
			Content[] auditEntries,
			Content[] notificationEvents)
			throws GeneralException
	{
		// Delegates to the SecurableObject overload of unlinkItemsOnServer.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		unlinkItemsOnServer(
			cmsifc,
			libName,
			argRelationshipTypeSID,
			argParentSID,
			argChild,
			auditEntries,
			notificationEvents);
	}

	/**
	 * Unlinks and saves the child in one server call, with the same child-type rules and the same
	 * after-call policy bookkeeping as the link variant.
	 */
	protected void unlinkItemsOnServer(
			final CMSClientInterface cmsifc_,
			final CiString libName_,
			Long argRelationshipTypeSID,
			Integer argParentSID,
			SecurableObject argChild,
			Content[] auditEntries,
			Content[] notificationEvents)
			throws GeneralException
	{
		Integer workspaceSID = getSID( );
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(
				auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(
				notificationEvents);

		if (!(argChild instanceof PersistableItemImpl)) {
			throw new GeneralException(
				"SecurableObject must be either a document or content.");
		}

		if (argChild instanceof DocumentImpl) {
			DocumentImpl impl = (DocumentImpl) argChild;
			CmsUnlinkAndUpdateRelationshipChild message =
				cmsifc_.unlinkAndUpdateRelationshipChild(libName_, workspaceSID,
                                             argRelationshipTypeSID, argParentSID,
                                             impl.getSID(), impl.getDeltaProperties(),
                                             impl.getSecurityUsageState(),
                                             impl.getSecurityPolicyDelta(),
                                             auditRecords, notificationRecords);
			// Runs only after the unlink call returns, as in the link variant.
			impl.updateProperties();
			if ((impl.getSecurityUsageState() == 1) &&
			    impl.mySecurityUsageChanged) {
				Integer securityPolicySID = new Integer(
					message.getResSecurityPolicySID());
				impl.mySecurityPolicyImpl.insertProperties(
					securityPolicySID);
			}
			if (impl.mySecurityPolicyImpl != null) {
				impl.mySecurityPolicyImpl.updateProperties();
			}
			impl.resetChangeSecurityUsage();
		} else if (argChild instanceof ContentImpl) {
			ContentImpl impl = (ContentImpl) argChild;
			CmsUnlinkAndUpdateRelationshipChild message =
				cmsifc_.unlinkAndUpdateRelationshipChild(libName_, workspaceSID,
                                             argRelationshipTypeSID, argParentSID,
                                             impl.getSID(), impl.getDeltaProperties(),
                                             impl.getSecurityUsageState(),
                                             impl.getSecurityPolicyDelta(),
                                             auditRecords, notificationRecords);
			if ((impl.getSecurityUsageState() == 1) &&
			    impl.mySecurityUsageChanged) {
				Integer securityPolicySID = new Integer(
					message.getResSecurityPolicySID());
				impl.mySecurityPolicyImpl.insertProperties(
					securityPolicySID);
			}
			if (impl.mySecurityPolicyImpl != null) {
				impl.mySecurityPolicyImpl.updateProperties();
			}
			impl.resetChangeSecurityUsage();
		} else {
				throw new GeneralException(
				"SecurableObject must be either a document or content.");
		}
    }


	/**
	 *  Searches for parents, returning the parent and document relationships.
	 *
	 *  @param relationshipTypeSID The relationship type.
	 *  @param argChildItemSID The SID of the child item.
	 *  @throws GeneralException
	 */
	public RelationshipResults searchParentItems(
			Long relationshipTypeSID,
			Integer argChildItemSID,
			SearchControl argSearch)

		throws GeneralException
	{
		// Delegates to searchParentItemsOnServer.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		RelationshipResults rrReturn = searchParentItemsOnServer(
			cmsifc,
			libName,
			relationshipTypeSID,
			argChildItemSID,
			argSearch);

		return rrReturn;
	}

	/**
	 * Only return properties and paging are sent from the SearchControl; no condition or order is
	 * sent for a parent search.
	 */
	protected RelationshipResults searchParentItemsOnServer(
			final CMSClientInterface cmsifc_,
			final CiString libName_,
			Long relationshipTypeSID,
			Integer argChildItemSID,
			SearchControl argSearch)
		throws GeneralException
	{
		validate(argSearch);

		Integer workspaceSID = getSID( );

		final CmsGetRelationshipParentsIF message = cmsifc_.getRelationshipParents(
			libName_,
			workspaceSID,
			relationshipTypeSID,
			argChildItemSID,
			PropertyFactory.longArrayToListProperty(
				argSearch.getAllReturnProperties()),
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn() );

		// Passes true where searchChildItemsOnServer passes false; otherwise both build
		// RelationshipResultsImpl the same way, scoped to this workspace.
		RelationshipResults result = new RelationshipResultsImpl(
				getContext(),
				relationshipTypeSID,
				true,
				message.getResRecordList(),
				message.getResOverflow(), workspaceSID);
		return result;
	}

	/**
	 *  Searches for children, returning the parent and document
	 *  relationships.
	 *
	 *  @param argTypeSID The relationship type
	 *  @param argParentSID The SID of the parent item.
	 *  @param argDocumentTypeSID Restricts the search to a given
	 *         document type. Can be null.
	 *  @param argSearch The parameters for this search.
	 *  @throws GeneralException
	 */

	public RelationshipResults searchChildItems(
			Long argTypeSID,
			Integer argParentSID,
			Long argDocumentTypeSID,
			SearchArgument argSearch)

		throws GeneralException
	{
		// Delegates to searchChildItemsOnServer.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

	RelationshipResults rrReturn = searchChildItemsOnServer(
			cmsifc,
			libName,
			argTypeSID,
			argParentSID,
			argDocumentTypeSID,
			argSearch);
		return rrReturn;

	}
	
	/**
	 * Children search with condition, order and paging from the argument.
	 */
	public RelationshipResults searchChildItemsOnServer(
			final CMSClientInterface cmsifc_,
			final CiString libName_,
			Long argTypeSID,
			Integer argParentSID,
			Long argDocumentTypeSID,
			SearchArgument argSearch)
		throws GeneralException
	{
		validate(argSearch);

		Integer workspaceSID = getSID( );
		ListProperty lstDocumentType = new ListProperty();
		// A null document type leaves the type list empty; otherwise it holds exactly that one
		// type.
		if (argDocumentTypeSID != null) {
			lstDocumentType.insert(new LongProperty(argDocumentTypeSID.longValue()));
		}

		final CmsGetRelationshipChildrenIF message =
			cmsifc_.getRelationshipChildren(
			libName_,
			workspaceSID,
			argTypeSID,
			argParentSID,
			argSearch.getCondition(),
			PropertyFactory.longArrayToListProperty(
				argSearch.getAllReturnProperties()), /* props */
			PropertyFactory.orderArrayToListProperty(
				argSearch.getSearchOrder()),

			true,
			lstDocumentType,
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn());

		RelationshipResults result =
			new RelationshipResultsImpl(
				getContext(),
				argTypeSID,
				false,
				message.getResRecordList(),
				message.getResOverflow(),
				workspaceSID);
		return result;
	}


	/**
	 * Used by the workspace, category, relationship, parent, child and trustee searches. It raises
	 * NullPointerException with a message, where the other searches use throwIfNull.
	 */
	private void validate(SearchArgBase arg)
	{

	    if(arg==null)
	        throw new NullPointerException("SearchArgument is null");
	}

	/** Returns a WKSWorkspace object which is initialized from
	    the server.
	*/

	private static WKSWorkspace fetchProperties(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		Integer argParentWorkspaceRSID,
		Integer argWorkspaceSID)
		throws GeneralException
	{
		// The interface, library name and workspace SID must be non-null; the parent RSID may be
		// null.
		Assert.checkObject(cmsifc_);
		Assert.checkObject(libName_);


		Assert.checkObject(argWorkspaceSID);

				// The column list is filled by getFieldSIDs for the workspace table and then sent
				// as the columns to fetch.
				ListProperty columns = new ListProperty();
				cmsifc_.getFieldSIDs(
					libName_,
					SchemaDefines202.WKS_WORKSPACE_KEY.longValue(),
					columns,
					true
					);

				IntProperty ipParentWorkspace = null;
				// Same parent convention as insertOnServer: null or NULL_SID is sent as an empty
				// IntProperty.
				if ( argParentWorkspaceRSID != null && !argParentWorkspaceRSID.equals( Item.NULL_SID ) )
				{
					ipParentWorkspace = new IntProperty( argParentWorkspaceRSID);
				}
				else
				{
					ipParentWorkspace = new IntProperty( );
				}

				final CmsGetWorkspaceIF message = cmsifc_.getWorkspace(
					libName_,
					ipParentWorkspace,
					argWorkspaceSID,
					columns);
				WKSWorkspace wks = message.getResWKSRecord();
				return wks;
	}

	/**
	 * Tells the base class that this type has hidden properties, which it checks through
	 * isHiddenPropertyKey.
	 */
	protected boolean hasHiddenProperties() {
		return true; }

	/**
	 * Exactly two keys are hidden: the grant map and the revoke map, the same keys the membership
	 * methods touch.
	 */
	protected boolean isHiddenPropertyKey(Long propertyKey_) {
		boolean isHidden = false;
		if (propertyKey_.longValue() == WKSWorkspaceBase.GRANT_MAP_KEY) {
			isHidden = true;
		} else if (propertyKey_.longValue() ==
			       WKSWorkspaceBase.REVOKE_MAP_KEY) {
			isHidden = true;
		}
		return isHidden;
	}

	/**
	 * Asks the server for the SIDs of the trustee's ancestors, groups and workgroups in this
	 * workspace, and returns them as Integers in the order the server listed them. The Vector is
	 * sized to the list, and an empty list gives an empty collection.
	 */
	public Collection getTrusteeAncestorsGroupsWorkgroups(
			Integer trusteeSID)
			throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();

		// getSID() is unboxed to int here, so an unsaved workspace with a null SID throws
		// NullPointerException.
		int workspaceSID = getSID();
		CiString libraryName = getLibraryName();
		final CmsGetTrusteeAncestorsGroupsWorkgroupsIF msg = cmsifc.getTrusteeAncestorsGroupsWorkgroups(
				libraryName, workspaceSID, trusteeSID);

		ListProperty lstSIDs = msg.getResAncestorsGroupsWorkgroups();
		Enumeration enumeration = lstSIDs.elements();
		Collection result = new java.util.Vector(lstSIDs.size());
		while (enumeration.hasMoreElements()) {
			IntProperty sidProp = (IntProperty) enumeration.nextElement();
			result.add(new Integer(sidProp.getInt()));
		}
		return result;
	}

	/**
	 * Uploads one stream of size_ bytes for this workspace and returns the handle that
	 * insertDocumentVersion later takes. The size and the stream sit at the same index in their
	 * one-element lists, as uploadFiles pairs them.
	 */
	public FxHandle upload(
		InputStream stream_, long size_)
		throws GeneralException
	{
		ListProperty sizes = new  ListProperty();
		sizes.addProperty(new LongProperty(size_));
		Vector streams = new Vector();
		streams.add(stream_);
		return VersionImpl.uploadFiles(getContext(),getSID(), new Integer(0), sizes, streams);
	}

	public void setArchiveStatus(
		Integer status)
		throws GeneralException
	{
		// A null status is rejected before any server call; any non-null value is passed to the
		// server unchanged.
		if ( status == null ) 
		{
			throw new IllegalArgumentException( "status" );
		}

		CMSClientInterface clientInterface = getCmsifc();
		CiString libraryName = getLibraryName();
		int workspaceSID = getSID();
		clientInterface.setWorkspaceArchiveStatus(
			libraryName,
			workspaceSID,
			status );
	}


	public TrashRecord createTrashRecord()
		throws GeneralException
	{
		// Create an empty TMGTrashRecord.
		TMGTrashRecord trashRecord = new TMGTrashRecord();
		// The record is bound to this workspace, and its NULL_SID marks it unsaved.
		trashRecord.setWorkspaceRSID(getSID().intValue());
		trashRecord.setSID(Item.NULL_SID.intValue());

		TrashRecordImpl result = new TrashRecordImpl(getContext(), trashRecord);
		return result;
	}


	public TrashRecord getTrashRecord(
		Integer trashRecordSID)
		throws GeneralException
	{
		// Retrieve the specified Trash Record.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		int workspaceRSID = getSID();
		// A null trashRecordSID throws NullPointerException on unboxing; the columns are sent as
		// null.
		int sid = trashRecordSID.intValue();
		ListProperty columns = null;

		CmsGetTrashRecordIF message = cmsifc.getTrashRecord(
			libName,
			workspaceRSID,
			sid,
			columns);

		// The returned record is wrapped as-is; its workspace comes from the server record, not
		// from this instance.
		TMGTrashRecord trashRecord = message.getResTrashRecord();

		TrashRecordImpl result = new TrashRecordImpl(getContext(), trashRecord);
		return result;
	}


	public TrashRecordResults searchDocumentTrashRecords(
		SearchArgument searchArgument)
		throws GeneralException
	{
		// Search for document trash records in the given workspace.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		throwIfNull(searchArgument);
		ListProperty retOrder = PropertyFactory.orderArrayToListProperty(
			searchArgument.getSearchOrder());
		ListProperty retProps = PropertyFactory.longArrayToListProperty(
                        searchArgument.getAllReturnProperties());

		// Add document clause to any condition that was specified by client.
		String condition = searchArgument.getCondition();
		// The client condition is wrapped in parentheses so an OR inside it cannot escape the
		// document restriction. Example: "X = 1 OR Y = 2" becomes "(OBJECT_TABLE_RSID = <key>) AND
		// (X = 1 OR Y = 2)".
		if ((condition == null) || (condition.length() == 0)) {
			// An empty condition was provided -- search for all documents.
			condition = DOCUMENT_TRASH_CONDITION;
		}
		else {
			// A non-empty condition was provided -- search for all
			// documents with the provided condition.
			condition = new StringBuffer("(").
				append(DOCUMENT_TRASH_CONDITION).
				append(") AND (").
				append(condition).
				append(")").
				toString();
		}

		// Search for any document trash records that match our condition.
		CmsTrashRecordSearchIF message = cmsifc.trashRecordSearch(
			libName,
			getSID(),
			condition,
			retProps,
			retOrder,
			searchArgument.getItemsToSkip(),
			searchArgument.getItemsToReturn());

		// Results are typed by the trash record type regardless of the document types inside them.
		TrashRecordType type = TrashRecordType.getTypeDescription(
			getContext(), SchemaDefines31.TMG_TRASH_RECORD_KEY);

		TrashRecordResultsImpl result = new TrashRecordResultsImpl(
			type, message.getResRecordList(), message.getResOverflow());

		return result;
	}

    /*
	* @param replicationId
	*            The replication ID that identifies the object to be retrieved.
    *
	*/
    public Trustee getTrusteeByReplicationId( String replicationId )
    	throws GeneralException
	{
		// Fetches one trustee by replication ID, scoped by this workspace's SID.
		LibraryContext libContext = ((TypeDescriptionImpl)getTypeDescription()).getLibraryContext();
		Trustee result = TrusteeImpl.fetchTrustee(
			getCmsifc(),
			getLibraryName(),
			libContext,
			replicationId,
			getSID());
		return result;
    }

    /*
    	*
    	* Returns all of the top level members for a workspace.
    	*/
	 public TrusteeResults getTopLevelMembers()
	 	throws GeneralException
	 {
		// Returns every top-level member in one call, with no condition or paging; the results are
		// built with false as the overflow argument.
		LibraryContext libContext = ((TypeDescriptionImpl)getTypeDescription()).getLibraryContext();

		CiString libraryName = getLibraryName();

		final CmsGetTopLevelWorkspaceMembers message = getCmsifc().getTopLevelWorkspaceMembers(
			libraryName,
			getSID());

		TrusteeResults result = new TrusteeResultsImpl(
			libContext,
			message.getResMembers(),
			false);
		return result;

	 }

	 /*
	 	*
	 	* Return the top level members groups only.
	 	*/
	public TrusteeResults getTopLevelMemberGroups()
		throws GeneralException
	{
		// Same as getTopLevelMembers, but the server returns only the top-level groups.
		LibraryContext libContext = ((TypeDescriptionImpl)getTypeDescription()).getLibraryContext();

		CiString libraryName = getLibraryName();

		final CmsGetTopLevelWorkspaceMemberGroups message = getCmsifc().getTopLevelWorkspaceMemberGroups(
			libraryName,
			getSID());
		TrusteeResults result = new TrusteeResultsImpl(
			libContext,
			message.getResMembers(),
			false);
		return result;
	}
	

	/*
		* Search the top level Members of the Workspace.
		*/

	 public TrusteeResults searchTopLevelMembers(
	 	SearchArgument sa_,
	 	Integer[] trusteeTypes_)
	 	throws GeneralException
	 {
		// sa_ is not null-checked, so a null argument fails at its first use.
		LibraryContext libContext = ((TypeDescriptionImpl)getTypeDescription()).getLibraryContext();

		CiString libraryName = getLibraryName();
		String condition = sa_.getCondition();
		int nRowsToSkip = sa_.getItemsToSkip();
		int nRowsToReturn = sa_.getItemsToReturn();
		Long[] propertySids = sa_.getAllReturnProperties();
		// Create a new ListProperty and add each of the
		// Long property sids.  This will be stored in the
		// ListProperty.
		ListProperty lpColumns = new ListProperty();
		// A null return-property array yields an empty column list rather than an error.
		for(int i = 0; propertySids != null && i < propertySids.length; i++) {
			Long propertySid = propertySids[i];
			lpColumns.addProperty(new LongProperty(propertySid));
			System.out.println("Added new propertysid: " + propertySid.longValue());
		}

        ListProperty lpTrusteeTypes = new ListProperty();

	// A null trusteeTypes_ sends an empty type list; each element is unboxed, so a null entry
	// throws NullPointerException.
	if(trusteeTypes_ != null) {
	    for(int i = 0;i < trusteeTypes_.length; i++) {
	        lpTrusteeTypes.addProperty(new IntProperty(trusteeTypes_[i].intValue()));
	    }
	}

		final CmsTopLevelWorkspaceMemberSearch message = getCmsifc().topLevelWorkspaceMemberSearch(
													libraryName,
													getSID(),
													condition,
													lpColumns,
													nRowsToSkip,
													nRowsToReturn,
													lpTrusteeTypes,
													sa_.getSearchOnlyEnabledMetadata());

		TrusteeResults result = new TrusteeResultsImpl(
								    libContext,
									message.getResMembers(),
									message.getResOverflow());
		return result;
	}

        public TrusteeResults searchTrusteesByFullText(
            SearchArgument searchArgument_,
            Collection trusteeTypes_)
            throws GeneralException
        {
            // trusteeTypes_ must be non-null and hold only Integers, otherwise the iteration or
            // the cast fails before any server call.
            ListProperty lpTrusteeTypes = new ListProperty();
            java.util.Iterator itTrusteeTypes = trusteeTypes_.iterator();
            while(itTrusteeTypes.hasNext()) {
                Integer typeSid = (Integer) itTrusteeTypes.next();
                lpTrusteeTypes.addProperty(new IntProperty(typeSid.intValue()));
            }
            final CmsBoundedFullTextTrusteeSearchIF message =
               (CmsBoundedFullTextTrusteeSearchIF)
              getCmsifc().boundedFullTextTrusteeSearch(
                getLibraryName(),
                getSID(),
                searchArgument_.getFullTextCondition(),
                lpTrusteeTypes,
                searchArgument_.getItemsToSkip(),
                searchArgument_.getItemsToReturn(),
                searchArgument_.getSearchOnlyEnabledMetadata());

              // The library context comes from myType here, where the sibling trustee searches
              // cast getTypeDescription() to get it.
              TrusteeResults result =
                new TrusteeResultsImpl(
                    myType.getLibraryContext(),
                    message.getResTrusteeResultList(),
                    message.getResOverflow());
              return result;
        }

    /**
      * Searches for the trustees of the workspace which match the
      * search criteria.
      *
      * @param argSearch The search argument filter.
      *
      * @return A result set handle which provides access to the search
      * results.
      */

    public TrusteeResults searchTrustees( SearchArgument argSearch )
            throws GeneralException
    {
        // Searches trustees with the argument's condition, columns, order and paging, scoped by
        // this workspace's SID.
        validate(argSearch);
        LibraryContext libContext = ((TypeDescriptionImpl)getTypeDescription()).getLibraryContext();

        CiString libraryName = getLibraryName();

        final CmsTrusteeSearchIF searchTrusteeMsg =
            (CmsTrusteeSearchIF)getCmsifc().trusteeSearch(
            libraryName,
            argSearch.getCondition(),
            PropertyFactory.longArrayToListProperty(
                argSearch.getAllReturnProperties()),
            PropertyFactory.orderArrayToListProperty(
                argSearch.getSearchOrder()),
                argSearch.getItemsToSkip(),
                argSearch.getItemsToReturn(),
            getSID(),
            0,
            true,
            argSearch.getSearchOnlyEnabledMetadata());

        TrusteeResults result =
            new TrusteeResultsImpl(
            libContext,
            searchTrusteeMsg.getResTrustees(),
            searchTrusteeMsg.getResOverflow());
        return result;
    }



	/**
	 * Delegates to searchChildrenTrusteesOnServer; the argument order differs, with the trustee
	 * SID last.
	 */
	public TrusteeResults searchChildrenOf(
		Integer trusteeSID,
		SearchArgument argSearch)
		throws GeneralException
	{		

		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		TrusteeResults trResult = searchChildrenTrusteesOnServer(
			cmsifc,
			libName,
			argSearch,
			trusteeSID);
		return trResult;
	}

	/**
     * Searches for Trustees that are a directly children of the passed in Trustee SID.
     */

	public TrusteeResults searchDirectChildrenOf(
		Integer trusteeSID,
		SearchArgument argSearch,
		Integer[] trusteeTypes)
		throws GeneralException
	{
		// Delegates to searchDirectChildrenTrusteesOnServer with the optional type filter.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		TrusteeResults trResult = searchDirectChildrenTrusteesOnServer(
			cmsifc,
			libName,
			argSearch,
			trusteeSID,
			trusteeTypes);
		return trResult;
	}

	/**
	 * Searches one level of members under trusteeSid_ in this workspace.
	 */
	public TrusteeResults searchDirectChildrenTrusteesOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		SearchArgument argSearch,
		Integer trusteeSid_,
		Integer[] trusteeTypes)
		throws GeneralException
	{
		throwIfNull(argSearch);

		ListProperty lpOrder = PropertyFactory.orderArrayToListProperty(
				argSearch.getSearchOrder());

		// A non-empty order is rejected before the search; a null or empty order is accepted.
		if (lpOrder != null && lpOrder.size() > 0)
		{
			throw new GeneralException("Order can not be set.  "
					+ "Results are always ordered by RDN.");
		}


		ListProperty lpTypes = new ListProperty();
		// A null type array sends an empty type list.
		if (trusteeTypes != null)
		{
			for (int i = 0; i < trusteeTypes.length; i++)
			{
				lpTypes.addProperty(new IntProperty(trusteeTypes[i]));
			}
		}

		final CmsSingleLevelWorkspaceMemberSearch searchWorkspaceInfoMsg =
			cmsifc_.singleLevelWorkspaceMemberSearch(
				libName_,
				getSID(),
				argSearch.getCondition(),
				PropertyFactory.longArrayToListProperty(
				argSearch.getAllReturnProperties()),
				argSearch.getItemsToSkip(),
				argSearch.getItemsToReturn(),
                                lpTypes/* Trustee Types */,
                                argSearch.getSearchOnlyEnabledMetadata(),
				trusteeSid_);

		TrusteeResults children = new TrusteeResultsImpl(
			getContext(),
			searchWorkspaceInfoMsg.getResTrustees(),
			searchWorkspaceInfoMsg.getResOverflow());
		return children;
	}

	/**
	 * Searches the children of trusteeSid_ with the workspace SID passed as scope; any requested
	 * order is rejected the same way as in the direct-children search.
	 */
	public TrusteeResults searchChildrenTrusteesOnServer(
		final CMSClientInterface cmsifc_,
		final CiString libName_,
		SearchArgument argSearch,
		Integer trusteeSid_)
		throws GeneralException
	{
		throwIfNull(argSearch);

		ListProperty lpOrder = PropertyFactory.orderArrayToListProperty(
				argSearch.getSearchOrder());
		if (lpOrder != null && lpOrder.size() > 0)
		{
			throw new GeneralException("Order can not be set.  "
					+ "Results are always ordered by RDN.");
		}

		// An empty ListProperty is sent in the order slot, matching the rule enforced just above.
		final CmsTrusteeSearchIF searchTrusteesMsg = cmsifc_.getTrusteeChildren(
			libName_,
			trusteeSid_,
			argSearch.getCondition(),
			PropertyFactory.longArrayToListProperty(
				argSearch.getAllReturnProperties()),
			new ListProperty(),
			argSearch.getItemsToSkip(),
			argSearch.getItemsToReturn(),
			getSID(), /* workspaceSid */
			argSearch.getSearchOnlyEnabledMetadata());

		TrusteeResults children = new TrusteeResultsImpl(
			getContext(),
			searchTrusteesMsg.getResTrustees(),
			searchTrusteesMsg.getResOverflow());
		return children;
	}

	/**
          * Return the matching trustees that belong to the
          * group.
          *
          * @param groupSID The SID of the group to search.
          *
          * @param searchArgument The parameters for this search.
          *
          * @return A TrusteeResults containing the results of the search.
          */
         public TrusteeResults searchGroupMembership(
									    Integer groupSID,
									    SearchArgument searchArgument)
		throws GeneralException{

		// Delegates to searchGroupMembershipOnServer; getAllUsersFromTrusteeNode also calls this
		// to expand groups.
		CMSClientInterface cmsifc =  getCmsifc();
        CiString libName = getLibraryName();

       	TrusteeResults trResults = searchGroupMembershipOnServer(
			cmsifc,
			libName,
			searchArgument,
			groupSID);
         return trResults;

    }

/**
 * Lists the members of groupSid_ with condition, columns, order and paging, scoped by this
 * workspace.
 */
protected TrusteeResults searchGroupMembershipOnServer(
        final CMSClientInterface cmsifc_,
        final CiString libName_,
        SearchArgument argSearch,

        Integer groupSid_)
        throws GeneralException{

        throwIfNull(argSearch);
        final CmsGetGroupMembersIF message = cmsifc_.getGroupMembers(
                libName_,
                groupSid_,
                argSearch.getCondition(),
                PropertyFactory.longArrayToListProperty(
                    argSearch.getAllReturnProperties()),
                PropertyFactory.orderArrayToListProperty(
                    argSearch.getSearchOrder()),
                argSearch.getItemsToSkip(),
                argSearch.getItemsToReturn(),
                getSID(),
                argSearch.getSearchOnlyEnabledMetadata(),
                true);

        TrusteeResults members = new TrusteeResultsImpl(
                getContext( ),
                message.getResMembers(),
                message.getResOverflow());
        return members;
    }


	/**
	 * Forwards setWorkspaceRMContainer for this workspace's SID; no local property changes here.
	 */
	public void setRMContainer()
		throws GeneralException

	{
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		cmsifc.setWorkspaceRMContainer(
			libName,
			getSID() );
	}


	/**
	 * Decided only by whether the record-time property holds a value, with no server call in this
	 * method, so it reflects the properties as last loaded.
	 */
	public boolean isDeclaredAsRecord()
		throws GeneralException
	{
		boolean result = false;
		if (!isPropertyValueNull(SchemaDefines40.WKS_WORKSPACE$RECORD_TIME_KEY))
			result = true;
		return result;
	}

	/**
	 * Same rule as isDeclaredAsRecord, applied to the legal-hold RSID property.
	 */
	public boolean isOnLegalHold()
		throws GeneralException
	{
		boolean result = false;
		if (!isPropertyValueNull(SchemaDefines40BaseExtensions.WKS_WORKSPACE$LEGAL_HOLD_RSID_KEY))
			result = true;
		return result;
	}

	/**
	 * Declares this workspace as a record through the shared declareWorkspaceRecord call, with
	 * declare true. A null rule is sent as a null IntProperty, and no local properties are
	 * refreshed afterwards.
	 */
	public void declareRecord(
		Integer retentionRuleSID,
		Content[] auditEntries,
		Content[] notificationEvents)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
        	CiString libName = getLibraryName();
		boolean declare = true;
		IntProperty ruleProperty = new IntProperty();

		if (retentionRuleSID == null) {
			ruleProperty.setNull();
		} else {
			ruleProperty.setData(retentionRuleSID.intValue());
		}

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(
				auditEntries);
        	ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(
                			notificationEvents);

		cmsifc.declareWorkspaceRecord(libName, getSID(),
			ruleProperty, declare, auditRecords, notificationRecords);
	}


	/**
	 * Uses the same server call as declareRecord with declare false, sending parentRule, or a null
	 * IntProperty when it is null, as the rule. It returns true whenever the call returns;
	 * failures surface as exceptions.
	 */
	public boolean undeclareRecord(
		Long[] containmentRelationshipSIDs,
		Content[] auditEntries,
		Content[] notificationEvents,
		Integer parentRule)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();
        	CiString libName = getLibraryName();
		boolean declare = false;
		IntProperty ruleSIDProperty;

		if (parentRule == null) {
			ruleSIDProperty = new IntProperty();
			ruleSIDProperty.setNull();
		} else {
			ruleSIDProperty = new IntProperty(parentRule);
		}

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(
				auditEntries);
        	ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(
                			notificationEvents);


			cmsifc.declareWorkspaceRecord(libName, getSID(),
				ruleSIDProperty, declare, auditRecords, notificationRecords);
		return true;
	}
	/**
	 * Sets legal hold legalHoldSID on this workspace through the shared legal-hold call, with set
	 * true.
	 */
	public void putLegalHold(
		Integer legalHoldSID,
		Content[] auditEntries,
		Content[] notificationEvents)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();

		CiString libName = getLibraryName();
		boolean set = true;

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(
			auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(
			notificationEvents);

		cmsifc.setLegalHoldOnWorkspaceRecord(
			libName, getSID(), legalHoldSID, set, auditRecords,
			notificationRecords);
	}


	/**
	 * Clears the hold through the same call with set false and NULL_SID as the hold, so no
	 * particular hold is named; it returns true once the call returns.
	 */
	public boolean withdrawLegalHold(
		Long[] containmentRelationshipSIDs,
		Integer parentHold,
		Content[] auditEntries,
		Content[] notificationEvents)
		throws GeneralException
	{
		CMSClientInterface cmsifc = getCmsifc();

		CiString libName = getLibraryName();
		boolean set = false;


		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(
			auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(
			notificationEvents);

		cmsifc.setLegalHoldOnWorkspaceRecord(
			libName, getSID(), Item.NULL_SID, set,
			auditRecords, notificationRecords);
		return true;
	}


	public void destroyRecord(Long[] containmentRelationshipSIDs)

		throws GeneralException
	{
		throw new UnsupportedOperationException();
	}


	public void setDestructionTime(
		Date destructionTime,
		Content[] auditEntries,
		Content[] notificationEvents)
		throws GeneralException
	{
			// destructionTime is wrapped unchanged in a TimeProperty; the audit and notification
			// entries are converted as in the other record operations.
			CMSClientInterface cmsifc = getCmsifc();

		CiString libName = getLibraryName();

		TimeProperty destructionTimeProp = new TimeProperty(destructionTime);

		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(
			auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(
			notificationEvents);

		cmsifc.setWorkspaceDestructionTime(
			libName, getSID(), destructionTimeProp,
			auditRecords, notificationRecords);
	}


	/**
	 * Destroy the specified record.
	 *
	 * @param documentTypesToDelete the list of document types
	 * 		to delete the Workspace's Version records
	 * @param scheduleOnly true, schedule only, otherwise perform
	 * 		the deletion now
	 */
	public void destroyRecord(Long[] documentTypesToDelete,
		Long[] contentTypesToDelete, boolean scheduleOnly)
		throws GeneralException
	{
		// The type arrays are converted with the same helper that converts return-property arrays.
		// scheduleOnly is passed through to the server unchanged.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();

		ListProperty lstDocumentTypesToDelete = PropertyFactory.longArrayToListProperty(
						documentTypesToDelete);

		ListProperty lstContentTypesToDelete = PropertyFactory.longArrayToListProperty(
                                                contentTypesToDelete);

		cmsifc.destroyWorkspaceRecord(
			libName, getSID(), lstDocumentTypesToDelete, lstContentTypesToDelete,
			scheduleOnly);
	}


        /**
         * Delete the Workspace.
         *
         * @param documentTypesToDelete array of document types
         * 		used to delete the workspace's Version records
         */
	public void delete(Long[] documentTypesToDelete, Long[] contentTypesToDelete)

		throws GeneralException
	{
		// Unlike the base-class deleteOnServer hook, which sends empty type lists, this sends the
		// caller's document and content types.
		CMSClientInterface cmsifc = getCmsifc();
        CiString libName = getLibraryName();

		ListProperty lstDocumentTypesToDelete = PropertyFactory.longArrayToListProperty(
						documentTypesToDelete);

		ListProperty lstContentTypesToDelete = PropertyFactory.longArrayToListProperty(
                                                contentTypesToDelete);

		cmsifc.deleteWorkspace(
			libName, getSID(), lstDocumentTypesToDelete, lstContentTypesToDelete );
	}


	public void insert(
		Content[] auditEntries,
		Content[] notificationEvents)
		throws GeneralException
	{

		// Inserts the whole record map, not just the delta, with the caller's audit and
		// notification entries.
		CMSClientInterface cmsifc = getCmsifc();
		CiString libName = getLibraryName();
		MapProperty workspace = getProperties().getUnderlyingMap();
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(
				auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(
				notificationEvents);

		Integer sid = insertOnServer(cmsifc,libName,workspace,auditRecords,notificationRecords);
		// The SID from insertOnServer is recorded through insertProperties, which is how a new
		// workspace gets its identity locally.
		if(sid!=null){
			insertProperties(sid);
		}
	}

	public void update(
		Content[] auditEntries,
		Content[] notificationEvents,
		String rmLocation,
		String rmApplication)
		throws GeneralException
	{
		// Sends only the delta, together with the caller's audit, notification and RM strings.
		CMSClientInterface cmsifc = getCmsifc(); 
		CiString libName = getLibraryName();
		MapProperty workspace = getDeltaProperties();
		ListProperty auditRecords = PropertyFactory.makeRecordListFrom(
				auditEntries);
		ListProperty notificationRecords = PropertyFactory.makeRecordListFrom(
				notificationEvents);
		updateOnServer(
			cmsifc,
			libName,
			workspace,
			auditRecords,
			notificationRecords,
			rmLocation,rmApplication);
		// Runs only after updateOnServer returns, so a failed update leaves the pending delta in
		// place for a retry.
		updateProperties();
	}


	/**
	 * Built once when the class loads by concatenating the column name with DOC_DOCUMENT_KEY,
	 * giving "OBJECT_TABLE_RSID = " followed by that key's decimal value;
	 * searchDocumentTrashRecords uses it alone or ANDs it with the client condition.
	 */
	private static String DOCUMENT_TRASH_CONDITION = "OBJECT_TABLE_RSID = "
									+ SchemaDefines202.DOC_DOCUMENT_KEY;
	/**
	 * True when the loaded record carries the grant and revoke lists. Search results build
	 * workspaces with false; fetchWorkspace and createWorkspace use true. While it is false, the
	 * membership methods refresh before they read or edit the lists, and the fix-up sets it.
	 */
	boolean myContainsMembershipLists = true;
}
