package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Method definition.
 */

public class CmsBulkAddToWorkgroup extends CmsMessage implements CmsBulkAddToWorkgroupIF  {

	// ----- Constructors -----
	public CmsBulkAddToWorkgroup() {
		// No result items are defined; m_Result is left as the base class creates it.
		super( cidCmsBulkAddToWorkgroup, true /* hasWorkSpaceSid */, 0 /* major */, intMessageVersion /* minor */);
		
		// Initialize message name
		setName("CmsBulkAddToWorkgroup");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsBulkAddToWorkgroup.ArgWorkgroupSID, new IntProperty () );
		m_Argument.insert( CmsBulkAddToWorkgroup.ArgTrusteeSIDs, new ListProperty () );
		
	}
		
	public CmsBulkAddToWorkgroup(
			CiString ArgLibraryName_, 
			int ArgWorkgroupSID_, 
			ListProperty ArgTrusteeSIDs_ 
	) {
		// Null is passed for the workspace SID even though hasWorkSpaceSid is true.
		super( cidCmsBulkAddToWorkgroup, ArgLibraryName_, null, true, 0, intMessageVersion );
		
		// Initialize message name
		setName("CmsBulkAddToWorkgroup");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsBulkAddToWorkgroup.ArgWorkgroupSID, new IntProperty ( ArgWorkgroupSID_ ) );
		// The trustee SID list is stored as given; an empty list passes through unchecked.
		m_Argument.insert( CmsBulkAddToWorkgroup.ArgTrusteeSIDs, ArgTrusteeSIDs_ );
		
	}
		// ----- End of constructors -----
	
	// Accessor functions for request arguments for compound messages.
	public int getArgWorkgroupSID() {
		return ((IntProperty) m_Argument.get( CmsBulkAddToWorkgroup.ArgWorkgroupSID)).getData();
	}
	
	public ListProperty  getArgTrusteeSIDs()
	{
		return (ListProperty) m_Argument.get (CmsBulkAddToWorkgroup.ArgTrusteeSIDs);
	}
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	
	
	protected static final Long ArgWorkgroupSID = Property.CLong [0];
	protected static final Long ArgTrusteeSIDs = Property.CLong [1];
	/**
	 * The minor version passed to the base constructor.
	 */
	protected static final int intMessageVersion = 1;
}
