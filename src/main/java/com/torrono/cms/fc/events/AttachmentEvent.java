/*
 * Reports a change to one attachment as a library change event whose type SID is the attachment
 * table key, located by table.
 */
package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;

public class AttachmentEvent extends CmsLibraryChangeEvent {
	
	public AttachmentEvent(CiString libraryName_, int workspaceSID_, int attachmentSID_, int changeType_) {
		super(libraryName_, workspaceSID_, TYPE_SID_LOCATION_TABLE, SchemaDefines202.ATH_ATTACHMENT_KEY, attachmentSID_, changeType_);
	}
	
}
