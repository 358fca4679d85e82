/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.model.util.ModelException;

import java.util.Date;
import java.util.Properties;

/**
 * The workflow administrator's session.
 */
public interface WFAdminSession extends WFSession
{
    void logoutAllUsers() throws ModelException;

    void logoutUser(long userId) throws ModelException;

    UserInfo[] getAllUserAgentInfo() throws ModelException;

    void deletePlan(long planId) throws ModelException;

    void deleteProcessInstance(long processId) throws ModelException;

    void archivePlan(long planId) throws ModelException;

    void archiveClosedProcess(long processId) throws ModelException;

    long[] archiveClosedProcesses(long[] processIds) throws ModelException;

    long[] archivePlans(long[] planIds) throws ModelException;

    long[] archiveClosedProcesses(Date fromDate, Date toDate) throws ModelException;

    Plan getArchivedPlan(long planId) throws ModelException;

    ProcessInstance getArchivedProcess(long processId) throws ModelException;

    String getArchivedProcessXML(long processId) throws ModelException;

    String getArchivedPlanXML(long planId) throws ModelException;

    ProcessInstance getProcessFromXML(String xml) throws ModelException;

    Plan getPlanFromXML(String xml) throws ModelException;

    String saveProcessToXML(long processId) throws ModelException;

    String savePlanToXML(long planId) throws ModelException;

    Plan createPlanFromXML(String xml) throws ModelException;

    void obsoletePlan(long planId) throws ModelException;

    long createPlanVersion(String planName, String planVersion) throws ModelException;

    long createPlanVersion(String planName, String planVersion, String planXml) throws ModelException;

    long createPlanVersion(String planName, String planVersion, Plan plan) throws ModelException;

    void publishPlan(long planId) throws ModelException;

    boolean reassign(String fromUser, String toUser, long planId, long processId, boolean flag) throws ModelException;

    void resetLDAPUsersList() throws ModelException;

    void resetLDAPGroupsList() throws ModelException;

    void recoverEvents(String target) throws ModelException;

    void updateIflowProperties(Properties properties) throws ModelException;

    ProcessMigrationResult migrateProcess(long[] processIds, long planId, boolean flag) throws ModelException;

    void syncUpWithRepository() throws ModelException;

    String refreshWIforProcess(long processId, boolean flag) throws ModelException;

    String refreshWorkItems(boolean flag) throws ModelException;

    String refreshWIforGroup(String groupName, boolean flag) throws ModelException;

    String refreshWIforPlan(long planId, boolean flag) throws ModelException;
}
