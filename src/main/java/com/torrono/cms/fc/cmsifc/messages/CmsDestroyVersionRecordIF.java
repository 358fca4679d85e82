package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * The <b>CmsDestroyVersionRecord</b> message destroys one or more container
 * associations associated with a version of the document without the container
 * record deletion. This is a transactional message.
 * <p/>
 * <p/>
 * The container association record will be first checked before removing.
 * <p/>
 */

public interface CmsDestroyVersionRecordIF {

	/**
	 * Name: <b><code>ArgVersionSID</code></b><br>
	 * Type: <b><code>int</code></b><br>
	 * Description: The Version SID to remove container associations of.
	 * 
	 * @return int <code>Version SID</code>
	 */
	public int getArgVersionSID();

	
	/**
	 * Name: <b><code>ArgDocumentContainmentRelationshipSIDs</code></b><br>
	 * Type: <b><code>ListProperty</code></b><br>
	 * Description: The Document Containment SID to remove container
	 * associations of.
	 * 
	 * @return ListProperty <code>Document Containment Relationship SIDs to be removed</code>
	 */
	public ListProperty getArgDocumentContainmentRelationshipSIDs();

}
