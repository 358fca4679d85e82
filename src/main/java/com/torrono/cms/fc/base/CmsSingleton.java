/*
 * Holds one instance of a given class, created lazily by reflection on the first getInstance or,
 * when built with a null initial value, supplied through setInstance before use. All instance
 * access goes through synchronized methods on this object. init registers every holder except the
 * monitor's own with CmsSingletonMonitor. That monitor later calls check, which warns about maps
 * and lists registered through monitorMap and monitorList. cleanupInstance drops the instance when
 * cleanup is allowed, so a lazily created one is rebuilt on the next getInstance.
 */
package com.torrono.cms.fc.base;

import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class CmsSingleton {
	private Class m_class;
	private Object m_classLock = new Object();
	private Object m_singleton;
	/**
	 * When true the holder never creates its instance: getInstance throws or returns null until
	 * setInstance is called, and clearInstance is permitted.
	 */
	private boolean m_bNullInitialValue;
	/**
	 * Gates cleanupInstance; the one- and two-argument constructors turn it on.
	 */
	private boolean m_bAllowCleanup;

	/**
	 * MapInfo and ListInfo records added by monitorMap and monitorList and read by check.
	 */
	private Vector m_mapList = new Vector();
	private Vector m_listList = new Vector();

	public CmsSingleton( Class class_ ) {
		init( class_, false, true );
	}

	public CmsSingleton( Class class_, boolean nullInitialValue_ ) {
		init( class_, nullInitialValue_, true );
	}

	public CmsSingleton( Class class_, boolean nullInitialValue_, boolean allowCleanup_ ) {
		init( class_, nullInitialValue_, allowCleanup_ );
	}

	public Object getInstance() {
		return getInstance( true );
	}

	public synchronized Object getInstance( boolean throwExceptionIfNull_ ) {
		// A held instance is returned as is, so creation happens once until the instance is
		// cleared or cleaned up.
		if( !isNull() )
			return m_singleton;
		
		try {
			if( m_bNullInitialValue ) {
				if( throwExceptionIfNull_ )
					throw new IllegalStateException( "The singleton of type " +
							m_class.getName() + " has not been initialized yet" );
				else
					return null;
			} else
				m_singleton = newInstance( m_class );
		} catch( IllegalAccessException e ) {
			// Reflection failures become unchecked exceptions naming the class, so callers need no
			// checked handling.
			throw new RuntimeException( "IllegalAccessException:" +
					"Could not create class " + m_class.getName() + " " +
					e.getMessage() );
		} catch( InstantiationException e ) {
			throw new RuntimeException( "InstantiationException:" + 
					"Could not create class " + m_class.getName() + " " +
					e.getMessage() );
		}
		return m_singleton;
	}

	public synchronized void resetInstance( Object instance_ ) {
		if( instance_ == null )
			throw new IllegalArgumentException( "Trying to set the instance to null" );
		// clearInstance throws for a lazily created holder that already has an instance, so
		// resetting only works on null-initial holders or on empty ones.
		clearInstance();
		setInstance( instance_ );
	}

	public void setInstance( Object instance_ ) {
		setInstance( instance_, false );
	}
	
	public synchronized void setInstance( Object instance_, boolean setIfNull_ ) {
		if( instance_ == null )
			throw new IllegalArgumentException( "Trying to set the instance to null" );
		// With setIfNull_ true a second set is ignored, e.g. setInstance(a, true) then
		// setInstance(b, true) keeps a; with false it throws.
		if( !isNull() ) {
			if( setIfNull_ )
				return;
			else
				throw new IllegalStateException( "The singleton has already been initialized" );
		}
		// Subclasses of the registered class pass this check.
		if( !m_class.isInstance( instance_ ) )
			throw new IllegalArgumentException( "Attempting to set the singleton instance to" +
					" class " + instance_.getClass().getName() +
					", singleton is of class type " + m_class.getName() );
		m_singleton = instance_;
	}

	public synchronized void clearInstance() {
		if( isNull() )
			return;
		if( !m_bNullInitialValue )
			throw new IllegalStateException( "Cannot clear the singleton" );
		m_singleton = null;
	}

	public synchronized void cleanupInstance() {
		if( !m_bAllowCleanup ) {
			CmsLog.info.println( "Cleanup of singleton " + this.getName() + 
					" is not allowed" );
			return;
		}
		if( isNull() )
			return;
		// Unlike clearInstance this ignores the null-initial mode, so a lazily created instance is
		// just dropped and rebuilt by the next getInstance.
		m_singleton = null;
	}
	
	public void check() {
		checkMapSizes();
		checkListSizes();
	}

	public void monitorMap( String mapName, Map map, int maxSize ) {
		CmsLog.info.println( "CmsSingleton.monitorMap( " + m_class.getName() + ":" + mapName + " )" );
		m_mapList.add( new MapInfo( mapName, map, maxSize ) );
	}
	
	public void monitorList( String listName, List list, int maxSize ) {
		CmsLog.info.println( "CmsSingleton.monitorList( " + m_class.getName() + ":" + listName + " )" );
		m_listList.add( new ListInfo( listName, list, maxSize ) );
	}
	
	public String getName() {
		return m_class.getName();
	}

	private void checkMapSizes() {
		// Iterates a copy so entries added by monitorMap during the scan do not disturb the
		// enumeration.
		Vector table = (Vector) m_mapList.clone();
		Enumeration e = table.elements();
		while( e.hasMoreElements() ) {
			MapInfo mapInfo = (MapInfo) e.nextElement();
			if( mapInfo.isTooBig() )
				CmsLog.warn.println( "Map " + mapInfo.getName() +
						" owned by singleton class " + m_class.getName() +
						" contains " + mapInfo.size() +
						" elements, which is above the specified maximum size" );
		}
	}

	private void checkListSizes() {
		Vector table = (Vector) m_listList.clone();
		Enumeration e = table.elements();
		while( e.hasMoreElements() ) {
			ListInfo listInfo = (ListInfo) e.nextElement();
			if( listInfo.isTooBig() )
				CmsLog.warn.println( "List " + listInfo.getName() +
						" owned by singleton class " + m_class.getName() +
						" contains " + listInfo.size() +
						" elements, which is above the specified maximum size" );
		}
	}
	
	/**
	 * Logs every registered map's size at warn level without comparing it to the limit.
	 */
	private void dumpMapSizes() {
		Vector table = (Vector) m_mapList.clone();
		Enumeration e = table.elements();
		while( e.hasMoreElements() ) {
			MapInfo mapInfo = (MapInfo) e.nextElement();
			CmsLog.warn.println( "Map " + mapInfo.getName() +
					" owned by singleton class " + m_class.getName() +
					" contains " + mapInfo.size() + " elements" );
		}
	}

	private void dumpListSizes() {
		Vector table = (Vector) m_listList.clone();
		Enumeration e = table.elements();
		while( e.hasMoreElements() ) {
			ListInfo listInfo = (ListInfo) e.nextElement();
			CmsLog.warn.println( "List " + listInfo.getName() +
					" owned by singleton class " + m_class.getName() +
					" contains " + listInfo.size() + " elements" );
		}
	}

	public final synchronized boolean isNull() {
		if( m_singleton == null )
			return true;
		else
			return false;
	}
	
	/**
	 * Overridable creation hook; the default needs an accessible no-argument constructor.
	 */
	protected Object newInstance( Class class_ )
			throws IllegalAccessException, InstantiationException {
		return class_.newInstance();
	}

	private void init( Class class_, boolean nullInitialValue_, boolean allowCleanup_ ) {
		if( class_ == null )
			throw new IllegalArgumentException( "Class must be set to a value" );
		m_class = class_;
		m_bNullInitialValue = nullInitialValue_;
		m_bAllowCleanup = allowCleanup_;

		// Don't create a monitor because the monitor class will then create
		// the singleton monitor, and so forth.
		if( !class_.equals( CmsSingletonMonitor.class ) )
			CmsSingletonMonitor.getInstance().monitorSingleton( this );
	}

}
