/*
 * Static helpers around the workflow engine. The cancelEdit overloads drop pending edits on a
 * process instance or plan, ignore any error from the cancel itself, and, when given a
 * ModelException, rethrow it wrapped in a GeneralException. The wait methods poll a plan's or
 * process's state about once a second. Each poll opens a new admin session from
 * EngineSessionManager, loads the object through IFlowObjectFactory and closes the session in a
 * finally block. They return once the state matches and throw a RuntimeException after a set
 * number of failed polls.
 */
package com.torrono.cms.t2.workflow.engine;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.workflow.DataAccessor;
import com.fujitsu.iflow.model.workflow.Plan;
import com.fujitsu.iflow.model.workflow.ProcessInstance;
import com.fujitsu.iflow.model.workflow.WFAdminSession;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.workflow.iflow.IFlowObjectFactory;
import com.torrono.cms.t2.workflow.exceptions.WorkflowEngineConnectionException;

public class CmsEngineUtility
{
    /**
     * Sleep per failed poll, in milliseconds; DEFAULT_MAX polls gives about a five-second wait
     * plus engine round trips.
     */
    private static final int ONE_SECOND  = 1000;
    private static final int DEFAULT_MAX = 5;

    /**
     * Convenience method. Calls the corresponding cancelEdit() method,
     * and throws the ModelException wrapped in a GeneralException.
     */
    public static void cancelEdit(final ProcessInstance process,
                                  final ModelException e)
        throws GeneralException
    {
        // Cancel first; the single-argument overload never throws, so the wrapped exception always
        // reaches the caller.
        cancelEdit(process);
        // Throw the wrapped exception
        throw new GeneralException(e);
    }

    /**
     * Convenience method. Calls the corresponding cancelEdit() method,
     * ignores any ModelException
     */
    public static void cancelEdit(final ProcessInstance process)
    {
        if (process != null)
        {
            // A ModelException from the cancel is swallowed so it cannot replace the error the
            // caller is already handling.
            try
            {
                ((DataAccessor) process).cancelEdit();
            }
            catch (final ModelException dropped1)
            {
                // can't do anything useful.
            }
        }
    }

    /**
     * Convenience method. Calls the corresponding cancelEdit() method,
     * throws the ModelException wrapped in a GeneralException.
     */
    public static void cancelEdit(final Plan plan,
                                  final ModelException e)
        throws GeneralException
    {
        // Same steps as the process overload, written inline; the method always ends by throwing.
        if (plan != null)
        {
            try
            {
                plan.cancelEdit();
            }
            catch (final ModelException dropped1)
            {
                // can't do anything useful.
            }
        }
        // Throw the wrapped exception
        throw new GeneralException(e);
    }

    public static void waitForPlanState(final long planId,
                                        final int  state)
        throws GeneralException
    {
        waitForPlanState(planId, state, DEFAULT_MAX);
    }

    public static void waitForPlanState(final long planId,
                                        final int  state,
                                        final int  timeOut)
        throws GeneralException
    {
        int numTimesWaited = 0;
        boolean done       = false;

        do
        {
            // Reset on each pass so the finally block closes only this pass's session; it stays
            // null if creation fails, and closeSession skips null.
            WFAdminSession session = null;

            try
            {
                session = EngineSessionManager.getInstance()
                                              .createWfAdminSession();

                // Loaded fresh on every pass so the state read reflects the engine's current
                // value.
                final Plan plan = IFlowObjectFactory.getPlan(planId, session);

                if (plan.getState() != state)
                {
                    Thread.sleep(ONE_SECOND);   // In milliseconds
                    numTimesWaited++;
                }
                else
                {
                    done = true;
                }
            }
            catch (final InterruptedException e)
            {
                // restore the interrupt status and stop waiting.
                Thread.currentThread().interrupt();
                // Interruption aborts the wait with an unchecked exception that keeps the cause.
                throw new RuntimeException(
                    "waitForPlanState interrupted waiting for state = " + state
                        + " for planId= " + planId, e);
            }
            catch (final ModelException e)
            {
                throw new GeneralException(e);
            }
            catch (final WorkflowEngineConnectionException e)
            {
                throw new GeneralException(e);
            }
            finally
            {
                // Runs on match, mismatch and every throw, so no admin session leaks.
                EngineSessionManager.getInstance().closeSession(session);
            }

            // Checked after the session is closed. With timeOut 5, five mismatched polls raise the
            // count to 5 and it throws after about five seconds. With timeOut 0, a first-poll
            // match returns, while a mismatch throws after one sleep.
            if ((numTimesWaited >= timeOut) && (! done))
            {
                throw new RuntimeException(
                    "waitForPlanState timed out waiting for state = " + state
                        + " for planId= " + planId);
            }
        }
        while (! done);
    }

    public static void waitForProcessState(final long processId,
                                           final int  state)
        throws GeneralException
    {
        waitForProcessState(processId, state, DEFAULT_MAX);
    }

    /**
     * Identical loop for process instances; maxDelaySeconds counts one-second sleeps, not wall
     * time.
     */
    public static void waitForProcessState(final long processId,
                                           final int  state,
                                           final int  maxDelaySeconds)
        throws GeneralException
    {
        int numTimesWaited = 0;
        boolean done = false;

        do
        {
            WFAdminSession session = null;

            try
            {
                session = EngineSessionManager.getInstance()
                                              .createWfAdminSession();

                // A ModelException or a connection failure here becomes a GeneralException.
                final ProcessInstance process =
                    IFlowObjectFactory.getProcessInstance(processId, session);

                if (process.getState() != state)
                {
                    Thread.sleep(ONE_SECOND);   // In milliseconds
                    numTimesWaited++;
                }
                else
                {
                    done = true;
                }
            }
            catch (final InterruptedException e)
            {
                // restore the interrupt status and stop waiting.
                Thread.currentThread().interrupt();
                throw new RuntimeException(
                    "waitForProcessState interrupted waiting for state = " +
                        state + " for processId = " + processId, e);
            }
            catch (final ModelException e)
            {
                throw new GeneralException(e);
            }
            catch (final WorkflowEngineConnectionException e)
            {
                throw new GeneralException(e);
            }
            finally
            {
                EngineSessionManager.getInstance().closeSession(session);
            }

            // Same rule as the plan wait: the limit is checked only after a failed poll has slept.
            if ((numTimesWaited >= maxDelaySeconds) && (! done))
            {
                throw new RuntimeException(
                    "waitForProcessState timed out waiting for state = " +
                        state + " for processId = " + processId);
            }
        }
        while (! done);
    }
}
