/*
 * Holds one metadata change record: an int SID, a long metadata table RSID, an int record RSID and
 * an int change type, each in its own property object. The constructor files these objects in the
 * inherited map under their schema keys. Every value has a direct getter and setter, a copying
 * setter, a null set/test pair and a getter for the live object. The class constants give the
 * change-type codes. getPropertyType answers 5046, oldDiagnostic prints the values, and the static
 * getPropertyValue formats a reflected Property field.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class MDADelta
	extends	com.torrono.cms.fc.properties.MapProperty
	{
	public			MDADelta
	(
	)
		{
		// The field initializers have already run at this point, so initialize inserts the real
		// objects.
		initialize();
		}
	public int		getPropertyType
	(
	)
		{
		return 5046;
		}
	protected void	initialize
	(
	)
		{
		// The map receives the four field objects themselves, so later setter calls show up under
		// these keys.
		insert( SchemaDefines202.MDA_DELTA$SID_KEY, m_SID );
		insert(
			SchemaDefines202.MDA_DELTA$METADATA_TABLE_RSID_KEY,
			m_metadataTableRSID );
		insert( SchemaDefines202.MDA_DELTA$RECORD_RSID_KEY, m_recordRSID );
		insert(
			SchemaDefines202.MDA_DELTA$CHANGE_TYPE_KEY,
			m_changeType );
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
	public long		getMetadataTableRSID
	(
	)
		{
		// Returns a long, unlike the int RSID getters, because this field alone is a LongProperty.
		return m_metadataTableRSID.getData();
		}
	public LongProperty
			getMetadataTableRSIDProperty
	(
	)
		{
		return m_metadataTableRSID; 
		}
	public void		setMetadataTableRSID
	(
	long	metadataTableRSID_
	)
		{
		m_metadataTableRSID.setData( metadataTableRSID_ );
		}
	public void		setMetadataTableRSID
	(
	LongProperty	metadataTableRSID_
	)
		{
		m_metadataTableRSID.copy( metadataTableRSID_ );
		}
	public void		setMetadataTableRSIDNull
	(
	)
		{
		m_metadataTableRSID.setNull();
		}
	public boolean	isMetadataTableRSIDNull
	(
	)
		{
		return m_metadataTableRSID.isNull();
		}
	public int		getRecordRSID
	(
	)
		{
		return m_recordRSID.getData();
		}
	public IntProperty
			getRecordRSIDProperty
	(
	)
		{
		// Returns the field object itself, so a caller can change the record RSID through it.
		return m_recordRSID; 
		}
	public void		setRecordRSID
	(
	int	recordRSID_
	)
		{
		m_recordRSID.setData( recordRSID_ );
		}
	public void		setRecordRSID
	(
	IntProperty	recordRSID_
	)
		{
		m_recordRSID.copy( recordRSID_ );
		}
	public void		setRecordRSIDNull
	(
	)
		{
		m_recordRSID.setNull();
		}
	public boolean	isRecordRSIDNull
	(
	)
		{
		return m_recordRSID.isNull();
		}
	public int		getChangeType
	(
	)
		{
		return m_changeType.getData();
		}
	public IntProperty
			getChangeTypeProperty
	(
	)
		{
		return m_changeType; 
		}
	public void		setChangeType
	(
	int	changeType_
	)
		{
		// Stores any int. Nothing here checks it against Insert, Modify or Delete, which are 0, 1
		// and 2, so callers must pass one of those codes themselves.
		m_changeType.setData( changeType_ );
		}
	public void		setChangeType
	(
	IntProperty	changeType_
	)
		{
		m_changeType.copy( changeType_ );
		}
	public void		setChangeTypeNull
	(
	)
		{
		m_changeType.setNull();
		}
	public boolean	isChangeTypeNull
	(
	)
		{
		return m_changeType.isNull();
		}
	public void		oldDiagnostic
	(
	java.io.PrintStream	stream_
	)
		{
		stream_.println( "MDADelta:" );
		stream_.println( "m_SID\t" + m_SID.getData() );
		// Printed from getData without checking isNull, like the other lines of this dump.
		stream_.println(
			"m_metadataTableRSID\t" + m_metadataTableRSID.getData() );
		stream_.println( "m_recordRSID\t" + m_recordRSID.getData() );
		stream_.println( "m_changeType\t" + m_changeType.getData() );
		}
	public static String
			getPropertyValue
	(
	Object	o_,
	java.lang.reflect.Field	f_
	)
					throws IllegalAccessException
		{
		// Reads o_'s field f_ by reflection and casts the result to Property. It throws
		// IllegalAccessException on an inaccessible field and ClassCastException on a field that
		// is not a Property.
		return Property.stringValueOf( (Property) f_.get( o_ ) );
		}
	private IntProperty	m_SID					= new IntProperty();
	private LongProperty	m_metadataTableRSID			= new LongProperty();
	private IntProperty	m_recordRSID				= new IntProperty();
	private IntProperty	m_changeType				= new IntProperty();

   // Change types
   public final static int Insert = 0;
   public final static int Modify = 1;
   public final static int Delete = 2;

	};
