package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Priority;
import com.torrono.cms.api.workteam.notification.ReminderRule;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Issue priorities and their ranks, the offset units a reminder rule stores, and the two
 * reminder-rule flags of a task. The task's document is a fake that keeps its properties in a
 * map, as the JOM item does before it is stored.
 */
public class ReminderAndPriorityTest extends TestCase
{
    public void testPriorityRanks()
    {
        assertEquals(3, Priority.HIGH.intValue());
        assertEquals(2, Priority.NORMAL.intValue());
        assertEquals(1, Priority.LOW.intValue());
        // a stored code of no known priority ranks as normal
        assertEquals(2, new Priority("Urgent") { }.intValue());
        assertEquals("High", Priority.HIGH.getCode());
    }

    public void testStoredOffsetUnitCodesMapBackToTheirUnits()
    {
        assertSame(ReminderRule.OffsetUnit.WEEKS, ReminderRuleImpl.toOffsetUnit(new Integer(604800)));
        assertSame(ReminderRule.OffsetUnit.DAYS, ReminderRuleImpl.toOffsetUnit(new Integer(86400)));
        assertSame(ReminderRule.OffsetUnit.HOURS, ReminderRuleImpl.toOffsetUnit(new Integer(3600)));
        assertSame(ReminderRule.OffsetUnit.MINUTES, ReminderRuleImpl.toOffsetUnit(new Integer(60)));
        assertEquals(900, ReminderRuleImpl.toOffsetUnit(new Integer(900)).getCode());
        assertNull(ReminderRuleImpl.toOffsetUnit(null));
    }

    public void testTaskKeepsPrescriptionAndSubscriptionRuleFlagsApart() throws Exception
    {
        final Map properties = new HashMap();
        TaskImpl task = new TaskImpl(new Context(new LibraryImpl(null, null)), null, fakeDocument(properties), null);

        task.setHasPrescriptionReminderRule(true);
        assertTrue(task.hasPrescriptionReminderRule().booleanValue());
        assertFalse(task.hasSubscriptionReminderRule().booleanValue());

        task.setHasSubscriptionReminderRule(true);
        task.setHasPrescriptionReminderRule(false);
        assertFalse(task.hasPrescriptionReminderRule().booleanValue());
        assertTrue(task.hasSubscriptionReminderRule().booleanValue());
    }

    /** A JOM document of type APP::TASK whose properties live in the given map. */
    private static Document fakeDocument(final Map properties)
    {
        final PropertyDescription plainProperty = (PropertyDescription) fake(PropertyDescription.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        });
        final TypeDescription taskType = (TypeDescription) fake(TypeDescription.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                if (m.getName().equals("getPropertyDescription")) return plainProperty;
                if (m.getName().equals("getName")) return "APP::TASK";
                return null;
            }
        });
        return (Document) fake(Document.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                if (m.getName().equals("getTypeDescription")) return taskType;
                if (m.getName().equals("getPropertyValue") && args[0] instanceof String) return properties.get(args[0]);
                if (m.getName().equals("setPropertyValue") && args[0] instanceof String) { properties.put(args[0], args[1]); return null; }
                if (m.getName().equals("getPropertyValueCollection")) return new ArrayList();
                throw new UnsupportedOperationException(m.getName());
            }
        });
    }

    private static Object fake(Class type, InvocationHandler handler)
    {
        return Proxy.newProxyInstance(ReminderAndPriorityTest.class.getClassLoader(), new Class[] { type }, handler);
    }
}
