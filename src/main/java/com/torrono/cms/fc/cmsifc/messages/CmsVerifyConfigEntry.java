package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Implementation of CmsVerifyConfigEntryIF interface. To verify
 * configuration entry record.
 * 
 * @class CmsVerifyConfigEntry
 */
public class CmsVerifyConfigEntry extends CmsMessage implements CmsVerifyConfigEntryIF
{
	/**
	 * Default constructor.
	 */
	public CmsVerifyConfigEntry()
	{
		// The code and version must match the two-argument constructor so that both build the same
		// message kind.
		super(cidCmsVerifyConfigEntry, true, 
			0, CmsVerifyConfigEntry.intMessageVersion);

		this.setName("CmsVerifyConfigEntry");
		// A blank SYSConfigEntry and an empty list are inserted so the getters' casts find the
		// right types on a default-built message.
		m_Argument.insert(CmsVerifyConfigEntry.ArgConfigEntry, new SYSConfigEntry());
		m_Result.insert(CmsVerifyConfigEntry.ResFieldErrorList, new ListProperty());

	}

	/**
	 * Constructor accepting 2 message arguments.
	 * 
	 * @param ArgLibraryName_ Library name on which verification has to be performed
	 * @param ArgConfigEntry_ Config entry record to be checked for field errors.
	 */
	public CmsVerifyConfigEntry(final CiString ArgLibraryName_, final SYSConfigEntry ArgConfigEntry_)
	{

		// null takes the workspace slot, so config entries are verified per library only.
		super(cidCmsVerifyConfigEntry, ArgLibraryName_, null, true, 
			0, CmsVerifyConfigEntry.intMessageVersion);

		this.setName("CmsVerifyConfigEntry");
		m_Argument.insert(CmsVerifyConfigEntry.ArgConfigEntry, ArgConfigEntry_);
		m_Result.insert(CmsVerifyConfigEntry.ResFieldErrorList, new ListProperty());
	}

	/**
	 * Accesses argument property ConfigEntry.
	 * 
	 * @return SYSConfigEntry property value
	 */
	public SYSConfigEntry getArgConfigEntry()
	{
		return (SYSConfigEntry) m_Argument.get(CmsVerifyConfigEntry.ArgConfigEntry);
	}

	/**
	 * Accesses result property FieldErrorList.
	 * 
	 * @return ListProperty ResFieldErrorList.
	 */
	public ListProperty getResFieldErrorList()
	{
		return (ListProperty) m_Result.get(CmsVerifyConfigEntry.ResFieldErrorList);
	}

	/**
	 * Sets result property ResFieldErrorList with list of field errors.
	 * 
	 * @param ResFieldErrorList_
	 */
	public void setResFieldErrorList(final ListProperty ResFieldErrorList_)
	{
		// Remove before insert leaves the caller's list under the key. Swapping the calls would
		// lose it.
		m_Result.remove(CmsVerifyConfigEntry.ResFieldErrorList);
		m_Result.insert(CmsVerifyConfigEntry.ResFieldErrorList, ResFieldErrorList_);
	}

	// ---------------------------------------------------------------------------
	// PROTECTED DATA
	// ---------------------------------------------------------------------------

	// Argument List
	/** @I */
	protected final static Long ArgConfigEntry = Property.CLong[0];

	// Result List
	protected final static Long ResFieldErrorList = Property.CLong[1000];

	/**
	 * This value is shared by both constructors through the super call.
	 */
	protected final static int intMessageVersion = 1;

}
