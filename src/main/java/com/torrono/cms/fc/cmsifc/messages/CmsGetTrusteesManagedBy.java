package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

//
// Message returns the list of trustee sids managed by Manager(ie. id person or group) trustee sid.
// ArgManagerTrusteeSID   - sid of Manager trustee
//
// It returns list of vectors in following order
//  {ResManagedTrusteeSIDs} list of sids of all trustees managed by passed Manager trustee sid.
//
public class CmsGetTrusteesManagedBy extends CmsMessage implements CmsGetTrusteesManagedByIF {
    /**
     * No library name is given here; both constructors use the same message id and version.
     */
    public CmsGetTrusteesManagedBy() {
        super(cidCmsGetTrusteesManagedBy, true, 0, intMessageVersion);
        setName("CmsGetTrusteesManagedBy");
        m_Argument.insert(ArgManagerTrusteeSID, new IntProperty());

        // The result starts as an empty list, so getResManagedTrusteeSIDs has a list to return
        // before a result is set.
        m_Result.insert(ResManagedTrusteeSIDs, new ListProperty()); //of IntProperty
    }

    public CmsGetTrusteesManagedBy(CiString ArgLibraryName_, int ArgManagerTrusteeSID_) {
        // The base gets null; the manager SID is the only argument.
        super(cidCmsGetTrusteesManagedBy, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsGetTrusteesManagedBy");
        m_Argument.insert(ArgManagerTrusteeSID, new IntProperty(ArgManagerTrusteeSID_));

        m_Result.insert(ResManagedTrusteeSIDs, new ListProperty()); //of IntProperty
    }

    //Argument
    public int getArgManagerTrusteeSID() {
        // The cast fails if the entry under this key was replaced by something other than an
        // IntProperty.
        return ((IntProperty) (m_Argument.get(ArgManagerTrusteeSID))).getData();
    }

    //Result
    public ListProperty getResManagedTrusteeSIDs() {
        return (ListProperty) (m_Result.get(ResManagedTrusteeSIDs));
    }

    public void setResManagedTrusteeSIDs(ListProperty ResManagedTrusteeSIDs_) {
        // Removing first means insert is never handed a key that is already present.
        m_Result.remove(ResManagedTrusteeSIDs);
        m_Result.insert(ResManagedTrusteeSIDs, ResManagedTrusteeSIDs_);
    }

    protected static final Long ArgManagerTrusteeSID = Property.CLong[0];
    protected static final Long ResManagedTrusteeSIDs = Property.CLong[1000]; //of IntProperty
    protected final static int intMessageVersion = 1;
}
