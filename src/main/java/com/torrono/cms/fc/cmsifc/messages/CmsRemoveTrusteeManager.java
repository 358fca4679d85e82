/*
 * Builds a request with code cidCmsRemoveTrusteeManager that holds two trustee SIDs as IntProperty
 * arguments, one for the manager and one for the managed trustee. Both constructors insert the
 * same two keys with IntProperty values, either defaults or the given ints. Each getter reads its
 * key back and unwraps the int.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Request message with code cidCmsRemoveTrusteeManager. The manager SID is stored under key 0 and the managed SID under
 * key 1.
 */
public class CmsRemoveTrusteeManager extends CmsMessage implements CmsRemoveTrusteeManagerIF {

    // argument Ids
    protected static final Long ArgManagerTrusteeSID = Property.CLong[0];
    protected static final Long ArgManagedTrusteeSID = Property.CLong[1];

    protected static final int intMessageVersion = 1;

    // constructors
    public CmsRemoveTrusteeManager() {
        super(cidCmsRemoveTrusteeManager, true, 0, intMessageVersion);
        setName("CmsRemoveTrusteeManager");
        m_Argument.insert(ArgManagerTrusteeSID, new IntProperty());
        m_Argument.insert(ArgManagedTrusteeSID, new IntProperty());
    }

    /**
     * The int parameters are taken in manager-then-managed order. Swapping them at a call site is
     * not caught, since both are plain ints stored under different keys.
     */
    public CmsRemoveTrusteeManager(CiString ArgLibraryName_, int ArgManagerTrusteeSID_, int ArgManagedTrusteeSID_) {
        super(cidCmsRemoveTrusteeManager, ArgLibraryName_, null,
                true, 0, intMessageVersion);
        setName("CmsRemoveTrusteeManager");
        m_Argument.insert(ArgManagerTrusteeSID, new IntProperty(ArgManagerTrusteeSID_));
        m_Argument.insert(ArgManagedTrusteeSID, new IntProperty(ArgManagedTrusteeSID_));
    }

    // argument accessors
    // mandatory and optional
    public int getArgManagerTrusteeSID() {
        return ((IntProperty) (m_Argument.get(ArgManagerTrusteeSID))).getData();
    }

    public int getArgManagedTrusteeSID() {
        return ((IntProperty) (m_Argument.get(ArgManagedTrusteeSID))).getData();
    }

}
