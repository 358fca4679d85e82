package com.torrono.cms.fc.net;

import com.torrono.cms.fc.base.CiString;

/**
 * Interface for notification of changes to cluster configuration
 */
public interface ClusterListener
{
    /**
     *  Method to be called when a cluster change was detected
     *  @param clusterName_  cluster name for which the change occurred      
     */
    public void clusterChange(CiString clusterName_);
}
