package com.torrono.cms.fc.xml.cmdparser;

import java.util.EventObject;

/**
 * Event that characterizes the condition that a
 * {@link com.torrono.cms.fc.xml.cmdparser.XmlCommand}
 * is "ready" to be executed.
 */
public class XmlCommandEvent extends EventObject
{

    /**
     * Constructor.
     * @param source_ The source of the event.  
     * @throws IllegalArgumentException if source_ argument is not an instance
     *        of {@link com.torrono.cms.fc.xml.cmdparser.XmlCommand}.
     */
    public XmlCommandEvent(Object source_) 
    {
        // EventObject rejects a null source with IllegalArgumentException before the type check
        // runs.
        super(source_);

        if(!(source_ instanceof XmlCommand))
        {
            throw new IllegalArgumentException("source must be of type XmlCommand");
        }
    }
    
    /**
     * @return The source of the event.
     */
    public XmlCommand getXmlCommandSource() {
        // This cast cannot fail, because the constructor accepts only XmlCommand sources.
        return (XmlCommand) getSource();
    }
}
