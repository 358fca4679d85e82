package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Implementation of CmsVerifyFileServerIF interface. Verifies
 * FileServer record.
 * 
 * @class CmsVerifyFileServer
 */

public class CmsVerifyFileServer extends CmsMessage implements
		CmsVerifyFileServerIF
{

	/**
	 * Default constructor
	 */
	public CmsVerifyFileServer()
	{
		// The code and version must stay the same as in the library constructor so that both build
		// the same message kind.
		super(cidCmsVerifyFileServer, true, 0,
				CmsVerifyFileServer.intMessageVersion);

		this.setName("CmsVerifyFileServer");

		// A blank SYSFileServer and an empty list are inserted so the getters' casts find the
		// expected types on a default-built message.
		m_Argument.insert(CmsVerifyFileServer.ArgFileServer, new SYSFileServer());
		m_Result.insert(CmsVerifyFileServer.ResFieldErrorList, new ListProperty());
	}

	/**
	 * Constructor accepting 2 message arguments.
	 * 
	 * @param ArgLibraryName_ Library name on which verification has to be performed
	 * @param ArgFileServer_ FileServer record to be checked for field errors
	 */
	public CmsVerifyFileServer(final CiString ArgLibraryName_,
			final SYSFileServer ArgFileServer_)
	{
		// null fills the workspace slot. File server records are verified against the named
		// library only.
		super(cidCmsVerifyFileServer, ArgLibraryName_, null, true, 0,
				CmsVerifyFileServer.intMessageVersion);

		this.setName("CmsVerifyFileServer");

		m_Argument.insert(CmsVerifyFileServer.ArgFileServer, ArgFileServer_);
		m_Result.insert(CmsVerifyFileServer.ResFieldErrorList, new ListProperty());
	}

	/**
	 * Accesses argument property FileServer record
	 * 
	 * @return SYSFileServer property argument
	 */
	public SYSFileServer getArgFileServer()
	{
		return (SYSFileServer) m_Argument.get(CmsVerifyFileServer.ArgFileServer);
	}

	/**
	 * Accesses result property FieldErrorList.
	 * 
	 * @return ListProperty ResFieldErrorList.
	 */
	public ListProperty getResFieldErrorList()
	{
		return (ListProperty) m_Result.get(CmsVerifyFileServer.ResFieldErrorList);
	}

	/**
	 * Sets result property ResFieldErrorList with list of field errors.
	 * 
	 * @param ResFieldErrorList_
	 */
	public void setResFieldErrorList(final ListProperty ResFieldErrorList_)
	{
		// Remove before insert leaves the caller's list under the key. Inserting first and then
		// removing would leave none.
		m_Result.remove(CmsVerifyFileServer.ResFieldErrorList);
		m_Result.insert(CmsVerifyFileServer.ResFieldErrorList, ResFieldErrorList_);
	}

	// ---------------------------------------------------------------------------
	// PROTECTED DATA
	// ---------------------------------------------------------------------------

	// Argument List
	/* @I */
	protected final static Long ArgFileServer = Property.CLong[0];

	// Result List
	protected final static Long ResFieldErrorList = Property.CLong[1000];

	protected final static int intMessageVersion = 1;

}
