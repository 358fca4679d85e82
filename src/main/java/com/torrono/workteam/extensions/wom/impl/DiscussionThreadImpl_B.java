/*
 * Discussion thread whose messages are its children, listed through a BundleContainer.Helper that
 * is built in each constructor. Name lookups and the filter on the parent-message property scan
 * that child list in memory. Parent, access, worklet parameter and overflow lookups also go to the
 * helper.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Message;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.DiscussionThreadImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.DiscussionThread_B;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Base implementation of DiscussionThread object
 */
public class DiscussionThreadImpl_B extends DiscussionThreadImpl
   implements DiscussionThread_B, BundleContainer
{
	public DiscussionThreadImpl_B ( Context context,
                                   Item parent,
                                   Document discussionThread,
                                   Long relTypeSID )
   {
      super( context, parent, discussionThread, relTypeSID );
      helper = new BundleContainer.Helper( (BundleLibrary)context.getItLibrary(), this );
   }

	public DiscussionThreadImpl_B ( Context context,
                                   String parentID,
                                   com.torrono.cms.t2.jom.ifc.Item item )
      throws WorkteamException
   {
      super( context, parentID, item );
      helper = new BundleContainer.Helper( (BundleLibrary)context.getItLibrary(), this );
   }

   /**
    * Looks up the OBJECT_TYPE document type and creates a new empty document from its SID, then
    * wraps it under the given parent.
    */
   public static DiscussionThread create( Context context,
                                          Item parent,
                                          Long relTypeSID )
				throws WorkteamException
	{
		Library lib = context.getJOMLibrary();
		Workspace ws = context.getJOMWorkspace();

      TypeDescription td = lib.getDocumentTypeDescription( OBJECT_TYPE );
      return( new DiscussionThreadImpl_B( context, parent, ws.createDocument( td.getSID() ), relTypeSID ) );
	} // create( ...)

   public Collection getAllChildren()
      throws WorkteamException
   {
      return( helper.getAllChildren() );
   }

   public Collection getAllChildren( Class itemClass )
      throws WorkteamException
   {
      return( helper.getAllChildren( itemClass ) );
   }

   /**
    * Returns all children unfiltered, so every child is treated as a message.
    */
   public Collection getAllMessages()
      throws WorkteamException
   {
      return( getAllChildren() );
   }

   /**
    * Linear scan that returns the first child whose name equals the given name, or null when none
    * matches or the thread is empty. Every child is cast to Message, so a child of any other type
    * throws ClassCastException.
    */
   public Message getMessage( String name )
      throws WorkteamException
   {
      Message        retMessage = null;
      Collection     coll = getAllChildren();

      //----- check for the name
      for( Iterator iter = coll.iterator(); iter.hasNext(); )
      {
         Message  message = (Message)iter.next();
         if( message.getName().equals( name ) )
         {
            retMessage = message;
            break;
         }
      }

      return( retMessage );
   }

   /**
    * Keeps only the messages whose "APP::PARENT_MESSAGE_RSID" property is null, meaning they carry
    * no parent-message reference. The result is a new Vector, empty when every message has that
    * property set.
    */
   public Collection getAllReplyMessages()
      throws WorkteamException
   {
      Vector         retV = new Vector();
      Collection     coll = getAllChildren();

      for( Iterator iter = coll.iterator(); iter.hasNext(); )
      {
         Message  message = (Message)iter.next();
         // The property value is cast to Integer, so a stored value of another type throws
         // ClassCastException.
         Integer  parentSID = (Integer)message.getPropertyValue( "APP::PARENT_MESSAGE_RSID" );

         if( parentSID == null )
            retV.add( message );
      }

      return( retV );
   }

   /**
    * Same first-match-by-name search as getMessage, but limited to the messages that
    * getAllReplyMessages returns. Null is returned when nothing matches.
    */
   public Message getReplyMessage( String name )
      throws WorkteamException
   {
      Message        retMessage = null;
      Collection     coll = getAllReplyMessages();

      //----- check for the name
      for( Iterator iter = coll.iterator(); iter.hasNext(); )
      {
         Message  message = (Message)iter.next();
         if( message.getName().equals( name ) )
         {
            retMessage = message;
            break;
         }
      }

      return( retMessage );
   }

   public SecurityPolicy.Access getEffectiveAccess()
      throws WorkteamException
   {
      return( helper.getEffectiveAccess() );
   } // getEffectiveAccess()

   public Collection getAllEffectiveWorkletParameters()
      throws WorkteamException
   {
      return( helper.getAllEffectiveWorkletParameters() );
   } // getAllEffectiveWorkletParameters()

   public Item getParent()
      throws WorkteamException
   {
      return( helper.getParent( this ) );
   }

   public String getParentId()
      throws WorkteamException
   {
      return( helper.getParentId( this ) );
   } // getParentId()

   public boolean hasItemOverflow()
      throws WorkteamException
   {
      return( helper.hasItemOverflow() );
   } // hasItemOverflow()

   /**
    * Document type name that create uses to look up the type description.
    */
   public static final String    OBJECT_TYPE = "APP::DISCUSSIONTHREAD";
   private static final String   MESSAGE = "APP::MESSAGE";

   private BundleContainer.Helper  helper;
}
