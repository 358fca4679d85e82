package com.torrono.cms.fc.thread;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.ImThread;

/**
 * Runs an ImThread inside the shared LWThreadRunner instead of on a Thread of its own. start()
 * only queues this runner, and each run() call executes one ImThread.run().
 */
public class ThreadLWRunner extends ThreadRunner 
{
	private static CmsLogger ms_logger = CmsLogger.getLogger( ThreadLWRunner.class );

	/** Create a new thread runner
	  * @param thread_ The thread to execute;
	  */
	public ThreadLWRunner(ImThread thread_) 
	{ 
		super( thread_ );
	}

	//////////////////////////////////////////////////////////////////////////	
	public void expireLoopTimer()
	{
		// remove the thread from the thread queue and add it back to the 
		// queue which will reset the timer.
		if ( getThreadRunner().isAlive( this ) )
		{
			// Only a runner that is still queued is re-added. Adding it starts its timer at zero,
			// so it becomes due at once.
			getThreadRunner().removeThreadRunner( this );
			getThreadRunner().addThreadRunner( this );
		}
	}

	//////////////////////////////////////////////////////////////////////////	
	/**
	 * Start the thread.
	 */
	public void start()
	{
		getThreadRunner().addThreadRunner( this );
	}
	
	//////////////////////////////////////////////////////////////////////////	
	/**
	 * Run the thread and call its run().
	 */
	public void run()
	{
		boolean debug = ms_logger.isDebugEnabled();
		
		try
		{
			if ( debug) ms_logger.debug( "ImThreadLWRunner.run(): calling " + 
				getImThread().getClass().getName() + ".run()" );
				
			// Any Throwable is logged at info level and swallowed, so none reaches the caller of
			// run().
			getImThread().run();
			
			if ( debug) ms_logger.debug( "ImThreadLWRunner.run(): finished calling " + 
				getImThread().getClass().getName() + ".run()" );
		}
		catch( Throwable t )
		{
			ms_logger.info( "ImThreadLWRunner.run(): threw exception", t );
		}
	}
	
	// no setPriority()

	//////////////////////////////////////////////////////////////////////////	
	/**
	 * Wake the thread if it is running. A thread that has been shut down is
	 * first removed from the thread runner.
	 */
	public void interrupt()
	{
		// A shut-down thread is taken out of the queue so it is not scheduled again. It is still
		// woken if it is running now.
		if ( getImThread().isShutDown() )
			getThreadRunner().removeThreadRunner( this );

		getThreadRunner().interruptThreadRunnerIfRunning( this );
	}
	
	//////////////////////////////////////////////////////////////////////////	
	/**
	 * Is the thread alive
	 */
	public boolean isAlive()
	{
		return LWThreadRunner.getInstance().isAlive( this );
	}
	
	// no isCurrentThread
	
	//////////////////////////////////////////////////////////////////////////	
	/**
	 * Join the thread
	 * 
	 * @throws InterruptedException
	 */
	public void join()
		throws InterruptedException
	{
		join( 0 );
	}
	
	//////////////////////////////////////////////////////////////////////////	
	/**
	 * Join the thread
	 * 
	 * @throws InterruptedException
	 */
	public void join( long millis )
		throws InterruptedException
	{
		LWThreadRunner.getInstance().join( this, millis );
	}
	
	//////////////////////////////////////////////////////////////////////////	
	/**
	 * Join the thread
	 * 
	 * @throws InterruptedException
	 */
	public void join( long millis, int nanos )
		throws InterruptedException
	{
		// join(0) waits without a limit, so a wait under one millisecond is rounded up. For
		// example, join(0, 500) waits 1 ms instead of forever. The nanoseconds are otherwise
		// dropped.
		if ( millis == 0 && nanos > 0 )
			millis = 1;

		join( millis );
	}
	
	/**
	 * Get the owning thread runner
	 */
	private LWThreadRunner getThreadRunner()
	{
		// The ImThread must be an LWThread, or this cast throws ClassCastException.
		LWThread lwThread = ( LWThread ) getImThread();
		return lwThread.getThreadRunner();
	}
}
