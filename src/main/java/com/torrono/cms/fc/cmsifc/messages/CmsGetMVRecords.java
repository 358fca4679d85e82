/*
 * Builds a request for records from a table identified by a long SID, with a condition string, a
 * column list, an order list, and counts of rows to skip and rows to return. Either constructor
 * fills the argument set and adds two result placeholders: an overflow flag and a record list.
 * Arguments have getters only, so they are fixed once the message is built. Results have setters,
 * so a responder can fill them and the caller can read them back. The message uses version 2.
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

public class CmsGetMVRecords extends CmsMessage implements CmsGetMVRecordsIF  {

    /**
     * Instantiates a new message: CmsGetMVRecords.
     */
    public CmsGetMVRecords() {
        // The no-argument form inserts empty placeholders of each type, so every getter finds a
        // property of the type it casts to.
        super(cidCmsGetMVRecords, true, 0, intMessageVersion);
        setName("CmsGetMVRecords");

        m_Argument.insert(ArgTableSID, new LongProperty());
		m_Argument.insert(ArgCondition, new StringProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Argument.insert(ArgRowsToSkip, new IntProperty());
		m_Argument.insert(ArgRowsToReturn, new IntProperty());
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResListOfRecord, new ListProperty());
        m_Argument.insert(ArgOrder, new ListProperty());
    }
    /**
     * The library name goes to the superclass with null as the next argument. The SID, condition
     * and row counts are wrapped in new property objects, while the column and order lists are
     * inserted as the caller's own objects.
     */
    public CmsGetMVRecords(CiString ArgLibraryName_, long ArgTableSID_, String ArgCondition_, ListProperty ArgColumns_, int ArgRowsToSkip_, int ArgRowsToReturn_, ListProperty ArgOrder_) {
        super(cidCmsGetMVRecords, ArgLibraryName_,  null, true, 0, intMessageVersion);
        setName("CmsGetMVRecords");

        m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
		m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
		m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
		// Results always start as fresh empty properties, whatever arguments are given.
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResListOfRecord, new ListProperty());
        m_Argument.insert(ArgOrder, ArgOrder_);
    }

	public long getArgTableSID() {
		return(((LongProperty) m_Argument.get(ArgTableSID)).getData());
	}

    public String getArgCondition() {
		return(((StringProperty) m_Argument.get(ArgCondition)).getData());
	}

    /**
     * Returns the column ListProperty object itself, not an unwrapped value.
     */
    public ListProperty getArgColumns() {
		return(( ListProperty ) m_Argument.get(ArgColumns));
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
	 * The overflow flag is replaced by putting a new BooleanProperty. The record list below is
	 * swapped by removing the old entry and then inserting.
	 */
	public void setResOverflow(final boolean ResOverflow_) {
		m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
	}

	public ListProperty getResListOfRecord() {
		return(( ListProperty ) m_Result.get(ResListOfRecord));
	}

	/**
	 * Removes the current record list, then inserts the caller's list under the same key.
	 */
	public void setResListOfRecord(ListProperty ResListOfRecord_) {
		m_Result.remove(ResListOfRecord);
		m_Result.insert(ResListOfRecord, ResListOfRecord_);
	}

    public ListProperty getArgOrder() {
		return(( ListProperty ) m_Argument.get(ArgOrder));
	}

	// message property key definitions
	protected final static Long ArgTableSID = Property.CLong[0];
	/**
	 * Argument keys use indices 0 to 4 of the shared Property.CLong table, and result keys start
	 * at 1000.
	 */
	protected final static Long ArgCondition = Property.CLong[1];
	protected final static Long ArgColumns = Property.CLong[2];
	protected final static Long ArgRowsToSkip = Property.CLong[3];
	protected final static Long ArgRowsToReturn = Property.CLong[4];
	protected final static Long ResOverflow = Property.CLong[1000];
	protected final static Long ResListOfRecord = Property.CLong[1001];
    /**
     * ArgOrder is an argument key, but it takes index 1002, the next index after the two result
     * keys, rather than index 5.
     */
    protected final static Long ArgOrder = Property.CLong[1002];

	// message version
	protected final static int intMessageVersion = 2;
}
