package com.torrono.cms.t2.workflow.workflowconfigs;

/**
 * This class contains the info to setup workflow config info.
 */
public class WorkflowConfigSetup
{
    /**
     * The name of the cluster the client should attempt connecting to, or null if they choose the
     * first successful connection from those ClusterConfig's on the local machine.
     */
    private String myClusterName;
    
    /**
     * Creates a default workflow config setup object.
     */
    public WorkflowConfigSetup()
    {
        // A null cluster name means no cluster is chosen. ProcessManagerWorkflowConfigs then uses
        // the local cluster, and treats an empty name the same way.
        this(null);
    }
    
    /**
     * Creates a workflow config setup object with the given values.
     * 
     * @param clusterName  The name of the cluster the client should attempt connecting to.
     */
    public WorkflowConfigSetup(String clusterName)
    {
        myClusterName = clusterName;
    }

    
    /**
     * Gets the name of the cluster the client should attempt connecting to.
     * 
     * @return  The cluster's name.  May return <tt>null</tt> if the workflow client should attempt 
     *          connecting to the first cluster of those ClusterConfig's on the local machine.
     */
    public String getClusterName()
    {
        return myClusterName;
    }


    /**
     * Sets the name of the cluster the client should attempt connecting to.
     * 
     * @param clusterName  The cluster name, or <tt>null</tt> if the workflow client should attempt
     *                     connecting to the first cluster of those ClusterConfig's on the local 
     *                     machine.
     */
    public void setClusterName(String clusterName)
    {
        // Changing this after WorkflowConfigs is initialized has no effect on the installed
        // instance.
        myClusterName = clusterName;
    }
    
    
}
