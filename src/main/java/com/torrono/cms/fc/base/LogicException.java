/*
 * An AssertionException subtype, built with no message or with a given one.
 */
package com.torrono.cms.fc.base;

public class LogicException extends AssertionException
{
   public LogicException()
   {
      super();
   }

   public LogicException(String strMsg_)
   {
      super(strMsg_);
   }
}
