/*
 * Runs the per-machine program manager, an RMI object bound as "PmServer". It starts, stops and
 * tracks Java programs through ProgramMonitor, and keeps each cluster's configuration in a
 * disk-backed cache under cms.dir/config/clusters. Construction runs initPmServer, which starts
 * FMA, the RMI registry and two background threads in a fixed order. Edits go through
 * saveConfiguration, which checks and restamps the modified time and pushes a password-encrypted
 * copy to every available PM. The sync thread then uses the newer-wins methods to converge peers.
 * Cache lookups and updates also create, restart or remove the message router for clusters that
 * list this server.
 */
package com.torrono.cms.fc.pm;

import com.torrono.cms.exceptions.ImRuntimeException;
import com.torrono.cms.exceptions.base.ProtocolNotSupportedException;
import com.torrono.cms.exceptions.fma.FmaException;
import com.torrono.cms.fc.appmgr.AppMgr;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.base.JniUtils;
import com.torrono.cms.fc.base.NotifyObject;
import com.torrono.cms.fc.config.ClusterConfig;
import com.torrono.cms.fc.config.DreInfo;
import com.torrono.cms.fc.config.ServerConfig;
import com.torrono.cms.fc.config.WorkRouteConfig;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.fc.events.ProgramStatusEvent;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.net.fma.FmaClient;
import com.torrono.cms.fc.net.fma.FmaMember;
import com.torrono.cms.fc.net.fma.FmaService;
import com.torrono.cms.fc.net.msgrouter.RouterDataMsg;
import com.torrono.cms.fc.net.msgrouter.RouterServerImpl;
import com.torrono.cms.fc.net.msgrouter.RouterServerRegistration;
import com.torrono.cms.fc.net.rmi.RmiRegistry;
import com.torrono.cms.fc.pm.authentication.PmPasswordValidation;
import com.torrono.cms.fc.properties.FmaServiceProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.sysproperties.BooleanSystemProperty;
import com.torrono.cms.fc.sysproperties.IntSystemProperty;
import com.torrono.cms.fc.version.VersionNumber;
import com.torrono.cms.fc.version.VersionUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.RemoteServer;
import java.rmi.server.ServerNotActiveException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The PmServer is used to manage all the servers and processes on a machine.
 */
public class PmServer extends UnicastRemoteObject implements PmServerCommands,PmClientListener,ProgramStatusValues
{
    /**
     * Registry port chosen in startRmiRegistry. It is also the port published to FMA and passed to
     * started programs as -Dpm.port. It is written through a synchronized setter.
     */
    private int m_pmServerPort;
    
    private ImThread m_fmaPmServerUpdateThread;
    /**
     * pmClientAvailable dereferences this thread. initPmServer therefore creates it before adding
     * this object as a client pool listener.
     */
    private ImThread m_PmServerSyncThread;
    
    /**
     * Cluster configurations keyed by ClusterAddress. It stays null until getClusterConfigCache
     * first loads every file in the clusters directory.
     */
    private  Map m_clusterConfigs;
	/**
	 * One member per address of the local host, each announcing PMSERVER at the registry port.
	 * FmaPmServerUpdateThread waits for this to be non-null before it publishes anything.
	 */
	FmaMember[] m_fmaMembers;
	private VersionNumber m_pmVersionNumber;
	/**
	 * Service names seen so far by the current validateClusterConfiguration call. A fresh table
	 * replaces it on every call.
	 */
	private Map m_clusterServices;
    /**
     * The only service name allowed on more than one server of a cluster by
     * validateClusterConfiguration.
     */
    public static final String CMS_SERVER = "CMS Server";
    /**
     * Last server address resolved by validateClusterConfiguration. It is static, so every
     * instance shares it.
     */
    private static InetAddress serveraddress;
    /**
     * Server map of the configuration most recently validated. It is overwritten on every
     * validateClusterConfiguration call.
     */
    private Map serverList;
	/**
	 * Becomes true only after initPmServer returns. The object is already bound in the registry
	 * during initialization, so remote callers of getPmServerStatus can see "starting" meanwhile.
	 */
	private boolean m_initialized = false;

	// Milliseconds that are allowed between machines on the CMS
	public static final IntSystemProperty PM_TIME_SKEW_RANGE = new IntSystemProperty("com.torrono.cms.pm.timeskew.range",60000,false);	
	

	private static CmsApplicationSingleton ms_singleton = new CmsApplicationSingleton(PmServer.class);

    /**
     * Joined directly to a service name to form its registry key in getRmiRegistryPort, so service
     * "abc" is looked up as "imabc".
     */
    private static final String RMI_SERVICE_NAME_PREFIX = "im";
    /**
     * The export port and the registry port both read the same pm.port property, defaulting to 0.
     * An RMI export on port 0 takes an anonymous port. startProgram forwards the registry port
     * actually chosen to children under this same property name.
     */
    private static IntSystemProperty RMI_EXPORT_PORT = new IntSystemProperty("pm.port",0,true);
    private static IntSystemProperty RMI_REGISTRY_PORT = new IntSystemProperty("pm.port",0,true);

	/**
	 * When true, stopProgram asks the program to shut itself down and then stops it. Otherwise the
	 * program is killed without being contacted.
	 */
	private static BooleanSystemProperty GENTLY_STOP_PROGRAMS = new BooleanSystemProperty("pm.gentlystop",false,true);
    
	/**
	 * Package-visible so the sync thread can log through the same logger.
	 */
	static CmsLogger ms_logger = CmsLogger.getLogger(PmServer.class);
	private static CmsLogger ms_eventLogger = CmsLogger.getLogger("event",PmServer.class);

    public static final int PM_SERVER_PORT = 0;
    
    /**
     * Constructs and initializes the PmServer
     * 
	 * @throws RemoteException
     */
    public PmServer() throws RemoteException
    {
        // UnicastRemoteObject's constructor has already exported this object on an anonymous port;
        // initPmServer re-exports and binds it. If FMA already knows a PM on this host,
        // initPmServer throws RuntimeException and the constructor does not complete.
        initPmServer();
       
		m_initialized = true;
    }

    /**
     * This function runs the PMServer in another JVM
     */
    public static void exec()
    {
        try 
        {
            CmsLog.info.println("Starting up pm server in another process");
            
            // The local host name serves as both the cluster and the server name, and the "pm"
            // program properties are used. An IOException is logged and rethrown unchecked,
            // carrying only its message.
            String hostName = getLocalHostName();
            ProgramProperties properties = new ProgramProperties("pm");
            JavaProgram program = new JavaProgram(hostName,hostName,"pm",properties);
            
            // start the program
            program.start();
            
        }
        catch (IOException e)
        {
            CmsLog.warn.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
	 * Gets the current time on the server
	 */
	public long getCurrentTimeMillis() throws RemoteException
	{
		// The sync thread reads this from each peer and compares it with the local value against
		// PM_TIME_SKEW_RANGE.
		return System.currentTimeMillis();
	}
    
    /**
     * Gets the PmServer instance.
     */
    public static PmServer getInstance()
    {
        return(PmServer) ms_singleton.getInstance();
    }
                
    /**
     * Gets the status of the program
     */    
    public String getProgramStatus(String program)
    {
    	// Uses the local host name as the cluster name.
    	return getProgramStatus(getHostName(),program);
    }
    
    public String getProgramStatus(String cluster,String programName)
    {
        // This default is returned in several cases: the program is unknown, its remote object has
        // not been registered yet, or any lookup or remote call below fails. The finally block
        // logs whichever value results.
        String status = "stopped";
        try
        {
        	logStartTrans("getProgramStatus","cluster=" + cluster + ", " + "program=" + programName);

			if (ProgramMonitor.getInstance().hasProgram(cluster,programName))
			{
				try
				{
					Program program = ProgramMonitor.getInstance().getProgram(cluster,programName);
					if (program != null)
					{
						if (program.getProgram() != null)
						{
							try
							{
					        	status = program.getProgram().getStatus();
							}
							catch (Exception e)
							{
								CmsLog.warn.printException(e);
							}
						}
					}
				}
				catch (Exception e)
				{
					CmsLog.warn.printException(e);
				}
			}
        }
        finally
        {
			logEndTrans("getProgramStatus","status=" + status);
		}

        return status;
    }

	/**
	 * Returns a list of DreInfo objects on this pm.
	 */
	public List getDreInfoList(String cluster)
	{
		// Same wrapper as the other DRE methods: log the call, delegate to DreInfo, and end with
		// logEndTrans. Any failure is logged as an abort and rethrown as a plain RuntimeException
		// holding only the message, so the original type and stack trace are not passed back.
		try
		{
			logStartTrans("getDreInfoList","cluster=" + cluster);
			List dreList = DreInfo.getDreInfoList();
			logEndTrans("getDreInfoList","");
			return dreList;
		}
		catch (RuntimeException e)
		{
			logAbortTrans("getDreInfoList",e);
			throw new RuntimeException(e.getMessage());
		}
		catch (Exception e)
		{
			logAbortTrans("getDreInfoList",e);
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Determines if the specified dre is ok
	 *
	 * @param url pass the required URL
	 * @return boolean status of DRE
	 */
	public boolean isDreOk(URL url)
	{
		try
		{
			logStartTrans("isDreOk","url= " + url);
			boolean isOk = DreInfo.isDreOk(url);
			logEndTrans("isDreOk","");
			return isOk;
		}
		catch (RuntimeException e)
		{
			logAbortTrans("isDreOk",e);
			throw new RuntimeException(e.getMessage());
		}
		catch (Exception e)
		{
			logAbortTrans("isDreOk",e);
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Installs a new DRE.
     * 
     * @param library library that creates dre
     * @param location location of where to put dre
     * @param backupDir previous dre's backup directory
     * @return the installed dre info
	 */
	public DreInfo installDre(String library,String location,String backupDir)
	{
		try
		{
			logStartTrans("installDre","library = " + library + ", location = " +  location + ", backupDir = " + backupDir);
			DreInfo dreInfo = DreInfo.install(library,location,backupDir);
			logEndTrans("installDre","");
			return dreInfo;
		}
		catch (RuntimeException e)
		{
			logAbortTrans("installDre",e);
			throw new RuntimeException(e.getMessage());
		}
		catch (Exception e)
		{
			logAbortTrans("installDre",e);
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Not supported.
	 */
	public void startupDre(String dreName)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Kills the dre at the specified url.
	 */
	public void killDre(URL url)
	{
		try
		{
			logStartTrans("killDre","url = " + url);
			DreInfo.killDre(url);
			logEndTrans("killDre","");
		}
		catch (RuntimeException e)
		{
			logAbortTrans("killDre",e);
			throw new RuntimeException(e.getMessage());
		}
		catch (Exception e)
		{
			logAbortTrans("killDre",e);
			throw new RuntimeException(e.getMessage());
		}
	}

    /**
	 * Starts a program
	 *
	 * @param cluster the cluster which the program resides on
	 * @param server the name of the server
	 * @param programName the actual program to start up
     */
    public void startProgram(String cluster, String server, String programName) throws ProgramStartupException,
            MultipleClustersOnSameMachineException
    {   
        // Checks run in this order before anything is launched: machine exclusivity for the
        // cluster, duplicate program, cached cluster configuration, then Java program type. Any
        // failing check throws, and nothing is started.
        logStartTrans("startProgram", "cluster=" + cluster + ", " + "server=" + server + ", " + "program=" + programName);
        try
        {
        	ClusterConfig clusterConfig = ClusterConfig.getClusterConfig(cluster);
			// Exclusivity is enforced only when the cluster's configuration forbids sharing the
			// machine. This configuration comes from ClusterConfig.getClusterConfig, which is
			// separate from this server's own cache used below.
			boolean allowMultipleCluster = clusterConfig.getAllowMultipleClustersOnSameMachine();

			if (!allowMultipleCluster && !ProgramMonitor.getInstance().canIRunOnThisCluster(cluster))
			{
				String runningCluster = ProgramMonitor.getInstance().getRunninCluster();
                
				CmsLog.warn.println("CAN NOT RUN MULTIPLE CLUSTERS ON SAME MACHINE : RUNNING CLUSTER : " + runningCluster);

				throw new MultipleClustersOnSameMachineException("Can not run multiple Clusters on same machine");
			}

        	if (ProgramMonitor.getInstance().hasProgram(cluster,programName))
	        {
              throw new ProgramAlreadyStartedException("CmsProgram: " + programName + " has already been started");
            }
            
            ClusterAddress clusterAddress = new ClusterAddress(cluster);
            // Reading through the cache can also register this cluster's router as a side effect.
            PmClusterConfig config = getClusterConfigFromCache(clusterAddress);
            
            if (config == null)
            {
                throw new ProgramStartupException("Could not find configuration for cluster " + clusterAddress.getClusterName());
            }
            
            ProgramProperties programProperties = new ProgramProperties(programName);
            
			// Pass the install directory of the cluster to the program as cms.dir.
			String installDirectory = config.getInstallDirectory();
			// A missing or empty install directory adds no cms.dir, leaving whatever
			// ProgramProperties already holds.
			if (installDirectory != null && !installDirectory.equals(""))
            {
				programProperties.setProperty("cms.dir",installDirectory);
			}
			
            if ( !programProperties.isJavaProgram() )
            {
                // JavaProgram is only type supported at this time.
                throw new ProgramStartupException("UnknownProgramType");
            }

            JavaProgram program = new JavaProgram(cluster,server,programName,programProperties);

			// Tell PM-started processes what RMI registry port they should use.
			program.addJavaArg("-Dpm.port=" + getPmServerPort());

			program.addJavaArg("-Dpm.enabled=true");

            // The "starting" status is routed before start is called, so it goes out even if start
            // then fails.
            sendProgramStatusMsg(cluster, programName, "starting");
            
            // now try to start this program
            program.start();
            
            logEndTrans("startProgram", "finished starting program " + programName);
        }
        catch (ProgramStartupException e)
        {
            logAbortTrans("startProgram", e);
            // Checked startup failures pass through unchanged. Host-resolution failures are
            // wrapped with their cause, and runtime failures with the message only.
            throw e;
        }
        catch (java.net.UnknownHostException e)
        {
            logAbortTrans("startProgram", e);
            throw new ProgramStartupException(e.getMessage(), e);
        }
        catch (RuntimeException e)
        {
            logAbortTrans("startProgram", e);
            throw new ProgramStartupException(e.getMessage());
        }        
    }
    
    /**
     * Stops a program on this host
     */
    public void stopProgram(String program) throws ProgramStopException
    {
    	// Uses the local host name as the cluster name.
    	stopProgram(getHostName(),program);
    }
    
    /**
     * Stops a program on this host
     */
    public void stopProgram(String cluster,String programName) throws ProgramStopException
    {
        try
        {
            logStartTrans("stopProgram", "cluster=" + cluster + ", " + "program=" + programName);
            Program program = ProgramMonitor.getInstance().getProgram(cluster,programName);
            if (program == null)
            {
                throw new ProgramStopException("CmsProgram: " + programName + " does not exist");
            }
            
            // "stopping" is routed before the stop itself, so it is sent even when the stop then
            // fails.
            sendProgramStatusMsg(cluster, programName, "stopping");

			// The gentle path needs the program's remote object from registerProgram: it calls
			// shutdownProgram over RMI, then stop. A RemoteException there becomes
			// ProgramStopException with its cause. The default path kills the process directly.
			if (GENTLY_STOP_PROGRAMS.getBoolean())
			{
	            program.getProgram().shutdownProgram();
	            program.stop();
			}			
        	else
	        {
	            program.kill();
        	}
            
            logEndTrans("stopProgram", "finished stopping program " + programName);
        }
        catch (ProgramStopException e)
        {
            logAbortTrans("stopProgram", e);
            throw e;
        }
        catch (RemoteException e)
        {
            logAbortTrans("stopProgram", e);
            throw new ProgramStopException(e.getMessage(), e);
        }
        catch (RuntimeException e)
        {
            logAbortTrans("stopProgram", e);
            throw new ProgramStopException(e.getMessage(), e);
        }
    }
    
    /** 
     * This shuts down all the managed programs 
     */
    private void stopAllPrograms()
    {
        // Called only from shutdownPmServer. Each program's failure is logged and the loops
        // continue, so one program that cannot be stopped does not keep the others running.
        String[] clusterNames = ProgramMonitor.getInstance().getAllClusters();
        for (int i = 0; i < clusterNames.length; i++)
        {
            Map programs = ProgramMonitor.getInstance().getProgramsInCluster(clusterNames[i]);
            Iterator it = programs.keySet().iterator();
            while (it.hasNext())
            {
                String programName = (String) it.next();
                try
                {
                    stopProgram(clusterNames[i],programName);
                }
                catch (Exception e)
				{
					CmsLog.warn.printException(e);
				}
            }
        }
        
    }
    
    /**
     * This generates a thread dump in the log file of the specified program
     */
     public void generateThreadDump(String cluster,String programName)
    {
        try
        {
            logStartTrans("generateThreadDump", "cluster=" + cluster + ", " + "program=" + programName);
            // The dump is written by the program itself through the remote object set by
            // registerProgram. Any failure is logged and rethrown as RuntimeException with only
            // the message.
            Program program = ProgramMonitor.getInstance().getProgram(cluster,programName);
            if (program == null)
            {
                throw new ProgramStopException("CmsProgram: " + programName + " does not exist");
            }
            program.getProgram().generateThreadDump();
            logEndTrans("generateThreadDump", "finished generating thread dump on program " + programName);
        }
        catch (RemoteException e)
        {
            logAbortTrans("generateThreadDump", e);
            throw new RuntimeException(e.getMessage());
        }
        catch (RuntimeException e)
        {
            logAbortTrans("generateThreadDump", e);
            throw new RuntimeException(e.getMessage());
        }                
        
    }

	public void killProcess(long processId)
	{
		try
		{
			logStartTrans("killProcess","processId=" + processId);
			// Kills by operating-system process id through JniUtils, independently of
			// ProgramMonitor, which this method does not update.
			JniUtils.killProcess(processId);
			logEndTrans("killProcess","finished killing process, process id = " + processId);
		}
		catch (RuntimeException e)
		{
			logAbortTrans("killProcess",e);
			throw new RuntimeException(e.getMessage());
		}
	}

    public long getProcessId(String cluster, String programName)
    {
		try
		{
			logStartTrans("getProcessId", "cluster=" + cluster + ", " + "program=" + programName);
			Program program = ProgramMonitor.getInstance().getProgram(cluster, programName);
			if (program == null)
			{
				throw new ProgramStopException("CmsProgram: " + programName + " does not exist");
			}
			// Asks the program's registered remote object for its own process id, which
			// killProcess can then accept.
			long processId = program.getProgram().getProcessId();
			logEndTrans("generateThreadDump", "finished generating thread dump on program " + programName);
			return processId;
		}
		catch (RemoteException e)
		{
			logAbortTrans("generateThreadDump", e);
			throw new RuntimeException(e.getMessage());
		}
		catch (RuntimeException e)
		{
			logAbortTrans("generateThreadDump", e);
			throw new RuntimeException(e.getMessage());
		}
    }
        
    /**
	 * Called by a program when it starts. Allows the pm server to hold on to the
	 * CmsProgram object for the running program.
	 *
	 * @param cluster the cluster which the program resides on
	 * @param name the name of the program
	 * @param cmsProgram the program object to communicate with
     */
    public void registerProgram(String cluster, String name,CmsProgram cmsProgram) throws RemoteException
    {
        try
        {
        	logStartTrans("registerProgram", "cluster=" + cluster + ", " + "program=" + name);
        	
        	Program program = ProgramMonitor.getInstance().getProgram(cluster,name);
    		
    		// The program was not started by this pm server, so start tracking it now
    		if (program == null)
			{
				// The adopted entry uses the local host as server name and the "pm" properties.
				// Once added, status and stop calls treat it like a program this PM launched.
				program = new JavaProgram(cluster,getLocalHostName(),name,new ProgramProperties("pm"));
				CmsLog.info.println("Creating program: " + name);
				ProgramMonitor.getInstance().addProgram(program);
			}            
            // Status, gentle shutdown, thread dumps and process ids all go through this remote
            // object. Any failure here reaches the caller as RemoteException with its cause.
            program.setProgram(cmsProgram);
			logEndTrans("registerProgram", "finished registering program " + name);
        }
        catch (Exception e)
        {
        	logAbortTrans("registerProgram",e);
            throw new RemoteException(e.getMessage(),e);
        }
    }
    
    
	// This function will return the Password for decrypting the Configuration file.
	private String getPassword()
	{
		// Decrypts the stored PM password. Every configuration passed between PMs is encrypted by
		// the sender and decrypted by the receiver with its own copy of this value, so transfers
		// work only between PMs that hold the same password. Failures are logged under
		// "validatepassword" and rethrown as ImRuntimeException.
		try
		{
			EncryptedString encrypt = new EncryptedString();
			String serverPassword = PmPasswordValidation.getEncryptedPassword();
			serverPassword = encrypt.decrypt(serverPassword);

			return serverPassword;
		}
		catch(Exception e)
		{
			logAbortTrans("validatepassword", e);
			throw new ImRuntimeException(e.getMessage(),e);
		}		
	}
    
    /**
	 * Saves the cluster configuration on each available PM server of the configuration
	 * where it is newer than the configuration on that PM
     */
    public void saveConfigurationIfNewer(PmClusterConfig configuration) throws UnknownHostException
    {
        try
        {
            logStartTrans("saveConfigurationIfNewer",
                    "cluster=" + configuration.getClusterName() + ", " + "modifiedTime=" + configuration.getLastModifiedTime());
            
            // Runs first so that servers newly listed in the configuration are in the pool, and
            // briefly awaited, before the client list is taken.
            addServersToClientPool(configuration);
           
            ClusterAddress clusterAddress = getClusterAddress(configuration.getClusterName().toString());
            
            // get Pm clients for this configuration
            PmClientCommands[] clients = PmClientPool.getInstance().getAvailablePmClientsInConfiguration(configuration);
            
            // save the cluster on all those PMs
            for (int i=0; i<clients.length; i++)
            {
                try
                {
                    CmsLog.info.println("PmServer.saveConfigurationIfNewer: calling syncSaveConfigurationIfNewer( "+ 
						configuration.getClusterName() + " ) on server " + clients[i].getHostName() );
						
                    // Each receiver keeps the copy only if it is strictly newer than its own. A
                    // failure for one PM is logged and the loop moves on to the rest.
                    syncSaveConfigurationIfNewer(clients[i],configuration);
                }
                catch (Exception e)
                {
                    CmsLog.warn.printException(e);
                }
            }
            
            logEndTrans("saveConfigurationIfNewer", "cluster=" + configuration.getClusterName());
        }
        catch (RuntimeException e)
        {
            logAbortTrans("saveConfigurationIfNewer",e);
            throw e;
        }
    }
    
	public void syncSaveConfigurationIfNewer(PmClientCommands client,PmClusterConfig configuration) throws RemoteException
	{
		// The configuration crosses the wire only in encrypted form. The receiving side is asked,
		// through syncSaveEncryptedConfigurationIfNewer, to keep it only if newer.
		String passWord = getPassword();
		
		// Encrypted the configuration with a password before sending it across.
		byte[] encryptedConfig = ClusterConfig.getEncryptedByteArrayFromClusterConfig(configuration,passWord);
        client.syncSaveEncryptedConfigurationIfNewer(encryptedConfig); 		
	}

	public void syncSaveConfiguration(PmClientCommands client,PmClusterConfig configuration) throws RemoteException
	{
		// Unconditional counterpart: the receiver is asked to overwrite its copy whatever its
		// modified time.
		String passWord = getPassword();
		
		// Encrypted the configuration with a password before sending it across.
		byte[] encryptedConfig = ClusterConfig.getEncryptedByteArrayFromClusterConfig(configuration,passWord);
		client.syncSaveEncryptedConfiguration(encryptedConfig);
	}
    
	// this loads the cluster configuration from the other PM servers
	// and saves it locally if it is newer than the local configuration
    public void updateLocalConfigIfOlder(CiString clusterName) throws UnknownHostException
    {
		try
		{
			logStartTrans("updateLocalConfigIfOlder", "cluster=" + clusterName);

			ClusterAddress clusterAddress = getClusterAddress(clusterName.toString());
			PmClusterConfig currentConfig = getClusterConfigFromCache(clusterAddress);
			// get Pm clients for this configuration
			PmClientCommands[] clients = PmClientPool.getInstance().getAvailablePmClientsInConfiguration(currentConfig);

			for (int i = 0; i < clients.length; i++)
			{
				try
				{
					// Re-read on every iteration, so once a newer copy is saved, later peers must
					// beat that newer time. Example: local copy stamped 10:00, peers at 10:05 then
					// 10:03; the 10:05 copy is saved and the 10:03 copy is skipped.
					currentConfig = getClusterConfigFromCache(clusterAddress);

					logTrans("updateLocalConfigIfOlder", "calling syncSaveConfigurationIfNewer( " + clusterName + " ) on server " + clients[i].getHostName());

					byte[] encryptedConfig = clients[i].loadEncryptedConfiguration(clusterName.toString());
					PmClusterConfig config = ClusterConfig.getClusterConfigFromEncryptedByteArray(encryptedConfig,getPassword());

					// Only a strictly later time wins; an equal time leaves the local copy alone.
					if (config != null && config.getLastModifiedTime().after(currentConfig.getLastModifiedTime()))
					{
						logEndTrans("updateLocalConfigIfOlder", "saved configuration because it was newer, cluster=" + config.getClusterName().toString()
										+ ", server=" + clients[i].getHostName() + ", new time=" + config.getLastModifiedTime() + ", old time=" +
										currentConfig.getLastModifiedTime());
						// Saves to this PM only, cache and disk, without pushing to peers. It
						// restarts the router if the server list changed.
						syncSaveConfiguration(config);
					}
				}
				catch (Exception e)
				{
					CmsLog.warn.printException(e);
				}
			}

			logEndTrans("updateLocalConfigIfOlder", "cluster=" + clusterName);
		}
		catch(RuntimeException e)
		{
			logAbortTrans("updateLocalConfigIfOlder",e);
			throw e;
		}
    }
    
	private ClusterAddress getClusterAddress(String clusterName) throws UnknownHostException
	{
		return new ClusterAddress(clusterName);
	}
	
    /**
	 * This binds the specified Java RMI server object to the RMI registry.  This allows
	 * PMs on other machines to find out how to contact the specified server.
     *
	 * @param name the name to bind the server object to in the name registry
	 * @param rmiServerObject the server object that a client uses to access remote objects
     */
    public void bindRmiServerObject(String name,Remote rmiServerObject) throws RemoteException
    {
        // rebind replaces any object already bound under the same name.
        getRegistry().rebind(name,rmiServerObject);
    }

	
	public void saveEncryptedConfiguration(byte[] encryptedConfiguration) throws java.rmi.UnknownHostException,RemoteException
	{
		// Remote entry point for a full save: it decrypts with the PM password and then applies
		// the same validation, time check and restamp as saveConfiguration.
		String passWord = getPassword();
		
		PmClusterConfig clusterConfig = ClusterConfig.getClusterConfigFromEncryptedByteArray(encryptedConfiguration,passWord);
		saveConfiguration(clusterConfig);
	}

    /**
	 * Saves the modified cluster configuration on all PM servers
     */
    public void saveConfiguration(PmClusterConfig configuration) throws java.rmi.UnknownHostException,RemoteException
    {
        try
        {
            logStartTrans("saveConfiguration", "cluster=" + configuration.getClusterName().toString());
            
            ClusterConfig clusterConfig = (ClusterConfig) configuration;
            // The save is rejected before anything is sent in two cases: a non-CMS service appears
            // on two servers, or a server does not resolve into the cluster's address.
            validateClusterConfiguration(clusterConfig);

            addServersToClientPool(configuration);
            
        	ClusterAddress clusterAddress = getClusterAddress(configuration.getClusterName().toString());
            
            // get Pm clients for this configuration
            PmClientCommands[] clients = PmClientPool.getInstance().getAvailablePmClientsInConfiguration(configuration);
            
            // Check if the current configuration has the same modified time as the one we are saving
            PmClusterConfig currentConfig = getClusterConfigFromCache(clusterAddress);
            // Optimistic check: the caller must have edited the copy whose modified time matches
            // the cached one. Example: two editors both load a copy stamped T, and the first save
            // restamps it T2. The second save still carries T and fails here. A cluster with no
            // cached copy skips the check.
            if (currentConfig != null && !currentConfig.getLastModifiedTime().equals(configuration.getLastModifiedTime()))
            {
                throw new RemoteException("Modified times do not match, current modified time is " + currentConfig.getLastModifiedTime() +
                    ", new modified time is " + configuration.getLastModifiedTime());
            }

			// The stamp is set after the check, so every pushed copy carries a time later than the
			// one peers hold, and their newer-wins checks accept it.
			configuration.setLastModifiedTime(new Date());            
            for (int i=0; i<clients.length; i++)
            {
                try
                {
                    CmsLog.info.println("PmServer.saveConfiguration: calling syncSaveConfiguration( "+ 
						configuration.getClusterName() + " ) on server " + clients[i].getHostName() );
						
                    // A failure for one PM is logged and skipped. The caller still gets normal
                    // completion, with the new time in the log.
                    syncSaveConfiguration(clients[i],configuration);
                }
                catch (Exception e)
                {
                    CmsLog.warn.printException(e);
                }
            }
            
            logEndTrans("saveConfiguration", "cluster=" + configuration.getClusterName() + ", modifiedTime=" + 
				configuration.getLastModifiedTime() );
        }
        catch (UnknownHostException e)
        {
            // Converted to the RMI variant without logging an abort.
            throw new java.rmi.UnknownHostException(e.getMessage(),e);
        }
        catch (RuntimeException e)
        {
            logAbortTrans("saveConfiguration",e);
            throw e;
        }
    }

	public void syncSaveEncryptedConfigurationIfNewer(byte[] encryptedConfiguration) throws java.rmi.UnknownHostException
	{
		String passWord = getPassword();

		ClusterConfig clusterConfig = ClusterConfig.getClusterConfigFromEncryptedByteArray(encryptedConfiguration,passWord);
		syncSaveConfigurationIfNewer(clusterConfig);
	}
    /**
	 * Saves the modified cluster configuration on this PM server if its newer than
	 * what's on this PM server.
     */
    public void syncSaveConfigurationIfNewer(PmClusterConfig configuration) throws java.rmi.UnknownHostException
    {
        try
        {
            logStartTrans("syncSaveConfigurationIfNewer",
                "cluster=" + configuration.getClusterName().toString());
            // Looks the configuration up by its cluster address. When nothing is cached, the
            // incoming copy is saved unconditionally.
            PmClusterConfig localConfig = getClusterConfigFromCache(configuration);
            if (localConfig == null)
            {
                syncSaveConfiguration(configuration);
                logEndTrans("syncSaveConfigurationIfNewer", "saved configuration because none existed, cluster=" + 
                    configuration.getClusterName().toString() + ", server=" + getRemoteServerName() +
                    ", modifiedTime=" + configuration.getLastModifiedTime());
            }
            else
            {
                // Strictly after: an equal time counts as not newer, so identical copies are not
                // rewritten on every sync pass.
                if (configuration.getLastModifiedTime().after(localConfig.getLastModifiedTime()))
                {
                    syncSaveConfiguration(configuration);
                    logEndTrans("syncSaveConfigurationIfNewer", "saved configuration because it was newer, cluster=" + 
                        configuration.getClusterName().toString() + ", server=" + getRemoteServerName() +
                        ", time=" + configuration.getLastModifiedTime() +
                        ", local time=" + localConfig.getLastModifiedTime());
                }
                else
                {
                    logEndTrans("syncSaveConfigurationIfNewer", "did not save configuration because it was older, cluster=" + 
                        configuration.getClusterName().toString()  + ", server=" + getRemoteServerName() +
                        ", time=" + configuration.getLastModifiedTime() +
                        ", local time=" + localConfig.getLastModifiedTime());
                }
            }
        }
        catch (java.rmi.UnknownHostException e)
        {
            logAbortTrans("syncSaveConfigurationIfNewer", e);
            throw e;
        }
        catch (RuntimeException e)
        {
            logAbortTrans("syncSaveConfigurationIfNewer",e);
            throw e;
        }
    }

	// will write the configuration to the target directory
	public static void saveConfiguration(PmClusterConfig config,File targetDirectory) throws UnknownHostException
	{
		// Writes straight into the given directory without touching the cache or routers. The
		// modified time is restamped first, so the file records the save time.
		String name = getConfigName( config );
		File f = new File(targetDirectory + File.separator + name);
		config.setLastModifiedTime(new Date());				
		saveConfiguration(name,f,config);		
	}
	
	/**
	 * Saves the configuration to disk
	 */
	public static void saveConfiguration(String name,File targetFile,PmClusterConfig configuration)
	{
		// Any existing file is deleted first, and the configuration is then written with Java
		// serialization. An IOException is logged and rethrown unchecked, holding only its
		// message.
		deleteConfig(targetFile);
			
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try
		{
			fos = new FileOutputStream(targetFile);
			oos = new ObjectOutputStream(new BufferedOutputStream(fos));
			oos.writeObject(configuration);
			oos.close();
		}
		catch (IOException e)
		{
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}
		finally
		{
			try
			{
				// Closing the ObjectOutputStream also closes the buffer and file stream beneath
				// it. The file stream is therefore closed directly only when the object stream was
				// never created.
				if (oos != null)
				{
					oos.close();
				}
				else if (fos != null)
				{
					fos.close();
				}
			}
			catch (Exception e)
			{
				CmsLog.warn.printException(e);
			}
		}        		
	}

	public void syncSaveEncryptedConfiguration(byte[] encryptedConfiguration) throws java.rmi.UnknownHostException
	{
		String passWord = getPassword();

		ClusterConfig clusterConfig = ClusterConfig.getClusterConfigFromEncryptedByteArray(encryptedConfiguration,passWord);
		syncSaveConfiguration(clusterConfig);
	}

	/**
	 * Saves the modified cluster configuration on this PM server
	 */
     public void syncSaveConfiguration(PmClusterConfig configuration) throws java.rmi.UnknownHostException
    {
        try
        {
            logStartTrans("syncSaveConfiguration",
                "cluster=" + configuration.getClusterName().toString() + ", modifiedTime=" + configuration.getLastModifiedTime());
            
            ClusterAddress clusterAddress = new ClusterAddress(configuration.getClusterName().toString());
            
            // The cache is updated before the file is written. A changed server list therefore
            // restarts the router even if the disk write then fails.
            updateClusterConfigInCache(clusterAddress, configuration);

			String name = getConfigName(configuration);
			// Same naming rule as the static directory save, so both write the same file for a
			// given cluster.
			File f = getConfigFile(name);
            saveConfiguration(name,f,configuration);

        }
        catch(UnknownHostException e)
        {
            logAbortTrans("syncSaveConfiguration",e);
            throw new java.rmi.UnknownHostException(e.getMessage(),e);
        }
        catch (RuntimeException e)
        {
            logAbortTrans("syncSaveConfiguration",e);
            throw e;
        }
    }

	/*
	 * Gets the name of the configuration. It will be the clutser name without
	 * any domain information. For example, you would pass in luna and it would
	 * return luna, or you would pass in cluster1.corp.example and 
	 * it would return cluster1. If someone does attempt to pass in an
	 * ip address, the whole ip address would be returned as the name.
	 */
	private static String getConfigName(PmClusterConfig configuration) throws UnknownHostException
	{
		ClusterAddress address = new ClusterAddress(configuration.getClusterName().toString());
		String name = null;
		if (address.isRawIpAddress())
		{
			name = address.getClusterName();
		}
		else
		{
			name = address.getClusterNameWithoutDomain();
		}
		return name;
	}

	// This deletes all configurations
	// in the config/clusters directory
	private void deleteConfigurations()
	{
		// Throws if the directory is missing. Otherwise it deletes every entry without checking
		// each result and leaves the in-memory cache as it is.
		File f = new File(System.getProperty("cms.dir") + File.separator + "config" + File.separator + "clusters");
		if (!f.exists())
		{
			throw new RuntimeException("Directory " + f.getAbsolutePath() + " does not exist");
		}

		File[] files = f.listFiles();
		for (int i=0; i<files.length; i++)
		{
			File configFile = files[i];
			configFile.delete();
		}
	}
    
    /** 
     * This function will check if the PmServer is compatible to the
     * server given
     * @param clientVersionNumber version number of the client
     * @exception RemoteException if version number is not compatible
     */    
    public void checkVersion(String clientVersionNumber) throws RemoteException
    {
        VersionNumber clientNumber = new VersionNumber(clientVersionNumber);
        VersionNumber serverNumber = getVersionNumber();
		// Compatible when part 1 matches and the client's part 2 is not above the server's.
		// Example: with server parts 5 and 3, clients with 5 and 2 or 5 and 3 pass, while 5 and 4
		// or 6 and 0 are refused. The ProtocolNotSupportedException is thrown only to become the
		// cause of the RemoteException.
		if (clientNumber.getVersionNumberPart(1) != serverNumber.getVersionNumberPart(1) ||
                    clientNumber.getVersionNumberPart(2) > serverNumber.getVersionNumberPart(2))
        {
            try
            {
                throw new ProtocolNotSupportedException("Client protocol version is " 
                           + clientNumber.getVersionNumberString() +
                           ", Server protocol version is " 
                           + serverNumber.getVersionNumberString());
            }
            catch (ProtocolNotSupportedException e)
            {
                throw new RemoteException(e.getMessage(), e);
            }
        }
    
    }
    

	
	/**
	 * Deletes the configuration file.
	 */
	public void deleteConfiguration(String name)
	{
		File f = new File(System.getProperty("cms.dir") + File.separator + "config" + File.separator + "clusters" +
						  File.separator + name);
		try
		{
			String clustersDir = getClusterConfigDir().getCanonicalPath() + File.separator;
			// Refuses any name whose canonical path leaves the clusters directory. "../x" resolves
			// into config itself and is rejected, and so is an empty name, which resolves to the
			// directory without its trailing separator. Only the file is deleted; the cached entry
			// stays.
			if (!f.getCanonicalPath().startsWith(clustersDir))
			{
				throw new IllegalArgumentException("Invalid configuration name: " + name);
			}
		}
		catch (IOException e)
		{
			CmsLog.warn.printException(e);
			throw new RuntimeException(e.getMessage());
		}
		deleteConfig(f);
	}
	
	private static void deleteConfig(File f)
	{
		// A missing file is a no-op, and the result of delete is not checked.
		if (!f.exists())
		{
			return;
		}

		f.delete();
	}
	
    /**
     * Loads the specified cluster configuration.  Each cluster can have only one
     * configuration associated with it.
     *
     * @param name the name of a cluster to load the configuration for.  either the
	 * fully qualified name or the name without cluster domain information will work
     * @return the cluster configuration for the specified cluster pr null if
	 * the specified cluster is unknown on this pm server.
     */
    public PmClusterConfig loadClusterConfiguration(String name)
    {
		// Reads only the in-memory cache, loading it from disk on first use, and a hit may
		// register the cluster's router. A name that does not resolve is logged and becomes
		// RuntimeException.
		logStartTrans("loadConfiguration","cluster=" + name);
		
		try
        {
			ClusterAddress address = null;
			try
		    {												
				address = new ClusterAddress(name);
			}
			catch(UnknownHostException e)
		    {
		        CmsLog.warn.printException(e);
		        throw new RuntimeException(e.getMessage());
		    }
            PmClusterConfig config = getClusterConfigFromCache(address);
			if (config == null)
			{
				logEndTrans("loadConfiguration", "could not find configuration for cluster=" + name);
				return null;
			}
			else
			{
				logEndTrans("loadConfiguration","cluster=" + config.getClusterName());
				return config;
			}
        }
        catch (RuntimeException e)
        {
            logAbortTrans("loadConfiguration",e);
            throw e;
        }
    }

    /**
     * Loads the specified cluster configuration and encrypts it with the pm password
     *
     * @param name the name of a cluster to load the configuration for.  either the
	 * fully qualified name or the name without cluster domain information will work
     * @return the cluster configuration for the specified cluster pr null if
	 * the specified cluster is unknown on this pm server.
     */
    public byte[] loadEncryptedConfiguration(String name)
    {
        try
        {
			// Peers call this from updateLocalConfigIfOlder and decrypt the result with their own
			// copy of the PM password.
			PmClusterConfig config = loadClusterConfiguration(name);
			String passWord = getPassword();
			byte[] result = ClusterConfig.getEncryptedByteArrayFromClusterConfig(config,passWord);
			return result;
        }
        catch (RuntimeException e)
        {
            logAbortTrans("loadConfiguration",e);
            throw e;
        }
    }
    
	/**
	 * Loads the specified configuration from disk without updating the cache in memory.
	 */
	public PmClusterConfig loadConfigurationFromFile(String name)
	{
        try
        {
			ClusterAddress address = null;
			try
		    {
				address = new ClusterAddress(name);
			}
			catch(UnknownHostException e)
		    {
		        CmsLog.warn.printException(e);
		        throw new RuntimeException(e.getMessage());
		    }			
			// The path uses the cluster name without its domain, the same file name getConfigName
			// picks for host names. The file is deserialized without updating the cache.
			File configFile = new File(System.getProperty("cms.dir") + File.separator + "config" + File.separator + "clusters" +
									   File.separator + address.getClusterNameWithoutDomain());
			PmClusterConfig config = loadConfigurationFromFile(configFile);
			return config;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
	}
	
	private Map getClusterConfigs()
	{
		// Creates the clusters directory if needed, then deserializes every file in it.
		if (!clusterConfigDirExists())
		{		
			// mkdir creates only the last directory level, so the config directory must already
			// exist or the check below fails.
			getClusterConfigDir().mkdir();
			
			// if it still doesn't exist then bail
			if (!clusterConfigDirExists())
			{
				throw new RuntimeException("The config/clusters directory could not be created");
			}
		}
		
		Map configs = new Hashtable();
		File[] configFiles = getConfigFiles();
		for (int i=0; i<configFiles.length; i++)
		{
		    try
		    {
		        PmClusterConfig config = loadConfigurationFromFile(configFiles[i]);
				ClusterAddress clusterAddress = new ClusterAddress(config.getClusterName().toString());
				// Entries are keyed by the cluster name stored inside the file, not by the file
				// name. If two files name the same cluster, the one read last wins, and listFiles
				// returns them in no guaranteed order.
				configs.put(clusterAddress,config);
		    }
			catch (Exception e)
			{
				// A file that cannot be read, or whose cluster name does not resolve, is skipped,
				// so one bad file does not stop the others loading.
				CmsLog.warn.println("Could not load configuration " + configFiles[i].getAbsoluteFile());
				CmsLog.warn.printException(e);
			}
	    }
		
		return configs;
	}
	
	private File[] getConfigFiles()
	{
		return getClusterConfigDir().listFiles();
	}
	
	private File getConfigFile(String name)
	{
		return new File(getClusterConfigDir().toString() + File.separator + name);
	}
	
	private File getClusterConfigDir()
	{
		File clusterConfigDir = new File(System.getProperty("cms.dir") + File.separator + "config" + File.separator + "clusters");
		return clusterConfigDir;
	}    
	
	private boolean clusterConfigDirExists()
	{
		return getClusterConfigDir().exists();
	}
	
	/**
	 * Load the configuration from disk
	 */
	public static PmClusterConfig loadConfigurationFromFile(File configFile)
	{
        try
	    {
            // Several failures all end as a RuntimeException, logged here: a missing file, read or
            // class errors, and a configuration without a modified time. The time is required
            // because every newer-wins comparison dereferences it.
            CmsLog.info.println("Load configuration: " + configFile.getName());
            
	        PmClusterConfig config = null;
	        FileInputStream fis = null;
			ObjectInputStream ois = null;                

	        if (!configFile.exists())
			{
				throw new RuntimeException("Configuration " + configFile.getAbsolutePath() + " does not exist");			
			}
			
	        try
	    	{
				fis = new FileInputStream(configFile);
				ois = new ObjectInputStream(new BufferedInputStream(fis));
	        	config = (PmClusterConfig) ois.readObject();
				ois.close();
				
				if (config.getLastModifiedTime() == null)
				{
					throw new RuntimeException("The last modified time in the configuration was not set");
				}							
	        }
	        catch (IOException e)
	        {
				e.printStackTrace();
	        	throw new RuntimeException(e.getMessage());
	        }
	        catch (ClassNotFoundException e)
	        {
				e.printStackTrace();
	        	throw new RuntimeException(e.getMessage());
	        }
			finally
			{
				try
				{
					if (ois != null)
	                {
						ois.close();
					}
					else if (fis != null)
					{
						fis.close();
					}
			    }
				catch(Exception e)
		        {
	        		e.printStackTrace();
		        }
			}

            return config;
	    }
	    catch (RuntimeException e)
	    {
		    CmsLog.warn.printException(e);
		    throw e;
	    }
	}
	
    /**
     * This function does nothing since an rmi call is sufficient to
     * ensure it is up and running
     */
    public void pingPmServer()
    {
    }
    
    /** 
     * Gets the status of the PM server
     *
     * @return the status of the PM server
     */
    public String getPmServerStatus()
    {
		String status = null;

        logStartTrans("getPmServerStatus", "");

		if (m_initialized)
		{
				status = "started";

			}
		else
		{
			status = "starting";
		}
    
        logEndTrans("getPmServerStatus", "status=" + status);
        
        return status;
    }
    
    /**
     * Gets the current time
     *
     * @return the current time
     */
    public Date getCurrentTime()
    {
        logStartTrans("getCurrentTime","");
    
		Date date = new Date();
        logEndTrans("getCurrentTime","time=" + date);
        
        return date;
    }
    
    /**
     * Shuts down the PM server and programs running on it
     */
    public void shutdownPmServer()
    {
        shutdownPmServer(true);
    }
    
    /**
     * Shuts down the PM server and programs running on it
     */
    public void shutdownPmServer(boolean exitAfterShutdown)
    {
        logStartTrans("shutdownPmServer","");

		CmsLog.info.println("Shutting Down");
              
		// When AppMgr is not running, stop rounds repeat, each followed by up to 30 one-second
		// waits, until ProgramMonitor is empty. When it is running, one round is followed by up to
		// 60 one-second waits, and shutdown continues even if programs remain.
		if (! AppMgr.getInstance().isRunning())
		{
			// This will hang the shutdown for as long as there are programs running.
			while(ProgramMonitor.getInstance().hasPrograms())
			{
				stopAllPrograms();
				int tryCnt =0;
				while(ProgramMonitor.getInstance().hasPrograms() && (tryCnt < 30) )
				{
					tryCnt++;
					try
					{
						Thread.sleep(1000);
					}
					catch(Exception e)
					{}
				}
			}
		}
		else
		{
			stopAllPrograms();
			int tryCnt =0;
			while(ProgramMonitor.getInstance().hasPrograms() && (tryCnt < 60) )
			{
				tryCnt++;
				try
				{
					Thread.sleep(1000);
				}
				catch(Exception e)
				{}
			}
				
		}
		
		logEndTrans("shutdownPmServer","");

        // Removed after programs are stopped, so newly available clients no longer wake the sync
        // thread.
        PmClientPool.getInstance().removePmClientListener(this);

        // With false, the JVM keeps running and only the managed programs are stopped.
        if (exitAfterShutdown)
        {
            System.exit(0);
        }        
    }
    
	private void addServersToClientPool(PmClusterConfig configuration)
    {
        try
        {
            // Registers the configuration's servers with the pool. A failure is logged, and the
            // availability waits below still run.
            PmClientPool.getInstance().addClusterConfig(configuration);
        }
        catch (Exception e)
		{
			CmsLog.warn.printException(e);
		}
        
        ServerConfig[] serverConfigs = configuration.getAllServers();
        for (int i=0; i<serverConfigs.length; i++)
        {
            try
            {
                ServerAddress server = new ServerAddress(serverConfigs[i].getServerName().toString());
                 
                // wait up to 5 seconds for the server to become available
                ElapsedTime timer = new ElapsedTime();
                boolean serverAvailable = false;
                // Polls roughly once a second for up to five seconds. The answer only ends the
                // wait early, so each unreachable server costs about five seconds, and three of
                // them about fifteen. Resolution failures are logged, never thrown.
                while (timer.getElapsedSeconds() < 5 && ! serverAvailable)
                {
                    serverAvailable = PmClientPool.getInstance().isServerAvailable(server);
                    if ( ! serverAvailable)
                    {
                        try
                        {
                            Thread.sleep(1000);
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }         
            }
            catch (UnknownHostException e)
            {
                CmsLog.warn.printException(e);
            }
        }  
        
    }

	private void initPmServer() throws RemoteException
	{
		// Order matters throughout: FMA must run before the existence check can query it, and the
		// registry port must be known before FMA members are published.
		PmInitializationMessages.getInstance().printMsg(PmInitializationMessages.INITMSG_CHECK_IF_PM_SERVER_ALREADY_EXISTS);

        // first check if a PM server is already running
		if (isPmServerRunning())
        {
            CmsLog.warn.println("CmsProgram Manager is already running"); 
            throw new RuntimeException("CmsProgram Manager is already running");
        }         

		try
		{
			// first start fma
			boolean fmaStarted = startFma();
			
			if ( !fmaStarted)
			{
				CmsLog.err.println("Fma could not be started, shutting down");
				System.exit(1);
			}

            // Started before the registry port is known, but its passes do nothing until
            // initFmaInformation fills m_fmaMembers.
            startFmaPmServerUpdateThread();
		}
		catch (IOException e)
		{
			throw new RemoteException(e.getMessage(),e);
		}
		
		startRmiRegistry();
		CmsLog.info.println("pm initialized on port " + getPmServerPort());
		
		// Drops the anonymous export made by the superclass constructor, then exports on
		// RMI_EXPORT_PORT before binding, so the bound stub uses that port.
		UnicastRemoteObject.unexportObject(this,true);
		UnicastRemoteObject.exportObject(this,RMI_EXPORT_PORT.getInt());
		getRegistry().rebind("PmServer",this);
		
		// Publishes this PM with the port set by startRmiRegistry above.
		initFmaInformation();
    
        PmInitializationMessages.getInstance().printMsg(PmInitializationMessages.INITMSG_CHECK_IF_PM_SERVER_REGISTERED_WITH_FMA);
		// Same FMA lookup as the opening check, now expected to find the members just published.
		if (!isPmServerRunning())
		{
			throw new RuntimeException("CmsProgram Manager was not registered with FMA properly");
		}

        PmInitializationMessages.getInstance().printMsg(PmInitializationMessages.INITMSG_START_SYNC);
        startPmServerSyncThread();
        
        // now that it is fully up allow connections to remote pms
        PmClientPool.getInstance().setAllowConnectionsToRemotePms(true);
        
        // initialization complete
        PmInitializationMessages.getInstance().printMsg(PmInitializationMessages.INITMSG_FINISHED);

		// Added last, after the sync thread is created, because pmClientAvailable uses that
		// thread.
		PmClientPool.getInstance().addPmClientListener(this);
        ProgramMonitor.getInstance().setPmServer(this);
    }
    
    private boolean startFma() throws IOException
	{
        PmInitializationMessages.getInstance().printMsg(PmInitializationMessages.INITMSG_FMA);

        NotifyObject m_stopEvent = new NotifyObject(true,false);
        FmaService fmaService = FmaService.getInstance();
        fmaService.init(m_stopEvent);

        // Blocks, polling once a second with no time limit, until FMA reports it has started.
        while (!fmaService.isFmaStarted())
        {
            try
            {
                Thread.sleep(1000);
            }
            catch (Exception e)
            {
            }
        }

		return fmaService.isFmaStarted();
	}
    
    private boolean isPmServerRunning()
	{
        try
	    {
		    FmaClient fmaClient = new FmaClient("PMSERVER");
			FmaServiceProperty selectedService = new FmaServiceProperty();
			try
			{
				boolean pmServerStarted = false;			
				
				// Asks the local FMA whether a PMSERVER service is registered for this host name.
				// Lookup failures become RuntimeException, and the client is closed on every path.
				pmServerStarted = fmaClient.findServiceLocally(new ServerAddress(getHostName()),new CiString("PMSERVER"),selectedService);
			
				return pmServerStarted;
			}
			catch(UnknownHostException e)
			{
				CmsLog.err.printException(e);
				throw new RuntimeException(e.getMessage());
			}
			catch(IOException e)
			{
				CmsLog.err.printException(e);
				throw new RuntimeException(e.getMessage());
			}
			finally
			{
     	    	try
		        {
		            fmaClient.close();
		        }
		        catch (IOException e)
		        {
		                ms_logger.warn("Failed to close fmaClient", e);
		        }
			}
	    }
	    catch (FmaException e)
	    {
		    CmsLog.err.printException(e);
		    throw new RuntimeException(e.getMessage());
	    }
	}    
    
    private void startRmiRegistry() throws RemoteException
	{
        PmInitializationMessages.getInstance().printMsg(PmInitializationMessages.INITMSG_START_RMI_REGISTRY);
		
		RmiRegistry.createRmiRegistry(RMI_REGISTRY_PORT.getInt());

		// Remember the port the registry is using
		setPmServerPort(RmiRegistry.getPort());
	}

    private void initFmaInformation()
	{
        try
		{
            PmInitializationMessages.getInstance().printMsg(PmInitializationMessages.INITMSG_NOTIFY_FMA_OF_PORT_NUMBER);
			// initialize our fma information
			InetAddress[] addrs = InetAddress.getAllByName(getHostName());
			// One member per address of the host name, each advertising that address with the
			// registry port and zero load. The update thread only checks whether this array has
			// been assigned.
			m_fmaMembers = new FmaMember[addrs.length];
			for (int i = 0; i < addrs.length; i++)
			{
				m_fmaMembers[i] = new FmaMember(getHostName(),new IpAddressProperty(addrs[i],getPmServerPort()),"PMSERVER");
				m_fmaMembers[i].updateLoadInfo(getHostName(),0L,new ListProperty());
            }
        }
        catch (IOException e)
        {
            CmsLog.err.printException(e);
            throw new RuntimeException(e.getMessage());
        }
	}	
	
	public synchronized int getPmServerPort()
	{
		return m_pmServerPort;
	}
	
    private synchronized void setPmServerPort(int port)
    {
    	m_pmServerPort = port;
    }

    void sendProgramStatusMsg(String clusterName, String programName, String type)
    {
        try
        {
            // Best effort: if this PM runs no router for the cluster, nothing is sent. Any failure
            // is logged, so status messages never stop a start or stop.
            ClusterAddress clusterAddress = new ClusterAddress(clusterName);
            
            // get router for this cluster
            RouterServerImpl router = RouterServerImpl.getRouterServer(clusterAddress);
            if (router == null)
            {
                // no router exists for this cluster... 
                return;
            }
            ProgramStatusEvent event = new ProgramStatusEvent(new CiString(clusterName),
                    new CiString(ServerAddress.getLocalServerAddress().getAddressName()),programName,type);            
            router.routeMsg(new RouterDataMsg(event));
        }
        catch (Exception e)
        {
            CmsLog.warn.printException(e);
        }
    }

	public String getHostName()
	{
		try
		{
			// Converts host-name lookup failure into a logged RuntimeException.
			return getLocalHostName();
		}
		catch(Exception e)
		{
            CmsLog.warn.printException(e);
            throw new RuntimeException(e.getMessage());
		}
	}


	public String getWorkrouteServer(String cluster)
	{
		try
		{
			// An unknown cluster makes loadClusterConfiguration return null. That, like any other
			// failure in these work-route and authentication getters, surfaces as a logged
			// RuntimeException.
			ClusterConfig clusterConfig = (ClusterConfig) loadClusterConfiguration(cluster);

			ServerConfig serverConfig = clusterConfig.getWorkRouteServerConfig();
			return serverConfig.getServerName().toString();
		}
		catch(Exception e)
		{
            CmsLog.warn.printException(e);
            throw new RuntimeException(e.getMessage());
		}
	}
				
	public String getWorkrouteLibrary(String cluster)
	{
		try
		{
			ClusterConfig clusterConfig = (ClusterConfig) loadClusterConfiguration(cluster);
			
			WorkRouteConfig workRouteConfig = clusterConfig.getWorkRouteConfig();
			return workRouteConfig.getLibrary().getLibraryName().toString();
		}
		catch(Exception e)
		{
            CmsLog.warn.printException(e);
            throw new RuntimeException(e.getMessage());
		}
	}

	public String getPOELibrary(String cluster)
	{
		try
		{
			ClusterConfig clusterConfig = (ClusterConfig) loadClusterConfiguration(cluster);
			return clusterConfig.getCmsConfig().getAuthenticationLibrary().toString();
		}
		catch(Exception e)
		{
            CmsLog.warn.printException(e);
            throw new RuntimeException(e.getMessage());
		}
	}
           
    private Registry getRegistry()
    {
        return RmiRegistry.getRmiRegistry();
    }

    public static void main(String[] args)
    {
        RmiRegistry.setUseLocalHostName();

		// Program properties and logging are set up before the instance is obtained, so
		// initialization output goes to the PM log.
		CmsSystem.addProgramPropertiesToSystem("pm");
        CmsLog.initialize("pm");
		ms_eventLogger.info("Staring PM");
        
		VersionUtil.getPackageVersionNumber("com.torrono.cms.version.worksitemp.protocol");
        VersionUtil.getPackageVersionNumber("com.torrono.cms.version.worksitemp.server");
        
        CmsSystem.logSystemProperties(CmsLog.info);
  
        try 
		{
            // Obtaining the instance starts the server. Any exception ends the process with status
            // 1. Otherwise the main thread sleeps forever and keeps the JVM alive, since the
            // update and sync threads are daemons.
            getInstance();

	        // just sit around here forever. This is really just to get an
	        // exception thrown if something went wrong above
	        while (true)
	        {
                try
                {
	                Thread.sleep(1000);
                }
                catch (InterruptedException e)
				{
				}
	        }
        }
        catch (Exception e)
		{
			e.printStackTrace();
            System.exit(1);
		}
    }

	public int getRmiRegistryPort(String serviceName) throws RemoteException,NotBoundException
	{
		// Programs are bound in the registry under the prefix followed by the service name
		String lookupName =  new StringBuffer().append(RMI_SERVICE_NAME_PREFIX).append(serviceName).toString();
		// A missing entry throws NotBoundException, and an entry that is not a CmsProgram fails
		// the cast. Otherwise the program itself is asked for its own RMI port.
		Remote remote = getRegistry().lookup( lookupName );
		CmsProgram cmsProgram = (CmsProgram) remote;
		return cmsProgram.getRmiPort();
	}

	public int getPmPort() throws RemoteException
	{	
		return m_pmServerPort;
	}

    private void startFmaPmServerUpdateThread()
	{
		m_fmaPmServerUpdateThread = new FmaPmServerUpdateThread(this);
		m_fmaPmServerUpdateThread.start();
	}
    
    private void startPmServerSyncThread()
	{
		m_PmServerSyncThread = new PmServerSyncThread(this);
		m_PmServerSyncThread.start();
	}
	
	// this method will get the list of servers in the passed in configuration
	final String getAllClusterConfigServerNames(PmClusterConfig config)
	{
		// Builds log text; servers a and b give "a, b", while a null or empty server array gives
		// an empty string.
		StringBuffer buf = new StringBuffer();
		ServerConfig[] serverConfigs = config.getAllServers();
		if (serverConfigs != null)
		{
			for (int i=0; i<serverConfigs.length; i++)
			{
				if (i >0)
				{
					buf.append(", ");
				}
				buf.append(serverConfigs[i].getServerName());
			}
		}
		return buf.toString();
		
	}				
	final synchronized Map getClusterConfigCache()
	{
		// If the clusterConfigs hasn't been load yet, do that first
		if (m_clusterConfigs == null)
		{
			// Loaded once under the instance lock. Later calls return the same Hashtable, which
			// the sync thread also modifies directly, for example when removing clusters this
			// server no longer belongs to.
			m_clusterConfigs = getClusterConfigs();
        }
		return m_clusterConfigs;
    }
    
    synchronized PmClusterConfig getClusterConfigFromCache(PmClusterConfig configuration)
    {
        try
        {
            // Wraps host-resolution failure as RuntimeException, without the cause.
            ClusterAddress clusterAddress = new ClusterAddress(configuration.getClusterName().toString());
            return getClusterConfigFromCache(clusterAddress);
        }
        catch (UnknownHostException e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }

    private synchronized PmClusterConfig getClusterConfigFromCache(ClusterAddress clusterAddress)
    {
		PmClusterConfig config = (PmClusterConfig) getClusterConfigCache().get(clusterAddress);
        // A read with side effects: when the cluster lists this server and no router exists, one
        // is registered. If that fails, any partial registration is undone and the failure only
        // logged, and the configuration is still returned.
        if (config != null && config.containsServer(ServerAddress.getLocalServerAddress()))
        {
            try
            {
                if (RouterServerImpl.getRouterServer(clusterAddress) == null)
                {
                    // no router server exists, so lets fix that
                    registerRouterServer(clusterAddress,config);
                }
            }
            catch (Exception e)
            {
                // unregister it last registered
                try
                {
                    unregisterRouterServer(clusterAddress);
                }
                catch (Exception e2)
                {
                    CmsLog.warn.printException(e2);
                }
                CmsLog.warn.printException(e);
            }
        }
        return config;
    }

    private synchronized void updateClusterConfigInCache(ClusterAddress clusterAddress, PmClusterConfig config)
    {
        // this will update the configuration in our list.  If our servers list
        // is different, then shutdown and startup the pm router server
        PmClusterConfig oldConfig = (PmClusterConfig) getClusterConfigCache().get(clusterAddress);
        
        // Stored first, so the new configuration stays cached even if the router restart below
        // fails.
        getClusterConfigCache().put(clusterAddress,config);
        
        try
        {
            // With no previous entry nothing is restarted here; the router is created instead by
            // the next cache lookup.
            if (oldConfig != null)
            {
                // right now we will restart the router if anything changes 
                // in the servers list
                ServerConfig[] newServers = config.getAllServers();
                ServerConfig[] oldServers = oldConfig.getAllServers();
                
                if (newServers.length != oldServers.length)
                {
                    restartRouterOnPm(clusterAddress, config);
                }
                else
                {
                    // if any server of the new list is missing in the old
                    // list, then restart pm router
                    boolean restart = false;
                    // Example: old servers a and b, new servers a and c. The count is the same,
                    // but c is missing from the old list, so the router restarts. The same servers
                    // in a different order cause no restart.
                    for (int i=0; i<newServers.length && !restart; i++)
                    {
                        ServerConfig newServerConfig = newServers[i];
                        ServerAddress address = new ServerAddress(newServerConfig.getServerName().toString());
                        if ( ! oldConfig.containsServer(address))
                        {
                            restart=true;
                        }
                    }
                    
                    // restart it
                    if (restart)
                    {
                        restartRouterOnPm(clusterAddress, config);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // unregister it last registered
            try
            {
                // Any failure tears down the router for the cluster; the next cache lookup can
                // register it again.
                unregisterRouterServer(clusterAddress);
            }
            catch (Exception e2)
            {
                CmsLog.warn.printException(e2);
            }
              
            CmsLog.warn.printException(e);
        }
    }

	public synchronized void validateClusterConfiguration(ClusterConfig config) throws UnknownHostException
	{
	            	
		String clusterName = config.getClusterName().toString();
		ClusterAddress cluster =  new ClusterAddress(clusterName);
		 // Synchronized because it resets and fills the shared m_clusterServices and serverList
		 // fields.
		 m_clusterServices = new Hashtable();
			 
		// following will check , if service already exists in cluster 
			 
	
	   serverList = config.getServerList();
	   
	   // Iterates through all server in cluster
	   Iterator it = serverList.values().iterator();
	   
		while(it.hasNext())
		{
			ServerConfig serverconfig = (ServerConfig)it.next();	
			
			Map serviceOnServer = serverconfig.getServicesConfigured();
			Iterator ite = serviceOnServer.keySet().iterator();
			
			// Iterate through all services configured on a server
		   	while(ite.hasNext())
		   	{
				String serviceName = (String) ite.next();
				
				// The cms server may be configured on more than one server in the cluster
				if(! serviceName.equals(CMS_SERVER))
				{
					// if service already exists , Cannot configure two services of same type
					if(m_clusterServices.containsKey(serviceName))
					{
						// Example: service X configured on two servers of the same cluster throws
						// IllegalStateException on the second one. Checking stops at the first
						// clash.
						throw new IllegalStateException("Can\'t create more than one service of " + " " + serviceName  + " in Cluster : " + clusterName );
					}
					else
					{
						m_clusterServices.put(serviceName,serviceName);
					}   
			 	}
		 	}
	
		// Get the server Address
		 String serverName = serverconfig.getServerName().toString();
			
		 	// Each server name must resolve to an address that the cluster name also covers. A
		 	// name that does not resolve throws UnknownHostException.
		 	serveraddress = InetAddress.getByName(serverName);
			
			 if(! cluster.containsAddress(serveraddress))
			 {
				 throw new IllegalStateException("Server :  "  + serverName + "  is not added in DNS alias : " + clusterName);
			 }
  
	   	 }

    }

    private void restartRouterOnPm(ClusterAddress clusterAddress, PmClusterConfig config) throws UnknownHostException, RemoteException
    {
        // Removes any existing router, then recreates it only while this server is still listed.
        // Dropping this server from a cluster therefore leaves it without a router.
        if (RouterServerImpl.getRouterServer(clusterAddress) != null)
        {
            unregisterRouterServer(clusterAddress);
        }

        // now recreate with updated servers in config
        // but only if we are in the cluster
        if (config.containsServer(ServerAddress.getLocalServerAddress()))
        {
            registerRouterServer(clusterAddress, config);
        }
    }

    private void registerRouterServer(ClusterAddress clusterAddress, PmClusterConfig config)
                    throws UnknownHostException, RemoteException
    {
        if (config == null)
        {
            throw new IllegalArgumentException("configuration is null"); 
        }
        
        if ( !config.containsServer(ServerAddress.getLocalServerAddress()))
        {
            // we are not in this cluster, so therefore we do not need to
            // start a router for this cluster
            return;
        }
        
        // The router is registered in the RMI registry before its peer list is filled. Each peer
        // failure is logged and the remaining servers are still added.
        RouterServerImpl router = new RouterServerImpl(new ClusterAddress(config.getClusterName()), new CiString("pm"));
        RouterServerRegistration.registerRouter(getRegistry(), clusterAddress, router);
       
        // add all servers in the cluster to the router's server list
        ServerConfig servers[] = config.getAllServers();
        for (int i = 0; i < servers.length; i++)
        {
            try
            {
                // only add servers different from the local server
                ServerAddress addr =  new ServerAddress(servers[i].getServerName().toString());
                if ( !addr.equals(ServerAddress.getLocalServerAddress()))
                {
                    router.addServerToListenTo(addr);
                }
            }
            catch (Exception e)
            {
                CmsLog.warn.printException(e);
            }
        }
    }

    private void unregisterRouterServer(ClusterAddress clusterAddress) 
                    throws UnknownHostException, RemoteException
    {
        if (clusterAddress == null)
        {
            throw new IllegalArgumentException("cluster address is null"); 
        }
        
        try
        {
            // Removed locally first; a registry entry that is already gone is ignored.
            RouterServerImpl.removeRouterServer(clusterAddress);
            getRegistry().unbind(RouterServerImpl.getRegistryName(clusterAddress));
        }
        catch (NotBoundException e)
        {
        }
    }
    
    // for logging only
    private static String getRemoteServerName()
    {
        // Stays "Unknown" only when the call is not an RMI call and the local host name also
        // cannot be found.
        String name = "Unknown";
        try
        {
            // Gives the client host while serving an RMI call. Outside one, it falls back to the
            // local host name.
            name = RemoteServer.getClientHost();
        }
        catch (ServerNotActiveException e)
        {
            try
            {
                name = getLocalHostName();
            }
            catch (Exception e2)
            {
                CmsLog.warn.printException(e2);
            }
        }
        return name;
    }
    
    private void logStartTrans(String method, String msg)
    {
        CmsLog.trans.println("calling PmServer." + method + "( " + msg + " )");
    }
    
    private void logTrans(String method, String msg)
    {
        CmsLog.trans.println("PmServer." + method + ": " + msg + CmsLog.lineSeparator);
    }

    private void logEndTrans(String method, String results)
    {
        CmsLog.trans.println("finished PmServer." + method + "( " + results + " )" + CmsLog.lineSeparator);
    }

    /**
     * Reports the exception to both the warn and the transaction logs.
     */
    private void logAbortTrans(String method, Exception e)
    {
        CmsLog.trans.println("aborting PmServer." + method + CmsLog.lineSeparator);
        CmsLog.warn.printException(e);
        CmsLog.trans.printException(e);
    }

    /**
     * Package-visible so the sync thread can report clock-skew and time-lookup problems in both
     * logs.
     */
    final void logErrorTrans(String message)
    {
        CmsLog.trans.println(message);
        CmsLog.warn.println(message);
    }

    private static String getLocalHostName() throws java.net.UnknownHostException
	{
		return PmServer.getLocalHost().getHostName();
	}

	/**
	 * Package-visible so the sync thread can test which configured servers are this machine.
	 */
	static InetAddress getLocalHost() throws java.net.UnknownHostException
	{
		return InetAddress.getLocalHost();
	}

	// PmClientListener
	/**
	 * Called when a client is available
	 */
	public void pmClientAvailable(PmClient client)
	{
		logStartTrans("pmClientAvailable","Restarting the sync function ");
		// Expiring the timer makes the sync thread run its next pass now, so a newly reachable PM
		// gets times and configurations checked without waiting the full interval.
		m_PmServerSyncThread.expireLoopTimer();		
	}
	/**
	 * Called when a client is no longer available
	 * @param client
	 */
	public void pmClientUnavailable(PmClient client)
	{
		// Don't care about this
	}

	/**
	 * Gets the version number of the pm package
	 */
	private VersionNumber getVersionNumber()
	{
		// Read from package data on first use and cached for later checkVersion calls.
		if (m_pmVersionNumber == null) 
		{
			m_pmVersionNumber = VersionUtil.getPackageVersionNumber("com.torrono.cms.version.worksitemp.pm");

		}
		return m_pmVersionNumber;
	}
}
