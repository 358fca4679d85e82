package com.torrono.cms.fc.properties;

import com.torrono.cms.exceptions.base.CmsException;
import com.torrono.cms.exceptions.base.InvalidTimeStampException;
import com.torrono.cms.fc.base.Assert;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

/**
 * A TimeProperty is a Property whose data consists of a time, defined
 * by a Date.
 *
 * NOTE:  time resolution is in Milliseconds.
 *
 * @see Property
 */
public final class TimeProperty extends Property
{
	/**
	 * The epsilon describes the resolution in milliseconds for
	 * comparisons between time stamps.
	 */
	public static final int SERVER_PRECISION = 1000;

    /**
     * Precision in milliseconds for JDBC.
     */
    public static final int JDBC_PRECISION = 1;


    /**
     * SimpleDateFormat is not thread-safe, so every use of these shared formats holds that
     * format's own lock.
     */
    private static final java.text.SimpleDateFormat sqlDateOutputFormatMillis =
        new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");


    private static final java.text.SimpleDateFormat sqlDateOutputFormat =
        new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Single-letter input fields also accept values without zero padding.
     */
    private static final java.text.SimpleDateFormat sqlDateInputFormatMillis =
        new java.text.SimpleDateFormat("yyyy-M-d H:m:s.S");

    private static final java.text.SimpleDateFormat sqlDateInputFormat =
        new java.text.SimpleDateFormat("yyyy-M-d H:m:s");

    private static final Date defaultEpochDate = new Date(0);

    static
    {
        // All four formats read and write GMT, whatever the JVM's default zone is.
        java.util.TimeZone tz = java.util.TimeZone.getTimeZone("GMT");

        sqlDateOutputFormatMillis.setTimeZone(tz);
        sqlDateOutputFormat.setTimeZone(tz);
        sqlDateInputFormatMillis.setTimeZone(tz);
        sqlDateInputFormat.setTimeZone(tz);
    }

    /**
     * the initial date is epoch
     */
    private final Date m_initialDate = defaultEpochDate;
    /**
     * 64-bit data for this property as a Date object.
     */
    private final Date m_data = new Date(m_initialDate.getTime());


	/**
	 * INTERNAL: Default constructor.
	 */
	public TimeProperty()
	{

	}

	/**
	 * Create a property for the given time.
	 * @param ltime_ time in milliseconds; must not be 0.
	 */
	public TimeProperty(long ltime_)
	{
		Assert.check( ltime_ != 0,
			"You should not initialize a TimeProperty to 0, use the default constructor instead" );
		this.protectedSetTime(ltime_);
	}

	public TimeProperty(TimeProperty sProp_)
	{
		if (sProp_ != null)
		{
			this.protectedSetTime(sProp_.m_data, sProp_.isNull());
		}
		else
		{
			setNull();
		}
	}

	public TimeProperty(Calendar calData_)
	{
		if (calData_ != null)
		{
			protectedSetTime(calData_.getTime());
		}
		else
		{
			setNull();
		}
	}

	public TimeProperty(Date dateData_)
	{
		if (dateData_ != null)
		{
			protectedSetTime(dateData_);
		}
		else
		{
			setNull();
		}
	}

	/**
	 * Create a property with a given data value.  The <code>null</code> flag
	 * setting of the property is specified by <code>nullFlag</code>.
	 *
	 * @param propVal_ New initial value for the data in this property.
	 * @param nullFlag_ value for the <code>null</code> flag setting for this
	 * property.
	 */
	public TimeProperty(
		Date propVal_,
		boolean nullFlag_)
	{
	   protectedSetTime(propVal_, nullFlag_);
	}


	public int getPropertyType() {
		return TimePropertyType;
	}

	public void copy(Property prop_)
	{
		if (!(prop_ instanceof TimeProperty) ||
			!isValidPropertyType(prop_.getPropertyType()))
		{
			throw new IllegalArgumentException(
				"copy() argument must be a valid TimeProperty");
		}
		super.copy(prop_);
		this.setTimeProperty((TimeProperty)prop_);

	 }

	public Date getData() {
		return getDate();
	}

	public Date getDate() {
		// A null property gives a fresh current-time Date; otherwise the internal instance is
		// returned, so changing it changes this property.
		if (isNull()) return new java.util.Date();
		return m_data;
	}

	/**
	 * Get the time in milliseconds.
	 *
	 * @return The time in milliseconds.
	 */
	public long getTime()
	{
	// Returns the stored milliseconds even when the property is null.
	return m_data.getTime();
	}

	protected void protectedSetTime(long ltime_, boolean nullFlag_)
	{
		if (nullFlag_)
		{
			setNull();
		}
		else
		{
			protectedSetTime(ltime_);
		}
	}

	protected void protectedSetTime(long ltime_)
	{
		setNull(false);
		m_data.setTime(ltime_);
	}

	protected void protectedSetTime(Date date_)
	{
		protectedSetTime(date_.getTime());
	}
	protected void protectedSetTime(Date date_, boolean isNull_)
	{
		// When null, only the flag is set and date_ is not read, so it may be null.
		if (isNull_)
		{
			setNull();
		}
		else
		{
			setNull(isNull_);
			m_data.setTime(date_.getTime());
		}
	}

	protected void resetData()
	{
		m_data.setTime(m_initialDate.getTime());
	}

	public void setData(Date date_)
	{
		setTime(date_);
	}

	public boolean equals(Object o) {
		if( o == this )
			return true;
		if( o == null ||
			o.getClass() != TimeProperty.class)
			return false;
		TimeProperty other = (TimeProperty)o;
		if( other.isNull() != this.isNull() )
			return false;
		if( this.isNull() )
			return true;
		// Times up to SERVER_PRECISION ms apart are equal: 1000 and 1999 match, 1000 and 2001 do
		// not. This is not transitive: 0 matches 1000 and 1000 matches 2000, but 0 and 2000
		// differ.
		if( java.lang.Math.abs( other.m_data.getTime() - this.m_data.getTime() ) <= SERVER_PRECISION )
			return true;
		return false;
	}

	public void writeObject(DataOutputStream dos_)
		throws IOException
	{
		super.writeObject(dos_);
		// conversion of GMT to Windows FILETIME
		// FILETIME contains 64-bit timer value in 100ns units
		// milliseconds to 100ns units: *10000
		// 100ns units from 1601 to 1970: 116444736000000000
		long filetime = m_data.getTime()*10000 + 116444736000000000L;
		// The low 32 bits go first, then the high 32 bits, each big-endian through writeInt.
		dos_.writeInt((int)filetime);
		dos_.writeInt((int)(filetime >> 32));
	}

	public void readObject(DataInputStream dis_)
		throws IOException
	{
		super.readObject(dis_);
		// Masking stops the sign of each int from spreading into the high bits of the long.
		long fl = dis_.readInt() & 0xFFFFFFFFL;
		long fh = dis_.readInt() & 0xFFFFFFFFL;
		long filetime = fh << 32 | fl;
		// Division truncates, so any sub-millisecond part of the stored FILETIME is dropped.
		protectedSetTime( (filetime - 116444736000000000L)/10000,
			isNull() );
	}

	public String stringValueOf()
	{
		synchronized (sqlDateOutputFormatMillis)
		{
			return sqlDateOutputFormatMillis.format(m_data);
		}
	}

	public String toSqlString()
	{
		synchronized (sqlDateOutputFormatMillis)
		{
			return new StringBuffer()
				.append("'")
				.append(sqlDateOutputFormatMillis.format(m_data))
				.append("'")
				.toString();
		}
	}

	/**
	 * Same as toSqlString() but drops the milliseconds portion.
	 */
	public String toSqlString2()
	{
		synchronized (sqlDateOutputFormat)
		{
			return new StringBuffer()
				.append("'")
				.append(sqlDateOutputFormat.format(m_data))
				.append("'")
				.toString();
		}

    }

	static public TimeProperty createFromSqlString(String strDate_)
		throws CmsException
	{
		// The same lock is taken again inside; Java monitors are reentrant.
		synchronized (sqlDateInputFormatMillis)
		{
			return createFromSqlString(
				sqlDateInputFormatMillis,
				strDate_);
		}
	}

	/**
	 * Same as createFromSqlString() but drops the milliseconds portion.
	 */
	static public TimeProperty createFromSqlString2(String strDate_)
		throws CmsException
	{
		synchronized (sqlDateInputFormat)
		{
			return createFromSqlString(
				sqlDateInputFormat,
				strDate_);
		}
	}

	static private TimeProperty createFromSqlString(
		java.text.SimpleDateFormat format_,
		String strDate_)
		throws InvalidTimeStampException
	{
		synchronized (format_)
		{
			try
			{
				// Parse errors and runtime failures are both wrapped, so callers only see
				// InvalidTimeStampException carrying the input text and the pattern.
				Date date = format_.parse(strDate_);

				TimeProperty tp = new TimeProperty(date);

				return tp;
			}
			catch (java.text.ParseException pe)
			{
				throw new InvalidTimeStampException(
					pe.getMessage() +
						": date=" +
						strDate_ +
						" format=" +
						format_.toPattern(),
					pe);
			}
			catch (RuntimeException e)
			{
				throw new InvalidTimeStampException(
					e.getMessage() +
						": date=" +
						strDate_ +
						" format=" +
						format_.toPattern(),
					e);
			}
		}
	}

	static public TimeProperty now()
	{
		TimeProperty tp = new TimeProperty();
		tp.setNull(false);
		tp.m_data.setTime(System.currentTimeMillis());
		return tp;
	}

	private void setTimeProperty(TimeProperty prop_)
	{
		if (prop_ != null)
		{
			// When prop_ is null, its getDate() returns the current time, but only the null flag
			// is copied.
			protectedSetTime(prop_.getDate(), prop_.isNull());
		}
		else
		{
			setNull();
		}
	}
}
