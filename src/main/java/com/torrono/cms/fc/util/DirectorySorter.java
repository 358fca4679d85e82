package com.torrono.cms.fc.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.Stack;
import java.util.TreeMap;
import java.util.Vector;

/**
 *
 * This class returns all files under a directory, in sorted order.
 *
 */

public class DirectorySorter implements Iterator
{
  /**
   * Holds DSFile entries and Vectors of entries that compared equal. A directory's sorted children
   * are pushed on top, so they are all popped before its remaining siblings, which makes the walk
   * depth-first.
   */
  private Stack m_fileStack = new Stack();
  private String m_outFileName;
  private OutputStreamWriter m_outStream;
  private int m_sortedFileCnt;
  private long m_sortedFileTime;
  private int m_listFileCnt;
  private int m_listFileTime;
  private Object m_nextFile;
  private DSFile m_rootDir;


  private String m_lineSeparator = System.getProperty("line.separator");
  private Comparator m_comparator=null;

  /**
   * Held per instance. The constructors without bReturnDirs_ leave it false.
   */
  private boolean m_bReturnDirs;

  /**
   * This constructor returns all files under the root directory
   * @param rootDir_
   */
  public DirectorySorter(File rootDir_)
  {
    // Boolean.FALSE matches the (File, Boolean) constructor without unboxing, so that one is
    // chosen and m_bReturnDirs is not assigned.
    this(rootDir_, Boolean.FALSE);
  }

  /**
   * This constructor returns all files under the root directory
   * @param rootDir_
   * @param bReturnDirs_ TRUE means return directories as well as files
   */
  public DirectorySorter(File rootDir_, boolean bReturnDirs_)
  {
    this(rootDir_, bReturnDirs_, Boolean.FALSE);
  }

  /**
   * This constructor returns all files under the root directory
   * @param rootDir_
   * @param bReturnDirs_ TRUE means return directories as well as files
   * @param underscoreLessThanOthers_ TRUE means underscores sort as less than
   * other characters
   */
  public DirectorySorter(File rootDir_, boolean bReturnDirs_, Boolean underscoreLessThanOthers_)
  {
    m_rootDir = new DSFile(rootDir_);
    m_fileStack.push(m_rootDir);
    m_bReturnDirs = bReturnDirs_;
    m_comparator = new DescendingFileComparator(underscoreLessThanOthers_);
  }

  /**
   * This constructor returns all files under the root directory
   * @param rootDir_
   */
  public DirectorySorter(DSFile rootDir_)
  {
    // Resolves to the (DSFile, Boolean) constructor, which uses the DSFile as given.
    this(rootDir_, Boolean.FALSE);
  }

  /**
   * This constructor returns all files under the root directory
   * @param rootDir_
   * @param underscoreLessThanOthers_ TRUE means underscores sort as less than
   * other characters
   */
  public DirectorySorter(File rootDir_, Boolean underscoreLessThanOthers_)
  {
    m_rootDir = new DSFile(rootDir_);
    m_fileStack.push(m_rootDir);
    m_comparator = new DescendingFileComparator(underscoreLessThanOthers_);
  }

  /**
   * This constructor returns all files under the root directory
   * @param rootDir_
   * @param underscoreLessThanOthers_ TRUE means underscores sort as less than
   * other characters
   */
  public DirectorySorter(DSFile rootDir_, Boolean underscoreLessThanOthers_)
  {
    m_rootDir = rootDir_;
    m_fileStack.push(m_rootDir);
    m_comparator = new DescendingFileComparator(underscoreLessThanOthers_);
  }


  // Implement the interface iterator -----------------------------------------

  public synchronized boolean hasNext()
  {
    // If a file is already pending, return true.
    if (m_nextFile != null)
      return true;

    // Cached so that next() returns this same file instead of advancing again.
    m_nextFile = nextFile();

    // If there is no more, return false.
    if (m_nextFile != null)
      return true;

    return false;
  }

  /**
   * Without a prior hasNext(), this advances directly and returns null at the end instead of
   * throwing NoSuchElementException.
   */
  public synchronized Object next()
  {
    Object nextFile = m_nextFile;
    if (nextFile != null)
    {
      m_nextFile = null;
      return nextFile;
    }
    else
      return nextFile();
  }

  public void remove()
  {
    throw new UnsupportedOperationException("remove is not supported");
  }

  /**
   * Returns null once the stack is empty, and keeps returning null on later calls.
   */
  public DSFile nextFile()
  {
    while (!m_fileStack.isEmpty())
    {
      Object curObject = m_fileStack.pop();
      if (curObject instanceof DSFile)
      {
        DSFile curFile = (DSFile) curObject;

        if (curFile.isDirectory())
        {
          long startTimer = System.currentTimeMillis();
          DSFile[] files = listFiles(curFile);
          // Elapsed milliseconds are cast to int to match m_listFileTime.
          m_listFileTime += (int)(System.currentTimeMillis() - startTimer);
          m_listFileCnt += files.length;
          sortFiles(files);

          // The directory is returned before any of its children, which are already on the stack.
          if (m_bReturnDirs)
            return curFile;
        }
        else
        {
          return curFile;
        }
      }
      else if (curObject instanceof Vector)
      {
        Vector v = (Vector) curObject;
        // A group the comparator treats as equal is expanded together, so children of same-named
        // directories come out as one merged sorted sequence.
        sortVector(v);
      }
      else
      {
        throw new IllegalStateException("Unsupported object of type " + curObject.getClass().getName() + " was popped from the stack");
      }
    }

    // If there are no more, return null.
    return (DSFile)null;
  }

  /**
   * Opens the file at once, truncating any existing content. Text uses the platform default
   * charset and reaches disk only on flushLog or closeLog.
   */
  public void setOutFileName(String outFileName_) throws IOException
  {
    m_outFileName = outFileName_;
    BufferedOutputStream buf = new BufferedOutputStream(new FileOutputStream(outFileName_),100000);
    m_outStream = new OutputStreamWriter(buf);
  }

  public static void main(String[] args_)
  {
    DirectorySorter dirSorter = null;
    try
    {

      // Arguments are the root directory, then an optional output file for the listed paths.
      String rootDir = args_[0];
      dirSorter = new DirectorySorter(new File(rootDir), true, Boolean.TRUE);
      if(args_.length>1)
        dirSorter.setOutFileName(args_[1]);
      Iterator sorter = new IteratorThread(dirSorter, 5);
      int cnt =0, totalCnt =0;
      long initialStartTime = System.currentTimeMillis();
      long startTime = initialStartTime;
      
      while(sorter.hasNext()){
        DSFile nextFile = (DSFile)sorter.next();
        dirSorter.logFileName(nextFile.getFile());
        cnt++;
        totalCnt++;
        // Prints progress every 1000 files. Seconds come from integer division, so 2500 ms prints
        // 2.
        if(cnt>=1000){
          long endTime = System.currentTimeMillis();
          System.out.println();
          System.out.println(totalCnt+":"+(endTime-initialStartTime)/1000+": it took "+ (endTime-startTime)/1000 + " seconds to process 1000");
          System.out.println("sorted files: " + dirSorter.getSortedFileCnt() + " : time to sort: " + dirSorter.getSortedFileTime());
          System.out.println("total listed files: " + dirSorter.getListFileCnt() + " : time to list: " + dirSorter.getListFileTime());
          cnt = 0;
          startTime= System.currentTimeMillis();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (dirSorter != null)
        dirSorter.closeLog();
    }
  }

  /**
   * private ------------------------------------------------------------------
   */
  private void pushSortedSet(SortedSet set_)
  {
    Iterator it = set_.iterator();
    while (it.hasNext())
    {
      m_fileStack.push(it.next());
    }
  }

  /**
   * Values are pushed in map order, so the last map entry ends up on top and is popped first.
   */
  private void pushSortedMap(SortedMap map_)
  {
    Iterator it = map_.values().iterator();
    while (it.hasNext())
    {
      m_fileStack.push(it.next());
    }
  }

  private DSFile[] listFiles(DSFile file_)
  {
    File[] files = file_.getFile().listFiles();
    if (files == null)
      files = new File[0];
    DSFile[] dsFiles = new DSFile[files.length];


    for (int i = 0; i < files.length; i++)
    {
      dsFiles[i] = new DSFile(files[i]);
      dsFiles[i].isDirectory();
    }
    return dsFiles;
  }

  private void sortFiles(DSFile[] files_)
  {
    // Keys are matched by m_comparator, not equals; entries it reports as equal share one map
    // slot.
    SortedMap fileMap = new TreeMap(m_comparator);
    long startTime = System.currentTimeMillis();

    for (int i = 0; i < files_.length; i++)
    {
      m_sortedFileCnt++;
      addFileToSortedMap(files_[i], fileMap);
    }
    m_sortedFileTime += System.currentTimeMillis()-startTime;
    pushSortedMap(fileMap);
  }

  // Files that compare as equal are grouped together in a Vector.
  private void addFileToSortedMap(DSFile file_, SortedMap fileMap_)
  {
    // The first entry is stored as itself. A second equal entry turns the slot into a Vector
    // holding both, and later ones are appended. TreeMap.put keeps the original key and replaces
    // only the value.
    Object o = fileMap_.get(file_);
    if (o == null)
    {
      fileMap_.put(file_,file_);
    }
    else if (o instanceof DSFile)
    {
      Vector v = new Vector();

      v.add(o);
      v.add(file_);
      fileMap_.put(file_,v);
    }
    else
    {
      Vector v = (Vector) o;
      v.add(file_);
    }
  }

  private void sortVector(Vector fileList_)
  {
    // Sort this list
    SortedMap fileMap = new TreeMap(m_comparator);

    // toArray requires every element to be a DSFile; anything else throws ArrayStoreException.
    DSFile[] files = new DSFile[fileList_.size()];
    fileList_.toArray(files);
    long startTime = System.currentTimeMillis();
    // 'files' contains a Vector of files.  In addition, some of these files
    // are directories
    for (int i = 0; i < files.length; i++)
    {
      // Directories in the group are replaced by their children and are not returned themselves,
      // even when m_bReturnDirs is set. These listings are not counted in m_listFileCnt or
      // m_listFileTime.
      if (files[i].isDirectory())
      {

        // Query all of this directory node's files and directories and add
        // them to our sorted map

        DSFile[] childFiles = listFiles(files[i]);

        for (int j = 0; j < childFiles.length; j++)
        {
          m_sortedFileCnt++;
          addFileToSortedMap(childFiles[j],fileMap);
        }
      }
      else
      {
        addFileToSortedMap(files[i], fileMap);
      }
    }
    m_sortedFileTime += System.currentTimeMillis()-startTime;
    pushSortedMap(fileMap);
  }

  

  public void logFileName(File file_) throws IOException
  {
    
    if (m_outStream != null)
    {
      // Writes the path followed by the platform line separator. Without an output file the path
      // goes to standard output.
      m_outStream.write(file_.toString(), 0, file_.toString().length());
      m_outStream.write(m_lineSeparator, 0, m_lineSeparator.length());
    }
    else
    {
      System.out.println(file_);
    }
  }

  public void flushLog()
  {
    if (m_outStream != null)
    {
      try
      {
        m_outStream.flush();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public void closeLog()
  {
    if (m_outStream != null)
    {
      try
      {
        // Exceptions from flushing or closing are printed, not thrown.
        flushLog();
        m_outStream.close();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }    
  }

  public int getSortedFileCnt(){
    return m_sortedFileCnt;
  }

  public long getSortedFileTime(){
    return m_sortedFileTime;
  }
  public int getListFileCnt(){
    return m_listFileCnt;
  }

  public long getListFileTime(){
    return m_listFileTime;
  }
  
}
