package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsSingleton;
import com.torrono.cms.fc.sysproperties.IntSystemProperty;
import com.torrono.cms.fc.util.TimedMap;

/**
 * This object is responsible for keeping track of threads
 * that are uploading files so they can be aborted.
 * Each registered upload thread has a certain lifetime
 * valid. If the thread has not removed itself prior to
 * this lifetime the thread gets interrupted.
 * This is to prevent any "hanging" threads of using up
 * resources.
 *
 **/

public class UploadStreamMgr extends TimedMap
  {

  /**
   *
   **/
  public UploadStreamMgr()
    {
    // The timeout property is in seconds and is multiplied by 1000 here, so the default of 60
    // becomes 60000.
    super(ms_uploadTimeout.getInt() * 1000);

    // With this set, entries that expire are passed to removeObject below, which interrupts the
    // owning thread.
    callRemoveObjectOnCleanup();
    }

  /**
   * This method should return the UploadStreamMgr singleton.
   * The UploadStreamMgr singleton gets initialized on the
   * first getInstance call.
   *
   **/
  public static UploadStreamMgr getInstance()
    {
    return((UploadStreamMgr)ms_singleton.getInstance());
    }

  /**
   * Interrupt the thread before removing it from the tracked list.  This
   * is the thread whose file upload has timed out.
   *
   **/
  protected void removeObject(
    Object ownerThread_
    )
    {
    Thread      t;

    t = (Thread) ownerThread_;
    // A null entry is ignored.
    if(t == null)
      {
      return;
      }
    // interruptThread puts the thread back into the map, so a thread still registered at timeout
    // can be interrupted again after another timeout period.
    interruptThread(t);
    }

  /**
   * Interrupt the thread if it is still alive and keep it in the
   * tracked list.
   *
   **/
  public void interruptThread(
    Thread      ownerThread_
    )
    {
    if (ownerThread_ == null)
      {
      return;
      }
    // A thread that is no longer alive is not interrupted, but the put below still runs for it.
    if(ownerThread_.isAlive())
      {
      CmsLog.warn.println("UploadStreamMgr.interruptThread( "
        +ownerThread_.getName()+" ): attempting to abort file upload");
      ownerThread_.interrupt();
      }
    // The following statement will cause UploadStreamMgr.removeObject() to
    // be called if the map has a map-timer, and this object was never
    // explicitly removed from the map.
    put(ownerThread_, ownerThread_);
    }

  /**************************
   * Private "global" attributes
   **************************/

  private   static                                      final int DEFAULT_TIMEOUT = 60;

  private   static        CmsSingleton            ms_singleton = new CmsSingleton(UploadStreamMgr.class);

  // The following system property specifies the socket abort timeout in seconds.
  // The default value is DEFAULT_TIMEOUT.
  private   static        IntSystemProperty       ms_uploadTimeout =
    new IntSystemProperty("com.torrono.cms.fc.cmsifc.uploadtimeout",DEFAULT_TIMEOUT,true);

  } // end of UploadStreamMgr
