package com.torrono.cms.t2.jom.ifc;

/**
 * The Interface for Results block represents encapsulates the collection of
 * <code>Relationship</code> instances.
 * 
 * 
 * 
 */
public interface RelationshipResults extends Results{
}
