package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.util.MapUtils;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeSet;

/**
 * Each thread keeps a stack of open transactions. Committed stats are shared per id. Ids are
 * dotted paths, and each prefix becomes a parent whose children are tracked in m_parentIdTable.
 */
public class LogTransactionMgr {

    private Map m_threads = new Hashtable();
    private Map m_transactionStats = new Hashtable();
    private Map m_parentIdTable = new Hashtable();
    private static CmsSingleton ms_singleton = new CmsSingleton(LogTransactionMgr.class);

    public static LogTransactionMgr getInstance() {
        return (LogTransactionMgr) ms_singleton.getInstance();
    }

    public int startTransaction(String id) {
        Stack stack = getThreadTransactionStack();
        stack.push(new LogTransaction(id));
        // The caller must pass this level back to commitTransaction.
        return stack.size(); // return the new level
    }

    /**
     * Entries above level are dropped unrecorded before the pop. For example, start a (1), start b
     * (2), then commit(a, 1) discards b and records a. On an id mismatch the popped entry is lost
     * and null is returned.
     */
    public LogTransactionStats commitTransaction(String id, int level) {
        Stack stack = getThreadTransactionStack();
        // invalid case where no stack.
        if (stack.size() == 0)
        {
            CmsLog.warn.println("LogTransactionMgr.commitTransaction( " + id + ", " + level + " ), currentLevel=" + stack.size());
            return null;
        }
        // if level differs -- something bad has happenned
        if (stack.size() > level)
        {
            CmsLog.warn.println("LogTransactionMgr.commitTransaction( " + id + ", " + level + " ), currentLevel=" + stack.size());
        }

        // unwind to the right level
        while (stack.size() > level)
        {
            stack.pop();
        }

        // now get the transaction.
        LogTransaction trans = (LogTransaction) stack.pop();
        if (!trans.getName().equals(id)) {
            CmsLog.warn.println("LogTransactionMgr.commitTransaction( " + id + ", " + level + " )" +
            ", id=" + id +
            "expectedId=" + trans.getName());
            return null;
        }

        // addStat returns a new object, not an updated one. The replace happens under this lock so
        // concurrent commits of one id lose no counts.
        synchronized (m_transactionStats) {
            LogTransactionStats stats = getLeafStatsAndCreate(id);
            stats = stats.addStat(trans.getElapsedTime());
            m_transactionStats.put(id, stats);
            return stats;
        }
    }

    // clear out the threads transaction stack
    public void resetTransactions() {
        Stack stack = getThreadTransactionStack();
        stack.clear();
    }

    // return true if this is a leaf, i.e. txn.id for which
    // a final stat been reported for
    // false otherwise
    public boolean isLeaf(String id) {
        LogTransactionStats stats = getLeafStats(id);
        if (stats != null)
            return true;
        return false;
    }

    public boolean isParent(String id) {
        Map childMap = (Map) m_parentIdTable.get(id);
        if (childMap != null)
            return true;
        return false;
    }

    // Each thread has its own stack of current transactions, keyed by thread name.
    // All the completed transactions are stored in a common map.
    private Stack getThreadTransactionStack() {
        // Keyed by thread name, so threads with the same name share a stack. Stacks are never
        // removed.
        Stack stack = (Stack) m_threads.get(Thread.currentThread().getName());
        if (stack == null) {
            stack = new Stack();
            m_threads.put(Thread.currentThread().getName(), stack);
        }
        return stack;
    }

    // return a copy of the completed transaction stats
    private Map getStatsMap() {
        return MapUtils.cloneMap(m_transactionStats);
    }

    LogTransactionStats getLeafStats(String id) {
        synchronized (m_transactionStats) {
            LogTransactionStats stats = (LogTransactionStats) m_transactionStats.get(id);
            return stats;
        }
    }

    private LogTransactionStats getLeafStatsAndCreate(String id) {
        synchronized (m_transactionStats) {
            LogTransactionStats stats = (LogTransactionStats) m_transactionStats.get(id);
            if (stats == null) {
                // Runs only on an id's first commit. It throws if the id is already a parent, so
                // committing "a" after "a.b" fails.
                addToParent(id);
                stats = new LogTransactionStatsLeaf(id);
                m_transactionStats.put(id, stats);
            }
            return stats;
        }
    }

    public LogTransactionStats getStats(String id) {
        LogTransactionStats stats = getLeafStats(id);
        if (stats != null) {
            return stats;
        } else // this may either be a parent id or a bad id
            return new LogTransactionStatsParent(id);
    }

    /**
     * The first commit of "p1.p2.l1", with no existing parents, stores p1.p2 → {p1.p2.l1:
     * "p1.p2.l1"} and p1 → {p1.p2: that map}.
     */
    private void addToParent(String id) {
        Map parentMap = (Map) m_parentIdTable.get(id);
        if (parentMap != null)
        {
            // this child has some children
            throw new IllegalArgumentException("This transaction id, " + id + ", is already a parent transaction id");
        }
        String parentId = getParentId(id);
        if (parentId == null)
        {
            // no parent for this child -- probably the root
            return;
        }
        parentMap = (Map) m_parentIdTable.get(parentId);
        if (parentMap != null)
        {
            // parent Id exists, all done
            parentMap.put(id, id);
            return;
        }
        // need to add the missing parent levels
        // first add the closest parent with the child,
        // then the grandparent with the parent map,
        // then the greatgrandparent
        // etc.
        Map previousParentMap = null; // keep track of previous map
                                      // initialized to no map
        while (parentId != null)
        {
            Map existingMap = (Map) m_parentIdTable.get(parentId);
            if (existingMap != null)
            {
                // ancestor exists, attach the new branch to it
                existingMap.put(id, previousParentMap);
                return;
            }
            // add a new parent map
            parentMap = new Hashtable();

            // In a parent map, a String value marks a leaf child and a Map value marks a child
            // that is itself a parent.
            if (previousParentMap == null) // closest parent
            {
                // insert the child as the first child (child of closest parent)
                parentMap.put(id, id);
            }
            else
            {
                // insert the previous map (child of closest parent)
                parentMap.put(id, previousParentMap);
            }
            // make this new entry the top of the tree
            m_parentIdTable.put(parentId, parentMap);
            // move up to the next parent level
            id = parentId;
            // get the next grandparent
            parentId = getParentId(id);
            previousParentMap = parentMap;
        }
    }

    /**
     * "a.b.c" gives "a.b". An id without a dot has no parent, and null is returned.
     */
    private String getParentId(String id) {
        int lastDot = id.lastIndexOf(".");
        if (lastDot == -1) {
            return null;
        }
        String parentId = id.substring(0, lastDot);
        return parentId;
    }

    /**
     * Returns every leaf under id at any depth, sorted. Returns null when id is not a parent.
     */
    public String[] getChildTransactionIds(String id)
    {
        Set childList = new TreeSet();
        Map childMap = (Map)m_parentIdTable.get(id);
        if (childMap == null)
        {
            return null;
        }
        addChildren(childMap,childList);
        return (String[])childList.toArray(new String[childList.size()]);
    }

    public LogTransactionStats[] getChildStats(String id)
    {
        // id must be a parent. Otherwise children is null, and reading its length throws
        // NullPointerException.
        String[] children = getChildTransactionIds(id);
        LogTransactionStats[] childStats = new LogTransactionStats[children.length];

        for (int i=0; i<children.length; i++)
        {
            childStats[i] = LogTransactionMgr.getInstance().getStats(children[i]);
        }
        return childStats;
    }


    private void addChildren(Map childMap, Set childList)
    {
        childMap = MapUtils.cloneMap(childMap);
        Iterator it = childMap.values().iterator();
        while (it.hasNext())
        {
            Object child = it.next();
            if (child instanceof String)
            {
                childList.add(child);
            }
            else if (child instanceof Map)
            {
                addChildren((Map)child, childList);
            }
            else
            {
                throw new IllegalStateException("Object of type: " + child.getClass().getName() + ", was a child");
            }
        }
    }


    /**
     * Demo. Each start is committed before the next one, so the level is always 1. The loop never
     * ends.
     */
    public static void main(String args[])
    {
        try
        {
            CmsLog.initialize("testtranslog");
            CmsSystem.logSystemProperties(System.out);

            CmsLogger logger = CmsLogger.getLogger(LogTransactionMgr.class);

            logger.startTransaction("p1.p2.l1");
            Thread.sleep(10);
            logger.commitTransaction("p1.p2.l1", 1);
            logger.startTransaction("p1.l2");
            Thread.sleep(20);
            logger.commitTransaction("p1.l2", 1);
            LogTransactionStats stats = LogTransactionMgr.getInstance().getStats("p1");
            logger.info(stats.toString());
            LogTransactionStats[] children = LogTransactionMgr.getInstance().getChildStats("p1");
            for (int i=0; i<children.length; i++)
            {
                logger.info(children[i].toString());
            }
            stats = LogTransactionMgr.getInstance().getStats("p1.p2");
            logger.info(stats.toString());
            while(true)
            {
                logger.startTransaction("p1.p2.l1");
                Thread.sleep(10);
                logger.commitTransaction("p1.p2.l1", 1);
                logger.startTransaction("p1.l2");
                Thread.sleep(20);
                logger.commitTransaction("p1.l2", 1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
