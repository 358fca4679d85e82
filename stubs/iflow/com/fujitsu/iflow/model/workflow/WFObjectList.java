/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.model.workflow;

import com.fujitsu.iflow.model.util.ModelException;
import com.fujitsu.iflow.model.util.WFInternalException;
import com.fujitsu.iflow.model.util.WFServerException;

/**
 * A server-side list of engine objects of one type, read in batches. The stand-in's type
 * numbers are StandInEngine.PLAN_LIST, PROCESS_LIST and WORKITEM_LIST.
 */
public interface WFObjectList
{
    void openBatchedList(int objectType) throws ModelException;

    Object[] getNextBatch(int size) throws ModelException;

    void closeList() throws WFInternalException, WFServerException;
}
