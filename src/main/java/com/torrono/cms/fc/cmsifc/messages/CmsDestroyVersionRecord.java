package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * The <b>CmsDestroyVersionRecord</b> message destroys one or more container
 * associations associated with a version of the document without the container
 * record deletion. This is a transactional message.
 * <p/>
 * <p/>
 * The container association record will be first checked before removing.
 * <p/>
 */

public class CmsDestroyVersionRecord extends CmsMessage
		implements CmsDestroyVersionRecordIF {
	// protected data members - constants

	// CmsDestroyVersionRecord arguments
	protected static final Long ArgVersionSID = Property.CLong[0];
	/**
	 * Keys 0 and 1 are laid out as in CmsDestroyDocumentRecord, but key 0 holds a version SID and
	 * there is no schedule flag.
	 */
	protected static final Long ArgDocumentContainmentRelationshipSIDs = Property.CLong[1];

	// Message version
	protected static final int intMessageVersion = 1;

	// constructors

	/**
	 * Empty constructor. This is only used for filling the factory.
	 */
	public CmsDestroyVersionRecord() {
		// initialize parent class
		super(cidCmsDestroyVersionRecord, true, 0, intMessageVersion);

		// set message name
		setName("CmsDestroyVersionRecord");

		// initialize argument property list
		m_Argument.insert(ArgVersionSID, new IntProperty());
		// An empty list keeps the ListProperty cast in the relationship getter valid on a factory
		// instance.
		m_Argument.insert(ArgDocumentContainmentRelationshipSIDs, new ListProperty());
	}

	/**
	 * Standard constructor with arguments.
	 * 
	 * @param ArgLibraryName_                    CiString Library name.
	 * @param ArgWorkspaceSID_                   int Workspace SID.  
	 * @param ArgVersionSID_                     int Version SID
	 * @param ArgDocumentContainmentRelationshipSIDs_  ListProperty Container relationship (doc to container) SIDs to be removed
	 *            If a relationship is removed the rendering default
	 *            and document trustee association of the containing version
	 *            history are adjusted.
	 */
	public CmsDestroyVersionRecord(CiString ArgLibraryName_,
			int ArgWorkspaceSID_, int ArgVersionSID_,
			ListProperty ArgDocumentContainmentRelationshipSIDs_) {
		// initialize parent class
		super(cidCmsDestroyVersionRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

		// set message name
		setName("CmsDestroyVersionRecord");

		// initialize argument property list
		m_Argument.insert(ArgVersionSID, new IntProperty(ArgVersionSID_));
		// The caller's relationship list is inserted as passed, not rebuilt here.
		m_Argument.insert(ArgDocumentContainmentRelationshipSIDs,
				ArgDocumentContainmentRelationshipSIDs_);
	}

	// public methods


	/**
	 * Name: <b><code>ArgVersionSID</code></b><br>
	 * Type: <b><code>int</code></b><br>
	 * Description: The Version SID to remove container associations of.
	 * 
	 * @return int <code>Version SID</code>
	 */
	public int getArgVersionSID() {
		// The workspace SID given to the argument constructor is held by the base message, not by
		// this argument list.
		return ((IntProperty) m_Argument.get(ArgVersionSID)).getData();
	}

	/**
	 * Name: <b><code>ArgDocumentContainmentRelationshipSIDs</code></b><br>
	 * Type: <b><code>ListProperty</code></b><br>
	 * Description: The Document Containment SID to remove container
	 * associations of.
	 * 
	 * @return ListProperty <code>Document Containment Relationship SIDs to be removed</code>
	 */
	public ListProperty getArgDocumentContainmentRelationshipSIDs() {
		return (ListProperty) m_Argument.get(ArgDocumentContainmentRelationshipSIDs);
	}
}
