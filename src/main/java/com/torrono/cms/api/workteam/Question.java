package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * This is the Question class.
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
 *   <td>TEXT</td>
 *   <td>system</td>
 *   <td>String</td>
 *   <td><code>Question.PROPERTY_TEXT</code></td>
 * </tr>
 * <tr>
 *   <td>POSITION</td>
 *   <td>system</td>
 *   <td>Integer</td>
 *   <td><code>Question.PROPERTY_POSITION</code></td>
 * </tr>
 * <tr>
 *   <td>IS_RESPONSE_REQUIRED</td>
 *   <td>system</td>
 *   <td>Boolean</td>
 *   <td><code>Question.PROPERTY_IS_RESPONSE_REQUIRED</code></td>
 * </tr>
 * <tr>
 *   <td>CATEGORY</td>
 *   <td>category</td>
 *   <td>Item[]</td>
 *   <td><code>Question.CATEGORY</code></td>
 * </tr>
 * <tr>
 *   <td>USER_METADATA</td>
 *   <td>metadata</td>
 *   <td>Workspace[]</td>
 *   <td><code>Question.METADATA</code></td>
 * </tr>
 * </table>
 */

public interface Question extends Container {

	/**
	 * 
	 * Question Type class. Indicates acceptable values for Question type
	 * 
	 */
	public static class Type {
		// Library constructor
		protected Type(int type) {
			// Protected, so besides the three constants below, instances come only from this
			// class, its package or subclasses.
			this.type = type;
		}

		/**
		 * Returns type id digit.
		 *
		 */
		public int getCode() {
			// Type has no equals override, so compare types by identity with the constants or by
			// this code.
			return type;
		}

		// Allowed Types objects
		public final static Type SINGLE_SELECT = new Type(0);

		/**
		 * The codes must stay 0, 1 and 2 to match the numeric values stated in getType's
		 * documentation.
		 */
		public final static Type MULTIPLE_SELECT = new Type(1);

		public final static Type FREE_TEXT = new Type(2);

		// Type id
		private int type;
	}

	/**
	 * Workspace object type constant
	 * Indicates a Question object type.
	 *
	 */
	public final static String OBJECT_TYPE = "APP::QUESTION";

	/**
	 * Sets the Question's text.
	 *
	 * @param newText the question's text.
	 * @throws WorkteamException If system encounters problems or
	 * new value is invalid  or property is read
	 * only.
	 */
	public void setText(String newText) throws WorkteamException;

	/**
	 * Returns the Question's text       .
	 *
	 *
	 * @return String the question's text.
	 * @throws WorkteamException If system encounters problems
	 */
	public String getText() throws WorkteamException;

	/**
	 * Sets the Question's IsResponseRequired flag.
	 *
	 * @param isResponseRequired If true a response to that question is required
	 * from the responder; if null then the question is not required, but can still be answered.
	 * @throws WorkteamException If system encounters problems or
	 * new value is invalid  or property is read
	 * only.
	 */
	public void setIsResponseRequired(Boolean isResponseRequired)
		throws WorkteamException;

	/**
	 * Returns the Question's IsResponseRequired flag.
	 *
	 *
	 * @return If true a response to that question is required from the responder,
	 * otherwise, if false or null the question is not required, but can still be answered.
	 * @throws WorkteamException If system encounters problems
	 */
	public Boolean getIsResponseRequired() throws WorkteamException;

	/**
	 * Sets the Question's position.
	 *
	 * @param position Position of the question relative to all other questions, based on library property "Question
	 * Position Display", or the ascending sort (1-9).
	 * @throws WorkteamException If system encounters problems or
	 * new value is invalid  or property is read
	 * only.
	 */
	public void setPosition(Integer position) throws WorkteamException;

	/**
	 * Returns Question's position.
	 *
	 *
	 * @return position of this question.
	 */
	public Integer getPosition() throws WorkteamException;

	/**
	 * Returns Question type accepted    .
	 *
	 *
	 * @return Type of answer accepted by the question:
	 *  <br>Question.Type.SINGLE_SELECT
	 *   (when the question is mutually exclusive, and the numeric value for this constant is 0),
	 *  <br>Question.Type.MULTIPLE_SELECT:
	 *   (when the question is multiselectable, and the numeric value for this constant is 1),
	 *   or
	 *  <br>Question.Type.FREE_TEXT:
	 *  (when free text is allowed, and the numeric value for this constant is 2).
	 */
	public Type getType() throws WorkteamException;

}
