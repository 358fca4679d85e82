/*
 * Holds a content record search whose sort order is given as two lists, property names and flags,
 * in place of one order list. The constructors fill the argument map with a table SID, a
 * condition, columns, both order lists and two row counts under keys 0 to 6. They fill the result
 * map with an overflow flag and a record list. Getters look each value up by key and cast it, and
 * the result setters replace the reply entries. The full constructor also passes a library name
 * and a wrapped workspace SID to CmsMessage.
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
 * This class extends the CmsMessage and implements the CmsContentRecordSearchStringOrderIF
 */
public class CmsContentRecordSearchStringOrder extends CmsMessage implements CmsContentRecordSearchStringOrderIF

		{
			/**
			 * Constructor
			 */
			public CmsContentRecordSearchStringOrder()
				{
					// Uses cidCmsContentRecordSearchStringOrder, not the id of the plain content
					// record search, together with the same flag, zero and intMessageVersion.
					super(cidCmsContentRecordSearchStringOrder,
							true,
							0,
							intMessageVersion);
					setName("CmsContentRecordSearchStringOrder");

					// Empty properties go in under every key, so each getter's cast finds a value
					// of the expected type before real arguments are set.
					m_Argument.insert(ArgTableSID, new LongProperty());
					m_Argument.insert(ArgCondition, new StringProperty());
					m_Argument.insert(ArgColumns, new ListProperty());
					//(string)
					m_Argument.insert(ArgOrderPropertyNames, new ListProperty());
					//(string)
					m_Argument.insert(ArgOrderPropertyFlags, new ListProperty());
					//(CiAscending)
					m_Argument.insert(ArgRowsToSkip, new IntProperty());
					m_Argument.insert(ArgRowsToReturn, new IntProperty());

					m_Result.insert(ResOverflow, new BooleanProperty());
					m_Result.insert(ResRecordList, new ListProperty());
					// (CiContentRecord)
				}

			/**
			 * Constructor
			 */
			public CmsContentRecordSearchStringOrder(
					/*IN*/  CiString ArgLibraryName_,
					/*IN*/  int ArgWorkspaceSID_,
					/*IN*/  long ArgTableSID_,
					/*IN*/  String ArgCondition_,
					/*IN*/  ListProperty ArgColumns_,
					/*(string)*/
					/*IN*/  ListProperty ArgOrderPropertyNames_,
					/*(string)*/
					/*IN*/  ListProperty ArgOrderPropertyFlags_,
					/*CiAscending*/
					/*IN*/  int ArgRowsToSkip_,
					/*IN*/  int ArgRowsToReturn_

			)
				{
					// The workspace SID reaches CmsMessage as an IntProperty rather than through
					// the argument map.
					super(
							cidCmsContentRecordSearchStringOrder,
							ArgLibraryName_,
							new IntProperty(ArgWorkspaceSID_),
							true,
							0,
							intMessageVersion);
					setName("CmsContentRecordSearchStringOrder");

					m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
					m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
					m_Argument.insert(ArgColumns, ArgColumns_);
					// Both order lists are inserted as passed, one under ArgOrderPropertyNames and
					// one under ArgOrderPropertyFlags, and each getter returns the list stored
					// under its own key.
					m_Argument.insert(ArgOrderPropertyNames, ArgOrderPropertyNames_);
					m_Argument.insert(ArgOrderPropertyFlags, ArgOrderPropertyFlags_);
					// Row counts are wrapped unchanged; for example, ArgRowsToSkip_ 20 and
					// ArgRowsToReturn_ 10 come back as 20 and 10 from getArgRowsToSkip and
					// getArgRowsToReturn.
					m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
					m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

					m_Result.insert(ResOverflow, new BooleanProperty());
					m_Result.insert(ResRecordList, new ListProperty());
					// (CiContentRecord)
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

			public ListProperty getArgOrderPropertyNames()                // (string)
				{
					return (ListProperty) m_Argument.get(ArgOrderPropertyNames);
				}

			public ListProperty getArgOrderPropertyFlags()                // (CiAscending)
				{
					return (ListProperty) m_Argument.get(ArgOrderPropertyFlags);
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
					// The put call replaces the flag in one step, while the record list setter
					// uses remove and insert instead.
					m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
				}

			public ListProperty getResRecordList()            // (CiContentRecord)
				{
					return (ListProperty) m_Result.get(ResRecordList);
				}

			public void setResRecordList(ListProperty ResRecordList_)
				{
					// The previous list is removed first, then the given one is inserted under
					// ResRecordList.
					m_Result.remove(ResRecordList);
					m_Result.insert(ResRecordList, ResRecordList_);
				}

			// property names
			// arguments
			protected static final Long ArgTableSID = Property.CLong[ 0 ];
			/**
			 * Argument keys here follow insertion order from 0 to 6, unlike
			 * CmsContentRecordSearch, where the same argument names map to other indices, so the
			 * two classes' keys cannot be swapped.
			 */
			protected static final Long ArgCondition = Property.CLong[ 1 ];
			protected static final Long ArgColumns = Property.CLong[ 2 ];
			protected static final Long ArgOrderPropertyNames = Property.CLong[ 3 ];
			protected static final Long ArgOrderPropertyFlags = Property.CLong[ 4 ];
			protected static final Long ArgRowsToSkip = Property.CLong[ 5 ];
			protected static final Long ArgRowsToReturn = Property.CLong[ 6 ];

			// results
			protected static final Long ResOverflow = Property.CLong[ 1000 ];
			/**
			 * Result keys use indices 1000 and 1001, well apart from the low argument indices.
			 */
			protected static final Long ResRecordList = Property.CLong[ 1001 ];

			// version of CMS message at the time of creation of this class
			protected static final int intMessageVersion = 1;
		}
