package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.notification.ReminderRule;

import junit.framework.TestCase;

/**
 * The offset units a reminder rule stores.
 */
public class ReminderAndPriorityTest extends TestCase
{
    public void testStoredOffsetUnitCodesMapBackToTheirUnits()
    {
        assertSame(ReminderRule.OffsetUnit.WEEKS, ReminderRuleImpl.toOffsetUnit(new Integer(604800)));
        assertSame(ReminderRule.OffsetUnit.DAYS, ReminderRuleImpl.toOffsetUnit(new Integer(86400)));
        assertSame(ReminderRule.OffsetUnit.HOURS, ReminderRuleImpl.toOffsetUnit(new Integer(3600)));
        assertSame(ReminderRule.OffsetUnit.MINUTES, ReminderRuleImpl.toOffsetUnit(new Integer(60)));
        assertEquals(900, ReminderRuleImpl.toOffsetUnit(new Integer(900)).getCode());
        assertNull(ReminderRuleImpl.toOffsetUnit(null));
    }
}
