/*
 * Defines a message with eight arguments: three boolean flags, three CiStrings, a CipherKey and an
 * int time shift. Its results are a DITTrustee and a boolean. Unlike the search messages, both
 * constructors pass false as the superclass flag. Each constructor fills all ten keys, so every
 * getter finds the type it casts to. The DITTrustee is stored directly in m_Result without a
 * wrapper, and the trustee getter and setter handle that object.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.CipherKeyProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsSessionAuthentication
	extends
		CmsMessage
	implements
		CmsSessionAuthenticationIF
{
	/**
	 * Creates an empty message with default properties under every argument key. The result keys
	 * get an empty DITTrustee and BooleanProperty.
	 */
	public CmsSessionAuthentication()
	{
		super(cidCmsSessionAuthentication, false, 0, intMessageVersion);
		setName("CmsSessionAuthentication");
		m_Argument.insert(ArgTrustedLogon, new BooleanProperty());
		m_Argument.insert(ArgApplicationName, new CiStringProperty());
		m_Argument.insert(ArgResponse, new CipherKeyProperty());
		m_Argument.insert(ArgUtcTimeShift, new IntProperty());
		m_Argument.insert(ArgTrusteeDomain, new CiStringProperty());
		m_Argument.insert(ArgTrusteeUID, new CiStringProperty());
		m_Argument.insert(ArgIsSystemUser, new BooleanProperty());
		m_Argument.insert(ArgDoLogon, new BooleanProperty());
		m_Result.insert(ResTrustee, new DITTrustee());
		m_Result.insert(ResIsCtxAdmin, new BooleanProperty());
	}

	/**
	 * Wraps each argument in its property type, with CiStrings in CiStringProperty and the
	 * CipherKey in CipherKeyProperty. The library name goes to CmsMessage with null in the second
	 * position. Results start as a fresh DITTrustee and BooleanProperty.
	 */
	public CmsSessionAuthentication(CiString ArgLibraryName_, boolean ArgTrustedLogon_, CiString ArgApplicationName_, CipherKey ArgResponse_, int ArgUtcTimeShift_, CiString ArgTrusteeDomain_, CiString ArgTrusteeUID_, boolean ArgIsSystemUser_, boolean ArgDoLogon_)
	{
		super(cidCmsSessionAuthentication, ArgLibraryName_, null, false, 0, intMessageVersion);
		setName("CmsSessionAuthentication");
		m_Argument.insert(ArgTrustedLogon, new BooleanProperty(ArgTrustedLogon_));
		m_Argument.insert(ArgApplicationName, new CiStringProperty(ArgApplicationName_));
		m_Argument.insert(ArgResponse, new CipherKeyProperty(ArgResponse_));
		m_Argument.insert(ArgUtcTimeShift, new IntProperty(ArgUtcTimeShift_));
		m_Argument.insert(ArgTrusteeDomain, new CiStringProperty(ArgTrusteeDomain_));
		m_Argument.insert(ArgTrusteeUID, new CiStringProperty(ArgTrusteeUID_));
		m_Argument.insert(ArgIsSystemUser, new BooleanProperty(ArgIsSystemUser_));
		m_Argument.insert(ArgDoLogon, new BooleanProperty(ArgDoLogon_));
		m_Result.insert(ResTrustee, new DITTrustee());
		m_Result.insert(ResIsCtxAdmin, new BooleanProperty());
	}

	public boolean getArgTrustedLogon()
	{
		return ((BooleanProperty)m_Argument.get(ArgTrustedLogon)).getData();
	}

	public CiString getArgApplicationName()
	{
		return ((CiStringProperty)m_Argument.get(ArgApplicationName)).getData();
	}

	/**
	 * Unwraps the CipherKeyProperty and returns a CipherKey, the same type the full constructor
	 * takes.
	 */
	public CipherKey getArgResponse()
	{
		return ((CipherKeyProperty)m_Argument.get(ArgResponse)).getData();
	}

	public int getArgUtcTimeShift()
	{
		return ((IntProperty)m_Argument.get(ArgUtcTimeShift)).getData();
	}

	public CiString getArgTrusteeDomain()
	{
		return ((CiStringProperty)m_Argument.get(ArgTrusteeDomain)).getData();
	}

	public CiString getArgTrusteeUID()
	{
		return ((CiStringProperty)m_Argument.get(ArgTrusteeUID)).getData();
	}

	public boolean getArgIsSystemUser()
	{
		return ((BooleanProperty)m_Argument.get(ArgIsSystemUser)).getData();
	}

	public boolean getArgDoLogon()
	{
		return ((BooleanProperty)m_Argument.get(ArgDoLogon)).getData();
	}

	/**
	 * Returns the stored DITTrustee itself, since it is the result entry rather than a wrapper
	 * around one.
	 */
	public DITTrustee getResTrustee()
	{
		return (DITTrustee)m_Result.get(ResTrustee);
	}

	/**
	 * Removes the old trustee entry before inserting the new one under the same key.
	 * setResIsCtxAdmin instead puts a newly wrapped BooleanProperty.
	 */
	public void setResTrustee(DITTrustee ResTrustee_)
	{
		m_Result.remove(ResTrustee);
		m_Result.insert(ResTrustee, ResTrustee_);
	}

	public boolean getResIsCtxAdmin()
	{
		return ((BooleanProperty)m_Result.get(ResIsCtxAdmin)).getData();
	}

	public void setResIsCtxAdmin(boolean ResIsCtxAdmin_)
	{
		m_Result.put(ResIsCtxAdmin, new BooleanProperty(ResIsCtxAdmin_));
	}

	/**
	 * Argument slots run from 0 to 7 in constructor order, and result slots start at 1000.
	 */
	protected static final Long ArgTrustedLogon = Property.CLong[0];
	protected static final Long ArgApplicationName = Property.CLong[1];
	protected static final Long ArgResponse = Property.CLong[2];
	protected static final Long ArgUtcTimeShift = Property.CLong[3];
	protected static final Long ArgTrusteeDomain = Property.CLong[4];
	protected static final Long ArgTrusteeUID = Property.CLong[5];
	protected static final Long ArgIsSystemUser = Property.CLong[6];
	protected static final Long ArgDoLogon = Property.CLong[7];
	protected static final Long ResTrustee = Property.CLong[1000];
	protected static final Long ResIsCtxAdmin = Property.CLong[1001];
	protected static final int intMessageVersion = 1;
}
