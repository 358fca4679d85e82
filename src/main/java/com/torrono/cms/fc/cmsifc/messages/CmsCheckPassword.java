package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.crypt.CipherKey;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CipherKeyProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Method definition.
 */

public class CmsCheckPassword extends CmsMessage implements CmsCheckPasswordIF  {

	// ----- Constructors -----
	public CmsCheckPassword() {
		// Message id 1200, version 0.1; both constructors must agree.
		super( cidCmsCheckPassword, true /* hasWorkSpaceSid */, 0 /* major */, intMessageVersion /* minor */);
		
		// Initialize message name
		setName("CmsCheckPassword");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsCheckPassword.ArgPassword, new CipherKeyProperty () );
		m_Argument.insert( CmsCheckPassword.ArgIsSystemUser, new BooleanProperty () );
		
		m_Result.insert( CmsCheckPassword.ResStatus, new BooleanProperty ());
		
	}
		
	public CmsCheckPassword(
			CiString ArgLibraryName_, 
			CipherKey ArgPassword_, 
			boolean ArgIsSystemUser_ 
	) {
		// Null is passed for the workspace SID even though hasWorkSpaceSid is true.
		super( cidCmsCheckPassword, ArgLibraryName_, null, true, 0, intMessageVersion );
		
		// Initialize message name
		setName("CmsCheckPassword");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsCheckPassword.ArgPassword, new CipherKeyProperty ( ArgPassword_ ) );
		m_Argument.insert( CmsCheckPassword.ArgIsSystemUser, new BooleanProperty ( ArgIsSystemUser_ ) );
		
		// ResStatus is created in both constructors so getResStatus always finds a BooleanProperty
		// to cast.
		m_Result.insert( CmsCheckPassword.ResStatus, new BooleanProperty ());
		
	}
		// ----- End of constructors -----
	
	// Accessor functions for request arguments for compound messages.
	public CipherKey getArgPassword() {
		// The password arrives as a CipherKeyProperty, so this cast must match the type inserted
		// above.
		return ((CipherKeyProperty) m_Argument.get( CmsCheckPassword.ArgPassword)).getData();
	}
	
	public boolean getArgIsSystemUser() {
		return ((BooleanProperty) m_Argument.get( CmsCheckPassword.ArgIsSystemUser)).getData();
	}
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	
	
	// Accessor functions for response items.
	public boolean getResStatus() {
		return ((BooleanProperty) m_Result.get( CmsCheckPassword.ResStatus)).getData();
	}
	
	public void setResStatus( boolean ResStatus_) {
		// put replaces the stored status with a new property.
		m_Result.put( CmsCheckPassword.ResStatus, new BooleanProperty ( ResStatus_ ) );
	}
	// ----- End of Accessor functions for response items. -----

	
	
	protected static final Long ArgPassword = Property.CLong [0];
	protected static final Long ArgIsSystemUser = Property.CLong [1];
	/**
	 * The result key starts at 1000, apart from argument keys 0 and 1.
	 */
	protected static final Long ResStatus = Property.CLong [1000];
	protected static final int intMessageVersion = 1;
}
