package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.SecurableObject;

/**
 * This interface represents the library-level API capabilities to access the
 * implementation-level methods of a securable OM object on it.
 *
 */
interface SecurableObjectImplIF extends SecurableObject {
 
 
    /**
     * The interface is package-private, so only this package sees these accessors alongside
     * SecurableObject.
     */
    public MapProperty getSecurityPolicyDelta();
 
    public ACLSecurityPolicy getACLSecurityPolicy();
}
