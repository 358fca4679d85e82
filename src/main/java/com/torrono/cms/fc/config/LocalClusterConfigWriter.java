package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.pm.PmServer;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Writes the cluster configuration of this host into <cms.dir>/config/clusters when the directory
 * has none for it yet: a cluster named after the local host, holding this host as its one server
 * with the CMS service (program "cms") configured and started automatically. bin/pm runs this
 * before it starts the program manager, which reads the file at start-up.
 */
public class LocalClusterConfigWriter
{
    public static void main(String[] args) throws UnknownHostException
    {
        String hostName = InetAddress.getLocalHost().getHostName();
        File clustersDir = new File(CmsSystem.getCmsDir(), "config" + File.separator + "clusters");
        File configFile = new File(clustersDir, new ClusterAddress(hostName).getClusterNameWithoutDomain());
        if (configFile.exists())
        {
            System.out.println("Cluster configuration " + configFile + " exists");
            return;
        }

        ClusterConfig config = new ClusterConfig(new CiString(hostName));
        ServerConfig serverConfig = new ServerConfig(new CiString(hostName));
        config.getCmsConfig().setAutoStart(true);
        serverConfig.setCms(config.getCmsConfig());
        config.addServer(serverConfig);

        clustersDir.mkdirs();
        PmServer.saveConfiguration(config, clustersDir);
        System.out.println("Wrote cluster configuration " + configFile);
    }
}
