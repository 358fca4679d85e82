/*
 * Builds a request for records of several workspaces. Its arguments are a list of workspace SIDs,
 * a column list, an order list, and counts of rows to skip and rows to return. It has three
 * results: an overflow flag, a record list and a parent record list. Both constructors fill all
 * five arguments and insert empty result placeholders. Arguments can only be read, and results are
 * filled through the setters and read back through the getters. The message uses version 1.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetMultipleWorkspaces extends CmsMessage implements CmsGetMultipleWorkspacesIF  {

    /**
     * Instantiates a new message: CmsGetMultipleWorkspaces.
     */
    public CmsGetMultipleWorkspaces() {
        super(cidCmsGetMultipleWorkspaces, true, 0, intMessageVersion);
        setName("CmsGetMultipleWorkspaces");

        // Placeholders ensure each getter finds a property of the type it casts to, even when no
        // values are supplied.
        m_Argument.insert(ArgWorkspaceSIDs, new ListProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Argument.insert(ArgOrder, new ListProperty());
		m_Argument.insert(ArgRowsToSkip, new IntProperty());
		m_Argument.insert(ArgRowsToReturn, new IntProperty());
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResRecordList, new ListProperty());
		m_Result.insert(ResParentRecordList, new ListProperty());
    }
    /**
     * The three lists are inserted as the caller's own ListProperty objects, while the two row
     * counts are wrapped in new IntProperty objects.
     */
    public CmsGetMultipleWorkspaces(CiString ArgLibraryName_, ListProperty ArgWorkspaceSIDs_, ListProperty ArgColumns_, ListProperty ArgOrder_, int ArgRowsToSkip_, int ArgRowsToReturn_) {
        super(cidCmsGetMultipleWorkspaces, ArgLibraryName_,  null, true, 0, intMessageVersion);
        setName("CmsGetMultipleWorkspaces");

        m_Argument.insert(ArgWorkspaceSIDs, ArgWorkspaceSIDs_);
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Argument.insert(ArgOrder, ArgOrder_);
		m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
		m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
		// Results always start empty in this constructor as well.
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResRecordList, new ListProperty());
		m_Result.insert(ResParentRecordList, new ListProperty());
    }

	public ListProperty getArgWorkspaceSIDs() {
		return(( ListProperty ) m_Argument.get(ArgWorkspaceSIDs));
	}

	public ListProperty getArgColumns() {
		return(( ListProperty ) m_Argument.get(ArgColumns));
	}

	public ListProperty getArgOrder() {
		return(( ListProperty ) m_Argument.get(ArgOrder));
	}

	public int getArgRowsToSkip() {
		return(((IntProperty) m_Argument.get(ArgRowsToSkip)).getData());
	}

	public int getArgRowsToReturn() {
		return(((IntProperty) m_Argument.get(ArgRowsToReturn)).getData());
	}

	public boolean getResOverflow() {
		return(((BooleanProperty) m_Result.get(ResOverflow)).getData());
	}

	/**
	 * The overflow flag is replaced by putting a freshly built BooleanProperty.
	 */
	public void setResOverflow(final boolean ResOverflow_) {
		m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
	}

	public ListProperty getResRecordList() {
		return(( ListProperty ) m_Result.get(ResRecordList));
	}

	/**
	 * Removes the existing record list, then inserts the given list.
	 */
	public void setResRecordList(ListProperty ResRecordList_) {
		m_Result.remove(ResRecordList);
		m_Result.insert(ResRecordList, ResRecordList_);
	}

	public ListProperty getResParentRecordList() {
		return(( ListProperty ) m_Result.get(ResParentRecordList));
	}

	/**
	 * The parent record list is swapped the same way, by removing and then inserting under its own
	 * key.
	 */
	public void setResParentRecordList(ListProperty ResParentRecordList_) {
		m_Result.remove(ResParentRecordList);
		m_Result.insert(ResParentRecordList, ResParentRecordList_);
	}

	// message property key definitions
	protected final static Long ArgWorkspaceSIDs = Property.CLong[0];
	/**
	 * Argument keys are not consecutive. They use indices 0, 2, 6, 4 and 5 in declaration order
	 * and leave 1 and 3 unused, so ArgOrder takes 6 although it is declared between the 2 and 4
	 * keys.
	 */
	protected final static Long ArgColumns = Property.CLong[2];
	protected final static Long ArgOrder = Property.CLong[6];
	protected final static Long ArgRowsToSkip = Property.CLong[4];
	protected final static Long ArgRowsToReturn = Property.CLong[5];
	/**
	 * Result keys take indices 1000 to 1002.
	 */
	protected final static Long ResOverflow = Property.CLong[1000];
	protected final static Long ResRecordList = Property.CLong[1001];
	protected final static Long ResParentRecordList = Property.CLong[1002];

	// message version
	protected final static int intMessageVersion = 1;
}
