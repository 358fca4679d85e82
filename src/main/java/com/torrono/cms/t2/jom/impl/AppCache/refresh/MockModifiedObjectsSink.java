/*
 * Sink that only counts removal calls and reclaims nothing, for checking how often the refresher
 * reports modified objects.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import java.util.Collection;

public class MockModifiedObjectsSink implements ModifiedObjectsSink
{
    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.AppCache.refresh.ModifiedObjectsSink#removeModifiedObjects(java.util.Collection)
     */
    public void removeModifiedObjects( Collection cApplicationCacheKeys )
    {
        // Counted even for an empty collection.
        myNumObjectRemovalCalls++;
    }

    public void reclaimCacheSpace()
    {
        //do nothing
    }

    public int getNumObjectRemovalCalls()
    {
        return myNumObjectRemovalCalls;
    }

    private int myNumObjectRemovalCalls;
}
