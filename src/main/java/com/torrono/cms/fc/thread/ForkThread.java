package com.torrono.cms.fc.thread;

import com.torrono.cms.fc.base.ImThread;

/**
 The ForkThread class is an ImThread whose subclasses implement an
 initialize method to configure the thread.  Once you have initialized
 the thread, you can control the ForkThread by calling the methods
 available within ImThread.
 */
public class ForkThread extends ImThread 
    {

    /**
     * Final, so subclasses configure the thread only through initialize and cannot change
     * ImThread's wait behaviour.
     */
    public final boolean waitCondition() 
        {
        return super.waitCondition();
        }

    }
