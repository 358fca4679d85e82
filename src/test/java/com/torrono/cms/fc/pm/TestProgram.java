package com.torrono.cms.fc.pm;

import java.io.File;
import java.io.FileOutputStream;
import java.rmi.RemoteException;

/**
 * A program for the tests, started through CmsInvokerMain and CmsProgramAdapter like the
 * programs of a cluster: once running, it writes the cluster it registered in and the port the
 * program manager gave it into <cms.dir>/<program>.out, then ends.
 */
public class TestProgram extends CmsProgramAdapter
{
    public TestProgram() throws RemoteException
    {
        super(System.getProperty("cms.programName"));
    }

    protected void execute()
    {
        try
        {
            setStatusStarted();
            String text = "cluster=" + getCluster() + "\npmPort=" + getPmPort() + "\n";
            File out = new File(System.getProperty("cms.dir"), getName() + ".out");
            File tmp = new File(out.getPath() + ".tmp");
            FileOutputStream stream = new FileOutputStream(tmp);
            stream.write(text.getBytes("UTF-8"));
            stream.close();
            tmp.renameTo(out);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        setStatusStopped();
    }

    public void shutdown()
    {
        setStatusStopped();
    }
}
