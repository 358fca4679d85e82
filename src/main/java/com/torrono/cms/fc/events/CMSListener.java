package com.torrono.cms.fc.events;

import java.util.EventListener;

/**
 * The root for all listeners in the public CMS API
 * 
 */
public interface CMSListener extends EventListener {	
}
