/*
 * Builds and installs the class loader a CMS program is launched through. main stores a singleton,
 * builds a loader whose URLs are the jar files of the directory named by classpath.patch.dir
 * followed by the java.class.path entries, keeps it, and passes it to callMain with the program's
 * main class and arguments. The loader returns this CmsClassLoader class when asked for it by
 * name, so code running inside it reaches the same singleton, and ClassUtils.forName loads classes
 * by name through the stored loader.
 */
package com.torrono.cms.fc.bootstrap;

import com.torrono.cms.fc.appmgr.Application;
import com.torrono.cms.fc.base.CmsSystem;
import com.torrono.cms.fc.util.ClassPathAdjusterThread;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.TreeSet;

public class CmsClassLoader
{
  /**
   * Null until setClassLoader is called; main fills it once the patch loader is built.
   */
  private URLClassLoader     m_classLoader;
  /**
   * Set only by main, so in a process started any other way getInstance returns null and
   * ClassUtils.forName falls back to Class.forName.
   */
  private static CmsClassLoader clSingleton;
  /**
   * Only directory entries whose canonical path ends with this suffix, compared case-sensitively,
   * join the patch class path.
   */
  private static String        filesToBeSorted = ".jar";

  public synchronized static CmsClassLoader getInstance()
  {
    return clSingleton;
  }

  private synchronized static void setInstance()
  {
    clSingleton = new CmsClassLoader();
  }

  private CmsClassLoader()
  {
  }

  public synchronized URLClassLoader getClassLoader()
  {
    return m_classLoader;
  }

  public synchronized void setClassLoader(URLClassLoader classLoader)
  {
    m_classLoader = classLoader;
  }

  public static void main(String[] args)
  {
    // Set before the program's main class runs, so classes loaded through the patch loader can
    // already read the singleton.
    setInstance();
    CmsClassLoader classLoader = getInstance();

    String programName = System.getProperty("cms.programName");
    CmsSystem.addProgramPropertiesToSystem(programName);

    // Throws IllegalArgumentException and ends startup when classpath.patch.dir is not defined.
    URLClassLoader urlClassLoader = classLoader.sortJarFilesAndCreateClassPath();
    classLoader.setClassLoader(urlClassLoader);
    String programMainClass = System.getProperty("program.mainClass");
    ClassPathAdjusterThread.callMain(programMainClass,
        classLoader.getClassLoader(), args);
  }

  /**
   * This is here so we can get the URLs in this classloader from client code
   */
  public static URL[] getSortedJarFilesAndCreateClassPathAsUrls()
  {
    // A fresh instance, not the singleton, so this neither needs nor changes the loader main
    // installed, but it still requires classpath.patch.dir.
    CmsClassLoader classLoader = new CmsClassLoader();
    URLClassLoader urlClassLoader = classLoader.sortJarFilesAndCreateClassPath();
    return urlClassLoader.getURLs();
  }

  public synchronized URLClassLoader sortJarFilesAndCreateClassPath()
  {
    PatchClassLoader retClassLoader = null;
    // Keeps the jar paths in String order and drops duplicates.
    TreeSet ts = new TreeSet();
    StringBuffer classPath = new StringBuffer();
    
    StringBuffer finalClassPath = new StringBuffer();
    String patchFileDir = this.getPatchFileDir();
    File directory = new File(patchFileDir);
    if (directory.exists())
    {
      File[] files = directory.listFiles();
      try
      {
        for (int i = (files.length - 1); i >= 0; i--)
        {
          String fileName = files[i].getCanonicalPath();
          if (fileName.endsWith(filesToBeSorted))
            ts.add(fileName);
        }
      }
      catch (IOException ioEx)
      {
        // An unreadable path stops the scan at that entry; the jars already collected still form
        // the class path.
        ioEx.printStackTrace();
      }
      // we want the patch files to be at the start of class path
      classPath.append(File.pathSeparator);
      // Appends in descending order after a leading separator, each path followed by one; a.jar
      // and b.jar in /p on Unix give ":/p/b.jar:/p/a.jar:".
      Object[] fileNames = ts.toArray();
      for (int j = (fileNames.length - 1); j >= 0; j--)
      {
        classPath.append((String) fileNames[j]);
        classPath.append(File.pathSeparator);
      }
      retClassLoader = createURLLoader(classPath);
      // Makes the patch loader return this already-loaded class for its name rather than defining
      // a second copy with its own static singleton.
      retClassLoader.setCmsClassLoader(CmsClassLoader.class);
    }

    // Null here only when the patch directory does not exist.
    if (retClassLoader == null)
    {
      // When there are no patch files to sort, a class loader is still
      // needed, so create an empty one.
      URL[] urls = new URL[0]; // dummy array
      // With no URLs every lookup goes to the parent loader; java.class.path is not added and
      // setCmsClassLoader is not called on this path.
      retClassLoader = new PatchClassLoader(urls);
    }
    return retClassLoader;
  }

  private String getPatchFileDir()
  {
    String key = "classpath.patch.dir";
    String patchFileDir = null;
    patchFileDir = System.getProperty(key);
    if (patchFileDir == null)
    {
      throw new IllegalArgumentException("Property " + key
          + " was not defined");
    }
    return patchFileDir;
  }

  private PatchClassLoader createURLLoader(StringBuffer classPath_)
  {
    URLClassLoader urlClassLoader = null;
    try
    {
      String classPath = classPath_.toString();
      // Need to pass string array, not the string, to getClassPathAsURLArray()
      // since Application knows the dir to use when simple relative file
      // names are encountered in it.
      String[] arrStringClassPath = Application
          .getClasspathAsStringArray(classPath);
      URL[] arrURLClassPath = Application
          .getClasspathAsURLArray(arrStringClassPath);
      // createClassLoader puts these patch URLs ahead of the java.class.path entries, so patched
      // classes are found first.
      return PatchClassLoader.createClassLoader(arrURLClassPath);

    }
    catch (MalformedURLException malURLException)
    {
      malURLException.printStackTrace();
      // Only the message carries over into the unchecked exception; the stack trace is printed
      // just above.
      throw new RuntimeException(malURLException.getMessage());
    }
  }

}
