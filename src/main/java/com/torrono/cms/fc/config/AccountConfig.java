/*
 * Holds an account name and password as a serializable pair; each getter returns exactly what its
 * setter last stored, with no checks or defaults, so both values are null until set.
 */
package com.torrono.cms.fc.config;

import java.io.Serializable;

//===========================================================================//

public class AccountConfig implements Serializable
{
   /**
    * Fixes the serialized form's identity; changing it makes instances serialized earlier fail to
    * deserialize.
    */
   static final long serialVersionUID = -430690119060558608L;

   //--------------------------------------------------------------------------
   // Instance Methods
   //--------------------------------------------------------------------------

   //---------------------------------------------------------------------
   // Attribute processing
   //---------------------------------------------------------------------

   public String getName()
   {
      return m_strName;
   }

   //---------------------------------------------------------------------

   public void setName(String name_)
   {
       m_strName = name_;
   }

   //---------------------------------------------------------------------

   public String getPassword()
   {
      return m_strPassword;
   }

   //---------------------------------------------------------------------

   public void setPassword(String password_)
   {
       m_strPassword = password_;
   }

   //---------------------------------------------------------------------

   protected String m_strName;
   /**
    * Protected, so subclasses can read and write both fields directly without the accessors.
    */
   protected String m_strPassword;
}

//===========================================================================//
