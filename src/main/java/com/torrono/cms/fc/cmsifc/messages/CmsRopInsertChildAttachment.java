/*
 * Packages the arguments for inserting an attachment under a parent, and reserves two result
 * slots, a field error list and an attachment SID, that are filled through the setters. Arguments
 * live in m_Argument and results in m_Result, both inherited from CmsMessage and keyed by entries
 * of Property.CLong. The no-argument constructor seeds every slot with an empty property. The full
 * constructor wraps primitives in new properties and stores the attachment and the stream list as
 * passed. Either way, both result slots start as fresh empty properties, so the result getters
 * work before any setter runs.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsRopInsertChildAttachment extends CmsMessage implements
    CmsRopInsertChildAttachmentIF {
    // Constructors
    public CmsRopInsertChildAttachment() {
        super(cidCmsRopInsertChildAttachment, true, 0,
                CmsRopInsertChildAttachment.intMessageVersion);
        setName("CmsRopInsertChildAttachment");

        m_Argument.insert(ArgParentSID, new IntProperty());
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
        // An empty ATHAttachment placeholder gives getArgathAttachment an entry of the type it
        // casts to.
        m_Argument.insert(ArgathAttachment, new ATHAttachment());
        m_Argument.insert(ArgFxCookie, new IntProperty());
        m_Argument.insert(ArgStorageSID, new IntProperty());
        // Result slots are seeded even in this constructor, so getResFieldErrorList and
        // getResAttachmentSID find entries before either setter is called.
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResAttachmentSID, new IntProperty());
        m_Argument.insert(ArgFileResidesLocally, new BooleanProperty());
        m_Argument.insert(ArgClusterSID, new IntProperty());
        m_Argument.insert(ArgStreamPathsAndNames, new ListProperty());
    }

    public CmsRopInsertChildAttachment(CiString ArgLibraryName_,
            int ArgWorkspaceSID_, int ArgParentSID_,
            long ArgRelationshipTypeSID_, ATHAttachment ArgathAttachment_,
            int ArgFxCookie_, int ArgStorageSID_,
            boolean ArgFileResidesLocally_, int ArgClusterSID_,
            ListProperty ArgStreamPathsAndNames_) {
        super(cidCmsRopInsertChildAttachment, ArgLibraryName_,
            new IntProperty(ArgWorkspaceSID_), true, 0,
            CmsRopInsertChildAttachment.intMessageVersion);
        setName("CmsRopInsertChildAttachment");

        m_Argument.insert(ArgParentSID, new IntProperty(ArgParentSID_));
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(
            ArgRelationshipTypeSID_));
        m_Argument.insert(ArgathAttachment, ArgathAttachment_);
        m_Argument.insert(ArgFxCookie, new IntProperty(ArgFxCookie_));
        m_Argument.insert(ArgStorageSID, new IntProperty(ArgStorageSID_));
        // Results never come from the caller; the full constructor also starts them empty.
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResAttachmentSID, new IntProperty());
        m_Argument.insert(ArgFileResidesLocally, new BooleanProperty(
            ArgFileResidesLocally_));
        m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
        m_Argument.insert(ArgStreamPathsAndNames, ArgStreamPathsAndNames_);
    }

    // Get & Set Methods
    public int getArgParentSID() {
        return ((IntProperty) m_Argument.get(ArgParentSID)).getData();
    }

    public long getArgRelationshipTypeSID() {
        return ((LongProperty) m_Argument.get(ArgRelationshipTypeSID))
            .getData();
    }

    public ATHAttachment getArgathAttachment() {
        return (ATHAttachment) m_Argument.get(ArgathAttachment);
    }

    public int getArgFxCookie() {
        return ((IntProperty) m_Argument.get(ArgFxCookie)).getData();
    }

    public int getArgStorageSID() {
        return ((IntProperty) m_Argument.get(ArgStorageSID)).getData();
    }

    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    /**
     * Removes the current list before inserting the new one, so the key ends up holding only the
     * caller's list. The int setter below uses put instead.
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        this.m_Result.remove(ResFieldErrorList);
        this.m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    public int getResAttachmentSID() {
        return ((IntProperty) m_Result.get(ResAttachmentSID)).getData();
    }

    public void setResAttachmentSID(int ResAttachmentSID_) {
        // Replaces the stored IntProperty with a new one. For example, setResAttachmentSID(15)
        // makes a later getResAttachmentSID() read the new IntProperty holding 15.
        this.m_Result.put(ResAttachmentSID, new IntProperty(ResAttachmentSID_));
    }

    public boolean getArgFileResidesLocally() {
        return ((BooleanProperty) m_Argument.get(ArgFileResidesLocally))
            .getData();
    }

    public int getArgClusterSID() {
        return ((IntProperty) m_Argument.get(ArgClusterSID)).getData();
    }

    public ListProperty getArgStreamPathsAndNames() {
        return (ListProperty) m_Argument.get(ArgStreamPathsAndNames);
    }

    // Class Constants
    protected static final Long ArgParentSID = Property.CLong[0];
    protected static final Long ArgRelationshipTypeSID = Property.CLong[1];
    protected static final Long ArgathAttachment = Property.CLong[2];
    protected static final Long ArgFxCookie = Property.CLong[3];
    protected static final Long ArgStorageSID = Property.CLong[4];
    /**
     * Result keys start at index 1000 and are used only with m_Result. The arguments added after
     * them continue at 1002 to 1004 and are used only with m_Argument. A new key should avoid any
     * index already used with the same map, because a getter casts whatever its key finds.
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    protected static final Long ResAttachmentSID = Property.CLong[1001];
    protected static final Long ArgFileResidesLocally = Property.CLong[1002];
    protected static final Long ArgClusterSID = Property.CLong[1003];
    protected static final Long ArgStreamPathsAndNames = Property.CLong[1004];

    // Message Version
    protected static final int intMessageVersion = 2;
}
