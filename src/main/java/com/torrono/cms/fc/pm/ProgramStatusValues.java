/*
 * Status strings for programs. ProgramMonitor.removeProgram sends PROGRAM_STATUS_STOPPED through
 * PmServer when a program is removed.
 */
package com.torrono.cms.fc.pm;

public interface ProgramStatusValues {

    public static final String PROGRAM_STATUS_NONE  = "none";

    public static final String PROGRAM_STATUS_STARTING  = "starting";

    public static final String PROGRAM_STATUS_STARTED  = "started";

    public static final String PROGRAM_STATUS_STOPPING = "stopping";

    public static final String PROGRAM_STATUS_STOPPED  = "stopped";

}
