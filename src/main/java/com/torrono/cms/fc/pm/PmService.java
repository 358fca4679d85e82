/*
 * Runs the program-manager server as a service driven by a small state machine. main initializes
 * logging, checks the Java policy installation and stores the arguments. setServiceState then
 * moves between the four states: start pending spawns a PmService thread whose run passes the
 * stored arguments to PmServer.main and then reports running, and stop pending asks the PmServer
 * instance to shut down and then reports stopped. The state, arguments and thread reference are
 * static, so they are shared across the JVM.
 */
package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.crypt.ValidatePolicyInstallation;

public class PmService extends Thread
{
    public static final int SERVICE_STOPPED = 1;
    public static final int SERVICE_START_PENDING = 2;
    public static final int SERVICE_STOP_PENDING = 3;
    public static final int SERVICE_RUNNING = 4;
    /**
     * Indexed by state value. Slot 0 has no constant, so only values 0 to 4 can be looked up.
     */
    private static String[] ms_stateStrings = new String[5];
    static {
        ms_stateStrings[0] = "undefined";
        ms_stateStrings[SERVICE_STOPPED] = "service stopped";
        ms_stateStrings[SERVICE_START_PENDING] = "start pending";
        ms_stateStrings[SERVICE_STOP_PENDING] = "stop pending";
        ms_stateStrings[SERVICE_RUNNING] = "service running";
    }
    private static PmService ms_service;
    private static String[] ms_args;
    private static int ms_state;
    static { ms_state = SERVICE_STOPPED; }

    public static void main(String[] args) {

        CmsLog.initialize("pm");
        // Validation can end the JVM before the arguments are stored.
        validateInstallation();
        // run reads these arguments on the service thread, so main must be called before start
        // pending is set.
        ms_args = args;
    }

    public static int getServiceState() {
        CmsLog.info.println("PmService.getServiceState() state=\"" +
                            ms_stateStrings[ms_state] + "\"");
        return ms_state;
    }

    /**
     * A state outside 0 to 4 throws ArrayIndexOutOfBoundsException in the log line before it is
     * stored. Each pending state recurses once into its final state: for example, 2 stores 2,
     * starts the thread, then stores 4.
     */
    public static void setServiceState(int state) {
        CmsLog.info.println("PmService.setServiceState( \"" +
                            ms_stateStrings[state] + "\" )");
        ms_state = state;

        switch(state) {
        case SERVICE_START_PENDING:
            startPmServer();
            setServiceState(SERVICE_RUNNING);
            break;
        case SERVICE_STOP_PENDING:
            shutdownPmServer();
            setServiceState(SERVICE_STOPPED);
            break;
        }
    }

    public void run() {
        PmServer.main(ms_args);
    }

    private static void validateInstallation() {
        try {
            // Any value other than true, in any letter case, skips the check.
            String checkServersInstall =
                System.getProperty("com.torrono.cms.server.checkfiles", "true");
            if (!checkServersInstall.equalsIgnoreCase("true")) {
                return;
            }
            CmsLog.info.println("PmService: Validating Installation");

            String javaHome = null;
            boolean passed = false;

            // If java.home is absent, passed stays false and the JVM exits below.
            if ( (javaHome = System.getProperty("java.home")) != null ) {
                passed = ValidatePolicyInstallation.getInstance().
                    checkPolicyFiles(javaHome, "com.torrono.cms.server.checkfile.");
            }

            if (!passed) {
                CmsLog.err.println("Validation of Policy Installation Failed");
                System.out.println("Validation of Policy Installation Failed");
                System.err.println("Validation of Policy Installation Failed");
                System.exit(-1);
            } else {
                CmsLog.info.println("Installation Validation passed");
            }
        } catch (Exception e) {
            // Exceptions from the check are only logged, so startup goes on.
            CmsLog.err.printException("ValidatePolicyInstallation FAILED", e);
        }
    }

    private static void startPmServer() {
        ms_service = new PmService();
        // start returns at once and PmServer.main runs on the new thread, so setServiceState
        // reports running without waiting for it.
        ms_service.start();
    }

    private static void shutdownPmServer() {
        try {
            CmsLog.info.println("PmService.shutdownPmServer(): shutting down server");
            PmServer.getInstance().shutdownPmServer(false);
            CmsLog.info.println("PmService.shutdownPmServer(): finished shutting down server");
        } catch (Exception e) {
            CmsLog.warn.printException(e);
            // Only the message is kept. The throw skips setServiceState(SERVICE_STOPPED), leaving
            // the state at stop pending.
            throw new RuntimeException(e.getMessage());
        }
    }

}
