package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetPrivilegesIF;
import com.torrono.cms.fc.dbdictionary.DictionaryIdentifier;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Privilege;

import java.util.Enumeration;

final class PrivilegeImpl extends PersistableItemImpl
	implements Privilege
{

	private com.torrono.cms.fc.cmsdictionary.Privilege myPrivilege;

	PrivilegeImpl(
		LibraryContext argContext,
		com.torrono.cms.fc.cmsdictionary.Privilege argPrivilege)
	{
		// The superclass gets a fresh empty Privilege, and the properties are then copied in from
		// the argument, while myPrivilege keeps the argument itself for the SID and flag getters.
		super(new PrivilegeType(argContext), new com.torrono.cms.fc.cmsdictionary.Privilege());
		myPrivilege = argPrivilege;
		myProperties.copy(argPrivilege);
	}

	/**	Not supported for privileges.
		@return never returns.
		@throws UnsupportedOperationException always; use #getPrivilegeSID() instead.
		@see #getPrivilegeSID()
	 */
	public Integer getSID()
	{
		// A privilege SID is a long, so it cannot be returned as the Integer this method declares.
		throw new UnsupportedOperationException(
			"Use getPrivilegeSID() to get the SID of a privilege");
	}

	/**	@return the privilege SID for this Privilege.
	 */
	public Long getPrivilegeSID()
	{
		Long privSID = new Long(myPrivilege.getSID());
		return privSID;
	}

	/**	Gets the name for this privilege.
		
		<p>The name for a privilege consists of the prefix
		for the namespace for the privilege, followed by two
		colons, followed by the privilege's unqualified name.
		
		@return the name of this privilege.
	 */
	public String getName()
	{
		// A prefix P and a name N give "P::N".
		return makeName(myPrivilege);
	}

	protected void updateOnServer(
		CMSClientInterface cmsifc_,
		CiString libName_,
		MapProperty deltaProperties_)
	throws GeneralException
	{
		// The update is keyed by the SID of myPrivilege, which a successful refresh may replace.
		cmsifc_.updatePrivilege(libName_, getPrivilegeSID(),
			deltaProperties_);
	}

	/**	@return whether this is a library privilege.
	 */
	public boolean getIsLibraryPrivilege()
	{
		boolean bReturn = myPrivilege.getIsLibraryPrivilege();
		return bReturn;
	}

	/**	@return whether this privilege is granted by default.
	 */
	public boolean getIsGrantedByDefault()
	{
		boolean bReturn = myPrivilege.getIsGrantedByDefault();
		return bReturn;
	}

	/**	@return whether this privilege applies to system users.
	 */
	public boolean getAppliesToSystemUser()
	{
		boolean bReturn = myPrivilege.getAppliesToSystemUser();
		return bReturn;
	}

	/**	@return whether this privilege applies to enterprise users.
	 */
	public boolean getAppliesToEnterpriseUser()
	{
		boolean bReturn = myPrivilege.getAppliesToEnterpriseUser();
		return bReturn;
	}

	/**	Makes the name for a privilege.
		@param argPrivilege
			The Privilege object corresponding to a privilege
			in the database.
		@return the name of this privilege.
		@see #getName()
	 */
	static String makeName(com.torrono.cms.fc.cmsdictionary.Privilege argPrivilege)
	{
		String strName = argPrivilege.getName();
		int iNamespace = argPrivilege.getNamespace();
		String prefix = DictionaryIdentifier.getPrefixForNamespace(iNamespace);

		// The namespace prefix comes from the dictionary, so the name changes if the namespace
		// number does.
		String result = prefix + "::" + strName;
		return result;
	}



	protected void verifyOnServer(CMSClientInterface cmsifc_,
		CiString libName_)
	{
		// Verification would follow an insert or update, and inserts are always refused here.
		throw new UnsupportedOperationException(
			"Privileges cannot be verified because they cannot be inserted or updated.");
	}

	protected Integer insertOnServer(CMSClientInterface cmsifc_,
		CiString libName_, MapProperty mp_)
	{
		throw new UnsupportedOperationException(
			"Privileges cannot be inserted.");
	}

	protected void deleteOnServer(CMSClientInterface cmsifc_,
		CiString libName_)
	{
		// this is not supported
		throw new UnsupportedOperationException("Privileges cannot be deleted.");
	}

	// Looks up this privilege among the library's privileges by SID.
	protected MapProperty refreshFromServer( CMSClientInterface cmsifc_, CiString libName_ )
	throws GeneralException
	{
		com.torrono.cms.fc.cmsdictionary.Privilege desiredPriv = null;
		
		// The library's whole privilege list is fetched and scanned in order, and the first entry
		// with a matching SID wins.
		CmsGetPrivilegesIF message = cmsifc_.getPrivileges(libName_);
		ListProperty lpPrivs = message.getResPrivileges();
		Enumeration enumeration = lpPrivs.elements();
		while (enumeration.hasMoreElements())
		{
			com.torrono.cms.fc.cmsdictionary.Privilege enumPriv = 
				(com.torrono.cms.fc.cmsdictionary.Privilege)
				enumeration.nextElement();
			if (enumPriv.getSID() == getPrivilegeSID().longValue())
			{
				desiredPriv = enumPriv;
				break;
			}
		}
 		
		// When no privilege matches, myPrivilege is left unchanged and null is returned to the
		// caller.
		if (desiredPriv != null)
		{
			myPrivilege = desiredPriv;
		}
		
		return desiredPriv;
	}

} // end of PrivilegeImpl
