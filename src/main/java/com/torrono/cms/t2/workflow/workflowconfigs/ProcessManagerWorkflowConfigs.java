package com.torrono.cms.t2.workflow.workflowconfigs;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.config.AccountConfig;
import com.torrono.cms.fc.config.ClusterConfig;
import com.torrono.cms.fc.config.CmsConfig;
import com.torrono.cms.fc.config.LibraryConfig;
import com.torrono.cms.fc.config.WorkRouteConfig;
import com.torrono.cms.fc.crypt.EncryptedString;

import java.net.UnknownHostException;

/**
 * This class is used by the ProcessManager to access the config info.
 */
public class ProcessManagerWorkflowConfigs extends WorkflowConfigs
{
	private String myPOELibrary;

	/**
	 * Steps run in a fixed order. The cluster name is set before the workflow server name, so a
	 * null server name falls back to this cluster's name rather than to the host name.
	 */
	private ProcessManagerWorkflowConfigs(String clusterName)
	{
		//Obtain cluster config
		ClusterConfig clusterConfig = this.getClusterConfig(clusterName);

		//Obtain work route config sets from cluster config
		WorkRouteConfig workRouteConfig = clusterConfig.getWorkRouteConfig();
		// A cluster without a work route cannot serve workflow, so construction stops here and no
		// singleton gets installed.
		if (workRouteConfig == null)
		{
			throw new IllegalStateException("WorkRoute is not configured in " +
			        "the " + clusterName + " cluster.");
		}

		//Obtain work route library config sets from work route config
		LibraryConfig workflowLibrary = workRouteConfig.getLibrary();

		// This stores the name reported by the loaded config rather than the requested one. A null
		// here would be replaced by the current cluster name or the host name.
		String nameOfCluster = clusterConfig.getClusterName().toString();
		this.setClusterName(nameOfCluster);
		String nameOfLibrary = workflowLibrary.getLibraryName().toString();
		this.setWorkflowEnterpriseLibrary(nameOfLibrary);

		//Setting up workflow server 
		String nameOfWorkflowServer = clusterConfig.getWorkRouteServerConfig().getServerName().toString();
		// This must follow setClusterName. A null server name is mapped to the cluster name
		// already stored.
		this.setWorkflowServerName(nameOfWorkflowServer);

		this.initializePOELibrary(clusterConfig);

		//Obtain wfadmin config sets from work route config
		this.initializeWfAdmin(workRouteConfig);
		// Proxy and tool user names are plain fields, so after this loop they hold the last
		// library's accounts. Passwords are stored per library. An empty library array leaves all
		// of these unset.
		this.initializeToolUsersAndProxyUsersInAllLibraries(clusterConfig);
	}





	/**
	* A method to obtain the proper ClusterConfig object
	*/
	public ClusterConfig getClusterConfig(String clusterName)
	{
		// Any other failure from the lookup propagates unchanged.
		ClusterConfig clusterConfig = null;
		try
		{
			clusterConfig = ClusterConfig.getClusterConfig(clusterName);
		}
		catch (UnknownHostException e)
		{
			// Only the message of the UnknownHostException is carried into the unchecked
			// exception.
			CmsLog.err.println("Cannot access cluster: " + clusterName);
			//Use an unchecked exception to propagate the exception up the call stack.
			throw new IllegalStateException(e.getMessage());
		}

		return clusterConfig;
	}

	/**
	 * Initializes the ProcessManagerWorkflowConfigs singleton.
	 * If the singleton is already set to a different class, an IllegalStateException is thrown.
	 */
	public static void initialize(WorkflowConfigSetup setup)
	{
		// Only the first call builds the instance. Later calls with a different setup are ignored
		// while a ProcessManagerWorkflowConfigs is installed.
		if (!WorkflowConfigs.isInstanceSet())
		{
			String clusterName = makeClusterName(setup);
			// If the constructor throws, no instance is set, so a later call tries again.
			WorkflowConfigs.setInstance(new ProcessManagerWorkflowConfigs(clusterName));
		}
		else if (!(WorkflowConfigs.getInstance() instanceof ProcessManagerWorkflowConfigs))
		{
			throw new IllegalStateException("WorkflowConfigs already " + "initialized to "
			        + WorkflowConfigs.getInstance().getClass().getName());
		}
	}

	/**
	 * Returns the name of the cluster to use.
	 */
	private static String makeClusterName(WorkflowConfigSetup setup)
	{
		String clusterName = null;
		// Both a null setup and a null or empty cluster name fall back to the local cluster's
		// name.
		if (setup == null)
		{
			clusterName = ClusterConfig.getLocalClusterConfig().getClusterName().toString();
		}
		else
		{
			clusterName = setup.getClusterName();
			if (clusterName == null || clusterName.equals(""))
			{
				clusterName = ClusterConfig.getLocalClusterConfig().getClusterName().toString();
			}
		}
		return clusterName;
	}

	/*
	 * @see com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigs#getPOELibraryName()
	 */
	public String getPOELibraryName()
	{
		return this.myPOELibrary;
	}

	public void setPOELibraryName(String POELibrary)
	{
		this.myPOELibrary = POELibrary;
	}

	private void initializePOELibrary(ClusterConfig clusterConfig)
	{
		CmsConfig cmsConfig = clusterConfig.getCmsConfig();
		this.myPOELibrary = cmsConfig.getAuthenticationLibrary().toString();
		this.setPOELibraryName(this.myPOELibrary);
	}

	private void initializeToolUsersAndProxyUsersInAllLibraries(ClusterConfig clusterConfig)
	{
		CmsConfig cmsConfig = clusterConfig.getCmsConfig();
		LibraryConfig allLibconfigs[] = cmsConfig.getAllLibraryConfigs();
		// Each library is handled in array order. Because the password maps keep the first entry
		// per name, an earlier library wins over a later one with the same name.
		for (int i = 0; i < allLibconfigs.length; i++)
		{
			LibraryConfig libConfig = allLibconfigs[i];
			this.initializeProxyUser(libConfig);
			this.initializeToolUser(libConfig);
		}
	}

	/**
	 * A method to access the Cms Workflow Admin user's config info
	 */
	private void initializeWfAdmin(WorkRouteConfig workRouteConfig)
	{
		//Obtain workflow admin user id from work route config
		String adminUID = workRouteConfig.getAdminUID();
		this.setWfAdminUserName(adminUID);

		//Obtain workflow admin domain from work route config
		String adminDomain = workRouteConfig.getAdminDomain();
		this.setWfAdminDomain(adminDomain);

		//Obtain workflow admin password from work route config
		String encryptedAdminPassword = workRouteConfig.getAdminPassword();
		EncryptedString encryptedString = new EncryptedString();
		String adminPassword = encryptedString.decrypt(encryptedAdminPassword);
		this.setWfAdminPassword(adminPassword);
	}

	/**
	 * A method to access the ProxyUser library info
	 */
	private void initializeProxyUser(LibraryConfig libraryConfig)
	{
		//Obtain proxy user name from library config
		AccountConfig proxyUser = libraryConfig.getProxyUserConfig();
		this.setProxyUserName(proxyUser.getName());

		//Obtain proxy user password from library config
		String encryptedProxyUserPassword = proxyUser.getPassword();
		EncryptedString encryptedString = new EncryptedString();
		String proxyUserPassword = encryptedString.decrypt(encryptedProxyUserPassword);
		// The key is lower-cased by the base class. A password already stored for this library,
		// from any instance, is kept.
		this.setProxyUserPassword(libraryConfig.getLibraryName().toString(), proxyUserPassword);
	}

	/**
	 * A method to access the ToolUser library info
	 */
	private void initializeToolUser(LibraryConfig libraryConfig)
	{
		//Obtain tool user name from library config
		AccountConfig toolUser = libraryConfig.getToolUserConfig();
		this.setToolUserName(toolUser.getName());

		//Obtain tool user password from library config
		String encryptedToolUserPassword = toolUser.getPassword();
		EncryptedString encryptedString = new EncryptedString();
		String toolUserPassword = encryptedString.decrypt(encryptedToolUserPassword);
		// This uses the same key rules as the proxy user password.
		this.setToolUserPassword(libraryConfig.getLibraryName().toString(), toolUserPassword);
	}
}
