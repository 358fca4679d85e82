package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.MetadataResults;

/**
 * Provides access to a list of Metadata records of a single metadata type.
 * Call metadataAt() to retrieve each Metadata object available in the
 * object.
 */
class MetadataResultsImpl extends BaseResultsImpl implements MetadataResults {

	/**
	 * Used by the API to wrap a ListProperty in a Metadata Results object.
	 * 
	 * @param argType The type of the object
	 * 
	 * @param argRecordList The ListProperty containing the Metadata records
	 * 
	 * @param argOverflow Whether there are overflow objects or not
	 */
	MetadataResultsImpl(MetadataType argType, ListProperty argRecordList,
			boolean argOverflow) {
		super(argRecordList, argOverflow);

		myType = argType;
	}

	@Override
	public Item itemAt(int argIndex) {
        // Delegates so that both accessors return the same MetadataImpl wrapping for an index.
        return metadataAt( argIndex );
	}

	public Metadata metadataAt(int argIndex) {
        // Every element of the list must be a MapProperty. Index bounds are those of the
        // underlying list.
        MapProperty record = (MapProperty)myRecordList.elementAt(argIndex);
        // A new wrapper is built on every call, so two calls for one index give distinct objects
        // over the same record.
        Metadata result = new MetadataImpl(myType, record);
        return result;
	}

    private MetadataType myType;
}
