package com.torrono.cms.api.workteam;

import com.torrono.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * This is the ReviewLog class.
 * <p/>
 * <b>Property Name:</b>
 * <table border=1 id="table1">
 * <tr>
 *   <td><b>Property Name</b></td>
 *   <td><b>Property Type</b></td>
 *   <td><b>Data Type</b></td>
 *   <td><b>Constant</b></td>
 * </tr>
 * <tr>
 *   <td>REVIEW_CONCLUSION</td>
 *   <td>system</td>
 *   <td>Boolean</td>
 *   <td><code>ReviewLog.PROPERTY_REVIEW_CONCLUSION</code></td>
 * </tr>
 * <tr>
 *   <td>COMMENT</td>
 *   <td>system</td>
 *   <td>String</td>
 *   <td><code>ReviewLog.PROPERTY_COMMENT</code></td>
 * </tr>
 * </table>
 */
public interface ReviewLog extends Item
{
    /**
     * class ConclusionType
     * Indicates acceptable values for review Log ConclusiontType
     */
    public static class ConclusionType
    {
        // ConclusionType constructor
        protected ConclusionType(Integer type)
        {
            // Protected constructor; REJECTED and APPROVED are the only instances this class
            // creates itself.
            this.type = type;
        }

        /*
         * Returns type id digit.
         */
        public Integer getCode()     { return type; }

        /*
         * Returns Conclusion Type by the given code
         *
         * @param code The review Conclusion code
         * @return The appropriate ConclusionType
         */
        public static ConclusionType getByCode(int code)
        { return AllowedConclusionTypes[code]; }

        // Overrides Object.equals()
        public boolean equals(Object o)
        {
            // Compares codes only against the exact same class, so a subclass instance never
            // matches; equality depends on the code, not on object identity.
            if ((o != null) && (o.getClass() == this.getClass()) &&
                ((((ConclusionType)o).type != null) || (this.type == null)))
            {
                return (this.type == null) ?
                    (((ConclusionType)o).type == null) : ((ConclusionType)o).type.equals(this.type);
            }
            else
                return false;
        }

        // Overrides Object.hashCode()
        public int hashCode()
        {
            // A null code hashes to 0, the same as REJECTED. Equal codes always hash equally, as
            // HashMap and HashSet require.
            return (this.type == null) ?
                0 : getCode();
        }

        // Allowed ConclusionType objects
        public final static ConclusionType REJECTED = new ConclusionType(new Integer(0));
        /**
         * Both constants must stay above AllowedConclusionTypes, because static fields initialize
         * in textual order. The array order must match codes 0 and 1, since getByCode indexes it
         * directly; any other code throws ArrayIndexOutOfBoundsException.
         */
        public final static ConclusionType APPROVED = new ConclusionType(new Integer(1));

        // Allowed ConclusionType array
        protected final static ConclusionType[] AllowedConclusionTypes =
        {
            REJECTED,
            APPROVED
        };

        // Type id
        protected Integer type;
    }

    /**
     * Returns the conclusion for the review on the document.
     *
     * @return  conclusion   the ConclusionType of the review; APPROVED if approved and
	 * 	REJECTED if disapproved.
     */
    public ConclusionType getReviewConclusion()
         throws WorkteamException;

    /**
     * Sets the comments for a given review.
     *
     * @param comment   the comments for the review.
     */
    public void setComment(String comment)
         throws WorkteamException;

    /**
     * Get the comments for the review.
     *
     * @return The comment
     */
    public String getComment()
         throws WorkteamException;

 /**
  * A boolean is returned indicating whether this
  * item actually contains an attached document.
  *
  * If this method throws an exception, then probably no attached document is
  * allowed. An attached document is actually allowed only on ISD
  * servers, that contain an attach medium.
  *
  */
    public Boolean hasCommentDocument() throws WorkteamException;

    /**
     * Returns a boolean indicating whether there is an attached document.
     * If the system does not allow attaching a document, false is returned.
     *
     * @return Boolean flag indicating the existence of the attached document,
     * or false if one is not allowed.
     */
    public boolean hasCommentDocument_b()
        throws WorkteamException;

 /**
  * Copy the comment document to the specified file.
  *
  */
	public void getCommentDocumentCopy(java.io.File targetFile)
		throws WorkteamException;

	    /**
     * Copy this document to the specified output stream.
     *
     * @param targetStream OutputStream object to copy the document to.
     */
 public void getCommentDocumentCopy(java.io.OutputStream targetStream)
		throws WorkteamException;


 /**
  * Returns the size (==length of data in case of an attached document)
  * of the attached document.
  *
  */
   public Long getCommentDocumentSize() throws WorkteamException;

   	  /**
	  * Gets the application format
	  */
	 public ApplicationFormat getCommentDocumentApplicationFormat()
		throws WorkteamException;

  /**
     * Sets the application format by specifying the application format id or
     * filename exact name of the real format name or descriptive name.
     * It is better to use the application format product description to
     * fetch the application format object.
     *
     */
    public void setCommentDocumentApplicationFormat(
        ApplicationFormat applicationFormat) throws WorkteamException;



    /**
     * Set the file as the current document.
	 *
     * @param sourceFile File object to copy the document from.
     */
    public void uploadCommentDocument(java.io.File sourceFile)  throws WorkteamException;

    /**
     * Upload the document from the specified input stream.
     *
     * @param sourceStream InputStream object to copy the document from.
     */
    public void uploadCommentDocument(java.io.InputStream sourceStream, long length) throws WorkteamException;

	 /**
     * Set the memory stream as the current document
     *
     * @param sourceHandle FxHandle object to set the document from.
     */
    public void uploadCommentDocument( FxHandle sourceHandle) throws WorkteamException;

 public void deleteCommentDocument()       throws WorkteamException;



/**
  * Updates the Review comment metadata, but
  * no new content. The update action type is used for the auditEvent
  * generated.
  *
  */
    public void update1(DocumentAuditEntry auditEvent)
            throws WorkteamException;
}
