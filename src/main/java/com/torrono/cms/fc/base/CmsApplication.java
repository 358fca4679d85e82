package com.torrono.cms.fc.base;

import com.torrono.cms.fc.util.HeapSpace;

import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * A stand alone cms application that runs in its own thread.
 * 
 * To use it create an instance with an instance of CmsApplicationRunnable,
 * then call start(String[] args).
 */
public class CmsApplication
{
	/**
	 * Holds the current application; getCurrentApplication casts whatever it returns to
	 * CmsApplication.
	 */
	static CmsApplicationSingleton ms_cmsApplication = new CmsApplicationSingleton(CmsApplication.class); //the current exe

	/**
	 * Guards m_bApplicationInitialized. waitForInitialization waits on this lock and
	 * setInitialized notifies it.
	 */
	Object m_applicationInitializerLock = new Object();
	private String m_name;
	/**
	 * Shared by all instances. It is incremented only when getName finds no name set.
	 */
	private static int ms_appNum; // # of default application names assigned this session
	private String[] m_args; // arguments from the command line
	private CmsApplicationSingletonThread m_thread; // the singleton thread for the app
	private String m_logPrefix = ""; // the log output prefix string
	private CmsApplicationRunnable m_runnable; // user implemented runnable to override run
	private boolean m_bApplicationInitialized = false; // Has application been initialized
	private Throwable m_throwable = null; //any exception and errors thrown by the runnable instance

	/**
	 * CmsApplication
	 * 
	 * Creates an application without a runnable or a thread.
	 */
	public CmsApplication()
	{
	}

	/**
	 * CmsApplication
	 * 
	 * Creates an application that runs the supplied runnable.
	 */
	public CmsApplication(CmsApplicationRunnable runnable_)
	{
		// Only this constructor and the next one set a runnable. With none, run catches the
		// NullPointerException and keeps it as the exception.
		m_runnable = runnable_;
		m_thread = CmsApplicationSingletonThread.createThread(this);
	}

	/**
	 * CmsApplication
	 * 
	 * Creates a named application that runs the supplied runnable.
	 */
	public CmsApplication(CmsApplicationRunnable runnable_, String applicationName_)
	{
		m_runnable = runnable_;
		// setName also copies the name into the log prefix while the prefix is still empty.
		setName(applicationName_);
		m_thread = CmsApplicationSingletonThread.createThread(this);
	}

	/**
	 * CmsApplication
	 * 
	 * Creates a named application.
	 */
	public CmsApplication(String applicationName_)
	{
		setName(applicationName_);
		m_thread = CmsApplicationSingletonThread.createThread(this);
	}

	/**
	 * setName
	 * 
	 * Sets name of this application
	 * 
	 * @param name_
	 *            new name
	 */
	public final synchronized void setName(String name_)
	{
		m_name = name_;
		// Only the first name set becomes the log prefix; a later rename leaves the prefix
		// unchanged.
		if (getLogPrefix().equals(""))
			setLogPrefix(name_);
	}

	/**
	 * getName
	 * 
	 * Gets name of this application
	 * 
	 * @return application name
	 */
	public final synchronized String getName()
	{
		// The default name is assigned once, e.g. "CmsApplication1" for the first unnamed
		// application that asks.
		if (m_name == null)
			m_name = getNextApplicationName();
		return m_name;
	}

	/**
	 * getCurrentApplication
	 * 
	 * This method returns the current application instance.
	 * 
	 * @return current application instance
	 */
	public static final synchronized CmsApplication getCurrentApplication()
	{
		return (CmsApplication) ms_cmsApplication.getInstance();
	}

	/**
	 * isCurrentApplicationSet
	 * 
	 * This method is used to test if the current application instance has been set.
	 * 
	 * @return true if an application instance has been set, else false.
	 */
	public static final synchronized boolean isCurrentApplicationSet()
	{
		return ms_cmsApplication.hasInstance();
	}

	/**
	 * join
	 * 
	 * Waits for the application thread to finish.
	 */
	public void join() throws InterruptedException
	{
		join(0);
	}

	/**
	 * join
	 * 
	 * Waits up to the given time for the application thread to finish.
	 */
	public void join(long timeout) throws InterruptedException
	{
		// With no thread created, join returns at once.
		if (m_thread == null)
		{
			return;
		}

		m_thread.join(timeout);
	}

	/**
	 * run
	 * 
	 * Runs the runnable with the given arguments. Anything it throws is kept and can be
	 * read with getException.
	 */
	public void run(String[] args)
	{
		try
		{
			// Any Throwable, including Errors, is kept rather than rethrown. A later failure
			// replaces an earlier one.
			m_runnable.run(args);
		}
		// Setup exception and let master app decide what to do with error
		catch (Throwable e)
		{
			setException(e);
		}
	}

	/**
	 * start
	 * 
	 * Starts an application running in a thread.
	 */
	public final void start()
	{
		// Starting without arguments leaves getArgs returning null, not an empty array.
		m_args = null;
		m_thread.start();
		m_thread.expireLoopTimer();
	}

	/**
	 * start
	 * 
	 * Starts an application running in a thread passing in arguments.
	 */
	public final void start(String[] args)
	{
		m_args = args;
		m_thread.start();
		m_thread.expireLoopTimer();
	}

	/**
	 * start
	 * 
	 * Starts an application running in a thread passing in arguments separated by whitespace.
	 */
	public final void start(String args)
	{
		// Splits on default whitespace only; quotes are not honoured, so "a 'b c'" gives three
		// arguments. Empty input gives a zero-length array.
		ArrayList list = new ArrayList();
		StringTokenizer tokens = new StringTokenizer(args);
		for (; tokens.hasMoreTokens();)
		{
			String curArg = tokens.nextToken();
			list.add(curArg);
		}
		String[] stringArgs = new String[list.size()];
		for (int i = 0; i < stringArgs.length; i++)
			stringArgs[i] = (String) list.get(i);

		start(stringArgs);
	}

	/**
	 * getArgs
	 * 
	 * Gets the command line arguments as an indexed array. Array element zero ( 0 ) is the first
	 * argument.
	 */
	String[] getArgs()
	{
		return m_args;
	}

	/**
	 * shutdown
	 * 
	 * Shuts down the thread group and the singletons when the shutdown mode is "clean".
	 */
	public final void shutdown()
	{
		try
		{
			// Any mode other than "clean" (case ignored) makes shutdown do nothing. Any failure is
			// logged, not thrown.
			String shutdownMode = CmsSystem.getSystemProperty("shutdown.mode");
			if (shutdownMode.equalsIgnoreCase("clean"))
			{
				ImThreadGroup.getInstance().shutdown();
				CmsSingletonMonitor.getInstance().cleanupSingletons();
				CmsLog.info.println(new StringBuffer().append("Finished shutting down application ").append(
						getName()).append(", checking heap space").toString());
				// The collect-and-log step runs twice; a failure in either round is ignored.
				for (int i = 0; i < 2; ++i)
				{
					try
					{
						System.gc();
						CmsLog.info.printLogCmd(HeapSpace.getLogCmd());
					}
					catch (Exception e)
					{
					}
				}
			}
		}
		catch (Throwable t)
		{
			CmsLog.err.printException(t);
		}
	}

	/**
	 * getProperties
	 * 
	 * Always returns null.
	 */
	public final Properties getProperties()
	{
		// Properties are never stored; getProperty also returns null, and setProperty discards its
		// input.
		return null;
	}

	/**
	 * getProperty
	 * 
	 * Always returns null.
	 */
	public final String getProperty(String name_)
	{
		return null;
	}

	/**
	 * setProperty
	 * 
	 * Does nothing.
	 */
	public final void setProperty(String name_, String value_)
	{

	}

	/**
	 * setLogPrefix
	 * 
	 * Sets the log prefix string.
	 */
	public final void setLogPrefix(String name_)
	{
		m_logPrefix = name_;
	}

	/**
	 * getLogPrefix
	 * 
	 * Gets the log prefix string.
	 */
	public final String getLogPrefix()
	{
		return m_logPrefix;
	}

	/**
	 * waitForInitialization
	 * 
	 * This method synchronously waits for this application instance to be initialized.
	 */
	public final void waitForInitialization()
	{
		synchronized (m_applicationInitializerLock)
		{
			// The loop rechecks the flag after every wakeup, and interrupts are swallowed. The
			// wait therefore ends only after setInitialized.
			while (!isInitialized())
				try
				{
					m_applicationInitializerLock.wait();
				}
				catch (Exception e)
				{
				}
		}
	}

	/**
	 * isAlive
	 * 
	 * Returns true if the application thread is alive
	 */
	public boolean isAlive()
	{
		if (m_thread == null)
		{
			return false;
		}
		return m_thread.isAlive();
	}

	/**
	 * isInitialized
	 * 
	 * This method is used to find out if this application instance has been initialized.
	 * 
	 * @return true if this application instance has been initialized, else false.
	 */
	public boolean isInitialized()
	{
		synchronized (m_applicationInitializerLock)
		{
			return m_bApplicationInitialized;
		}
	}

	/**
	 * getId
	 * 
	 * Returns the number of default application names assigned so far.
	 * 
	 * @return current application counter.
	 */
	public synchronized int getId()
	{
		// This is the count of default names handed out so far by all instances, not an id unique
		// to this instance.
		synchronized (CmsApplication.class)
		{
			return ms_appNum;
		}
	}

	/**
	 * setInitialized
	 * 
	 * Marks this application as initialized and wakes any waiting threads.
	 */
	void setInitialized()
	{
		synchronized (m_applicationInitializerLock)
		{
			// The flag is set before notifyAll under the same lock, so a woken waiter always sees
			// true.
			m_bApplicationInitialized = true;
			m_applicationInitializerLock.notifyAll();
		}
	}

	/**
	 * getNextApplicationName
	 * 
	 * Creates next default application name.
	 */
	private static synchronized String getNextApplicationName()
	{
		// The counter is incremented before use, so default names start at 1.
		ms_appNum++;
		return new StringBuffer().append("CmsApplication").append(ms_appNum).toString();
	}

	/**
	 * getException
	 * 
	 * This gets an exception that might have caused application to stop execution.
	 */

	public Throwable getException()
	{
		return m_throwable;
	}

	/**
	 * setException
	 * 
	 * Set exception that may have caused application to stop execution
	 */
	private void setException(Throwable e)
	{
		m_throwable = e;
	}
	
}
