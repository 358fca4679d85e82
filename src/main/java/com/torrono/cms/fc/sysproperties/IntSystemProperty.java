package com.torrono.cms.fc.sysproperties;

import com.torrono.cms.fc.base.CmsLog;

import java.util.Properties;

/**
 * This class provides a wrapper for accessing system properties that are
 *  integer values.  It also provides internal state variables that will
 *  be updated to the current value of the system property.
 */
public class IntSystemProperty extends SystemProperty
{
    /**
     * Constructor used to create system property object used to represent
     *  the given system property.  Uses a default value of zero in the
     *  case that the property doesn't exist.
     *
     * @param propertyName name of system property
     */
    public IntSystemProperty(String propertyName, boolean delayedFetch)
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
    public IntSystemProperty(String propertyName, int defaultValue,
                                boolean delayedFetch)
    {
        super(propertyName, Integer.toString(defaultValue), delayedFetch);
    }

   /**
    * Constructor used to create system property object used to represent
    *  the given system property.  Uses the given default value in the
    *  case that the property doesn't exist.
    *
    * @param propertyName name of system property
    * @param defaultValue default value to use when system property doesn't
    *                     exist
    * @param minimumValue minimum value system property is allowed to be
    * @param maximumValue maximum value system property is allowed to be
    *
    */
    public IntSystemProperty(String propertyName, int defaultValue,
                             int minimumValue, int maximumValue,
                             boolean delayedFetch)
    {
        // The default is not checked against the range. It is only clamped when read through
        // getInt.
        super(propertyName, Integer.toString(defaultValue), delayedFetch);
        myMinimumValue = minimumValue;
        myMaximumValue = maximumValue;
        // Only the range constructors set this flag. The other constructors return the raw parsed
        // value.
        myRangeValuesInitialized = true;
    }
   /**
     * Constructor used to create system property object used to represent
     *  the given system property.  Uses a default value of zero in the
     *  case that the property doesn't exist.
     *
     * @param properties properties object to get properties from
     * @param propertyName name of system property
     */
    public IntSystemProperty(Properties properties, String propertyName,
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
    public IntSystemProperty(Properties properties, String propertyName,
                                int defaultValue, boolean delayedFetch)
    {
        super(properties, propertyName, Integer.toString(defaultValue),
              delayedFetch);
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
     * @param minimumValue minimum value system property is allowed to be
     * @param maximumValue maximum value system property is allowed to be
     *
     */
    public IntSystemProperty(Properties properties, String propertyName,
                             int defaultValue,
                             int minimumValue, int maximumValue,
                             boolean delayedFetch)
    {
        super(properties, propertyName, Integer.toString(defaultValue),
              delayedFetch);
        myMinimumValue = minimumValue;
        myMaximumValue = maximumValue;
        myRangeValuesInitialized = true;
    }

    /**
     * Method used to get the int value of this system property
     * @return int value of system property or the default value if
     *  the property does not exist
     */
    public synchronized int getInt()
    {
        // Clamping happens only on read. m_nValue and the stored string keep the out-of-range
        // value. With minimum 1 and maximum 10, a stored 0 reads as 1, 25 reads as 10 and 5 reads
        // as 5.
        fetchProperty();
        if (myRangeValuesInitialized)
        {
            // If we are inside our acceptable range, go ahead and return
            // the value.  Otherwise, return the appropriate value (min or max).
            if ((m_nValue >= myMinimumValue) && (m_nValue <= myMaximumValue))
                return m_nValue;
            else if (m_nValue < myMinimumValue)
                return myMinimumValue;
            else // its above our max value
                return myMaximumValue;
        }
        else
            return m_nValue;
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
            // Integer.parseInt takes an optional sign and decimal digits only. " 7", "1.5" and
            // "2147483648", which overflows int, all fail here.
            m_nValue = Integer.parseInt(value);
        }
        catch (NumberFormatException e) {
            // A failed parse keeps the previous int, which is 0 before any valid value. The
            // superclass has already stored the rejected text.
            CmsLog.warn.println(CmsLog.lineSeparator + 
                    "The integer system property named:" + getName() + 
                    " was assigned an invalid value:" + value + ", value " + 
                    "is ignored." + 
                    CmsLog.lineSeparator + "The current value of " + getName() +
                    " is " + m_nValue);
        }
    }

    /**
     * Member variable used to contain a int, set by last property
     *  get call;  it will either have been defaulted or the value
     *  of the system property, however none of the criteria provided
     *  are accounted for (min and max values).
     */
    private int m_nValue;

    /**
     * These bounds only take effect when myRangeValuesInitialized is true.
     */
    private int myMinimumValue;
    private int myMaximumValue;
    private boolean myRangeValuesInitialized = false;

    public static void main(String[] args)
    {
    }
}
