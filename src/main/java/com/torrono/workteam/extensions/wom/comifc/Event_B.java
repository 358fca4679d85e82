package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Event;

/**
 * The bundle form of Event, implemented by wom.impl.EventImpl_B.
 */
public interface Event_B extends Event {
}
