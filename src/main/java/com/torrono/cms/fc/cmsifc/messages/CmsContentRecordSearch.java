/*
 * Holds the arguments and results of a content record search in the keyed maps inherited from
 * CmsMessage. The constructors put a table SID, a condition string, column and order lists and two
 * row counts into the argument map. They put an overflow flag and a record list into the result
 * map. Typed getters read each value back by key and cast it, and the two result setters replace
 * the reply values. Unlike the config entry search, the full constructor also hands a single
 * workspace SID to CmsMessage.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * This class extends the CmsMessage and implements the CmsContentRecordSearchIF
 */
public class CmsContentRecordSearch extends CmsMessage implements CmsContentRecordSearchIF
		{
			/**
			 * Constructor
			 */
			public CmsContentRecordSearch()
				{
					// Supplies no library name or workspace, only the message id, the flag, zero
					// and intMessageVersion.
					super(cidCmsContentRecordSearch,
							true,
							0,
							intMessageVersion);
					setName("CmsContentRecordSearch");

					// Every key a getter reads is inserted here with an empty property, so the
					// casts in the getters find a value of the expected type.
					m_Argument.insert(ArgTableSID, new LongProperty());
					m_Argument.insert(ArgCondition, new StringProperty());
					m_Argument.insert(ArgColumns, new ListProperty());  //(string)
					m_Argument.insert(ArgOrder, new ListProperty());  //(string)
					m_Argument.insert(ArgRowsToSkip, new IntProperty());
					m_Argument.insert(ArgRowsToReturn, new IntProperty());

					m_Result.insert(ResOverflow, new BooleanProperty());
					m_Result.insert(ResRecordList, new ListProperty());  // (CiContentRecord)
				}

			/**
			 * Constructor
			 */
			public CmsContentRecordSearch(
					/*IN*/  CiString ArgLibraryName_,
					/*IN*/  int ArgWorkspaceSID_,
					/*IN*/  long ArgTableSID_,
					/*IN*/  String ArgCondition_,
					/*IN*/  ListProperty ArgColumns_,
					/*IN*/  ListProperty ArgOrder_,
					/*IN*/  int ArgRowsToSkip_,
					/*IN*/  int ArgRowsToReturn_

			)
				{
					// The int workspace SID is wrapped in an IntProperty and given to CmsMessage,
					// apart from the argument map.
					super(cidCmsContentRecordSearch,
							ArgLibraryName_,
							new IntProperty(ArgWorkspaceSID_),
							true,
							0,
							intMessageVersion);
					setName("CmsContentRecordSearch");

					// Scalars are wrapped in new properties while the two lists are inserted as
					// passed; for example ArgTableSID_ 42 is stored as a LongProperty holding 42,
					// and getArgTableSID later returns 42.
					m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
					m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
					m_Argument.insert(ArgColumns, ArgColumns_);  //(string)
					m_Argument.insert(ArgOrder, ArgOrder_);  //(string)
					m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
					m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

					m_Result.insert(ResOverflow, new BooleanProperty());
					m_Result.insert(ResRecordList, new ListProperty());  // (CiContentRecord)
				}


			public long getArgTableSID()
				{
					return ((LongProperty) m_Argument.get(ArgTableSID)).getData();
				}

			public String getArgCondition()
				{
					return ((StringProperty) m_Argument.get(ArgCondition)).getData();
				}

			public ListProperty getArgColumns()                // (string)
				{
					return (ListProperty) m_Argument.get(ArgColumns);
				}

			public ListProperty getArgOrder()                 // (string)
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
					// Replaces the flag with a single put, whereas the record list setter removes
					// and re-inserts.
					m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
				}

			public ListProperty getResRecordList()            // (CiContentRecord)
				{
					return (ListProperty) m_Result.get(ResRecordList);
				}

			public void setResRecordList(ListProperty ResRecordList_)
				{
					// Removes the current list first, then inserts the given one under
					// ResRecordList.
					m_Result.remove(ResRecordList);
					m_Result.insert(ResRecordList, ResRecordList_);
				}

			// property names
			// arguments
			protected static final Long ArgTableSID = Property.CLong[ 1 ];
			/**
			 * Argument keys do not follow insertion order: TableSID is 1, Columns 2, Condition 3,
			 * RowsToSkip 4, RowsToReturn 5 and Order 6, and index 0 is unused. Any code reading
			 * this message by key must use these indices, not the order of the insert calls.
			 */
			protected static final Long ArgCondition = Property.CLong[ 3 ];
			protected static final Long ArgColumns = Property.CLong[ 2 ];
			protected static final Long ArgOrder = Property.CLong[ 6 ];
			protected static final Long ArgRowsToSkip = Property.CLong[ 4 ];
			protected static final Long ArgRowsToReturn = Property.CLong[ 5 ];

			// results
			protected static final Long ResOverflow = Property.CLong[ 1000 ];
			/**
			 * Result keys sit at 1000 and 1001, the same indices the other search messages use for
			 * their overflow flag and list.
			 */
			protected static final Long ResRecordList = Property.CLong[ 1001 ];

			// version of CMS message at the time of creation of this class
			protected static final int intMessageVersion = 1;
		}
