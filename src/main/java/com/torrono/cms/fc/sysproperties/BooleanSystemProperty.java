package com.torrono.cms.fc.sysproperties;

import com.torrono.cms.fc.base.CmsLog;

import java.util.Properties;

/**
 * This class provides a wrapper for accessing system properties that are
 *  boolean values.  It also provides internal state variables that will
 *  be updated to the current value of the system property.
 */
public class BooleanSystemProperty extends SystemProperty
{
    /**
     * Constructor used to create system property object used to represent
     *  the given system property.  Uses a default value of false in the
     *  case that the property doesn't exist.
     *
     * @param propertyName name of system property
     */
    public BooleanSystemProperty(String propertyName, boolean delayedFetch)
    {
        // False is the default used when the property is absent. delayedFetch is passed on
        // unchanged.
        super(propertyName, false, delayedFetch);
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
    public BooleanSystemProperty(String propertyName, boolean defaultValue, 
                                boolean delayedFetch)
    {
        super(propertyName, defaultValue, delayedFetch);
    }

   /**
     * Constructor used to create system property object used to represent
     *  the given system property.  Uses a default value of false in the
     *  case that the property doesn't exist.
     *
     * @param properties properties object to get properties from
     * @param propertyName name of system property
     */
    public BooleanSystemProperty(Properties properties, String propertyName, 
                                 boolean delayedFetch)
    {
        super(properties, propertyName, false, delayedFetch);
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
    public BooleanSystemProperty(Properties properties, String propertyName, 
                                 boolean defaultValue, boolean delayedFetch)
    {
        super(properties, propertyName, defaultValue, delayedFetch);
    }

    /**
     * Method used to get the boolean value of this system property
     * @return boolean value of system property or the default value if
     *  the property does not exist
     */
    public synchronized boolean getBoolean()
    {
        // Every read goes through fetchProperty first, under this object's lock.
        fetchProperty();
        return m_bValue;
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

        //set the value, ignoring case
        if (value.equalsIgnoreCase("true")) {
            // Only "true" or "false" is accepted, in any case, such as "TRUE" or "False".
            m_bValue = true;
        } else if (value.equalsIgnoreCase("false")) {
            m_bValue = false;
        } else {
            // Any other text, such as "yes", "1" or "", only logs a warning and keeps the previous
            // boolean, which is false before any valid value. The superclass has already stored
            // the raw text by this point. A null value throws NullPointerException at the
            // comparison above.
            CmsLog.warn.println(
                    CmsLog.lineSeparator
                    + "The boolean system property named:"
                    + getName()
                    + " was assigned an invalid value:"
                    + value
                    + ", value is ignored." + CmsLog.lineSeparator
                    + "The current value of " + getName() + " is "
                    + m_bValue);
        }
    }

    /**
     * Member variable used to contain a boolean, set by last property
     *  get call;  it will either have been defaulted or the value 
     *  of the system property.
     */
    private boolean m_bValue;
}
