package com.torrono.cms.fc.events;

import com.torrono.cms.fc.net.msgrouter.RouterId;

/**
 * Client classes must implements this interface in order to receive notification
 * messages regarding the status of cluster message routers (CMS).
 *
 * <p>If you wish to, you may derive from the {@link CmsMsgRouterAdapter} class. <code>CmsMsgRouterAdapter</code>
 * is a convenience class that implements dummy interfaces for the <code>CmsServerStatusListener</code>, 
 * <code>ProgramStatusListener</code>, <code>CmsLibraryChangeListener</code> and <code>RouterLocalListener</code>
 * interfaces.
 *
 * @see CmsMsgRouterAdapter
 * @see CmsServerStatusEvent
 * @see ProgramStatusEvent
 * @see CmsLibraryChangeEvent
 * @see CmsLibraryChangeListener
 */
public interface CmsServerStatusListener extends CmsServerChangeListener
{
    /**
     * This method is called when the CMS message router is ready for client messages.
     *
     * @param id CMS router ID that just started.
     *
     * @see CmsServerStatusEvent
     */
    public void cmsStarted(RouterId id);

    /**
     * This method is called when the CMS message router shuts down.
     *
     * @param id CMS router ID that just stopped.
     *
     * @see CmsServerStatusEvent
     */
    public void cmsStopped(RouterId id);
}
