package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.exceptions.recordnotfound.ContentRecordNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.DocumentNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.MetadataRecordNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.NoSuchWorkgroupException;
import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.TrusteeNotFoundException;
import com.torrono.cms.exceptions.recordnotfound.VersionNotFoundException;
import com.torrono.cms.exceptions.security.TrusteeNotInSelfNominationEnabledWorkspaceException;
import com.torrono.cms.exceptions.workspace.WorkspaceNotFoundException;
import com.torrono.cms.exceptions.workteam.ObjectNotFoundException;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Hashtable;

/**
 * The default cache mechanism for a Library. This cache is used as a mechanism for mapping IDs to objects.
 * 
 */
public class LibraryObjectCache
{
	private Library _library;
	/**
	 * Keyed by the object ID string. Entries stay until removeObjectFromCache drops them for that
	 * ID.
	 */
	private Hashtable _objects;

	// Used for performance monitoring.
	private int _total, _hits, _misses;
	private long _totalTime = 0;

	// Private hook to turn on caching.
	private static boolean _isCacheEnabled = false;

	public LibraryObjectCache(Library library)
	{
		_library = library;
		_objects = new Hashtable();
	}

	/**
	 * Modifies whether Library object caching should be enabled or disabled.
	 * 
	 * @param isEnabled
	 *            the boolean flag indicating if the cache should be enabled
	 **/
	public static synchronized void setEnabled(boolean isEnabled)
	{
		_isCacheEnabled = isEnabled;
	}

	/**
	 * Determines whether Library object caching is enabled.
	 **/
	private static synchronized boolean isCachingEnabled()
	{
		return _isCacheEnabled;
	}

	/**
	 * Removes the cached object for the given ID.
	 **/
	public void removeObjectFromCache(String objectId)
	{
		_objects.remove(objectId);
	}

	/**
	 * Obtains a String-keyed cached Object for the given ID.
	 * 
	 * @return Object
	 **/
	public Object getObjectById(String objectId) throws WorkteamException
	{
		Object retObject = null;
		if (!isCachingEnabled())
		{
			retObject = getObjectFromServer(objectId);
			if (retObject instanceof ItemImpl)
			{
				ItemImpl objectImpl = (ItemImpl) retObject;
				// Items with native security are refreshed after every server fetch while caching
				// is off.
				if (objectImpl.hasNativeSecurity())
				{
					((ItemImpl) retObject).refresh();
				}
			}
		}
		else
		{
			// Hit counts and timing are gathered only when caching is on, so cacheReport shows
			// zeros otherwise.
			long timerStart = System.currentTimeMillis();

			// look in cache.
			retObject = _objects.get(objectId);
			updateCounter(retObject);
			if (retObject == null)
			{
				retObject = getObjectFromServer(objectId);
				// Stored before the refresh below. If the refresh throws, the entry stays cached.
				// Later hits return the stored object without refreshing it again.
				_objects.put(objectId, retObject);
				if (retObject instanceof ItemImpl)
				{
					ItemImpl objectImpl = (ItemImpl) retObject;
					if (objectImpl.hasNativeSecurity())
					{
						((ItemImpl) retObject).refresh();
					}
				}
			}
			long elapsed = System.currentTimeMillis() - timerStart;
			_totalTime += elapsed;
		}

		return retObject;
	}

	private void updateCounter(Object obj)
	{
		_total++;
		if (obj == null)
		{
			_misses++;
		}
		else
		{
			_hits++;
		}
	}

	public Object getObjectFromServer(String objID) throws WorkteamException
	{
		// Record-not-found exceptions are swallowed so retObj stays null, and they all surface
		// below as one ObjectNotFoundException. Exceptions not caught here propagate unchanged.
		Object retObj = null;
		try
		{
			ObjectIdImpl myID = new ObjectIdImpl(_library);
			retObj = myID.getObjectById(objID);
		}
		catch (ContentRecordNotFoundException ex)
		{

		}
		catch (DocumentNotFoundException ex)
		{

		}
		catch (MetadataRecordNotFoundException ex)
		{

		}
		catch (NoSuchWorkgroupException ex)
		{

		}
		catch (TrusteeNotFoundException ex)
		{

		}
		catch (VersionNotFoundException ex)
		{

		}
		catch (RecordNotFoundException ex)
		{

		}
		catch (TrusteeNotInSelfNominationEnabledWorkspaceException e)
		{
			// Rethrown unchanged so the caller sees this specific failure instead of a generic
			// not-found.
			throw e;
		}
		catch (WorkspaceNotFoundException ex)
		{
			// The JOM workspace exception is replaced by the workteam one, keeping the requested
			// ID.
			throw new com.torrono.cms.exceptions.workteam.WorkspaceNotFoundException("Workspace not found on server", objID);
		}

		if (retObj == null)
		{
			throw new ObjectNotFoundException("Object not found on server", objID);
		}

		return retObj;
	}

	/**
	 * Obtains a report string for stastistics for the Cache.
	 * 
	 * @return String
	 **/
	public String cacheReport()
	{
		return new StringBuffer().append("Total: ").append(_total).append(" Hits: ").append(_hits).append(" Misses: ").append(_misses).append(
				" Total getObjById time: ").append(_totalTime).toString();
	}
}
