package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CmsLog;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;

/**
 * Construction rejects a cluster and name already registered with ProgramMonitor. Registration
 * itself happens only in start().
 */
public abstract class ProgramAdapter implements Program {

    /**
     * Construct a new ProgramAdapter.
     * @param cluster_ The cluster to identify with this program
     * @param server_ The server to identify with this program
     * @param name_ The name of the program
     * @param programProperties_ The program properties.
     */
    public ProgramAdapter(
        String cluster_,
        String server_,
        String name_,
        ProgramProperties programProperties_
    ) {
        initialize(cluster_, server_, name_, programProperties_);
    }


    /**
	 * @return A string used to uniquely identify this program
	 */
	public final synchronized String getKey() {
        // Cluster is lower-cased in initialize, but name is not. For example, cluster "East" and
        // name "Indexer" give "east:Indexer".
        return getCluster() + ":" + getName();
    }

	/**
	 * @return The name of the program
	 */
	public final synchronized String getName() {
        return m_name;
    }

	/**
	 * @return The cluster in which this program resides
	 */
    public synchronized String getCluster() {
        return m_cluster;
    }

	/**
	 * @return The server on which this program resides
	 */
    public synchronized String getServerName() {
        return m_server;
    }

    /**
	 * @return The working directory from which this program runs
	 */
    public synchronized File getWorkingDirectory() {
        // Rereads working.dir on every call. A missing property throws IllegalArgumentException,
        // and a canonicalization failure becomes a RuntimeException.
        try {
            File f1 = new File(getProgramProperties().getNonNullProperty("working.dir"));
            return new File(f1.getCanonicalPath());
        } catch (IOException e) {
            CmsLog.warn.printException(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    /** Executes the specified Java program on the local host.
     * @param program_ The name of the program
     * @return The started program
     */
    public static JavaProgram execJavaProgram(String program_) throws IOException {
        // The local host name serves as both cluster and server.
        return execJavaProgram(
            InetAddress.getLocalHost().getHostName(),
            InetAddress.getLocalHost().getHostName(),
            program_
        );
    }

    /** Executes the specified Java program.
     * @param cluster_ The cluster where the program resides
     * @param server_ The server where the program resides
     * @param program_ The name of the program
     * @return The started program
     */
    public static JavaProgram execJavaProgram(String cluster_, String server_, String program_) throws IOException {
        // Calls privateStart directly rather than start(), so the already-started check is skipped
        // and the program is not added to ProgramMonitor.
        ProgramProperties programProperties = new ProgramProperties(program_);
        JavaProgram program = new JavaProgram(cluster_, server_, program_, programProperties);
        program.privateStart();
        return program;
    }

    /**
     * Converts incoming string to use the platform specific separator character. Both '/' and '\' are
     * eligible for conversion to the separator.
     *
     * @param path_ A string to potentially convert.
     * @return The converted string, or the original string if no conversion was necessary.
     */
    public static final String fixSeparators(String path_) {
        return fixSeparators(path_, File.separatorChar);
    }

    /**
     * Converts incoming string to use the specified separator character. Both '/' and '\' are
     * eligible for conversion to the separator.
     *
     * @param path_ A string to potentially convert.
     * @param separator_ The separator character to use.
     * @return The converted string, or the original string if no conversion was necessary.
     */
    public static final String fixSeparators(String path_, char separator_) {
        // Only the separator that differs from separator_ is replaced. For example, "a\b/c" with
        // '/' becomes "a/b/c", and with '\' becomes "a\b\c".
        StringBuffer sb = new StringBuffer(path_);
        int len = path_.length();

        boolean checkUnix = separator_ != '/';
        boolean checkWin = separator_ != '\\';

        for (int i = 0; i < len; i++) {
            if ( (checkUnix && sb.charAt(i) == '/') || (checkWin && sb.charAt(i) == '\\') ) {
                sb.setCharAt(i, separator_);
            }
        }
        return sb.toString();
    }

    /**
     * Converts incoming string to use the platform specific path separator character. Both ':' and ';' are
     * eligible for conversion to the separator.
     *
     * @param path_ A string to potentially convert.
     * @return The converted string, or the original string if no conversion was necessary.
     */
    public static final String fixPathSeparators(String path_) {
        return fixPathSeparators(path_, File.pathSeparatorChar);
    }

    /**
     * Converts incoming string to use the specified separator character. Both ':' and ';' are
     * eligible for conversion to the separator. On Windows the string is returned unchanged.
     *
     * @param path_ A string to potentially convert.
     * @param separator_ The separator character to use.
     * @return The converted string, or the original string if no conversion was necessary.
     */
    public static final String fixPathSeparators(String path_, char separator_) {
        // On Windows the input is returned unchanged whatever separator_ is. On other systems,
        // "a;b:c" with ':' becomes "a:b:c".
        if (isWinOs()) {
            return path_;
        }
        StringBuffer sb = new StringBuffer(path_);
        int len = path_.length();

        boolean checkUnix = separator_ != ':';
        boolean checkWin = separator_ != ';';

        for (int i = 0; i < len; i++) {
            if ( (checkUnix && sb.charAt(i) == ':') || (checkWin && sb.charAt(i) == ';') ) {
                sb.setCharAt(i, separator_);
            }
        }
        return sb.toString();
    }

    /**
     * Initializes this object.
     * @throws RuntimeException If a program already exists with the specified name.
     */
    protected final void initialize(
        String cluster_,
        String server_,
        String name_,
        ProgramProperties programProperties_
    ) {
        // The lookup lower-cases the cluster but matches the name exactly. A null cluster or
        // server throws NullPointerException below.
        if (ProgramMonitor.getInstance().hasProgram(cluster_, name_)) {
            throw new RuntimeException("Program " + name_ + " has already been created");
        }
        m_name = name_;
        m_server = server_.toLowerCase();
        m_cluster = cluster_.toLowerCase();
        m_programProperties = programProperties_;
    }

    /**
     * Called by subclasses to implement means to start the program.
     */
    protected abstract void privateStart() throws ProgramStartupException;

    /**
     * Starts this program.
     */
	public final synchronized void start() throws ProgramStartupException {
        // m_process is cleared by isAlive once the process exits, so a program that has ended can
        // be started again.
        if (getProcess() != null) {
            throw new ProgramAlreadyStartedException("Already started");
        }
        privateStart();
        // Registered only after privateStart succeeds; if it throws, the monitor never sees this
        // program.
        ProgramMonitor.getInstance().addProgram(this);
    }

    /**
     * Stops this program. The first call only marks it as stopped; a later call kills it.
     */
	public final synchronized void stop() {
        // Two-step stop: the first call only sets the flag, and any later call kills the process.
        if (isStopped()) {
            kill();
        }
        m_isStopped = true;
    }

    /**
     * Kills this program.
     */
	public final synchronized void kill() {
        // Anything thrown while killing is logged at info and never propagated.
        try {
            if (isAlive()) {
                CmsLog.info.println("Killing " + getName() + " program");
                m_process.destroy();
            }
        } catch (Throwable t) {
            CmsLog.info.printException(t);
        }
    }

	/**
     * @return true if the program has been logically stopped.
     */
    private synchronized boolean isStopped() {
        return m_isStopped;
    }

	/**
     * @return The Process object associated with the program.
     */
    public final synchronized Process getProcess() {
        return m_process;
    }

	/**
     * @return true if the program is currently running, otherwise false.
     */
    public final synchronized boolean isAlive() {
        // Once the process has exited, this logs the exit value and clears m_process, so
        // getProcess returns null afterwards.
        if (m_process == null) {
            return false;
        }
        try {
            // exitValue throws IllegalThreadStateException while the process still runs; that
            // exception is the alive signal.
            int exitValue = m_process.exitValue();
            CmsLog.info.println(getName() + " program exited, exitValue=" + exitValue);
            m_process = null;
            return false;
        } catch (IllegalThreadStateException e) {
            return true;
        }
    }

    /**
     * @return true if we're running a Windows OS, otherwise false.
     */
    protected static final boolean isWinOs() {
        String osName = System.getProperty("os.name");
        // Matches any os.name starting with "win" in any case.
        if (osName.toLowerCase().startsWith("win")) {
            return true;
        } else {
            return false;
        }
    }


    public final synchronized void setProgram(CmsProgram program) {
        if (m_program != null) {
            throw new RuntimeException("CmsProgram already set");
        }
        m_program = program;
    }

    public final synchronized CmsProgram getProgram() {
        return m_program;
    }


    ////////////////////////////////////////////////
    // Accessors
    ////////////////////////////////////////////////

    /**
     * @return The program properties
     */
    protected final ProgramProperties getProgramProperties() {
        return m_programProperties;
    }

    /**
     * @param cmd_ The startup command to use to start this program.
     */
    protected void setStartupCommand(String cmd_) {
        m_startupCommand = cmd_;
    }

    /**
     * @return The startup command used to start this program.
     */
    protected final String getStartupCommand() {
        return m_startupCommand;
    }

    /**
     * Sets the process object.
     */
    protected final void setProcess(Process process_) {
        m_process = process_;
    }


	//////////////////////////////////////////////////////
	// Private Members
	//////////////////////////////////////////////////////

    /**
     * If true, then this program has been logically stopped.
     */
    private boolean m_isStopped = false;

    /**
     * The name of this program.
     */
    private String m_name;

    /**
     * The server on which this program resides.
     */
    private String m_server;

    /**
     * The cluster in which this program resides.
     */
    private String m_cluster;

    /**
     * The process object.
     */
    private Process m_process;

    /**
     * The startup command.
     */
    private String m_startupCommand;

	/**
	 * The program properties.
	 */
    private ProgramProperties m_programProperties;

	private CmsProgram m_program;

}
