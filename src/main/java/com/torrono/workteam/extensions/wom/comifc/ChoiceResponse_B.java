package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.ChoiceResponse;

/**
 * The bundle form of ChoiceResponse, implemented by wom.impl.ChoiceResponseImpl_B.
 */
public interface ChoiceResponse_B extends ChoiceResponse {
}
