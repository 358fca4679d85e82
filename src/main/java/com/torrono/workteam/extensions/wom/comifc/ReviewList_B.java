/*
 * Adds two getReview overloads to ReviewList, one taking a String name and one an Integer sid;
 * both return a Review and may throw WorkteamException.
 */
package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Review;
import com.torrono.cms.api.workteam.ReviewList;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * The bundle form of ReviewList, implemented by wom.impl.ReviewListImpl_B.
 */
public interface ReviewList_B extends ReviewList {

    Review getReview(String name)
        throws WorkteamException;

    Review getReview(Integer sid)
        throws WorkteamException;
}
