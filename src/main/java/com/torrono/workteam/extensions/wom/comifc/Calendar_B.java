package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Calendar;
import com.torrono.cms.api.workteam.Event;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * The bundle form of Calendar, implemented by wom.impl.CalendarImpl_B.
 */
public interface Calendar_B extends Calendar {

    Event getEvent(String name)
        throws WorkteamException;
}
