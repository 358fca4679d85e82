package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.config.DreInfo;
import com.torrono.cms.fc.net.ServerAddress;

import java.net.URL;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The PM client interface on local computer.
 */
public class PmClientCommandsProxy
	implements PmClientCommands {

	/** the pm server */
	private ServerAddress m_server;

	/**
	 * The constructor.
	 *
	 * @param server the underlying pm server
	 *
	 * @throws PmServerNotAvailableException if pm client not connected for the server
	 */
	public PmClientCommandsProxy(ServerAddress server)
		throws PmServerNotAvailableException
	{
		/* check the server */
		if (!PmClientPool.getInstance().containsServer(server))
			throw new PmServerNotAvailableException("No connection exists to server " + server);

		// Only presence in the pool is checked here, and the client itself is not kept. Each call
		// fetches it again, so a proxy built while connected fails call by call once the
		// connection is lost, and works again when the pool has an available client for the
		// server.
		m_server = server;
	}

	/* to comply with the interface specification */

	public void validatePassword(String cluster, String password)
		throws RemoteException
	{
		// Every command resolves the client through getPmClient first. If the server is
		// unavailable, the call fails with PmServerNotAvailableException before anything is
		// delegated.
		getPmClient().validatePassword(cluster, password);
	}

	public long getCurrentTimeMillis()
		throws RemoteException
	{
		return getPmClient().getCurrentTimeMillis();
	}

	public void pingPmServer()
		throws RemoteException
	{
		getPmClient().pingPmServer();
	}

	public String getPmServerStatus()
		throws RemoteException
	{
		return getPmClient().getPmServerStatus();
	}

	public void shutdownPmServer()
		throws RemoteException
	{
		getPmClient().shutdownPmServer();
	}

	public String getHostName()
		throws RemoteException
	{
		return getPmClient().getHostName();
	}

	/**
	 * Let pm server find the hostname of the workroute server.
	 *
	 * @param clusterName the cluster name
	 * @return the workroute server name
	 */
	public String getWorkrouteServer(String clusterName)
		throws RemoteException
	{
		return getPmClient().getWorkrouteServer(clusterName);
	}

	/**
	 * Let pm server find the workroute library.
	 *
	 * @param clusterName the cluster name
	 * @return the workroute library
	 */
	public String getWorkrouteLibrary(String clusterName)
		throws RemoteException
	{
		return getPmClient().getWorkrouteLibrary(clusterName);
	}

	/**
	 * Let pm server find the POE library.
	 *
	 * @param clusterName the cluster name
	 * @return the POE library
	 */
	public String getPOELibrary(String clusterName)
		throws RemoteException
	{
		return getPmClient().getPOELibrary(clusterName);
	}

	/**
	 * Let pm server start up some program
	 *
	 * @param cluster the cluster the program run in
	 * @param server the server
	 * @param program the name of the program.
	 */
	public void startProgram(String cluster, String server, String program)
		throws RemoteException
	{
		getPmClient().startProgram(cluster, server, program);
	}

	/**
	 * Let the pm server generate thread dump for some program
	 *
	 * @param cluster the cluster the program run in
	 * @param program the case insensitive program name
	 */
	public void generateThreadDump(String cluster, String program)
		throws RemoteException
	{
		getPmClient().generateThreadDump(cluster, program);
	}

	/**
	 * Let pm server find out the process id of some program
	 *
	 * @param cluster the cluster the program run in
	 * @param program the case insensitive program name
	 * @return the process id, 0 to indicate unknown process id
	 */
	public long getProcessId(String cluster, String program)
		throws RemoteException
	{
		// A result of 0 means the process id is unknown, not a real process, so check for it
		// before handing the id to killProcess.
		return getPmClient().getProcessId(cluster, program);
	}

	/**
	 * Let the pm server kill some process.
	 *
	 * @param processId the process id
	 */
	public void killProcess(long processId)
		throws RemoteException
	{
		getPmClient().killProcess(processId);
	}

	/**
	 * Let pm server to find out current dre list.
	 *
	 * @param cluster the cluster name
	 */
	public List getDreInfoList(String cluster)
		throws RemoteException
	{
		return getPmClient().getDreInfoList(cluster);
	}

	public boolean isDreOk(URL url)
		throws RemoteException
	{
		return getPmClient().isDreOk(url);
	}

	public DreInfo installDre(String library, String location, String backupDir)
		throws RemoteException
	{
		return getPmClient().installDre(library, location, backupDir);
	}

	public void startupDre(String dreName)
		throws RemoteException
	{
		getPmClient().startupDre(dreName);
	}

	public void killDre(URL url)
		throws RemoteException
	{
		getPmClient().killDre(url);
	}

	public void stopProgram(String cluster, String program)
		throws RemoteException
	{
		getPmClient().stopProgram(cluster, program);
	}

	public String getProgramStatus(String cluster, String program)
		throws RemoteException
	{
		return getPmClient().getProgramStatus(cluster, program);
	}

	public void bindRmiServerObject(String name, Remote obj)
		throws RemoteException
	{
		getPmClient().bindRmiServerObject(name, obj);
	}

	public void saveConfiguration(PmClusterConfig configuration)
		throws RemoteException
	{
		getPmClient().saveConfiguration(configuration);
	}

	public int getRmiRegistryPort(String serviceName)
		throws RemoteException, NotBoundException
	{
		return getPmClient().getRmiRegistryPort(serviceName);
	}

	public int getPmPort()
		throws RemoteException, NotBoundException
	{
		return getPmClient().getPmPort();
	}

	public void deleteConfiguration(String name)
		throws RemoteException
	{
		getPmClient().deleteConfiguration(name);
	}

	public PmClusterConfig loadConfiguration(String name)
		throws RemoteException
	{
		return getPmClient().loadConfiguration(name);
	}

	public byte[] loadEncryptedConfiguration(String name)
		throws RemoteException
	{
		return getPmClient().loadEncryptedConfiguration(name);
	}

	public void saveEncryptedConfiguration(byte[] encryptedConfig)
		throws RemoteException
	{
		getPmClient().saveEncryptedConfiguration(encryptedConfig);
	}

	public void syncSaveEncryptedConfiguration(byte[] configuration)
		throws RemoteException
	{
		getPmClient().syncSaveEncryptedConfiguration(configuration);
	}

	public void syncSaveEncryptedConfigurationIfNewer(byte[] configuration)
		throws RemoteException
	{
		getPmClient().syncSaveEncryptedConfigurationIfNewer(configuration);
	}

	/**
	 * Get the actual pm client.
	 *
	 * @return the pm client
	 *
	 * @throws PmServerNotAvailableException  if pm client not available
	 */
	private PmClientCommands getPmClient()
		throws PmServerNotAvailableException
	{
		/* check server */
		if (!PmClientPool.getInstance().isServerAvailable(m_server))
			throw new PmServerNotAvailableException("Connection to pm server is not available on server " + m_server.getHostName());

		/* get real pm client */
		PmClient client = PmClientPool.getInstance().getRealPmClient(m_server);

		/* check
		   Might be some serious failure in the system */
		if (client == null)
			throw new PmServerNotAvailableException("No client connection exists for server " + m_server.getHostName());

		// The pooled PmClient is returned as the command interface and no reference is kept, so
		// two consecutive calls may reach different client objects.
		return client;
	}

} /* class end */
