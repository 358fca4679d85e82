/*
 * Adds two String-keyed lookups to DiscussionThread, one for messages and one for reply messages;
 * each returns a Message and may throw WorkteamException.
 */
package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Message;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * The bundle form of DiscussionThread, implemented by wom.impl.DiscussionThreadImpl_B.
 */
public interface DiscussionThread_B extends DiscussionThread {

    Message getMessage(String name)
        throws WorkteamException;

    Message getReplyMessage(String name)
        throws WorkteamException;
}
