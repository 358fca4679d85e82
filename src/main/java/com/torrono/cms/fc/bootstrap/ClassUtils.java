package com.torrono.cms.fc.bootstrap;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

public class ClassUtils
{
  /**
   * Resolves through the URL class loader of the CmsClassLoader singleton once that exists, so the
   * class records it as its loader. Before that, it falls back to Class.forName with this class's
   * own loader.
   */
  public static Class forName(String name) throws ClassNotFoundException
  {
    Class retClass = null;

    if (CmsClassLoader.getInstance() != null)
    {
      try
      {
        // This will give us a class loaded with the Imanage CmsClassloader as its
        // classLoader attribute. The classLoader attribute is used when
        // dynamic loading by-name of other classes is performed.
        return Class.forName(name, true,
            CmsClassLoader.getInstance().getClassLoader());
      }
      catch (ClassNotFoundException e)
      {
        // Get all the paths in the URL classloader and pass it to a new exception
        URLClassLoader cl = CmsClassLoader.getInstance().getClassLoader();
        URL[] urls = cl.getURLs();
        // The new message lists every URL that was searched, and the original exception is kept as
        // the cause.
        throw new ClassNotFoundException(getUrlListAsString(urls), e);
      }
    }

    // Get the class using the default classloader.
    retClass = Class.forName(name);
    return retClass;
  }

  /**
   * Takes an array of URL objects and returns them all as a string delimited
   * with the usual windows and unix class-path delimeters
   */
  public static String getUrlListAsString(URL[] urls)
  {
    StringBuffer buf = new StringBuffer();
    // A separator goes only between entries, so two URLs a and b give "a:b" on Unix.
    for (int i = 0; i < urls.length; i++)
    {
      if (i > 0)
        buf.append(File.pathSeparator); // ; or : depending on OS
      buf.append(urls[i].toString());
    }
    return buf.toString();
  }
}
