/*
 * Collects each CmsSingleton as it is constructed and walks the collected holders, asking each to
 * check its monitored collections or, at shutdown, to drop its instance. The single monitor is
 * held by a CmsApplicationSingleton and fetched through getInstance, which each CmsSingleton's
 * init calls when it registers.
 */
package com.torrono.cms.fc.base;

import com.torrono.cms.fc.util.HeapSpace;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class must be installed before other singleton's that must have thir lifetimes
 * monitored by it.  CmsSingleton will call back into this class upon initialization,
 * forcing this class to be instantiated early.  This is why this class does not
 * monitor itself.
 *
 */
public class CmsSingletonMonitor {

	private Vector m_singletonList = new Vector();
	private ImThread m_thread;

	private static Object ms_instanceLock = new Object();
	private static CmsApplicationSingleton ms_instance =
			new CmsApplicationSingleton( CmsSingletonMonitor.class );

	public static CmsSingletonMonitor getInstance() {
		return (CmsSingletonMonitor) ms_instance.getInstance();
	}

	public void monitorSingleton( CmsSingleton singleton ) {
		m_singletonList.add( singleton );
	}

	public void run() {
		try {
			checkSingletons();
		} catch( Exception e ) {
			CmsLog.warn.printException( e );
		}
	}

	/**
	 * Works on a copy while removing each entry from the live list, so holders registered during
	 * cleanup stay listed. A garbage collection and heap log follow each one, so the memory freed
	 * per singleton shows in the log.
	 */
	public void cleanupSingletons() {
		Vector table = (Vector) m_singletonList.clone();
		Enumeration e = table.elements();
		CmsLog.info.println( "Cleaning up singletons" );
		System.gc();
		CmsLog.info.printLogCmd( HeapSpace.getLogCmd() );
		while( e.hasMoreElements() ) {
			CmsSingleton singleton = (CmsSingleton) e.nextElement();
			m_singletonList.remove( singleton );
			CmsLog.info.println( "Clearing singleton " + singleton.getName() );
			singleton.cleanupInstance();
			singleton = null;
			System.gc();
			CmsLog.info.printLogCmd( HeapSpace.getLogCmd() );
		}
		CmsLog.info.println( "Finished cleaning up singletons" );
	}
	
	private void startSingletonMonitorThread() {
		// Runs checkSingletons repeatedly as a daemon, with the hung and slow thresholds given in
		// seconds.
		class SingletonMonitorThread extends ImThread {
			public SingletonMonitorThread() {
				setName( "SingletonMonitor" );
				setRunForever( true );
				setDaemon( true );
				setLoopFrequency( 10 );
				setHungTimeInSeconds( 360 );
				setSlowTimeInSeconds( 120 );
			}
			public void run() {
				checkSingletons();
			}
		}
		m_thread = new SingletonMonitorThread();
		m_thread.start();
	}

	/**
	 * Package-private; also reached from run, which logs any exception instead of propagating it.
	 */
	final void checkSingletons() {
		Vector table = (Vector) m_singletonList.clone();
		Enumeration e = table.elements();
		while( e.hasMoreElements() ) {
			CmsSingleton singleton = (CmsSingleton) e.nextElement();
			singleton.check();
		}
	}

}
