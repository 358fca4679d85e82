package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The Interface for the Type Description for a T2 Library Item instance of type Relationship.
 * 
 * <p>
 * This class is a concrete class that associates a general <code>Relationship</code>, which
 * is a more general relationship between two arbitrary items. A parent and a child type
 * are associated with this description. Thus, this description allows for a particular relationship
 * between an instance of object of the parent type and an object (instance) of the child type.
 * This binding is enforced by the library.
 * </p>
 * <p>
 * The <code>Relationship</code> is autonomously persistable and can be saved to the
 * library independently, in contrast to the <code>Metadata</code>.
 * </p>
 * <p>
 * Similar to <code>Metadata</code>, the <code>RelationshipTypeDescription</code> instance is NOT 
 * persistable by itself and cannot be saved to the library independently. It is meant to be managed though 
 * the <code>Relationship</code>.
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
 * relationship between two Metadata types with the <code>RelationshipTypeDescription</code>. 
 * This relationship
 * has Metadata as its parent and child, just like the DocRelationship has
 * Content for each.
 * </p>
 * 
 */

public interface RelationshipTypeDescription extends TypeDescription
{
	/**
	 * Gets the parent Type description.
	 * @return TypeDescription. Type descriptions correspond to the type allowed to act
	 * as parent in this relationship 
	 * @throws GeneralException
	 * forwards a {@link GeneralException} exception from the Library
	 */
	TypeDescription getParentTypeDescription() throws GeneralException;

	/**
	 * Gets the child Type description.
	 * @return TypeDescription. Type descriptions correspond to the type allowed to act
	 * as the child in this relationship
	 * @throws GeneralException
	 * forwards a {@link GeneralException} exception from the Library
	 */
	TypeDescription getChildTypeDescription() throws GeneralException;
	
	/**
	 * Gets whether the parent is a Document.
	 * @return true if Document type is allowed to be the parent for this relationship
	 */
	boolean isParentDocumentType();

	/**
	 * Gets whether the child is a Document.
	 * @return true if Document type is allowed to be the child for this relationship
	 */
	boolean isChildDocumentType();
	
	/**
	 * For a disambiguation of the method TypeDescription.isCompatibleWith, true if it is possible to assign
	 * item_ to be a parent under this relationship.
	 * @param item_. A TypeDescription instance or an item for which the primary value can be retrieved (Metadata or Content)
	 * The question asked here is if this item can be used as a  relation.setParent instance
	 * 
	 */
	boolean canItemBeParent(Item item_);
	
	/**
	 * For a disambiguation of the method TypeDescription.isCompatibleWith, true if it is possible to assign
	 * item_ to be a child under this relationship.
	 * @param item_. A TypeDescription instance or an item for which the primary value can be retrieved (Metadata or Content)
	 * The question asked here is if this item can be used as a  relation.setChild instance
	 */
	boolean canItemBeChild(Item item_);
	


}
