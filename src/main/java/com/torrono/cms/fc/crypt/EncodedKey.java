/*
 * Holds the hex string from CipherKey.encode; copies share the same immutable String.
 */
package com.torrono.cms.fc.crypt;

public class EncodedKey
{
	public EncodedKey()
	{}
	public EncodedKey( EncodedKey  ekey_ )
	{
		m_data = ekey_.m_data;
	}
	public EncodedKey( String  strEKey_ )
	{
		m_data = strEKey_;
	}
	public void copy( EncodedKey  ekey_ )
	{
		m_data = ekey_.m_data;
	}
	public String getString()
	{
		return m_data;
	}
	public  String			m_data;
}
