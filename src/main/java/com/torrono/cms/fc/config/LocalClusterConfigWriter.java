package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.pm.PmServer;
import com.torrono.cms.fc.pm.ProgramProperties;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Writes the cluster configuration of this host into <cms.dir>/config/clusters when the directory
 * has none for it yet: a cluster named after the local host, holding this host as its one server
 * with the CMS service (program "cms") configured and started automatically, and the WorkRoute
 * service (program "workflow", started on request) with its settings from
 * config/programs/workflow.properties. bin/pm runs this before it starts the program manager, which
 * reads the file at start-up.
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
        serverConfig.setWorkRoute(workRoute(config.getCmsConfig(), new ProgramProperties("workflow")));
        config.addServer(serverConfig);

        clustersDir.mkdirs();
        PmServer.saveConfiguration(config, clustersDir);
        System.out.println("Wrote cluster configuration " + configFile);
    }

    /**
     * The WorkRoute service: its workflow library and the CMS service's point-of-entry library, each
     * added to the CMS service with the proxy and tool users, and the workflow admin. The passwords
     * stay encrypted as the settings give them.
     */
    private static WorkRouteConfig workRoute(CmsConfig cms, ProgramProperties settings)
    {
        String libraryName = settings.getNonNullProperty("workflow.library");
        String poeLibrary = settings.getNonNullProperty("workflow.poeLibrary");
        cms.setAuthenticationLibrary(new CiString(poeLibrary));
        LocalLibraryConfig library = library(settings, libraryName);
        cms.addLibrary(library);
        if (!poeLibrary.equalsIgnoreCase(libraryName))
        {
            cms.addLibrary(library(settings, poeLibrary));
        }
        WorkRouteConfig workRoute = new WorkRouteConfig();
        workRoute.setLibrary(library);
        workRoute.setAdminUID(settings.getNonNullProperty("workflow.admin"));
        workRoute.setAdminDomain(settings.getProperty("workflow.admin.domain"));
        workRoute.setAdminPassword(settings.getNonNullProperty("workflow.admin.password"));
        return workRoute;
    }

    private static LocalLibraryConfig library(ProgramProperties settings, String name)
    {
        LocalLibraryConfig library = new LocalLibraryConfig(new CiString(name));
        library.setProxyUserConfig(account(settings, "workflow.proxyUser"));
        library.setToolUserConfig(account(settings, "workflow.toolUser"));
        return library;
    }

    private static AccountConfig account(ProgramProperties settings, String key)
    {
        AccountConfig account = new AccountConfig();
        account.setName(settings.getNonNullProperty(key));
        account.setPassword(settings.getNonNullProperty(key + ".password"));
        return account;
    }
}
