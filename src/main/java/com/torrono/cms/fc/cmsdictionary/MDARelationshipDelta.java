/*
 * Holds one metadata relationship change record: an int SID, a long RSID, an int record RSID and
 * an int change type, each in its own property object. The constructor registers these objects
 * with the inherited map under the relationship-delta schema keys. The accessors read or write
 * each value directly or by copy, set or test its null state, or return the object itself.
 * getPropertyType answers 5047, oldDiagnostic prints the values, and the static getPropertyValue
 * formats a reflected Property field.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class MDARelationshipDelta
	extends	com.torrono.cms.fc.properties.MapProperty
	{
	public			MDARelationshipDelta
	(
	)
		{
		// Field initializers run before this body, so the objects inserted are never null.
		initialize();
		}
	public int		getPropertyType
	(
	)
		{
		return 5047;
		}
	protected void	initialize
	(
	)
		{
		insert( SchemaDefines202.MDA_RELATIONSHIP_DELTA$SID_KEY, m_SID );
		// The long field named m_metadataTableRSID is filed under the metadata relationship RSID
		// key. getMetadataTableRSID and setMetadataTableRSID therefore read and write the value
		// stored under that key.
		insert(
			SchemaDefines202.MDA_RELATIONSHIP_DELTA$METADATA_RELATIONSHIP_RSID_KEY,
			m_metadataTableRSID );
		insert( SchemaDefines202.MDA_RELATIONSHIP_DELTA$RECORD_RSID_KEY,
				m_recordRSID );
		insert(
			SchemaDefines202.MDA_RELATIONSHIP_DELTA$CHANGE_TYPE_KEY,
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
		// Returns a long because this value lives in a LongProperty, while the other ids are ints.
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
		// Exposes the live IntProperty, so changes made through it alter this record directly.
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
		// Any int is accepted. The constants Insert, Modify and Delete are 0, 1 and 2, but they
		// are not enforced here.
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
		stream_.println( "MDARelationshipDelta:" );
		stream_.println( "m_SID\t" + m_SID.getData() );
		// Labels this line by the field name, not by the relationship key under which initialize
		// stores the value.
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
		// Gets the value of field f_ on o_ by reflection and casts it to Property. It raises
		// ClassCastException if the field holds another type and IllegalAccessException if the
		// field cannot be reached.
		return Property.stringValueOf( (Property) f_.get( o_ ) );
		}
	private IntProperty	m_SID					= new IntProperty();
	private LongProperty	m_metadataTableRSID			= new LongProperty();
	private IntProperty	m_recordRSID				= new IntProperty();
	private IntProperty	m_changeType				= new IntProperty();

   // Change types
   public final static int Insert = 0;
   /**
    * Matches the Modify and Delete values kept by MDADelta, so both delta types encode a change
    * the same way.
    */
   public final static int Modify = 1;
   public final static int Delete = 2;

	};
