/*
 * Checks that a HeartBeatThread started with a 1000 ms delay beats its mock target two or three
 * times within 2.5 seconds, and that once suspended it makes no further beats over another 2.5
 * seconds.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestHeartBeatThread extends TestCase {

public TestHeartBeatThread(String name) {
    super(name);
    }

public static Test suite() {
    return new TestSuite(TestHeartBeatThread.class);
    }

public static void main(String[] args) {
    TestRunner.run(suite());
    }

public void test() throws Exception {
    MockHeartBeatTarget hbt = new MockHeartBeatTarget();
    final int delay = 1000;
    HeartBeatThread hbthread = new HeartBeatThread(delay, hbt);
    hbthread.start();
    
    // sleep partway into a later beat period; assumes little latency.
    Thread.sleep(2500);
    
    int count = hbt.getCount();
    System.out.println("count = " + count);
    Assert.assertTrue(2 <= count);
    Assert.assertTrue(count <= 3);
    
    hbthread.setSuspended(true);
    Thread.sleep(2500);
    
    int newCount = hbt.getCount();
    System.out.println("newCount = " + newCount);
    Assert.assertTrue(2 <= newCount);
    Assert.assertTrue(newCount <= 3);
    // Matching the first count shows no beat reached the target during the second sleep, after
    // suspension.
    Assert.assertEquals(count, newCount);
    }
}
