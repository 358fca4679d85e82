package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Message;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * The bundle form of Message, implemented by wom.impl.MessageImpl_B.
 */
public interface Message_B extends Message {

    Message getReplyMessage(String name)
        throws WorkteamException;
}
