package com.torrono.cms.fc.pm;

import java.io.File;
import java.io.IOException;

/**
 * A program managed by the monitor, identified by cluster and name.
 */
public interface Program {
	/**
	 * @return A string used to uniquely identify this program
	 */
	public String getKey();

	/**
	 * @return The name of the program
	 */
    public String getName();

	/**
	 * @return The cluster in which this program resides
	 */
    public String getCluster();

	/**
	 * @return The server on which this program resides
	 */
    public String getServerName();

    /**
	 * @return The working directory from which this program runs
	 */
    public File getWorkingDirectory();

    /**
     * Starts the program. Throws an exception if the program was already
	 * started.
	 * @throws IOException If program already started, or if an I/O failure
	 * occurs when the program is started.
     * @see com.torrono.cms.fc.pm.ProgramAlreadyStartedException
     */
    public void start() throws IOException;

    /**
     * Logically stops the program.
     */
    public void stop();

	/**
	 * Kills the program
	 */
	public void kill();

	/**
	 * @return The Process object associated with the program.
	 */
    public Process getProcess();

	/**
	 * @return true if the program is currently running, otherwise false.
	 */
    public boolean isAlive();

    /**
     * ProgramAdapter accepts this only once and throws RuntimeException on a second call.
     */
    public void setProgram(CmsProgram program);

    public CmsProgram getProgram();

}
