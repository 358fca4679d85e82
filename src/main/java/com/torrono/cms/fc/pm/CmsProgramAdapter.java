/*
 * Base class for a program that runs under a process-manager (PM) server and is itself an RMI
 * object that the PM server calls back. main loads the class named by program.programClass. When
 * PM is enabled, that class's construction finds the PM server through the RMI registry on
 * pm.port, registers this object, checks the cluster password, starts the PM ping monitor and
 * joins the message router. main then stores the instance as the application singleton, and
 * startupProgram runs execute() on its own thread. The m_programStatus string moves from none to
 * starting, started, stopping and stopped, and RMI callers and these threads all read it.
 */
package com.torrono.cms.fc.pm;

import com.torrono.cms.exceptions.ImRuntimeException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsApplicationKey;
import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.base.JniUtils;
import com.torrono.cms.fc.bootstrap.ClassUtils;
import com.torrono.cms.fc.cacheddata.CachedInteger;
import com.torrono.cms.fc.config.ClusterConfig;
import com.torrono.cms.fc.config.PmEnabled;
import com.torrono.cms.fc.config.ServerConfig;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.fc.events.CmsLibraryChangeEvent;
import com.torrono.cms.fc.events.ProgramStatusEvent;
import com.torrono.cms.fc.io.ImFile;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.net.ServerAddress;
import com.torrono.cms.fc.net.msgrouter.RouterDataMsg;
import com.torrono.cms.fc.net.msgrouter.RouterLocalListener;
import com.torrono.cms.fc.net.msgrouter.RouterServer;
import com.torrono.cms.fc.net.msgrouter.RouterServerImpl;
import com.torrono.cms.fc.net.rmi.RmiRegistry;
import com.torrono.cms.fc.pm.authentication.PmPasswordValidation;
import com.torrono.cms.fc.thread.ForkThread;
import com.torrono.cms.fc.thread.LWThreadRunner;
import com.torrono.cms.fc.util.ResourceHandler;
import com.torrono.cms.fc.version.VersionUtil;

import java.io.File;
import java.io.IOException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * Subclasses need a public no-argument constructor, because main builds them with newInstance.
 * They supply execute() and shutdown(). ShutdownThread and the monitor wait for "stopped", which
 * only setStatusStopped sets.
 */
public abstract class CmsProgramAdapter extends UnicastRemoteObject implements CmsProgram
{

	/**
	 * With PM disabled, nothing below runs and m_registered stays false, so main rejects the
	 * program. registerProgram must come first because verifyPassword uses the m_pmServerCommands
	 * it sets. Failures in those two steps throw out of the constructor, while pool and router
	 * failures are only logged.
	 */
	public CmsProgramAdapter(String name_) throws RemoteException
	{
		super();
		
		m_name=name_;

		if ( PmEnabled.isPmEnabled() )
		{
			m_cluster=System.getProperty("com.torrono.cms.cluster.name");
		
			registerProgram();
	
			verifyPassword(m_cluster);
			
			addProgramPropertiesToSystem();
			
			try
			{
				PmClientPool.getInstance().addLocalServer();
			}
			catch ( Exception e )
			{
				CmsLog.warn.printException(e);
			}
			
			// m_monitorThread is created by a field initializer, which Java runs after super() and
			// before this body, so it already exists here.
			m_monitorThread.start();
			
			registerWithMsgRouter(name_);
		}
	}
	
	private void verifyPassword(String clusterName_)
	{
		String serverPassword=null;
		
		try
		{
			EncryptedString encrypt = new EncryptedString();
			serverPassword= PmPasswordValidation.getEncryptedPassword();
			serverPassword = encrypt.decrypt(serverPassword);
			// The encrypted configuration for this cluster is fetched from the PM server and
			// decoded with the decrypted password. The decoded result is not kept, so this step
			// matters only for whether it throws.
			byte[] encryptedConfig = m_pmServerCommands.loadEncryptedConfiguration(clusterName_);
			ClusterConfig.getClusterConfigFromEncryptedByteArray( encryptedConfig, serverPassword );
			ClusterAddress address = new ClusterAddress(clusterName_);
			// The password is stored for the cluster only after the configuration steps above
			// succeeded. Any exception in this block aborts construction as an ImRuntimeException.
			PmClientPool.getInstance().setPassWordForCluster(address,serverPassword);
		}
		catch (Exception e)
		{
			throw new ImRuntimeException(e.getMessage(), e);
		}
	}

	
	private void registerWithMsgRouter(String name_)
	{
		try
		{
			ClusterAddress clusterAddr = new ClusterAddress(getCluster());
			
			m_localHostRouterServer = RouterServerImpl
				.getRouterServer(clusterAddr,
					ServerAddress.getLocalServerAddress());
		
			// An existing process router for the cluster is reused. Only when none exists is a new
			// one created, named after the program and set to listen locally.
			m_localProcessRouterServer = RouterServerImpl
				.getRouterServer(clusterAddr);
			
			if ( m_localProcessRouterServer == null )
			{
				m_localProcessRouterServer = new RouterServerImpl(clusterAddr, new CiString(name_));
				m_localProcessRouterServer.listenToLocalServer();
				m_localProcessRouterServer.setListenToLocalHost();
			}
		}
		catch (Exception e)
		{
			// A failure here leaves m_localProcessRouterServer null, and the send and listener
			// methods then silently do nothing.
			CmsLog.warn.printException(e);
		}
	}

	private void addProgramPropertiesToSystem()
	{
		CmsSystem.addProgramPropertiesToSystem(getName());
	}

	public int getRmiPort() throws RemoteException
	{
		throw new UnsupportedOperationException();
	}
	
	public int getPmPort() throws RemoteException
	{
		// The first call asks the PM server over RMI, and later calls return the cached value.
		if ( !m_pmPort.isSet() )
		{	
			m_pmPort.setInt(getPmServerCommands().getPmPort());
		}

		return m_pmPort.getInt();
	}

	
	public final void sendChangeMsg(CmsLibraryChangeEvent msg)
	{
		// Exceptions are logged rather than thrown, so a routing failure never reaches the caller.
		try
		{
			if (m_localProcessRouterServer == null)
				return;//don't fail if we don't have a router
			
			m_localProcessRouterServer.routeMsg(new RouterDataMsg(msg));
		}
		catch ( Exception e )
		{
			CmsLog.warn.printException(e);
		}
	}

	/**
	 * notifies the msg router that the programs status has changed
	 * @param type
	 */
	private void sendProgramStatusMsg(String type)
	{
		try
		{
			if (m_localProcessRouterServer == null)
				return;//don't fail if we don't have a router
			
			// The event carries the cluster, the local server name, the program name and the new
			// status.
			ProgramStatusEvent event = new ProgramStatusEvent(
					new CiString(getCluster()), 
					new CiString(ServerAddress.getLocalServerAddress().getAddressName()),
					getName(),
					type);
			
			m_localProcessRouterServer.routeMsg(new RouterDataMsg(event));
		}
		catch ( Exception e )
		{
			CmsLog.warn.printException(e);
		}
	}
	




	public void addMsgRouterListener(String name_, RouterLocalListener cmds)
	{
		Assert.check(name_ != null, "name is null");
		Assert.check(cmds != null, "RouterLocalListener is null");

		// Listeners are dropped without error when no router exists.
		if (m_localProcessRouterServer == null)
			return;//don't fail if we don't have a router
		
		m_localProcessRouterServer.addLocalListener(name_, cmds);	
	}


	
	/**
	 * gets the singleton program
	 */
	public static CmsProgramAdapter getProgram()
	{
		return (CmsProgramAdapter) ms_singleton.getInstance();
	}
	 

	public final String getStatus() throws RemoteException 
	{
		// The PM server reads this over RMI, and ShutdownThread and the monitor thread poll it.
		return m_programStatus;
	}
	
	public boolean isRegistered()
	{
		// True only after registerProgram has completed its lookup and registration.
		return m_registered;
	}

	public final void generateThreadDump() throws RemoteException
	{
		// Thread information from LWThreadRunner is logged before the native dump is written.
		ms_logger.info("CmsProgramAdapter.generateThreadDump(): "
				+ LWThreadRunner.getInstance().getThreadInfo());
		
		JniUtils.generateThreadDump();
	}

	public final long getProcessId() throws RemoteException
	{
		return JniUtils.getpid();
	}
	
	/**
	 * notifies the adapter that the program has started
	 */
	public final void setStatusStarted()
	{
		try
		{
			logStartTrans("setStatusStarted");
			// The status is set before the router message, so a failed message does not stop
			// getStatus from reporting started.
			m_programStatus = "started";
			sendProgramStatusMsg("started");
		}
		finally
		{
			logEndTrans("setStatusStarted");
		}
	}

	/**
	 * notifies the adapter that the program has stopped, then exits
	 */
	public final void setStatusStopped()
	{
		try
		{
			logStartTrans("setStatusStopped");
			// The status is set before CmsSystem.exit(0). Unlike setStatusStarted, this sends no
			// status message.
			m_programStatus = "stopped";
			
			if (ms_logger.isInfoEnabled())
			{
				ms_logger.info("Exiting program " 
						+ getName());
			}

			CmsSystem.exit(0);
		}
		finally
		{
			logEndTrans("setStatusStopped");
		}
	}
	
	/**
	 * starts the program shutdown on a background thread
	 */
	public final void shutdownProgram() throws RemoteException
	{
		Object curKey = m_applicationKey.setKey();			

		try		
		{
			// The key set above stays in place for the whole call and is restored in finally.
			m_applicationKey.check();
			
			logStartTrans("shutdownProgram");

			// On a repeated request the program exits through setStatusStopped, without waiting
			// for the shutdown thread.
			if (m_shutdownProgramCalled)
			{
				// a repeated shutdown request exits the program directly
				
				if (ms_logger.isInfoEnabled())
				{
					ms_logger.info("exiting program "
						+ getName());
				}
				
				logEndTrans("shutdownProgram");
				setStatusStopped();
			}
			
			// The flag is set before the status check, so even a request rejected below makes the
			// next request exit directly.
			m_shutdownProgramCalled = true;
			
			// For example, a first call while the status is started moves it to stopping and
			// starts ShutdownThread. A call after setStatusStopped has already run throws
			// ProgramShutDownException.
			if (getStatus().equalsIgnoreCase("stopping")
				|| getStatus().equalsIgnoreCase("stopped"))
			{
				throw new ProgramShutDownException("program is already shutting down, status="+ getStatus());
			}
			
			m_programStatus = "stopping";
			
			// shutdown() runs on its own thread so the RMI call returns at once.
			Thread shutdownThread = new ShutdownThread(this);
			shutdownThread.start();
		}
		finally
		{
			logEndTrans("shutdownProgram");
			m_applicationKey.resetKey(curKey);			
		}
	}

	/**
	 * private, since only the cmsprogramadapter can start the program.
	 * runs execute() on a separate thread
	 */
	private final void startupProgram() throws ProgramAlreadyStartedException
	{
		try
		{
			logStartTrans("startupProgram");
			
			// Only main calls this, once, so the program normally starts from "none". Any other
			// status is rejected.
			if ( !m_programStatus.equalsIgnoreCase("none") )
			{
				throw new ProgramAlreadyStartedException("program is already started, status="+ m_programStatus);
			}
			
			m_programStatus = "starting";
			
			ImThread executeThread = new ExecuteThread(this);
			executeThread.start();
		}
		finally
		{
			logEndTrans("startupProgram");
		}
	}
	
	/**
	 * implemented by the program, called on another thread
	 * so the RMI call can return
	 */
	public abstract void shutdown();

	/**
	 * called on the execute thread once the program is started
	 */
	protected abstract void execute();
	

	public final PmServerCommands getPmServerCommands()
	{		
		return m_pmServerCommands;
	}
	
	public final String getCluster()
	{
		return m_cluster;
	}
	
	public final String getName()
	{
		return m_name;
	}
	
	public final String getProgramId()
	{
		return m_programId;
	}

	public static void main(String[] args)
	{
		RmiRegistry.setUseLocalHostName();
		
		Exception	savedException = null;
		
		// The property must name a class that extends CmsProgramAdapter.
		String	progName = System.getProperty("program.programClass");
		
		if (progName == null)
		{
			CmsLog.err.println("The program.programClass property was not set, exiting");
			CmsSystem.exit(1);
			return;
		}
		
		// A value of only spaces, such as "  ", also exits with code 1.
		if (progName.trim().equals(""))
		{
			CmsLog.err.println("The program.programClass property was blank, exiting");
			CmsSystem.exit(1);
			return;
		}

		try
		{
			Class progClass = null;

			progClass = ClassUtils.forName(progName);

			if (progClass == null)
			{
				// A null from ClassUtils.forName becomes a NullPointerException, which the
				// RuntimeException branch below handles.
				throw new NullPointerException("Class: "+progName+" not found");
			}

			// This runs the subclass's no-argument constructor and with it all of the PM
			// registration. A class that is not a CmsProgramAdapter fails the cast with a
			// ClassCastException, which is also caught below.
			CmsProgramAdapter program = (CmsProgramAdapter) progClass.newInstance();

			// A failed registration already throws from the constructor, so this rejects programs
			// that were built with PM disabled.
			if (program.isRegistered() == false)
			{
				throw new RuntimeException("Not able to register program " + program.getName());
			}

			// The singleton is set before startup so that getProgram() works on the execute
			// thread.
			ms_singleton.setInstance(program);
			getProgram().startupProgram();
		}
		catch (ClassNotFoundException e)
		{
			savedException = e;
		}
		catch (IllegalAccessException e)
		{
			savedException = e;
		}
		catch (InstantiationException e)
		{
			savedException = e;
		}
		catch (ProgramAlreadyStartedException e)
		{
			savedException = e;
		}
		catch (RuntimeException e)
		{
			savedException = e;
		}
		finally
		{
			// Any caught construction or startup exception is logged to CmsLog and to standard
			// error, and the process exits with code 1.
			if (savedException != null)
			{
				CmsLog.err.println("Exiting program "
					+ progName
					+ " because of construction error");
				CmsLog.err.printException(savedException);
				savedException.printStackTrace();
				CmsSystem.exit(1);
			}
		}
	}

	private void registerProgram()
	{
		try
		{
			// A missing pm.port throws here. A non-numeric value throws NumberFormatException from
			// parseInt, and either failure escapes the constructor.
			String pmServerPort = System.getProperty("pm.port");
			
			if ( pmServerPort == null )
				throw new RuntimeException("pm.port was not specified");
			
			int port=Integer.parseInt(pmServerPort);
		    
			// The registry is looked up on the local host at the PM port, and the PM server is
			// found under the name "PmServer".
			Registry registry = LocateRegistry.getRegistry(port);
			m_pmServerCommands = (PmServerCommands) registry.lookup("PmServer");  
			
			// Passing this exported object lets the PM server call back getStatus, shutdownProgram
			// and the other CmsProgram methods.
			getPmServerCommands().registerProgram(getCluster(),getName(),this);
			m_registered=true;
		} 
		catch (RemoteException e)
		{
			// The wrapping keeps only the message, not the original exception.
			throw new RuntimeException(e.getMessage());
		} 
		catch (NotBoundException e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}
	
	private void logStartTrans(String method)
	{
		// logStartTrans and logEndTrans bracket each status-changing method, and both log only at
		// info level.
		if ( ms_logger.isInfoEnabled() )
		{
			ms_logger.info("calling CmsProgramAdapter."+method);
		}
	}
	
	private void logEndTrans(String method)
	{
		if ( ms_logger.isInfoEnabled() )
		{
			ms_logger.info("finished calling CmsProgramAdapter."+method+CmsLog.lineSeparator);
		}
	}


	/***************************
	 * private inner classes
	 *////////////////////////////////////
	private static class ExecuteThread extends ImThread
	{
		private final CmsProgramAdapter adapter;
		
		public ExecuteThread(CmsProgramAdapter adapter_)
		{
			adapter = adapter_;
			
			setName("execute");
			// As a daemon, the execute thread does not by itself keep the JVM running.
			setDaemon(true);
			setMonitorWaitTime(false);
		}
		
		public void run()
		{
			try
			{
				// For example, a program named indexer uses the property logfile.name.indexer as
				// its log name and falls back to "indexer" when the property is unset.
				String logName = System.getProperty(
					"logfile.name."
					+ adapter.getName());
			
				if (logName == null)
					logName = adapter.getName();
				
				CmsLog.initialize(logName);
				
				VersionUtil.getPackageVersionNumber(
						"com.torrono.cms.version.worksitemp.protocol");						

				VersionUtil.getPackageVersionNumber(
						"com.torrono.cms.version.worksitemp.server");		

				CmsSystem.logSystemProperties(CmsLog.info);
				
				CmsLog.addHeaderln("cluster="+adapter.getCluster());
				CmsLog.addHeaderln("server="+ServerConfig.getLocalServerConfig().getServerName());
				
				// The temporary directory must be usable before execute() runs, and an IOException
				// here goes to the catch below.
				adapter.checkTempFilePath();
				
				adapter.execute();
			}
			catch (Exception e)
			{
				CmsLog.err.println(
					"Shutting down program " 
					+ adapter.getName()
					+ " because of exception during startup");

				CmsLog.err.printException(e);
				// This calls shutdown() directly rather than shutdownProgram, so the status stays
				// "starting" and no ShutdownThread is started.
				adapter.shutdown();
			}
		}
	}

	/**
	 *  check if temp file path is writable, 
	 *	not just whether it exists
	 */
	private void checkTempFilePath() throws IOException
	{	
		try
		{
		    // The path from the cluster configuration is resolved to an absolute path before it is
		    // tested.
		    String tempFilePath = ClusterConfig.getLocalClusterConfig().getTemporaryFilePath();
				tempFilePath = ResourceHandler.getAbsolutePathFile(tempFilePath).toString();
		  	
		    ImFile tmpDirectory = new ImFile(tempFilePath);
					
		    CmsProgramAdapter.ms_logger.debug("CmsProgramAdapter.checkTempFilePath(): check temp file path for write and delete access");
		    CmsProgramAdapter.ms_logger.debug(
		            "CmsProgramAdapter.checkTempFilePath(): temp file path is: "
		                    + tmpDirectory);
		    CmsProgramAdapter.ms_logger.debug(
		            "CmsProgramAdapter.checkTempFilePath(): temp file absolute path is: "
		                    + tmpDirectory.getAbsolutePath());

			if ( !tmpDirectory.exists() )
			{
				if ( !tmpDirectory.mkdirs() )
				{
					throw new IOException("Temporary file path "
							+ tmpDirectory
							+ " does not exist and could not be created");
				}
			}
				
			// Creating and then deleting a file proves both write and delete access.
			File tmpFile = ImFile.createTempFile("wsmp-", 
					null, 
					tmpDirectory);
			if ( !tmpFile.delete() )
			{
				throw new IOException("Could not delete temporary file from temporary file path "
						+ tmpDirectory);
			}
			
			// The directory name is the temporary file's name plus "_dircreatetest", so it is
			// unique in the same way as that file.
			String tmpFname=tmpFile.getName()+"_dircreatetest";
			ImFile tmpDir = new ImFile(tmpDirectory, tmpFname);
			if ( !tmpDir.mkdir() )
			{
				throw new IOException("Not able to create temp directory in the temporary file path");
			}
			
			// A file created inside the new directory and then deleted proves that nested files
			// work, after which the directory itself is removed.
			tmpFile = ImFile.createTempFile("wsmp-", 
					null, 
					tmpDir);
			
			if ( !tmpFile.delete() )
			{
				throw new IOException("Could not delete temporary file from temporary file path "
						+ tmpDir);
			}
			
			//since we know this was empty, we can use direct
			//delete vs iterative delete
			if ( !tmpDir.delete() )
			{
				throw new IOException("Could not delete temp test directory");
			}
		}
		catch (IOException e) 
		{
			// The error is logged and rethrown, so ExecuteThread shuts the program down.
			CmsProgramAdapter.ms_logger.error("Temp Directory is not writable",e);
			throw e;
		}
	}


	private static class ShutdownThread extends Thread
	{
		private final CmsProgramAdapter adapter;
		
		public ShutdownThread(CmsProgramAdapter adapter_)
		{
			adapter = adapter_;
		}
		
		public void run()
		{
			// After calling shutdown(), the thread polls every second until the status reads
			// "stopped" and retries on any exception.
			adapter.shutdown();

			boolean isAlive=true;
			
			while ( isAlive )
			{
				try
				{
					isAlive=!adapter.getStatus().equalsIgnoreCase("stopped");
					
					if ( isAlive )
					{
						Thread.sleep(1000);
					}
				}
				catch ( Exception e )
				{
					// do nothing - retry
				}
			}
			
			// keep the process alive until it is killed
			while (true)
			{
				// The thread never ends and logs this line once a minute until the process is
				// killed.
				CmsLog.info.println("ShutdownThread.run(): completed program shutdown, will not exit until killed");
						
				try
				{
					Thread.sleep(60000);
				}
				catch (Exception e)
				{
					// do nothing
				}
			}
		}
	}
	
	/**
	 * consistently ping the pm server
	 * to see if it is available
	 */
	private static class PmServerMonitorThread extends ForkThread
	{
		private final CmsProgramAdapter adapter;
		
		public PmServerMonitorThread(CmsProgramAdapter adapter_)
		{
		    super();
		    
			adapter = adapter_;
			
			setName("PmServerMonitor");
			setRunForever(true);
			setDaemon(true);
			setLoopFrequency(60);
			setHungTimeInSeconds(60 * 6);
			setSlowTimeInSeconds(90);
		}
		
		public void run()
		{
			// In the worst case there are 12 failed tries, each followed by a 10000 ms sleep, so
			// the thread gives up after about 120 s plus the time spent pinging.
			int pingTry=0;
			boolean pingSuccess=false;
			
			while ( !pingSuccess && pingTry < PM_MAX_PING_TRIES )
			{
				pingTry++;
				
				try
				{
					PmServerCommands commands = adapter.getPmServerCommands();
					commands.pingPmServer();
					pingSuccess=true;
				}
				catch ( Exception e )
				{
					CmsLog.err.println("Could not ping pm server with try "
							+ pingTry
							+ ", will try up to "
							+ PM_MAX_PING_TRIES
							+ " times before shutting down.");
					CmsLog.err.printException(e);
				
					try
					{
						CmsLog.err.println("Waiting for "
								+ PM_TIME_BETWEEN_PING_TRIES 
								+ " milliseconds before pinging the pm server again");
						
						Thread.sleep(PM_TIME_BETWEEN_PING_TRIES);
					}
					catch ( Exception e2 )
					{
						// An interrupted sleep ends the thread only when the fork thread is
						// shutting down; otherwise the next try goes ahead.
						if ( isShutDown() )
						{
							return;
						}
					}
				}				
			}
			
			if ( !pingSuccess )
			{
				CmsLog.err.println("Could not ping pm server after trying "
						+ PM_MAX_PING_TRIES
						+ " times, shutting down");

				try
				{
					// This is the same path as a remote shutdown request. If a shutdown was
					// already requested, this call exits immediately through setStatusStopped.
					adapter.shutdownProgram();
				}
				catch ( Exception e2 )
				{
					CmsLog.err.println("Could not shutdown cleanly, exiting");
					CmsLog.err.printException(e2);
				}
				
				// The thread waits up to 300000 ms and logs every 10000 ms, which is about 30
				// messages, then exits with code 1 whether or not the program has stopped.
				ElapsedTime timer = new ElapsedTime();
				
				try
				{
					while ( !adapter.getStatus().equalsIgnoreCase("stopped") 
							&& timer.getElapsedTimeMillis() < PM_MAX_TIME_TO_WAIT_FOR_SHUTDOWN )
					{
						CmsLog.err.println("Program "
								+ adapter.getName()
								+ " not shut down yet");

						try
						{					
							Thread.sleep(PM_WAIT_FOR_SHUTDOWN_LOG_INTERVAL);
						}
						catch ( Exception e2 )
						{
							if ( isShutDown() )
							{
								return;
							}
						}
					}
	
					CmsLog.err.println("Forcing program "
						+ adapter.getName()
						+ " to exit");
					
					CmsSystem.exit(1);
				}
				catch ( RemoteException e2 )
				{
					CmsLog.err.printException(e2);
					CmsLog.err.println("Exiting program "
						+ adapter.getName());
					
					CmsSystem.exit(1);
				}
			}
		}
	}
	
	
	/**
	 * Once this is true, the next shutdownProgram call exits the process.
	 */
	private boolean m_shutdownProgramCalled=false;

    /**
     * This class sets only the values none, starting, started, stopping and stopped.
     */
    private String m_programStatus = "none";

	/**
	 * The retry, wait and log intervals used by PmServerMonitorThread.
	 */
	private static final int PM_MAX_PING_TRIES = 12;
	
	private static final int PM_TIME_BETWEEN_PING_TRIES = 10000; //milliseconds
	
	private static final int PM_MAX_TIME_TO_WAIT_FOR_SHUTDOWN = 300000; //milliseconds
	
	private static final int PM_WAIT_FOR_SHUTDOWN_LOG_INTERVAL = 10000; //milliseconds
	
	private static CmsLogger ms_logger=CmsLogger.getLogger(CmsProgramAdapter.class);
	
	/**
	 * The monitor thread is built when the object is constructed but started only when PM is
	 * enabled.
	 */
	private ImThread m_monitorThread = new PmServerMonitorThread(this);
	
	private boolean m_registered = false;
	
	/**
	 * Set by registerProgram and left null when PM is disabled.
	 */
	private PmServerCommands m_pmServerCommands;
	
	private RouterServer m_localHostRouterServer;
	
	/**
	 * Null when PM is disabled or router setup failed, and the router methods check for this.
	 */
	private RouterServerImpl m_localProcessRouterServer;
	
	private String m_cluster;
	private String m_name;
	private String m_programId;
	
	private CmsApplicationKey m_applicationKey = new CmsApplicationKey();
	
	private CachedInteger m_pmPort = new CachedInteger(true);
	
	/**
	 * Holds the instance that main installs, which getProgram returns.
	 */
	private static CmsApplicationSingleton ms_singleton = 
		new CmsApplicationSingleton(
				CmsProgramAdapter.class,
				true);
}
