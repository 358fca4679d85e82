/*
 * Typed contract for CmsGetAttachmentRecord, for reading the attachment SID and column list and
 * for getting or replacing the ATHAttachment result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetAttachmentRecordIF 
{
	int getArgAttachmentSID();
	ListProperty getArgColumns();
	ATHAttachment getResAttachment();
	void setResAttachment(ATHAttachment ResAttachment_);
}
