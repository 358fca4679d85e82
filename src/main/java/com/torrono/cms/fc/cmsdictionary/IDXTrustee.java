/*
 * Holds one trustee index record as four typed property objects: an int SID, an int trustee RSID,
 * a last-indexed time and a status string. At construction each object is handed to the inherited
 * map under its schema key. Each value has a plain getter and setter, a setter that copies from
 * another property of the same type, a null set/test pair, and a getter for the live property
 * object. getPropertyType reports the fixed code 5038, oldDiagnostic dumps the values to a stream,
 * and the static getPropertyValue renders a Property-typed field of any object as a string through
 * reflection.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

public class IDXTrustee
	extends	com.torrono.cms.fc.properties.MapProperty
	{
	public			IDXTrustee
	(
	)
		{
		// Java runs the field initializers after the superclass constructor and before this body,
		// so initialize passes insert four real property objects rather than nulls.
		initialize();
		}
	public int		getPropertyType
	(
	)
		{
		return 5038;
		}
	protected void	initialize
	(
	)
		{
		// Passes the field objects themselves, not their current values, so later setter calls act
		// on the very objects the map was given.
		insert( SchemaDefines202.IDX_TRUSTEE$SID_KEY, m_SID );
		insert( SchemaDefines202.IDX_TRUSTEE$TRUSTEE_RSID_KEY, m_TrusteeRSID );
		insert( SchemaDefines202.IDX_TRUSTEE$LAST_INDEXED_TIME_KEY, m_LastIndexedTime );
		insert( SchemaDefines202.IDX_TRUSTEE$STATUS_KEY, m_Status );
		}
	public int		getSID
	(
	)
		{
		return m_SID.getData();
		}
	public IntProperty
			getSIDProperty
	(
	)
		{
		// Returns the live field object rather than its value, so a caller who changes it changes
		// this record as well.
		return m_SID;
		}
	public void		setSID
	(
	int SID_
	)
		{
		m_SID.setData( SID_ );
		}
	public void		setSID
	(
	IntProperty SID_
	)
		{
		// Takes its value from another IntProperty through copy instead of from a raw int; the
		// object passed in is not stored.
		m_SID.copy( SID_ );
		}
	public void		setSIDNull
	(
	)
		{
		m_SID.setNull();
		}
	public boolean	isSIDNull
	(
	)
		{
		return m_SID.isNull();
		}
	public int		getTrusteeRSID
	(
	)
		{
		return m_TrusteeRSID.getData();
		}
	public IntProperty
			getTrusteeRSIDProperty
	(
	)
		{
		return m_TrusteeRSID;
		}
	public void		setTrusteeRSID
	(
	int TrusteeRSID_
	)
		{
		m_TrusteeRSID.setData( TrusteeRSID_ );
		}
	public void		setTrusteeRSID
	(
	IntProperty TrusteeRSID_
	)
		{
		m_TrusteeRSID.copy( TrusteeRSID_ );
		}
	public void		setTrusteeRSIDNull
	(
	)
		{
		m_TrusteeRSID.setNull();
		}
	public boolean	isTrusteeRSIDNull
	(
	)
		{
		return m_TrusteeRSID.isNull();
		}
	public java.util.Date
					getLastIndexedTime
	(
	)
		{
		return m_LastIndexedTime.getData();
		}
	public TimeProperty
			getLastIndexedTimeProperty
	(
	)
		{
		return m_LastIndexedTime;
		}
	public void		setLastIndexedTime
	(
	java.util.Date LastIndexedTime_
	)
		{
		m_LastIndexedTime.setData( LastIndexedTime_ );
		}
	public void		setLastIndexedTime
	(
	TimeProperty LastIndexedTime_
	)
		{
		m_LastIndexedTime.copy( LastIndexedTime_ );
		}
	public void		setLastIndexedTimeNull
	(
	)
		{
		m_LastIndexedTime.setNull();
		}
	public boolean	isLastIndexedTimeNull
	(
	)
		{
		return m_LastIndexedTime.isNull();
		}
	public String	getStatus
	(
	)
		{
		return m_Status.getData();
		}
	public StringProperty
			getStatusProperty
	(
	)
		{
		return m_Status;
		}
	public void		setStatus
	(
	String Status_
	)
		{
		m_Status.setData( Status_ );
		}
	public void		setStatus
	(
	StringProperty Status_
	)
		{
		m_Status.copy( Status_ );
		}
	public void		setStatusNull
	(
	)
		{
		m_Status.setNull();
		}
	public boolean	isStatusNull
	(
	)
		{
		return m_Status.isNull();
		}
	public void		oldDiagnostic
	(
	java.io.PrintStream	stream_
	)
		{
		stream_.println( "IDXTrustee:" );
		// Prints getData without checking isNull first, so a null field shows whatever getData
		// yields for it.
		stream_.println( "m_SID\t" + m_SID.getData() );
		stream_.println( "m_TrusteeRSID\t" + m_TrusteeRSID.getData() );
		stream_.println( "m_LastIndexedTime\t" + m_LastIndexedTime.getData() );
		stream_.println( "m_Status\t" + m_Status.getData() );
		}
	public static String
			getPropertyValue
	(
	Object	o_,
	java.lang.reflect.Field	f_
	)
					throws IllegalAccessException
		{
		// Reads field f_ of o_ by reflection and casts the result to Property. A field of another
		// type fails with ClassCastException, and a field the caller may not access throws
		// IllegalAccessException.
		return Property.stringValueOf( (Property) f_.get( o_ ) );
		}
	private IntProperty m_SID = new IntProperty();
	private IntProperty m_TrusteeRSID = new IntProperty();
	private TimeProperty m_LastIndexedTime = new TimeProperty();
	private StringProperty m_Status = new StringProperty();
	}
