/*
 * Holds one workspace index record made of an int SID, an int DRE RSID, a modified time and an int
 * workspace RSID, each kept in its own property object. The constructor files the four objects in
 * the inherited map under their schema keys. Accessors read or write each value directly or by
 * copying from another property, set or test its null state, or return the object itself.
 * getPropertyType answers 5039, oldDiagnostic writes the values to a stream, and the static
 * getPropertyValue formats a Property field of any object through reflection.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

public class IDXWorkspace
	extends	com.torrono.cms.fc.properties.MapProperty
	{
	public			IDXWorkspace
	(
	)
		{
		// Runs after the field initializers, so each object that insert receives already exists.
		initialize();
		}
	public int		getPropertyType
	(
	)
		{
		return 5039;
		}
	protected void	initialize
	(
	)
		{
		// Each key is bound to the field object itself, so updates through the setters below land
		// in the same objects the map was given.
		insert( SchemaDefines202.IDX_WORKSPACE$SID_KEY, m_SID );
		insert( SchemaDefines202.IDX_WORKSPACE$DRE_RSID_KEY, m_DreRSID );
		insert(
			SchemaDefines202.IDX_WORKSPACE$MODIFIED_TIME_KEY,
			m_ModifiedTime );
		insert(
			SchemaDefines202.IDX_WORKSPACE$WORKSPACE_RSID_KEY,
			m_WorkspaceRSID );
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
		// Callers get the live IntProperty, not a copy, and edits to it alter this record.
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
		// Fills m_SID by copying from the given IntProperty, so the argument stays separate from
		// this record afterwards.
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
	public int		getDreRSID
	(
	)
		{
		return m_DreRSID.getData();
		}
	public IntProperty
			getDreRSIDProperty
	(
	)
		{
		return m_DreRSID;
		}
	public void		setDreRSID
	(
	int DreRSID_
	)
		{
		m_DreRSID.setData( DreRSID_ );
		}
	public void		setDreRSID
	(
	IntProperty DreRSID_
	)
		{
		m_DreRSID.copy( DreRSID_ );
		}
	public void		setDreRSIDNull
	(
	)
		{
		m_DreRSID.setNull();
		}
	public boolean	isDreRSIDNull
	(
	)
		{
		return m_DreRSID.isNull();
		}
	public java.util.Date
					getModifiedTime
	(
	)
		{
		// The Date comes straight from the TimeProperty's getData.
		return m_ModifiedTime.getData();
		}
	public TimeProperty
			getModifiedTimeProperty
	(
	)
		{
		return m_ModifiedTime;
		}
	public void		setModifiedTime
	(
	java.util.Date ModifiedTime_
	)
		{
		m_ModifiedTime.setData( ModifiedTime_ );
		}
	public void		setModifiedTime
	(
	TimeProperty ModifiedTime_
	)
		{
		m_ModifiedTime.copy( ModifiedTime_ );
		}
	public void		setModifiedTimeNull
	(
	)
		{
		m_ModifiedTime.setNull();
		}
	public boolean	isModifiedTimeNull
	(
	)
		{
		return m_ModifiedTime.isNull();
		}
	public int		getWorkspaceRSID
	(
	)
		{
		return m_WorkspaceRSID.getData();
		}
	public IntProperty
			getWorkspaceRSIDProperty
	(
	)
		{
		return m_WorkspaceRSID;
		}
	public void		setWorkspaceRSID
	(
	int WorkspaceRSID_
	)
		{
		m_WorkspaceRSID.setData( WorkspaceRSID_ );
		}
	public void		setWorkspaceRSID
	(
	IntProperty WorkspaceRSID_
	)
		{
		m_WorkspaceRSID.copy( WorkspaceRSID_ );
		}
	public void		setWorkspaceRSIDNull
	(
	)
		{
		m_WorkspaceRSID.setNull();
		}
	public boolean	isWorkspaceRSIDNull
	(
	)
		{
		return m_WorkspaceRSID.isNull();
		}
	public void		oldDiagnostic
	(
	java.io.PrintStream	stream_
	)
		{
		stream_.println( "IDXWorkspace:" );
		stream_.println( "m_SID\t" + m_SID.getData() );
		stream_.println( "m_DreRSID\t" + m_DreRSID.getData() );
		// Prints raw getData values without any null check.
		stream_.println( "m_ModifiedTime\t" + m_ModifiedTime.getData() );
		stream_.println( "m_WorkspaceRSID\t" + m_WorkspaceRSID.getData() );
		}
	public static String
			getPropertyValue
	(
	Object	o_,
	java.lang.reflect.Field	f_
	)
					throws IllegalAccessException
		{
		// Reflectively reads field f_ from o_, then casts it to Property. A field of another type
		// fails with ClassCastException, and a field that cannot be accessed throws
		// IllegalAccessException.
		return Property.stringValueOf( (Property) f_.get( o_ ) );
		}
	private IntProperty m_SID = new IntProperty();
	private IntProperty m_DreRSID = new IntProperty();
	private TimeProperty m_ModifiedTime = new TimeProperty();
	private IntProperty m_WorkspaceRSID = new IntProperty();
	};
