/*
 * Adapts a JOM application cache to the workteam ApplicationCache interface by forwarding each
 * call to the wrapped myJomAppCache and converting between wrapper and JOM types. Cache controls
 * come back wrapped in CacheControlImpl, and enable unwraps them again. Keys are
 * ApplicationCacheKeyImpl objects that carry a JOM key, which prepCache and getObjectsFromKeys
 * unwrap before calling the JOM cache. Arguments are cast to the classes of this package, so
 * callers must pass objects that this package created.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.ApplicationCache;
import com.torrono.cms.api.workteam.ApplicationCacheKey;
import com.torrono.cms.api.workteam.CacheControl;
import com.torrono.cms.api.workteam.Category;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Metadata;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.TypeDescription;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class ApplicationCacheImpl implements ApplicationCache {

	//----- Members
	private com.torrono.cms.t2.jom.ifc.ApplicationCache myJomAppCache;

	/**
	 * Holds the JOM cache that every method forwards to; a null argument is accepted here and only
	 * fails at the first forwarded call.
	 */
	public ApplicationCacheImpl(com.torrono.cms.t2.jom.ifc.ApplicationCache jomAppCache) {
		myJomAppCache = jomAppCache;
	}

	public CacheControl makeCacheControl(
		int upperLimit,
		int lowerLimit,
		int refreshCycleTimeInMilliseconds,
		int refreshJitterTimeInMilliseconds)
	{
		// The JOM control is built with all four limits and then wrapped, so that enable can later
		// cast it back to CacheControlImpl and unwrap it.
		com.torrono.cms.t2.jom.ifc.CacheControl jomCacheControl =
			myJomAppCache.makeCacheControl(upperLimit, lowerLimit, refreshCycleTimeInMilliseconds, refreshJitterTimeInMilliseconds);

		CacheControl cacheControl =	new CacheControlImpl(jomCacheControl);
		return cacheControl;
	}

	public CacheControl makeCacheControl(
		int upperLimit,
		int lowerLimit)
	{
		// Two-limit variant: no refresh cycle or jitter is passed, and the result is wrapped the
		// same way as in the four-argument form.
		com.torrono.cms.t2.jom.ifc.CacheControl jomCacheControl =
			myJomAppCache.makeCacheControl(upperLimit, lowerLimit);

		CacheControl cacheControl =	new CacheControlImpl(jomCacheControl);
		return cacheControl;
	}

	public CacheControl makeCacheControl1(
		int upperLimit,
		int lowerLimit,
		int refreshCycleTimeInMilliseconds,
		int refreshJitterTimeInMilliseconds)
	{
		// Delegates to the four-argument makeCacheControl, so both names return the same kind of
		// wrapper.
		return makeCacheControl(upperLimit, lowerLimit, refreshCycleTimeInMilliseconds, refreshJitterTimeInMilliseconds);
	}

	public CacheControl makeCacheControl2(
		int upperLimit,
		int lowerLimit)
	{
		// Delegates to the two-argument makeCacheControl.
		return makeCacheControl(upperLimit, lowerLimit);
	}

	public Boolean isCachingEnabled()
	{
		// Boxes the JOM flag; isCachingEnabled_b returns the same value as a primitive.
		return new Boolean(myJomAppCache.isCaching());
	}

	public boolean isCachingEnabled_b()
	{
		return myJomAppCache.isCaching();
	}

	public void enable(CacheControl cc)
		throws WorkteamException
	{
		// The cast requires a control made by makeCacheControl; any other CacheControl
		// implementation throws ClassCastException, and a null one throws NullPointerException.
		myJomAppCache.enable(((CacheControlImpl)cc).getJomCacheControl());
	}

	public void prepCache(Collection cApplicationCacheKeys)
		throws WorkteamException
	{
		// Sized from the input: a null collection throws NullPointerException here, and an empty
		// one passes an empty Vector on.
		Vector jomKeys = new Vector(cApplicationCacheKeys.size());

		for (Iterator myIter = cApplicationCacheKeys.iterator(); myIter.hasNext(); ) {
			// Each element must be an ApplicationCacheKeyImpl from one of the make*Key methods,
			// because only its inner JOM key is handed to the JOM cache.
			ApplicationCacheKeyImpl appKey = (ApplicationCacheKeyImpl)myIter.next();
			jomKeys.add(appKey.getJomKey());
		}

		myJomAppCache.prepCache(jomKeys);
	}


	// App CacheKey interface
	public ApplicationCacheKey makeTrusteeKey(Library lib, Trustee t) throws WorkteamException {		
		// The trustee is cast to TrusteeImpl to read its SID, and its id is stored on the key so
		// that getId can report which object the key names.
		com.torrono.cms.t2.jom.ifc.ApplicationCacheKey jomKey = myJomAppCache.makeTrusteeKey(lib.getName(), ((TrusteeImpl)t).getSID());
		return new ApplicationCacheKeyImpl(jomKey,t.getId());
	}
	public ApplicationCacheKey makeMetadataKey(Library lib, TypeDescription td, Metadata md) throws WorkteamException {		
		// The library name, type SID and metadata SID together name the entry; td and md must be a
		// TypeDescriptionImpl and a MetadataImpl, or the casts fail.
		com.torrono.cms.t2.jom.ifc.ApplicationCacheKey jomKey = myJomAppCache.makeMetadataKey(
									lib.getName(),
									((TypeDescriptionImpl)td).getSID(),
									((MetadataImpl)md).getSID());
		return new ApplicationCacheKeyImpl(jomKey,md.getId());
	}
	public ApplicationCacheKey makeCategoryKey(Library lib, Workspace workspace, TypeDescription categoryType, Category categoryValue) throws WorkteamException {					
		// A category key needs four parts: the library name, the workspace SID, the category type
		// SID and the category SID, each read through a cast to the matching class.
		com.torrono.cms.t2.jom.ifc.ApplicationCacheKey jomKey = myJomAppCache.makeCategoryKey(
									lib.getName(),
									 ((WorkspaceImpl)workspace).getSID(), 
									 ((TypeDescriptionImpl)categoryType).getSID(),
									 ((CategoryImpl)categoryValue).getSID());
		return new ApplicationCacheKeyImpl(jomKey,categoryValue.getId());
	}

	// keys built from raw SIDs carry no object id
	public ApplicationCacheKey makeTrusteeKey(Library lib, Integer trusteeSID) throws WorkteamException {		
		// Takes the SID directly, so no TrusteeImpl instance or cast is needed.
		com.torrono.cms.t2.jom.ifc.ApplicationCacheKey jomKey = myJomAppCache.makeTrusteeKey(lib.getName(),trusteeSID);
		return new ApplicationCacheKeyImpl(jomKey,null);
	}
	public ApplicationCacheKey makeMetadataKey(Library lib, Long mtypeSID, Integer metadataSID) throws WorkteamException {		
		com.torrono.cms.t2.jom.ifc.ApplicationCacheKey jomKey = myJomAppCache.makeMetadataKey(
									lib.getName(),
									mtypeSID,
									metadataSID);
		return new ApplicationCacheKeyImpl(jomKey,null);
	}
	public ApplicationCacheKey makeCategoryKey(Library lib, Integer workspaceSID, Long categorytypeSID, Integer categorySID) throws WorkteamException {					
		com.torrono.cms.t2.jom.ifc.ApplicationCacheKey jomKey = myJomAppCache.makeCategoryKey(
									lib.getName(),
									 workspaceSID, 
									 categorytypeSID,
									 categorySID);
		return new ApplicationCacheKeyImpl(jomKey,null);
	}
	public Collection getObjectsFromKeys(Library lib, Collection cApplicationCacheKeys) throws WorkteamException {
		Vector jomAppCacheKeys = new Vector();
		for (Iterator myIter = cApplicationCacheKeys.iterator(); myIter.hasNext(); ) {
			ApplicationCacheKeyImpl appKey = (ApplicationCacheKeyImpl)myIter.next();
			jomAppCacheKeys.add(appKey.getJomKey());
		}
		// The workteam library must be a LibraryImpl so that its JOM library can be passed; the
		// keys have already been unwrapped in input order.
		com.torrono.cms.t2.jom.ifc.Library jomLib = ((LibraryImpl)lib).getJOMLibrary();

		// Returns the JOM cache's collection as is, without wrapping its elements.
		return myJomAppCache.getObjectsFromKeys(jomLib, jomAppCacheKeys);
	}

	// Util Functions

	public void clear()
	{
		// Forwards to the JOM cache; this wrapper holds no cache state of its own.
		myJomAppCache.clear();
	}

}
