package com.torrono.cms.t2.jom.ifc;

/**
 * Typed view over Results. Note the accessor begins with a capital T, unlike trusteeAt.
 */
public interface TrusteePropertyMapResults extends Results
{

	/**
	 * Get the TrusteePropertyMap at the given position in the collection.
	 * 
	 * @param index
	 * @return
	 */
	public TrusteePropertyMap TrusteePropertyMapAt(int index);

}
