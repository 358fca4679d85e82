package com.torrono.cms.fc.sysproperties;

import com.torrono.cms.fc.base.CmsLog;

import java.util.Properties;

/**
 * This class provides a wrapper for accessing system properties that are
 *  long values.  It also provides internal state variables that will
 *  be updated to the current value of the system property.
 */
public class LongSystemProperty extends SystemProperty
{
    /**
     * Constructor used to create system property object used to represent
     *  the given system property.  Uses a default value of zero in the
     *  case that the property doesn't exist.
     *
     * @param propertyName name of system property
     */
    public LongSystemProperty(String propertyName, boolean delayedFetch)
    {
        // The "0" default gives 0 when the property is absent.
        super(propertyName, "0", delayedFetch);
    }

    /**
     * Constructor used to create system property object used to represent
     *  the given system property.  Uses the given default value in the
     *  case that the property doesn't exist.
     *
     * @param propertyName name of system property
     * @param defaultValue default value to use when system property doesn't
     *                     exist
     */
    public LongSystemProperty(String propertyName, long defaultValue,
                                boolean delayedFetch)
    {
        // The default is stored as decimal text, e.g. "-5", and parsed back by setValue.
        super(propertyName, Long.toString(defaultValue), delayedFetch);
    }

   /**
     * Constructor used to create system property object used to represent
     *  the given system property.  Uses a default value of zero in the
     *  case that the property doesn't exist.
     *
     * @param properties properties object to get properties from
     * @param propertyName name of system property
     */
    public LongSystemProperty(Properties properties, String propertyName,
                                boolean delayedFetch)
    {
        super(properties, propertyName, "0", delayedFetch);
    }

    /**
     * Constructor used to create system property object used to represent
     *  the given system property.  Uses the given default value in the
     *  case that the property doesn't exist.
     *
     * @param properties properties object to get properties from
     * @param propertyName name of system property
     * @param defaultValue default value to use when system property doesn't
     *                     exist
     */
    public LongSystemProperty(Properties properties, String propertyName,
                                long defaultValue, boolean delayedFetch)
    {
        super(properties, propertyName, Long.toString(defaultValue),
              delayedFetch);
    }

    /**
     * Method used to get the long value of this system property
     * @return long value of system property or the default value if
     *  the property does not exist
     */
    public synchronized long getLong()
    {
        // Every read goes through fetchProperty first, under this object's lock.
        fetchProperty();
        return m_lValue;
    }

    /**
     * Override of method in SystemProperty that allows the value to be
     *  set directly, used when either the property is obtained from
     *  the system properties or explicitly using a value and updating
     *  any internal state variables that reflect the associated property
     *  values
     *
     * @param value value of property that should be set by this class
     */
    protected synchronized void setValue(String value)
    {
        //set the current string value in parent class
        super.setValue(value);

        //set the value, keeping the current one if it is not a number
        try {
            // Long.parseLong takes an optional sign and decimal digits only. " 42", "1.5" and
            // "9223372036854775808", which overflows long, all fail here.
            m_lValue = Long.parseLong(value);
        }
        catch (NumberFormatException e) {
            // A failed parse keeps the previous long, which is 0 before any valid value. The
            // superclass has already stored the rejected text.
            CmsLog.warn.println(CmsLog.lineSeparator + 
                    "The integer system property named:" + getName() + 
                    " was assigned an invalid value:" + value + ", value " + 
                    "is ignored." + 
                    CmsLog.lineSeparator + "The current value of " + getName() +
                    " is " + m_lValue);
        }
    }

    /**
     * Member variable used to contain a long, set by last property
     *  get call;  it will either have been defaulted or the value
     *  of the system property.
     */
    private long m_lValue;

    public static void main(String[] args)
    {
    }
}
