package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Method definition.
 */

public class CmsBeginTransaction extends CmsMessage implements CmsBeginTransactionIF  {

	// ----- Constructors -----
	public CmsBeginTransaction() {
		// hasWorkSpaceSid is false, so this message is not tied to a workspace.
		super( cidCmsBeginTransaction, false /* hasWorkSpaceSid */, 0 /* major */, intMessageVersion /* minor */);
		
		// Initialize message name
		setName("CmsBeginTransaction");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsBeginTransaction.ArgTransactionName, new CiStringProperty () );
		m_Argument.insert( CmsBeginTransaction.ArgTransactionIsolationLevel, new IntProperty () );
		m_Argument.insert( CmsBeginTransaction.ArgMaxTimeBetweenCalls, new IntProperty () );
		
		m_Result.insert( CmsBeginTransaction.ResEffectiveLevel, new IntProperty ());
		
	}
		
	public CmsBeginTransaction(
			CiString ArgLibraryName_, 
			CiString ArgTransactionName_, 
			int ArgTransactionIsolationLevel_, 
			int ArgMaxTimeBetweenCalls_ 
	) {
		// A null workspace SID matches hasWorkSpaceSid false in the default constructor.
		super( cidCmsBeginTransaction, ArgLibraryName_, null, false, 0, intMessageVersion );
		
		// Initialize message name
		setName("CmsBeginTransaction");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsBeginTransaction.ArgTransactionName, new CiStringProperty ( ArgTransactionName_ ) );
		// The isolation level and time limit are stored as given; no range is checked here.
		m_Argument.insert( CmsBeginTransaction.ArgTransactionIsolationLevel, new IntProperty ( ArgTransactionIsolationLevel_ ) );
		m_Argument.insert( CmsBeginTransaction.ArgMaxTimeBetweenCalls, new IntProperty ( ArgMaxTimeBetweenCalls_ ) );
		
		// The effective level is a result, kept apart from the requested
		// ArgTransactionIsolationLevel.
		m_Result.insert( CmsBeginTransaction.ResEffectiveLevel, new IntProperty ());
		
	}
		// ----- End of constructors -----
	
	// Accessor functions for request arguments for compound messages.
	public CiString getArgTransactionName() {
		return ((CiStringProperty) m_Argument.get( CmsBeginTransaction.ArgTransactionName)).getData();
	}
	
	public int getArgTransactionIsolationLevel() {
		return ((IntProperty) m_Argument.get( CmsBeginTransaction.ArgTransactionIsolationLevel)).getData();
	}
	
	public int getArgMaxTimeBetweenCalls() {
		return ((IntProperty) m_Argument.get( CmsBeginTransaction.ArgMaxTimeBetweenCalls)).getData();
	}
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	
	
	// Accessor functions for response items.
	public int getResEffectiveLevel() {
		return ((IntProperty) m_Result.get( CmsBeginTransaction.ResEffectiveLevel)).getData();
	}
	
	public void setResEffectiveLevel( int ResEffectiveLevel_) {
		m_Result.put( CmsBeginTransaction.ResEffectiveLevel, new IntProperty ( ResEffectiveLevel_ ) );
	}
	// ----- End of Accessor functions for response items. -----

	
	
	
	protected static final Long ArgTransactionName = Property.CLong [0];
	/**
	 * Argument keys run 0 to 2 in declaration order; the result key starts at 1000.
	 */
	protected static final Long ArgTransactionIsolationLevel = Property.CLong [1];
	protected static final Long ArgMaxTimeBetweenCalls = Property.CLong [2];
	protected static final Long ResEffectiveLevel = Property.CLong [1000];
	/**
	 * The minor version passed to the base constructor.
	 */
	protected static final int intMessageVersion = 1;
}
