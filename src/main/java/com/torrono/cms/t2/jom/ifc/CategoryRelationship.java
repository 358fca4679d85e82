package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * CategoryRelationship represents a relationship between a cached object and
 * a Category object.  Note that the parent of the relationship must
 * be a cached item, otherwise the relationship cannot be established via
 * categories.
 */
public interface CategoryRelationship
      extends MetadataRelationshipBase {
   /**
    * Gets the SID of the related category.
    * @param categoryRSID_ the RSID of the category that this relationship is to relate
    * to.
    */
   Integer getRelatedCategorySid(Long categoryRSID_) throws GeneralException;

   /**
    * Counterpart of getRelatedCategorySid. The category RSID is a Long, while the related category
    * SID is an Integer.
    */
   void setRelatedCategorySid(Long categoryRSID_, Integer relatedCategorySid_) throws GeneralException;
}
