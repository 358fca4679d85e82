/*
 * Adds to containers a server call that makes a child item inherit security from this item as its
 * parent.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.properties.MapProperty;

abstract class SecurableContainerImpl extends ContainerImpl {

    public SecurableContainerImpl(TypeDescriptionImpl argType, MapProperty properties) {
        super(argType, properties);
    }
    
    /**
     * Called on the PARENT to set the child item inheritance
     */
    public void setChildInheritSecurity(Long relationshipTypeSID, Integer childSID)
            throws GeneralException {
        // Passes this item's library, workspace and SID as the parent, followed by the child SID
        // and then the relationship type, which is the reverse of this method's parameter order.
        getCmsifc().ropSetChildInheritSecurity(getLibraryName(), getWorkspaceSID(), getSID(), childSID, relationshipTypeSID);
    }
}
