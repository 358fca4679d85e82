/*
 * Runs a Refresher over a cache control listing two cluster libraries on the local host, with a
 * mock wrapper source and sink standing in for the server. It checks that every per-library
 * refresher is already refreshing (1) right after construction. It also checks that one doStep
 * produces one removal call per library, two in all. After disable every refresher must be
 * disabled (3), and a further step must add no removal calls.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.ApplicationCache;
import com.torrono.cms.t2.jom.ifc.CacheControl;

import java.net.InetAddress;
import java.util.Collection;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestRefresher extends TestCase {

    public TestRefresher(String name) {
        super(name);
    }

    public static Test suite() {
        return new TestSuite(TestRefresher.class);
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    public void testMainExecutionPath() throws Exception {
        String thisHost = InetAddress.getLocalHost().getHostName();
        ApplicationCache applicationCache = SessionManager.getInstance().getApplicationCache();
        CacheControl cacheControl = 
            applicationCache.makeCacheControl(1100, 1000, 60000, 1000);
        cacheControl.addClusterLibrary(thisHost, "CLIENTINTERFACETEST", 
            "CACHEMANAGER", null, "CACHEMANAGER");
        cacheControl.addClusterLibrary(thisHost, "CLIENTINTERFACETESTPOE", 
            "CACHEMANAGER", null, "CACHEMANAGER");

        
        MockModifiedObjectsSink modifiedObjectSink = new MockModifiedObjectsSink();
        MockLibraryWrapper libraryWrapper = new MockLibraryWrapper();
        MockLibraryWrapperSource wrapperSource = new MockLibraryWrapperSource(libraryWrapper);

        // states: 1 refreshing, 3 disabled
        Refresher aRefresher = new Refresher(cacheControl, wrapperSource, modifiedObjectSink);
        // The library refreshers are already in state 1 straight after construction, before any
        // doStep.
        checkAllInState(aRefresher, 1);
        Assert.assertEquals(0, modifiedObjectSink.getNumObjectRemovalCalls());

        aRefresher.doStep();
        checkAllInState(aRefresher, 1);
        // Two removal calls, one for each library added to the cache control.
        Assert.assertEquals(2, modifiedObjectSink.getNumObjectRemovalCalls());

        aRefresher.disable();
        checkAllInState(aRefresher, 3);
        aRefresher.doStep();
        checkAllInState(aRefresher, 3);
        // The count is still 2, so the step after disable reached no library refresher's refresh.
        Assert.assertEquals(2, modifiedObjectSink.getNumObjectRemovalCalls());
    }
    
    /**
     * Asserts that every library refresher reports the given state; an empty collection passes
     * without any assertion.
     */
    private void checkAllInState(Refresher refresher, int state) {
        Collection libRefreshers = refresher.getLibraryRefreshers();
        Iterator iter = libRefreshers.iterator();
        while (iter.hasNext()) {
            LibraryRefresher libRefresher = (LibraryRefresher) iter.next();
            Assert.assertEquals(libRefresher.getState(), state);
        }
    }
}
