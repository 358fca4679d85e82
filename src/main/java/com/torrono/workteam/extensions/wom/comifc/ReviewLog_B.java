package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.ReviewLog;

/**
 * The bundle form of ReviewLog, implemented by wom.impl.ReviewLogImpl_B.
 */
public interface ReviewLog_B extends ReviewLog {
}
