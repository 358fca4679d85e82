package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Choice;

/**
 * The bundle form of Choice, implemented by wom.impl.ChoiceImpl_B.
 */
public interface Choice_B extends Choice {
}
