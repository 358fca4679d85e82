package com.torrono.cms.fc.thread;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ImThread;

/**
 * Runs an ImThread once on a new {@link ForkedThread} for each start(): the ImThread's run() is
 * called a single time, without the loop of the hardware runner. The setters cache each value in
 * the base class and, while a forked thread exists, also apply it to that thread.
 */
public class ThreadForkRunner extends ThreadRunner
{
	/**
	 * Set by start() and cleared by the forked thread when it finishes. Read and written only
	 * under m_threadLock, so null means not started or already finished.
	 */
	private Thread m_thread;

	// Lock guarding access to m_thread
	private Object m_threadLock = new Object();

	private static CmsLogger ms_logger =
		CmsLogger.getLogger(ThreadForkRunner.class);

	///////////////////////////////////////////////////////////////////////////
	public ThreadForkRunner(ImThread thread_)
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
			// A running thread cannot change its daemon state.
			if ( m_thread != null && !m_thread.isAlive() )
				m_thread.setDaemon(flag);
		}
	}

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
	 * Forks a new thread that runs the ImThread once. A start() while the previous fork still
	 * runs does nothing.
	 */
	public void start()
	{
		synchronized (m_threadLock)
		{
			if ( m_thread != null )
				return;
			// ForkedThread copies name, priority and daemon flag from this runner.
			m_thread = new ForkedThread(this);
			m_thread.start();
		}
	}

	//////////////////////////////////////////////////////////////////////////
	/**
	 * Runs the ImThread once on the calling thread.
	 */
	public void run()
	{
		if (ms_logger.isDebugEnabled())
			ms_logger.debug("ThreadForkRunner.run(): calling " + getImThread().getClass().getName() + ".run()");
		getImThread().run();
	}

	//////////////////////////////////////////////////////////////////////////
	/**
	 * Called by the forked thread when it finishes, so isAlive() turns false and a later
	 * start() forks again.
	 */
	void clearThread()
	{
		synchronized (m_threadLock)
		{
			m_thread = null;
		}
	}

	public final void join() throws InterruptedException { join(0); }

	public final void join(long millis) throws InterruptedException
	{
		Thread thread = getThread();
		if ( thread != null )
			thread.join(millis);
	}

	public final void join(long millis, int nanos) throws InterruptedException
	{
		Thread thread = getThread();
		if ( thread != null )
			thread.join(millis, nanos);
	}

	public boolean isAlive()
	{
		Thread thread = getThread();
		super.setIsAlive( thread != null && thread.isAlive() );
		return super.isAlive();
	}

	public boolean isCurrentThread()
	{
		Thread thread = getThread();
		return thread != null && Thread.currentThread() == thread;
	}

	public void interrupt()
	{
		Thread thread = getThread();
		if ( thread != null )
			thread.interrupt();
	}

	/**
	 * Joins outside the lock, so clearThread() from the finishing thread cannot block on it.
	 */
	private Thread getThread()
	{
		synchronized (m_threadLock)
		{
			return m_thread;
		}
	}
}
