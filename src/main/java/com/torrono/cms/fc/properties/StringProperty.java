package com.torrono.cms.fc.properties;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CheckObject;
import com.torrono.cms.fc.base.CiString;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A StringProperty is a Property whose data consists of a String.
 * The String is a Java String, allowing UNICODE characters.
 * Note the operation getCiString() which returns the String
 * as a CiString.
 *
 * @see Property
 */
public final class StringProperty extends Property implements CheckObject
{
	/**
	 * FLAG to indicate that this property is UNICODE.
	 * This property is always UNICODE.
	 */
	public static final boolean UNICODE = true;


	/** Define the empty String. */
	private static final String EMPTY_STRING = "";
	/**
	 * The Default String for this property.
	 */
	private static final String DEFAULT_STRING_VALUE = EMPTY_STRING;



	/** String data for this property */
	private String m_data = DEFAULT_STRING_VALUE;


	public StringProperty() {
		m_data = DEFAULT_STRING_VALUE;
	}


	public StringProperty(StringProperty sProp_)
	{
		super(sProp_);
		setStringProperty(sProp_);
	}

	/**
	 * Create a property (possibly null) with the given data value.
	 * The <code>null</code> flag setting of the property is specified by
	 * <code>nullFlag</code>.
	 *
	 * @param propVal_ New initial value for the data in this property.
	 * @param nullFlag_ value for the <code>null</code> flag setting
	 * for this property.
	 */
	public StringProperty(
		String propVal_,
		boolean nullFlag_)
	{
		// With nullFlag_ true, propVal_ is ignored and the data stays the empty default.
		setString(propVal_, nullFlag_);
	}

	/**
	 * Checks the object for consistency.
	 */
	public void checkObject()
	{
		if( !isNull() ) {
		  Assert.check( m_data != null );
		}
	}
	public StringProperty(String strData_)
	{
		setString(strData_);
	}

	public int getPropertyType() {
		return StringPropertyType;
	}

	public void copy(Property prop_)
	{
		if (!(prop_ instanceof StringProperty) ||
			!isValidPropertyType(prop_.getPropertyType()))
		{
			throw new IllegalArgumentException(
				"copy() argument must be a valid StringProperty");
		}

		super.copy(prop_);

		this.setStringProperty((StringProperty)prop_);

	 }


	public String getData() {
		return getString();
	}

	protected void resetData() {
		m_data = DEFAULT_STRING_VALUE;
	}

	public void setData(String s_) {
		setString(s_);
	}


	/**
	 * A null argument only sets the null flag; the previous data is kept.
	 */
	protected void protectedSetString(String s_) {
		if (s_ != null) {
			setNull(false);
			m_data = s_;
		} else {
			setNull();
		}
	}


	public String getString() {
	   return( m_data );
	}
	public CiString getCiString() {
	   return( new CiString(this.getString()) );
	}
	public int hashCode() {
		// Null properties hash to 0, matching equals, which treats all null properties as equal.
		if( this.isNull() ) return( 0 );
		return( m_data.hashCode() );
	}

	public boolean equals(Object o) {
		if( o == this )
			return true;
		if( o == null ||
			o.getClass() != StringProperty.class)
			return false;
		StringProperty other = (StringProperty)o;
		if( other.isNull() != this.isNull() )
			return false;
		if( this.isNull() )
			return true;
		if( other.m_data.equals( this.m_data ) )
			return true;
		return false;
	}

	public void writeObject(DataOutputStream dos_)
		throws IOException
	{
		super.writeObject(dos_);

		// The length is the UTF-16 char count, then each char takes two bytes; "ab" writes 4 + 4 =
		// 8 bytes.
		dos_.writeInt(m_data.length());
		dos_.writeChars(m_data);
	}

	public void readObject(DataInputStream dis_)
		throws IOException
	{
		super.readObject(dis_);

		int numChars = dis_.readInt();
		// A negative count means a corrupt stream, so it is rejected before any chars are read.
		if (numChars < 0)
			throw new IOException("invalid string length: " + numChars);
		StringBuilder buff = new StringBuilder();
		for (int i=0; i < numChars; i++)
			buff.append(dis_.readChar());
		// Uses isNullFlagSet rather than isNull, because isNull would also judge the old data
		// still held at this point.
		setString(buff.toString(),isNullFlagSet());
	}

	public String stringValueOf()
	{
		return "\"" + getData() + "\"";
	}
	public String toString()
	{
		if( m_data == null )
			return "";
		else
			return m_data.toString();
	}
	public String toSqlString()
	{
		// stringValueOf already adds quotes, so a value of abc becomes ""abc"" here.
		return '"' + stringValueOf() + '"';
	}

	public boolean isNull()
	{
		// Empty data counts as null even when the flag is clear, so storing "" reads back as null.
		if( m_data.length() ==0 )
			return( true );
		if( isNullFlagSet() ) return true;
		if( m_data == null ) return true;
		return false;
	}

	/**
	 * set this from Property
	 */
	private void setStringProperty(StringProperty prop_)
	{
		if (prop_ == null)
		{
			setNull();
		}
		else
		{
			this.setString(prop_.getString(), prop_.isNull());
		}
	}

	/**
	 * set from string and null
	 */
	private void setString(String propVal_, boolean nullFlag_)
	{
		// The null flag wins over propVal_, which may then be null.
		if (nullFlag_)
		{
			setNull();
		}
		else
		{
			setString(propVal_);
		}
	}
}
