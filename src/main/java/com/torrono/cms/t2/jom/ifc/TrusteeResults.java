package com.torrono.cms.t2.jom.ifc;

/**
 * Typed view over Results. trusteeAt saves casting each element.
 */
public interface TrusteeResults extends Results
{

	/**
	 * Get the Trustee at the given position in the collection.
	 * 
	 * @param index
	 * @return
	 */
	public Trustee trusteeAt(int index);

}
