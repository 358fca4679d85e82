package com.torrono.cms.exceptions;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CmsLog;

public class ImExceptionFactory
{
  /**
   * Builds an ImThrowable by instantiating the exception class with the given name.
   * @param exceptionName_ Fully qualified name of the exception class.
   * @return ImThrowable
   */

  public static ImThrowable getException(String exceptionName_) 
  {
    ImThrowable ie;
    Object exception = null;
    try
    {
      // The named class needs an accessible no-argument constructor. Only GeneralException and
      // ImRuntimeException instances are accepted.
      exception = Class.forName(exceptionName_).newInstance();
      if( exception instanceof GeneralException )
        ie = ( GeneralException )exception;
      else if ( exception instanceof ImRuntimeException )
        ie = (ImRuntimeException)exception;
      else
        throw new ImRuntimeException("Exception built was not an ImThrowable.");
      return ie;
    }
    catch (Exception x) {
      //this is a serious problem if we cannot get the exception type, we will file it as a warn and
      //throw a runtime exception.
      CmsLog.warn.printException(x);
      // The rejection thrown above is caught here too. Every failure is logged and rethrown as a
      // plain RuntimeException carrying only the message.
      throw new RuntimeException(x.getMessage());
    }
  }
}
