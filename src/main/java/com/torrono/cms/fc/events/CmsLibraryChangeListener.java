package com.torrono.cms.fc.events;

/**
 * Objects must tie themselves to the cabinet event handler
 * using this interface in order to receive event notification
 * of changes to the database that represents an object.
 *
 */
public interface CmsLibraryChangeListener extends CmsServerChangeListener 
	{ 
	    /**
	     * Called when an object in the library is changed.
	     * 
	     * @param e the change event
	     */
		public void libraryChange(CmsLibraryChangeEvent e);
	}
