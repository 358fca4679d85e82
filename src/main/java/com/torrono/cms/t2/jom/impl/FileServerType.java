/*
 * Describes the file server record type. It reports the table SID, the primary-key property SID, a
 * qualified name and a short name, and property descriptions looked up by that table SID.
 * getTypeDescription builds a new description for the given library context on every call.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;

public class FileServerType extends TypeDescriptionImpl {

	FileServerType(LibraryContext argContext) {
		super(argContext);
	}

	public Long getSID() {
		return TABLE_SID;
	}
	
	public PropertyDescription[] getAllPropertyDescriptions() {
		// The descriptions are resolved from the table SID each time this is called.
		return getAllPropertyDescriptionsForTable(TABLE_SID);
	}

	/**
	 * The primary key is the file server SID property, which matches the SID used by
	 * FileServerImpl requests.
	 */
	Long getPrimaryKeyPropertySID() {
		return SchemaDefines202.SYS_FILE_SERVER$SID_KEY;
	}

	public String getName() {
		return TYPE_NAME;
	}
	
    public String getShortName() {
        return SHORT_TYPE_NAME;
    }

	// File server descriptions are not cached; a new one is created on every call.
	static FileServerType getTypeDescription(
			LibraryContext argContext) throws GeneralException {
		return new FileServerType(argContext);
	}	

	// global constants
	private static final Long TABLE_SID = SchemaDefines202.SYS_FILE_SERVER_KEY;
	/**
	 * The qualified name carries the "BASE::" prefix, and the short name below is the same name
	 * without it.
	 */
	private static final String TYPE_NAME = "BASE::SYSFILESERVER";
	private static final String SHORT_TYPE_NAME = "SYSFILESERVER";
}
