/*
 * Keeps application cache items in one HashMap keyed by ApplicationCacheKey with no size limit, so
 * lookups depend on that key's equals and hashCode. Every map operation locks the instance, so
 * concurrent puts, gets and removals are serialized against each other; entries leave only when
 * removed or cleared.
 */
package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.t2.jom.ifc.ApplicationCacheKey;
import com.torrono.cms.t2.jom.ifc.CacheablePersistableItem;

import java.util.HashMap;

class UnboundApplicationSubCache extends ApplicationSubCache
{
    protected UnboundApplicationSubCache(ApplicationCacheImpl cache_)
    {
        super(cache_);
        myMap = new HashMap();
    }

    protected synchronized boolean checkObject(ApplicationCacheKey ack)
    {
        boolean bReturn = myMap.containsKey(ack);
        return bReturn;
    }

    protected synchronized void putInMap(ApplicationCacheKey ack,
                                         CacheablePersistableItem aCacheablePersistableItem)
    {
        myMap.put(ack, aCacheablePersistableItem);
    }

    protected synchronized Object getFromMap(ApplicationCacheKey ack)
    {
        Object oReturn = myMap.get(ack);
        return oReturn;
    }

    protected synchronized void removeItem(ApplicationCacheKey ack)
    {
        myMap.remove(ack);
    }

    protected synchronized void clear()
    {
        myMap.clear();
    }

    /**
     * Nothing is evicted here and no lock is taken, since this map has no size limit to enforce.
     */
    protected void reclaimCacheSpace()
    {
        ; // empty - no implementation
    }

    private java.util.HashMap myMap = null;
}
