/*
 * Holds one version index record as four typed property objects: an int SID, an int version RSID,
 * a last-indexed time and a status string. The constructor registers each object with the
 * inherited map under its schema key. Every value can be read or set directly, copied from a
 * matching property, marked or tested as null, or reached as the live property object.
 * getPropertyType reports the fixed code 5036, which keeps it apart from the other record types in
 * this package. oldDiagnostic prints the values, and the static getPropertyValue turns a reflected
 * Property field into a string.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

public class IDXVersion
	extends com.torrono.cms.fc.properties.MapProperty
	{
	public			IDXVersion
	(
	)
		{
		// The fields are already built when this body runs, because Java initializes them after
		// the superclass constructor returns.
		initialize();
		}
	public int		getPropertyType
	(
	)
		{
		return 5036;
		}
	protected void	initialize
	(
	)
		{
		// Inserts the property objects, not snapshots of them, so a later setLastIndexedTime or
		// setStatus changes the very object filed under its key.
		insert( SchemaDefines202.IDX_VERSION$SID_KEY, m_SID );
		insert( SchemaDefines202.IDX_VERSION$VERSION_RSID_KEY, m_VersionRSID );
		insert(
			SchemaDefines202.IDX_VERSION$LAST_INDEXED_TIME_KEY,
			m_LastIndexedTime );
		insert( SchemaDefines202.IDX_VERSION$STATUS_KEY, m_Status );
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
		// Hands out the field object itself, so changes made through it show up in getSID and in
		// the map entry alike.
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
	public int		getVersionRSID
	(
	)
		{
		return m_VersionRSID.getData();
		}
	public IntProperty
			getVersionRSIDProperty
	(
	)
		{
		return m_VersionRSID;
		}
	public void		setVersionRSID
	(
	int VersionRSID_
	)
		{
		m_VersionRSID.setData( VersionRSID_ );
		}
	public void		setVersionRSID
	(
	IntProperty VersionRSID_
	)
		{
		m_VersionRSID.copy( VersionRSID_ );
		}
	public void		setVersionRSIDNull
	(
	)
		{
		m_VersionRSID.setNull();
		}
	public boolean	isVersionRSIDNull
	(
	)
		{
		return m_VersionRSID.isNull();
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
		// A Date goes straight into the TimeProperty through setData. The TimeProperty overload
		// below instead copies from another property.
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
		stream_.println( "IDXVersion:" );
		stream_.println( "m_SID\t" + m_SID.getData() );
		stream_.println( "m_VersionRSID\t" + m_VersionRSID.getData() );
		// Reads each value through getData without consulting isNull, so the printout cannot tell
		// a null field from one holding a value.
		stream_.println( "m_LastIndexedTime\t" + m_LastIndexedTime
			.getData() );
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
		// Takes any object and one of its fields, reads the field reflectively and casts it to
		// Property before formatting it. Inaccessible fields raise IllegalAccessException, and
		// fields of another type raise ClassCastException.
		return Property.stringValueOf( (Property) f_.get( o_ ) );
		}
	private IntProperty m_SID = new IntProperty();
	private IntProperty m_VersionRSID = new IntProperty();
	private TimeProperty m_LastIndexedTime = new TimeProperty();
	private StringProperty m_Status = new StringProperty();
	}
