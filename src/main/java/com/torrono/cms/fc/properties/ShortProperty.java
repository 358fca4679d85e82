package com.torrono.cms.fc.properties;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A ShortProperty is a NumberProperty whose data is of type <code>short</code>.
 *
 * @see Property
 */
public final class ShortProperty extends NumberProperty
{
	/**
	 * Default value for a short is specified here.
	 */
	private static final short DEFAULT_SHORT_VALUE = (short) 0;


	/** 16-bit data for this property */
	private short m_data;


	/**
	 * The data starts at the default 0.
	 */
	public ShortProperty() {
		m_data = DEFAULT_SHORT_VALUE;
	}


	/**
	 * Copying from a null source gives a null property rather than throwing.
	 */
	public ShortProperty(ShortProperty short_)
	{
		setShortProperty(short_);
	}


	/**
	 * Create a property with the given data value. The <code>null</code> flag
	 * setting of the property is specified by <code>nullFlag</code>.
	 *
	 * @param propVal_ New initial value for the data in this property.
	 * @param nullFlag_ value for the <code>null</code> flag setting for this property.
	 */
	public ShortProperty(
		short propVal_,
		boolean nullFlag_)
	{
	// Data is reset first because setShort leaves it untouched when the null flag is set.
	m_data = DEFAULT_SHORT_VALUE;
		setShort(propVal_, nullFlag_);
	}


	public ShortProperty(short sData_)
	{
	m_data = DEFAULT_SHORT_VALUE;
		setShort(sData_, false);
	}


	public int getPropertyType() {
		return ShortPropertyType;
	}

	public void copy(Property prop_)
	{
		if (!(prop_ instanceof ShortProperty) || !isValidPropertyType(prop_.getPropertyType()))
		{
			throw new IllegalArgumentException(
				"copy() argument must be a valid ShortProperty");
		}

		super.copy(prop_);

		this.setShortProperty((ShortProperty)prop_);
	 }


	public short getData() {
		return getShort();
	}

	protected void resetData() {
		m_data = DEFAULT_SHORT_VALUE;
	}


	public void setData(short val_) {
		setShort(val_);
	}


	protected void protectedSetShort(short val_) {
		setNull(false);
		m_data = val_;
	}


	public short getShort() {
		return m_data;
	}

	public int getInt() {
		return (int)getShort();
	}

	public float getFloat() {
		return (float)getShort();
	}

	public String getString() {
		// A null property gives the text "null" here, while toString still prints the stored
		// number.
		if (isNull()) return "null";
		return Short.toString(getShort());
	}


	public boolean equals(Object o) {
		if( o == this )
			return true;
		// The class must match exactly.
		if( o == null ||
			o.getClass() != ShortProperty.class)
			return false;
		ShortProperty other = (ShortProperty)o;
		if( other.isNull() != this.isNull() )
			return false;
		// Any two null properties are equal, whatever data they still hold.
		if( this.isNull() )
			return true;
		if( other.getShort() == this.getShort() )
			return true;
		return false;
	}

	public String stringValueOf()
	{
		return Short.toString(getData());
	}

	public String toString()
	{
		return Short.toString(getData());
	}

	public void writeObject(DataOutputStream dos_)
		throws IOException
	{
		super.writeObject(dos_);

		// Written after the superclass fields; readObject must read them back in the same order.
		dos_.writeShort(getShort());
	}

	public void readObject(DataInputStream dis_)
		throws IOException
	{
		super.readObject(dis_);

		// The null flag just read by the superclass decides whether the value read here is stored.
		setShort(dis_.readShort(), isNull());
	}

	private void setShortProperty(ShortProperty short_)
	{
		if (short_ == null)
		{
			setNull();
		}
		else
		{
			this.setShort(short_.getShort(), short_.isNull());
		}
	}


	private void setShort(short propVal_, boolean nullFlag_)
	{
		// The flag is set first; when it is null the value is dropped and the previous data stays.
		setNull(nullFlag_);
		if (!isNull()) setShort(propVal_);
	}

	public java.lang.Short getShortObject()
	{
		return new java.lang.Short( m_data );
	}

}
