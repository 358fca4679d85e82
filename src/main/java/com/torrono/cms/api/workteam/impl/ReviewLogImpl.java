/*
 * Wraps a JOM content item of type APP::REVIEW_LOG that holds a review conclusion, a comment, a
 * version reference and an optional attached comment document. The attachment is fetched lazily
 * through the APP::REL_REVIEW_LOG_ATTACHMENT child relationship and cached in myAttachment. The
 * upload and format setters create it when it is absent, record the upload handle and mark it
 * modified. update and update1 send the log, its property delta, the attachment state and one
 * audit record in a single custom call. They then write back the returned SIDs and clear the
 * pending attachment state.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationFormat;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.ReviewLog;
import com.torrono.cms.api.workteam.auditlogging.ActivityType;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Attachment;
import com.torrono.cms.t2.jom.ifc.Container;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.CustomCallParameters;
import com.torrono.cms.t2.jom.ifc.CustomCallResults;
import com.torrono.cms.t2.jom.ifc.FxHandle;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.RelationshipResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.WKSAuditLog;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class ReviewLogImpl extends ItemImpl implements com.torrono.cms.api.workteam.ReviewLog {

	/**
	 * The content is only created in the workspace here, from the content type description of
	 * APP::REVIEW_LOG; the constructor then marks it as not belonging to a teamroom.
	 */
	public static ReviewLog create(Context context, Item parent, Long relTypeSID) throws WorkteamException {
		Workspace workspace = context.getJOMWorkspace();
		Library library = context.getJOMLibrary();
		TypeDescription td = library.getContentTypeDescription(OBJECT_TYPE);
		Content content = workspace.createContent(td.getSID());
		return new ReviewLogImpl(context, parent, content, relTypeSID);
	}

	public ReviewLogImpl(Context context, Item parent, Content content, Long relTypeSID) throws WorkteamException {
		super(context, parent, content, relTypeSID);
		// Both constructors set APP::PARENT_IS_TEAMROOM to false, for new and for wrapped existing
		// logs alike.
		setPropertyValueInternal("APP::PARENT_IS_TEAMROOM", Boolean.FALSE);
	}

	public ReviewLogImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
			throws WorkteamException {
		super(context, parentID, item, "APP::REL_DOCUMENT_REVIEW_LOG");
		setPropertyValueInternal("APP::PARENT_IS_TEAMROOM", Boolean.FALSE);
	}

	/**
	 * A missing status reads as REJECTED; any other stored integer is mapped by
	 * ConclusionType.getByCode.
	 */
	public ReviewLog.ConclusionType getReviewConclusion() throws WorkteamException {
		Integer conclusion;
		conclusion = (Integer) getPropertyValue(REVIEW_STATUS);
		if (conclusion == null)
			return ConclusionType.REJECTED;
		else
			return ConclusionType.getByCode(conclusion);
	}

	/**
	 * Allowed only while the wrapped item's SID still equals NULL_SID; on any other item it
	 * throws, so set the conclusion before the log gets a SID.
	 */
	void setReviewConclusion(ConclusionType concType) throws WorkteamException {
		if (!getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID))
			throw new WorkteamException("The review conclusion cannot be modified !");

		setPropertyValue(REVIEW_STATUS, concType.getCode());
	}

	public String getComment() throws WorkteamException {
		return (String) getPropertyValue(COMMENT);
	}

	public void setComment(String comment) throws WorkteamException {
		setPropertyValue(COMMENT, comment);
	}

	public Integer getVersionSID() throws WorkteamException {
		return (Integer) getPropertyValue(VERSION_RSID);
	}

	/**
	 * Queries the children over the attachment relation type with itemsToReturn set to 0, and
	 * takes the first result, or null when there are none.
	 */
	private void getAttachment() throws WorkteamException {
		Vector v = new Vector();
		Context context = getContext();
		Long relTypeSID = getRelTypeSID(REL_REVIEW_LOG_ATTACHMENT);

		Container container = (Container) getItem();
		SearchArgument sArg = new SearchArgument();
		sArg.setItemsToReturn(0);
		RelationshipResults myAttachments = container.getChildren(relTypeSID, null, sArg);
		if (myAttachments.size() == 0)
			myAttachment = null;
		else
			myAttachment = (Attachment) myAttachments.itemAt(0);
	}

	/**
	 * Reuses a cached attachment or creates a new one in the workspace, and in both cases flags it
	 * so the next update sends it.
	 */
	private void createAttachment() throws WorkteamException {
		if (myAttachment == null) {
			myAttachment = getContext().getJOMWorkspace().createAttachment();
		}
		myAttachmentModified = true;
	}

	/**
	 * Because a null cache triggers the query, each call re-queries the server while the log has
	 * no attachment.
	 */
	public Boolean hasCommentDocument() throws WorkteamException {
		if (myAttachment == null) { // Not fetched the first time
			getAttachment();
		}
		if (myAttachment != null)
			return Boolean.TRUE;
		else
			return Boolean.FALSE;
	}

	public boolean hasCommentDocument_b() throws WorkteamException {
		if (myAttachment == null) { // Not fetched the first time
			getAttachment();
		}
		if (myAttachment != null)
			return true;
		else
			return false;
	}

	/**
	 * When there is no attachment the method returns without writing to toFile; an IOException
	 * from the download is wrapped in WorkteamException.
	 */
	public void getCommentDocumentCopy(File toFile) throws WorkteamException {
		if (myAttachment == null) {
			getAttachment();
		}
		if (myAttachment != null) {
			try {
				FxHandle fxH = myAttachment.getDownloadHandle(null, null);
				myAttachment.downloadFile(fxH, toFile);
			} catch (IOException ioe) {
				throw new WorkteamException(ioe);
			}
		}
	}

	/**
	 * Returns the attachment's BASE::SIZE, or null when there is no attachment.
	 */
	public Long getCommentDocumentSize() throws WorkteamException {
		Long size = null;
		if (myAttachment == null) {
			getAttachment();
		}
		if (myAttachment != null) {
			size = (Long) myAttachment.getPropertyValue("BASE::SIZE");
		}
		return size;
	}

	public void getCommentDocumentCopy(OutputStream toStream) throws WorkteamException {
		if (myAttachment == null) {
			getAttachment();
		}
		if (myAttachment != null) {
			try {
				FxHandle fxH = myAttachment.getDownloadHandle(null, null);
				myAttachment.downloadFile(fxH, toStream);
			} catch (IOException ioe) {
				throw new WorkteamException(ioe);
			}
		}
	}

	/**
	 * The format SID is read from BASE::FORMAT_RSID and resolved through LibraryImpl; the result
	 * is null when there is no attachment.
	 */
	public ApplicationFormat getCommentDocumentApplicationFormat() throws WorkteamException {
		if (myAttachment == null) {
			getAttachment();
		}
		if (myAttachment != null) {
			Integer formatSID = (Integer) myAttachment.getPropertyValue(APPLICATION_FORMAT_RSID);
			return ((LibraryImpl)getContext().getItLibrary()).getApplicationFormat(formatSID);
		}
		return null;
	}

	public void setCommentDocumentApplicationFormat(ApplicationFormat format) throws WorkteamException {
		// For a log whose item SID is still NULL_SID the server lookup is skipped, and a fresh
		// attachment is created.
		if (myAttachment == null && !getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
			getAttachment();
		}
		if (myAttachment == null) {
			createAttachment();
		}
		if (myAttachment != null) {
			// format must be an ApplicationFormatImpl or the cast fails.
			myAttachment.setPropertyValue(APPLICATION_FORMAT_RSID, ((ApplicationFormatImpl) format).getSID());
			myAttachmentModified = true;
		}
	}

	public void uploadCommentDocument(File fromFile) throws WorkteamException {
		if (myAttachment == null && !getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
			getAttachment();
		}
		if (myAttachment == null) {
			createAttachment();
		}
		if (myAttachment != null) {
			myAttHandle = null;
			try {
				// The upload handle is kept so that updateReviewLog can send its cookie and file
				// server SID.
				myAttHandle = (com.torrono.cms.t2.jom.impl.FxHandleImpl) myAttachment.uploadFile(fromFile);
			} catch (IOException ioe) {
				throw new WorkteamException(ioe);
			}
			myAttachmentModified = true;
		}
	}

	public void uploadCommentDocument(InputStream fromStream, long length) throws WorkteamException {
		if (myAttachment == null && !getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
			getAttachment();
		}
		if (myAttachment == null) {
			createAttachment();
		}
		if (myAttachment != null) {
			myAttHandle = null;
			// Stream variant; length is passed to the upload unchanged, and the method declares no
			// IOException handling.
			myAttHandle = (com.torrono.cms.t2.jom.impl.FxHandleImpl) myAttachment.uploadFile(fromStream, length);

			myAttachmentModified = true;
		}
	}

	public void uploadCommentDocument(com.torrono.cms.api.workteam.FxHandle handle) throws WorkteamException {
		if (myAttachment == null && !getItem().getSID().equals(com.torrono.cms.t2.jom.ifc.Item.NULL_SID)) {
			getAttachment();
		}
		if (myAttachment == null) {
			createAttachment();
		}
		if (myAttachment != null) {
			myAttHandle = null;
			// No upload happens here: the JOM handle inside an already uploaded API handle is
			// reused, and it must be an FxHandleImpl.
			FxHandleImpl handleImpl = (FxHandleImpl) handle;
			myAttHandle = (com.torrono.cms.t2.jom.impl.FxHandleImpl) handleImpl.getJomHandle();
			myAttachmentModified = true;
		}
	}

	/**
	 * Deletes the attachment if one exists, then clears the cache, the handle and the modified
	 * flag, so a following update sends AttachmentSent as false.
	 */
	public void deleteCommentDocument() throws WorkteamException {
		if (myAttachment == null) {
			getAttachment();
		}
		if (myAttachment != null) {
			myAttachment.delete();
		}
		myAttachment = null;
		myAttHandle = null;
		myAttachmentModified = false;
	}

	/**
	 * The comment document is removed before the log itself.
	 */
	public void delete() throws WorkteamException {
		deleteCommentDocument();
		super.delete();
	}

	/**
	 * A null entry makes updateReviewLog build a default audit entry.
	 */
	public void update() throws WorkteamException {
		updateReviewLog((DocumentAuditEntryImpl)null);
	}

	/**
	 * A supplied entry keeps its own message and activity type, but it must be a
	 * DocumentAuditEntryImpl.
	 */
	public void update1(DocumentAuditEntry auditEntry) throws WorkteamException {
		updateReviewLog((DocumentAuditEntryImpl)auditEntry);
	}

	private void updateReviewLog(DocumentAuditEntryImpl auditEntryImpl) throws WorkteamException {
		Library lib = getContext().getJOMLibrary();
		Workspace ws = getContext().getJOMWorkspace();
		CustomCallParameters ccp = lib.createCustomCallParameters();
		ccp.setParameter("reviewLog", getItem());
		// Only the changed properties go in reviewLogDelta; the delta is reset after the call.
		ccp.setParameterFromDelta("reviewLogDelta", getItem());
		if (myAttachmentModified) {
			ccp.setParameter("AttachmentSent", Boolean.TRUE);
			ccp.setParameter("Attachment", myAttachment);
		} else {
			ccp.setParameter("AttachmentSent", Boolean.FALSE);
		}
		// The cookie and file server SID of the pending upload are sent only when an upload handle
		// is held.
		if (myAttHandle != null) {
			ccp.setParameter("AttachmentUploaded", Boolean.TRUE);
			ccp.setParameter("AttachmentCookie", new Integer(myAttHandle.getFxHandle().getCookie()));
			ccp.setParameter("AttachmentFileServerSID", new Integer(myAttHandle.getFxHandle().getFileServerSID()));
		} else
			ccp.setParameter("AttachmentUploaded", Boolean.FALSE);

		ccp.setParameter("MessageVersionNumber", new Integer(2));
		String typeStr = null;
		String message = null;

		// APPROVED maps to activity type code "24". Any other conclusion, including a missing
		// status read as REJECTED, maps to "25".
		if (getReviewConclusion().equals(ConclusionType.APPROVED)) {

			typeStr = "24";
			message = "Review approved";

		} else

		{
			typeStr = "25";
			message = "Review rejected";
		}

		ActivityType activityType = getContext().getItLibrary().getActivityType(typeStr);

		// A default entry is built only when the caller passed none.
		if (auditEntryImpl == null) {
			auditEntryImpl = (DocumentAuditEntryImpl) DocumentAuditEntryImpl.create(getContext());
			auditEntryImpl.setMessage(message);
			auditEntryImpl.setActivityType(activityType);
		}
		// The target, version, actor and parameter fields below are set on supplied entries as
		// well as default ones.
		setDefaultLog(auditEntryImpl);
		auditEntryImpl.setTargetItemTypeSID(WKSAuditLog.LongServerValue);
		auditEntryImpl.setTargetItemSID(WKSAuditLog.IntServerValue);
		auditEntryImpl.setVersionNumber(WKSAuditLog.IntServerValue);
		auditEntryImpl.setActor(getContext().getItLibrary().getLoggedOnUser());
		auditEntryImpl.setPropertyValue("APP::PARAMETERS", WKSAuditLog.StringServerValue);
		CustomCallParameters[] auditRecords = new CustomCallParameters[1];
		auditRecords[0] = lib.createCustomCallParameters();
		auditRecords[0].setParameter("record", auditEntryImpl.getItem());
		ccp.setParameter("auditRecords", auditRecords);
		// The service returns ReviewLogSID, which is stored in APP::SID before the delta is
		// cleared, so the next update sends only later changes.
		CustomCallResults ccr = lib.customCall(ws.getSID(),
				"com.torrono.cms.t1.service.compositebeans.workteam.docreview", "CmsUpdateReviewLogBean", ccp);
		Integer reviewLogSID = ccr.getIntegerResult("ReviewLogSID");
		setPropertyValue(APP_SID, reviewLogSID);
		getItem().resetDeltaProperties();
		// AttachmentSID is read only when the attachment was sent in this call.
		if (myAttachmentModified) {
			Integer attachmentSID = ccr.getIntegerResult("AttachmentSID");
			myAttachment.setPropertyValue(BASE_SID, attachmentSID);
			myAttachment.resetDeltaProperties();
		}
		// Cleared only after the call succeeds; if customCall throws, the flag and handle stay set
		// and a retry resends them.
		myAttachmentModified = false;
		myAttHandle = null;
	}

	/**
	 * True when the attachment must be sent in the next update.
	 */
	private boolean myAttachmentModified = false;

	/**
	 * Handle of the upload still pending, or null.
	 */
	private com.torrono.cms.t2.jom.impl.FxHandleImpl myAttHandle;

	/**
	 * Cached attachment, or null when it is absent or not yet fetched.
	 */
	private Attachment myAttachment;

	public static final String OBJECT_TYPE = "APP::REVIEW_LOG";

	public static final String VERSION_OBJECT_TYPE = "BASE::VERSION";

	private static final String REL_REVIEW_LOG_ATTACHMENT = "APP::REL_REVIEW_LOG_ATTACHMENT";

	private static final String BASE_SID = "BASE::SID";

	private static final String APP_SID = "APP::SID";

	private static final String REVIEW_STATUS = "APP::REVIEW_STATUS";

	private static final String COMMENT = "APP::COMMENT";

	private static final String VERSION_RSID = "APP::VERSION_RSID";

	/**
	 * Attachment property that holds the application format SID.
	 */
	private static final String APPLICATION_FORMAT_RSID = "BASE::FORMAT_RSID";

	private static final String OBSERVABLE_ITEM_RSID = "BASE::OBSERVABLE_ITEM_RSID";

	private static final String OBSERVABLE_ITEM_TSID = "BASE::OBSERVABLE_ITEM_TSID";

	private static final String OBSERVABLE_ITEM_PARENT_RSID = "BASE::OBSERVABLE_ITEM_PARENT_RSID";

	private static final String OBSERVABLE_ITEM_PARENT_TSID = "BASE::OBSERVABLE_ITEM_PARENT_TSID";

}
