package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.TextQuestion;

/**
 * The bundle form of TextQuestion, implemented by wom.impl.TextQuestionImpl_B.
 */
public interface TextQuestion_B extends TextQuestion {
}
