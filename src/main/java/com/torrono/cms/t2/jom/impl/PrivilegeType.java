package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;

class PrivilegeType extends TypeDescriptionImpl
{

	/**
	 * The same table SID serves as this type's SID and selects the property descriptions for the
	 * type.
	 */
	private static Long TABLE_SID = SchemaDefines202.PRV_PRIVILEGE_KEY;

	/**
	 * The qualified name has the prefix::name form that PrivilegeImpl.makeName also builds.
	 */
	private static String TYPE_NAME = "BASE::PRIVILEGE";

	private static String SHORT_TYPE_NAME = "PRIVILEGE";


	PrivilegeType(LibraryContext argContext)
	{ super(argContext); }

	/**	Returns the SID of this type, which is the SID of the
		table that stores the persistent properties for the
		instances of this type.
		@return the SID of this type.
	 */
	public Long getSID()
	{ return TABLE_SID; }

	/**	Returns the unqualified name of this type, which is
		"PRIVILEGE".
		@return name of this type.
	 */
	public String getShortName()
	{ return SHORT_TYPE_NAME; }

	public PropertyDescription[] getAllPropertyDescriptions()
	{
		return getAllPropertyDescriptionsForTable(TABLE_SID);
	}

	/**	Gets the SID for the Library Table field that 
		represents the primary key for the table specified
		by {@link #TABLE_SID}.
		@return the SID for the primary key column
		for the table specified by TABLE_SID.
	 */
	Long getPrimaryKeyPropertySID()
	{
		// The primary key field is fixed by the schema constants, not looked up at run time.
		return SchemaDefines202.PRV_PRIVILEGE$SID_KEY;
	}

	/**	Returns the name of the type curve.
		@return the name of the type curve for Privilege.
	 */
	public String getName()
	{
		return TYPE_NAME;    
	}

}
