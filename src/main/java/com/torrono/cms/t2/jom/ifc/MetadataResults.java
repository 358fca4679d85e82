package com.torrono.cms.t2.jom.ifc;

/**
 * The Interface for Results block represents encapsulates the collection of
 * <code>Metadata</code> instances.
 * <p>
 * 
 * Checking on the number of instances returned can be done by invoking the <code>size()</code> method 
 * inherited from superclass <code>Results</code>.  This is very similar to the <code>DocumentResults</code> 
 * That block has special methods for getting the contained instances.  For this version
 * we will extend the base class and use the <code>itemAt</code> method inherited from the base class.
 * </p>
 * 
 */
public interface MetadataResults extends Results{
	/**
	 * Get the <code>Metadata</code> at the given index
	 * @param index_
	 *           the index in the range of 0 to (getSize()-1).
	 * @return a Metadata instance
	 */

	Metadata metadataAt(int index_);
}
