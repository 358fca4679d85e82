package com.torrono.cms.t2.jom.ifc;

/**
 * Typed view over Results. trusteeLinkAt saves casting each element.
 */
public interface TrusteeLinkResults extends Results
{

	/**
	 * Get the TrusteeLink at the given position in the collection.
	 * 
	 * @param index
	 * @return
	 */
	public TrusteeLink trusteeLinkAt(int index);

}
