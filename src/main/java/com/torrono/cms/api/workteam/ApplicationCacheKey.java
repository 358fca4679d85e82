/*
 * Exposes a cache key only through its string identifier.
 */
package com.torrono.cms.api.workteam;

public interface ApplicationCacheKey {
	   String getId();
}
