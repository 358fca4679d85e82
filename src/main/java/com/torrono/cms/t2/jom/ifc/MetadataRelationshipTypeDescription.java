package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.ArrayList;

/**
 * The Interface for the Type Description for a T2 Library Item instance of type MetadataRelationship. As opposed
 * to DocRelationshipTypeDescription, this class faces forward and is 
 * a factor to the MetadataRelationship. This is done for symmetry with the Document case.
 * 
 * <p>
 * 
 * Similar to <code>Metadata</code>, the <code>MetadataRelationshipTypeDescription</code> instance is NOT 
 * persistable by itself and cannot be saved to the library independently. It is meant to be managed though 
 * the <code>MetadataRelationship</code>.
 * </p>
 * 
 *  <p>
 * This class is a specialization of a general <code>Relationship</code>, which
 * is a more general relationship between two arbitrary items. This class is the
 * analogue of a DB2 relationship between two metadata tables, of which the
 * Content table is not a special one. As opposed to other general objects, the
 * Content item is written in blocks to the Library and is therefore locked when
 * written. This is why we have both the Content and the Metadata items. As
 * opposed to Content, the two metadata tables are related just like any other
 * of the general tables. Since the Metadata has an accessible SIDProperty
 * attached, we can use it to have a 1:M relationship with another Metadata.
 * </p>
 * <p>
 * By analogy with the Content/Metadata relationship, we describe the
 * relationship between two Metadata types with the MetadataRelationshipTypeDescription. 
 * This relationship
 * has Metadata as its parent and child, just like the DocRelationship has
 * Content for each.
 * </p>
 * 
 */

public interface MetadataRelationshipTypeDescription extends TypeDescription
{
	/**
	 * Gets all possible Metadata descriptions for this type of MetadataRelationship (parent and child combined).
	 * <p>
	 * Since typically the parent and child for this relationship type are the same, and Metadata item is
	 * generally looked up by SID, this method will be mostly used for its verification.
	 * </p>
	 * @return ArrayList (or collection). May be empty if there are no Metadata for this type; cannot be null.
	 * @throws GeneralException
	 * forwards a {@link GeneralException} exception from the Library
	 */
	ArrayList getMetadataTypeDescriptions() throws GeneralException;




}
