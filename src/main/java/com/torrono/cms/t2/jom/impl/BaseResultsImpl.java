/*
 * Base for result lists that wrap a ListProperty of server records and turn each record into an
 * Item on request through the subclass's itemAt. It also carries the overflow flag passed in with
 * the records.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.Item;

import java.util.Collection;
import java.util.Vector;

abstract class BaseResultsImpl
{
	public BaseResultsImpl (ListProperty argRecordList, boolean argOverflow)
	{
		myRecordList = argRecordList;
		myOverflow = argOverflow;
	}
	
	public abstract Item itemAt(int argIndex) throws GeneralException;

	public Collection toCollection() throws GeneralException
	{
		// Calls itemAt for every index in order, so the collection matches the record order. An
		// exception from any itemAt call abandons the whole conversion.
		Vector vReturn = new Vector (myRecordList.size());
		
		for (int i=0; i < myRecordList.size(); i++)
		{
			Item it = itemAt(i);
			vReturn.add(it);
		}
		
		return vReturn;
		
	}	
	
	public int size()
	{
		return myRecordList.size();
	}

	public boolean didOverflow()
	{
		return myOverflow;
	}	
	
	protected ListProperty myRecordList;
	
	private boolean myOverflow;
}
