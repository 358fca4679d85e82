/*
 * Wraps a JOM type description together with the library it came from. The name, short name and
 * SID calls are passed straight to the wrapped object. Each JOM property description is wrapped in
 * a new PropertyDescriptionImpl that carries the same library, so the objects returned keep their
 * library context.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.PropertyDescription;

import java.util.Collection;
import java.util.Vector;

public class TypeDescriptionImpl implements TypeDescription {
    protected com.torrono.cms.t2.jom.ifc.TypeDescription myTypeDescription;
    protected Library myLib;
    
    public TypeDescriptionImpl(Library lib, 
    		com.torrono.cms.t2.jom.ifc.TypeDescription typeDescription) {
        myTypeDescription = typeDescription;
        myLib = lib;
    }
    
    /**
     * Package-private, so other implementation classes can reach the wrapped JOM object.
     */
    com.torrono.cms.t2.jom.ifc.TypeDescription getJomTypeDescription() {
        return myTypeDescription;
    }
    
    /* (non-Javadoc)
     * @see com.torrono.cms.api.workteam.TypeDescription#getName()
     */
    public String getName() {
        return myTypeDescription.getName();
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.api.workteam.TypeDescription#getAllPropertyDescriptions()
     */
    public Collection getAllPropertyDescriptions() {
        // A new Vector is built on every call, in the JOM array's order; an empty array gives an
        // empty Vector.
        com.torrono.cms.t2.jom.ifc.PropertyDescription[] list = 
        	myTypeDescription.getAllPropertyDescriptions();
        Vector v = new Vector();
        for (int j = 0; j < list.length; j++) {
            v.add(new PropertyDescriptionImpl(myLib, list[j]));
        }
        return v;
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.api.workteam.TypeDescription#getPropertyDescription(java.lang.String)
     */
    public com.torrono.cms.api.workteam.PropertyDescription getPropertyDescription(String propertyName)
            throws WorkteamException {
        PropertyDescription descr = 
        	myTypeDescription.getPropertyDescription(propertyName);
        // Nothing is cached: each call creates a new wrapper around the JOM lookup result.
        return new PropertyDescriptionImpl(myLib, descr);
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.api.workteam.TypeDescription#getRelationshipTypes()
     */
    public Collection getRelationshipTypes() {
        // Returns null rather than an empty collection, so callers must check for null before
        // iterating.
        return null;
    }
    
    
    /**
     * return the Sys ID for this TypeDescription
     * @return the SID
     */
    public Long getSID() {
        return myTypeDescription.getSID();
    }
    
    /**
     * the short name of the type, excluding the prefix of the domain name
     */
    public String getShortName() {
        return myTypeDescription.getShortName();
    }
    

}
