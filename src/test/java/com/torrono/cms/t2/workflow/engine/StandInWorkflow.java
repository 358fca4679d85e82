package com.torrono.cms.t2.workflow.engine;

import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Trustee;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cacheddata.CachedInteger;
import com.torrono.cms.fc.config.AccountConfig;
import com.torrono.cms.fc.config.ClusterConfig;
import com.torrono.cms.fc.config.CmsConfig;
import com.torrono.cms.fc.config.LocalLibraryConfig;
import com.torrono.cms.fc.config.ServerConfig;
import com.torrono.cms.fc.config.WorkRouteConfig;
import com.torrono.cms.fc.crypt.EncryptedString;
import com.torrono.cms.t2.workflow.cms.ConnectionPoolMaker;
import com.torrono.cms.t2.workflow.cms.WfAdminSessionManager;
import com.torrono.cms.t2.workflow.engine.adapters.ServerAdapterStarter;
import com.torrono.cms.t2.workflow.workflowconfigs.ProcessManagerWorkflowConfigs;
import com.torrono.cms.t2.workflow.workflowconfigs.WorkflowConfigSetup;

import java.lang.reflect.Field;
import java.util.Iterator;

/**
 * Test support: the workflow start the program manager gives the workflow code, in one JVM.
 * The local cluster's config gets a server with a WorkRoute service, the workflow library and
 * its proxy user, also its tool user (passwords stored encrypted, as in the cluster config);
 * ProcessManagerWorkflowConfigs is initialized from it; the engine stand-in is started through
 * ServerAdapterStarter and knows the admin and the users of the tests. The one step left out is
 * the program manager's answer to getRmiRegistryPort("workflow"), which is put in
 * EngineSessionManager's port cache.
 */
public final class StandInWorkflow
{
    public static final String DOMAIN = "dom";
    public static final String ADMIN = "WfAdmin";
    public static final String ADMIN_PASSWORD = "Admin-Pwd";
    public static final String LIBRARY = "WFLIB";
    public static final String PROXY = "wfproxy";
    public static final String PROXY_PASSWORD = "proxy-pwd";
    public static final String SERVER = "localhost";
    public static final int WORKFLOW_RMI_PORT = 10990;
    /** The domain of the user startWithCms makes in the CMS library. */
    public static final String CMS_DOMAIN = "wfdom";

    /** The engine accepts these users with the proxy user's cooked CMS password. */
    public static final String[] USERS = { "joe", "ann" };

    private static boolean ms_started;
    private static String ms_cmsUser;

    public static synchronized void start() throws Exception
    {
        String clusterName = System.getProperty("com.torrono.cms.cluster.name");
        if (clusterName == null)
        {
            clusterName = SERVER;
            System.setProperty("com.torrono.cms.cluster.name", clusterName);
        }
        start(clusterName, LIBRARY, LIBRARY, DOMAIN, ADMIN, ADMIN_PASSWORD, PROXY, PROXY_PASSWORD);
        for (int i = 0; i < USERS.length; i++)
            StandInEngine.addUser(DOMAIN + "__" + USERS[i], "CMS:" + PROXY + ":" + PROXY_PASSWORD);
    }

    /**
     * The workflow start against the CMS server stand-in the program manager runs (see
     * CmsServerTestCase): the workflow library is the stand-in's library, the POE library its
     * point-of-entry library. The stand-in's own users are system users, which the client keeps
     * out of enterprise sessions, so one user is made in the library (through the library given,
     * logged on as the stand-in's user); it is the workflow admin and the proxy and tool user, and
     * the engine knows it as its admin. The pools of the workflow library and of the POE library
     * are opened with the proxy user, as the engine side's ToolUserSessionManager (when loaded)
     * and DDAdapterImpl (at a user's login) open them. Returns the user's name.
     */
    public static synchronized String startWithCms(Library library, String clusterName, String poeLibrary,
        String password) throws Exception
    {
        if (ms_cmsUser == null)
        {
            String user = "wfuser" + System.nanoTime();
            User trustee = (User) library.getRootTrustee().createChildTrustee(Trustee.EnumTrusteeClass.PERSONCLASS);
            trustee.setLogonName(user);
            trustee.setPropertyValue("BASE::RDN", user);
            trustee.setPropertyValue("BASE::DOMAIN", CMS_DOMAIN);
            trustee.setPropertyValue("BASE::PASSWORD", password);
            trustee.setPropertyValue("BASE::TRUSTEE_TYPE", new Integer(4));
            trustee.setPropertyValue("BASE::IS_ENABLED", Boolean.TRUE);
            trustee.update();
            String libraryName = library.getName();
            start(clusterName, libraryName, poeLibrary, null, user, password, user, password);
            // the CMS stand-in keeps the categories of earlier runs: the engine's ids go on from the clock
            Field nextId = StandInEngine.class.getDeclaredField("ms_nextId");
            nextId.setAccessible(true);
            nextId.setLong(null, System.currentTimeMillis());
            ConnectionPoolMaker.getInstance().ensureConnectionPool(libraryName, 2);
            ConnectionPoolMaker.getInstance().ensureConnectionPool(poeLibrary, 2);
            ms_cmsUser = user;
        }
        return ms_cmsUser;
    }

    /**
     * What the session side does when a user starts a process in a workspace, for the engine-side
     * callbacks to find: the engine gets a running process owned by the user, and the workflow
     * library's "Enterprise Workflow" facility (made if missing) gets its APP::RUNNING_PROCESS
     * category through WfAdminSessionManager.addK3Process. Returns the process id.
     */
    /** A workspace for a process, in a facility of its own. */
    public static Workspace createWorkspace(Library library, String facilityName, String workspaceName) throws Exception
    {
        Facility facility = library.createFacility();
        facility.setName(facilityName);
        facility.verify();
        facility.update();
        Workspace workspace = facility.createWorkspace();
        workspace.setName(workspaceName);
        workspace.verify();
        workspace.update();
        return workspace;
    }

    public static long startProcess(Library workflowLibrary, Workspace workspace, String user, String password)
        throws Exception
    {
        Iterator facilities = workflowLibrary.getAllFacilities().iterator();
        boolean found = false;
        while (!found && facilities.hasNext())
            found = ((Facility) facilities.next()).getName().equals("Enterprise Workflow");
        if (!found)
        {
            Facility facility = workflowLibrary.createFacility();
            facility.setName("Enterprise Workflow");
            facility.verify();
            facility.update();
        }
        long processId = StandInEngine.addProcessInstance(0, new String[] { user },
            StandInEngine.PROCESS_STATE_RUNNING, 0);
        WfAdminSessionManager.getInstance().addK3Process(processId, workspace.getLibrary().getName(),
            workspace.getId(), user, null, new EncryptedString().encrypt(password));
        return processId;
    }

    private static void start(String clusterName, String library, String poeLibrary, String domain,
        String admin, String adminPassword, String proxy, String proxyPassword) throws Exception
    {
        if (ms_started)
            return;
        // objects exported over RMI (the adapters) are reached on loopback
        if (System.getProperty("java.rmi.server.hostname") == null)
            System.setProperty("java.rmi.server.hostname", "localhost");

        ClusterConfig cluster = ClusterConfig.getClusterConfig(clusterName);
        if (cluster.getWorkRouteConfig() == null)
            addWorkRoute(cluster, library, poeLibrary, domain, admin, adminPassword, proxy, proxyPassword);
        ProcessManagerWorkflowConfigs.initialize(new WorkflowConfigSetup(clusterName));

        Field port = EngineSessionManager.class.getDeclaredField("workflowRmiPort");
        port.setAccessible(true);
        ((CachedInteger) port.get(null)).setInt(WORKFLOW_RMI_PORT);

        ServerAdapterStarter starter = new ServerAdapterStarter(new String[0]);
        starter.join(10000);
        StandInEngine.addUser(EngineSessionManager.createDomainPlusUser(admin, domain), adminPassword);
        ms_started = true;
    }

    private static void addWorkRoute(ClusterConfig cluster, String libraryName, String poeLibrary, String domain,
        String admin, String adminPassword, String proxy, String proxyPassword) throws Exception
    {
        EncryptedString crypt = new EncryptedString();

        LocalLibraryConfig library = new LocalLibraryConfig(new CiString(libraryName));
        library.setProxyUserConfig(account(proxy, crypt.encrypt(proxyPassword)));
        library.setToolUserConfig(account(proxy, crypt.encrypt(proxyPassword)));

        WorkRouteConfig workRoute = new WorkRouteConfig();
        workRoute.setLibrary(library);
        workRoute.setAdminUID(admin);
        workRoute.setAdminDomain(domain);
        workRoute.setAdminPassword(crypt.encrypt(adminPassword));

        ServerConfig server = new ServerConfig(new CiString(SERVER));
        server.setWorkRoute(workRoute);
        cluster.addServer(server);

        CmsConfig cms = cluster.getCmsConfig();
        cms.setAuthenticationLibrary(new CiString(poeLibrary));
        cms.addLibrary(library);
        if (!poeLibrary.equals(libraryName))
        {
            LocalLibraryConfig poe = new LocalLibraryConfig(new CiString(poeLibrary));
            poe.setProxyUserConfig(account(proxy, crypt.encrypt(proxyPassword)));
            poe.setToolUserConfig(account(proxy, crypt.encrypt(proxyPassword)));
            cms.addLibrary(poe);
        }
    }

    private static AccountConfig account(String name, String encryptedPassword)
    {
        AccountConfig account = new AccountConfig();
        account.setName(name);
        account.setPassword(encryptedPassword);
        return account;
    }
}
