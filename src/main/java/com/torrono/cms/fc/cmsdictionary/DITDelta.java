package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * Typed record of one change. Its four property fields are registered in initialize() under
 * SchemaDefines202 keys. Setters change the field objects in place and never replace them, because
 * insert was given those exact objects.
 */
@SuppressWarnings({"CanBeFinal", "UnusedAssignment", "UnusedDeclaration", "WeakerAccess"})
public class DITDelta extends MapProperty
{
	/**
    Default constructor.</p>
    */
	public DITDelta()
	{
		// Field initializers have already run at this point, so initialize() inserts the four live
		// objects rather than nulls.
		initialize();
	}

	public int getPropertyType()
	{
		// Fixed type code for this class. It differs from the code in CONNotificationEventBase, so
		// the two must not be swapped or copied.
		return DITDeltaPropertyType;
	}

	protected void initialize()
	{
		insert(SchemaDefines202.DIT_DELTA$SID_KEY, 					m_SID);
		insert(SchemaDefines202.DIT_DELTA$TRUSTEE_RSID_KEY, 		m_trusteeRSID);
		insert(SchemaDefines202.DIT_DELTA$CHANGE_TYPE_KEY, 		m_changeType);
		insert(SchemaDefines202.DIT_DELTA$REPLICATION_ID_KEY, 	m_replicationID);
	}

	/**
	Returns the value of SID.</p>
	@return int
    @see #setSID(int)
	*/
	public int getSID()
	{
		return m_SID.getData();
	}


	/**
    Returns the SID Property.</p>
    @return IntProperty
    @see #getSID()
    */
	public IntProperty getSIDProperty()
	{
		return m_SID;
	}

	/**
	Sets the value of SID.</p>
	@param SID_ <code>int</code> reference
    @see #getSID()
	*/
	public void setSID(int SID_)
	{
		m_SID.setData(SID_);
	}

	/**
	Sets the value of SID as a reference.</p>
	@param SID_ an alias reference
    @see #getSID()
	*/
	public void setSID(IntProperty SID_)
	{
		m_SID.copy(SID_);
	}

	/**
	Sets the value of SID to null.</p>
    @see #getSID()
    @see IntProperty#setNull()
	*/
	public void setSIDNull()
	{
		m_SID.setNull();
	}

	/**
	Returns true if SID is null.</p>
	@return true if null
    @see #getSID()
    @see IntProperty#isNull()
	*/
	public boolean isSIDNull()
	{
		return m_SID.isNull();
	}

	/**
	Returns the value of trusteeRSID.</p>
	@return int
    @see #setTrusteeRSID(int)
	*/
	public int getTrusteeRSID()
	{
		return m_trusteeRSID.getData();
	}


	/**
    Returns the trusteeRSID Property.</p>
    @return IntProperty
    @see #getTrusteeRSID()
    */
	public IntProperty getTrusteeRSIDProperty()
	{
		return m_trusteeRSID;
	}

	/**
	Sets the value of trusteeRSID.</p>
	@param trusteeRSID_ <code>int</code> reference
    @see #getTrusteeRSID()
	*/
	public void setTrusteeRSID(int trusteeRSID_)
	{
		m_trusteeRSID.setData(trusteeRSID_);
	}

	/**
	Sets the value of trusteeRSID as a reference.</p>
	@param trusteeRSID_ an alias reference
    @see #getTrusteeRSID()
	*/
	public void setTrusteeRSID(IntProperty trusteeRSID_)
	{
		m_trusteeRSID.copy(trusteeRSID_);
	}

	/**
	Sets the value of trusteeRSID to null.</p>
    @see #getTrusteeRSID()
    @see IntProperty#setNull()
	*/
	public void setTrusteeRSIDNull()
	{
		m_trusteeRSID.setNull();
	}

	/**
	Returns true if trusteeRSID is null.</p>
	@return true if null
    @see #getTrusteeRSID()
    @see IntProperty#isNull()
	*/
	public boolean isTrusteeRSIDNull()
	{
		return m_trusteeRSID.isNull();
	}

	/**
	Returns the value of changeType.</p>
	@return int
    @see #setChangeType(int)
	*/
	public int getChangeType()
	{
		return m_changeType.getData();
	}


	/**
    Returns the changeType Property.</p>
    @return IntProperty
    @see #getChangeType()
    */
	public IntProperty getChangeTypeProperty()
	{
		return m_changeType;
	}

	/**
	Sets the value of changeType.</p>
	@param changeType_ <code>int</code> reference
    @see #getChangeType()
	*/
	public void setChangeType(int changeType_)
	{
		// Any int is stored. Nothing here limits changeType to the constants Insert through
		// RemoveGroupMember (0 to 4), so a value outside that range comes back unchanged from
		// getChangeType.
		m_changeType.setData(changeType_);
	}

	/**
	Sets the value of changeType as a reference.</p>
	@param changeType_ an alias reference
    @see #getChangeType()
	*/
	public void setChangeType(IntProperty changeType_)
	{
		m_changeType.copy(changeType_);
	}

	/**
	Sets the value of changeType to null.</p>
    @see #getChangeType()
    @see IntProperty#setNull()
	*/
	public void setChangeTypeNull()
	{
		m_changeType.setNull();
	}

	/**
	Returns true if changeType is null.</p>
	@return true if null
    @see #getChangeType()
    @see IntProperty#isNull()
	*/
	public boolean isChangeTypeNull()
	{
		return m_changeType.isNull();
	}

	/**
	Returns the value of replicationID.</p>
	@return CiString
    @see #setReplicationID(CiString)
	*/
	public CiString getReplicationID()
	{
		return m_replicationID.getData();
	}


	/**
    Returns the replicationID Property.</p>
    @return CiStringProperty
    @see #getReplicationID()
    */
	public CiStringProperty getReplicationIDProperty()
	{
		return m_replicationID;
	}

	/**
	Sets the value of replicationID.</p>
	@param replicationID_ <code>CiString</code> reference
    @see #getReplicationID()
	*/
	public void setReplicationID(CiString replicationID_)
	{
		m_replicationID.setData(replicationID_);
	}

	/**
	Sets the value of replicationID as a reference.</p>
	@param replicationID_ an alias reference
    @see #getReplicationID()
	*/
	public void setReplicationID(CiStringProperty replicationID_)
	{
		// copy moves the argument's state into m_replicationID. The argument is not kept, and the
		// field stays the object inserted under the replication ID key.
		m_replicationID.copy(replicationID_);
	}

	/**
	Sets the value of replicationID to null.</p>
    @see #getReplicationID()
    @see CiStringProperty#setNull()
	*/
	public void setReplicationIDNull()
	{
		m_replicationID.setNull();
	}

	/**
	Returns true if replicationID is null.</p>
	@return true if null
    @see #getReplicationID()
    @see CiStringProperty#isNull()
	*/
	public boolean isReplicationIDNull()
	{
		return m_replicationID.isNull();
	}

	/**
    Prints a diagnostic string representation of the object to the
    stream.</p>
	@param stream_ a <code>PrintStream</code> reference
	*/
	public void oldDiagnostic(PrintStream stream_)
	{
		// Names are literals and must be kept in step with the fields by hand. Only getData values
		// are printed, so a null int property still shows a number.
		stream_.println("DITDelta:");
		stream_.println("m_SID" + "\t" + m_SID.getData());
		stream_.println("m_trusteeRSID" + "\t" + m_trusteeRSID.getData());
		stream_.println("m_changeType" + "\t" + m_changeType.getData());
		stream_.println("m_replicationID" + "\t" + m_replicationID.getData());
	}

	// Reflective reader: these fields are private, so a caller in another class must call
	// setAccessible(true) on f_ first, or get throws IllegalAccessException. A field value that is
	// not a Property fails the cast with ClassCastException.
	public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException {

		return Property.stringValueOf((Property)f_.get(o_));
	}

	//-------------------------------------------------------------------------
	// Public constants
	//-------------------------------------------------------------------------

	/**
	Change type constant - Insert.</p>
	*/
	public static final int Insert = 0;

	/**
	Change type constant - Modify.</p>
	*/
	public static final int Modify = 1;

	/**
	Change type constant - Delete.</p>
	*/
	public static final int Delete = 2;

	/**
	Change type constant - AddGroupMember.</p>
	*/
	public static final int AddGroupMember = 3;

	/**
	Change type constant - RemoveGroupMember.</p>
	*/
	public static final int RemoveGroupMember = 4;

	private IntProperty m_SID = new IntProperty();
	private IntProperty m_trusteeRSID = new IntProperty();
	private IntProperty m_changeType = new IntProperty();
	private CiStringProperty m_replicationID = new CiStringProperty();

}
