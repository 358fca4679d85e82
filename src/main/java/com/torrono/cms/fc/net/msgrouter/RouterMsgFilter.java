package com.torrono.cms.fc.net.msgrouter;

import java.util.HashSet;
import java.util.Set;

/**
 * Filters can be added to the router to be used to filter messages.  A message is accepted when
 * its class is one of the classes added to the filter.
 */
public class RouterMsgFilter
{
    public RouterMsgFilter()
    {
    }

    public RouterMsgFilter(Class classHandle)
    {
        addClassFilter(classHandle);
    }

    public RouterMsgFilter(String className) throws ClassNotFoundException
    {
        addClassFilterByName(className);
    }

    /**
     * Add a class that is allowed to be passed to the router local listener.
     *
     * @param classHandle
     */
    public void addClassFilter(Class classHandle)
    {
        m_set.add(classHandle);
    }

    /**
     * Add a class that is allowed to be passed to the router local listener.
     *
     * @param className
     */
    public void addClassFilterByName(String className) throws ClassNotFoundException
    {
        // An unknown name throws ClassNotFoundException and nothing is added.
        Class c = Class.forName(className);
        addClassFilter(c);
    }

    public boolean acceptMsg(RouterMsg routerMsg)
    {
        Class c = routerMsg.getClass();

        // The match is on the exact class. Adding RouterMsg.class does not accept a RouterPingMsg.
        return m_set.contains(c);
    }

    private Set m_set = new HashSet();
}
