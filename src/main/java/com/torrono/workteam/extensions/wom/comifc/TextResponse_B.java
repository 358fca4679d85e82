package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.TextResponse;

/**
 * The bundle form of TextResponse, implemented by wom.impl.TextResponseImpl_B.
 */
public interface TextResponse_B extends TextResponse {
}
