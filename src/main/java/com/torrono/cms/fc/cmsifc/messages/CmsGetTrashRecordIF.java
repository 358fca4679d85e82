/*
 * Declares the typed accessors of the trash record request: two argument readers and a getter and
 * setter for the returned TMGTrashRecord.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.properties.ListProperty;

/**   
 *CmsGetTrashRecord Interface 
 */
public interface CmsGetTrashRecordIF {

    // Argument Properties
    int getArgTrashRecordSID();
    ListProperty getArgColumns();

    // Result Properties
    TMGTrashRecord getResTrashRecord();
    void setResTrashRecord(TMGTrashRecord ResTrashRecord_);
}
