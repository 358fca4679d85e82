/*
 * Builds a request for a single metadata record. Its arguments name a workspace property, a table
 * SID, a record SID and the columns to return, and its one result is a map. Both constructors fill
 * the arguments and insert an empty result map. A responder replaces that map through
 * setResMDARecord, and the caller reads it through getResMDARecord. The message uses version 1.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetMetadataRecord extends CmsMessage implements CmsGetMetadataRecordIF  {

    /**
     * Instantiates a new message: CmsGetMetadataRecord.
     */
    public CmsGetMetadataRecord() {
        super(cidCmsGetMetadataRecord, true, 0, intMessageVersion);
        setName("CmsGetMetadataRecord");

        // The workspace SID is held as a whole IntProperty. Its getter returns that object,
        // whereas the record SID is unwrapped to an int.
        m_Argument.insert(ArgWorkspaceSIDProp, new IntProperty());
		m_Argument.insert(ArgTableSID, new LongProperty());
		m_Argument.insert(ArgMetadataRecordSID, new IntProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Result.insert(ResMDARecord, new MapProperty());
    }
    /**
     * The workspace property and the column list are inserted exactly as passed, while the table
     * SID and the record SID are wrapped in new LongProperty and IntProperty objects.
     */
    public CmsGetMetadataRecord(CiString ArgLibraryName_, IntProperty ArgWorkspaceSIDProp_, long ArgTableSID_, int ArgMetadataRecordSID_, ListProperty ArgColumns_) {
        super(cidCmsGetMetadataRecord, ArgLibraryName_,  null, true, 0, intMessageVersion);
        setName("CmsGetMetadataRecord");

        m_Argument.insert(ArgWorkspaceSIDProp, ArgWorkspaceSIDProp_);
		m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
		m_Argument.insert(ArgMetadataRecordSID, new IntProperty(ArgMetadataRecordSID_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		// The result map always starts empty, whatever arguments are given.
		m_Result.insert(ResMDARecord, new MapProperty());
    }

	public IntProperty getArgWorkspaceSIDProp() {
		return(( IntProperty ) m_Argument.get(ArgWorkspaceSIDProp));
	}

	public long getArgTableSID() {
		return(((LongProperty) m_Argument.get(ArgTableSID)).getData());
	}

	public int getArgMetadataRecordSID() {
		return(((IntProperty) m_Argument.get(ArgMetadataRecordSID)).getData());
	}

	public ListProperty getArgColumns() {
		return(( ListProperty ) m_Argument.get(ArgColumns));
	}

	public MapProperty getResMDARecord() {
		return(( MapProperty ) m_Result.get(ResMDARecord));
	}

	/**
	 * Removes the current map, then inserts the caller's map under ResMDARecord.
	 */
	public void setResMDARecord(MapProperty ResMDARecord_) {
		m_Result.remove(ResMDARecord);
		m_Result.insert(ResMDARecord, ResMDARecord_);
	}

	// message property key definitions
	protected final static Long ArgWorkspaceSIDProp = Property.CLong[0];
	/**
	 * Argument keys take indices 0 to 3 in the order they are declared, and the single result key
	 * takes index 1000.
	 */
	protected final static Long ArgTableSID = Property.CLong[1];
	protected final static Long ArgMetadataRecordSID = Property.CLong[2];
	protected final static Long ArgColumns = Property.CLong[3];
	protected final static Long ResMDARecord = Property.CLong[1000];

	// message version
	protected final static int intMessageVersion = 1;
}
