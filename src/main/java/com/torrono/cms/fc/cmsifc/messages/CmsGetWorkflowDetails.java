/*
 * Builds a request that carries only the library name and returns two boolean results, one under
 * CLong[1000] and one under CLong[1001]. It passes false where the other messages here pass true
 * to the base constructor, and it adds nothing to m_Argument. Each getter casts its result entry
 * to BooleanProperty and unwraps it, and each setter overwrites its entry through put.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetWorkflowDetails extends CmsMessage implements CmsGetWorkflowDetailsIF {
    public CmsGetWorkflowDetails() {
        super(cidCmsGetWorkflowDetails, false, 0, intMessageVersion);
        setName("CmsGetWorkflowDetails");

        // Seeding both flags gives each getter a BooleanProperty to cast before any setter runs.
        m_Result.insert(ResIsWorkflowEnabled, new BooleanProperty());
        m_Result.insert(ResIsWorkflowLibrary, new BooleanProperty());

    }

    public CmsGetWorkflowDetails(CiString ArgLibraryName_) {
        super(cidCmsGetWorkflowDetails, ArgLibraryName_, null, false, 0, intMessageVersion);
        setName("CmsGetWorkflowDetails");

        m_Result.insert(ResIsWorkflowEnabled, new BooleanProperty());
        m_Result.insert(ResIsWorkflowLibrary, new BooleanProperty());
    }


    public boolean getResIsWorkflowEnabled() {
        return ((BooleanProperty) (m_Result.get(ResIsWorkflowEnabled))).getData();
    }

    public void setResIsWorkflowEnabled(boolean ResIsWorkflowEnabled_) {
        // put installs a new BooleanProperty on each call, so after setResIsWorkflowEnabled(false)
        // the getter yields false.
        m_Result.put(ResIsWorkflowEnabled, new BooleanProperty(ResIsWorkflowEnabled_));
    }

    public boolean getResIsWorkflowLibrary() {
        return ((BooleanProperty) (m_Result.get(ResIsWorkflowLibrary))).getData();
    }

    public void setResIsWorkflowLibrary(boolean ResIsWorkflowLibrary_) {
        m_Result.put(ResIsWorkflowLibrary, new BooleanProperty(ResIsWorkflowLibrary_));
    }

    protected static final Long ResIsWorkflowEnabled = Property.CLong[1000];
    protected static final Long ResIsWorkflowLibrary = Property.CLong[1001];

    protected final static int intMessageVersion = 1;
}
