package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * <br>
 * This Folder is used to play lists of ReviewListMember folders
 * that refer to different Link Reviews.
 * <br>
 * <br>
 * <b>Property Name:</b>
 * <table border=1 id="table1">
 *   <tr>
 *       <td><b>Property Name</b></td>
 *       <td><b>Property Type</b></td>
 *       <td><b>Data Type</b></td>
 *       <td><b>Constant</b></td>
 *   </tr>
 *   <tr>
 *       <td>USER_FULL_NAME</td>
 *       <td>system</td>
 *       <td>String</td>
 *       <td><code>ReviewList.PROPERTY_USER_FULL_NAME</code></td>
 *   </tr>
 * </table>
 */
public interface ReviewList extends Container {

  /**
   * Delete review from this review list. The review will not be deleted. If the review does not belong
   * to this review list this method has no effect.
   */
   void deleteReview(Review review) throws WorkteamException;

  /**
   * Get all reviews in this reviewlist.
   *
   * @return Collection of reviews
   */
   Collection getAllReviews() throws WorkteamException;

  /**
   * Get all reviews in this reviewlist which belong to a specific library or a specific
   * user full name.
   *
   * @param libraryName Name of library or the full name of a user in this object's library.
   * @return Collection of reviews
   */
   Collection getAllReviews(String libraryName) throws WorkteamException;

}
