package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.NativeSecurityPolicy;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.ReviewLog;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.SecurityPolicyTrustee;
import com.torrono.cms.api.workteam.SecurityPolicyTrustees;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.VersionProfileCopy;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.util.StringComparator;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.ifc.WKSAuditLog;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

public class ReviewImpl extends ContainerImpl implements Review{

   public static final String      OBJECT_TYPE = "APP::REVIEW";

   private Document myReview;

   private CustomEventUtility myCustomEventUtility;
   private Long       documentTypeSID;
   private Integer    documentSID;
   private Integer    versionNumber;
   private String     documentName;
   private DocumentAuditEntryImpl   auditEntryImpl;

  // Properties
   private static final String REVIEW_SID             = "BASE::SID";
   private static final String REVIEW_TYPE            = "APP::REVIEW_TYPE";
   private static final String DUE_DATE               = "APP::END_TIME";
   private static final String COMPLETED_REVIEWERS    = "APP::COMPLETED_REVIEWERS_RSID";
   private static final String PENDING_REVIEWERS      = "APP::PENDING_REVIEWERS_RSID";
   private static final String PENDING_REVIEWERS_ORDER= "APP::PENDING_REVIEWERS_ORDER";
   private static final String REVIEWER_EDITABLE_REVIEWER_LIST = "APP::REVIEWER_EDITABLE_REVIEWER_LIST";
   private static final String VERSION_RSID           = "APP::VERSION_RSID";


/**
 * Creates a new Review object for the given context and parent object.
 * The review type defaults to EVERYONE and reviewer editing of the
 * pending reviewers list is disabled.
 *
 * @param     context The Context the new Review is to exist in.
 * @param     parent The Container entity where the new Review is to reside.
 * @param     relTypeSID The relation type sid for review
 * @return    The newly created object.
 *
 * @exception WorkteamException Thrown for various API errors.
 *
 */
 public static Review create (Context     context, Item  parent, Long relTypeSID)
                                   throws WorkteamException
 {

    Workspace ws = context.getJOMWorkspace();
    Library lib = context.getJOMLibrary();

    TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
    ReviewImpl review = new ReviewImpl (context, parent, ws.createDocument(td.getSID()), relTypeSID);

    // New reviews start as EVERYONE with reviewer editing turned off, so the getters have stored
    // values from the start.
    review.setReviewType( Review.ReviewType.EVERYONE );
    review.setIsReviewerEditingOfPendingReviewersEnabled( Boolean.FALSE );

    return review;
 }

  //////////////
 // Constructor
//////////////
/**
 *  Create an Review object on behalf of the API.
 *
 *  @param    context The Context where the object is to live in.
 *  @param    parent The Container entity where the Review is to reside.
 *  @param    review The underlying JOM Review object.
 *  @param    relTypeSID The relation type id of this rel.
 *
 *  @exception WorkteamException Thrown for various API errors.
 *
 */
public ReviewImpl(Context context, Item parent, Document review, Long relTypeSID)
               throws WorkteamException
{
    super (context, parent, review, relTypeSID);
    this.myReview = review;

    myCustomEventUtility = new CustomEventUtility(context,this);
}

/**
 *  Create an Review object on behalf of the API.
 *
 *  @param    context The Context where the object is to live in.
 *  @param    parentID The id of the parent entity.
 *  @param    item The JOM Item object.
 *
 *  @exception WorkteamException Thrown for various API errors.
 *
 */
public ReviewImpl(Context context, String parentID,com.torrono.cms.t2.jom.ifc.Item item)
               throws WorkteamException
{
    // This constructor always uses the document-to-document relation type.
    super (context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
    this.myReview = (Document)item;

    myCustomEventUtility = new CustomEventUtility(context,this);
}

///////////////////
 // Property Methods
///////////////////

/**
 *  Gets the type of Review.
 *
 *  @return ReviewType Can be SERIAL, PARALLEL or
 *          EVERYONE.
 *
 *  @exception WorkteamException Thrown for various API
 *             errors.
 */
public ReviewType getReviewType() throws WorkteamException {
	Integer revType = (Integer) super.getPropertyValue(REVIEW_TYPE);
	// A review with no stored type is given EVERYONE, and that value is written back, so this
	// getter can change the item.
	if (revType == null) {
		setPropertyValue(REVIEW_TYPE, ReviewType.EVERYONE.getCode());
		return ReviewType.EVERYONE;
	}
    return ReviewType.getByCode(revType);
}

/**
 *  Sets the type of Review.
 *
 *  @param   rtype Can be SERIAL, PARALLEL or
 *           EVERYONE.
 *
 *  @exception WorkteamException Thrown for various API
 *             errors.
 */
public void setReviewType(ReviewType rtype)
        throws WorkteamException
{
   setPropertyValue(REVIEW_TYPE, rtype.getCode());
}


/**
 *  Gets the due date of the review.
 *
 *  @return Date Date object representing the due date.
 *
 *  @exception WorkteamException Thrown for various API
 *             errors.
 */
public Date getDueDate() throws WorkteamException
{
   return (Date)getPropertyValue(DUE_DATE);
}

/**
 *  Sets the due date of the review.
 *
 *  @param    date Date object representing the due date.
 *
 *  @exception WorkteamException Thrown for various API
 *             errors.
 */
public void setDueDate(Date date)
        throws WorkteamException
{
   setPropertyValue(DUE_DATE, date);
}

/**
 *  Sets Version RSID.
 *
 *  @param rsid the version RSID.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public void setVersionRSID(Integer rsid) throws WorkteamException
{
	setPropertyValue(VERSION_RSID, rsid);
}

public void setDocumentTypeSID(Long  sid)
{
	this.documentTypeSID = sid;
}
public void setDocumentSID(Integer sid)
{
	this.documentSID = sid;
}
public void setDocumentName(String name)
{
	this.documentName = name;
}
public void setVersionNumber(Integer versionNumber)
{
	this.versionNumber = versionNumber;
}

/**
 *  Returns all the reviewers assigned to a review.
 *  Returned as a collection of Users
 *
 *  @return Collection of User objects.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public Collection getAllReviewers() throws WorkteamException
{
   // Completed reviewers come first, then pending ones in review order. The collection returned by
   // getCompletedReviewers is the one extended here.
   Collection completed = getCompletedReviewers();
   Collection pending   = getPendingReviewers();

   completed.addAll(pending);

   return completed;

}

/**
 *  Returns the users who have completed the review.
 *
 *  @return Collection of User objects.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public Collection getCompletedReviewers() throws WorkteamException
{

   return getPropertyValueCollection(COMPLETED_REVIEWERS);

}

/**
 *  Returns the users who are still pending the review task.
 *  Returned as a collection of Users, sorted in order of pending.
 *
 *  @return List of User objects.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public List getPendingReviewers()
        throws WorkteamException
{

   // getPendingReviewers passes its own collection to sortPendingReviewers, so entries with no
   // order string are silently left out.
   Collection pending = getPropertyValueCollection(PENDING_REVIEWERS);
   Collection pending_order = getPropertyValueCollection(PENDING_REVIEWERS_ORDER);

   return sortPendingReviewers(pending, pending_order);

}

/**
 *  Orders the pending reviewers by the "index:sid" order strings.
 *  Matched entries are removed from the given pending collection.
 */
public List sortPendingReviewers(Collection pending, Collection pending_order)
        throws WorkteamException {
	List sortedList = new java.util.Vector();

	// Sorting the order strings as strings puts them in review order because setPendingReviewers
	// pads every index to three digits. The TreeSet also folds identical order strings into one.
	TreeSet ts = new TreeSet(new StringComparator());
	ts.addAll(pending_order);

	Iterator po_it = ts.iterator();
	Iterator p_it  = null;

	String   value = null;
	Integer  sid   = null;
	UserImpl user  = null;
	Integer  userSID = null;
	Object   pending_item = null;

	while (po_it.hasNext()) {
		value = (String)po_it.next();
		// The text after the first colon of "index:sid" is parsed as the SID, e.g. "012:57" gives
		// 57; a value with no number there throws NumberFormatException.
		sid   = new Integer(value.substring(value.indexOf(':') + 1));

		// Manipulate the pending collection
		p_it = pending.iterator();
		while (p_it.hasNext()) {
			pending_item = p_it.next();

			if (pending_item instanceof UserImpl) {
				user = (UserImpl)pending_item;
				if (user.getSID().equals(sid)) {
					sortedList.add(user);
					// The match is removed from the caller's collection, so a SID listed twice in
					// the order strings picks up a second entry only if one is left. Pending
					// entries with no order string are never added to the result.
					p_it.remove();
					break;
				}
			}
			else {
				// Entries that are not UserImpl are taken to be Integer SIDs; any other type fails
				// this cast.
				userSID = (Integer)pending_item;
				if (userSID.equals(sid)) {
					sortedList.add(userSID);
					p_it.remove();
					break;
				}
			}
		}
	}

	// The result holds the same objects as the pending collection, users or raw SIDs, in
	// order-string order.
	return sortedList;
}


/**
 *  Sets who the pending reviewers are. Duplicates are removed and
 *  the order of the list is kept as the review order.
 *
 *  @param    users List of User objects that pending the review.
 *
 *  @exception WorkteamException Thrown if the list is empty, if it contains
 *             a user who has already completed the review, or for other errors.
 */
public void setPendingReviewers(List users)
        throws WorkteamException
{
	if (users == null || users.size() == 0) {
		throw new WorkteamException("Pending reviewer list is empty");
	}

	// Purge the list of duplicates
	users = removeDuplicateUsers(users);

	checkForCompletedReviewers(users);

	// Create the User order strings
	List poList = new java.util.Vector();
	UserImpl   pendingUser = null;
	String item = null;

    // The index is padded to three digits so string order matches list order for up to 1000
    // reviewers: index 12 with SID 57 becomes "012:57", which sorts after "002:..." and before
    // "100:...".
    DecimalFormat df = new DecimalFormat("000");

	int len = users.size();
	for (int i=0;i<len;i++) {
		pendingUser = (UserImpl)users.get(i);
		// Every entry must be a UserImpl, or this cast fails before anything is stored.
		item = new StringBuffer().append(df.format(i)).append(":").append(pendingUser.getSID()).toString();
		poList.add(item);
	}

   // Both properties are written together so each pending SID has exactly one order string.
   setPropertyValue(PENDING_REVIEWERS, users);
   setPropertyValue(PENDING_REVIEWERS_ORDER, poList);

}

/**
 * Equality uses equals() against whatever getCompletedReviewers returns, and the first clash
 * aborts the whole set.
 */
private void checkForCompletedReviewers(List users) throws WorkteamException {
	Object obj = null;
	Collection completedReviewers = getCompletedReviewers();

	int size = users.size();
	for (int i=0;i<size;i++) {
		obj = users.get(i);
		if (completedReviewers.contains(obj)) {
			throw new WorkteamException("The pending reviewer list contains a user who has already completed a review");
		}
	}
}

private List removeDuplicateUsers(List users)
{

   int size = users.size();
   Vector retUsers =  new Vector(size);
   // setSize fills the vector with nulls so set(j) can be used. As a result, a null user counts as
   // already present and is dropped.
   retUsers.setSize(size);

   int j = 0;

   Object obj = null;

   for (int i=0;i<size;i++) {
	   obj = users.get(i);
	   // The first occurrence of each user wins, so the caller's order is kept. Equality uses
	   // equals(), and the check is quadratic in the list size.
	   if (retUsers.contains(obj) == false) {
		   retUsers.set(j++,obj);
	   }
   }

   // Cuts off the unused null slots left by duplicates.
   retUsers.setSize(j);

   return retUsers;
}

/**
 *  Gets the state of the feature whereby a
 *  reviewer can edit the pending reviewers list.
 *
 *  @return Boolean set to true if the feature is on
 *  for the review.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public Boolean getIsReviewerEditingOfPendingReviewersEnabled()
        throws WorkteamException
{
	// A missing flag reads as false, but nothing is written back.
	Boolean res = (Boolean)getPropertyValue(REVIEWER_EDITABLE_REVIEWER_LIST);
	if (res == null) {
		return Boolean.FALSE;
	}
	else {
		return res;		
	}
}

/**
 *  Sets the state of the feature whereby a
 *  reviewer can edit the pending reviewers list.
 *
 *  @param   flag Set to true if you turning this feature
 *           on for the review.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public void setIsReviewerEditingOfPendingReviewersEnabled(
   Boolean flag)
        throws WorkteamException
{
	setPropertyValue(REVIEWER_EDITABLE_REVIEWER_LIST, flag);
}

/**
 *  Gets whether the current logged on user is
 *  able to approve/reject a review.
 *
 *  @return Boolean result.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public Boolean getIsLoggedOnUserAllowedToReview()
        throws WorkteamException
{

   Integer uSID = ( (UserImpl)getContext().getItLibrary().getLoggedOnUser() ).getSID();
   return getIsUserAllowedToReview(uSID);

}

/**
 *  Gets whether a given user is allowed to approve/reject a review.
 *  @param   uSID the sid of the user.
 *  @return Boolean result.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public Boolean getIsUserAllowedToReview( Integer uSID )
        throws WorkteamException
{
	/**
	 * Allowed reviewers are like this:
	 *
	 * SERIAL   = reviewer must be the FIRST pending reviewer
	 * PARALLEL = reviewer must be in pending reviewer list
	 * EVERYONE = reviewer must be in pending reviewer list
	 *
	 */
   ReviewType rt = getReviewType();

   // The pending SIDs are read straight from the underlying item and then put in review order, so
   // the comparisons below are made against uSID.
   Collection pending = myItem.getPropertyValueCollection("APP::PENDING_REVIEWERS_RSID");
   Collection pending_order = getPropertyValueCollection(PENDING_REVIEWERS_ORDER);
   List pReviewersSIDs = sortPendingReviewers(pending, pending_order);

   if (rt.equals( ReviewType.SERIAL ))
   {
      // For SERIAL only the head of the ordered list may act, and an empty list allows no one.
      return new Boolean( !pReviewersSIDs.isEmpty() && pReviewersSIDs.get(0).equals( uSID ) );
   }
   else
   {
      // For PARALLEL and EVERYONE any pending reviewer may act.
      return new Boolean ( pReviewersSIDs.contains( uSID ) );
   }

}

/**
 *  Gets whether the current logged on user
 *  is allowed to edit the pending reviewers.
 *
 *  @return Boolean result.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public Boolean getIsLoggedOnUserAllowedToEditPendingReviewers()
        throws WorkteamException
{

   User u = getContext().getItLibrary().getLoggedOnUser();

   // Reviewers who have already completed may still edit the pending list, as well as those still
   // pending.
   return new Boolean ( getPendingReviewers().contains( u ) ||
                         getCompletedReviewers().contains( u ) );

}

/**
 *  Gets the version that is being reviewed.
 *
 *  @return VersionProfileCopy Return the profile copy of the requested version.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public VersionProfileCopy getVersion()
        throws WorkteamException
{
   com.torrono.cms.t2.jom.ifc.Item jomReview = getItem();

   // A review that has not been stored yet has no SID the server can resolve, so it is rejected
   // before any call.
   if( jomReview.getSID().equals( com.torrono.cms.t2.jom.ifc.Item.NULL_SID ) ){
      throw new WorkteamException (
         "Cannot get a version from a non-updated Review object !");
   }

   Version     jVersion     = null;
   Library     lib          = getContext().getJOMLibrary();
   Integer workspaceSID = (Integer) jomReview.getPropertyValue("BASE::WORKSPACE_RSID");
   CustomCallParameters ccp = lib.createCustomCallParameters();
   ccp.setParameter("ReviewSID", jomReview.getSID() );
	// The server resolves the version from both the review SID and the stored version RSID.
	ccp.setParameter("versionRSID", (Integer) getPropertyValue(VERSION_RSID));

   CustomCallResults ccr = null;

   ccr = lib.customCall(workspaceSID,"com.torrono.cms.t1.service.compositebeans.workteam.docreview","CmsGetVersionFromReviewBean",ccp);
   jVersion =(Version)ccr.getItemResults(lib,"Version", "NOTUSED", "VersionTypeIDName", workspaceSID);

	return new VersionImpl(getContext(), (Item) null,jVersion);

}

/**
 *  Gets the review logs for this review.
 *
 *  @return Collection of ReviewLog objects.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public Collection getReviewLogs()
        throws WorkteamException
{
	throw new WorkteamException ("Method not yet implemented. Use Version.getReviewLogs()");
}

/**
 * Create a review log for this review
 *
 * @param  conclusion the conclusion type.
 *
 * @return (ReviewLog) ReviewLog object
 *
 * @exception WorkteamException Thrown for any errors.
 */
public ReviewLog createReviewLog(ReviewLog.ConclusionType conclusion)
	throws WorkteamException
{
	ReviewLogImpl rl = (ReviewLogImpl)ReviewLogImpl.create(getContext(), (Item) null, getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
	rl.setReviewConclusion(conclusion);
	rl.setPropertyValueInternal("APP::PARENT_IS_TEAMROOM",Boolean.FALSE);

	// The log carries the same version RSID, so it refers to the version this review covers.
	rl.setPropertyValue("APP::VERSION_RSID", (Integer) getPropertyValue(VERSION_RSID));

	return rl;
}


/**
 *  Gets the a physical copy of the file(s) associated with this versionProfile.
 *  With a given set of file objects.
 *
 *  @param    toFiles File objects where the document content is to be copied to.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public VersionProfileCopy getCopy(File[] toFiles) throws WorkteamException
{
	return getCopyF(toFiles, null);
}

public VersionProfileCopy getCopyF(File[] toFiles,AuditEntry auditEntry)
        throws WorkteamException
{
   VersionImpl version = (VersionImpl) getVersion();
   Version jVersion = (Version) version.getItem();
   Library lib = getContext().getJOMLibrary();
   Workspace ws = getContext().getJOMWorkspace();

   CustomCallParameters ccp = lib.createCustomCallParameters();
   CustomCallResults ccr    = null;
   ccp.setParameter("ReviewSID",getItem().getSID());
   ccp.setParameter("versionRSID", (Integer) getPropertyValue(VERSION_RSID));
   ccp.setParameter("MessageVersionNumber",new Integer(2));

   // Audit entry for viewing the reviewed version
   auditEntry = version.logReviewView(auditEntry,WKSAuditLog.StringServerValue,WKSAuditLog.IntServerValue, WKSAuditLog.LongServerValue);
   ((DocumentAuditEntryImpl)auditEntry).setVersionNumber(WKSAuditLog.IntServerValue);
   auditEntry.setPropertyValue("APP::PARAMETERS",WKSAuditLog.StringServerValue);

   // The view audit record goes to the server in the same call as the download request.
   CustomCallParameters[] auditRecords = new CustomCallParameters[1];

   auditRecords[0] = lib.createCustomCallParameters();
   auditRecords[0].setParameter("record",((AuditEntryImpl)auditEntry).getItem());
   ccp.setParameter("auditRecords",auditRecords);

   ccr = lib.customCall(ws.getSID(), "com.torrono.cms.t1.service.compositebeans.workteam.docreview", "CmsDownloadVersionFromReviewBean", ccp);
   FxHandle handle = ccr.getFxHandleResults("ResFxCookie",
                                          "ResServerAddress",
                                          "ResFxPort",
                                          "ResFileSizeList");
   // IOException is wrapped so callers only deal with WorkteamException.
   try{
      jVersion.downloadFiles(handle, toFiles);
   }catch(IOException ioe){
      throw new WorkteamException (ioe);
   }

   return version;
}


/**
 *  Gets the a physical copy of the file(s) associated with this versionProfile.
 *  With a given set of output streams.
 *
 *  @param    toStreams OutputStream objects where the document content is to be copied to.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public VersionProfileCopy getCopy(OutputStream[] toStreams) throws WorkteamException
{
	return getCopyOS(toStreams, null);
}

public VersionProfileCopy getCopyOS(OutputStream[] toStreams,AuditEntry auditEntry)
        throws WorkteamException
{
	// The stream array is copied into a Vector because the stream overload of downloadFiles takes
	// a collection; a null array throws here.
	Vector dataStreams = new Vector();
	for (int i=0;i<toStreams.length;i++) {
		dataStreams.add(toStreams[i]);
	}

   VersionImpl version = (VersionImpl) getVersion();
   Version jVersion = (Version) version.getItem();
   Library lib = getContext().getJOMLibrary();
   Workspace ws = getContext().getJOMWorkspace();

   CustomCallParameters ccp = lib.createCustomCallParameters();
   CustomCallResults ccr    = null;
   ccp.setParameter("ReviewSID",getItem().getSID());
   ccp.setParameter("versionRSID", (Integer) getPropertyValue(VERSION_RSID));
   ccp.setParameter("MessageVersionNumber",new Integer(2));

   // Audit entry for viewing the reviewed version
   auditEntry = version.logReviewView(auditEntry,WKSAuditLog.StringServerValue,WKSAuditLog.IntServerValue, WKSAuditLog.LongServerValue);
   ((DocumentAuditEntryImpl)auditEntry).setVersionNumber(WKSAuditLog.IntServerValue);
   auditEntry.setPropertyValue("APP::PARAMETERS",WKSAuditLog.StringServerValue);

   CustomCallParameters[] auditRecords = new CustomCallParameters[1];

   auditRecords[0] = lib.createCustomCallParameters();
   auditRecords[0].setParameter("record",((AuditEntryImpl)auditEntry).getItem());
   ccp.setParameter("auditRecords",auditRecords);

   ccr = lib.customCall(ws.getSID(), "com.torrono.cms.t1.service.compositebeans.workteam.docreview", "CmsDownloadVersionFromReviewBean", ccp);
   FxHandle handle = ccr.getFxHandleResults("ResFxCookie",
                                          "ResServerAddress",
                                          "ResFxPort",
                                          "ResFileSizeList");

	// Unlike the File variant, an IOException is not caught here.
	jVersion.downloadFiles(handle,dataStreams);

	return version;
}


/**
 *  Gets the a physical copy of the file associated with this VersionProfile.
 *  With a given file object.
 *
 *  @param    toFile File object where the document content is to be copied to.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public VersionProfileCopy getCopy(File toFile) throws WorkteamException
{
	File[] aFiles = new File[1];
	aFiles[0] = toFile;
	return getCopy(aFiles);
}


public VersionProfileCopy getCopy(File toFile,DocumentAuditEntry auditEntry)
        throws WorkteamException
{
	File[] aFiles = new File[1];
	aFiles[0] = toFile;
	return getCopyF(aFiles, auditEntry);
}

public VersionProfileCopy getCopy1(File toFile)
        throws WorkteamException
{
	return getCopy(toFile);
}

public VersionProfileCopy getCopy2(File toFile,DocumentAuditEntry auditEntry)
        throws WorkteamException
{
	return getCopy(toFile, auditEntry);
}


/**
 *  Gets the a physical copy of the file associated with this versionProfile.
 *  With a given output stream.
 *
 *  @param    toStream OutputStream object where the document content is to be copied to.
 *
 *  @exception WorkteamException Thrown for any errors.
 */
public VersionProfileCopy getCopy(OutputStream toStream) throws WorkteamException
{
	OutputStream[] aStreams = new OutputStream[1];
	aStreams[0] = toStream;
	return getCopy(aStreams);
}

public VersionProfileCopy getCopy(OutputStream toStream,DocumentAuditEntry auditEntry)
        throws WorkteamException
{
	OutputStream[] aStreams = new OutputStream[1];
	aStreams[0] = toStream;
	return getCopyOS(aStreams, auditEntry);
}

public VersionProfileCopy getCopy3(OutputStream toStream)
        throws WorkteamException
{
	return getCopy(toStream);
}

public VersionProfileCopy getCopy4(OutputStream toStream,DocumentAuditEntry auditEntry)
        throws WorkteamException
{
	return getCopy(toStream, auditEntry);
}

/**
 *  Resets the review's access list so that only the current
 *  pending reviewers (only the first one for SERIAL) can view it.
 */
private void setupACLSecurity() throws WorkteamException
{

         // The native policy is set to NO_ACCESS first, and every attached trustee is then
         // removed, so only the grants below remain.
         NativeSecurityPolicy nsp = this.setNativeSecurityPolicy(SecurityPolicy.Access.NO_ACCESS);
         SecurityPolicyTrustees spts = nsp.getAttachedTrustees();
         Collection c_spt = spts.getAccessList();
         SecurityPolicyTrustee spt = null;
         UserImpl user=null;
         Iterator it = c_spt.iterator();
         while (it.hasNext())
         {
            spt = (SecurityPolicyTrustee) it.next();
            nsp.removeTrusteeAccess(spt.getTrustee());
        }

        List pendingReviewers = getPendingReviewers();
        int pLen = pendingReviewers.size();
        // In a SERIAL review only the current first reviewer can see the review; later reviewers
        // get access only once they reach the head of the list.
        if (getReviewType().equals(Review.ReviewType.SERIAL) && pLen > 1){
          pLen =1;
        }
        for (int i=0;i<pLen;i++) {
          // Pending entries must be UserImpl here; a list holding raw SIDs fails this cast.
          user = (UserImpl)pendingReviewers.get(i);
         nsp.addTrusteeAccess(user,SecurityPolicy.Access.VIEW);
        }
}


public void update() throws WorkteamException {

	update1(null);
}


public void update1(DocumentAuditEntry auditEntry)
        throws WorkteamException
{
	// The entry is kept in a field so insert() can use it; a null here makes insert() build a
	// default "Review initiated" entry.
	auditEntryImpl = (DocumentAuditEntryImpl)auditEntry;
	super.update();
}


public void modify() throws WorkteamException {

	// The access list is rebuilt before the base modify so it reflects the current pending
	// reviewers when saved.
	this.setupACLSecurity();
	super.modify();
}

public void insert() throws WorkteamException {


	// The document SID, type SID, name and version number must all be set before insert; a null
	// version number throws at its toString below.
	this.setModifiedBy();

	this.setPropertyValueInternal("APP::PARENT_IS_TEAMROOM",new Boolean(false));

	Library lib = getContext().getJOMLibrary();
	Workspace ws = getContext().getJOMWorkspace();

	CustomCallParameters ccp = lib.createCustomCallParameters();
	ccp.setParameter("review",getItem());

	ActivityType activityType = (getContext().getItLibrary()).getActivityType("23");
	if (auditEntryImpl == null)
	{
		auditEntryImpl = (com.torrono.cms.api.workteam.impl.DocumentAuditEntryImpl)DocumentAuditEntryImpl.create(getContext());
		auditEntryImpl.setMessage("Review initiated");
		auditEntryImpl.setActivityType(activityType);
	}

	// setDefaultLog runs before the target fields are filled, so the values set below override any
	// it sets.
	setDefaultLog(auditEntryImpl);

	auditEntryImpl.setTargetItemTypeSID(documentTypeSID);
	auditEntryImpl.setTargetItemSID(documentSID);
	auditEntryImpl.setVersionNumber(versionNumber);
	auditEntryImpl.setActor((getContext().getItLibrary()).getLoggedOnUser());
	java.util.Vector vec = new java.util.Vector();
	vec.add(documentName);
	// The audit parameters are the document name followed by the version number as text.
	vec.add(versionNumber.toString());
	auditEntryImpl.setParameters(vec);


	// This is a customCall task

	CustomCallParameters[] auditRecords = new CustomCallParameters[1];

	auditRecords[0] = lib.createCustomCallParameters();
    auditRecords[0].setParameter("record",auditEntryImpl.getItem());
	ccp.setParameter("auditRecords",auditRecords);

	CustomCallResults ccr = null;

	ccr = lib.customCall(ws.getSID(),"com.torrono.cms.t1.service.compositebeans.workteam.docreview","CmsInsertReviewBean",ccp);

	// The SID is assigned by the server and copied onto the item.
	Integer reviewSID = ccr.getIntegerResult("ReviewSID");

	setPropertyValue(REVIEW_SID, reviewSID);


	// A new review is always placed in the workspace review list, whatever parent it was created
	// with.
	setParent(getContext().getItWorkspace().getReviewList());

	// The properties set locally during insert are cleared from the change set, so they are not
	// sent again as pending changes.
	getItem().resetDeltaProperties();

}

}
