/*
 * Runs an adapter on its own thread. The constructor saves the arguments and calls start, and run
 * logs the start, passes the arguments to the subclass's run(String[]) and logs completion
 * afterwards.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import com.torrono.cms.fc.base.CmsLogger;

/**
 * Base class for any Adapter that gets started at bootstrap time
 *
 */
public abstract class AdapterThread extends Thread
{
    private String[] m_args;

    private static CmsLogger ms_logger =
        CmsLogger.getLogger (AdapterThread.class);

    public AdapterThread (String[] args)
    {
        m_args = args;
        this.start ();
    }

    /**
     * Final, so subclasses add work only through run(String[]). An Exception from it is logged
     * rather than thrown, while Errors are not caught.
     */
    public final void run ()
    {
        ms_logger.info ("starting adapter: " + this.getClass ().getName ());
        try
        {
            run (m_args);
        }
        catch (Exception e)
        {
            ms_logger.info ("failed starting adapter"
                + this.getClass ().getName (),
                e);
        }
        finally
        {
            ms_logger.info ("finished starting adapter: " +
                this.getClass ().getName ());
        }
    }

    protected abstract void run(String[] args);
}
