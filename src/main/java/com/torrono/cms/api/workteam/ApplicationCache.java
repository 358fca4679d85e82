/*
 * Declares the operations of an application cache. The makeCacheControl variants build a
 * CacheControl from minimum and maximum object counts, optionally with a lifetime and a check
 * interval, and enable takes that CacheControl. The key methods build ApplicationCacheKey values
 * from a Library plus a trustee, a metadata or a category context.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface ApplicationCache {
   	CacheControl makeCacheControl(int minObjects,int maxObjects,int lifetime,int checkInterval);
	CacheControl makeCacheControl(int minObjects,int maxObjects);
	CacheControl makeCacheControl1(int minObjects,int maxObjects,int lifetime,int checkInterval);
	CacheControl makeCacheControl2(int minObjects,int maxObjects);
	/**
	 * The caching state is offered both as a boxed Boolean and as a primitive boolean.
	 */
	Boolean isCachingEnabled();
	boolean isCachingEnabled_b();
	void enable(CacheControl aCacheControl) throws WorkteamException;
	void prepCache(Collection aTrusteeList) throws WorkteamException;
	ApplicationCacheKey makeTrusteeKey(Library aLibrary,Trustee aTrustee) throws WorkteamException;
	ApplicationCacheKey makeMetadataKey(Library aLibrary,TypeDescription aTypeDescription,Metadata aMetadata) throws WorkteamException;
	ApplicationCacheKey makeCategoryKey(Library aLibrary,Workspace aWorkspace,TypeDescription aTypeDescription,Category aCategory) throws WorkteamException;
	void clear();
}
