/*
 * Callback a heartbeat thread invokes once per pass; Refresher and a counting mock implement it.
 */
package com.torrono.cms.t2.jom.impl.AppCache.refresh;

public interface HeartBeatTarget
{
    public void doStep();
}
