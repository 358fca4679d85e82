package com.torrono.cms.fc.events;

import java.util.EventListener;

/**
 * Client classes must implement this interface in order to receive CMS server change
 * notifications.
 *
 * <p>If you wish to, you may derive from the CmsServerChangeAdapter class.
 * <code>CmsServerChangeAdapter</code> is a convenience class that implements dummy
 * interfaces for the <code>CmsServerChangeListener</code> and <code>CmsLibraryChangeListener</code>
 * interfaces.
 *
 * @see CmsServerChangeAdapter
 * @see CmsLibraryChangeListener
 */
public interface CmsServerChangeListener extends EventListener
{
}
