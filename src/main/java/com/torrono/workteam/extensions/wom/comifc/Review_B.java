package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Review;

/**
 * The bundle form of Review, implemented by wom.impl.ReviewImpl_B.
 */
public interface Review_B extends Review {
}
