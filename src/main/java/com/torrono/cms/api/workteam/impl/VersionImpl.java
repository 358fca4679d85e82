/*
 * Wraps a server-side version of a document. It exposes the version's profile properties, check-in
 * and check-out, copies and renditions, reviews, attachments, associations and records management,
 * working through the underlying JOM version and through custom calls on the library. Most
 * changing operations first build audit entries: implicit ones made here, or caller-supplied ones
 * completed with version defaults. Some also build notification events. Both collections are
 * turned into arrays with ItemImpl.convertToArrays and handed to a single JOM call together with
 * the change. The parent document and the library are cached at construction and used for
 * permission checks, log parameters and checkout summaries. Many numbered methods only forward to
 * an overload with the same arguments.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Association;
import com.torrono.cms.api.workteam.CheckoutSummary;
import com.torrono.cms.api.workteam.ConfigDocument;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.FxHandle;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.LegalHold;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Privilege;
import com.torrono.cms.api.workteam.RetentionRule;
import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Version;
import com.torrono.cms.api.workteam.VersionLabel;
import com.torrono.cms.api.workteam.VersionProfileCopy;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.recordnotfound.ConfigEntryNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;
import com.torrono.cms.exceptions.workteam.CannotDeleteVersionUnderReviewException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.objectid.ObjectId;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.AttachmentResults;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.Trustee;
import com.torrono.cms.t2.jom.ifc.WKSAuditLog;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * Extends ContainerImpl so that attachments and associations can be fetched as children with
 * getAllChildren, and implements VersionProfileCopy as well as Version.
 */
public class VersionImpl extends ContainerImpl implements Version, VersionProfileCopy {

    /**
     * Builds system notification events for this version; delete and checkInHelper add what it
     * returns to the notification collection passed to the JOM call.
     */
    private NotifiableUtility myNotifiableUtility;
    /**
     * Builds custom events bound to this version and its cached document; used for the review
     * termination notices.
     */
    private CustomEventUtility myCustomEventUtility;
    /**
     * Version number captured in delete before the JOM delete call; setDefaultLog falls back to it
     * whenever getVersionNumber returns null, and to WKSAuditLog.IntServerValue when it is also
     * null.
     */
    private Integer savedVersionNumber;
    /**
     * Library cached from the context at construction; makeCheckoutCondition reads its OEM
     * setting.
     */
    private Library myLibrary;
    /**
     * Parent document cached at construction. delete, getReviewLogs and getMessage check it for
     * null, while enableRendition uses it without a check.
     */
    private Document myDocument;



    /**
     * Property keys of the underlying item, read and written through getPropertyValue and
     * setPropertyValue.
     */
    public static final String APPLICATION_FORMAT_RSID = "BASE::FORMAT_RSID";
    protected static final String CHECKED_OUT_BY = "BASE::CHECKED_OUT_BY_TRUSTEE_RSID";
    public static final String VERSION_NUMBER = "BASE::VERSION_NUMBER";
    private static final String BASE_MODIFIED_TIME = "BASE::MODIFIED_TIME";
    private static final String REL_DOCUMENT_DOCUMENT = "APP::REL_DOCUMENT_DOCUMENT";
    private static final String CHECK_IN_DUE_DATE = "APP::CHECKIN_DUE_TIME";
    private static final String CHECK_OUT_PATH = "APP::CHECKOUT_PATH";
    private static final String CHECK_OUT_TIME = "APP::CHECKOUT_TIME";
    private static final String CHECK_OUT_LOCATION = "BASE::CHECKOUT_LOCATION";
    private static final String COMMENT = "APP::COMMENT";
    private static final String REVIEW_STATUS = "APP::REVIEW_STATUS";
    private static final String REVIEW_STATUS_MODIFIED_TIME = "APP::REVIEW_STATUS_MODIFIED_TIME";
    protected static final String REVIEW_RSID = "APP::REVIEW_RSID";
    protected static final String VERSION_SIZE = "BASE::VERSION_SIZE";
    private static final String FILE_EXTENSION = "APP::FILE_EXTENSION";
    private static final String STREAM_MODIFIED_TIME = "BASE::STREAM_MODIFIED_TIME";
    private static final String HAS_OLE_LINKS = "APP::HAS_OLE_LINKS";
    private static final String CREATED_TIME = "BASE::CREATED_TIME";
    private static final String NUMBER_OF_STREAMS = "BASE::NUMBER_OF_STREAMS";
    private static final String NAME = "APP::NAME";
    private static final String DESCRIPTION = "APP::DESCRIPTION";
    private static final String LABELS = "BASE::LABELS_RSID";
    /**
     * Prefix of the child query used by getReviewLogs; the version SID is appended, so SID 42
     * gives APP::VERSION_RSID = 42.
     */
    private static final String VERSION_RSID_CONDITION = "APP::VERSION_RSID = ";
    /**
     * Default filter passed to checkoutFiles: it accepts the version only when its review status
     * is null or any value other than 0. makeCheckoutCondition may replace it with an empty
     * string.
     */
    private static final String CHECKOUT_CONDITION = "(APP::REVIEW_STATUS = null OR APP::REVIEW_STATUS <> 0)";
    /* Constant for the object type. */
    public static final String OBJECT_TYPE = "BASE::VERSION";

    /* Properties that are not copied to a new version on checkin. */
    private static String[] noncopiedPropStrings = {REVIEW_STATUS, REVIEW_STATUS_MODIFIED_TIME, REVIEW_RSID, LABELS};
    /**
     * Filled from noncopiedPropStrings by the static block below; passed to checkinFile when a new
     * version is created without a supplied profile.
     */
    private static Collection noncopiedProps = new Vector();

    static { /* initialise list of non-copied props to ignore */
        for (int i = 0; i < noncopiedPropStrings.length; i++) {
            noncopiedProps.add(noncopiedPropStrings[i]);
        }
    }

    /**
     * The constructor.
     *
     * @param context context
     * @param parent document
     * @param item version item
     * @throws WorkteamException
     */
    public VersionImpl(Context context, Item parent,
                       com.torrono.cms.t2.jom.ifc.Version item) throws WorkteamException {
        // The ContainerImpl constructor gets a null fourth argument. The parent item is then cast
        // to Document, so any other Item type fails here with ClassCastException.
        super(context, parent, item, null);
        /* Cache library and document. */
        myLibrary = context.getItLibrary();
        myDocument = (Document) parent;

        // Both utilities receive this instance, and CustomEventUtility also receives the cached
        // document, so they are built only after myDocument is set.
        myNotifiableUtility = new NotifiableUtility(context, this);
        myCustomEventUtility = new CustomEventUtility(context, this, myDocument);
    }

    public VersionImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException {
        // Used when only the parent id is known; the parent document is then obtained through
        // getParentInternal instead of being passed in.
        super(context, parentID, item);
        /* Cache library and document. */
        myLibrary = context.getItLibrary();
        myDocument = (Document) getParentInternal();

        myNotifiableUtility = new NotifiableUtility(context, this);
        myCustomEventUtility = new CustomEventUtility(context, this, myDocument);
    }



    // Resolves the parent id through a custom call when it is not yet known.
    public String getId() throws WorkteamException {
       // The server is queried only while no parent id is held; once setParentId stores one, later
       // calls go straight to the superclass.
       if (getParentIdInternal() == null)
        {
         // The getobjectandpath bean is told which item to find by this version's SID, with fixed
         // type values and the VersionForId flag.
         Integer itemSID = (Integer) getPropertyValue("BASE::SID");
         Integer itemType = new Integer(4);
         Long itemTypeSID = new Long(0);
         // The custom call runs in the current context's workspace, identified by its SID.
         Integer workspaceSID = (Integer)getContext().getItWorkspace().getPropertyValue("BASE::SID");
         LibraryImpl libImpl = (LibraryImpl) getLibrary();
         com.torrono.cms.t2.jom.ifc.Library jomLib = libImpl.getJOMLibrary();
         CustomCallParameters ccp = jomLib.createCustomCallParameters();
         ccp.setParameter("objectSID", itemSID);
         ccp.setParameter("objectType",itemType);
         ccp.setParameter("objectTypeSID",itemTypeSID);
         ccp.setParameter("VersionForId",new Boolean(true));
         CustomCallResults ccr = jomLib.customCall(workspaceSID,
                 "com.torrono.cms.t1.service.compositebeans.workteam.getobjectandpath",
                 "CmsGetObjectAndPathBean", ccp);
         // found is false when the bean returns no object; the branch below treats that as missing
         // ACL access and only logs a warning.
         Boolean found = ccr.getBooleanResult("found");
         if (found.booleanValue()) {
                ccr.getItemResults(jomLib,
                                               "object",
                                               "objectTypeSID",
                                               "objectType",
                                               workspaceSID);
                // The last element of the returned path becomes the parent node, and
                // ObjectIdImpl.getIDFromPath derives the parent id from it.
                CustomCallResults[] pathResult = ccr.getCustomCallResultsArray("path");
                PathNode parentNode = new PathNode(pathResult[(pathResult.length)-1].getIntegerResult("pathSID"),
                                            pathResult[(pathResult.length)-1].getIntegerResult("pathType"),
                                            pathResult[(pathResult.length)-1].getLongResult("pathTypeSID"),
                                            null
                                            );
                setParentId(ObjectIdImpl.getIDFromPath(getContext(),parentNode));
          }
        else
                {
                // No exception is raised here; the superclass is still asked for the id even
                // though no parent id could be set.
                CmsLog.warn.println("User tried to get a full id to a version they did not have ACL access to.");
                }
        }
        return super.getId();
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getIsVersionDeletable()
     */
    public Boolean getIsVersionDeletable() throws WorkteamException {
        // Only UNDER_REVIEW blocks deletion. Every other status is deletable, including a null
        // status, which getReviewStatus maps to NORMAL.
        ReviewStatus rs = getReviewStatus();
        //A version under review is not deletable
        if (rs.equals(ReviewStatus.UNDER_REVIEW)) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getIsVersionFrozen()
     */
    public Boolean getIsVersionFrozen() throws WorkteamException {
        // Frozen means any status other than NORMAL, TERMINATED or REJECTED. checkInHelper refuses
        // REPLACEMENT on a frozen version, and enableRendition refuses both of its branches.
        ReviewStatus rs = getReviewStatus();
        //If the version is not NORMAL OR TERMINATED OR REJECTED, it is frozen
        if (rs.equals(ReviewStatus.NORMAL) || rs.equals(ReviewStatus.TERMINATED)
            || rs.equals(ReviewStatus.REJECTED)) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    /**
     * Determine whether the logged on user is able to start a review from this version.
     * <br>
     * The following criteria must be met:
     * <br>- The review status of this version must be NORMAL, REJECTED or TERMINATED.
     * <br>- This must be the latest version of the document.
     * <br>- The document owner.
     * <br>- The workspace owner.
     * <br>- Presence of the Modify Access List for the logged on user.
     * <br>
     * @return true if the logged on user is able to create and extend a review.
     * @throws WorkteamException
     */
    public Boolean getIsLoggedOnUserAbleToStartAReview() throws WorkteamException {
        // The document's policy is read before the status check. isLatest refreshes the parent
        // document, and getReviewStatus is read up to three times.
        User u = this.getContext().getItLibrary().getLoggedOnUser();
        Document doc = (Document) this.getParent();
        SecurityPolicy sp = doc.getSecurityPolicy();

        /* A user with Modify Access may start a review from the latest version. */
        if(((this.getReviewStatus().equals(ReviewStatus.NORMAL))
                           ||(this.getReviewStatus().equals(ReviewStatus.REJECTED))
                           ||(this.getReviewStatus().equals(ReviewStatus.TERMINATED)))
                         &&(this.isLatest().booleanValue()))
        {
        /* Document or workspace owners may always start a review. */
        if (   doc.getIsLoggedOnUserOwner().booleanValue() ||
               this.getContext().getItWorkspace().getIsLoggedOnUserOwner().booleanValue()    )
            return Boolean.TRUE;
        else
        {
            // Falls back to the version's own policy when the document has none. getSecurityPolicy
            // in this class throws; the exception is swallowed, so the result is FALSE rather than
            // an error.
            if (sp == null) {
                try {
                    sp = this.getSecurityPolicy();
                } catch (WorkteamException e) {
                    // The version has no policy of its own.
                }
            }
            // Modify access of the logged-on user decides the result for users who own neither the
            // document nor the workspace; a null policy yields FALSE.
            if (sp != null && sp.resolveTrusteeAccess(SecurityPolicy.Access.MODIFY, u))
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        }
        else
            return Boolean.FALSE;
    }

    /**
     * Determine whether the logged on user is able to terminate a review from this version.
     * <br>
     * The following criteria must be met:
     * <br>- The review status of this version must be UNDER_REVIEW.
     * <br>- The document owner.
     * <br>- The workspace owner.
     * <br>- Presence of the Modify Access List for the logged on user.
     * <br>
     *
     * @return true if the logged on user can terminate the review from this version.
     * @throws WorkteamException
     */
    public Boolean getIsLoggedOnUserAbleToTerminateAReview() throws WorkteamException {
        // Same owner and Modify-access rules as getIsLoggedOnUserAbleToStartAReview, but this
        // requires UNDER_REVIEW and does not check whether this is the latest version.
        User u = this.getContext().getItLibrary().getLoggedOnUser();
        Document doc = (Document) this.getParent();
        SecurityPolicy sp = doc.getSecurityPolicy();

        if(!this.getReviewStatus().equals(Version.ReviewStatus.UNDER_REVIEW)) {
            return Boolean.FALSE;
        }

       if (   doc.getIsLoggedOnUserOwner().booleanValue() ||
               this.getContext().getItWorkspace().getIsLoggedOnUserOwner().booleanValue()    )
            return Boolean.TRUE;
        else
        {
            // Same fallback as in the start check: the throw from getSecurityPolicy is swallowed
            // and a null policy yields FALSE.
            if (sp == null) {
                try {
                    sp = this.getSecurityPolicy();
                } catch (WorkteamException e) {
                    // The version has no policy of its own.
                }
            }
            if (sp != null && sp.resolveTrusteeAccess(SecurityPolicy.Access.MODIFY, u))
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
    }

    /**
     * @see com.torrono.cms.api.workteam.Item#delete()
     */
    public void delete() throws WorkteamException {
        // Deletes with an implicit audit entry, which logDelete creates when given null.
        delete(null);
    }

    /**
     * @see com.torrono.cms.api.workteam.Item#delete(AuditEntry)
     */
    public void delete(AuditEntry auditEntry) throws WorkteamException {
        // Checked before anything is removed, so a version under review keeps its review logs.
        if(!this.getIsVersionDeletable()) { // Cannot delete this version if it is UNDER_REVIEW.
            throw new CannotDeleteVersionUnderReviewException("Cannot delete a version in the Under Review state !");
        }

        // Delete the review logs.
        Collection col = this.getReviewLogs();
        // Review logs are deleted one at a time before the version itself; a failure partway
        // leaves the remaining logs and the version in place.
        Iterator iter = col.iterator();
        ReviewLogImpl rl = null;
        while (iter.hasNext())
                {
                rl = (ReviewLogImpl) iter.next();
                rl.delete();
                }



        if (myDocument != null) {
            myDocument.getName();
        }

        // Saved before logging, so setDefaultLog can still give a version number if the property
        // reads as null.
        this.savedVersionNumber = this.getVersionNumber();

        /* Log the deletion. */
        ArrayList auditColl = new ArrayList();
        // logDelete completes a caller's entry when one is given, and that entry must be a
        // DocumentAuditEntry because it is cast; otherwise it creates an implicit one.
        auditColl.add(this.logDelete(auditEntry));

        /* Fire the notification after the audit entry so logging entries are in order. */
        ArrayList notifyColl = new ArrayList();
        // The deletion event carries the saved version number as text, so version 3 gives "3".
        notifyColl.add(this.myNotifiableUtility.fireSystemEvent("VersionDeletionEvent",
            this.savedVersionNumber.toString()));

        /* Split the audit and notification collections into arrays for the JOM call. */
        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);
        // A single JOM call deletes the version and records both arrays; index 0 of
        // convertToArrays' result holds the audit entries and index 1 the notifications.
        this.getJomVersion().delete((Content[]) arrayColl.get(0), (Content[]) arrayColl.get(1));

    }

    /**
     * @see com.torrono.cms.api.workteam.Item#refresh()
     */
    public void refresh() throws WorkteamException {
        try {
            // Any failure, checked or not, is wrapped in a WorkteamException.
            this.getJomVersion().refresh();
        } catch (Exception e) {
            throw new WorkteamException(e);
        }
    }

    /**
     * Helper that persists the version profile together with the given audit and notification entries.
     *
     * @throws WorkteamException
     */
    private void updateProfile(Collection auditColl, Collection notifyColl) throws WorkteamException {
        /* Always set the modified by. */
        this.setModifiedBy();
        // setModifiedBy runs first so its value is set before update sends the profile with the
        // client location and application.
        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);
        this.getJomVersion().update((Content[]) arrayColl.get(0), (Content[]) arrayColl.get(1), this.getClientLocation(), this.getClientApplication());
    }

    private void updateProfileWithDocument(Document document, Collection auditColl, Collection notifyColl) throws WorkteamException {
        // Same steps as updateProfile, but the given document's JOM document is handed to
        // updateWithDocument along with the arrays.
        this.setModifiedBy();
        DocumentImpl docImpl = (DocumentImpl) document;
        com.torrono.cms.t2.jom.ifc.Document jomDocument = docImpl.getJomDocument();
        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);
        this.getJomVersion().updateWithDocument(jomDocument, (Content[]) arrayColl.get(0), (Content[]) arrayColl.get(1), this.getClientLocation(), this.getClientApplication());

    }

    /**
     * Utility to be called when there is no detection of change to the Document but
     * the parent Document needs a new Modified By.
     *
     * @throws WorkteamException
     */
    private void updateParentModifiedBy() throws WorkteamException {
        // checkInHelper calls this on every path after the content call, through the parent's
        // modify method.
        DocumentImpl parentImpl = (DocumentImpl) this.getParentInternal();
        parentImpl.modify();
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#update()
     * @see DocumentImpl#update()
     */
    public void update() throws WorkteamException {
        ArrayList auditColl = new ArrayList();
        // The implicit entry uses the message Update version profile and activity type description
        // 15, which implicitLog looks up in the library.
        auditColl.add(this.implicitLog("Update version profile", "15", this));
        this.updateProfile(auditColl, null);
    }

    /**
     * A null entry falls back to update(). Otherwise the caller's entry is completed with version
     * defaults and recorded instead of an implicit one.
     */
    public void update1(DocumentAuditEntry auditEntry) throws WorkteamException {
        if (auditEntry == null)
            this.update();
        else {
            ArrayList auditColl = new ArrayList();
            auditColl.add(this.explicitLog(auditEntry, this));
            this.updateProfile(auditColl, null);
        }
    }

    /**
     * The two branches differ only in how the audit entry is built; neither sends a notification.
     */
    public void updateWithDocument1(Document doc, DocumentAuditEntry auditEntry) throws WorkteamException {
        if(auditEntry==null) {
            ArrayList auditColl = new ArrayList();
            auditColl.add(this.implicitLog("Update version profile", "15", this));
            this.updateProfileWithDocument(doc, auditColl, null);
        } else {
            ArrayList auditColl = new ArrayList();
            auditColl.add(this.explicitLog(auditEntry, this));
            this.updateProfileWithDocument(doc, auditColl, null);
        }
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#verify()
     */
    public void verify() throws WorkteamException {
        this.getJomVersion().verify();
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#setFileExtension(String)
     */
    public void setFileExtension(String extension) throws WorkteamException {
        this.setPropertyValue(FILE_EXTENSION, extension);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getFileExtension()
     */
    public String getFileExtension() throws WorkteamException {
        return (String) this.getPropertyValue(FILE_EXTENSION);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#setComment(String)
     */
    public void setComment(String comment) throws WorkteamException {
        this.setPropertyValue(COMMENT, comment);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getComment()
     */
    public String getComment() throws WorkteamException {
        return (String) this.getPropertyValue(COMMENT);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#setApplicationFormat(ApplicationFormat)
     */
    public void setApplicationFormat(ApplicationFormat format) throws WorkteamException {
        // Stores the format's SID rather than the format object; a format of another
        // implementation fails the cast.
        ApplicationFormatImpl impl = (ApplicationFormatImpl) format;
        this.setPropertyValue(APPLICATION_FORMAT_RSID, impl.getSID());
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getApplicationFormat()
     */
    public ApplicationFormat getApplicationFormat() throws WorkteamException {
        return (ApplicationFormat) this.getPropertyValue(APPLICATION_FORMAT_RSID);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getCheckedOutBy()
     * @return User The user who checked out this version.
     */
    public User getCheckedOutBy() throws WorkteamException {
        // Uses the superclass lookup directly; isCheckedOut_b treats any non-null value of this
        // property as checked out.
        return (User) super.getPropertyValue(CHECKED_OUT_BY);
    }

    private Boolean isCheckedOutByMe() throws WorkteamException {

        if (this.getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
            return new Boolean(true);
        }
        Context context = this.getContext();
        Library library = context.getItLibrary();
        UserImpl loggedOnUser = (UserImpl) library.getLoggedOnUser();
        Trustee loggedOnTrustee = loggedOnUser.getJOMTrustee();
        Integer loggedOnTrusteeSid = loggedOnTrustee.getSID();

        // obtain the trustee of the user who checked out the version;
        UserImpl user = (UserImpl) this.getCheckedOutBy();
        Trustee trustee = user.getJOMTrustee();
        Integer trusteeSid = trustee.getSID();

        return new Boolean(loggedOnTrusteeSid.equals(trusteeSid));
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getCheckOutDate()
     */
    public Date getCheckOutDate() throws WorkteamException {
        return (Date) this.getPropertyValue(CHECK_OUT_TIME);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getCheckOutPath()
     */
    public String getCheckOutPath() throws WorkteamException {
        return (String) this.getPropertyValue(CHECK_OUT_PATH);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getCheckOutLocation()
     */
    public String getCheckOutLocation() throws WorkteamException {
        return (String) this.getPropertyValue(CHECK_OUT_LOCATION);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#setCheckInDueDate(Date)
     */
    public void setCheckInDueDate(Date dueDate) throws WorkteamException {
        this.setPropertyValue(CHECK_IN_DUE_DATE, dueDate);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getCheckInDueDate()
     */
    public Date getCheckInDueDate() throws WorkteamException {
        return (Date) this.getPropertyValue(CHECK_IN_DUE_DATE);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getVersionNumber()
     */
    public Integer getVersionNumber() throws WorkteamException {
        // Returned as stored and may be null, which setDefaultLog handles through
        // savedVersionNumber.
        return (Integer) this.getPropertyValue(VERSION_NUMBER);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#isLatest()
     */
    public Boolean isLatest() throws WorkteamException {
        // Compare against the latest version number of the refreshed document.
        DocumentImpl documentImpl = (DocumentImpl) this.getParentInternal();
        // The parent is refreshed before its latest version number is read, so every call costs a
        // refresh.
        documentImpl.refresh();
        Integer latestVersionNumber = documentImpl.getLatestVersionNumber();
        return new Boolean(this.getVersionNumber().equals(latestVersionNumber));
    }

    /**
     * Primitive-returning twin of isLatest, with the same refresh and comparison.
     */
    public boolean isLatest_b() throws WorkteamException
		{
        // Compare against the latest version number of the refreshed document.
        DocumentImpl documentImpl = (DocumentImpl) this.getParentInternal();
        documentImpl.refresh();
        Integer latestVersionNumber = documentImpl.getLatestVersionNumber();
        return this.getVersionNumber().equals(latestVersionNumber);
		}

    /**
     * @see com.torrono.cms.api.workteam.Version#getSize()
     */
    public Long getSize() throws WorkteamException {
        return (Long) this.getPropertyValue(VERSION_SIZE);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#isCheckedOut()
     */
    public Boolean isCheckedOut() throws WorkteamException {
        return new Boolean(this.isCheckedOut_b());
    }

	public boolean isCheckedOut_b() throws WorkteamException
			{
        // An item holding NULL_SID has no server record yet and is reported as checked out.
        if (this.getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
            return true;
        }
        // Any checked-out-by value counts; which user it names is not compared.
        Object trustee = super.getPropertyValue(CHECKED_OUT_BY);
        return (trustee != null);

			}


    public ReviewStatus getReviewStatus() throws WorkteamException {
        // A null status maps to NORMAL. Otherwise the stored integer is used as an index into
        // AllowedReviewStatus, so it must be a valid index of that array.
        Integer revStatus = (Integer) super.getPropertyValue(REVIEW_STATUS);
        if (revStatus == null)
            return ReviewStatus.NORMAL;
        else
            return (ReviewStatus.AllowedReviewStatus[revStatus.intValue()]);
    }

    /**
     *
     * @see com.torrono.cms.api.workteam.Version#getReviewStatusModifiedDate()
     */
    public Date getReviewStatusModifiedDate() throws WorkteamException {
        return (Date) this.getPropertyValue(REVIEW_STATUS_MODIFIED_TIME);
    }

    public Review getReview() throws WorkteamException {
        // The review is looked up in this version's workspace by the SID stored in REVIEW_RSID; a
        // missing SID gives null.
        Integer r_sid = (Integer) this.getPropertyValue(REVIEW_RSID);
        if (r_sid != null)
            return ReviewListImpl
                .getReviewBySID(this.getWorkspace(), r_sid);
        else
            return null;
    }

    public Review createReview() throws WorkteamException {
        // The single message is used for every reason getIsLoggedOnUserAbleToStartAReview can
        // return FALSE, including missing rights.
        if (!getIsLoggedOnUserAbleToStartAReview())
            throw (new WorkteamException("Can only review latest version in NORMAL state !"));

        // A fresh Context adds this item's project to the current library and workspace for the
        // new review.
        Context context =
            new Context(
                this.getContext().getItLibrary(),
                this.getContext().getItWorkspace(),
                this.getProject());
        // The review is created with no parent and with the relationship type SID for
        // REL_DOCUMENT_DOCUMENT.
        ReviewImpl r = (ReviewImpl) ReviewImpl.create(context, null, this.getRelTypeSID(REL_DOCUMENT_DOCUMENT));
        DocumentImpl document = (DocumentImpl) this.getParentInternal();
        TypeDescriptionImpl tdImpl = (TypeDescriptionImpl) document.getTypeDescription();

        // The review records the version by its item SID and copies the document's SID, name and
        // type SID together with the version number.
        r.setVersionRSID(this.getItem().getSID());
        r.setDocumentSID(document.getSID());
        r.setDocumentName(document.getName());
        r.setDocumentTypeSID(tdImpl.getSID());
        r.setVersionNumber(this.getVersionNumber());
        return r;
    }

    /**
     * Terminate a review which is in-progress.
     * Version's review status is reset to NORMAL.
     */
    public void terminateReview() throws WorkteamException {
        // Passes a typed null so the private overload builds an implicit audit entry.
        terminateReviewInternal((DocumentAuditEntryImpl)null);
    }

    /**
     * Terminate a review which is in-progress.
     * Version's review status is reset to NORMAL.
     * @param auditEntry An audit entry assocciate with the action.
     */
    public void terminateReview1(DocumentAuditEntry auditEntry) throws WorkteamException {
        // The caller's entry is cast to DocumentAuditEntryImpl before any check, so it must be of
        // that class.
        terminateReviewInternal((DocumentAuditEntryImpl)auditEntry);
    }

    private void terminateReviewInternal(DocumentAuditEntryImpl auditEntryImpl) throws WorkteamException {
        // The same message is used for every refusal: a status other than UNDER_REVIEW, or no
        // ownership and no Modify access.
        if(!getIsLoggedOnUserAbleToTerminateAReview().booleanValue()) {
            throw (new WorkteamException("Review does not exist !"));
        }

        // Submit the termination through a custom call.
        com.torrono.cms.t2.jom.ifc.Library lib = this.getContext().getJOMLibrary();
        Workspace ws = this.getContext().getJOMWorkspace();
        CustomCallParameters ccp = lib.createCustomCallParameters();

        // The bean is told which version to act on by its item SID.
        Integer targetSid = this.getItem().getSID();
        ccp.setParameter("VersionSID", targetSid);

        // The audit entry is completed here but not persisted on its own; its item travels in the
        // custom call's auditRecords parameter.
        if(auditEntryImpl == null) {
            auditEntryImpl = (DocumentAuditEntryImpl)implicitLog("Review Terminated", "26", this);
        } else {
            auditEntryImpl = (DocumentAuditEntryImpl)this.explicitLog(auditEntryImpl, this);
        }

        CustomCallParameters[] auditRecords = new CustomCallParameters[1];
        auditRecords[0] = lib.createCustomCallParameters();
        auditRecords[0].setParameter("record", auditEntryImpl.getItem());

        ccp.setParameter("auditRecords", auditRecords);

        // custom notification
        Collection notifList = new Vector();
        // The event's recipient list holds WKSAuditLog.IntServerValue and its parameter is
        // WKSAuditLog.StringServerValue. It is not persisted here but passed to the bean in
        // notificationRecords.
        notifList.add(WKSAuditLog.IntServerValue);
        String docName = WKSAuditLog.StringServerValue;
        NotificationEventItem item = this.myCustomEventUtility.fireCustomEvent("ReviewTerminationEvent", notifList, docName);
        CustomCallParameters[] notifyRecords = new CustomCallParameters[1];
        notifyRecords[0] = lib.createCustomCallParameters();
        notifyRecords[0].setParameter("record", item.getItem());

        ccp.setParameter("notificationRecords", notifyRecords);

        // Termination, audit record and notification all reach the server in this one custom call.
        CustomCallResults ccr = lib.customCall(
        ws.getSID(),
        "com.torrono.cms.t1.service.compositebeans.workteam.docreview",
        "CmsTerminateReviewFromVersion", ccp);
        // Local properties are then aligned with the results. The modified time and the
        // review-status time both take VersionModifiedTime, review status and review SID end up
        // null, and modified-by becomes the logged-on user.
        this.setPropertyValue(REVIEW_STATUS, ccr.getIntegerResult("VersionReviewStatus"));
        this.setPropertyValue(BASE_MODIFIED_TIME, ccr.getDateResult("VersionModifiedTime"));
        this.setPropertyValue(REVIEW_STATUS_MODIFIED_TIME, ccr.getDateResult("VersionModifiedTime"));
        this.setPropertyValueNull(REVIEW_STATUS);
        this.setPropertyValueNull(REVIEW_RSID);
        UserImpl loggedOnUser = (UserImpl) this.getContext().getItLibrary().getLoggedOnUser();
        this.setPropertyValueInternal("APP::MODIFIED_BY_RSID", loggedOnUser);
        // reset delta properties for data sync
        getItem().resetDeltaProperties();

    }



    // get historic review info
    public Collection getReviewLogs() throws WorkteamException{
        // Review logs are children of the document rather than the version, filtered by this
        // version's SID; without a cached document an empty Vector is returned.
        if(myDocument != null) {
            return ((ContainerImpl)myDocument).getAllChildren(ReviewLogImpl.class, VERSION_RSID_CONDITION + this.getSID());
        } else {
            return new Vector(); // return empty collection.
        }
    }


    // Make an application rendition form File
    public void makeRendition(File file, ApplicationFormat format)
        throws WorkteamException {
        // The length comes from java.io.File, which reports 0 for a file that does not exist.
        long streamLength = file.length();
        makeRenditionHelper(file, streamLength, (ApplicationFormatImpl) format);
    }

 // Make an application rendition form Stream
    public void makeRendition(
        InputStream stream,
        long streamLength,
        ApplicationFormat format)
        throws WorkteamException {
        // The caller supplies the length because it cannot be taken from the stream itself.
        makeRenditionHelper(stream, streamLength, (ApplicationFormatImpl) format);
    }

    // Make an application rendition form FxHandle
    public void makeRendition(FxHandle handle, ApplicationFormat format)
        throws WorkteamException {
        // An already uploaded handle is reused, and its own size is passed along.
        long streamLength = handle.getFileSize();
        makeRenditionHelper(handle, streamLength, (ApplicationFormatImpl) format);
    }

    /**
     * makeRendition1 to makeRendition3 forward to the matching makeRendition overload.
     */
    public void makeRendition1(File file, ApplicationFormat format)
        throws WorkteamException {
        makeRendition(file, format);
    }

    public void makeRendition2(
        InputStream stream,
        long streamLength,
        ApplicationFormat format)
        throws WorkteamException {
        makeRendition(stream, streamLength, format);
    }

    public void makeRendition3(
        FxHandle handle,
        ApplicationFormat format)
        throws WorkteamException {
        makeRendition(handle, format);
    }

    /* Shared helper for the makeRendition methods.  The InputStream is
       only needed to support upload file methods */
    private void makeRenditionHelper(Object stream, long streamLength, ApplicationFormatImpl formatImpl)
        throws WorkteamException {
        try {
            // Resolves the content to a JOM handle. An FxHandle is unwrapped, a File is uploaded
            // from disk, and any other object is cast to InputStream and uploaded with
            // streamLength. streamLength matters only in that last case.
            com.torrono.cms.t2.jom.ifc.FxHandle handle = null;
            if (stream instanceof FxHandle) {
                FxHandleImpl womHandle = (FxHandleImpl) stream;
                handle = womHandle.getJomHandle();
            } else {
                handle =
                    ((stream instanceof File) ? this.getJomVersion().uploadFile((File) stream) : this.getJomVersion().uploadFile((InputStream) stream, streamLength));
            }

            Workspace jomWS = this.getContext().getJOMWorkspace();
            // The rendition is described by a new workspace attachment whose only property set
            // here is the format SID.
            Attachment attachment = jomWS.createAttachment();

            attachment.setPropertyValue(APPLICATION_FORMAT_RSID, formatImpl.getSID());

            // The JOM version then links the attachment and the uploaded content as a rendition.
            this.getJomVersion().addRendition(attachment, handle);

        } catch (IOException e) {
            // Only IOException is wrapped; other exceptions from the JOM calls propagate
            // unchanged.
            throw new WorkteamException(e);
        }

    }

    public FxHandle upload(InputStream stream, long streamLength)
        throws WorkteamException {
        // Uploads without checking in; the returned wrapper records streamLength with the handle.
        com.torrono.cms.t2.jom.ifc.FxHandle handle =
            this.getJomVersion().uploadFile(stream, streamLength);
        return new FxHandleImpl(handle, streamLength);
    }

    // CheckIn methods
    // Checkin from File
    public Version checkIn(File file, Type type, boolean keepCheckedOut)
        throws WorkteamException {
            // Overloads without an audit entry pass a typed null, so logCheckIn chooses the
            // implicit message for the type.
            return checkIn(file, type, keepCheckedOut, (DocumentAuditEntry)null);
    }


    public Version checkIn(File newFile, Type type, boolean keepCheckedOut, DocumentAuditEntry auditEntry)
			throws WorkteamException  {
        // The audit entry is built before checkInHelper runs; logCheckIn sets its version number
        // and parameters from WKSAuditLog rather than from this version.
        ArrayList auditColl = new ArrayList();
        auditColl.add(logCheckIn(type, auditEntry, this));
        Version version = checkInHelper(newFile, newFile.length(), type, null, keepCheckedOut, auditColl, null, 0);
        return version;
    }



	/**
	 * Like checkIn with a File, but also passes a rendition file, which checkInHelper uploads only
	 * for ORIGINAL and IMPORT. renditionFile must not be null, since its length is read first.
	 */
	public Version checkInWithRendition(File newFile, Type type, boolean keepCheckedOut, DocumentAuditEntry auditEntry, File renditionFile) throws WorkteamException
			{
	        ArrayList auditColl = new ArrayList();
	        auditColl.add(logCheckIn(type, auditEntry, this));
	        Version version = checkInHelper(newFile, newFile.length(), type, null, keepCheckedOut, auditColl, renditionFile, renditionFile.length());
	        return version;
			}


    // Checkin from File with specific version profile
    public Version checkIn(
        File file,
        Version newVersion,
        boolean keepCheckedOut) throws WorkteamException {
        return checkIn(file, newVersion, keepCheckedOut, (DocumentAuditEntry)null);
    }

    /**
     * Supplying a profile version always selects NEW_VERSION, and the profile is passed on to
     * checkinNewVersion.
     */
    public Version checkIn(File file, Version newVersion, boolean keepCheckedOut, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();
        auditColl.add(logCheckIn(Version.Type.NEW_VERSION, auditEntry, this));
        Version version =
            checkInHelper(
                file,
                file.length(),
                Version.Type.NEW_VERSION,
                newVersion,
                keepCheckedOut,
                auditColl,
                null,
                0
               );
        return version;
    }

    public Version checkIn(
        FxHandle handle,
        Type type,
        boolean keepCheckedOut)
        throws WorkteamException {
        return checkIn(handle, type, keepCheckedOut, (DocumentAuditEntry) null);
    }

    /**
     * The size is read from the handle, which must be an FxHandleImpl.
     */
    public Version checkIn(FxHandle handle, Type type, boolean keepCheckedOut, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();
        auditColl.add(logCheckIn(type, auditEntry, this));
        Version version =
            checkInHelper(
                handle,
                ((FxHandleImpl) handle).getFileSize(),
                type,
                null,
                keepCheckedOut,
                auditColl,
                null,
                0
            );
        return version;
    }

    /**
     * Both handles must be FxHandleImpl. The rendition size is read even though only the ORIGINAL
     * and IMPORT types use the rendition.
     */
    public Version checkInWithRendition(FxHandle handle, Type type, boolean keepCheckedOut, DocumentAuditEntry auditEntry, FxHandle renditionHandle) throws WorkteamException
			{
	        ArrayList auditColl = new ArrayList();
	        auditColl.add(logCheckIn(type, auditEntry, this));
	        Version version = checkInHelper(handle, ((FxHandleImpl) handle).getFileSize(), type, null, keepCheckedOut, auditColl, renditionHandle, ((FxHandleImpl)renditionHandle).getFileSize());
	        return version;
			}


    public Version checkIn(
        FxHandle handle,
        Version newVersion,
        boolean keepCheckedOut)
        throws WorkteamException {
        return checkIn(handle, newVersion, keepCheckedOut, (DocumentAuditEntry) null);
    }

   public Version checkIn(FxHandle handle, Version newVersion, boolean keepCheckedOut, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();
        auditColl.add(logCheckIn(Version.Type.NEW_VERSION, auditEntry, this));
        Version version =
            checkInHelper(
                handle,
                ((FxHandleImpl) handle).getFileSize(),
                Version.Type.NEW_VERSION,
                newVersion,
                keepCheckedOut,
                auditColl,
                null,
                0
            );
        return version;
    }


    // Checkin from Stream
    public Version checkIn(
        InputStream newStream,
        long newStreamLength,
        Type type,
        boolean keepCheckedOut)
        throws WorkteamException {
        return checkIn(newStream, newStreamLength, type, keepCheckedOut, (DocumentAuditEntry)null);
    }

    /**
     * The caller's length is passed unchanged to the stream upload.
     */
    public Version checkIn(InputStream newStream, long newStreamLength, Type type, boolean keepCheckedOut, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();
        auditColl.add(logCheckIn(type, auditEntry, this));
        Version version = checkInHelper(newStream, newStreamLength, type, null, keepCheckedOut, auditColl, null, 0);
        return version;
    }

    /**
     * renditionStream may be null, in which case checkInHelper uploads no rendition and ignores
     * renditionStreamLength.
     */
    public Version checkInWithRendition(InputStream newStream, long newStreamLength, Type type, boolean keepCheckedOut, DocumentAuditEntry auditEntry, InputStream renditionStream, long renditionStreamLength)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();
        auditColl.add(logCheckIn(type, auditEntry, this));
        Version version = checkInHelper(newStream,newStreamLength, type, null, keepCheckedOut, auditColl, renditionStream, renditionStreamLength);
        return version;
    }


    public Version checkIn(
        InputStream stream,
        long streamLength,
        Version newVersion,
        boolean keepCheckedOut)
        throws WorkteamException {
        return checkIn(stream, streamLength, newVersion, keepCheckedOut, (DocumentAuditEntry) null);
    }

    public Version checkIn(InputStream stream, long streamLength, Version newVersion, boolean keepCheckedOut, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();
        auditColl.add(logCheckIn(Version.Type.NEW_VERSION, auditEntry, this));
        Version version = checkInHelper(stream, streamLength, Version.Type.NEW_VERSION, newVersion, keepCheckedOut, auditColl, null, 0);
        return version;
    }

    /**
     * checkIn1 to checkIn10 forward to the matching checkIn overload with the same arguments.
     */
    public Version checkIn1(
        File newFile,
        Type type,
        boolean keepCheckedOut)
        throws WorkteamException {
        return checkIn(newFile, type, keepCheckedOut);
    }

    public Version checkIn2(File newFile, Type type, boolean keepCheckedOut, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        return checkIn(newFile, type, keepCheckedOut, auditEntry);
    }


    public Version checkIn3(
        InputStream newStream,
        long newStreamLength,
        Type type,
        boolean keepCheckedOut)
        throws WorkteamException {
        return checkIn(newStream, newStreamLength, type, keepCheckedOut);
    }

    public Version checkIn4(InputStream newStream, long newStreamLength, Type type, boolean keepCheckedOut, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        return checkIn(newStream, newStreamLength, type, keepCheckedOut, auditEntry);
    }


    public Version checkIn5(
        FxHandle handle,
        Version newVersion,
        boolean keepCheckedOut)
        throws WorkteamException {
        return checkIn(handle, newVersion, keepCheckedOut);
    }


   public Version checkIn6(FxHandle handle, Version newVersion, boolean keepCheckedOut, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        return checkIn(handle, newVersion, keepCheckedOut, auditEntry);
    }

    public Version checkIn7(File file, Version newVersion, boolean keepCheckedOut)
        throws WorkteamException {
        return checkIn(file, newVersion, keepCheckedOut);
    }

    public Version checkIn8(File file, Version newVersion, boolean keepCheckedOut, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        return checkIn(file, newVersion, keepCheckedOut, auditEntry);
    }

    public Version checkIn9(InputStream stream, long streamLength, Version newVersion, boolean keepCheckedOut)
        throws WorkteamException {
        return checkIn(stream, streamLength, newVersion, keepCheckedOut);
    }

    public Version checkIn10(InputStream stream, long streamLength, Version newVersion, boolean keepCheckedOut, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        return checkIn(stream, streamLength, newVersion, keepCheckedOut, auditEntry);
    }



    /**
        Private helper method to create audit record for check-in
        @param type The type of the version to be created.
        @param auditEntry the audit entry that's passed in. Can be null.
        @return newly created audit records.
    */
    private AuditEntry logCheckIn(Type type, DocumentAuditEntry auditEntry, Version version)
			throws WorkteamException 	{
        // Chooses between an implicit entry for the check-in type and the caller's entry. In both
        // cases it then overwrites the version number with WKSAuditLog.IntServerValue and
        // APP::PARAMETERS with WKSAuditLog.StringServerValue, replacing what setDefaultLog filled
        // in.
        AuditEntry retEntry = null;
        if(auditEntry == null) {
            retEntry = implicitLogForCheckIn(type, version);
        } else {
            retEntry = explicitLog(auditEntry, version);
        }
        ((DocumentAuditEntryImpl)retEntry).setVersionNumber(WKSAuditLog.IntServerValue);
       retEntry.setPropertyValue("APP::PARAMETERS", WKSAuditLog.StringServerValue);

       return retEntry;
    }

    public AuditEntry implicitLogForCheckIn(Type type, Version version)
			throws WorkteamException 	{
        AuditEntry retEntry = null;
        // REPLACEMENT logs with description 17; NEW_VERSION, ORIGINAL and IMPORT log with 16; any
        // other type returns null.
        if (type.equals(Version.Type.REPLACEMENT))
            retEntry = implicitLog("Replace version", "17", version);
        else if (
            type.equals(Version.Type.NEW_VERSION)
                || type.equals(Version.Type.ORIGINAL)
                    || type.equals(TypeImpl.IMPORT))
        {
            retEntry = implicitLog("Create new version", "16", version);
        }

        return retEntry;
    }


    private Version checkInHelper(
        Object stream,
        long streamLength,
        Type type,
        Version newVersion,
        boolean keepCheckedOut,
        Collection auditColl,
        Object renditionStream,
        long renditionStreamLength)
			throws WorkteamException 	{
        // Defaults to this version; only the NEW_VERSION branch replaces it with a wrapper for the
        // newly created item.
        VersionImpl retVersion = this;
        String eventType = null;
        Integer versionNumber = null;

        //A frozen version cannot be replaced
        if (this.getIsVersionFrozen()
            .booleanValue()
            && type.equals(Version.Type.REPLACEMENT)) {
            // Checked before any upload, so no content is transferred for a refused replacement.
            // Other types are allowed on a frozen version.
            throw new WorkteamException("Cannot modify a frozen version !");
        }
        try {

            com.torrono.cms.t2.jom.ifc.FxHandle handle = null;

            ArrayList notifyColl = new ArrayList();

            // Same handle resolution as makeRenditionHelper: unwrap an FxHandle, upload a File, or
            // upload the object as an InputStream of streamLength bytes.
            if (stream instanceof FxHandle) {
                FxHandleImpl womHandle = (FxHandleImpl) stream;
                handle = womHandle.getJomHandle();
            } else {
                handle = (
                    (stream instanceof File)
                        ? this.getJomVersion().uploadFile((File) stream)
                        : this.getJomVersion().uploadFile((InputStream) stream, streamLength));
            }
            // ORIGINAL and IMPORT put content into this existing version, optionally with a
            // rendition.
            if (type.equals(Version.Type.ORIGINAL)
                    || type.equals(TypeImpl.IMPORT))
            {

                this.setModifiedBy();

                // Events go into notifyColl before the JOM call, which then records them together
                // with the audit entries.
                notifyColl.add(this.myNotifiableUtility.fireSystemEvent("VersionCreationEvent", WKSAuditLog.StringServerValue));


                // The client can specify a rendition to be passed in to checkin.
                com.torrono.cms.t2.jom.ifc.FxHandle renditionHandle= null;
                // The rendition is resolved the same way as the main content, and only on this
                // branch.
                if(renditionStream != null) {
                    if (renditionStream instanceof FxHandle) {
                        FxHandleImpl womHandle = (FxHandleImpl) renditionStream;
                        renditionHandle = womHandle.getJomHandle();
                    } else {
                        renditionHandle = (
                            (renditionStream instanceof File)
                            ? this.getJomVersion().uploadFile((File) renditionStream)
                            : this.getJomVersion().uploadFile((InputStream) renditionStream, renditionStreamLength));
                    }
                }

                checkinHelperOriginalVersion(keepCheckedOut, handle, renditionHandle, auditColl, notifyColl);
            } else if (type.equals(Version.Type.REPLACEMENT)) {
                // REPLACEMENT overwrites this version's content. replace() passes this as
                // newVersion, which routes the helper to the JOM replace call; checkIn with type
                // REPLACEMENT passes null and uses checkinFile instead.
                this.setModifiedBy();

                notifyColl.add(this.myNotifiableUtility.fireSystemEvent("VersionModificationEvent", WKSAuditLog.StringServerValue));

                com.torrono.cms.t2.jom.ifc.Version newJomVersion = null;
                if (newVersion != null) {
                    newJomVersion = ((VersionImpl) newVersion).getJomVersion();
                }

                checkinHelperReplaceVersion(newJomVersion, keepCheckedOut, handle, auditColl, notifyColl);
            } else if (type.equals(Version.Type.NEW_VERSION)) {
                // NEW_VERSION creates a version after this one; a supplied profile has its
                // modified-by set before its JOM item is taken.
                com.torrono.cms.t2.jom.ifc.Version newJomVersion = null;
                if (newVersion != null) {
                    ((VersionImpl) newVersion).setModifiedBy();

                    newJomVersion = ((VersionImpl) newVersion).getJomVersion();
                }

                notifyColl.add(this.myNotifiableUtility.fireSystemEvent("VersionCreationEvent", WKSAuditLog.StringServerValue));

                // The helper returns the created JOM version, which replaces any supplied one in
                // this variable.
                newJomVersion = checkinHelperNewVersion(newJomVersion, keepCheckedOut, handle, auditColl, notifyColl);


                Document parent = (Document) this.getParentInternal();
                // Wrapped with the same context and parent document as this version.
                retVersion = new VersionImpl(this.getContext(), parent, newJomVersion);

                // Only when no profile was supplied: the new item gets this version's format and a
                // modified-by, then is saved with the no-argument update.
                if (newVersion == null) {
                    // Application Format should be copied from the upper version.
                    retVersion.setApplicationFormat(this.getApplicationFormat());

                    // update version modified by
                    retVersion.setModifiedBy();

                    newJomVersion.update();
                }

            }

            // Runs on every branch after the content call, so the document's modified-by changes
            // even when only the version changed.
            this.updateParentModifiedBy();

            /* Remove the checkout summary for the document. */
            this.deleteCheckoutSummary();

            /* If keepCheckedOut is true we will create a checkoutSummary for the document version */
            if(keepCheckedOut) {
                // After the existing summary is deleted, a new one is created when keepCheckedOut
                // is true. For NEW_VERSION it is built from this older instance, not from
                // retVersion.
                this.createCheckoutSummary();
            }

        } catch (IOException e) {
            // Only IOException from the uploads is wrapped here.
            throw new WorkteamException(e);
        }
        return retVersion;
    }

    /**
     * Private helper for the creation of a new version.
     *
     * @param newVersion
     * @param keepCheckedOut
     * @param handle
     * @param auditColl
     * @param notifyColl
     * @throws WorkteamException
     */
    private com.torrono.cms.t2.jom.ifc.Version checkinHelperNewVersion(com.torrono.cms.t2.jom.ifc.Version newVersion,
                    boolean keepCheckedOut, com.torrono.cms.t2.jom.ifc.FxHandle handle, Collection auditColl,
                    Collection notifyColl) throws WorkteamException {
        /* Always reset the checkout properties before checking in. */
        this.setPropertyValue(CHECK_OUT_PATH, null);
        this.setPropertyValue(CHECK_OUT_TIME, null);
        this.setPropertyValue(CHECK_IN_DUE_DATE, null);

        // newVersionArg is TRUE here and FALSE in checkinHelperReplaceVersion, which, apart from
        // the exclusion list, is the only difference between their checkinFile calls. Unlike that
        // helper, this one clears the checkout properties even when keepCheckedOut is true.
        Boolean keepCheckedOutArg = new Boolean(keepCheckedOut);
        Boolean newVersionArg = Boolean.TRUE;

        com.torrono.cms.t2.jom.ifc.Version newJomVersion = null;

        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);
        // Without a profile, checkinFile receives noncopiedProps as its exclusion list; with a
        // profile, checkinNewVersion takes the given version and no exclusion list.
        if (newVersion == null) {
            newJomVersion = this.getJomVersion().checkinFile(handle,
                            newVersionArg,
                            keepCheckedOutArg,
                            noncopiedProps,
                            (Content[]) arrayColl.get(0),
                            (Content[]) arrayColl.get(1));
        } else {
            newJomVersion = this.getJomVersion().checkinNewVersion(
                            newVersion,
                            handle,
                            keepCheckedOutArg,
                            (Content[]) arrayColl.get(0),
                            (Content[]) arrayColl.get(1));
        }

        return newJomVersion;
    }



    /**
     * Private helper to replace the content of this version.
     *
     * @param newVersion
     * @param keepCheckedOut
     * @param handle
     * @param auditColl
     * @param notifyColl
     * @throws WorkteamException
     */
    private void checkinHelperReplaceVersion(com.torrono.cms.t2.jom.ifc.Version newVersion, boolean keepCheckedOut, com.torrono.cms.t2.jom.ifc.FxHandle handle, Collection auditColl, Collection notifyColl)
			throws WorkteamException 	{
        Boolean keepCheckedOutArg = new Boolean(keepCheckedOut);
        Boolean newVersionArg = Boolean.FALSE;
        // The checkout properties are cleared only when the version is not kept checked out.
        if (!keepCheckedOut) {
            /* Reset the checkout properties when the version is no longer checked out. */
            this.setPropertyValue(CHECK_OUT_PATH, null);
            this.setPropertyValue(CHECK_OUT_TIME, null);
            this.setPropertyValue(CHECK_IN_DUE_DATE, null);
        }

        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);
        if (newVersion == null) {
            // checkinFile returns the JOM version that this wrapper then holds in myItem, and
            // getJomVersion reflects it from then on.
            this.myItem = this.getJomVersion().checkinFile(handle, newVersionArg, keepCheckedOutArg, null, (Content[]) arrayColl.get(0), (Content[]) arrayColl.get(1));
        } else {
            // With a profile version the JOM replace call is used instead, carrying client
            // location and application; keepCheckedOut is not passed on this path.
            this.getJomVersion().replace
                                      ( handle,
                                        (Content[]) arrayColl.get(0), (Content[]) arrayColl.get(1),
                                        this.getClientLocation(),
                                        this.getClientApplication() );
        }
    }

    /**
     * Private helper to import the original content of this version.
     *
     * @param keepCheckedOut
     * @param handle
     * @param renditionHandle
     * @param auditColl
     * @param notifyColl
     * @throws WorkteamException
     */
    private void checkinHelperOriginalVersion(boolean keepCheckedOut, com.torrono.cms.t2.jom.ifc.FxHandle handle,
                    com.torrono.cms.t2.jom.ifc.FxHandle renditionHandle, Collection auditColl, Collection notifyColl)
			throws WorkteamException 	{
        Boolean keepCheckedOutArg = new Boolean(keepCheckedOut);

        if (!keepCheckedOut) {
            /* Reset the checkout properties when the version is no longer checked out. */
            this.setPropertyValue(CHECK_OUT_PATH, null);
            this.setPropertyValue(CHECK_OUT_TIME, null);
            this.setPropertyValue(CHECK_IN_DUE_DATE, null);
        }
        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, notifyColl);
        // importFileWithRendition is used only when a rendition handle was resolved.
        if (renditionHandle == null) {
            this.getJomVersion().importFile(handle, keepCheckedOutArg, (Content[]) arrayColl.get(0), (Content[]) arrayColl.get(1));
        } else {
            this.getJomVersion().importFileWithRendition(handle, renditionHandle, keepCheckedOutArg, (Content[]) arrayColl.get(0), (Content[]) arrayColl.get(1));
        }
    }

    // CHECKOUT METHODS
    // Checkout to a local File
    public void checkOut(File file) throws WorkteamException {
        // Every checkOut overload builds one audit entry, either an implicit one with description
        // 18 or the caller's, then delegates to the File or OutputStream helper.
        ArrayList auditColl = new ArrayList();
        auditColl.add(implicitLog(this.getCheckoutMsg(), "18", this));
        checkOutHelper(file, null, auditColl);
    }

    public void checkOut(File file, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();

        if (auditEntry == null)
            auditColl.add(this.implicitLog(getCheckoutMsg(), "18", this));
        else
            auditColl.add(this.explicitLog(auditEntry, this));
        checkOutHelper(file, null, auditColl);
    }

    //Checkout up to a local File with a different name
    public void checkOut(File file, String filePath) throws WorkteamException {
        ArrayList auditColl = new ArrayList();
        auditColl.add(implicitLog(this.getCheckoutMsg(), "18", this));
        checkOutHelper(file, filePath, auditColl);
    }

    public void checkOut(File file, String filePath, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();

        if (auditEntry == null)
            auditColl.add(this.implicitLog(getCheckoutMsg(), "18", this));
        else
            auditColl.add(this.explicitLog(auditEntry, this));
        this.checkOutHelper(file, filePath, auditColl);
    }


    //Checkout to an OutputStream
    public void checkOut(OutputStream oStream) throws WorkteamException {

        ArrayList auditColl = new ArrayList();
        auditColl.add(implicitLog(this.getCheckoutMsg(), "18", this));
        checkOutHelper(oStream, null, auditColl);
    }

    public void checkOut(OutputStream oStream, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();

        if (auditEntry == null)
            auditColl.add(this.implicitLog(getCheckoutMsg(), "18", this));
        else
            auditColl.add(this.explicitLog(auditEntry, this));
        this.checkOutHelper(oStream, null, auditColl);
    }

    //Checkout to an OutputStream
    public void checkOut(OutputStream oStream, String checkOutPath)
        throws WorkteamException {
        ArrayList auditColl = new ArrayList();
        auditColl.add(implicitLog(this.getCheckoutMsg(), "18", this));
        checkOutHelper(oStream, checkOutPath, auditColl);
    }

    public void checkOut(OutputStream oStream, String checkOutPath, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();

        if (auditEntry == null)
            auditColl.add(this.implicitLog(getCheckoutMsg(), "18", this));
        else
            auditColl.add(this.explicitLog(auditEntry, this));
        this.checkOutHelper(oStream, checkOutPath, auditColl);
    }

    /**
         * private helper method for CheckOut to a local File
         * @param file Java File object pointing to local file path
         * @param filePath path to be saved as checked out path
         * @param auditColl audit entries to log.
         * @throws WorkteamException Thrown if underlying call throws
         */
    private void checkOutHelper(File file, String filePath, Collection auditColl)
        throws WorkteamException {

        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);

        try {
            com.torrono.cms.t2.jom.ifc.FxHandle handle = null;
            // The recorded path defaults to the target file's absolute path. A caller-given
            // filePath is stored instead, while the content still goes to file.
            String checkOutPath = (filePath == null)? file.getAbsolutePath() : filePath;

            /* Set the CHECKOUT_PATH */
            this.setPropertyValue(CHECK_OUT_PATH, checkOutPath);

            /* Set the CHECKOUT_TIME */
            this.setPropertyValue(CHECK_OUT_TIME, new Date());

            // Path and time are set on the item before checkoutFiles is called.
            try
			{
				// checkoutFiles applies the condition from makeCheckoutCondition and records the
				// audit array; no notifications are sent.
				handle =
					(
						getJomVersion()
							.checkoutFiles(
								makeCheckoutCondition(),
								(Content[]) arrayColl.get(0),
								null));
            }
            catch(RecordNotFoundException e) {
                // After a refresh, a version that is now under review gets a specific error. In
                // other cases the original error is thrown again.
                this.refresh();
                // The refresh reloads the review status, so a review started after this object was
                // read produces the specific message.
                if(this.getReviewStatus().equals(Version.ReviewStatus.UNDER_REVIEW)) {
                    throw(new WorkteamException("Cannot checkout a version which is under review"));
                }
                throw e;
            }


            // Content is downloaded only after the checkout call succeeded, and then a checkout
            // summary is created.
            this.getJomVersion().downloadFile(handle, file);
            this.createCheckoutSummary();

        } catch (WorkteamException e) {
            // WorkteamException passes through unchanged; any other exception is wrapped.
            throw e;
        } catch (Exception e) {
            throw new WorkteamException(e);
        }
    }

    private String makeCheckoutCondition() throws WorkteamException
        {
		String result = CHECKOUT_CONDITION;
        try {
            // Only a case-insensitive match of the OEM setting clears the condition; a null
            // setting or a missing config entry keeps the default.
            String OEMSettings = this.myLibrary.getOEMSettings();
            // Evolve OEM installations skip the review status condition.
            if (OEMSettings != null && OEMSettings.equalsIgnoreCase("Evolve"))
            	result = "";
        } catch (ConfigEntryNotFoundException exception) {
            // do nothing
        }
		return result;
        }

    /**
         * private helper method for CheckOut to an OutputStream
         * @param oStream stream receiving the content
         * @param checkOutPath path to be saved as checked out path
         * @param auditColl audit entries to log.
         * @throws WorkteamException Thrown if underlying call throws
         */
    private void checkOutHelper(OutputStream oStream, String checkOutPath, Collection auditColl)
        throws WorkteamException {

        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);

        try {
            // The checkout path is whatever the caller passed, possibly null; unlike the File
            // helper, there is no file path to fall back on.
            this.setPropertyValue(CHECK_OUT_PATH, checkOutPath);
            this.setPropertyValue(CHECK_OUT_TIME, new Date());

            try
			{
				// The handle that checkoutFiles returns is not kept; content is fetched afterwards
				// with download into a one-element stream array.
				getJomVersion()
					.checkoutFiles(
						makeCheckoutCondition(),
						(Content[]) arrayColl.get(0),
						null);
            }
            catch(RecordNotFoundException e) {
                this.refresh();
                if(this.getReviewStatus().equals(Version.ReviewStatus.UNDER_REVIEW)) {
                    throw(new WorkteamException("Cannot checkout a version which is under review"));
                }
                throw e;
            }

            OutputStream[] osa = new OutputStream[1];
            osa[0] = oStream;
            // download gets null for the audit array, since the entry was already sent with
            // checkoutFiles.
            this.getJomVersion().download(osa, null, null);
            this.createCheckoutSummary();

        } catch (WorkteamException e) {
            throw e;
        } catch (Exception e) {
            throw new WorkteamException(e);
        }
    }

    /**
         * Utility for get version checkout log messages
         * @return checkout audit log message, with version number
         * @throws WorkteamException
         */
    private String getCheckoutMsg() throws WorkteamException {
        String prefix = "Checkout version ";
        return getMessage(prefix);
    }

    /**
         * Utility for get version download log messages
         * @return download audit log message, with version number
         * @throws WorkteamException
         */
    private String getDownloadMsg() throws WorkteamException {
        String prefix = "Download version ";
        return getMessage(prefix);
    }

    /**
     * Builds, for example, Checkout version Plan version 3 from the prefix, document name Plan and
     * version 3; without a cached document the name is omitted.
     */
    private String getMessage(String message) throws WorkteamException {
        if (myDocument != null) {
            message += myDocument.getName();
        }
        message += " version ";
        message += getVersionNumber();
        return message;
    }

    /**
     * The facility may be null; both checkout summary helpers check for that and throw.
     */
    private Facility getLibraryUserPreferencesFacility()
        throws WorkteamException {
        Library lib = this.getContext().getItLibrary();
        User user = lib.getLoggedOnUser();
        Facility facility = user.getPreferencesFacility();
        return facility;
    }

    /**
         * Private helper call used to delete a CheckoutSummary object represented by this Version object
         * @throws WorkteamException Exception thrown if the library UserPreference facility is not set for the logged on user
         * @throws WorkteamException Thrown if the underlying JOM calls throws an Exception
         */
    private void deleteCheckoutSummary() throws WorkteamException {
        // Config documents have no checkout summary.
        if(!(myDocument instanceof ConfigDocument)) {
           // Config documents are skipped entirely, so a missing facility raises an error only for
           // other documents.
           Facility userPrefFacility = this.getLibraryUserPreferencesFacility();
           if (userPrefFacility == null)
               throw new WorkteamException(
                   "Exception deleting checkout summary record, the user preferences facility is not set.");
           userPrefFacility.deleteCheckoutSummaryByVersion(this);
        }
    }
    /**
         * Private helper call used to create a CheckoutSummary object represented by this Version object
         * @throws WorkteamException Exception thrown if the library UserPreference facility is not set for the logged on user
         * @throws WorkteamException Thrown if the underlying JOM calls throws an Exception
         */
    private void createCheckoutSummary() throws WorkteamException {
        // Config documents have no checkout summary.
        if(!(myDocument instanceof ConfigDocument)) {
            // Same facility requirement as deleteCheckoutSummary; the created summary is updated
            // before returning.
            Facility userPrefFacility = this.getLibraryUserPreferencesFacility();
            if (userPrefFacility == null)
                throw new WorkteamException(
                    "Exception creating checkout summary record, the user preferences facility is not set.");

            CheckoutSummary checkoutSummary = userPrefFacility.createCheckoutSummary(this);
            checkoutSummary.update();
        }
    }


    // Undo Check Out
    public void undoCheckOut() throws WorkteamException {
        this.undoCheckOut(null);
    }

    // Undo Check Out
    public void undoCheckOut(DocumentAuditEntry auditEntry)
        throws WorkteamException {
        /* Clear CHECK_OUT_PATH */
        this.setPropertyValue(CHECK_OUT_PATH, null);

        /* Clear CHECK_OUT_TIME */
        this.setPropertyValue(CHECK_OUT_TIME, null);

        // Only the checkout path and time are cleared; the check-in due date keeps its value.
        ArrayList auditColl = new ArrayList();

        if(auditEntry == null)
            auditColl.add(this.implicitLog("Undo Checkout", "19", this));
        else
            auditColl.add(this.explicitLog(auditEntry,this) );

        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
        // The JOM undoCheckout records the audit array with no notifications. The summary is
        // removed afterwards, so a failure in the JOM call leaves it in place.
        this.getJomVersion().undoCheckout((Content[]) arrayColl.get(0), null);

        /* Delete the CheckoutSummary object if it exists */
        deleteCheckoutSummary();

    }


    /**
     * Numbered aliases for the two undoCheckOut overloads.
     */
    public void undoCheckOut1() throws WorkteamException {
        this.undoCheckOut();
    }

    public void undoCheckOut2(DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        this.undoCheckOut(auditEntry);
    }

    /**
     *
     * @see com.torrono.cms.api.workteam.Version#getCopy(OutputStream[])
     */
    public void getCopy(OutputStream[] toStreams) throws WorkteamException {
            // Without an entry, logDownload uses the download message with description 20.
            this.getCopy(toStreams, (DocumentAuditEntry)null);
    }

        public void getCopy(OutputStream[] toStreams, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();
        auditColl.add(this.logDownload(this.getDownloadMsg(), auditEntry));
        ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
        // The streams are filled by download together with the audit array. Exceptions are not
        // wrapped here, unlike in the File array overload.
        this.getJomVersion().download(toStreams, (Content[]) arrayColl.get(0), null);
        }


        /**
         * Wraps the single file in an array and uses the overload without an audit entry.
         */
        public void getCopy(File toFile) throws WorkteamException {
            File [] toFiles = new File[1];
            toFiles[0] = toFile;

            this.getCopy(toFiles);
        }

    /**
     *
     * @see com.torrono.cms.api.workteam.Version#getCopy(File, DocumentAuditEntry)
     */
    public void getCopy(File toFile, DocumentAuditEntry auditEntry) throws WorkteamException {
        File[] toFiles = new File[1];
        toFiles[0] = toFile;

        this.getCopy(toFiles, auditEntry);
    }



    public void getCopy(OutputStream toStream)
        throws WorkteamException {
        OutputStream[] toStreams = new OutputStream[1];

        toStreams[0] = toStream;

        this.getCopy(toStreams);
    }

    /**
     * Every getCopyAsRendition overload casts its target to Object to reach the private helper,
     * which tells File and OutputStream apart at run time.
     */
    public void getCopyAsRendition(
        File toFile, ApplicationFormat format)
        throws WorkteamException {
        getCopyAsRendition((Object) toFile, format, (DocumentAuditEntry)null);
    }


    public void getCopyAsRendition(
        OutputStream toStream,
        ApplicationFormat format)
        throws WorkteamException {
        getCopyAsRendition((Object) toStream, format, (DocumentAuditEntry)null);
    }


    public void getCopyAsRendition(
        File toFile,
        ApplicationFormat format,
        DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        getCopyAsRendition((Object) toFile, format, auditEntry);
    }


    public void getCopyAsRendition(
        OutputStream toStream,
        ApplicationFormat format,
        DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        getCopyAsRendition((Object) toStream, format, auditEntry);
    }

    /**
     * Numbered aliases for the getCopyAsRendition overloads.
     */
    public void getCopyAsRendition1(File toFile, ApplicationFormat format)
        throws WorkteamException {
        getCopyAsRendition((Object) toFile, format, (DocumentAuditEntry)null);
    }

    public void getCopyAsRendition2(
        OutputStream toStream,
        ApplicationFormat format)
        throws WorkteamException {
        getCopyAsRendition((Object) toStream, format, (DocumentAuditEntry)null);
    }

    public void getCopyAsRendition3(File toFile, ApplicationFormat format, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        getCopyAsRendition((Object) toFile, format, auditEntry);
    }

    public void getCopyAsRendition4(OutputStream toStream, ApplicationFormat format, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        getCopyAsRendition((Object) toStream, format, auditEntry);
    }



    /**
     * @see com.torrono.cms.api.workteam.Version#enableRendition(Document.Rendition)
     */
    public void enableRendition(Document.Rendition rendition)
        throws WorkteamException{
        //Call the JOM custom call here
        com.torrono.cms.t2.jom.ifc.Library lib = this.getContext().getJOMLibrary();
        com.torrono.cms.t2.jom.ifc.Workspace ws = this.getContext().getJOMWorkspace();
        // One parameter set is created up front and filled according to the branch taken.
        CustomCallParameters ccp = lib.createCustomCallParameters();

        // A document with no rendition type, or with a format different from the requested one,
        // has its rendition updated to the new format; a matching format only re-sends the
        // rendition for this version.
        if (   (myDocument.getRenditionType() == null)
            || (myDocument.getRenditionType().getFormat() != rendition.getFormat())
           )
        {
            if ( getIsVersionFrozen().booleanValue() )
                throw(new WorkteamException
                      ("This version is frozen."));
            //Call JOM call to Update Document Rendition

            Integer sidDocument = ((ItemImpl)myDocument).getSID();
            Integer sidDocumentVersion = this.getSID();

            // The update bean receives the format code as an Integer, along with the document and
            // version SIDs.
            ccp.setParameter("DocumentRenditionValue", new Integer(rendition.getFormat()));
            ccp.setParameter("DocumentSid", sidDocument);
            ccp.setParameter("DocumentVersionSid", sidDocumentVersion);


            lib.customCall(ws.getSID(), "com.torrono.cms.t1.service.compositebeans.workteam.rendition",
                "CmsUpdateDocumentRenditionBean", ccp);

        }
        else if ( this.myDocument.getRenditionType().getFormat() == rendition.getFormat() )
        {
            // Allow to redo the rendition with the same type of format
            if ( getIsVersionFrozen().booleanValue() )
                throw(new WorkteamException
                      ("This version is frozen."));
            //Call JOM to send re-rendition
            Integer sidDocumentVersion = this.getSID();
            // Re-sending needs only the version SID.
            ccp.setParameter("DocumentVersionSid", sidDocumentVersion);

            lib.customCall(ws.getSID(), "com.torrono.cms.t1.service.compositebeans.workteam.rendition", "CmsSendDocumentRenditionBean", ccp);
        }
        else
        {
            throw(new WorkteamException ("Cannot enable rendition"));
        }

    }

    private void getCopyAsRendition(
        Object obj,
        ApplicationFormat format,
        DocumentAuditEntry auditEntry)
        throws WorkteamException {
        //Get Attachment format and match call checkoutFile
        try {

            // Renditions are scanned in the order JOM returns them; the first whose format SID
            // equals the requested format's SID is downloaded.
            AttachmentResults attachments =
                this.getJomVersion().getRenditions();
            for (int i = 0; i < attachments.size(); i++) {
                Attachment attachment = attachments.attachmentAt(i);
                //Match format and if found download it
                Integer attFormat = (Integer) attachment.getPropertyValue(APPLICATION_FORMAT_RSID);
                //If format not set on version, then throw WorkteamException
                if (attFormat == null) {
                    // A rendition without a format aborts the whole search, even if a later one
                    // would match.
                    throw new WorkteamException("Version rendition format not set");
                }

                if(((ApplicationFormatImpl)format).getSID().equals(attFormat))
                {
                    // The audit entry is created only once a match is found, using the download
                    // message followed by rendition.
                    String defaultMessage = this.getDownloadMsg();
                    defaultMessage += " rendition";

                    ArrayList auditColl = new ArrayList();
                    auditColl.add(this.logDownload(defaultMessage, auditEntry));

                    ArrayList arrayColl =
                        ItemImpl.convertToArrays(auditColl, null);
                    // The download handle carries the audit array; downloadFile then writes to the
                    // stream or the file.
                    com.torrono.cms.t2.jom.ifc.FxHandle downloadHandle =
                        attachment.getDownloadHandle((Content[]) arrayColl.get(0), null);
                    // Use the OutputStream signature if obj is an OutputStream.
                    if (obj instanceof OutputStream) {
                        attachment.downloadFile(
                            downloadHandle,
                            (OutputStream) obj);
                    } else { //Assuming its a File, cast it to File
                        // Any target that is not an OutputStream is cast to File.
                        attachment.downloadFile(downloadHandle, (File) obj);
                    }
                    return; //Avoid throwing Exception below
                }
            }
            //Not found so throw WorkteamException
            throw new WorkteamException(
                format.getName() + " rendition of version not available");

        } catch (IOException e) {
            throw new WorkteamException(e);
        }

    }

    public void getCopy(
        OutputStream toStream,
        DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        OutputStream[] toStreams = new OutputStream[1];
        toStreams[0] = toStream;
        this.getCopy(toStreams, auditEntry);
    }

    /**
     *
     * @see com.torrono.cms.api.workteam.Version#getCopy(File[])
     */
    public void getCopy(File[] toFiles) throws WorkteamException {
        this.getCopy(toFiles, (DocumentAuditEntry)null);
    }

        /**
         * Every exception, including a WorkteamException raised while logging, is wrapped in a new
         * WorkteamException here.
         */
        public void getCopy(File[] toFiles, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        try {
                    ArrayList auditColl = new ArrayList();
                    auditColl.add( this.logDownload(this.getDownloadMsg(), auditEntry) );
                    ArrayList arrayColl = ItemImpl.convertToArrays(auditColl, null);
            this.getJomVersion().download(toFiles, (Content[]) arrayColl.get(0), null);
        } catch (Exception e) {
            throw new WorkteamException(e);
        }

        }

    private AuditEntry logDownload(String message, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        AuditEntry retEntry = null;
        // Downloads log with description 20 unless the caller supplies an entry.
        if(auditEntry == null) {
            retEntry = this.implicitLog(message, "20", this);
        } else {
            retEntry = this.explicitLog(auditEntry, this);
        }
        return retEntry;
    }



    /**
     * @see com.torrono.cms.api.workteam.Version#setName(String)
     */
    public void setName(String Name) throws WorkteamException {
        this.setPropertyValue(NAME, Name);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getName()
     */
    public String getName() throws WorkteamException {
        return (String) this.getPropertyValue(NAME);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getStreamModifiedTime()
     */
    public Date getStreamModifiedTime() throws WorkteamException {
        return (Date) this.getPropertyValue(STREAM_MODIFIED_TIME);
    }


    /**
     * @see com.torrono.cms.api.workteam.Version#setDescription(String)
     */
    public void setDescription(String description) throws WorkteamException {
        this.setPropertyValue(DESCRIPTION, description);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getDescription()
     */
    public String getDescription() throws WorkteamException {
        return (String) this.getPropertyValue(DESCRIPTION);
    }

    /**
     * @see com.torrono.cms.api.workteam.Version#getOwner()
     */
    public User getOwner() throws WorkteamException {
        // The parent document's owner is returned as the version's owner.
        Document docParent = (Document) this.getParentInternal();

        return docParent.getOwner();
    }

    /**
     * Always throws in this class; the review permission checks catch it and treat the version as
     * having no policy.
     */
    public SecurityPolicy getSecurityPolicy() throws WorkteamException {
        // throw exception, as method is not valid.
        throw new WorkteamException("Not valid method.");
    }

    /**
     * Gets the JOM serverside object that this object wraps
     *
     * @return JOM object
     */
    protected com.torrono.cms.t2.jom.ifc.Version getJomVersion() {
        // The wrapped item is cast on each call, so a myItem replaced by
        // checkinHelperReplaceVersion is picked up.
        return (com.torrono.cms.t2.jom.ifc.Version) this.getItem();
    }

    protected void setDefaultLog(DocumentAuditEntryImpl auditEntryImpl, Version version, boolean doSetTarget)
			throws WorkteamException 	{
        AuditEntryImpl retEntry = (AuditEntryImpl) auditEntryImpl;
        // The base defaults are applied first, then the version-specific ones.
        super.setDefaultLog(retEntry);
        if(doSetTarget) {
            // With doSetTarget the entry targets the parent document; the review log paths pass
            // false because they set the target SID and type themselves.
            auditEntryImpl.setTargetItem(this.getParentInternal());
        }
        // An actor the caller set is kept; only a missing one becomes the logged-on user.
        if (auditEntryImpl.getActor() == null) {
            auditEntryImpl.setActor(
                this.getContext().getItLibrary().getLoggedOnUser());
        }
        // Order of preference: the given version's number, then savedVersionNumber, then
        // WKSAuditLog.IntServerValue.
        Integer versionNumber = version.getVersionNumber();
        if (versionNumber == null) {
            // Use the version number saved at delete time.
            if(this.savedVersionNumber == null)
                versionNumber = WKSAuditLog.IntServerValue;
            else
                versionNumber = this.savedVersionNumber;

        }
        auditEntryImpl.setVersionNumber(versionNumber);
        // Parameters are filled only when empty, so a caller's list is kept. For document Plan and
        // version 3 they become Plan and 3.
        if (auditEntryImpl.getParameters().size() == 0) {
            // Now set document name and version number as parameters
            Vector vec = new Vector();

            vec.add(this.getParentInternal().getName());
            vec.add(versionNumber.toString());
            auditEntryImpl.setParameters(vec);
        }

    }

    public AuditEntry implicitLog(String message, String activityTypeDesc, Version version)
			throws WorkteamException 	{
        Library lib = this.getContext().getItLibrary();
        // The activity type is looked up in the library by its description code.
        ActivityType activityType = lib.getActivityType(activityTypeDesc);
        DocumentAuditEntryImpl auditEntryImpl = (DocumentAuditEntryImpl)DocumentAuditEntryImpl.create(this.getContext());
        auditEntryImpl.setMessage(message);
        auditEntryImpl.setActivityType(activityType);
        // The defaults include the parent document as target.
        this.setDefaultLog(auditEntryImpl, version, true);

        return auditEntryImpl;
    }


    public AuditEntry implicitLogForReviews(
        String message,
        String activityTypeDesc,
        Version version,
        String parentName,
        Integer parentSid,
        Long    parentTypeSid) throws WorkteamException
        {
        Library lib = this.getContext().getItLibrary();
        ActivityType activityType = lib.getActivityType(activityTypeDesc);
        DocumentAuditEntryImpl auditEntryImpl = (DocumentAuditEntryImpl)DocumentAuditEntryImpl.create(this.getContext());
        // The target is given as a SID and type SID instead of an item. Parameters are set from
        // parentName before setDefaultLog runs, so its name-based parameters are not applied.
        auditEntryImpl.setTargetItemSID(parentSid);
        auditEntryImpl.setTargetItemTypeSID(parentTypeSid);

        auditEntryImpl.setMessage(message);
        auditEntryImpl.setActivityType(activityType);

            Vector vec = new Vector();
            vec.add(parentName);
            vec.add(version.getVersionNumber().toString());
            auditEntryImpl.setParameters(vec);

        this.setDefaultLog(auditEntryImpl, version, false);
        return auditEntryImpl;
    }


    public AuditEntry logTrash(AuditEntry auditEntry)
			throws WorkteamException 	{
        AuditEntry retEntry = null;
        // Trash uses description 41; a supplied entry must be a DocumentAuditEntry because it is
        // cast.
        if(auditEntry == null)
            retEntry = this.implicitLog("Trash Version:", "41", this);
        else
                retEntry = this.explicitLog((DocumentAuditEntry)auditEntry, this);
        return retEntry;
    }


    public AuditEntry logDelete(AuditEntry auditEntry)
			throws WorkteamException 	{
        AuditEntry retEntry = null;
        // Delete uses description 13, and the same cast applies to a supplied entry.
        if(auditEntry == null)
            retEntry = this.implicitLog("Delete version", "13", this);
        else
                retEntry = this.explicitLog((DocumentAuditEntry)auditEntry, this);
        return retEntry;
    }




    public AuditEntry logReviewView(AuditEntry auditEntry, String parentName,
                Integer parentSid, Long parentTypeSid)
			throws WorkteamException 	{
        AuditEntry retEntry = null;
        // Review views use description 22 and target the given parent rather than this version's
        // document.
        if(auditEntry == null)
            retEntry = this.implicitLogForReviews("View Review Version:", "22", this, parentName, parentSid, parentTypeSid);
        else
                retEntry = this.explicitLogForReviews((DocumentAuditEntry)auditEntry, this, parentName, parentSid, parentTypeSid);
        return retEntry;
    }

    private AuditEntry explicitLog(DocumentAuditEntry auditEntry, Version version)
			throws WorkteamException 	{
        // The caller's object is completed in place and returned, so the caller sees the defaults
        // too.
        DocumentAuditEntryImpl auditEntryImpl = (DocumentAuditEntryImpl)auditEntry;
        this.setDefaultLog(auditEntryImpl, version, true);
        return auditEntry;
    }

    private AuditEntry explicitLogForReviews(DocumentAuditEntry auditEntry,
                Version version,
                String parentName,
                Integer parentSid,
                Long parentTypeSid)
			throws WorkteamException 	{
        DocumentAuditEntryImpl auditEntryImpl = (DocumentAuditEntryImpl)auditEntry;
        auditEntryImpl.setTargetItemSID(parentSid);
        auditEntryImpl.setTargetItemTypeSID(parentTypeSid);
        // Unlike implicitLogForReviews, parameters the caller already set are kept.
        if ((auditEntryImpl.getParameters()).size() == 0) {
            Vector vec = new Vector();
            vec.add(parentName);
            vec.add(version.getVersionNumber().toString());
            auditEntryImpl.setParameters(vec);
        }
        this.setDefaultLog(auditEntryImpl, version, false);
        return auditEntryImpl;
    }


/**
 * Fires and persists a review termination event for the given reviewers.
 *
 * @param myNewReviewerList
 * @param parameter
 * @throws WorkteamException
 */
    void fireReviewTerminationEvent(Collection myNewReviewerList, String parameter)
                                throws WorkteamException {
         // Nothing is fired for an empty reviewer list. Otherwise the event is persisted at once
         // instead of travelling with a JOM call, as it does in terminateReviewInternal.
         if (!myNewReviewerList.isEmpty())
         {
             NotificationEventItem myNotificationEventItem =
                 this.myCustomEventUtility.fireCustomEvent("ReviewTerminationEvent", myNewReviewerList, parameter);
             myNotificationEventItem.persist();
         }
    }



    /**
     * checkOut1 to checkOut7 forward to the matching checkOut overload.
     */
    public void checkOut1(File file, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        this.checkOut(file, auditEntry);
    }


    public void checkOut2(File file, String filePath)
			throws WorkteamException 	{
        this.checkOut(file, filePath);
    }


    public void checkOut3(File file, String checkoutPath, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        this.checkOut(file, checkoutPath, auditEntry);
    }


    public void checkOut4(OutputStream oStream)
			throws WorkteamException 	{
        this.checkOut(oStream);
    }


    public void checkOut5(OutputStream oStream, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        this.checkOut(oStream, auditEntry);
    }


    public void checkOut6(OutputStream oStream, String checkoutPath)
			throws WorkteamException 	{
        this.checkOut(oStream, checkoutPath);
    }


    public void checkOut7(OutputStream oStream,
                        String checkoutPath,
                        DocumentAuditEntry auditEntry)
									throws WorkteamException 	{
        this.checkOut(oStream, checkoutPath, auditEntry);
    }


    /**
     * getCopy1 to getCopy8 forward to the matching getCopy overload.
     */
    public void getCopy1(File[] toFiles)
        throws WorkteamException {
        this.getCopy(toFiles);
    }


    public void getCopy2(OutputStream[] toStreams)
        throws WorkteamException {
        this.getCopy(toStreams);
    }


    public void getCopy3(File toFile)
        throws WorkteamException {
        this.getCopy(toFile);
    }


    public void getCopy4(OutputStream toStream)
        throws WorkteamException {
        this.getCopy(toStream);
    }

    public void getCopy5(File[] toFiles, DocumentAuditEntry auditEntry)
        throws WorkteamException {
        this.getCopy(toFiles, auditEntry);
    }

    public void getCopy6(OutputStream[] toStreams, DocumentAuditEntry auditEntry)
        throws WorkteamException {
        this.getCopy(toStreams, auditEntry);
    }

    public void getCopy7(File toFile, DocumentAuditEntry auditEntry)
        throws WorkteamException {
        this.getCopy(toFile, auditEntry);
    }

    public void getCopy8(OutputStream toStream, DocumentAuditEntry auditEntry)
        throws WorkteamException {
        this.getCopy(toStream, auditEntry);
    }

    public void setHasOLELinks(Boolean hasOLELinks) throws WorkteamException {
        this.setPropertyValue(HAS_OLE_LINKS, hasOLELinks);
    }

    public Boolean getHasOLELinks() throws WorkteamException {
        return (Boolean) this.getPropertyValue(HAS_OLE_LINKS);
    }

public void setVersionLabels(Collection labels)
        throws WorkteamException {
        // Labels are held as a collection property, and LABELS is in noncopiedProps, so they stay
        // behind when checkinFile creates a new version.
        this.setPropertyValue(LABELS, labels);
    }

    public Collection getVersionLabels()
        throws WorkteamException
    {
        // Read with getPropertyValueCollection rather than getPropertyValue.
        return this.getPropertyValueCollection(LABELS);
    }

/**
 * Utility method to construct a VersionLabel ObjectId from the object id
 * of the parent document and the SID of the label.
 * 
 * @param label The Version label for which to form the object id.
 * @return Version label ObjectId.
 * @throws WorkteamException
 */
public String getLabelId(VersionLabel label) throws WorkteamException
{
    // Combines the parent id, the type BASE::VERSION_LABEL and the label SID as text, so label SID
    // 7 gives an ObjectId built from parentId, BASE::VERSION_LABEL and 7.
    VersionLabelImpl labelImpl = (VersionLabelImpl) label;
    String parentId = this.getParentId();
    ObjectId newObjectId = new ObjectId(parentId, "BASE::VERSION_LABEL",
    labelImpl.getSID().toString());
    return newObjectId.toString();
}

/**
 * Utility method to construct the ObjectId of the current VersionLabel.
 * The current label always uses the label id "1".
 * @return The ObjectId of the VersionLabel.
 * @throws WorkteamException
 */
public String getCurrentLabelId() throws WorkteamException
{
    String parentId = this.getParentId();
    ObjectId newObjectId = new ObjectId(parentId, "BASE::VERSION_LABEL",
    "1");
    return newObjectId.toString();
}

public Association createAssociation() throws WorkteamException
    {
    // New associations are children of this version, linked through the
    // APP::REL_VERSION_ASSOCIATION relationship type.
    return AssociationImpl.create(this.getContext(), this, this.getRelTypeSID("APP::REL_VERSION_ASSOCIATION"));
    }

public void deleteAssociation(Association association) throws WorkteamException
    {
    AssociationImpl impl = (AssociationImpl) association;
    // Deletion is done by the association itself, which must be an AssociationImpl.
    impl.delete();
    }

public Collection getAllAssociations() throws WorkteamException
    {
    // Queries every association child, with no condition.
    return this.getAllChildren(AssociationImpl.class, null);
    }

public Collection getAllParentAssociations() throws WorkteamException
    {
    Vector retVec = new Vector();

    return retVec;
    }

public com.torrono.cms.api.workteam.Attachment createAttachment() throws WorkteamException
    {
    // Attachments are linked through the APP::REL_VERSION_ATTACHMENT relationship type.
    return AttachmentImpl.create(this.getContext(), this, this.getRelTypeSID("APP::REL_VERSION_ATTACHMENT"));
    }

public void deleteAttachment(com.torrono.cms.api.workteam.Attachment attachment) throws WorkteamException
    {
    AttachmentImpl impl = (AttachmentImpl) attachment;
    impl.delete();
    }
@SuppressWarnings("unchecked")
public Collection getAllAttachments() throws WorkteamException {
        Collection retColl = new Vector();
        // The annotation permission is computed once, before the loop, and applied to every child.
        boolean allowAnnotations = this.canUserViewAnnotations();
        Collection attachments = this.getAllChildren(AttachmentImpl.class, null);
        Iterator iter = attachments.iterator();
        while (iter.hasNext()) {
            com.torrono.cms.api.workteam.Attachment attachment = (com.torrono.cms.api.workteam.Attachment) iter.next();

            // Skip annotations when the user may not view them
            if (attachment.getType().equals(com.torrono.cms.api.workteam.Attachment.Type.ANNOTATION) && !allowAnnotations)
            {
                continue;
            }

            retColl.add(attachment);
        }
        return retColl;
    }
    
    public Collection getAllAttachmentsByType(com.torrono.cms.api.workteam.Attachment.Type type)
			throws WorkteamException 	{
        Collection retColl = new Vector();

        // Return an empty collection if "Annotation" type attachments are
        // requested and the current user may not view annotations
        if (!type.equals(com.torrono.cms.api.workteam.Attachment.Type.ANNOTATION) || this.canUserViewAnnotations())
        {
            // The child query matches BASE::TYPE exactly, so a type whose getType returns X gives
            // BASE::TYPE = "X".
            retColl = this.getAllChildren(
                    AttachmentImpl.class,
                    ("BASE::TYPE = \"" + type.getType() + '"'));
        }

        return retColl;
    }

    
	/**
	 * replace overloads go through checkInHelper as REPLACEMENT with keepCheckedOut false. The
	 * checkout properties are cleared and the checkout summary is deleted without being recreated.
	 */
	public void replace(FxHandle handle) throws WorkteamException
			{
		this.replace(handle, (DocumentAuditEntry)null);
			}

    public void replace(FxHandle handle, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();
        auditColl.add(logCheckIn(Version.Type.REPLACEMENT, auditEntry, this));
        // Passing this as newVersion makes checkinHelperReplaceVersion use the JOM replace call.
        checkInHelper(handle, handle.getFileSize(), Version.Type.REPLACEMENT, this, false, auditColl, null, 0);
    }
    

	public void replace(File file) throws WorkteamException
			{
		this.replace(file, (DocumentAuditEntry)null);
			}

    public void replace(File file, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();
        auditColl.add(this.logCheckIn(Version.Type.REPLACEMENT, auditEntry, this));
        this.checkInHelper(file, file.length(), Version.Type.REPLACEMENT, this, false, auditColl, null, 0);
    }
    
	public void replace(InputStream stream, long streamLength) throws WorkteamException
			{
		this.replace(stream, streamLength, (DocumentAuditEntry)null);
			}

    public void replace(InputStream stream, long streamLength, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        ArrayList auditColl = new ArrayList();
        auditColl.add(logCheckIn(Version.Type.REPLACEMENT, auditEntry, this));
        checkInHelper(stream, streamLength, Version.Type.REPLACEMENT, this, false, auditColl, null, 0);
    }


    /**
     * replace1 to replace6 forward to the matching replace overload.
     */
    public void replace1(FxHandle handle) throws WorkteamException {
        this.replace(handle);
    }


    public void replace2(FxHandle handle, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        this.replace(handle, auditEntry);
    }


    public void replace3(File file)
        throws WorkteamException {
        this.replace(file);
    }


    public void replace4(File file, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        this.replace(file, auditEntry);
    }


    public void replace5(InputStream stream, long streamLength)
        throws WorkteamException {
        this.replace(stream, streamLength);
    }


    public void replace6(InputStream stream, long streamLength, DocumentAuditEntry auditEntry)
			throws WorkteamException 	{
        this.replace(stream, streamLength, auditEntry);
    }


    private boolean canUserViewAnnotations() throws WorkteamException
    {
        // Starts as true and becomes false only when none of the three grounds below applies.
        boolean retBool = true;
        Document docParent = (Document) this.getParentInternal();

        User currentUser = this.getContext().getItLibrary().getLoggedOnUser();
        boolean viewAnnotations = false;
        // A null view-annotations flag counts as false.
        Boolean bObj = docParent.getViewAnnotations();
        if (bObj != null)
        {
            viewAnnotations = bObj.booleanValue();
        }

        SecurityPolicy policy = docParent.getSecurityPolicy();
        // The Modify-access ground needs both the document policy grant and the workspace
        // CREATE_MODIFY_OBJECT privilege.
        boolean hasDocModifyAccess = policy != null && policy.resolveTrusteeAccess(SecurityPolicy.Access.MODIFY, currentUser);
        boolean hasDocModifyPrivilege =
            this.getContext().getItWorkspace().isPrivilegeEffectivelyGranted(
                currentUser,
                Privilege.PrivilegeTypes.CREATE_MODIFY_OBJECT);

        // The owner is refreshed from the server when not loaded, before the comparison.
        if (docParent.getOwner() == null)
            docParent.refresh();
        boolean isDocOwner = docParent.getOwner().equals(currentUser);

        // For example, flag false, not the owner, Modify access but no privilege gives false; a
        // true flag alone gives true.
        if (!viewAnnotations && !isDocOwner && !(hasDocModifyAccess && hasDocModifyPrivilege))
            retBool = false;

        return retBool;

    }

    /**
     * Ownership is decided by the parent document.
     */
    public boolean isEffectiveOwner(User user) throws WorkteamException
        {
        // delegate to parent.
        return (((DocumentImpl)this.getParentInternal()).isEffectiveOwner(user));
        }

    public boolean doesLoggedOnUserHaveFullControl() throws WorkteamException
        {
        return (this.getParentInternal().doesLoggedOnUserHaveFullControl());
        }

    public void generateAuditEntry(AuditEntry auditEntry)
        throws WorkteamException {

        // validate parameter
        if (!(auditEntry instanceof DocumentAuditEntry)) {
            // Only document audit entries are accepted, since the setDefaultLog of this class
            // casts to DocumentAuditEntryImpl.
            throw new WorkteamException(
                "The object supplied must be an instance of DocumentAuditEntry");
        }
        DocumentAuditEntryImpl auditEntryImpl = (DocumentAuditEntryImpl) auditEntry;
        setDefaultLog(auditEntryImpl, this, true);
        // Unlike the other log paths, the entry is saved directly with update rather than sent
        // with a JOM operation.
        auditEntryImpl.update();
    }
    public void declareAsRecord(RetentionRule recordRetentionRule,
            AuditEntry auditEntry) throws WorkteamException {
        
    	// A null rule is allowed: sid stays null and no message is set.
    	MetadataImpl mdImpl = (MetadataImpl) recordRetentionRule;
        
        Integer sid = null;
        if(mdImpl != null) {
            sid = mdImpl.getSID();
        }
        ArrayList auditColl = new ArrayList();
        if(auditEntry == null) {
            auditEntry = DocumentAuditEntryImpl.create(getContext());
        }
        // Only the base defaults are applied, without the target, actor and version number that
        // this class's setDefaultLog adds.
        super.setDefaultLog((AuditEntryImpl)auditEntry);
        // The message is the retention rule's name when a rule was given.
        if(recordRetentionRule != null) {
            auditEntry.setMessage(recordRetentionRule.getName());
        }
        auditColl.add(auditEntry);
        ArrayList arrayColl =
            ItemImpl.convertToArrays(auditColl, null);

        // The record is declared with the rule SID and the audit array; no notifications are sent.
        this.getJomVersion().declareRecord(sid, (Content[]) arrayColl.get(0), null);
    }

    public void undeclareAsRecord(AuditEntry auditEntry)
                   throws WorkteamException {

        ArrayList auditColl = new ArrayList();
        if(auditEntry == null) {
            auditEntry = DocumentAuditEntryImpl.create(getContext());
        }
        super.setDefaultLog((AuditEntryImpl)auditEntry);
        auditColl.add(auditEntry);
        ArrayList arrayColl =
            ItemImpl.convertToArrays(auditColl, null);

        // Undeclaring passes DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS, the same constant
        // withdrawLegalHold uses.
        this.getJomVersion().undeclareRecord(DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS,(Content[]) arrayColl.get(0), null, null);
    }

    public boolean isOnLegalHold() throws WorkteamException {
        return this.getJomVersion().isOnLegalHold();
    }

    public boolean isDeclaredAsRecord() throws WorkteamException {
        return this.getJomVersion().isDeclaredAsRecord();
    }
    public void putLegalHold(LegalHold legalHold, AuditEntry auditEntry)
                   throws WorkteamException {

        // As in declareAsRecord, a null hold gives a null SID and no message.
        LegalHoldImpl lhImpl = (LegalHoldImpl) legalHold;
        
        Integer sid = null;
        if(lhImpl != null) {
            sid = lhImpl.getSID();
        }
        ArrayList auditColl = new ArrayList();
        if(auditEntry == null) {
            auditEntry = DocumentAuditEntryImpl.create(getContext());
        }
        super.setDefaultLog((AuditEntryImpl)auditEntry);
        // The message is the legal hold's name when a hold was given.
        if(lhImpl != null) {
            auditEntry.setMessage(lhImpl.getName());
        }
        auditColl.add(auditEntry);
        ArrayList arrayColl =
            ItemImpl.convertToArrays(auditColl, null);

        this.getJomVersion().putLegalHold(sid, (Content[]) arrayColl.get(0), null);
    }

    public void withdrawLegalHold(AuditEntry auditEntry)
        throws WorkteamException {

        ArrayList auditColl = new ArrayList();
        if(auditEntry == null) {
            auditEntry = DocumentAuditEntryImpl.create(getContext());
        }
        // Base defaults only, as in the other records-management methods.
        super.setDefaultLog((AuditEntryImpl)auditEntry);
        auditColl.add(auditEntry);
        ArrayList arrayColl =
            ItemImpl.convertToArrays(auditColl, null);

        this.getJomVersion().withdrawLegalHold(DocumentImpl.RM_DOCUMENT_RELATIONSHIP_SIDS, null, (Content[]) arrayColl.get(0), null);
    }

    public void setDestructionDate(Date destructionDate, AuditEntry auditEntry)
        throws WorkteamException {

        ArrayList auditColl = new ArrayList();
        if(auditEntry == null) {
            auditEntry = DocumentAuditEntryImpl.create(getContext());
        }
        super.setDefaultLog((AuditEntryImpl)auditEntry);
        auditColl.add(auditEntry);
        ArrayList arrayColl =
            ItemImpl.convertToArrays(auditColl, null);

        // The destruction time is set by the JOM version together with the base-default audit
        // entry.
        this.getJomVersion().setDestructionTime(destructionDate, (Content[]) arrayColl.get(0), null);
    }

/**
 * Adds the IMPORT type to Version.Type; checkInHelper and implicitLogForCheckIn treat it like
 * ORIGINAL.
 */
public static class TypeImpl extends Version.Type {
    /**
     * Type used when importing the original content of a version.
     */
    public static final Version.Type IMPORT = new TypeImpl(4);

    /**
     * Protected, so further codes can come only from this class, its subclasses or its package.
     */
    protected TypeImpl(int code) {
        super(code);
    }
}
    


}
