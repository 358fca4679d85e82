/*
 * Declares the accessors of the modified-time message: a read-only time argument and a map result
 * that can be read and replaced.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.TimeProperty;

public interface CmsGetModifiedCacheObjectSIDsSinceIF {

	TimeProperty getArgModifiedTime();

	MapProperty getResMapObjects();

	void setResMapObjects(MapProperty ResMapObjects_);

}
