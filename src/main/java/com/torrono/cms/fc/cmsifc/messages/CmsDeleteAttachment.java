/*
 * Builds the message that deletes an attachment. It holds the attachment's int SID under entry 0
 * of m_Argument and has no result slot.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsDeleteAttachment extends CmsMessage implements CmsDeleteAttachmentIF
{

	public CmsDeleteAttachment()
	{
		super(cidCmsDeleteAttachment, true, 0, intMessageVersion);

		setName("CmsDeleteAttachment");
		m_Argument.insert(ArgAttachmentSID, new IntProperty());
	}

	public CmsDeleteAttachment(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgAttachmentSID_)
	{
		// Unlike alias deletion, this passes the workspace SID to the superclass as an
		// IntProperty, so the message carries a workspace SID as well as the library name.
		super(cidCmsDeleteAttachment, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

		setName("CmsDeleteAttachment");
		m_Argument.insert(ArgAttachmentSID, new IntProperty(ArgAttachmentSID_));
	}

	public int getArgAttachmentSID()
	{
		return ((IntProperty) m_Argument.get(ArgAttachmentSID)).getData();
	}

	protected static final Long ArgAttachmentSID = Property.CLong[0];

	protected static final int intMessageVersion = 1;

}
