/*
 * Integration tests that run LibraryWrapperSourceImpl against a library server on the local host,
 * whose name comes from InetAddress. Each test fetches wrappers for two libraries, checks that
 * each returns a non-null server time, and watches the source's open-session count, which
 * closeSessions must bring back to zero. Without started pools the second library leaves the count
 * at one. After pools are started through SessionManager, the second library raises it to two.
 * Both tests need the named libraries to exist on that server.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.PoolConfiguration;

import java.net.InetAddress;
import java.util.Date;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestLibraryWrapperSourceImpl extends TestCase {

    public TestLibraryWrapperSourceImpl(String name) {
        super(name);
    }

    public static Test suite() {
        return new TestSuite(TestLibraryWrapperSourceImpl.class);
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public void testSuccessfulGetOfLibraryWrapper() throws Exception {
        String thisHost = InetAddress.getLocalHost().getHostName();
        LogonParameters logonParameters = new LogonParameters(thisHost, "clientinterfacetest",
                "CacheManager", null, "CacheManager");

        LibraryWrapperSource wrapperSource = new LibraryWrapperSourceImpl();
        LibraryWrapper wrapper = wrapperSource.getLibraryWrapper(logonParameters);
        Assert.assertNotNull(wrapper);
        Date serverTime = wrapper.getServerTime();
        Assert.assertNotNull(serverTime);

        LibraryWrapperSourceImpl sourceImpl = (LibraryWrapperSourceImpl) wrapperSource;
        // getNumSessionsOpen is only on the implementation, not the LibraryWrapperSource
        // interface, hence the cast.
        Assert.assertEquals(1, sourceImpl.getNumSessionsOpen());

        logonParameters = new LogonParameters(thisHost, "clientinterfacetestpool", "CacheManager",
                null, "CacheManager");
        wrapper = wrapperSource.getLibraryWrapper(logonParameters);
        // In this unpooled test the second library adds no session, so the count stays at 1.
        Assert.assertEquals(1, sourceImpl.getNumSessionsOpen());
        Assert.assertNotNull(wrapper);
        Assert.assertNotNull(wrapper.getServerTime());
        wrapperSource.closeSessions();
        // closeSessions must release every session the source opened, whichever library it came
        // from.
        Assert.assertEquals(0, sourceImpl.getNumSessionsOpen());
    }

    public void testSuccessfulGetOfPooledLibraryWrapper() throws Exception {
        String thisHost = InetAddress.getLocalHost().getHostName();
        PoolConfiguration[] poolConfigurations = new PoolConfiguration[2];
        PoolConfiguration configuration = new PoolConfiguration("CLIENTINTERFACETEST",
                thisHost, 5, "ProxyUser", "ProxyUser");
        poolConfigurations[0] = configuration;
        configuration = new PoolConfiguration("CLIENTINTERFACETESTPOE", thisHost, 5,
                "ProxyUser", "ProxyUser");
        poolConfigurations[1] = configuration;
        // SessionManager is reached through getInstance, so these pools live on that shared
        // instance and this test does not stop them.
        SessionManager.getInstance().startPoolsFor(poolConfigurations);
        // Blocks until the named pool can serve requests, so the first wrapper fetch does not run
        // before the pool is ready.
        SessionManager.getInstance().waitUntilPoolAvailable("CLIENTINTERFACETEST");
        LogonParameters logonParameters = new LogonParameters(thisHost, "clientinterfacetest",
                "CacheManager", null, "CacheManager");

        LibraryWrapperSource wrapperSource = new LibraryWrapperSourceImpl();
        LibraryWrapper wrapper = wrapperSource.getLibraryWrapper(logonParameters);
        Assert.assertNotNull(wrapper);
        Date serverTime = wrapper.getServerTime();
        Assert.assertNotNull(serverTime);

        LibraryWrapperSourceImpl sourceImpl = (LibraryWrapperSourceImpl) wrapperSource;
        Assert.assertEquals(1, sourceImpl.getNumSessionsOpen());

        logonParameters = new LogonParameters(thisHost, "clientinterfacetestpool", "CacheManager",
                null, "CacheManager");
        wrapper = wrapperSource.getLibraryWrapper(logonParameters);
        // With pools started, the second library opens its own session, giving 2.
        Assert.assertEquals(2, sourceImpl.getNumSessionsOpen());
        Assert.assertNotNull(wrapper);
        Assert.assertNotNull(wrapper.getServerTime());
        wrapperSource.closeSessions();
        Assert.assertEquals(0, sourceImpl.getNumSessionsOpen());

    }
}
