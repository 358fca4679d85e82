package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Email;

/**
 * The bundle form of Email, implemented by wom.impl.EmailImpl_B.
 */
public interface Email_B extends Email {
}
