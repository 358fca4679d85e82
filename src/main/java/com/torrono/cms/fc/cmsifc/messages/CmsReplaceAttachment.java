/*
 * Builds a request with code cidCmsReplaceAttachment whose arguments are an attachment SID, a
 * cookie value, a local-file flag, a cluster SID and a list of stream paths and names. Scalars are
 * wrapped in IntProperty or BooleanProperty, while the stream list is inserted as the caller's
 * ListProperty. Getters cast each entry back to the type the constructors put there and unwrap the
 * scalars; the list getter returns the property itself.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Request message with code cidCmsReplaceAttachment and version 2. It uses five argument keys, 0 through 4. The
 * workspace SID is passed to the base rather than stored under a key, so this class has no getter
 * for it.
 */
public class CmsReplaceAttachment extends CmsMessage implements CmsReplaceAttachmentIF {

    // argument Ids
    protected static final Long ArgAttachmentSID = Property.CLong[0];
    protected static final Long ArgFxCookie = Property.CLong[1];
    protected static final Long ArgFileResidesLocally = Property.CLong[2];
    protected static final Long ArgClusterSID = Property.CLong[3];
    protected static final Long ArgStreamPathsAndNames = Property.CLong[4];

    /**
     * Both constructors pass this value to the base constructor as its fourth argument, so every
     * instance is tagged with version 2.
     */
    protected static final int intMessageVersion = 2;

    // constructors
    public CmsReplaceAttachment() {
        super(cidCmsReplaceAttachment, true, 0, intMessageVersion);
        setName("CmsReplaceAttachment");
        m_Argument.insert(ArgAttachmentSID, new IntProperty());
        m_Argument.insert(ArgFxCookie, new IntProperty());
        m_Argument.insert(ArgFileResidesLocally, new BooleanProperty());
        m_Argument.insert(ArgClusterSID, new IntProperty());
        m_Argument.insert(ArgStreamPathsAndNames, new ListProperty());
    }

    /**
     * The workspace SID is wrapped in an IntProperty and handed to the base in its third slot,
     * where the request classes without a workspace pass null.
     */
    public CmsReplaceAttachment(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgAttachmentSID_, int ArgFxCookie_, boolean ArgFileResidesLocally_, int ArgClusterSID_, ListProperty ArgStreamPathsAndNames_) {
        super(cidCmsReplaceAttachment, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_),
                true, 0, intMessageVersion);
        setName("CmsReplaceAttachment");
        m_Argument.insert(ArgAttachmentSID, new IntProperty(ArgAttachmentSID_));
        m_Argument.insert(ArgFxCookie, new IntProperty(ArgFxCookie_));
        m_Argument.insert(ArgFileResidesLocally, new BooleanProperty(ArgFileResidesLocally_));
        m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
        m_Argument.insert(ArgStreamPathsAndNames, ArgStreamPathsAndNames_);
    }

    // argument accessors
    // mandatory and optional
    public int getArgAttachmentSID() {
        return ((IntProperty) (m_Argument.get(ArgAttachmentSID))).getData();
    }

    public int getArgFxCookie() {
        return ((IntProperty) (m_Argument.get(ArgFxCookie))).getData();
    }

    public boolean getArgFileResidesLocally() {
        return ((BooleanProperty) (m_Argument.get(ArgFileResidesLocally))).getData();
    }

    public int getArgClusterSID() {
        return ((IntProperty) (m_Argument.get(ArgClusterSID))).getData();
    }

    /**
     * Returns the ListProperty itself rather than unwrapped data, unlike the scalar getters, which
     * call getData.
     */
    public ListProperty getArgStreamPathsAndNames() {
        return ((ListProperty) (m_Argument.get(ArgStreamPathsAndNames)));
    }        // CiImanNamedIncomingStreamList
    // CiImanNamedMetaStreamList

}
