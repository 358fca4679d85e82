package com.torrono.cms.fc.xml.cmdparser;

import java.util.EventListener;

/**
 * Interface that must be implemented by objects that want to respond to the
 * event that an {@link com.torrono.cms.fc.xml.cmdparser.XmlCommand} is ready
 * to be executed.
 */

public interface XmlCommandListener extends EventListener
{
    /**
     * Notification that an XmlCommand is ready to be executed.
     * @param xmlCommandEvent_ describes the commands ready to be executed.
     */
    public void xmlCommandReady(XmlCommandEvent xmlCommandEvent_);
}
