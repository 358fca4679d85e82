/*
 * Configuration of the service whose program name is "dremanager"; it adds only that fixed name
 * and its own serialVersionUID to ServiceConfig.
 */
package com.torrono.cms.fc.config;

import java.io.Serializable;

//=============================================================================//

public class DREConfig
   extends ServiceConfig
   implements Serializable
{
   static final long serialVersionUID = 6052082727896490073L;
   //--------------------------------------------------------------------------
   // Instance Methods
   //--------------------------------------------------------------------------

   public final String getProgramName()
   {
      // Final, so subclasses cannot change the name that identifies this configuration.
      return "dremanager";
   }
}

//=============================================================================//
