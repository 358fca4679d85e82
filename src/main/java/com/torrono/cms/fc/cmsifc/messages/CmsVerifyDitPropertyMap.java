package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/*
 * File: CmsVerifyDitPropertyMap.java Implementation of CmsVerifyDitPropertyMapIF interface. Verifies
 * DITPropertyMap entry.
 * 
 * @class CmsVerifyDitPropertyMap
 */

public class CmsVerifyDitPropertyMap extends CmsMessage implements
		CmsVerifyDitPropertyMapIF
{

	/**
	 * Default constructor
	 */
	public CmsVerifyDitPropertyMap()
	{
		// The code and version must stay the same as in the two-argument constructor so that both
		// build the same message kind.
		super(cidCmsVerifyDitPropertyMap, true, 0,
				CmsVerifyDitPropertyMap.intMessageVersion);

		this.setName("CmsVerifyDitPropertyMap");

		// The key is named AliasMapEntry but holds a DITPropertyMap. A blank one goes in so the
		// getter's cast succeeds before real data is set.
		m_Argument.insert(CmsVerifyDitPropertyMap.ArgAliasMapEntry,
				new DITPropertyMap());
		m_Result.insert(CmsVerifyDitPropertyMap.ResFieldErrorList, new ListProperty());
	}

	/**
	 * Constructor accepting 2 message arguments.
	 * 
	 * @param ArgLibraryName_ Library name on which verification has to be performed
	 * @param ArgAliasMapEntry_ Property map entry to be checked for field errors.
	 */
	public CmsVerifyDitPropertyMap(final CiString ArgLibraryName_,
			final DITPropertyMap ArgAliasMapEntry_)
	{

		// null takes the workspace slot, so the property map entry is verified per library only.
		super(cidCmsVerifyDitPropertyMap, ArgLibraryName_, null,
				true, 0,
				CmsVerifyDitPropertyMap.intMessageVersion);

		this.setName("CmsVerifyDitPropertyMap");
		m_Argument.insert(CmsVerifyDitPropertyMap.ArgAliasMapEntry, ArgAliasMapEntry_);
		m_Result.insert(CmsVerifyDitPropertyMap.ResFieldErrorList, new ListProperty());
	}

	/**
	 * Accesses argument property AliasMapEntry.
	 * 
	 * @return DITPropertyMap property value
	 */
	public DITPropertyMap getArgAliasMapEntry()
	{
		return (DITPropertyMap) m_Argument
				.get(CmsVerifyDitPropertyMap.ArgAliasMapEntry);
	}

	/**
	 * Accesses result property FieldErrorList.
	 * 
	 * @return ListProperty ResFieldErrorList.
	 */
	public ListProperty getResFieldErrorList()
	{
		return (ListProperty) m_Result.get(CmsVerifyDitPropertyMap.ResFieldErrorList);
	}

	/**
	 * Sets result property ResFieldErrorList with list of field errors.
	 * 
	 * @param ResFieldErrorList_
	 */
	public void setResFieldErrorList(final ListProperty ResFieldErrorList_)
	{
		// The old entry is removed before the new list goes in, so the key holds the caller's
		// list. Swapping the order would remove the new list.
		m_Result.remove(CmsVerifyDitPropertyMap.ResFieldErrorList);
		m_Result.insert(CmsVerifyDitPropertyMap.ResFieldErrorList, ResFieldErrorList_);
	}

	// ---------------------------------------------------------------------------
	// PROTECTED DATA
	// ---------------------------------------------------------------------------

	// Argument List
	/* @I */
	protected final static Long ArgAliasMapEntry = Property.CLong[0];

	// Result List
	protected final static Long ResFieldErrorList = Property.CLong[1000];

	protected final static int intMessageVersion = 1;

}
