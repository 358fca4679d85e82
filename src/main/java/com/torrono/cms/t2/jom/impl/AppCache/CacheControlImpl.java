package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.t2.jom.ifc.CacheControl;
import com.torrono.cms.t2.jom.impl.AppCache.refresh.LogonParameters;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class implements a simple cache control for the application cache
 */
public class CacheControlImpl implements CacheControl {

	/**
	 * Constructor with refresh enabled
	 */
	public CacheControlImpl( int upperLimit, int lowerLimit, int refreshCycleTimeInMilliseconds, int refreshJitterTimeInMilliseconds ) {
		// Only the order of the limits is checked. Zero or negative limits pass, and equal limits
		// are allowed.
		limitCheck( upperLimit, lowerLimit );
		myUpperLimit = upperLimit;
		myLowerLimit = lowerLimit;
		myRefreshCycleTime = refreshCycleTimeInMilliseconds;
		myRefreshJitterTime = refreshJitterTimeInMilliseconds;
		myDoRefresh = true;
	}

	/**
	 * Constructor with refresh disabled
	 */
	public CacheControlImpl( int upperLimit, int lowerLimit ) {
		// With refresh disabled, the cycle and jitter times stay at -1.
		limitCheck( upperLimit, lowerLimit );
		myUpperLimit = upperLimit;
		myLowerLimit = lowerLimit;
		myDoRefresh = false;
	}

	/**
	 * Add a sub cache to default cache control
	 * @param SIDOfTypeToCache
	 * @param upperLimit
	 * @param lowerLimit
	 */
	public void addSubCache( long SIDOfTypeToCache, int upperLimit, int lowerLimit ) {
		// Each call appends a new entry. Adding the same type SID twice gives two entries.
		limitCheck( upperLimit, lowerLimit );
		SubCacheControlImpl scci = new SubCacheControlImpl( SIDOfTypeToCache, upperLimit, lowerLimit );
		mySubCacheControls.add( scci );
	}

	/**
	 * Add a library to the default cache
	 * @param clusterName
	 * @param libraryName
	 * @param cacheManagerUID
	 * @param cacheManagerDomain
	 * @param cacheManagerPassword
	 */
	public void addClusterLibrary( String clusterName, String libraryName, String cacheManagerUID, String cacheManagerDomain, String cacheManagerPassword ) {
		LogonParameters logonParameters = new LogonParameters( clusterName, libraryName, cacheManagerUID, cacheManagerDomain, cacheManagerPassword );
		myLogonParameters.add( logonParameters );
	}

	/**
	 * check limits are non trivial
	 * @param upperLimit
	 * @param lowerLimit
	 */
	private void limitCheck( int upperLimit, int lowerLimit ) {
		if ( lowerLimit > upperLimit ) {
			throw new IllegalStateException( "Upper limit must be greater than or equal to lower limit" );
		}
	}

	/**
	 * Expose default upper limit to the cache
	 * @return
	 */
	protected int getUpperLimit() {
		return myUpperLimit;
	}

	/**
	 * Expose default lower limit to the cache
	 * @return
	 */
	protected int getLowerLimit() {
		return myLowerLimit;
	}

	public int getRefreshTime() {
		return myRefreshCycleTime;
	}

	public int getRefreshJitterTime() {
		return myRefreshJitterTime;
	}

	/**
	 * Expose the list subcache controls to the cache
	 * @return
	 */
	protected Collection getSubCacheControls() {
		// This returns the live list, not a copy, so callers see and can change later additions.
		return mySubCacheControls;
	}

	/**
	 * Expose the list of logon parameters to the cache
	 * @return
	 */
	public Collection getLogonParameters() {
		// This returns the live list, not a copy.
		return myLogonParameters;
	}

	private int myUpperLimit = -1;
	private int myLowerLimit = -1;
	private int myRefreshCycleTime = -1;
	private int myRefreshJitterTime = -1;

	/* (non-Javadoc)
	 * @see com.torrono.cms.t2.jom.ifc.CacheControl#getDoRefresh()
	 */
	public boolean getDoRefresh() {
		return myDoRefresh;
	}

	/**
	 * Both constructors overwrite this default.
	 */
	private boolean myDoRefresh = true;
	private ArrayList mySubCacheControls = new ArrayList();
	private ArrayList myLogonParameters = new ArrayList();

}
