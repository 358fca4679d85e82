/*
 * Holds one message's arguments and results in two keyed maps inherited from CmsMessage. Both
 * constructors fill the argument map with a condition string, two string lists and two row counts.
 * They fill the result map with an overflow flag and a list of entries, each under a fixed key
 * taken from Property.CLong. Getters read a value back by looking up its key, casting to the
 * expected property type and, for scalars, unwrapping it. The two result setters replace the reply
 * values. Every key a getter reads must be inserted by both constructors, since each getter casts
 * the looked-up value without a check.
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
* This class extends the CmsMessage and implements the CmsConfigEntrySearchIF
*/
public class CmsConfigEntrySearch extends CmsMessage implements CmsConfigEntrySearchIF
{
	/**
	* Constructor
	*/
	public CmsConfigEntrySearch()
	{
		// Passes the message id, the same flag and zero as the full constructor, and
		// intMessageVersion, but no library name.
		super(  cidCmsConfigEntrySearch,
				true,
				0,
				intMessageVersion  );
		setName( "CmsConfigEntrySearch" );

		// Each argument slot starts as an empty property of the type its getter casts to, so a
		// getter called before real values are set does not fail on the cast.
		m_Argument.insert( ArgCondition   , new StringProperty() );
		m_Argument.insert( ArgColumns     , new ListProperty()   ); // (string)
		m_Argument.insert( ArgOrder       , new ListProperty()   ); // (string)
		m_Argument.insert( ArgRowsToSkip  , new IntProperty()    );
		m_Argument.insert( ArgRowsToReturn, new IntProperty()    );

		m_Result.insert( ResOverflow     , new BooleanProperty() );
		m_Result.insert( ResConfigEntries, new ListProperty()    ); // (CiConfigEntry)
	}

	/**
	* Constructor
	*/
	public CmsConfigEntrySearch(
					/*IN*/  CiString   ArgLibraryName_,
					/*IN*/  String     ArgCondition_,
					/*IN*/  ListProperty ArgColumns_  ,
					/*IN*/  ListProperty ArgOrder_    ,
					/*IN*/  int        ArgRowsToSkip_,
					/*IN*/  int        ArgRowsToReturn_

	)
	{
		// The workspace slot of CmsMessage is given null here; this search passes only a library
		// name to the base class.
		super( cidCmsConfigEntrySearch,
			   ArgLibraryName_,
			   null,
			   true,
			   0,
			   intMessageVersion  );
		setName( "CmsConfigEntrySearch" );

		m_Argument.insert( ArgCondition   , new StringProperty( ArgCondition_   ) );
		// The column and order lists are handed to insert as passed, while the condition and row
		// counts are wrapped in new properties first.
		m_Argument.insert( ArgColumns     , ArgColumns_   );
		m_Argument.insert( ArgOrder       , ArgOrder_   );
		m_Argument.insert( ArgRowsToSkip  , new IntProperty( ArgRowsToSkip_ ) );
		m_Argument.insert( ArgRowsToReturn, new IntProperty( ArgRowsToReturn_ ) );


		m_Result.insert( ResOverflow     , new BooleanProperty() );
		m_Result.insert( ResConfigEntries, new ListProperty()    ); // (CiConfigEntry)
	}


	public String getArgCondition()
	{
		return ((StringProperty) m_Argument.get(ArgCondition)).getData();
	}

	public ListProperty getArgColumns()			// (string)
	{
		return (ListProperty) m_Argument.get(ArgColumns);
	}

	public ListProperty getArgOrder()			// (string)
	{
		return (ListProperty) m_Argument.get(ArgOrder);
	}

	public int getArgRowsToSkip()
	{
		return ((IntProperty) m_Argument.get(ArgRowsToSkip)).getData();
	}

	public int getArgRowsToReturn()
	{
		return ((IntProperty) m_Argument.get(ArgRowsToReturn)).getData();
	}

	public boolean getResOverflow()
	{
		return ((BooleanProperty) m_Result.get(ResOverflow)).getData();
	}

	public void setResOverflow(boolean ResOverflow_)
	{
		// Replaces the flag in one put call, whereas the list setter below removes the old entry
		// and inserts the new one.
		m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
	}

	public ListProperty getResConfigEntries()	// (CiConfigEntry)
	{
		return (ListProperty) m_Result.get(ResConfigEntries);
	}

	public void setResConfigEntries(ListProperty ResConfigEntries_)
	{
		// The old list is removed before the given one is inserted, so afterwards ResConfigEntries
		// holds the caller's list.
		m_Result.remove(ResConfigEntries);
		m_Result.insert(ResConfigEntries, ResConfigEntries_);
	}

	// property names
	// arguments
	protected static final Long ArgCondition    = Property.CLong[ 0 ];
	/**
	 * Argument keys use indices 0 to 4 of Property.CLong and result keys 1000 and 1001; keys must
	 * stay distinct within each map, since a reused key would make two getters read the same slot.
	 */
	protected static final Long ArgColumns      = Property.CLong[ 1 ];
	protected static final Long ArgOrder        = Property.CLong[ 2 ];
	protected static final Long ArgRowsToSkip   = Property.CLong[ 3 ];
	protected static final Long ArgRowsToReturn = Property.CLong[ 4 ];

	// results
	protected static final Long ResOverflow      = Property.CLong[ 1000 ];
	protected static final Long ResConfigEntries = Property.CLong[ 1001 ];

	// version of CMS message at the time of creation of this class
	protected static final int intMessageVersion = 1;
}
