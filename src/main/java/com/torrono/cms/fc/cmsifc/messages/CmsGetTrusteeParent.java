/*
 * Builds a request message that carries a trustee SID, a column list and a workspace SID in its
 * argument map, and holds a DITTrustee under one result key. Both constructors fill the same four
 * keys in the same order. The getters read each entry back by key and cast it, and the result
 * setter swaps the DITTrustee entry. Here the workspace SID is kept as an ordinary argument, and
 * null goes to the workspace slot of the base constructor.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetTrusteeParent extends CmsMessage implements CmsGetTrusteeParentIF {
    public CmsGetTrusteeParent() {
        // The no-argument form seeds each key with an empty property, so every getter finds an
        // entry of the type it casts to.
        super(cidCmsGetTrusteeParent, true, 0, intMessageVersion);
        setName("CmsGetTrusteeParent");
        m_Argument.insert(ArgTrusteeSID, new IntProperty());
        m_Argument.insert(ArgColumns, new ListProperty()); // of IntProperty
        m_Result.insert(ResTrusteeParent, new DITTrustee());
        m_Argument.insert(ArgWorkspaceSID, new IntProperty());
    }

    public CmsGetTrusteeParent(CiString ArgLibraryName_, int ArgTrusteeSID_, ListProperty ArgColumns_, int ArgWorkspaceSID_) {
        // The workspace slot of the base constructor gets null; the workspace SID is stored under
        // ArgWorkspaceSID instead, which is where getArgWorkspaceSID reads it back.
        super(cidCmsGetTrusteeParent, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsGetTrusteeParent");
        m_Argument.insert(ArgTrusteeSID, new IntProperty(ArgTrusteeSID_));
        // The caller's ListProperty is inserted as it is, not wrapped in a new property.
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Result.insert(ResTrusteeParent, new DITTrustee());
        m_Argument.insert(ArgWorkspaceSID, new IntProperty(ArgWorkspaceSID_));
    }

    //Argument
    public int getArgTrusteeSID() {
        return ((IntProperty) (m_Argument.get(ArgTrusteeSID))).getData();
    }

    public ListProperty getArgColumns() {
        return (ListProperty) (m_Argument.get(ArgColumns));
    }

    //Result
    public DITTrustee getResTrusteeParent() {
        return (DITTrustee) (m_Result.get(ResTrusteeParent));
    }

    public void setResTrusteeParent(DITTrustee ResTrusteeParent_) {
        // Removes the old entry before inserting, so afterward the key maps to the passed
        // DITTrustee.
        m_Result.remove(ResTrusteeParent);
        m_Result.insert(ResTrusteeParent, ResTrusteeParent_);
    }

    public int getArgWorkspaceSID() {
        return ((IntProperty) (m_Argument.get(ArgWorkspaceSID))).getData();
    }

    protected static final Long ArgTrusteeSID = Property.CLong[2];
    protected static final Long ArgColumns = Property.CLong[3];
    protected static final Long ResTrusteeParent = Property.CLong[1000];
    protected static final Long ArgWorkspaceSID = Property.CLong[1001];
    protected final static int intMessageVersion = 2;
}
