/*
 * Sends a shutdown request to the pm server through PmClient, with logging set up under "stoppm".
 */
package com.torrono.cms.fc.pm;

import com.torrono.cms.fc.base.CmsLog;

public class StopPmServer
{
   public static void main(String [] args)
   {
      PmClient client;
      String stderrStream = "stoppm";
      CmsLog.initialize(stderrStream);
      try
      {
         client = new PmClient();
         client.shutdownPmServer();
      }
      catch(Exception e2)
      {
         // Any failure is logged as a warning, not rethrown.
         CmsLog.warn.printException(e2);
      }
   }
}
