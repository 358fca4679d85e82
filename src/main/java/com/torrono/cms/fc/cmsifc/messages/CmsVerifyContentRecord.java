package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Implementation of CmsVerifyContentRecordIF interface. To verify
 * content record.
 * 
 * @class CmsVerifyContentRecord
 */
public class CmsVerifyContentRecord extends CmsMessage implements
		CmsVerifyContentRecordIF
{
	/**
	 * Default constructor.
	 */
	public CmsVerifyContentRecord()
	{
		// The code and version must stay identical to the six-argument constructor so that both
		// build the same message kind.
		super(cidCmsVerifyContentRecord, true, 0,
				CmsVerifyContentRecord.intMessageVersion);

		this.setName("CmsVerifyContentRecord");
		// Argument keys run from 0 to 3 here: table SID, CON record, usage state, then security
		// policy. Both constructors must fill the same four keys with the same property types, or
		// a getter cast fails.
		m_Argument.insert(CmsVerifyContentRecord.ArgTableSID, new LongProperty());
		m_Argument.insert(CmsVerifyContentRecord.ArgCONRecord, new MapProperty());
		m_Argument.insert(CmsVerifyContentRecord.ArgSecurityUsageState,
				new IntProperty());
		m_Argument.insert(CmsVerifyContentRecord.ArgSecurityPolicy,
				new ACLSecurityPolicy());
		m_Result.insert(CmsVerifyContentRecord.ResFieldErrorList,
				new ListProperty());

	}

	/**
	 * Constructor accepting 6 message arguments.
	 * 
	 * @param ArgLibraryName Library name on which verification has to be performed
	 * @param ArgWorkspaceSID Workspace sid in which verification has to be performed
	 * @param ArgTableSID To be checked.
	 * @param ArgCONRecord to check FieldErrors.
	 * @param ArgSecurityUsageState
	 * @param ArgSecurityPolicy
	 */
	public CmsVerifyContentRecord(final CiString ArgLibraryName,
			final int ArgWorkspaceSID, final long ArgTableSID,
			final MapProperty ArgCONRecord, final int ArgSecurityUsageState,
			final ACLSecurityPolicy ArgSecurityPolicy)
	{

		// The workspace SID is wrapped in an IntProperty for the base, so this message is scoped
		// to a workspace as well as a library.
		super(cidCmsVerifyContentRecord, ArgLibraryName,
				new IntProperty(ArgWorkspaceSID), true, 0,
				CmsVerifyContentRecord.intMessageVersion);

		this.setName("CmsVerifyContentRecord");
		// Primitive arguments are wrapped as properties to be stored. The table SID must be a
		// LongProperty and the usage state an IntProperty, because the getters cast to exactly
		// those types before calling getData.
		m_Argument.insert(CmsVerifyContentRecord.ArgTableSID, new LongProperty(
				ArgTableSID));
		m_Argument.insert(CmsVerifyContentRecord.ArgCONRecord, ArgCONRecord);
		m_Argument.insert(CmsVerifyContentRecord.ArgSecurityUsageState,
				new IntProperty(ArgSecurityUsageState));
		m_Argument.insert(CmsVerifyContentRecord.ArgSecurityPolicy,
				ArgSecurityPolicy);
		m_Result.insert(CmsVerifyContentRecord.ResFieldErrorList,
				new ListProperty());
	}

	/**
	 * Accesses argument property TableSID.
	 * 
	 * @return long TableSID proerty value
	 */
	public long getArgTableSID()
	{
		// This cast relies on both constructors inserting a LongProperty under this key. The raw
		// long is returned, not the property.
		return ((LongProperty) m_Argument.get(CmsVerifyContentRecord.ArgTableSID))
				.getData();
	}

	/**
	 * Accesses argument property CONRecord.
	 * 
	 * @return MapProperty CONRecord
	 */
	public MapProperty getArgCONRecord()
	{
		return (MapProperty) m_Argument.get(CmsVerifyContentRecord.ArgCONRecord);
	}

	/**
	 * Accesses argument property SecurityUsageState.
	 * 
	 * @return int SecurityUsageState property value.
	 */
	public int getArgSecurityUsageState()
	{
		// This cast relies on an IntProperty under this key. The plain int is returned, so the
		// caller cannot change the argument through it.
		return ((IntProperty) m_Argument
				.get(CmsVerifyContentRecord.ArgSecurityUsageState)).getData();
	}

	/**
	 * Accesses argument property SecurityPolicy.
	 * 
	 * @return ACLSecurityPolicy property value
	 */
	public ACLSecurityPolicy getArgSecurityPolicy()
	{
		return (ACLSecurityPolicy) m_Argument
				.get(CmsVerifyContentRecord.ArgSecurityPolicy);
	}

	/**
	 * Accesses result property FieldErrorList.
	 * 
	 * @return ListProperty ResFieldErrorList.
	 */
	public ListProperty getResFieldErrorList()
	{
		return (ListProperty) m_Result.get(CmsVerifyContentRecord.ResFieldErrorList);
	}

	/**
	 * Sets result property ResFieldErrorList with list of field errors.
	 * 
	 * @param ResFieldErrorList_
	 */
	public void setResFieldErrorList(final ListProperty ResFieldErrorList_)
	{
		// The existing entry is removed first so that the new list takes the key. Inserting first
		// and then removing would leave no list.
		m_Result.remove(CmsVerifyContentRecord.ResFieldErrorList);
		m_Result.insert(CmsVerifyContentRecord.ResFieldErrorList, ResFieldErrorList_);
	}

	// ---------------------------------------------------------------------------
	// PROTECTED DATA
	// ---------------------------------------------------------------------------

	// Argument List
	/* @I */
	protected final static Long ArgTableSID = Property.CLong[0];
	/* @I */
	protected final static Long ArgCONRecord = Property.CLong[1];
	/* @I */
	protected final static Long ArgSecurityUsageState = Property.CLong[2];
	/* @I */
	protected final static Long ArgSecurityPolicy = Property.CLong[3];

	// Result List
	protected final static Long ResFieldErrorList = Property.CLong[1000];

	/**
	 * Both constructors pass this value to the base.
	 */
	protected final static int intMessageVersion = 1;
}
