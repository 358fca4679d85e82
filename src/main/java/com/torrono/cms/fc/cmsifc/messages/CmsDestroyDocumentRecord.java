package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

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

public class CmsDestroyDocumentRecord extends CmsMessage
		implements CmsDestroyDocumentRecordIF {
	// protected data members - constants

	// CmsDestroyDocumentRecord arguments
	protected static final Long ArgDocumentSID = Property.CLong[0];
	protected static final Long ArgDocumentContainmentRelationshipSIDs = Property.CLong[1];
	/**
	 * Key CLong[2] holds a BooleanProperty and its getter casts to it. Any change to the stored
	 * type must be made in both constructors.
	 */
	protected static final Long ArgScheduleIfNotEmpty = Property.CLong[2];

	// Message version
	protected static final int intMessageVersion = 2;

	/**
	 * Empty constructor. This is only used for filling the factory.
	 */
	public CmsDestroyDocumentRecord() {
		// initialize parent class
		super(cidCmsDestroyDocumentRecord, true, 0, intMessageVersion);

		// set message name
		setName("CmsDestroyDocumentRecord");

		// initialize argument property list
		m_Argument.insert(ArgDocumentSID, new IntProperty());
		m_Argument.insert(ArgDocumentContainmentRelationshipSIDs, new ListProperty());
		// A default BooleanProperty keeps the cast in getArgScheduleIfNotEmpty valid on a factory
		// instance.
		m_Argument.insert(ArgScheduleIfNotEmpty, new BooleanProperty());
	}

	/**
	 * Standard constructor with arguments.
	 * 
	 * @param ArgLibraryName_
	 *            CiString Library name.
	 * @param ArgWorkspaceSID_
	 *            int Workspace SID.
	 * @param ArgDocumentSID_
	 *            int Document SID
	 * @param ArgDocumentContainmentRelationshipSIDs_
	 *            ListProperty Container relationship (doc to container) SIDs to be
	 *            removed. If a relationship is removed the rendering default
	 *            and document trustee association of the containing version
	 *            history are adjusted.
	 * @param ArgScheduleIfNotEmpty_
	 *            Boolean variable indicates if the scheduling of absolute path
	 *            name recalculation should happen.
	 */
	public CmsDestroyDocumentRecord(CiString ArgLibraryName_,
			int ArgWorkspaceSID_, int ArgDocumentSID_,
			ListProperty ArgDocumentContainmentRelationshipSIDs_,
			boolean ArgScheduleIfNotEmpty_) {
		// initialize parent class
		super(cidCmsDestroyDocumentRecord, ArgLibraryName_, new IntProperty(
				ArgWorkspaceSID_), true, 0, intMessageVersion);

		// set message name
		setName("CmsDestroyDocumentRecord");

		// initialize argument property list
		m_Argument.insert(ArgDocumentSID, new IntProperty(
				ArgDocumentSID_));
		// The relationship SID list is inserted as passed, not rebuilt here.
		m_Argument.insert(ArgDocumentContainmentRelationshipSIDs,
				ArgDocumentContainmentRelationshipSIDs_);
		// The primitive boolean is wrapped here and unwrapped by getArgScheduleIfNotEmpty, so
		// callers only deal with a plain boolean.
		m_Argument.insert(ArgScheduleIfNotEmpty, new BooleanProperty(
				ArgScheduleIfNotEmpty_));
	}

	// public methods

	/**
	 * Name: <b><code>ArgDocumentSID</code></b><br>
	 * Type: <b><code>int</code></b><br>
	 * Description: The Document SID to remove container associations of.
	 * @return int  <code>Document SID</code>
	 *
	 */
	public int getArgDocumentSID() {
		// The workspace SID given to the argument constructor goes to the base message, not to
		// this argument list.
		return ((IntProperty) m_Argument.get(ArgDocumentSID))
		.getData();
	}

	/**
	 * Name: <b><code>ArgDocumentContainmentRelationshipSIDs</code></b><br>
	 * Type: <b><code>ListProperty</code></b><br>
	 * Description: The Document Containment Relationship SIDs to be removed.
	 * @return ListProperty  <code>Document Containment Relationship SIDs to be removed</code>
	 *
	 */
	public ListProperty getArgDocumentContainmentRelationshipSIDs() {
		return (ListProperty) m_Argument.get(ArgDocumentContainmentRelationshipSIDs);
	}

	/**
	 * Name: <b><code>ArgScheduleIfNotEmpty</code></b><br>
	 * Type: <b><code>boolean</code></b><br>
	 * Description: A boolean variable indicates if the library absolute path
	 * name should be recalculate or not.
	 */
	public boolean getArgScheduleIfNotEmpty() {
		return ((BooleanProperty) m_Argument.get(ArgScheduleIfNotEmpty))
		.getData();
	}
}
