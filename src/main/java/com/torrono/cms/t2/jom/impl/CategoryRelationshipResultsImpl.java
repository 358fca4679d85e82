/*
 * Result list of category relationship records. Each record becomes a CategoryRelationshipImpl of
 * the stored type when asked for, and itemAt delegates to categoryRelationshipAt, so toCollection
 * returns them in record order.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.CategoryRelationship;
import com.torrono.cms.t2.jom.ifc.CategoryRelationshipResults;
import com.torrono.cms.t2.jom.ifc.Item;

class CategoryRelationshipResultsImpl extends BaseResultsImpl implements CategoryRelationshipResults
{
	CategoryRelationshipResultsImpl(CategoryRelationshipType argType, ListProperty argRecordList, boolean argOverflow)
	{
		super(argRecordList, argOverflow);
		myType = argType;
	}

	public Item itemAt(int argIndex) throws GeneralException
	{
		return categoryRelationshipAt(argIndex);
	}

	public CategoryRelationship categoryRelationshipAt(int argIndex) throws GeneralException
	{
		MapProperty record = (MapProperty)myRecordList.elementAt(argIndex);
		// A new object is built on every call, so two calls for the same index return distinct
		// items.
		CategoryRelationship result = new CategoryRelationshipImpl(myType, record);
		return result;
	}

	/**
	 * One type is applied to every record in the list.
	 */
	private CategoryRelationshipType myType;
}
