package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Read side of CmsDeleteWorkspace: the workspace SID, plus the ListProperty lists of document
 * types and content types to delete with it.
 */
public interface CmsDeleteWorkspaceIF {

		/**
	     * Name: <b><code>ArgWorkspaceSID</code></b><br>
	     * Type: <b><code>int</code></b><br>
	     * Description: The workspace SID value of the workspace that is to be deleted.
	     *
	     * @return int <code>Workspace SID</code>
	     */
	    public int getArgWorkspaceSID();

		    /**
	     * Name: <b><code>ArgDocumentTypesToDelete</code></b><br>
	     * Type: <b><code>ListProperty</code></b><br>
	     * Description: An array containing the information of Document Types
	     * 				to delete. 
	     * 				  
	     * @return ListProperty  <code>Document Types Info Array</code>
	     */
	    public ListProperty getArgDocumentTypesToDelete();
	    
	    /**
	     * Name: <b><code>ArgContentTypesToDelete</code></b><br>
	     * Type: <b><code>ListProperty</code></b><br>
	     * Description: An array containing the information of Content Types
	     * 				to delete.
	     *
	     * @return ListProperty <code>Content Types Info Array</code>
	     */
	    public ListProperty getArgContentTypesToDelete();		
		
}
