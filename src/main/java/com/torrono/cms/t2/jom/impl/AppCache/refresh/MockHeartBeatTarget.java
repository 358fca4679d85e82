/*
 * Counts doStep calls under the instance lock, so another thread reading getCount sees each
 * increment.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

public class MockHeartBeatTarget implements HeartBeatTarget
{
    public synchronized void doStep()
    {
         myCount++;
    }

    public synchronized int getCount()
    {
        return myCount;
    }

    private int myCount = 0;
}
