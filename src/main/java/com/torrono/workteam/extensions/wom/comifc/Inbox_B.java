package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Inbox;

/**
 * The bundle form of Inbox, implemented by wom.impl.InboxImpl_B.
 */
public interface Inbox_B extends Inbox {
}
