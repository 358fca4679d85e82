/*
 * Defines a request message whose four arguments (two trustee strings, a desired protocol version
 * and a user-required flag) and one cipher-key result are held as properties in the inherited
 * argument and result containers, keyed by shared Long constants. Each constructor fills every
 * slot. Each getter casts its slot back to the property type and unwraps it, so each slot must
 * keep the type the constructors put there.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.CipherKeyProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetChallenge extends CmsMessage
		implements CmsGetChallengeIF
{
	/**
	 * Fills each slot with an empty property so that the getters' casts succeed on a message built
	 * before its data arrives.
	 */
	public CmsGetChallenge()
	{
		super (cidCmsGetChallenge, false, 0, intMessageVersion);
		setName ("CmsGetChallenge");		
		m_Argument.insert (ArgTrusteeDomain, new CiStringProperty ());
		m_Argument.insert (ArgTrusteeUID, new CiStringProperty ());
		m_Argument.insert (ArgDesiredProtocolVersion, new CiStringProperty ());
		m_Argument.insert (ArgisUserRequired, new BooleanProperty ());		
		m_Result.insert (ResChallenge, new CipherKeyProperty());
	}
	
	/**
	 * Unlike the default constructor, passes the library name on to the superclass; the result
	 * slot still starts as an empty cipher-key property.
	 */
	public CmsGetChallenge (CiString ArgLibraryName_, CiString ArgTrusteeDomain_, CiString ArgTrusteeUID_, CiString ArgDesiredProtocolVersion_, boolean ArgisUserRequired_)
	{
		super (cidCmsGetChallenge, ArgLibraryName_, null, false, 0, intMessageVersion);
		setName ("CmsGetChallenge");		
		m_Argument.insert (ArgTrusteeDomain, new CiStringProperty (ArgTrusteeDomain_));
		m_Argument.insert (ArgTrusteeUID, new CiStringProperty (ArgTrusteeUID_));
		m_Argument.insert (ArgDesiredProtocolVersion, new CiStringProperty (ArgDesiredProtocolVersion_));
		m_Argument.insert (ArgisUserRequired, new BooleanProperty (ArgisUserRequired_));		
		m_Result.insert (ResChallenge, new CipherKeyProperty ());
	}
	
	public CiString getArgTrusteeDomain ()
	{
		return ((CiStringProperty)m_Argument.get (ArgTrusteeDomain)).getData ();
	}
	
	public CiString getArgTrusteeUID ()
	{
		return ((CiStringProperty)m_Argument.get (ArgTrusteeUID)).getData ();
	}
	
	public CiString getArgDesiredProtocolVersion ()
	{
		return ((CiStringProperty)m_Argument.get (ArgDesiredProtocolVersion)).getData ();
	}
	
	public boolean getArgisUserRequired ()
	{
		return ((BooleanProperty)m_Argument.get (ArgisUserRequired)).getData ();
	}
	
	public CipherKey getResChallenge ()
	{
		return ((CipherKeyProperty)m_Result.get (ResChallenge)).getData ();
	}
	
	/**
	 * Replaces the result slot with a fresh property wrapping the given key. This uses put, where
	 * the other result setters in this package remove and then insert.
	 */
	public void setResChallenge (CipherKey ResChallenge_)
	{
		m_Result.put (ResChallenge, new CipherKeyProperty (ResChallenge_));
	}
	
	/**
	 * Argument keys take indices 0 to 3 of the shared key table and the result key takes index
	 * 1000; changing an index changes which slot the getters read.
	 */
	protected static final Long ArgTrusteeDomain = Property.CLong[0];
	protected static final Long ArgTrusteeUID = Property.CLong[1];
	protected static final Long ArgDesiredProtocolVersion = Property.CLong[2];
	protected static final Long ArgisUserRequired = Property.CLong[3];
	
	protected static final Long ResChallenge = Property.CLong[1000];
	
	protected static final int intMessageVersion = 1;
}
