package com.torrono.cms.fc.pm;

import com.torrono.cms.exceptions.base.ProtocolNotSupportedException;
import com.torrono.cms.exceptions.fma.FmaException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.config.ClusterConfig;
import com.torrono.cms.fc.config.DreInfo;
import com.torrono.cms.fc.logging.LogStream;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.net.fma.FmaClient;
import com.torrono.cms.fc.properties.FmaServiceProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.version.VersionNumber;
import com.torrono.cms.fc.version.VersionUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.List;

/**
  *  This class provides a client interface to the PmServer object.
  */

public class PmClient implements PmClientCommands
{
    /**
     * Fixed at construction and used for every host name this class reports.
     */
    private ServerAddress m_server;
    /**
     * Set from the FMA lookup in initialize and not changed afterwards. getPort and the RMI
     * registry lookup both use it.
     */
    private int m_port;

    private PmServerCommands m_commands;

    private static CmsLogger ms_logger = CmsLogger.getLogger(
        PmClient.class);


    /**
      * this
      * will search for a PmServer on the local host
      */
    public PmClient() throws PmServerNotAvailableException
    {
        m_server = new ServerAddress();
        initialize();
    }

    /**
      * This will search for a PmServer on the server with the passed in name.
      */
    public PmClient(String server_)
        throws UnknownHostException, PmServerNotAvailableException
    {
        m_server = new ServerAddress(server_);
        initialize();
    }

    /**
      * The server address is used to find the PmServer object
      */
    public PmClient(ServerAddress server_)
        throws IOException, PmServerNotAvailableException
    {
        m_server = server_;
        initialize();
    }

    /**
      * close, this does not do anything.
      */
    public void close()
    {
        //no-op
    }

    /**
      * Returns the current time of the PmServer.
      */
    public long getCurrentTimeMillis()
        throws RemoteException
    {
        return getPmServerCommands().getCurrentTimeMillis();
    }

    /**
      * validates the password for the associated cluster
      *
      * @param clusterName_ Name of cluster.
      * @param password_ Password to use.
      */
    public void validatePassword ( String clusterName_, String password_ )
        throws RemoteException
    {
        // The load runs outside the try block, so a RemoteException from the server reaches the
        // caller unchanged. Any failure to decrypt with this password, or to store it, is reported
        // only as "Invalid Password", and the cause is dropped.
        byte[] encryptedConfig = getPmServerCommands().loadEncryptedConfiguration(clusterName_);
        try
        {
        	ClusterConfig.getClusterConfigFromEncryptedByteArray(encryptedConfig,password_);
        	// The password is kept in the pool only after it has decrypted the configuration.
        	// saveConfiguration and loadConfiguration read it back from there for the same
        	// cluster.
        	PmClientPool.getInstance().setPassWordForCluster(new ClusterAddress(clusterName_),password_);
        }
        catch (Exception e)
        {
        	throw new RemoteException("Invalid Password");
        }

    }

    /**
     * Register a program with the PmServer.
     *
     * @param cluster_ Cluster that the program is in.
     * @param processName_ Name of the process to register.
     * @param cmsProgram_ instance of program to register with the server
     */
    public void registerProgram(
        String cluster_,
        String processName_,
        CmsProgram cmsProgram_ )
        throws RemoteException
    {
        getPmServerCommands().registerProgram(
            cluster_,processName_, cmsProgram_);
    }
    /**
      * Ping the PmServer, make sure it is alive.
      */
    public void pingPmServer()
        throws RemoteException
    {
         getPmServerCommands().pingPmServer();
    }

    /**
      * Get the status of the PmServer.
      */
    public String getPmServerStatus()
        throws RemoteException
    {
        return getPmServerCommands().getPmServerStatus();
    }


    /**
      * Request that the PmServer shutdown.
      */
    public void shutdownPmServer()
    {
        // Both the UnmarshalException and every other RemoteException are swallowed, so this
        // method never throws and the caller cannot tell whether the shutdown reached the server.
        try
        {
            getPmServerCommands().shutdownPmServer();
            return;
        }
        catch (java.rmi.UnmarshalException e)
        {
            return;
        }
        catch (java.rmi.RemoteException e)
        {
        }
    }

    /**
      * Start a program.
      *
      * @param program&#95; This is the name of the program to start. The cluster on the local host
      *               will be used.
     */
    public void startProgram(String program_)
        throws RemoteException
    {
        // The local host name is used as both the cluster and the server.
        startProgram(getHostName(), getHostName(), program_);
    }

    /**
      * Start a program.
      *
      * @param cluster&#95; This is the name of the cluster where the program exists
      *                 and is configured to run.
      * @param program&#95; This is the name of the program to start.
      */
    public void startProgram(String cluster_, String server_, String program_)
        throws RemoteException
    {
        getPmServerCommands().startProgram(cluster_, server_, program_);
    }

    /**
      * stop a program.
      *
      * @param program&#95; This is the name of the program to stop. The cluster on the local host
      *               will be used.
     */
    public void stopProgram(String program_)
        throws RemoteException
    {
        // The local host name is used as the cluster.
        stopProgram(getHostName(), program_);
    }

    /**
      * stop a program.
      *
      * @param cluster&#95; This is the name of the cluster where the program exists
      *                 and is configured to run.
      * @param program&#95; This is the name of the program to stop.
      */
    public void stopProgram(String cluster_, String program_)
        throws RemoteException
    {
        try
        {
            getPmServerCommands().stopProgram(cluster_, program_);
            return;
        }
        catch (ProgramStopException e)
        {
            ms_logger.info("ProgramStopException", e);
            return;
        }
        catch (RemoteException e)
        {
            // The server's ProgramStopException may arrive directly or wrapped as the detail of a
            // RemoteException. Both forms are logged and treated as a completed stop; any other
            // RemoteException is rethrown.
            if (e.detail instanceof ProgramStopException)
            {
                ms_logger.info("ProgramStopException", e);
                return;
            }
            else
            {
                throw e;
            }
        }
    }

    /**
     * Generate an thread dump in the specified process.
     *
     * @param cluster&#95; This is the name of the cluster where the program exists
     *                 and is configured to run.
     * @param program&#95; This is the name of the program to dump the threads.
     */
    public void generateThreadDump(String cluster_, String program_)
        throws RemoteException
    {
        getPmServerCommands().generateThreadDump(cluster_, program_);
    }

    /**
     * get the Process ID for the specified cluster/program
     */
    public long getProcessId(String cluster_, String program_)
        throws RemoteException
    {
        return getPmServerCommands().getProcessId(cluster_, program_);
    }

    /**
     * Kill the specified process.
     */
    public void killProcess(long processId_)
        throws RemoteException
    {
        getPmServerCommands().killProcess(processId_);
    }


    public List getDreInfoList(String cluster_)
        throws RemoteException
    {
    	return getPmServerCommands().getDreInfoList(cluster_);
    }

    public boolean isDreOk(URL url_)
        throws RemoteException
    {
    	return getPmServerCommands().isDreOk(url_);
    }

    public DreInfo installDre(String library_,
    		String location_,
    		String backupDir_)
        throws RemoteException
    {
    	return getPmServerCommands().installDre(library_, location_, backupDir_);
    }

    public void startupDre(String dreName_)
        throws RemoteException
    {
    	getPmServerCommands().startupDre(dreName_);
    }

    public void killDre(URL url_)
        throws RemoteException
    {
    	getPmServerCommands().killDre(url_);
    }

    /**
      * get status for a given program. The current host will be used
      * to determine the cluster.
      *
      * @param program&#95; This is the name of the program to get the status of.
      *                     The cluster on the local host is used.
      * @return status of the program, will be one of the following
      *               stopped,
      *               stopping,
      *               starting,
      *               started,
      */
    public String getProgramStatus(String program_)
        throws RemoteException
    {
        // The local host name is used as the cluster.
        return getProgramStatus(getHostName(),program_);
    }

    /**
      * get status for a given cluster and program.
      *
      * @param cluster&#95; This is the name of the cluster where the program exists
      *                 and is configured to run.
      * @param program&#95; This is the name of the program to get the status of.
      * @return status of the program, will be one of the following
      *               stopped,
      *               stopping,
      *               starting,
      *               started,
      */
    public String getProgramStatus(String cluster_, String program_)
        throws RemoteException
    {
        return getPmServerCommands().getProgramStatus(cluster_,program_);
    }


    /**
      * This method allows you to bind any remote objects in the same VM as
      * PmServer.
      */
    public void bindRmiServerObject(String name_, Remote remoteObject_)
        throws RemoteException
    {
        getPmServerCommands().bindRmiServerObject(name_, remoteObject_);
    }

    /**
      * This method will encrypt the PmClusterConfig parameter with the
      * password of its cluster and save it on the PmServer.
      */
    public void saveConfiguration(PmClusterConfig configuration_)
        throws RemoteException
    {
    	try
    	{
    		ClusterAddress clusterAddress = new ClusterAddress(configuration_.getClusterName());
    		String password = PmClientPool.getInstance().getPassWordForCluster(clusterAddress) ;
            // The configuration is encrypted here, on the client, so the server only ever receives
            // the encrypted bytes.
            byte[] bytes = ClusterConfig. getEncryptedByteArrayFromClusterConfig(configuration_,password) ;
            saveEncryptedConfiguration(bytes);
    	}
        catch (UnknownHostException e)
        {
            CmsLog.err.printException(e);
            throw new RemoteException(e.getMessage());
        }
    }

    /**
      * This will save the encrypted configuration, this is used as part of save
      * when PmClients want to save a configuration.
      */
    public void saveEncryptedConfiguration(byte[] encryptedConfiguration_)
        throws RemoteException
    {
        getPmServerCommands().saveEncryptedConfiguration(encryptedConfiguration_ );
    }

    /**
      * This method will save the passed in encrypted configuration on all
      * Pm-Servers in the cluster.
      */
    public void syncSaveEncryptedConfiguration(byte[] encryptedConfiguration_)
        throws RemoteException
    {
        getPmServerCommands().syncSaveEncryptedConfiguration(encryptedConfiguration_ );
    }

    /**
      * This method will save the passed in encrypted configuration, on all pm-servers
      * in the cluster, if it is newer.
      */
    public void syncSaveEncryptedConfigurationIfNewer(byte[] encryptedConfiguration_)
        throws RemoteException
    {
        getPmServerCommands().syncSaveEncryptedConfigurationIfNewer(encryptedConfiguration_ );
    }

    /**
      * The parameter name is a String of the cluster name, of which the
      * PmConfiguration will be retrieved.
      */
    public PmClusterConfig loadConfiguration(String name_)
        throws RemoteException
    {
        byte[] encryptedConfiguration = getPmServerCommands().loadEncryptedConfiguration(name_);
        ClusterConfig clusterConfig = null;
        try
        {

        	ClusterAddress clusterAddress = new ClusterAddress(name_);
                // The password comes from the pool entry set by validatePassword for this cluster
                // name. An UnknownHostException from ClusterAddress is logged and rethrown as a
                // RemoteException that carries only its message.
                clusterConfig = ClusterConfig.
                    getClusterConfigFromEncryptedByteArray(encryptedConfiguration,PmClientPool.getInstance().
                    	getPassWordForCluster(clusterAddress));
                return clusterConfig;
        }
        catch (UnknownHostException e)
        {
            CmsLog.err.printException(e);
            throw new RemoteException(e.getMessage());
        }
    }

    /**
      * Returns an encrypted byte array of the ClusterConfig for the given cluster name.
      *
      * @param name_ - Name of cluster.
      *
      * @return byte[] - Encrypted byte array.
      *
      * @throws - RemoteException
      */
    public byte[] loadEncryptedConfiguration(String name_)
        throws RemoteException
    {
        ms_logger.info("PmClient.loadEncryptedConfiguration( " + name_ + " )");
        return getPmServerCommands().loadEncryptedConfiguration(name_);
    }

    /**
     * Deletes the configuration of the given cluster.
     *
     * @param clusterName_
     * @throws RemoteException
     */
    public void deleteConfiguration(String clusterName_)
        throws RemoteException
    {
        getPmServerCommands().deleteConfiguration(clusterName_);
    }

    /**
      * This method will return the RMI registry port of the given service.
      */
    public int getRmiRegistryPort(String serviceId_)
        throws RemoteException, NotBoundException
    {
        return getPmServerCommands().getRmiRegistryPort(serviceId_);
    }

    /**
      * This method will return the PmPort in the PmServer process.
      */
    public int getPmPort()
        throws RemoteException, NotBoundException
    {
        return getPmServerCommands().getPmPort();
    }

    /**
      * This method will start the PmServer on the local host if it is not
      * running, and wait until it reports that it is started.
      */
    public static void startPmServerIfNotStarted()
    {
        PmClient pmClient = null;
        String status = "";
        try
        {
            pmClient = new PmClient();
        }
        catch(Exception e)
        {
            ms_logger.info("Could not create PmClient", e);
            ms_logger.info("PMClient.startPmServerIfNotStarted: Starting pm");
            // PmServer is launched only when the first connection attempt fails. If a client can
            // be built at once, no new server is started, but the status loop below still waits
            // for "started".
            PmServer.exec();
        }
        int cnt = 0;
        // This polls about once a second with no upper bound until a client can be built. An
        // interrupted sleep is ignored and the loop goes on.
        while (pmClient == null)
        {
            cnt++;
            ms_logger.info("PMClient.startPmServerIfNotStarted: " + cnt + ": Checking if pm is initialized");
            try {
                pmClient = new PmClient();
            } catch (Exception ex) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
        }
        cnt = 0;
        // status starts as "", so this loop always runs at least once and sleeps a second before
        // the first query. Any failure is logged and retried, and there is no timeout.
        while (!status.equals("started")) {
            cnt++;
            ms_logger.info("PMClient.startPmServerIfNotStarted: " + cnt + ": Checking if pm is started");
            try {
                Thread.sleep(1000);
                status = pmClient.getPmServerCommands().getPmServerStatus();
            } catch (Exception e) {
                ms_logger.info("Getting pm server status failed", e);
            }
        }
    }

    /**
      * This method will restart the PmServer, force it to shudown on the
      * machine and then start it up again.
      */
    public static void restartPmServer()
    {
        PmClient pmClient = null;
        String status = "";
        try
        {
            pmClient = new PmClient();
            ms_logger.info("PMClient.restartPmServer(): Shutting down pm");
            // A failure here is only logged. The loop below still runs and decides when the server
            // is gone.
            pmClient.getPmServerCommands().shutdownPmServer();
        }
        catch(Exception e)
        {
            ms_logger.info("Exception when shutting down pm server", e);
        }
        try
        {
            int cnt = 0;
            // keep shutting down until the PmServer can no longer be reached
            while (true)
            {
                cnt++;
                ms_logger.info("PMClient.restartPmServer(): " + cnt + ": Shutting down pm");
                try
                {
                    Thread.sleep(1000);
                }
                catch (Exception e)
                {
                    //no-op, let it throw exception, kill should be completed
                }
                // This loop ends only through an exception. Once the constructor can no longer
                // reach a PmServer, or the shutdown call throws, control passes to the catch
                // below, which starts a new server. There is no attempt limit, and each round
                // first waits about a second.
                pmClient = new PmClient();
                pmClient.getPmServerCommands().shutdownPmServer();
            }
        }
        catch(Exception e)
        {
            ms_logger.info("PMClient.restartPmServer: Starting pm");
            startPmServerIfNotStarted();
        }
    }

    /**
      * this will return the RMI object that can be used to communicate
      * with the PmServer on the server name given in the constructor.
      */
    private PmServerCommands getPmServerCommands()
    {
        // m_commands is assigned only in initialize, which only the constructors call. After a
        // PmServer restart this stub is not looked up again, so a new PmClient is needed.
        return m_commands;
    }

    /**
      * this will initialize the PmClient.
      */
    private void initialize()
        throws PmServerNotAvailableException
    {
        // Every failure becomes PmServerNotAvailableException, so callers handle one exception
        // type. Only the FMA failure and the version failure pass on a cause; the other branches
        // pass only a message.
        try
        {
            m_port = findPmServerPort(m_server);
            ms_logger.info("PmClient.initialize(): pm port is " + m_port);
            // The registry is contacted on the port that FMA reported for the PMSERVER service, so
            // the FMA lookup must run first. The host is the one fixed at construction.
            Registry registry = LocateRegistry.getRegistry(m_server.getHostName(), getPort());
            m_commands = (PmServerCommands)registry.lookup("PmServer");
            ms_logger.info("PmClient.initialize(): PmServer object is "
                + m_commands);
            VersionNumber protocolVersion = VersionUtil.getPackageVersionNumber(
                "com.torrono.cms.version.worksitemp.pm");
            // The protocol version is checked before any constructor returns, so a PmClient only
            // exists for a PmServer that accepted this package's version. A mismatch arrives as a
            // RemoteException whose detail is a ProtocolNotSupportedException.
            m_commands.checkVersion(protocolVersion.getVersionNumberString());
        }
        catch (FmaException e)
        {
            ms_logger.warn("Not able to find PmServer on host "
                            + m_server.getHostName(), e);
            throw new PmServerNotAvailableException("Not able to find PmServer on host "
                + m_server.getHostName(), e);
        }
        catch (RemoteException e)
        {
            if (e.detail instanceof ProtocolNotSupportedException)
            {
                ms_logger.warn("PmServer on host "
                    + m_server.getHostName()
                    + " does not have the correct version: "
                    + e.detail.getMessage(), e.detail);

                throw new PmServerNotAvailableException("PmServer on host "
                    + m_server.getHostName() + " does not have the correct version: "
                    + e.detail.getMessage());

            }
                ms_logger.warn("Not able to find PmServer on host "
                                + m_server.getHostName(), e);
                throw new PmServerNotAvailableException("Not able to find PmServer on host "
                    + m_server.getHostName());
        }
        catch (IOException e)
        {
            // Reached only for IOExceptions that are not RemoteExceptions. RemoteException is a
            // subclass of IOException, so its catch must stay above this one or the code does not
            // compile.
            ms_logger.warn("Not able to find PmServer on host "
                            + m_server.getHostName(), e);
            throw new PmServerNotAvailableException("Not able to find PmServer on host "
                + m_server.getHostName());
        }
        catch (NotBoundException e)
        {
            ms_logger.warn("Not able to find PmServer on host "
                            + m_server.getHostName(), e);
            throw new PmServerNotAvailableException("Not able to find PmServer on host "
                + m_server.getHostName());
        }


    }

    public static int findPmServerPort(ServerAddress server_)
        throws IOException, FmaException
    {
        if (server_ == null)
        {
            throw new IllegalArgumentException("server was null");
        }
        FmaServiceProperty selectedService = new FmaServiceProperty();
        FmaClient fmaClient = new FmaClient("PMSERVER");
        IpAddressProperty ipServerAddress = new IpAddressProperty();
        ms_logger.info("findServiceOnServer: cluster="+server_.getHostName());
        // The server's host name is also used as the cluster address. A null server is rejected
        // above with IllegalArgumentException before any FMA traffic.
        try
        {
            fmaClient.findServiceOnServer(
                new ClusterAddress(server_.getHostName()),
                server_,
                new CiString("PMSERVER"),
                selectedService);
        }
        finally
        {
            fmaClient.close();
        }
        ipServerAddress.copy(selectedService.m_ServiceIpAddress);
        // The port handed back is the data port of the IP address property of the service that was
        // found.
        return ipServerAddress.getDataPort();
    }

    /**
      * This will return the port that is used to communicate with
      * the PmServer.
      */
    public int getPort()
    {
        return m_port;
    }

    /**
      * This will return the server address of the machine that the
      * PmServer is located on.
      */
    public ServerAddress getIpAddress()
    {
        return m_server;
    }

    /**
      * This method will initialize the system properties that will run
      * services outside the PMSERVER process.
      */
    public void initializeSystemPropertiesToRunServiceOutsidePm()
    {
        System.setProperty("pm.enabled", "true");
        System.setProperty("pm.port", Integer.toString(getPort()));
        // Cluster name and server name are both set to the PmServer's address name. pm.port is the
        // data port found when this client was built.
        System.setProperty("com.torrono.cms.cluster.name", m_server.getAddressName());
        System.setProperty("com.torrono.cms.server.name", m_server.getAddressName());
    }

    /**
      * This method will return the name of the server that PmServer is
      * running on.
      */
    public String getHostName()
    {
        return m_server.getHostName();
    }

    /**
      * This will return the name of the Workroute server for the given cluster.
      */
    public String getWorkrouteServer(String cluster_)
        throws RemoteException
    {
        return getPmServerCommands().getWorkrouteServer(cluster_);
    }


    /**
      * This will return the name of the Workroute library for the given cluster.
      */
    public String getWorkrouteLibrary(String cluster_)
        throws RemoteException
    {
        return getPmServerCommands().getWorkrouteLibrary(cluster_);
    }


    /**
      * This will return the name of the POE library for the given cluster.
      *
      * @param cluster_ This is the cluster to look up.
      */
    public String getPOELibrary(String cluster_)
        throws RemoteException
    {
        return getPmServerCommands().getPOELibrary(cluster_);
    }


    /**
      * Prints the usage to the given log stream.
      */
    public static void printUsage(LogStream logStream, String[] args)
    {
        // After the usage is written, this pauses about a second; an interrupted sleep is ignored.
        logStream.println(getUsage(args));
        try
        {
            Thread.sleep(1000);
        }
        catch (Exception e)
        {
            //ignore this exception
        }
    }
    /**
      * get the usage text
      *
      * @return String
      */
    public static String getUsage(String[] args)
    {
        StringBuffer buf = new StringBuffer();
        buf.append(CmsLog.lineSeparator
            + "Usage: impmcmd [-options] <command> <process>"
            + CmsLog.lineSeparator);
        buf.append(CmsLog.lineSeparator
            + CmsLog.lineSeparator);
        buf.append("where options include:"
            + CmsLog.lineSeparator);
        buf.append("    -server <name>     The server to execute the command on, defaults to current host"
            + CmsLog.lineSeparator);
        buf.append("    -cluster <name>    The cluster to execute the command on, defaults to current host"
            + CmsLog.lineSeparator);
        buf.append(CmsLog.lineSeparator);
        buf.append("where command includes:"
            + CmsLog.lineSeparator);
        buf.append("    start              This will start the specified process"
            + CmsLog.lineSeparator);
        buf.append("    status             This will get the status of the specified process"
            + CmsLog.lineSeparator);
        buf.append("    stop               This will stop the specified process"
            + CmsLog.lineSeparator);
        buf.append(CmsLog.lineSeparator);
        buf.append("where process includes:"
            + CmsLog.lineSeparator);
        buf.append("    cms                This is the cms server process"
            + CmsLog.lineSeparator);
        buf.append("    dremanager         This is the dre manager process"
            + CmsLog.lineSeparator);
        buf.append("    indexer            This is the indexer process"
            + CmsLog.lineSeparator);
        buf.append("    james              This is the james process"
            + CmsLog.lineSeparator);
        buf.append("    notification       This is the notification process"
            + CmsLog.lineSeparator);
        buf.append("    replication        This is the replication process"
            + CmsLog.lineSeparator);
        buf.append(CmsLog.lineSeparator);
        buf.append("where status values include:"
            + CmsLog.lineSeparator);
        buf.append("    stopped            process is completely stopped"
            + CmsLog.lineSeparator);
        buf.append("    stopping           process is shutting down"
            + CmsLog.lineSeparator);
        buf.append("    started            process is up and running"
            + CmsLog.lineSeparator);
        buf.append("    starting           process is not completely started yet"
            + CmsLog.lineSeparator);
        buf.append(CmsLog.lineSeparator);
        // The "Used:" line is written only when there are arguments, and each argument follows a
        // single space. For example, {"stop","cms"} gives "Used: impmcmd stop cms".
        if (args.length > 0)
        {
            buf.append("Used: impmcmd");
        }
        for (int i = 0; i < args.length; i++)
        {
            buf.append(" " + args[i]);
        }
        buf.append(CmsLog.lineSeparator);
        return buf.toString();
    }
    /**
      * Command line entry point of impmcmd.
      */
    public static void main(String[] args)
    {
    	CmsLog.initialize("pmcmd");
        ms_logger.info("starting up pmcmd");
        String serverName = null;
        String clusterName = null;
    	// Valid calls have 2 to 6 arguments. The last two are always the command and the program,
    	// and up to two option pairs may come before them.
    	if (args.length < 2 || args.length > 6)
        {
            // On a bad argument count, the usage is written both to standard output and to the
            // error log.
            System.out.println(getUsage(args));
            printUsage(CmsLog.err, args);
            CmsSystem.exit(1);
            return;
        }
        printUsage(CmsLog.info, args);

    	try
        {
            if (args.length > 2) {
                // Only the arguments before the command and program are scanned. args[++i]
                // consumes the option's value, so the loop moves two places for each option. A
                // repeated or unknown option exits with code 1.
                for (int i = 0; i < args.length-2; i++) {
                    if (args[i].equals("-server")) {
                        if (serverName != null) {
                            System.out.println("server was specified more than once");
                            printUsage(CmsLog.err, args);
                            CmsSystem.exit(1);
                            return;
                        }
                        serverName = args[++i];
                    }
                    else if (args[i].equals("-cluster")) {
                        if (clusterName != null) {
                            System.out.println("cluster was specified more than once");
                            printUsage(CmsLog.err, args);
                            CmsSystem.exit(1);
                            return;
                        }
                        clusterName = args[++i];
                    }
                    else {
                        System.out.println("bad argument: "+args[i]);
                        printUsage(CmsLog.err, args);
                        CmsSystem.exit(1);
                        return;
                    }
                }
            }
            PmClient client = null;
            if (serverName == null)
            {
                serverName = InetAddress.getLocalHost().getHostName();
            }
            // Server, command, program and cluster are all lowercased, so matching against
            // "start", "stop" and "status" ignores case.
            serverName = serverName.toLowerCase();
            client = new PmClient(serverName);

            // Get the command
            String command = args[args.length - 2];
            command = command.toLowerCase();
            String program = args[args.length - 1];
            program = program.toLowerCase();
            if (clusterName == null) {
                // The cluster defaults to the server name, and the server defaults to the local
                // host name. With no options, both are the local host.
                clusterName = serverName;
            }
            clusterName = clusterName.toLowerCase();
            if (command.equals("start")) {
                System.out.println("starting program "+program+" in cluster "+clusterName+" on server "+serverName);
                ms_logger.info("starting program "+program+" in cluster "+clusterName+" on server "+serverName);
                client.startProgram(clusterName, serverName, program);
            }
            else if (command.equals("stop")) {
                System.out.println("stopping program "+program+" in cluster "+clusterName+" on server "+serverName);
                ms_logger.info("stopping program "+program+" in cluster "+clusterName+" on server "+serverName);
                // stopProgram takes no server, so for stop only the cluster decides where the
                // program runs.
                client.stopProgram(clusterName, program);
            }
            else if (command.equals("status")) {
                String status = null;
                CmsLog.info.println("Checking status on program "
                    +program+" in cluster "+clusterName);
                status = client.getProgramStatus(clusterName, program);
                System.out.println("status= "+status+" for program "+program+" in cluster "+clusterName+" on server "+serverName);
                ms_logger.info("status= "+status+" for program "+program+" in cluster "+clusterName+" on server "+serverName);
            }
            else {
                System.out.println("Unknown command: "+command);
                printUsage(CmsLog.err, args);
                CmsSystem.exit(1);
                return;
            }
        }
        catch (Exception e)
        {
            printUsage(CmsLog.err, args);
            CmsLog.err.printException(e);
            try
            {
                Thread.sleep(1000);
            }
            catch (Exception e2)
            {
                //ignore this exception
            }
            System.out.flush();
            CmsSystem.exit(1);
            return;
        }
        System.out.flush();
        try
        {
            Thread.sleep(1000);
        }
        catch (Exception e2)
        {
            //ignore this exception
        }
        // Usage errors and caught exceptions exit with code 1 above. Every other path reaches
        // this exit with code 0.
        CmsSystem.exit(0);
    }
    private static void processCmd(PmClient client, String clusterName, String serverName, String program, String command) throws RemoteException
    {
    	// As in main, the cluster defaults to the server name. Only the cluster is lowercased
    	// here, so command and program must already be lowercase for the command to match. An
    	// unknown command exits with code 1.
    	if (clusterName == null) {
            clusterName = serverName;
        }
	    clusterName = clusterName.toLowerCase();
	    if (command.equals("start")) {
	        System.out.println("starting program "+program+" in cluster "+clusterName+" on server "+serverName);
	        ms_logger.info("starting program "+program+" in cluster "+clusterName+" on server "+serverName);
	        client.startProgram(clusterName, serverName, program);
	    }
	    else if (command.equals("stop")) {
	        System.out.println("stopping program "+program+" in cluster "+clusterName+" on server "+serverName);
	        ms_logger.info("stopping program "+program+" in cluster "+clusterName+" on server "+serverName);
	        client.stopProgram(clusterName, program);
	    }
	    else if (command.equals("status")) {
	        String status = null;
	        ms_logger.info("Checking status on program "
	            +program+" in cluster "+clusterName);
	        status = client.getProgramStatus(clusterName, program);
	        System.out.println("status= "+status+" for program "+program+" in cluster "+clusterName+" on server "+serverName);
	        ms_logger.info("status= "+status+" for program "+program+" in cluster "+clusterName+" on server "+serverName);
	    }
	    else {
	        System.out.println("Unknown command: "+command);
	        CmsSystem.exit(1);
	        return;
	    }
    }
} // end-of-class
