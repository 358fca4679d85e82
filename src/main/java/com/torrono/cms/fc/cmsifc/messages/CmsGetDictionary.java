/*
 * Defines a request carrying one string dictionary key. It has two results: a CMSDictionary object
 * held directly and a key string wrapped in a StringProperty. The getters cast each slot back to
 * its stored type.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsGetDictionary extends CmsMessage
		implements CmsGetDictionaryIF
{
	/**
	 * Both results start empty, so a reply can fill them separately through the two setters.
	 */
	public CmsGetDictionary()
	{
		super(cidCmsGetDictionary, false, 0, intMessageVersion);
		setName("CmsGetDictionary");		
		m_Argument.insert(ArgDictionaryKey, new StringProperty());		
		m_Result.insert(ResDictionary, new CMSDictionary());
		m_Result.insert(ResDictionaryKey, new StringProperty());
	}
	
	public CmsGetDictionary (CiString ArgLibraryName_, String ArgDictionaryKey_)
	{
		super(cidCmsGetDictionary, ArgLibraryName_, null, false, 0, intMessageVersion);
		setName("CmsGetDictionary");		
		m_Argument.insert(ArgDictionaryKey, new StringProperty(ArgDictionaryKey_));
		m_Result.insert(ResDictionary, new CMSDictionary());
		m_Result.insert(ResDictionaryKey, new StringProperty());
	}
	
	public String getArgDictionaryKey ()
	{
		return ((StringProperty)m_Argument.get(ArgDictionaryKey)).getData();
	}
	
	public CMSDictionary getResDictionary ()
	{
		return ( (CMSDictionary)m_Result.get(ResDictionary) );
	}
	
	/**
	 * Removes the current dictionary, then inserts the given one under the same key.
	 */
	public void setResDictionary (CMSDictionary ResDictionary_)
	{
		m_Result.remove(ResDictionary);
		m_Result.insert(ResDictionary, ResDictionary_);
	}
	
	public String getResDictionaryKey ()
	{
		return ((StringProperty)m_Result.get(ResDictionaryKey)).getData();
	}
	
	/**
	 * Wraps the key in a new StringProperty and puts it over the old slot, unlike
	 * setResDictionary, which removes the old entry and inserts the object itself.
	 */
	public void setResDictionaryKey (String ResDictionaryKey_)
	{
		m_Result.put(ResDictionaryKey, new StringProperty(ResDictionaryKey_));
	}
	
	protected static final Long ArgDictionaryKey = Property.CLong[0];
	
	/**
	 * The result keys take indices 1000 and 1001, while the single argument key takes 0.
	 */
	protected static final Long ResDictionary = Property.CLong[1000];
	protected static final Long ResDictionaryKey = Property.CLong[1001];
	
	protected static final int intMessageVersion = 1;
}
