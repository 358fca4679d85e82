/*
 * A result list of trash records. Each access wraps the raw TMGTrashRecord row at the given index
 * in a new TrashRecordImpl that shares the library context of the stored TrashRecordType. Nothing
 * is cached, so repeated access builds new objects.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.TrashRecord;
import com.torrono.cms.t2.jom.ifc.TrashRecordResults;

public class TrashRecordResultsImpl  extends BaseResultsImpl 
                                    implements TrashRecordResults
{
    public TrashRecordResultsImpl(TrashRecordType type, ListProperty recordList, boolean overflow) 
    {
        super(recordList, overflow);
        myType = type;
    }
    
    public /*override*/ Item itemAt(int argIndex)
    {
        // Forwarding operation.
        return trashRecordAt( argIndex );
    }

    public TrashRecord trashRecordAt( int argIndex )
    {
        // The row at argIndex must be a TMGTrashRecord, or the cast fails. The index range follows
        // the base class's record list.
        TMGTrashRecord record = (TMGTrashRecord)myRecordList.elementAt( argIndex );
        TrashRecord result = 
                new TrashRecordImpl(myType.getLibraryContext(), record);
        return result;
    }
    
    private TrashRecordType myType;
}
