/*
 * Describes a record type backed by one table of the library dictionary, identified by that
 * table's SID. The constructor looks the table up through the context's dictionary, asserts that
 * it exists, and keeps its SID, full name and short name. Property descriptions and primary-key
 * details are not stored: each call asks the dictionary again using the stored SID. The static
 * factories build instances by table name, by table SID after scanning the dictionary, or one for
 * every table.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.library.NoSuchTypeException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.cmsdictionary.CMSDictionary;
import com.torrono.cms.fc.dbdictionary.Dictionary;
import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.DictionaryTable;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;
import com.torrono.cms.t2.jom.ifc.TypeDescriptionResults;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

public class JomRecordType extends TypeDescriptionImpl
{
	public JomRecordType(LibraryContext argContext, Long argTableSID)
	{
		super(argContext);
		Dictionary d = argContext.getDictionary();
		DictionaryTable t = d.findTableBySID(argTableSID); 
		//make sure we're constructing with a valid table sid
		Assert.checkObject(t, "No table with SID = " + argTableSID
		 					+ " in JomRecordType constructor" );

		myTableSID = argTableSID;
		// Both names come from the table's DictionaryName: getFullName backs getName and getName
		// backs getShortName.
		myName = t.getName().getFullName();
		myShortName = t.getName().getName();
	}
	
	public PropertyDescription[] getAllPropertyDescriptions()
	{
		// Delegates to the inherited lookup on every call, keyed by the stored table SID.
		return getAllPropertyDescriptionsForTable(myTableSID);
	}
	
	public String getName()
	{
		return myName;
	}
	
	public String getShortName()
	{
		return myShortName;
	}
	
	public Long getSID()
	{
		return myTableSID;
	}
	
	/**
	 * Yields a field SID only for a single-field primary key. For a two-field key the vector has
	 * size 2, so null is returned; getPrimaryKeyPropertySIDs covers keys of any size.
	 */
	public Long getPrimaryKeyPropertySID()
	{
		Long lReturn = null;
		
		LibraryContext lc = getLibraryContext();
		Dictionary d = lc.getDictionary();
		// The table is fetched again here instead of being held in a field.
		DictionaryTable t = d.findTableBySID(myTableSID);
		
		Assert.checkObject(t.findPrimaryKeyIndex());
		Vector vtrIndexFieldSIDs = t.findPrimaryKeyIndex().getFieldSIDs();
		int size = vtrIndexFieldSIDs.size();
		
		//examine index
		//if index has only one entry then return the 
		//SID of the associated field, otherwise null
		if (size == 1)
		{
			lReturn = (Long)vtrIndexFieldSIDs.firstElement();
		}
		return lReturn;
	}
	
	public Collection getPrimaryKeyPropertySIDs()
	{
		Collection vReturn = null;
		
		LibraryContext lc = getLibraryContext();
		Dictionary d = lc.getDictionary();
		DictionaryTable t = d.findTableBySID(myTableSID);
		
		Assert.checkObject(t.findPrimaryKeyIndex());
		// Returns the primary key index's field SIDs for any key size, including a single field.
		vReturn = t.findPrimaryKeyIndex().getFieldSIDs();
		int size = vReturn.size();
		
		return vReturn;
	}
	
	/**
	 * Looks the table up by name, then passes its SID to the constructor, which looks the same
	 * table up again by SID.
	 */
	static JomRecordType getTypeDescription( LibraryContext argContext,
						String argTypeName) throws GeneralException
	{
		boolean bFound = false;
		
		//make sure we're constructing with a valid table name   		
		CMSDictionary dict = argContext.getDictionary();
		DictionaryTable table = dict.findTableByName(
									new DictionaryName(argTypeName));
		Assert.checkObject(table, "No table for name " + argTypeName
			+ " in getTypeDescription in JomRecordType");

		JomRecordType jrtReturn = new JomRecordType( 
										argContext, new Long(table.getSID()));
		return jrtReturn;
	}
	
	static JomRecordType getTypeDescription( LibraryContext argContext,
						Long argTypeSID) throws GeneralException
	{
		boolean bFound = false;
		
		//make sure we're constructing with a valid table sid
		CMSDictionary dict = argContext.getDictionary();
		// Walks the table elements in order and stops at the first SID match.
		Enumeration tableElements = dict.getTableElements();
		while (!bFound && tableElements.hasMoreElements())
		{
			DictionaryTable table = (DictionaryTable)tableElements.nextElement();
			if (argTypeSID.longValue() == table.getSID())
			{
				bFound = true;
			}
		}
		
		if (!bFound)
		{
			// A missing SID is reported as NoSuchTypeException here, before the constructor's own
			// assertion would be reached.
			throw new NoSuchTypeException("SID " + argTypeSID 
											+ " is not the SID for any table" );
		}
		
		JomRecordType jrtReturn = new JomRecordType( 
										argContext, argTypeSID);
		return jrtReturn;
	}	  							
	/**
	 * Builds one type per dictionary table in enumeration order; an empty dictionary gives an
	 * empty result set.
	 */
	static TypeDescriptionResults getAllTypes(LibraryContext argContext)
	{
		TypeDescriptionResultsImpl result = new TypeDescriptionResultsImpl(
																argContext);
		CMSDictionary dict = argContext.getDictionary();
		Enumeration tableElements = dict.getTableElements();
		while (tableElements.hasMoreElements())
		{
			DictionaryTable table = 
				(DictionaryTable)tableElements.nextElement();
			JomRecordType type = new JomRecordType( 
						argContext, new Long(table.getSID()));
			result.add(type);
		}	
		
		return result;
	}
	
	/**
	 * Set once in the constructor; all dictionary lookups in this class use it as the key.
	 */
	private Long myTableSID;
	private String myName;
	private String myShortName;
	

}
