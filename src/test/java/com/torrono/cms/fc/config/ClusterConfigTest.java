package com.torrono.cms.fc.config;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.net.ClusterAddress;
import com.torrono.cms.fc.pm.PmClient;
import com.torrono.cms.fc.pm.PmClientPool;
import com.torrono.cms.fc.pm.PmClusterConfig;
import com.torrono.cms.fc.pm.PmFixture;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import junit.framework.TestCase;

/**
 * A cluster configuration created with EnterpriseConfig (as its main does: add the cluster, wait
 * for its program manager, put the configuration, save it) and listed with ClusterConfig's main.
 * The cluster is this host's address, which holds this host as its server.
 */
public class ClusterConfigTest extends TestCase
{
    public void testCreateAndListClusterConfiguration() throws Exception
    {
        PmClient pm = PmFixture.start();
        String cluster = InetAddress.getLocalHost().getHostAddress();
        String server = PmFixture.getHostName();
        File file = new File(PmFixture.getCmsDir(), "config/clusters/" + cluster);
        try
        {
            EnterpriseConfig enterpriseConfig = EnterpriseConfig.getInstance();
            enterpriseConfig.addCluster(new CiString(cluster));
            long end = System.currentTimeMillis() + 30000;
            while (PmClientPool.getInstance().getAvailablePmClientInCluster(new ClusterAddress(cluster)) == null
                && System.currentTimeMillis() < end)
            {
                Thread.sleep(200);
            }
            ClusterConfig clusterConfig = new ClusterConfig(new CiString(cluster));
            clusterConfig.addServer(new ServerConfig(new CiString(server)));
            enterpriseConfig.updateClusterConfig(clusterConfig);
            enterpriseConfig.saveClusterConfigurations();
            assertFalse(clusterConfig.isModified());
            assertTrue(file.exists());

            String output = PmFixture.run(PmFixture.pmCommand(
                new String[] {"com.torrono.cms.fc.config.ClusterConfig", cluster}), PmFixture.getRootDir(), 60);
            assertTrue(output, output.indexOf("Cluster " + cluster + " has 1 servers\n1: " + server + "\n") >= 0);
        }
        finally
        {
            pm.deleteConfiguration(cluster);
        }
    }

    /**
     * A cluster configuration saved on the program manager after EnterpriseConfig knows the cluster
     * reaches EnterpriseConfig without another load, through its monitor (every 10 seconds).
     */
    public void testClusterConfigChangedOnTheProgramManagerIsReloaded() throws Exception
    {
        PmClient pm = PmFixture.start();
        String cluster = InetAddress.getLocalHost().getHostAddress();
        ClusterAddress address = new ClusterAddress(cluster);
        try
        {
            EnterpriseConfig enterpriseConfig = EnterpriseConfig.getInstance();
            enterpriseConfig.addCluster(address);
            long end = System.currentTimeMillis() + 30000;
            while (PmClientPool.getInstance().getAvailablePmClientInCluster(address) == null
                && System.currentTimeMillis() < end)
            {
                Thread.sleep(200);
            }
            ClusterConfig clusterConfig = new ClusterConfig(new CiString(cluster));
            clusterConfig.addServer(new ServerConfig(new CiString(PmFixture.getHostName())));
            // the program manager saves over a config it holds only when given that config's time
            PmClusterConfig current = pm.loadConfiguration(cluster);
            if (current != null)
            {
                clusterConfig.setLastModifiedTime(current.getLastModifiedTime());
            }
            pm.saveConfiguration(clusterConfig);
            Date saved = pm.loadConfiguration(cluster).getLastModifiedTime();
            end = System.currentTimeMillis() + 30000;
            while (!saved.equals(enterpriseConfig.getClusterConfig(address).getLastModifiedTime())
                && System.currentTimeMillis() < end)
            {
                Thread.sleep(200);
            }
            assertEquals(saved, enterpriseConfig.getClusterConfig(address).getLastModifiedTime());
        }
        finally
        {
            pm.deleteConfiguration(cluster);
        }
    }

    /** The program manager lists each DRE stored in dredata.prop once, also for library "andre". */
    public void testDreListOfALibraryWhoseNameContainsDre() throws Exception
    {
        PmClient pm = PmFixture.start();
        File file = new File(PmFixture.getCmsDir(), "config/dredata.prop");
        Files.write(file.toPath(), ("dreNames=dre0andre\ndre0andre.dreName=dre0andre\n"
            + "dre0andre.library=andre\ndre0andre.queryPort=0\ndre0andre.indexPort=0\n").getBytes("ISO-8859-1"));
        try
        {
            List dres = pm.getDreInfoList(null);
            assertEquals(1, dres.size());
            assertEquals("dre0andre", ((DreInfo) dres.get(0)).getDreName());
        }
        finally
        {
            file.delete();
        }
    }

    /** A DRE installed for library "chicago" beside the DRE of library "newchicago" gets past its naming. */
    public void testDreInstallBesideALibraryEndingInTheSameName() throws Exception
    {
        PmClient pm = PmFixture.start();
        File file = new File(PmFixture.getCmsDir(), "config/dredata.prop");
        Files.write(file.toPath(), "dreNames=dre0newchicago\n".getBytes("ISO-8859-1"));
        File dir = Files.createTempDirectory("dre").toFile();
        try
        {
            pm.installDre("chicago", dir.getPath(), dir.getPath());
            fail("installed without DRE program files");
        }
        catch (RuntimeException e)
        {
            // the install stops later, at the DRE program files that are not here, not at reading
            // "0new" of dre0newchicago as a number
            assertTrue(e.getMessage(), e.getMessage().indexOf("0new") < 0);
        }
        finally
        {
            file.delete();
            PmFixture.deleteTree(dir);
        }
    }

    /**
     * A remote library added to the cluster replaces the library of that name in each service
     * of a server that lists it.
     */
    public void testAddRemoteLibraryUpdatesTheServicesThatListIt() throws Exception
    {
        String host = InetAddress.getLocalHost().getHostAddress();
        ClusterConfig clusterConfig = new ClusterConfig(new CiString(host));
        ServerConfig serverConfig = new ServerConfig(new CiString(host));
        IndexerConfig indexer = new IndexerConfig();
        indexer.addLibrary(new RemoteLibraryConfig(new CiString("LIB1")));
        serverConfig.setIndexer(indexer);
        clusterConfig.addServer(serverConfig);

        RemoteLibraryConfig library = new RemoteLibraryConfig(new CiString("LIB1"));
        library.setSSLEnabled(Boolean.TRUE);
        clusterConfig.addRemoteLibrary(library);

        assertSame(library, indexer.getLibraryList().get(new CiString("LIB1")));
    }
}
