package com.torrono.cms.fc.sysproperties;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * This class provides a wrapper for accessing system properties that are
 *  date values.
 */
public class DateSystemProperty extends SystemProperty
{
    /**
     * Constructor used to create system property object used to represent
     *  the given system property.  The default value is zero in the
     *  case that the property doesn't exist.
     *
     * @param propertyName name of system property
     */
    public DateSystemProperty(String propertyName, 
                                   boolean delayedFetch)
    {
        // The "0" default parses in setValue to ZERO_DATE.
        super(propertyName, "0", delayedFetch);
    }

    /**
     * Constructor used to create system property object used to represent
     *  the given system property.  The default value is the long value
     *  of the given date, in case the system property doesn't exist.
     *
     * @param propertyName name of system property
     */
    public DateSystemProperty(String propertyName, Date defaultValue,
                                   boolean delayedFetch)
    {
        // The default is stored as its millisecond count, e.g. "12345" for a Date of 12345 ms,
        // which setValue reads back through Long.parseLong. A null defaultValue throws
        // NullPointerException.
        super(propertyName, Long.toString(defaultValue.getTime()), 
                                          delayedFetch);
    }

   /**
     * Constructor used to create system property object used to represent
     *  the given system property.  The default value is zero in the
     *  case that the property doesn't exist.
     *
     * @param properties properties object to get properties from
     * @param propertyName name of system property
     */
    public DateSystemProperty(Properties properties, String propertyName, 
                                   boolean delayedFetch)
    {
        super(properties, propertyName, "0", delayedFetch);
    }

    /**
     * Constructor used to create system property object used to represent
     *  the given system property.   The default value is the long value
     *  of the given date, in case the system property doesn't exist.
     *
     * @param properties properties object to get properties from
     * @param propertyName name of system property
     * @param defaultValue default value to use when system property doesn't
     *                     exist
     */
    public DateSystemProperty(Properties properties, String propertyName, 
                  Date defaultValue, boolean delayedFetch)
    {
        super(properties, propertyName, Long.toString(defaultValue.getTime()), 
              delayedFetch);
    }

    /**
     * Method used to get the date value of this system property
     * @return date value of system property or the default date if
     *  the property does not exist
     */
    public synchronized Date getDate()
    {
        // The result is null until setValue has completed once.
        fetchProperty();
        return m_date;
    }

    /**
     * This method specifies the date format to use when parsing the
     * system properties expected date setting.
     * @param dateFormat date format to use when parsing expected date setting
     */
    public synchronized void
        setDateFormat(DateFormat dateFormat)
    {
        m_dateFormat = dateFormat;
    }

    /**
     * Method used to determine what the date format for interpreting the
     * date setting in the system property.
     * @return date format used to interpret the expected Date system property,
     *  or null when none was set and the built-in formats are used.
     */
    public synchronized DateFormat
        getDateFormat()
    {
        return m_dateFormat;
    }

    /**
     * Override of method in SystemProperty that allows the value to be
     *  set directly, used when either the property is obtained from
     *  the system properties or explicitly using a value and updating
     *  any internal state variables that reflect the associated property
     *  values.
     * <p>
     * First this will try to parse the value as a long and create
     *  a date with that, however if there is a failure in parsing what
     *  can be interpreted as a long then it interprets the date with the
     *  format set through setDateFormat or, when none is set, creates a
     *  formatter and tries the following formats:
     *     MM/dd/yy HH:mm:ss and MM/dd/yy.
     *
     * @param value value of property that should be set by this class
     */
    protected synchronized void setValue(String value)
    {
        Date dateVal = null;
        long longVal = 0;

        //try to parse as a long first
        try {
            // Numeric text is taken as milliseconds since the epoch, so "12345" is 12,345 ms after
            // it.
            longVal = Long.parseLong(value);

            //check to see if it equals zero, indicating a null date
            if (longVal == 0) {
                //use our zero constant
                dateVal = ZERO_DATE;
            } else {
                dateVal = new Date(longVal);
            }
        } catch (NumberFormatException e) {
            //try to parse as datetime
            try {
                // The pattern with time is tried first. DateFormat.parse(String) accepts trailing
                // text, so the date-only pattern would match "3/23/05 12:01:05" and drop the time.
                // Both formatters are lenient and use the default time zone. Two-digit years are
                // resolved relative to the current date. A format set through setDateFormat takes
                // the place of both.
                DateFormat dateFormat = m_dateFormat != null ? m_dateFormat :
                    new SimpleDateFormat("MM/dd/yy HH:mm:ss");
                dateVal = dateFormat.parse(value);
            } catch (ParseException e2) {
                //try again without time
                try {
                    DateFormat dateFormat = m_dateFormat != null ? m_dateFormat :
                        new SimpleDateFormat("MM/dd/yy");
                    dateVal = dateFormat.parse(value);
                } catch (ParseException e3) {
                    //fall through to warning
                    ms_logger.warn(
                            CmsLog.lineSeparator
                            + "The date system property named:"
                            + getName()
                            + " was assigned an invalid value:"
                            + value
                            + ", value is ignored." + CmsLog.lineSeparator
                            + "The current value of " + getName() + " is "
                            + m_date);
                    e3.printStackTrace();
                    // Failure is thrown before super.setValue, so m_date and the stored string
                    // keep their previous values.
                    throw new IllegalArgumentException("value is not a valid "
                                        + "date, value=" + value);
                }
            }
        }

        //set the current string value in parent class
        super.setValue(value);

        //set the parsed date
        m_date = dateVal;
    }

    //
    // main method used to test the accuracy and functioning of
    // date system properties.
    //
    public static void main(String[] args)
    {
        try {
        //
        // set a system property to a number and test to see if it the same
        //
        System.setProperty("testDate", "12345");
        // Each case covers one parsing path: epoch milliseconds, date only, then date with time.
        DateSystemProperty prop = new DateSystemProperty("testDate", true);
        long dateVal = prop.getDate().getTime();
        System.out.println ("dateVal=" + dateVal);

        //
        // try setting based on mm/dd/yy format
        //
        System.setProperty("testDate2", "4/22/05");
        DateSystemProperty prop2 = new DateSystemProperty("testDate2", true);
        System.out.println ("dateVal=" + prop2.getDate());

        //
        // try setting based on mm/dd/yy hh:mm:ss format
        //
        System.setProperty("testDate3", "3/23/05 12:01:05");
        DateSystemProperty prop3 = new DateSystemProperty("testDate3", true);
        System.out.println ("dateVal=" + prop3.getDate());
        } catch (Exception e) {
            System.out.println("Exception");
            e.printStackTrace();
        }
    }

    /**
     * member variable used to contain the date format used to
     * parse the date system property value; null until setDateFormat is
     * called, meaning the built-in formats.
     */
    private DateFormat m_dateFormat;

    /**
     * Member variable used to contain a date, set by last property
     *  get call;  it will either have been defaulted or the value
     *  of the system property.
     */
    private Date m_date;

    /**
     * constant value used for a date setting of zero.
     */
    private static Date ZERO_DATE = new Date(0);

    //
    // CmsLogger for internal message use only
    //
    private static CmsLogger ms_logger =
        CmsLogger.getLogger(DateSystemProperty.class);
}
