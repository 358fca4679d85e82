/*
 * Keeps a process-wide registry of logged-in session wrappers. WFSessionImpl adds itself at login
 * and removes itself at logout, and getSessionCount reports how many remain in the list.
 */
package com.torrono.cms.t1.workflow.iflow.session;

import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.util.WeakReferenceList;
import com.torrono.cms.t1.workflow.iflow.audit.IFlowAuditMgr;

public class WFSessionMgr {

    private WeakReferenceList m_sessions = new WeakReferenceList();
    private static CmsSingleton    ms_instance = new CmsSingleton( WFSessionMgr.class );

    public WFSessionMgr() {
        //Force the creation of the IFlowAuditMgr.
        IFlowAuditMgr.getInstance();
    }

    /**
     * Returns the instance held by the CmsSingleton field, cast to this class.
     */
    public static WFSessionMgr getInstance() {
        return (WFSessionMgr) ms_instance.getInstance();
    }

    public void addWFSession( final WFSessionImpl pSession )  {
        m_sessions.addObject( pSession );
    }

    public void removeSession( final WFSessionImpl pSession )  {
        m_sessions.removeObject( pSession );
    }

    /**
     * Counts list entries, which WFSessionImpl changes only in logIn and logOut.
     */
    public int getSessionCount() {
        return m_sessions.size();
    }

    public void removeUnreferencedObjects() {
        m_sessions.removeUnreferencedObjects();
    }
}
