package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * This is the Review class.
 * <p/>
 * <b>Property Name:</b>
 * <table border=1 id="table1">
 * <tr>
 * <td><b>Property Name</b></td>
 * <td><b>Property Type</b></td>
 * <td><b>Data Type</b></td>
 * <td><b>Constant</b></td>
 * </tr>
 * <tr>
 * <td>DUE_DATE</td>
 * <td>system</td>
 * <td>Date</td>
 * <td><code>Review.PROPERTY_DUE_DATE</code></td>
 * </tr>
 * <tr>
 * <td>REVIEW_TYPE</td>
 * <td>system</td>
 * <td>Integer</td>
 * <td><code>Review.PROPERTY_REVIEW_TYPE</code></td>
 * </tr>
 * <tr>
 * <td>PENDING_REVIEWERS</td>
 * <td>system</td>
 * <td>String</td>
 * <td><code>Review.PROPERTY_PENDING_REVIEWERS</code></td>
 * </tr>
 * </table>
 */

public interface Review extends Container {

	/**
	 * ReviewType class.
	 * Indicates acceptable values for Review ReviewGroupType
	 *
	 */
	public static class ReviewType 	{
		// Library constructor
		protected ReviewType(Integer type) {
			// Protected constructor; outside this class, only the package and subclasses can
			// create further review types.
			this.type = type;
		}

		/**
		 * Returns type id digit.
		 *
		 */
		public Integer getCode() {
			// Returns the boxed code. Unboxing a null code throws NullPointerException, which is
			// why hashCode tests for null before calling this.
			return type;
		}

        /**
         * Returns ReviewType by the given code
         *
         * @param code The review type code
         * @return The appropriate ReviewType
         */
        public static ReviewType getByCode(int code){
            // The code is used directly as an index into AllowedReviewTypes, so it must be 0 to 2;
            // any other value throws ArrayIndexOutOfBoundsException. The shared constant is
            // returned, so results can be compared with ==.
            return AllowedReviewTypes[code];
        }


        public boolean equals(Object o)
        {
              // Uses getClass rather than instanceof, so an instance of a subclass never equals a
              // ReviewType of another class, even with the same code.
              if ((o != null) && (o.getClass() == this.getClass()) &&
                        ((((ReviewType)o).type != null) || (this.type == null)))
              {

               return (((ReviewType)o).type == null) || ((ReviewType)o).type.equals(this.type);
              }
              else
              {
               return false;
              }
        }

       /**
        * Equal types share a code and the code is the hash, so the equals/hashCode contract holds
        * in hash-based collections. EVERYONE hashes to 0, the same as a null code.
        */
       public int hashCode()
       {
        return (this.type == null) ?
                0 : getCode();
       }



		// Allowed ReviewType objects
		public final static ReviewType EVERYONE = new ReviewType(
			new Integer(0));

		public final static ReviewType ANYONE = new ReviewType(
			new Integer(1));

        public final static   ReviewType SERIAL = new ReviewType(
			new Integer(2));

       /**
        * Static fields initialize in textual order, so this array must stay below EVERYONE, ANYONE
        * and SERIAL or it would be filled with nulls. Element order must follow the codes 0, 1, 2,
        * because getByCode indexes this array by code.
        */
       protected final static ReviewType[] AllowedReviewTypes = {
            ReviewType.EVERYONE,
            ReviewType.ANYONE,
            ReviewType.SERIAL,
        };


		// Type id
		protected Integer type;
	}

	/**
	 * @param dueDate
	 */
	void setDueDate(Date dueDate) throws WorkteamException;

	/**
	 * Returns the date that the review is due for this review.
	 *
	 *
	 * @return DueDate of the Review.
	 */
	Date getDueDate() throws WorkteamException;

	/**
	 * @param reviewType
	 */
	void setReviewType(ReviewType reviewType)
		throws WorkteamException;

	/**
	 * Returns the ReviewGroupType id for this review.
	 *
	 *
	 * @return the ReviewGroupType id for this response.
	 */
	ReviewType getReviewType() throws WorkteamException;

	/**
	 * Returns all the reviewers for this review.
	 *
	 *
	 * @return a <code>Collection</code> of <code>Review.Reviewer</code>. An empty <code>Collection</code> is returned if the
	 * Review has no reviewers.
	 */
	Collection getAllReviewers() throws WorkteamException;

	/**
	 * Returns all the reviewers who have provided a review.
	 *
	 *
	 * @return a <code>Collection</code> of <code>Review.Reviewer</code> instances. An empty <code>Collection</code> instance is
	 * returned if no reviewer has completed reviewing
	 * the <code>Review</code> instance.
	 */
	Collection getCompletedReviewers() throws WorkteamException;

	/**
	 * Returns a List of the names of the users or groups yet to complete the  review.
	 *
	 *
	 * @return a <code>List</code> instance. An empty <code>List</code> instance is
	 * returned if no additional reviewers need to complete the review.
	  */
	List getPendingReviewers() throws WorkteamException;

	/**
	 * Sets a List of the names of the users or groups yet to complete the  review. The reviewers have to be valid in the library.
	 *
	 * @param reviewers a <code>List</code> of the names of the users and/or groups to review this document.
	 */
	void setPendingReviewers(List reviewers)
		throws WorkteamException;

	/**
	 * Returns a boolean whether the pending reviewers list is editable by reviewers.
	 *
	 *
	 * @return true if the pending reviewers list is editable by reviewers.
	  */
	Boolean getIsReviewerEditingOfPendingReviewersEnabled() throws WorkteamException;

	/**
	 * Sets a boolean whether the pending reviewers list is editable by reviewers.
	 *
	 * @param enable true if the pending reviewers list is editable by reviewers.
	 */
	void setIsReviewerEditingOfPendingReviewersEnabled(Boolean enable)
		throws WorkteamException;

	/**
	 * Returns a boolean whether the logged on user is allowed to review.
	 *
	 *
	 * @return true if the logged on user is allowed to review.
	  */
	Boolean getIsLoggedOnUserAllowedToReview() throws WorkteamException;

	/**
	 * Returns a boolean whether the logged on user is allowed to edit pending reviewers.
	 *
	 *
	 * @return true if the logged on user is allowed to edit pending reviewers.
	  */
	Boolean getIsLoggedOnUserAllowedToEditPendingReviewers()
		throws WorkteamException;

	/**
	 * Returns the version of the document for which this response was created.
	 *
	 *
	 * @return Document's version for which this response was created.
	 */
    public VersionProfileCopy getVersion()
        throws WorkteamException;

	/**
	 * Returns a Collection of ReviewLog instances, which represent the actual reviews of this review.
	 *
	 *
	 * @return collection with the <code>ReviewLog</code> instances it contains. An empty <code>Collection</code> instance is
	 * returned if no review logs exist that
	 * belong to this <code>Review</code> instance.
	 */
	Collection getReviewLogs() throws WorkteamException;

    /**
     * Creates a ReviewLog instance; this represents the actual review of this review.
     * @param conclusion        conclusion of the review being created.
     * @throws WorkteamException
     */
    public ReviewLog createReviewLog(ReviewLog.ConclusionType conclusion)
        throws WorkteamException;

    /**
     * Get an updated copy of the review, including if there's a new comment
     * document.
     * If the review was actually updated, the creation event will use
     * the review update action.
     * @param targets       array of files to place the document contents of
     *                          the new review comment
     */
    public VersionProfileCopy getCopy(java.io.File[] targets)


        throws WorkteamException;



    /**
     * Get an updated copy of the review, including if there's a new comment
     * document.
     * If the review was actually updated, the creation event will use
     * the review update action.
     * @param targets       array of output streams to receive the document contents
     *                          of the new review comment
     */
    public VersionProfileCopy getCopy(java.io.OutputStream[] targets)

        throws WorkteamException;

    /**
     * Single-target counterpart of getCopy(File[]); getCopy(OutputStream) below plays the same
     * role for getCopy(OutputStream[]).
     */
    public VersionProfileCopy getCopy(java.io.File target)
        throws WorkteamException;

    /**
     * Same as getCopy(File), but also takes a DocumentAuditEntry, as update1 does for its audit
     * event.
     */
    public VersionProfileCopy getCopy(
        java.io.File target,
        DocumentAuditEntry auditInfo)


        throws WorkteamException;

    /**
     * getCopy1 to getCopy4 have the same parameter lists as getCopy(File), getCopy(File,
     * DocumentAuditEntry), getCopy(OutputStream) and getCopy(OutputStream, DocumentAuditEntry), in
     * that order, under distinct names.
     */
    public VersionProfileCopy getCopy1( java.io.File target)

        throws WorkteamException;

    public VersionProfileCopy getCopy2(
        java.io.File target,
        DocumentAuditEntry auditInfo)
       throws WorkteamException;

    public VersionProfileCopy getCopy(java.io.OutputStream target)


        throws WorkteamException;

    public VersionProfileCopy getCopy(
        java.io.OutputStream target,
        DocumentAuditEntry auditEvent)

        throws WorkteamException;

    public VersionProfileCopy getCopy3(java.io.OutputStream target)


        throws WorkteamException;

    public VersionProfileCopy getCopy4(
        java.io.OutputStream target,
        DocumentAuditEntry auditInfo)

        throws WorkteamException;


    /**
     * Updates the review to have the new metadata, but no new content.
     * The update action type is used for the auditEvent generated.
     * @param auditInfo        audit information for generating the audit event
     *                          caused by this action.
     * @throws WorkteamException
     */
    public void update1(DocumentAuditEntry auditInfo)
        throws WorkteamException;
}
