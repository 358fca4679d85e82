/*
 * Holds a content record search that names several workspaces at once. The workspace SIDs go into
 * the argument map as a list instead of being passed to CmsMessage. Alongside them, the
 * constructors store a table SID, a condition, column and order lists and two row counts. They
 * also create an overflow flag and a record list in the result map. Getters look each key up and
 * cast the value, and the two result setters replace the reply entries after the search.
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
 * This class extends the CmsMessage and implements the CmsCrossWorkspaceContentRecordSearchIF
 */
public class CmsCrossWorkspaceContentRecordSearch extends CmsMessage implements CmsCrossWorkspaceContentRecordSearchIF
		{
			/**
			 * Constructor
			 */
			public CmsCrossWorkspaceContentRecordSearch()
				{
					// Supplies only the message id, the flag, zero and intMessageVersion, with no
					// library name or workspace.
					super(cidCmsCrossWorkspaceContentRecordSearch,
							true,
							0,
							intMessageVersion);
					setName("CmsCrossWorkspaceContentRecordSearch");

					// The workspace list starts empty like the other argument slots, so
					// getArgWorkspaceSIDs finds a ListProperty rather than failing the cast.
					m_Argument.insert(ArgWorkspaceSIDs, new ListProperty());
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
			public CmsCrossWorkspaceContentRecordSearch(
					/*IN*/  CiString ArgLibraryName_,
					/*IN*/  ListProperty ArgWorkspaceSIDs_,
					/*IN*/  long ArgTableSID_,
					/*IN*/  String ArgCondition_,
					/*IN*/  ListProperty ArgColumns_,
					/*IN*/  ListProperty ArgOrder_,
					/*IN*/  int ArgRowsToSkip_,
					/*IN*/  int ArgRowsToReturn_

			)
				{
					// Passes null in the single-workspace slot of CmsMessage; the workspace SIDs
					// are carried in the ArgWorkspaceSIDs argument instead.
					super(cidCmsCrossWorkspaceContentRecordSearch,
							ArgLibraryName_,
							null,
							true,
							0,
							intMessageVersion);
					setName("CmsCrossWorkspaceContentRecordSearch");

					// The workspace, column and order lists are inserted as passed, while the
					// table SID, condition and row counts are wrapped in new properties.
					m_Argument.insert(ArgWorkspaceSIDs, ArgWorkspaceSIDs_);
					m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
					m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
					m_Argument.insert(ArgColumns, ArgColumns_);  //(string)
					m_Argument.insert(ArgOrder, ArgOrder_);  //(string)
					m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
					m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

					m_Result.insert(ResOverflow, new BooleanProperty());
					m_Result.insert(ResRecordList, new ListProperty());  // (CiContentRecord)
				}


			public ListProperty getArgWorkspaceSIDs()
				{
					return (ListProperty) m_Argument.get(ArgWorkspaceSIDs);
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
					// A single put replaces the flag, whereas the record list setter removes and
					// then re-inserts.
					m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
				}

			public ListProperty getResRecordList()            // (CiContentRecord)
				{
					return (ListProperty) m_Result.get(ResRecordList);
				}

			public void setResRecordList(ListProperty ResRecordList_)
				{
					// Removes the current list before inserting the given one under ResRecordList.
					m_Result.remove(ResRecordList);
					m_Result.insert(ResRecordList, ResRecordList_);
				}

			// property names
			// arguments
			protected static final Long ArgWorkspaceSIDs = Property.CLong[ 0 ];
			/**
			 * Apart from ArgWorkspaceSIDs at index 0, the argument keys reuse the indices of
			 * CmsContentRecordSearch: TableSID 1, Columns 2, Condition 3, RowsToSkip 4,
			 * RowsToReturn 5 and Order 6.
			 */
			protected static final Long ArgTableSID = Property.CLong[ 1 ];
			protected static final Long ArgCondition = Property.CLong[ 3 ];
			protected static final Long ArgColumns = Property.CLong[ 2 ];
			protected static final Long ArgOrder = Property.CLong[ 6 ];
			protected static final Long ArgRowsToSkip = Property.CLong[ 4 ];
			protected static final Long ArgRowsToReturn = Property.CLong[ 5 ];

			// results
			protected static final Long ResOverflow = Property.CLong[ 1000 ];
			/**
			 * Result keys 1000 and 1001 match those of the other search messages.
			 */
			protected static final Long ResRecordList = Property.CLong[ 1001 ];

			// version of CMS message at the time of creation of this class
			protected static final int intMessageVersion = 1;
		}
