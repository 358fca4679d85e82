package com.torrono.cms.fc.bootstrap;

import com.torrono.cms.fc.appmgr.Application;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Child-first loader: its own URLs are searched before the parent, so patch jars override classes
 * with the same name.
 */
public class PatchClassLoader extends URLClassLoader
{
  private Class m_cmsClassLoader;

    public PatchClassLoader(URL[] urls, ClassLoader classLoader)
  {
    super(urls, classLoader);
  }

  public PatchClassLoader(URL[] urls)
  {
    super(urls);
  }

  public void setCmsClassLoader(Class cmsClassLoader)
  {
    m_cmsClassLoader = cmsClassLoader;
  }

  /**
   * The existing URLs are those of the java.class.path entries. Patches [p] plus existing [a, b]
   * give [p, a, b].
   */
  public static PatchClassLoader createClassLoader(URL[] urls) throws MalformedURLException
  {
    String[] existingPaths = Application.getClasspathAsStringArray(System.getProperty("java.class.path"));
    URL[] existingUrls = new URL[existingPaths.length];
    for (int i = 0; i < existingPaths.length; i++)
    {
      existingUrls[i] = new File(existingPaths[i]).toURI().toURL();
    }
    URL[] allUrls = new URL[urls.length + existingUrls.length];
    URL url = null;
    for (int i = 0; i < urls.length; i++)
    {
      url = urls[i];
      allUrls[i] = url;
    }

    for (int i = 0; i < existingUrls.length; i++)
    {
      url = existingUrls[i];
      allUrls[i + urls.length] = url;
    }
    return new PatchClassLoader(allUrls);
  }

  protected Class findClass(String name) throws ClassNotFoundException
  {
    return super.findClass(name);
  }

  /**
   * Synchronized so two threads cannot define the same class twice.
   */
  protected synchronized Class loadClass(String name, boolean resolve)
      throws ClassNotFoundException
  {
    // Check whether we have already loaded/resolved it, if so then just return
    // it
    Class c = findLoadedClass(name);
    if (c == null)
    {
      try
      {
        // Returning the preset class keeps a single CmsClassLoader class, and so one singleton,
        // across both loaders. This path skips resolve.
        if (name.equals("com.torrono.cms.fc.bootstrap.CmsClassLoader") && m_cmsClassLoader != null)
        {
          return m_cmsClassLoader;
        }

        // try to load the class by searching in the jar files.
        c = findClass(name);
      }
      catch (ClassNotFoundException cnfe)
      {
        // ignore it for now
      }

    }
    // If we were not able to find it
    // Sent the request to the parent class, which will defer the loading of
    // class to system class loader
    if (c == null)
    {
      // Reached only when none of this loader's URLs has the class. A ClassNotFoundException from
      // the parent propagates to the caller.
      c = super.loadClass(name, resolve);
    }
    else
    {
      if (resolve)
      {
        // highly unlikely to be called
        resolveClass(c);
      }
    }
    return c;
  }
  
  public String getUrlsString(URL[] urls)
  {
    // Create a string of the given URLs
    StringBuffer strbURLS = new StringBuffer();
    for (int i = 0; i < urls.length; i++)
    {
      if (i > 0)
      {
        strbURLS.append(File.pathSeparator); // ; or : dep on OS
      }
      strbURLS.append(urls[i]);
    }
    return strbURLS.toString();
  }
  


  private static void logMsg(String msg)
  {
    // always log those messages to stderr.
    System.err.println(msg);
  }
}
