package com.torrono.cms.fc.events;

/**
 * This class is a convenience class that implements the <code>CmsServerChangeListener</code>
 * and <code>CmsLibraryChangeListener</code> interfaces.
 */

public class CmsServerChangeAdapter extends CmsMsgRouterAdapter
{
}
