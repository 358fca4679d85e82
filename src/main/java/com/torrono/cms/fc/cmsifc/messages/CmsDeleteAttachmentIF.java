/*
 * Declares the single int accessor for the attachment SID argument.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsDeleteAttachmentIF
{

	public int getArgAttachmentSID();
}
