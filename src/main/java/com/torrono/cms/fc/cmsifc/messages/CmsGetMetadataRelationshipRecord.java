/*
 * Builds a request for a single metadata relationship record. Its arguments name a workspace
 * property, a table SID, a relationship record SID and the columns to return, and it carries one
 * map result. The layout mirrors the metadata-record message: both constructors fill the four
 * arguments and insert an empty result map. The responder swaps in its map through the setter, and
 * the caller reads it through the getter. The message uses version 1.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetMetadataRelationshipRecord extends CmsMessage implements CmsGetMetadataRelationshipRecordIF  {

    /**
     * Instantiates a new message: CmsGetMetadataRelationshipRecord.
     */
    public CmsGetMetadataRelationshipRecord() {
        super(cidCmsGetMetadataRelationshipRecord, true, 0, intMessageVersion);
        setName("CmsGetMetadataRelationshipRecord");

        // These are placeholders of the types the getters cast to: IntProperty, LongProperty,
        // IntProperty and ListProperty, plus a MapProperty for the result.
        m_Argument.insert(ArgWorkspaceSIDProp, new IntProperty());
		m_Argument.insert(ArgTableSID, new LongProperty());
		m_Argument.insert(ArgMetadataRelationshipRecordSID, new IntProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Result.insert(ResMDARelRecord, new MapProperty());
    }
    /**
     * The library name goes to the superclass with null as the next argument. The workspace
     * property and the column list are stored as the caller's own objects, and the two SIDs are
     * wrapped in new properties.
     */
    public CmsGetMetadataRelationshipRecord(CiString ArgLibraryName_, IntProperty ArgWorkspaceSIDProp_, long ArgTableSID_, int ArgMetadataRelationshipRecordSID_, ListProperty ArgColumns_) {
        super(cidCmsGetMetadataRelationshipRecord, ArgLibraryName_,  null, true, 0, intMessageVersion);
        setName("CmsGetMetadataRelationshipRecord");

        m_Argument.insert(ArgWorkspaceSIDProp, ArgWorkspaceSIDProp_);
		m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
		m_Argument.insert(ArgMetadataRelationshipRecordSID, new IntProperty(ArgMetadataRelationshipRecordSID_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Result.insert(ResMDARelRecord, new MapProperty());
    }

	/**
	 * Returns the stored IntProperty object itself, while the relationship record SID getter
	 * unwraps its property to an int.
	 */
	public IntProperty getArgWorkspaceSIDProp() {
		return(( IntProperty ) m_Argument.get(ArgWorkspaceSIDProp));
	}

	public long getArgTableSID() {
		return(((LongProperty) m_Argument.get(ArgTableSID)).getData());
	}

	public int getArgMetadataRelationshipRecordSID() {
		return(((IntProperty) m_Argument.get(ArgMetadataRelationshipRecordSID)).getData());
	}

	public ListProperty getArgColumns() {
		return(( ListProperty ) m_Argument.get(ArgColumns));
	}

	public MapProperty getResMDARelRecord() {
		return(( MapProperty ) m_Result.get(ResMDARelRecord));
	}

	/**
	 * Removes the existing map before inserting the given one under ResMDARelRecord.
	 */
	public void setResMDARelRecord(MapProperty ResMDARelRecord_) {
		m_Result.remove(ResMDARelRecord);
		m_Result.insert(ResMDARelRecord, ResMDARelRecord_);
	}

	// message property key definitions
	protected final static Long ArgWorkspaceSIDProp = Property.CLong[0];
	/**
	 * Argument keys take indices 0 to 3, and the result key takes 1000, the same indices the
	 * metadata-record message uses.
	 */
	protected final static Long ArgTableSID = Property.CLong[1];
	protected final static Long ArgMetadataRelationshipRecordSID = Property.CLong[2];
	protected final static Long ArgColumns = Property.CLong[3];
	protected final static Long ResMDARelRecord = Property.CLong[1000];

	// message version
	protected final static int intMessageVersion = 1;
}
