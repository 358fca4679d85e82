package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.News;

/**
 * The bundle form of News, implemented by wom.impl.NewsImpl_B.
 */
public interface News_B extends News {
}
