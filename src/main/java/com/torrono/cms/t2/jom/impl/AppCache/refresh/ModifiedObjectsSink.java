/*
 * Takes modified cached objects to remove and a request to reclaim cache space.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import java.util.Collection;

public interface ModifiedObjectsSink
{
    public void removeModifiedObjects( Collection cApplicationCacheKeys );

    public void reclaimCacheSpace();
}
