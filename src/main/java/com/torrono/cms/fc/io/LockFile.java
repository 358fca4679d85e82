package com.torrono.cms.fc.io;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;

/**
 * This class is a utility for creating lock files.  When an application
 * needs to lock something it can create a lock file.  Then if
 * other users (or processes) see that lock file they won't create
 * any more until the lock file is deleted.
 */
public class LockFile
{
  /**
   * The lock is a sibling file next to the locked file, for example /data/a.idx ->
   * /data/a.idx.lock. Nothing is created on disk until lock, forceLock or touch is called.
   */
  public LockFile ( File f_ )
  {
    m_fileBeingLocked = f_;
    m_lockFile = new File ( f_.getAbsolutePath() + ".lock" );
  }

  /**
   * unlock
   *
   * Release the lock on the file being locked.  An application
   * should call this method to release the lock.
   * @return Returns true if
   * the lock is successfully released, or if it was not
   * locked to begin with
   * 
   */
  public  synchronized boolean unlock()
  {
    // Deletes any existing lock file, including one created by another process or another
    // LockFile. Returns true when no lock file exists.
    if ( !isLocked() )
    {
      return true;
    }

    boolean success = m_lockFile.delete();
    return success;

  }  // unlock

  //------------------------------------

  /**
   * Update the timestamp of the lock file.
   */

  public synchronized void touch()
  {
    FileOutputStream fos = null;
    PrintStream ps = null;
    try
    {
      // FileOutputStream creates the lock file if it is absent, so touch can also take the lock.
      // Any failure is silently ignored.
      fos = new FileOutputStream( m_lockFile );
      ps = new PrintStream( fos );
      ps.println( new Date() );
    }
    catch( Exception exc_ )
    {
    }
    finally
    {
      closeOutputStream( fos );
      closeOutputStream( ps );
    }
    
  }  // touch

  //------------------------------------

  /**
   * Close the output stream.
   * @param stream_ The stream to close.
   */
  
  private void closeOutputStream( OutputStream stream_ )
  {
    if ( stream_ == null )
    {
      return;
    }

    try
    {
      stream_.close();
    }
    catch( Exception exc_ )
    {
    }
  }  // closeOutputStream
  
  //------------------------------------

  
  /**
   * lock
   *
   * Obtain file lock.  Should be called by
   * the application that wants to acquire the lock.
   * @return Returns true if
   * the file was locked successfully.
   */
  public  synchronized boolean lock()
  {
    // The synchronized keyword only orders calls on this instance. Other processes coordinate
    // solely through whether the lock file exists.
    if ( isLocked() )
      return false;

    try
    {
      boolean success = jdk11Util.createNewFile(m_lockFile);
      return success;
    }
    catch (Exception e)
    {
      // Any exception from creating the file is reported as a failed lock.
      return false;
    }

  }

  //------------------------------------

  /**
   * Forces the lock on the file.  Even if someone else has a lock
   * on the file, if you call this method it will acquire the lock.
   *
   */

  public synchronized boolean forceLock()
  {
    // Removes the current lock file whatever its owner, then creates a new one. It returns false
    // if the delete fails, or if the file cannot be created afterwards.
    if ( isLocked() )
    {
      boolean unlockedsuccessfully = unlock();
      if ( !unlockedsuccessfully )
      {
        return false;
      }
    }

    try
    {
       CmsLog.info.println ("LockFile.forceLock(): creating file: " + m_lockFile.getAbsolutePath() );
       boolean successfulcreate = jdk11Util.createNewFile(m_lockFile);
       return successfulcreate;
    }
    catch (Exception e)
    {
        return false;
    }
  }  // forceLock

  //------------------------------------

  /**
   * isLocked
   *
   *
   * @return Returns true if
   * lock for the file is already held.
   */
  public  synchronized boolean isLocked()
  {
    if ( m_lockFile.exists() )
      return true;

    return false;

  } // isLocked

  //------------------------------------

  /**
   * Attempt to lock the file.  If a lock file already exists, wait
   * until the master file has not been modified for seconds_ seconds,
   * then force the lock.
   * @param seconds_ Number of seconds the master file must stay
   * unmodified before forceLock will be called.
   * @return true - if the lock was successful
   */

  public synchronized boolean forceLock(
    int seconds_)
  {
    // The wait is measured against the master file's modification time, not the lock file's.
    long millisToWait = seconds_ * 1000;
    ElapsedTime et = new ElapsedTime();

    //
    // Attempt to get lock.  If successful, then return.
    //
    if ( lock() )
    {
      return true;
    }

    // even if the lock file exists, we may have to check the
    // last modified timestamp of the attached file
    if ( m_fileBeingLocked.exists() )
    {
      //
      // Wait while the file has been modified within the
      // last millisToWait milliseconds.
      //
      long lastmillisafter = System.currentTimeMillis() - millisToWait;

      // Example: with seconds_ = 30 and a master file last modified 10 s ago, this loop polls once
      // a second for about 20 s. It has no upper bound while the file keeps changing. The monitor
      // is held throughout, so other calls on this instance block until it ends.
      while ( m_fileBeingLocked.lastModified() >
              lastmillisafter )
      {
        //
        // Wait for a second before checking again.
        //
        try
        {
          Thread.sleep( 1000 );
        }
        catch ( InterruptedException e )
        {
          Thread.currentThread().interrupt();
          return false;
        }

        lastmillisafter = System.currentTimeMillis() - millisToWait;
      }  // while
    }  // if

    //
    // Now force the lock
    //
    if ( forceLock() )
    {
      return true;
    }
    else
    {
      return false;
    }

  }  // forceLock with int parm

  private File m_fileBeingLocked;
  private File m_lockFile;

}  //  LockFile
