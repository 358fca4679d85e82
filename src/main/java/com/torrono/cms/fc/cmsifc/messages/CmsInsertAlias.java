/*
 * Defines a small message carrying one DITLink argument and two results, an error list and an
 * alias SID, each held in the inherited m_Argument or m_Result table under a Long key from
 * Property.CLong. Both constructors seed both result slots, so their getters find objects of the
 * expected type before any setter runs.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * This message = CmsInsertAlias.
 */
public class CmsInsertAlias extends CmsMessage
		implements CmsInsertAliasIF {
	
	/**
	 * Constructors.
	 */
	public CmsInsertAlias() {
		super(cidCmsInsertAlias,true,0,intMessageVersion);
		setName("CmsInsertAlias");
		m_Argument.insert(ArgAlias, new DITLink());
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Result.insert(ResAliasSID, new IntProperty());
	}

	/**
	 * Constructors.
	 */
	public CmsInsertAlias(CiString ArgLibraryName_,
			DITLink ArgAlias_) {
		// Passes null in the position where the version-import message passes a wrapped workspace
		// SID, so the superclass receives only the library name here.
		super(cidCmsInsertAlias,ArgLibraryName_,null,true,0,intMessageVersion);
		setName("CmsInsertAlias");
		m_Argument.insert(ArgAlias, ArgAlias_);
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Result.insert(ResAliasSID, new IntProperty());
	}

	/**
	 * Getters.
	 */
	public DITLink getArgAlias() {
		return (DITLink)m_Argument.get(ArgAlias);
	}

	public ListProperty getResFieldErrorList() {
		return (ListProperty)m_Result.get(ResFieldErrorList);
	}
	
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
		m_Result.remove(ResFieldErrorList);
		m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
	}

	public int getResAliasSID() {
		return ((IntProperty)m_Result.get(ResAliasSID)).getData();
	}

	public void setResAliasSID(int ResAliasSID_) {
		// Stores a fresh IntProperty with put, while setResFieldErrorList removes the old list and
		// then inserts the new one.
		m_Result.put(ResAliasSID, new IntProperty(ResAliasSID_));
	}

	// Positional Argument numbers
	protected static final Long ArgAlias = Property.CLong[0];
	/**
	 * Results start at 1000, apart from the single argument at index 0.
	 */
	protected static final Long ResFieldErrorList = Property.CLong[1000];
	protected static final Long ResAliasSID = Property.CLong[1001];

	/**
	 * Version number of this message.
	 */
	protected static final int intMessageVersion = 1;
}
