package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.SavedSearch;

/**
 * The bundle form of SavedSearch, implemented by wom.impl.SavedSearchImpl_B.
 */
public interface SavedSearch_B extends SavedSearch {
}
