/*
 * STAND-IN for the CMS server (see CmsServer): the trustees a library holds from its installation
 * and the passwords of the trustees clients add. A library starts with its directory root (SID 2,
 * which clients fetch as the root of the trustee tree), the container of its system users (SID 3)
 * and that of the system users that may open enterprise sessions (SID 7, the parent the client
 * allows them); the users of the settings are system users under one of these. A user that a
 * client inserts with a BASE::PASSWORD (which the client sends encoded, CipherKey.encodePassword)
 * logs on with that password.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.crypt.EncodedKey;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.fc.properties.MapProperty;

import java.util.List;

class Trustees
{
	/** SIDs and trustee types as the client names them (t2.jom.impl.ConstInitializer) */
	static final int DIRECTORY_SID = 2;
	static final int SYSTEM_SID = 3;
	static final int ENTERPRISE_SID = 7;
	private static final int TRUSTEE_TYPE_SYSTEM = 1;
	private static final int TRUSTEE_TYPE_DIRECTORY_ROOT = 3;
	/** Trustee.EnumTrusteeClass.CONTAINERCLASS */
	private static final int CONTAINER_CLASS = 8;

	static void seed(StubSettings settings_, RecordStore store_)
	{
		DictionaryTable trustees = store_.tableOf(new DITTrustee());
		String[] libraries = { settings_.library, settings_.poeLibrary };
		for (int i = 0; i < libraries.length; i++)
		{
			store_.insert(libraries[i], trustees, container(DIRECTORY_SID, -1, "DIRECTORY", TRUSTEE_TYPE_DIRECTORY_ROOT));
			store_.insert(libraries[i], trustees, container(SYSTEM_SID, DIRECTORY_SID, "SYSTEM", TRUSTEE_TYPE_SYSTEM));
			store_.insert(libraries[i], trustees, container(ENTERPRISE_SID, DIRECTORY_SID, "ENTERPRISE", TRUSTEE_TYPE_SYSTEM));
		}
	}

	private static DITTrustee container(int sid_, int parent_, String name_, int type_)
	{
		DITTrustee t = new DITTrustee();
		t.setSID(sid_);
		if (parent_ < 0)
			t.setParentTrusteeRSIDNull();
		else
			t.setParentTrusteeRSID(parent_);
		t.setUID(new CiString(name_));
		t.setDomain(new CiString(""));
		t.setRdn(name_);
		t.setLabel(name_);
		t.setDITClass(CONTAINER_CLASS);
		t.setTrusteeType(type_);
		t.setIsEnabled(true);
		t.setIsDeleted(false);
		return t;
	}

	/** The encrypted password a client stored with the trustee of that UID (library first, then the main one), or null. */
	static CipherKey encryptedPassword(RecordStore store_, String library_, String mainLibrary_, String uid_)
	{
		DictionaryTable trustees = store_.tableOf(new DITTrustee());
		String condition = "BASE::UID = \"" + uid_ + "\"";
		List found = store_.search(library_, trustees, condition);
		if (found.isEmpty())
			found = store_.search(mainLibrary_, trustees, condition);
		if (found.isEmpty())
			return null;
		DITTrustee t = new DITTrustee();
		t.copy((MapProperty) found.get(0));
		return t.getPasswordProperty().isNull() ? null : CipherKey.decodeKey(new EncodedKey(t.getPassword()));
	}
}
