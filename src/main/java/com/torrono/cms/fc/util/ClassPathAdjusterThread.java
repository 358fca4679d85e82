package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

import java.lang.reflect.Method;
import java.net.URLClassLoader;

/**
 * Runs either a class's static main(String[]) or a given Runnable on its own thread, using the
 * supplied loader.
 */
public class ClassPathAdjusterThread extends Thread
{
	private String[] m_args;
	private String m_className;
	private ClassLoader m_classLoader;
	private Runnable m_runnable;

	/**
	 * Value constructor
	 */
	public ClassPathAdjusterThread(String mainClassName, URLClassLoader classLoader, String[] args)
	{
		m_args = args;
		m_className = mainClassName;
		m_classLoader = classLoader;

	}

	public ClassPathAdjusterThread(Runnable runnable, URLClassLoader classLoader, String[] args)
	{
		m_args = args;
		m_runnable = runnable;
		m_classLoader = classLoader;

	}


	/************************** Static Methods ****************************/
	public static Thread callMain(String mainClassName, URLClassLoader classLoader, String[] args)
	{
		Thread t = new ClassPathAdjusterThread(mainClassName, classLoader, args);
		// The new thread runs with the given loader as its context class loader; the caller's own
		// context class loader is left as it was.
		t.setContextClassLoader(classLoader);
		t.start();
		return t;
	}

	/**
	 * Invokes the main method of the configured class, or the runnable if one was given
	 */
	public void run()
	{
		try
		{
			if(null == m_runnable)
			{
				Class mainClass = m_classLoader.loadClass(m_className);

				Class[] argsClass =
				{
					m_args.getClass()
				};
				Object[] objectArgs =
				{
					m_args
				};
				URLClassLoader urlLoader = (URLClassLoader) m_classLoader;
				
				m_classLoader.loadClass("com.torrono.cms.fc.bootstrap.CmsClassLoader");
				
				Method mainMethod = mainClass.getDeclaredMethod("main", argsClass);
				
				// Target is null because main is static. The args array is wrapped in Object[] so
				// it arrives as one String[] argument.
				mainMethod.invoke(null, objectArgs);
			}
			else
			{
				m_runnable.run();
			}
			
		}
		catch (Throwable e)
		{
			CmsLog.warn.printException(e);
		}
	}

	/******************************** Accessors *********************************/
	public String[] getArgs()
	{
		return m_args;
	}



}
