package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Implementation of CmsVerifyAliasIF interface. Verifies DITLink alias entry.
 * 
 * @class CmsVerifyAlias
 * 
 */

public class CmsVerifyAlias extends CmsMessage implements CmsVerifyAliasIF
{

	/**
	 * Default constructor
	 */
	public CmsVerifyAlias()
	{
		// The message code and version must match the library constructor below, so that both ways
		// of building this message yield the same message kind.
		super(cidCmsVerifyAlias, true, 0, CmsVerifyAlias.intMessageVersion);

		this.setName("CmsVerifyAlias");

		// A blank DITLink and an empty list are inserted so that the casting getters find entries
		// of the expected type on a default-built message.
		m_Argument.insert(CmsVerifyAlias.ArgAlias, new DITLink());
		m_Result.insert(CmsVerifyAlias.ResFieldErrorList, new ListProperty());
	}

	/**
	 * Constructor accepting 2 message arguments.
	 * 
	 * @param ArgLibraryName_ Library name on which verification has to be performed
	 * @param ArgAlias_ Alias entry to be checked for field errors.
	 */
	public CmsVerifyAlias(final CiString ArgLibraryName_,
			final DITLink ArgAlias_)
	{

		// null fills the workspace slot, so alias verification is addressed by library name alone.
		super(cidCmsVerifyAlias, ArgLibraryName_, null, true, 0, CmsVerifyAlias.intMessageVersion);

		this.setName("CmsVerifyAlias");
		m_Argument.insert(CmsVerifyAlias.ArgAlias, ArgAlias_);
		m_Result.insert(CmsVerifyAlias.ResFieldErrorList, new ListProperty());
	}

	/**
	 * Accesses argument property Alias.
	 * 
	 * @return DITLink property argument
	 */
	public DITLink getArgAlias()
	{
		return (DITLink) m_Argument.get(CmsVerifyAlias.ArgAlias);
	}


	/**
	 * Accesses result property FieldErrorList.
	 * 
	 * @return ListProperty ResFieldErrorList.
	 */
	public ListProperty getResFieldErrorList()
	{
		return (ListProperty) m_Result.get(CmsVerifyAlias.ResFieldErrorList);
	}

	/**
	 * Sets result property ResFieldErrorList with list of field errors.
	 * 
	 * @param ResFieldErrorList_
	 */
	public void setResFieldErrorList(final ListProperty ResFieldErrorList_)
	{
		// Remove comes first so the key ends up holding the caller's list. Reversing the two calls
		// would drop it.
		m_Result.remove(CmsVerifyAlias.ResFieldErrorList);
		m_Result.insert(CmsVerifyAlias.ResFieldErrorList, ResFieldErrorList_);
	}

	// ---------------------------------------------------------------------------
	// PROTECTED DATA
	// ---------------------------------------------------------------------------

	// Argument List
	/* @I */
	protected final static Long ArgAlias = Property.CLong[0];

	// Result List
	protected final static Long ResFieldErrorList = Property.CLong[1000];

	protected final static int intMessageVersion = 1;

}
