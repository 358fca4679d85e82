package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.auditlogging.AuditEntry;
import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Date;

/**
 * A document version with its properties, check-in, check-out, copies, renditions, reviews,
 * labels, associations and attachments. Every operation here declares WorkteamException.
 */
public interface Version extends Container {
	/**
	 * The label that tells the server to assign the current version to the
	 * label. Use this as the value for label if you want the server to assign
	 * the current version.
	 */
	public static final String CURRENT_VERSION_LABEL = "CURRENT";

	// //////////////////////////////////////////////////////////////////////////////////////
	// type safe objects for version type
	//
	public static class Type {
		/**
		 * Set once by the constructor and never changed. Type does not override equals, so values
		 * compare by identity; the constructor is protected, so only subclasses can add values.
		 */
		private int myCode;

		public int getCode() {
			return myCode;
		}

		/**
		 * Codes: ORIGINAL is 1, REPLACEMENT is 2, NEW_VERSION is 3, as returned by getCode.
		 */
		public static final Type ORIGINAL = new Type(1);

		public static final Type REPLACEMENT = new Type(2);

		public static final Type NEW_VERSION = new Type(3);

		protected Type(int typeCode) {
			myCode = typeCode;
		}
	}

	/**
	 * Type-safe review status. The code is also the index into strAllowedReviewStatus.
	 */
	public static class ReviewStatus {

		protected Integer status;
		/**
		 * Each code must equal the constant's position in strAllowedReviewStatus, because toString
		 * indexes that array by code. For example, APPROVED has code 1 and prints "APPROVED".
		 */
		public static final ReviewStatus UNDER_REVIEW = new ReviewStatus(new Integer(0));
		public static final ReviewStatus APPROVED = new ReviewStatus(new Integer(1));
		public static final ReviewStatus PUBLISHED = new ReviewStatus(new Integer(2));
		public static final ReviewStatus REJECTED = new ReviewStatus(new Integer(3));
		public static final ReviewStatus TERMINATED = new ReviewStatus(new Integer(4));
		public static final ReviewStatus NORMAL = new ReviewStatus(new Integer(5));
		/**
		 * Listed in code order, so AllowedReviewStatus[i].getCode() is i for i in 0..5.
		 */
		public static final ReviewStatus[] AllowedReviewStatus = { UNDER_REVIEW, APPROVED, PUBLISHED, REJECTED,
				TERMINATED, NORMAL };

		/**
		 * These are display names, not the constant names. "UNDER REVIEW" has a space where the
		 * constant has an underscore.
		 */
		public static final String[] strAllowedReviewStatus = { "UNDER REVIEW", "APPROVED", "PUBLISHED", "REJECTED",
				"TERMINATED", "NORMAL" };

		/**
		 * Constructor.
		 */
		protected ReviewStatus(Integer i) {
			// equals and hashCode both accept a null code.
			status = i;
		}

		public Integer getCode() {
			return status;
		}

		public String toString() {
			// Only codes 0..5 have a name. Any other code raises ArrayIndexOutOfBoundsException.
			return strAllowedReviewStatus[status.intValue()];
		}

		/**
		 * Evaluates two review statuses for equality.
		 */
		public boolean equals(Object o) {
			ReviewStatus otherReviewStatus = null;

			// The classes must match exactly, so a subclass instance is never equal to a
			// ReviewStatus with the same code.
			if (o == null || o.getClass() != ReviewStatus.class)
				return false;

			otherReviewStatus = (ReviewStatus) o;

			// Two statuses are equal when they hold the same Integer or equal values. A null code
			// is equal only to another null code.
			if ((otherReviewStatus.status != status) && ((status == null) || (!status.equals(otherReviewStatus.status))))
				return false;

			return true;
		}

		/**
		 * Returns the status code as hash code.
		 */
		public int hashCode() {
			// Consistent with equals: equal codes give equal hashes. A null code and UNDER_REVIEW
			// (code 0) both hash to 0.
			if (status == null)
				return 0;
			else
				return getCode();
		}
	};

	// ////////////////////////////////////////////////////////////////////////////////
	// methods supported by the api
	//

	public java.util.Date getStreamModifiedTime() throws WorkteamException;

	/**
	 * Setters change this object only. update1 saves all changed attributes.
	 */
	public void setFileExtension(String value) throws WorkteamException;

	public String getFileExtension() throws WorkteamException;

	public void setComment(String value) throws WorkteamException;

	public String getComment() throws WorkteamException;

	public void setApplicationFormat(ApplicationFormat af) throws WorkteamException;

	public ApplicationFormat getApplicationFormat() throws WorkteamException;

	public User getCheckedOutBy() throws WorkteamException;

	public Date getCheckOutDate() throws WorkteamException;

	public String getCheckOutLocation() throws WorkteamException;

	public String getCheckOutPath() throws WorkteamException;

	public void setCheckInDueDate(Date dateCheckInDue) throws WorkteamException;

	public java.util.Date getCheckInDueDate() throws WorkteamException;

	public Integer getVersionNumber() throws WorkteamException;

	/**
	 * Returns a Boolean wrapper. isLatest_b answers the same question as a primitive, and
	 * isCheckedOut and isCheckedOut_b follow the same pattern.
	 */
	public Boolean isLatest() throws WorkteamException;

	public boolean isLatest_b() throws WorkteamException;

	public Boolean isCheckedOut() throws WorkteamException;

	public boolean isCheckedOut_b() throws WorkteamException;

	public Long getSize() throws WorkteamException;

	/**
	 * Returns one of the ReviewStatus values. Compare them with equals, which matches by code.
	 */
	public ReviewStatus getReviewStatus() throws WorkteamException;

	public java.util.Date getReviewStatusModifiedDate() throws WorkteamException;

	/**
	 * setHasOLELinks
	 * 
	 * @param hasOLELinks
	 *            True if this document has compound document features false
	 *            otherwise
	 * @throws WorkteamException
	 *             <UL>
	 *             <LI>WorkteamException.PERMISSION_DENIED<BR>
	 *             If the logged on user has set the hasOLELinks and he no not have
	 *             permission
	 *             <LI>WorkteamException.PARSE_FAILURE<BR>
	 *             If an error occurs during the parsing of the OLE links for server
	 *             level documents. The parsing is done by the WorkteamServer
	 *             <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *             .
	 *             </UL>
	 */

	public void setHasOLELinks(Boolean hasOLELinks) throws WorkteamException;

	/**
	 * Reads the flag written by setHasOLELinks.
	 */
	public Boolean getHasOLELinks() throws WorkteamException;

	public Review getReview() throws WorkteamException;

	public Review createReview() throws WorkteamException;

	public void terminateReview() throws WorkteamException;

	/**
	 * Same as terminateReview, but also records the given audit entry.
	 */
	public void terminateReview1(DocumentAuditEntry dae) throws WorkteamException;

	public Collection getReviewLogs() throws WorkteamException;

	/**
	 * The rendition content comes from a handle, a stream with its byte count, or a file.
	 * targetFormat is the format of the rendition.
	 */
	public void makeRendition(FxHandle inHandle, ApplicationFormat targetFormat) throws WorkteamException;

	public void makeRendition(InputStream inStream, long size, ApplicationFormat targetFormat)
			throws WorkteamException;

	public void makeRendition(File stream, ApplicationFormat targetFormat) throws WorkteamException;

	/**
	 * makeRendition1, 2 and 3 take the same parameters as the File, InputStream and FxHandle
	 * overloads of makeRendition.
	 */
	public void makeRendition1(File stream, ApplicationFormat targetFormat) throws WorkteamException;

	public void makeRendition2(InputStream inStream, long size, ApplicationFormat targetFormat)
			throws WorkteamException;

	public void makeRendition3(FxHandle inHandle, ApplicationFormat targetFormat) throws WorkteamException;

	/**
	 * type is one of the Version.Type constants. Overloads that also take a DocumentAuditEntry
	 * record the check-in with that entry.
	 */
	public Version checkIn(File inStream, Type type, boolean createNew) throws WorkteamException;

	public Version checkIn(File inStream, Type type, boolean createNew, DocumentAuditEntry dae)
			throws WorkteamException;

	/**
	 * Checks in the content together with a rendition file in one call.
	 */
	public Version checkInWithRendition(File inStream, Type type, boolean createNew, DocumentAuditEntry dae,
			File renditionStream) throws WorkteamException;

	/**
	 * streamSize is the byte count of inStream, passed separately because the stream carries no
	 * length of its own.
	 */
	public Version checkIn(InputStream inStream, long streamSize, Type type, boolean createNew)
			throws WorkteamException;

	public Version checkIn(InputStream inStream, long streamSize, Type type, boolean createNew, DocumentAuditEntry dae)
			throws WorkteamException;

	/**
	 * Each stream has its own size argument: streamSize for inStream and streamRenditionSize for
	 * inRenditionStream.
	 */
	public Version checkInWithRendition(InputStream inStream, long streamSize, Type type, boolean createNew,
			DocumentAuditEntry dae, InputStream inRenditionStream, long streamRenditionSize) throws WorkteamException;

	/**
	 * Takes a handle, such as one returned by upload, in place of a file or stream.
	 */
	public Version checkIn(FxHandle inHandle, Type type, boolean createNew) throws WorkteamException;

	public Version checkIn(FxHandle inHandle, Type type, boolean createNew, DocumentAuditEntry dae)
			throws WorkteamException;

	public Version checkInWithRendition(FxHandle inHandle, Type type, boolean createNew, DocumentAuditEntry dae,
			FxHandle inHandleRendition) throws WorkteamException;

	/**
	 * check-in using handles
	 */
	public Version checkIn(FxHandle inHandle, Version byVersion, boolean newVersion) throws WorkteamException;

	/**
	 * check-in using files
	 */
	public Version checkIn(File inStream, Version byVersion, boolean newVersion) throws WorkteamException;

	/**
	 * Same as the byVersion File form, but also records the given audit entry.
	 */
	public Version checkIn(File inStream, Version byVersion, boolean newVersion, DocumentAuditEntry dae)
			throws WorkteamException;

	/**
	 * check-in using stream objects
	 */
	public Version checkIn(InputStream inStream, long streamSize, Version byVersion, boolean newVersion)
			throws WorkteamException;

	/**
	 * Same as the byVersion stream form, but also records the given audit entry.
	 */
	public Version checkIn(InputStream inStream, long streamSize, Version byVersion, boolean newVersion,
			DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * check-in using files
	 */

	public Version checkIn7(File inStream, Version version, boolean createNew) throws WorkteamException;

	/**
	 * checkIn7 to checkIn10 have the same parameter lists as the File and InputStream checkIn
	 * overloads that take a Version.
	 */
	public Version checkIn8(File inStream, Version version, boolean createNew, DocumentAuditEntry dae)
			throws WorkteamException;

	/**
	 * check-in using stream objects
	 */
	public Version checkIn9(InputStream inStream, long streamSize, Version version, boolean createNew)
			throws WorkteamException;

	public Version checkIn10(InputStream inStream, long streamSize, Version version, boolean createNew,
			DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * check-in using handles
	 */

	public Version checkIn5(FxHandle inHandle, Version version, boolean createNew) throws WorkteamException;

	/**
	 * This overload and checkIn6 share one parameter list. checkIn5 matches the handle overload
	 * without an audit entry.
	 */
	public Version checkIn(FxHandle inHandle, Version version, boolean createNew, DocumentAuditEntry dae)
			throws WorkteamException;

	public Version checkIn6(FxHandle inHandle, Version version, boolean createNew, DocumentAuditEntry dae)
			throws WorkteamException;

	/**
	 * Turns streamSize bytes from inStream into an FxHandle. Handle-based check-in, replace and
	 * makeRendition accept that handle.
	 */
	public FxHandle upload(InputStream inStream, long streamSize) throws WorkteamException;

	/**
	 * checkIn1 to checkIn4 have the same parameter lists as the File and InputStream checkIn
	 * overloads that take a Type.
	 */
	public Version checkIn1(File inInStream, Type type, boolean createNew) throws WorkteamException;

	public Version checkIn2(File inInStream, Type type, boolean createNew, DocumentAuditEntry dae)
			throws WorkteamException;

	public Version checkIn3(InputStream inIntStream, long streamSize, Type type, boolean createNew)
			throws WorkteamException;

	public Version checkIn4(InputStream inIntStream, long streamSize, Type type, boolean createNew, DocumentAuditEntry dae)
			throws WorkteamException;

	/**
	 * The content goes to a File or an OutputStream. Overloads may also take a localPath, an audit
	 * entry, or both.
	 */
	public void checkOut(File outStream) throws WorkteamException;

	public void checkOut(File outStream, DocumentAuditEntry dae) throws WorkteamException;

	public void checkOut(File outStream, String localPath) throws WorkteamException;

	public void checkOut(File outStream, String localPath, DocumentAuditEntry dae) throws WorkteamException;

	public void checkOut(OutputStream outStream) throws WorkteamException;

	public void checkOut(OutputStream outStream, DocumentAuditEntry dae) throws WorkteamException;

	public void checkOut(OutputStream outStream, String localPath) throws WorkteamException;

	public void checkOut(OutputStream outStream, String localPath, DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * checkOut1 to checkOut7 have the same parameter lists as the checkOut overloads above. No
	 * numbered form takes a File alone.
	 */
	public void checkOut1(File outStream, DocumentAuditEntry dae) throws WorkteamException;

	public void checkOut2(File outStream, String localPath) throws WorkteamException;

	public void checkOut3(File outStream, String localPath, DocumentAuditEntry dae) throws WorkteamException;

	public void checkOut4(OutputStream outStream) throws WorkteamException;

	public void checkOut5(OutputStream outStream, DocumentAuditEntry dae) throws WorkteamException;

	public void checkOut6(OutputStream outStream, String localPath) throws WorkteamException;

	public void checkOut7(OutputStream outStream, String localPath, DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * Cancels a check-out. The second form also records the given audit entry.
	 */
	public void undoCheckOut() throws WorkteamException;

	public void undoCheckOut(DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * undoCheckOut1 and undoCheckOut2 have the same parameter lists as the two undoCheckOut
	 * overloads.
	 */
	public void undoCheckOut1() throws WorkteamException;

	public void undoCheckOut2(DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * retrieve the last revision of the document in a temporary file and set all
	 * read permission in the application format of the file. Multi file documents
	 * are returned in collection
	 * 
	 * 
	 * @param file
	 *            fist element describes the document the others will describe the
	 *            media files in multi file documents
	 * @throws WorkteamException
	 */
	public void getCopy(File[] file) throws WorkteamException;

	/**
	 * retrieve the last revision of the document in the supplied output stream. No
	 * application format will get set in the retrieved document.
	 * 
	 * @param file
	 *            describes the document
	 * @throws WorkteamException
	 *             <UL>
	 *             <LI>WorkteamException.NO_WRITE_PERMISSION<BR>
	 *             If no write permissions have been set for the logged on user for
	 *             the current version
	 *             <LI>WorkteamException.INVALID_PARAMETER<BR>
	 *             If multi-file designators have been supplied in the application
	 *             format
	 *             <LI>WorkteamException.REFERENCED_HANDLE_FALSE<BR>
	 *             Either the supplied output stream or the handle in the version
	 *             object is invalid.
	 *             <LI>WorkteamException.PERMISSION_DENIED<BR>
	 *             If the user does not have write permissions for the file system
	 *             <LI>WorkteamException.AMBIGUOUS_OPERATION<BR>
	 *             If the supplied output stream cannot be uniquely identified with
	 *             a temporary file on the client machine
	 *             <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *             for any other error occurred during temporary file creation or
	 *             download. This exception may not provide any further helpful
	 *             information, to narrow down the error.
	 *             </UL>
	 */
	public void getCopy(OutputStream[] file) throws WorkteamException;
	/**
	 * Single-target forms of getCopy(File[]) and getCopy(OutputStream[]).
	 */
	public void getCopy(File inStream) throws WorkteamException;
	public void getCopy(OutputStream inStream) throws WorkteamException;
	public void enableRendition(Document.Rendition rendition) throws WorkteamException;

	/**
	 * retrieve a rendition of the document in a temporary file . Multi media files
	 * will get returned in the Output Stream in the same order as said in the
	 * supplied application format.
	 * 
	 * 
	 * @param file
	 *            describes the document
	 * @param af
	 *            requested application format(s) of the document
	 * 
	 * @exception WorkteamException
	 *                <UL>
	 *                <LI>WorkteamException.PERMISSION_DENIED<BR>
	 *                if logged on user is not allowed to export document.
	 *                <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *                for any other error occurred during export. This exception
	 *                may not provide any further helpful information, to narrow
	 *                down the error.
	 *                </UL>
	 */
	public void getCopyAsRendition(File file, ApplicationFormat af) throws WorkteamException;
	/**
	 * retrieve a rendition of the document in a temporary file. Multi media files
	 * will get returned in the same order as said in the supplied application
	 * format.
	 * 
	 * 
	 * @param file
	 *            describes the document
	 * 
	 * @exception WorkteamException
	 *                <UL>
	 *                <LI>WorkteamException.PERMISSION_DENIED<BR>
	 *                if logged on user is not allowed to export document.
	 *                <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *                for any other error occurred during export. This exception
	 *                may not provide any further helpful-information, to narrow
	 *                down the error.
	 *                </UL>
	 */
	public void getCopyAsRendition(File file, ApplicationFormat af, DocumentAuditEntry dae)
			throws WorkteamException;
	/**
	 * retrieve a rendition of the document in the supplied output stream. Multi
	 * media files will get returned in the Output Stream in the same order as said
	 * in the supplied application format.
	 * 
	 * 
	 * @param outStream
	 *            output stream into which the document shall be written.
	 * @param af
	 *            requested application format(s) of the document
	 * 
	 * @exception WorkteamException
	 *                <UL>
	 *                <LI>WorkteamException.PERMISSION_DENIED<BR>
	 *                if logged on user is not allowed to export document.
	 *                <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *                for any other error occurred during export. This exception
	 *                may not provide any further helpful information, to narrow
	 *                down the error.
	 *                </UL>
	 */
	public void getCopyAsRendition(OutputStream outStream, ApplicationFormat af) throws WorkteamException;
	/**
	 * retrieve a rendition of the document in the supplied output stream
	 * 
	 * 
	 * @param outStream
	 *            output stream into which the document shall be written.
	 * 
	 * @exception WorkteamException
	 *                <UL>
	 *                <LI>WorkteamException.PERMISSION_DENIED<BR>
	 *                if logged on user is not allowed to export document.
	 *                <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *                for any other error occurred during export. This exception
	 *                may not provide any further helpful information, to narrow
	 *                down the error.
	 *                </UL>
	 */
	public void getCopyAsRendition(OutputStream outStream, ApplicationFormat af, DocumentAuditEntry dae)
			throws WorkteamException;
	/**
	 * Same as getCopy(File[]), but also records the given audit entry.
	 */
	public void getCopy(File[] file, DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * Retrieve the last revision of the document in the supplied output stream. If
	 * multi media file designators have been set in the application format, the
	 * documents will get returned in the supplied output stream writes in the
	 * ordering supplied in the application format.
	 * 
	 * @param outStream
	 *            describes the document
	 * @param dae
	 *            audit history entry
	 * @throws WorkteamException
	 *             <UL>
	 *             <LI>WorkteamException.NO_WRITE_PERMISSION<BR>
	 *             If no write permissions have been set for the logged on user for
	 *             the current version
	 *             <LI>WorkteamException.INVALID_PARAMETER<BR>
	 *             If multi-file designators have been supplied in the application
	 *             format
	 *             <LI>WorkteamException.REFERENCED_HANDLE_FALSE<BR>
	 *             Either the supplied output stream or the handle in the version
	 *             object is invalid.
	 *             <LI>WorkteamException.PERMISSION_DENIED<BR>
	 *             If the user does not have write permissions for the file system
	 *             <LI>WorkteamException.AMBIGUOUS_OPERATION<BR>
	 *             If the supplied output stream cannot be uniquely identified with
	 *             a temporary file on the client machine
	 *             <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *             for any other error occurred during temporary file creation or
	 *             download. This exception may not provide any further helpful
	 *             information, to narrow down the error.
	 *             </UL>
	 */
	public void getCopy(OutputStream[] outStream, DocumentAuditEntry dae) throws WorkteamException;
	/**
	 * Single-target forms of the audited getCopy overloads.
	 */
	public void getCopy(File inStream, DocumentAuditEntry dae) throws WorkteamException;
	public void getCopy(OutputStream inStream, DocumentAuditEntry dae) throws WorkteamException;
	/**
	 * getCopy1 to getCopy8 have the same parameter lists as the unnumbered getCopy overloads, in
	 * the same order.
	 */
	public void getCopy1(File[] file) throws WorkteamException;

	/**
	 * Retrieve the last revision of the document in the supplied output stream. If
	 * multi media file designators have been set in the application format, the
	 * documents will get returned in the supplied output stream writes in the
	 * ordering supplied in the application format.
	 * 
	 * @param outStream
	 *            describes the document
	 * @throws WorkteamException
	 *             <UL>
	 *             <LI>WorkteamException.NO_WRITE_PERMISSION<BR>
	 *             If no write permissions have been set for the logged on user for
	 *             the current version
	 *             <LI>WorkteamException.INVALID_PARAMETER<BR>
	 *             If multi-file designators have been supplied in the application
	 *             format
	 *             <LI>WorkteamException.REFERENCED_HANDLE_FALSE<BR>
	 *             Either the supplied output stream or the handle in the version
	 *             object is invalid.
	 *             <LI>WorkteamException.PERMISSION_DENIED<BR>
	 *             If the user does not have write permissions for the file system
	 *             <LI>WorkteamException.AMBIGUOUS_OPERATION<BR>
	 *             If the supplied output stream cannot be uniquely identified with
	 *             a temporary file on the client machine
	 *             <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *             for any other error occurred during temporary file creation or
	 *             download. This exception may not provide any further helpful
	 *             information, to narrow down the error.
	 *             </UL>
	 */
	public void getCopy2(OutputStream[] outStream) throws WorkteamException;
	public void getCopy3(File inStream) throws WorkteamException;
	public void getCopy4(OutputStream inStream) throws WorkteamException;
	public void getCopy5(File[] outStream, DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * Retrieve the last revision of the document in the supplied output stream. If
	 * multi media file designators have been set in the application format, the
	 * documents will get returned in the supplied output stream writes in the
	 * ordering supplied in the application format.
	 * 
	 * @param outStream
	 *            describes the document
	 * @param dae
	 *            audit history entry
	 * @throws WorkteamException
	 *             <UL>
	 *             <LI>WorkteamException.NO_WRITE_PERMISSION<BR>
	 *             If no write permissions have been set for the logged on user for
	 *             the current version
	 *             <LI>WorkteamException.INVALID_PARAMETER<BR>
	 *             If multi-file designators have been supplied in the application
	 *             format
	 *             <LI>WorkteamException.REFERENCED_HANDLE_FALSE<BR>
	 *             Either the supplied output stream or the handle in the version
	 *             object is invalid.
	 *             <LI>WorkteamException.PERMISSION_DENIED<BR>
	 *             If the user does not have write permissions for the file system
	 *             <LI>WorkteamException.AMBIGUOUS_OPERATION<BR>
	 *             If the supplied output stream cannot be uniquely identified with
	 *             a temporary file on the client machine
	 *             <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *             for any other error occurred during temporary file creation or
	 *             download. This exception may not provide any further helpful
	 *             information, to narrow down the error.
	 *             </UL>
	 */
	public void getCopy6(OutputStream[] outStream, DocumentAuditEntry dae) throws WorkteamException;
	public void getCopy7(File inStream, DocumentAuditEntry dae) throws WorkteamException;
	public void getCopy8(OutputStream outStream, DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * Permission and state queries for this version, each returned as a Boolean wrapper.
	 */
	public Boolean getIsVersionDeletable() throws WorkteamException;

	public Boolean getIsVersionFrozen() throws WorkteamException;

	public Boolean getIsLoggedOnUserAbleToStartAReview() throws WorkteamException;

	public Boolean getIsLoggedOnUserAbleToTerminateAReview() throws WorkteamException;

	/**
	 * update all changed attributes, saves changes made using setter methods of
	 * this class.
	 * 
	 * 
	 * @exception WorkteamException
	 *                <UL>
	 *                <LI>WorkteamException.NO_WRITE_PERMISSION<BR>
	 *                <LI>WorkteamException.NO_DELETE_PERMISSION<BR>
	 *                <LI>WorkteamException.NO_CHANGE_SECURITY_PERMISSION<BR>
	 *                <LI>WorkteamException.NAME_NOT_MODIFIABLE<BR>
	 *                <LI>WorkteamException.INVALID_PARAMETER<BR>
	 *                <LI>WorkteamException.PERMISSION_DENIED<BR>
	 *                <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *                for any other error occurred during update. This exception
	 *                may not provide any further helpful information, to narrow
	 *                down the error.
	 *                </UL>
	 */

	public void update1(DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * update all changed attribute, saves changes made using setter methods of this
	 * class and set documents properties by the passed document object into the
	 * document associated with this container.
	 * 
	 * @param docWithPropertyValues
	 *            document whose values shall be stored for this document.
	 * @param dae
	 *            audit entry parameter object
	 * 
	 * @throws WorkteamException
	 *             <UL>
	 *             <LI>WorkteamException.NO_WRITE_PERMISSION<BR>
	 *             <LI>WorkteamException.NO_DELETE_PERMISSION<BR>
	 *             <LI>WorkteamException.NO_CHANGE_SECURITY_PERMISSION<BR>
	 *             <LI>WorkteamException.NAME_NOT_MODIFIABLE<BR>
	 *             <LI>WorkteamException.INVALID_PARAMETER<BR>
	 *             <LI>WorkteamException.PERMISSION_DENIED<BR>
	 *             <LI>WorkteamException.GENERAL_FAILURE<BR>
	 *             for any other error occurred during update. This exception may
	 *             not provide any further helpful information, to narrow down the
	 *             error.
	 *             </UL>
	 */
	public void updateWithDocument1(Document docWithPropertyValues, DocumentAuditEntry dae)
			throws WorkteamException;

	/**
	 * set the labels maintained for this document
	 * 
	 * 
	 * @param labels
	 *            Collection containing the labels
	 */
	public void setVersionLabels(java.util.Collection labels) throws WorkteamException;

	/**
	 * get all labels maintained for this document (version)
	 */
	public java.util.Collection getVersionLabels() throws WorkteamException;

	/**
	 * get the id of the entity/category associated to this versionLabel object.
	 * 
	 * 
	 * @param in_label
	 *            the version label
	 * 
	 * @return id of entity/category
	 */
	public String getLabelId(VersionLabel in_label) throws WorkteamException;

	/**
	 * get the id of the current label
	 */
	public String getCurrentLabelId() throws WorkteamException;

	// ///////////////////////
	// association
	// ///////////////////////

	/**
	 * Creates a new naming association
	 * 
	 * @returns the object representing this new naming association
	 * 
	 * @exception WorkteamException
	 *                <UL>
	 *                <LI>PERMISSION_DENIED_ON_SERVER <BR>
	 *                <LI>WorkteamException.NO_WRITE_PERMISSION<BR>
	 *                If no write permissions have been set for the logged on user
	 *                <LI>WorkteamException.INVALID_PARAMETER<BR>
	 *                <LI>either one of the DMSErrorCodes in ErrorCodes <BR>
	 *                <LI>PERMISSION_DENIED_SERVER<BR>
	 *                If creation or information access on server fails because of
	 *                missing permissions
	 *                </UL>
	 * 
	 */
	public Association createAssociation() throws WorkteamException;

	/**
	 * Delete all information for the supplied naming association
	 * 
	 * @param assoc
	 *            handle of the object describing the naming association to be
	 *            deleted
	 * 
	 */
	public void deleteAssociation(Association assoc) throws WorkteamException;

	/**
	 * get all naming associations of this document version
	 * 
	 * @returns a list of objects describing the naming associations
	 */
	public Collection getAllAssociations() throws WorkteamException;

	/**
	 * Get all parent naming associations.
	 * 
	 * @return a list of objects describing the naming associations
	 * 
	 */
	public Collection getAllParentAssociations() throws WorkteamException;

	// //////////////////////////////////////
	// attachment (attached links OLE links)
	// //////////////////////////////////////

	/**
	 * Create a new representation of an entity attachment on the server
	 * 
	 * @returns an object represening the attachment settings
	 * 
	 * @exception WorkteamException
	 *                <UL>
	 *                <LI>WorkteamException.NO_WRITE_PERMISSION<BR>
	 *                If no write permissions have been set for the logged on user
	 *                for this object
	 *                <LI>WorkteamException.NO_ATTACHMENT<BR>
	 *                If there already exists an attachment for this object
	 *                <LI>WorkteamException.REFERENCED_HANDLE_FALSE<BR>
	 *                The handle to the attached entity is false
	 *                <LI>WorkteamException.INVALID_PARAMETER<BR>
	 *                <LI>either one of the DMSErrorCodes in ErrorCodes
	 *                </UL>
	 * 
	 */
	public Attachment createAttachment() throws WorkteamException;

	/**
	 * Delete an existing attachment
	 * 
	 * 
	 * @param link
	 *            object describing the attachment
	 * 
	 * @exception WorkteamException
	 * 
	 */
	public void deleteAttachment(Attachment link) throws WorkteamException;

	/**
	 * Retrieve all attachments of this version.
	 * 
	 * @return the collection contains all attachments.
	 * 
	 */
	public Collection getAllAttachments() throws WorkteamException;

	/**
	 * generate an audit entry for the current version
	 */
	public void generateAuditEntry(AuditEntry ae) throws WorkteamException;

	/**
	 * Get all attachments of the given type
	 * 
	 * @param type
	 *            type of the attachments to return
	 * 
	 */
	public Collection getAllAttachmentsByType(Attachment.Type type) throws WorkteamException;

	/**
	 * replace the content of this version
	 * 
	 * 
	 * @param data
	 *            handle to the content
	 * 
	 */
	public void replace(FxHandle data) throws WorkteamException;

	/**
	 * replace the content of this version
	 * 
	 * @param data
	 *            handle to the content
	 * @param dae
	 *            history parameter object
	 * 
	 */
	public void replace(FxHandle data, DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * Store the supplied multi file document with this object.
	 * 
	 * 
	 * @param data
	 *            streams of all the different media files of the document
	 * 
	 * @exception WorkteamException
	 * 
	 */
	public void replace(File data) throws WorkteamException;

	/**
	 * Store the supplied multi file document with this object.
	 * 
	 * 
	 * @param data
	 *            streams of all the different media files of the document
	 * @param dae
	 *            history parameter object
	 * 
	 * @exception WorkteamException
	 * 
	 */
	public void replace(File data, DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * Store the supplied multi file document with this object.
	 * 
	 * 
	 * @param data
	 *            streams of all the different media files of the document
	 * @param size
	 *            total size of all supplied files in bytes
	 * 
	 * @exception WorkteamException
	 * 
	 */
	public void replace(InputStream data, long size) throws WorkteamException;

	/**
	 * Store the supplied multi file document with this object.
	 * 
	 * 
	 * @param data
	 *            streams of all the different media files of the document
	 * @param size
	 *            total size of all supplied files in bytes
	 * @param dae
	 *            history parameter object
	 * 
	 * @exception WorkteamException
	 * 
	 */
	public void replace(InputStream data, long size, DocumentAuditEntry dae) throws WorkteamException;

	/**
	 * replace1 to replace6 take the same parameters as the six replace overloads, in order:
	 * FxHandle, FxHandle with audit entry, File, File with audit entry, stream with size, and
	 * stream with size and audit entry.
	 */
	public void replace1(FxHandle data) throws WorkteamException;
	public void replace2(FxHandle data, DocumentAuditEntry dae) throws WorkteamException;
	public void replace3(File data) throws WorkteamException;
	public void replace4(File data, DocumentAuditEntry dae) throws WorkteamException;
	public void replace5(InputStream data, long size) throws WorkteamException;
	public void replace6(InputStream data, long size, DocumentAuditEntry dae) throws WorkteamException;

}
