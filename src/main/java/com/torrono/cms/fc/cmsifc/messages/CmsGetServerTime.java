/*
 * Carries a request with no arguments whose only result is the server time, held as a
 * TimeProperty. It has only a no-argument constructor and passes false as the second super
 * argument, where the messages here that take a library name and workspace SID pass true.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

public class CmsGetServerTime extends CmsMessage implements CmsGetServerTimeIF
{
    protected static final int intMessageVersion = 1;

    protected static final Long ResServerTime = Property.CLong[1000];

    public CmsGetServerTime()
    {
        super(cidCmsGetServerTime, false, 0, intMessageVersion);

        setName("CmsGetServerTime");

        // Seeds the result with a default TimeProperty, so getResServerTime finds a TimeProperty
        // before setResServerTime is called.
        m_Result.insert(ResServerTime,new TimeProperty());
    }

    /**
     * The override of getResServerTime method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetServerTimeIF#getResServerTime()
     */
    public TimeProperty getResServerTime()
    {
        return (TimeProperty)m_Result.get(ResServerTime);
    }

    /**
     * The override of setResServerTime method
     * 
     * @see com.torrono.cms.fc.cmsifc.messages.CmsGetServerTimeIF#setResServerTime(com.torrono.cms.fc.properties.TimeProperty)
     */
    public void setResServerTime(TimeProperty ResServerTime_)
    {
        // The old entry is removed before the new TimeProperty is inserted under the same key, and
        // the getter then returns the one stored here.
        m_Result.remove(ResServerTime);

        m_Result.insert(ResServerTime,ResServerTime_);
    }

}
