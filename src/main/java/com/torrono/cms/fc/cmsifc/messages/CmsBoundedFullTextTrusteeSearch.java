/*
 * Holds a bounded full-text trustee search as a message object. The m_Argument map holds the
 * workspace SID, the full-text condition, the trustee type list, the skip and return row counts,
 * and a flag for filtering enabled trustees. The m_Result map holds an overflow flag, the trustee
 * result list and a field error list. Both constructors fill every slot under fixed keys, so each
 * getter can fetch its key, cast the entry to the stored type and unwrap it. The result setters
 * replace the defaults the constructors put in place.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * Method definition.
 */

public class CmsBoundedFullTextTrusteeSearch extends CmsMessage implements CmsBoundedFullTextTrusteeSearchIF  {

	// ----- Constructors -----
	public CmsBoundedFullTextTrusteeSearch() {
		// Version 0.2; the minor number is intMessageVersion below.
		super( cidCmsBoundedFullTextTrusteeSearch, true /* hasWorkSpaceSid */, 0 /* major */, intMessageVersion /* minor */);
		
		// Initialize message name
		setName("CmsBoundedFullTextTrusteeSearch");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgWorkspaceSID, new IntProperty () );
		// Every slot gets an empty or default property, so a message built with no arguments still
		// answers each getter with an entry of the expected type.
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgFullTextCondition, new StringProperty () );
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgTrusteeTypes, new ListProperty () );
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgRowsToSkip, new IntProperty () );
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgRowsToReturn, new IntProperty () );
		
		m_Result.insert( CmsBoundedFullTextTrusteeSearch.ResOverflow, new BooleanProperty ());
		m_Result.insert( CmsBoundedFullTextTrusteeSearch.ResTrusteeResultList, new ListProperty ());
		m_Result.insert( CmsBoundedFullTextTrusteeSearch.ResFieldErrorList, new ListProperty ());
		// The filter flag goes into m_Argument even though its key, 1003, follows the result keys
		// 1000 to 1002. It must therefore be read from the argument map, as
		// getArgFilterEnabledTrustees does.
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgFilterEnabledTrustees, new BooleanProperty() );
		
	}
		
	public CmsBoundedFullTextTrusteeSearch(
			CiString ArgLibraryName_, 
			int ArgWorkspaceSID_, 
			String ArgFullTextCondition_, 
			ListProperty ArgTrusteeTypes_, 
			int ArgRowsToSkip_, 
			int ArgRowsToReturn_, 
			boolean ArgFilterEnabledTrustees_ 
	) {
		// This constructor passes null as the base class workspace property. It keeps the SID in
		// this class's own argument slot at key 0 instead, which getArgWorkspaceSID reads back.
		super( cidCmsBoundedFullTextTrusteeSearch, ArgLibraryName_, null, true, 0, intMessageVersion );
		
		// Initialize message name
		setName("CmsBoundedFullTextTrusteeSearch");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgWorkspaceSID, new IntProperty ( ArgWorkspaceSID_ ) );
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgFullTextCondition, new StringProperty ( ArgFullTextCondition_ ) );
		// The trustee type list goes in as the caller's ListProperty, not wrapped like the scalar
		// arguments.
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgTrusteeTypes, ArgTrusteeTypes_ );
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgRowsToSkip, new IntProperty ( ArgRowsToSkip_ ) );
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgRowsToReturn, new IntProperty ( ArgRowsToReturn_ ) );
		
		m_Result.insert( CmsBoundedFullTextTrusteeSearch.ResOverflow, new BooleanProperty ());
		m_Result.insert( CmsBoundedFullTextTrusteeSearch.ResTrusteeResultList, new ListProperty ());
		m_Result.insert( CmsBoundedFullTextTrusteeSearch.ResFieldErrorList, new ListProperty ());
		m_Argument.insert( CmsBoundedFullTextTrusteeSearch.ArgFilterEnabledTrustees, new BooleanProperty(ArgFilterEnabledTrustees_));
		
	}
		// ----- End of constructors -----
	
	// Accessor functions for request arguments for compound messages.
	public int getArgWorkspaceSID() {
		// The SID is read from m_Argument rather than from the base class, since both constructors
		// store it there.
		return ((IntProperty) m_Argument.get( CmsBoundedFullTextTrusteeSearch.ArgWorkspaceSID)).getData();
	}
	
	public String getArgFullTextCondition() {
		// The entry under this key is cast to StringProperty and unwrapped with getData. A
		// different property type under the key would make the cast throw ClassCastException.
		return ((StringProperty) m_Argument.get( CmsBoundedFullTextTrusteeSearch.ArgFullTextCondition)).getData();
	}
	
	public ListProperty  getArgTrusteeTypes()
	{
		return (ListProperty) m_Argument.get (CmsBoundedFullTextTrusteeSearch.ArgTrusteeTypes);
	}
	
	public int getArgRowsToSkip() {
		return ((IntProperty) m_Argument.get( CmsBoundedFullTextTrusteeSearch.ArgRowsToSkip)).getData();
	}
	
	public int getArgRowsToReturn() {
		return ((IntProperty) m_Argument.get( CmsBoundedFullTextTrusteeSearch.ArgRowsToReturn)).getData();
	}
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	
	
	// Accessor functions for response items.
	public boolean getResOverflow() {
		return ((BooleanProperty) m_Result.get( CmsBoundedFullTextTrusteeSearch.ResOverflow)).getData();
	}
	
	public void setResOverflow( boolean ResOverflow_) {
		// The flag is stored as a new BooleanProperty with put. By contrast, the list setters
		// below remove the old entry and insert the caller's ListProperty itself.
		m_Result.put( CmsBoundedFullTextTrusteeSearch.ResOverflow, new BooleanProperty ( ResOverflow_ ) );
	}
	
	public ListProperty getResTrusteeResultList() {
		return (ListProperty)m_Result.get( CmsBoundedFullTextTrusteeSearch.ResTrusteeResultList );
	}
	public void setResTrusteeResultList( ListProperty ResTrusteeResultList_ ) {
		m_Result.remove (CmsBoundedFullTextTrusteeSearch.ResTrusteeResultList);
		m_Result.insert( CmsBoundedFullTextTrusteeSearch.ResTrusteeResultList, ResTrusteeResultList_ );
	}
	
	public ListProperty getResFieldErrorList() {
		return (ListProperty)m_Result.get( CmsBoundedFullTextTrusteeSearch.ResFieldErrorList );
	}
	public void setResFieldErrorList( ListProperty ResFieldErrorList_ ) {
		// The constructor's empty list is removed first, so the slot ends up holding
		// ResFieldErrorList_.
		m_Result.remove (CmsBoundedFullTextTrusteeSearch.ResFieldErrorList);
		m_Result.insert( CmsBoundedFullTextTrusteeSearch.ResFieldErrorList, ResFieldErrorList_ );
	}
	
	// ----- End of Accessor functions for response items. -----

	public boolean getArgFilterEnabledTrustees ()
	{
		// The flag is unwrapped from m_Argument under key 1003. Both constructors insert a
		// BooleanProperty there, so the cast matches.
		return ((BooleanProperty) m_Argument.get( CmsBoundedFullTextTrusteeSearch.ArgFilterEnabledTrustees)).getData();
	}
	
	/**
	 * Argument keys run from 0 to 4 in declaration order, plus 1003 for the filter flag, and
	 * result keys are 1000 to 1002. The constructors and accessors share these constants, so
	 * changing an index moves where a value is stored and read.
	 */
	protected static final Long ArgWorkspaceSID = Property.CLong [0];
	protected static final Long ArgFullTextCondition = Property.CLong [1];
	protected static final Long ArgTrusteeTypes = Property.CLong [2];
	protected static final Long ArgRowsToSkip = Property.CLong [3];
	protected static final Long ArgRowsToReturn = Property.CLong [4];
	protected static final Long ResOverflow = Property.CLong [1000];
	protected static final Long ResTrusteeResultList = Property.CLong [1001];
	protected static final Long ResFieldErrorList = Property.CLong [1002];
	protected static final Long ArgFilterEnabledTrustees = Property.CLong [1003];
	/**
	 * The minor version passed to the base constructor; the other messages here use 1.
	 */
	protected static final int intMessageVersion = 2;
}
