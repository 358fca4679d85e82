package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CiString;

import java.util.EventListener;

/**
 * Client classes must implement this interface in order to receive notification
 * messages regarding the status of PM programs.
 *
 * <p>If you wish to, you may derive from the CmsMsgRouterAdapter class.
 * CmsMsgRouterAdapter is a convenience class that implements dummy
 * interfaces for the CmsServerStatusListener, ProgramStatusListener
 * and CmsLibraryChangeListener interfaces.
 *
 * @see CmsMsgRouterAdapter
 * @see ProgramStatusEvent
 * @see CmsLibraryChangeEvent
 * @see CmsLibraryChangeListener
 */
public interface ProgramStatusListener extends EventListener
{
    /**
     * This method is called when a program is about to be started.
     *
     * @param clusterName Name of cluster containing the program-hosting server.
     * @param serverName  Name of server hosting the program.
     * @param programName Name of the starting program.
     *
     * @see ProgramStatusEvent
     */
    public void programStarting(CiString clusterName, CiString serverName, String programName);

    /**
     * This method is called when a program has started running successfully.
     *
     * @param clusterName Name of cluster containing the program-hosting server.
     * @param serverName  Name of server hosting the program.
     * @param programName Name of the started program.
     *
     * @see ProgramStatusEvent
     */
    public void programStarted(CiString clusterName, CiString serverName, String programName);

    /**
     * This method is called when a program has stopped running (or when you
     * asked the program to stop running) and before the program acutally stops.
     *
     * @param clusterName Name of cluster containing the program-hosting server.
     * @param serverName  Name of server hosting the program.
     * @param programName Name of the stopping program.
     *
     * @see ProgramStatusEvent
     */
    public void programStopping(CiString clusterName, CiString serverName, String programName);

    /**
     * This method is called when a program has stopped running (or when you
     * asked the program to stop running).
     *
     * @param clusterName Name of cluster containing the program-hosting server.
     * @param serverName  Name of server hosting the program.
     * @param programName Name of the stopped program.
     *
     * @see ProgramStatusEvent
     */
    public void programStopped(CiString clusterName, CiString serverName, String programName);
}
