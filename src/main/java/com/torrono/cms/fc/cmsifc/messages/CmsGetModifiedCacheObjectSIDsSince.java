/*
 * Builds a request with one argument, a modification time, and one map result. Both constructors
 * add the time argument and an empty result map. A responder replaces the map through
 * setResMapObjects, and the caller reads it back. The message uses version 1.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

public class CmsGetModifiedCacheObjectSIDsSince extends CmsMessage implements CmsGetModifiedCacheObjectSIDsSinceIF  {

    /**
     * Instantiates a new message: CmsGetModifiedCacheObjectSIDsSince.
     */
    public CmsGetModifiedCacheObjectSIDsSince() {
        super(cidCmsGetModifiedCacheObjectSIDsSince, true, 0, intMessageVersion);
        setName("CmsGetModifiedCacheObjectSIDsSince");

        m_Argument.insert(ArgModifiedTime, new TimeProperty());
		m_Result.insert(ResMapObjects, new MapProperty());
    }
    public CmsGetModifiedCacheObjectSIDsSince(CiString ArgLibraryName_, TimeProperty ArgModifiedTime_) {
        super(cidCmsGetModifiedCacheObjectSIDsSince, ArgLibraryName_,  null, true, 0, intMessageVersion);
        setName("CmsGetModifiedCacheObjectSIDsSince");

        // The caller's TimeProperty is inserted as given, not wrapped or rebuilt.
        m_Argument.insert(ArgModifiedTime, ArgModifiedTime_);
		m_Result.insert(ResMapObjects, new MapProperty());
    }

	/**
	 * Returns the TimeProperty object itself, not an unwrapped time value.
	 */
	public TimeProperty getArgModifiedTime() {
		return(( TimeProperty ) m_Argument.get(ArgModifiedTime));
	}

	public MapProperty getResMapObjects() {
		return(( MapProperty ) m_Result.get(ResMapObjects));
	}

	/**
	 * Removes the current map, then inserts the caller's map under the same key.
	 */
	public void setResMapObjects(MapProperty ResMapObjects_) {
		m_Result.remove(ResMapObjects);
		m_Result.insert(ResMapObjects, ResMapObjects_);
	}

	// message property key definitions
	protected final static Long ArgModifiedTime = Property.CLong[0];
	/**
	 * The argument key is index 0 and the result key is index 1000 of the shared Property.CLong
	 * table.
	 */
	protected final static Long ResMapObjects = Property.CLong[1000];

	// message version
	protected final static int intMessageVersion = 1;
}
