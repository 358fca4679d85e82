package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.Date;
import java.util.Map;

/**
 * This interface represents a class with which the user can pass a series of 
 * parameters. Depending on their properties, it will pass one or more
 * parameters to the server. Each parameter has its own name to reference it.
 */
public interface CustomCallParameters {
   /**
    * Sets a parameter to be passed to the server with its name, value, 
    * and type.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameter(String name_, Integer value_)
         throws GeneralException;

   /**
    * Sets a parameter to be passed to the server with its name, value, 
    * and type.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameter(String name_, Long value_)
         throws GeneralException;

   /**
    * Sets a parameter to be passed to the server with its name, value, 
    * and type.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameter(String name_, Long[] value_)
         throws GeneralException;
         
   /**
    * Sets a parameter to be passed to the server with its name, value, 
    * and type.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameter(String name_, Integer[] value_)
         throws GeneralException;   

   /**
    * Sets a parameter to be passed to the server with its name, value, 
    * and type.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameter(String name_, Short value_)
         throws GeneralException;

   /**
    * Sets a parameter to be passed to the server with its name, value, 
    * and type.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameter(String name_, Boolean value_)
         throws GeneralException;

   /**
    * Sets a parameter to be passed to the server with its name, value, 
    * and type.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameter(String name_, String value_)
         throws GeneralException;

   /**
    * Sets a parameter to be passed to the server with its name, value, 
    * and type.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameter(String name_, Item value_)
         throws GeneralException;

   /**
    * Sets a parameter to be passed to the server with its name, value, 
    * and type.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameter(String name_, CustomCallParameters value_)
         throws GeneralException;

   /**
    * Sets a parameter to be passed to the server with its name, value, 
    * and type.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameter(String name_, CustomCallParameters[] value_)
         throws GeneralException;

   /**
    * Sets a parameter to be passed to the server with its name, value, 
    * and type.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameter(String name_, Date value_)
         throws GeneralException;

   /**
    * Sets a parameter to be passed to the server with its name, value,
    * and type from the Item delta.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @exception GeneralException if an internal error occurs.
    */
   void setParameterFromDelta(String name_, Item value_)
         throws GeneralException;

   /**
    * Add an orderby parameter to be passed.
    * @param name_ the name of the parameter.
    * @param value_ the SearchOrderByPropertyName array to be added.
    * @throws GeneralException if an internal error occurs
    */
   void setParameter(String name_, SearchOrderByPropertyName[] value_) throws GeneralException;

   /**
    * Sets a map parameter to be passed to the server.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @throws GeneralException if an internal error occurs
    */
   public void setParameter(String name_, Map value_) throws GeneralException;
   
   /**
    * Sets a string array parameter to be passed to the server.
    * @param name_ the name of the parameter.
    * @param value_ the value of the parameter.
    * @throws GeneralException if an internal error occurs
    */
   void setParameter(String name_, String[] value_) throws GeneralException;
}
