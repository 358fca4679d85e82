/*
 * Wraps a JOM category-relationship type description for the workteam API and lists the category
 * type descriptions it links, each wrapped as a plain TypeDescriptionImpl bound to the same
 * library.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.CategoryRelationshipTypeDescription;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.TypeDescription;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**

  * CategoryRelationshipTypeDescriptionImpl.java.
  *
  * This is the basic implementation of the CategoryRelationshipTypeDescription class. 
  *
  */
public class CategoryRelationshipTypeDescriptionImpl
    extends TypeDescriptionImpl
    implements CategoryRelationshipTypeDescription
{
    public CategoryRelationshipTypeDescriptionImpl(Library lib, com.torrono.cms.t2.jom.ifc.CategoryRelationshipTypeDescription typeDescription)
    {
        super(lib, typeDescription);
    }
    
    public Collection getAllCategoryTypeDescriptions() 
        throws WorkteamException 
    {
        Vector retV = new Vector();  

                
        // The downcast is needed because getCategoryTypeDescriptions exists only on the JOM
        // category-relationship type; a wrapped description of any other type would throw
        // ClassCastException here.
        com.torrono.cms.t2.jom.ifc.CategoryRelationshipTypeDescription crTD =
            (com.torrono.cms.t2.jom.ifc.CategoryRelationshipTypeDescription)getJomTypeDescription();
            
        Collection cTypes = crTD.getCategoryTypeDescriptions();
        
        Iterator iter = cTypes.iterator();
        
        while (iter.hasNext())
        {
            TypeDescription td =
                (TypeDescription)iter.next();
                
            // Each entry gets a fresh wrapper sharing myLib; an empty JOM collection yields an
            // empty Vector, never null.
            retV.add(new TypeDescriptionImpl(myLib, td));
        }
        
        return retV;        
   }
}
