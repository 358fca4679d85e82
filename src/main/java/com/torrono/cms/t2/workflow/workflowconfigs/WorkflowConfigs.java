package com.torrono.cms.t2.workflow.workflowconfigs;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.t2.workflow.exceptions.WorkflowException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Map;

/**
 * This abstract class is the base class for obtaining the static proxy/tooluser info from the
 * database.
 */
public abstract class WorkflowConfigs
{

	/**
	 * The name of the server cluster containing the workflow admin user/proxy users.
	 */
	private String myClusterName;

	/**
	 * The domain of the workflow admin user.
	 */
	private String myWfAdminDomain;

	/**
	 * The user name of the workflow admin user.
	 */
	private String myWfAdminUserName;

	/**
	 * The password of the workflow admin.
	 */
	private String myWfAdminPassword;

	/**
	 * The name of the library which contains the workflow database.
	 */
	private String myWorkflowEnterpriseLibrary;

	/**
	 * The user name of the proxy user.
	 */
	private String myProxyUserName;
	
	
	
	/**
	 * The passwords of the proxy user, keyed by lower-case library name.
	 */
	private static Map myProxyUserPwdMap = new Hashtable();

	/**
	 * The user name of the tool user.
	 */
	private String myToolUserName;
	/**
	 * The passwords of the tool user, keyed by lower-case library name.
	 */
	private static Map myToolUserPwdMap = new Hashtable();
	
	/**
	 * The name of the server hosting the workflow server.
	 */
	private String myWorkflowServerName;
	
	/**
	 * The workflow home directory path.
	 */
	private String myWorkflowHomePath;
	
	
	/**
	 * This is built during class initialization.
	 */
	private static CmsSingleton ms_singleton = new CmsSingleton(
             WorkflowConfigs.class, false );

	/**
	 * This server's hostname.
	 */
	private static String MY_SERVER_NAME;


	//===============================================
	//FOR DEBUGGING.
	/**
	 * Call stack info related to the initialization of this object.
	 */
	private Exception myStackTraceWhenInitialized;
	//===============================================

	/**
	 * Static initializer to obtain this server's hostname.
	 */
	static
	{
	    // If the host lookup fails, MY_SERVER_NAME stays null. A null cluster name would then also
	    // map to null.
	    try
	    {
	        MY_SERVER_NAME = InetAddress.getLocalHost().getHostName();
	    }
	    catch (UnknownHostException e)
	    {
	        e.printStackTrace();
	    }
	}

	/**
	 * This will return an instance of WorkflowConfigs or any of it's subclasses.
	 */
	public static WorkflowConfigs getInstanceOld()
	{
		// Unlike getInstance, this fails loudly when nothing has been installed.
		if (!WorkflowConfigs.isInstanceSet())
		{
			String message = "The WorkflowConfigs singleton is not " +
			        "initialized.  It is initialized by internal calls to " +
			        "ProcessManagerWorkflowConfigs.initialize(_), or " +
			        "DefaultWorkflowConfigs.initialize(), or " +
			        "SessionManager.setUpStandAloneWorkflowClient()";
			CmsLog.err.println(message);
			throw new IllegalStateException(message);
		}

		return WorkflowConfigs.getInstance();
	}

	/**
	 * This will return an instance of WorkflowConfigs or any of it's subclasses.
	 */
	public static WorkflowConfigs getInstance()
	{
		// This does no check. Callers that need an installed instance use getInstanceOld or
		// isInstanceSet first.
		return (WorkflowConfigs) ms_singleton.getInstance();
	}



	public static void setInstance( WorkflowConfigs instance )
	{
		ms_singleton.setInstance( instance, true );
	}


	public static boolean isInstanceSet()
	{
		return( !ms_singleton.isNull() );
	}



	/**
	 * Not supported here; subclasses provide their own initialize method.
	 */
	public static void initialize(WorkflowConfigSetup setup) throws WorkflowException
	{
		// Static methods are hidden, not overridden, so calling this through WorkflowConfigs
		// always throws. Callers must name the subclass.
		throw new UnsupportedOperationException("Method not implemented in subclass.");
	}

	/**
	 * A public method to access the name of the cluster.
	 */
	public String getClusterName()
	{
		return this.myClusterName;
	}

	/**
	 * A public method to access the administrator user name of the workflow server
	 */
	public String getWfAdminUserName()
	{
		return this.myWfAdminUserName;
	}

	/**
	 * A public method to access the administrator password of the workflow server
	 */
	public String getWfAdminPassword()
	{
		return this.myWfAdminPassword;
	}

	/**
	 * A public method to access the domain name of the workflow admin
	 */
	public String getWfAdminDomain()
	{
		return this.myWfAdminDomain;
	}

	/**
	 * A public method to access the library name of the workflow server
	 */
	public String getWorkflowEnterpriseLibrary()
	{
		return this.myWorkflowEnterpriseLibrary;
	}

	/**
	 * A public method to access the user name of the proxy user
	 */
	public String getProxyUserName(String libraryName)
	{
		// libraryName is ignored; one proxy user name serves every library.
		return this.myProxyUserName;
		
	}
	/**
	 * A public method to access the password of the proxy user.
	 */
	public String getProxyUserPassword(String libraryName)
	{
		// The lookup is case-insensitive by lower-casing. It returns null for an unknown library
		// and throws NullPointerException for a null name.
		return (String) myProxyUserPwdMap.get(libraryName.toLowerCase());
	}

	/**
	 * A public method to access the user name of the tool user
	 */
	public String getToolUserName(String libraryName)
	{
		return this.myToolUserName;
		
	}
	/**
	 * A public method to access the password of the tool user
	 */
	public String getToolUserPassword(String libraryName)
	{
		return (String) myToolUserPwdMap.get(libraryName.toLowerCase());
	}

	protected void setClusterName(String clusterName)
	{
		// A null name becomes the current cluster name, or this host's name if none is set yet.
		String tmp = mapClusterName(clusterName);
		myClusterName = tmp;
	}
	
	
	protected static boolean isSameCluster( String clusterName )
	{
	    // A null argument maps to this instance's own cluster name, so it always compares equal.
	    // Other names compare case-sensitively. This fails if no instance is installed or its
	    // cluster name is null.
	    return( WorkflowConfigs.getInstance( ).getClusterName( ).equals(
	            WorkflowConfigs.getInstance( ).mapClusterName( clusterName ) ) );
	}
	
	
	/**
	 * Non-null names pass through unchanged. For example, "alpha" stays "alpha", and null becomes
	 * the stored cluster name.
	 */
	private String mapClusterName( String clusterName )
	{
	    String result = clusterName;
	    if( clusterName == null )
	    {
	        if( getClusterName( ) != null )
	            result = getClusterName( );
	        else
	            result = MY_SERVER_NAME;
	    }
	    return( result );
	}
	
	protected void setWfAdminUserName(String wfAdminUserName)
	{
		this.myWfAdminUserName = wfAdminUserName;
	}

	protected void setWfAdminDomain(String wfAdminDomain)
	{
		this.myWfAdminDomain = wfAdminDomain;
	}

	protected void setWfAdminPassword(String wfAdminPassword)
	{
		this.myWfAdminPassword = wfAdminPassword;
	}

	protected void setWorkflowEnterpriseLibrary(String workflowEnterpriseLibrary)
	{
		this.myWorkflowEnterpriseLibrary = workflowEnterpriseLibrary;
	}

	protected void setProxyUserName(String proxyUserName)
	{
		this.myProxyUserName = proxyUserName;
	}

	protected void setProxyUserPassword(String libName, String proxyUserPassword)
	{
		// The maps are static, so entries outlive any one instance and first write wins. For
		// example, "Lib1" then "LIB1" both map to "lib1" and keep the first password. Hashtable
		// rejects a null password with NullPointerException.
		if (!myProxyUserPwdMap.containsKey(libName.toLowerCase()))
		{
			myProxyUserPwdMap.put(libName.toLowerCase(), proxyUserPassword);
		}
	}

	protected void setToolUserName(String toolUserName)
	{
		this.myToolUserName = toolUserName;
	}
	
	protected void setToolUserPassword(String libName, String toolUserPassword)
	{
		if (!myToolUserPwdMap.containsKey(libName.toLowerCase()))
		{
			myToolUserPwdMap.put(libName.toLowerCase(), toolUserPassword);
		}
	}

	/**
	 * @return the myWorkflowServerName
	 */
	public String getWorkflowServerName()
	{
		return this.myWorkflowServerName;
	}

	/**
	 * @param wfServerName the myWorkflowServerName to set
	 */
	public void setWorkflowServerName(String wfServerName)
	{
		// A null server name falls back to the cluster name, so setClusterName should be called
		// first.
		String tmp = mapClusterName(wfServerName);
		this.myWorkflowServerName = tmp;
	}

	/**
	 * @return String the myWorkflowHomePath
	 */
	public String getWorkflowHomePath()
	{
		// The system property is read on every call, so changes to it take effect on the next
		// call. The field only holds the last result.
		String workflowHomePath = System.getProperty("workflow.home");
		if (workflowHomePath == null || workflowHomePath.equals(""))
		{
			//If system property workflow.home is not defined, use the current directory
			this.myWorkflowHomePath = ".";
		}
		else
		{
			//If system property workflow.home is defined, use it
			this.myWorkflowHomePath = workflowHomePath;
		}
		return this.myWorkflowHomePath;
	}


	/**
	 * Sets the POE library name.
	 * @param POELibraryName The POE Library Name.
	 */
	public abstract void setPOELibraryName(String POELibraryName);

	/**
	 * Gets the POE Library Name.
	 * @return The POE Library Name.
	 */
	public abstract String getPOELibraryName();
	
	
	/**
     * A method to get the current invocation stack trace when this instance was
     * initialized.
     */
	
    public Exception getStackTraceWhenInitialized()
    {
        return myStackTraceWhenInitialized;
    }
    
    /**
     * A method to set the current invocation stack trace when this instance was
     * created/initialized/set
     */
    
    public void setStackTraceWhenInitialized( Exception e )
    {
        myStackTraceWhenInitialized = e;
    }

}
