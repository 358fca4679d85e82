package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;

/**
 * This class prints errors to the error log and warnings to the warning log
 * 
 */

public class ErrorReporter
{
    /**
     * Set by printToErrorLog and cleared only by clearErrors; warnings never set it.
     */
    private boolean bHasPrintedError = false;

  public ErrorReporter()
  {
    CmsLog.info.println("The error reporter has been initialised");
  }


  public void printToErrorLog(String strError_)
  {
    CmsLog.err.println(strError_);
    bHasPrintedError= true;
  }

  public void printToWarnLog(String strWarn_)
  {
    CmsLog.warn.println(strWarn_);
  }

  public void clearErrors()
  {
    bHasPrintedError = false;
  }

  public boolean hasPrintedError()
  {
    return bHasPrintedError;
  }
  
}
