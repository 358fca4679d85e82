/*
 * Drives a LibraryRefresher one doStep at a time against mock wrapper sources and a mock sink,
 * checking its state after each step. The tests cover the transitions from initial to refreshing
 * on a usable library, and from initial to recovering when the source yields a null library or the
 * wrapper's getServerTime throws. They also cover recovering back to refreshing once a library is
 * obtained, and any state to disabled through disable. Refresh outcomes are judged by the cutoff
 * time, which advances on success and stays put on failure, and by the sink's count of
 * object-removal calls. Each test builds its own source, sink and refresher, so the tests share
 * only the logon parameters.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import java.util.Date;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Refresher states checked below: 0 initial, 1 refreshing, 2 recovering, 3 disabled.
 */
public class TestLibraryRefresher extends TestCase {

    private LogonParameters myLogonParameters = 
        new LogonParameters("Server", "Lib", "CacheManager", null, "CacheManager");

    public TestLibraryRefresher(String name) {
        super(name);
    }
    
    public static Test suite() {
        return new TestSuite(TestLibraryRefresher.class);
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }
    
    /**
     * A freshly built refresher must report state 0 before any doStep has run.
     */
    public void testStartsInCorrectInitialState() {
        LibraryWrapperSource wrapperSource = makeStandardWrapperAndSource();
        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        Assert.assertEquals(aLibraryRefresher.getState(), 0);
    }

    /**
     * With a working mock wrapper, a single doStep moves the refresher from 0 to 1.
     */
    public void testInitialToRefreshingTransition() {
        LibraryWrapperSource wrapperSource = makeStandardWrapperAndSource();
        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 1);
    }
    
    public void testInitialToRecoveryTransitionOnNullLibrary() {
        //  wrapperSource configured to return null ILibrary
        LibraryWrapperSource wrapperSource = new MockLibraryWrapperSource(null);

        // A null library from the source sends the first step to recovering (2) instead of
        // refreshing.
        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 2);
    }

    public void testInitialToRecoveryTransitionOnServerTimeException() {
        //  wrapperSource configured to make wrapper configured to have its
        //  getServerTime method throw exception
        LibraryWrapperSource wrapperSource = makeSourceWhereWrapperFailsOnServerTime();

        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        // failedTime stays null until a failing step records it, so this checks the starting
        // condition before the failure.
        Assert.assertNull(aLibraryRefresher.getFailedTime());
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 2);
        Assert.assertNotNull(aLibraryRefresher.getFailedTime());
    }

    public void testRecoveryToRecoveryTransitionOnServerTimerException() throws Exception {
        //  wrapperSource configured to make wrapper configured to have its
        //  getServerTime method throw exception
        LibraryWrapperSource wrapperSource = makeSourceWhereWrapperFailsOnServerTime();

        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);

        //  Can't tell what failedTime will be so just make sure it is not null
        Assert.assertNull(aLibraryRefresher.getFailedTime());
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 2);
        java.util.Date failedTime = aLibraryRefresher.getFailedTime();
        Assert.assertNotNull(failedTime);

        // The 10 ms pause would make a newly taken failure time differ from the first, so equal
        // dates show that a second failing step keeps the original failure time.
        Thread.sleep(10);
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 2);
        java.util.Date newFailedTime = aLibraryRefresher.getFailedTime();
        Assert.assertNotNull(newFailedTime);
        // Equal, not merely non-null: repeated failures while recovering must not move failedTime
        // forward.
        Assert.assertEquals(failedTime, newFailedTime);
    }

    public void testRecoveryToRecoveryTransitionOnNullLibrary() throws Exception {
        //  wrapperSource configured to return null ILibrary
        LibraryWrapperSource wrapperSource = new MockLibraryWrapperSource(null);

        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 2);
        java.util.Date failedTime = aLibraryRefresher.getFailedTime();
        Assert.assertNotNull(failedTime);

        // As in the server-time case, the pause lets the equality check tell a kept failure time
        // from a fresh one.
        Thread.sleep(10);
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 2);
        java.util.Date newFailedTime = aLibraryRefresher.getFailedTime();
        Assert.assertNotNull(newFailedTime);
        Assert.assertEquals(failedTime, newFailedTime);
    }

    public void testRecoveryToRefreshingTransition() throws Exception {
        //  wrapperSource configured to return "null" wrapper on first getLibraryWrapper
        //  then configured to return non-null wrapper 
        MockLibraryWrapper wrapper = new MockLibraryWrapper();
        MockLibraryWrapperSource wrapperSource = new MockLibraryWrapperSource(wrapper);
        // The first step sees a null wrapper and fails into recovering; the next step gets the
        // real wrapper.
        wrapperSource.firstGetWrapperReturnsNull();
        
        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 2);
        java.util.Date failedTime = aLibraryRefresher.getFailedTime();
        Assert.assertNotNull(failedTime);

        Thread.sleep(10);
        aLibraryRefresher.doStep();
        // One successful fetch while recovering returns the refresher straight to refreshing (1).
        Assert.assertEquals(aLibraryRefresher.getState(), 1);
        java.util.Date newFailedTime = aLibraryRefresher.getFailedTime();
        Assert.assertNotNull(newFailedTime);
        // Leaving recovery does not clear failedTime; it still holds the time of the first
        // failure.
        Assert.assertEquals(failedTime, newFailedTime);
    }

    public void testSuccessfulRefresh() throws Exception {
        // make a non-null wrapper that works....
        LibraryWrapperSource wrapperSource = makeStandardWrapperAndSource();
        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        // This step moves 0 to 1 and establishes the cutoff that the second step, the real
        // refresh, is compared against.
        aLibraryRefresher.doStep();

        java.util.Date originalCutoffTime = aLibraryRefresher.getCutoffTime();
        // The pause gives the refresh step room to produce a cutoff strictly later than the
        // original, which the final assertion requires.
        Thread.sleep(10);
        aLibraryRefresher.doStep();
        java.util.Date newCutoffTime = aLibraryRefresher.getCutoffTime();
        Assert.assertEquals(aLibraryRefresher.getState(), 1);
        // Across both steps the sink sees exactly one removal call, coming from the refresh.
        Assert.assertEquals(1, mockSink.getNumObjectRemovalCalls());
        Assert.assertTrue(newCutoffTime.getTime() > originalCutoffTime.getTime());
    }

    public void testRefreshFailsDueToNoLibrary() throws Exception {
        // make a wrapper source that returns a standard wrapper on the first get
        // but then returns null on all other gets.
        MockLibraryWrapper libraryWrapper = new MockLibraryWrapper();
        MockLibraryWrapperSource wrapperSource = new MockLibraryWrapperSource(libraryWrapper);
        // The first fetch succeeds so the refresher reaches refreshing; later fetches come back
        // null and the refresh fails.
        wrapperSource.secondGetWrapperReturnNull();

        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        aLibraryRefresher.doStep();

        java.util.Date originalCutoffTime = aLibraryRefresher.getCutoffTime();
        Thread.sleep(10);
        aLibraryRefresher.doStep();
        java.util.Date newCutoffTime = aLibraryRefresher.getCutoffTime();
        // A failed refresh leaves the refresher in refreshing (1), not recovering, with no removal
        // calls and an unchanged cutoff.
        Assert.assertEquals(aLibraryRefresher.getState(), 1);
        Assert.assertEquals(0, mockSink.getNumObjectRemovalCalls());
        Assert.assertEquals(newCutoffTime.getTime(), originalCutoffTime.getTime());
    }

    public void testRefreshFailsServerTimeException() throws Exception {
        // make a wrapper source that returns a wrapper that throws
        // exception on second getServerTime
        MockLibraryWrapper libraryWrapper = new MockLibraryWrapper();
        // Here the failure comes from a later getServerTime call, after the initial step has
        // already succeeded.
        libraryWrapper.throwExceptionOnSecondGetServerTime();
        MockLibraryWrapperSource wrapperSource = new MockLibraryWrapperSource(libraryWrapper);

        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        aLibraryRefresher.doStep();

        java.util.Date originalCutoffTime = aLibraryRefresher.getCutoffTime();
        Thread.sleep(10);
        aLibraryRefresher.doStep();
        java.util.Date newCutoffTime = aLibraryRefresher.getCutoffTime();
        // Same outcome as a missing library: state stays 1, nothing is removed and the cutoff does
        // not move.
        Assert.assertEquals(aLibraryRefresher.getState(), 1);
        Assert.assertEquals(0, mockSink.getNumObjectRemovalCalls());
        Assert.assertEquals(newCutoffTime.getTime(), originalCutoffTime.getTime());
    }

    public void testRefreshFailsGetModifiedObjectsException() throws Exception {
        // make a wrapper source that returns a wrapper that throws
        // exception on getModifiedObjects
        MockLibraryWrapper libraryWrapper = new MockLibraryWrapper();
        // The failure point is now fetching the modified objects, which comes after the server
        // time is read.
        libraryWrapper.throwExceptionOnGetModifiedObjects();
        MockLibraryWrapperSource wrapperSource = new MockLibraryWrapperSource(libraryWrapper);

        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        aLibraryRefresher.doStep();

        java.util.Date originalCutoffTime = aLibraryRefresher.getCutoffTime();
        Thread.sleep(10);
        aLibraryRefresher.doStep();
        java.util.Date newCutoffTime = aLibraryRefresher.getCutoffTime();
        Assert.assertEquals(aLibraryRefresher.getState(), 1);
        Assert.assertEquals(0, mockSink.getNumObjectRemovalCalls());
        // An unchanged cutoff means the objects modified since it will be asked for again on the
        // next refresh.
        Assert.assertEquals(newCutoffTime.getTime(), originalCutoffTime.getTime());
    }

    public void testDisableFromInitial() throws Exception {
        LibraryWrapperSource wrapperSource = makeStandardWrapperAndSource();
        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        Assert.assertEquals(aLibraryRefresher.getState(), 0);
        // disable moves state 0 straight to 3 without any doStep.
        aLibraryRefresher.disable();
        Assert.assertEquals(aLibraryRefresher.getState(), 3);

        Thread.sleep(10);
        // Once disabled, a step neither leaves state 3 nor reaches the sink.
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 3);
        Assert.assertEquals(0, mockSink.getNumObjectRemovalCalls());
    }

    public void testDisableFromRecovering() throws Exception {
        // make a wrapper source that returns a wrapper that throws
        // exception on getServerTime
        LibraryWrapperSource wrapperSource = makeSourceWhereWrapperFailsOnServerTime();

        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        Assert.assertNull(aLibraryRefresher.getFailedTime());
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 2);
        Assert.assertNotNull(aLibraryRefresher.getFailedTime());
        // Disabling also works from recovering, even with a failure time already recorded.
        aLibraryRefresher.disable();
        Assert.assertEquals(aLibraryRefresher.getState(), 3);

        Thread.sleep(10);
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 3);
        Assert.assertEquals(0, mockSink.getNumObjectRemovalCalls());
    }

    public void testDisableFromRefreshing() throws Exception {
        LibraryWrapperSource wrapperSource = makeStandardWrapperAndSource();
        MockModifiedObjectsSink mockSink = new MockModifiedObjectsSink();
        LibraryRefresher aLibraryRefresher = 
            new LibraryRefresher(wrapperSource, 0, mockSink, myLogonParameters);
        aLibraryRefresher.doStep();
        // From refreshing, disable stops the refresh that the next step would otherwise run, so
        // the removal count stays 0.
        aLibraryRefresher.disable();
        Assert.assertEquals(aLibraryRefresher.getState(), 3);

        Thread.sleep(10);
        aLibraryRefresher.doStep();
        Assert.assertEquals(aLibraryRefresher.getState(), 3);
        Assert.assertEquals(0, mockSink.getNumObjectRemovalCalls());
    }

//------------------------------------------------------------------------
    private LibraryWrapperSource makeSourceWhereWrapperFailsOnServerTime() {
        // The wrapper throws from getServerTime, which the tests use to force recovering on the
        // very first step.
        MockLibraryWrapper libraryWrapper = new MockLibraryWrapper();
        libraryWrapper.throwExceptionOnGetServerTime();
        LibraryWrapperSource wrapperSource = new MockLibraryWrapperSource(libraryWrapper);
        return wrapperSource;
    }

    private LibraryWrapperSource makeStandardWrapperAndSource() {
        // An unmodified mock wrapper gives the success path, where the first step reaches
        // refreshing and later steps refresh.
        MockLibraryWrapper libraryWrapper = new MockLibraryWrapper();
        LibraryWrapperSource wrapperSource = new MockLibraryWrapperSource(libraryWrapper);
        return wrapperSource;
    }

}
