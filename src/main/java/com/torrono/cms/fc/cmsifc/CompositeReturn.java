package com.torrono.cms.fc.cmsifc;

/**
 *  Composite object returns the composite method result in this
 *  object.
 *
 */
public class CompositeReturn 
{

   /**
    * There are no setters, so only classes in this package assign these fields. Both are null
    * until they do.
    */
   CmsMessage m_message;

   FxHandle m_ticket;

   public CmsMessage getMessage()
   {
      return m_message;
   }


   public FxHandle getHandle()
   {
      return m_ticket;
   }

}
