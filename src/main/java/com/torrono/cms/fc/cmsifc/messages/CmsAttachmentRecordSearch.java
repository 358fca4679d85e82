/*
 * Holds an attachment record search as a message object. The inherited m_Argument map holds the
 * condition, the column and order lists, and the skip and return row counts. The m_Result map
 * holds an overflow flag and the record list. Both constructors fill every slot under the fixed
 * keys declared at the end of the class. Each getter then finds its key, casts the entry to the
 * stored property type and unwraps it, and the result setters replace the default entries.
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

public class CmsAttachmentRecordSearch extends CmsMessage implements CmsAttachmentRecordSearchIF  {

	// ----- Constructors -----
	public CmsAttachmentRecordSearch() {
		// Message id 808 with version 0.1. Both constructors must pass the same id and version,
		// and the minor number is intMessageVersion.
		super( cidCmsAttachmentRecordSearch, true /* hasWorkSpaceSid */, 0 /* major */, intMessageVersion /* minor */);
		
		// Initialize message name
		setName("CmsAttachmentRecordSearch");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsAttachmentRecordSearch.ArgCondition, new StringProperty () );
		// The column and order lists are stored as ListProperty entries themselves, so their
		// getters return the property rather than unwrapped data.
		m_Argument.insert( CmsAttachmentRecordSearch.ArgColumns, new ListProperty () );
		m_Argument.insert( CmsAttachmentRecordSearch.ArgOrder, new ListProperty () );
		m_Argument.insert( CmsAttachmentRecordSearch.ArgRowsToSkip, new IntProperty () );
		m_Argument.insert( CmsAttachmentRecordSearch.ArgRowsToReturn, new IntProperty () );
		
		m_Result.insert( CmsAttachmentRecordSearch.ResOverflow, new BooleanProperty ());
		m_Result.insert( CmsAttachmentRecordSearch.ResRecordList, new ListProperty ());
		
	}
		
	public CmsAttachmentRecordSearch(
			CiString ArgLibraryName_, 
			int ArgWorkspaceSID_, 
			String ArgCondition_, 
			ListProperty ArgColumns_, 
			ListProperty ArgOrder_, 
			int ArgRowsToSkip_, 
			int ArgRowsToReturn_ 
	) {
		// This constructor hands the workspace SID to the base class as an IntProperty along with
		// the library name. No argument slot in this class holds it.
		super( cidCmsAttachmentRecordSearch, ArgLibraryName_, new IntProperty( ArgWorkspaceSID_ ), true, 0, intMessageVersion );
		
		// Initialize message name
		setName("CmsAttachmentRecordSearch");
	
	
	
		// Define and initialize properties of this class
		m_Argument.insert( CmsAttachmentRecordSearch.ArgCondition, new StringProperty ( ArgCondition_ ) );
		// The caller's ListProperty objects are inserted as given, not wrapped in a new property
		// like the condition and row counts.
		m_Argument.insert( CmsAttachmentRecordSearch.ArgColumns, ArgColumns_ );
		m_Argument.insert( CmsAttachmentRecordSearch.ArgOrder, ArgOrder_ );
		m_Argument.insert( CmsAttachmentRecordSearch.ArgRowsToSkip, new IntProperty ( ArgRowsToSkip_ ) );
		m_Argument.insert( CmsAttachmentRecordSearch.ArgRowsToReturn, new IntProperty ( ArgRowsToReturn_ ) );
		
		m_Result.insert( CmsAttachmentRecordSearch.ResOverflow, new BooleanProperty ());
		m_Result.insert( CmsAttachmentRecordSearch.ResRecordList, new ListProperty ());
		
	}
		// ----- End of constructors -----
	
	// Accessor functions for request arguments for compound messages.
	public String getArgCondition() {
		// The entry is cast to the type the constructors store under this key. Storing another
		// property type there would make the cast throw ClassCastException.
		return ((StringProperty) m_Argument.get( CmsAttachmentRecordSearch.ArgCondition)).getData();
	}
	
	public ListProperty  getArgColumns()
	{
		return (ListProperty) m_Argument.get (CmsAttachmentRecordSearch.ArgColumns);
	}
	
	public ListProperty  getArgOrder()
	{
		return (ListProperty) m_Argument.get (CmsAttachmentRecordSearch.ArgOrder);
	}
	
	public int getArgRowsToSkip() {
		return ((IntProperty) m_Argument.get( CmsAttachmentRecordSearch.ArgRowsToSkip)).getData();
	}
	
	public int getArgRowsToReturn() {
		return ((IntProperty) m_Argument.get( CmsAttachmentRecordSearch.ArgRowsToReturn)).getData();
	}
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	
	
	// Accessor functions for response items.
	public boolean getResOverflow() {
		return ((BooleanProperty) m_Result.get( CmsAttachmentRecordSearch.ResOverflow)).getData();
	}
	
	public void setResOverflow( boolean ResOverflow_) {
		// The flag is wrapped in a new BooleanProperty and stored with put. By contrast,
		// setResRecordList removes the old entry and inserts the caller's ListProperty itself.
		m_Result.put( CmsAttachmentRecordSearch.ResOverflow, new BooleanProperty ( ResOverflow_ ) );
	}
	
	public ListProperty getResRecordList() {
		return (ListProperty)m_Result.get( CmsAttachmentRecordSearch.ResRecordList );
	}
	public void setResRecordList( ListProperty ResRecordList_ ) {
		m_Result.remove (CmsAttachmentRecordSearch.ResRecordList);
		m_Result.insert( CmsAttachmentRecordSearch.ResRecordList, ResRecordList_ );
	}
	
	// ----- End of Accessor functions for response items. -----
	
	
	protected static final Long ArgCondition = Property.CLong [3];
	/**
	 * Keys are Property.CLong indices. Arguments use 2 through 6 (columns, condition, skip,
	 * return, order), and results use 1000 and 1001. The constructors and accessors all go through
	 * these constants, so changing an index moves where a value is stored and read.
	 */
	protected static final Long ArgColumns = Property.CLong [2];
	protected static final Long ArgOrder = Property.CLong [6];
	protected static final Long ArgRowsToSkip = Property.CLong [4];
	protected static final Long ArgRowsToReturn = Property.CLong [5];
	protected static final Long ResOverflow = Property.CLong [1000];
	protected static final Long ResRecordList = Property.CLong [1001];
	/**
	 * The minor version passed to the base constructor.
	 */
	protected static final int intMessageVersion = 1;
}
