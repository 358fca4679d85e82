package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.server.impl.ServerBootstrap;

/**
 * ServerAdapterStarter is a class that can be used to start the
 * Server Adapter in a separate Thread with configuration parameters.
 *
 */
public class ServerAdapterStarter
    extends AdapterThread
{
    /* constructors **********************************************************/
    /**
     * Constructor.
     *
     * @param args Array of Strings; the commandline arguments to pass
     *             into the Server Adapter
     */
    public ServerAdapterStarter(String[] args)
    {
        super(args);
    }


    /* methods ***************************************************************/
    /**
     * Places the Server Adapter into a run state.
     * Override this method so that the Server Adapter can be called from within
     * a new Thread.
     * <p>
     * Overrides the base implementation found in AdapterThread.
     *
     * @param args Array of Strings; the commandline arguments to pass
     *             into the Server Adapter
     */
    protected void run(String[] args)
    {
        try {
            // There is a fixed two-second delay. If the sleep is interrupted, the interruption is
            // ignored and the server still starts.
            Thread.sleep(2000); // brief delay before starting the server
        } catch (Exception e) {
        }
        // This blocks in the server bootstrap for as long as it runs.
        ServerBootstrap.main(args);
    }

}
