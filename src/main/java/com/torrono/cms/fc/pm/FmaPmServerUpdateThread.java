/*
 * A daemon ForkThread that repeatedly re-announces this machine's PM server to FMA, with a loop
 * frequency of 10 seconds. On each pass, once PmServer has built its FMA members, it resolves
 * every address of the local host name. For each address it publishes a PMSERVER member at the
 * PM's RMI port, with zero load and an empty property list. Lookup or FMA failures are logged, and
 * the next pass simply tries again.
 */
package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.net.fma.FmaMember;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.thread.ForkThread;

import java.net.InetAddress;

/**
 * Class used for periodic FMA notification of the pm server
 */
class FmaPmServerUpdateThread extends ForkThread
{
    private final PmServer pmServer;

    private int lSliceXtionCount;
    private ElapsedTime reportElapsedTime;

    public FmaPmServerUpdateThread(PmServer pmServer)
    {
        this.pmServer = pmServer;
        lSliceXtionCount = 0;
        reportElapsedTime = new ElapsedTime();
        setName("FmaPmServerUpdate");
        setRunForever(true);
        setDaemon(true);
        setLoopFrequency(10);            // seconds
        setHungTimeInSeconds(2 * 60);        // 2 minutes
        setSlowTimeInSeconds(15);
    }

    public void run()
    {
        // make sure members have been initialized..
        if (pmServer.m_fmaMembers == null)
        {
            // m_fmaMembers is filled by PmServer.initFmaInformation only after the registry port
            // is known, so passes before that publish nothing.
            return;
        }

        try
        {
            // update the FMA load information
            InetAddress[] addrs = InetAddress.getAllByName(pmServer.getHostName());
            for (int i = 0; i < addrs.length; i++)
            {
                FmaMember member = new FmaMember(pmServer.getHostName(),new IpAddressProperty(addrs[i],pmServer.getPmServerPort()),"PMSERVER");
                member.updateLoadInfo(pmServer.getHostName(),0L,new ListProperty());
            }
        }
        catch (Exception e)
        {
                CmsLog.warn.printException(e);
        }
    }    
}
