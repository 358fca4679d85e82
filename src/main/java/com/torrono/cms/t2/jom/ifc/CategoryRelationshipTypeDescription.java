package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.ArrayList;

/**
 * The CategoryRelationshipTypeDescription interface represents the relationship
 * between a cacheable (Database-backed) object and a metadata association.
 */
public interface CategoryRelationshipTypeDescription
      extends TypeDescription {
   /**
    * Returns a collection types of those categories to which
    * this relationship type will allow a relationship.
    * If it returns a null value, it will allow a relationship with
    * any category.
    * @return a collection of BibliographicCodingType or
    * DocumentTypeDescription items.
    */
   ArrayList getCategoryTypeDescriptions()
         throws GeneralException;
}
