package com.torrono.cms.t2.jom.ifc;

/**
 * The Interface for MetadataRelationshipResults block represents collection of <code>MetadataRelationship</code> 
 * instances.
 * <p>
 * 
 * Checking on the number of instances returned can be done by invoking the <code>size()</code> method 
 * inherited from superclass <code>Results</code>.  This is very similar to the <code>DocumentResults</code> 
 * That block has special methods for getting the contained instances.  For this version
 * we will extend the base class and use the <code>itemAt</code> method inherited from the base class.
 * </p>
 * 
 */


public interface MetadataRelationshipResults extends Results
{
	/**
	 * Get the <code>MetadataRelationship</code> at the given index
	 * @param index_
	 *           the index in the range of 0 to (getSize()-1).
	 * @return a MetadataRelationship instance
	 */
	MetadataRelationship metadataRelationshipAt(int index_);
	
}
