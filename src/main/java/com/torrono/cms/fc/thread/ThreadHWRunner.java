package com.torrono.cms.fc.thread;

import com.torrono.cms.fc.base.CmsApplication;
import com.torrono.cms.fc.base.CmsApplicationLocal;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.base.ImThreadGroup;

/**
 * Runs an ImThread on its own java.lang.Thread. The setters cache each value in the base class
 * and, while a Thread exists, also apply it to that Thread.
 */
public class ThreadHWRunner extends ThreadRunner 
{
	private boolean m_isAppNameSet = false;
	/**
	 * Set by start() and cleared at the end of run(). Read and written only under m_threadLock, so
	 * null means not started or already finished.
	 */
	private Thread m_thread;

	// Lock guarding access to m_thread
	private Object m_threadLock = new Object();	
	
	private static CmsLogger ms_logger = 
		CmsLogger.getLogger(ThreadHWRunner.class);

	///////////////////////////////////////////////////////////////////////////
	public ThreadHWRunner(ImThread thread_) 
	{
		super(thread_);
	}
	
	public void setName( String name )
	{
		super.setName( name );
		synchronized (m_threadLock) 
		{
			if ( m_thread != null )
				m_thread.setName(name);
		}
	}
	
	public void setDaemon( boolean flag )
	{
		super.setDaemon( flag );
	
		synchronized (m_threadLock) 
		{
			if ( m_thread != null && !m_thread.isAlive() )
				m_thread.setDaemon(flag);
		}
	}
	
 
	/**
	 * Prepend application name to thread name
	 */
	private void addAppNameToThreadName()
	{
		try {
			// The prefix is added at most once. The flag is also set when application-local is
			// disabled, so no prefix is added then. If it is enabled but no current application is
			// set, the flag stays false.
			if( !m_isAppNameSet ) {
				if( CmsApplicationLocal.isApplicationLocalEnabled() ) {
					if( CmsApplication.isCurrentApplicationSet() ) {
						setName(CmsApplication.getCurrentApplication().getName() + "-" + getName());
						m_isAppNameSet = true;
					}
				}
				else
					m_isAppNameSet = true;
			}
		}
		catch( Exception ex ) {
			CmsLog.warn.println("ImThread type is " + this.getImThread().getClass().getName());
			CmsLog.warn.printException(ex);
		}
		
	}

	//////////////////////////////////////////////////////////////////////////
	/**
	 * A thread cannot be restarted, so start() creates a new thread when the
	 * previous one has finished, which allows start to be called again.
	 */
	public final void start() 
	{
		synchronized (m_threadLock) 
		{
			// createThread() reuses a Thread that is still referenced. A new Thread exists only
			// after run() has cleared the old reference.
			createThread();
			// Copies the values cached by the setters before start, so settings made before
			// start() take effect.
			m_thread.setName(getName());
			m_thread.setPriority(getPriority());
			m_thread.setDaemon(isDaemon());
        	m_thread.start();
		}
	}
 
	//////////////////////////////////////////////////////////////////////////
    /**
     * Create a ref to the thread if one has not yet been created
     */
	private void createThread() 
	{
		synchronized (m_threadLock) 
		{
			if( m_thread != null )
				return;
				
			m_thread = new Thread(this, getName());
        }
    }
    
	//////////////////////////////////////////////////////////////////////////
    /**
     * Run the thread.
     */
    public void run() 
    {
    	// Done first, on the new thread, so everything below runs with this ImThread marked
    	// current.
    	getImThread().setCurrentImThread();
    		
    	try 
    	{
    		// Prepend application name to thread name
    		addAppNameToThreadName();
    		
    		// The loop ends when the ImThread is shut down or executeOneLoop() returns false. A
    		// shutdown flag without isShutDown() restarts the ImThread and clears the flag instead
    		// of ending the loop.
    		while ( !getImThread().isShutDown() )
    		{
    			if ( getImThread().isShutDownFlagSet() ) 
    			{
    				// The thread has been flagged as shut down; restart it
    				// and clear the flag
    				getImThread().restart();
    				getImThread().setShutdownFlag( false );
    			}
    			
    			if ( getImThread().executeOneLoop() == false ) 
    				return;
			}
        	
    	} catch (Throwable e ) 
    	{
    		CmsLog.warn.printException(e);
    	} finally 
    	{
    		// Cleared before cleanup, so isAlive(), join() and interrupt() stop seeing this Thread
    		// and a later start() creates a new one.
    		removeThreadReference();
    		// Cleanup failures are only logged, so removal from the group below still happens.
    		try {
 				getImThread().cleanup();
    		} catch ( Throwable e ) {
    			CmsLog.warn.printException(e);
    		}
    		ImThreadGroup.getInstance().remove(getImThread());
		}
    	
    	// Reached after every exit from the loop, since any Throwable is caught above.
    	if (isDaemon() && ms_logger.isInfoEnabled())
    		ms_logger.info("Thread " + getName() + " has been shutdown");
    }
    
	//////////////////////////////////////////////////////////////////////////
    /**
     * Set the priority of the thread
     * @see ImThread#setPriority
     */
	public void setPriority( int priority )
	{
		super.setPriority( priority );
		synchronized (m_threadLock) 
		{
			if ( m_thread != null )
				m_thread.setPriority( priority );
		}
	}
	
	//////////////////////////////////////////////////////////////////////////
	/**
	 * Join the thread
	 * @see ImThread#join
     * @exception InterruptedException
	 */
	public final void join() throws InterruptedException { join(0); }

	//////////////////////////////////////////////////////////////////////////
	/**
	 * Join the thread
	 * @see ImThread#join
     * @exception InterruptedException
	 */
	  public final void join(long millis) throws InterruptedException 
	  { 
          // The lock is released before joining, because the running thread takes it (setName).
          Thread thread;
          synchronized (m_threadLock) 
          {
        	  thread = m_thread;
          }
          if ( thread != null)
        	  thread.join(millis);
	  }

	//////////////////////////////////////////////////////////////////////////
	/**
	 * Join the thread 
	  * @see ImThread#join
     * @exception InterruptedException
	 */
	public final void join(long millis, int nanos) 
		throws InterruptedException 
    { 
        Thread thread;
        synchronized (m_threadLock) 
        {
        	thread = m_thread;
        }
        if ( thread != null)
        	thread.join(millis, nanos);
    }

	//////////////////////////////////////////////////////////////////////////
	/**
	 * Get the state of the thread.
	 * 
	 */
	public boolean isAlive()
	{
		// Refreshes the cached base-class flag from the live Thread. No Thread means not alive.
		synchronized (m_threadLock) 
		{
			if ( m_thread != null )
				super.setIsAlive( m_thread.isAlive() );
			else
				super.setIsAlive( false );
		}

		return super.isAlive();
	}

	//////////////////////////////////////////////////////////////////////////
	/**
	 * Is the current thread equal to this thread
	 * 
	 * @return true if this thread is the current thread
	 */
    public boolean isCurrentThread()
    {
    	synchronized (m_threadLock) 
    	{
    		// A thread cannot be current if it was not started
        	if ( m_thread == null )
        		return false;
        		
          	return (Thread.currentThread() == m_thread );
        }
    }

	//////////////////////////////////////////////////////////////////////////
	/**
	 * Interrupt the thread
	  * @see ImThread#interrupt
	 */
	public void interrupt() 
	{ 
        synchronized (m_threadLock) 
        {      
			if( m_thread != null )
        		m_thread.interrupt();
        }
    }
  
	private void removeThreadReference() 
	{
		synchronized (m_threadLock) 
		{
            m_thread = null;
        }		
	}
}
