package com.torrono.cms.t2.jom.ifc;

/**
 * The Interface for the Results block represents collection of the
 * <code>RelationshipTypeDescription</code> interfaces.
 * <p>
 * 
 * Checking on the number of instances returned can be done by invoking the <code>size()</code> method 
 * inherited from superclass <code>TypeResults</code>.  
 * This extends the <code>TypeResults</code> in the same way as the Results and this specializing baseclass
 * <code>TypeResults</code>.
 * </p>
 * 
 */
public interface RelationshipTypeDescriptionResults extends TypeDescriptionResults
{
	/**
	 * Get the <code>RelationshipTypeDescription</code> at the given index
	 * @param index_
	 *           the index in the range of 0 to (getSize()-1).
	 * @return a RelationshipTypeDescription instance
	 */
	RelationshipTypeDescription relationshipTypeAt(int index_);
	
}
