package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.pm.ProgramStatusValues;

import java.util.EventObject;

/**
 * Event object containing information regarding
 * a PM program status change.
 *
 */
public class ProgramStatusEvent
    extends EventObject
    implements ProgramStatusValues
{
    private CiString m_clusterName;
    private CiString m_serverName;
    /**
     * The program name keeps its case and is not part of the event source.
     */
    private String   m_programName;

    /* One of the following conditions:
     *
     *   STARTING  -- program is being started; invokes the programStarting method
     *   STARTED   -- program started running successfully;
     *                invokes the "programStarted" method
     *   STOPPING  -- program is being stopped; invokes the "programStopping" method
     *   STOPPED   -- program stopped;  invokes the "programStopped" method
     *
     */
    private String m_type;

    /**
     * Creates an event object
     *
     * @param clusterName Cluster name.
     * @param serverName  Server name.
     * @param programName Program name.
     * @param type The program status event type.
     */
    public ProgramStatusEvent(CiString clusterName, CiString serverName,
                              String programName, String type)
    {
        // The source is "cluster:server" in lower case, e.g. "Prod" and "Srv1" give "prod:srv1". A
        // null cluster or server name throws NullPointerException here.
        super(clusterName.toString().toLowerCase() + ":"
              + serverName.toString().toLowerCase());
        m_programName             = programName;
        m_clusterName             = clusterName;
        m_serverName              = serverName;
        // The adapter dispatches only the exact strings "started", "starting", "stopped" and
        // "stopping". Any other value is logged and ignored.
        m_type                    = type;
    }

    /**
     * Gets the 'type' field of the event. This field contains the
     * program's current status.
     *
     * @return m_type program's type.
     */
    public String getType()
    {
        return(m_type);
    }

    /**
     * Gets the name of the program which
     * triggered the event.
     *
     * @return program's name.
     */
    public String getProgramName()
    {
        return(m_programName);
    }

    /**
     * Gets the name of the cluster that contains
     * the server whose program triggered the event.
     *
     * @return the name of program's cluster.
     */
    public CiString getClusterName()
    {
        return(m_clusterName);
    }

    /**
     * Gets the name of the server hosting the
     * program which triggered the event.
     *
     * @return the name of the server hosting the program.
     */
    public CiString getServerName()
    {
        return(m_serverName);
    }
}
