package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.config.ServerConfig;
import com.torrono.cms.fc.net.ServerAddress;

import java.util.Date;

/**
 * PmClientPool keys configs by getClusterName. It adds every server from getAllServers and uses
 * containsServer to include available servers.
 */
public interface PmClusterConfig 
{
  /**
   * Last-modification time of this configuration.
   */
  public void setLastModifiedTime( Date lastModifiedTime );
  public Date getLastModifiedTime();
  
  /**
   * Gets the name of the cluster that this configuration is represeting.
   */
  public CiString getClusterName();
  
  /**
   * Gets a collection of ServerConfig objects which represent the server configurations 
   * that are part of this cluster.
   */
  public ServerConfig[] getAllServers();
  
  /**
   * Returns true if the server is part of this cluster configuration.
   */
  public boolean containsServer( ServerAddress address );
  
  /**
   * Gets the install directory for the cluster.
   * 
   * This is typicalyl CMS_HOME.
   */
  public String getInstallDirectory();
}
