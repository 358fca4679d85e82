/*
 * Holds a dictionary field together with its CMSMetadataValidation; the constructor stores both
 * references as given, without null checks, and the getters hand back those same objects.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.dbdictionary.DictionaryField;

/**
 *	A CMS metadata type and its corresponding dictionary field.
 */

public class CMSMetadataTypeAndDictionaryField
{

	/**
	 *	Constructor.
	 */
	public CMSMetadataTypeAndDictionaryField(DictionaryField dictionaryField_, CMSMetadataValidation metaDataType_)
	{
		m_dictionaryField = dictionaryField_;
		m_metaDataType = metaDataType_;
	}

	public DictionaryField getDictionaryField() { return m_dictionaryField; }

	/**
	 * Returns the CMSMetadataValidation passed to the constructor as metaDataType_.
	 */
	public CMSMetadataValidation getMDAMetadataType() { return m_metaDataType; }

	private DictionaryField m_dictionaryField;
	private CMSMetadataValidation m_metaDataType;
}
