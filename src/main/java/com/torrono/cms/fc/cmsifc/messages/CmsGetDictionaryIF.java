/*
 * Lists access to a dictionary request's key argument and to both of its results, the
 * CMSDictionary and the returned key string.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.CMSDictionary;

public interface CmsGetDictionaryIF
{									
	public String getArgDictionaryKey();
	
	public CMSDictionary getResDictionary();
	public void setResDictionary(CMSDictionary ResDictionary_);
	
	public String getResDictionaryKey();
	public void setResDictionaryKey(String ResDictionaryKey_);
}
