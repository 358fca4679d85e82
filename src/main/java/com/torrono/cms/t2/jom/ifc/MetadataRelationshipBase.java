package com.torrono.cms.t2.jom.ifc;

/**
 * The Interface for the MetadataRelationshipBase block represents MetadataRelationship specific
 * information needed for a <code>MetadataRelationship</code>
 * and which factored from the class <code>MetadataRelationship</code>.
 * <p>
 * The <code>MetadataRelationshipBase</code> is NOT persistable and cannot be saved to the
 * library independently
 * </p>
 * 
 */


public interface MetadataRelationshipBase extends Persistable, Item
{
}
