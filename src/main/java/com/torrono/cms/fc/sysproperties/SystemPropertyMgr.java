/*
 * Keeps a singleton registry of SystemProperty proxies keyed by name, plus property files mapped
 * to the modification time last seen. monitorProperties makes one pass: it copies every file
 * changed since last seen into the JVM system properties, then pushes each JVM value into the
 * registered proxy of the same name. Both maps are guarded by the manager's lock, but each pass
 * works on snapshots so file I/O and proxy updates run without holding it. The nested monitor
 * thread runs this pass on a schedule.
 */
package com.torrono.cms.fc.sysproperties;

import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.thread.ForkThread;

import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * This manager class keeps registered system properties in step with the
 * JVM system properties and reloads monitored property files into the
 * JVM system properties when they change.
 */
public class SystemPropertyMgr     
    {

    public static SystemPropertyMgr
        getInstance()
        {
        return (SystemPropertyMgr)ms_singleton.getInstance();
        }


    public synchronized void
        registerProperty(
            SystemProperty property)
    {
        // Keyed by name, so registering a second proxy under the same name replaces the first and
        // only the newer one is updated.
        properties.put(property.getName(), property);
    }
    
    public synchronized void
        unregisterProperty(
           SystemProperty property)
        {
        // Removal is by name, so it removes whichever proxy is currently registered under that
        // name.
        properties.remove(property.getName());
        }


    public synchronized void
        addSystemPropertyFile(SystemPropertyFileInterface sysFile)
        {
        File file = sysFile.getFile();
        // The time at registration is recorded, so current contents are loaded only after a later
        // change; a missing file reads as 0, so creating it later triggers a load.
        files.put(sysFile, new Long(file.lastModified()));
        }

    public void 
        monitorProperties()
        {
        HashMap filesClone;
        synchronized (this)
            {
            // Snapshot under the lock so additions made during the pass do not disturb iteration.
            filesClone = new HashMap(files);
            }
        Set fileKeys = filesClone.keySet();
        Iterator fileKeysIterator = fileKeys.iterator();
        while (fileKeysIterator.hasNext())
            {
            SystemPropertyFileInterface sysFile = 
                                      (SystemPropertyFileInterface) fileKeysIterator.next();
            Long lastModifiedTime = (Long) filesClone.get(sysFile);
            long timeFromFileSystem = sysFile.getFile().lastModified();
            // Strict comparison: recorded 1000 and disk 1000 skips the file, disk 2000 reloads it.
            if (timeFromFileSystem > lastModifiedTime)
                {
                Properties props = sysFile.loadProperties();
                Properties sysProps = System.getProperties();
                Enumeration e = props.propertyNames();
                while (e.hasMoreElements())
                    {
                    String key = (String) e.nextElement();
                    String value = props.getProperty(key);
                    // File entries overwrite existing JVM values; keys dropped from the file stay
                    // in the JVM properties.
                    sysProps.put(key, value);
                    }
                System.setProperties(sysProps);
                synchronized (this)
                    {
                    // The time stored is the one read before loading, so a change made during the
                    // load is seen on the next pass.
                    files.put(sysFile, new Long(timeFromFileSystem));
                    }
                }
            }
        HashMap propertiesClone;
        synchronized (this)
            {
            propertiesClone =  (HashMap) properties.clone();
            }
        Set keys = propertiesClone.keySet();
        Iterator keysIterator = keys.iterator();
        while (keysIterator.hasNext())
            {

            String propertyName = (String) keysIterator.next();
            SystemProperty sysProp = (SystemProperty) propertiesClone.get(propertyName);
            String valueFromSystem = System.getProperty(propertyName);
            // getString forces the one-time fetch for proxies created with delayed fetch; the
            // comparison is always against JVM properties, even for proxies built on another
            // Properties instance.
            String currentValue = sysProp.getString();
            // Null-safe: null against null leaves the value, null against "x" replaces it.
            if (currentValue == null ? valueFromSystem != null : ! currentValue.equals(valueFromSystem))
                {
                // Only the value changes; the defined and empty flags keep what fetchProperty set,
                // and a property removed from the JVM becomes null here.
                sysProp.setValue(valueFromSystem);                
                } 
            }
        }
    
        private HashMap properties = new HashMap();

        private Map files = new HashMap();

        /**
         * 600 seconds serves as both loop frequency and hung time; the slow time is twice that,
         * 1200.
         */
        private static int PROPERTY_MONITOR_FREQUENCY_IN_SECONDS = 600;

        private static CmsApplicationSingleton ms_singleton = new CmsApplicationSingleton (SystemPropertyMgr.class);

        /**
         * Thread that periodically calls monitorProperties.
         */
        static class SystemPropertyMonitorThread extends ForkThread
            {
            private final SystemPropertyMgr mgr;

            public SystemPropertyMonitorThread(SystemPropertyMgr mgr)
                {
                this.mgr = mgr;
                }

            public void initialize()
                {
                setName("SystemPropertyMgrMonitor");
                setRunForever(true);
                setDaemon(true);
                setLoopFrequency(PROPERTY_MONITOR_FREQUENCY_IN_SECONDS);
                setHungTimeInSeconds(PROPERTY_MONITOR_FREQUENCY_IN_SECONDS);
                setSlowTimeInSeconds(PROPERTY_MONITOR_FREQUENCY_IN_SECONDS * 2);
                setRestartOnShutdown(true);
                }
            public void run()
                {
                // Each call does one full pass; repetition comes from the settings in initialize.
                mgr.monitorProperties();
                }
            }
        
    }
