package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Implementation of CmsVerifyDITRealmIF interface. Verifies
 * DITRealm record.
 * 
 * @class CmsVerifyDITRealm
 * 
 */

public class CmsVerifyDITRealm extends CmsMessage implements CmsVerifyDITRealmIF
{

	/**
	 * Default constructor
	 */
	public CmsVerifyDITRealm()
	{
		// The code and version must match the library constructor so that both build the same
		// message kind.
		super(cidCmsVerifyDITRealm, true, 0, CmsVerifyDITRealm.intMessageVersion);

		this.setName("CmsVerifyDITRealm");

		// A blank DITRealm and an empty list are inserted so the getters' casts succeed on a
		// default-built message.
		m_Argument.insert(CmsVerifyDITRealm.ArgDITRealmRecord, new DITRealm());
		m_Result.insert(CmsVerifyDITRealm.ResFieldErrorList, new ListProperty());
	}

	/**
	 * Constructor accepting 2 message arguments.
	 * 
	 * @param ArgLibraryName_ Library name on which verification has to be performed
	 * @param ArgDITRealmRecord_ DITRealm record to be checked for field errors.
	 */
	public CmsVerifyDITRealm(final CiString ArgLibraryName_,
			final DITRealm ArgDITRealmRecord_)
	{

		// null takes the workspace slot. The realm record is verified against the named library
		// only.
		super(cidCmsVerifyDITRealm, ArgLibraryName_, null, true, 0, CmsVerifyDITRealm.intMessageVersion);

		this.setName("CmsVerifyDITRealm");
		m_Argument.insert(CmsVerifyDITRealm.ArgDITRealmRecord, ArgDITRealmRecord_);
		m_Result.insert(CmsVerifyDITRealm.ResFieldErrorList, new ListProperty());
	}

	/**
	 * Accesses argument property ArgDITRealm.
	 * 
	 * @return DITRealm property argument
	 */
	public DITRealm getArgDITRealmRecord()
	{
		return (DITRealm) m_Argument.get(CmsVerifyDITRealm.ArgDITRealmRecord);
	}

	/**
	 * Accesses result property FieldErrorList.
	 * 
	 * @return ListProperty ResFieldErrorList.
	 */
	public ListProperty getResFieldErrorList()
	{
		return (ListProperty) m_Result.get(CmsVerifyDITRealm.ResFieldErrorList);
	}

	/**
	 * Sets result property ResFieldErrorList with list of field errors.
	 * 
	 * @param ResFieldErrorList_
	 */
	public void setResFieldErrorList(final ListProperty ResFieldErrorList_)
	{
		// Remove runs before insert so the caller's list ends up under the key. Reversing the
		// calls would drop it.
		m_Result.remove(CmsVerifyDITRealm.ResFieldErrorList);
		m_Result.insert(CmsVerifyDITRealm.ResFieldErrorList, ResFieldErrorList_);
	}

	// ---------------------------------------------------------------------------
	// PROTECTED DATA
	// ---------------------------------------------------------------------------

	// Argument List
	/* @I */
	protected final static Long ArgDITRealmRecord = Property.CLong[0];

	// Result List
	protected final static Long ResFieldErrorList = Property.CLong[1000];

	protected final static int intMessageVersion = 1;

}
