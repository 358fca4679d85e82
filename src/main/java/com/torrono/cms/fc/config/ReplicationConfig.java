/*
 * Holds the cycle time and the flag for full replication on startup for the tool named
 * "replication". The constructor sets these to 60 and true.
 */
package com.torrono.cms.fc.config;

import java.io.Serializable;

public class ReplicationConfig extends ToolConfig implements Serializable
{
    static final long serialVersionUID = 1333744991886732270L;

   	private Integer m_iCycleTime;
 	private Boolean m_fullReplication;




    public ReplicationConfig()
    {
		m_iCycleTime = new Integer(60);
		m_fullReplication = new Boolean(true);
    }

    public final String getProgramName ()
    {
        return "replication";
    }

    public Integer getCycleTime ()
    {
        return m_iCycleTime;
    }

    public void setCycleTime (Integer iCycleTime)
    {
        this.m_iCycleTime = iCycleTime;
    }


    /**
     * A flag set to null is replaced with false and stored, so this getter changes the object.
     * From then on it reads as false, not as the constructor's true.
     */
    public Boolean getFullReplicationOnStartup ()
    {
        if (m_fullReplication == null)
            m_fullReplication = new Boolean(false);
        return m_fullReplication;
    }

    public void setFullReplicationOnStartup (Boolean fullReplication)
    {
        m_fullReplication = fullReplication;
    }


} // end class ReplicationConfig
