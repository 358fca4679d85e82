package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Survey;

/**
 * The bundle form of Survey, implemented by wom.impl.SurveyImpl_B.
 */
public interface Survey_B extends Survey {
}
