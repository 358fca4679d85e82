package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.ChoiceQuestion;

/**
 * The bundle form of ChoiceQuestion, implemented by wom.impl.ChoiceQuestionImpl_B.
 */
public interface ChoiceQuestion_B extends ChoiceQuestion {
}
