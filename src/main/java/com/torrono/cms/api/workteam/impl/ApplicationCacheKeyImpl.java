/*
 * Pairs a JOM cache key with the workteam object id it was built from; getJomKey lets the cache
 * unwrap it, and the id is null for keys built from SIDs.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationCacheKey;

class ApplicationCacheKeyImpl implements ApplicationCacheKey {

	private String myObjectID;
	private com.torrono.cms.t2.jom.ifc.ApplicationCacheKey myJomCacheKey;

	public ApplicationCacheKeyImpl(com.torrono.cms.t2.jom.ifc.ApplicationCacheKey jomCacheKey, String objectID) {
		myJomCacheKey = jomCacheKey;
		myObjectID = objectID;
	}

	public String getId() {
		return myObjectID;
	}
	public com.torrono.cms.t2.jom.ifc.ApplicationCacheKey getJomKey() {
		return myJomCacheKey;
	}
}
