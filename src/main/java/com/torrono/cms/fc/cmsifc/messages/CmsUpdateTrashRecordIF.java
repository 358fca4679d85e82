package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Accessors for CmsUpdateTrashRecord. The field error list is the only result and the only value
 * that can be set.
 */
public interface CmsUpdateTrashRecordIF {

    /**
	 * METHOD = getArgTrashRecordSID()
	 * 
	 * RETURN = int
	 * 
	 */
    /**
     * @return int
     */
    public int getArgTrashRecordSID();

    /**
	 * METHOD = getArgDelta()
	 * 
	 * RETURN = MapProperty
	 * 
	 */
    /**
     * @return MapProperty
     */
    public MapProperty getArgDelta();

    /**
	 * METHOD = getResFieldErrorList()
	 * 
	 * RETURN = ListProperty
	 * 
	 */
    /**
     * @return ListProperty
     */
    public ListProperty getResFieldErrorList();

    /**
	 * METHOD = setResFieldErrorList(ListProperty)
	 * 
	 * RETURN = void
	 * 
	 */
    /**
     * @param ResFieldErrorList_
     * 
     * @return void
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_);

}
