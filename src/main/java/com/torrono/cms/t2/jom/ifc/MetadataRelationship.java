package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The Interface for the MetadataRelationship block represents a relationship
 * between two <code>Metadata</code> records. Thus it has the type
 * <code>MetadataRelationshipTypeDescription</code>, which is a
 * specialization of a general <code>Relationship</code>.
 * <p>
 * The <code>MetadataRelationship</code> is autonomously persistable and can be saved to the
 * library independently, in contrast to the <code>Metadata</code>.
 * </p>
 * 
 */
public interface MetadataRelationship extends MetadataRelationshipBase
{
	/**
	 * Get the MetadataSID property of the parent or a child type of this
	 * instance.
	 * <p> 
	 * Note that the system constrains the relationship (class instance) to be between 
	 * two records with a type between those indicated by the parent and child type. However,
	 * the database does not really enforce the constraint. Thus, it is not a good idea to
	 * specify an MSID of a record with a types deeper than the type of one of the parent/child
	 * types.
	 * </p>
	 * 
	 * @param propertyRelationshipSid_
	 *           ID of the property relationship, returned either as parent or child property of the 
	 * MetadataRelationshipTypeDescription instance
	 * @return ID of the MetadataSID property
	 * @throws GeneralException
	 * forwards a {@link GeneralException} exception from the Library
	 */
	Integer getRelatedMetadataSid(Long propertyRelationshipSid_) throws GeneralException;

	/**
	 * Get the MetadataSID property value
	 * <p>
	 * Note that the system constrains the relationship (class instance) to be between 
	 * two records with a type between those indicated by the parent and child type. However,
	 * the database does not really enforce the constraint. Thus, it is not a good idea to
	 * specify an MSID of a record with a types deeper than the type of one of the parent/child
	 * types.
	 * </p>
	 * @param propertyRelationshipSid_
	 *           ID of the property relationship, returned either as parent or child property of the 
	 * MetadataRelationshipTypeDescription instance
	 * @param msid_
	 *           ID of the Metadata item.
	 * @exception GeneralException
	 * forwards a {@link GeneralException} exception from the Library
	 * @throws GeneralException
	 * @see #getRelatedMetadataSid(Long propertyRelationshipSid_)
	 */
	void setRelatedMetadataSid(Long propertyRelationshipSid_, Integer msid_) throws GeneralException;
}
