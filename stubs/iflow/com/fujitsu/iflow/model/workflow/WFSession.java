/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.common.wfapp.WFAppManifest;
import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.util.ModelInternalException;
import com.fujitsu.iflow.model.util.WFInternalException;
import com.fujitsu.iflow.model.util.WFServerException;

import java.applet.Applet;
import java.util.Properties;

/**
 * A user's session with the workflow server. The project calls logIn as
 * (server registry name, user name, password).
 */
public interface WFSession
{
    void logIn(String serverName, String userName, String password) throws WFServerException, WFInternalException;

    void logOut() throws WFInternalException, WFServerException;

    void setNamingContext(String namingContext) throws ModelInternalException;

    void setNamingContext2(String namingContext) throws ModelException;

    void setServerIOR(String ior) throws ModelInternalException;

    String[] getServerList() throws WFServerException, WFInternalException, ModelInternalException;

    String getUserName() throws ModelInternalException;

    void initForApplet(Applet applet) throws WFInternalException;

    void initForApplet(Applet applet, Properties properties) throws WFInternalException;

    void initForApplication() throws WFInternalException;

    void initForApplication(String[] args, Properties properties) throws WFInternalException;

    void shutdown(boolean shutdownOtherServers) throws ModelException;

    void deletePlan(long planId) throws ModelException;

    String getServerOption(String name) throws ModelException;

    boolean validateSession() throws ModelException;

    void reconnect() throws ModelException;

    PlanVersionHistoryElement[] getPlanVersionHistory(String planName) throws ModelException;

    String dumpServerStatistics() throws ModelException;

    WFAppManifest getWFAppManifest(long[] planIds) throws ModelException;

    WFAppManifest checkWFAppManifest(WFAppManifest manifest) throws ModelException;

    String packageWFApp(WFAppManifest manifest) throws ModelException;

    String installWFApp(String wfzName) throws ModelException;

    Dashboard getDashboard() throws ModelException;
}
