/*
 * Holds an update-attachment request: an int attachment SID and a MapProperty delta as arguments,
 * plus a field-error list as the result. Unlike the alias and config-entry updates, the full
 * constructor hands CmsMessage a workspace SID wrapped in an IntProperty along with the library
 * name. Both constructors seed the result with a new ListProperty that setResFieldErrorList can
 * later replace.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsUpdateAttachment extends CmsMessage implements
        CmsUpdateAttachmentIF {

    public CmsUpdateAttachment() {

        super(cidCmsUpdateAttachment, true, 0, intMessageVersion);

        setName("CmsUpdateAttachment");
        m_Argument.insert(ArgAttachmentSID, new IntProperty());
        m_Argument.insert(ArgDelta, new MapProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    /**
     * The workspace SID goes to CmsMessage rather than m_Argument, so no getter here reads it
     * back. The delta is stored as the caller's MapProperty.
     */
    public CmsUpdateAttachment(CiString ArgLibraryName_, int ArgWorkspaceSID_,
            int ArgAttachmentSID_, MapProperty ArgDelta_ ) {

        super(cidCmsUpdateAttachment, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

        setName("CmsUpdateAttachment");
        m_Argument.insert(ArgAttachmentSID, new IntProperty(ArgAttachmentSID_) );
        m_Argument.insert(ArgDelta, ArgDelta_);
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    @Override
    public int getArgAttachmentSID() {
        return ((IntProperty) m_Argument.get(ArgAttachmentSID)).getData();
    }
    @Override
    public MapProperty getArgDelta() {
        return (MapProperty) m_Argument.get(ArgDelta);
    }

    @Override
    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }
    @Override
    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {

        // Drops the list seeded by the constructor, then inserts the new one under the same key.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    /**
     * Arguments use indices 0 and 1, and the single result uses 1000.
     */
    protected static final Long ArgAttachmentSID = Property.CLong[0];
    protected static final Long ArgDelta = Property.CLong[1];
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    protected static final int intMessageVersion = 1;
}
