package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Method definition.
 */

public class CmsChangePassword extends CmsMessage implements CmsChangePasswordIF  {

	// ----- Constructors -----
	public CmsChangePassword() {
		// Message id 104, version 0.1; both constructors must agree.
		super( cidCmsChangePassword, true /* hasWorkSpaceSid */, 0 /* major */, intMessageVersion /* minor */);
		
		// Initialize message name
		setName("CmsChangePassword");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsChangePassword.ArgNewPassword, new CiStringProperty () );
		m_Argument.insert( CmsChangePassword.ArgUpdateMaster, new BooleanProperty () );
		
	}
		
	public CmsChangePassword(
			CiString ArgLibraryName_, 
			CiString ArgNewPassword_, 
			boolean ArgUpdateMaster_ 
	) {
		// Null is passed for the workspace SID even though hasWorkSpaceSid is true.
		super( cidCmsChangePassword, ArgLibraryName_, null, true, 0, intMessageVersion );
		
		// Initialize message name
		setName("CmsChangePassword");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsChangePassword.ArgNewPassword, new CiStringProperty ( ArgNewPassword_ ) );
		m_Argument.insert( CmsChangePassword.ArgUpdateMaster, new BooleanProperty ( ArgUpdateMaster_ ) );
		
	}
		// ----- End of constructors -----
	
	// Accessor functions for request arguments for compound messages.
	public CiString getArgNewPassword() {
		// The new password is held as a CiString in a CiStringProperty, not as a CipherKey like
		// ArgPassword in CmsCheckPassword.
		return ((CiStringProperty) m_Argument.get( CmsChangePassword.ArgNewPassword)).getData();
	}
	
	public boolean getArgUpdateMaster() {
		return ((BooleanProperty) m_Argument.get( CmsChangePassword.ArgUpdateMaster)).getData();
	}
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	
	
	protected static final Long ArgNewPassword = Property.CLong [0];
	/**
	 * Keys 0 and 1; there are no result keys, since this message defines no response items.
	 */
	protected static final Long ArgUpdateMaster = Property.CLong [1];
	protected static final int intMessageVersion = 1;
}
