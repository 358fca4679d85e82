package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * The <b>CmsDestroyDocumentRecord</b> message destroys one or more container
 * associations associated with a version of the document rendering default and
 * document trustee association records. This is a transactional message.
 * <p/>
 * <p/>
 * The container association record will be first checked before removing. In
 * securized library, the change of container association can be more than
 * creation or removal. The change in the parent document will cause the issue
 * of recalculate. Because of that, the argument
 * value "schedule_if_not_empty" is used to see if we need to schedule a
 * recalculation request.
 * <p/>
 * <p/>
 * The container association deleted will include: document to container
 * relationship, document to workgroup access relation ship, and workgroup to
 * container relationship.
 * <p/>
 */

public interface CmsDestroyDocumentRecordIF {

	/**
	 * Name: <b><code>ArgDocumentSID</code></b><br>
	 * Type: <b><code>int</code></b><br>
	 * Description: The Document SID to remove container associations of.
	 * @return int  <code>Document SID</code>
	 *
	 */
	public int getArgDocumentSID();
	/**
	 * Name: <b><code>ArgDocumentContainmentRelationshipSIDs</code></b><br>
	 * Type: <b><code>ListProperty</code></b><br>
	 * Description: The Document Containment Relationship SIDs to be removed.
	 * @return ListProperty  <code>Document Containment Relationship SIDs to be removed</code>
	 *
	 */
	public ListProperty getArgDocumentContainmentRelationshipSIDs();
	/**
	 * Name: <b><code>ArgScheduleIfNotEmpty</code></b><br>
	 * Type: <b><code>boolean</code></b><br>
	 * Description: A boolean variable indicates if the library absolute path
	 * name should be recalculate or not.
	 */
	public boolean getArgScheduleIfNotEmpty();

	}
