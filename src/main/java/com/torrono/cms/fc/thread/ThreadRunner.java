package com.torrono.cms.fc.thread;

import com.torrono.cms.fc.base.CmsApplication;
import com.torrono.cms.fc.base.CmsApplicationLocal;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ImThread;

/** The base class needed to run an ImThread.
 */

public abstract class ThreadRunner implements Runnable 
{
	/** The thread runner type */
	public static final int HW_RUNNER = 1;
    public static final int LW_RUNNER = 2;
    public static final int FORK_RUNNER = 3;
       
	private boolean m_isAppNameSet = false;
	private ImThread m_imThread;
	private Runnable m_runnable;
	private String m_name;
	private boolean m_isDaemon;
	private Thread m_thread;
	/**
	 * Used until setPriority() is called. The hardware runner applies it when it starts.
	 */
	private int m_priority = Thread.NORM_PRIORITY;
	/**
	 * Changed only through setIsAlive(). The hardware runner refreshes it from its Thread in
	 * isAlive().
	 */
	private boolean m_isAlive;
	// Lock guarding access to m_thread
	private Object m_threadLock = new Object();	
	
	private static CmsLogger ms_logger = 
		CmsLogger.getLogger(ThreadRunner.class);

	//////////////////////////////////////////////////////////////////////////
	public static ThreadRunner createRunner( int type, ImThread thread )
	{
		// Maps a runner type constant to its runner class.
		switch( type )
		{
			case HW_RUNNER:
				return new ThreadHWRunner( thread );
				
			case LW_RUNNER:
				return new ThreadLWRunner( thread );
				
			case FORK_RUNNER:
				return new ThreadForkRunner( thread );
			
		}
			
		// Any other type value gets a hardware runner.
		return new ThreadHWRunner( thread );
	}
			
	/** Create a new thread runner
	  * @param thread_ The thread to execute;
	  */
	public ThreadRunner(ImThread thread_) 
	{ 
		// The ImThread serves as both the thread and the runnable. The default name uses the class
		// name, so for class p.Worker it is "ThreadRunner-p.Worker".
		init( thread_, thread_, "ThreadRunner-" + thread_.getClass().getName() );
	}
	
	//////////////////////////////////////////////////////////////////////////
	/**
     * Initialize the thread runner
	 * @param thread_ The thread to execute;
	 * @param runnable_ A java.lang.Runnable to execute
	 * @param name_ The name of the thread
	 */
	private void init( ImThread thread_, Runnable runnable_, String name_ ) 
	{ 
		m_imThread = thread_;
		m_runnable = runnable_;
		m_name = name_;
	}
	
	//////////////////////////////////////////////////////////////////////////	
	public void expireLoopTimer()
	{
	}


	//////////////////////////////////////////////////////////////////////////
	/**
	 * Set the name of the thread
	 * @see ImThread#setName
	 */
	public void setName( String name )
	{
		// Only records the name. Subclasses that own a Thread override this to rename it as well.
		m_name = name;
	}
	
	//////////////////////////////////////////////////////////////////////////
	 /**
     * Get the name of the thread
	 * @see ImThread#getName
     */
    public final String getName()
    {
    	return m_name;
    }

	//////////////////////////////////////////////////////////////////////////
	/**
	 * Get the daemon property
	 * 
	 * @return true if the thread is a daemon
	 * @see ImThread#isDaemon
	 */
    public final boolean isDaemon() 
    { 
    	// Cached value. The hardware runner applies it to its Thread at start.
    	return m_isDaemon; 
    }

	//////////////////////////////////////////////////////////////////////////
	/**
     * Set the daemon property
	 * @see ImThread#setDaemon
     */
    public void setDaemon( boolean flag ) 
    { 
    	// Only records the flag. Subclasses that own a Thread also pass it on.
    	m_isDaemon = flag;  
    }
  
    /**
	 * Prepend application name to thread name
	 */
	private void addAppNameToThreadName() 
	{
		try {
			if (!m_isAppNameSet) {
				if (CmsApplicationLocal.isApplicationLocalEnabled()) {
					if (CmsApplication.isCurrentApplicationSet()) {
						setName(CmsApplication.getCurrentApplication().getName() + "-" + getName());
						m_isAppNameSet = true;
					}
				} else
					m_isAppNameSet = true;
			}
		} catch (Exception ex) {
			CmsLog.warn.println("ImThread type is " + m_imThread.getClass().getName());
			CmsLog.warn.printException(ex);
		}
	}

	//////////////////////////////////////////////////////////////////////////
	/**
     * Start the thread.
	 * @see ImThread#start
     */
	public void start()
	{
	}
	
	//////////////////////////////////////////////////////////////////////////	
	/**
	 * Run the thread and call its run().
	 */
	public abstract void run();
	
	//////////////////////////////////////////////////////////////////////////
    /**
     * Set the priority of the thread
     * @see ImThread#setPriority
     */
	public void setPriority( int priority )
	{
		// Only records the priority. The lightweight runner does not override this, so there it
		// has no effect on scheduling.
		m_priority = priority;
	}
	
	//////////////////////////////////////////////////////////////////////////
    /**
     * Get the priority of the thread
     * @see ImThread#getPriority
     */
	public final int getPriority()
	{
		return m_priority;
	}

	//////////////////////////////////////////////////////////////////////////
	/**
	 * Join the thread
	 * @see ImThread#join
     * @exception InterruptedException
	 */
	public void join() throws InterruptedException 
	{ 
	}

	//////////////////////////////////////////////////////////////////////////
	/**
	 * Join the thread
	 * @see ImThread#join
     * @exception InterruptedException
	 */
	public void join(long millis) throws InterruptedException 
	{
	}
	  
	//////////////////////////////////////////////////////////////////////////
	/**
	 * Join the thread 
	  * @see ImThread#join
     * @exception InterruptedException
	 */
	public void join(long millis, int nanos) 
		throws InterruptedException 	
    { 
    }
    
	//////////////////////////////////////////////////////////////////////////
	/**
	 * Is this thread alive?
	 * 
	 * @return true if this threads still alive
	 * @see ImThread#isAlive
	 */
	public boolean isAlive()
	{
		// Stays false unless a subclass calls setIsAlive().
		return m_isAlive;
	}
  
	//////////////////////////////////////////////////////////////////////////
	/**
	 * Is the current thread equal to this thread
	 * 
	 * @return true if this thread is the current thread
	 */
    public boolean isCurrentThread()
    {
    	// Default for runners that have no Thread of their own.
    	return false;
    }
	
	/**
	 * Interrupt the thread.
	 * @see ImThread#interrupt
	 */ 
	public void interrupt()
	{	
	}
	  
	//////////////////////////////////////////////////////////////////////////
	/** 
	 * Utility method to set isAlive state
	 */
	protected void setIsAlive( boolean flag )
	{
		// Lets subclasses store the state they read from their own Thread.
		m_isAlive = flag;			   
	}
	  
	//////////////////////////////////////////////////////////////////////////
	/** 
	 * Get the ImThread
	 */
	protected final ImThread getImThread()
	{
		return m_imThread;
	}

	//////////////////////////////////////////////////////////////////////////
	/** 
	 * Get the runnable
	 */
	private Runnable getRunnable()
	{
		return m_runnable;
	}
	
	private void removeThreadReference() 
	{
	}
}
