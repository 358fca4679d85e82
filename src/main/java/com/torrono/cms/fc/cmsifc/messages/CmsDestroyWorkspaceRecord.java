package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * UNDOCUMENTED
 * <BR>
 * Destroys a workspace record, a set of instances of property mappings based on document type or
 * content type
 *  
 */
public class CmsDestroyWorkspaceRecord
extends
CmsMessage
implements
CmsDestroyWorkspaceRecordIF
{
	/**
	 * Create the CmsDestroyWorkspaceRecord message.  (Example implementation)
	 * <br>
	 * Arguments:
	 * <br>
	 *  ArgDocumentTypesToDelete           filter-out errors when document type record does not exist (optional)
	 * <br>
	 *  ArgContentTypesToDelete            filter-out errors when content type record does not exist (optional)
	 * <br>
	 *  ArgScheduleOnly                    schedule record delete and return immediately (optional, WE)
	 * <br>
	 * 
	 * @see CmsDestroyWorkspaceRecord()
	 * @see CmsDestroyWorkspaceRecord(CiString, int, ListProperty, ListProperty, boolean);
	 */
	public CmsDestroyWorkspaceRecord()
	{
		// This no-argument form is for a message that is filled in later. It passes no library
		// name or workspace. Each argument slot gets an empty property so the typed getters below
		// always find an object of the expected type. Both constructors pass cidCmsDestroyWorkspaceRecord and
		// intMessageVersion, so they build the same message.
		super(cidCmsDestroyWorkspaceRecord, true, 0, intMessageVersion);
		setName("CmsDestroyWorkspaceRecord");
		m_Argument.insert(ArgDocumentTypesToDelete, new ListProperty());
		m_Argument.insert(ArgContentTypesToDelete, new ListProperty());
		m_Argument.insert(ArgScheduleOnly, new BooleanProperty());
	}

	/**
	 * Create the CmsDestroyWorkspaceRecord message.
	 * <br>
	 * Arguments:
	 * <br>
	 *  ArgDocumentTypesToDelete           filter-out errors when document type record does not exist (optional)
	 * <br>
	 *  ArgContentTypesToDelete            filter-out errors when content type record does not exist (optional)
	 * <br>
	 *  ArgScheduleOnly                    schedule record delete and return immediately (optional, WE)
	 * <br>
	 * 
	 * @param ArgLibraryName_   ArgLibraryName of type: CiString
	 * @param ArgWorkspaceSID_   ArgWorkspaceSID of type: int
	 * @param ArgDocumentTypesToDelete_   ArgDocumentTypesToDelete of type: ListProperty
	 * @param ArgContentTypesToDelete_   ArgContentTypesToDelete of type: ListProperty
     * @param ArgScheduleOnly_ whether or not the delete should schedule and return
	 * 
	 * @see CmsDestroyWorkspaceRecord()
	 * @see CmsDestroyWorkspaceRecord(CiString, int, ListProperty, ListProperty, boolean);
	 */
	public CmsDestroyWorkspaceRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, ListProperty ArgDocumentTypesToDelete_, ListProperty ArgContentTypesToDelete_, boolean ArgScheduleOnly_)
	{
		// The workspace SID is wrapped in an IntProperty for the base class. This message inserts
		// no result slots at all, only the three arguments.
		super(cidCmsDestroyWorkspaceRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
		setName("CmsDestroyWorkspaceRecord");
		// The two lists are inserted as given, while the boolean is wrapped in a new
		// BooleanProperty.
		m_Argument.insert(ArgDocumentTypesToDelete, ArgDocumentTypesToDelete_);
		m_Argument.insert(ArgContentTypesToDelete, ArgContentTypesToDelete_);
		m_Argument.insert(ArgScheduleOnly, new BooleanProperty(ArgScheduleOnly_));
	}

	/**
     * Gets the ArgDocumentTypesToDelete field
	 * 
	 * @return ArgDocumentTypesToDelete the current ArgDocumentTypesToDelete
	 */
	public ListProperty getArgDocumentTypesToDelete()
	{
		// With the no-argument constructor this returns the empty list created there, not null.
		return (ListProperty)m_Argument.get(ArgDocumentTypesToDelete);
	}

	/**
     * Gets the ArgContentTypesToDelete field
	 * 
	 * @return ArgContentTypesToDelete the current ArgContentTypesToDelete
	 */
	public ListProperty getArgContentTypesToDelete()
	{
		return (ListProperty)m_Argument.get(ArgContentTypesToDelete);
	}
	
	/**
     * Gets the ArgScheduleOnly field
	 * 
	 * @return ArgScheduleOnly the current ArgScheduleOnly
	 */
	public boolean getArgScheduleOnly()
	{
		// This unwraps to a primitive, so the slot must hold a BooleanProperty. A property of any
		// other type stored under this key fails here with ClassCastException.
		return ((BooleanProperty)m_Argument.get(ArgScheduleOnly)).getData();
	}

	/**
	 *  ArgDocumentTypesToDelete           filter-out errors when document type record does not exist (optional)
	 * <br>
	 *  ArgContentTypesToDelete            filter-out errors when content type record does not exist (optional)
	 * <br>
	 *  ArgScheduleOnly                    schedule record delete and return immediately (optional, WE)
	 * <br>
	 */
	protected static final Long ArgDocumentTypesToDelete = Property.CLong[0];

	/**
	 *  ArgDocumentTypesToDelete           filter-out errors when document type record does not exist (optional)
	 * <br>
	 *  ArgContentTypesToDelete            filter-out errors when content type record does not exist (optional)
	 * <br>
	 *  ArgScheduleOnly                    schedule record delete and return immediately (optional, WE)
	 * <br>
	 */
	protected static final Long ArgContentTypesToDelete = Property.CLong[1];

	/**
	 *  ArgDocumentTypesToDelete           filter-out errors when document type record does not exist (optional)
	 * <br>
	 *  ArgContentTypesToDelete            filter-out errors when content type record does not exist (optional)
	 * <br>
	 *  ArgScheduleOnly                    schedule record delete and return immediately (optional, WE)
	 * <br>
	 */
	protected static final Long ArgScheduleOnly = Property.CLong[2];

	/**
	 *  define the version of this message
	 */
	protected static final int intMessageVersion = 2;
}
