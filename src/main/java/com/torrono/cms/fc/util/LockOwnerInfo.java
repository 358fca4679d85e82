/*
 * Records one lock holder: the creating thread, an owner object, a name, a stack trace taken at
 * creation, and a hold count that starts at 1 and that incCount and decCount raise and lower.
 */
package com.torrono.cms.fc.util;

class LockOwnerInfo 
{
    public LockOwnerInfo(Object owner, String name) 
    {
       
        m_name = name;
        m_owner = owner;
        // m_thread is already set here, because field initializers run before this body; the
        // exception is only kept for its stack trace.
        m_threadStack = new RuntimeException("LockOwnerInfo stack: "+m_thread.getName());
        m_threadStack.fillInStackTrace();
        m_lockCount = 1;
    }
    
    public int getCount() {  
        return(m_lockCount);
    }
    
    public int incCount() { 
        m_lockCount++; 
        return(getCount());
    }
    
    public int decCount() { 
        m_lockCount--; 
        // The count stays decremented when this throws.
        if(m_lockCount < 0)
        {
            throw(new IllegalStateException("lock count is "+m_lockCount));
        }
        return(getCount());
    }
    
    public Thread getThread() { 
        return(m_thread);
    }
    
    public String getName() { 
        return(m_name);
    }
    
    public Object getOwner() { 
        return(m_owner);
    }
    
    public RuntimeException getStackTrace() { 
        return(m_threadStack);
    }
    
    private Thread  m_thread = Thread.currentThread();
    private String    m_name = null;
    private Object   m_owner = null;
         
    private int  m_lockCount = 0;
    private RuntimeException m_threadStack = null;
}
