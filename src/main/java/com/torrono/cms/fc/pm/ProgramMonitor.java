/*
 * Keeps a registry of programs grouped by cluster and polls it on a daemon thread. Programs are
 * stored in a map from lower-case cluster name to a map from program name to Program. addProgram
 * rejects a duplicate cluster and name pair, and removeProgram drops the entry and, once a
 * PmServer is attached, reports it as stopped. The monitor thread walks both map levels, removes
 * programs whose process has exited and logs whatever stdout and stderr output is ready. Cluster
 * maps are never deleted, so an empty map stands for a cluster with no programs left.
 */
package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.util.MapUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class ProgramMonitor {

    /**
     * Field initializers run before this body, so the monitor thread already holds this monitor
     * when it starts.
     */
    public ProgramMonitor() {
        m_monitorThread.start();
    }

    public static ProgramMonitor getInstance() {
        return (ProgramMonitor) ms_singleton.getInstance();
    }

    /**
     * Throws IllegalArgumentException for a name already present in the same cluster. The cluster
     * lookup ignores case, but program names are matched exactly.
     */
    public void addProgram(Program program) {
        // if program already exists it is an error
        if (hasProgram(program)) {
            CmsLog.warn.println("ProgramMonitor already contains program: " + program.getName());
            throw new IllegalArgumentException("ProgramMonitor already contains program: " +
                                               program.getName());

        }

        Map programs = getProgramsInCluster(program.getCluster());
        if (programs == null) {
            CmsLog.info.println("Creating map for cluster: " + program.getCluster());
            // The new map is keyed by the lower-cased cluster name so that getProgramsInCluster
            // finds it.
            programs = new Hashtable();
            m_programClusters.put(program.getCluster().toLowerCase(), programs);
        }
 		CmsLog.info.println("Putting program " + program.getName() + " to map: " + programs.toString());
        programs.put(program.getName(), program);
    }

    /**
     * An unknown cluster returns quietly with no status message. Otherwise the name is removed,
     * even if absent, and stopped status is sent when a PmServer has been set.
     */
    public void removeProgram(Program program) {
        Map programs = getProgramsInCluster(program.getCluster());
        if (programs == null) {
            return;
        }
        programs.remove(program.getName());

        if (m_pmServer != null) {
            m_pmServer.sendProgramStatusMsg(program.getCluster(),
                                            program.getName(),
                                            ProgramStatusValues.PROGRAM_STATUS_STOPPED);
        }
    }

    /**
     * Delegates to Program.stop. For ProgramAdapter, the first call only marks the program stopped
     * and a second call kills it.
     */
    public void stopProgram(String cluster, String programName) {
        Program program = getProgram(cluster, programName);
        if (program == null) {
            throw new RuntimeException("Program: " + programName +
                                       " does not exist");
        }
        program.stop();
    }

    /**
     * Returns the cluster names as stored, in lower case, in the map's iteration order, which
     * carries no meaning.
     */
    public String[] getAllClusters() {
        Map clusters = MapUtils.cloneMap(m_programClusters);
        String[] clusterNames = new String[clusters.size()];
        int index = 0;
        Iterator it = clusters.keySet().iterator();
        while (it.hasNext()) {
            clusterNames[index] = (String) it.next();
            index++;
        }
        return clusterNames;
    }

    /**
     * Returns null when either the cluster or the program name is unknown.
     */
    public Program getProgram(String cluster, String programName) {
        Map programs = getProgramsInCluster(cluster);
        if (programs == null) {
            return null;
        }
        return (Program) programs.get(programName);
    }

    public Map getProgramsInCluster(String cluster) {
        // Lower-cases the key, so a null cluster throws NullPointerException.
        return (Map) m_programClusters.get(cluster.toLowerCase());
    }

    /**
     * Checks sizes because emptied cluster maps stay registered.
     */
    public boolean hasPrograms() {
        String[] clusters = getAllClusters();
        for (int i = 0; i < clusters.length; i++) {
            Map programs = getProgramsInCluster(clusters[i]);
            if (programs.size() > 0) {
                return true;
            }
        }
        return false;
    }

    void setPmServer(PmServer pmServer) {
        m_pmServer = pmServer;
    }

    private boolean hasProgram(Program program) {
        return hasProgram(program.getCluster(), program.getName());
    }

    public boolean hasProgram(String cluster, String programName) {
        Map programs = getProgramsInCluster(cluster);
        if (programs == null) {
            return false;
        }
        return programs.containsKey(programName);
    }

	/**
	 * Returns false if any other cluster still has programs. For example, with a holding two
	 * programs and b empty, asking for b gives false and records a. Keys are lower case and
	 * compared with equals, so clusterName must be lower case to match its own entry.
	 */
	public boolean canIRunOnThisCluster(String clusterName) {
		String[] clusters = getAllClusters();
		
		Map programsInCluster;
		boolean runOnThisCluster=true;
		runningClusters = new HashMap();

		int numberOfClusters=clusters.length;
		CmsLog.info.println("Number Of Clusters On this machine : "+numberOfClusters);
		for (int clusterCount = 0; clusterCount < numberOfClusters; clusterCount++) {
			programsInCluster = this.getProgramsInCluster(clusters[clusterCount]);
			if(programsInCluster.size() !=0 && !clusters[clusterCount].equals(clusterName)) {
				runningClusterName=clusters[clusterCount];
				runOnThisCluster = false;
			}
		}
		return runOnThisCluster;
	}

	/**
	 * Keeps the name from an earlier call when the latest call found no other running cluster.
	 */
	public String getRunninCluster() {
		return this.runningClusterName;
	}

	/**
	 * ImThread settings: named ProgramMonitor, set to run forever, daemon so it does not keep the
	 * JVM alive, loop frequency 1, and hung and slow limits of 180 and 30 seconds.
	 */
	private static class ProgramMonitorThread extends ImThread {
		ElapsedTime logTimer;
        public ProgramMonitorThread(ProgramMonitor monitor) {
            this.monitor = monitor;
			logTimer =  new ElapsedTime();
            setName("ProgramMonitor");
            setRunForever(true);
            setDaemon(true);
            setLoopFrequency(1);
            setHungTimeInSeconds(180);
            setSlowTimeInSeconds(30);
        }

        /**
         * Iterates the maps returned by MapUtils.cloneMap at both levels instead of the live maps,
         * which removeProgram changes during the walk.
         */
        public void run() {
			// Get a clone of the program clusters
			Map programs = MapUtils.cloneMap(monitor.m_programClusters);
            Iterator it = programs.values().iterator();
            while (it.hasNext()) {
                Map programsInCluster = (Map) it.next();
                Map programsInClusterClone = MapUtils.cloneMap(programsInCluster);

				Iterator programIterator = programsInClusterClone.values().iterator();
				Program program = null;
				while (programIterator.hasNext()) {
					program = (Program) programIterator.next();
					// Read before isAlive, which in ProgramAdapter sets the process to null once
					// it has exited. Keeping it here lets the last output of an exited program
					// still be logged.
					Process process = program.getProcess();
					boolean programAlive = program.isAlive();

                    if (!programAlive) {
						monitor.removeProgram(program);
                    }

                    // dump stdout/stderr for this program
                    if (process == null) {
                        continue;
                    }

                    try {
                        InputStream inputStream = process.getInputStream();
                        InputStreamReader isr = new InputStreamReader(inputStream);
                        BufferedReader dataInputStream = new BufferedReader(isr);
                        char[] chunk = new char[1024];
                        // ready() is checked before each read so the pass does not wait on a live
                        // process. Each chunk of up to 1024 chars is logged with the program name
                        // in front.
                        while (dataInputStream.ready()) {
                            int count = dataInputStream.read(chunk);
                            if (count < 0) {
                                break;
                            }
                            CmsLog.info.println(
                                program.getName() + ": " + new String(chunk, 0, count));
                        }
                        // Standard error is drained the same way, after standard output.
                        inputStream = process.getErrorStream();
                        isr = new InputStreamReader(inputStream);
                        dataInputStream = new BufferedReader(isr);
                        while (dataInputStream.ready()) {
                            int count = dataInputStream.read(chunk);
                            if (count < 0) {
                                break;
                            }
                            CmsLog.info.println(
                                program.getName() + ": " + new String(chunk, 0, count));
                        }
                    } catch (IOException e) {
                        CmsLog.info.printException(e);
                    }
 					// programs here is the cluster snapshot, so its size counts clusters, not
 					// programs. The flag starts false.
 					if (monitor.m_exitIfNoPrograms) {
						 System.out.println("program count=" + programs.size());
						 if (programs.size() == 0) {
							 CmsSystem.exit(0);
							 return;
						 }
					 }
                }
            }
        }

        private final ProgramMonitor monitor;
	}


	private boolean m_exitIfNoPrograms = false;

    /**
     * Maps each lower-case cluster name to a Hashtable from program name to Program.
     */
    private Map m_programClusters = new Hashtable();
    private ImThread m_monitorThread = new ProgramMonitorThread(this);
    /**
     * Null until setPmServer is called. While null, removals send no status.
     */
    private PmServer m_pmServer;
    private Map runningClusters;
    private String runningClusterName;

    private static CmsApplicationSingleton ms_singleton =
        new CmsApplicationSingleton(ProgramMonitor.class);
}
