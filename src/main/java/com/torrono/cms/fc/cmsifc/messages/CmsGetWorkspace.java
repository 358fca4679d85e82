/*
 * Builds a message whose arguments are a parent workspace, a workspace SID and a column list, and
 * whose one result is a WKSWorkspace record. Both constructors fill the same argument and result
 * slots under the shared Property.CLong keys declared at the bottom, so each typed getter can cast
 * its slot. setResWKSRecord replaces the record that getResWKSRecord reads.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.WKSWorkspace;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Get workspace information.
 */
public class CmsGetWorkspace extends CmsMessage implements CmsGetWorkspaceIF
{
	/**
	 * Constructor for a transmission message
	 */
	public CmsGetWorkspace()
	{
		// Code cidCmsGetWorkspace and the trailing values must match the properties constructor below, or the two
		// forms build different messages.
		super(cidCmsGetWorkspace, true, 0, intMessageVersion);

		setName("CmsGetWorkspace");

		// Each argument starts as a default-constructed property, so a getter can cast and unwrap
		// its slot before any value is set.
		m_Argument.insert(ArgParentWorkspace, new IntProperty());
		m_Argument.insert(ArgWorkspaceSID, new IntProperty());
		m_Argument.insert(ArgColumns, new ListProperty());

		// The result slot gets a fresh WKSWorkspace in advance, so getResWKSRecord returns an
		// object even before setResWKSRecord runs.
		m_Result.insert(ResWKSRecord, new WKSWorkspace());
	}

	/**
	 * Constructor with properties
	 */
	public CmsGetWorkspace
		( CiString ArgLibraryName_,
				IntProperty ArgParentWorkspace_,
		  int ArgWorkspaceSID_,
		  ListProperty ArgColumns_)
	{
		super(cidCmsGetWorkspace, ArgLibraryName_, null, true, 0, intMessageVersion);

		setName("CmsGetWorkspace");

		// Arguments that are already properties are inserted unwrapped; only the int SID is boxed
		// into a new IntProperty.
		m_Argument.insert(ArgParentWorkspace, ArgParentWorkspace_);
		m_Argument.insert(ArgWorkspaceSID, new IntProperty(ArgWorkspaceSID_));
		m_Argument.insert(ArgColumns, ArgColumns_);

		m_Result.insert(ResWKSRecord, new WKSWorkspace());
	}

	public IntProperty getArgParentWorkspace()
	{
		// Returns the stored IntProperty itself rather than its int, unlike getArgWorkspaceSID.
		return (IntProperty) m_Argument.get(ArgParentWorkspace);
	}
	public int getArgWorkspaceSID()
	{
		return ((IntProperty) m_Argument.get(ArgWorkspaceSID)).getData();
	}
	public ListProperty getArgColumns()
	{
		return (ListProperty) m_Argument.get(ArgColumns);
	}

	public WKSWorkspace getResWKSRecord()
	{
		return (WKSWorkspace) m_Result.get(ResWKSRecord);
	}
	public void setResWKSRecord(WKSWorkspace ResWKSRecord_)
	{
		// Object-valued results are replaced by removing the old entry and inserting the given
		// one, whereas the int and boolean setters in the other messages here wrap the value and
		// call put.
		m_Result.remove(ResWKSRecord);
		m_Result.insert(ResWKSRecord, ResWKSRecord_);
	}

	// Constants for argument ID's
	protected static final Long ArgParentWorkspace = Property.CLong[0];
	/**
	 * Argument keys are entries 0, 2 and 3 of the Property.CLong table and the result key is 1000;
	 * every message in this package numbers its results from 1000.
	 */
	protected static final Long ArgWorkspaceSID = Property.CLong[2];
	protected static final Long ArgColumns = Property.CLong[3];

	// Constants for result ID's
	protected static final Long ResWKSRecord = Property.CLong[1000];
	
	/**
	 * Both constructors pass this to the superclass as the message version.
	 */
	protected static final int intMessageVersion = 1;
}
