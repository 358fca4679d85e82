/*
 * Wraps a ListProperty of record maps, with an overflow flag, and builds a JomRecordImpl of the
 * stored type on each access.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.JomRecord;
import com.torrono.cms.t2.jom.ifc.JomRecordResults;

public class JomRecordResultsImpl
    extends BaseResultsImpl
    implements JomRecordResults
{

    JomRecordResultsImpl(
        JomRecordType argType,
        ListProperty argRecordList,
        boolean argOverflow)
    {
        super(argRecordList, argOverflow);
        myType = argType;
    }

    public Item itemAt( int argIndex )
    {
        return jomRecordAt( argIndex );
    }

    /**
     * Builds a new JomRecordImpl on every call, so two calls with the same index return distinct
     * objects. A non-map element fails the cast.
     */
    public JomRecord jomRecordAt(
        int argIndex)
    {
        MapProperty mp = (MapProperty)myRecordList.elementAt(argIndex);
        JomRecordImpl jriReturn = new JomRecordImpl( myType, mp );
        return jriReturn;
    }

    private JomRecordType myType;
}
