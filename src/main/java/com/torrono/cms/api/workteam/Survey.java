package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Interface corresponding to the Survey object. This interface is
 * a refinement over the interface <code>Container</code>
 * and has its own properties, like status, voters and questions.
 * 
 */
public interface Survey extends Container {
    /**
     * The status of the Survey object
     */
    public static class Status {
        // for classes inheriting from Status
        protected Status(String status) 
        {
            // The protected constructor lets subclasses add statuses beyond the three constants.
            this.status = status;
        }

        /**
         * Status does not override equals, so equals and == compare identity. Compare getCode()
         * values when instances other than these constants may appear.
         */
        public String getCode()
        {
            return this.status;
        }

        /**
       * Survey is open.
       */
        public static final Status OPEN = new Status("Open");

        /**
       * Survey is published.
       */
        public static final Status PUBLISHED = new Status("Published");
        
        /**
       * Survey is closed.
       */
        public static final Status CLOSED = new Status("Closed");


         /**
         * The status of the survey. This value is used internally to store
         * the status.
         */
        protected String status;
    }
    

    /**
     * Set the status of this object.
     * 
     * @param status
     *            the new status value
     * @throws WorkteamException
     */
    public void setStatus(Status status) throws WorkteamException;

    /**
     * Get the status of this object.
     * 
     * @return the status value.
     */
    public Status getStatus() throws WorkteamException;

    /**
     * Set the voter list of this survey.
     * 
     * @param evaluators
     *            A collection of {@link Trustee} objects
     * @exception WorkteamException
     */
    public void setVoters(Collection evaluators)
            throws WorkteamException;

    /**
     * Get the voter list of this survey.
     * 
     * @return the Collection Trustee object evaluators
     * @exception WorkteamException
     */
    public Collection getVoters() throws WorkteamException;

    /**
     * Add a voter to the voter list of this survey.
     * 
     * @param evaluator
     *            the trustee to be added.
     */
    public void addVoter(Trustee evaluator) throws WorkteamException;

    /**
     * Remove a voter from the voter list of this survey.
     * 
     * @param evaluator
     *            the trustee to be removed.
     */
    public void removeVoter(Trustee evaluator) throws WorkteamException;

    /**
     * Gives the collection of questions defined under this survey for the specified type
     * 
     * @param type type
     * @return A <code>Collection</code> of <code>Question</code> objects.
     * @throws WorkteamException
     *             If an exception occurs during an operation on this object.
     */
    public Collection getAllQuestions(Question.Type type)
            throws WorkteamException;

    /**
     * Create a question under this survey.
     * 
     * @param type type
     * @return a new <code>Question</code> object to which needed properties
     *         needs to be set.
     * @throws WorkteamException
     *             If an exception occurs during an operation on this object.
     */
    public Question createQuestion(Question.Type type) throws WorkteamException;
 
    /**
     * Deletes a particular question from this survey.
     * 
     * @param currItem
     *            question to be deleted.
     * @throws WorkteamException
     *             If an exception occurs during an operation on this object.
     */
    public void deleteQuestion(Question currItem) throws WorkteamException;

    /**
     * Generate responses from the voters for the questions in the collection.
     *
     * @param questions
     *            the questions to generate responses for
     * @throws WorkteamException
     *             If an exception occurs during an operation on this object.
     */
    public void generateResponses(Collection questions)
            throws WorkteamException;
}
