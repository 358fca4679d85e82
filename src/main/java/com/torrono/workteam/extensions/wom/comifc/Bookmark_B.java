package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Bookmark;

/**
 * The bundle form of Bookmark, implemented by wom.impl.BookmarkImpl_B.
 */
public interface Bookmark_B extends Bookmark {
}
