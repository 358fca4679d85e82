package com.torrono.cms.fc.main;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.crypt.ValidatePolicyInstallation;

public class PolicyFileValidator
{
   public static void validatePolicyFiles ()
   {
      try
      {
         //
         // Check the installation of the Java policy files under java.home.
         // A failed validation exits the program.
         //
         if (System.getProperty("com.torrono.cms.server.checkfiles", "true").equalsIgnoreCase("true") )
         {
            CmsLog.info.println ("CmsInvokerMain: Validating Installation");
            
            boolean value = false;
            String propVal;
            
            // If java.home is unset, value stays false and the program exits.
            if ((propVal = System.getProperty("java.home")) != null)
            {
                value = ValidatePolicyInstallation.getInstance().checkPolicyFiles(propVal, "com.torrono.cms.server.checkfile.");
            }
            
            if (value == false)
            {
                CmsLog.err.println("Validation of Policy Installation Failed");
                System.out.println("Validation of Policy Installation Failed");
                System.err.println("Validation of Policy Installation Failed");
                // The exit happens inside the try, so the catch below never sees a failed
                // validation.
                System.exit(-1);
            }
            else
            {
                CmsLog.info.println ("Installation Validation passed");
            }

         }
      }
      catch (Exception e)
      {
         // An exception during validation is logged and exits the program, like a false
         // result.
         CmsLog.err.printException ("ValidatePolicyInstallation FAILED", e);
         System.exit(-1);
      }
   }    
}
